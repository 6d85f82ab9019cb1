/*
 * Supplies the six onboarding pages in a fixed order and creates each fragment through its
 * newInstance factory; the forgot-email page sits at position 3, between the third and fourth
 * pages.
 */
package com.lanvoto.roforewards.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingPagerAdapter( fragmentManager : FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Must match the positions getItem handles, 0 to 5; any other position gets null.
     */
    private val count = 6

    override fun getItem(position: Int): Fragment? {
        return when (position) {
            0 -> OnboardingFirstFragment.newInstance()
            1 -> OnboardingSecondFragment.newInstance()
            2 -> OnboardingThirdFragment.newInstance()
            3 -> OnboardingForgotEmailFragment.newInstance()
            4 -> OnboardingFourthFragment.newInstance()
            5 -> OnboardingFifthFragment.newInstance()
            else -> null
        }
    }

    override fun getCount(): Int {
        return count
    }
}
