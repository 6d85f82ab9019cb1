/*
 * Wraps one punch card; isEnabled(index) marks the first punchesEarned slots, so 3 punches enable
 * indices 0, 1 and 2.
 */
package com.lanvoto.roforewards.viewmodel.punchcards

import com.lanvoto.roforewards.model.PunchCard
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

class PunchCardItemViewModel(val punchCard: PunchCard) : ViewModel() {

    fun isEnabled(index: Int): Boolean {
        return punchCard.punchesEarned > index
    }

}
