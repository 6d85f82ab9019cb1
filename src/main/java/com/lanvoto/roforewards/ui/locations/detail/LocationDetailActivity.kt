/*
 * Hosts LocationDetailFragment under the shared toolbar activity, passing the launching intent's
 * extras to the fragment as its arguments.
 */
package com.lanvoto.roforewards.ui.locations.detail

import android.content.Intent

import androidx.fragment.app.Fragment

import com.lanvoto.roforewards.ui.common.ToolbarFragmentActivity

class LocationDetailActivity : ToolbarFragmentActivity() {

    override fun getFragment(intent: Intent): Fragment {
        return LocationDetailFragment().apply {
            arguments = intent.extras
        }
    }


}
