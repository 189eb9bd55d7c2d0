/*
 * Checks with the server whether a ticket's alarm has cleared, and if so replaces the alarm's
 * notification with an "alarm cleared" notification. startClearCheck starts the service with the
 * clear-check action. onStartCommand accepts only that action, goes to the foreground and calls
 * checkAlarmClear, which sends the ticket id to the server. On a successful result,
 * handleAlarmClear posts a notification with Submit and Dismiss actions. It then cancels the
 * scheduled clear check and records the new notification id and status 2 on the stored alarm. The
 * service stops itself after any response or failure.
 */
package id.mit.ineom.m.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import compat.NotificationChannelHelper;

import id.mit.ineom.discuss.android.nice.SplashScreenActivity;
import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.AlarmScheduler;
import id.mit.ineom.mobile.android.util.NotificationHelper;

import io.realm.Realm;

import api.json.ResponseParser;
import api.json.ApiClient;

import org.json.JSONObject;

public class AlarmClearCheckService extends Service {

    /**
     * Static bridge so the anonymous response handler can reach the private handleAlarmClear on a
     * given service instance.
     */
    static void runClearCheck(AlarmClearCheckService serviceInstance, Context context, String message, Intent originIntent) {
        serviceInstance.handleAlarmClear(context, message, originIntent);
    }

    private void checkAlarmClear(final Intent originIntent) {
        // A missing extra gives 0, and 0 is sent as the ticket id.
        int ticketId = originIntent.getIntExtra("ticket_id", 0);
        RequestParams params = ApiClient.buildCommonParams(getApplicationContext());
        params.put("ticket_id", ticketId);
        ApiClient.getRequest("check_technicalsupport_isalarmclear.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(
                        AlarmClearCheckService.this.getApplicationContext(),
                        new String(responseBody)
                );
                try {
                    // Continues only when the response parsed and "result" exists with success set
                    // to true. Any other response just ends the service.
                    if (response != null && !response.isNull("result")
                            && response.getJSONObject("result").getBoolean("success")
                    ) {
                        // alarm cleared
                        String message = response.getJSONObject("result").getString("alarm_number")
                                + " "
                                + response.getJSONObject("result").getString("fault_text");
                        runClearCheck(AlarmClearCheckService.this, getApplicationContext(), message, originIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after any outcome, including an exception while reading the JSON, so
                    // the service never stays running after a reply.
                    AlarmClearCheckService.this.stopSelf();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request also ends the service, with no notification change.
                AlarmClearCheckService.this.stopSelf();
            }

        });
    }

