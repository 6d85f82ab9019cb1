/*
 * Explains the deals; opened from the deals tab's info menu item.
 */
package com.lanvoto.roforewards.ui.deals

import com.lanvoto.roforewards.ui.common.InfoActivity
import com.brasalor.LanvoTo4.R

class DealsInfoActivity : InfoActivity(R.string.deals_info_title, R.string.deals_info_text)
