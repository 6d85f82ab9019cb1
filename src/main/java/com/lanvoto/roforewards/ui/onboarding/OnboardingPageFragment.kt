/*
 * One static onboarding page: the given title and line of text, centred.
 */
package com.lanvoto.roforewards.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

/**
 * The string ids come through the superclass constructor rather than fragment arguments. This
 * survives a restore because each subclass has a no-argument constructor that passes its ids
 * again.
 */
abstract class OnboardingPageFragment(@StringRes private val titleRes: Int, @StringRes private val textRes: Int) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.onboarding_page_layout, container, false)
        view.findViewById<TextView>(R.id.onboardingTitle).setText(titleRes)
        view.findViewById<TextView>(R.id.onboardingText).setText(textRes)
        return view
    }
}
