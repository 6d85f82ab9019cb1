// Stand-in for firebase-messaging's com.google.firebase.messaging.RemoteMessage (not served here).
// The app reads only getNotification().getBody(). A message is built from its notification body
// (null for a data-only message), which is also how a test makes one to deliver.
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String notificationBody) {
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "RemoteMessage{body=" + (notification == null ? null : notification.getBody()) + "}";
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
