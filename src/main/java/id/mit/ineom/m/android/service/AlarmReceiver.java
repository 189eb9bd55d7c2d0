package id.mit.ineom.m.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the alarms AlarmScheduler sets. A notification scheduler tick is passed to the screen
 * registered through setCallback; the listener is static because the system creates a new
 * receiver for every broadcast.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private final static String TAG = AlarmReceiver.class.getSimpleName();

    private static SchedulerListener listener;

    public interface SchedulerListener {
        void onSchedulerTick();
    }

    public void setCallback(SchedulerListener callback) {
        listener = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "AlarmReceiver receiving intent action: " + intent.getAction());
        if ("ineom.intent.action.notification.scheduler".equals(intent.getAction()) && listener != null) {
            listener.onSchedulerTick();
        }
    }
}
