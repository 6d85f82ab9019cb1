/*
 * Shows an editable account info form bound to a view model and saves it on request.
 * createViewModel builds a repository from the REST service and a local user data cache, and gives
 * that repository to the view model. onCreate binds the layout to the view model and attaches the
 * save button. Pressing save shows a progress dialog and runs the view model's save off the main
 * thread. Back on the main thread it reports a server error code, a generic network failure, or a
 * success dialog that closes the screen.
 */
package com.lanvoto.roforewards.ui.settings.accountinfo

import android.content.DialogInterface
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.viewmodel.settings.accountinfo.AccountInfoViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.SettingsAccountInfoLayoutBinding

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AccountInfoActivity : ToolbarActivity<AccountInfoViewModel>() {

    override fun createViewModel(): AccountInfoViewModel {
        val restService = RofoRetrofitService.getRestService()
        val cache = UserDataCache(this)
        val userDataRepository = UserDataRepository(restService, cache)
        return AccountInfoViewModel(userDataRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SettingsAccountInfoLayoutBinding>(this, R.layout.settings_account_info_layout)
        binding.viewModel = viewModel
        // ButterKnife is bound after the content view is set, so the save button exists when its
        // click handler is attached.
        ButterKnife.bind(this)

        setupToolbar()
    }

    @OnClick(R.id.submitButton)
    fun saveButtonPressed() {
        val progressDialog = DialogUtil.getProgressDialog(this, R.string.settings_accountinfo_progress_message)
        progressDialog.show()
        // The request runs on a new thread, and its result comes back on the main thread because
        // the callbacks show and dismiss dialogs.
        viewModel.saveUserInfo()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onSuccess(response: UserResponse) {
                    progressDialog.dismiss()
                    // A response can arrive successfully and still carry an error code from the
                    // server, and that case is shown as an error instead of a success.
                    if(response.errorCode != null) {
                        DialogUtil.showNetworkError(activity, response.errorCode)
                    }
                    else {
                        showSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    // Both callbacks dismiss the progress dialog, so it is not left on screen
                    // after either outcome.
                    progressDialog.dismiss()
                    DialogUtil.showNetworkError(activity)
                }
            })
    }

    fun showSuccess() {
        DialogUtil.showDialog(activity, R.string.success_title, R.string.settings_accountinfo_save_success, object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                // The activity closes only after the user acknowledges the success dialog, not as
                // soon as the save completes.
                activity.finish()
            }
        })
    }
}
