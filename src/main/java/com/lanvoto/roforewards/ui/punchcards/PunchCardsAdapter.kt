/*
 * Displays punch card item view models in a list; binding is left to the base adapter, and this
 * class supplies only the row layout.
 */
package com.lanvoto.roforewards.ui.punchcards

import com.lanvoto.roforewards.ui.common.BaseRecyclerAdapter
import com.lanvoto.roforewards.viewmodel.punchcards.PunchCardItemViewModel
import com.brasalor.LanvoTo4.R

class PunchCardsAdapter: BaseRecyclerAdapter<PunchCardItemViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.punchcards_recycler_item
    }
}
