/*
 * Loads the deals list by refreshing the tobacco-rewards binding, then mapping each Deal from
 * UserDataRepository into its own DealItemViewModel.
 */
package com.lanvoto.roforewards.viewmodel.deals

import androidx.databinding.Bindable
import com.brasalor.LanvoTo4.BR
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import io.reactivex.Single

class DealsViewModel(val userDataRepository: UserDataRepository) : ViewModel() {

    fun getDataSingle(): Single<List<DealItemViewModel>> {

        // refresh the tobacco rewards binding (generated BR field id)
        notifyPropertyChanged(BR.showTobaccoRewards)

        return userDataRepository.getDeals().map { dealList ->
            dealList.map { DealItemViewModel(it) }
        }
    }

    @get:Bindable
    val isShowTobaccoRewards: Boolean
        get() = UserSingleton.shouldSeeTobaccoRewards()

}
