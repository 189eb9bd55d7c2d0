/*
 * Ends the user session: logout sends a logout.json request and, when the handler finishes, clears
 * menu state, drops the push token, cancels photo upload work, clears the session and restarts the
 * app at the given intent on a fresh task. showUserExpiredAlert offers the same logout behind a
 * confirmation dialog.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.SessionHolder;

import app.bottomsheet.NotificationDialog;
import app.callbacks3.ViewContextCallbacks;
import app.ticket.IntentFactory;

import androidx.work.WorkManager;

import id.mit.ineom.m.android.MenuHelper;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.android.obj.LoadingResponseHandler;

public class LogoutHelper {

    /**
     * Cancels every WorkManager job that carries the photo upload sync tag, whatever its state.
     */
    static void stopSyncWorkers(final Context context) {
        cancelPhotoUploadSync(context);
    }

    private static void cancelPhotoUploadSync(final Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("SiteMaintenancePhotoUploadSyncWorker");
    }

    public static void showUserExpiredAlert(Context context) {
        UiUtils.showNotificationDialog(context,
                context.getResources().getString(StringResourceIds.alert_title_user_expired),
                "confirmation_notification2",
                context.getResources().getString(StringResourceIds.alert_message_user_expired),
                new NotificationDialog.ActionListener() {
                    @Override
                    public void onNegative(boolean checked) {
                    }

                    @Override
                    public void onPositive(boolean checked) {
                        // Confirming logs out to the splash intent with no view callbacks;
                        // dismissing does nothing.
                        logout(context, null);
                    }
                });
    }

    public static void logout(final Context context, final Intent intent, ViewContextCallbacks callbacks) {
        ApiClient.getRequest("logout.json", ApiClient.buildCommonParams(context), new LoadingResponseHandler(callbacks) {
            @Override
            public void onFinish() {
                MenuHelper.clearMenuState(intent);
                PushTopicHelper.deleteTokenAsync();
                stopSyncWorkers(context);
                // Read before SessionHolder.logout runs and passed on as the openFrom extra;
                // defaults to "ineom".
                String openFrom = PrefsHelper.getString(context, "basic.menu.openfrom", "ineom");
                SessionHolder.logout(context);
                intent.putExtra("openFrom", openFrom);
                // NEW_TASK together with CLEAR_TASK drops the whole back stack, so back navigation
                // cannot return into the ended session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // With a non-Activity context nothing is started, though the session is still
                // cleared.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    UiUtils.startActivityIfNotNull(activity, intent);
                    activity.finish();
                }
            }
        });
    }

    /**
     * Restarts at the splash intent built by IntentFactory.
     */
    public static void logout(Context context, ViewContextCallbacks callbacks) {
        logout(context, IntentFactory.splashIntent(context), callbacks);
    }
}
