/*
 * Reads and writes key-value settings in a named preference store, either as plain
 * SharedPreferences or through the SecurePreferences library with a fixed password. Each getter
 * and setter opens the store anew from the given context, and each write is committed
 * synchronously before the method returns.
 */
package com.lanvoto.roforewards.util

import android.content.Context
import android.content.SharedPreferences
import com.securepreferences.SecurePreferences

object PrefUtil {

    private var PREF_NAME = "Royal_Farms_Prefs"
    private var PREF_PASSWORD = "PREF_PASSWORD_PLACEHOLDER"

    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Builds a new SecurePreferences instance on every call, under the same PREF_NAME as the plain
     * store.
     */
    fun getSecureSharedPreferences(context: Context): SharedPreferences {
        return SecurePreferences(context, PREF_PASSWORD, PREF_NAME)
    }

    fun getBool(context: Context, key: String): Boolean {
        val pref = getSharedPreferences(context)
        return pref.getBoolean(key, false) // The default value.
    }

    fun setBool(context: Context, key: String, value: Boolean) {
        val editor = getSharedPreferences(context).edit()
        editor.putBoolean(key, value)
        // commit() blocks until the value is written; its success flag is ignored.
        editor.commit()
    }

    fun getString(context: Context, key: String, isSecure: Boolean = false): String? {
        return if (isSecure) {
            getSecureSharedPreferences(context).getString(key, null) // The default value.
        } else {
            getSharedPreferences(context).getString(key, null) // The default value.
        }
    }

    /**
     * Passing a null value to putString removes the key, as clearPref does.
     */
    fun setString(context: Context, key: String, value: String?, isSecure: Boolean = false) {
        val editor: SharedPreferences.Editor = if (isSecure) {
            getSecureSharedPreferences(context).edit()
        } else {
            getSharedPreferences(context).edit()
        }
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * isSecure must match the flag used when the key was written, or the other store is edited.
     */
    fun clearPref(context: Context, key: String, isSecure: Boolean = false) {
        val editor: SharedPreferences.Editor = if (isSecure) {
            getSecureSharedPreferences(context).edit()
        } else {
            getSharedPreferences(context).edit()
        }
        editor.remove(key)
        editor.commit()
    }

}
