/*
 * Holds the current user's identity, auth token, profile, loyalty card and preferences as mutable
 * state shared by the whole process. Server responses are merged in by updateValuesFromResponse,
 * and cached points and the tracked reward come from setValuesFromCache. The profile is carried
 * across recreation by a Bundle round-trip through saveInstanceState and restoreInstanceState.
 * invalidate clears the identity. getUserState, getCardState and shouldSeeTobaccoRewards classify
 * the user from whatever the fields hold at the time of the call.
 */
package com.lanvoto.roforewards.model.singleton

import android.os.Bundle

import com.google.android.gms.maps.model.LatLng
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.repository.cache.UserDataCache
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.util.DateUtil
import com.lanvoto.roforewards.util.LocationUtil

object UserSingleton {
    /**
     * getCardState compares loyaltyCardType against CARD_TYPE_PHYSICAL; any other value falls
     * through to DIGITAL.
     */
    val CARD_TYPE_PHYSICAL = "physical"
    val CARD_TYPE_DIGITAL = "digital"

    /**
     * Bundle keys used by saveInstanceState and restoreInstanceState; each key must match between
     * the two methods.
     */
    val TAG_USERID = "TAG_USERID"
    val TAG_EMAIL = "TAG_EMAIL"
    val TAG_AUTHTOKEN = "TAG_AUTHTOKEN"
    val TAG_FIRSTNAME = "TAG_FIRSTNAME"
    val TAG_LASTNAME = "TAG_LASTNAME"
    val TAG_PHONE = "TAG_PHONE"
    val TAG_DOB = "TAG_DOB"
    val TAG_CARD_NUM = "TAG_CARD_NUM"
    val TAG_CARD_TYPE = "TAG_CARD_TYPE"
    val TAG_GET_EMAILS = "TAG_GET_EMAILS"
    val TAG_ROFO_PAY = "TAG_ROFO_PAY"
    val TAG_PUSH = "TAG_PUSH"
    val TAG_TOBACCO = "TAG_TOBACCO"
    val TAG_IS_GUEST = "TAG_IS_GUEST"


    var userId: String? = null
    var email: String? = null

    var authToken: String? = null

    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var dobString: String? = null

    var loyaltyCardNumber: String? = null
    var loyaltyCardType: String? = null

    var shouldReceiveEmails: Boolean? = null
    var hasRofoPay: Boolean? = null
    var shouldReceivePushNotifications: Boolean? = null
    var wantsToReceiveTobaccoRewards: Boolean? = null

    var userLocation: LatLng = LocationUtil.getDefaultLocation()

    /**
     * Only these two fields are volatile, so only their writes are guaranteed to be seen across
     * threads; the other fields carry no such guarantee.
     */
    @Volatile var pointsBalance: Int? = null
    @Volatile var trackedRewardsId: Long = 0

    var hasSeenRewardsTutorial: Boolean = false
    var hasBeenPromptedAboutPushNotifications: Boolean = false

    var isGuest = false



    /**
     * All three of userId, email and authToken must be non-null; having any one of them is not
     * enough.
     */
    val isValid: Boolean
        get() = userId != null && email != null && authToken != null



    /**
     * Merges rather than replaces: a null field in the response keeps the previous value, so a
     * partial response cannot erase data. trackedRewardsId and shouldReceivePushNotifications are
     * never set here.
     */
    fun updateValuesFromResponse(response: UserResponse) {
        if (response.userId != null) {
            userId = response.userId
        }
        if (response.email != null) {
            email = response.email
        }
        if (response.authToken != null) {
            authToken = response.authToken
        }
        if (response.firstName != null) {
            firstName = response.firstName
        }
        if (response.lastName != null) {
            lastName = response.lastName
        }
        if (response.phoneNumber != null) {
            phoneNumber = response.phoneNumber
        }
        if (response.dobString != null) {
            dobString = response.dobString
        }
        if (response.loyaltyCardNumber != null) {
            loyaltyCardNumber = response.loyaltyCardNumber
        }
        if (response.cardType != null) {
            loyaltyCardType = response.cardType
        }
        if (response.shouldReceiveEmails != null) {
            shouldReceiveEmails = response.shouldReceiveEmails
        }
        if (response.points != null) {
            pointsBalance = response.points
        }
        if (response.hasRofoPay != null) {
            hasRofoPay = response.hasRofoPay
        }
        if (response.shouldSeeTobaccoDeals != null) {
            wantsToReceiveTobaccoRewards = response.shouldSeeTobaccoDeals
        }
    }

    /**
     * Overwrites both values unconditionally, including pointsBalance with whatever the cache
     * holds.
     */
    fun setValuesFromCache(cachedData: UserDataCache.CachedUserData) {
        pointsBalance = cachedData.pointsBalance
        trackedRewardsId = cachedData.trackedRewardId
    }

