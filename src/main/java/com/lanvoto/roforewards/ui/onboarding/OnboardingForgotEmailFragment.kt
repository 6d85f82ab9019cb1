/*
 * Onboarding page 4 (position 3): what to do about a forgotten sign-in email.
 */
package com.lanvoto.roforewards.ui.onboarding

import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

class OnboardingForgotEmailFragment : OnboardingPageFragment(R.string.onboarding_forgot_email_title, R.string.onboarding_forgot_email_text) {
    companion object {
        fun newInstance(): Fragment {
            return OnboardingForgotEmailFragment()
        }
    }
}
