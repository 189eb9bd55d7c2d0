package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowEnvironment;

import api.json.ApiClient;
import api.json.SessionHolder;
import app.approval2.ApprovalCenterListFragment;
import app.res3.InputDialog;
import app.ui4.ApprovalCenterAdapter;
import backend.Backend;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ApprovalCenterTabData;
import id.mit.ineom.mobile.android.util.StorageDirs;

/** The home menu's ApprovalCenter: a tab per scope with the server's items; a row's Approve posts and the item leaves;
 *  an asset's equipment approved one by one is posted; each review type opens with its item's values (a corrective's
 *  photos downloaded as pictures). */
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

    /** A maintenance item that requires an assessment (and no remark): its Approve asks to confirm the assessment. */
    @Test
    public void approvingAnItemThatNeedsAnAssessmentAsksForIt() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter screen = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "maintenance")).setup().get();
        Backend.settle();
        ExpandableListView list = list(screen, "maintenance");
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(0, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int approve = 0;
        while (((MenuItem) menu.getAdapter().getItem(approve)).getItemId() != ViewIds.action_approve) approve++;
        menu.performItemClick(null, approve, 0);
        assertEquals(screen.getString(StringRes.text_confirmation_assessment_on_approval),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** An asset's Review, its Rectifier tab, its asset's equipment: one approved on its own (without an approval
     *  history) is posted approved. */
    @Test
    public void approvesOneEquipmentOfAnAsset() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter screen = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "asset")).setup().get();
        Backend.settle();
        ExpandableListView list = list(screen, "asset");
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(0, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int review = 0;
        while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
        menu.performItemClick(null, review, 0);
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        AssetReview assets = (AssetReview) Backend.next(screen);
        ((TabLayout) assets.findViewById(ViewIds.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View page = assets.findViewById(ViewIds.main_fragment);
        layout(page.findViewById(ViewIds.approval_item_recycler)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(ViewIds.parent_view).findViewById(ViewIds.checkbox).performClick(); // Select
        layout(page.findViewById(ViewIds.review_item_recycler)).getChildAt(1).findViewById(ViewIds.approval_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(options(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getChildAt(0).performClick(); // Approve
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("key", "701");
        params.put("type", "assetdismantle");
        JSONObject equipment = Backend.request("get_approval_detail.json", params).getJSONObject("result").getJSONArray("asset_review")
                .getJSONObject(1).getJSONArray("value").getJSONObject(0).getJSONArray("child_items").getJSONObject(1);
        assertEquals("RECT-MOD-2", equipment.getString("main_info"));
        assertEquals("APPROVE", equipment.getString("approval_action_code"));
    }

    private static RecyclerView options(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = options(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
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

    /** A maintenance request's Review opens its review form holding the detail's values; its Reject asks the note
     *  the item requires and refuses an empty one; its Approve posts it. */
    @Test
    public void reviewsAMaintenanceRequestAndApprovesIt() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter screen = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", "maintenancerequest")).setup().get();
        Backend.settle();
        ExpandableListView list = list(screen, "maintenancerequest");
        ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(0, false, null, list)
                .findViewById(ViewIds.activity_approval_center_more_btn).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int review = 0;
        while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
        menu.performItemClick(null, review, 0);
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        ApprovalCenterReview form = (ApprovalCenterReview) Backend.next(screen);
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        form.getWindow().getDecorView().findViewsWithText(found, "Jakarta Timur", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        form.findViewById(ViewIds.button_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputDialog note = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments()) if (f instanceof InputDialog) note = (InputDialog) f;
        note.getView().findViewById(app.res3.ViewIds.btn_submit).performClick();
        Backend.settle();
        assertTrue(note.isVisible());
        assertEquals(1, left(form, "maintenancerequest").length());
        note.dismiss();
        form.findViewById(ViewIds.button_approve).performClick();
        Backend.settle();
        assertTrue(form.isFinishing());
        assertEquals(0, left(form, "maintenancerequest").length());
    }

    private static JSONArray left(android.content.Context context, String scope) throws Exception {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("scope", "[\"" + scope + "\"]");
        return Backend.request("get_approval_items_new.json", params).getJSONObject("result").getJSONObject(scope).getJSONArray("data");
    }

    /** Each seeded review type's Review opens its screen with the detail's values, read through its form file (an
     *  asset installation's from the bundled review); every tab of a review shown. An ETSA review's Reject posts it. */
    @Test
    public void reviewsEachTypeWithTheItemsValues() throws Exception {
        Backend.signIn("tech1", "secret123");
        Object[][] cases = {
                {"useraccess", 901, UserAccessDetail.class, "Female", "6 Month", "356938035643809", "Jakarta Timur"},
                {"useraccess", 902, UserAccessDetail.class, "Agus Salim", "12 Month", "Bandung"},
                {"useraccess", 903, UserAccessDetail.class, "Contract ended"},
                {"configuration", 904, ApprovalCenterReview.class, "CC-0904", "3 sectors"},
                {"technicalsupport", 905, ApprovalCenterReview.class, "TS-0905", "Transmission"},
                {"technicalsupport", 906, ApprovalCenterReview.class, "TS-0906", "Power"},
                {"mbp", 907, ApprovalCenterReview.class, "Mobile genset JKT007", "2026-12-11 06:45:00"},
                {"permit", 908, ApprovalCenterReview.class, "Hendra Putra", "2026-12-12 09:40:00"},
                {"etsa", 909, EtsaReviewActivity.class, "Fuel filter", "Jakarta Kuningan", "48", "Sla Target Hours", "Agus Manager"},
                {"etsa", 910, EtsaReviewActivity.class, "Huawei", "Response", "RRU link failure", "Rina Procurement"},
                {"etsa", 911, EtsaReviewActivity.class, "Cable tray", "Jl. Menteng 2", "Agus Manager"},
                {"etsa", 912, EtsaReviewActivity.class, "Battery 48V", "Jakarta Senayan", "Rina Procurement"},
                {"corrective", 913, CorrectiveReview.class, "CM-0913", "Replaced rectifier module"},
                {"installation", 914, AssetReview.class, "ANT-NEW-1"}};
        for (Object[] c : cases) {
            ApprovalCenter screen = Robolectric.buildActivity(ApprovalCenter.class,
                    new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class).putExtra("scope", (String) c[0])).setup().get();
            Backend.settle();
            ExpandableListView list = list(screen, (String) c[0]);
            ApprovalCenterAdapter adapter = (ApprovalCenterAdapter) list.getExpandableListAdapter();
            int group = 0;
            while (((ApprovalCenterData) adapter.getGroup(group)).getKey() != (int) c[1]) group++;
            adapter.getGroupView(group, false, null, list).findViewById(ViewIds.activity_approval_center_more_btn).performClick();
            ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            int review = 0;
            while (((MenuItem) menu.getAdapter().getItem(review)).getItemId() != ViewIds.action_review) review++;
            menu.performItemClick(null, review, 0);
            Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Backend.settle();
            android.app.Activity shown = null;
            StringBuilder texts = new StringBuilder();
            for (android.app.Activity a; (a = Backend.next(screen)) != null; ) {
                if (a.getClass() != c[2]) continue;
                shown = a;
                TabLayout tabs = a.findViewById(ViewIds.tab_layout);
                for (int t = 0; t == 0 || tabs != null && t < tabs.getTabCount(); t++) {
                    if (tabs != null) tabs.getTabAt(t).select();
                    shadowOf(Looper.getMainLooper()).idle();
                    texts(a.getWindow().getDecorView(), texts);
                }
            }
            assertTrue(c[1] + " opened no " + c[2], shown != null);
            for (int i = 3; i < c.length; i++) assertTrue(c[1] + " shows no " + c[i] + ": " + texts, texts.indexOf("|" + c[i] + "|") >= 0);
            if ((int) c[1] == 913) assertEquals(48, BitmapFactory.decodeFile(StorageDirs.getExternalCacheDir(shown) + "/CM-0913-before.png").getWidth());
            if ((int) c[1] == 912) {
                shown.findViewById(ViewIds.button_reject).performClick();
                Backend.settle();
                assertTrue(shown.isFinishing());
                assertEquals(3, left(shown, "etsa").length());
            }
        }
    }

    /** A user request's attachment: the file sheet names the request's files, the one picked is downloaded and opened. */
    @Test
    public void aRequestsAttachmentIsDownloadedAndOpened() throws Exception {
        Backend.signIn("tech1", "secret123");
        ApprovalCenter screen = Robolectric.buildActivity(ApprovalCenter.class,
                new Intent(RuntimeEnvironment.getApplication(), ApprovalCenter.class)).setup().get();
        Backend.settle();
        // as on a device, the public folders (Downloads) lie in the external storage that the app's FileProvider serves
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ExpandableListView list = list(screen, "userrequest");
        View row = ((ApprovalCenterAdapter) list.getExpandableListAdapter()).getGroupView(0, false, null, list);
        assertTrue(((TextView) row.findViewById(ViewIds.activity_approval_center_attachment_txt)).getText().toString().matches("[12] ATTACHMENT"));
        row.findViewById(ViewIds.activity_approval_center_right_attachment_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.activity_approval_center_file_btn).performClick();
        AlertDialog files = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(files.getListView()).performItemClick(0);
        Backend.settle();

        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // the file the server keeps under the item's key (data.json's stored_files), as downloaded
        java.io.File file = new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                open.getData().getLastPathSegment());
        assertTrue(file.length() > 0);
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append('|').append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
