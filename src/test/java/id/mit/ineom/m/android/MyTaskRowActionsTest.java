package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.bottomsheet.IssueReportSheet;
import app.form6.DatePickerField;
import app.state.FormManager;
import app.ticket4.ReopenTicketNoteFragment;
import app.ui4.HomeMenuAdapter;
import app.ui4.TicketAdapter;
import backend.Backend;
import form2.FormDialogFragment;
import id.mit.ineom.m.android.arch.printbarcode.PrintAssetBarcodeActivity;

/** A My Task row's More, as tech1 taps it in the RM tab: the working permit items, Request Cancel, reopen, the claim info
 *  and print barcode's groups; in the asset tickets, print barcode. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskRowActionsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    /** A permit requested through its form (the ticket then holds one), a permit's detail, extension and cancelling. */
    @Test
    public void permitItemsRunThePermitHelper() throws Exception {
        MyTask screen = rmTasks();
        syncForms(screen);
        tap(screen, "CM-009405", ViewIds.action_request_permit);
        confirm();
        Intent form = started(screen);
        assertEquals(9405, form.getIntExtra("ticket_id", 0));
        WorkingPermitFormActivity permitForm = Robolectric.buildActivity(WorkingPermitFormActivity.class, form).setup().get();
        EditText activity = (EditText) permitForm.findViewById(ViewIds.main_content_container).getTouchables().stream()
                .filter(v -> v instanceof EditText).findFirst().get();
        activity.requestFocus();
        activity.setText("Replace the door");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        permitForm.findViewById(ViewIds.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        Backend.await(() -> kept(screen, "9405").has("workingpermit_id"));
        assertEquals("1-WPAPPROVAL", kept(screen, "9405").getString("workingpermitstatus_code"));

        tap(screen, "CM-009401", ViewIds.action_permit_detail);
        Activity detail = Robolectric.buildActivity(WorkingPermitDetailActivity.class, started(screen)).setup().get();
        assertEquals("WP-000701", detail.getTitle().toString());

        tap(screen, "CM-009401", ViewIds.action_extend_permit);
        confirm();
        assertEquals(WorkingPermitFormActivity.class.getName(), started(screen).getComponent().getClassName());

        tap(screen, "CM-009401", ViewIds.action_cancel_permit);
        confirm();
        Backend.await(() -> !kept(screen, "9401").has("workingpermit_id"));
        assertFalse(kept(screen, "9401").has("workingpermitstatus_code"));
    }

    /** Request Cancel lists the sheet's rows the server names; the picked one's remark goes to its endpoint. */
    @Test
    public void requestCancelPostsTheRemark() throws Exception {
        MyTask screen = rmTasks();
        tap(screen, "CM-009405", ViewIds.action_cancel_ticket);
        Backend.settle();
        View sheet = ((DialogFragment) shown(screen, IssueReportSheet.class)).getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, sheet.findViewById(ViewIds.request_cancel_ticket).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(ViewIds.request_take_out).getVisibility());
        sheet.findViewById(ViewIds.request_cancel_ticket).performClick();
        ((EditText) sheet.findViewById(ViewIds.remark_edit_text)).setText("Site is being rebuilt");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.findViewById(ViewIds.submit_button).performClick();
        Backend.await(() -> timeline(screen, "9405").length() > 0);
        JSONObject entry = timeline(screen, "9405").getJSONObject(0);
        assertEquals("Request Cancel Ticket", entry.getString("ticket_timeline_title"));
        assertEquals("SITE IS BEING REBUILT", entry.getString("ticket_timeline_note"));
    }

    /** A SUBMITTED ticket's reopen note is sent; the ticket is worked on again. */
    @Test
    public void reopenSendsTheNote() throws Exception {
        MyTask screen = rmTasks();
        tap(screen, "RM-009110", ViewIds.action_ticket_reopen);
        Backend.settle();
        View note = ((DialogFragment) shown(screen, ReopenTicketNoteFragment.class)).getDialog().getWindow().getDecorView();
        for (View v : note.getTouchables()) if (v instanceof EditText) ((EditText) v).setText("The fuse failed again");
        for (View v : note.getTouchables()) if (v instanceof Button) v.performClick();
        Backend.await(() -> "IN PROGRESS".equals(kept(screen, "9110").optString("ticket_ticketstatus")));
        assertEquals("The fuse failed again", timeline(screen, "9110").getJSONObject(0).getString("ticket_timeline_note"));
    }

    /** A lightning claim waiting for its claim info sends the evidence form, refused while empty, with a document picked
     *  through the file picker its Upload starts; its claim info is then complete. */
    @Test
    public void claimInfoSendsTheEvidence() throws Exception {
        MyTask screen = rmTasks();
        tap(screen, "RM-009111", ViewIds.action_update_claim_info);
        Backend.settle();
        FormDialogFragment evidence = (FormDialogFragment) shown(screen, FormDialogFragment.class);
        FormManager forms = FormManager.getInstance();
        TextView residents = forms.findField(evidence.getFormLayout(), "lightningclaim_totalresident").getView()
                .findViewById(app.resources3.ViewIds.text_num);
        ((AlertDialog) evidence.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // empty: refused
        assertEquals("Please enter: Total Resident", String.valueOf(residents.getError()));
        forms.findField(evidence.getFormLayout(), "lightningclaim_incidentdocument").getView()
                .findViewById(app.resources3.ViewIds.btn_upload).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;   // Upload starts the file picker
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/incident.pdf");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF".getBytes()));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        residents.setText("12");
        ((DatePickerField) forms.findField(evidence.getFormLayout(), "lightningclaim_evidencedate")).setDate(new Date());
        ShadowLooper.idleMainLooper();
        ((AlertDialog) evidence.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "2-CLAIMINFO_COMPLETED".equals(kept(screen, "9111").optString("interferencelightningclaimstatus_code")));
        assertEquals("12", kept(screen, "9111").getString("lightningclaim_totalresident"));
        assertTrue(kept(screen, "9111").getBoolean("lightningclaim_hasclaimdocument"));
    }

    /** Print barcode opens the ticket's barcode screen: the barcode of a physical group at the ticket's site is generated
     *  and shown; its print says no printer was found. */
    @Test
    public void printBarcodeGeneratesTheGroupsBarcode() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("My Task")));
        Intent assetTasks = new HomeMenuAdapter(home).getMenuIntent(0).putExtra("ticket_type", "AM");
        MyTask screen = Robolectric.buildActivity(MyTask.class, assetTasks).setup().get();
        Backend.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(screen, "AM-000705", ViewIds.action_print_barcode);
        PrintAssetBarcodeActivity print = Robolectric.buildActivity(PrintAssetBarcodeActivity.class, started(screen)).setup().get();
        print.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_generate_barcode));
        Backend.settle();
        ListView groups = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Cooling", groups.getAdapter().getItem(1));
        groups.performItemClick(null, 1, 1);
        TextView barcode = print.findViewById(ViewIds.edittext_asset_code);
        Backend.await(() -> barcode.length() > 0);
        assertEquals("BC-COOL0001", barcode.getText().toString());
        assertNotNull(((ImageView) print.findViewById(ViewIds.image_qrcode)).getDrawable());

        print.findViewById(ViewIds.button_print).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(print.getString(cymelio.res.StringIds.cymelio_no_printers_found), ShadowToast.getTextOfLatestToast());
    }

    /** An RM row's Print barcode offers the physical groups at the ticket's site. */
    @Test
    public void printBarcodeOnAnRmRowOffersItsSitesGroups() throws Exception {
        MyTask screen = rmTasks();
        tap(screen, "RM-009104", ViewIds.action_print_barcode);
        PrintAssetBarcodeActivity print = Robolectric.buildActivity(PrintAssetBarcodeActivity.class, started(screen)).setup().get();
        print.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_generate_barcode));
        Backend.settle();
        assertEquals("Cooling", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(1));
    }

    /** My Task from the home menu, signed in as tech1, on its RM tab. */
    private static MyTask rmTasks() throws Exception {
        Backend.signIn("tech1", "secret123");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefsHelper.putStringSet(home, "last_menu_open", new HashSet<>(Collections.singletonList("My Task")));
        MyTask screen = Robolectric.buildActivity(MyTask.class, new HomeMenuAdapter(home).getMenuIntent(0)).setup().get();
        Backend.settle();
        ((TabLayout) screen.findViewById(ViewIds.tabs)).getTabAt(1).select();
        Backend.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // rows drop taps within 500 ms of the start
        return screen;
    }

    /** The row's More, then the item in the popup it opens. */
    private static void tap(MyTask screen, String number, int item) throws Exception {
        ExpandableListView tickets = screen.findViewById(ViewIds.activity_my_task_rm_list);
        TicketAdapter adapter = (TicketAdapter) tickets.getExpandableListAdapter();
        int g = 0;
        while (!number.equals(adapter.getGroup(g).getNumber())) g++;
        adapter.getGroupView(g, false, null, tickets).findViewById(ViewIds.activity_my_task_parent_more_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        View root = null;   // the popup's list: a window an answer opens later may lie above it
        for (int w = roots.size() - 1; !(root instanceof ListView); w--) {
            root = (View) roots.get(w);
            while (root instanceof ViewGroup && !(root instanceof ListView)) root = ((ViewGroup) root).getChildAt(0);
        }
        MenuBuilder menu = ((MenuAdapter) ((ListView) root).getAdapter()).getAdapterMenu();
        menu.performItemAction(menu.findItem(item), 0);
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the activity started (intents to no screen of the app left out). */
    private static Intent started(Activity from) throws Exception {
        Intent[] opened = new Intent[1];
        Backend.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) opened[0] = next;
            return opened[0] != null;
        });
        return opened[0];
    }

    private static Fragment shown(MyTask screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The permit form's structure, as the app keeps its forms. */
    private static void syncForms(Activity activity) throws Exception {
        String[] sync = new String[1];
        forms.FormManager.syncForms(activity, new forms.FormManager.FormSyncCallback() {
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
    }

    /** The ticket as the stand-in keeps it (the user's RM tasks). */
    private static JSONObject kept(Activity activity, String id) {
        try {
            RequestParams params = ApiClient.buildCommonParams(activity);
            params.put("type", 5);
            JSONArray rows = Backend.request("get_my_task_by_type.json", params).getJSONArray("result");
            for (int i = 0; i < rows.length(); i++) if (rows.getJSONObject(i).getString("ticket_id").equals(id)) return rows.getJSONObject(i);
            throw new AssertionError("no ticket " + id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JSONArray timeline(Activity activity, String id) {
        try {
            RequestParams params = ApiClient.buildCommonParams(activity);
            params.put("taskKey", id);
            return Backend.request("get_my_task_timeline.json", params).getJSONArray("timeline");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
