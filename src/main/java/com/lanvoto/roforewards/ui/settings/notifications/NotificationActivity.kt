/*
 * Shows the notification settings screen, binds it to a NotificationViewModel built over a user
 * data repository, and sends switch changes to the backend. createViewModel combines the Retrofit
 * service and the local cache into that repository. onCreate inflates the data-bound layout, gives
 * it the inherited viewModel, then binds ButterKnife so the click and checked-change handlers are
 * attached. Toggling the switch runs saveUserInfo on a new thread, observes on the main thread and
 * only logs the outcome. A separate link opens the system notification settings for this app.
 */
package com.lanvoto.roforewards.ui.settings.notifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.viewmodel.settings.notifications.NotificationViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.SettingsNotificationLayoutBinding

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class NotificationActivity : ToolbarActivity<NotificationViewModel>() {
    override fun createViewModel(): NotificationViewModel {
        val restService = RofoRetrofitService.getRestService()
        val userDataCache = UserDataCache(this)
        val userDataRepository = UserDataRepository(restService, userDataCache)

        return NotificationViewModel(userDataRepository)
    }

    @OnClick(R.id.android_settings_button_view)
    fun toAndroidSettings() {
        // Both the app_package/app_uid extras and the EXTRA_APP_PACKAGE extra are set, so the
        // system notification screen can identify the app on older and newer platform versions
        // alike.
        val intent: Intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            // ButterKnife.bind has to run after setContentView, because the switch and link it
            // attaches handlers to exist only once the layout is inflated.
            val viewDataBinding: SettingsNotificationLayoutBinding = DataBindingUtil.setContentView(this, R.layout.settings_notification_layout)
            viewDataBinding.viewModel = viewModel
            ButterKnife.bind(this)

            setupToolbar()
    }

    @OnCheckedChanged(R.id.emailSwitch)
    fun switchChanged(button: CompoundButton, isChecked: Boolean) {
        //save this to backend
        Timber.d("switch changed: $isChecked")
        // The save runs off the main thread and the result comes back on it, but success and error
        // are only logged, and nothing moves the switch back if the save fails.
        viewModel.saveUserInfo(isChecked)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserResponse> {
                override fun onSuccess(response: UserResponse) {
                    Timber.d("Success saving email settings!")
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    Timber.d("Error saving email settings!")
                }
            })
    }
}
