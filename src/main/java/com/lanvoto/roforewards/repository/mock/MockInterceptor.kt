/*
 * Serves canned JSON from the app's assets in place of network replies. intercept matches the
 * request's encoded path exactly against a fixed table and reads the paired asset through
 * RestServiceMockUtils. It then builds a 200 response around that text. Any other path gets the
 * literal body {}.
 */
package com.lanvoto.roforewards.repository.mock

import android.content.Context

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class MockInterceptor(var context: Context) : Interceptor {
    /**
     * Delegates to RestServiceMockUtils, so a missing asset surfaces as an IOException thrown out
     * of intercept and into the OkHttp call.
     */
    fun getStringFromFile(fileName: String): String {
        return RestServiceMockUtils.getStringFromFile(context, fileName)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var json: String? = "{}"

        when {
            // Matching is on the encoded path only and is exact: query strings are ignored, while
            // a trailing slash or a difference in case falls through to {}.
            chain.request().url().encodedPath() == "/offers" -> json = getStringFromFile("responseJson/offers.json")
            chain.request().url().encodedPath() == "/deals" -> json = getStringFromFile("responseJson/deals.json")
            chain.request().url().encodedPath() == "/points" -> json = getStringFromFile("responseJson/rewards-points.json")
            chain.request().url().encodedPath() == "/locations" -> json = getStringFromFile("responseJson/locations.json")
            chain.request().url().encodedPath() == "/user" -> json = getStringFromFile("responseJson/user.json")
            chain.request().url().encodedPath() == "/clubCards" -> json = getStringFromFile("responseJson/punch-cards.json")
            chain.request().url().encodedPath() == "/changePassword" -> json = getStringFromFile("responseJson/change-password.json")
        }

        // Return the json file data with a mocked response
        return if (json != null) {
            Response.Builder()
                    .code(200)
                    .message(json)
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_0)
                    .body(ResponseBody.create(MediaType.parse("application/json"), json.toByteArray()))
                    .addHeader("content-type", "application/json")
                    .build()
        } else {
            chain.proceed(chain.request())
        }
    }
}
