/*
 * Event and screen names held as const strings in a companion object named Constants. Kotlin
 * callers write FirebaseConstants.VIEWED_DEALS, and Java callers see the names as static fields.
 * The SUBMITTED_ names mark form submissions, and the VIEWED_ names mark screen views.
 */
package com.lanvoto.roforewards.constants

class FirebaseConstants {
    companion object Constants {
        const val SUBMITTED_CREATE_ACCOUNT = "CreateAccountSubmission"
        const val SUBMITTED_FORGOT_PASSWORD = "ForgotPassword"
        const val SUBMITTED_LOST_CARD = "LostStolenCard"
        const val VIEWED_CREATE_ACCOUNT = "CreateAccount"
        const val VIEWED_DEALS = "Deals"
        const val VIEWED_SATISFACTION_SURVEY = "SatisfactionSurvey"
        const val VIEWED_REWARDS = "Rewards"
        const val VIEWED_PUNCH_CARDS = "PunchCards"
        const val VIEWED_ROFO_PAY = "RoFoPay"
        const val VIEWED_TOBACCO_REWARDS = "TobaccoRewards"
        const val VIEWED_REWARD_ITEM = "RewardItem"
        const val HELP_VIEWED = "HelpViewed"
        const val TRACKED_REWARD: String = "TrackedRewards"
        const val TOBACCO_SET: String = "TobaccRewardsSet"
    }
}
