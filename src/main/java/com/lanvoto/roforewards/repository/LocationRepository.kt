/*
 * Serves store locations from LocationCache and refreshes them from the API, with network results
 * always read back through the cache after being saved.
 */
package com.lanvoto.roforewards.repository

import com.lanvoto.roforewards.model.Location
import com.lanvoto.roforewards.repository.cache.LocationCache
import com.lanvoto.roforewards.repository.network.RofoApiService

import io.reactivex.Observable
import io.reactivex.Single

class LocationRepository(val apiService: RofoApiService,
                         val cacheService: LocationCache
) {

    /**
     * concat emits the cached list first and only subscribes to the network fetch once that
     * completes; the second list comes from the cache after putLocations, and network errors are
     * not converted.
     */
    fun getLatestLocationsFromNetwork(): Observable<List<Location>> {
        val cachedResults = cacheService.getLocations()
        val networkResultsSingle = updateFromNetworkAndSaveToCacheObservable().toObservable()
                .flatMap { cacheService.getLocations() }

        return Observable.concat(cachedResults, networkResultsSingle)
    }

    fun getCachedLocations(): Observable<List<Location>> {
        return cacheService.getLocations()
    }

    /**
     * The Boolean from putLocations is only used to chain the re-read, not checked.
     */
    private fun updateFromNetworkAndSaveToCacheObservable(): Single<Boolean> {
        return apiService.getLocations().flatMap { cacheService.putLocations(it) }
    }

}
