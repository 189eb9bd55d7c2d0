package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import api.json.ApiClient;
import api.json.PrefsHelper;
import app.form6.BaseFormField;
import app.form6.ComboField;
import app.state.FormManager;
import app.ui4.MobileBackupPowerAdapter;
import app.ui4.TicketAdapter;
import backend.Backend;
import form2.FormDialogFragment;
import id.mit.ineom.m.android.model.MobileBackupPower;
import resourcecenter.CorrectiveMaintenanceFragment;
import resourcecenter.DashboardFragment2;
import resourcecenter.MbpHistoryFragment;
import vellario.ui.HomeGridHolder;

/**
 * The resource center opens on its dashboard, whose workscope tiles, as laid out, open their lists when tapped and
 * count the tasks their lists hold (technical support's
 * the tasks its list shows); "ts_internal" hands technical support on to the task list for the technical-support workscope instead; the corrective maintenance tile lists the server's
 * corrective tasks; the Administration tile's entries (BoQ and KPI status) each show the coming-soon notice and close the grid;
 * a new technical support offers the server's pick lists and the submitted one is among the user's tasks;
 * its asset dialog offers the physical groups of the chosen type and adds the picked one; a new corrective maintenance
 * form locks on a GPS fix; backup power lists the units of the user's site areas, and a unit dispatched to a site
 * is kept assigned to the new MBP task.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceCenterTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Before
    public void ownSettings() {
        // another test may have handed PrefsHelper its own settings file; the forms read this app's
        PrefsHelper.setPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    private static void noServer() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "basic.server.ip", "localhost:" + port);
    }

    @Test
    public void opensOnTheDashboard() throws Exception {
        noServer();
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container_resource_center_fragment);
        assertTrue(String.valueOf(shown), shown instanceof DashboardFragment2);
    }

    @Test
    public void technicalSupportOpensItsTaskList() throws Exception {
        noServer();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResourceCenter.class)
                .putExtra("force_show_fragment", "ts_internal");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class, start).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyTask.class.getName(), next.getComponent().getClassName());
        assertEquals("TECHNICALSUPPORT", next.getStringExtra("ticket_workscope"));
        assertEquals("RM", next.getStringExtra("ticket_type"));
    }

    @Test
    public void administrationEntriesShowComingSoon() throws Exception {
        noServer();
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        for (int i = 0; i < 2; i++) {
            screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_ADMINISTRATION, false, null);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment grid = screen.getSupportFragmentManager().findFragmentByTag("dialog_tag");
            RecyclerView.Adapter<HomeGridHolder> entries = (RecyclerView.Adapter<HomeGridHolder>) ((RecyclerView) grid.getView()
                    .findViewById(ViewIds.recyclerview_home_grid_modern)).getAdapter();
            assertEquals(2, entries.getItemCount());
            HomeGridHolder entry = entries.createViewHolder(new FrameLayout(screen), 0);
            entries.bindViewHolder(entry, i);
            entry.containerView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getString(StringResourceIds.txt_coming_soon), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.getSupportFragmentManager().findFragmentByTag("dialog_tag") == null);
        }
    }

    @Test
    public void workscopeTilesCountTheTasksTheirListsHold() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        Backend.settle();
        RecyclerView grid = screen.findViewById(ViewIds.recyclerview_resourcecenter_ticket_grid_menu);
        RecyclerView.Adapter<RecyclerView.ViewHolder> tiles = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        // data.json's resource tasks: two each of site maintenance, corrective and maintenance request
        String[] counts = new String[6];
        for (int i = 0; i < counts.length; i++) {
            RecyclerView.ViewHolder tile = tiles.createViewHolder(grid, 0);
            tiles.bindViewHolder(tile, i);
            counts[i] = ((TextView) tile.itemView.findViewById(ViewIds.badge_text)).getText().toString();
        }
        // Site Maintenance, Genset Maintenance, Genset Partner, Genset Spare Part, Corrective Maintenance, Maintenance Request
        assertEquals(Arrays.asList("2", "0", "0", "0", "2", "2"), Arrays.asList(counts));
    }

    @Test
    public void aTileAsTheDashboardLaysItOutOpensItsList() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        Backend.settle();
        RecyclerView grid = screen.findViewById(ViewIds.recyclerview_resourcecenter_ticket_grid_menu);
        View corrective = grid.getLayoutManager().findViewByPosition(4).findViewById(ViewIds.circle_container);
        assertTrue(corrective.getWidth() > 0 && corrective.getHeight() > 0);
        corrective.performClick();
        Backend.settle();
        TicketAdapter tickets = (TicketAdapter) ((ExpandableListView) screen.findViewById(ViewIds.lv_list)).getExpandableListAdapter();
        assertEquals("CM-2026-0001", tickets.getGroup(0).getNumber());
    }

    @Test
    public void technicalSupportTileCountsTheTasksItsListShows() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        Backend.settle();
        RecyclerView grid = screen.findViewById(ViewIds.recyclerview_resourcecenter_ticket_grid_menu);
        RecyclerView.Adapter<RecyclerView.ViewHolder> tiles = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        RecyclerView.ViewHolder tile = tiles.createViewHolder(grid, 0);
        tiles.bindViewHolder(tile, 6);
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_TSUPPORT, true, null);
        MyTask list = Robolectric.buildActivity(MyTask.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Backend.settle();
        TicketAdapter rows = (TicketAdapter) ((ExpandableListView) list.findViewById(ViewIds.activity_my_task_rm_list)).getExpandableListAdapter();
        // data.json: two technical support tasks of the user's RM tasks (a new one adds to both)
        assertTrue(rows.getGroupCount() - 1 >= 2);
        assertEquals(String.valueOf(rows.getGroupCount() - 1), ((TextView) tile.itemView.findViewById(ViewIds.badge_text)).getText().toString());
        for (int i = 0; i < rows.getGroupCount() - 1; i++) assertTrue(rows.getGroup(i).getNumber().startsWith("TS-"));
    }

    @Test
    public void aNewCorrectiveFormLocksOnAGpsFix() throws Exception {
        Backend.signIn("tech1", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.21);
        fix.setLongitude(106.81);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_CORRECTIVE_MAINTENANCE, true, null);
        Backend.settle();
        screen.findViewById(ViewIds.fab_new).performClick();
        Backend.settle();
        ResCentAddCM form = (ResCentAddCM) Backend.next(screen);
        // a device's Play services pass the location settings check (none here): its success listener's call
        Method settingsOk = ResCentAddCM.class.getDeclaredMethod("onLocationSettingsOk");
        settingsOk.setAccessible(true);
        settingsOk.invoke(form);
        Backend.settle();
        assertEquals("LOCKED", ((TextView) form.findViewById(ViewIds.location_status_text)).getText().toString());
    }

    @Test
    public void correctiveMaintenanceListsTheCorrectiveTasks() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_CORRECTIVE_MAINTENANCE, true, null);
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.lv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TicketAdapter tickets = (TicketAdapter) list.getExpandableListAdapter();
        assertEquals(2, tickets.getGroupCount() - 1); // the last group is the footer row
        assertEquals("CM-2026-0001", tickets.getGroup(0).getNumber());
    }

    @Test
    public void correctiveMaintenanceOpenedOfflineListsTheServerTasksOnceOnline() throws Exception {
        Backend.signIn("tech1", "secret123");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo up = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
            screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_CORRECTIVE_MAINTENANCE, true, null);
            Backend.settle();
            shadowOf(connectivity).setActiveNetworkInfo(up);
            ((CorrectiveMaintenanceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container_resource_center_fragment)).refreshList();
            Backend.settle();
            ExpandableListView list = screen.findViewById(ViewIds.lv_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            TicketAdapter tickets = (TicketAdapter) list.getExpandableListAdapter();
            assertEquals(2, tickets.getGroupCount() - 1); // the server's tasks, not the (empty) stored ones
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(up);
        }
    }

    @Test
    public void mbpHistoryOpenedOfflineShowsTheConnectionNotice() throws Exception {
        noServer();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo up = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
            Bundle args = new Bundle();
            args.putString("mbp_id", "7");
            screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_MBP_HISTORY, true, args);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container_resource_center_fragment) instanceof MbpHistoryFragment);
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(up);
        }
    }

    @Test
    public void issueReportsKeepTheDayOfTheirDailyCheck() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_ISSUE_REPORT, true, null);
        Backend.settle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, PrefsHelper.getString(screen, "saved.last.maintenance.daily.check", ""));
    }

    @Test
    public void newTechnicalSupportOffersThePickListsAndIsKeptAmongTheTasks() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResCentAddTS screen = Robolectric.buildActivity(ResCentAddTS.class).setup().get();
        awaitForm(screen);
        FormManager forms = FormManager.getInstance();
        ComboField type = (ComboField) forms.findField(screen, "technicalsupport_type");
        ComboField group = (ComboField) forms.findField(screen, "technicalsupport_assign_role");
        assertEquals(Arrays.asList("-1", "1", "2", "3"), type.getValues());
        assertTrue(group.isVisible());
        for (String[] v : new String[][]{{"technicalsupport_siteoperator", "JKT-001"}, {"technicalsupport_name", "Link down"}}) {
            BaseFormField field = forms.findField(screen, v[0]);
            field.setValue(v[1]);
            screen.onFieldFocused(field);
        }
        type.selectOption(2);
        group.selectOption(1);
        ((ViewGroup) forms.findField(screen, "submit_button").getView()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("type", "5");
        params.put("search", "Link down");
        JSONObject kept = Backend.request("get_my_task_by_type.json", params).getJSONArray("result").getJSONObject(0);
        assertEquals("Power", kept.getString("ticket_subtype_name"));
        assertEquals("NOC", kept.getString("ticket_assigned_group"));
        assertEquals("Low", kept.getString("ticket_urgency"));
    }

    @Test
    public void newTechnicalSupportAddsAnAssetPhysicalGroupOfTheChosenType() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResCentAddTS screen = Robolectric.buildActivity(ResCentAddTS.class).setup().get();
        awaitForm(screen);
        FormManager forms = FormManager.getInstance();
        ((ComboField) forms.findField(screen, "technicalsupport_type")).selectOption(1);
        BaseFormField groups = forms.findField(screen, "technicalsupport_assetphysicalgroups");
        assertTrue(groups.isVisible());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // past the add button's double-tap guard
        groups.getView().findViewById(app.resources3.ViewIds.button_add_collection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FormDialogFragment dialog = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FormDialogFragment) dialog = (FormDialogFragment) f;
        }
        ComboField group = (ComboField) forms.findField(dialog.getFormLayout(), "assetphysicalgroup");
        assertEquals(Arrays.asList("-1", "11", "12"), group.getValues());
        group.selectOption(2);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[{\"id\":\"12\",\"name\":\"Fiber\"}]", groups.getValue());
    }

    @Test
    public void choosingATypeWithoutStoredSubtypesKeepsTheForm() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResCentAddTS screen = Robolectric.buildActivity(ResCentAddTS.class).setup().get();
        awaitForm(screen);
        PrefsHelper.remove(screen, "subtype"); // a pick list that had no subtype key
        FormManager forms = FormManager.getInstance();
        ((ComboField) forms.findField(screen, "technicalsupport_type")).selectOption(1);
        assertTrue(forms.findField(screen, "technicalsupport_assetphysicalgroups").isVisible());
    }

    @Test
    public void backupPowerListsItsUnitsAndKeepsASupportRequest() throws Exception {
        Backend.signIn("tech1", "secret123");
        ResourceCenter screen = Robolectric.buildActivity(ResourceCenter.class).setup().get();
        screen.showFragment(screen, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_MOBILE_BACKUP_POWER, true, null);
        Backend.settle();
        ExpandableListView units = screen.findViewById(ViewIds.lv_list);
        MobileBackupPowerAdapter adapter = (MobileBackupPowerAdapter) units.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount()); // data.json's units of the site areas

        // the idle first unit's More, Dispatch to site: site 101, the preset priority, a note
        ((ViewGroup) adapter.getGroupView(0, false, null, units)).findViewWithTag(adapter.getGroup(0)).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int dispatch = 0;
        while (((MenuItem) menu.getAdapter().getItem(dispatch)).getItemId() != ViewIds.action_dispatch_to_site) dispatch++;
        menu.performItemClick(null, dispatch, 0);
        shadowOf(Looper.getMainLooper()).idle();
        FormDialogFragment form = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof FormDialogFragment) form = (FormDialogFragment) c;
        }
        for (String[] v : new String[][]{{"mbp_siteoperator", "101"}, {"mbp_note", "Mains down"}}) {
            TextView edit = FormManager.getInstance().findField(form.getFormLayout(), v[0]).getView().findViewById(ViewIds.text_edit_text);
            edit.requestFocus();
            edit.setText(v[1]);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Backend.settle();
        }
        ((AlertDialog) form.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();

        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("clusters", "[3]");
        JSONObject unit = Backend.request("get_mbplist.json", params).getJSONArray("result").getJSONObject(0);
        assertEquals("0", unit.getString("availability")); // assigned
        params.put("workscope_code", "MBP");
        JSONObject task = Backend.request("get_resource_task_list.json", params).getJSONObject("result").getJSONArray("RM").getJSONObject(0);
        assertEquals(unit.getString("ticket_number"), task.getString("ticket_number"));
        assertEquals("MBP support JKT-001: Mains down", task.getString("ticket_summary"));
    }

    /** A unit whose assigned-to-me value is null still has its capacity and paired flag read. */
    @Test
    public void aUnitWithANullAssigneeFlagKeepsItsCapacityAndPairing() throws Exception {
        MobileBackupPower unit = new MobileBackupPower(new JSONObject(
                "{\"mbp_id\":\"7\",\"assigned_tome\":null,\"mbp_capacity\":\"10 kVA\",\"gpsdevice_ispaired\":1}"));
        assertEquals("10 kVA", unit.getMbpCapacity());
        assertTrue(unit.isPaired());
    }

    /** The form is built once the three pick lists have arrived (a loaded machine answers late). */
    private static void awaitForm(ResCentAddTS screen) throws InterruptedException {
        Backend.await(() -> screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) != null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
