package id.mit.ineom.m.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callbacks3.TriggerHost;
import app.ui.ImageCallback;
import app.ui4.FormPagerAdapter;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.enggano.android.picker.camera.CameraConfig;
import id.mit.enggano.android.picker.camera.OcrCameraFragment;
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper;
import kotlin.Unit;
import maintenance.check.FormCheckFragment;

/**
 * Screen of one site maintenance form: a pager of FormCheckFragment pages, one per overview of the
 * form, or, with "collectionkey", one per collection row under the field "componentid". Its v2 form
 * fields are ordered by formOrder first.
 */
public class SiteMaintenanceCheckActivity extends AppCompatActivity implements TriggerHost {
    public static final String PRIMARY_SORT_FIELD = "formOrder";

    private RealmHelper realmHelper;
    private FormPagerAdapter adapter;
    private int ticketId;
    private int formId;
    private String ticketSubtype;
    private String componentId;
    private String cgi;
    private String workscope;
    private double latitude;
    private double longitude;
    private boolean collaboration;
    private String structureVersion;
    private String stampText;
    private String imageName;
    private ViewPager2 pager;
    private OcrCameraFragment cameraFragment;
    /** The watermark lines of the open camera; onStampReady refreshes them when the place changes. */
    private final List<String> stampLines = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_maintenance_check);
        Bundle extras = getIntent().getExtras();
        ticketId = extras.getInt("ticket_id");
        formId = extras.getInt("form_id");
        ticketSubtype = extras.getString("ticket_subtype", "");
        componentId = extras.getString("componentid");
        latitude = extras.getDouble("latitude");
        longitude = extras.getDouble("longitude");
        cgi = extras.getString("cgi");
        collaboration = extras.getBoolean("is_collaboration");
        workscope = extras.getString("workscope");
        realmHelper = new RealmHelper(this);
        structureVersion = MaintenanceConfig.getValue(realmHelper, MaintenanceConfig.MAINTENANCE_STRUCTURE_VERSION, ticketId);

        adapter = new FormPagerAdapter(getSupportFragmentManager(), getLifecycle(), this, this, realmHelper, null);
        adapter.setTicketId(ticketId);
        adapter.setMaintenanceFormId(formId);
        adapter.setFormId(extras.getInt("form_local_id"));
        adapter.setCollaboration(extras.getBoolean("collectionkey"));
        adapter.setSelectedFieldId(componentId);
        adapter.loadFragments();
        pager = findViewById(ViewIds.view_pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(extras.getInt("initial_tab_index"), false);
    }

    public int getTicketId() { return ticketId; }

    public String getTicketSubtype() { return ticketSubtype; }

    public String getComponentId() { return componentId; }

    public String getCgi() { return cgi; }

    public String getWorkscope() { return workscope; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public boolean isCollaboration() { return collaboration; }

    /** The ticket's MAINTENANCE_STRUCTURE_VERSION config ("v2", "v3"), null when unset. */
    public String getStructureVersion() { return structureVersion; }

    /** The site code of this form's MaintenanceForm. */
    public String getSiteCode() {
        MaintenanceForm form = realmHelper.getRealm().where(MaintenanceForm.class).equalTo("id", formId).findFirst();
        return form != null ? form.getSiteCode() : "";
    }

    public void showSnackbar(LinearLayout layout, String message) {
        Snackbar.make(layout, message, Snackbar.LENGTH_LONG).show();
    }

    /** Labels in [0] and values in [1], line by line, for the photo watermark. */
    public String[] buildPhotoWatermark() {
        String takenAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault()).format(new Date());
        return new String[]{"Site ID\nPic. Taken\nLat/Lon/CGI",
                getSiteCode() + "\n" + takenAt + "\n" + latitude + "/" + longitude + "/" + cgi};
    }

    /** Writes the form's position into the photo's EXIF. */
    public void writeGpsExif(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setLatLong(latitude, longitude);
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setStampText(String stampText) { this.stampText = stampText; }

    public void setImageName(String imageName) { this.imageName = imageName; }

    /**
     * ENGGANO capture: the in-app camera over the pages. The photo is saved in the maintenance
     * directory as imageName, watermarked with the form's lines and stampText, and the current page
     * stores it for its picture field.
     */
    public void pickCroppedImage(String description) {
        stampLines.clear();
        stampLines.addAll(Arrays.asList(buildPhotoWatermark()));
        cameraFragment = PhotoCaptureHelper.INSTANCE.createCameraPicker(this, imageName, stampText, cgi, latitude, longitude,
                stampLines, structureVersion, (bitmap, path) -> {
                    closeCamera();
                    ((FormCheckFragment) adapter.getFragment(pager.getCurrentItem())).saveCapturedPhoto(bitmap, imageName);
                    return Unit.INSTANCE;
                }, error -> {
                    closeCamera();
                    return Unit.INSTANCE;
                });
        getSupportFragmentManager().beginTransaction().replace(ViewIds.camera_container, cameraFragment).commitNow();
        // With no camera the error callback has already closed it.
        if (cameraFragment != null) {
            findViewById(ViewIds.camera_container).setVisibility(View.VISIBLE);
            cameraFragment.resumeCamera();
        }
    }

    private void closeCamera() {
        if (cameraFragment != null) {
            cameraFragment.pauseCamera();
            getSupportFragmentManager().beginTransaction().remove(cameraFragment).commit();
            cameraFragment = null;
        }
        findViewById(ViewIds.camera_container).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (cameraFragment != null) {
            closeCamera();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads a value with the camera for the current page's field: event 6 any text, 7 digits, 8 a
     * decimal number. The accepted text goes to the field and its stored value.
     */
    public void captureImageFile(byte action) {
        CameraConfig config = new CameraConfig(this);
        config.setCropEnabled(true);
        config.setOcrType(action == 6 ? 1 : action == 7 ? 2 : 3);
        cameraFragment = OcrCameraFragment.newInstance(config);
        cameraFragment.setResultListener(new ImageCallback() {
            @Override
            public void onImageLabel(Bitmap rotatedBitmap, String labelString) {
                closeCamera();
                ((FormCheckFragment) adapter.getFragment(pager.getCurrentItem())).saveRecognizedText(labelString);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(ViewIds.camera_container, cameraFragment).commitNow();
        findViewById(ViewIds.camera_container).setVisibility(View.VISIBLE);
        cameraFragment.resumeCamera();
    }

    public void onStampReady(String[] watermark) {
        stampLines.clear();
        stampLines.addAll(Arrays.asList(watermark));
    }

    @Override
    public Context getContext() { return this; }

    @Override
    public Activity getActivity() { return this; }

    /** 1 (collection added) and 3 (page removed) come from the pager; the page list is redrawn. */
    @Override
    public void onTrigger(byte triggerCode) {
        if (triggerCode == 1 || triggerCode == 3) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTrigger(byte triggerCode, Object value) {
        onTrigger(triggerCode);
    }
}
