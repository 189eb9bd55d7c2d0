package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import api.json.PrefsHelper;
import app.ticket3.TicketActionHandler;
import app.ui4.HomeMenuAdapter;
import app.ui4.TicketAdapter;
import backend.Backend;
import id.mit.ineom.m.android.model.Ticket;

/** The home menu's My Task lists the user's tickets of each type from the server; a row's follow-up makes the ticket the user's there. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void listsTicketsAndFollowsOneUp() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("My Task")));
        Intent intent = new HomeMenuAdapter(home).getMenuIntent(0);
        MyTask screen = Robolectric.buildActivity(MyTask.class, intent).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_my_task_pm_list);
        TicketAdapter adapter = (TicketAdapter) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount() - 1); // the last group is the footer row
        Ticket first = adapter.getGroup(0);
        assertEquals("PM-009101", first.getNumber());

        new TicketActionHandler(screen, first).onMenuItemClick(new RoboMenuItem(ViewIds.action_followup_take_over));
        Backend.settle();
        screen.onMenuRefresh();
        Backend.settle();
        adapter = (TicketAdapter) ((ExpandableListView) screen.findViewById(ViewIds.activity_my_task_pm_list)).getExpandableListAdapter();
        assertEquals("IN PROGRESS", adapter.getGroup(0).getStatus());
    }

    @Test
    public void aReusedRowHidesTheDatesItsTicketLacks() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("My Task")));
        MyTask screen = Robolectric.buildActivity(MyTask.class, new HomeMenuAdapter(home).getMenuIntent(0)).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_my_task_pm_list);
        TicketAdapter adapter = (TicketAdapter) list.getExpandableListAdapter();
        adapter.getGroup(0).setTicketMinimumDate(new Date());
        adapter.getGroup(0).setTicketValidUntil(null);
        adapter.getGroup(1).setTicketMinimumDate(null);
        adapter.getGroup(1).setTicketValidUntil(new Date());

        View row = adapter.getGroupView(1, false, adapter.getGroupView(0, false, null, list), list);
        assertEquals(View.GONE, row.findViewById(ViewIds.activity_site_maintenance_parent_site_date_container).getVisibility());
        row = adapter.getGroupView(0, false, row, list);
        assertEquals(View.GONE, row.findViewById(ViewIds.activity_site_maintenance_parent_site_valid_until_container).getVisibility());
    }
}
