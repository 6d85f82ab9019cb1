/*
 * View model activity with the layout's genericToolbar as its action bar. Subclasses call
 * setupToolbar after setContentView; the toolbar's up arrow then finishes the activity.
 */
package com.lanvoto.roforewards.ui.common

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.lanvoto.roforewards.ui.common.viewmodel.ViewModel
import com.lanvoto.roforewards.ui.common.viewmodel.ViewModelActivity
import com.brasalor.LanvoTo4.R

abstract class ToolbarActivity<VM : ViewModel> : ViewModelActivity<VM>() {

    fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.genericToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
