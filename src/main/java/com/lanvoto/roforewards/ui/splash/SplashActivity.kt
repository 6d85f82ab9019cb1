/*
 * Acts as the launch screen, choosing where the app goes first. The first launch records that
 * onboarding was seen and opens onboarding. Later launches try to restore a session. An in-memory
 * user or guest session goes straight to the main navigation. Otherwise a cached-login stream from
 * the view model decides between navigation and the login screen. Every destination is started
 * with flags that clear the task, so back never returns to this screen.
 */
package com.lanvoto.roforewards.ui.splash

import android.content.Intent
import android.os.Bundle

import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelActivity
import com.lanvoto.roforewards.ui.login.LoginActivity
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.ui.onboarding.OnboardingActivity
import com.lanvoto.roforewards.util.PrefUtil
import com.lanvoto.roforewards.viewmodel.splash.SplashViewModel
import com.brasalor.LanvoTo4.R

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Suppress("unused")
class SplashActivity : ViewModelActivity<SplashViewModel>() {

    /**
     * Preference key for the one-time onboarding flag; PrefUtil.getBool is read as false until
     * setBool has stored true.
     */
    private val PREF_HAS_SEEN_ONBOARDING = "PREF_HAS_SEEN_ONBOARDING"

    override fun createViewModel(): SplashViewModel {
        return SplashViewModel(
            AuthenticationRepository(
                RofoRetrofitService.getRestService(),
                AuthenticationCache(this),
                UserDataCache(this)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_layout)

        // The flag is set before onboarding starts, so onboarding appears only on the very first
        // launch even if it is left early. That launch skips the cached-login attempt.
        if (!PrefUtil.getBool(activity, PREF_HAS_SEEN_ONBOARDING)) {
            PrefUtil.setBool(activity, PREF_HAS_SEEN_ONBOARDING, true)
            showOnboardingView()
        } else {
            attemptCachedLogin()
        }
    }

    fun attemptCachedLogin() {
        // A session already held in UserSingleton, either a valid user or a guest, needs no
        // network or cache lookup.
        if (UserSingleton.isValid || UserSingleton.isGuest) {
            showLoggedInView()
            return
        }

        // The cached login runs on a new thread and reports on the main thread because its
        // callbacks start activities.
        viewModel.cachedLoginObservable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserResponse> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onComplete() {}
                // Any failure in restoring the session sends the user to log in.
                override fun onError(e: Throwable) {
                    showLoginView()
                }
                override fun onNext(user: UserResponse) {
                    // Each emitted user is checked; for example, a cached user whose credentials
                    // no longer pass hasValidAuthenticationCredentials goes to login rather than
                    // navigation.
                    if (user.hasValidAuthenticationCredentials())
                        showLoggedInView()
                    else
                        showLoginView()
                }
            })
    }

    fun showLoggedInView() {
        // CLEAR_TASK with NEW_TASK removes the splash and any other activities from the task,
        // making NavigationActivity its only entry.
        val intent = Intent(activity, NavigationActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    }

    fun showLoginView() {
        val intent = Intent(activity, LoginActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    }

    fun showOnboardingView() {
        val intent = Intent(activity, OnboardingActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        startActivity(intent)
    }

}
