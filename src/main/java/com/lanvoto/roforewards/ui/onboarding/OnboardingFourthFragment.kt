/*
 * Onboarding page 5 (position 4): the memory game.
 */
package com.lanvoto.roforewards.ui.onboarding

import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

class OnboardingFourthFragment : OnboardingPageFragment(R.string.onboarding_fourth_title, R.string.onboarding_fourth_text) {
    companion object {
        /**
         * No arguments Bundle is set. After a restore, the no-argument constructor supplies the
         * same string ids again.
         */
        fun newInstance(): Fragment {
            return OnboardingFourthFragment()
        }
    }
}
