/*
 * Explains the rewards card; opened from the info buttons of account creation and the rewards
 * card screen.
 */
package com.lanvoto.roforewards.ui.common

import com.brasalor.LanvoTo4.R

class RewardsInfoActivity : InfoActivity(R.string.rewards_info_title, R.string.rewards_info_text)
