package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import android.Manifest;
import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.SessionHolder;
import id.mit.ineom.discuss.android.nice.NiceSignInActivity;
import app.form6.BaseFormField;
import app.form6.ComboField;
import app.state.FormManager;
import app.ticket3.TicketMenuListener2;
import backend.Backend;
import id.mit.ineom.android.fragment.operationalsupport.OperationalSupportFragment;
import id.mit.ineom.m.android.model.OperationalSupportDataTicket;

/** The operational-support list (home menu's screen) with its closing and software-update reports, each
 *  opened from its ticket's menu action and submitted to the backend stand-in; a received part's delivery
 *  time is refused empty, rejected with the receive status and the file picked, or, on a ticket without a role, approved
 *  once one of its site's roles is picked (the row then at its next event); the return, revise, delivery and
 *  rejection dialogs post what their forms hold; a row's More offers its ticket's event's actions, an eTSA
 *  requestor's the part received and returned. */
@RunWith(RobolectricTestRunner.class)
public class OperationalSupportReportsTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static OperationalSupportV2 list(String requestType) throws Exception {
        Backend.signIn("tech1", "secret123");
        return open(requestType);
    }

    private static OperationalSupportV2 open(String requestType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperationalSupportV2.class);
        if (requestType != null) intent.putExtra("request_type", requestType);
        OperationalSupportV2 screen = Robolectric.buildActivity(OperationalSupportV2.class, intent).setup().get();
        Backend.settle();
        return screen;
    }

    private static Intent openAction(OperationalSupportV2 screen, int position, int action) throws Exception {
        OperationalSupportFragment f = (OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        java.lang.reflect.Field tickets = OperationalSupportFragment.class.getDeclaredField("tickets");
        tickets.setAccessible(true);
        OperationalSupportDataTicket ticket = ((java.util.List<OperationalSupportDataTicket>) tickets.get(f)).get(position);
        new TicketMenuListener2(f, position, ticket).onMenuItemClick(new RoboMenuItem(action));
        Backend.settle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theOnlineSwitchWithNoStoredTicketsStaysOnline() throws Exception {
        OperationalSupportV2 screen = list(null);
        OperationalSupportFragment f = (OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        f.requireView().findViewById(ViewIds.switch_online).performClick();
        Backend.settle();
        assertTrue("back online", f.isChecked());
        assertEquals(android.view.View.VISIBLE, f.requireView().findViewById(ViewIds.ticket_status_filter).getVisibility());
    }

    private static BaseFormField field(OperationalSupportRequestV2 screen, String name) {
        return FormManager.getInstance().findField(screen.formView, name);
    }

    @Test
    public void closingReportNeedsItsPhotosThenClosesTheTicket() throws Exception {
        OperationalSupportV2 screen = list(null);
        ETSAOSSClosingReport report = Robolectric.buildActivity(ETSAOSSClosingReport.class,
                openAction(screen, 1, ViewIds.action_part_request_closed)).setup().get();
        android.widget.EditText note = field(report, "technicalsupport_note").getView().findViewById(ViewIds.text_edit_text);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // laid out as on screen
        assertTrue(note.requestFocus());   // typed as a user types: into the focused editor
        note.setText("replaced the BBU");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(report.validatePhotos());
        File photo = new File(report.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        for (String name : new String[]{"technicalsupport_beforeactivityphoto", "technicalsupport_progressactivityphoto",
                "technicalsupport_afteractivityphoto"}) {
            field(report, name).setValue(photo.getPath());
        }
        assertTrue(report.validatePhotos());
        report.uploadPhotos();
        Backend.settle();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("search", "OSS-2026-0502");
        JSONObject ticket = Backend.request("etsa_get_list.json", params).getJSONArray("result").getJSONObject(0);
        assertEquals("APPROVAL_CLOSE_OSS", ticket.getString("osevent_code"));
        assertEquals("replaced the BBU", ticket.getString("osrequest_closenote"));
        assertEquals(3, ticket.getJSONArray("photos").length());
    }

    @Test
    public void softwareUpdateReportPostsOnlyWhenEveryNodeIsCounted() throws Exception {
        OperationalSupportV2 screen = list("SOFTWARE_UPDATE");
        Intent started = openAction(screen, 0, ViewIds.action_software_implementation);
        assertEquals("10", started.getStringExtra("total_node"));
        ETSASoftwareUpdateReport report = Robolectric.buildActivity(ETSASoftwareUpdateReport.class, started).setup().get();
        Backend.settle();
        assertEquals("5", field(report, "remain_node_qty").getValue());
        assertFalse(report.validateForm());

        for (String[] v : new String[][]{{"success_install_count_0", "8"}, {"success_stable_count_0", "0"}, {"success_stable_count_0", "8"}}) {
            field(report, v[0]).setValue(v[1]);
            report.onFieldFocused(field(report, v[0]));
        }
        assertEquals("0", field(report, "remain_node_qty").getValue());
        assertTrue(report.validateForm());
        report.submitReport();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("softwareupdate_id", "801");
        JSONArray rows = Backend.request("swu_get_report.json", params).getJSONArray("result");
        assertEquals(2, rows.length());
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            assertEquals("3".equals(row.getString("softwareupdate_reports_sitearea")) ? "8" : "2",
                    row.getString("softwareupdate_reports_successstabil"));
        }

        report.addBlock();
        assertNull(field(report, "start_date_2").getValue());
        assertFalse(report.validateForm());
    }

    @Test
    public void receivedPartsDeliveryTimeIsRejectedWithThePickedReceiveStatus() throws Exception {
        Backend.signIn("tech1", "secret123");
        ActivityController<OperationalSupportV2> opened = Robolectric.buildActivity(OperationalSupportV2.class,
                new Intent(RuntimeEnvironment.getApplication(), OperationalSupportV2.class)).setup();
        OperationalSupportV2 screen = opened.get();
        Backend.settle();
        openAction(screen, 2, ViewIds.action_part_request_received);
        OperationalSupportFragment f = (OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertEquals("2026-12-20 10:00:00", FormManager.getInstance().findField(f.getFormDialog().getFormLayout(), "deliveryTime").getValue());
        ((AlertDialog) f.getFormDialog().getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        android.view.View form = f.getFormDialog().getFormLayout();
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        assertTrue("nothing filled, no rejection", form.isShown());
        // Upload -> File: the picker's pick comes back to the screen, whose list shows the form again holding it
        FormManager.getInstance().findField(form, "attachment").getView().findViewById(R.id.btn_upload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.file_browse).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File pdf = new File(screen.getCacheDir(), "receipt.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes("US-ASCII"));
        }
        opened.pause().stop();
        shadowOf(screen).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pdf)));
        opened.restart().start().resume();
        Backend.settle();
        form = f.getFormDialog().getFormLayout();
        assertEquals("receipt.pdf", ((EditText) FormManager.getInstance().findField(form, "attachment").getView()
                .findViewById(R.id.text_edit_text)).getText().toString());
        android.widget.Spinner status = ((ComboField) FormManager.getInstance().findField(form, "delivery_status")).getSpinner();
        for (int i = 0; i < status.getCount(); i++) {
            if ("WRONG SPAREPART".equals(status.getItemAtPosition(i))) status.setSelection(i, false);
        }
        FormManager.getInstance().findField(form, "description").setValue("a wrong module came");
        ((AlertDialog) f.getFormDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("search", "OSS-2026-0503");
        JSONObject ticket = Backend.request("etsa_get_list.json", params).getJSONArray("result").getJSONObject(0);
        assertEquals("REJECT", ticket.getString("approval_value"));
        assertEquals("WRONG SPAREPART", ticket.getString("osrequest_receivestatus"));
        assertEquals("a wrong module came", ticket.getString("note"));
        assertEquals(java.util.Base64.getEncoder().encodeToString("%PDF-1.4".getBytes("US-ASCII")),
                ticket.getString("osrequest_receiveattachment"));
    }

    @Test
    public void receivedPartsDeliveryTimeOfATicketWithoutRoleIsApprovedByAPickedSiteRole() throws Exception {
        OperationalSupportV2 screen = list(null);
        openAction(screen, 5, ViewIds.action_part_request_received);
        OperationalSupportFragment f = (OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        ((AlertDialog) f.getFormDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        android.view.View form = f.getFormDialog().getFormLayout();
        ComboField role = (ComboField) FormManager.getInstance().findField(form, "role_approver");
        assertEquals(Arrays.asList("-1", "2", "3"), role.getValues());
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        assertTrue("no approver, no approval", form.isShown());
        role.selectOption(1);
        Backend.settle();
        ((ComboField) FormManager.getInstance().findField(form, "user_approver")).selectOption(1);
        ((AlertDialog) f.getFormDialog().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        JSONObject ticket = kept(screen, "OSS-2026-0504");
        assertEquals("APPROVE", ticket.getString("approval_value"));
        assertEquals("2", ticket.getString("ticket_role"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.list);
        assertEquals("INSTALLATION ITEM", ((android.widget.TextView) list.getExpandableListAdapter().getGroupView(5, false, null, list)
                .findViewById(ViewIds.os_event)).getText().toString());
    }
    private static android.view.View dialogForm(OperationalSupportV2 screen) {
        return ((OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container))
                .getFormDialog().getFormLayout();
    }

    private static void typeInto(android.view.View form, String name, int editor, String text) {
        EditText edit = FormManager.getInstance().findField(form, name).getView().findViewById(editor);
        edit.requestFocus();
        edit.setText(text);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static void confirm(OperationalSupportV2 screen, int button) throws Exception {
        OperationalSupportFragment f = (OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        ((AlertDialog) f.getFormDialog().getDialog()).getButton(button).performClick();
        Backend.settle();
    }

    private static JSONObject kept(OperationalSupportV2 screen, String number) throws Exception {
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("search", number);
        return Backend.request("etsa_get_list.json", params).getJSONArray("result").getJSONObject(0);
    }

    /** The row's More: the popup menu it shows (a PopupMenu's list in a window of its own). */
    private static MenuBuilder more(OperationalSupportV2 screen, int position) throws Exception {
        ExpandableListView list = screen.findViewById(ViewIds.list);
        list.getExpandableListAdapter().getGroupView(position, false, null, list).findViewById(ViewIds.activity_parent_request_parent_more_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ViewGroup root = (ViewGroup) roots.get(roots.size() - 1);
        while (!(root instanceof ListView)) root = (ViewGroup) root.getChildAt(0);
        return ((MenuAdapter) ((ListView) root).getAdapter()).getAdapterMenu();
    }

    private static List<String> shown(MenuBuilder menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    /** A row's More offers what its ticket's event asks: a revise request its revision, a part to confirm its
     *  installation; each opens its dialog, the task history the ticket's timeline. */
    @Test
    public void aRowsMoreOffersItsEventsActions() throws Exception {
        OperationalSupportV2 screen = list(null);
        assertEquals(Arrays.asList("Show detail", "Task history", "Revise", "Show pic"), shown(more(screen, 6)));
        MenuBuilder menu = more(screen, 9);
        assertEquals(Arrays.asList("Show detail", "Task history", "Confirm install", "Show pic"), shown(menu));
        menu.performItemAction(menu.findItem(ViewIds.action_confirm_install), 0);
        Backend.settle();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        menu = more(screen, 9);
        menu.performItemAction(menu.findItem(ViewIds.action_task_history), 0);
        Backend.settle();
        assertEquals("confirmed, requested", 2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    /** Signed in on the sign-in screen, which keeps tech1's profiles, an eTSA requestor's part awaiting its delivery's
     *  approval offers "Part request received", opening its delivery time, and a part to return "Part request
     *  returned", opening its return form. */
    @Test
    public void aRequestorsRowsOfferThePartReceivedAndReturned() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(app, "basic.server.ip", Backend.address());
        PrefsHelper.checkDeveloperOption(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        SessionHolder.logout(app);
        android.app.Activity signIn = Robolectric.buildActivity(NiceSignInActivity.class).setup().get();
        Backend.settle();
        ((EditText) signIn.findViewById(ViewIds.email_number_input)).setText("tech1");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        ((EditText) signIn.findViewById(ViewIds.password_input)).setText("secret123");
        signIn.findViewById(ViewIds.sign_in_button).performClick();
        Backend.settle();
        OperationalSupportV2 screen = open(null);
        MenuBuilder menu = more(screen, 2);
        assertTrue(shown(menu).contains("Part request received"));
        menu.performItemAction(menu.findItem(ViewIds.action_part_request_received), 0);
        Backend.settle();
        assertEquals("2026-12-20 10:00:00", FormManager.getInstance().findField(dialogForm(screen), "deliveryTime").getValue());
        confirm(screen, DialogInterface.BUTTON_NEUTRAL);

        menu = more(screen, 7);
        assertTrue(shown(menu).contains("Part request returned"));
        menu.performItemAction(menu.findItem(ViewIds.action_part_request_returned), 0);
        Backend.settle();
        assertTrue(FormManager.getInstance().findField(dialogForm(screen), "return_status").isVisible());
    }

    @Test
    public void returnAndReviseDialogsPostWhatTheyHold() throws Exception {
        OperationalSupportV2 screen = list(null);
        File photo = new File(screen.getCacheDir(), "part.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        openAction(screen, 7, ViewIds.action_update_return_time);
        android.view.View form = dialogForm(screen);
        BaseFormField serial = FormManager.getInstance().findField(form, "serial_number");
        assertFalse(serial.isVisible());
        ComboField status = (ComboField) FormManager.getInstance().findField(form, "return_status");
        status.getSpinner().setSelection(1, false); // "Faulty", as picked
        ((OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)).onFieldFocused(status);
        assertTrue("a faulty part asks its serial number", serial.isVisible());
        typeInto(form, "serial_number", R.id.text_edit_text, "SN-RRU-77");
        FormManager.getInstance().findField(form, "attachment").setValue(photo.getPath());
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        JSONObject returned = kept(screen, "SPMS-2026-0506");
        assertEquals("Faulty", returned.getString("osrequest_returnstatus"));
        assertEquals("SN-RRU-77", returned.getString("os_request_part_serial_number"));

        openAction(screen, 6, ViewIds.action_revise);
        form = dialogForm(screen);
        assertTrue("a part counted in meters shows its quantity", FormManager.getInstance().findField(form, "quantity").isVisible());
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        assertTrue("no attachment, no revision", dialogForm(screen).isShown());
        typeInto(form, "quantity", R.id.text_num, "25");
        FormManager.getInstance().findField(form, "attachment").setValue(photo.getPath());
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals("25", kept(screen, "SPMS-2026-0505").getString("osrequest_quantity"));
    }

    @Test
    public void aVendorsDeliveryAndRejectionPostTheirNotes() throws Exception {
        OperationalSupportV2 screen = list(null);
        File photo = new File(screen.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        openAction(screen, 10, ViewIds.action_item_delivery);
        android.view.View form = dialogForm(screen);
        FormManager.getInstance().findField(form, "osrequest_deliverytime").setValue("2026-12-20 10:00:00");
        FormManager.getInstance().findField(form, "osrequest_deliveryattachment").setValue(photo.getPath());
        ((ComboField) FormManager.getInstance().findField(form, "osrequest_justification")).getSpinner().setSelection(2, false);
        typeInto(form, "request_number", R.id.text_edit_text, "RN-509");
        typeInto(form, "serial_number", R.id.text_edit_text, "SN-RRU-509");
        typeInto(form, "note", R.id.text_edit_text, "sent by courier");
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        JSONObject delivered = kept(screen, "SPMS-2026-0509");
        assertEquals("RN-509", delivered.getString("osrequest_number"));
        assertEquals("SN-RRU-509", delivered.getString("osrequest_newserialnumber"));
        assertEquals("sent by courier", delivered.getString("note"));
        assertEquals("15", delivered.getString("osrequest_quantity"));

        openAction(screen, 12, ViewIds.action_request_number);
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Backend.settle();
        typeInto(dialogForm(screen), "note", R.id.text_edit_text, "no stock");
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        JSONObject rejected = kept(screen, "SPMS-2026-0511");
        assertEquals("REJECT", rejected.getString("approval_value"));
        assertEquals("no stock", rejected.getString("note"));
    }

    /** An SRSM's task history lists its timeline; a closed OSS row reopens its report, whose approval closes the
     *  row, a step its timeline then shows. */
    @Test
    public void timelinesListTheirStepsAndAClosedRowReopens() throws Exception {
        openAction(list("SRSM"), 0, ViewIds.action_task_history);
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());

        OperationalSupportV2 screen = open(null);
        ETSAOSSClosingReport report = Robolectric.buildActivity(ETSAOSSClosingReport.class,
                openAction(screen, 15, ViewIds.action_part_request_closed_approval)).setup().get();
        Backend.settle();
        assertEquals("RRU swapped, alarm cleared", field(report, "technicalsupport_note").getValue());
        report.findViewById(ViewIds.approve_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals("CLOSED", kept(screen, "OSS-2026-0512").getString("osevent_code"));
        openAction(screen, 15, ViewIds.action_task_history);
        assertEquals("closed, to approve, requested", 3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    /** A vendor's approval return posts the typed note with its approval, and the row moves on. */
    @Test
    public void aVendorsApprovalReturnPostsItsNote() throws Exception {
        OperationalSupportV2 screen = list(null);
        openAction(screen, 11, ViewIds.action_approval_return);
        typeInto(dialogForm(screen), "note", R.id.text_edit_text, "part received back");
        confirm(screen, DialogInterface.BUTTON_POSITIVE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        JSONObject ticket = kept(screen, "SPMS-2026-0510");
        assertEquals("APPROVE", ticket.getString("approval_value"));
        assertEquals("part received back", ticket.getString("note"));
        assertEquals("CLOSED", ticket.getString("osevent_code"));
    }

    /** A dialog's ticket, kept as continue_ticket_id and rebuilt on resume, still needs its working permit. */
    @Test
    public void aTicketRebuiltOnResumeKeepsItsWorkingPermitNeed() {
        OperationalSupportDataTicket ticket = new OperationalSupportDataTicket();
        ticket.setNeedWorkingPermit(true);
        assertTrue(OperationalSupportDataTicket.convertJSONToTicketData(ticket.convertToJSONStringManual().toString()).getNeedWorkingPermit());
    }
}
