package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.ticket4.TimelineDialogFragment;
import app.ui4.HomeMenuAdapter;
import app.ui4.TicketAdapter;
import backend.Backend;
import id.mit.ineom.m.android.model.Ticket;

/** My Task's rows: a row's More lists its ticket's items only; its timeline, task history and redispatch open their
 *  dialogs from the server; the selection's follow-up and cancel follow-up go for the selected tickets. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskRowMenuTest {
    @Before
    public void startServer() throws Exception {
        Backend.start();
        Backend.signIn("tech1", "secret123");
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /** The home menu's My Task (of the ticket type, when given). */
    private static MyTask openMyTask(String ticketType) throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("My Task")));
        Intent intent = new HomeMenuAdapter(home).getMenuIntent(0);
        if (ticketType != null) intent.putExtra("ticket_type", ticketType);
        MyTask screen = Robolectric.buildActivity(MyTask.class, intent).setup().get();
        Backend.settle();
        return screen;
    }

    private static ExpandableListView rows(MyTask screen) {
        View rm = screen.findViewById(ViewIds.activity_my_task_rm_list);
        return rm != null ? (ExpandableListView) rm : screen.findViewById(ViewIds.activity_my_task_pm_list);
    }

    /** The list's group of the ticket; -1 when the ticket is not listed. */
    private static int group(MyTask screen, String number) {
        TicketAdapter adapter = (TicketAdapter) rows(screen).getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount() - 1; g++) if (number.equals(adapter.getGroup(g).getNumber())) return g;
        return -1;
    }

    private static Ticket ticket(MyTask screen, String number) {
        return ((TicketAdapter) rows(screen).getExpandableListAdapter()).getGroup(group(screen, number));
    }

    /** The row of the ticket, as the list draws it. */
    private static View row(MyTask screen, String number) {
        ExpandableListView list = rows(screen);
        return ((TicketAdapter) list.getExpandableListAdapter()).getGroupView(group(screen, number), false, null, list);
    }

    /** Taps the row's More and answers the popup's menu; its adapter holds the items shown. */
    private static MenuAdapter more(MyTask screen, String number) throws Exception {
        row(screen, number).findViewById(ViewIds.activity_my_task_parent_more_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ViewGroup root = (ViewGroup) roots.get(roots.size() - 1);
        while (!(root instanceof ListView)) root = (ViewGroup) root.getChildAt(0);
        return (MenuAdapter) ((ListView) root).getAdapter();
    }

    private static List<Integer> shown(MenuAdapter items) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) ids.add(items.getItem(i).getItemId());
        items.getAdapterMenu().close();
        return ids;
    }

    private static void tap(MyTask screen, String number, int item) throws Exception {
        MenuBuilder menu = more(screen, number).getAdapterMenu();
        menu.performItemAction(menu.findItem(item), 0);
        Backend.settle();
    }

    private static JSONArray timeline(String ticketId) throws Exception {
        RequestParams params = ApiClient.buildCommonParams(RuntimeEnvironment.getApplication());
        params.put("taskKey", ticketId);
        return Backend.request("get_my_task_timeline.json", params).getJSONArray("timeline");
    }

    @Test
    public void moreListsOnlyTheItemsOfTheTicketsState() throws Exception {
        MyTask screen = openMyTask(null);
        // PM-009101, not yet the user's
        assertEquals(Arrays.asList(ViewIds.action_followup_take_over, ViewIds.action_request_offline, ViewIds.action_remove_offline,
                ViewIds.action_cancel_ticket, ViewIds.action_ticket_timeline, ViewIds.action_print_barcode), shown(more(screen, "PM-009101")));

        ((TabLayout) screen.findViewById(ViewIds.tabs)).getTabAt(1).select();
        Backend.settle();
        // a multi-site ticket to redispatch, and one only watched (view only)
        assertEquals(Arrays.asList(ViewIds.action_open_related_ticket, ViewIds.action_request_offline, ViewIds.action_remove_offline,
                ViewIds.action_cancel_ticket, ViewIds.action_ticket_timeline, ViewIds.action_print_barcode, ViewIds.action_ts_redispatch),
                shown(more(screen, "TS-009108")));
        assertEquals(Arrays.asList(ViewIds.action_request_offline, ViewIds.action_remove_offline, ViewIds.action_cancel_ticket,
                ViewIds.action_task_history, ViewIds.action_send_to_mail, ViewIds.action_view_result), shown(more(screen, "TS-009109")));
    }

    @Test
    public void timelineHistoryAndRedispatchOpenTheirDialogs() throws Exception {
        MyTask screen = openMyTask(null);
        tap(screen, "PM-009101", ViewIds.action_ticket_timeline);
        TimelineDialogFragment sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof TimelineDialogFragment) sheet = (TimelineDialogFragment) f;
        assertEquals(2, ((RecyclerView) sheet.requireView().findViewById(ViewIds.detail_recycler)).getAdapter().getItemCount());

        ((TabLayout) screen.findViewById(ViewIds.tabs)).getTabAt(1).select();
        Backend.settle();
        tap(screen, "TS-009109", ViewIds.action_task_history);
        Dialog history = ShadowDialog.getLatestDialog();
        assertTrue(history.isShowing());
        assertEquals(2, ((ListView) history.findViewById(ViewIds.activity_my_task_history_list)).getAdapter().getCount());
        history.dismiss();

        // redispatched to the other user holding a role: the ticket leaves the user's list
        tap(screen, "TS-009108", ViewIds.action_ts_redispatch);
        AlertDialog redispatch = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Supervisor", ((Spinner) redispatch.findViewById(ViewIds.activity_my_task_role)).getSelectedItem());
        assertEquals("Area Supervisor", ((Spinner) redispatch.findViewById(ViewIds.activity_my_task_user)).getSelectedItem());
        redispatch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals(-1, group(screen, "TS-009108"));
        assertEquals("Redispatched to Area Supervisor", timeline("9108").getJSONObject(0).getString("ticket_timeline_note"));
    }

    @Test
    public void selectionFollowsUpAndCancelsTheSelectedTickets() throws Exception {
        MyTask screen = openMyTask("RM");
        row(screen, "TS-009105").performLongClick();
        row(screen, "TS-009106").performClick();
        screen.onOptionsItemSelected(screen.getMenu().findItem(ViewIds.action_follow_up));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals("IN PROGRESS", ticket(screen, "TS-009105").getStatus());
        assertEquals("IN PROGRESS", ticket(screen, "TS-009106").getStatus());
        assertEquals("ASSIGNED", ticket(screen, "RM-009107").getStatus());
        assertFalse(screen.isMenuVisible());

        screen = openMyTask("AM");
        row(screen, "AM-000705").performLongClick();
        screen.onOptionsItemSelected(screen.getMenu().findItem(ViewIds.action_cancel_follow_up));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertFalse(ticket(screen, "AM-000705").isAssignedToMe());
        assertEquals("Follow-up cancelled", timeline("705").getJSONObject(0).getString("ticket_timeline_note"));
    }
}
