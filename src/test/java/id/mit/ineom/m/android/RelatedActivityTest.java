package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import app.bottomsheet.AssetActivitySelectionDialog;
import app.cydelin.RelatedActivityTimelineBottomSheet;
import app.cydelin.ResourceManagementCydeLinRequestDialog;
import app.cydelin.ResourceManagementFormPageFragment;
import app.model4.KeyValuePair;
import app.technicalsupport.ActionMenuBottomSheetDialogFragment;
import app.ticket4.MyTaskFragment2;
import app.ticket4.TicketActionFragment;
import backend.Backend;
import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.RelatedActivityTimeline;
import id.mit.ineom.discuss.android.nice.MyTaskActivity;

/** The corrective form's related activities: the block's action offers the activity types; one picked is added on the
 *  server and shown in the block's card with its site once the page loads again, and the card's timeline lists its
 *  adding. Checked in from the ticket sheet online, the form knows the ticket's site. */
@RunWith(RobolectricTestRunner.class)
public class RelatedActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void anAddedActivityShowsInTheFormsCard() throws Exception {
        Backend.signIn("tech1", "secret123");
        // The task form as the check-in opens it for RM-009107
        ResourceManagementTaskForm form = Robolectric.buildActivity(ResourceManagementTaskForm.class,
                new Intent(RuntimeEnvironment.getApplication(), ResourceManagementTaskForm.class).putExtra("taskticketId", "9107")
                        .putExtra("taskticketNumber", "RM-009107").putExtra("taskticketSubType", "1-CORRECTIVE")
                        .putExtra("taskticketType", "RM").putExtra("siteoperator_id", 102)).setup().get();
        ResourceManagementFormPageFragment page = firstPage(form);

        page.requireView().findViewById(ViewIds.button_container).performClick();
        Backend.settle();
        ((AlertDialog) page.getActivityTypePopup().requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> page.requireView().findViewById(ViewIds.tv_content) != null);

        assertEquals("Serviced", ((TextView) page.requireView().findViewById(ViewIds.tv_content)).getText().toString());
        assertEquals("102", ((TextView) page.requireView().findViewById(ViewIds.site_origin_text)).getText().toString());
        RequestParams params = ApiClient.buildCommonParams(form);
        params.put("relatedactivity_id", 701);
        assertEquals(true, Backend.request("1-corrective_check_relatedactivity_status.json", params).getJSONObject("result").getBoolean("allowed"));

