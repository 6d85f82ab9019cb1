/*
 * Shows a web page inside the app under a toolbar with an up button. The page path and a title
 * come from intent extras, and the path is appended to a fixed base URL. Caching is turned off and
 * the cache is cleared before loading, so every visit fetches fresh content. Links followed inside
 * the page load in the same WebView.
 */
package com.lanvoto.roforewards.ui.webview

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanvoto.roforewards.ui.common.BaseActivity
import com.lanvoto.roforewards.util.SystemUtil
import com.brasalor.LanvoTo4.R

@Suppress("unused")
class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * Title extra, read either as a string or, when no string is present, as a string resource
         * id.
         */
        const val EXTRA_TITLE = "com.lanvoto.roforewards.Title"
        /**
         * Path extra, appended directly after the base URL, so it is expected to start with the
         * separator for that path.
         */
        const val EXTRA_PATH = "com.lanvoto.roforewards.Path"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_padded_webview_layout)

        setSupportActionBar(findViewById(R.id.genericToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<WebView>(R.id.webView).setBackgroundColor(SystemUtil.getColorInt(this, R.color.munsell))
        // App cache off, LOAD_NO_CACHE, and clearCache(true) below together make the view ignore
        // both in-memory and on-disk copies of earlier pages.
        findViewById<WebView>(R.id.webView).settings.setAppCacheEnabled(false)
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            // Newer platform versions call this overload; it forwards the request URL to the
            // string overload so both behave the same.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return shouldOverrideUrlLoading(view, request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url)
                return true
            }

        }
        findViewById<WebView>(R.id.webView).clearCache(true)
        findViewById<WebView>(R.id.webView).loadUrl("https://api.example" + intent.getStringExtra(EXTRA_PATH))

        val title: String? = intent.getStringExtra(EXTRA_TITLE)
        // When no string title was sent, the same key is read as an int and resolved through
        // getString as a resource id.
        setTitle(if (title == null) getString(intent.getIntExtra(EXTRA_TITLE,0)) else title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes this screen; the event still goes on to the superclass
            // afterward.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

}
