/*
 * Holds the station list for the locations screen and narrows it by facility options and search
 * text. locations and cachedLocations turn repository results into item view models but never
 * store them. A caller must assign viewModels before getViewModelForTag or getFilteredViewModels
 * return anything. Filtering reads filter, searchString and searchExpanded at call time, so
 * changes to them take effect on the next call.
 */
package com.lanvoto.roforewards.viewmodel.locations

import com.lanvoto.roforewards.model.LocationFilter
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.LocationRepository
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import io.reactivex.Observable

class LocationsViewModel(val locationRepository: LocationRepository): ViewModel() {

    /**
     * Stays null until assigned, and until then lookups return null and filtering returns an empty
     * list.
     */
    var viewModels: List<LocationItemViewModel>? = null

    var filter: LocationFilter = LocationFilter()
    var searchString = ""
    var searchExpanded = false

    val locations: Observable<List<LocationItemViewModel>>
        get() {
           return locationRepository.getLatestLocationsFromNetwork().map {
                val locationViewModels = ArrayList<LocationItemViewModel>()

                for (location in it) {
                    // UserSingleton.userLocation is captured as each item is built, so distances
                    // use the position at mapping time.
                    locationViewModels.add(LocationItemViewModel(location, UserSingleton.userLocation))
                }

                locationViewModels
            }
        }

    val cachedLocations: Observable<List<LocationItemViewModel>>
        get() {
            return locationRepository.getCachedLocations().map {
                val models = ArrayList<LocationItemViewModel>()

                for (location in it) {
                    models.add(LocationItemViewModel(location, UserSingleton.userLocation))
                }

                models
            }
    }

    fun getViewModelForTag(tag: Int): LocationItemViewModel? {
        var foundViewModel: LocationItemViewModel? = null

        if (viewModels != null) {
            for (viewModel in viewModels!!) {
                if (viewModel.location.id == tag) {
                    foundViewModel = viewModel
                    break
                }
            }
        }

        return foundViewModel
    }

    fun getFilteredViewModels(maxItems: Int? = null): List<LocationItemViewModel> {
        var filtered: List<LocationItemViewModel> = ArrayList()
        // An open search box with no text shows no results, not the whole list.
        if (searchString.isEmpty() && searchExpanded) { return filtered }

        viewModels?.let {
            filtered = it.filter {
                // Each step keeps an item when its option is off or the location has that
                // facility, so options combine with AND: gas and diesel both on keeps only
                // stations offering both.
                if(!this.filter.hasDiesel || it.location.hasDiesel) return@filter true
                else return@filter false
            }.filter {
                if(!this.filter.hasChicken || it.location.hasChicken) return@filter true
                else return@filter false
            }.filter {
                if(!this.filter.hasGas || it.location.hasGas) return@filter true
                else return@filter false
            }.filter {
                if(!this.filter.hasElectric || it.location.hasElectricCharging) return@filter true
                else return@filter false
            }.filter {
                if(!this.filter.isOpen24Hours || it.location.is24Hours) return@filter true
                else return@filter false
            }.filter {
                if(!this.filter.hasCarWash || it.location.hasCarWash) return@filter true
                else return@filter false
            }.filter {
                if(this.itemHasSearchString(it)) return@filter true
                else return@filter false
            }.sortedBy {
                it.distance
            }

            // The limit is applied after sorting, so maxItems = 3 keeps the three nearest matches;
            // a null limit keeps all.
            maxItems?.let {
                filtered = filtered.take(it)
            }
        }

        return filtered
    }

    fun itemHasSearchString(viewModel: LocationItemViewModel): Boolean {
        val location = viewModel.location
        val locationName = viewModel.location.name ?: ""

        // City, state, street and zip match ignoring case, while site id and name match
        // case-sensitively. An empty searchString matches every item, since contains("") is true.
        return (location.city.contains(searchString,true) ||
                location.state.contains(searchString, true) ||
                location.street.contains(searchString, true) ||
                location.zipcode.contains(searchString, true) ||
                location.siteId.toString().contains(searchString) ||
                locationName.contains(searchString))
    }

    fun filterShouldShowActiveIcon(): Boolean {
        // True when at least one option is on; false when all are off.
        return filter.hasChicken || filter.hasGas || filter.hasDiesel || filter.hasElectric || filter.isOpen24Hours || filter.hasCarWash
    }
}