    private Notification buildNotification() {
        // Must run before the builder below, because on Android O and later a notification needs
        // its channel to exist already.
        createNotificationChannel2();
        Intent resumeActionIntent = new Intent(this, SplashScreenActivity.class);
        resumeActionIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        PendingIntent resumePendingIntent = PendingIntent.getActivity(
                this,
                0,
                resumeActionIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // This channel id must match the one created in createNotificationChannel2.
        Notification notification = new NotificationCompat.Builder(this, "AlarmClearCheckServiceChannel")
                .setColor(getResources().getColor(ColorResources.colorPrimary))
                .setSmallIcon(DrawableResources.ic_content_paste_white)
                .setContentTitle(getResources().getString(StringResourceIds.title_checking_alarm_status))
                .setContentText(getResources().getString(StringResourceIds.message_checking_alarm_status))
                .setContentIntent(resumePendingIntent)
                .build();
        return notification;
    }

    private void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = NotificationChannelHelper.createChannel(
                    "AlarmClearCheckServiceChannel",
                    "Alarm Clear Check Service Channel",
                    NotificationManager.IMPORTANCE_LOW
            );
            // Clearing the sound keeps the foreground "checking" notification silent.
            serviceChannel.setSound(null, null);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    private void handleAlarmClear(Context context, String message, Intent originIntent) {
        int siteMaintenanceAlarmId = originIntent.getIntExtra("site_maintenance_alarm_id", 0);
        int ticketId = originIntent.getIntExtra("ticket_id", 0);
        Bundle ticketBundle = originIntent.getBundleExtra("extra");
        final RealmHelper realmHelper = new RealmHelper(context);
        // The ticket intent opens when the notification is tapped. It is built from the ticket id
        // and the bundle passed to startClearCheck.
        Intent alarmClearIntent = AlarmReceiver.createTicketIntent(realmHelper, ticketId, context, ticketBundle);
        alarmClearIntent.putExtra("technicalsupport_onsiterequired", false);
        Intent submitIntent = new Intent(context, AlarmReceiver.class);
        submitIntent.putExtra("site_maintenance_alarm_id", siteMaintenanceAlarmId);
        submitIntent.setAction("ineom.intent.action.ts.alarm.submit.action");
        // Submit and Dismiss use the same request code (the alarm id) but different actions. The
        // intents therefore count as different, and FLAG_UPDATE_CURRENT does not merge the two
        // PendingIntents.
        PendingIntent pIntent2 = PendingIntent
                .getBroadcast(context, siteMaintenanceAlarmId, submitIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final NotificationCompat.Action submitAction = new NotificationCompat.Action(
                DrawableResources.ic_submit_real,
                TextUtils2.getStringResource(context, StringResourceIds.alert_button_submit),
                pIntent2
        );
        Intent dismiss = new Intent(context, AlarmReceiver.class);
        dismiss.putExtra("site_maintenance_alarm_id", siteMaintenanceAlarmId);
        dismiss.setAction("ineom.intent.action.sitemaintenancealarm.dismiss.notification");
        PendingIntent pIntentDismiss = PendingIntent
                .getBroadcast(context, siteMaintenanceAlarmId, dismiss, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final NotificationCompat.Action dismissAction = new NotificationCompat.Action(
                DrawableResources.ic_submit_real,
                "Dismiss",
                pIntentDismiss
        );

        // The result may be null, so both the site text and the status update below are guarded.
        final SiteMaintenanceAlarm alarm = realmHelper
                .getRealm()
                .h1(SiteMaintenanceAlarm.class)
                .w("alarmId", siteMaintenanceAlarmId)
                .D();
        String contentText = null;
        // The content text stays null unless the alarm exists and has both a site code and a site
        // name.
        if (alarm != null && !TextUtils.isEmpty(alarm.getSiteCode()) && !TextUtils.isEmpty(alarm.getSiteName())) {
            contentText = alarm.getSiteCode() + " " + alarm.getSiteName();
        }
        // The returned id is kept, so the stored alarm can later find and cancel this
        // notification.
        final int notifId = NotificationHelper.getInstance(context)
                .showAlarmWithFlags(
                        !TextUtils.isEmpty(message) ? message : "",
                        TextUtils2.getStringResource(context, StringResourceIds.message_all_alarm_cleared),
                        contentText,
                        false,
                        true,
                        true,
                        alarmClearIntent,
                        submitAction,
                        dismissAction
                );
        // Uses the same action string that startClearCheck sets, which stops further scheduled
        // clear checks for this alarm.
        AlarmScheduler.cancelAlarmWithAction(context, siteMaintenanceAlarmId, "ineom.intent.action.ts.alarm.clear.check.action");
        if (alarm != null) {
            // Removes the alarm's earlier notification before the new id overwrites it.
            if (alarm.getNotificationId() != null) {
                NotificationHelper.getInstance(context).cancelNotification(alarm.getNotificationId());
            }
            // Realm objects can only be changed inside a transaction, so the status and
            // notification id are set in execute.
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    alarm.setStatus((byte) 2);
                    alarm.setNotificationId(notifId);
                }
            });
        }
        realmHelper.close();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A missing bundle is passed on as it is; handleAlarmClear later hands it to
     * AlarmReceiver.createTicketIntent.
     */
    public static void startClearCheck(Context context, int ticketId, int siteMaintenanceId, Bundle bundle) {
        Intent intent = new Intent(context, AlarmClearCheckService.class);
        intent.putExtra("site_maintenance_alarm_id", siteMaintenanceId);
        intent.putExtra("ticket_id", ticketId);
        intent.putExtra("extra", bundle);
        intent.setAction("ineom.intent.action.ts.alarm.clear.check.action");
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action, or a null intent, does nothing here.
        if (intent != null && intent.getAction() != null &&
                "ineom.intent.action.ts.alarm.clear.check.action".equals(intent.getAction())) {
            // Posts the low-importance notification, so the service runs in the foreground while
            // the request is pending.
            startForeground(111 /* id */, buildNotification());
            checkAlarmClear(intent);
        }
        // START_NOT_STICKY means the system does not restart a killed service with a null intent.
        // A check that is cut off is not retried here.
        return START_NOT_STICKY;
    }

}
