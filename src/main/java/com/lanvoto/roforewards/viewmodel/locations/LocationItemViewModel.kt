/*
 * Pairs one Location with the user's position for a list row or map marker, deriving name,
 * distance and address text on each read. tagForMarker reuses the location id, which
 * LocationsViewModel.getViewModelForTag matches to find this item again.
 */
package com.lanvoto.roforewards.viewmodel.locations

import com.google.android.gms.maps.model.LatLng
import com.lanvoto.roforewards.model.Location
import com.lanvoto.roforewards.util.LocationUtil

class LocationItemViewModel(val location: Location, val userLocation: LatLng) {
    var isLastItem: Boolean = false

    /**
     * Falls back to a fixed name when the location has none.
     */
    fun displayName(): String = location.name ?: "Quick Stop Market"

    fun hasGasStation(): Boolean = location.hasGas

    val distance: Float
        get() {
            return LocationUtil.getDistance(userLocation, location.latLng)
        }

    val distanceText: String
        get() {
            return String.format("%.1f miles", this.distance)
        }

    val addressLine1: String
        get() {
            return location.street
        }

    val addressLine2: String
        get() {
            return location.city + ", " + location.state + " " + location.zipcode
        }

    val tagForMarker: Int
        get() = location.id


}
