/*
 * Maps API error codes from ApiResponse to the text and title shown to users. showNetworkError
 * calls both methods with the same code.
 */
package com.lanvoto.roforewards.util

import android.content.Context
import androidx.annotation.StringRes
import com.lanvoto.roforewards.repository.network.response.ApiResponse
import com.brasalor.LanvoTo4.R

object ErrorCodeMappingUtil {
    fun getStringForErrorCode(context: Context, code: String?): String {
        // 0 marks "no mapping found", because resource ids are always positive.
        var stringId = 0

        // A null code or one missing from this list matches no branch and leaves stringId at 0.
        when (code) {
            ApiResponse.ERROR_CODE_NOT_LOGGED_IN -> stringId = R.string.error_not_logged_in
            // The unknown-error code maps to the same default text as the fallback below.
            ApiResponse.ERROR_CODE_UNKNOWN -> stringId = R.string.error_default
            ApiResponse.ERROR_INVALID_CREDENTIALS -> stringId = R.string.error_invalid_credentials
            ApiResponse.ERROR_INVALID_EMAIL_OR_PASSOWRD -> stringId = R.string.error_invalid_email_or_password
            ApiResponse.ERROR_INVALID_USER_DATA -> stringId = R.string.error_invalid_user_data
            ApiResponse.ERROR_USER_ALREADY_EXISTS -> stringId = R.string.error_user_already_exists
            ApiResponse.ERROR_INVALID_EMAIL -> stringId = R.string.error_invalid_email
            ApiResponse.ERROR_INVALID_CARD_NUMBER -> stringId = R.string.error_invalid_card_number
            ApiResponse.ERROR_CARD_ALREADY_REGISTERED -> stringId = R.string.error_card_already_registered
            ApiResponse.ERROR_LOYALTY_CARD_NOT_REGISTERED -> stringId = R.string.error_loyalty_card_not_registered
            ApiResponse.ERROR_LEGACY_RESET -> stringId = R.string.error_legacy_reset
        }

        if (stringId > 0) {
            return context.getString(stringId)
        }

        // Reached for any unmapped code, so a message string is always returned.
        return context.getString(R.string.error_default)
    }

    @StringRes
    fun getTitleResourceIdForErrorCode(code: String?): Int {
        return when (code) {
            ApiResponse.ERROR_LEGACY_RESET -> R.string.error_title_legacy_reset
            else -> R.string.error_title
        }
    }
}
