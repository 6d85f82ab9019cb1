/*
 * Adds detail values for one reward to the item view model: points still needed against the
 * UserSingleton balance, formatted start and expiry dates, and a call that marks the reward as
 * tracked both locally and through UserDataRepository.
 */
package com.lanvoto.roforewards.viewmodel.rewards

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR

import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository

import io.reactivex.Completable

import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

class RewardsDetailViewModel(val userDataRepository: UserDataRepository) : RewardsItemViewModel() {

    @get:Bindable
    val numPointsToEarn: String
        get() {
            // A null balance counts as 0; cost 1000 with balance 250 gives "750", and any balance
            // at or above the cost gives "0".
            val pointsEarnedMax = UserSingleton.pointsBalance ?: 0
            val pointsToEarn = if(reward.pointCost > pointsEarnedMax) {
                reward.pointCost - pointsEarnedMax
            } else {
                0
            }
            return pointsToEarn.toString()
        }

    @get:Bindable
    val startDate: String
        get() = getDateString(reward.startDate)

    @get:Bindable
    val endDate: String
        get() = getDateString(reward.expiresDate)

    private fun getDateString(date: Date): String {
        // Formats as month/day/two-digit year without zero padding; any exception yields an empty
        // string instead of propagating.
        val sdf = SimpleDateFormat("M/d/yy")
        return try {
            sdf.format(date)
        } catch (e: Exception) {
            Timber.d("Got exception parsing date!")
            ""
        }
    }

    /*
    Keep track of reward so it's rendered properly
     */
    fun getSetTrackedCompletable(): Completable {
        // Set local singleton, UI will update accordingly via data binding
        UserSingleton.trackedRewardsId = reward.id
        // The singleton and the notification change as soon as this method runs, before the
        // returned Completable is subscribed.
        notifyPropertyChanged(BR.tracked)
        return userDataRepository.setTrackedRewardsId(reward.id)
    }

}
