/*
 * Feeds a list of settings item view models into a RecyclerView, choosing either a spacer layout
 * or a regular row layout for each item. getItemViewType returns the layout resource id itself,
 * and onCreateViewHolder inflates whatever id it receives. onBindViewHolder then hands the item to
 * the row's data binding and sends row taps to the supplied listener.
 */
package com.lanvoto.roforewards.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.roforewards.viewmodel.settings.SettingsItemViewModel
import com.brasalor.LanvoTo4.BR
import com.brasalor.LanvoTo4.R

class SettingsRecyclerAdapter(
    val viewModels: List<SettingsItemViewModel>,
    val clickListener: SettingsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view type parameter is the layout resource id that getItemViewType produced, so it can
     * be inflated directly without a lookup table.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): RecyclerView.ViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return SettingsItemViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SettingsItemViewHolder
        val settingsItemViewModel = viewModels[position]
        // Each bind replaces the row's listener, so a recycled row reports the item now at its
        // position and not the one it showed before.
        holder.itemView.setOnClickListener { clickListener.onClick(settingsItemViewModel) }
        // Binding variable id from the generated BR class
        holder.binding.setVariable(BR.viewModel, settingsItemViewModel)
    }

    override fun getItemCount() = viewModels.size

    override fun getItemViewType(position: Int): Int {
        return if(viewModels[position].type == SettingsItemViewModel.SettingItemType.SPACER) {
            R.layout.setting_item_spacer
        }
        else {
            R.layout.settings_item
        }
    }

    class SettingsItemViewHolder(rowView: View) :
        RecyclerView.ViewHolder(rowView) {
        /**
         * If the bind result is null, the view holder fails here as it is created, rather than
         * later when onBindViewHolder sets the variable.
         */
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(rowView)!!
    }

    interface SettingsClickListener {
        fun onClick(viewModel: SettingsItemViewModel)
    }

}
