package com.lanvoto.roforewards

import android.app.Activity
import com.lanvoto.roforewards.AppTestSupport.follow
import com.lanvoto.roforewards.AppTestSupport.shownTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start command (README): starts the rewards API stand-in, launches the manifest's launcher
 * activity as the host does, follows each activity the app starts and prints what it shows.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppTestSupport.reset()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        repeat(10) {
            val activity: Activity = follow(intent ?: return)
            // Waiting for the next screen also lets this one load what it shows.
            intent = runCatching { AppTestSupport.nextStarted() }.getOrNull()
            println("== ${activity.javaClass.simpleName}")
            shownTexts(activity.window.decorView).forEach { println("   $it") }
        }
    }
}
