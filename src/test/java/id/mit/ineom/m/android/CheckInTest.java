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
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.json.ApiClient;
import app.asset.ui2.CyreTorListFragment;
import app.base2.BaseActivity;
import app.ticket3.SiteMaintenanceScheduleMenuListener;
import app.ui4.TicketAdapter;
import backend.Backend;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;
import daltanex.dialog.AssetSelectFragment;
import daltanex.dialog.DaltaNexDialog;
import id.mit.ineom.android.cymelio.CymelioActivity;
import id.mit.ineom.discuss.android.nice.GeneralAppsHome;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.AssetPhoto;
import id.mit.ineom.m.android.db.CheckOutHistory;
import id.mit.ineom.m.android.db.CheckinHistory;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.m.android.model.RelatedTicketInfo;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.AssetCheckInHelper;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;
import id.mit.ineom.mobile.android.util.StorageDirs;
import io.realm.Realm;

/**
 * My Task's "open form" goes through the check-in: it waits for a location fix, writes the ticket's check-in and
 * goes on to the ticket's work (an asset ticket's sub type screen with the server's check-in info, the asset
 * hierarchy for a ticket whose asset data uses it, an RM ticket's task form with a page for each of its forms,
 * straight there while the check-in is recent); a PM ticket's open form from the maintenance schedule goes on to its
 * before photos, whose OK opens the ticket's forms. An asset ticket's asset check lists its assets, a tick takes an
 * asset's photos; its submit waits for the check-out, and the asset check's check-out submits it (one worked online
 * with a note), closing the screens down to My Task. A TTC installation's asset check gives a new NE its id and status.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private LocationManager locations;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        Backend.signIn("tech1", "secret123");
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Taps the row's more button of the ticket, then the item of the popup it shows. */
    private static void tapPopupItem(ExpandableListView tickets, String number, int item) throws Exception {
        TicketAdapter adapter = (TicketAdapter) tickets.getExpandableListAdapter();
        int g = 0;
        while (!number.equals(adapter.getGroup(g).getNumber())) g++;
        adapter.getGroupView(g, false, null, tickets).findViewById(ViewIds.activity_my_task_parent_more_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ViewGroup root = (ViewGroup) roots.get(roots.size() - 1);
        while (!(root instanceof ListView)) root = (ViewGroup) root.getChildAt(0);
        MenuBuilder menu = ((MenuAdapter) ((ListView) root).getAdapter()).getAdapterMenu();
        menu.performItemAction(menu.findItem(item), 0);
    }

    /** The asset ticket list, as the check-in's related-activity banner opens it. */
    private static MyTask assetTickets() throws Exception {
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AssetCheckInHelper.buildRelatedTicketView(form, new RelatedTicketInfo()).mainButton.performClick();
        MyTask host = (MyTask) Backend.next(form);
        Backend.settle();
        return host;
    }

    private static CheckIn openForm(MyTask host, String number) throws Exception {
        tapPopupItem(host.findViewById(ViewIds.activity_my_task_rm_list), number, ViewIds.action_add_open_form);
        return (CheckIn) Backend.next(host);
    }

    private void fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2);
        fix.setLongitude(106.8);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static CheckinHistory checkIn(String ticketId) {
        return new RealmHelper(RuntimeEnvironment.getApplication()).getRealm().where(CheckinHistory.class).equalTo("ticketId", ticketId).findFirst();
    }

    private static CheckOutHistory checkOut(int ticketId) {
        return new RealmHelper(RuntimeEnvironment.getApplication()).getRealm().where(CheckOutHistory.class).equalTo("ticketId", ticketId).findFirst();
    }

    @Test
    public void anAssetTicketChecksInOnceThereIsAFix() throws Exception {
        CheckIn screen = openForm(assetTickets(), "AM-000705");
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        assertEquals(screen.getString(StringResourceIds.text_please_wait_for_gps),
                ((TextView) screen.findViewById(ViewIds.activity_check_in_message_txt)).getText().toString());
        assertNull(checkIn("705"));

        fix();
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        Backend.settle();
        CheckinHistory row = checkIn("705");
        assertEquals("14-TROUBLESHOOT", row.getTicketSubType());
        assertEquals(-6.2, row.getLatitude(), 1e-9);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AssetBeforeAfterPhoto.class.getName(), started.getComponent().getClassName());
        assertEquals("AM-000705", started.getStringExtra("ttNumber"));
        assertEquals("Jakarta Kuningan", started.getStringExtra("siteName"));
    }

    /** An online ticket (no offline download): after its before photos, the asset check downloads and keeps its site's assets;
     *  an asset ticked with its photos, the asset check's check-out posts it as the sub type's task does, then opens the
     *  submit sheet, whose note submits the ticket (SUBMITTED, the note in its timeline) and closes the asset check with RESULT_OK. */
    @Test
    public void anOnlineAssetTicketsCheckListsItsSitesAssets() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CheckIn screen = openForm(assetTickets(), "AM-000706");
        fix();
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        Backend.settle();
        AssetBeforeAfterPhoto photos = (AssetBeforeAfterPhoto) Backend.next(screen);
        PhotoPath path = PhotoPathHelper.getPhotoPath(photos, 706, "AM");
        String[] files = {path.FRONT_PHOTO, path.BACK_PHOTO, path.LEFT_PHOTO, path.RIGHT_PHOTO};
        for (int slot = 0; slot < 4; slot++) {
            ((RecyclerView) photos.findViewById(ViewIds.recyclerview_photo)).getChildAt(slot).performClick();
            Intent camera = shadowOf(photos).getNextStartedActivity();
            new FileOutputStream(files[slot]).close();
            shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper();
        }
        photos.findViewById(ViewIds.container_button).performClick();
        CyreTor check = (CyreTor) Backend.next(photos);
        Realm realm = new RealmHelper(check).getRealm();
        Backend.await(() -> realm.where(AssetOfflineData.class).equalTo("ticketId", 706).findFirst() != null);
        Backend.settle();
        ExpandableListView list = check.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(ViewIds.activity_asset_movement_list_item);
        assertEquals("the site's rectifier and battery bank", 2, list.getExpandableListAdapter().getGroupCount());

        list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(ViewIds.checkbox_select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (int photo = 0; photo < 2; photo++) shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), Activity.RESULT_OK, null);
        check.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_check_out));
        Intent started = shadowOf(check).getNextStartedActivity();
        CheckOutActivity out = Robolectric.buildActivity(CheckOutActivity.class, started).setup().get();
        fix();
        out.findViewById(ViewIds.btn_action).performClick();
        Backend.await(out::isFinishing);
        shadowOf(check).receiveResult(started, shadowOf(out).getResultCode(), shadowOf(out).getResultIntent());
        Backend.settle();
        assertNull("the ticked asset and its photos posted", realm.where(AssetOfflineData.class).equalTo("ticketId", 706).findFirst());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(app.res3.ViewIds.input_feedback)).setText("Rectifier and battery bank online");
        ShadowDialog.getLatestDialog().findViewById(app.res3.ViewIds.btn_submit).performClick();
        Backend.settle();
        ShadowDialog.getLatestDialog().findViewById(app.res3.ViewIds.button_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        RequestParams params = ApiClient.buildCommonParams(check);
        params.put("taskKey", "706");
        org.json.JSONArray timeline = Backend.request("get_my_task_timeline.json", params).getJSONArray("timeline");
        assertEquals("SUBMITTED", timeline.getJSONObject(timeline.length() - 1).getString("ticket_timeline_title"));
        assertEquals("Rectifier and battery bank online", timeline.getJSONObject(timeline.length() - 1).getString("ticket_timeline_note"));
    }

    @Test
    public void anAssetsActivityPhotosCountOnceBothAreStored() {
        AssetPhoto photo = new AssetPhoto();
        photo.setActivityNear("near.jpg");
        photo.setActivityFar("far.jpg");
        assertTrue(photo.hasActivityPhoto());
    }

    /** A troubleshoot ticket kept offline and checked in: in its asset check a tick takes the asset's near and far photos
     *  (the camera app's answers), which flag it; the app home's sheet's Submit is refused until a check-out is kept, then
     *  posts the ticket (SUBMITTED on the server) and drops its offline data. */
    @Test
    public void anAssetTicketIsSubmittedFromItsSheetOnceCheckedOut() throws Exception {
        MyTask host = assetTickets();
        tapPopupItem(host.findViewById(ViewIds.activity_my_task_rm_list), "AM-000705", ViewIds.action_request_offline);
        Realm realm = new RealmHelper(host).getRealm();
        Backend.await(() -> realm.where(TicketOfflineData.class).equalTo("ticketId", 705).findFirst() != null);
        CheckIn screen = openForm(host, "AM-000705");
        fix();
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        Backend.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CyreTor> check = Robolectric.buildActivity(CyreTor.class,
                new Intent(screen, CyreTor.class).putExtras(shadowOf(screen).getNextStartedActivity())).setup();
        Backend.await(() -> !check.get().getSupportFragmentManager().getFragments().isEmpty());
        ExpandableListView list = check.get().getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(ViewIds.activity_asset_movement_list_item);
        list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(ViewIds.checkbox_select).performClick();
        for (int photo = 0; photo < 2; photo++) shadowOf(check.get()).receiveResult(shadowOf(check.get()).getNextStartedActivity(), Activity.RESULT_OK, null);
        Asset rectifier = realm.where(AssetOfflineData.class).equalTo("ticketId", 705).findFirst().getAssetList().first();
        assertEquals("TO_TROUBLESHOOT", rectifier.getFlag());
        assertNotNull(rectifier.getAssetPhoto().getFar());
        check.pause().stop().destroy();

        submitFromSheet();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                host.getString(StringResourceIds.activity_asset_relocation_checkout_not_found_message)));
        realm.executeTransaction(r -> r.createObject(CheckOutHistory.class, 705).setSession(checkIn("705").getSession()));
        submitFromSheet();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RequestParams params = ApiClient.buildCommonParams(host);
        params.put("type", 4);
        params.put("asset_ticketsubtype", "14-TROUBLESHOOT");
        assertEquals("SUBMITTED", Backend.request("get_my_task_by_type.json", params).getJSONArray("result")
                .getJSONObject(0).getString("ticket_ticketstatus"));
        assertNull(realm.where(TicketOfflineData.class).equalTo("ticketId", 705).findFirst());
    }

    /** App 1's home -> "Troubleshoot tickets" -> the first row's sheet -> Submit. */
    private static void submitFromSheet() throws Exception {
        GeneralAppsHome home = Robolectric.buildActivity(GeneralAppsHome.class, new Intent(RuntimeEnvironment.getApplication(),
                GeneralAppsHome.class).putExtra("APPS_ID", "1")).setup().get();
        Backend.settle();
        View item = withText(home.getWindow().getDecorView(), "Troubleshoot tickets");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Activity list = Backend.next(home);
        RecyclerView rows = list.findViewById(ViewIds.rv_mytask);
        Backend.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.btn_more).performClick();
        Backend.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(1);
        View submit = withText(sheet.requireDialog().getWindow().getDecorView(), list.getString(StringResourceIds.submit));
        while (!submit.hasOnClickListeners()) submit = (View) submit.getParent();
        submit.performClick();
        Backend.settle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** An installation ticket kept offline: its asset check's toolbar check-out is kept under the check-in's session and
     *  posted with its note; its answer submits the ticked asset from the open asset check (SUBMITTED, offline data
     *  gone), which closes, and the before photos and check-in under it with it. */
    @Test
    public void anAssetTicketChecksOutFromItsAssetCheckThenIsSubmitted() throws Exception {
        MyTask host = assetTickets();
        tapPopupItem(host.findViewById(ViewIds.activity_my_task_rm_list), "AM-000706", ViewIds.action_request_offline);
        Realm realm = new RealmHelper(host).getRealm();
        Backend.await(() -> realm.where(TicketOfflineData.class).equalTo("ticketId", 706).findFirst() != null);
        CheckIn screen = openForm(host, "AM-000706");
        fix();
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        Backend.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult toPhotos = shadowOf(screen).getNextStartedActivityForResult();
        PhotoPath path = PhotoPathHelper.getPhotoPath(screen, 706, "AM");
        new File(path.FRONT_PHOTO).getParentFile().mkdirs();
        for (String file : new String[]{path.FRONT_PHOTO, path.BACK_PHOTO, path.LEFT_PHOTO, path.RIGHT_PHOTO}) new FileOutputStream(file).close();
        AssetBeforeAfterPhoto photos = Robolectric.buildActivity(AssetBeforeAfterPhoto.class, toPhotos.intent).setup().get();
        ShadowLooper.idleMainLooper();
        photos.findViewById(ViewIds.container_button).performClick();
        ShadowActivity.IntentForResult toCheck = shadowOf(photos).getNextStartedActivityForResult();
        CyreTor check = Robolectric.buildActivity(CyreTor.class, toCheck.intent).setup().get();
        Backend.await(() -> !check.getSupportFragmentManager().getFragments().isEmpty());
        ExpandableListView list = check.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(ViewIds.activity_asset_movement_list_item);
        list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(ViewIds.checkbox_select).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (int photo = 0; photo < 2; photo++) shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivity(), Activity.RESULT_OK, null);

        check.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_check_out));
        Intent started = shadowOf(check).getNextStartedActivity();
        CheckOutActivity out = Robolectric.buildActivity(CheckOutActivity.class, started).setup().get();
        ((EditText) out.findViewById(ViewIds.edittetxt_note)).setText("Battery bank installed");
        fix();
        out.findViewById(ViewIds.btn_action).performClick();
        Backend.await(out::isFinishing);
        assertEquals(checkIn("706").getSession(), checkOut(706).getSession());
        RequestParams params = ApiClient.buildCommonParams(out);
        params.put("taskKey", "706");
        org.json.JSONArray timeline = Backend.request("get_my_task_timeline.json", params).getJSONArray("timeline");
        assertEquals("Checked out (4 site photos): Battery bank installed", timeline.getJSONObject(timeline.length() - 1).getString("ticket_timeline_note"));

        shadowOf(check).receiveResult(started, shadowOf(out).getResultCode(), shadowOf(out).getResultIntent());
        Backend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(check.isFinishing());
        shadowOf(photos).receiveResult(toCheck.intent, shadowOf(check).getResultCode(), null);
        assertTrue(photos.isFinishing());
        shadowOf(screen).receiveResult(toPhotos.intent, shadowOf(photos).getResultCode(), null);
        assertTrue("back on My Task", screen.isFinishing());
        RequestParams tasks = ApiClient.buildCommonParams(host);
        tasks.put("type", 4);
        tasks.put("asset_ticketsubtype", "8-INSTALLATION");
        assertEquals("SUBMITTED", Backend.request("get_my_task_by_type.json", tasks).getJSONArray("result")
                .getJSONObject(0).getString("ticket_ticketstatus"));
        assertNull(realm.where(TicketOfflineData.class).equalTo("ticketId", 706).findFirst());
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static <T extends DialogFragment> T sheet(Fragment host, Class<T> type) throws Exception {
        Backend.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** A TTC site's installation: its asset check lists the ticket's NE; ticking it opens the NE data sheet (the NEs
     *  kept for the ticket), whose Add NE opens the NE catalog; a picked group gets the site's next free NE id, and the
     *  NE's status is picked in its dialog. */
    @Test
    public void aTtcInstallationsNewNeGetsItsIdAndStatus() throws Exception {
        CheckIn screen = openForm(assetTickets(), "AM-000708");
        fix();
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        Backend.settle();
        Intent photos = shadowOf(screen).getNextStartedActivity();
        CyreTor check = Robolectric.buildActivity(CyreTor.class, new Intent(screen, CyreTor.class).putExtras(photos)).setup().get();
        Realm realm = new RealmHelper(check).getRealm();
        Backend.await(() -> realm.where(AssetOfflineData.class).equalTo("ticketId", 708).findFirst() != null);
        Backend.settle();
        CyreTorListFragment page = (CyreTorListFragment) check.getSupportFragmentManager().getFragments().get(0);
        laidOut(page.requireView(), ViewIds.activity_asset_selection_list).getChildAt(0).findViewById(ViewIds.checkbox_select).performClick();

        AssetSelectFragment neData = sheet(page, AssetSelectFragment.class);
        assertEquals("the ticket's NE", 1, ((RecyclerView) neData.getDialog().findViewById(ViewIds.rv_list)).getAdapter().getItemCount());
        neData.getDialog().findViewById(ViewIds.text_action).performClick();
        View catalog = sheet(page, DaltaNexDialog.class).getDialog().getWindow().getDecorView();
        laidOut(catalog, ViewIds.rv_ne_catalog).getChildAt(0).findViewById(ViewIds.activity_physical_check_base_layout_cardview).performClick();
        Backend.settle();
        assertEquals("BBU-JKT-002-02", ((TextView) catalog.findViewById(ViewIds.activity_physical_check_child_ne_id)).getText().toString());

        catalog.findViewById(ViewIds.container_button_status).performClick();
        laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewIds.selection_recycler).getChildAt(0).performClick();
        assertEquals("Active", ((TextView) catalog.findViewById(ViewIds.edit_text_status)).getText().toString());
    }

    @Test
    public void aTicketWhoseAssetsUseTheHierarchyOpensIt() throws Exception {
        MyTask host = assetTickets();
        tapPopupItem(host.findViewById(ViewIds.activity_my_task_rm_list), "AM-000702", ViewIds.action_request_offline);
        Realm realm = new RealmHelper(host).getRealm();
        Backend.await(() -> realm.where(AssetOfflineData.class).equalTo("ticketId", 702).findFirst() != null);
        CheckIn screen = openForm(host, "AM-000702");
        fix();
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CymelioActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(checkIn("702"));
        assertEquals("AM-000702", ((id.mit.ineom.m.android.core.model.ticket.Ticket) started.getParcelableExtra("extra_ticket")).getNumber());
    }

    @Test
    public void anRmTicketGoesOnToItsTaskFormWhileItsCheckInIsRecent() throws Exception {
        MyTask host = Robolectric.buildActivity(MyTask.class).setup().get();
        Backend.settle();
        ((com.google.android.material.tabs.TabLayout) host.findViewById(ViewIds.tabs)).getTabAt(1).select();
        Backend.settle();
        ExpandableListView tickets = host.findViewById(ViewIds.activity_my_task_rm_list);
        tapPopupItem(tickets, "RM-009107", ViewIds.action_request_offline);
        Realm realm = new RealmHelper(host).getRealm();
        Backend.await(() -> realm.where(TicketOfflineData.class).equalTo("ticketId", 9107).findFirst() != null);
        Backend.settle();

        CheckIn screen = openForm(host, "RM-009107");
        fix();
        TextView number = screen.findViewById(ViewIds.activity_check_in_ticket_number);
        assertEquals("RM-009107", number.getText().toString());
        assertTrue("the ticket number is drawn dark on the light page", android.graphics.Color.luminance(number.getCurrentTextColor()) < 0.5f);
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResourceManagementTaskForm.class.getName(), started.getComponent().getClassName());
        assertEquals("RM-009107", started.getStringExtra("taskticketNumber"));

        // The task form: a page for each of the ticket's forms; a typed value is posted once the check-out page answers.
        ResourceManagementTaskForm form = Robolectric.buildActivity(ResourceManagementTaskForm.class, started).setup().get();
        TabLayout pages = form.findViewById(ViewIds.tabs);
        Backend.await(() -> pages.getTabCount() == 2);
        assertEquals("Door lock", pages.getTabAt(0).getText().toString());
        assertEquals("Site access", pages.getTabAt(1).getText().toString());
        ((EditText) form.getSupportFragmentManager().getFragments().get(0).getView().findViewById(ViewIds.text_edit_text)).setText("Broken latch");
        form.findViewById(ViewIds.submit_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent checkOut = shadowOf(form).getNextStartedActivity();
        while (checkOut.getComponent() == null) checkOut = shadowOf(form).getNextStartedActivity();
        // The check-out: refused without a fix; with one, kept under the check-in's session, and "also submit" submits.
        CheckOutActivity out = Robolectric.buildActivity(CheckOutActivity.class, checkOut).setup().get();
        out.findViewById(ViewIds.btn_action).performClick();
        assertNull(checkOut(9107));
        fix();
        ((android.widget.CheckBox) out.findViewById(ViewIds.checkbox_submit)).setChecked(true);
        out.findViewById(ViewIds.btn_action).performClick();
        assertEquals(checkIn("9107").getSession(), checkOut(9107).getSession());
        shadowOf(form).receiveResult(checkOut, shadowOf(out).getResultCode(), shadowOf(out).getResultIntent());
        Backend.settle();
        RequestParams params = ApiClient.buildCommonParams(form);
        params.put("ticket_id", 9107);
        assertEquals("Broken latch", Backend.request("check_maintenance_form_version.json", params).getJSONArray("forms")
                .getJSONObject(0).getJSONArray("blocks").getJSONObject(0).getString("value"));
        // The success sheet closed, the ticket's status is checked (the other form is not posted yet).
        ShadowDialog.getLatestDialog().dismiss();
        Backend.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        params.put("check_submission", 1);
        assertEquals("Site access is not submitted", Backend.request("9-maintenancerequest_check_ticket_status.json", params)
                .getJSONObject("result").getString("message"));

        tapPopupItem(tickets, "RM-009107", ViewIds.action_add_open_form);
        assertEquals(ResourceManagementTaskForm.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPmTicketFromTheScheduleTakesItsBeforePhotosThenOpensItsForms() throws Exception {
        // The shared folders are fixed when StorageDirs first loads, perhaps in an earlier test: this test's
        // external storage is that one, so FileProvider serves the photo files.
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(StorageDirs.baseDir).getParent());
        MyTask host = Robolectric.buildActivity(MyTask.class).setup().get();
        Backend.settle();
        tapPopupItem(host.findViewById(ViewIds.activity_my_task_pm_list), "PM-009102", ViewIds.action_request_offline);
        Realm realm = new RealmHelper(host).getRealm();
        Backend.await(() -> realm.where(TicketOfflineData.class).equalTo("ticketId", 9102).findFirst() != null);
        SiteMaintenanceSchedule schedule = Robolectric.buildActivity(SiteMaintenanceSchedule.class).setup().get();
        ExpandableListView rows = schedule.findViewById(ViewIds.activity_site_maintenance_schedule_list);
        int g = 0;
        while (!"PM-009102".equals(((Ticket) rows.getExpandableListAdapter().getGroup(g)).getNumber())) g++;
        new SiteMaintenanceScheduleMenuListener(schedule, new RealmHelper(schedule), (Ticket) rows.getExpandableListAdapter().getGroup(g))
                .onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));
        CheckIn screen = (CheckIn) Backend.next(schedule);
        fix();
        screen.findViewById(ViewIds.activity_check_in_btn_check).performClick();
        assertNotNull(checkIn("9102"));

        SiteMaintenanceBeforeAfter photos = (SiteMaintenanceBeforeAfter) Backend.next(screen);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(StorageDirs.baseDir).mkdirs();
        ((android.widget.Spinner) photos.findViewById(ViewIds.activity_site_type)).setSelection(1);
        RecyclerView slots = photos.findViewById(ViewIds.list_photo);
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder slot = slots.getAdapter().createViewHolder(slots, 0);
            slots.getAdapter().bindViewHolder(slot, i);
            slot.itemView.performClick();
            Intent camera = shadowOf(photos).getNextStartedActivity();
            try (FileOutputStream out = new FileOutputStream(SiteMaintenanceBeforeAfter.tempFilePath)) {
                Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        }
        slots.measure(0, 0);
        slots.layout(0, 0, 1080, 4000);
        photos.findViewById(ViewIds.ok_button).performClick();
        assertEquals("END SITE", realm.where(TicketOfflineData.class).equalTo("ticketId", 9102).findFirst().getSiteType());
        Intent started = shadowOf(photos).getNextStartedActivity();
        assertEquals(SiteMaintenanceOverviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9102, started.getIntExtra("ticket_id", 0));
    }
}
