/*
 * Shows the user's rewards as a sorted, clickable list and opens a detail screen for the tapped
 * reward. onCreate binds the layout to the view model and builds the recycler adapter over the
 * view model's item list. It then fetches fresh data and checks whether the rewards tutorial has
 * been seen; both requests run on new threads and deliver their results on the main thread. After
 * a fetch, and on every resume, the list is re-sorted and the adapter redraws every row. The info
 * menu item opens a separate instructions screen.
 */
package com.lanvoto.roforewards.ui.rewards

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.Reward
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.CustomDialog
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.ui.rewards.detail.RewardDetailActivity
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.rewards.RewardsItemViewModel
import com.lanvoto.roforewards.viewmodel.rewards.RewardsViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.RewardsLayoutBinding
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.rewards_layout.*
import timber.log.Timber

class RewardsActivity : ToolbarActivity<RewardsViewModel>() {
    override fun createViewModel(): RewardsViewModel {
        // Builds a new repository over the REST service and a cache tied to this activity whenever
        // the view model is created.
        return RewardsViewModel(UserDataRepository(RofoRetrofitService.getRestService(), UserDataCache(getActivity())))
    }

    /**
     * Null until setupUI runs; the network callback uses a safe call, so a result that arrived
     * earlier would update nothing.
     */
    var recyclerAdapter: RewardsRecyclerAdapter? = null


    /*******************************************************************************************/
//  Lifecycle Methods
/*******************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: RewardsLayoutBinding = DataBindingUtil.setContentView(this, R.layout.rewards_layout)
        binding.viewModel = viewModel
        ButterKnife.bind(this)
        setupUI()
        // setupUI must come first because the fetch's success callback writes into
        // recyclerAdapter, which setupUI creates.
        updateFromNetwork()
        checkForTutorial()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the first display is sorted; it re-sorts each time
        // the screen comes back into view.
        updateList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.rewards_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            showInstructions()
        }
        return super.onOptionsItemSelected(item)
    }

    /*******************************************************************************************/
//  Helper Methods
/*******************************************************************************************/
    fun setupUI() {
        setupToolbar()
        // The adapter starts with whatever items the view model holds now; the click listener
        // passes the tapped item's Reward on to clickedReward.
        recyclerAdapter = RewardsRecyclerAdapter(viewModel.viewModels, object: RewardsRecyclerAdapter.RewardClickListener{
            override fun onClick(viewModel: RewardsItemViewModel) {
                Timber.d("clikced reward: ${viewModel.reward.name}")
                clickedReward(viewModel.reward)
            }
        })
        rewardsRecyclerView.layoutManager = LinearLayoutManager(this)
        rewardsRecyclerView.adapter = recyclerAdapter
    }

    fun updateFromNetwork() {
        updateRewards()
    }

    fun updateRewards() {
        // The Boolean result is not checked: any success swaps in the view model's current list
        // and re-sorts it. An error is only logged, and the list keeps its previous contents.
        viewModel.updateData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<Boolean>{
                    override fun onSuccess(success: Boolean) {
                        // Replacing the adapter's list must be followed by notifyDataSetChanged,
                        // which updateList provides.
                        recyclerAdapter?.viewModels = viewModel.viewModels
                        updateList()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error getting rewards info!")
                    }

                })
    }

    fun updateList() {
        // Sorting and then notifying changes the display only if sortViewModels reorders the same
        // list object that the adapter holds.
        viewModel.sortViewModels()
        recyclerAdapter?.notifyDataSetChanged()
    }

    private fun clickedReward(reward: Reward) {
        FirebaseUtil.sendEventWithItemID(this, "RewardItem", reward.id)
        val intent = Intent(getActivity(), RewardDetailActivity::class.java)
        // The whole Reward goes into the intent as an extra, so it must be Parcelable or
        // Serializable; the extra is stored under a plain string key.
        intent.putExtra(AppConstants.PARCEL_REWARD, reward)
        startActivity(intent)
    }

    private fun checkForTutorial() {
        viewModel.checkForTutorial()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<Boolean>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(hasSeen: Boolean) {
                        // The tutorial dialog appears only when the stored flag says it has not
                        // been seen.
                        if(!hasSeen){
                            showRewardsTutorial()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error checking for rewards tutorial!")
                    }

                })
    }

    private fun showRewardsTutorial() {
        // The seen flag is saved on a background thread while the dialog is shown at once, so the
        // dialog appears even if saving fails.
        viewModel.setHasSeenTutorial()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: CompletableObserver{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                        Timber.d("finished saving has seen rewards tutorial")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error setting has seen rewards tutorial!")
                    }

                })

        val customDialog = CustomDialog(getActivity(), R.layout.rewards_tutorial_dialog)
        customDialog.show()
    }

    private fun showInstructions() {
        val intent = Intent(getActivity(), RewardsInstructionsActivity::class.java)
        startActivity(intent)
    }
}
