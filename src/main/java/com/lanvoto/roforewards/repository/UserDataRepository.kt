package com.lanvoto.roforewards.repository

import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.Deal
import com.lanvoto.roforewards.model.PunchCard
import com.lanvoto.roforewards.model.Reward
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.RofoApiService
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.repository.network.request.AddGamePointsRequest
import com.lanvoto.roforewards.repository.network.request.UpdateUserInfoRequest
import com.lanvoto.roforewards.repository.network.response.ApiResponse
import com.lanvoto.roforewards.repository.network.response.GameWonPointsResponse
import com.lanvoto.roforewards.repository.network.response.UserResponse

import io.reactivex.Completable
import io.reactivex.Single

import timber.log.Timber

class UserDataRepository(val apiService: RofoApiService, val cacheService: UserDataCache) {

    fun getCurrentPointsBalance(): Completable {
        val token = UserSingleton.authToken
        return if (token != null) {
            // A failed request becomes an empty UserResponse, so the Completable still completes
            // and the singleton is updated from that empty response before caching.
            apiService.getRewardsPoints(token)
                    .onErrorReturn { UserResponse() }
                    .map {
                        UserSingleton.updateValuesFromResponse(it)
                        UserSingleton.pointsBalance
                    }
                    .flatMapCompletable { pointsBalance ->
                        cacheService.saveUserData(null, pointsBalance)
                    }
        } else {
            Completable.fromAction { Timber.d("current auth token is null!") }
        }
    }

    /**
     * Returns a list of all the current offers from the rewards endpoint
     *
     * @return Signle<List<Rewards>> - the list of all Rewards offers
     */
    fun getRewardsList(): Single<List<Reward>> = apiService.getOffers()

    /**
     * Sets the given rewards id to be cached as the last tracked reward id successfully given to the user
     *
     * @param rewardId - The rewards id to be cached as the last successfully claimed rewards
     *
     * @return Completable - completes when the rewardId has finished being cached
     */
    fun setTrackedRewardsId(rewardId: Long): Completable {
        UserSingleton.trackedRewardsId = rewardId
        // Passing null for the points balance leaves it out of this save, so only the reward id is
        // written. The singleton is set first and stays set even if the cache write fails.
        return cacheService.saveUserData(rewardId, null)
    }

    /**
     * Returns whether or not the user has been prompted about push notifications
     *
     * @return Single<Boolean> - single which emits whether or not the user has been prompted about push notifications
     */
    fun getBeenPromptedAboutPushNotifications(): Single<Boolean> = if (UserSingleton.isValid) {
        cacheService.getBeenPromptedAboutPushNotifications()
    } else {
        Single.just(UserSingleton.hasBeenPromptedAboutPushNotifications)
    }

    /**
     * Sets the user singleton as having been prompted about push notifications
     */
    fun setBeenPromptedAboutPushNotifications(): Completable {
        // The in-memory flag is set for every user, but it is only persisted when the user is
        // valid; a guest keeps it just for the current session.
        UserSingleton.hasBeenPromptedAboutPushNotifications = true
        return if (UserSingleton.isValid) {
            cacheService.saveBeenPromptedAboutPushNotifications()
        } else {
            Completable.fromAction { Timber.d("Guest user, not saving anything!") }
        }
    }

    /**
     * Returns whether or not the user has seen rewards tutorial
     *
     * @return Single<Boolean> - single which emits the whether or not the user has seen the rewards tutorial screen
     */
    fun getHasSeenRewardsTutorial(): Single<Boolean> = if (UserSingleton.isValid) {
        cacheService.getHasSeenRewardsTutorial()
    } else {
        Single.just(UserSingleton.hasSeenRewardsTutorial)
    }

    /**
     * Sets the user singleton as having seen the rewards tutorial
     */
    fun setHasSeenRewardsTutorial(): Completable {
        // Same rule as the push-notification flag: always kept in memory, and saved only for a
        // valid user.
        UserSingleton.hasSeenRewardsTutorial = true
        return if (UserSingleton.isValid) {
            cacheService.saveSeenRewardsTutorial()
        } else {
            Completable.fromAction { Timber.d("Guest user, not saving anything!") }
        }
    }

    /**
     * Returns a list of available punch cards from the server
     *
     * @return Single<List<PunchCard>> - the signle observable of punch cards
     */
    fun getPunchCards(): Single<List<PunchCard>> = apiService.getPunchCards(if (UserSingleton.isValid) UserSingleton.authToken else null)

    fun getDeals(): Single<List<Deal>> = apiService.getDeals(UserSingleton.authToken)

    /**
     * Updates the current user's information on the server
     *
     * @param firstName - The first name to update the user with, (if null, name will not update)
     * @param lastName - The last name to update the user with, (if null, name will not update)
     * @param phone - The phone number to update the user with, (if null, phone will not update)
     * @param shouldReceiveEmails - Whether the user agrees to receive emails, (if null, agreed will not update)
     * @param shouldSeeTobaccoDeals - Whether the user agrees to seeing tobacco offerings, (if null, agreed will not update)
     *
     * @return Single<UserResponse> - the single observable response from updating a user's information
     */
    fun updateUserInfo(firstName: String?, lastName: String?, phone: String?, shouldReceiveEmails: Boolean?,
                       shouldSeeTobaccoDeals: Boolean?): Single<UserResponse> {
        return if (UserSingleton.authToken != null) {
            // The token is checked for null just above, which is what the non-null assertion
            // relies on.
            apiService.updateUserInfo(UserSingleton.authToken!!, UpdateUserInfoRequest(firstName, lastName, phone, shouldReceiveEmails, shouldSeeTobaccoDeals))
                    .onErrorReturn { RofoRetrofitService.parseResponseFromException(UserResponse(), it) }
                    .map {
                        UserSingleton.updateValuesFromResponse(it)
                        it
                    }
        } else {
            // Without a token no request is made, and callers get a response flagged with the
            // not-logged-in error code.
            val response = UserResponse()
            response.apply {
                errorCode = ApiResponse.ERROR_CODE_NOT_LOGGED_IN
            }
            Single.just(response)
        }
    }

    fun updateGamePoints(): Single<GameWonPointsResponse> {
        val currentToken = UserSingleton.authToken
        // A null balance is treated as 0 here, so any positive returned balance counts as a win.
        val previousPoints = UserSingleton.pointsBalance ?: 0

        return if (currentToken != null) {
            apiService.addGamePoints(currentToken, AddGamePointsRequest(AppConstants.GAME_WIN_POINTS_TO_ADD))
                    .onErrorReturn { RofoRetrofitService.parseResponseFromException(UserResponse(), it) }
                    .map {
                        // Win is decided by comparing the returned balance to the balance read
                        // before the call, so previousPoints must be captured before
                        // updateValuesFromResponse runs. Example: 120 before and 125 returned
                        // gives didWin = true; a missing points value counts as 0 and never wins.
                        val didWin = (it.points ?: 0) > previousPoints

                        UserSingleton.updateValuesFromResponse(it)

                        GameWonPointsResponse().apply {
                            didWinPoints = didWin
                            errorCode = it.errorCode
                        }
                    }
        } else {
            // Guests get a response flagged as guestUser, and the server is never called.
            val response = GameWonPointsResponse().apply {
                isGuestUser = true
            }
            Single.just(response)
        }
    }
}
