/*
 * Account-creation request body for Gson, with the birth date string sent as "DOB" and the card
 * number as "loyaltyCardNumber".
 */
package com.lanvoto.roforewards.repository.network.request

import com.google.gson.annotations.SerializedName

/**
 * zipcode is an Int, so it goes out as a JSON number; rewardsCardNumber is the only var, so it can
 * be set after construction.
 */
class CreateAccountRequest(val email: String,
                           val password: String,
                           val firstName: String,
                           val lastName: String,
                           val phoneNumber: String,
                           @SerializedName("DOB") val dobString: String,
                           val zipcode: Int,
                           val shouldSeeTobaccoDeals: Boolean,
                           @SerializedName("loyaltyCardNumber") var rewardsCardNumber: String)
