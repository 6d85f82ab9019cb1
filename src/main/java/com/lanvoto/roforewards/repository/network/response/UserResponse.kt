/*
 * User account and session data. Gson fills the nullable fields from their JSON keys, or the
 * secondary constructor builds an instance that holds only a client-side error code.
 * hasValidAuthenticationCredentials is stricter than noErrors because it also needs an id and a
 * token.
 */
package com.lanvoto.roforewards.repository.network.response

import com.google.gson.annotations.SerializedName

class UserResponse() : ApiResponse() {

    @SerializedName("accessToken")
    var authToken: String? = null
    @SerializedName("cardType")
    var cardType: String? = null
    @SerializedName("DOB")
    var dobString: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("firstName")
    var firstName: String? = null
    @SerializedName("hasROFOPay")
    var hasRofoPay: Boolean? = null
    @SerializedName("lastName")
    var lastName: String? = null
    @SerializedName("loyaltyCardNumber")
    var loyaltyCardNumber: String? = null
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
    @SerializedName("points")
    var points: Int? = null
    @SerializedName("shouldReceiveEmails")
    var shouldReceiveEmails: Boolean? = null
    @SerializedName("shouldSeeTobaccoDeals")
    var shouldSeeTobaccoDeals: Boolean? = null
    @SerializedName("id")
    var userId: String? = null

    /**
     * Every data field stays null and errorCode is non-null, so both checks below return false for
     * any instance built here.
     */
    constructor(errorCode: String) : this() {
        this.errorCode = errorCode
    }

    /**
     * For example, a response with no error and an id but no "accessToken" key gives false here,
     * while noErrors gives true.
     */
    fun hasValidAuthenticationCredentials(): Boolean {
        return errorCode == null && userId != null && authToken != null
    }

    fun noErrors(): Boolean {
        return errorCode == null
    }

    companion object {
        val ERROR_NO_CACHED_CREDENTIALS = "ERROR_NO_CACHED_CREDENTIALS"
    }
}
