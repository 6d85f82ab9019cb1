/*
 * Sets up process-wide services once, when the app process starts and before any activity runs.
 * First it starts Crashlytics crash reporting through Fabric. Then it installs a ViewPump
 * interceptor through which Calligraphy gives inflated views a default Roboto font. On Android 8
 * or later, it also registers the notification channel.
 */
package com.lanvoto.roforewards.application

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.crashlytics.android.Crashlytics
import com.brasalor.LanvoTo4.R
import io.fabric.sdk.android.Fabric
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class RofoApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        initializeCrashlytics()

        // Only contexts wrapped by ViewPump get the interceptor, and layouts can name a different
        // font file through R.attr.fontPath.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        // Android 8+ drops a notification whose channel does not exist: this is the one that
        // RofoFirebaseMessagingService posts on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel(
                "rofo_notification_channel", getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /**
     * Starts Fabric with the Crashlytics kit alone; running it first in onCreate lets failures in
     * the later setup reach crash reports.
     */
    private fun initializeCrashlytics() {
        val fabricBuilder = Fabric.Builder(this)
        val fabricKits = fabricBuilder.kits(Crashlytics())
        Fabric.with(fabricKits.build())
    }
}
