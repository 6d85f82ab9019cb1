/*
 * Onboarding page 1: welcome, points for every purchase.
 */
package com.lanvoto.roforewards.ui.onboarding

import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

class OnboardingFirstFragment : OnboardingPageFragment(R.string.onboarding_first_title, R.string.onboarding_first_text) {
    companion object {
        /**
         * Adds nothing to the shared layout, so the page shows just the title and text set by
         * OnboardingPageFragment.
         */
        fun newInstance(): Fragment {
            return OnboardingFirstFragment()
        }
    }
}
