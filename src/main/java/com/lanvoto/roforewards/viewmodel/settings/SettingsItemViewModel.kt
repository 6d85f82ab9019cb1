/*
 * Describes one row of the settings list as a row kind from a fixed set plus a display title, and
 * defaults to a spacer row with an empty title.
 */
package com.lanvoto.roforewards.viewmodel.settings

class SettingsItemViewModel() {

    enum class SettingItemType {
        ACCOUNT_INFO,
        REWARDS_CARD_INFO,
        CHANGE_PASSWORD,
        NOTIFICATIONS,
        TOBACCO,
        HELP,
        TERMS_OF_SERVICE,
        PRIVACY_POLICY,
        SIGN_OUT,
        SPACER
    }

    var type: SettingItemType = SettingItemType.SPACER
    var title: String = ""

    constructor(type: SettingItemType, title: String) : this() {
        this.type = type
        this.title = title
    }
}
