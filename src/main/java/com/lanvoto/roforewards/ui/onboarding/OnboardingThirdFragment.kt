/*
 * Onboarding page 3: finding a store.
 */
package com.lanvoto.roforewards.ui.onboarding

import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

class OnboardingThirdFragment : OnboardingPageFragment(R.string.onboarding_third_title, R.string.onboarding_third_text) {
    companion object {
        /**
         * Each call builds a fresh page. Its title and text are fixed by the class, not by the
         * caller.
         */
        fun newInstance(): Fragment {
            return OnboardingThirdFragment()
        }
    }
}
