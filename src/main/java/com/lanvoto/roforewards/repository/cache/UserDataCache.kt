/*
 * Keeps a tracked reward id and points balance per user as a Gson JSON map from user id to
 * CachedUserData under one PrefUtil key, plus two flags tied to no user. The update methods copy
 * the entry for a given id into UserSingleton, and saveUserData takes its id from UserSingleton,
 * so the two meet through that shared object.
 */
package com.lanvoto.roforewards.repository.cache

import android.content.Context

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.util.PrefUtil

import io.reactivex.Completable
import io.reactivex.Single

class UserDataCache(val context: Context) {

    // region Methods
    //===========================

    fun updateUserSingletonFromCache(userId: String): Completable {
        return Completable.create {
            getUserDataMap()?.let { userDataMap ->
                userDataMap[userId]?.let { userData ->
                    UserSingleton.setValuesFromCache(userData)
                }
            }
            it.onComplete()
        }
    }

    fun updateUserSingletonFromCacheSynchronous(userId: String) {
        getUserDataMap()?.let { userDataMap ->
            userDataMap[userId]?.let { userData ->
                UserSingleton.setValuesFromCache(userData)
            }
        }
    }

    fun saveUserData(trackedRewardId: Long?, pointsBalance: Int?): Completable {

        // Read at call time, outside create, so the id used is the one current when the
        // Completable is built, not when it is subscribed.
        val userId = UserSingleton.userId

        return Completable.create {
            // With no user id nothing is written, yet the Completable still completes normally.
            userId?.let {id ->

                val userDataMap = getUserDataMap() ?: HashMap()
                // Null arguments keep the stored value, and a new entry starts at zero. Example:
                // stored (5, 100) with saveUserData(null, 40) gives (5, 40), while a new user
                // saving (7, null) gets (7, 0).
                val userData = userDataMap[id] ?: CachedUserData(0, 0)

                trackedRewardId?.let { trackedId ->
                    userData.trackedRewardId = trackedId
                }
                pointsBalance?.let { points ->
                    userData.pointsBalance = points
                }
                userDataMap[id] = userData

                val json = Gson().toJson(userDataMap)

                PrefUtil.setString(context, USER_DATA_CACHE_PREF, json)
            }

            it.onComplete()
        }
    }

    fun clearUserData(): Completable {
        return Completable.create {
            // Removes the map for every user at once, and leaves the tutorial and push-prompt
            // flags untouched.
            PrefUtil.clearPref(context, USER_DATA_CACHE_PREF)
            it.onComplete()
        }
    }

    fun saveSeenRewardsTutorial(): Completable {
        return Completable.create {
            PrefUtil.setBool(context, HAS_SEEN_REWARDS_TUTORIAL, true)
            it.onComplete()
        }
    }

    fun getHasSeenRewardsTutorial(): Single<Boolean> {
        return Single.create {
            it.onSuccess(PrefUtil.getBool(context, HAS_SEEN_REWARDS_TUTORIAL))
        }
    }

    fun saveBeenPromptedAboutPushNotifications(): Completable {
        return Completable.create {
            PrefUtil.setBool(context, WAS_PROMPTED_FOR_PUSH_NOTIFICATIONS, true)
            it.onComplete()
        }
    }

    fun getBeenPromptedAboutPushNotifications(): Single<Boolean> {
        return Single.create {
            it.onSuccess(PrefUtil.getBool(context, WAS_PROMPTED_FOR_PUSH_NOTIFICATIONS))
        }
    }

    private fun getUserDataMap(): HashMap<String, CachedUserData>? {
        return PrefUtil.getString(context, USER_DATA_CACHE_PREF)?.let {
            val mapType = object : TypeToken<HashMap<String, CachedUserData>>() {}.type
            // Returns null when PrefUtil has no string or the parse result is not that map.
            // Malformed JSON makes Gson throw, which ends the Rx callers with an error and
            // propagates from the Synchronous caller.
            Gson().fromJson<Any>(it, mapType) as? HashMap<String, CachedUserData>
        }
    }

    //===========================
    // endregion



    // region Classes/Interfaces/Enum
    //===========================

    data class CachedUserData (
    @SerializedName("trackedRewardId")
    var trackedRewardId: Long,

    @SerializedName("pointsBalance")
    var pointsBalance: Int
    )

    //===========================
    // endregion



    // region Variables
    //===========================

    val USER_DATA_CACHE_PREF = "USER_DATA_CACHE_PREF"

    // For universal, non-user-specific preferences
    val HAS_SEEN_REWARDS_TUTORIAL = "HAS_SEEN_REWARDS_TUTORIAL"
    val WAS_PROMPTED_FOR_PUSH_NOTIFICATIONS = "WAS_PROMPTED_FOR_PUSH_NOTIFICATIONS"

    //===========================
    // endregion
}
