/*
 * Hosts the location filter fragment and passes it the launching intent's extras. Both the back
 * key and the toolbar home button go through the fragment so it can set the result first.
 */
package com.lanvoto.roforewards.ui.locations.filter

import android.content.Intent
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.lanvoto.roforewards.ui.common.ToolbarFragmentActivity

class LocationFilterActivity : ToolbarFragmentActivity() {
    var filterFragment: LocationFilterFragment? = null

    override fun getFragment(intent: Intent): Fragment {
        val fragment = LocationFilterFragment()
        fragment.arguments = intent.extras
        filterFragment = fragment
        return fragment
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // This has to run before super finishes the activity.
        filterFragment?.onBackPressed()
        super.onBackPressed()
    }
}
