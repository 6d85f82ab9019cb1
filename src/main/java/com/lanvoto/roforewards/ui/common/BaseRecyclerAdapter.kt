/*
 * Base RecyclerView adapter. A subclass picks the row layout, and each row's view model is bound
 * to that layout's viewModel variable. Callers pass whole lists to updateList, which diffs them
 * against the current list with ViewModelDiffCallback and dispatches only the positions that
 * changed. An optional listener receives the view model of a tapped row.
 */
package com.lanvoto.roforewards.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.brasalor.LanvoTo4.BR

import timber.log.Timber

/**
 * Uses DataBinding
 * viewModel must implement ViewModel interface
 */
abstract class BaseRecyclerAdapter<VM : ViewModel> : RecyclerView.Adapter<BaseRecyclerAdapter.BindingHolder> {
    protected var viewModels: ArrayList<VM> = ArrayList()
    /**
     * Stays null with the no-arg constructor, and then rows get no click handler.
     */
    protected var clickListener: RecyclerClickListener<VM>? = null

    /**
     * Returns the desired layout id. Should support a data binding xml element with a ViewModel variable
     */
    protected abstract fun getLayoutId(): Int

    constructor() {}

    constructor(clickListener: RecyclerClickListener<VM>) : this() {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {

        val rowView = LayoutInflater.from(parent.context)
                .inflate(getLayoutId(), parent, false)
        return BindingHolder(rowView)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val viewModel = viewModels[position]
        // Binds to the BR.viewModel id, so the layout must declare a variable with that name or
        // the row shows no data.
        holder.binding.setVariable(BR.viewModel, viewModel)

        if (clickListener != null) {
            // Recycled holders get a new handler on every bind, so a click always reports the view
            // model shown at that moment.
            holder.itemView.setOnClickListener {
                Timber.d("clicked cell")
                clickListener!!.onClick(viewModel)
            }
        }
    }

    fun updateList(newViewModels: List<VM>) {
        // The callback holds this same viewModels list as its old list, so the diff must be
        // calculated before the clear below; reversed, the old list would be empty.
        val diffCallback = ViewModelDiffCallback(newViewModels, this.viewModels)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.viewModels.clear()
        this.viewModels.addAll(newViewModels)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    class BindingHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val binding: ViewDataBinding

        init {
            // The `!!` throws if the inflated root is not a data-binding layout.
            binding = DataBindingUtil.bind(rowView)!!
        }
    }

    interface RecyclerClickListener<in T> {
        fun onClick(entity: T)
    }
}