        page.requireView().findViewById(ViewIds.icon_end).performClick();
        tap(sheet(page, ActionMenuBottomSheetDialogFragment.class), form.getString(StringResourceIds.menu_action_show_timeline));
        RelatedActivityTimelineBottomSheet timeline = sheet(page, RelatedActivityTimelineBottomSheet.class);
        Backend.await(() -> withText(timeline, "Activity Added") != null);
        assertNotNull(withText(timeline, "Field Technician"));
    }

    /** The check-out asked for before closing the ticket, backed out of, leaves RM-009107 open: no close is sent. */
    @Test
    public void backingOutOfTheCheckOutBeforeClosingLeavesTheTicketOpen() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceManagementTaskForm form = Robolectric.buildActivity(ResourceManagementTaskForm.class,
                new Intent(RuntimeEnvironment.getApplication(), ResourceManagementTaskForm.class).putExtra("taskticketId", "9107")
                        .putExtra("taskticketNumber", "RM-009107").putExtra("taskticketSubType", "1-CORRECTIVE")
                        .putExtra("taskticketType", "RM").putExtra("siteoperator_id", 102)).setup().get();
        ResourceManagementFormPageFragment page = firstPage(form);

        page.onActivityResult(11, Activity.RESULT_CANCELED, null);
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(form);
        params.put("id", "none");
        JSONArray closes = Backend.request("close_task.json", params).getJSONArray("result");
        for (int i = 0; i < closes.length(); i++) assertFalse("9107".equals(closes.getJSONObject(i).optString("id")));
    }

    /** RM-009107 in My Task's RM list, online (no offline copy): the ticket sheet's check-in shows the ticket's number,
     *  and the form it opens refuses a Movement with the ticket's own site and opens the movement request for another. */
    @Test
    public void aFormCheckedInFromTheTicketSheetOnlineKnowsTheTicketsSite() throws Exception {
        Backend.signIn("tech1", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyTaskActivity.class)
                .putParcelableArrayListExtra("properties", new ArrayList<>(List.of(new KeyValuePair("type", "RM"))))).setup().get();
        RecyclerView list = tasks.findViewById(ViewIds.rv_mytask);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, i);
            TextView number = row.itemView.findViewById(ViewIds.tv_ticket_id);
            if (number != null && "RM-009107".contentEquals(number.getText())) row.itemView.findViewById(ViewIds.btn_more).performClick();
        }
        Backend.settle();
        List<Fragment> shown = tasks.getSupportFragmentManager().getFragments();
        sheet(shown, MyTaskFragment2.class).openTicketDetail(TicketActionFragment.FACTORY.getTicket(sheet(shown, TicketActionFragment.class)));
        CheckIn checkIn = (CheckIn) Backend.next(tasks);
        assertEquals("RM-009107", ((TextView) checkIn.findViewById(ViewIds.activity_check_in_ticket_number)).getText().toString());
        LocationManager locations = checkIn.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2001);
        fix.setLongitude(106.8012);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        checkIn.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        ResourceManagementFormPageFragment page = firstPage((ResourceManagementTaskForm) Backend.next(checkIn));

        page.requireView().findViewById(ViewIds.button_container).performClick();
        Backend.settle();
        AssetActivitySelectionDialog popup = page.getActivityTypePopup();
        View root = popup.requireDialog().getWindow().getDecorView();
        Spinner types = views(root, Spinner.class).get(0);
        for (int i = 0; i < types.getCount(); i++) if ("Movement".equals(types.getItemAtPosition(i))) types.setSelection(i);
        views(root, RadioGroup.class).get(0).check(2);
        views(root, EditText.class).get(0).setText("102");
        ((AlertDialog) popup.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String sameSite = checkIn.getString(StringResourceIds.text_selected_site_id_is_same_as_ticet_site_id);
        assertTrue(views(root, TextView.class).stream().anyMatch(text -> sameSite.contentEquals(text.getText())));

        views(root, EditText.class).get(0).setText("103");
        ((AlertDialog) popup.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        assertNotNull(sheet(page, ResourceManagementCydeLinRequestDialog.class));
    }

    /** A timeline entry whose role_name is JSON null is read, with its user and no role. */
    @Test
    public void aTimelineEntryWithANullRoleIsRead() {
        RelatedActivityTimeline entry = new GsonBuilder()
                .registerTypeAdapterFactory(new RelatedActivityTimeline.WarehouseTimelineTypeAdapterFactory()).create()
                .fromJson("{\"whtask_id\": 1, \"user_name\": \"tech1\", \"role_name\": null, \"whtaskapproval_id\": 2,"
                        + " \"whtaskapproval_code\": \"ADD\", \"whtaskapproval_name\": \"Activity Added\","
                        + " \"whtask_whtaskapprovals_time\": 1700000000}", RelatedActivityTimeline.class);
        assertEquals("tech1", entry.getUser().getUserName());
        assertNull(entry.getUser().getActiveRole());
    }

    /** The form's first page once the form has its two pages. */
    private static ResourceManagementFormPageFragment firstPage(ResourceManagementTaskForm form) throws InterruptedException {
        TabLayout pages = form.findViewById(ViewIds.tabs);
        Backend.await(() -> pages.getTabCount() == 2);
        Backend.settle();
        return (ResourceManagementFormPageFragment) form.getSupportFragmentManager().getFragments().get(0);
    }

    private static <T extends Fragment> T sheet(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static <T extends Fragment> T sheet(Fragment host, Class<T> type) throws InterruptedException {
        Backend.settle();
        return sheet(host.getChildFragmentManager().getFragments(), type);
    }

    /** The views of that type in the tree, in drawing order. */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /** The text showing that text in the sheet, its rows laid out on a phone's screen; null if none. */
    private static View withText(DialogFragment sheet, String text) {
        View root = sheet.requireDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        return views(root, TextView.class).stream().filter(view -> text.contentEquals(view.getText())).findFirst().orElse(null);
    }

    /** Taps the row of the sheet that shows the text. */
    private static void tap(DialogFragment sheet, String text) throws InterruptedException {
        View row = withText(sheet, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Backend.settle();
    }
}
