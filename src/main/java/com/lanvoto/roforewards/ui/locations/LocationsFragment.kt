/*
 * Shows reward locations as map markers and as a list in a bottom sheet, driven by a
 * LocationsViewModel built over a network service and a local cache. When the map is ready,
 * locations load and every emission goes through one observer that stores the items in the view
 * model, redraws the markers and refills the list. Expanding search grows the sheet and feeds
 * debounced query text into the view model's cached stream. Tapping a marker narrows the list to
 * that one item, and tapping the map restores it. A filter chosen in LocationFilterActivity comes
 * back through onActivityResult and redraws both views.
 */
package com.lanvoto.roforewards.ui.locations

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.LocationFilter
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.LocationRepository
import com.lanvoto.roforewards.repository.cache.LocationCache
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.BottomNavigationImplementer
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelFragment
import com.lanvoto.roforewards.ui.locations.detail.LocationDetailActivity
import com.lanvoto.roforewards.ui.locations.filter.LocationFilterActivity
import com.lanvoto.roforewards.util.DialogUtil
import com.lanvoto.roforewards.util.LocationUtil
import com.lanvoto.roforewards.util.PermissionsUtil
import com.lanvoto.roforewards.util.SystemUtil
import com.lanvoto.roforewards.viewmodel.locations.LocationItemViewModel
import com.lanvoto.roforewards.viewmodel.locations.LocationsViewModel
import com.brasalor.LanvoTo4.BuildConfig
import com.brasalor.LanvoTo4.R

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.locations_layout.*

import timber.log.Timber

/**
 * The layout views are read through synthetic properties, so any method that touches bottom_sheet,
 * recyclerView or locateFab needs the view to exist.
 */
class LocationsFragment : ViewModelFragment<LocationsViewModel>(), BottomNavigationImplementer {

    /**
     * In dp, not pixels; every use converts it with SystemUtil.convertDpToPixels before it goes
     * into peekHeight.
     */
    val NORMAL_PEEK_HEIGHT = 75f
    val DEFAULT_MAP_ZOOM_LEVEL = 13f
    /**
     * Passed to setMinZoomPreference once the map is ready, so the camera can't zoom out past this
     * level.
     */
    val BROADEST_ZOOM_LEVEL = 10f
    /**
     * Request code passed to both PermissionsUtil and LocationUtil whenever they check for or ask
     * about location permission.
     */
    val LOCATION_PERMISSION_REQUEST = 101

    /**
     * Caps only the list; setMarkers asks for the filtered items without a limit, so the map can
     * hold more pins than the list shows.
     */
    val MAX_ITEMS_IN_LIST = 20

    var recyclerAdapter: LocationRecyclerAdapter? = null
    var mapFragment: SupportMapFragment? = null
    var searchView: SearchView? = null
    var initializedMap: GoogleMap? = null
    /**
     * Set to true by the first list touch or by a search expansion. Once true, the recycler's
     * touch listener stops resetting the peek height and no longer recenters the camera.
     */
    var didChangeBottomSheetPeekHeight = false
    /**
     * Holds only the search subscription, so handleSearchCollapsed and onDestroy can stop it.
     */
    private var searchDisposable: Disposable? = null

    companion object {
        fun newInstance(): LocationsFragment {
            return LocationsFragment()
        }
    }

