/*
 * Onboarding page 6 (position 5): the deals tab, and the button that leads on to Login.
 */
package com.lanvoto.roforewards.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R
import com.lanvoto.roforewards.ui.login.LoginActivity

/**
 * Reuses the shared page layout and only adds the done button on top of it.
 */
class OnboardingFifthFragment : OnboardingPageFragment(R.string.onboarding_fifth_title, R.string.onboarding_fifth_text) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = view.findViewById<View>(R.id.onboardingDoneButton)
        // The shared layout's done button is made visible only on this page. The other pages leave
        // it as it was inflated.
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            // CLEAR_TASK together with NEW_TASK empties the current task, so Back from Login does
            // not return to onboarding.
            startActivity(Intent(activity, LoginActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return OnboardingFifthFragment()
        }
    }
}
