package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.json.ApiClient;
import app.res3.AlertBottomSheetDialog;
import app.warehouse.WHTaskWorkspace;
import backend.Backend;
import id.mit.ineom.m.android.model.Ticket;

/**
 * A warehouse task opened as the my-task list opens it (the ticket, USING_HIERARCHY): its delivery orders with
 * their goods come from the server into the list; the status change, once confirmed, completes the task on the
 * server (the warehouse dashboard then lists it among the checked activities); with an order opened, the screen's
 * Submit uploads the verified orders, whose verification the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class WHTaskTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void listsTheDeliveryOrdersAndChangesTheStatus() throws Exception {
        Backend.signIn("tech1", "secret123");
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setType("WM");
        ticket.setSiteId(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false);
        WHTask activity = Robolectric.buildActivity(WHTask.class, intent).setup().get();
        Backend.settle();

        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        RecyclerView list = workspace.requireView().findViewById(R.id.recycler_do_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("two orders and their three goods", 5, list.getAdapter().getItemCount());
        assertEquals("DO-0004-01", ((TextView) list.getChildAt(0).findViewById(R.id.text_do_number)).getText().toString());

        workspace.changeTicketStatus();
        Backend.settle();
        AlertBottomSheetDialog confirmation = null;
        for (Fragment f : workspace.getChildFragmentManager().getFragments()) {
            if (f instanceof AlertBottomSheetDialog) confirmation = (AlertBottomSheetDialog) f;
        }
        confirmation.requireView().findViewById(ViewIds.button_confirm).performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(RuntimeEnvironment.getApplication());
        params.put("warehouse", "11");
        params.put("period", "2026");
        params.put("workscopes", "[]");
        JSONArray activities = Backend.request("get_warehouse_dashboard_data.json", params).getJSONObject("result").getJSONArray("activity_list");
        boolean completed = false;
        for (int i = 0; i < activities.length(); i++) completed |= activities.getJSONObject(i).getString("whtask_id").equals("4");
        assertTrue("task 4 completed on the server", completed);
    }

    @Test
    public void submitsAfterAnOrderWasOpenedAndTheVerificationIsKept() throws Exception {
        Backend.signIn("tech1", "secret123");
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setNumber("WH-0004");
        ticket.setSiteId(11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WHTask.class)
                .putExtra("ticket", ticket).putExtra("USING_HIERARCHY", false);
        WHTask activity = Robolectric.buildActivity(WHTask.class, intent).setup().get();
        Backend.settle();
        WHTaskWorkspace workspace = (WHTaskWorkspace) activity.getSupportFragmentManager().findFragmentById(R.id.whtask_container);
        RecyclerView list = workspace.requireView().findViewById(R.id.recycler_do_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick(); // DO-0004-01 opened: its goods list shows
        Backend.settle();

        shadowOf(activity).clickMenuItem(1);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1); // Submit
        Backend.settle();
        AlertBottomSheetDialog confirmation = null;
        for (Fragment f : workspace.getChildFragmentManager().getFragments()) {
            if (f instanceof AlertBottomSheetDialog) confirmation = (AlertBottomSheetDialog) f;
        }
        confirmation.requireView().findViewById(ViewIds.button_confirm).performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(RuntimeEnvironment.getApplication());
        params.put("whtask_id", "4");
        // the verified order's upload (wh_do_verification.json) is kept: its recipient is the user
        assertEquals("tech1", Backend.request("get_whtaskdelivery.json", params).getJSONObject("result")
                .getJSONArray("whtaskdelivery").getJSONObject(0).getString("whtaskdelivery_recipient"));
    }
}
