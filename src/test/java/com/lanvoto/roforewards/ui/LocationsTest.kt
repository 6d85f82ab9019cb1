// Locations (cache then server, pins, nearest 20, pin/map taps, search, locate-me), the filter
// and location detail (address, distance, tags, fuel prices, directions).
package com.lanvoto.roforewards.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brasalor.LanvoTo4.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.lanvoto.roforewards.AppTestSupport
import com.lanvoto.roforewards.AppTestSupport.follow
import com.lanvoto.roforewards.AppTestSupport.latestDialogTexts
import com.lanvoto.roforewards.AppTestSupport.nextStarted
import com.lanvoto.roforewards.AppTestSupport.shownTexts
import com.lanvoto.roforewards.AppTestSupport.waitUntil
import com.lanvoto.roforewards.repository.cache.LocationCache
import com.lanvoto.roforewards.ui.locations.LocationsFragment
import com.lanvoto.roforewards.ui.navigation.NavigationActivity
import com.lanvoto.roforewards.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the navigation screen's Locations tab against the test server, using Robolectric's
 * shadows for location, permissions, the package manager and the map.
 */
@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openLocations; tests use it to reach the toolbar, the locate button and activity
     * results.
     */
    private lateinit var nav: NavigationActivity

    @Before
    fun setUp() = AppTestSupport.reset()

    /** Opens the Locations tab of the navigation screen, as a tap on the tab does. */
    private fun openLocations(): LocationsFragment {
        // Each call launches a fresh navigation screen and replaces nav.
        nav = AppTestSupport.launch(NavigationActivity::class.java)
        nav.findViewById<View>(R.id.nav_locations).performClick()
        val fragment = nav.locationsFragment
        // The map is ready only after an asynchronous callback, and every map assertion needs it.
        waitUntil("the map") { fragment.initializedMap != null }
        return fragment
    }

    private fun map(fragment: LocationsFragment): GoogleMap = fragment.initializedMap!!

    /** Each row of the list as its shown texts, the first being the name. */
    private fun rows(list: RecyclerView): List<List<String>> {
        // Lets posted list updates run before the list is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A 20000px height lays out every row rather than only the ones a real screen would show,
        // so 20 rows can be read at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val children = (0 until list.childCount).map { list.getChildAt(it) }
        // Runs pending data bindings first, so the row texts are current when they are read.
        return children.map { (it.tag as? ViewDataBinding)?.executePendingBindings(); shownTexts(it) }
    }

    /** Per service word of a row (chicken, gas, 24 hours, car wash), whether the cover dimming it shows. */
    private fun covered(row: View) = serviceBoxes(row).map { it.getChildAt(1).visibility == View.VISIBLE }

    /** A row's service boxes, each holding its word and the cover over it. */
    private fun serviceBoxes(row: View): List<ViewGroup> {
        val services = row.findViewById<ViewGroup>(R.id.servicesLayout)
        return (0 until services.childCount).map { services.getChildAt(it) as ViewGroup }
    }

    /** Lays a row out at a phone's width (360dp) as the list does; each cover takes its word's size, and every word fits in the row. */
    private fun assertCoversFitTheirWords(row: View) {
        // Converts 360dp to pixels with the screen density, so the check holds on any density
        // Robolectric uses.
        val width = (360 * row.resources.displayMetrics.density).toInt()
        row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.layout(0, 0, width, row.measuredHeight)
        for (box in serviceBoxes(row)) {
            val (word, cover) = box.getChildAt(0) to box.getChildAt(1)
            // Same position and size means the cover dims exactly its word.
            assertEquals(listOf(word.left, word.top, word.width, word.height), listOf(cover.left, cover.top, cover.width, cover.height))
            // Moves the word's bounds into the row's coordinates, so its right edge can be
            // compared with the row's width.
            val edges = Rect(0, 0, word.width, word.height).also { (row as ViewGroup).offsetDescendantRectToMyCoords(word, it) }
            assertTrue("${(word as TextView).text} lies within the row", word.width > 0 && edges.right <= width)
        }
    }

    /**
     * Row names, read from the first shown text of each row.
     */
    private fun names(fragment: LocationsFragment) = rows(fragment.recyclerView()).map { it.first() }

    private fun LocationsFragment.recyclerView() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun locationsShowServerListNearestFirstWithPinsSearchAndLocateMe() {
        // Permission and a last known position are set before the screen opens, so distances and
        // order are measured from this point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.3275; longitude = -76.6095; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        // One stale store sits in the cache first; the server's five stores must replace it both
        // on screen and in the cache.
        PrefUtil.setString(app, "LOCATION_CACHE_PREF", """[{"id":9,"siteId":"9","name":"Old Store","street":"1 Old Rd","city":"Towson","state":"MD","zipcode":"21204","lat":39.4,"lon":-76.6}]""")

        val fragment = openLocations()
        waitUntil("the server's locations") { names(fragment).size == 5 }
        // Sorted by distance from the last known position, nearest first.
        assertEquals(listOf("Waverly", "Charles Village", "Hampden", "Druid Hill", "Roland Park"), names(fragment))
        // Row texts are name, street, city line and distance, in that order.
        assertEquals(listOf("Charles Village", "3201 N Charles St", "Baltimore, MD 21218", "0.4 miles"), rows(fragment.recyclerView())[1].take(4))
        val shown = fragment.recyclerView().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        assertEquals(listOf(false, true, false, true), covered(shown[0])) // Waverly: chicken, 24 hours
        assertEquals(listOf(true, false, true, true), covered(shown[4])) // Roland Park: gas only
        assertCoversFitTheirWords(shown[0])
        assertCoversFitTheirWords(shown[4])
        // Each pin's tag is its store id, and every server store gets a pin.
        assertEquals(listOf(101, 102, 103, 104, 105), map(fragment).markers.map { it.tag }.sortedBy { it as Int })
        // The cache now holds the server list, and the stale store with id 9 is gone.
        assertEquals(listOf(101, 102, 103, 104, 105), LocationCache(app).getLocations().blockingFirst().map { it.id })

        // A pin narrows the list to its location and turns active; a tap on the map clears it.
        val hampden = map(fragment).markers.first { it.tag == 102 }
        // A pin tap narrows the list to that store alone.
        map(fragment).performMarkerClick(hampden)
        assertEquals(listOf("Hampden"), names(fragment))
        // The tapped pin switches to the active icon.
        assertEquals(R.drawable.ic_pin_active, map(fragment).markers.first { it.tag == 102 }.icon.resourceId)
        // A tap anywhere else on the map clears the selection.
        map(fragment).performMapClick(LatLng(39.0, -76.0))
        waitUntil("the whole list again") { names(fragment).size == 5 }

        // Locate-me brings the camera back from the pin to the user.
        nav.findViewById<View>(R.id.locateFab).performClick()
        // The camera target is the last known position set at the start of this test.
        assertEquals(LatLng(39.3275, -76.6095), map(fragment).cameraPosition.target)

        // Search by street.
        val searchItem = nav.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        // Expanding the search item opens the search view so a query can be typed.
        searchItem.expandActionView()
        (searchItem.actionView as SearchView).setQuery("falls", false)
        // The typed street text matches only Hampden's address.
        waitUntil("the search result") { names(fragment) == listOf("Hampden") }

        // Closing the search brings back every store and pin.
        searchItem.collapseActionView()
        // Collapsing the search clears the query, so all five stores and pins come back.
        waitUntil("the whole list after the search") { names(fragment).size == 5 }
        assertEquals(5, map(fragment).markers.size)
    }

    @Test
    fun withoutServerOrPermissionTheCachedNearest20ShowAndLocateMeExplains() {
        // 25 cached stores, 0.7 miles apart going north, cached out of order.
        val stores = (0 until 25).map { (it * 7) % 25 }.joinToString(",") {
            """{"id":$it,"siteId":"$it","name":"S$it","street":"$it Main St","city":"Towson","state":"MD","zipcode":"21204","lat":${39.331298 + it * 0.01},"lon":-76.632488}"""
        }
        // Stored in the order 0, 7, 14, 21, 3, …; since 7 and 25 share no factor, each id appears
        // exactly once. Each store is 0.01° of latitude, about 0.69 miles, north of the one before
        // it.
        PrefUtil.setString(app, "LOCATION_CACHE_PREF", "[$stores]")
        // Points the API at a closed local port so the server request fails; finally restores the
        // old URL even if opening the screen throws.
        val url = System.getProperty("rofo.api.url")
        System.setProperty("rofo.api.url", "http://127.0.0.1:1/")
        val fragment = try { openLocations() } finally { System.setProperty("rofo.api.url", url) }

        // Only the nearest 20 stores are listed, though all 25 get pins.
        waitUntil("the cached locations") { names(fragment).size == 20 }
        // The list is sorted by distance, not by the order the stores were cached in.
        assertEquals((0 until 20).map { "S$it" }, names(fragment))
        // Row 1 is S1, 0.01° north of S0, so about 0.69 miles, shown rounded as 0.7 miles.
        assertEquals("0.7 miles", rows(fragment.recyclerView())[1][3])
        assertEquals(25, map(fragment).markers.size)

        // No location permission was granted in this test, so the locate button explains instead
        // of moving the camera.
        nav.findViewById<View>(R.id.locateFab).performClick()
        assertEquals(listOf("Location needed", "Allow location access in settings to find stores near you."), latestDialogTexts().take(2))
    }

    @Test
    fun filterSwitchesNarrowListAndPinsAndLightTheIcon() {
        val fragment = openLocations()
        waitUntil("the locations") { names(fragment).size == 5 }
        // The filter opens as its own activity, and its result comes back to the navigation
        // screen.
        nav.findViewById<View>(R.id.action_filter).performClick()
        val request = nextStarted()
        val filter = follow(request)
        for (text in listOf("Diesel", "Car wash")) {
            val found = ArrayList<View>().also { filter.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            // Each switch is found by its label; single() fails if the label is missing or
            // repeated.
            found.single().performClick()
        }
        // Back is what ends the filter screen and sets its result.
        filter.onBackPressed()
        // The result is handed to the navigation screen by hand, as Robolectric does not deliver
        // it on its own.
        shadowOf(nav).receiveResult(request, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)

        // Only Hampden and Druid Hill have both diesel and a car wash, and they stay in distance
        // order.
        waitUntil("the filtered list") { names(fragment) == listOf("Hampden", "Druid Hill") }
        assertEquals(setOf(102, 103), map(fragment).markers.map { it.tag }.toSet())
        val icon = nav.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_filter).icon!!
        // The chosen filters light the toolbar icon.
        assertEquals(R.drawable.ic_filter_active, shadowOf(icon).createdFromResId)
    }

    @Test
    fun detailShowsAddressTagsAndFuelPricesAndAddressStartsDirections() {
        val fragment = openLocations()
        waitUntil("the locations") { names(fragment).size == 5 }
        // Row 1 is Charles Village, the second nearest store from this screen's starting position.
        fragment.recyclerView().getChildAt(1).performClick()
        val detail = follow(nextStarted())
        val fuel = detail.findViewById<RecyclerView>(R.id.fuelRecyclerView)
        waitUntil("the fuel prices") { rows(fuel).size == 3 }

        // 0.9 miles here against 0.4 in the first test, because no last known position is set in
        // this test.
        assertEquals(listOf("3201 N Charles St", "Baltimore, MD 21218", "0.9 miles"), shownTexts(detail.findViewById(R.id.addressLayout)))
        assertEquals(listOf("Chicken", "Open 24 hours", "Gas", "Electric charging"), shownTexts(detail.findViewById(R.id.amenitiesTagGroup)))
        // Charles Village has no diesel entry, so three fuel rows show.
        assertEquals(listOf(listOf("Unleaded 87", "$3.09"), listOf("Unleaded 89", "$3.39"), listOf("Unleaded 93", "$3.79")), rows(fuel))

        val address = detail.findViewById<View>(R.id.addressLayout)
        // With no app able to open https links, the tap shows an explanation instead of starting
        // anything.
        address.performClick()
        assertEquals("No app on this device can open web pages.", latestDialogTexts()[1])

        // Registers a maps activity that takes https VIEW intents, so the second tap has somewhere
        // to go.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") })
        address.performClick()
        val directions = nextStarted()
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The directions link carries the store's full address at the end of its destination
        // parameter.
        assertTrue(directions.data!!.getQueryParameter("destination")!!.endsWith(" 3201 N Charles St, Baltimore, MD 21218"))
    }
}
