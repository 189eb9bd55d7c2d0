/*
 * After the device boots, re-arms the site maintenance alarms stored in Realm, because alarms
 * scheduled with the system do not survive a restart. For each stored alarm in the query result,
 * it works out the time left from the stored start time and duration and passes that to
 * AlarmScheduler. For overdue alarms and alarms due within 15 minutes, it also changes the alert
 * type inside a Realm transaction. The Realm helper is closed after the loop.
 */
package id.mit.ineom.m.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.mobile.android.util.AlarmScheduler;

import io.realm.RealmResults;
import io.realm.Realm;

public class AlarmBootReceiver extends BroadcastReceiver {
    private final static String TAG = AlarmBootReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.d(TAG, "AlarmBootReceiver receiving intent action: " + intent.getAction());
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            RealmHelper realmHelper = new RealmHelper(context.getApplicationContext());
            RealmResults<SiteMaintenanceAlarm> results = realmHelper
                    .getRealm().h1(SiteMaintenanceAlarm.class)
                    .v("status", (byte) 1).B();
            if (results.isValid() && results.size() > 0) {
                for (final SiteMaintenanceAlarm alarm : results) {
                    long now = System.currentTimeMillis();
                    long elapsedSinceStart = now - alarm.getStartTime();
                    // Example: duration 3,600,000 ms, started 3,000,000 ms ago, so timeLeft is
                    // 600,000 ms. That is under 15 minutes (900,000 ms), so the alert type becomes
                    // 2.
                    long timeLeft = alarm.getDuration() - elapsedSinceStart;
                    if (timeLeft < 0) {
                        // The negative remaining time is passed to the scheduler as it is.
                        AlarmScheduler.startSiteMaintenanceAlarm(context, timeLeft, alarm.getAlarmId());
                        // time already passed, mark it as firing now
                        realmHelper.getRealm().v0(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                alarm.setAlertType(3);
                            }
                        });

                        // and if the remaining time is less than 15 minutes, change it to fires soon
                    } else if (timeLeft > 0 && timeLeft < 15 * 60 * 1000) {
                        AlarmScheduler.startSiteMaintenanceAlarm(context, timeLeft, alarm.getAlarmId());
                        realmHelper.getRealm().v0(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                alarm.setAlertType(2);
                            }
                        });
                    } else {
                        // Reached when timeLeft is exactly 0 or at least 900,000 ms. Here the
                        // alarm is rescheduled and its alert type is left unchanged.
                        AlarmScheduler.startSiteMaintenanceAlarm(context, timeLeft, alarm.getAlarmId());
                    }
                    Log.d(TAG, "AlarmBootReceiver restarting alarm id: " + alarm.getAlarmId() + ", with remaining duration: " + timeLeft);
                }
            }
            // Closed only on the boot path, after every alarm has been handled.
            realmHelper.close();
        }
    }
}
