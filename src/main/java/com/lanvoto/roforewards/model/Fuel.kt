/*
 * Gson-mapped fuel price at a location: FuelDescription fills fuelType, and FuelId fills fuelCode.
 */
package com.lanvoto.roforewards.model

import com.google.gson.annotations.SerializedName

data class Fuel(
    @SerializedName("FuelDescription")
    val fuelType: String,
    @SerializedName("Price")
    val price: Double,
    @SerializedName("FuelId")
    val fuelCode: String,
    @SerializedName("locationId")
    val locationId: String
)
