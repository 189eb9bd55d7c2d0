/*
 * Schedules and cancels AlarmManager broadcasts aimed at AlarmReceiver, each identified by an
 * integer alarm id that serves both as an intent extra and as the PendingIntent request code. The
 * public start methods add a delay to SystemClock.elapsedRealtime() and pass the resulting
 * PendingIntent to a private setter, which picks the alarm type and the AlarmManager call for the
 * API level. Clear-check alarms also keep a SiteMaintenanceAlarm record in Realm. Cancelling
 * rebuilds the same PendingIntent, then dismisses any notification id stored on the alarm's
 * record.
 */
package id.mit.ineom.mobile.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.service.AlarmReceiver;

import io.realm.Realm;

public class AlarmScheduler {

    private final static String TAG = "c";

    /**
     * The service lookup may return null, in which case nothing is cancelled; exceptions from
     * cancel are only printed.
     */
    private static void cancelPendingIntent(Context context, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With useUptime true the alarm is exact, otherwise inexact; on API 23 and later the
     * AllowWhileIdle variants let it fire during Doze. The time must be on the elapsed-realtime
     * clock, because both types chosen below are elapsed-realtime types. A null context returns
     * without scheduling.
     */
    private static void setAlarm(Context context, long time, PendingIntent pendingIntent, boolean useUptime, boolean useRtc) {
        if (context == null)
            return;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // useRtc only chooses between the wakeup and non-wakeup forms of the elapsed-realtime
        // clock; it never selects a wall-clock type.
        int type = useRtc ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME;
        if (alarmManager != null) {
            try {
                if (useUptime) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setExactAndAllowWhileIdle(type, time, pendingIntent);
                    } else {
                        alarmManager.setExact(type, time, pendingIntent);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setAndAllowWhileIdle(type, time, pendingIntent);
                    } else {
                        alarmManager.set(type, time, pendingIntent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same decision as setAlarm, plus isRepeating, which is consulted only on the inexact path
     * below API 23.
     */
    private static void setAlarmWithOptions(Context context, long time, PendingIntent pendingIntent, boolean useUptime, boolean useRtc, boolean isRepeating) {
        if (context == null)
            return;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int type = useRtc ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME;
        if (alarmManager != null) {
            try {
                if (useUptime) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setExactAndAllowWhileIdle(type, time, pendingIntent);
                    } else {
                        alarmManager.setExact(type, time, pendingIntent);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setAndAllowWhileIdle(type, time, pendingIntent);
                    } else {
                        // repeating alarms are only used below API 23
                        if (isRepeating)
                            alarmManager.setRepeating(type, time, time, pendingIntent);
                        else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                alarmManager.setAndAllowWhileIdle(type, time, pendingIntent);
                            else
                                alarmManager.set(type, time, pendingIntent);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fires an exact wakeup alarm delay milliseconds from now; a delay of 60000 fires one minute
     * later on the elapsed clock, which keeps counting while the device sleeps. Reusing an alarmId
     * replaces the earlier alarm, because the same request code and action resolve to the same
     * PendingIntent.
     */
    public static void startNotificationAlarm(Context context, long delay, int alarmId) {
        Intent i = new Intent(context, AlarmReceiver.class);
        i.putExtra("notification_alarm_id", alarmId);
        i.setAction("ineom.intent.action.notification.scheduler");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        setAlarmWithOptions(context, SystemClock.elapsedRealtime() + delay, pendingIntent, true, true, true);
        Log.d(TAG, "starting alarm with duration: " + delay +", and alarm id: "+ alarmId);
    }

    /**
     * Uses the action that cancelAlarmWithAction rebuilds when given no action, so an alarm
     * started here can be cancelled by id alone.
     */
    public static void startSiteMaintenanceAlarm(Context context, long delay, int alarmId) {
        Intent i = new Intent(context, AlarmReceiver.class);
        i.putExtra("site_maintenance_alarm_id", alarmId);
        i.setAction("ineom.intent.action.sitemaintenancealarm");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        setAlarm(context, SystemClock.elapsedRealtime() + delay, pendingIntent, true, true);
        Log.d(TAG, "starting alarm with duration: " + delay +", and alarm id: "+ alarmId);
    }

    /**
     * Creates a SiteMaintenanceAlarm record when the lookup below yields none; otherwise it reuses
     * the found record's alarmId and refreshes only its start time. Either way the alarm fires
     * interval milliseconds from now.
     */
    public static void startClearCheckAlarm(Context context, final int ticketId, final String siteInfo, final long interval) {
        final RealmHelper helper = new RealmHelper(context);
        final SiteMaintenanceAlarm alarm = helper.getRealm().h1(SiteMaintenanceAlarm.class)
                .y("action", "ineom.intent.action.ts.alarm.clear.check.action")
                .w("ticketId", ticketId).D();

        if (alarm == null) {
            // The new id is one above the number returned here, or 1 when it is null; a returned 7
            // gives alarmId2 = 8. It must equal the record's id, because it is also the request
            // code and the extra sent to AlarmReceiver.
            Number alarmId = helper.getRealm().h1(SiteMaintenanceAlarm.class).Y("alarmId");
            final int alarmId2 = (alarmId == null ? 0 : alarmId.intValue()) + 1;
            helper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(final Realm realm) {
                    // Exceptions in this body are caught and printed, so they do not stop the
                    // scheduling code after this block.
                    try {
                        final SiteMaintenanceAlarm alarm = helper.getRealm().i0(SiteMaintenanceAlarm.class, alarmId2);
                        alarm.setStartTime(System.currentTimeMillis());
                        alarm.setInterval(interval);
                        alarm.setTicketId(ticketId);
                        alarm.setAction("ineom.intent.action.ts.alarm.clear.check.action");
                        alarm.setStatus((byte) 1);
                        // site info is "<code>_<name>"
                        if (!TextUtils.isEmpty(siteInfo)) {
                            // "S01_Main" gives code "S01" and name "Main", and parts after a
                            // second underscore are ignored. A value without an underscore makes
                            // splitted[1] throw, which the catch only prints, leaving the code set
                            // and the name unset.
                            String[] splitted = siteInfo.split("_");
                            alarm.setSiteCode(splitted[0]);
                            alarm.setSiteName(splitted[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            Intent i = new Intent(context, AlarmReceiver.class);
            i.putExtra("site_maintenance_alarm_id", alarmId2);
            i.setAction("ineom.intent.action.ts.alarm.clear.check.action");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId2, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            setAlarm(context, SystemClock.elapsedRealtime() + interval, pendingIntent, true, true);
        } else {
            helper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    alarm.setStartTime(System.currentTimeMillis());
                }
            });
            // The record's existing alarmId rebuilds the same PendingIntent, so re-arming replaces
            // the pending alarm instead of adding a second one.
            Intent i = new Intent(context, AlarmReceiver.class);
            i.putExtra("site_maintenance_alarm_id", alarm.getAlarmId());
            i.setAction("ineom.intent.action.ts.alarm.clear.check.action");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarm.getAlarmId(), i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            setAlarm(context, SystemClock.elapsedRealtime() + interval, pendingIntent, true, true);
        }

        helper.close();
    }

    public static void cancelSiteMaintenanceAlarm(Context context, int alarmId) {
        cancelAlarmWithAction(context, alarmId, null);
    }

    /**
     * The Intent must match the one used when scheduling, because PendingIntent equality compares
     * request code, component and action but not extras. A null action means the site-maintenance
     * action, so clear-check alarms must pass their own action.
     */
    public static void cancelAlarmWithAction(Context context, int alarmId, String action) {
        Intent i = new Intent(context, AlarmReceiver.class);
        i.putExtra("site_maintenance_alarm_id", alarmId);
        if (action == null)
            i.setAction("ineom.intent.action.sitemaintenancealarm");
        else
            i.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        cancelPendingIntent(context, pendingIntent);
        Log.d(TAG, "canceling alarm with alarm id: "+ alarmId);

        RealmHelper helper = new RealmHelper(context);
        SiteMaintenanceAlarm siteMaintenanceAlarm = helper.getRealm().h1(SiteMaintenanceAlarm.class)
                .w("alarmId", alarmId).D();

        // A missing record or a null notification id skips the notification step.
        if (siteMaintenanceAlarm != null && siteMaintenanceAlarm.getNotificationId() != null)
            NotificationHelper.getInstance(context).cancelNotification(siteMaintenanceAlarm.getNotificationId());

        helper.close();
    }
}
