package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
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

import api.json.ApiClient;
import app.ui4.ApprovalCenterAdapter;
import backend.Backend;
import id.mit.ineom.m.android.db.WorkInfo;

/**
 * An asset approval reviewed from the approval center: its row's Review opens AssetReview with the approval's
 * asset groups; an asset is rejected from its row's action menu, refused with an empty note, then posted with one;
 * another is approved with an empty note.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetReviewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView assets(AssetReview review) {
        RecyclerView list = review.findViewById(ViewIds.main_fragment).findViewById(ViewIds.approval_item_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    @Test
    public void rejectsAndApprovesAssetsWithTheirNotes() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter center = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "asset")).setup().get();
        Backend.settle();
        ExpandableListView list = center.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(ViewIds.activity_approval_center_list);
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(0, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int review = 0;
        while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
        menu.performItemClick(null, review, 0);
        Backend.await(() -> shadowOf(center).peekNextStartedActivity() != null);

        AssetReview screen = (AssetReview) Backend.next(center);
        TabLayout tabs = screen.findViewById(ViewIds.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Antenna", tabs.getTabAt(0).getText().toString());
        RecyclerView assets = assets(screen);
        assertEquals(2, assets.getAdapter().getItemCount());

        shadowOf(screen).clickMenuItem(ViewIds.action_multiple_select);
        shadowOf(Looper.getMainLooper()).idle();
        assets = assets(screen);
        View row = assets.getChildAt(0);
        assertEquals("ANT-JKT002-1", ((TextView) row.findViewById(ViewIds.main_info)).getText().toString());
        row.findViewById(ViewIds.approval_action).performClick();
        RecyclerView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1000, 20000);
        options.getChildAt(1).performClick(); // Reject
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertTrue(note.isShowing());
        find(note.getWindow().getDecorView(), EditText.class).setText("Antenna still mounted");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("key", "701");
        params.put("type", "assetdismantle");
        JSONObject asset = Backend.request("get_approval_detail.json", params).getJSONObject("result")
                .getJSONArray("asset_review").getJSONObject(0).getJSONArray("value").getJSONObject(0);
        assertEquals("REJECT", asset.getString("approval_action_code"));
        assertEquals("Antenna still mounted", asset.getString("rejection_note"));
        assertEquals("DEFAULT", Backend.request("get_approval_detail.json", params).getJSONObject("result")
                .getJSONArray("asset_review").getJSONObject(0).getJSONArray("value").getJSONObject(1).getString("approval_action_code"));

        // With approval categories (seeded for 701) Approve asks for a note too, and takes an empty one.
        assets(screen).getChildAt(1).findViewById(ViewIds.approval_action).performClick();
        options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1000, 20000);
        options.getChildAt(0).performClick(); // Approve
        shadowOf(Looper.getMainLooper()).idle();
        note = (AlertDialog) ShadowDialog.getLatestDialog();
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertFalse(note.isShowing());
        asset = Backend.request("get_approval_detail.json", params).getJSONObject("result")
                .getJSONArray("asset_review").getJSONObject(0).getJSONArray("value").getJSONObject(1);
        assertEquals("APPROVE", asset.getString("approval_action_code"));
        assertEquals("", asset.getString("rejection_note"));
    }

    /** A site survey's review list (review_asset_data): a page of its assets, an asset's review check saved, and an
     *  asset opened with its child items; Next shows the last page. */
    @Test
    public void reviewsASurveysAssetList() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter center = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "asset")).setup().get();
        Backend.settle();
        ExpandableListView list = center.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(ViewIds.activity_approval_center_list);
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(1, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int review = 0;
        while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
        menu.performItemClick(null, review, 0);
        Backend.await(() -> shadowOf(center).peekNextStartedActivity() != null);
        AssetReview screen = (AssetReview) Backend.next(center);
        Backend.settle();
        shadowOf(Looper.getMainLooper()).idle();

        View page = screen.findViewById(ViewIds.main_fragment);
        assertEquals("Page 1 of 2", ((TextView) page.findViewById(ViewIds.pagination_label)).getText().toString());
        RecyclerView assets = layout(page.findViewById(ViewIds.review_item_recycler));
        assertEquals(2, assets.getAdapter().getItemCount());
        assets.getChildAt(0).findViewById(ViewIds.checkbox).performClick();
        Backend.settle();
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("key", "702");
        params.put("start", "0");
        params.put("limit", "2");
        assertTrue(Backend.request("get_approval_review_asset_data.json", params).getJSONObject("result")
                .getJSONArray("review_asset_data").getJSONObject(0).getBoolean("selected"));

        page.findViewById(ViewIds.next_state).performClick();
        Backend.settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page 2 of 2", ((TextView) page.findViewById(ViewIds.pagination_label)).getText().toString());
        assertEquals(1, assets.getAdapter().getItemCount());
        page.findViewById(ViewIds.first_state).performClick();
        Backend.settle();
        shadowOf(Looper.getMainLooper()).idle();

        layout(assets).getChildAt(0).findViewById(ViewIds.main_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView children = layout(page.findViewById(ViewIds.review_item_recycler));
        assertEquals(2, children.getAdapter().getItemCount());
        assertEquals("ANT-JKT003-1", ((TextView) page.findViewById(ViewIds.parent_view).findViewById(ViewIds.main_info)).getText().toString());
    }

    /** A filter applied from the survey's second page (Antenna of Antenna and Rectifier) lists the filtered assets
     *  from their first one. */
    @Test
    public void filtersTheAssetListFromItsFirstAsset() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter center = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "asset")).setup().get();
        Backend.settle();
        ExpandableListView list = center.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(ViewIds.activity_approval_center_list);
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(1, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int review = 0;
        while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
        menu.performItemClick(null, review, 0);
        Backend.await(() -> shadowOf(center).peekNextStartedActivity() != null);
        AssetReview screen = (AssetReview) Backend.next(center);
        Backend.settle();
        View page = screen.findViewById(ViewIds.main_fragment);
        page.findViewById(ViewIds.next_state).performClick();
        Backend.settle();

        page.findViewById(ViewIds.page_info_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup chips = layout(sheet.findViewById(ViewIds.filter_recycler)).getChildAt(0).findViewById(ViewIds.chip_group);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("Antenna".equals(((TextView) chips.getChildAt(i)).getText().toString())) chips.getChildAt(i).performClick();
        }
        sheet.findViewById(ViewIds.save_button).performClick();
        Backend.settle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Page 1 of 1", ((TextView) page.findViewById(ViewIds.pagination_label)).getText().toString());
        RecyclerView assets = layout(page.findViewById(ViewIds.review_item_recycler));
        assertEquals(2, assets.getAdapter().getItemCount());
        assertEquals("ANT-JKT003-1", ((TextView) assets.getChildAt(0).findViewById(ViewIds.main_info)).getText().toString());
    }

    /** Approval center -> Review (701) -> tab Rectifier -> its asset's row: the asset's equipment screen. */
    private static AssetReview openRectifierEquipment() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter center = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "asset")).setup().get();
        Backend.settle();
        ExpandableListView list = center.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(ViewIds.activity_approval_center_list);
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(0, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int review = 0;
        while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
        menu.performItemClick(null, review, 0);
        Backend.await(() -> shadowOf(center).peekNextStartedActivity() != null);
        AssetReview screen = (AssetReview) Backend.next(center);
        ((TabLayout) screen.findViewById(ViewIds.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        assets(screen).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Reject all on an asset's equipment: the note sheet has a page per equipment and keeps Reject disabled while a
     *  page's note is blank; each equipment is posted rejected with its page's note, and the asset rejected. */
    @Test
    public void rejectsAllEquipmentWithTheirNotes() throws Exception {
        AssetReview screen = openRectifierEquipment();
        screen.findViewById(ViewIds.main_fragment).findViewById(ViewIds.container_action_check_all).performClick();
        option(1); // Reject all
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View reject = sheet.findViewById(ViewIds.btn_submit);
        find(sheet, EditText.class).setText("Module burnt");
        ViewPager2 pager = sheet.findViewById(ViewIds.viewpager);
        pager.setCurrentItem(1, false);
        EditText second = find(layout((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView, EditText.class);
        second.setText("  ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reject.isEnabled());
        second.setText("Door hinge broken");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reject.isEnabled());
        reject.performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("key", "701");
        params.put("type", "assetdismantle");
        JSONObject asset = Backend.request("get_approval_detail.json", params).getJSONObject("result")
                .getJSONArray("asset_review").getJSONObject(1).getJSONArray("value").getJSONObject(0);
        assertEquals("REJECT", asset.getString("approval_action_code"));
        assertEquals("REJECT", asset.getJSONArray("child_items").getJSONObject(0).getString("approval_action_code"));
        assertEquals("Module burnt", asset.getJSONArray("child_items").getJSONObject(0).getString("rejection_note"));
        assertEquals("Door hinge broken", asset.getJSONArray("child_items").getJSONObject(1).getString("rejection_note"));
    }

    /** An asset with equipment (child_items) opened from its row: its equipment listed; Approve all posts each
     *  equipment and the asset; an equipment with an approval history rejected refuses an empty note, then posts
     *  the typed one. */
    @Test
    public void opensAnAssetsEquipmentFromItsRow() throws Exception {
        AssetReview screen = openRectifierEquipment();
        View page = screen.findViewById(ViewIds.main_fragment);
        assertEquals("RECT-JKT002-1", ((TextView) page.findViewById(ViewIds.parent_view).findViewById(ViewIds.main_info)).getText().toString());
        assertEquals(2, layout(page.findViewById(ViewIds.review_item_recycler)).getAdapter().getItemCount());

        page.findViewById(ViewIds.container_action_check_all).performClick();
        option(0); // Approve all
        Backend.settle();
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("key", "701");
        params.put("type", "assetdismantle");
        JSONObject asset = Backend.request("get_approval_detail.json", params).getJSONObject("result")
                .getJSONArray("asset_review").getJSONObject(1).getJSONArray("value").getJSONObject(0);
        assertEquals("APPROVE", asset.getString("approval_action_code"));
        assertEquals("APPROVE", asset.getJSONArray("child_items").getJSONObject(1).getString("approval_action_code"));

        page.findViewById(ViewIds.parent_view).findViewById(ViewIds.checkbox).performClick(); // Select
        layout(page.findViewById(ViewIds.review_item_recycler)).getChildAt(0).findViewById(ViewIds.approval_action).performClick();
        option(1); // Reject
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertTrue(note.isShowing());
        find(note.getWindow().getDecorView(), EditText.class).setText("Module cracked");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.settle();
        JSONObject module = Backend.request("get_approval_detail.json", params).getJSONObject("result")
                .getJSONArray("asset_review").getJSONObject(1).getJSONArray("value").getJSONObject(0)
                .getJSONArray("child_items").getJSONObject(0);
        assertEquals("REJECT", module.getString("approval_action_code"));
        assertEquals("Module cracked", module.getString("rejection_note"));
    }

    private static void option(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = layout(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class));
        options.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    /** A work info whose status name is null is still read, with its status code. */
    @Test
    public void readsAWorkInfoWhoseStatusNameIsNull() {
        WorkInfo info = WorkInfo.deserializer.deserialize(com.google.gson.JsonParser.parseString(
                "{\"ticket_workinfo_id\":4,\"ticket_workinfo_updateddate\":\"2024-01-02 10:00:00\","
                        + "\"workinfostatus_name\":null,\"workinfostatus_code\":\"REJ\"}"), WorkInfo.class, null);
        assertEquals("REJ", info.getStatus().getCode());
    }
}
