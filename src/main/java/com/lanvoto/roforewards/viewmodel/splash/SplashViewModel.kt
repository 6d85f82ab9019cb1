package com.lanvoto.roforewards.viewmodel.splash

import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import io.reactivex.Observable

/**
 * The Observable comes from the repository on each read, and nothing runs until it is subscribed.
 */
class SplashViewModel(val authenticationRepository: AuthenticationRepository) : ViewModel() {

    /**
     * Logs in with the cached login and emits the resulting UserResponse.
     */
    val cachedLoginObservable: Observable<UserResponse>
        get() = authenticationRepository.cachedLogin()

}
