package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import api.json.ApiClient;
import app.res3.AlertBottomSheetDialog;
import app.ticket3.TicketActionHandler;
import app.ui4.MobileBackupPowerAdapter2;
import backend.Backend;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.m.android.model.Ticket;
import io.realm.Realm;
import kotlin.Unit;

/**
 * A ticket's popup menu (TicketActionHandler, the menu of the ticket list rows) through OfflineModeUtils:
 * "request offline" downloads an asset ticket's data from the server and keeps it for offline work; "open form"
 * opens a warehouse ticket in the warehouse task screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeUtilsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void requestOfflineKeepsTheTicketsDetailsAndAssets() throws Exception {
        Backend.signIn("tech1", "secret123");
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        Ticket ticket = new Ticket("701", "4-PCHECK");
        ticket.setType("AM");

        new TicketActionHandler(activity, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_request_offline));
        Realm realm = new RealmHelper(activity).getRealm();
        Backend.await(() -> realm.where(TicketOfflineData.class).equalTo("ticketId", 701).findFirst() != null
                && realm.where(AssetOfflineData.class).equalTo("ticketId", 701).findFirst() != null);
        TicketOfflineData kept = realm.where(TicketOfflineData.class).equalTo("ticketId", 701).findFirst();
        assertNotNull("the ticket is kept offline", kept);
        assertEquals("its three detail rows", 3, kept.getTicketDetails().size());
        AssetOfflineData assets = realm.where(AssetOfflineData.class).equalTo("ticketId", 701).findFirst();
        assertEquals("its two assets", 2, assets.getAssetList().size());
        assertEquals("BC-5002", assets.getAssetList().get(1).getAssetBarcode());
        assertTrue(ticket.isTicketOffline());
    }

    /** The caller hears of an asset ticket's download only once its data is kept, so its reload finds the data. */
    @Test
    public void requestOfflineReportsSuccessOnceTheDataIsKept() throws Exception {
        Backend.signIn("tech1", "secret123");
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        Ticket ticket = new Ticket("701", "4-PCHECK");
        ticket.setType("AM");
        Realm realm = new RealmHelper(activity).getRealm();
        // The store outlives a test: start and end without this ticket's kept data.
        Runnable forget = () -> realm.executeTransaction(r -> {
            r.where(TicketOfflineData.class).equalTo("ticketId", 701).findAll().deleteAllFromRealm();
            r.where(AssetOfflineData.class).equalTo("ticketId", 701).findAll().deleteAllFromRealm();
        });
        forget.run();
        Boolean[] keptOnSuccess = new Boolean[1];
        OfflineModeUtils offline = new OfflineModeUtils(activity, ticket, false, LifecycleOwnerKt.getLifecycleScope(activity), null);
        offline.setResultListener((key, result) -> {
            if ("refresh_data_OfflineModeUtils".equals(key) && result.getBoolean("result_success")) {
                keptOnSuccess[0] = realm.where(AssetOfflineData.class).equalTo("ticketId", 701).findFirst() != null;
            }
            return Unit.INSTANCE;
        });

        offline.handleAction("REQUEST OFFLINE");
        Backend.await(() -> keptOnSuccess[0] != null);
        Backend.settle();
        forget.run();
        assertEquals(Boolean.TRUE, keptOnSuccess[0]);
    }

    @Test
    public void openFormOpensAWarehouseTicketInItsTaskScreen() {
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        Ticket ticket = new Ticket("4", "3-WHTRANSFER");
        ticket.setType("WM");

        new TicketActionHandler(activity, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WHTask.class.getName(), started.getComponent().getClassName());
        assertEquals("4", ((Ticket) started.getParcelableExtra("ticket")).getId());
        assertEquals(false, started.getBooleanExtra("USING_HIERARCHY", true));
    }

    /** A warehouse ticket of the My Task list (as its row builds it): "request offline" keeps it with its check-in
     *  data and closes the wait, and its "open form" hands the task screen the ticket's warehouse. */
    @Test
    public void requestOfflineKeepsAWarehouseTicketThatOpenFormThenOpens() throws Exception {
        Backend.signIn("tech1", "secret123");
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("type", 7);
        Ticket ticket = new Ticket();
        ticket.setJsonTicket(Backend.request("get_my_task_by_type.json", params).getJSONArray("result").getJSONObject(0).toString());
        ticket.buildTicketFromJson();

        new TicketActionHandler(activity, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_request_offline));
        Realm realm = new RealmHelper(activity).getRealm();
        Backend.await(() -> realm.where(SiteMaintenanceOfflineData.class).equalTo("ticketId", 4).findFirst() != null);
        assertNotNull(realm.where(TicketOfflineData.class).equalTo("ticketId", 4).findFirst());
        assertTrue(new JSONObject(realm.where(SiteMaintenanceOfflineData.class).equalTo("ticketId", 4).findFirst().getJsonCheckin())
                .getString("ticket_number").equals("WH-0004"));
        assertFalse("the wait is closed", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));

        new TicketActionHandler(activity, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(11, ((Ticket) started.getParcelableExtra("ticket")).getSiteId());
    }

    /** A fuel refill ticket of the My Task list: "request offline" keeps it, and its "open form" lists the ticket's
     *  forms in the task form. */
    @Test
    public void requestOfflineThenOpenFormListsAResourceTasksForms() throws Exception {
        Backend.signIn("tech1", "secret123");
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("type", 5);
        Ticket ticket = new Ticket();
        ticket.setJsonTicket(Backend.request("get_my_task_by_type.json", params).getJSONArray("result").getJSONObject(0).toString());
        ticket.buildTicketFromJson();

        new TicketActionHandler(activity, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_request_offline));
        Realm realm = new RealmHelper(activity).getRealm();
        Backend.await(() -> realm.where(TicketOfflineData.class).equalTo("ticketId", 9103).findFirst() != null);
        // Robolectric leaves the manifest's start-up provider alone, which initialises WorkManager on a device.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        new TicketActionHandler(activity, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));
        SiteMaintenanceOverviewActivity overview = (SiteMaintenanceOverviewActivity) Backend.next(activity);
        Backend.await(() -> realm.where(MaintenanceOverview.class).equalTo("ticketId", 9103).count() == 2);
        assertEquals(2, ((ExpandableListView) overview.findViewById(R.id.activity_site_maintenance_overview_list)).getExpandableListAdapter().getGroupCount());
    }

    /** A PM ticket already in collaboration: each follow-up sends the ticket's id once, however often it is asked. */
    @Test
    public void followUpSendsTheTicketIdOnce() throws Exception {
        Backend.signIn("tech1", "secret123");
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        Ticket ticket = new Ticket("701", "4-PCHECK");
        ticket.setType("PM");
        ticket.setCollaborationAllowed(true);
        ticket.setCollaboration(true);
        OfflineModeUtils offline = new OfflineModeUtils(activity, ticket, true, LifecycleOwnerKt.getLifecycleScope(activity), null);

        offline.handleAction("FOLLOW UP");
        offline.handleAction("FOLLOW UP");
        Backend.settle();
        assertEquals(1, offline.getTicketIds().length());
    }

    /** A ticket the server has no data for: the download's error (read on the IO thread) reaches the user. */
    @Test
    public void aFailedDownloadShowsItsError() throws Exception {
        Backend.signIn("tech1", "secret123");
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        Ticket ticket = new Ticket("799", "4-PCHECK");
        ticket.setType("AM");

        new TicketActionHandler(activity, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_request_offline));
        Backend.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertBottomSheetDialog));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertBottomSheetDialog));
        assertEquals(null, new RealmHelper(activity).getRealm().where(AssetOfflineData.class).equalTo("ticketId", 799).findFirst());
    }

    /** The backup power picker starts on the power assigned to the user, not on the first. */
    @Test
    public void backupPowerPickerStartsOnThePowerAssignedToTheUser() {
        MyTask activity = Robolectric.buildActivity(MyTask.class).setup().get();
        MobileBackupPower free = new MobileBackupPower();
        free.setAvailability("1");
        MobileBackupPower mine = new MobileBackupPower();
        mine.setAvailability("0");
        mine.setAssignedToMe(true);
        MobileBackupPowerAdapter2 picker = new MobileBackupPowerAdapter2(Arrays.asList(free, mine));
        for (int position = 0; position < 2; position++) {
            picker.onBindViewHolder(picker.onCreateViewHolder(new RelativeLayout(activity), 0), position);
        }
        assertEquals(mine, picker.getSelectedPower());
    }
}