    /**
     * Sets pointsBalance to 0 and the flags to false rather than null. loyaltyCardType,
     * userLocation and hasBeenPromptedAboutPushNotifications keep their values.
     */
    fun invalidate() {
        userId = null
        email = null
        authToken = null
        pointsBalance = 0
        trackedRewardsId = 0
        hasSeenRewardsTutorial = false

        firstName = null
        lastName = null
        phoneNumber = null
        dobString = null

        loyaltyCardNumber = null

        shouldReceiveEmails = false
        hasRofoPay = false
        shouldReceivePushNotifications = false
        wantsToReceiveTobaccoRewards = false

        isGuest = false
    }

    /**
     * The nullable Booleans are written only when set, because putBoolean takes a non-null value.
     * pointsBalance, trackedRewardsId, hasRofoPay and the push flag are not saved.
     */
    fun saveInstanceState(outState: Bundle) {
        outState.putString(TAG_USERID, userId)
        outState.putString(TAG_EMAIL, email)
        outState.putString(TAG_AUTHTOKEN, authToken)
        outState.putString(TAG_FIRSTNAME, firstName)
        outState.putString(TAG_LASTNAME, lastName)
        outState.putString(TAG_PHONE, phoneNumber)
        outState.putString(TAG_DOB, dobString)
        outState.putString(TAG_CARD_NUM, loyaltyCardNumber)
        outState.putString(TAG_CARD_TYPE, loyaltyCardType)
        if (shouldReceiveEmails != null) {
            outState.putBoolean(TAG_GET_EMAILS, shouldReceiveEmails!!)
        }
        if (wantsToReceiveTobaccoRewards != null) {
            outState.putBoolean(TAG_TOBACCO, wantsToReceiveTobaccoRewards!!)
        }
        outState.putBoolean(TAG_IS_GUEST, isGuest)
    }

    /**
     * getBoolean returns false for a missing key, so a preference that was null when saved comes
     * back as false rather than null.
     */
    fun restoreInstanceState(savedInstanceState: Bundle) {
        userId = savedInstanceState.getString(TAG_USERID)
        email = savedInstanceState.getString(TAG_EMAIL)
        authToken = savedInstanceState.getString(TAG_AUTHTOKEN)
        firstName = savedInstanceState.getString(TAG_FIRSTNAME)
        lastName = savedInstanceState.getString(TAG_LASTNAME)
        phoneNumber = savedInstanceState.getString(TAG_PHONE)
        dobString = savedInstanceState.getString(TAG_DOB)
        loyaltyCardNumber = savedInstanceState.getString(TAG_CARD_NUM)
        loyaltyCardType = savedInstanceState.getString(TAG_CARD_TYPE)
        shouldReceiveEmails = savedInstanceState.getBoolean(TAG_GET_EMAILS)
        wantsToReceiveTobaccoRewards = savedInstanceState.getBoolean(TAG_TOBACCO)
        isGuest = savedInstanceState.getBoolean(TAG_IS_GUEST)
    }


    /**
     * Example: with userId, email and authToken set and loyaltyCardNumber "" the result is
     * USER_WITHOUT_CARD. With authToken null the result is GUEST_USER whatever the card holds.
     */
    fun getUserState(): UserState {
        var userState = UserState.GUEST_USER

        if (isValid) {
            // An empty card number counts as no card, here and in getCardState.
            userState = if (loyaltyCardNumber != null && (loyaltyCardNumber!!.length != 0)) {
                UserState.USER_WITH_CARD
            } else {
                UserState.USER_WITHOUT_CARD
            }
        }

        return userState
    }


    /**
     * Does not check isValid, so a guest with a leftover card number still gets PHYSICAL or
     * DIGITAL. A card number with a null type counts as DIGITAL.
     */
    fun getCardState(): CardState {
        var cardState: CardState

        if (loyaltyCardNumber.isNullOrEmpty()) {
            cardState = CardState.NONE
        } else if (loyaltyCardType == CARD_TYPE_PHYSICAL) {
            cardState = CardState.PHYSICAL
        } else {
            cardState = CardState.DIGITAL
        }

        return cardState
    }

    /**
     * Both conditions must hold. The age is compared with >=, so a user exactly at
     * TOBACCO_REWARDS_AGE_LIMIT qualifies.
     */
    fun shouldSeeTobaccoRewards(): Boolean {
        val isLegalAge = DateUtil.getAge(dobString) >= AppConstants.TOBACCO_REWARDS_AGE_LIMIT
        // A preference that was never set counts as not opted in.
        val wantsToReceiveTobaccoRewards = wantsToReceiveTobaccoRewards ?: false

        return isLegalAge && wantsToReceiveTobaccoRewards
    }


    enum class UserState {
        USER_WITH_CARD,
        USER_WITHOUT_CARD,
        GUEST_USER
    }

    enum class CardState {
        PHYSICAL,
        DIGITAL,
        NONE
    }
}
