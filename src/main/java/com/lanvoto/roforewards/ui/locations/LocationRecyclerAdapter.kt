/*
 * Shows a list of location item view models in a RecyclerView, giving each row a data-bound layout
 * and passing row taps to the supplied listener. Binding puts the item's view model into the row's
 * viewModel variable and flags whether the item is the final one. Replace the list through
 * setNewViewModels so every row is redrawn.
 */
package com.lanvoto.roforewards.ui.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.roforewards.viewmodel.locations.LocationItemViewModel
import com.brasalor.LanvoTo4.BR
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.LocationRecyclerItemBinding

class LocationRecyclerAdapter(val clickListener: LocationItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewmodels: List<LocationItemViewModel> = ArrayList()

    interface LocationItemClickListener {
        fun onClick(viewModel: LocationItemViewModel)
    }

    class LocationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: LocationRecyclerItemBinding? = DataBindingUtil.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.location_recycler_item, parent, false)

        return LocationItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LocationItemViewHolder.
        val viewHolder = holder as LocationItemViewHolder
        val viewModel = viewmodels[position]

        // Recomputed on every bind, so with three items only position 2 is flagged last.
        viewModel.isLastItem = position == viewmodels.count() - 1
        holder.itemView.setOnClickListener { clickListener.onClick(viewModel) }

        viewHolder.binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun getItemCount(): Int = viewmodels.count()

    fun setNewViewModels(newViewModels: List<LocationItemViewModel>) {
        // No diff is computed; all rows are rebound.
        viewmodels = newViewModels
        notifyDataSetChanged()
    }
}
