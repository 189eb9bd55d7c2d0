package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.json.SessionHolder;
import app.ui.ImageCallback;
import app.ui4.FormPagerAdapter;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.android.obj.UserProfile2;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.util.AlertUtils;
import io.realm.Realm;

/**
 * A stored maintenance form with two required text fields is refused while both are empty; its first
 * error opens the check screen, which shows both fields, and a typed value is stored. A required
 * picture field takes its photo from the in-app camera, and an OCR field its value from the reading camera.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteMaintenanceCheckTest {

    private static void field(Realm realm, String id, String label) {
        field(realm, id, label, "text");
    }

    private static void field(Realm realm, String id, String label, String uiType) {
        MaintenanceFormField field = new MaintenanceFormField();
        field.setTicketId(501);
        field.setMaintenanceformId(7);
        field.setId(id);
        field.setParent("0");
        field.setField("f" + id);
        field.setType("input");
        field.setUiType(uiType);
        field.setLabel(label);
        field.setRequirement(1);
        field.setEditable(true);
        field.setVisible(true);
        realm.copyToRealm(field);
        MaintenanceFormValue value = new MaintenanceFormValue();
        value.setTicketId(501);
        value.setMaintenanceformId(7);
        value.setFormId(1);
        value.setFieldId(id);
        value.setFieldName("f" + id);
        value.setFieldType("input");
        value.setFieldUI(uiType);
        value.setVisible(true);
        realm.copyToRealm(value);
    }

    private static List<EditText> edits(View view, List<EditText> found) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) edits(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static SiteMaintenanceCheckActivity openForm(Realm realm, String uiType) {
        return openForm(realm, uiType, null);
    }

    private static SiteMaintenanceCheckActivity openForm(Realm realm, String uiType, String validation) {
        realm.executeTransaction(r -> {
            r.delete(MaintenanceOverview.class);
            r.delete(MaintenanceFormField.class);
            r.delete(MaintenanceFormValue.class);
            MaintenanceOverview overview = new MaintenanceOverview();
            overview.setId(1);
            overview.setFormId(1);
            overview.setTicketId(501);
            overview.setMaintenanceformId(7);
            overview.setFormLabel("Genset");
            r.copyToRealm(overview);
            field(r, "1", "Genset serial", uiType);
            if (uiType.equals("text")) field(r, "2", "Genset brand");
            r.where(MaintenanceFormField.class).equalTo("id", "1").findFirst().setValidation(validation);
        });
        List<ErrorRecord> errors = AlertUtils.collectValidationErrors(RuntimeEnvironment.getApplication().getResources(),
                realm, new int[]{7}, 501, "PM", null, null, false);
        assertEquals(uiType.equals("text") ? 2 : 1, errors.size());
        AppCompatActivity overview = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertUtils.openSiteMaintenanceCheck(overview, errors.get(0), -6.2, 106.8, "CGI-1", false, null);
        SiteMaintenanceCheckActivity screen = Robolectric.buildActivity(SiteMaintenanceCheckActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A picture field in the default ENGGANO mode opens the in-app camera; its photo is stored and shown. */
    @Test
    public void pictureFieldStoresCameraPhoto() throws Exception {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        RealmHelper helper = new RealmHelper(RuntimeEnvironment.getApplication());
        Realm realm = helper.getRealm();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SiteMaintenanceCheckActivity screen = openForm(realm, "picture");

        screen.findViewById(ViewIds.picture_btn).performClick();
        Fragment camera = screen.getSupportFragmentManager().findFragmentById(ViewIds.camera_container);
        java.lang.reflect.Field listener = camera.getClass().getDeclaredField("resultListener");
        listener.setAccessible(true);
        ((ImageCallback) listener.get(camera)).onImage(Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888));
        // the camera is gone before its views lay out again (its size listener asks for a new layout each pass)
        screen.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        MaintenanceFormValue stored = realm.where(MaintenanceFormValue.class).equalTo("ticketId", 501).equalTo("fieldId", "1").findFirst();
        assertTrue(stored.getValue().startsWith("1_"));
        assertTrue(new File(StorageDirs.getMaintenanceDir(screen) + "/" + stored.getValue()).length() > 0);
        assertEquals(stored.getValue(), ((EditText) screen.findViewById(ViewIds.picture_edit_text)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(ViewIds.camera_container).getVisibility());
        assertEquals(0, AlertUtils.collectValidationErrors(RuntimeEnvironment.getApplication().getResources(),
                realm, new int[]{7}, 501, "PM", null, null, false).size());
    }

    /** On a phone with no camera, the picture field's button shows the camera's message and leaves the form in view. */
    @Test
    public void pictureFieldWithNoCameraShowsItsMessage() throws Exception {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SiteMaintenanceCheckActivity screen = openForm(new RealmHelper(RuntimeEnvironment.getApplication()).getRealm(), "picture");

        screen.findViewById(ViewIds.picture_btn).performClick();
        assertEquals("This device has no available cameras", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(ViewIds.camera_container).getVisibility());
    }

    /** An OCR number field's camera button opens the reading camera; the accepted reading becomes the field's stored value. */
    @Test
    public void ocrFieldStoresCameraReading() throws Exception {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        Realm realm = new RealmHelper(RuntimeEnvironment.getApplication()).getRealm();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SiteMaintenanceCheckActivity screen = openForm(realm, "ocr-int");

        screen.findViewById(ViewIds.ocr_scan).performClick();
        Fragment camera = screen.getSupportFragmentManager().findFragmentById(ViewIds.camera_container);
        java.lang.reflect.Field listener = camera.getClass().getDeclaredField("resultListener");
        listener.setAccessible(true);
        // what the camera's accept button hands on: the frame and the recognised text
        ((ImageCallback) listener.get(camera)).onImageLabel(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), "1234");
        screen.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        MaintenanceFormValue stored = realm.where(MaintenanceFormValue.class).equalTo("ticketId", 501).equalTo("fieldId", "1").findFirst();
        assertEquals("1234", stored.getValue());
        assertEquals("1234", ((EditText) screen.findViewById(ViewIds.text_edit_text)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(ViewIds.camera_container).getVisibility());
    }

    /** A number field whose stored rule names no type still opens with the form. */
    @Test
    public void numberFieldWithUntypedRuleOpens() throws Exception {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        SiteMaintenanceCheckActivity screen = openForm(new RealmHelper(RuntimeEnvironment.getApplication()).getRealm(), "int", "{\"value\":\"5\"}");

        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.text_edit_text).getVisibility());
    }

    @Test
    public void opensFormFromValidationErrorAndStoresValue() throws Exception {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        RealmHelper helper = new RealmHelper(RuntimeEnvironment.getApplication());
        Realm realm = helper.getRealm();
        SiteMaintenanceCheckActivity screen = openForm(realm, "text");

        List<EditText> inputs = edits(screen.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(2, inputs.size());
        EditText serial = inputs.get(0);
        serial.requestFocus();
        serial.setText("GS-0042");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        MaintenanceFormValue stored = realm.where(MaintenanceFormValue.class).equalTo("ticketId", 501).equalTo("fieldId", "1").findFirst();
        assertEquals("GS-0042", stored.getValue());
        List<ErrorRecord> errors = AlertUtils.collectValidationErrors(RuntimeEnvironment.getApplication().getResources(),
                realm, new int[]{7}, 501, "PM", null, null, false);
        assertEquals(1, errors.size());
        assertEquals("2", errors.get(0).getFieldId());
    }

    /** A field whose stored value row is gone gets a new row holding the typed value. */
    @Test
    public void typedValueOfAFieldWithoutAStoredRowIsStored() throws Exception {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        Realm realm = new RealmHelper(RuntimeEnvironment.getApplication()).getRealm();
        SiteMaintenanceCheckActivity screen = openForm(realm, "text");
        realm.executeTransaction(r -> r.where(MaintenanceFormValue.class).equalTo("fieldId", "2").findAll().deleteAllFromRealm());

        EditText brand = edits(screen.getWindow().getDecorView(), new ArrayList<>()).get(1);
        brand.requestFocus();
        brand.setText("Cummins");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        MaintenanceFormValue stored = realm.where(MaintenanceFormValue.class).equalTo("ticketId", 501).equalTo("fieldId", "2").findFirst();
        assertEquals("Cummins", stored.getValue());
        assertEquals(1, stored.getFormId());
    }

    /** A required field filled in the first of two overviews of a form but empty in the second is reported for the second. */
    @Test
    public void aFieldEmptyOnlyInTheSecondOverviewIsReported() {
        Realm realm = new RealmHelper(RuntimeEnvironment.getApplication()).getRealm();
        realm.executeTransaction(r -> {
            r.delete(MaintenanceOverview.class);
            r.delete(MaintenanceFormField.class);
            r.delete(MaintenanceFormValue.class);
            for (int id = 1; id <= 2; id++) {
                MaintenanceOverview overview = new MaintenanceOverview();
                overview.setId(id);
                overview.setFormId(1);
                overview.setTicketId(501);
                overview.setMaintenanceformId(7);
                overview.setFormLabel("Genset");
                r.copyToRealm(overview);
            }
            field(r, "1", "Genset serial");
            r.where(MaintenanceFormValue.class).equalTo("fieldId", "1").findFirst().setValue("GS-0042");
            MaintenanceFormValue second = new MaintenanceFormValue();
            second.setTicketId(501);
            second.setMaintenanceformId(7);
            second.setFormId(2);
            second.setFieldId("1");
            second.setFieldName("f1");
            second.setFieldType("input");
            second.setFieldUI("text");
            second.setVisible(true);
            r.copyToRealm(second);
        });
        List<ErrorRecord> errors = AlertUtils.collectValidationErrors(RuntimeEnvironment.getApplication().getResources(),
                realm, new int[]{7}, 501, "PM", null, null, false);
        assertEquals(1, errors.size());
        assertEquals(2, errors.get(0).getFormLocalId());
    }

    /** Removing the first of two overview pages shows the second one's page in its place. */
    @Test
    public void removingTheFirstPageShowsTheSecond() {
        SessionHolder.setCurrentUser(new UserProfile2("u1", "Tech", "t@x", "0812", 7, "PM", true));
        Realm realm = new RealmHelper(RuntimeEnvironment.getApplication()).getRealm();
        realm.executeTransaction(r -> {
            r.delete(MaintenanceOverview.class);
            for (int id = 1; id <= 2; id++) {
                MaintenanceOverview overview = new MaintenanceOverview();
                overview.setId(id);
                overview.setFormId(id);
                overview.setTicketId(501);
                overview.setMaintenanceformId(7);
                overview.setFormLabel("Genset " + id);
                r.copyToRealm(overview);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteMaintenanceCheckActivity.class)
                .putExtra("ticket_id", 501).putExtra("form_id", 7);
        SiteMaintenanceCheckActivity screen = Robolectric.buildActivity(SiteMaintenanceCheckActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FormPagerAdapter adapter = (FormPagerAdapter) ((ViewPager2) screen.findViewById(ViewIds.view_pager)).getAdapter();
        Fragment first = adapter.getFragment(0);
        Fragment second = adapter.getFragment(1);

        adapter.removeOverview(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(second.isAdded());
        assertFalse(first.isAdded());
    }
}
