/*
 * Backs a data-bound change-password form that holds the current, new and confirmation passwords.
 * Each setter stores its value and recomputes the submit button, which is enabled once all three
 * fields are non-empty. The length and match checks are separate from the button. Their flags are
 * recalculated from the fields, but the UI shows the new values only when
 * updatePasswordValidationWarnings is called. arePasswordFieldsValid repeats those checks before
 * submitChangePassword sends the current and new passwords.
 */
package com.lanvoto.roforewards.viewmodel.settings.changepassword

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR

import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.network.response.AlertResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

import io.reactivex.Single

class ChangePasswordViewModel constructor(
    val authenticationRepository: AuthenticationRepository
) : ViewModel() {

    var _currentPassword: String = ""

    @Bindable
    fun getCurrentPassword(): String = _currentPassword

    fun setCurrentPassword(value: String) {
        _currentPassword = value
        notifyPropertyChanged(BR.currentPassword)
        updateSubmitButton()
    }

    var _newPassword: String = ""

    @Bindable
    fun getNewPassword(): String = _newPassword

    fun setNewPassword(value: String) {
        _newPassword = value
        notifyPropertyChanged(BR.newPassword)
        updateSubmitButton()
    }

    var _passwordConfirm: String = ""

    @Bindable
    fun getPasswordConfirm(): String = _passwordConfirm

    fun setPasswordConfirm(value: String) {
        _passwordConfirm = value
        updateSubmitButton()
    }

    var _isSubmitButtonEnabled = false

    @Bindable
    fun isSubmitButtonEnabled(): Boolean = _isSubmitButtonEnabled

    fun setSubmitButtonEnabled(value: Boolean) {
        _isSubmitButtonEnabled = value
        notifyPropertyChanged(BR.submitButtonEnabled)
    }

    private fun updateSubmitButton() {
        setSubmitButtonEnabled(getCurrentPassword().isNotEmpty() && getNewPassword().isNotEmpty() && getPasswordConfirm().isNotEmpty())
    }

    /**
     * The warning stays hidden while the new password is empty. For example, if the minimum were
     * 8, "abc" would show it and "" would not.
     */
    @Bindable
    fun isPasswordShouldShowLengthWarning(): Boolean = getNewPassword().isNotEmpty() && !isPasswordMatchingLengthConstraint()

    /**
     * Two empty fields count as matching.
     */
    @Bindable
    fun isPasswordMatching(): Boolean = getNewPassword() == getPasswordConfirm()

    private fun isPasswordMatchingLengthConstraint(): Boolean =
        getNewPassword().length >= AppConstants.PASSWORD_MINIMUM_LENGTH

    fun updatePasswordValidationWarnings() {
        // refresh the bindings of both validation warnings
        notifyPropertyChanged(BR.passwordMatching)
        notifyPropertyChanged(BR.passwordShouldShowLengthWarning)
    }

    /**
     * Both the length rule and the match must hold. For example, a new password and confirmation
     * that are equal and exactly the minimum length pass.
     */
    fun arePasswordFieldsValid(): Boolean = isPasswordMatchingLengthConstraint() && isPasswordMatching()

    fun submitChangePassword(): Single<AlertResponse> = authenticationRepository.changePassword(getCurrentPassword(), getNewPassword())
}
