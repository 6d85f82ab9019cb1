/*
 * Drives the rewards card settings screen. It derives which controls show from the card state in
 * UserSingleton: PHYSICAL, DIGITAL, or NONE, which is treated as a lost card. The typed card
 * number must be exactly nine characters before the submit button is enabled. Two Singles build
 * the register-physical-card and report-lost requests. The Google Pay flags are set from outside
 * and further gate the wallet button.
 */
package com.lanvoto.roforewards.viewmodel.settings.rewards

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR
import com.lanvoto.roforewards.application.DataBinding
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.AuthenticationRepository
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import io.reactivex.Single
import kotlin.text.Regex

class RewardsCardInfoViewModel(private val authenticationRepository: AuthenticationRepository) : ViewModel() {
    @get:Bindable
    var rewardsCardNumberEntry: String by DataBinding("", BR.rewardsCardNumberEntry)

    @get:Bindable
    var googlePayAvailable: Boolean by DataBinding(false, BR.googlePayAvailable)

    @get:Bindable
    var googlePayReady: Boolean by DataBinding(false, BR.googlePayReady)

    enum class CardValidationError {
        TOO_SHORT, TOO_LONG, NONE
    }

    /**
     * Only length is checked, not the characters. For example, 8 characters gives TOO_SHORT, 10
     * gives TOO_LONG and 9 gives NONE. Empty input also gives NONE, so no error shows before
     * anything is typed.
     */
    @get:Bindable("rewardsCardNumberEntry")
    val cardValidationError: CardValidationError
        get() = if (rewardsCardNumberEntry.isEmpty()) {
            CardValidationError.NONE
        } else if (rewardsCardNumberEntry.length < 9) {
            CardValidationError.TOO_SHORT
        } else if (rewardsCardNumberEntry.length > 9) {
            CardValidationError.TOO_LONG
        } else {
            CardValidationError.NONE
        }

    @get:Bindable
    val isRofoPayEnabled: Boolean
        get() = UserSingleton.hasRofoPay ?: false

    @get:Bindable
    val cardNumber: String
        get() {
            // Splits a number into groups of 6, 3 and 1 characters, so 1234567890 becomes 123456
            // 789 0. A null number becomes empty, and a number shorter than ten characters is
            // returned unchanged because the pattern cannot match.
            val regex = Regex("(.{6})(.{3})(.)")
            val loyaltyCardNumber = UserSingleton.loyaltyCardNumber ?: ""
            return regex.replace(loyaltyCardNumber, "$1 $2 $3")
        }

    /**
     * The isNotEmpty check is needed because cardValidationError is also NONE for empty input.
     */
    @get:Bindable("rewardsCardNumberEntry")
    val isSubmitButtonEnabled: Boolean
        get() = cardValidationError == CardValidationError.NONE && rewardsCardNumberEntry.isNotEmpty()

    @get:Bindable
    val cardState: UserSingleton.CardState
        get() = UserSingleton.getCardState()

    @get:Bindable
    val isShowingCardWithBarcode: Boolean
        get() = isDigitalCard || isPhysicalCard

    @get:Bindable
    val isReportButtonShowing: Boolean
        get() = isPhysicalCard

    @get:Bindable
    val isCardTextFieldShowing: Boolean
        get() = isDigitalCard || isLostCard

    @get:Bindable
    val isRegisterPhysicalCardShowing: Boolean
        get() = isDigitalCard || isLostCard

    @get:Bindable
    val isGenerateDigitalCardButtonShowing: Boolean
        get() = isLostCard

    @get:Bindable
    val isPhysicalNoteShowing: Boolean
        get() = isDigitalCard || isLostCard

    @get:Bindable
    val isRofoPaySettingsButtonShowing: Boolean
        get() = isPhysicalCard

    /**
     * Lists both Google Pay flags as dependencies so it is re-evaluated when either changes. A
     * lost card never shows the wallet button.
     */
    @get:Bindable("googlePayAvailable", "googlePayReady")
    val isAddCardToWalletButtonShowing: Boolean
        get() = (isDigitalCard || isPhysicalCard) && googlePayAvailable && googlePayReady

    /**
     * Each read builds a new request from the entry as it is at that moment.
     */
    val registerPhysicalCardSingle: Single<UserResponse>
        get() = authenticationRepository.registerPhysicalCard(rewardsCardNumberEntry)

    val lostOrStolenSingle: Single<UserResponse>
        get() = authenticationRepository.reportLostOrStolen()

    /**
     * These checks read UserSingleton on every access instead of caching the state.
     */
    private val isPhysicalCard: Boolean
        get() = UserSingleton.getCardState() == UserSingleton.CardState.PHYSICAL

    private val isDigitalCard: Boolean
        get() = UserSingleton.getCardState() == UserSingleton.CardState.DIGITAL

    private val isLostCard: Boolean
        get() = UserSingleton.getCardState() == UserSingleton.CardState.NONE

}
