/*
 * Backs the email alert setting with a bindable flag taken from the cached user, where a missing
 * value counts as false. Its save call sends the cached name, phone number and tobacco choice to
 * the repository, together with a new email choice.
 */
package com.lanvoto.roforewards.viewmodel.settings.notifications

import androidx.databinding.Bindable
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.repository.UserDataRepository
import com.lanvoto.roforewards.repository.network.response.UserResponse
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import io.reactivex.Single

class NotificationViewModel(val userDataRepository: UserDataRepository) : ViewModel() {

    // Initial value comes from the cached user data
    @get:Bindable
    var shouldReceiveEmailAlerts: Boolean = UserSingleton.shouldReceiveEmails ?: false

    /**
     * The email value sent is the caller's argument, not the bound shouldReceiveEmailAlerts field,
     * so the caller must pass the current choice. UserSingleton is only read here, never updated.
     */
    fun saveUserInfo(shouldReceiveEmails: Boolean): Single<UserResponse> {
        return userDataRepository.updateUserInfo(
                UserSingleton.firstName,
                UserSingleton.lastName,
                UserSingleton.phoneNumber,
                shouldReceiveEmails,
                UserSingleton.wantsToReceiveTobaccoRewards)
    }

}
