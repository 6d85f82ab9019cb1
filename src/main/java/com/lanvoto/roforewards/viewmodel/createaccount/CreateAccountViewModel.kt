/*
 * Backs a data-bound sign-up form: each bindable setter stores its underscore field, notifies its
 * binding id and recomputes whether submit is enabled. The password checks and tobacco visibility
 * are getters computed on read, so their bindings refresh only when notified, either by
 * updatePasswordValidationWarnings or by the dobString setter. On submit,
 * getCreateAccountObservable reads the current values, converts the zip and the optional card
 * number, and returns the repository's createAccount Single. Password validity is exposed
 * separately through arePasswordFieldsValid.
 */
package com.lanvoto.roforewards.viewmodel.createaccount

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.lanvoto.roforewards.util.DateUtil
import io.reactivex.Single
import timber.log.Timber

class CreateAccountViewModel(
    val authenticationRepository: AuthenticationRepository
) : ViewModel() {

    /**
     * These backing fields are public; assigning one directly skips both the binding notification
     * and the submit-button recompute that the setters perform.
     */
    var _hasRewardsCard: Boolean = false
    var _isSubmitButtonEnabled: Boolean = false

    var _email: String = ""
    var _firstName: String = ""
    var _lastName: String = ""
    var _phone: String = ""
    var _dobString: String = ""
    var _zip: String = ""
    var _password: String = ""
    var _passwordConfirm: String = ""
    var _rewardsCardNumber: String = ""
    /**
     * Defaults to opted in, but the request uses it only while the age-gated checkbox is showing.
     */
    var _showTobaccoRewards = true

    // notifyPropertyChanged ids below are the generated data binding BR field ids
    @get:Bindable
    var email: String
        get() = _email
        set(value) {
            _email = value
            notifyPropertyChanged(BR.email)
            updateSubmitButton()
        }

    @get:Bindable
    var firstName: String
        get() = _firstName
        set(value) {
            _firstName = value
            notifyPropertyChanged(BR.firstName)
            updateSubmitButton()
        }

    @get:Bindable
    var lastName: String
        get() = _lastName
        set(value) {
            _lastName = value
            notifyPropertyChanged(BR.lastName)
            updateSubmitButton()
        }

    @get:Bindable
    var phone: String
        get() = _phone
        set(value) {
            _phone = value
            notifyPropertyChanged(BR.phone)
            updateSubmitButton()
        }

    @get:Bindable
    var dobString: String
        get() = _dobString
        set(value) {
            _dobString = value
            notifyPropertyChanged(BR.dobString)
            // Checkbox visibility is computed from the birth date, so it must be re-notified
            // whenever the birth date changes.
            notifyPropertyChanged(BR.tobaccoCheckboxShowing)
            updateSubmitButton()
        }

    @get:Bindable
    var zip: String
        get() = _zip
        set(value) {
            _zip = value
            notifyPropertyChanged(BR.zip)
            updateSubmitButton()
        }

    @get:Bindable
    var password: String
        get() = _password
        set(value) {
            _password = value
            notifyPropertyChanged(BR.password)
            updateSubmitButton()
        }

    @get:Bindable
    var passwordConfirm: String
        get() = _passwordConfirm
        set(value) {
            _passwordConfirm = value
            updateSubmitButton()
        }

    @get:Bindable
    var hasRewardsCard: Boolean
        get() = _hasRewardsCard
        set(value) {
            _hasRewardsCard = value
            notifyPropertyChanged(BR.hasRewardsCard)
            updateSubmitButton()
        }

    @get:Bindable
    var rewardsCardNumber: String
        get() = _rewardsCardNumber
        set(value) {
            _rewardsCardNumber = value
            notifyPropertyChanged(BR.rewardsCardNumber)
            updateSubmitButton()
        }

    @get:Bindable
    var showTobaccoRewards: Boolean
        get() = _showTobaccoRewards
        set(value) {
            _showTobaccoRewards = value
            notifyPropertyChanged(BR.showTobaccoRewards)
        }

    @get:Bindable
    var isSubmitButtonEnabled: Boolean
        get() = _isSubmitButtonEnabled
        set(value) {
            _isSubmitButtonEnabled = value
            notifyPropertyChanged(BR.submitButtonEnabled)
        }

    private fun updateSubmitButton() {
        // Enabled only when all eight listed text fields are non-empty; the rewards switch and
        // card number also trigger this recompute but are not part of the condition, and field
        // contents are not checked.
        isSubmitButtonEnabled = email.isNotEmpty()
                && firstName.isNotEmpty()
                && lastName.isNotEmpty()
                && phone.isNotEmpty()
                && dobString.isNotEmpty()
                && zip.isNotEmpty()
                && password.isNotEmpty()
                && passwordConfirm.isNotEmpty()
    }

    fun arePasswordFieldsValid(): Boolean {
        // Both must hold: the length meets PASSWORD_MINIMUM_LENGTH and the password equals its
        // confirmation exactly, so a long password with a different confirmation still fails.
        return isPasswordMatchingLengthConstraint() && isPasswordMatching
    }

    fun updatePasswordValidationWarnings() {
        // The password setters never notify these derived bindings, so the match and length
        // warnings change on screen only when this is called.
        notifyPropertyChanged(BR.passwordMatching)
        notifyPropertyChanged(BR.passwordShouldShowLengthWarning)
    }

    @get:Bindable
    val isPasswordShouldShowLengthWarning: Boolean
        get() {
            // An empty password shows no warning; any non-empty password below the minimum length
            // shows one.
            return password.isNotEmpty() && !isPasswordMatchingLengthConstraint()
        }

    private fun isPasswordMatchingLengthConstraint(): Boolean {
        return password.length >= AppConstants.PASSWORD_MINIMUM_LENGTH
    }

    @get:Bindable
    val isPasswordMatching: Boolean
        get() = password == passwordConfirm

    @get:Bindable
    val isTobaccoCheckboxShowing: Boolean
        get() = DateUtil.getAge(dobString) >= AppConstants.TOBACCO_REWARDS_AGE_LIMIT

    /**
     * This method returns the Single that is the request for making a new account.
     */
    fun getCreateAccountObservable(): Single<UserResponse> {
        // Empty or non-numeric input is logged and becomes 0; for example "02134" parses to 2134,
        // dropping the leading zero, and "ab12" becomes 0.
        val zipInt = try {
            Integer.parseInt(zip)
        } catch (e: NumberFormatException) {
            Timber.d("got number format exception on zipcode!")
            0
        }

        // only opt in to tobacco rewards when the checkbox is visible
        val tobaccoRewards = isTobaccoCheckboxShowing && showTobaccoRewards

        // don't pass this number if their "hasRewardsCard" switch is off
        val rewardsCardNumberToPass = getRewardsCardNumberIfChecked()

        // Values are sent exactly as stored; nothing here checks for empty fields or password
        // rules.
        return authenticationRepository.createAccount(email, password, firstName, lastName,
                phone, dobString, zipInt, tobaccoRewards, rewardsCardNumberToPass)
    }

    private fun getRewardsCardNumberIfChecked(): String? {
        // A typed number is discarded while the switch is off; for example hasRewardsCard false
        // with "1234" yields null.
        return if (hasRewardsCard) rewardsCardNumber else null
    }

}
