/*
 * Plain Gson-mapped record of a punch card: its display text, image URL, and punches earned
 * against punches required.
 */
package com.lanvoto.roforewards.model

import com.google.gson.annotations.SerializedName

data class PunchCard (
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("punchesEarned") val punchesEarned: Int,
        @SerializedName("punchesRequired") val punchesRequired: Int
)
