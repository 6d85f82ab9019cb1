/*
 * Onboarding page 6 (position 5): the deals tab.
 */
package com.lanvoto.roforewards.ui.onboarding

import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

class OnboardingFifthFragment : OnboardingPageFragment(R.string.onboarding_fifth_title, R.string.onboarding_fifth_text) {
    companion object {
        fun newInstance(): Fragment {
            return OnboardingFifthFragment()
        }
    }
}
