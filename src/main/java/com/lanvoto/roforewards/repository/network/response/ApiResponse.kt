/*
 * Base class for Gson-parsed responses. Every subclass inherits errorCode, read from the "error"
 * key, and the companion holds the codes it is compared against. The first group is set by the
 * client itself, and the second mirrors values the server sends.
 */
package com.lanvoto.roforewards.repository.network.response

import com.google.gson.annotations.SerializedName

open class ApiResponse {
    /**
     * Stays null when the JSON has no "error" key, and UserResponse treats null as success.
     */
    @SerializedName("error")
    var errorCode: String? = null

    companion object {
        //Imitative Errors - ie: These errors aren't returned from the server
        val ERROR_CODE_NOT_LOGGED_IN = "ERROR_CODE_NOT_LOGGED_IN"
        val ERROR_CODE_UNKNOWN = "ERROR_CODE_UNKNOWN"


        // Errors returned by the server
        val ERROR_INVALID_CREDENTIALS = "invalid_credentials"
        val ERROR_INVALID_EMAIL_OR_PASSOWRD = "invalid_email_or_password"
        val ERROR_INVALID_USER_DATA = "invalid_user_data"
        val ERROR_USER_ALREADY_EXISTS = "user_already_exists"
        val ERROR_INVALID_EMAIL = "invalid_email"
        val ERROR_INVALID_CARD_NUMBER = "invalid_card_number"
        val ERROR_CARD_ALREADY_REGISTERED = "card_already_registered"
        val ERROR_LOYALTY_CARD_NOT_REGISTERED = "loyalty_card_not_registered"
        val ERROR_LEGACY_RESET = "legacy_reset"
    }
}
