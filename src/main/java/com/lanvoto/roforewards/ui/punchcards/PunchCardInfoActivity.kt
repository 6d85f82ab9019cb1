/*
 * Explains punch cards; opened from the punch card list's info menu item.
 */
package com.lanvoto.roforewards.ui.punchcards

import com.lanvoto.roforewards.ui.common.InfoActivity
import com.brasalor.LanvoTo4.R

class PunchCardInfoActivity : InfoActivity(R.string.punch_card_info_title, R.string.punch_card_info_text)
