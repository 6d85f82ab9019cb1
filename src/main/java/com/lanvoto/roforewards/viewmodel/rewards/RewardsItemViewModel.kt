/*
 * Presents one reward, deriving title, points, expiry status, progress and tracked state from the
 * reward and UserSingleton.
 */
package com.lanvoto.roforewards.viewmodel.rewards

import androidx.databinding.Bindable

import com.lanvoto.roforewards.model.Reward
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.lanvoto.roforewards.viewmodel.common.CutLayoutViewModel

import java.util.Date

open class RewardsItemViewModel(var reward: Reward = Reward()) : ViewModel(),
    CutLayoutViewModel {

    override val pointsString: String
        get() = reward.pointCost.toString()

    override val title: String
        get() = reward.name

    /**
     * Five days in milliseconds, 432,000,000, which fits in Int.
     */
    val EXPIRING_SOON_THRESHOLD = 1000 * 60 * 60 * 24 * 5

    fun isExpiringSoon(): Boolean {
        val diff = reward.expiresDate.time - Date().time
        // Rewards already past expiry also count, since their difference is negative.
        return diff < EXPIRING_SOON_THRESHOLD
    }

    @get:Bindable
    val percentEarned: Int
        get() {
            val max = 1F
            val percentageEarned = (UserSingleton.pointsBalance?.toFloat() ?: 0F) / reward.pointCost.toFloat()
            // Balance 250 against cost 1000 gives 25; balance 1500 caps at 100; a cost of 0 or
            // less gives 0, and a null balance counts as 0.
            return ((if(reward.pointCost > 0) percentageEarned else 0F).coerceAtMost(max) * 100).toInt()
        }

    @get:Bindable
    val isTracked: Boolean
        get() {
            // An id of 0 on either side never counts as tracked.
            return (reward.id != 0L) && (UserSingleton.trackedRewardsId != 0L) &&
                    (UserSingleton.trackedRewardsId == reward.id)
        }

}
