/*
 * Response carrying an optional promotion URL from the "promoUrl" key.
 */
package com.lanvoto.roforewards.repository.network.response

import com.google.gson.annotations.SerializedName

class PromoResponse:ApiResponse() {
    @SerializedName("promoUrl")
    var promoUrl: String? = null
}
