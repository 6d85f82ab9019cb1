/*
 * Adapts a list of deal view models onto one row layout. The layout id is returned as the view
 * type, so onCreateViewHolder inflates whatever id it receives.
 */
package com.lanvoto.roforewards.ui.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.lanvoto.roforewards.ui.common.BaseRecyclerAdapter
import com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel
import com.brasalor.LanvoTo4.R

class DealsAdapter : BaseRecyclerAdapter<DealItemViewModel>() {

    override fun getItemCount(): Int {
        // The count comes from the viewModels list held by the base adapter.
        return viewModels.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutId()
    }

    @LayoutRes
    override fun getLayoutId(): Int
        = R.layout.deals_recycler_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.BindingHolder {
        // The view type is the layout resource to inflate
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BaseRecyclerAdapter.BindingHolder(v)
    }
}
