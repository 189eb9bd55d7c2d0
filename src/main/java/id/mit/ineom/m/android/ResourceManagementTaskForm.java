package id.mit.ineom.m.android;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.base2.BaseActivity;

/**
 * The task form of a resource-management task ticket, opened by the offline confirmation dialog
 * with the ticket's extras ("taskticketId", "taskticketNumber", "taskticketSubType", ...).
 * The screen itself is not part of this source; callers only start it and clear its notification.
 */
public class ResourceManagementTaskForm extends BaseActivity {

    /** The id of the form's pending-task notification. */
    private static final int NOTIFICATION_ID = 2001;

    /**
     * Removes the form's pending-task notification, once its data is uploaded or the ticket is
     * cancelled.
     */
    public static void cancelNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
