package com.lanvoto.roforewards.repository.network

import android.content.Context

import com.crashlytics.android.Crashlytics
import com.lanvoto.roforewards.repository.mock.MockInterceptor
import com.lanvoto.roforewards.repository.network.response.ApiResponse

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class RofoRetrofitService {

    companion object {
        /**
         * Both real and mock services share this builder, so they differ only in the OkHttpClient
         * passed in.
         */
        private fun getRestService(client: OkHttpClient): RofoApiService {
            val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("rofo.api.url", "https://rewards-api.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
            return retrofit.create(RofoApiService::class.java)
        }

        /**
         * Only the mock interceptor is installed, so calls here are not logged.
         */
        fun getMockService(context: Context): RofoApiService {
            val client = OkHttpClient.Builder()
                    .addInterceptor(MockInterceptor(context))
                    .build()

            return getRestService(client)
        }

        fun getRestService(): RofoApiService {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // Only request/response lines are logged, so tokens and passwords stay out of the log
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

            val client = OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .build()

            return getRestService(client)
        }

        /**
         * Fills the given response object in place and returns it; errorCode starts as unknown and
         * is replaced only by the error code of an HTTP error body.
         */
        fun <T : ApiResponse> parseResponseFromException(apiResponse: T, exception: Throwable): T {
            // localizedMessage may be null for exceptions without a message.
            Crashlytics.log(exception.localizedMessage)
            apiResponse.errorCode = ApiResponse.ERROR_CODE_UNKNOWN
            if (exception is HttpException) {
                // A separate Retrofit without a call adapter is built only to get the Gson body
                // converter.
                val retrofit = Retrofit.Builder()
                        .baseUrl(System.getProperty("rofo.api.url", "https://rewards-api.example"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                try {
                    // errorBody() can be null, and a body that is not ApiResponse JSON throws;
                    // either case ends in the catch and leaves the unknown code.
                    val response = retrofit.responseBodyConverter<ApiResponse>(ApiResponse::class.java, arrayOfNulls<Annotation>(0)).convert(exception.response()?.errorBody())
                    // A parsed body without errorCode keeps the unknown code, so the failure still
                    // counts as an error.
                    apiResponse.errorCode = response?.errorCode ?: ApiResponse.ERROR_CODE_UNKNOWN
                } catch (ex: Exception) {
                    Timber.d("Error converting json reponse!")
                }
            }
            return apiResponse
        }
    }
}
