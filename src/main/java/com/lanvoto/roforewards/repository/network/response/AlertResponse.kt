/*
 * Response that adds an optional status string, read from the "status" key, to the inherited error
 * field.
 */
package com.lanvoto.roforewards.repository.network.response

import com.google.gson.annotations.SerializedName

class AlertResponse : ApiResponse() {
    @SerializedName("status")
    var statusString: String? = null
}
