/*
 * Gson-mapped deal where only description and price are nullable, so only they may be missing.
 */
package com.lanvoto.roforewards.model

import com.google.gson.annotations.SerializedName

data class Deal(
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("isTobacco")
    val isTobacco: Boolean
)
