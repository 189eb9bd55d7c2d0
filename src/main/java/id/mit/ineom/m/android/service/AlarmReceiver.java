package id.mit.ineom.m.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import id.mit.ineom.m.android.ResourceManagementTaskForm;
import id.mit.ineom.m.android.db.SiteMaintenanceAlarm;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.AlarmScheduler;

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

    /**
     * The intent that opens the task form of an alarm's ticket, with the extras the offline
     * confirmation dialog gives that form. The ticket is read from its stored offline data; a
     * ticket not stored offline opens with its id alone. The extras bundle goes in first, so the
     * ticket's own values win.
     */
    public static Intent createTicketIntent(RealmHelper realmHelper, int ticketId, Context context, Bundle extras) {
        Intent intent = new Intent(context, ResourceManagementTaskForm.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("taskticketId", String.valueOf(ticketId));
        TicketOfflineData offlineData = realmHelper.getRealm().h1(TicketOfflineData.class)
                .w("ticketId", ticketId).D();
        if (offlineData != null && offlineData.getJsonTicket() != null) {
            Ticket ticket = new Ticket();
            ticket.setJsonTicket(offlineData.getJsonTicket());
            ticket.buildTicketFromJson();
            intent.putExtra("taskticketNumber", ticket.getNumber());
            intent.putExtra("taskticketSubType", ticket.getSubType());
            intent.putExtra("taskticketType", ticket.getType());
            intent.putExtra("siteId", ticket.getSiteOperator());
            intent.putExtra("siteoperator_code", ticket.getSiteCodeFromSiteOperator());
        }
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "AlarmReceiver receiving intent action: " + intent.getAction());
        if ("ineom.intent.action.notification.scheduler".equals(intent.getAction()) && listener != null) {
            listener.onSchedulerTick();
        } else if ("ineom.intent.action.ts.alarm.clear.check.action".equals(intent.getAction())) {
            checkAlarmClear(context, intent.getIntExtra("site_maintenance_alarm_id", 0));
        } else if ("ineom.intent.action.sitemaintenancealarm.dismiss.notification".equals(intent.getAction())) {
            // Dismissing the "cleared" notification removes it along with any check still set.
            AlarmScheduler.cancelAlarmWithAction(context, intent.getIntExtra("site_maintenance_alarm_id", 0),
                    "ineom.intent.action.ts.alarm.clear.check.action");
        }
    }

    /**
     * A clear check alarm fired: the next check is set one interval later, and the service asks
     * the server now. When the alarm has cleared, the service cancels that next check. Alarms
     * already cleared (status 2) or gone are left alone.
     */
    private static void checkAlarmClear(Context context, int alarmId) {
        RealmHelper realmHelper = new RealmHelper(context);
        SiteMaintenanceAlarm alarm = realmHelper.getRealm().h1(SiteMaintenanceAlarm.class)
                .w("alarmId", alarmId).D();
        boolean pending = alarm != null && alarm.getStatus() == 1;
        int ticketId = pending ? alarm.getTicketId() : 0;
        long interval = pending ? alarm.getInterval() : 0;
        realmHelper.close();
        if (pending) {
            AlarmScheduler.startClearCheckAlarm(context, ticketId, null, interval);
            AlarmClearCheckService.startClearCheck(context, ticketId, alarmId, null);
        }
    }
}
