package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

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
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.capture.ContractDashboardFragment;
import app.res3.InputDialog;
import backend.Backend;
import id.mit.ineom.m.android.model.etsa.ETSAContractAssessmentModel;
import id.mit.ineom.m.android.model.etsa.ETSAContractPOTicketModel;

/** The contract dashboard's lists show the documents the server keeps: purchase requisitions of the year picked,
 *  and the purchase orders with pre-invoices; a contract and a requisition open their detail with all their row's
 *  values, a requisition and an order theirs with its BOQ's items, and an order its pre-invoices, whose More opens a
 *  pre-invoice's task history and the detail of its activity. */
@RunWith(RobolectricTestRunner.class)
public class ContractListsTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static int rows(Class<? extends Activity> list, Intent intent) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(list, intent.setClass(RuntimeEnvironment.getApplication(), list)).setup().get();
        ExpandableListView rows = screen.findViewById(ViewIds.list_activity);
        Backend.await(() -> rows.getExpandableListAdapter().getGroupCount() > 0);
        return rows.getExpandableListAdapter().getGroupCount();
    }

    @Test
    public void listsTheKeptDocuments() throws Exception {
        Backend.signIn("tech1", "secret123");
        // data.json: three requisitions of 2026 (one of 2025), one order with pre-invoice counts
        assertEquals(3, rows(ETSAContractPRListActivity.class, new Intent().putExtra("year", "2026")));
        assertEquals(1, rows(ETSAContractPOListActivity.class, new Intent().putExtra("SCOPE_ID", "CONTRACT_PREINVOICE")
                .putExtra("KPI_ENABLED", true).putExtra("PRE_INVOICE_ENABLED", true)));
    }

    /** The first purchase order of 2026 the server lists for the type, read as the list reads it. */
    private static ETSAContractPOTicketModel firstOrder(ETSAContractPOListActivity orders, String type) throws Exception {
        RequestParams params = ApiClient.buildCommonParams(orders);
        params.put("type", type);
        params.put("year", "2026");
        return orders.parsePurchaseOrders(Backend.request("etsa_get_po_list.json", params).getJSONObject("result").getJSONArray("data")).get(0);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The rows of the year 2026 the server lists, under the key the list reads them from. */
    private static JSONArray rows2026(String endpoint, String key) throws Exception {
        RequestParams params = ApiClient.buildCommonParams(RuntimeEnvironment.getApplication());
        params.put("year", "2026");
        return Backend.request(endpoint, params).getJSONObject("result").getJSONArray(key);
    }

    /** The detail the list opened last shows both texts. */
    private static boolean detailShows(Activity list, String text, String other) throws InterruptedException {
        Activity detail = Backend.next(list);
        Backend.await(() -> shows(detail.getWindow().getDecorView(), text));
        return shows(detail.getWindow().getDecorView(), text) && shows(detail.getWindow().getDecorView(), other);
    }

    @Test
    public void contractAndRequisitionDetailsShowTheirRow() throws Exception {
        Backend.signIn("tech1", "secret123");
        ContractDashboardFragment.ContractScope.Companion.loadLabels(RuntimeEnvironment.getApplication()); // the dashboard that opens the list
        ETSAContractMPAListActivity contracts = Robolectric.buildActivity(ETSAContractMPAListActivity.class).setup().get();
        contracts.openDetail(contracts.parseContracts(rows2026("etsa_get_contract_list.json", "result")).get(0));
        assertTrue(detailShows(contracts, "CTR/MIT/2026/001", "Preventive and corrective maintenance of 120 sites"));
        ETSAContractPRListActivity requisitions = Robolectric.buildActivity(ETSAContractPRListActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ETSAContractPRListActivity.class).putExtra("year", "2026")).setup().get();
        requisitions.openDetail(requisitions.parseTicketList(rows2026("etsa_get_pr_list.json", "data")).get(0));
        Activity detail = Backend.next(requisitions);
        Backend.await(() -> shows(detail.getWindow().getDecorView(), "Rupiah"));
        assertTrue(shows(detail.getWindow().getDecorView(), "PR/2026/0001") && shows(detail.getWindow().getDecorView(), "Genset BOQ"));
        // its item page: the lines of its BOQ
        ((ViewPager2) detail.findViewById(ViewIds.view_pager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shows(detail.getWindow().getDecorView(), "ref: [GEN-OH] \nGenset overhaul"));
    }

    @Test
    public void aRequisitionListKeepsItsYearAfterADetail() throws Exception {
        Backend.signIn("tech1", "secret123");
        ETSAContractPRListActivity requisitions = Robolectric.buildActivity(ETSAContractPRListActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ETSAContractPRListActivity.class).putExtra("year", "2026")).setup().get();
        requisitions.openDetail(requisitions.parseTicketList(rows2026("etsa_get_pr_list.json", "data")).get(0));
        assertEquals("2026", requisitions.getIntent().getStringExtra("year")); // what the next reload sends
    }

    @Test
    public void orderOpensItsDetailAndPreInvoices() throws Exception {
        Backend.signIn("tech1", "secret123");
        ETSAContractPOListActivity orders = Robolectric.buildActivity(ETSAContractPOListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ETSAContractPOListActivity.class).putExtra("SCOPE_ID", "CONTRACT_PO").putExtra("year", "2026")).setup().get();
        orders.openDetail(firstOrder(orders, ""));
        Activity detail = Backend.next(orders);
        Backend.await(() -> shows(detail.getWindow().getDecorView(), "PO/2026/0001"));
        assertTrue(shows(detail.getWindow().getDecorView(), "PO/2026/0001"));
        // its item page: the lines of the order's BOQ
        ((ViewPager2) detail.findViewById(ViewIds.view_pager)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page is laid out in the next frames
        assertTrue(shows(detail.getWindow().getDecorView(), "ref: [GEN-OH] \nGenset overhaul"));

        // data.json: the order with pre-invoice counts has two (etsa_kpis of its BOQ)
        ETSAContractPOListActivity preInvoiceOrders = Robolectric.buildActivity(ETSAContractPOListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ETSAContractPOListActivity.class).putExtra("KPI_ENABLED", true).putExtra("PRE_INVOICE_ENABLED", true)).setup().get();
        preInvoiceOrders.openDetail(firstOrder(preInvoiceOrders, "BAPP"));
        Activity preInvoices = Robolectric.buildActivity(ETSAContractKPIPreInvoiceListActivity.class,
                shadowOf(preInvoiceOrders).getNextStartedActivity()).setup().get();
        ExpandableListView rows = preInvoices.findViewById(ViewIds.list_activity);
        Backend.await(() -> rows.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(2, rows.getExpandableListAdapter().getGroupCount());

        // the first pre-invoice's More offers its task history: data.json keeps one step of BAPP-901
        rows.getExpandableListAdapter().getChildView(0, 0, false, null, rows).findViewById(ViewIds.more_button_container).performClick();
        MenuBuilder menu = popup();
        menu.performItemAction(menu.findItem(ViewIds.action_task_history), 0);
        Backend.settle();
        assertEquals(1, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());

        // its Show detail of activity lists the pre-invoice's lines (etsa_kpi_items), each label on the line of its value
        rows.getExpandableListAdapter().getChildView(0, 0, false, null, rows).findViewById(ViewIds.more_button_container).performClick();
        menu = popup();
        menu.performItemAction(menu.findItem(ViewIds.action_show_detail_of_activity), 0);
        Backend.settle();
        Activity summary = Backend.next(preInvoices);
        Backend.settle();
        ExpandableListView lines = summary.findViewById(ViewIds.list_view);
        View line = lines.getExpandableListAdapter().getChildView(0, 0, false, null, lines);
        line.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        line.layout(0, 0, 1080, line.getMeasuredHeight());
        TextView label = line.findViewById(ViewIds.bobot), value = line.findViewById(ViewIds.total_weight);
        assertEquals("Remaining quantity 1.0", label.getText() + " " + value.getText()); // 4 planned - 1 claimed - 2 charged
        assertEquals(top(label, line), top(value, line));
        assertTrue(value.getLeft() >= label.getRight());
    }

    /** An order whose detail gets no answer (the server out of reach) asks for it again when it is expanded next. */
    @Test
    public void anOrderDetailThatGotNoAnswerIsAskedAgain() throws Exception {
        Backend.signIn("tech1", "secret123");
        ETSAContractPOListActivity orders = Robolectric.buildActivity(ETSAContractPOListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ETSAContractPOListActivity.class).putExtra("SCOPE_ID", "CONTRACT_PO").putExtra("year", "2026")).setup().get();
        ExpandableListView rows = orders.findViewById(ViewIds.list_activity);
        Backend.await(() -> rows.getExpandableListAdapter().getGroupCount() > 0);
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(context, "basic.server.ip", "localhost:1"); // nothing listens there
        PrefsHelper.checkDeveloperOption(context);
        assertEquals(0, rows.getExpandableListAdapter().getChildrenCount(0)); // asks for the detail
        Backend.signIn("tech1", "secret123"); // the server in reach again
        Backend.await(() -> rows.getExpandableListAdapter().getChildrenCount(0) > 0);
        assertTrue(rows.getExpandableListAdapter().getChildrenCount(0) > 0);
    }

    /** The view's top within the given ancestor. */
    private static int top(View view, View ancestor) {
        return view == ancestor ? 0 : view.getTop() + top((View) view.getParent(), ancestor);
    }

    /** The menu of the popup shown last (an androidx PopupMenu's list, in a window of its own). */
    private static MenuBuilder popup() throws Exception {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ViewGroup root = (ViewGroup) roots.get(roots.size() - 1);
        while (!(root instanceof ListView)) root = (ViewGroup) root.getChildAt(0);
        return ((MenuAdapter) ((ListView) root).getAdapter()).getAdapterMenu();
    }

    /** An assessment awaiting approval opens its summary, which lists its items, where it is approved with a remark;
     *  its task history then lists the approval. */
    @Test
    public void anAssessmentAwaitingApprovalIsApproved() throws Exception {
        Backend.signIn("tech1", "secret123");
        ETSAContractAssessmentListActivity list = Robolectric.buildActivity(ETSAContractAssessmentListActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ETSAContractAssessmentListActivity.class).putExtra("year", "2026")
                .putExtra("assessmenttype_key", ETSAContractAssessmentListActivity.AssessmentType.Basic)).setup().get();
        RequestParams params = ApiClient.buildCommonParams(list);
        params.put("year", "2026");
        params.put("assessment_type", "BASIC");
        ETSAContractAssessmentModel waiting = list.parseAssessments(Backend.request("etsa_get_assessment_list.json", params)
                .getJSONObject("result").getJSONArray("result")).get(2);
        list.onShowAssessmentDetail(waiting);
        Activity summary = Backend.next(list);
        Backend.settle();
        // its detail of activity lists the KPI's items (etsa_kpi_details) with their weights, each number named
        View item = ((ExpandableListView) summary.findViewById(ViewIds.list_view)).getExpandableListAdapter().getChildView(0, 0, false, null, null);
        assertEquals("Fuel logs filled 60.0%", ((TextView) item.findViewById(ViewIds.sub_group_name)).getText() + " " + ((TextView) item.findViewById(ViewIds.l3_weight)).getText());
        TextView sow = item.findViewById(ViewIds.sow_value);
        assertEquals("Scope of work 13.0", ((TextView) ((ViewGroup) sow.getParent()).getChildAt(0)).getText() + " " + sow.getText());
        summary.findViewById(ViewIds.approve_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View sheet = ((InputDialog) ((FragmentActivity) summary).getSupportFragmentManager().getFragments().get(0)).requireView();
        ((EditText) sheet.findViewById(ViewIds.input_feedback)).setText("fuel logs match");
        sheet.findViewById(ViewIds.btn_submit).performClick();
        Backend.settle();
        list.onTaskHistory(waiting);
        Backend.settle();
        assertEquals("approved, waiting, available", 3, ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }
}
