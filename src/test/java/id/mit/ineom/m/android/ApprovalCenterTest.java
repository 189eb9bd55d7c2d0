package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

import api.json.ApiClient;
import api.json.SessionHolder;
import app.approval2.ApprovalCenterListFragment;
import app.ui4.ApprovalCenterAdapter;
import backend.Backend;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ApprovalCenterTabData;

/** The home menu's ApprovalCenter: a tab per scope with the server's items; a row's Approve posts and the item leaves. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @After
    public void signOut() {
        SessionHolder.logout(RuntimeEnvironment.getApplication());
    }

    private static ExpandableListView list(ApprovalCenter screen, String scope) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApprovalCenterListFragment
                    && ((ApprovalCenterTabData) f.getArguments().getParcelable("approval_center_data_list")).getScope().equals(scope)) {
                return f.getView().findViewById(ViewIds.activity_approval_center_list);
            }
        }
        return null;
    }

    @Test
    public void listsEachScopesItemsAndApprovesOne() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter screen = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class)).setup().get();
        Backend.settle();
        ExpandableListView list = list(screen, "userrequest");
        ApprovalCenterAdapter adapter = (ApprovalCenterAdapter) list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(1, ((ApprovalCenterAdapter) list(screen, "maintenance").getExpandableListAdapter()).getGroupCount());

        ApprovalCenterData item = (ApprovalCenterData) adapter.getGroup(0);
        adapter.getGroupView(0, false, null, list).findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int approve = 0;
        while (((MenuItem) menu.getAdapter().getItem(approve)).getItemId() != ViewIds.action_approve) approve++;
        menu.performItemClick(null, approve, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        assertEquals(1, ((ApprovalCenterAdapter) list(screen, "userrequest").getExpandableListAdapter()).getGroupCount());
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("scope", "[\"userrequest\"]");
        JSONArray left = Backend.request("get_approval_items_new.json", params).getJSONObject("result")
                .getJSONObject("userrequest").getJSONArray("data");
        assertEquals(1, left.length());
        assertTrue(left.getJSONObject(0).getInt("key") != item.getKey());
    }

    /** A warehouse approval's Review opens the goods review with the task and goods of its detail; of its two
     *  choices, Reject declines it on the server. */
    @Test
    public void reviewsAWarehouseTasksGoods() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter screen = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "warehouse")).setup().get();
        Backend.settle();
        ExpandableListView list = list(screen, "warehouse");
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(0, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int review = 0;
        while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
        menu.performItemClick(null, review, 0);
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        WarehouseGoodsListReview goods = (WarehouseGoodsListReview) Backend.next(screen);
        Backend.settle();
        assertEquals("WH-0002", ((TextView) goods.findViewById(ViewIds.text_ticket_number)).getText().toString());
        assertEquals("2 Items", ((TextView) goods.findViewById(ViewIds.text_item_count)).getText().toString());
        assertEquals("5 Unit", ((TextView) goods.findViewById(ViewIds.text_unit_count)).getText().toString());

        goods.findViewById(ViewIds.button_reject).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertTrue(goods.isFinishing());
        RequestParams params = ApiClient.buildCommonParams(goods);
        params.put("scope", "[\"warehouse\"]");
        assertEquals(0, Backend.request("get_approval_items_new.json", params).getJSONObject("result")
                .getJSONObject("warehouse").getJSONArray("data").length());
    }
}
