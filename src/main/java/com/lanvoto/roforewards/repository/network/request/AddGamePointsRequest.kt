/*
 * Gson request body that sends a points total under the JSON key "amount".
 */
package com.lanvoto.roforewards.repository.network.request

import com.google.gson.annotations.SerializedName

class AddGamePointsRequest(@SerializedName("amount") val numPoints: Int)
