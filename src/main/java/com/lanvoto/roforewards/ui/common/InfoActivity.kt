/*
 * Static information page shared by the info screens: the given title in the toolbar, the given
 * text below it, and an up arrow that finishes the screen.
 */
package com.lanvoto.roforewards.ui.common

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.brasalor.LanvoTo4.R

abstract class InfoActivity(@StringRes private val titleRes: Int, @StringRes private val textRes: Int) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_layout)

        setSupportActionBar(findViewById<Toolbar>(R.id.genericToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(titleRes)

        findViewById<TextView>(R.id.infoText).setText(textRes)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
