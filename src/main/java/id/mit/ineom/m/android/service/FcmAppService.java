package id.mit.ineom.m.android.service;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * The app's push message service. A message arriving while the notification list is open tells
 * that screen (registered through setDiscussListener) to pull the new records; the listener is
 * static because the system creates the service itself.
 */
public class FcmAppService extends FirebaseMessagingService {
    private static AlarmReceiver.SchedulerListener discussListener;

    public void setDiscussListener(AlarmReceiver.SchedulerListener listener) {
        discussListener = listener;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        if (discussListener != null) {
            discussListener.onSchedulerTick();
        }
    }
}