    override fun createViewModel(): LocationsViewModel {
        // The build flag picks the mock or the REST service. activity!! throws if the fragment is
        // not attached.
        val apiService = if (BuildConfig.usesMockServices) RofoRetrofitService.getMockService(activity!!) else RofoRetrofitService.getRestService()
        val cache = LocationCache(activity!!)
        val repository = LocationRepository(apiService, cache)
        return LocationsViewModel(repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.locations_layout, container, false)

        // On a fresh start the map fragment is added under the tag "map". After a restore the
        // child fragment manager has already brought it back, so it is looked up by that tag
        // instead of being added a second time. The cast throws if no fragment has that tag.
        if (savedInstanceState == null) {
            val mapFrag = SupportMapFragment.newInstance()
            mapFragment = mapFrag
            val mapTag = "map"
            childFragmentManager.beginTransaction().apply {
                add(R.id.mapContainerLayout, mapFrag, mapTag)
                commit()
            }
        } else {
            mapFragment = childFragmentManager.findFragmentByTag("map") as SupportMapFragment
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMapWithUserLocation()
        setupUI()
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Also runs after invalidateOptionsMenu in gotNewFilter, which is how the filter icon picks up
     * a new filter.
     */
    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        menu?.let {
            setFilterIconInMenu(it)
            setSearchIconInMenu(it)
        }
    }

    private fun setFilterIconInMenu(menu: Menu) {
        val iconItem = menu.findItem(R.id.action_filter)
        iconItem?.apply {
            // The view model decides whether the current filter counts as active; a missing menu
            // item is skipped.
            if (viewModel.filterShouldShowActiveIcon()) {
                setIcon(R.drawable.ic_filter_active)
            } else {
                setIcon(R.drawable.ic_filter_inactive)
            }
        }
    }

    private fun setSearchIconInMenu(menu: Menu) {
        // replace the searchview magnifying glass icon
        val searchIconItem = menu.findItem(R.id.action_search)
        // The cast throws if the search item's action view is not an appcompat SearchView.
        val searchView = MenuItemCompat.getActionView(searchIconItem) as SearchView
        searchView.findViewById<ImageView>(R.id.search_button).setImageResource(R.drawable.ic_search)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.location_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // Set up Search
        val searchItem = menu.findItem(R.id.action_search)

        setupSearchMenu(searchItem)
    }

    private fun setupSearchMenu(searchItem: MenuItem) {
        // Kept in a field so dismissKeyboard can take its window token later.
        searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        val currentSearchView = searchView

        currentSearchView?.let {
            searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Returning true from either callback lets the expand or collapse go ahead.
                override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                    Timber.d("menu exapnded!")
                    handleSearchExpanded(it)
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                    Timber.d("menu collapsed!")
                    handleSearchCollapsed()
                    return true
                }

            })
        }
    }

    private fun handleSearchExpanded(searchView: SearchView) {
        // This is null when the map fragment has no view yet, and then the sheet resizing and the
        // keyboard listener below are skipped.
        val mapHeight = mapFragment?.view?.height
        // set expanding views to full screen
        viewModel.searchExpanded = true
        refreshLocationList()
        mapHeight?.let { height ->
            val behavior = BottomSheetBehavior.from<View>(bottom_sheet)
            // A peek height equal to the map height, together with STATE_EXPANDED and
            // MATCH_PARENT, lets the list cover the whole screen while searching.
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottom_sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            didChangeBottomSheetPeekHeight = true

            // Dismiss keyboard when done
            searchView.findViewById<EditText>(R.id.search_src_text).setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dismissKeyboard()
                }
                // Returning false lets the default editor action handling run after the keyboard
                // is hidden.
                false
            }
        }

        // Each expansion starts a new subscription, disposed when the search collapses or the
        // fragment goes. The 400 ms debounce means a filter runs only once typing pauses.
        searchView
                .let {
                    // For each settled query the view model's searchString is set before its
                    // cachedLocations stream is read. Results go to the same observer the map
                    // uses, so the list and the markers both follow the search.
                    RxSearchView.queryTextChanges(it)
                            .debounce(400, TimeUnit.MILLISECONDS)
                            .map { text -> text.toString() }
                            .flatMap { viewModel.searchString = it; viewModel.cachedLocations }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { searchDisposable = it }
                            .subscribe(getLocationDataObserver())
                }
    }

    private fun handleSearchCollapsed() {
        // Cleared before the list is refreshed at the end, so the list goes back to the unsearched
        // items.
        viewModel.searchExpanded = false
        // The collapse clears the query only after this, when the search is no longer listened to.
        viewModel.searchString = ""
        searchDisposable?.dispose()

        // Go back to normal sizes
        val behavior = BottomSheetBehavior.from<View>(bottom_sheet)
        // The peek height goes back to 75 dp in pixels, the same value the list touch listener
        // uses.
        behavior.peekHeight = SystemUtil.convertDpToPixels(resources, NORMAL_PEEK_HEIGHT).toInt()
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottom_sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        refreshLocationList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_filter -> {
                Timber.d("Clicked filter!")
                filterItemClicked()
            }
            R.id.action_search -> {
                Timber.d("Clicked search!")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // FILTER_REQUEST is the request code used by filterItemClicked. The result is applied
        // whatever the resultCode is, as long as it carries a filter parcel.
        if (requestCode == AppConstants.FILTER_REQUEST) {
            // got a result from filter view
            data?.extras?.getParcelable<LocationFilter>(AppConstants.PARCEL_LOCATION_FILTER)?.let {
                // Any resultCode is accepted, but nothing changes when the returned data holds no
                // filter parcel.
                gotNewFilter(it)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupUI() {
        setupRecyclerView()
        // The FAB recenters the map on the stored user location, or shows an error dialog if
        // location permission is missing.
        locateFab.setOnClickListener {
            moveCameraToUserLocation()
        }
    }

    private fun setupRecyclerView() {
        recyclerAdapter = LocationRecyclerAdapter(object : LocationRecyclerAdapter.LocationItemClickListener {
            override fun onClick(viewModel: LocationItemViewModel) {
                listItemClicked(viewModel)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = recyclerAdapter

        // listen to the recycler scrolling
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, including the start of a drag, hides the keyboard.
                dismissKeyboard()
            }
        })
    }

    private fun listItemClicked(viewModel: LocationItemViewModel) {
        val intent = Intent(activity, LocationDetailActivity::class.java)
        // The detail screen gets the item's location and the user's location as it was stored in
        // the item view model.
        intent.putExtra(AppConstants.PARCEL_LOCATION, viewModel.location)
        intent.putExtra(AppConstants.SERIALIZED_USER_LOCATION, viewModel.userLocation)
        startActivity(intent)
    }

    private fun filterItemClicked() {
        val intent = Intent(activity, LocationFilterActivity::class.java)
        intent.putExtra(AppConstants.PARCEL_LOCATION_FILTER, viewModel.filter)
        // The current filter goes along so the filter screen can start from it. The result comes
        // back in onActivityResult under FILTER_REQUEST.
        startActivityForResult(intent, AppConstants.FILTER_REQUEST)
    }

    private fun gotNewFilter(newFilter: LocationFilter) {
        viewModel.filter = newFilter
        // unselectMarkers redraws the pins with the new filter, collapses the sheet and reloads
        // items from the cache.
        unselectMarkers()
        // redraw the options menu so the filter icon updates
        activity!!.invalidateOptionsMenu()
    }

    private fun dismissKeyboard() {
        val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When searchView is still null, the token passed here is null too.
        inputManager.hideSoftInputFromWindow(searchView?.windowToken, 0)
    }

    private fun moveCameraToUserLocation() {
        // initializedMap stays null until onMapReady, so a tap before then does nothing even when
        // permission is granted.
        if (PermissionsUtil.checkLocationPermission(this, LOCATION_PERMISSION_REQUEST, false)) {
            initializedMap?.animateCamera(CameraUpdateFactory.newLatLng(UserSingleton.userLocation))
        } else {
            DialogUtil.showDialog(context!!, R.string.locations_no_permissions_error_title, R.string.locations_no_permissions_error_body)
        }
    }

    private fun setMapWithUserLocation() {
        // The callback can fire later with a fresh fix. In that case getMapAsync runs a second
        // time, so listeners are registered again, data reloads and the sheet and camera reset
        // around the new point.
        LocationUtil.getUserLocation(this, LOCATION_PERMISSION_REQUEST, false, object : LocationUtil.LocationCallback {
            override fun gotLocation(latLng: LatLng) {
                Timber.d("got location lat: ${latLng.latitude} lon: ${latLng.longitude}")
                UserSingleton.userLocation = latLng
                // recall because setting the user's current LatLng is not synchronous with code below
                doSetMapWithUserLocation(latLng)
            }
        })

        // Runs at once with whatever location UserSingleton already holds, so the map shows
        // without waiting for a fix.
        doSetMapWithUserLocation(UserSingleton.userLocation)
    }

    private fun doSetMapWithUserLocation(userLatLng: LatLng) {
        mapFragment?.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                initializedMap = map
                showUserLocationOnMap()
                // Cleared and filled again by setMarkers, so these listeners stay in force across
                // redraws.
                initializedMap?.setMinZoomPreference(BROADEST_ZOOM_LEVEL)
                initializedMap?.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker?): Boolean {
                        markerClicked(marker)
                        // Returning false keeps the map's default marker handling as well, so the
                        // camera moves to the marker and its info window can show.
                        return false
                    }
                })
                initializedMap?.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                    override fun onMapClick(latLng: LatLng) {
                        unselectMarkers()
                    }
                })
                map.uiSettings.isMapToolbarEnabled = false

                // override the 'recenter' button
                map.uiSettings.isMyLocationButtonEnabled = false

                // Locations are loaded only after the map exists, because the observer draws
                // markers on initializedMap.
                updateLocationData()

                setCustomBottomSheetBehavior(userLatLng)
            }
        })
    }

    fun showUserLocationOnMap() {
        if (PermissionsUtil.checkLocationPermission(this, LOCATION_PERMISSION_REQUEST, false)) {
            initializedMap?.isMyLocationEnabled = true
        }
    }

    fun setCustomBottomSheetBehavior(userLatLng: LatLng) {
        // set the bottom sheet size
        val mapHeight = mapFragment?.view?.height
        mapHeight?.let { height ->
            val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottom_sheet)
            // Integer half of the map height in pixels, for example 1600 gives a peek of 800, so
            // the sheet starts covering the lower half of the map.
            var peekHeight = height / 2 // half of the map height
            bottomSheetBehavior.peekHeight = peekHeight

            // The first touch on the list drops the sheet to the normal peek and flies back to the
            // user at zoom 13. Returning false still lets the list handle the touch.
            recyclerView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    if (!didChangeBottomSheetPeekHeight) {
                        bottomSheetBehavior.peekHeight = SystemUtil.convertDpToPixels(resources, NORMAL_PEEK_HEIGHT).toInt()
                        didChangeBottomSheetPeekHeight = true
                        // move back to a good user place
                        initializedMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, DEFAULT_MAP_ZOOM_LEVEL))
                    }
                    return false
                }
            })
        }
        // move to a good position and zoom to user
        panAndZoomMapForPointInUpperQuarterOfMap(userLatLng)
    }

    private fun panAndZoomMapForPointInUpperQuarterOfMap(userLatLng: LatLng) {
        // The camera first centers on the user so the projection below reads the user's screen
        // point at the map's center.
        initializedMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, DEFAULT_MAP_ZOOM_LEVEL))

        // adjust the user's location up so it is centered
        // between the top of the half screen map and the top of the screen
        initializedMap?.projection?.toScreenLocation(userLatLng)?.let {
            // The point is moved down by half its y, for example y 800 on a 1600 px map becomes
            // 1200. Recentering there moves the user up 400 px to y 400, the upper quarter, above
            // the half-height sheet.
            val adjustedPoint = Point(it.x, it.y + (it.y / 2))
            val newLatLng = initializedMap?.projection?.fromScreenLocation(adjustedPoint)
            newLatLng?.let { latLng ->
                initializedMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_MAP_ZOOM_LEVEL))
            }
        }
    }

    /**
     * Every marker is cleared and drawn again. With no selectedTag every pin is normal, and if the
     * view model returns null the existing markers stay as they are.
     */
    private fun setMarkers(selectedTag: Int? = null) {
        viewModel.getFilteredViewModels()?.let { newViewModels ->
            initializedMap?.clear()

            for (viewModel in newViewModels) {
                // The null-safe equals is needed because selectedTag may be null; only the marker
                // whose tag matches gets the active pin.
                val imageResId = if (selectedTag?.equals(viewModel.tagForMarker) == true) R.drawable.ic_pin_active else R.drawable.ic_pin_normal

                val marker = initializedMap?.addMarker(MarkerOptions()
                        .position(viewModel.location.getLatLng())
                        .icon(BitmapDescriptorFactory.fromResource(imageResId))
                )
                // The tag links a marker back to its item view model so that markerClicked can
                // look it up.
                marker?.tag = viewModel.tagForMarker
            }
        }
    }

    fun markerClicked(marker: Marker?) {
        // A tag that is missing or not an Int becomes null, so all pins go back to normal and the
        // list is left unchanged.
        val tag = (marker?.tag as? Int)
        setMarkers(tag)
        tag?.let { showSingleItemListForTag(tag) }
    }

    private fun showSingleItemListForTag(tag: Int) {
        viewModel.getViewModelForTag(tag)?.let {
            // The list is replaced by a one-item list for the tapped marker and the sheet is
            // expanded.
            val newViewModels = ArrayList<LocationItemViewModel>().apply { add(it) }
            recyclerAdapter?.setNewViewModels(newViewModels)
            val behavior = BottomSheetBehavior.from<View>(bottom_sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // if the behavior type is the custom one, disable scrolling
            if (behavior is LocationsBottomSheetBehavior<*>) {
                behavior.setScrollingLocked(true)
            }
        }
    }

    fun unselectMarkers() {
        setMarkers()
        // collapse the bottom sheet again
        val behavior = BottomSheetBehavior.from<View>(bottom_sheet)
        // Undoes showSingleItemListForTag: the sheet collapses and the custom behavior can scroll
        // again.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // if the behavior type is the custom one, re-enable scrolling
        if (behavior is LocationsBottomSheetBehavior<*>) {
            behavior.setScrollingLocked(false)
        }

        // Reloading from the cache goes through the shared observer, which puts the full filtered
        // list back in place of the single item.
        refreshDataFromCache()
    }

    fun updateLocationData() {
        // The location stream runs on a new thread and its items, errors and completion are
        // delivered on the main thread, where the observer touches views.
        viewModel?.locations
                ?.materialize()
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.dematerialize<List<LocationItemViewModel>>()
                ?.subscribe(getLocationDataObserver())
    }

    private fun refreshDataFromCache() {
        // Same path as updateLocationData but reads only the cached stream.
        viewModel?.cachedLocations
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(getLocationDataObserver())
    }

    /**
     * Each call returns a new observer. onSubscribe keeps no Disposable; only the search keeps
     * its own, in handleSearchExpanded.
     */
    private fun getLocationDataObserver(): Observer<List<LocationItemViewModel>> {
        return object : Observer<List<LocationItemViewModel>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(newViewModels: List<LocationItemViewModel>) {
                // The full list is stored first, because setMarkers and refreshLocationList both
                // filter it through the view model.
                viewModel.viewModels = newViewModels
                setMarkers()
                refreshLocationList()
            }

            override fun onError(e: Throwable) {
                // Errors are only logged, so the markers and the list keep their last contents.
                Timber.d("Got location error: ${e.cause}")
            }

            override fun onComplete() {
                Timber.d("Finished getting locations!")
            }

        }
    }

    private fun refreshLocationList() {
        // The list gets at most MAX_ITEMS_IN_LIST filtered items, and the markers are redrawn from
        // the same filtered data.
        recyclerAdapter?.setNewViewModels(viewModel.getFilteredViewModels(MAX_ITEMS_IN_LIST))
        setMarkers()
    }

    /**
     * The title comes from string resources through the given context.
     */
    override fun getTitle(context: Context): String {
        return context.getString(R.string.nav_locations)
    }
}
