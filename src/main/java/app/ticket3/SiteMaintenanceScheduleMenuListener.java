/*
 * Handles the popup menu for one scheduled ticket. Open form launches CheckIn with the ticket's
 * ids and types, but only when the ticket's minimum date is fulfilled; otherwise it shows a
 * notice. Map opens SiteMap at the ticket's coordinates. Delete asks for confirmation, removes the
 * ticket's offline record inside a database transaction and then removes the ticket from the
 * schedule activity. The Google API callbacks are all empty.
 */
package app.ticket3;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import id.mit.ineom.m.android.CheckIn;
import id.mit.ineom.m.android.SiteMaintenanceSchedule;
import id.mit.ineom.m.android.SiteMap;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;

/**
 * Class to handle 3-dot button action in {@link SiteMaintenanceSchedule}
 *
 *
 */
public class SiteMaintenanceScheduleMenuListener implements PopupMenu.OnMenuItemClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    private SiteMaintenanceSchedule schedule;
    /**
     * Supplies the database used by the delete action; each step calls getRealm again rather than
     * keeping one instance.
     */
    private RealmHelper realmHelper;

    private Ticket ticket;

    public SiteMaintenanceScheduleMenuListener(SiteMaintenanceSchedule activity,
                                               RealmHelper helper, Ticket pTicket)
    {
        schedule = activity;
        ticket = pTicket;
        realmHelper = helper;
    }

    /**
     * Connection callbacks have empty bodies; no path here reacts to connection state.
     */
    @Override
    public void onConnected(Bundle bundle) { }

    @Override
    public void onConnectionSuspended(int cause) { }

    @Override
    public void onConnectionFailed(ConnectionResult result) { }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int currentId = item.getItemId();
        if (currentId == ViewIds.action_add_open_form) {

                // The date check gates the form; a ticket that fails it gets a dismissable notice
                // and no activity start.
                if (ticket.isMinimumDateFulfilled()) {
                    Intent intent = new Intent(schedule, CheckIn.class);
                    intent.putExtra("ticket_ticketstatus", ticket.getActivityType());
                    intent.putExtra("ticket_id", ticket.getId());
                    intent.putExtra("ticket_subtype", ticket.getSubType());
                    intent.putExtra("ticket_type", ticket.getType());
                    // On this path the ticket is launched with isTicketOnline false and the
                    // fromSiteMaintenanceSchedule flag set.
                    intent.putExtra("fromSiteMaintenanceSchedule", true);
                    intent.putExtra("isTicketOnline", false);
                    schedule.startActivity(intent);
                } else {
                    new AlertDialog.Builder(schedule)
                            .setTitle(StringResourceIds.text_min_day_attention)
                            .setMessage(StringResourceIds.text_min_day_not_fulfilled)
                            .setCancelable(true)
                            .setNeutralButton(StringResourceIds.alert_button_ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .show();
                }

        } else if (currentId == ViewIds.action_ticket_map) {
            // Debug log only; it does not affect the map launch.
            Log.d("TESTING : ", "SHOW ON MAP");
            Intent intent = new Intent(schedule, SiteMap.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "siteInfo");
            bundle.putDouble("latitude", ticket.getLatitude());
            bundle.putDouble("longitude", ticket.getLongitude());
            // Operator and owner are joined by one space, e.g. operator "OpA" and owner "OwnB"
            // give "OpA OwnB"; a null part shows as "null".
            bundle.putString("snippet", ticket.getSiteOperator() + " " + ticket.getSiteOwner());
            intent.putExtras(bundle);
            schedule.startActivity(intent);
        } else if (currentId == ViewIds.action_ticket_delete) {

            new AlertDialog.Builder(schedule)
                    .setTitle(StringResourceIds.alert_title_confirmation)
                    .setMessage(StringResourceIds.message_delete_ticket_dialog)
                    .setPositiveButton(StringResourceIds.alert_button_yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The ticket id is a String and must parse as an integer, or
                                    // NumberFormatException is thrown here, before any transaction
                                    // starts.
                                    TicketOfflineData to = realmHelper.getRealm()
                                            .where(TicketOfflineData.class)
                                            .equalTo("ticketId", Integer.parseInt(ticket.getId()))
                                            .findFirst();

                                    // Deletion needs an open write transaction; it is committed
                                    // even when no record matched, leaving an empty transaction.
                                    realmHelper.getRealm().beginTransaction();

                                    if(to != null) {
                                        to.deleteFromRealm();
                                    }
                                    realmHelper.getRealm().commitTransaction();

                                    // The ticket leaves the schedule whether or not an offline
                                    // record existed.
                                    schedule.removeTicket(ticket);

                                    dialog.dismiss();
                                }
                            })
                    .setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        // Every item is reported as handled, including unrecognised ids.
        return true;
    }

}
