// Stand-in for firebase-messaging's com.google.firebase.messaging.FirebaseMessagingService (not
// served here): a plain Service. A message delivered to it as a started-service intent with the
// action com.google.firebase.MESSAGING_EVENT (its notification body in the extra
// "gcm.notification.body") reaches onMessageReceived on the main thread; a test can also call
// onMessageReceived(new RemoteMessage(body)) on a created service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_NOTIFICATION_BODY = "gcm.notification.body";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_NOTIFICATION_BODY)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
