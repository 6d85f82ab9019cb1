/*
 * Onboarding page 2: the rewards card barcode.
 */
package com.lanvoto.roforewards.ui.onboarding

import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

class OnboardingSecondFragment : OnboardingPageFragment(R.string.onboarding_second_title, R.string.onboarding_second_text) {
    companion object {
        /**
         * Returned as the base Fragment type, so callers treat every page alike.
         */
        fun newInstance(): Fragment {
            return OnboardingSecondFragment()
        }
    }
}
