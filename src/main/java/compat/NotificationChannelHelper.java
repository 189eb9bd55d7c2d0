package compat;

import android.app.NotificationChannel;

import androidx.annotation.RequiresApi;

/**
 * Makes the notification channels (Android 8 and later) that the services and NotificationHelper
 * set up and then register with the NotificationManager themselves.
 */
public final class NotificationChannelHelper {

    private NotificationChannelHelper() {
    }

    @RequiresApi(26)
    public static NotificationChannel createChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
