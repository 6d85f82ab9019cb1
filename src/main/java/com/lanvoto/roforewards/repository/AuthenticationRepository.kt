/*
 * Wraps the account calls of RofoApiService so that the API calls' failures reach callers as
 * response objects rather than stream errors, using
 * RofoRetrofitService.parseResponseFromException. Successful responses are written into the shared
 * UserSingleton, which also supplies the auth token for the calls that need a login; without a
 * token those calls return an ERROR_CODE_NOT_LOGGED_IN response and make no request. login can
 * save credentials to AuthenticationCache and load cached user data before emitting, cachedLogin
 * replays login from the saved credentials, and changePassword rewrites the saved password after a
 * successful change.
 */
package com.lanvoto.roforewards.repository

import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoApiService
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.request.ChangePasswordRequest
import com.lanvoto.roforewards.repository.network.request.CreateAccountRequest
import com.lanvoto.roforewards.repository.network.request.LoginRequest
import com.lanvoto.roforewards.repository.network.request.RegisterPhysicalCardRequest
import com.lanvoto.roforewards.repository.network.request.ResetPasswordRequest
import com.lanvoto.roforewards.repository.network.response.AlertResponse
import com.lanvoto.roforewards.repository.network.response.ApiResponse
import com.lanvoto.roforewards.repository.network.response.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

class AuthenticationRepository(val apiService: RofoApiService,
                               val authenticationCache: AuthenticationCache,
                               val userDataCache: UserDataCache? = null) {

    fun login(email: String, password: String, doCache: Boolean): Single<UserResponse> {
        val request = LoginRequest(email, password)
        return apiService.login(request)
                .onErrorReturn { RofoRetrofitService.parseResponseFromException(UserResponse(), it) }
                .flatMap {
                    if (it.hasValidAuthenticationCredentials()) {
                        // This runs inside flatMap, before any cache work below is subscribed.
                        UserSingleton.updateValuesFromResponse(it)

                        // Load the user's cached data before handing back the response
                        val userId = it.userId
                        var successSingle: Single<UserResponse> = Single.just(it)
                        if (userDataCache != null && userId != null) {
                            // The lambda takes no parameter, so it refers to the login response:
                            // the cache load completes and then the same response is emitted,
                            // while a failed load ends the Single with an error.
                            successSingle = userDataCache.updateUserSingletonFromCache(userId).toSingle { it }
                        }

                        if (doCache) {
                            // The save result is discarded, and the cache load in successSingle
                            // only starts after the save emits; userId may be null here and is
                            // passed as is.
                            authenticationCache.saveCredentialsToCache(email, password, userId).flatMap { successSingle }
                        } else {
                            successSingle
                        }
                    } else {
                        // Responses without valid credentials leave the singleton and both caches
                        // untouched.
                        Single.just(it)
                    }
                }
    }

    fun cachedLogin(): Observable<UserResponse> {
        // Each emission of cached credentials starts its own login.
        return authenticationCache.getCredentialsFromCache().flatMap {

            val username = it.username
            val password = it.password
            if (username != null && password != null) {
                // doCache is false because these credentials came from the cache already.
                login(username, password, false).toObservable()
            } else {
                // Missing credentials give an error response instead of an error signal, so
                // subscribers handle both cases through UserResponse.
                Observable.just(UserResponse(UserResponse.ERROR_NO_CACHED_CREDENTIALS))
            }
        }
    }

    fun createAccount(email: String,
                      password: String,
                      firstName: String,
                      lastName: String,
                      phone: String,
                      dobString: String,
                      zip: Int,
                      shouldSeeTobaccoDeals: Boolean,
                      rewardsCardNumber: String?
    ): Single<UserResponse> {
        // A null rewards card number is sent as an empty string.
        val request = CreateAccountRequest(email, password, firstName, lastName, phone, dobString,
                zip, shouldSeeTobaccoDeals, rewardsCardNumber ?: "")

        return apiService.createAccount(request)
                .onErrorReturn { RofoRetrofitService.parseResponseFromException(UserResponse(), it) }
                .map {
                    if (it.hasValidAuthenticationCredentials()) {
                        UserSingleton.updateValuesFromResponse(it)
                    }
                    it
                }
    }

    fun resetPassword(email: String): Single<AlertResponse> {
        val request = ResetPasswordRequest(email)

        return apiService.resetPassword(request)
                .onErrorReturn { RofoRetrofitService.parseResponseFromException(AlertResponse(), it) }
    }

    fun changePassword(oldPassword: String, newPassword: String): Single<AlertResponse> {
        // The token is read once, when the Single is built, not when it is subscribed.
        val token = UserSingleton.authToken
        if (token != null) {
            // newPassword fills both the second and third request arguments.
            val request = ChangePasswordRequest(oldPassword, newPassword, newPassword)
            return (apiService.changePassword(token, request)
                    .onErrorReturn { RofoRetrofitService.parseResponseFromException(AlertResponse(), it) }
                    .map {
                        // Success here means a null errorCode; the card methods below test
                        // noErrors() instead.
                        if (it.errorCode == null) {
                            // The cache is read and written synchronously on whatever thread runs
                            // map, so a later cachedLogin uses the new password; nothing is saved
                            // unless valid cached credentials with a username exist, and the user
                            // id is saved as null.
                            val cachedCredentials = authenticationCache.getCredentialsFromCacheSynchronous()
                            if (cachedCredentials.isValid()) {
                                val username = cachedCredentials.username
                                if (username != null) {
                                    authenticationCache.saveCredentialsToCacheSynchronous(
                                            username,
                                            newPassword,
                                            null)
                                }
                            }
                        }

                        it
                    })
        } else {
            // Without a token no request is made; the error response is returned at once.
            val response = AlertResponse()
            response.errorCode = ApiResponse.ERROR_CODE_NOT_LOGGED_IN
            return Single.just(response)
        }
    }

    fun registerPhysicalCard(cardNumber: String): Single<UserResponse> {
        val token = UserSingleton.authToken
        if (token != null) {
            val request = RegisterPhysicalCardRequest(cardNumber)
            return apiService.registerPhysicalCard(token, request)
                    .onErrorReturn { RofoRetrofitService.parseResponseFromException(UserResponse(), it) }
                    .map {
                        // Only an error-free response is copied into UserSingleton; failed
                        // responses are returned as they came.
                        if (it.noErrors()) {
                            UserSingleton.updateValuesFromResponse(it)
                        }
                        it
                    }
        } else {
            val response = UserResponse()
            response.errorCode = ApiResponse.ERROR_CODE_NOT_LOGGED_IN
            return Single.just(response)
        }
    }

    fun reportLostOrStolen(): Single<UserResponse> {
        val token = UserSingleton.authToken
        if (token != null) {
            return apiService.reportLostOrStolen(token)
                    .onErrorReturn { RofoRetrofitService.parseResponseFromException(UserResponse(), it) }
                    .map {
                        if (it.noErrors()) {
                            UserSingleton.updateValuesFromResponse(it)
                        }
                        it
                    }
        } else {
            val response = UserResponse()
            response.errorCode = ApiResponse.ERROR_CODE_NOT_LOGGED_IN
            return Single.just(response)
        }
    }
}
