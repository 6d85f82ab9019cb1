/*
 * DiffUtil callback that compares two view-model lists for BaseRecyclerAdapter.updateList. Only a
 * pair of DealItemViewModel can match, and only when their deals have equal isTobacco, description
 * and price. Any other pair counts as different, so other view models are always removed and
 * re-inserted. The identity and content checks use the same test, so matched items are never
 * reported as changed.
 */
package com.lanvoto.roforewards.ui.common

import androidx.recyclerview.widget.DiffUtil

import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel

/**
 * The new list comes first and the old list second; swapping the arguments would turn inserts into
 * removals.
 */
class ViewModelDiffCallback<VM : ViewModel>(val newViewModels: List<VM>, val oldViewModels: List<VM>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldViewModel = oldViewModels[oldItemPosition]
        val newViewModel = newViewModels[newItemPosition]

        if (oldViewModel is DealItemViewModel && newViewModel is DealItemViewModel) {
            return (oldViewModel.deal.isTobacco == newViewModel.deal.isTobacco
                    && oldViewModel.deal.description == newViewModel.deal.description
                    && oldViewModel.deal.price == newViewModel.deal.price)
        }
        // Non-deal view models never match, even when the old and new entries are the same object.
        return false
    }

    override fun getOldListSize(): Int {
        return oldViewModels.size
    }

    override fun getNewListSize(): Int {
        return newViewModels.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldViewModel = oldViewModels[oldItemPosition]
        val newViewModel = newViewModels[newItemPosition]

        if (oldViewModel is DealItemViewModel && newViewModel is DealItemViewModel) {
            return (oldViewModel.deal.isTobacco == newViewModel.deal.isTobacco
                    && oldViewModel.deal.description == newViewModel.deal.description
                    && oldViewModel.deal.price == newViewModel.deal.price)
        }
        return false
    }
}
