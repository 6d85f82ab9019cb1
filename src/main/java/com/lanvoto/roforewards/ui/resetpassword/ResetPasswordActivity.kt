/*
 * Requests a password reset. The layout is data-bound to a view model backed by an authentication
 * repository. The submit button, bound through ButterKnife, subscribes to the view model's reset
 * call while a progress dialog is shown. A reply with an error code shows a network error dialog.
 * A reply without one shows a success dialog whose button logs an analytics event and closes the
 * screen, and a failed call also shows a network error.
 */
package com.lanvoto.roforewards.ui.resetpassword

import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import butterknife.OnClick
import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.AlertResponse
import com.lanvoto.roforewards.ui.common.ToolbarActivity
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.resetpassword.ResetPasswordViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.ResetPasswordLayoutBinding
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ResetPasswordActivity : ToolbarActivity<ResetPasswordViewModel>() {

    override fun createViewModel(): ResetPasswordViewModel {
        val restService = RofoRetrofitService.getRestService()
        val cache = AuthenticationCache(this)
        val repository = AuthenticationRepository(restService, cache)

        return ResetPasswordViewModel(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ResetPasswordLayoutBinding = DataBindingUtil.setContentView(this, R.layout.reset_password_layout)

        // The layout receives the same view model instance whose reset request submitClicked later
        // subscribes to.
        binding.viewModel = viewModel

        // ButterKnife.bind must follow setContentView, since it finds the submit button among the
        // inflated views to attach the click handler.
        ButterKnife.bind(this)

        setupToolbar()
    }

    @OnClick(R.id.submitButton)
    internal fun submitClicked() {
        val progressDialog = DialogUtil.getProgressDialog(this, R.string.resetpassword_progress_dialog_text)
        progressDialog.show()

        // The request runs on a new thread and is observed on the main thread so the dialogs can
        // be dismissed and shown.
        viewModel.getResetPasswordObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<AlertResponse> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }

                    override fun onSuccess(response: AlertResponse) {
                        // The progress dialog is dismissed on every outcome, here and in onError,
                        // before any other dialog appears.
                        progressDialog.dismiss()

                        if (response.errorCode != null) {
                            val errorCode = response.errorCode
                            DialogUtil.showNetworkError(activity, errorCode)
                        } else {
                            DialogUtil.showDialog(activity, null, R.string.resetpassword_success_dialog, DialogInterface.OnClickListener { dialog, which ->
                                FirebaseUtil.sendEvent(activity, FirebaseConstants.SUBMITTED_FORGOT_PASSWORD)
                                activity.finish()
                            })
                        }
                    }

                    override fun onError(e: Throwable) {
                        progressDialog.dismiss()
                        DialogUtil.showNetworkError(activity)
                    }
                })
    }
}
