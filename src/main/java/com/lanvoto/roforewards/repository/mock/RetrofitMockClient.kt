/*
 * Returns a fixed JSON response without touching the network. The status code and body are given
 * at construction, and each execute call wraps them around whatever request is passed.
 */
package com.lanvoto.roforewards.repository.mock

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class RetrofitMockClient(statusCode: Int, private val jsonResponse: String) : OkHttpClient() {

    companion object {
        private var MIME_TYPE = "application/json"
    }

    private var statusCode = 200

    init {
        // The constructor value always replaces the default of 200; OkHttp's builder rejects a
        // negative code when the response is built.
        this.statusCode = statusCode
    }

    fun execute(request: Request): Response {
        return createDummyJsonResponse(request, statusCode, jsonResponse)
    }


    private fun createDummyJsonResponse(request: Request, responseCode: Int, json: String): Response {
        // The builder refuses a response without a protocol or a message.
        return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .body(ResponseBody.create(MediaType.parse(MIME_TYPE), json))
                .code(responseCode)
                .build()
    }
}
