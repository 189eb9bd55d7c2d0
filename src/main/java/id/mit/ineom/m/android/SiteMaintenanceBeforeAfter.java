/*
 * Runs the photo step of a site maintenance ticket, in a "before" or an "after" stage chosen by
 * the static afterPhoto flag. onCreate reads the ticket id and status from saved state or intent
 * extras and lays out the photo grid for that stage. It then starts location tracking, and only
 * after that wires the photo adapter and the site type spinner. Each photo goes through the camera
 * app into one shared temp file; onActivityResult scales it, rewrites it under its final name,
 * stamps EXIF data with the current accepted fix and the ticket id, and hands the path to the
 * adapter. Location falls back from GPS to fused network updates and then to coarse updates as
 * each tracker stops. The OK button either saves the site type and opens the overview, or, once
 * confirmed, marks the stored ticket as status 1 and returns to the main screen.
 */
package id.mit.ineom.m.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.ExifInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.base2.BaseActivity;

import app.ticket.IntentFactory;

import app.location.LocationHelper;
import app.location.LocationListener2;
import app.location.LocationTracker;

import app.ui4.SiteMaintenancePhotoAdapter;

import ui.SpacingItemDecoration;

import location.FusedLocationProvider;
import location.GpsLocationProvider;

import api.json.SessionHolder;

import settings.ActivityResultHelper;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;



import palette.ColorRes;

import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper;
import id.mit.ineom.mobile.android.util.StorageDirs;

import crypto.AesCipher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.content.pm.PackageManager;

public class SiteMaintenanceBeforeAfter extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, AdapterView.OnItemSelectedListener {

    /**
     * The single capture target shared by every instance, since it is static. capturePhoto clears
     * it before each capture, the camera writes to it, and onActivityResult reads and then deletes
     * it.
     */
    public static String tempFilePath = StorageDirs.maintenanceDir + "/tempFile.jpg";
    /**
     * Static, so the stage outlives a single instance. readArguments sets it, a result from the
     * overview (request 10) resets it to false, and takePhoto, the button methods and onStop all
     * branch on it.
     */
    public static boolean afterPhoto = false;
    /**
     * Refreshed in onResume from the "isSubmitted" extra, defaulting to true when that extra is
     * absent.
     */
    public boolean submitted = true;
    /**
     * Captured in setupPhotoGrid. Below 16 the icon code uses setBackgroundDrawable, because
     * setBackground only exists from API 16 on.
     */
    private int sdkVersion;
    /**
     * onStop builds the pending-work reminder only while this is true.
     */
    private boolean notifyPending;
    /**
     * Limits the reminder sound to the first reminder built in the after stage; onStop clears it
     * once used.
     */
    private boolean soundPending = true;
    private NotificationManagerCompat notificationManager;
    /**
     * Pixel sizes derived from dp in setupPhotoGrid: 28 dp for a done check icon, 14 dp for the
     * empty circle.
     */
    private int checkIconHeight;
    private int checkIconWidth;
    private int disabledIconHeight;
    private int disabledIconWidth;
    private Animation blinkAnimation;
    private AppCompatSpinner siteTypeSpinner;
    private LinearLayout siteTypeContainer;
    private TextView okButtonText;
    private TextView photoInfoText;
    private LinearLayout okButton;
    private LinearLayout okButtonBackground;
    public Toolbar toolbar;
    private RecyclerView photoList;
    private ImageView imageCheckOne;
    private ImageView imageCheckTwo;
    private ImageView imageCheckThree;
    private RecyclerView.LayoutManager layoutManager;
    private SiteMaintenancePhotoAdapter photoAdapter;
    /**
     * Latest accepted fix, or null when there is none; writeExifData reads it at the moment each
     * photo is saved.
     */
    private Location currentLocation;
    private LocationHelper locationHelper;
    /**
     * Recomputed in onResume by checking that all eight expected photo files exist.
     */
    private boolean allPhotosTaken;
    /**
     * Either "before" or "after", passed to the adapter as its photo type.
     */
    private String photoStage;
    /**
     * Parallel to photoSides: index i names the stage prefix and side of one expected file, for
     * example index 4 gives "a" with "front".
     */
    private String[] photoTypes;
    private String[] photoSides;
    private String ticketStatus;
    /**
     * Kept as text but parsed with Integer.parseInt for database queries and intents, so it must
     * hold a number wherever a query runs.
     */
    private String ticketId;
    private View viewOne;
    private View viewTwo;
    private RealmHelper realmHelper;
    /**
     * Element 0 is a placeholder; any selection equal to it counts as no site type chosen.
     */
    private String[] siteTypes;
    private boolean siteTypeChosen;
    /**
     * Widths for the two spacer views: 240 dp in landscape and 120 dp in portrait.
     */
    private int wideViewWidth;
    private int narrowViewWidth;
    /**
     * Set by takePhoto just before a capture and read by onActivityResult to build the final file
     * path.
     */
    public String currentPhotoName;

