package com.lanvoto.roforewards.ui.common

import android.content.Context

/**
 * Lets a screen supply a title from a Context; it is not full-screen unless it overrides
 * isFullScreen.
 */
interface BottomNavigationImplementer {
    fun getTitle(context: Context): String?
    fun isFullScreen() = false
}
