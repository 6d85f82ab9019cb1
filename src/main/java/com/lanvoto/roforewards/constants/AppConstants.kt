/*
 * Compile-time constants shared across the app: intent extra and parcel keys, a request code,
 * button identifiers, service URLs, form limits, loyalty program settings and game points. Each
 * const val is inlined where it is used.
 */
package com.lanvoto.roforewards.constants

object AppConstants {
    const val EXTRA_WEBVIEW_TITLE = "WEBVIEW_TITLE"
    const val EXTRA_WEBVIEW_URL = "EXTRA_WEBVIEW_URL"
    const val PARCEL_LOCATION = "PARCEL_LOCATION"
    const val PARCEL_LOCATION_FILTER = "PARCEL_LOCATION_PARCEL"
    const val FILTER_REQUEST = 100
    const val OK_BUTTON = 0
    const val LOGIN_BUTTON = 1

    const val BASE_URL = "https://api.store-rewards.example"
    const val ROFO_PAY_URL = "https://secure.paymentcard.com/rofo/index-sample?EST=1"
    const val EDIT_ROFO_PAY_URL = "https://pay-account.example/store"
    const val LOG_TAG = "RofoRewards"
    /**
     * Fewest characters accepted in a password.
     */
    const val PASSWORD_MINIMUM_LENGTH = 10
    /**
     * Minimum age, in years, tied to tobacco rewards.
     */
    const val TOBACCO_REWARDS_AGE_LIMIT = 21
    const val PARCEL_REWARD = "PARCEL_REWARD"

    const val SERIALIZED_USER_LOCATION = "SERIALIZED_USER_LOCATION"

    // Loyalty program issuer settings
    const val ISSUER_ID = "YOUR_ISSUER_ID"
    const val PROGRAM_NAME = "Rewards"
    const val ISSUER_NAME = "Corner Market"
    const val LOYALTY_CLASS_ID = "rofo_rewards"

    const val GAME_WIN_POINTS_TO_ADD = 5
}
