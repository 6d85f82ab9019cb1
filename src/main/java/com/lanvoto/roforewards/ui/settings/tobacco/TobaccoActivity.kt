/*
 * Provides a settings screen where the user turns a tobacco preference on or off and saves each
 * change to their account. The layout is bound to a TobaccoViewModel built over a repository that
 * combines the REST service with a local user cache. Every switch toggle triggers a save off the
 * main thread, and the result comes back on the main thread, where success is logged and reported
 * as an analytics event.
 */
package com.lanvoto.roforewards.ui.settings.tobacco

import android.os.Bundle
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnCheckedChanged

import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.settings.tobacco.TobaccoViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.SettingsTobaccoLayoutBinding

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

@Suppress("unused")
class TobaccoActivity : ToolbarActivity<TobaccoViewModel>() {

    override fun createViewModel(): TobaccoViewModel {
        // The view model is created here with its repository dependencies so the activity alone
        // decides which network service and cache the settings screen uses.
        return TobaccoViewModel(
            UserDataRepository(
                RofoRetrofitService.getRestService(),
                UserDataCache(this)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating through data binding and then assigning viewModel lets the layout read its
        // switch state straight from the view model.
        val binding = DataBindingUtil.setContentView<SettingsTobaccoLayoutBinding>(this, R.layout.settings_tobacco_layout)
        binding.viewModel = viewModel

        // ButterKnife must bind after the content view is set, because it looks up
        // tobaccoSwitch in the inflated layout to attach the checked-change listener.
        ButterKnife.bind(this)
        setupToolbar()
    }

    @OnCheckedChanged(R.id.tobaccoSwitch)
    @Suppress("UNUSED_PARAMETER")
    fun tobaccoSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Timber.d("switch changed: $isChecked")
        // Each toggle starts its own save with the new value, so flipping the switch twice sends
        // two requests in that order.
        viewModel.saveUserInfo(isChecked)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(userResponse: UserResponse) {
                    // The analytics event carries the value that was saved, sent only once the
                    // server has accepted it.
                    FirebaseUtil.sendEventWithBoolValue(activity, "TobaccRewardsSet", isChecked)
                    Timber.d("Success saving tobacco settings!")
                }
                override fun onError(e: Throwable) {
                    // Failures are only logged, and the switch stays at the position the user
                    // chose.
                    Timber.d("Error saving tobacco settings!")
                }
            })
    }

}
