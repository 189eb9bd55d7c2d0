package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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

import java.time.Duration;

import api.json.ApiClient;
import app.ticket3.TicketActionHandler;
import app.ui.ImageCallback;
import backend.Backend;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import io.realm.Realm;

/**
 * A maintenance ticket's task form, opened from its row's action menu, lists the ticket's forms from the
 * server, each with its first sheet; with a GPS fix, a row opens its form in the check screen, whose photo field
 * takes a photo from the in-app camera. Submitting sends the forms' values and the photo to the server, whose
 * form read gives them back.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteMaintenanceOverviewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Test
    public void listsTheTicketsFormsOpensOneAndSubmits() throws Exception {
        Backend.signIn("tech1", "secret123");
        // Robolectric leaves the manifest's start-up provider alone, which initialises WorkManager on a device.
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) { }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2);
        fix.setLongitude(106.8);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MyTask host = Robolectric.buildActivity(MyTask.class).setup().get();
        Ticket ticket = new Ticket("9102", "GENSET");
        ticket.setType("PM");
        new TicketActionHandler(host, ticket).onMenuItemClick(new RoboMenuItem(ViewIds.action_add_open_form));
        SiteMaintenanceOverviewActivity screen = (SiteMaintenanceOverviewActivity) Backend.next(host);

        ExpandableListView list = screen.findViewById(R.id.activity_site_maintenance_overview_list);
        ExpandableListAdapter forms = list.getExpandableListAdapter();
        Realm realm = new RealmHelper(screen).getRealm();
        Backend.await(() -> realm.where(MaintenanceOverview.class).equalTo("ticketId", 9102).count() == 2);
        assertEquals(2, forms.getGroupCount());
        View row = forms.getGroupView(0, false, null, list);
        assertEquals("1. PM-GENSET", ((TextView) row.findViewById(R.id.activity_site_maintenance_overview_group_name_txt)).getText().toString());
        assertEquals("1 FORM OPEN", ((TextView) row.findViewById(R.id.activity_site_maintenance_overview_group_count_form_txt)).getText().toString());

        row.findViewById(R.id.activity_site_maintenance_overview_group_container_layout).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SiteMaintenanceCheckActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra("form_id", 0));

        // a value typed into the form the row opened: submit sends the forms to the server, checks out and closes the screen
        SiteMaintenanceCheckActivity check = Robolectric.buildActivity(SiteMaintenanceCheckActivity.class, started).setup().get();
        Backend.settle();
        EditText serial = check.findViewById(ViewIds.text_edit_text);
        assertTrue(serial.requestFocus());
        serial.setText("GS-0042");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        check.findViewById(ViewIds.picture_btn).performClick();
        Fragment camera = check.getSupportFragmentManager().findFragmentById(ViewIds.camera_container);
        java.lang.reflect.Field listener = camera.getClass().getDeclaredField("resultListener");
        listener.setAccessible(true);
        ((ImageCallback) listener.get(camera)).onImage(Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888));
        check.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        check.finish();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_submit));
        String done = screen.getString(R.string.check_out_permit_successful_message);
        Backend.await(() -> {
            TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && done.equals(message.getText().toString());
        });
        // the photo went up: the server's answer marks its stored value sent
        MaintenanceFormValue photo = realm.where(MaintenanceFormValue.class).equalTo("ticketId", 9102).equalTo("fieldId", "4").findFirst();
        assertTrue(photo.getValue().startsWith("4_"));
        assertTrue(photo.isSynchronized());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        RequestParams params = ApiClient.buildCommonParams(screen);
        params.put("ticket_id", 9102);
        JSONObject genset = Backend.request("check_maintenance_form_version.json", params).getJSONArray("structure").getJSONObject(0);
        assertEquals("GS-0042", genset.getJSONArray("blocks").getJSONObject(0).getString("value"));
        // the photo is kept for the ticket, form and field, and read again as the field's value
        assertEquals("9102_11_4.jpg", genset.getJSONArray("blocks").getJSONObject(2).getString("value"));
    }
}
