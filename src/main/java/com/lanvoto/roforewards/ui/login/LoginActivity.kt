/*
 * Drives the sign-in screen. The layout is bound to a LoginViewModel whose repository combines the
 * REST service with authentication and user caches, and ButterKnife wires the buttons to handlers.
 * The login button shows a progress dialog and runs the view model's login Single off the main
 * thread. Back on the main thread, it either reports an error or opens the navigation screen. The
 * guest button marks the shared user state as guest and opens the same screen, while the other
 * buttons start account creation, help or password-reset screens on top.
 */
package com.lanvoto.roforewards.ui.login

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanvoto.roforewards.constants.FirebaseConstants
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelActivity
import com.lanvoto.roforewards.ui.createaccount.CreateAccountActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.ui.onboarding.OnboardingActivity
import com.lanvoto.roforewards.ui.resetpassword.ResetPasswordActivity
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.FirebaseUtil
import com.lanvoto.roforewards.viewmodel.login.LoginViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.LoginLayoutBinding

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginActivity : ViewModelActivity<LoginViewModel>() {
    override fun createViewModel(): LoginViewModel {
        // Each cache takes this activity as its context.
        return LoginViewModel(
                AuthenticationRepository(
                        RofoRetrofitService.getRestService(),
                        AuthenticationCache(this),
                        UserDataCache(this)
                )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LoginLayoutBinding = DataBindingUtil.setContentView(this, R.layout.login_layout)
        binding.viewModel = viewModel
        // Binding after setContentView lets ButterKnife find the button views for the @OnClick
        // handlers below.
        ButterKnife.bind(this)
    }

    @OnClick(R.id.loginButton)
    internal fun loginClicked() {
        val progressDialog = DialogUtil.getProgressDialog(this@LoginActivity, R.string.login_progress_dialog)
        progressDialog.show()
        // The request runs on a fresh thread and results arrive on the main thread, so the dialog
        // and navigation calls below run on the UI thread.
        viewModel.getLoginObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<UserResponse> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }
                    override fun onSuccess(user: UserResponse) {
                        progressDialog.dismiss()
                        // A response can arrive successfully yet lack valid credentials; its error
                        // code is then passed to the error dialog.
                        if (!user.hasValidAuthenticationCredentials()) {
                            DialogUtil.showNetworkError(activity, user.errorCode)
                        } else {
                            showLoggedInView()
                        }
                    }
                    override fun onError(throwable: Throwable) {
                        progressDialog.dismiss()
                        // Any error from the Single shows the network error without a code.
                        DialogUtil.showNetworkError(activity)
                    }
                })
    }

    @OnClick(R.id.guestText)
    internal fun guestClicked() {
        // This is set before navigating so the shared singleton marks the session as a guest for
        // later screens.
        UserSingleton.isGuest = true
        showLoggedInView()
    }

    @OnClick(R.id.createAccountButton)
    internal fun createAccountClicked() {
        FirebaseUtil.sendEvent(this, FirebaseConstants.VIEWED_CREATE_ACCOUNT)
        val intent = Intent(activity, CreateAccountActivity::class.java)
        startActivity(intent)
    }

    @OnClick(R.id.needHelpText)
    internal fun needHelpClicked() {
        val needHelpIntent = Intent(activity, OnboardingActivity::class.java)
        startActivity(needHelpIntent)
    }

    @OnClick(R.id.forgotPasswordText)
    internal fun forgotPasswordClicked() {
        val resetPasswordIntent = Intent(activity, ResetPasswordActivity::class.java)
        startActivity(resetPasswordIntent)
    }

    fun showLoggedInView() {
        val navigationIntent = Intent(activity, NavigationActivity::class.java)
        // Clearing the task removes this login screen from the back stack, so pressing back from
        // navigation cannot return here.
        navigationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(navigationIntent)
    }
}
