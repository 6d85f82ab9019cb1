/*
 * Shows a web page with a toolbar title and back/forward arrows. onCreate binds the ButterKnife
 * click handlers, installs the WebViewClient, reads the WEBVIEW_TITLE and EXTRA_WEBVIEW_URL
 * extras, and loads the URL. Each time the WebView's history updates, the client sets each arrow
 * to an enabled or disabled icon from canGoBack and canGoForward. Tapping an arrow moves through
 * that history, and toolbar Up finishes the activity.
 */
package com.lanvoto.roforewards.ui.common

import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife
import butterknife.OnClick

import com.lanvoto.roforewards.constants.AppConstants
import com.brasalor.LanvoTo4.R

class WebViewWithHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_with_history_layout)
        ButterKnife.bind(this)

        val toolbar: Toolbar = this.findViewById(R.id.genericToolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The client is installed before loadUrl, so the first page's history update already sets
        // the arrow icons.
        setupWebView()

        // The `!!` requires the activity to be started with an extras bundle; a missing key only
        // yields null.
        val webViewTitle: String? = this.intent.extras!!.getString(AppConstants.EXTRA_WEBVIEW_TITLE)
        val webViewUrl: String? = this.intent.extras!!.getString(AppConstants.EXTRA_WEBVIEW_URL)

        // A null title keeps the action bar's default title, and a null URL leaves the WebView
        // empty.
        webViewTitle?.let { supportActionBar?.title = webViewTitle }
        webViewUrl?.let { this.findViewById<WebView>(R.id.genericWebView).loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes the activity, and the item is still passed on to super.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupWebView() {
        this.findViewById<WebView>(R.id.genericWebView).webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                // Only the icons change; the arrow click handlers stay attached whether or not
                // history exists.
                if (this@WebViewWithHistoryActivity.findViewById<WebView>(R.id.genericWebView).canGoBack()) {
                    this@WebViewWithHistoryActivity.findViewById<ImageView>(R.id.history_back).setImageResource(R.drawable.chevron_left)
                } else {
                    this@WebViewWithHistoryActivity.findViewById<ImageView>(R.id.history_back).setImageResource(R.drawable.chevron_left_disabled)
                }

                if (this@WebViewWithHistoryActivity.findViewById<WebView>(R.id.genericWebView).canGoForward()) {
                    this@WebViewWithHistoryActivity.findViewById<ImageView>(R.id.history_forward).setImageResource(R.drawable.chevron_right)
                } else {
                    this@WebViewWithHistoryActivity.findViewById<ImageView>(R.id.history_forward).setImageResource(R.drawable.chevron_right_disabled)
                }
            }
        }
        with (this.findViewById<WebView>(R.id.genericWebView)) {
            // Scripts and DOM storage are turned on for pages that need JavaScript or web storage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Lets pages in this WebView set and send cookies for domains other than the page's
            // own.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
    }

    @OnClick(R.id.history_back)
    internal fun historyBackClicked() {
        // Moves one step back in the history that doUpdateVisitedHistory tracks for the icons.
        this.findViewById<WebView>(R.id.genericWebView).goBack()
    }

    @OnClick(R.id.history_forward)
    internal fun historyForwardClicked() {
        this.findViewById<WebView>(R.id.genericWebView).goForward()
    }
}
