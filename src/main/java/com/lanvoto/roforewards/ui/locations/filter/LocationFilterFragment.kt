/*
 * Edits a location filter through a data-bound view model and returns it to the caller. The view
 * model starts with a default LocationFilter, and onCreateView swaps in one passed under
 * "PARCEL_LOCATION_PARCEL". The host activity must call onBackPressed before finishing: it puts
 * the current filter under that same key in a result intent with code 100.
 */
package com.lanvoto.roforewards.ui.locations.filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.LocationFilter
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelFragment
import com.lanvoto.roforewards.viewmodel.locations.LocationFilterViewModel
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.LocationFilterLayoutBinding

class LocationFilterFragment : ViewModelFragment<LocationFilterViewModel>() {
    override fun createViewModel(): LocationFilterViewModel {
        return LocationFilterViewModel(LocationFilter())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<LocationFilterLayoutBinding>(inflater, R.layout.location_filter_layout, container, false)
        val view: View? = binding.root
        val locationFilterParcel = arguments?.getParcelable<LocationFilter>(AppConstants.PARCEL_LOCATION_FILTER)
        // With no arguments, or nothing under that key, the default filter stays.
        if (locationFilterParcel != null) {
            viewModel.filter = locationFilterParcel
        }
        binding.viewModel = viewModel
        return view
    }

    fun onBackPressed() {
        val data = Intent()
        data.putExtra(AppConstants.PARCEL_LOCATION_FILTER, viewModel.filter)
        activity!!.setResult(100, data)
    }
}
