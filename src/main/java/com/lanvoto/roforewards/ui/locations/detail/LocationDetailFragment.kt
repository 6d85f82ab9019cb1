/*
 * Shows the details of one location: a fixed map preview with a marker, amenity tags, an address
 * row that opens walking or driving directions on the Google Maps web URL, and a list of fuel
 * items loaded in the background. onCreateView inflates the data-bound layout, adds or recovers
 * the child map fragment, and copies the Location and the user's LatLng from the fragment
 * arguments into the view model. onViewCreated then runs setupUI, which reads those view model
 * values to build the tags, map, click handler and recycler view, and starts the fuel request
 * last. The fuel request's Disposable is added to the inherited disposables collection.
 */
package com.lanvoto.roforewards.ui.locations.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.Location
import com.lanvoto.roforewards.repository.network.RofoRetrofitService
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelFragment
import com.lanvoto.roforewards.util.SystemUtil
import com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel
import com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel.FuelType
import com.lanvoto.roforewards.viewmodel.locations.LocationDetailViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.LocationDetailLayoutBinding

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.gujun.android.taggroup.TagGroup

import timber.log.Timber

class LocationDetailFragment: ViewModelFragment<LocationDetailViewModel>() {

    object CustomBindingUtil {
        @JvmStatic
        @BindingAdapter("fuelType")
        fun setFuelTypeText(textView: TextView, fuelType: FuelType) {
            var textDescription = ""
            val context = textView.context
            when (fuelType) {
                FuelType.REGULAR_87 -> textDescription = context.getString(R.string.location_detail_regualr_fuel_name, "87")
                FuelType.REGULAR_89 -> textDescription = context.getString(R.string.location_detail_regualr_fuel_name, "89")
                FuelType.REGULAR_93 -> textDescription = context.getString(R.string.location_detail_regualr_fuel_name, "93")
                FuelType.DIESEL -> textDescription = context.getString(R.string.location_detail_diesel_fuel_name)
                FuelType.DEF -> textDescription = context.getString(R.string.location_detail_def_fuel_name)
                FuelType.KEROSENE -> textDescription = context.getString(R.string.location_detail_kerosene_fuel_name)
            }
            textView.text = textDescription
        }
    }

    val LOCATION_PERMISSION_REQUEST = 101

    /**
     * Set in onCreateView to either a new map fragment or the one restored under tag "map"; setMap
     * reaches it through a safe call.
     */
    var mapFragment: SupportMapFragment? = null

    override fun createViewModel(): LocationDetailViewModel {
        // The first constructor argument is null here; the location is assigned later in
        // onCreateView from the fragment arguments.
        return LocationDetailViewModel(null, RofoRetrofitService.getRestService())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<LocationDetailLayoutBinding>(inflater, R.layout.location_detail_layout, container, false)
        val view: View = binding.root

        // Need to check the status of the saved instance.  If it is null, then initialize map fragment.  If it is not null,
        // then we need to grab the existing map fragment and not create a new one.
        if (savedInstanceState == null) {
            // Create the map
            mapFragment = SupportMapFragment.newInstance()

            // Add the map fragment to the map frame
            val fragmentManager: FragmentManager = childFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // The child fragment manager restores its fragments after recreation, so this add runs
            // only on first creation; adding again would stack a second map. The "map" tag is the
            // key the else branch looks up.
            fragmentTransaction.add(R.id.detailMapContainerLayout, mapFragment!!, "map")
            fragmentTransaction.commit()
        } else {
            // Get the existing map fragment
            mapFragment = childFragmentManager.findFragmentByTag("map") as SupportMapFragment
        }

        // With no arguments both values stay null, so setMap adds no marker or camera move and
        // sendToDirectionsPage returns early. The as? cast also yields null when the stored value
        // is absent or not a LatLng.
        viewModel.location = arguments?.getParcelable<Location>(AppConstants.PARCEL_LOCATION)
        viewModel.userLocation = arguments?.get(AppConstants.SERIALIZED_USER_LOCATION) as? LatLng

        // Set the view model for use in layout and bindings
        binding.viewModel = viewModel

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUI calls requireView(), which throws until onCreateView has returned the view, so
        // it runs here rather than earlier.
        setupUI()
    }

    var recyclerAdapter: FuelAdapter? = null

