/*
 * Caches the whole list of Location objects as one Gson JSON string under a single PrefUtil key.
 * putLocations replaces that string wholesale, and getLocations parses it back when subscribed.
 */
package com.lanvoto.roforewards.repository.cache

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvoto.roforewards.model.Location
import com.lanvoto.roforewards.util.PrefUtil

import io.reactivex.Observable
import io.reactivex.Single

class LocationCache(val context: Context) {

    // region Methods
    //===========================

    fun getLocations(): Observable<List<Location>> {
        return Observable.create {
            val json = PrefUtil.getString(context, LOCATION_CACHE_PREF)
            // The stream emits zero or one list. With no stored string, or a result that is not a
            // List, it just completes, so subscribers must handle an empty stream.
            json?.let { jsonString ->
                val listType = object : TypeToken<List<Location>>() {}.type
                (Gson().fromJson(jsonString, listType) as? List<Location>)?.let { list ->
                    it.onNext(list)
                }
            }
            it.onComplete()
        }
    }

    fun putLocations(locations: List<Location>): Single<Boolean> {
        return Single.create {
            val json = Gson().toJson(locations)
            PrefUtil.setString(context, LOCATION_CACHE_PREF, json)
            it.onSuccess(true)
        }
    }

    //===========================
    // endregion



    // region Variables
    //===========================

    val LOCATION_CACHE_PREF = "LOCATION_CACHE_PREF"

    //===========================
    // endregion
}
