/*
 * Presents a change password form and submits it through an authentication repository built from
 * the REST service and an authentication cache. A tap on save first refreshes the field validation
 * warnings, and it sends the request only when the view model reports the fields valid. The
 * request runs off the main thread behind a progress dialog. A returned error code or a failure
 * shows a network error. Success shows the server's status message, or a built-in one, and closes
 * the screen once the user acknowledges it.
 */
package com.lanvoto.roforewards.ui.settings.changepassword

import android.content.DialogInterface
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.AlertResponse
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.viewmodel.settings.changepassword.ChangePasswordViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.SettingsChangePasswordLayoutBinding

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChangePasswordActivity : ToolbarActivity<ChangePasswordViewModel>() {

    override fun createViewModel(): ChangePasswordViewModel {
        val restService = RofoRetrofitService.getRestService()
        val authenticationCache = AuthenticationCache(this)
        val authenticationRepository = AuthenticationRepository(restService, authenticationCache)
        return ChangePasswordViewModel(authenticationRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SettingsChangePasswordLayoutBinding>(this, R.layout.settings_change_password_layout)
        binding.viewModel = viewModel
        ButterKnife.bind(this)

        setupToolbar()
    }

    @OnClick(R.id.submitButton)
    internal fun clickedSubmit() {
        // Warnings are refreshed before the validity check so the form shows why a submit was
        // refused; with invalid fields the tap ends without a request or a progress dialog.
        viewModel.updatePasswordValidationWarnings()
        if (viewModel.arePasswordFieldsValid()) {
            doChangePassword()
        }
    }

    fun doChangePassword() {
        val progressDialog = DialogUtil.getProgressDialog(this, R.string.settings_change_password_progress_dialog_message)
        progressDialog.show()
        viewModel.submitChangePassword()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<AlertResponse> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onSuccess(response: AlertResponse) {
                    progressDialog.dismiss()
                    // A delivered response with a non-null error code counts as a failure, and
                    // that code is passed on to the error dialog.
                    if(response.errorCode != null) {
                        DialogUtil.showNetworkError(activity, response.errorCode)
                    }
                    else {
                        showSuccess(response.statusString)
                    }
                }

                // Errors raised by the request carry no response, so only the generic network
                // error can be shown.
                override fun onError(e: Throwable) {
                    progressDialog.dismiss()
                    DialogUtil.showNetworkError(activity)
                }
            })
    }

    fun showSuccess(statusString: String?) {
        // For example, a null status string falls back to the local success text, while a non-null
        // one, even an empty one, is shown as it is.
        val message = statusString ?: activity.getString(R.string.settings_change_password_success)
        DialogUtil.showDialog(activity, R.string.success_title, message, object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                activity.finish()
            }
        })
    }
}
