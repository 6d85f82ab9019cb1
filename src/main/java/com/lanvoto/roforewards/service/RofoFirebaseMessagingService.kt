/*
 * Turns incoming FCM messages into a status-bar notification. onMessageReceived logs each message
 * and passes only a notification body to sendNotification, which builds a notification that opens
 * SplashActivity when tapped. Every notification is posted with id 0, so a new one replaces
 * whatever this service showed before.
 */
package com.lanvoto.roforewards.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanvoto.roforewards.ui.splash.SplashActivity
import com.brasalor.LanvoTo4.R

import timber.log.Timber

//Implement this class for Firebase MessagingService functions override as needed
class RofoFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Channel id given to the builder; the notification is attached to whichever channel has this
     * id.
     */
    private val NOTIFICATION_CHANNEL_ID = "rofo_notification_channel"

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        Timber.d("Received FCM message: $message")

        // Only the notification payload's body is shown; data payloads are ignored
        when {
            message?.notification?.body != null -> sendNotification(message.notification!!.body!!)
        }
    }

    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, SplashActivity::class.java)
        // CLEAR_TOP means that if SplashActivity is already in the task, the activities above it
        // are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the pending intent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT)

        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.rofo_statusbar)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(0, notificationBuilder.build())
    }
}
