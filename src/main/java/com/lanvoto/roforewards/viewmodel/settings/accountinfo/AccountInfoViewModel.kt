/*
 * Backs a data-bound account-info form whose fields start from the cached user profile in
 * UserSingleton. Each setter stores its value, notifies its binding and then recomputes the submit
 * button state. The button is enabled only when first name, last name and phone are all non-empty
 * and at least one of them differs from the cached profile. saveUserInfo sends the edited names
 * and phone, together with the cached email and tobacco preferences, to the repository.
 */
package com.lanvoto.roforewards.viewmodel.settings.accountinfo

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR

import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

import io.reactivex.Single

class AccountInfoViewModel constructor(
    val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * Each field is read from UserSingleton once, when the view model is built, so later changes
     * to the singleton do not refresh it.
     */
    var _email: String = UserSingleton.email ?: ""

    @Bindable
    fun getEmail(): String = _email

    fun setEmail(value: String) {
        _email = value
        notifyPropertyChanged(BR.email)
        updateSubmitButton()
    }

    var _firstName: String = UserSingleton.firstName ?: ""

    @Bindable
    fun getFirstName(): String = _firstName

    fun setFirstName(value: String) {
        _firstName = value
        notifyPropertyChanged(BR.firstName)
        updateSubmitButton()
    }

    var _lastName: String = UserSingleton.lastName ?: ""

    @Bindable
    fun getLastName(): String = _lastName

    fun setLastName(value: String) {
        _lastName = value
        notifyPropertyChanged(BR.lastName)
        updateSubmitButton()
    }

    var _phone: String = UserSingleton.phoneNumber ?: ""

    @Bindable
    fun getPhone(): String = _phone

    fun setPhone(value: String) {
        _phone = value
        notifyPropertyChanged(BR.phone)
        updateSubmitButton()
    }

    /**
     * This starts as false, so the button stays disabled until some setter runs, even when the
     * loaded data would pass the check.
     */
    var _isSubmitButtonEnabled = false

    @Bindable
    fun isSubmitButtonEnabled(): Boolean = _isSubmitButtonEnabled

    fun setSubmitButtonEnabled(value: Boolean) {
        _isSubmitButtonEnabled = value
        notifyPropertyChanged(BR.submitButtonEnabled)
    }

    private fun updateSubmitButton() {
        setSubmitButtonEnabled(getFirstName().isNotEmpty() && getLastName().isNotEmpty() && getPhone().isNotEmpty() && dataIsDifferent())
    }

    private fun dataIsDifferent(): Boolean {
        // Only the three submitted fields are compared. A null cached value never equals field
        // text, so that field counts as changed.
        return getFirstName() != UserSingleton.firstName || getLastName() != UserSingleton.lastName || getPhone() != UserSingleton.phoneNumber
    }


    fun saveUserInfo(): Single<UserResponse> =
        userDataRepository.updateUserInfo(
            getFirstName(),
            getLastName(),
            getPhone(),
            UserSingleton.shouldReceiveEmails,
            UserSingleton.wantsToReceiveTobaccoRewards
        )
}
