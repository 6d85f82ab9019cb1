/*
 * Shows fuel item view models in a RecyclerView, one data-bound row per entry, with no click
 * handling. The list is a public var and nothing here notifies the adapter, so a caller that
 * reassigns fuelArray after attaching the adapter must notify it too.
 */
package com.lanvoto.roforewards.ui.locations.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel
import com.brasalor.LanvoTo4.BR
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.FuelRecyclerItemBinding

class FuelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var fuelArray: List<FuelItemViewModel> = ArrayList()
    class FuelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: FuelRecyclerItemBinding? = DataBindingUtil.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fuel_recycler_item, parent, false)

        return FuelItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FuelItemViewHolder
        val viewModel = fuelArray[position]

        // Set before setVariable so this bind already carries the flag; with four fuels only
        // position 3 is flagged last.
        viewModel.isLastItem = position == fuelArray.size - 1

        viewHolder.binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun getItemCount(): Int = fuelArray.count()

}
