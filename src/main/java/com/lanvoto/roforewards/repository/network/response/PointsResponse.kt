/*
 * Response carrying a points balance from the "points" key, or 0 when the key is absent.
 */
package com.lanvoto.roforewards.repository.network.response

import com.google.gson.annotations.SerializedName

class PointsResponse : ApiResponse() {
    @SerializedName("points")
    var points: Int = 0
}
