/*
 * Backs the tobacco deals setting with a nullable bindable flag taken from the cached user. Its
 * save call sends the cached name, phone number and email choice to the repository, together with
 * a new tobacco choice.
 */
package com.lanvoto.roforewards.viewmodel.settings.tobacco

import androidx.databinding.Bindable
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import io.reactivex.Single

class TobaccoViewModel(val userDataRepository: UserDataRepository) : ViewModel() {

    // Initial value comes from the cached user data
    @get:Bindable
    var isTobaccoRewardsEnabled: Boolean? = UserSingleton.wantsToReceiveTobaccoRewards

    /**
     * The tobacco value sent is the argument, not the bound isTobaccoRewardsEnabled, which may be
     * null. UserSingleton is only read here.
     */
    fun saveUserInfo(shouldSeeTobaccoDeals: Boolean): Single<UserResponse> {
        return userDataRepository.updateUserInfo(
                UserSingleton.firstName,
                UserSingleton.lastName,
                UserSingleton.phoneNumber,
                UserSingleton.shouldReceiveEmails,
                shouldSeeTobaccoDeals)
    }
}
