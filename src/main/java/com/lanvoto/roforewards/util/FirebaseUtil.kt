/*
 * Thin wrappers that log a named Firebase Analytics event, either alone or with one standard
 * parameter.
 */
package com.lanvoto.roforewards.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseUtil {
    fun sendEvent(context: Context, eventName: String) {
        // A null bundle logs the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }

    fun sendEventWithItemID(context: Context, eventName: String, itemId: Long) {
        val bundle = Bundle()
        // The id goes under the standard ITEM_ID key, and the boolean variant below uses the VALUE
        // key.
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, itemId)
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    fun sendEventWithBoolValue(context: Context, eventName: String, value: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(FirebaseAnalytics.Param.VALUE, value)
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
