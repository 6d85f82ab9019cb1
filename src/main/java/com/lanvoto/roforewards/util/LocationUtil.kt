/*
 * Provides location helpers: a fixed fallback coordinate, a provider lookup, a one-shot read of
 * the device's last known location, and a straight-line distance in miles. The location read first
 * passes through PermissionsUtil and then runs asynchronously, reporting only through
 * LocationCallback, so callers must show the fallback until gotLocation fires.
 */
package com.lanvoto.roforewards.util

import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

object LocationUtil {

    val defaultLat = 39.331298
    val defaultLon = -76.632488

    /**
     * Receives coordinates only when a non-null last location arrives; it is never called for a
     * detached fragment, a missing permission or a null result.
     */
    interface LocationCallback {
        fun gotLocation(latLng: LatLng)
    }

    fun getDefaultLocation(): LatLng {
        return LatLng(defaultLat, defaultLon)
    }

    /**
     * Criteria() sets no requirements, and false lets disabled providers be chosen too.
     */
    fun getLocationProvider(locationManager: LocationManager): String {
        return locationManager.getBestProvider(Criteria(), false)
    }

    /**
     * If permission is missing and shouldRequestPermission is true, the system dialog opens and
     * its answer arrives later in the fragment's permission result under permissionCheckCode, so
     * the caller must call this again after a grant.
     */
    fun getUserLocation(fragment: Fragment, permissionCheckCode: Int, shouldRequestPermission: Boolean, callback: LocationCallback) {

        // Check if location permission has been granted
        val context = fragment.context
        if (context != null
                && PermissionsUtil.checkLocationPermission(fragment, permissionCheckCode, shouldRequestPermission)) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    Timber.d("Found user location!")
                    val latlng = LatLng(location.latitude, location.longitude)
                    callback.gotLocation(latlng)
                }
                else {
                    Timber.d("Found location was null!")
                }
            }
        }
    }

    // Distance in miles
    fun getDistance(point1: LatLng, point2: LatLng) : Float {
        val tempArray = FloatArray(1)
        // distanceBetween writes metres into tempArray[0]; the factor turns metres into miles, so
        // 1609.34 m gives about 1.0.
        Location.distanceBetween(
                point1.latitude,
                point1.longitude,
                point2.latitude,
                point2.longitude,
                tempArray
        )
        return if (tempArray.isNotEmpty()) {
            return tempArray[0] * .000621371f
        } else {
            0f
        }
    }



}
