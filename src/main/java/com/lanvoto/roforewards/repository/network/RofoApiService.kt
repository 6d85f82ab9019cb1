/*
 * Declares the rewards backend's HTTP endpoints for Retrofit, which RofoRetrofitService turns into
 * a live or mocked implementation. Each call returns an RxJava Single that emits one parsed body
 * or fails. A non-2xx reply arrives as an HttpException, which parseResponseFromException turns
 * into an error code. Authenticated calls pass the session token in the X-Skygear-Access-Token
 * header. Under the mock client, only paths that MockInterceptor matches get asset data.
 */
package com.lanvoto.roforewards.repository.network

import com.lanvoto.roforewards.model.Deal
import com.lanvoto.roforewards.model.Fuel
import com.lanvoto.roforewards.model.Location
import com.lanvoto.roforewards.model.PunchCard
import com.lanvoto.roforewards.model.Reward
import com.lanvoto.roforewards.repository.network.request.AddGamePointsRequest
import com.lanvoto.roforewards.repository.network.request.ChangePasswordRequest
import com.lanvoto.roforewards.repository.network.request.CreateAccountRequest
import com.lanvoto.roforewards.repository.network.request.LoginRequest
import com.lanvoto.roforewards.repository.network.request.RegisterPhysicalCardRequest
import com.lanvoto.roforewards.repository.network.request.ResetPasswordRequest
import com.lanvoto.roforewards.repository.network.request.UpdateUserInfoRequest
import com.lanvoto.roforewards.repository.network.response.AlertResponse
import com.lanvoto.roforewards.repository.network.response.PromoResponse
import com.lanvoto.roforewards.repository.network.response.UserResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface RofoApiService {
    /**
     * Paths start with /, so Retrofit resolves them against the base URL's host and drops any path
     * the base URL carries.
     */
    @POST("/signup")
    fun createAccount(@Body request: CreateAccountRequest): Single<UserResponse>

    @POST("/login")
    fun login(@Body loginRequest: LoginRequest): Single<UserResponse>

    @PUT("/updateUser")
    fun updateUserInfo(@Header("X-Skygear-Access-Token") accessToken: String,
                       @Body request: UpdateUserInfoRequest): Single<UserResponse>

    @POST("/changePassword")
    fun changePassword(@Header("X-Skygear-Access-Token") accessToken: String,
                       @Body request: ChangePasswordRequest): Single<AlertResponse>

    @GET("/offers")
    fun getOffers(): Single<List<Reward>>

    /**
     * The token is nullable here and in getPunchCards; Retrofit leaves out a header whose value is
     * null, so the request then goes without a token.
     */
    @GET("/deals")
    fun getDeals(@Header("X-Skygear-Access-Token") accessToken: String?): Single<List<Deal>>

    @GET("/points")
    fun getRewardsPoints(@Header("X-Skygear-Access-Token") accessToken: String): Single<UserResponse>

    @GET("/locations")
    fun getLocations(): Single<List<Location>>

    /**
     * The id is sent as a query parameter, e.g. 42 becomes /fuel?LocationId=42.
     */
    @GET("/fuel")
    fun getFuelPrices(@Query("LocationId") locationId: Int): Single<List<Fuel>>

    @GET("/clubCards")
    fun getPunchCards(@Header("X-Skygear-Access-Token") accessToken: String?): Single<List<PunchCard>>

    @POST("/registerPhysicalCard")
    fun registerPhysicalCard(@Header("X-Skygear-Access-Token") accessToken: String,
                             @Body request: RegisterPhysicalCardRequest): Single<UserResponse>

    @POST("/reportLostStolen")
    fun reportLostOrStolen(@Header("X-Skygear-Access-Token") accessToken: String): Single<UserResponse>

    @POST("/addPoints")
    fun addGamePoints(@Header("X-Skygear-Access-Token") accessToken: String,
                      @Body request: AddGamePointsRequest): Single<UserResponse>

    /**
     * Needs no token, like getOffers, getLocations and the signup, login and forgot calls.
     */
    @GET("/promotion")
    fun getPromotion(): Single<PromoResponse>

    @POST("/forgot")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<AlertResponse>
}
