/*
 * Drives the rewards screen: it shows the point balance from UserSingleton, rebuilds the grid's
 * item view models from UserDataRepository, reorders them so the tracked reward comes first, and
 * reads or sets the tutorial-seen flag. updateData replaces the list without sorting, so
 * sortViewModels has to run afterwards for the tracked reward to lead.
 */
package com.lanvoto.roforewards.viewmodel.rewards

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR

import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

import io.reactivex.Completable
import io.reactivex.Single

class RewardsViewModel(val userDataRepository: UserDataRepository) : ViewModel() {

    @get:Bindable
    val numPoints: String
        get() {
            // A null balance shows as "0".
            return (UserSingleton.pointsBalance ?: 0).toString()
        }

    /**
     * Call this to tell the View to refresh the numPoints view
     */
    fun updateNumPoints() {
        notifyPropertyChanged(BR.numPoints)
    }

    /**
     * Items to show in rewards grid.
     * Modified to have the tracked reward first
     */
    var viewModels = ArrayList<RewardsItemViewModel>()


    fun updateData(): Single<Boolean> {
        return userDataRepository.getRewardsList()
            .map {
                // A new list is assigned rather than cleared, so anything holding the previous
                // list keeps the old items.
                viewModels = ArrayList()
                for(reward in it) {
                    viewModels.add(RewardsItemViewModel(reward))
                }
                true
            }
    }

    fun sortViewModels() {

        // Sort the viewModels so the tracked rewards ID is first
        var trackedRewardsIndex: Int? = null
        // Ids of 0 or less leave the order untouched; with ids 3, 7, 9 and tracked 7 the result is
        // 7, 3, 9, and if 7 is absent the list is rebuilt in its existing order.
        if(UserSingleton.trackedRewardsId > 0) {
            for (i in 0 until viewModels.size) {
                if (viewModels[i].reward.id == UserSingleton.trackedRewardsId) {
                    trackedRewardsIndex = i
                    break
                }
            }

            val trackedRewardsList = ArrayList<RewardsItemViewModel>()
            if (trackedRewardsIndex != null) {
                trackedRewardsList.add(viewModels.removeAt(trackedRewardsIndex))
            }
            trackedRewardsList.addAll(viewModels)
            viewModels.clear()
            viewModels.addAll(trackedRewardsList)
        }
    }

    fun checkForTutorial(): Single<Boolean> {
        return userDataRepository.getHasSeenRewardsTutorial()
    }

    fun setHasSeenTutorial(): Completable {
        return userDataRepository.setHasSeenRewardsTutorial()
    }

}
