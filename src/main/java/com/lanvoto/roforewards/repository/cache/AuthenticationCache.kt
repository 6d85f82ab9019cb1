/*
 * Keeps the login email, password and optional user id in PrefUtil under separate keys, all with
 * isSecure set to true. Each Rx method touches the prefs only once subscribed, while the
 * Synchronous variants do the same work at once on the calling thread. Callers check
 * CachedCredentials.isValid to see whether both parts were found.
 */
package com.lanvoto.roforewards.repository.cache

import android.content.Context

import com.lanvoto.roforewards.util.PrefUtil

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class AuthenticationCache(val context: Context) {

    // region Methods
    //===========================

    fun getCredentialsFromCache(): Observable<CachedCredentials> {
        return Observable.create {
            // Emits exactly one CachedCredentials even when nothing is stored, so missing values
            // show up as null fields rather than as an empty stream.
            it.onNext(getCredentialsFromCacheSynchronous())
            it.onComplete()
        }
    }

    fun getCredentialsFromCacheSynchronous(): CachedCredentials {
        val username = PrefUtil.getString(context, USERNAME_PREF, isSecure = true)
        val password = PrefUtil.getString(context, PASSWORD_PREF, isSecure = true)
        return CachedCredentials(username, password)
    }

    fun saveCredentialsToCache(email: String, password: String, userId: String?): Single<Boolean> {
        return Single.create {
            saveCredentialsToCacheSynchronous(email, password, userId)
            // Succeeds with true once the writes return, and carries no other result.
            it.onSuccess(true)
        }
    }

    fun saveCredentialsToCacheSynchronous(email: String, password: String, userId: String?) {
        PrefUtil.setString(context, USERNAME_PREF, email, isSecure = true)
        PrefUtil.setString(context, PASSWORD_PREF, password, isSecure = true)
        // A null userId leaves any previously stored id in place, so it may not match the new
        // credentials. clearCredentials is the only method here that removes it.
        userId?.let {
            PrefUtil.setString(context, USER_ID_PREF, it, true)
        }
    }

    fun clearCredentials(): Completable {
        return Completable.create {
            PrefUtil.clearPref(context, USERNAME_PREF, isSecure = true)
            PrefUtil.clearPref(context, PASSWORD_PREF, isSecure = true)
            PrefUtil.clearPref(context, USER_ID_PREF, isSecure = true)
            it.onComplete()
        }
    }

    fun getUserIdFromCacheSynchronous(): String? {
        return PrefUtil.getString(context, USER_ID_PREF, true)
    }

    //===========================
    // endregion



    // region Classes/Interfaces/Enum
    //===========================

    data class CachedCredentials(val username: String?, val password: String?) {
        /**
         * True only when both fields are non-null, and the values themselves are not checked.
         */
        fun isValid(): Boolean {
            return username != null && password != null
        }
    }

    //===========================
    // endregion



    // region Variables
    //===========================

    val USERNAME_PREF = "USERNAME_PREF"
    val PASSWORD_PREF = "PASSWORD_PREF"
    val USER_ID_PREF = "USERID_PREF"

    //===========================
    // endregion
}
