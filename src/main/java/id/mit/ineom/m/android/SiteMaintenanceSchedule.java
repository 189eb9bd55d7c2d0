package id.mit.ineom.m.android;

import android.os.Bundle;

import java.util.ArrayList;

import api.json.SessionHolder;
import app.base2.BaseActivity;
import app.ui4.SiteMaintenanceAdapter;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import io.realm.RealmResults;

/**
 * The maintenance schedule the Fanelia dashboards open (grid cell 0, or straight away with
 * bypass_activity), as SiteMaintenanceAdapter and SiteMaintenanceScheduleMenuListener imply it: the
 * downloaded PM tickets of the user's role still open (status 0, as the overview's ticket watch
 * takes them; the rows read their maintenance dates), one group row each; a row's menu opens the form, shows the site on the map or deletes the ticket.
 */
public class SiteMaintenanceSchedule extends BaseActivity {

    private RealmHelper realmHelper;
    private SiteMaintenanceAdapter adapter;
    private AnimatedExpandableListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_maintenance_schedule);
        setTitle(StringResourceIds.title_activity_site_maintenance_schedule);
        realmHelper = new RealmHelper(this);
        list = findViewById(ViewIds.activity_site_maintenance_schedule_list);
        adapter = new SiteMaintenanceAdapter(this, realmHelper);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RealmResults<TicketOfflineData> stored = realmHelper.getRealm().where(TicketOfflineData.class)
                .equalTo("ticketType", "PM")
                .equalTo("roleId", SessionHolder.getCurrentUser().roleId)
                .equalTo("status", 0)
                .findAll();
        ArrayList<Ticket> tickets = new ArrayList<>();
        for (TicketOfflineData data : stored) {
            Ticket ticket = new Ticket();
            ticket.setJsonTicket(data.getJsonTicket());
            ticket.buildTicketFromJson();
            tickets.add(ticket);
        }
        adapter.setTickets(tickets, list);
    }

    public void removeTicket(Ticket ticket) {
        adapter.removeTicket(ticket);
    }
}
