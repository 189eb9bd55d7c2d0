package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import api.json.ApiClient;
import api.json.SessionHolder;
import app.ticket3.SiteMaintenanceScheduleMenuListener;
import app.ticket3.TicketActionHandler;
import app.ui4.SiteMaintenanceAdapter;
import backend.Backend;
import id.mit.ineom.android.obj.UserProfile2;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;

/** The schedule lists the role's open downloaded tickets; a row's "delete" drops the ticket from the store and the list. */
@RunWith(RobolectricTestRunner.class)
public class SiteMaintenanceScheduleTest {

    private static void store(RealmHelper helper, int id, int roleId, int status) {
        TicketOfflineData data = new TicketOfflineData();
        data.setTicketId(id);
        data.setTicketType("PM");
        data.setRoleId(roleId);
        data.setStatus(status);
        data.setJsonTicket("{\"ticket_id\":\"" + id + "\",\"ticket_number\":\"PM-" + id + "\",\"ticket_siteoperator\":\"SITE" + id
                + "\",\"ticket_activity_type\":\"SITE\",\"ticketstatus_name\":\"NEW\",\"ticket_minimum_date\":\"2020-01-01\","
                + "\"ticket_validuntil\":\"2020-02-01\",\"siteoperatormaintenance_date\":\"2020-01-15\"}");
        helper.getRealm().executeTransaction(realm -> realm.copyToRealmOrUpdate(data));
    }

    @Test
    public void listsOpenTicketsAndDeletesOne() {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        RealmHelper helper = new RealmHelper(RuntimeEnvironment.getApplication());
        store(helper, 11, 7, 0);
        store(helper, 12, 7, 0);
        store(helper, 13, 7, 1);
        store(helper, 14, 8, 0);

        SiteMaintenanceSchedule screen = Robolectric.buildActivity(SiteMaintenanceSchedule.class).setup().get();
        ExpandableListView list = screen.findViewById(ViewIds.activity_site_maintenance_schedule_list);
        SiteMaintenanceAdapter adapter = (SiteMaintenanceAdapter) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        TextView number = adapter.getGroupView(0, false, null, new FrameLayout(screen)).findViewById(ViewIds.activity_site_maintenance_parent_ticket_id);
        assertEquals("PM-11", number.getText().toString());

        Ticket ticket = adapter.getGroup(0);
        new SiteMaintenanceScheduleMenuListener(screen, helper, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_ticket_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getGroupCount());
        assertNull(helper.getRealm().where(TicketOfflineData.class).equalTo("ticketId", 11).findFirst());
    }

    /** A My Task ticket taken offline (its row's Request Offline) is listed by the schedule with its dates. */
    @Test
    public void listsAMyTaskTicketTakenOffline() throws Exception {
        Backend.start();
        try {
            Backend.signIn("tech1", "secret123");
            new RealmHelper(RuntimeEnvironment.getApplication()).getRealm().executeTransaction(r -> r.delete(TicketOfflineData.class));
            MyTask host = Robolectric.buildActivity(MyTask.class).setup().get();
            RequestParams params = ApiClient.buildCommonParams(host);
            params.put("type", 1);
            JSONArray rows = Backend.request("get_my_task_by_type.json", params).getJSONArray("result");
            Ticket ticket = new Ticket();
            ticket.setJsonTicket(rows.getJSONObject(1).toString()); // PM-009102, as MyTaskViewModel builds a row's ticket
            ticket.buildTicketFromJson();
            new TicketActionHandler(host, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_request_offline));
            Backend.settle();

            SiteMaintenanceSchedule screen = Robolectric.buildActivity(SiteMaintenanceSchedule.class).setup().get();
            ExpandableListView list = screen.findViewById(ViewIds.activity_site_maintenance_schedule_list);
            assertEquals(1, list.getExpandableListAdapter().getGroupCount());
            View row = list.getExpandableListAdapter().getGroupView(0, false, null, new FrameLayout(screen));
            assertEquals("PM-009102", ((TextView) row.findViewById(ViewIds.activity_site_maintenance_parent_ticket_id)).getText().toString());
        } finally {
            Backend.stop();
        }
    }

    /** A row expanded before another ticket is deleted stays expanded on its own ticket. */
    @Test
    public void expandedTicketStaysExpandedAfterADelete() {
        SessionHolder.setCurrentUser(new UserProfile2("u2", "Tech", "t@x", "0812", 9, "PM", true));
        RealmHelper helper = new RealmHelper(RuntimeEnvironment.getApplication());
        store(helper, 21, 9, 0);
        store(helper, 22, 9, 0);
        store(helper, 23, 9, 0);

        SiteMaintenanceSchedule screen = Robolectric.buildActivity(SiteMaintenanceSchedule.class).setup().get();
        ExpandableListView list = screen.findViewById(ViewIds.activity_site_maintenance_schedule_list);
        SiteMaintenanceAdapter adapter = (SiteMaintenanceAdapter) list.getExpandableListAdapter();
        list.expandGroup(1);
        screen.removeTicket(adapter.getGroup(0));
        assertTrue(list.isGroupExpanded(0));
    }
}
