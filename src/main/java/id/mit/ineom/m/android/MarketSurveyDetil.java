/*
 * Hosts a six-tab market survey form and saves every field edit as its own database row, keyed by
 * the field tag. Form fragments report field events to this activity. The activity opens the
 * camera overlay, the gallery, the location picker, the map viewer, the image viewer or a
 * Downloads copy, and writes each result back through saveField. The shared currentField remembers
 * which field started a camera, picker or gallery flow, so the result handler can write to it. On
 * back or up navigation, the number of countable fields from onFieldAdded is compared with the
 * number of saved rows, and any change in completeness is written to the survey's list entry.
 */
package id.mit.ineom.m.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui4.PeriodPagerAdapter;
import app.base2.BaseActivity;
import app.camera9.CameraFragment;
import app.form6.BaseFormField;
import app.form6.LocationField;
import app.resources3.FormBuilder;
import form2.FormFragment;
import id.mit.enggano.android.picker.location_picker.LocationPickerActivity;
import id.mit.enggano.android.player.location_viewer.LocationViewerActivity;
import id.mit.ineom.m.android.db.MarketSurveyData;
import id.mit.ineom.m.android.db.MarketSurveyList;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.CoordinateFormatter;
import id.mit.ineom.mobile.android.util.MarketSurveyForm;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;
import app.imageviewer.ImageViewerLauncher;
import app.input.KeyboardUtil;
import io.realm.Realm;
import io.realm.RealmResults;
import app.location.LocationHelper;
import app.location.LocationListener2;
import extra.LatLngExtra;
import extra.MarkerExtra;
import extra.PolylineExtra;
import extra.StyleExtra;
import app.maps.MapHelper;
import app.model7.Point2;
import location.FusedLocationProvider;
import app.state.FormManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketSurveyDetil extends BaseActivity
        implements FormBuilder.FormListener, CameraFragment.PictureCallbackListener {

    /**
     * Camera output goes here, with the current field's format value added as the final path part.
     */
    public static final String PHOTO_DIR = StorageDirs.surveyDir + "/Market Survey/";

    private String activityTitle;
    /**
     * Must be present in the launching intent, because onCreate calls equals on it without a null
     * check; "ACTIVITY_VIEW_READ" puts the screen in read-only mode.
     */
    private String activityMode;
    private String[] formConfigs;

    private String formId;
    private String formTicket;
    private RealmHelper realmHelper;
    /**
     * Values passed in through the intent; every form page gets them, and the map and image viewer
     * read them directly instead of querying the database.
     */
    private HashMap<String, String> formValues;

    private CameraFragment cameraView;
    private FrameLayout cameraContainer;
    /**
     * True while the camera overlay is visible; onBackPressed checks it so that the first back
     * press closes only the camera.
     */
    private boolean cameraShowing;

    private boolean readOnly = false;
    /**
     * Completion flag the caller passed in; saveCompletionState writes to the database only when
     * the newly computed flag differs from it.
     */
    private boolean wasCompleted = false;
    /**
     * Incremented once per countable field as the fragments build their fields;
     * saveCompletionState compares it with the number of saved rows.
     */
    private int filledCount = 0;

    /**
     * Field that started the camera, gallery or location flow still in progress; the result
     * callbacks write into it and then reset it to null.
     */
    private BaseFormField currentField;
    private LocationHelper locationTracker;
    private LatLng selectedLocation;

    /**
     * Coordinate fields that have a paired distance field; findFieldByKey keeps the same six keys,
     * in the same order, in its switch.
     */
    private final String[] nearbyCoordinateKeys = {
            "nearby1Coordinate", "nearby2Coordinate", "nearby3Coordinate",
            "nearbyOther1LatLon", "nearbyOther2LatLon", "nearbyOther3LatLon"
    };

    public MarketSurveyDetil() {
        cameraShowing = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar, app bar, camera container and pager views are
        // looked up below.
        setContentView(LayoutIds.activity_market_survey_detil);

        if (getIntent() != null) {
            activityTitle = getIntent().getStringExtra("ACTIVITY_TITLE");
            activityMode = getIntent().getStringExtra("ACTIVITY_MODE");
            // setupViewPager reads the first six entries, one config per page caption, so the
            // array must hold at least six.
            formConfigs = getIntent().getStringArrayExtra("FORM_CONFIGS");
            formId = getIntent().getStringExtra("FORM_ID");
            formTicket = getIntent().getStringExtra("FORM_TICKET");
            wasCompleted = getIntent().getBooleanExtra("FORM_IS_COMPLETED", false);
            formValues = (HashMap<String, String>) getIntent().getSerializableExtra("FORM_VALUES");
        }

        realmHelper = new RealmHelper(this);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (activityTitle != null) {
                getSupportActionBar().setTitle(activityTitle);
            }
        }

        // tweak the toolbar
        AppBarLayout abl = findViewById(ViewIds.appbar);
        cameraContainer = findViewById(ViewIds.camera_container);
        UiUtils.applyElevation(abl, 0f);

        // Read-only mode is fixed here, before setupViewPager, so every page fragment is created
        // with the right flag and saveCompletionState never writes in this mode.
        if (activityMode.equals("ACTIVITY_VIEW_READ")) {
            readOnly = true;
        }

        setupViewPager();

        // The map fragment is created only while MapHelper is not yet enabled; its ready callback
        // sets the flag, so later screens skip this warm-up.
        if (!MapHelper.getInstance().isEnabled()) {
            showMap();
        }

        // Passive updates start first; the listener's onStop switches the same listener to network
        // updates.
        if (locationTracker == null) {
            locationTracker = new LocationHelper(this);
            locationTracker.setTracker(FusedLocationProvider.create(this));
        }
        locationTracker.startPassiveUpdates(locationListener);

        // The camera fragment is configured once here and reused for every photo field; event 1
        // only changes its output path before showing it.
        cameraView = CameraFragment.newInstance(this);
        cameraView.setShouldDrawWatermark(false);
        cameraView.setOutputQuality(50);
        cameraView.setSoundEnabled(false);
        cameraView.setAspectRatio(4f, 3f);
        cameraView.setDesiredSize(new Point2(800, 1080));
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases the database helper before the activity is torn
        // down; nothing may use realmHelper after this.
        if (locationTracker != null) {
            locationTracker.stopTracking();
        }

        if (realmHelper != null) {
            realmHelper.close();
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 comes from the location picker opened by event 2, and code 2 from
            // pickImage.
            if (requestCode == 1) {
                if (data != null) {
                    // when this activity returns, this will contain
                    // a lat,lng SOMEWHERE
                    double selectedLatitude = 0;
                    double selectedLongitude = 0;
                    String pickedFieldId = null;
                    Bundle bn = data.getExtras();
                    if (bn != null) {
                        // Missing extras leave both coordinates at 0.0, which is still written to
                        // the field as a coordinate pair.
                        selectedLatitude = bn.getDouble("SELECTED_LATITUDE", 0.00);
                        selectedLongitude = bn.getDouble("SELECTED_LONGITUDE", 0.00);
                        pickedFieldId = bn.getString("FIELD_ID");
                    }

                    // The picker returns the tag of the field it was opened for, so a result is
                    // applied only if it still matches the field now waiting for it.
                    if (pickedFieldId != null && pickedFieldId.equals(currentField.getTag())) {
                        String nearbyKey = currentField.getSubtitle();
                        MarketSurveyForm mf = MarketSurveyForm.getInstance();

                        // if nearby field set, lets calculate the distance
                        // with location
                        if (isNearbyKey(nearbyKey)) {
                            // The site coordinate is read from the saved rows for this form, so
                            // the distance is computed only after the main location has been
                            // saved.
                            HashMap<String, String> fieldValuesMap = mf.getFieldValuesMap(realmHelper, formId);
                            String locationKey = "locationCoordinate";
                            if (fieldValuesMap.containsKey(locationKey)) {
                                LatLng siteLatLng = CoordinateFormatter.parseLatLng(fieldValuesMap.get(locationKey));
                                LatLng selectedLatLng = new LatLng(selectedLatitude, selectedLongitude);

                                if (siteLatLng != null) {
                                    MapHelper mapHelper = MapHelper.getInstance();
                                    try {
                                        double averageDistance = mapHelper.getDistance(siteLatLng, selectedLatLng);
                                        String unitName = "meter";
                                        // Values over 1000 are shown in kilometres. For example,
                                        // 1534.2 becomes 1.5342 kilometer, and the format gives
                                        // two decimals, about 1.53 with the locale's separator.
                                        // Exactly 1000 stays as 1000.00 meter.
                                        if (averageDistance > 1_000) {
                                            averageDistance /= 1_000;
                                            unitName = "kilometer";
                                        }
                                        // A fixed Indonesian locale sets the grouping and decimal
                                        // separators, so the stored text does not depend on the
                                        // device language.
                                        String formattedDistance = String.format(new Locale("in", "ID"), "%,.2f", averageDistance);
                                        // The distance field holds a JSON object with the
                                        // formatted number as "value" and the word "meter" or
                                        // "kilometer" as "unit".
                                        JSONObject distanceObject = new JSONObject();
                                        distanceObject.put("value", formattedDistance);
                                        distanceObject.put("unit", unitName);

                                        if (nearbyKey != null) {
                                            BaseFormField distField = findFieldByKey(nearbyKey);
                                            if (distField != null) {
                                                distField.setValue(distanceObject.toString());
                                                saveField(distField);
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // The picked coordinate is saved as "latitude, longitude" text in the
                        // field that opened the picker, after any distance update.
                        String formattedLati = CoordinateFormatter.formatCoordinate(selectedLatitude);
                        String formattedLongi = CoordinateFormatter.formatCoordinate(selectedLongitude);
                        currentField.setValue(formattedLati + ", " + formattedLongi);
                        saveField(currentField);
                        currentField = null;
                    }
                }
            } else if (requestCode == 2) {
                // process the results
                if (data != null) {
                    // The gallery URI is turned into a file path, and the path, not the URI, is
                    // stored; if no path can be resolved the field is left unchanged.
                    String selectedImagePath = getPathFromUri(this, data.getData());
                    if (selectedImagePath != null) {
                        currentField.setValue(selectedImagePath);
                        saveField(currentField);
                        currentField = null;
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // determine the action when a menu item is clicked
        if (item.getItemId() == android.R.id.home) {
            // Completion is saved before finish so that the list entry reflects this visit; the
            // back key does the same.
            saveCompletionState();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the camera overlay is open, back only closes it and the activity stays.
        if (cameraShowing) {
            hideCamera();
        } else {
            saveCompletionState();
            super.onBackPressed();
        }
    }

    @Override
    public void onFieldAdded(BaseFormField fieldView) {
        // A field is counted only if its placeholder type is not block, text or picture group and
        // it has a subtitle. These are the fields measured against the saved rows for
        // completeness.
        if (!(fieldView.getPlaceholder().equals("TypeBlock") || fieldView.getPlaceholder().equals("TypeText") || fieldView.getPlaceholder().equals("TypePictureGroup")) && fieldView.getSubtitle() != null) {
            filledCount++;
        }
    }

    @Override
    public void onFieldFocused(BaseFormField fieldView) {
        // null up the nearby form value if the coordinate value is nulled
        String fieldTag = fieldView.getSubtitle();
        boolean coordinateKey = isNearbyKey(fieldTag);
        if (fieldTag != null && coordinateKey) {
            // When a nearby coordinate is focused with no value, its paired distance is set to
            // empty; saveField then deletes that distance row.
            if (fieldView.getValue() == null) {
                BaseFormField distField = findFieldByKey(fieldTag);
                if (distField != null) {
                    distField.setValue("");
                    saveField(distField);
                }
            }
        }

        // The focused field is always saved; a null or disabled value removes its row.
        saveField(fieldView);
    }

    @Override
    public void onFieldChanged(String oldValue, String currentValue, String tag, BaseFormField fieldView) {
        // oldValue must not be null; an unchanged value skips the database write.
        if (!oldValue.equals(currentValue)) {
            saveField(fieldView);
        }
    }

    @Override
    public void onPictureTaken(byte[] pictureBuffer, Camera camera) {
        // Closing the camera here does not record a path; the field gets its value only later, in
        // onPhotoSaved.
        hideCamera();
    }

    @Override
    public void onPhotoSaved(String finalPath) {
        // Requires currentField to be set, which event 1 does before the camera is shown.
        currentField.setValue(finalPath);
        saveField(currentField);
        currentField = null;
    }

    @Override
    public void onEvent(byte eventId, Object eventData) {
        switch (eventId) {
            case 1:
                // take a new picture with the camera
                currentField = (BaseFormField) eventData;
                // The photo path is the survey photo directory plus the field's format value.
                cameraView.setOutputPath(PHOTO_DIR + currentField.getFormat());

                // The shared camera fragment is placed in the overlay container and the container
                // is made visible; hideCamera undoes both steps.
                FragmentTransactions.replaceFragment(getSupportFragmentManager(),
                        cameraView, ViewIds.camera_container,
                        false, false);
                cameraContainer.setVisibility(View.VISIBLE);
                cameraShowing = true;
                break;

            case 2:
                // pick a location for the field
                currentField = (BaseFormField) eventData;
                Intent intent = new Intent(MarketSurveyDetil.this, LocationPickerActivity.class);
                Bundle bn = new Bundle();
                bn.putString("FIELD_ID", currentField.getTag());
                intent.putExtras(bn);
                // Request code 1 here is the code onActivityResult checks for picker results.
                startActivityForResult(intent, 1);
                break;

            case 3:
                // show the field location on a map
                LocationField locationField = (LocationField) eventData;
                currentField = locationField;

                String currentLat = currentField.getValue();
                // An empty field value means there is nothing to show, so the map is not opened.
                if (currentLat.isEmpty()) {
                    break;
                }

                ArrayList<MarkerExtra> mapMarkers = new ArrayList<>();
                ArrayList<PolylineExtra> mapPolylines = new ArrayList<>();

                LatLngExtra productLatLng = LatLngExtra.parse(currentLat);
                MarkerExtra productMarker = new MarkerExtra(productLatLng, locationField.getLabel() + "\n" + productLatLng.getDisplayText());

                StyleExtra productStyle = new StyleExtra();
                productStyle.setType(3);
                productMarker.setStyle(productStyle);

                mapMarkers.add(productMarker);

                // Fields whose subtitle starts with "nearby" also show the survey location, a
                // distance label at the center of the markers, and a line between the two points.
                boolean locationCapturePanel = this.currentField.getSubtitle().startsWith("nearby");
                if (locationCapturePanel) {
                    // check for captured location on form
                    String surveyCoordinateKey = "locationcoordinate";
                    // The survey coordinate comes from the intent's value map, not from the
                    // database; when it is absent only the field's own marker is sent.
                    String surveyLatLngStr = formValues.get(surveyCoordinateKey);
                    // hope the coordinate already captured
                    if (surveyLatLngStr != null) {
                        LatLngExtra surveyLatLng = LatLngExtra.parse(surveyLatLngStr);
                        MarkerExtra surveyMarker = new MarkerExtra(surveyLatLng, "Survey Location\n" + surveyLatLng.getDisplayText());
                        StyleExtra style = new StyleExtra();
                        style.setType(4);
                        surveyMarker.setStyle(style);
                        mapMarkers.add(surveyMarker);

                        // draw polyline in between marker
                        MapHelper mapHelper = MapHelper.getInstance();
                        double distance = mapHelper.getItemDistance(surveyMarker, productMarker);
                        // draw the distance marker HERE

                        // get the center
                        LatLngExtra itemsCenter = MapHelper.getInstance().getItemsCenter(mapMarkers);
                        // The label is placed at the center of the markers collected so far, which
                        // is the field and survey markers at this point.
                        String distanceLabel = "Distance \n±" + MapHelper.formatDistance(distance);
                        MarkerExtra distanceMarker = new MarkerExtra(itemsCenter, distanceLabel);
                        distanceMarker.setStyle(new StyleExtra());
                        mapMarkers.add(distanceMarker);

                        // then add the polyline
                        ArrayList<LatLngExtra> pathPoints = new ArrayList<>();
                        pathPoints.add(productLatLng);
                        pathPoints.add(surveyLatLng);

                        PolylineExtra mapPolyline = new PolylineExtra(pathPoints);
                        mapPolylines.add(mapPolyline);
                    }
                }

                Intent locViewer = new Intent(this, LocationViewerActivity.class);
                // Markers and polylines go to the viewer as intent extras; an empty polyline list
                // is sent when there is no survey point.
                locViewer.putExtra("LOCATION_MARKERS", mapMarkers);
                locViewer.putExtra("LOCATION_POLYLINES", mapPolylines);

                startActivity(locViewer);
                break;

            case 4:
                // show the form pictures in the image viewer
                currentField = (BaseFormField) eventData;
                // A field showing the "No Picture Available" text opens nothing.
                if (currentField.getValue().equals("No Picture Available")) {
                    break;
                }

                ArrayList<String> reviewValues;
                // Read mode collects photo paths from the intent values, and edit mode takes them
                // from the saved rows of this form, so newly taken photos appear too.
                if (activityMode.equals("ACTIVITY_VIEW_READ")) {
                    MarketSurveyForm prodForm = MarketSurveyForm.getInstance();
                    reviewValues = prodForm.collectPhotoPaths(this, formValues);
                } else {
                    MarketSurveyForm prodForm = MarketSurveyForm.getInstance();
                    reviewValues = prodForm.getPictureValues(realmHelper.getRealm(), formId);
                }

                ImageViewerLauncher.Builder imageViewer = new ImageViewerLauncher.Builder(this);
                imageViewer.setImageList(reviewValues);
                // The viewer opens on the image whose path equals the tapped field's value.
                imageViewer.selectPosition(currentField.getValue());
                imageViewer.show();

                break;

            case 5:
                // choose a picture from the gallery
                currentField = (BaseFormField) eventData;
                pickImage();
                break;

            case 6:
                // copy the picture to the downloads folder
                currentField = (BaseFormField) eventData;
                String filePath = currentField.getValue();
                File realPhotoFile = new File(filePath);
                String fileName = realPhotoFile.getName();
                if (realPhotoFile.exists()) {
                    // The copy keeps the original file name in the public Downloads directory; if
                    // the source file does not exist, nothing happens.
                    File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

                    try {
                        FileUtils.copyFile(realPhotoFile, destFile);
                        // The confirmation dialog is shown only after the copy succeeds; an
                        // IOException is only printed.
                        AlertDialog.Builder adb = new AlertDialog.Builder(this);
                        adb.setTitle(StringIds.alert_title_information);
                        adb.setMessage(StringIds.text_photo_has_been_downloaded);
                        adb.setNegativeButton(StringRes.text_ok, null);
                        adb.setPositiveButton(StringIds.text_view_photo, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The "view photo" choice opens the copied file, not the original.
                                FileUtils.openFile(MarketSurveyDetil.this, destFile);
                                dialog.dismiss();
                            }
                        });
                        adb.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void hideCamera() {
        // The container is hidden and the fragment removed, so the next event 1 starts from a
        // fresh replace.
        cameraContainer.setVisibility(View.GONE);
        FragmentTransactions.removeFragment(getSupportFragmentManager(), ViewIds.camera_container);
        cameraShowing = false;
    }

    /**
     * Maps a nearby coordinate key to its paired distance field key and looks that field up on
     * screen; for example "nearbyOther2LatLon" maps to "nearbyOther2Distance". A null or unknown
     * key returns null.
     */
    private BaseFormField findFieldByKey(String key) {
        BaseFormField distField = null;
        if (key != null) {
            String distKey = null;
            switch (key) {
                case "nearby1Coordinate":
                    distKey = "nearby1distanceToNOM";
                    break;
                case "nearby2Coordinate":
                    distKey = "nearby2distanceToNOM";
                    break;
                case "nearby3Coordinate":
                    distKey = "nearby3distanceToNOM";
                    break;
                case "nearbyOther1LatLon":
                    distKey = "nearbyOther1Distance";
                    break;
                case "nearbyOther2LatLon":
                    distKey = "nearbyOther2Distance";
                    break;
                case "nearbyOther3LatLon":
                    distKey = "nearbyOther3Distance";
                    break;
            }

            if (distKey != null) {
                distField = FormManager.getInstance().findField(this, distKey);
            }
        }

        return distField;
    }

    private String getPathFromUri(Context context, Uri uri) {
        // Returns the DATA column of the first row for the URI, or null if the query gives no
        // cursor or throws.
        Cursor cursor = null;
        String result = null;

        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed in finally, so it is released on both the success and the
                // failure path.
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Receives updates from the tracker started in onCreate; each fix is stored in
     * selectedLocation.
     */
    private final LocationListener2 locationListener = new LocationListener2() {

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {
            // When the passive source stops, the same listener is registered again for network
            // updates.
            locationTracker.startNetworkUpdates(this);
        }

        @Override
        public void onPermissionDenied() {

        }

        @Override
        public void onLocation(Location location) {
            selectedLocation = new LatLng(
                    location.getLatitude(), location.getLongitude()
            );
        }

        @Override
        public void onLastLocation(Location location) {
            // A last known location ends tracking and is handed to DeviceUtils for this activity.
            locationTracker.stopTracking();
            DeviceUtils.applyLastLocation(getActivity(), location);
        }

        @Override
        public void onError(Exception error, int errorId) {

        }
    };


    private void pickImage() {
        // pick an image
        Intent imagePicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Result code 2 makes onActivityResult resolve the chosen image to a file path.
        imagePicker.setType("image/*");
        startActivityForResult(imagePicker, 2);
    }

    // count the saved fields of the form in the database
    private int countFormData(RealmHelper rh, String formTicket) {
        // The row count is converted to int; the second argument is the form id, and the value is
        // compared in saveCompletionState with filledCount.
        Realm realm = rh.getRealm();
        return (int) realm.h1(MarketSurveyData.class).y("formId", formTicket).i();
    }

    private void saveCompletionState() {
        // The form counts as complete when the number of countable fields equals the number of
        // saved rows for this form id; for example 12 fields and 12 rows gives true.
        boolean isCompleted = filledCount == countFormData(realmHelper, formId);
        boolean stateChanged = isCompleted != wasCompleted;

        // Nothing is written in read-only mode or when the state matches the flag the caller
        // passed in.
        if (stateChanged && !readOnly) {
            final boolean finalIsCompleted = isCompleted;
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Looks up the list entry by the same form id; if no entry exists, the
                    // completion state is left unsaved.
                    MarketSurveyList surveyList = realmHelper.getRealm()
                            .h1(MarketSurveyList.class)
                            .y("formId", formId)
                            .D();
                    if (surveyList != null) {
                        surveyList.setComplete(finalIsCompleted);
                    }
                }
            });
        }
    }

    // check if given key is nearby key
    private boolean isNearbyKey(String key) {
        // Exact, case-sensitive match against the six coordinate keys; null gives false.
        String[] distanceKeys = nearbyCoordinateKeys;
        return Arrays.asList(distanceKeys).contains(key);
    }

    private void showMap() {
        // wait for 1 second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // instantiate the map fragment
                final SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(ViewIds.mapContainer, mapFragment).commit();

                mapFragment.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
                    @Override
                    public void onMapReady(com.google.android.gms.maps.GoogleMap map) {
                        // Marks the map as ready, so later screens skip this map setup step.
                        MapHelper.getInstance().setEnabled(true);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Rows are keyed by the field tag. A null or disabled field value, or an empty one, removes an
     * existing row. A non-empty value updates the value and last-edit time. When no row exists
     * yet, a new one is created from the field's current state if its value is non-empty.
     */
    private void saveField(final BaseFormField fieldView) {
        // A null field is ignored; callers pass currentField, which may already be cleared.
        if (fieldView == null) {
            return;
        }

        final String finalValue;
        // A disabled field is treated like an empty one, so its saved row is removed.
        if (fieldView.getValue() != null && fieldView.isEnabled()) {
            finalValue = fieldView.getValue();
        } else {
            finalValue = null;
        }

        // All reads and writes below go through the Realm.Transaction passed to the helper's
        // realm.
        realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Rows are looked up by the field tag, so each field has at most one row.
                MarketSurveyData persistedField = realm
                        .h1(MarketSurveyData.class)
                        .y("fieldId", fieldView.getTag())
                        .D();

                if (persistedField != null) {
                    if (finalValue != null && !TextUtils.isEmpty(finalValue)) {
                        persistedField.setFieldLastEdit(fieldView.getTimestamp());
                        // The value written is read again from the field, which at this point
                        // equals finalValue because it is non-null and the field is enabled.
                        persistedField.setFieldValue(fieldView.getValue());

                    } else {
                        persistedField.deleteFromRealm();
                    }
                } else if (finalValue != null && !TextUtils.isEmpty(finalValue)) {
                    // A new row uses the field tag as its key; the form id, name, type and index
                    // come from the field's format, subtitle, placeholder and input type.
                    MarketSurveyData fd = realm.i0(MarketSurveyData.class, fieldView.getTag());
                    fd.setFieldValue(fieldView.getValue());
                    fd.setFormId(fieldView.getFormat());
                    fd.setFieldName(fieldView.getSubtitle());
                    fd.setFieldType(fieldView.getPlaceholder());
                    fd.setFieldIndex(fieldView.getInputType());
                    fd.setFieldLastEdit(fieldView.getTimestamp());
                }
            }
        });
    }

    private void setupViewPager() {
        // The pager is built in a posted runnable, after onCreate has returned and the layout is
        // attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                TabLayout tab = findViewById(ViewIds.tabs);
                ViewPager viewPager = findViewById(ViewIds.pager);

                PeriodPagerAdapter adapter = new PeriodPagerAdapter(getSupportFragmentManager());

                String[] pageCaptions = new String[]{
                        "Location\nInformation",
                        "Market Potency\nInformation",
                        "Cellular Coverage\nat Surrounding Location",
                        "Nearby Site\nInformation",
                        "Photo\n",
                        "Remarks\n"
                };

                int pageCount = pageCaptions.length;
                for (int i = 0; i < pageCount; i++) {
                    // Each page gets the form id, its own config, the shared values, the read-only
                    // flag and this activity as listener for field events.
                    adapter.addFragment(FormFragment.newInstance(formId, formConfigs[i], formValues, readOnly, MarketSurveyDetil.this), pageCaptions[i]);
                }

                viewPager.setAdapter(adapter);
                // The offscreen limit equals the page count, so all six pages stay alive and their
                // field views can be found by id later.
                viewPager.setOffscreenPageLimit(pageCount);
                tab.setupWithViewPager(viewPager);

                // handling for slide and auto hide keyboard
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each page change hides the soft keyboard using the window token of the
                        // pager's root view.
                        KeyboardUtil.hideKeyboard(getContext(), viewPager.getRootView().getWindowToken());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Three seconds later, saved rows for this form are matched to on-screen views by
                // field name. Each matched row takes the view's input type as its index.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RealmResults<MarketSurveyData> whereValues = realmHelper.getRealm().h1(MarketSurveyData.class)
                                .y("formId", formId)
                                .w("fieldIndex", 0)
                                .B();

                        if (whereValues.isValid()) {
                            if (whereValues.size() > 0) {
                                for (final MarketSurveyData field : whereValues) {
                                    // get the field name and change it to id
                                    String fieldName = field.getFieldName();
                                    FormManager formManager = FormManager.getInstance();
                                    // FormManager turns the saved field name into a view id; rows
                                    // whose view is not found are left unchanged.
                                    int identifier = formManager.getViewId(fieldName);
                                    View fieldView = findViewById(identifier);

                                    if (fieldView != null) {
                                        // Field views hold their BaseFormField as the view tag; a
                                        // view without one is skipped.
                                        BaseFormField fv = ((BaseFormField) fieldView.getTag());
                                        if (fv != null) {
                                            final int fieldIndex = fv.getInputType();

                                            // Each row update runs in its own transaction; the new
                                            // index comes from the on-screen field.
                                            realmHelper.getRealm().v0(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    field.setFieldIndex(fieldIndex);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, 3000);
            }
        });
    }
}
