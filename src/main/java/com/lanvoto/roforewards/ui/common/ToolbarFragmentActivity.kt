/*
 * Activity that shows one fragment under a toolbar with an up arrow. Subclasses build the
 * fragment from the launching intent in getFragment; it is put in the layout's container each
 * time the activity is created. The up arrow finishes the activity.
 */
package com.lanvoto.roforewards.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.brasalor.LanvoTo4.R

abstract class ToolbarFragmentActivity : BaseActivity() {

    abstract fun getFragment(intent: Intent): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_fragment_layout)

        setSupportActionBar(findViewById<Toolbar>(R.id.genericToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // replace, not add: after a restore the fragment that getFragment returns (and that a
        // subclass may keep a reference to) is the one shown.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, getFragment(intent))
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
