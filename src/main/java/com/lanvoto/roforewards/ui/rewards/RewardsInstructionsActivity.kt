/*
 * Explains how points and rewards work; opened from the rewards list's info menu item.
 */
package com.lanvoto.roforewards.ui.rewards

import com.lanvoto.roforewards.ui.common.InfoActivity
import com.brasalor.LanvoTo4.R

class RewardsInstructionsActivity : InfoActivity(R.string.rewards_instructions_title, R.string.rewards_instructions_text)
