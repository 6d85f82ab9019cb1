/*
 * Shows a help web page in a WebView under a toolbar whose up arrow closes the screen.
 */
package com.lanvoto.roforewards.ui.help

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import com.lanvoto.roforewards.ui.common.BaseActivity
import com.brasalor.LanvoTo4.R

class HelpActivity : BaseActivity() {
    /**
     * The fixed page address, loaded once in onCreate.
     */
    val HELP_URL = "http://help.example/rewards/#accordionXS-2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_webview_layout)

        val toolbar = findViewById<Toolbar>(R.id.genericToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val webView = findViewById<WebView>(R.id.webView)
        val webSettings = webView.settings
        // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
        webSettings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).loadUrl(HELP_URL)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button finishes this activity and returns to the previous screen; every
        // item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
