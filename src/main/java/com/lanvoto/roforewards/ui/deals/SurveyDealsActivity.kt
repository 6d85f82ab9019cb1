/*
 * The satisfaction survey page; opened from the survey button of the deals tab.
 */
package com.lanvoto.roforewards.ui.deals

import com.lanvoto.roforewards.ui.common.InfoActivity
import com.brasalor.LanvoTo4.R

class SurveyDealsActivity : InfoActivity(R.string.survey_deals_title, R.string.survey_deals_text)
