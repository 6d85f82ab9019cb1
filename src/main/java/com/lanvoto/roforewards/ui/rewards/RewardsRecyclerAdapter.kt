/*
 * Binds each reward item view model to a data-bound row and reports row taps through
 * RewardClickListener. The owner can replace viewModels at any time, but the adapter does not
 * notify itself, so the owner must then call notifyDataSetChanged.
 */
package com.lanvoto.roforewards.ui.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.roforewards.viewmodel.rewards.RewardsItemViewModel
import com.brasalor.LanvoTo4.BR
import com.brasalor.LanvoTo4.R
import com.brasalor.LanvoTo4.databinding.RewardsRecyclerItemBinding

class RewardsRecyclerAdapter(var viewModels: ArrayList<RewardsItemViewModel>,
                             val clickListener: RewardClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rewards_recycler_item, parent, false)
        return RewardsViewHolder(
                itemView
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardsViewHolder)
        // The listener is set again on every bind, so a recycled row reports the item it now shows
        // and not the one it first held.
        val viewmodel = viewModels.get(position)
        holder.itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                clickListener.onClick(viewmodel)
            }
        })
        holder.binding?.setVariable(BR.viewModel, viewmodel)
    }

    class RewardsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns null if the row layout is not a data-binding layout; the
         * safe call in onBindViewHolder then leaves the row unbound.
         */
        var binding: RewardsRecyclerItemBinding? = DataBindingUtil.bind(itemView)
    }

    interface RewardClickListener {
        fun onClick(viewModel: RewardsItemViewModel)
    }
}
