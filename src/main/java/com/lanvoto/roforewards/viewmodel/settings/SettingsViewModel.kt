/*
 * Holds the settings screen's row list and exposes sign-out as a Completable taken from the
 * authentication cache.
 */
package com.lanvoto.roforewards.viewmodel.settings

import com.lanvoto.roforewards.repository.cache.AuthenticationCache
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel

import io.reactivex.Completable

class SettingsViewModel constructor(
    val authenticationCache: AuthenticationCache,
    val listItems: List<SettingsItemViewModel>
) : ViewModel() {

    /**
     * Each read calls clearCredentials again and returns that call's Completable.
     */
    val logoutObservable: Completable
        get() = authenticationCache.clearCredentials()
}
