/*
 * Base of the app's activities. It wraps each activity's base context with ViewPump, so the
 * Calligraphy font interceptor that RofoApplication installs applies to every inflated view.
 */
package com.lanvoto.roforewards.ui.common

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
