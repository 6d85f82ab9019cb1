/*
 * Exposes the stored loyalty card number, spaced for display, and the card state. Both are read
 * from UserSingleton on every binding access.
 */
package com.lanvoto.roforewards.viewmodel.home

import androidx.databinding.Bindable
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

class BarcodeDialogViewModel : ViewModel() {

    @get:Bindable
    val cardNumber: String
        get() {
            val cardNumber = UserSingleton.loyaltyCardNumber ?: ""
            val cardNumberBuilder = StringBuilder(cardNumber)

            // Numbers longer than 9 characters get spaces inserted, so 1234567890 becomes 123456
            // 789 0. Shorter or missing numbers pass through unchanged.
            if (cardNumberBuilder.length > 9) {
                cardNumberBuilder.insert(6, " ")
                cardNumberBuilder.insert(10, " ")
            }

            return cardNumberBuilder.toString()
        }

    @get:Bindable
    val cardState: UserSingleton.CardState
        get() = UserSingleton.getCardState()
}
