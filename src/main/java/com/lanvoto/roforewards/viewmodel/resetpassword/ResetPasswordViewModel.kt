/*
 * Backs the reset-password form: each email change notifies the bound view and enables the submit
 * button only while the email is non-empty, and getResetPasswordObservable sends the current email
 * to AuthenticationRepository.resetPassword.
 */
package com.lanvoto.roforewards.viewmodel.resetpassword

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR

import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.network.response.AlertResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

import io.reactivex.Single

class ResetPasswordViewModel(val authenticationRepository: AuthenticationRepository) : ViewModel() {

    /**
     * Assigning _email directly bypasses the notification and the button recompute done by the
     * email setter.
     */
    var _email: String = ""

    var _isSubmitButtonEnabled: Boolean = false

    @get:Bindable
    var email: String
        get() = _email
        set(value) {
            _email = value
            notifyPropertyChanged(BR.email)
            setButtonEnabledOrNot()
        }

    @get:Bindable
    var isSubmitButtonEnabled: Boolean
        get() = _isSubmitButtonEnabled
        set(value) {
            _isSubmitButtonEnabled = value
            notifyPropertyChanged(BR.submitButtonEnabled)
        }

    private fun setButtonEnabledOrNot() {
        isSubmitButtonEnabled = email.isNotEmpty()
    }

    fun getResetPasswordObservable(): Single<AlertResponse> {
        // Reads email when called, so the Single carries whatever value is bound at that moment.
        return authenticationRepository.resetPassword(email)
    }

}