    // Stores the encrypted coordinates and ticket id in the photo's EXIF user comment
    private void writeExifData(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Both branches add exactly one comma, so the comment always has three comma-separated
            // fields. With no fix and no ticket it is ",,"; with both it is hex latitude, hex
            // longitude and hex ticket id.
            String location = "";
            if (this.currentLocation != null) {
                location = AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(currentLocation.getLatitude())))
                        + "," + AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(currentLocation.getLongitude())));
                // The EXIF GPS tags take unsigned values plus a hemisphere reference, so the
                // signed plain values are reworked below.
                double latitude = currentLocation.getLatitude();
                double longitude = currentLocation.getLongitude();

                Log.d("LAT : ", String.valueOf(latitude));
                Log.d("LON : ", String.valueOf(longitude));
                // Example: a latitude of -6.2 gives ref "S" and a stored 6.2. A latitude of
                // exactly 0 gets "N", while a longitude of exactly 0 gets "W", because the
                // longitude test is strictly greater than 0.
                if (latitude < 0)  {
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
                    latitude *= -1;
                } else {
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
                }

                if (longitude > 0) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
                } else {
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
                    longitude *= -1;
                }

                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, PhotoCaptureHelper.toExifRational(latitude));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, PhotoCaptureHelper.toExifRational(longitude));
            } else {
                location += ",";
            }

            String ticketId = "";
            if (this.ticketId != null) {
                // The ticket id is encrypted and hex-encoded like the coordinates, and the leading
                // comma separates it from the location part.
                ticketId += "," + AesCipher.toHex(AesCipher.getInstance().encrypt(this.ticketId));
            } else {
                ticketId += ",";
            }

            String userComment = location + ticketId;
            if (!userComment.isEmpty()) {
                exif.setAttribute(ExifInterface.TAG_USER_COMMENT, userComment);
                exif.setAttribute("iNeOMSystemNote", "");
            }

            // setAttribute only changes the in-memory tag set; nothing reaches the file until this
            // call rewrites it.
            exif.saveAttributes();
        } catch (Exception e) {
            // Any failure, including in encryption, leaves the already written JPEG in place
            // without these tags and only shows a message.
            Snackbar.make(this.toolbar, "Failed add attribute to image, please try again", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Needs ticketId and photoStage to be set, so onCreate calls it after readArguments and
     * setupPhotoGrid.
     */
    private void setupPhotoAdapter() {
        this.photoAdapter = new SiteMaintenancePhotoAdapter(this, this.ticketId);
        this.photoAdapter.setPhotoType(this.photoStage);
        this.photoList.setAdapter(this.photoAdapter);
    }

    private void bindViews() {
        this.toolbar = findViewById(ViewIds.toolbar);
        this.photoList = findViewById(ViewIds.list_photo);
        this.siteTypeContainer = findViewById(ViewIds.activity_site_type_container);
        this.siteTypeSpinner = findViewById(ViewIds.activity_site_type);
        this.okButton = findViewById(ViewIds.ok_button);
        this.okButtonBackground = findViewById(ViewIds.ok_button_bg);
        this.imageCheckOne = findViewById(ViewIds.imageview_check_one);
        this.imageCheckTwo = findViewById(ViewIds.imageview_check_two);
        this.imageCheckThree = findViewById(ViewIds.imageview_check_three);
        this.okButtonText = findViewById(ViewIds.textview_button_before_after);
        this.photoInfoText = findViewById(ViewIds.maintenance_photo_info);
        this.viewOne = findViewById(ViewIds.view_one);
        this.viewTwo = findViewById(ViewIds.view_second);
        // setupPhotoGrid later calls getSupportActionBar, which depends on this toolbar having
        // been installed as the action bar.
        if (this.toolbar != null) {
            this.setSupportActionBar(this.toolbar);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setupPhotoGrid() {
        // Eight expected photos: four sides for the before stage ("b") and the same four for the
        // after stage ("a").
        this.photoTypes = new String[]{"b", "b", "b", "b", "a", "a", "a", "a"};
        this.photoSides = new String[]{"front", "back", "right", "left", "front", "back", "right", "left"};
        this.locationHelper = new LocationHelper(this);
        this.blinkAnimation = new AlphaAnimation(0.0F, 1.0F);
        this.blinkAnimation.setDuration(1000L);
        this.blinkAnimation.setStartOffset(20L);
        // The alpha fades 0 to 1 and back, 1 s each way, with no end.
        this.blinkAnimation.setRepeatMode(Animation.REVERSE);
        this.blinkAnimation.setRepeatCount(Animation.INFINITE);
        // Stored once here; disableOkButton and enableOkButton read it, so they must not run
        // before this method.
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.checkIconHeight = DeviceUtils.dpToPx(this, 28);
        this.checkIconWidth = DeviceUtils.dpToPx(this, 28);
        this.disabledIconHeight = DeviceUtils.dpToPx(this, 14);
        this.disabledIconWidth = DeviceUtils.dpToPx(this, 14);
        this.wideViewWidth = DeviceUtils.dpToPx(this, 240);
        this.narrowViewWidth = DeviceUtils.dpToPx(this, 120);
        // The before stage shows the site type picker and leads to the form. The after stage hides
        // the picker and shows the first two check icons as done at full size.
        if (!afterPhoto) {
            this.photoStage = "before";
            this.getSupportActionBar().setTitle(StringResourceIds.lbl_activity_title_before_maintenance);
            this.photoInfoText.setText(StringResourceIds.activity_site_maintenance_photo_info_before);
            this.siteTypeContainer.setVisibility(View.VISIBLE);
            this.okButtonText.setText("FILL FORM");
        } else {
            this.photoStage = "after";
            this.getSupportActionBar().setTitle(StringResourceIds.lbl_activity_title_after_maintenance);
            this.photoInfoText.setText(StringResourceIds.activity_site_maintenance_photo_info_after);
            this.siteTypeContainer.setVisibility(View.GONE);
            this.okButtonText.setText("FINISH");
            if (this.sdkVersion < 16) {
                this.imageCheckOne.setBackgroundDrawable(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                this.imageCheckOne.requestLayout();
                // The size change goes into the existing layout params and takes effect on the
                // layout pass requested just above.
                this.imageCheckOne.getLayoutParams().height = this.checkIconHeight;
                this.imageCheckOne.getLayoutParams().width = this.checkIconWidth;
                this.imageCheckTwo.setBackgroundDrawable(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                this.imageCheckTwo.requestLayout();
                this.imageCheckTwo.getLayoutParams().height = this.checkIconHeight;
                this.imageCheckTwo.getLayoutParams().width = this.checkIconWidth;
            } else {
                this.imageCheckOne.setBackground(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                this.imageCheckOne.requestLayout();
                this.imageCheckOne.getLayoutParams().height = this.checkIconHeight;
                this.imageCheckOne.getLayoutParams().width = this.checkIconWidth;
                this.imageCheckTwo.setBackground(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                this.imageCheckTwo.requestLayout();
                this.imageCheckTwo.getLayoutParams().height = this.checkIconHeight;
                this.imageCheckTwo.getLayoutParams().width = this.checkIconWidth;
            }
        }

        // Portrait uses a 2-column grid with narrow spacers; landscape uses 4 columns with wide
        // spacers. onConfigurationChanged and onResume repeat this choice.
        if (this.isPortrait()) {
            this.layoutManager = new GridLayoutManager(this, 2);
            this.viewOne.requestLayout();
            this.viewOne.getLayoutParams().width = this.narrowViewWidth;
            this.viewTwo.requestLayout();
            this.viewTwo.getLayoutParams().width = this.narrowViewWidth;
        } else {
            this.layoutManager = new GridLayoutManager(this, 4);
            this.viewOne.requestLayout();
            this.viewOne.getLayoutParams().width = this.wideViewWidth;
            this.viewTwo.requestLayout();
            this.viewTwo.getLayoutParams().width = this.wideViewWidth;
        }

        this.photoList.setLayoutManager(this.layoutManager);
        // The spacing decoration is added only here; later layout manager swaps keep it on the
        // list.
        this.photoList.addItemDecoration(new SpacingItemDecoration(this));
    }

    /**
     * data is the saved instance state. Intent extras carry ticket_id as an int, which is turned
     * into text here. Saved state stores it as a String, so it is read back as one. With neither
     * source, id and status become null and afterPhoto keeps its previous static value.
     */
    private void readArguments(Bundle data) {
        Bundle bundle;
        if (data == null) {
            bundle = this.getIntent().getExtras();
            if (bundle == null) {
                this.ticketStatus = null;
                this.ticketId = null;
            } else {
                this.ticketStatus = bundle.getString("ticket_ticketstatus");
                this.ticketId = String.valueOf(bundle.getInt("ticket_id"));
                afterPhoto = bundle.getBoolean("isAfterPhoto", false);
            }
        } else {
            this.ticketStatus = data.getString("ticket_ticketstatus");
            this.ticketId = data.getString("ticket_id");
            afterPhoto = data.getBoolean("isAfterPhoto", false);
        }

    }

    /**
     * The timeout is not used; the method only forgets the fix, so photos saved now get empty
     * coordinate fields.
     */
    private void clearLocation(int timeout) {
        this.currentLocation = null;
    }

    /**
     * A null update leaves the current fix unchanged. A fix worse than 50 m replaces any older fix
     * with null; for example, 80 m accuracy clears currentLocation rather than keeping an earlier
     * good one.
     */
    private void updateLocation(Location newLocation) {
        if (newLocation != null) {
            if (newLocation.getAccuracy() <= 50.0F) {
                this.currentLocation = newLocation;
            } else {
                this.currentLocation = null;
            }
        }

    }

    public void takePhoto(int photoTypeIdx) {
        // Builds the name that onResume later checks. For ticket 42 in the before stage, index 0
        // gives "PM_42_bfront.jpg". An index outside 0 to 3 leaves the name without a side or
        // extension.
        this.currentPhotoName = "PM_" + this.ticketId;
        if (!afterPhoto) {
            this.currentPhotoName = this.currentPhotoName + "_b";
        } else {
            this.currentPhotoName = this.currentPhotoName + "_a";
        }

        switch (photoTypeIdx) {
            case 0:
                this.currentPhotoName = this.currentPhotoName + "front.jpg";
                break;
            case 1:
                this.currentPhotoName = this.currentPhotoName + "back.jpg";
                break;
            case 2:
                this.currentPhotoName = this.currentPhotoName + "left.jpg";
                break;
            case 3:
                this.currentPhotoName = this.currentPhotoName + "right.jpg";
        }

        // The camera and storage permissions must both be
        // granted before capture.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_DENIED
				&& ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) {
            this.capturePhoto();
        } else {
            // Request code 3 is answered in onRequestPermissionsResult, which starts the capture
            // only when both permissions are granted.
            ActivityCompat.requestPermissions(this
					, new String[]{"android.permission.CAMERA"
						, "android.permission.WRITE_EXTERNAL_STORAGE"}
					, 3);
        }
    }

    private void requestGpsLocation() {
        // A request is made only when neither fine nor coarse location is granted. Request code 2
        // comes back to onRequestPermissionsResult, which calls this method again on a grant.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this
					, new String[]{"android.permission.ACCESS_FINE_LOCATION"
						, "android.permission.ACCESS_COARSE_LOCATION"}
					, 2);
        } else {
            // Stops whichever tracker is running, so only one tracker feeds currentLocation at a
            // time.
            this.locationHelper.stopTracking();
            GpsLocationProvider gps = GpsLocationProvider.create(this);
            gps.setProvider("gps");
            // GPS tracker timings are 17000 ms for the minimum time and 19000 ms for the last fix
            // time.
            gps.setMinTime(17000L);
            gps.setLastFixTime(19000L);
            this.locationHelper.setTracker(gps);
            this.locationHelper.startPassiveUpdates(new LocationListener2() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                    // When GPS tracking stops, the chain moves on: to coarse updates without a
                    // network connection, or to fused network updates with one.
                    if (!DeviceUtils.isNetworkConnected(SiteMaintenanceBeforeAfter.this)) {
                        requestCoarseLocation();
                    } else {
						requestNetworkLocation();
                    }
                }

                @Override
                public void onPermissionDenied() {
                }

                @Override
                public void onLocation(Location location) {
                    updateLocation(location);
                }

                @Override
                public void onLastLocation(Location location) {
                    // The last known location is saved through DeviceUtils but is not put into
                    // currentLocation, so it does not reach EXIF data by this path.
                    locationHelper.stopTracking();
                    DeviceUtils.saveLocation(SiteMaintenanceBeforeAfter.this, location,
							true);
                }

                @Override
                public void onError(Exception e, int timeout) {
                    // An error drops the current fix, so photos taken before a new fix arrives
                    // carry empty coordinates.
                    clearLocation(timeout);
                }
            });
        }
    }

    /**
     * Second step of the chain: a fused tracker with 15000 ms and 17000 ms timings, handing over
     * to coarse updates when it stops.
     */
    private void requestNetworkLocation() {
        this.locationHelper.stopTracking();
        LocationTracker tracker = FusedLocationProvider.create(this);
        tracker.setMinTime(15000L);
        tracker.setLastFixTime(17000L);
        this.locationHelper.setTracker(tracker);
        this.locationHelper.startPassiveUpdates(new LocationListener2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                requestCoarseLocation();
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onLocation(Location location) {
                // Fixes here pass the same 50 m accuracy filter as on the GPS path.
                updateLocation(location);
            }

            @Override
            public void onLastLocation(Location location) {
                locationHelper.stopTracking();
                DeviceUtils.saveLocation(SiteMaintenanceBeforeAfter.this, location,
						true);
            }

            @Override
            public void onError(Exception e, int timeout) {
                clearLocation(timeout);
            }
        });
    }

    /**
     * Last step of the chain. Its minimum time of 150000000 ms is about 41.7 hours, and it uses
     * network updates rather than passive ones.
     */
    private void requestCoarseLocation() {
        locationHelper.stopTracking();
        LocationTracker tracker = FusedLocationProvider.create(this);
        tracker.setMinTime(150000000L);
        tracker.setLastFixTime(150002000L);
        locationHelper.setTracker(tracker);
        locationHelper.startNetworkUpdates(new LocationListener2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                // When this tracker stops, the fix is dropped outright, because there is no
                // further fallback.
                SiteMaintenanceBeforeAfter.this.currentLocation = null;
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onLocation(Location location) {
                // Unlike the two earlier steps, any fix is accepted here, whatever its accuracy.
                SiteMaintenanceBeforeAfter.this.currentLocation = location;
            }

            @Override
            public void onLastLocation(Location location) {
                SiteMaintenanceBeforeAfter.this.locationHelper.stopTracking();
                DeviceUtils.saveLocation(SiteMaintenanceBeforeAfter.this, location, true);
            }

            @Override
            public void onError(Exception e, int timeout) {
                SiteMaintenanceBeforeAfter.this.clearLocation(timeout);
            }
        });
    }

    private void capturePhoto() {
        try {
            // Request code 5 only refreshes the adapter in onRequestPermissionsResult, so the user
            // has to tap the photo again after granting.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
            } else {
                String dirname = StorageDirs.maintenanceDir;
                // mkdir creates only the last directory level, and its result is ignored; a later
                // file step fails if the directory is missing.
                new File(dirname).mkdir();
                String path = tempFilePath;
                File tempCaptureFile = new File(path);
                // A stale temp file from an earlier capture is removed; when none exists, an empty
                // one is created instead.
                if (tempCaptureFile.exists()) {
                    tempCaptureFile.delete();

                } else {
                    tempCaptureFile.createNewFile();

                }

                Uri tempUri = DeviceUtils.getFileUri(this, tempCaptureFile);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the camera intent's extra for where to write the full-size image.
                // Result code 4 is handled in onActivityResult.
                intent.putExtra("output", tempUri);
                startActivityForResult(intent, 4);
            }
        } catch (IOException e) {
            showSnackbar(toolbar, "Error when capturing image, please check the permissions");
            e.printStackTrace();
        }
    }

    private void setupSiteTypeSpinner() {
        // Index 0 is the placeholder that keeps the OK button disabled.
        siteTypes = new String[]{"SELECT TYPE", "END SITE", "SIMPUL/BACKBONE", "BSC/RNC", "SIMPUL/BSC/RNC"};
        ArrayAdapter dataAdapter = new ArrayAdapter(this, LayoutIds.spinner_layout_dropdown_item_transparent, siteTypes);
        dataAdapter.setDropDownViewResource(LayoutIds.spinner_layout_dropdown_item_transparent);
        int selectedIndex = 0;
        // Looks for this ticket's open record (status 0) for the current user's role. ticketId
        // must be numeric text here, or parseInt throws.
        TicketOfflineData ticket = realmHelper.getRealm().where(TicketOfflineData.class)
				.equalTo("ticketId", Integer.parseInt(ticketId))
				.equalTo("roleId", SessionHolder.getCurrentUser().roleId)
				.equalTo("status", 0).findFirst();
        if (ticket != null) {
            // The loop keeps the last matching index. A stored type that is not in the list, or no
            // record at all, leaves the placeholder selected.
            for (int i = 0; i < siteTypes.length; i++) {
                if (siteTypes[i].equals(ticket.getSiteType())) {
                    selectedIndex = i;
                }
            }
        }
        siteTypeSpinner.setAdapter(dataAdapter);
        // The listener is set before the selection, so onItemSelected sets the button state for
        // the restored type; that needs photoAdapter, which onCreate creates first.
        siteTypeSpinner.setOnItemSelectedListener(this);
        siteTypeSpinner.setSelection(selectedIndex);
    }

    /**
     * Removes the click handler and shows the stage's own indicator as a 14 dp empty circle: icon
     * one in the before stage, icon three in the after stage.
     */
    public void disableOkButton() {
        if (okButton != null) {
            okButton.setOnClickListener(null);
            okButtonBackground.setBackgroundResource(app.res3.ColorResources.service_disabled);
            okButton.setEnabled(false);
            if (!afterPhoto) {
                if (sdkVersion < 16) {
                    imageCheckOne.setBackgroundDrawable(ContextCompat.getDrawable(this, DrawableResources.circle_no_checklist_content));
                    imageCheckOne.requestLayout();
                    imageCheckOne.getLayoutParams().height = disabledIconHeight;
                    imageCheckOne.getLayoutParams().width = disabledIconWidth;
                } else {
                    imageCheckOne.setBackground(ContextCompat.getDrawable(this, DrawableResources.circle_no_checklist_content));
                    imageCheckOne.requestLayout();
                    imageCheckOne.getLayoutParams().height = disabledIconHeight;
                    imageCheckOne.getLayoutParams().width = disabledIconWidth;
                }
            } else {
                if (sdkVersion < 16) {
                    imageCheckThree.setBackgroundDrawable(ContextCompat.getDrawable(this, DrawableResources.circle_no_checklist_content));
                    imageCheckThree.requestLayout();
                    imageCheckThree.getLayoutParams().height = disabledIconHeight;
                    imageCheckThree.getLayoutParams().width = disabledIconWidth;
                } else {
                    imageCheckThree.setBackground(ContextCompat.getDrawable(this, DrawableResources.circle_no_checklist_content));
                    imageCheckThree.requestLayout();
                    imageCheckThree.getLayoutParams().height = disabledIconHeight;
                    imageCheckThree.getLayoutParams().width = disabledIconWidth;
                }
            }
        }
    }

    /**
     * Mirror of disableOkButton: reattaches this activity as the click handler and shows the
     * stage's indicator as a 28 dp check.
     */
    public void enableOkButton() {
        if (okButton != null) {
            okButton.setOnClickListener(this);
            okButtonBackground.setBackgroundResource(ColorRes.service_available);
            okButton.setEnabled(true);
            if (!afterPhoto) {
                if (sdkVersion < 16) {
                    imageCheckOne.setBackgroundDrawable(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                    imageCheckOne.requestLayout();
                    imageCheckOne.getLayoutParams().height = checkIconHeight;
                    imageCheckOne.getLayoutParams().width = checkIconWidth;
                } else {
                    imageCheckOne.setBackground(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                    imageCheckOne.requestLayout();
                    imageCheckOne.getLayoutParams().height = checkIconHeight;
                    imageCheckOne.getLayoutParams().width = checkIconWidth;
                }
            } else {
                if (sdkVersion < 16) {
                    imageCheckThree.setBackgroundDrawable(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                    imageCheckThree.requestLayout();
                    imageCheckThree.getLayoutParams().height = checkIconHeight;
                    imageCheckThree.getLayoutParams().width = checkIconWidth;
                } else {
                    imageCheckThree.setBackground(ContextCompat.getDrawable(this, DrawableResources.ic_checklist));
                    imageCheckThree.requestLayout();
                    imageCheckThree.getLayoutParams().height = checkIconHeight;
                    imageCheckThree.getLayoutParams().width = checkIconWidth;
                }
            }
        }
    }

    public boolean isSiteTypeSelected() {
        // The ternary fallback text is used only if the array is empty; with the five entries
        // above, the comparison is always with element 0.
        return !siteTypes[siteTypeSpinner.getSelectedItemPosition()].equals(siteTypes.length > 0 ? siteTypes[0] : "SELECT TYPE");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                // The data is parsed through ActivityResultHelper. Success restarts the GPS step
                // of the location chain; failure clears the fix and stops any tracker that exists.
                case 3:
                    if (ActivityResultHelper.parseResult(data).isSuccess()) {
                        this.requestGpsLocation();
                    } else {
                        this.clearLocation(-1);
                        if (this.locationHelper != null) {
                            this.locationHelper.stopTracking();
                        }
                    }
                    break;
                case 4:
                    try {
                        // Other results just discard the temp capture.
                        if (resultCode == RESULT_OK) {
                            try {
                                // With no pending name, nothing is saved and the temp file stays
                                // until the next capture clears it.
                                if (this.currentPhotoName != null) {
                                    String path = StorageDirs.maintenanceDir + "/" + this.currentPhotoName;
                                    File photoFile = new File(path);
                                    // Deleting the existing final file means a retake replaces the
                                    // earlier photo.
                                    if (photoFile.exists()) {
                                        photoFile.delete();
                                        photoFile = new File(path);
                                    }

                                    File tempFile = new File(tempFilePath);
                                    if (tempFile.exists()) {
                                        try {
                                            // If the file cannot be decoded, the null bitmap makes
                                            // the size check below throw, and the inner catch
                                            // shows the retry message.
                                            Bitmap bitmap = BitmapFactory.decodeFile(tempFilePath);
                                            // Scale down so that the longer side is at most 1080 px
                                            int w = 0;
                                            int h = 0;
                                            // Example: 4000x3000 gives a ratio of about 3.70, so
                                            // 1080x810; 3000x4000 gives 810x1080; 2000x2000 takes
                                            // the second branch and gives 1080x1080; 800x600 stays
                                            // the same.
                                            if (bitmap.getWidth() > 1080 || bitmap.getHeight() > 1080) {
                                                if (bitmap.getWidth() > bitmap.getHeight()) {
                                                    float ratio = (float) bitmap.getWidth() / 1080f;
                                                    w = 1080;
                                                    h = (int) ((float) bitmap.getHeight() / ratio);
                                                } else {
                                                    float ratio = (float) bitmap.getHeight() / 1080f;
                                                    w = (int) ((float) bitmap.getWidth() / ratio);
                                                    h = 1080;
                                                }
                                            } else {
                                                h = bitmap.getHeight();
                                                w = bitmap.getWidth();
                                            }

                                            Bitmap out = Bitmap.createScaledBitmap(bitmap, w, h, true);
                                            FileOutputStream fileOutputStream = new FileOutputStream(path);
                                            try {
                                                // The image is re-encoded as JPEG at quality 50. The
                                                // stream is closed in the finally block even if
                                                // compression throws.
                                                out.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                                            } finally {
                                                fileOutputStream.close();
                                            }
                                            // The temp file is removed only after the final file
                                            // has been written.
                                            tempFile.delete();
                                            // The EXIF tags have to be added after compress,
                                            // because compress writes a fresh JPEG that has none
                                            // of the earlier metadata.
                                            writeExifData(path);
                                            photoAdapter.setPhotoPath(path);
                                            // Both conditions must hold. In the after stage the
                                            // spinner is hidden, but its selection still decides
                                            // this.
                                            if (photoAdapter.allPhotosTaken()
                                                    && !siteTypes[siteTypeSpinner.getSelectedItemPosition()].equals(siteTypes.length > 0 ? siteTypes[0] : "SELECT TYPE")) {
                                                this.siteTypeChosen = true;
                                            } else {
                                                this.siteTypeChosen = false;
                                            }

                                            // This path only ever enables the button; a false
                                            // result leaves its current state as it is.
                                            if (this.siteTypeChosen) {
                                                enableOkButton();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showSnackbar(toolbar, "Error when capturing image, please try again");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Shows the raw exception text when building the paths or deleting
                                // the old file fails.
                                Snackbar.make(this.toolbar, e.toString(), Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            File temp = new File(StorageDirs.maintenanceDir + "/tempFile.jpg");
                            if (temp.exists()) {
                                temp.delete();
                            }
                        }
                        break;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        break;
                    }
                // The overview has returned. Whatever its result code, the static stage goes back
                // to before for later instances.
                case 10:
                    try {
                        afterPhoto = false;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // The base class always sees the result, including for request codes not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.ok_button) {
            // Unlike the spinner lookup, this query ignores status, so it also finds a ticket that
            // is already finished.
            final TicketOfflineData ticket = realmHelper.getRealm().where(TicketOfflineData.class)
                    .equalTo("ticketId", Integer.parseInt(this.ticketId))
                    .equalTo("roleId", SessionHolder.getCurrentUser().roleId).findFirst();

            if (!afterPhoto) {
                // The transaction runs even when no record matched, in which case it commits
                // nothing.
                realmHelper.getRealm().beginTransaction();
                if (ticket != null) {
                    ticket.setSiteType(siteTypeSpinner.getSelectedItem().toString());
                }
                realmHelper.getRealm().commitTransaction();
                Intent intent = new Intent(this, SiteMaintenanceOverviewActivity.class);
                intent.putExtra("ticket_ticketstatus", this.ticketStatus);
                // Sent as an int because readArguments reads intent extras with getInt.
                intent.putExtra("ticket_id", Integer.parseInt(this.ticketId));
                this.startActivityForResult(intent, 10);
            } else {
                // The after stage asks for confirmation first; cancelling only dismisses the
                // dialog.
                final SiteMaintenanceBeforeAfter context = this;
                new AlertDialog.Builder(this)
						.setTitle(StringResourceIds.alert_title_confirmation)
						.setMessage(StringResourceIds.text_are_you_sure_to_finish)
						.setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
						.setPositiveButton(StringResourceIds.alert_button_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                realmHelper.getRealm().beginTransaction();
                                if (ticket != null) {
                                    // Status 1 is written on confirmation, while
                                    // setupSiteTypeSpinner only looks up records with status 0.
                                    ticket.setStatus(1);
                                }

                                realmHelper.getRealm().commitTransaction();
                                Intent intent = IntentFactory.mainIntent((Context) context);
                                intent.putExtra("bypass_activity", true);
                                // Clearing the task removes this activity and the earlier screens;
                                // finish also ends this instance right away.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                SiteMaintenanceBeforeAfter.this.startActivity(intent);
                                SiteMaintenanceBeforeAfter.this.finish();
                            }
                        }).setCancelable(true).show();
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.isPortrait()) {
            this.viewOne.requestLayout();
            this.viewOne.getLayoutParams().width = this.narrowViewWidth;
            this.viewTwo.requestLayout();
            this.viewTwo.getLayoutParams().width = this.narrowViewWidth;
            this.photoList.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            this.photoList.setLayoutManager(new GridLayoutManager(this, 4));
            this.viewOne.requestLayout();
            this.viewOne.getLayoutParams().width = this.wideViewWidth;
            this.viewTwo.requestLayout();
            this.viewTwo.getLayoutParams().width = this.wideViewWidth;
        }

    }

    /**
     * Connection callbacks from the Google API client interfaces; all three are empty, so
     * connection events have no effect here.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    protected void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        this.setContentView(LayoutIds.activity_site_maintenance_before);
        this.realmHelper = new RealmHelper(this);
        this.bindViews();
        this.readArguments(instanceState);
        this.setupPhotoGrid();
        this.requestGpsLocation();
        this.disableOkButton();
        this.setupPhotoAdapter();
        this.setupSiteTypeSpinner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.siteTypes[position].equals(this.siteTypes.length > 0 ? this.siteTypes[0] : "SELECT TYPE")) {
            this.disableOkButton();
        } else if (this.photoAdapter.allPhotosTaken()) {
            this.enableOkButton();
        } else {
            this.disableOkButton();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.requestGpsLocation();
                }
                break;
            case 3:
                // An interrupted request can return empty arrays, and then this branch does
                // nothing.
                if (grantResults.length >= 2) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        this.capturePhoto();
                    } else {
                        this.showSnackbar(this.toolbar, "Please allow permission to access camera.");
                    }
                }
                break;
            case 5:
                // Only the list is redrawn; the capture is not retried.
                this.photoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.isPortrait()) {
            this.layoutManager = new GridLayoutManager(this, 2);
            this.viewOne.requestLayout();
            this.viewOne.getLayoutParams().width = this.narrowViewWidth;
            this.viewTwo.requestLayout();
            this.viewTwo.getLayoutParams().width = this.narrowViewWidth;
        } else {
            this.layoutManager = new GridLayoutManager(this, 4);
            this.viewOne.requestLayout();
            this.viewOne.getLayoutParams().width = this.wideViewWidth;
            this.viewTwo.requestLayout();
            this.viewTwo.getLayoutParams().width = this.wideViewWidth;
        }

        // The launching intent must carry extras here, because the call chain reads them without a
        // null check.
        this.submitted = this.getIntent().getExtras().getBoolean("isSubmitted", true);
        this.allPhotosTaken = true;

        // Stops at the first missing file. For ticket 42, index 0 checks "PM_42_bfront.jpg".
        for (int i = 0; i < this.photoTypes.length; ++i) {
            String targetFileName = "PM_" + this.ticketId + "_" + this.photoTypes[i] + this.photoSides[i] + ".jpg";
            File photoFile = new File(StorageDirs.maintenanceDir + "/" + targetFileName);
            if (!photoFile.exists()) {
                this.allPhotosTaken = false;
                break;
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("ticket_ticketstatus", this.ticketStatus);
        // Saved as text, matching the getString that readArguments uses for saved state.
        savedInstanceState.putString("ticket_id", this.ticketId);
        savedInstanceState.putBoolean("isAfterPhoto", afterPhoto);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tracking stops whenever the screen leaves view; locationHelper exists from
        // setupPhotoGrid on.
        this.locationHelper.stopTracking();
        if (this.notifyPending) {
            Uri notifyUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent retryIntent;
            // While the button is disabled, the reminder reopens this screen; once it is enabled,
            // it opens the overview instead.
            if (!okButton.isEnabled()) {
                retryIntent = new Intent(this, SiteMaintenanceBeforeAfter.class);
            } else {
                retryIntent = new Intent(this, SiteMaintenanceOverviewActivity.class);
            }

            retryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            retryIntent.putExtra("type", 2001);
            // Using the current time as the request code makes each reminder's pending intent
            // distinct from earlier ones.
            PendingIntent retryPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), retryIntent, 0);
            NotificationCompat.Builder builder = (new NotificationCompat.Builder(this))
                    .setColor(this.getResources().getColor(ColorResources.colorPrimary))
                    .setSmallIcon(DrawableResources.ic_content_paste_white)
                    .setContentText("You have not complete site maintenance, please take photo before exit the site.")
                    .setContentTitle("Site Maintenance").setTicker("Site Maintenance pending...")
                    .setContentIntent(retryPendingIntent).setAutoCancel(true).setOngoing(true);
            // The sound is attached only in the after stage, and only to the first reminder built
            // by this instance.
            if (afterPhoto && this.soundPending) {
                builder.setSound(notifyUri);
                this.soundPending = false;
            }

            this.notificationManager = NotificationManagerCompat.from(this);
        }

    }

    @Override
    public void onTrigger(byte zone) {
        super.onTrigger(zone);
        // Zones 1 and 2 both switch to the empty state; any other zone gets only the base class
        // handling.
        switch (zone) {
            case 1:
                this.showEmptyState();
                break;
            case 2:
                this.showEmptyState();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