    private fun setupUI() {
        // Set up the tag group
        requireView().findViewById<TagGroup>(R.id.amenitiesTagGroup).setTags(getTagArray())

        // Set up the map view
        setMap()

        // Open the directions page when the address is clicked
        requireView().findViewById<LinearLayout>(R.id.addressLayout).setOnClickListener({
            sendToDirectionsPage()
        })

        // Setup the Recycler View and the adapter
        setupRecyclerView()

        // Runs after setupRecyclerView so the success callback finds an adapter to fill.
        getFuelData()
    }

    private fun setupRecyclerView() {
        // Set the recycler view adapter and layout manager
        recyclerAdapter = FuelAdapter()

        requireView().findViewById<RecyclerView>(R.id.fuelRecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireActivity())
        }
        requireView().findViewById<RecyclerView>(R.id.fuelRecyclerView).also {
            it.adapter = recyclerAdapter
        }
    }

    private fun getFuelData() {
        // subscribeOn moves the request off the main thread; observeOn brings the single result
        // back to the main thread, which notifyDataSetChanged needs because it touches views.
        viewModel.fuelData
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<List<FuelItemViewModel>> {
                override fun onSuccess(t: List<FuelItemViewModel>) {
                    // The whole list is replaced, so notifyDataSetChanged redraws every row rather
                    // than animating changes.
                    recyclerAdapter?.fuelArray = t
                    recyclerAdapter?.notifyDataSetChanged()
                }

                // The Disposable is kept, so the request is cancelled when the fragment goes.
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onError(e: Throwable) {
                    // The failure is only logged, so the list keeps whatever it showed before,
                    // empty on first load.
                    Timber.d("Error getting fuel data!")
                }
            })
    }

    /**
     * Maps each TagType in viewModel.tags to its localized label in the same order, keeping
     * duplicates; no tags gives an empty list and an empty tag group.
     */
    private fun getTagArray(): MutableList<String> {
        val array = mutableListOf<String>()

        for (tag in viewModel.tags) {
            when(tag) {
                LocationDetailViewModel.TagType.CHICKEN -> array.add(requireActivity().getString(R.string.location_detail_tag_chicken))
                LocationDetailViewModel.TagType.CAR_WASH -> array.add(requireActivity().getString(R.string.location_detail_tag_carwash))
                LocationDetailViewModel.TagType.OPEN_24_HOURS -> array.add(requireActivity().getString(R.string.location_detail_tag_24hours))
                LocationDetailViewModel.TagType.GAS -> array.add(requireActivity().getString(R.string.location_detail_tag_gas))
                LocationDetailViewModel.TagType.DIESEL -> array.add(requireActivity().getString(R.string.location_detail_tag_diesel))
                LocationDetailViewModel.TagType.ELECTRIC_CHARGING -> array.add(requireActivity().getString(R.string.location_detail_tag_electric))
            }
        }

        return array
    }

    private fun sendToDirectionsPage() {
        // Make sure  location, user lat, user lng  are valid
        if (viewModel.location == null || viewModel.userLocation == null) return

        // appendQueryParameter percent-encodes each value, so a user at 39.3, -76.6 gives
        // origin=39.3%2C-76.6, and the destination is a fixed prefix followed by the full address
        // with spaces encoded as %20; api=1 is the Maps URL version parameter.
        val builder = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
            .appendQueryParameter("api", "1")
            .appendQueryParameter("origin", "${viewModel.userLocation!!.latitude},${viewModel.userLocation!!.longitude}")
            .appendQueryParameter("destination", "Royal Farms ${viewModel.fullAddressString}")

        SystemUtil.checkAndShowExternalWebPage(requireActivity(), builder.build().toString())
    }

    private fun setMap() {
        // The callback runs on the main thread once the map is ready, which may be after setupUI
        // has returned.
        mapFragment?.getMapAsync { googleMap ->
            // Get a handle to the Map Object

            val location = viewModel.location
            // Zoom 15 centres on the location at roughly street level; without a location the map
            // keeps its default camera.
            location?.let {
                // Add a location marker (make it active)
                googleMap.addMarker(
                    MarkerOptions().position(it.latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_active))
                )

                // Move to the location that we are passing as a launch variable
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it.latLng, 15.0f))
            }

            // Set the map settings
            with (googleMap) {
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                // With gestures, the toolbar and the my-location button all off, the map is a
                // static preview; the address row is the only way to get directions.
                uiSettings.isAllGesturesEnabled = false
            }
        }
    }
}
