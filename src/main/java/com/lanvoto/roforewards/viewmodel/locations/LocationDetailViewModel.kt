/*
 * Supplies the text and data shown on one location's detail screen: address lines, distance from
 * the user, facility tags and fuel prices. Every value is recomputed on each read from the current
 * location and userLocation, so reassigning either changes what later reads return. A null
 * location yields empty strings, no tags and an empty fuel list instead of failing.
 */
package com.lanvoto.roforewards.viewmodel.locations

import com.google.android.gms.maps.model.LatLng
import com.lanvoto.roforewards.model.Location
import com.lanvoto.roforewards.repository.network.RofoApiService
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.lanvoto.roforewards.util.LocationUtil
import io.reactivex.Single

class LocationDetailViewModel(var location: Location? = null, val apiService: RofoApiService): ViewModel() {

    enum class TagType {
        CHICKEN,
        OPEN_24_HOURS,
        GAS,
        DIESEL,
        CAR_WASH,
        ELECTRIC_CHARGING
    }

    var userLocation: LatLng? = null

    val addressLine1: String
        get() {
            return location?.street ?: ""
        }

    val addressLine2: String
        get() {
            // Without a location the whole line is empty rather than a partial ", " fragment.
            return if (location != null) {
                location!!.city + ", " + location!!.state + " " + location!!.zipcode
            } else {
                ""
            }
        }

    val fullAddressString: String
        get() {
            // Joins the two lines with a comma, e.g. "1 Main St" and "Town, MD 21000" give "1
            // Main St, Town, MD 21000".
            return "$addressLine1, $addressLine2"
        }


    val distance: String
        get() {
            // Falls back to 0.0 when either position is missing, so the text reads "0.0 miles"
            // instead of failing.
            var distance = 0.0f
            val locationLatLng = location?.latLng
            val userLatLng = userLocation
            if (locationLatLng != null && userLatLng != null) {
                distance = LocationUtil.getDistance(userLatLng, locationLatLng)
            }

            // Rounds to one decimal, e.g. 3.46 becomes "3.5 miles"; String.format uses the default
            // locale for the decimal separator.
            return String.format("%.1f miles", distance)
        }

    val tags: List<TagType>
        get() {
            // Tags are added in a fixed order (chicken, car wash, 24 hours, gas, diesel,
            // charging), not in the enum's order.
            val tags = ArrayList<TagType>()

            if (location != null) {
                if (location!!.hasChicken) {
                    tags.add(TagType.CHICKEN)
                }
                if (location!!.hasCarWash) {
                    tags.add(TagType.CAR_WASH)
                }
                if (location!!.is24Hours) {
                    tags.add(TagType.OPEN_24_HOURS)
                }
                if (location!!.hasGas) {
                    tags.add(TagType.GAS)
                }
                if (location!!.hasDiesel) {
                    tags.add(TagType.DIESEL)
                }
                if (location!!.hasElectricCharging) {
                    tags.add(TagType.ELECTRIC_CHARGING)
                }
            }

            return tags
        }

    val fuelData: Single<List<FuelItemViewModel>>
        get() {
            // A local copy keeps the null check valid inside the branch even if the var is
            // reassigned.
            val loc = location
            return if (loc != null) {
                // Each read makes a new API request; fuels whose code has no FuelType are dropped,
                // and the rest keep the API's order.
                apiService.getFuelPrices(loc.id).map {fuelArray ->
                    val items = ArrayList<FuelItemViewModel>()

                    for (fuel in fuelArray) {
                        val itemViewModel = FuelItemViewModel(fuel)
                        if (itemViewModel.fuelType != null) {
                            items.add(itemViewModel)
                        }
                    }
                    items
                }
            }
            else {
                // Emits an empty list without touching the API.
                Single.just(ArrayList<FuelItemViewModel>())
            }
        }

}
