package eatp.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.search.SearchListFragment;
import backend.Backend;
import forms.FormManager;
import id.mit.ineom.android.form.FormActivity;
import id.mit.ineom.m.android.EatpActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.EATPUtils;

/**
 * The eATP dashboard counts each category's tickets of the chosen months, a start month picked in its dialog counting
 * them again; the Power tile lists its tickets, and a
 * ticket's Open form opens its category's form, whose synchronized values the server keeps, the ticket then Submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class EatpTicketTaskTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static EditText input(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The menu of the popup shown last (an androidx PopupMenu's list, in a window of its own). */
    private static MenuBuilder popup() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ViewGroup root = (ViewGroup) roots.get(roots.size() - 1);
        while (!(root instanceof ListView)) root = (ViewGroup) root.getChildAt(0);
        return ((MenuAdapter) ((ListView) root).getAdapter()).getAdapterMenu();
    }

    /** The start month picked in the dashboard's month dialog (searched, then tapped) counts the tiles again. */
    @Test
    public void aPickedStartMonthCountsTheTilesAgain() throws Exception {
        Backend.signIn("tech1", "secret123");
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "SELECTED_EATP_START_PERIOD", "2026-01");
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "SELECTED_EATP_END_PERIOD", "2026-12");
        EatpActivity screen = Robolectric.buildActivity(EatpActivity.class).setup().get();
        Backend.settle();
        screen.findViewById(ViewIds.period_spinner_start_click_area).performClick();
        android.app.Dialog months = ShadowDialog.getLatestDialog();
        ((EditText) months.findViewById(ViewIds.period_dialog_search)).setText("nov");
        ShadowLooper.idleMainLooper();
        ((ListView) months.findViewById(ViewIds.period_dialog_items)).performItemClick(null, 0, 0);
        Backend.settle();

        // data.json: two of the three Power tickets are of November 2026 or later
        View power = ((RecyclerView) screen.findViewById(ViewIds.recyclerview_eatp_menu)).getChildAt(0);
        assertEquals("2", ((TextView) power.findViewById(ViewIds.badge_text)).getText().toString());
    }

    /** On a 1080 x 2340 px screen the Power list lays out a row for each of its three tickets; the last row's More opens its menu. */
    @Test
    public void powerListLaysOutEachTicket() throws Exception {
        Backend.signIn("tech1", "secret123");
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "SELECTED_EATP_START_PERIOD", "2026-01");
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "SELECTED_EATP_END_PERIOD", "2026-12");
        EatpActivity screen = Robolectric.buildActivity(EatpActivity.class).setup().get();
        Backend.settle();
        ((RecyclerView) screen.findViewById(ViewIds.recyclerview_eatp_menu)).getChildAt(0).findViewById(ViewIds.circle_container).performClick();
        Backend.settle();
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2340);

        ExpandableListView list = screen.findViewById(ViewIds.list_activity);
        assertTrue("rows laid out: " + list.getChildCount(), list.getChildCount() >= 3);
        for (int i = 0; i < 3; i++) {
            TextView number = list.getChildAt(i).findViewById(ViewIds.activity_my_task_parent_ticket_id);
            assertEquals("EATP-PS-000" + (i + 1), number.getText().toString());
        }
        list.getChildAt(2).findViewById(ViewIds.activity_my_task_parent_more_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(popup().findItem(ViewIds.action_add_open_form).isVisible());
    }

    /** The list page's empty view shows when the page asks for it, and the list when it asks for the list. */
    @Test
    public void powerListShowsItsEmptyViewOrItsList() throws Exception {
        Backend.signIn("tech1", "secret123");
        EatpActivity screen = Robolectric.buildActivity(EatpActivity.class).setup().get();
        Backend.settle();
        ((RecyclerView) screen.findViewById(ViewIds.recyclerview_eatp_menu)).getChildAt(0).findViewById(ViewIds.circle_container).performClick();
        Backend.settle();
        EatpTicketListFragment page = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof EatpTicketListFragment) page = (EatpTicketListFragment) f;
        }
        Method showEmptyView = SearchListFragment.class.getDeclaredMethod("showEmptyView");
        Method showListView = SearchListFragment.class.getDeclaredMethod("showListView");
        showEmptyView.setAccessible(true);
        showListView.setAccessible(true);

        showEmptyView.invoke(page);
        assertEquals(View.VISIBLE, page.requireView().findViewById(ViewIds.container_empty_view).getVisibility());
        assertEquals(View.GONE, page.requireView().findViewById(ViewIds.list_activity).getVisibility());
        showListView.invoke(page);
        assertEquals(View.GONE, page.requireView().findViewById(ViewIds.container_empty_view).getVisibility());
        assertEquals(View.VISIBLE, page.requireView().findViewById(ViewIds.list_activity).getVisibility());
    }

    @Test
    public void powerTicketsFormIsKeptSubmitted() throws Exception {
        Backend.signIn("tech1", "secret123");
        // The months picked on the dashboard: all of 2026
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "SELECTED_EATP_START_PERIOD", "2026-01");
        PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "SELECTED_EATP_END_PERIOD", "2026-12");
        EatpActivity screen = Robolectric.buildActivity(EatpActivity.class).setup().get();
        Backend.settle();
        RecyclerView tiles = screen.findViewById(ViewIds.recyclerview_eatp_menu);
        View power = tiles.getChildAt(0);
        assertEquals("3", ((TextView) power.findViewById(ViewIds.badge_text)).getText().toString());

        power.findViewById(ViewIds.circle_container).performClick();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.list_activity);
        assertEquals(3 + 1, list.getExpandableListAdapter().getGroupCount()); // its tickets and the list's footer
        assertEquals("EATP-PS-0001", ((Ticket) list.getExpandableListAdapter().getGroup(0)).getNumber());

        String[] sync = new String[1];
        FormManager.syncForms(screen, new FormManager.FormSyncCallback() {
            @Override
            public void onError(String msg) {
                sync[0] = msg;
            }

            @Override
            public void onSuccess() {
                sync[0] = "synced";
            }
        });
        Backend.await(() -> sync[0] != null);
        list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(ViewIds.activity_my_task_parent_more_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        MenuBuilder menu = popup();
        menu.performItemAction(menu.findItem(ViewIds.action_add_open_form), 0);
        Backend.settle();
        FormActivity form = Robolectric.buildActivity(FormActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText load = input(form.findViewById(ViewIds.main_content_container));
        load.requestFocus();
        load.setText("42");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(ViewIds.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("filter", new JSONObject().put("eatplistcategory_id", 4).put("query", "EATP-PS-0001").toString());
        JSONObject kept = Backend.request("eatp_get_list.json", params).getJSONArray("result").getJSONObject(0);
        assertEquals("Submitted", kept.getString("ticket_ticketstatus"));
    }

    /** A related ticket whose request does not reach the server reports the creation as failed. */
    @Test
    public void aRelatedTicketRequestThatFailsFailsTheCreation() throws Exception {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", "localhost:1");
        Task<Void> created = EATPUtils.createRelatedTicketsRequest(RuntimeEnvironment.getApplication(), 1, "T-1", null, null, null, 2, null, null, false);
        Backend.await(created::isComplete);
        assertTrue(created.isComplete());
        assertFalse(created.isSuccessful());
    }
}
