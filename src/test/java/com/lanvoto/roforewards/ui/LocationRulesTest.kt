// Rules of the location screens: search matching, filter combination and the filter icon, fuel code
// mapping (the screens themselves are in LocationsTest).
package com.lanvoto.roforewards.ui

import android.widget.TextView
import com.lanvoto.roforewards.AppTestSupport
import com.lanvoto.roforewards.model.LocationFilter
import com.lanvoto.roforewards.repository.LocationRepository
import com.lanvoto.roforewards.repository.cache.LocationCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.locations.detail.LocationDetailFragment
import com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel.FuelType
import com.lanvoto.roforewards.viewmodel.locations.LocationDetailViewModel
import com.lanvoto.roforewards.viewmodel.locations.LocationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Tests the rules of the location screens on the view model directly, without any screen;
 * LocationsTest covers the screens themselves.
 */
@RunWith(RobolectricTestRunner::class)
class LocationRulesTest {
    /**
     * The same service object the app uses, so the locations and fuel prices come from the same
     * test server.
     */
    private val api = RofoRetrofitService.getRestService()
    /**
     * Created again before every test, so search and filter settings never carry over between
     * tests.
     */
    private lateinit var model: LocationsViewModel

    /** The server's five stores, as the locations screen loads them, from the default user position. */
    @Before
    fun setUp() {
        AppTestSupport.reset()
        // The view model is built directly from the repository and its cache, with no fragment
        // involved.
        model = LocationsViewModel(LocationRepository(api, LocationCache(RuntimeEnvironment.getApplication())))
        // blockingLast waits for the locations stream to finish and keeps its final list, the one
        // the filtering rules work on.
        model.viewModels = model.locations.blockingLast()
    }

    /**
     * Sets all three inputs on every call, because the model keeps them between calls; the search
     * counts as open whenever text is typed unless the caller says otherwise.
     */
    private fun shown(search: String = "", open: Boolean = search.isNotEmpty(), filter: LocationFilter = LocationFilter()): List<String?> {
        model.searchString = search
        model.searchExpanded = open
        model.filter = filter
        return model.getFilteredViewModels().map { it.location.name }
    }

    @Test
    fun searchMatchesAddressIgnoringCaseAndSiteIdOrNameExactly() {
        val all = listOf("Hampden", "Charles Village", "Druid Hill", "Waverly", "Roland Park")
        // Nothing typed and search closed shows every store.
        assertEquals(all, shown())
        // An open search with no text shows nothing at all, not everything.
        assertEquals(emptyList<String>(), shown(open = true))
        // City and state match whatever the case of the letters, so every Baltimore, MD store
        // matches.
        assertEquals(all, shown("bALTIMORE"))
        assertEquals(all, shown("md"))
        // Street and zip code match part of the address too: "21218" is the zip of two of the
        // stores.
        assertEquals(listOf("Waverly"), shown("GREENMOUNT"))
        assertEquals(listOf("Charles Village", "Waverly"), shown("21218"))
        // "1048" is matched against site IDs and picks a single store.
        assertEquals(listOf("Roland Park"), shown("1048"))
        // Names must match exactly, case included, so lowercase "hampden" finds nothing.
        assertEquals(listOf("Hampden"), shown("Hampden"))
        assertEquals(emptyList<String>(), shown("hampden"))
    }

    @Test
    fun filterKeepsOnlyStoresWithEveryChosenAmenity() {
        // The default filter chooses nothing, so the icon stays inactive.
        assertEquals(false, model.filterShouldShowActiveIcon())
        // Every chosen amenity must be present: only one store has both gas and electric charging.
        assertEquals(listOf("Charles Village"), shown(filter = LocationFilter(hasGas = true, hasElectric = true)))
        assertEquals(listOf("Charles Village", "Druid Hill", "Waverly"), shown(filter = LocationFilter(hasChicken = true, isOpen24Hours = true)))
        assertEquals(listOf("Druid Hill"), shown(filter = LocationFilter(hasChicken = true, hasDiesel = true, hasCarWash = true)))
        // Search and filter combine: the zip code narrows the list first, then the car wash filter
        // applies.
        assertEquals(listOf("Hampden"), shown("21211", filter = LocationFilter(hasCarWash = true)))
        // Any single choice, one at a time, is enough to light the filter icon.
        for (one in listOf(LocationFilter(hasChicken = true), LocationFilter(isOpen24Hours = true), LocationFilter(hasCarWash = true))) {
            model.filter = one
            assertEquals(true, model.filterShouldShowActiveIcon())
        }
    }

    @Test
    fun fuelKeepsOnly87_89_93AndDiesel() {
        // Store id 102 is Hampden, as the pin tags in LocationsTest also show.
        val hampden = model.viewModels!!.first { it.location.id == 102 }.location
        val fuel = LocationDetailViewModel(hampden, api).fuelData.blockingGet()
        // Hampden's list has no 89 entry, so only 87, 93 and diesel remain, in that order.
        assertEquals(listOf(FuelType.REGULAR_87, FuelType.REGULAR_93, FuelType.DIESEL), fuel.map { it.fuelType })
        // The prices follow the same order as the fuel types.
        assertEquals(listOf(3.05, 3.75, 3.89), fuel.map { it.fuel.price })
        // The binding adapter turns the DIESEL type into the label "Diesel" shown on screen.
        val name = TextView(RuntimeEnvironment.getApplication()).also { LocationDetailFragment.CustomBindingUtil.setFuelTypeText(it, FuelType.DIESEL) }
        assertEquals("Diesel", name.text.toString())
    }
}
