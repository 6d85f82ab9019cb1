/*
 * Shows one reward's details and lets the user mark it as tracked. onCreate copies the reward
 * extra into the viewmodel before binding the layout, so the binding starts from that reward. The
 * track button sends an analytics event with the reward's id, then runs the viewmodel's save
 * completable off the main thread and logs the outcome. createViewModel builds the repository from
 * the REST service and a user-data cache.
 */
package com.lanvoto.roforewards.ui.rewards.detail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.Reward
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.rewards.RewardsDetailViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.RewardDetailLayoutBinding
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * This activity shows the details of one reward.  It takes a Reward object as an extra.
 */

class RewardDetailActivity: ToolbarActivity<RewardsDetailViewModel>()
{
    /**
     * Reads the reward extra, binds the viewmodel, runs butterknife
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        if (intent.extras != null)
        {
            // The extra is read under the "PARCEL_REWARD" key; if it is absent, the viewmodel
            // keeps whatever reward it already holds.
            val reward: Reward? = intent.extras?.getParcelable<Reward>(AppConstants.PARCEL_REWARD)
            if (reward != null)
            {
                this.viewModel.reward = reward
            }
        }

        // The reward is assigned before this call, so the bound layout reads the reward taken from
        // the intent.
        val binding: RewardDetailLayoutBinding = DataBindingUtil.setContentView(this, R.layout.reward_detail_layout)
        binding.viewModel = viewModel

        // The bind has to follow setContentView so that the @OnClick target view exists in the
        // inflated layout.
        ButterKnife.bind(this)

        setupToolbar()
    }

    /**
     * Initializes the arguments for the RewardsDetailViewModel
     */
    override fun createViewModel(): RewardsDetailViewModel
    {
        val retrofitService = RofoRetrofitService.getRestService()
        RofoRetrofitService.getMockService(activity)
        val cache = UserDataCache(activity)
        val repository = UserDataRepository(retrofitService, cache)

        return RewardsDetailViewModel(repository)
    }

    /**
     * Called when the track rewards button is tapped.  It saves the reward as tracked and sends out a Firebase event.
     */
    @OnClick(R.id.trackButton)
    internal fun trackButtonClicked()
    {
        Timber.d("Clicked track button!")

        // The event is sent before the save starts, so it is recorded even when the save later
        // fails.
        FirebaseUtil.sendEventWithItemID(this, "TrackedRewards", viewModel.reward.id)

        // The save runs on a new background thread and its callbacks come back on the main thread;
        // both outcomes are only logged, and nothing is shown to the user.
        viewModel.getSetTrackedCompletable()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: CompletableObserver
            {
                override fun onComplete()
                {
                    Timber.d("saved tracked rewards id to cache!")
                }

                override fun onError(e: Throwable)
                {
                    Timber.d("Error saving tracked rewards id to cache!")
                }

                override fun onSubscribe(d: Disposable)
                {
                }

            })
    }
}
