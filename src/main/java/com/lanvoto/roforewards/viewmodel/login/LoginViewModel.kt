/*
 * Holds the login form state for data binding: setting email or password stores the value,
 * notifies the bound view and recomputes whether the login button is enabled. getLoginObservable
 * then passes the current credentials and the cached-login flag to AuthenticationRepository.login.
 */
package com.lanvoto.roforewards.viewmodel.login

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR

import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

import io.reactivex.Single

import timber.log.Timber

class LoginViewModel(val authenticationRepository: AuthenticationRepository) : ViewModel() {

    /**
     * Writing _email or _password directly skips the change notification and the button recompute
     * that the bindable setters perform.
     */
    var _email: String = ""

    var _password: String = ""

    var _isLoginButtonEnabled: Boolean = false

    @get:Bindable
    var email: String
        get() = _email
        set(value) {
            _email = value
            notifyPropertyChanged(BR.email)
            setLoginButtonEnabledOrNot()
        }

    @get:Bindable
    var password: String
        get() = _password
        set(value) {
            _password = value
            notifyPropertyChanged(BR.password)
            setLoginButtonEnabledOrNot()
        }

    @get:Bindable
    var isLoginButtonEnabled: Boolean
        get() = _isLoginButtonEnabled
        set(value) {
            _isLoginButtonEnabled = value
            notifyPropertyChanged(BR.loginButtonEnabled)
        }

    var isCachedLoginChecked: Boolean = false

    private fun setLoginButtonEnabledOrNot() {
        Timber.d("email size: ${email.length} pass size: ${password.length}")
        // Enabled only when both fields are non-empty, so an email "a" with an empty password
        // stays disabled.
        isLoginButtonEnabled = email.isNotEmpty() && password.isNotEmpty()
    }

    fun getLoginObservable(): Single<UserResponse> {
        return authenticationRepository.login(email, password, isCachedLoginChecked)
    }
}
