/*
 * Profile-update request body in which every property is nullable.
 */
package com.lanvoto.roforewards.repository.network.request

import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their JSON keys: phone is sent as "phoneNumber" and
 * shouldSeeTobaccoRewards as "shouldSeeTobaccoDeals".
 */
class UpdateUserInfoRequest(@SerializedName("firstName") val firstName: String?,
                            @SerializedName("lastName") val lastName: String?,
                            @SerializedName("phoneNumber") val phone: String?,
                            @SerializedName("shouldReceiveEmails") val shouldReceiveEmails: Boolean?,
                            @SerializedName("shouldSeeTobaccoDeals") val shouldSeeTobaccoRewards: Boolean?)
