/*
 * Drives the screen that creates a maintenance ticket in one of three modes chosen from the launch
 * extras: finding, varcost or the default maintenance request, each with its own form layout
 * asset. Every focus on a field is treated as an edit: the value is written to Realm under the
 * form id and mirrored in formValues, and some fields show, hide or clear dependent collections.
 * Location comes from a fused or GPS provider plus a telephony listener for the cell identity, and
 * a latitude is required before the camera opens so photos can carry a coordinate watermark.
 * Submission validates, asks for confirmation, then either closes the draft locally (finding mode)
 * or uploads the stored fields, followed in varcost mode by a chained upload of each attachment.
 */
package id.mit.ineom.m.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import app.form6.BaseFormField;
import app.form6.BlockField;
import app.form6.ComboField;
import app.form6.FileUploadField;
import app.form6.GroupField;
import app.form6.NumberField;
import app.form6.PhotoListItemField;
import app.form6.RadioListField;
import app.form6.TextInputField2;
import app.form6.VerticalCollectionView;

import app.camera9.CameraFragment;
import app.model7.Point2;
import app.imageviewer.ImageViewerLauncher;
import app.ui.binding2.AssetRelatedActivityItemBinding;
import app.resources3.FormBuilder;
import app.resources3.StringIds;
import app.dialog.AlertDialogsKt;
import app.state.ClickCallback;
import app.state.FormManager;
import app.state.NumberFormatWatcher;
import form2.FormDialogFragment;
import form2.FormFragment;
import api.json.ApiClient;
import api.json.ResponseParser;

import app.location.LocationHelper;
import app.location.LocationListener2;
import location.FusedLocationProvider;
import location.GpsLocationProvider;

import id.mit.ineom.m.android.db.CorrectiveItem;
import id.mit.ineom.m.android.db.RMTicketFormData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CorrectiveAttachment;
import id.mit.ineom.m.android.model.CorrectiveCatalog;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.FragmentTransactions;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TicketFormHelper;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for adding a new Corrective Maintenance or Maintenance Request ticket.
 * Supports multiple ticket types: finding mode, varcost mode, and default mode.
 * Handles form submission, field management, location tracking, camera capture,
 * and file attachments.
 */
public class ResCentAddCM extends BaseActivity
        implements FormBuilder.FormListener, CameraFragment.PictureCallbackListener {

    // ==================== UI Components ====================
    private Toolbar toolbar;
    private FrameLayout cameraContainer;
    /**
     * Package-private so CatalogClickListener can search it for the site operator field. It holds
     * the form views and is the root passed to several findField lookups.
     */
    LinearLayout contentLayout;
    private LinearLayout gpsContainer;
    private TextView gpsStatusText;
    private AlphaAnimation blinkAnimation;

    private ProgressDialog progressDialog6;

    // ==================== Camera ====================
    private CameraFragment cameraView;
    private boolean cameraOpen;

    // ==================== Data ====================
    private RealmHelper realmHelper;
    private String formId;
    /**
     * Last stored value per field name. It starts from the launch extras and is updated by
     * saveFormField with the value it stored, which is null for a disabled field or one without a
     * value.
     */
    private HashMap<String, String> formValues = new HashMap<>();
    /**
     * Package-private because CatalogResponseHandler fills it and CatalogClickListener checks it.
     * It holds the catalog of the selected site operator and is emptied when that operator changes
     * in varcost mode.
     */
    final List<CorrectiveCatalog> catalog = new ArrayList<>();
    /**
     * Upload queue for varcost mode. submitForm rebuilds it before each upload and
     * uploadAttachment walks it by index.
     */
    private final List<CorrectiveAttachment> attachments = new ArrayList<>();
    /**
     * Selected corrective maintenance type; "-1" means none is chosen and keeps the physical
     * groups collection hidden when that field is added.
     */
    private String maintenanceType = "-1";
    /**
     * Photos are written under this folder plus the field's format. deleteDraftOnExit clears this
     * folder plus formId.
     */
    private String attachmentDir;
    /**
     * Site ID for the watermark. It stays empty until the extras supply it or buildLocationStamp
     * copies it once from the typed site operator text.
     */
    private String siteCode = "";

    // ==================== State Flags ====================
    private boolean submitting = false;
    /**
     * True while submitForm's ticket request is in flight, so repeated confirmations send only one
     * ticket.
     */
    private boolean uploading = false;
    /**
     * Mode flags, set once in onCreate from the extras. The else-if there keeps them from both
     * being true, and with neither set the default maintenance request mode applies.
     */
    private boolean findingMode = false;
    private boolean varcostMode = false;
    /**
     * Site operator id seen at the previous focus in varcost mode. It is used to detect a switch
     * of operator and reset the fee list and catalog.
     */
    private String previousSiteOperatorId;
    /**
     * Ticket id returned by the varcost create request; it is sent with every attachment upload.
     */
    private Integer correctiveId;

    // ==================== Location ====================
    private Double latitude;
    /**
     * Latitude and longitude come from the extras or the latest location callback and stay null
     * until one of them supplies a value. Both feed the watermark text and the camera check in
     * onEvent.
     */
    private Double longitude;
    /**
     * Wall-clock millis of the last reading accurate enough to show LOCKED; 0 means none yet,
     * which isLocationStale answers with false.
     */
    private long lastLocationTime = 0;
    /**
     * Cell identity text for the watermark, taken from the extras or rebuilt on every onCellInfo
     * callback.
     */
    private String cgi;
    /**
     * True while cellMonitor listens. onStart checks it so listening started in onCreate is not
     * started twice.
     */
    private boolean cellMonitoring;
    private TelephonyStateListener cellMonitor;
    private FusedLocationProvider gpsProvider;
    /**
     * Wraps whichever provider is active. The start methods create it lazily, so it stays null
     * until a location settings check has finished.
     */
    private LocationHelper locationTracker;
    /**
     * One callback shared by every provider switch. It stores coordinates and moves gpsState
     * between the GPS_ constants.
     */
    private LocationListener2 locationCallback;
    private LocationSettingsRequest locationRequest;
    private SettingsClient settingsClient;
    /**
     * Read-only Total field appended to the fee collection in onFieldAdded. Each rendered fee row
     * adds its subtotal to it, and deleting a row subtracts it.
     */
    private NumberField feeTotalField;
    /**
     * Holds one of the GPS_ constants at the end of the class. It is set even before the indicator
     * views exist and is read by the camera check in onEvent.
     */
    private byte gpsState;
    /**
     * Set by the listener's onStop and cleared by its onStart. While it is true, onLocation
     * accepts any reading as LOCKED whatever its accuracy.
     */
    private boolean locationAvailable;

    // ==================== Pending Field References ====================
    private BaseFormField currentField;
    /**
     * File upload field that opened the picker with request code 1; onActivityResult fills it with
     * the chosen path.
     */
    private BaseFormField pendingPhotoField;

    /**
     * Left empty; this activity reacts to edits in onFieldFocused instead.
     */
    @Override
    public void onFieldChanged(String tag, String label, String value, BaseFormField field) {
        // No-op
    }

    // ==================== Activity Lifecycle ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The Realm helper must exist before the extras are read, because a site operator passed
        // in the extras is written to Realm straight away.
        realmHelper = new RealmHelper(getContext());

        String formLayout = null;

        if (extras != null) {
            // Finding wins over varcost if both flags are passed. Each branch loads its own form
            // layout asset.
            if (extras.containsKey("isCorrectiveFinding") && extras.getBoolean("isCorrectiveFinding")) {
                findingMode = true;
                formLayout = FormBuilder.readAssetText(this, "resource_center/add_cm_finding.json");
            } else if (extras.containsKey("isCorrectiveVarcost") && extras.getBoolean("isCorrectiveVarcost")) {
                varcostMode = true;
                formLayout = FormBuilder.readAssetText(this, "resource_center/add_cm_varcost.json");
            } else {
                formLayout = FormBuilder.readAssetText(this, "resource_center/add_cm.json");
            }

            // formId must be read before the site operator is saved below, because that record's
            // id is built from it.
            if (extras.containsKey("formId")) {
                formId = extras.getString("formId");
            }

            if (extras.containsKey("form_value")) {
                // Replaces the empty default map, so the values put below go into the map that was
                // passed in.
                formValues = (HashMap<String, String>) extras.getSerializable("form_value");
            }

            // The operator name goes into formValues for the prefill in onFieldAdded. The id is
            // written to Realm as the value of the site operator field name.
            if (extras.containsKey("siteoperator_name")) {
                formValues.put("correctivemaintenance_siteoperatorname",
                        extras.getString("siteoperator_name", ""));
                saveSiteOperatorField("correctivemaintenance_siteoperator",
                        extras.getString("siteoperator_id", ""));
            }

            if (extras.containsKey("siteCode")) {
                siteCode = extras.getString("siteCode");
            }

            if (extras.containsKey("latitude")) {
                latitude = extras.getDouble("latitude");
            }

            if (extras.containsKey("longitude")) {
                longitude = extras.getDouble("longitude");
            }

            if (extras.containsKey("cgi")) {
                cgi = extras.getString("cgi");
            }
        }

        // Only varcost mode stores under the Corrective Maintenance folder; finding and default
        // modes share the Maintenance Request folder.
        if (varcostMode) {
            attachmentDir = StorageDirs.getPicturesDir(this) + File.separator + "Corrective Maintenance";
        } else {
            attachmentDir = StorageDirs.getPicturesDir(this) + File.separator + "Maintenance Request";
        }

        setContentView(LayoutIds.fragment_resource_center_cm_new);

        cameraContainer = findViewById(ViewIds.camera_container);
        contentLayout = findViewById(ViewIds.main_content);

        setupToolbar();

        // Without a form id or a layout (the layout is null only when there are no extras), no
        // form is shown and no camera is created.
        if (formLayout != null && formId != null) {
            // Clears the shared FormManager state before the new form registers its fields, so
            // findField lookups start from an empty state.
            FormManager.getInstance().reset();

            FormFragment formFragment = FormFragment.newInstance(formId, formLayout, formValues, false, this);
            FragmentTransactions.showFragmentSafely(
                    getSupportFragmentManager(), formFragment, ViewIds.fragment_container, false, false);

            setupCameraCapture();
        }

        // The blink animation must exist before any GPS status update starts it. Location services
        // are only prepared here; onResume starts them.
        startBlinkAnimation();
        initLocationServices();
    }

    @Override
    protected void onDestroy() {
        // Resets the shared FormManager singleton and closes Realm, in that order, before the
        // activity is torn down.
        FormManager.getInstance().reset();
        if (realmHelper != null) {
            realmHelper.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also asks before discarding the
        // draft.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed picker leaves every field untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request 1 comes from the file picker opened by event 13 and sets the chosen path on
        // pendingPhotoField.
        if (requestCode == 1) {
            if (data != null) {
                Uri selectedFileUri = data.getData();
                try {
                    String filePath = FileUtils.getPath(this, selectedFileUri);
                    if (filePath != null) {
                        pendingPhotoField.setValue(filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                String filePath = FileUtils.getPathFromUri(this, uri);
                if (filePath != null) {
                    currentField.setValue(filePath);
                    saveFormField(currentField);
                    currentField = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the camera covers the screen, back only closes it and keeps the draft.
        if (cameraOpen) {
            hideCameraPreview();
        } else {
            UiUtils.showResourceDialog(getContext(),
                    StringResourceIds.text_title_exit_add_cm,
                    StringResourceIds.text_message_exit_add_cm,
                    StringResourceIds.alert_button_yes,
                    StringResourceIds.alert_button_no,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming exit deletes the draft record, its stored fields and its
                            // photo files before closing. Choosing No keeps everything.
                            deleteDraftOnExit();
                            finish();
                        }
                    },
                    null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tracking stops while the activity is paused. onResume starts it again through
        // checkLocationSettings.
        if (locationTracker != null) {
            locationTracker.stopTracking();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settings resolution dialog restarts location
        // updates once the settings pass.
        checkLocationSettings();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips a second start when initLocationServices already started listening in onCreate
        // because no cgi was passed.
        if (!cellMonitoring) {
            startCellTracking();
        }
    }

    @Override
    protected void onStop() {
        // The flag is cleared so the next onStart listens again with the same listener instance.
        if (cellMonitor != null) {
            cellMonitor.stopListening();
            cellMonitoring = false;
        }
        super.onStop();
    }

    // ==================== Form Events ====================

    @Override
    public void onEvent(byte event, Object data) {
        // Event codes come from the form builder. Each case casts data to the field type it
        // expects.
        switch (event) {
            case 1:
                // Ignored while the camera is already open. The camera needs a latitude plus
                // either a longitude or a LOCKED state, and coordinates stored from a low-accuracy
                // reading are enough.
                if (!cameraOpen) {
                    currentField = (BaseFormField) data;
                    if (latitude != null && (longitude != null || gpsState == GPS_READY)) {
                        cameraOpen = true;
                        UiUtils.hideKeyboardFromToken(this, contentLayout.getApplicationWindowToken());
                        if (findingMode) {
                            // Finding mode hands the camera a stamp built now, at open time.
                            // setupCameraCapture enabled the camera's watermark only in that mode.
                            String[] locationData = buildLocationStamp();
                            cameraView.setWatermarkText(locationData[0], locationData[1]);
                        }
                        // The output folder is attachmentDir plus the field's format, the same
                        // value saveFormField stores as the record's form id.
                        cameraView.setOutputPath(attachmentDir + File.separator + currentField.getFormat());
                        showCameraPreview();
                    } else if (toolbar != null) {
                        showSnackbar(toolbar, "Sorry, your location cannot be processed");
                    }
                }
                break;

            case 4:
                currentField = (BaseFormField) data;
                // Opens the viewer only for a field that already holds a picture. The viewer lists
                // every picture value stored for this form and starts at this field's path.
                if (currentField.getValue() != null) {
                    ArrayList<String> picture4List = TicketFormHelper.getPicture4Values(
                            realmHelper.getRealm(), formId);
                    ImageViewerLauncher.Builder builder = new ImageViewerLauncher.Builder(getContext());
                    builder.setImageList(picture4List);
                    builder.selectPosition(currentField.getValue());
                    builder.show();
                }
                break;

            case 10:
                // Only a field whose subtitle is submit_button submits. Any other field sending
                // this event still becomes currentField but triggers nothing.
                if ((currentField = (BaseFormField) data).getSubtitle() != null
                        && currentField.getSubtitle().equals("submit_button")) {
                    // A second event while the flag is set is dropped. confirmSubmit clears the
                    // flag at once when validation fails.
                    if (submitting) {
                        return;
                    }
                    submitting = true;
                    confirmSubmit();
                    // Cleared after 500 ms whatever happens in the confirmation dialog.
                    // submitForm's uploading flag is what stops a second ticket request.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitting = false;
                        }
                    }, 500L);
                }
                break;

            // Submits without checking the field subtitle; otherwise it uses the same debounce as
            // event 10.
            case 8:
                if (submitting) {
                    return;
                }
                submitting = true;
                confirmSubmit();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitting = false;
                    }
                }, 500L);
                break;

            case 9:
                // Autocomplete lookup. The typed text is sent under the field's search parameter,
                // together with a fixed workscope code and ticket type.
                final TextInputField2 autoCompleteField = (TextInputField2) data;
                String url = autoCompleteField.getAutoCompleteUrl();
                final String searchParam = autoCompleteField.getSearchParam();
                final String labelParam = autoCompleteField.getIdParam();
                final String valueParam = autoCompleteField.getValueParam();
                final List<String> additionalParams = autoCompleteField.getAdditionalParams();
                // All four names are required. Without any of them no request is sent and the
                // options stay as they are.
                if (url != null && searchParam != null && labelParam != null && valueParam != null) {
                    RequestParams requestParams = ApiClient.buildCommonParams(this);
                    requestParams.put("workscope_code", "SITECORRECTIVE");
                    requestParams.put(searchParam, autoCompleteField.getTypedText());
                    requestParams.put("type", "NEWTICKET");

                    ApiClient.getRequest(url, requestParams, new LoadingResponseHandler(null) {
                        // The loader shows for the life of the request; onFinish hides it after
                        // success or failure.
                        @Override
                        public void onStart() {
                            autoCompleteField.setLoadingVisible(true);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            JSONObject response = ResponseParser.parseResponse(
                                    ResCentAddCM.this, new String(responseBody));
                            if (response != null) {
                                try {
                                    JSONArray result = response.getJSONArray("result");
                                    List<String> labels = new ArrayList<>();
                                    List<String> values = new ArrayList<>();
                                    Map<String, List<String>> additionalValues = new HashMap<>();
                                    // labels come from the key named by getIdParam and values from
                                    // the key named by getValueParam, in response order. An empty
                                    // result sets empty lists and so clears the options.
                                    if (result.length() > 0) {
                                        for (int i = 0; i < result.length(); i++) {
                                            JSONObject item = result.getJSONObject(i);
                                            String name = item.getString(labelParam);
                                            String val = item.getString(valueParam);
                                            labels.add(name);
                                            values.add(val);
                                        }

                                        // Each additional parameter gets a list parallel to
                                        // labels, so index i of every list describes the i-th
                                        // result. Example: with two results and the parameter
                                        // is_add_asset_activity_allowed, that key maps to a
                                        // two-element list, read later through
                                        // getAdditionalSelections.
                                        for (int j = 0; j < additionalParams.size(); j++) {
                                            String param = additionalParams.get(j);
                                            List<String> paramValues = new ArrayList<>();
                                            for (int k = 0; k < result.length(); k++) {
                                                // A result lacking one of these keys throws, and the
                                                // catch then leaves the field's options unchanged.
                                                paramValues.add(result.getJSONObject(k).getString(param));
                                            }
                                            additionalValues.put(param, paramValues);
                                        }
                                    }
                                    autoCompleteField.setOptionsWithValues(labels, values, additionalValues);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            autoCompleteField.setLoadingVisible(false);
                        }
                    });
                }
                break;

            case 5:
                // Gallery pick for currentField; the result arrives in onActivityResult as request
                // 2.
                currentField = (BaseFormField) data;
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
                break;

            case 13:
                // File picker limited to the field's MIME types; the result arrives as request 1
                // and fills pendingPhotoField.
                pendingPhotoField = (BaseFormField) data;
                FormManager.startFilePicker(
                        this,
                        1,
                        ((FileUploadField) data).getMimeTypes()
                );
                break;
        }
    }

    @Override
    public void onFieldAdded(BaseFormField field) {
        // Fields are matched by subtitle, and a field without one needs no setup.
        if (field.getSubtitle() == null) {
            return;
        }

        switch (field.getSubtitle()) {
            // The GPS indicator is placed inside block1. Until this field is added, setGpsState
            // only records the state.
            case "block1":
                BlockField blockField = (BlockField) field;
                View gpsLayout = getLayoutInflater().inflate(
                        LayoutIds.activity_resource_center_add_corrective_gps_indicator,
                        blockField.getBlockContainer(),
                        false);
                gpsStatusText = gpsLayout.findViewById(ViewIds.location_status_text);
                gpsContainer = gpsLayout.findViewById(ViewIds.location_status_container);
                blockField.getBlockContainer().addView(gpsLayout);
                break;

            case "correctivemaintenance_additional_fee":
                final VerticalCollectionView feeField = (VerticalCollectionView) field;
                // feeTotalField must exist before any fee row is rendered, because the row
                // renderer adds each subtotal to it.
                feeTotalField = new NumberField(this, "Total", null, null, true);
                feeTotalField.setReadOnly(true);
                feeField.getBlockContainer().addView(feeTotalField.createView(null));
                feeField.setItemRenderer(new VerticalCollectionView.ItemRenderer() {
                    @Override
                    public void render(Context context, JSONObject item, VerticalCollectionView collectionView,
                                       boolean isEditMode, HashMap<String, String> formState, LinearLayout parent) {
                        addAdditionalFeeRow(context, item, collectionView, isEditMode, formState, parent);
                    }
                });
                // The add button loads the catalog when needed before showing the fee dialog.
                feeField.setAddClickHandler(new CatalogClickListener(this, feeField));
                break;

            case "correctivemaintenance_correctivemaintenancetype":
                ComboField comboField = (ComboField) field;
                // The physical groups check reads maintenanceType. If that field is added before
                // this one, it is judged against the default "-1" and starts hidden.
                if (comboField.getValue() != null) {
                    maintenanceType = comboField.getValue();
                }
                break;

            case "correctivemaintenance_assetphysicalgroups":
                VerticalCollectionView physicalGroupsField = (VerticalCollectionView) field;
                physicalGroupsField.setVisible(!maintenanceType.equals("-1"));
                break;

            case "correctivemaintenance_assetrelatedactivity":
                final VerticalCollectionView relatedActivityField = (VerticalCollectionView) field;
                // Adding a related activity needs the main site operator id in formValues. Without
                // it an error dialog is shown instead of the picker.
                relatedActivityField.setAddClickHandler(new ClickCallback() {
                    @Override
                    public void onSafeClick(View v) {
                        String siteOperatorId = formValues.get("correctivemaintenance_siteoperator");
                        if (siteOperatorId == null) {
                            AlertDialogsKt.showErrorMessage(
                                    ResCentAddCM.this.getContext(),
                                    "Site operator utama harus dipilih"
                            );
                        } else {
                            TicketFormHelper.showAssetRelatedActivityDialog(
                                    ResCentAddCM.this,
                                    relatedActivityField,
                                    siteOperatorId,
                                    "SITECORRECTIVE",
                                    null
                            );
                        }
                    }
                });
                relatedActivityField.setItemRenderer(new VerticalCollectionView.ItemRenderer() {
                    @Override
                    public void render(Context context, JSONObject item, VerticalCollectionView collectionView,
                                       boolean isEditMode, HashMap<String, String> formState, LinearLayout parent) {
                        addSiteRow(relatedActivityField, context, item, collectionView, isEditMode, formState, parent);
                    }
                });
                break;

            case "correctivemaintenance_siteoperator":
                // Prefills the site operator only when both its id and its display name are
                // present and non-empty. The id becomes the selected value and the name the
                // visible text.
                if (formValues.containsKey("correctivemaintenance_siteoperator")
                        && !TextUtils.isEmpty(formValues.get("correctivemaintenance_siteoperator"))
                        && formValues.containsKey("correctivemaintenance_siteoperatorname")
                        && !TextUtils.isEmpty(formValues.get("correctivemaintenance_siteoperatorname"))) {
                    TextInputField2 textInputField2 = (TextInputField2) field;
                    textInputField2.setSelectedValue(formValues.get("correctivemaintenance_siteoperator"));
                    textInputField2.setValue(formValues.get("correctivemaintenance_siteoperatorname"));
                }
                break;
        }
    }

    @Override
    public void onFieldFocused(BaseFormField field) {
        BaseFormField siteOperatorField;
        // A field's label names its group. The field found under that label is cast to GroupField
        // and revalidated so it reflects this field's new value.
        if (field.getLabel() != null) {
            siteOperatorField = FormManager.getInstance().findField(getActivity(), field.getLabel());
            GroupField groupField = (GroupField) siteOperatorField;
            if (groupField != null) {
                groupField.revalidate();
            }
        }

        // The edit time is set here so saveFormField stores it as the record's last edit.
        field.setTimestamp(new Date().getTime());

        // Varcost fees are priced from the current operator's catalog. Switching operators
        // therefore empties the catalog, sets the total to 0 and removes every fee row, and the
        // next add click fetches the new catalog.
        if (varcostMode && field.getSubtitle() != null
                && field.getSubtitle().equals("correctivemaintenance_siteoperator")) {
            TextInputField2 siteOperatorInput = (TextInputField2) field;
            if (siteOperatorInput.getSelectedValue() != null) {
                // Nothing is reset on the first selection, when no earlier id is known, or when
                // the same operator is picked again.
                if (previousSiteOperatorId != null
                        && !previousSiteOperatorId.equals(siteOperatorInput.getSelectedValue())) {
                    VerticalCollectionView additionalFeeField2 =
                            (VerticalCollectionView) FormManager.getInstance().findField(
                                    contentLayout,
                                    "correctivemaintenance_additional_fee"
                            );
                    if (additionalFeeField2 != null) {
                        catalog.clear();
                        feeTotalField.setValue("0");
                        additionalFeeField2.clearItems();
                    }
                }
                // Only non-null selections are remembered, so clearing the field keeps the old id
                // for the next comparison.
                previousSiteOperatorId = siteOperatorInput.getSelectedValue();
            }
        }

        // Type "-1" hides the physical groups. Any other type shows them, points the add button at
        // that type and drops rows picked for an earlier type.
        if ("correctivemaintenance_correctivemaintenancetype".equals(field.getSubtitle())) {
            ComboField comboField = (ComboField) FormManager.getInstance().findField(
                    contentLayout,
                    "correctivemaintenance_correctivemaintenancetype"
            );
            VerticalCollectionView physicalGroupsField = (VerticalCollectionView) FormManager
                    .getInstance()
                    .findField(this, "correctivemaintenance_assetphysicalgroups");
            if (physicalGroupsField != null) {
                if (comboField.getValue().equals("-1")) {
                    physicalGroupsField.setVisible(false);
                } else {
                    physicalGroupsField.setVisible(true);
                    loadAssetRows(physicalGroupsField, comboField.getValue());
                    physicalGroupsField.clearItems();
                }
            }
        }

        // Value "1" shows the related activity collection. Any other value hides it and removes
        // its rows.
        if ("maintenanceissues_assetchange_required".equals(field.getSubtitle())) {
            RadioListField radioListField = (RadioListField) FormManager.getInstance().findField(
                    contentLayout,
                    "maintenanceissues_assetchange_required"
            );
            VerticalCollectionView relatedActivityField2 = (VerticalCollectionView) FormManager
                    .getInstance()
                    .findField(this, "correctivemaintenance_assetrelatedactivity");
            if (relatedActivityField2 != null) {
                if (radioListField.getValue().equals("1")) {
                    relatedActivityField2.setVisible(true);
                } else {
                    relatedActivityField2.setVisible(false);
                    relatedActivityField2.clearItems();
                }
            }
        }

        // The selected operator's is_add_asset_activity_allowed entry, supplied by the
        // autocomplete response as an additional parameter, decides whether the asset change
        // questions appear. The test is a substring match on "true", and a missing entry leaves
        // visibility unchanged.
        if ("correctivemaintenance_siteoperator".equals(field.getSubtitle())) {
            TextInputField2 textInputField3 = (TextInputField2) FormManager.getInstance().findField(
                    this,
                    "correctivemaintenance_siteoperator"
            );
            textInputField3.getSelectedDisplay();
            BaseFormField changeRequiredField = FormManager.getInstance().findField(
                    this,
                    "maintenanceissues_assetchange_required"
            );
            VerticalCollectionView relatedActivityField3 = (VerticalCollectionView) FormManager
                    .getInstance()
                    .findField(this, "correctivemaintenance_assetrelatedactivity");
            if (textInputField3.getAdditionalSelections() != null) {
                String isAllowed = textInputField3
                        .getAdditionalSelections()
                        .get("is_add_asset_activity_allowed");
                if (isAllowed != null) {
                    if (!isAllowed.contains("true")) {
                        relatedActivityField3.clearItems();
                        changeRequiredField.setVisible(false);
                        relatedActivityField3.setVisible(false);
                    } else {
                        changeRequiredField.setVisible(true);
                        relatedActivityField3.setVisible(true);
                    }
                }
            }
        }

        // Every focused field is saved after the dependent fields above were adjusted.
        saveFormField(field);
    }

    /**
     * The picture bytes are not used here; the saved file is handled in onPhotoSaved.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        hideCameraPreview();
    }

    /**
     * The field's default value becomes the label printed in the watermark.
     */
    @Override
    public void onPhotoSaved(String path) {
        onPhotoCaptured(path, currentField.getDefaultValue());
    }

    // ==================== Private Methods ====================

    /**
     * Sets up the toolbar as the action bar and sets its title for the current mode.
     */
    private void setupToolbar() {
        toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Finding mode gets the maintenance request title like the default mode; only
                // varcost shows the corrective maintenance title.
                if (varcostMode) {
                    getSupportActionBar().setTitle(StringResourceIds.text_resourcecenter_correctivemaintenance_new);
                } else {
                    getSupportActionBar().setTitle(StringResourceIds.text_resourcecenter_maintenancerequest_new);
                }
            }
        }

        AppBarLayout appBarLayout = findViewById(ViewIds.appbar);
        UiUtils.applyElevation(appBarLayout, 0f);
    }

    /**
     * Initializes the pulsing blink animation used for location status indicators.
     */
    private void startBlinkAnimation() {
        // Fades the status text from transparent to opaque over 1000 ms and back, repeating
        // forever, so one full pulse takes 2 seconds. setGpsState starts and clears it.
        blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
        blinkAnimation.setDuration(1000L);
        blinkAnimation.setStartOffset(20L);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Configures the CameraFragment with output quality,
     * aspect ratio, and resolution settings.
     */
    private void setupCameraCapture() {
        cameraView = CameraFragment.newInstance(this);
        // setShouldDrawWatermark(false) applies in every mode. Finding mode also enables the
        // watermark whose text onEvent sets when the camera opens.
        cameraView.setShouldDrawWatermark(false);

        if (findingMode) {
            cameraView.setWatermarkEnabled(true);
        }

        // Quality 50 with a 4:3 ratio and an 810 by 1080 target. Every saved photo is later
        // decoded, stamped and re-encoded by applyWatermarkToPhoto.
        cameraView.setOutputQuality(50);
        cameraView.setSoundEnabled(false);
        cameraView.setAspectRatio(4.0f, 3.0f);
        cameraView.setDesiredSize(new Point2(810, 1080));
    }

    /**
     * Starts cell tracking when no CGI is known yet, and initializes the location
     * status callback, the fused provider, the location request and the settings client.
     */
    private void initLocationServices() {
        // With no cgi from the extras, listening starts here and onStart skips it. When a cgi was
        // passed, onStart still starts listening, and the next onCellInfo replaces that cgi.
        if (cgi == null) {
            startCellTracking();
        }

        locationCallback = new LocationListener2() {
            @Override
            public void onError(Exception exception, int errorCode) {
                // Error code 5 from the fused provider switches to the plain GPS provider. Any
                // other error, or an error from the GPS provider, shows FAILED.
                if (errorCode == 5 && locationTracker.getTracker() == gpsProvider) {
                    startGpsTracking();
                } else {
                    setGpsState(GPS_OFF);
                }
            }

            @Override
            public void onStart() {
                // A location recorded in the last 30 minutes keeps the indicator LOCKED while a
                // new one is sought; otherwise it shows SEARCHING. Either way, strict accuracy
                // applies again.
                if (latitude != null && longitude != null && isLocationStale()) {
                    setGpsState(GPS_READY);
                    locationAvailable = false;
                } else {
                    setGpsState(GPS_SEARCHING);
                    locationAvailable = false;
                }
            }

            @Override
            public void onStop() {
                // After the listener stops, updates restart, and the next reading counts as LOCKED
                // whatever its accuracy.
                locationAvailable = true;
                locationTracker.startNetworkUpdates(this);
            }

            @Override
            public void onPermissionDenied() {
                // Not handled in current implementation
            }

            @Override
            public void onLocation(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    // Coordinates are stored for every reading. Example: accuracy 35 m gives
                    // LOCKED and refreshes lastLocationTime. 80 m gives the amber waiting state
                    // unless locationAvailable is set, yet the camera can already open with those
                    // coordinates.
                    if (location.getAccuracy() <= 50.0F || locationAvailable) {
                        setGpsState(GPS_READY);
                        lastLocationTime = System.currentTimeMillis();
                    } else {
                        setGpsState(GPS_WAITING);
                    }
                }
            }

            @Override
            public void onLastLocation(Location location) {
                // The last known location ends tracking and is logged through DeviceUtils.
                locationTracker.stopTracking();
                DeviceUtils.logLocation(getActivity(), location, true);
            }
        };

        gpsProvider = FusedLocationProvider.create(getContext());
        // The fused provider uses the same 50 m threshold that onLocation applies for LOCKED; its
        // times are in milliseconds.
        gpsProvider.setMinTime(15000L);
        gpsProvider.setLastFixTime(17000L);
        gpsProvider.setMinAccuracy(50.0f);

        LocationRequest request = new LocationRequest();
        // The request is only used to check device
        // settings.
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder requestBuilder = new LocationSettingsRequest.Builder();
        requestBuilder.addLocationRequest(request);
        locationRequest = requestBuilder.build();
        settingsClient = LocationServices.getSettingsClient(getContext());
    }

    /**
     * Shows the live camera preview overlay, switches the window to fullscreen,
     * and adds the CameraFragment to the container.
     */
    private void showCameraPreview() {
        // cameraView is null when onCreate built no form, and then no preview is shown.
        if (cameraView == null || cameraContainer == null) {
            return;
        }

        if (getWindow() != null) {
            // Fullscreen hides the status bar while the preview is up; hideCameraPreview clears
            // the flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        FragmentTransactions.replaceFragment(
                getSupportFragmentManager(), cameraView, ViewIds.camera_container, false, false);
        cameraContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a new site row view to the collection based on the parsed JSONObject fields,
     * including optional destination and source labels.
     *
     * @param itemsView      the collection view the row's delete button removes from
     * @param mContext       the context
     * @param items          the JSONObject containing site data to display
     * @param parent         the collection view passed by the renderer
     * @param feature_enable the edit flag passed by the renderer
     * @param ret            the form values passed by the renderer
     * @param activity       the layout the row is added to
     */
    private void addSiteRow(final VerticalCollectionView itemsView, Context mContext,
                            JSONObject items, VerticalCollectionView parent,
                            boolean feature_enable, HashMap<String, String> ret,
                            LinearLayout activity) {
        // A null item adds no row.
        if (items != null) {
            try {
                final AssetRelatedActivityItemBinding v = AssetRelatedActivityItemBinding
                        .inflate(getLayoutInflater());
                // The destination line appears only for items with a destination name, prefixed by
                // the site mode. "acceptor" gives "To Alpha", "donor" gives "From Alpha", and any
                // other mode gives " Alpha" with a leading space. A missing sitemode or
                // activityname throws, and the row is not added.
                if (!items.isNull("destinationname")) {
                    v.destinationContainer.setVisibility(View.VISIBLE);
                    String tagPrefix = "";
                    if (items.getString("sitemode").equals("acceptor")) {
                        tagPrefix = "To";
                    } else if (items.getString("sitemode").equals("donor")) {
                        tagPrefix = "From";
                    }
                    v.destinationSite.setText(tagPrefix + " " + items.getString("destinationname"));
                }
                v.activityName.setText(items.getString("activityname"));
                // Delete removes the row from itemsView, the collection captured when the renderer
                // was set, not from the parent argument.
                v.deleteButton.setOnClickListener(view -> removeRowOnClick(itemsView, v, view));
                v.getRoot().setTag(items);
                activity.addView(v.getRoot());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes an asset row from its collection when its delete button is clicked.
     *
     * @param cord the collection view containing the rows
     * @param v    the row binding
     * @param view the delete button view
     */
    private static void removeRowOnClick(final VerticalCollectionView cord, final AssetRelatedActivityItemBinding v, View view) {
        cord.removeItem(v.getRoot());
    }

    /**
     * Saves a text value for the given field name of this form to the local database.
     * Creates the record if missing, updates it, or deletes it when the value is empty.
     */
    private void saveSiteOperatorField(String selectedVal, String displayVal) {
        // Runs in one Realm transaction on the calling thread. The record id is formId, a dot and
        // the field name, e.g. F1.correctivemaintenance_siteoperator for form F1. A new record
        // always takes displayVal; an existing one is updated when displayVal is non-empty and
        // deleted otherwise.
        realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RMTicketFormData formData = realm.where(RMTicketFormData.class)
                        .equalTo("fieldName", selectedVal)
                        .equalTo("formId", formId)
                        .equalTo("fieldId", formId + "." + selectedVal)
                        .findFirst();
                if (formData == null) {
                    formData = realm.createObject(RMTicketFormData.class, formId + "." + selectedVal);
                    formData.setFieldValue(displayVal);
                    formData.setFormId(formId);
                    formData.setFieldName(selectedVal);
                    formData.setFieldType("TypeTextInput");
                    formData.setFieldLastEdit(System.currentTimeMillis());
                } else {
                    if (displayVal != null && !TextUtils.isEmpty(displayVal)) {
                        formData.setFieldValue(displayVal);
                        formData.setFieldLastEdit(System.currentTimeMillis());
                    } else {
                        formData.deleteFromRealm();
                    }
                }
            }
        });
    }

    /**
     * Adds a new name row view to the collection based on the parsed JSONObject name field,
     * and sets up its delete button.
     *
     * @param itemsView      the collection view the row's delete button removes from
     * @param mContext       the context
     * @param items          the JSONObject containing name data to display
     * @param parent         the collection view passed by the renderer
     * @param feature_enable the edit flag passed by the renderer
     * @param ret            the form values passed by the renderer
     * @param destination    the layout the row is added to
     */
    private void addNameRow(final VerticalCollectionView itemsView, Context mContext,
                            JSONObject items, VerticalCollectionView parent,
                            boolean feature_enable, HashMap<String, String> ret,
                            LinearLayout destination) {
        // A null item adds no row, and an item without "name" throws so no row is added. Deleting
        // the row removes it from itemsView.
        if (items != null) {
            try {
                final AssetRelatedActivityItemBinding binding = AssetRelatedActivityItemBinding
                        .inflate(getLayoutInflater());
                binding.activityName.setText(items.getString("name"));
                binding.deleteButton.setOnClickListener(view -> removeNameRowOnClick(itemsView, binding, view));
                binding.getRoot().setTag(items);
                destination.addView(binding.getRoot());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes a name row from its collection when its delete button is clicked.
     *
     * @param cord the collection view containing the rows
     * @param v    the row binding
     * @param view the delete button view
     */
    private static void removeNameRowOnClick(final VerticalCollectionView cord, final AssetRelatedActivityItemBinding v, View view) {
        cord.removeItem(v.getRoot());
    }

    /**
     * Adds an additional fee row view to the collection based on the parsed JSONObject,
     * and sets up its delete button. Updates the fee total field accordingly.
     *
     * @param context  the context
     * @param x        the JSONObject containing fee data
     * @param v        the collection view of items
     * @param editable the edit flag passed by the renderer
     * @param y        the form values passed by the renderer
     * @param w        the parent layout
     */
    private void addAdditionalFeeRow(Context context, JSONObject x, VerticalCollectionView v,
                                     boolean editable, HashMap<String, String> y, LinearLayout w) {
        // The row is inflated and tagged with its fee JSON first, but it is only attached when
        // that JSON is non-null.
        final View parentView = LayoutInflater.from(context)
                .inflate(LayoutIds.layout_add_corrective_additional_fee_item, w, false);

        TextView feeName = parentView.findViewById(ViewIds.additional_fee_description);
        TextView prize = parentView.findViewById(ViewIds.additional_fee_price);
        TextView qty = parentView.findViewById(ViewIds.additional_fee_quantity);
        TextView subTotal = parentView.findViewById(ViewIds.additional_fee_subtotal);
        LinearLayout deleteButton = parentView.findViewById(ViewIds.additional_fee_delete);

        parentView.setTag(x);

        if (x != null) {
            try {
                if (x.has("name")) {
                    feeName.setText(x.getString("name"));
                }

                // Price and subtotal are formatted by NumberFormatWatcher only when non-empty;
                // otherwise the layout's text stays.
                if (x.has("price")) {
                    String priceStr = x.getString("price");
                    if (!TextUtils.isEmpty(priceStr)) {
                        prize.setText(NumberFormatWatcher.format(priceStr));
                    }
                }

                // Quantity and unit share one view: qty 2 with unit "pcs" shows "2 pcs". A unit
                // without qty appends the unit to the layout's text.
                if (x.has("qty")) {
                    qty.setText(String.valueOf(x.getInt("qty")));
                }

                if (x.has("unit")) {
                    qty.setText(String.format("%s %s", qty.getText(), x.getString("unit")));
                }

                if (x.has("subtotal")) {
                    String subtotalStr = x.getString("subtotal");
                    if (!TextUtils.isEmpty(subtotalStr)) {
                        subTotal.setText(NumberFormatWatcher.format(subtotalStr));
                    }
                }

                // Deleting subtracts this row's subtotal from the total. Example: a total of 20000
                // and a subtotal of 5000 leave "15000". If the subtotal cannot be read, 0 is
                // subtracted after logging.
                deleteButton.setOnClickListener(new ClickCallback() {
                    @Override
                    public void onSafeClick(View view) {
                        v.removeItem(parentView);
                        Double total = feeTotalField.getDoubleValue();
                        if (total == null) {
                            total = 0.0;
                        }
                        double subtotal = 0.0;
                        try {
                            subtotal = x.getDouble("subtotal");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        double overall = total - subtotal;
                        String overallStr = String.format(Locale.getDefault(), "%.0f", overall);
                        feeTotalField.setValue(overallStr);
                    }
                });

                // The row is attached before the total is updated, so a row whose subtotal cannot
                // be read still appears but adds nothing to the total.
                w.addView(parentView);

                // An empty total counts as 0, and a string subtotal such as "5000" is parsed by
                // getDouble. "%.0f" drops decimals, so 15000 plus 5000 gives "20000".
                Double subtotalNumber = feeTotalField.getDoubleValue();
                if (subtotalNumber == null) {
                    subtotalNumber = 0.0;
                }
                double subtotal = x.getDouble("subtotal");
                subtotalNumber += subtotal;
                String subtotalStr = String.format(Locale.getDefault(), "%.0f", subtotalNumber);
                feeTotalField.setValue(subtotalStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Completes a finding ticket locally: stores the issue title and category,
     * marks the item as closed, and displays a success dialog.
     */
    private void onFormSubmitted() {
        // Only the local draft changes; nothing is sent to the server. Without a CorrectiveItem
        // for formId, no dialog appears and the screen stays open.
        final CorrectiveItem valur = realmHelper.getRealm().where(CorrectiveItem.class)
                .equalTo("formId", formId)
                .findFirst();
        if (valur != null) {
            final String siteOperator = formValues.get("correctivemaintenance_siteoperatorname");
            final String issueCategory = formValues.get("maintenanceissues_issuecategory");
            realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The site operator name becomes the issue title.
                    valur.setIssueTitle(siteOperator);
                    valur.setIssueCategory(issueCategory);
                    valur.setClosed(true);
                }
            });

            // The dialog cannot be cancelled. Dismissing it with OK finishes the activity.
            new AlertDialog.Builder(getContext())
                    .setTitle(StringResourceIds.alert_title_success)
                    .setMessage("Success, your form successfully submitted.")
                    .setPositiveButton(StringResourceIds.alert_button_ok, null)
                    .setCancelable(false)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Deletes the draft item, its stored field values and the files in its attachment folder.
     */
    private void deleteDraftOnExit() {
        // Both queries run before the transaction, and their results are deleted inside it.
        final CorrectiveItem draftItem = realmHelper.getRealm().where(CorrectiveItem.class)
                .equalTo("formId", formId)
                .findFirst();
        final RealmResults<RMTicketFormData> draftFields = realmHelper.getRealm().where(RMTicketFormData.class)
                .equalTo("formId", formId)
                .findAll();
        realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (draftItem != null) {
                    draftItem.deleteFromRealm();
                }
                if (draftFields.size() > 0) {
                    draftFields.deleteAllFromRealm();
                }
            }
        });

        // Only files directly inside attachmentDir plus formId are deleted. The folder itself
        // stays, and File.delete does not remove non-empty subfolders.
        String draftPath = attachmentDir + File.separator + formId;
        File draftDir = new File(draftPath);
        if (draftDir.exists() && draftDir.isDirectory()) {
            String[] children = draftDir.list();
            for (int i = 0; i < children.length; i++) {
                File child = new File(draftDir, children[i]);
                if (child.exists()) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Processes a freshly captured photo: assigns the file path,
     * timestamp, saves the field, and applies a watermark with GPS/location data.
     */
    private void onPhotoCaptured(String path, final String defValue) {
        PhotoListItemField blockParent = null;
        GroupField groupParent = null;

        // The path, time and focus are set before saving, so the stored record carries the new
        // path and edit time.
        currentField.setValue(path);
        currentField.setTimestamp(new Date().getTime());
        currentField.setFocused(true);

        // Parents are looked up only for a field with a label: the photo list item by the field's
        // subtitle and the group by its label.
        if (currentField.getLabel() != null) {
            blockParent = (PhotoListItemField) FormManager.getInstance().findField(getActivity(), currentField.getSubtitle());
            groupParent = (GroupField) FormManager.getInstance().findField(getActivity(), currentField.getLabel());
        }

        if (blockParent != null) {
            blockParent.setFocused(true);
            // The load-more button is hidden while the field is saved and the watermark thread is
            // started. applyWatermarkToPhoto returns once its thread starts, so the button
            // reappears before the file is rewritten.
            blockParent.hideLoadMoreButton();
        }

        if (groupParent != null) {
            groupParent.revalidate();
        }

        saveFormField(currentField);
        applyWatermarkToPhoto(path, defValue);

        if (blockParent != null) {
            blockParent.showLoadMoreButton();
        }
    }

    /**
     * Persists a form field value to the local Realm database,
     * creating a new record if one does not exist, or updating the existing one.
     */
    private void saveFormField(final BaseFormField x) {
        if (x != null) {
            // The stored value is null for a disabled field or one without a value. That null
            // deletes an existing record, and it is also what formValues receives.
            final String y = (x.getValue() != null && x.isEnabled())
                    ? x.getValue()
                    : null;
            realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Records are keyed by the field tag. A new record maps defaultValue to label,
                    // format to form id, subtitle to name, placeholder to type and inputType to
                    // index.
                    RMTicketFormData formData = realm.where(RMTicketFormData.class)
                            .equalTo("fieldId", x.getTag())
                            .findFirst();
                    if (formData == null) {
                        formData = realm.createObject(RMTicketFormData.class, x.getTag());
                        formData.setFieldLabel(x.getDefaultValue());
                        formData.setFieldValue(x.getValue());
                        formData.setFormId(x.getFormat());
                        formData.setFieldName(x.getSubtitle());
                        formData.setFieldType(x.getPlaceholder());
                        formData.setFieldIndex(x.getInputType());
                        formData.setFieldLastEdit(x.getTimestamp());
                    } else {
                        // An existing record is updated with a non-empty value and deleted
                        // otherwise, so clearing a field drops it from the next upload.
                        if (y != null && !TextUtils.isEmpty(y)) {
                            formData.setFieldValue(x.getValue());
                            formData.setFieldLastEdit(x.getTimestamp());
                        } else {
                            formData.deleteFromRealm();
                        }
                    }
                }
            });

            // formValues mirrors the value that was stored, keyed by subtitle.
            formValues.put(x.getSubtitle(), y);

            // The site operator also keeps a companion record, with id tag plus "name", that holds
            // the selected display text. It is removed when the operator is cleared, and
            // submitForm deletes it before uploading.
            if ("correctivemaintenance_siteoperator".equals(x.getSubtitle())) {
                final TextInputField2 field = (TextInputField2) FormManager.getInstance().findField(
                        contentLayout, "correctivemaintenance_siteoperator"
                );
                if (field != null) {
                    realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RMTicketFormData formData = realm.where(RMTicketFormData.class)
                                    .equalTo("formId", formId)
                                    .equalTo("fieldId", x.getTag() + "name")
                                    .equalTo("fieldName", "correctivemaintenance_siteoperatorname")
                                    .findFirst();
                            if (formData != null) {
                                if (TextUtils.isEmpty(y)) {
                                    formData.deleteFromRealm();
                                } else {
                                    formData.setFieldValue(field.getSelectedDisplay());
                                    formData.setFieldLastEdit(x.getTimestamp());
                                }
                            } else if (!TextUtils.isEmpty(y)) {
                                formData = realm.createObject(RMTicketFormData.class, x.getTag() + "name");
                                formData.setFieldValue(field.getSelectedDisplay());
                                formData.setFieldName("correctivemaintenance_siteoperatorname");
                                formData.setFormId(x.getFormat());
                                formData.setFieldType(x.getPlaceholder());
                                formData.setFieldLastEdit(x.getTimestamp());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Applies a watermark to the captured photo at the given file path.
     *
     * @param filePath  the path to the photo file
     * @param workscope the field label placed on the watermark
     */
    private void applyWatermarkToPhoto(final String filePath, final String workscope) {
        // A null path does nothing. The work runs on a new background thread, so this method
        // returns before the file changes.
        if (filePath != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file;
                    Bitmap bmp;

                    try {
                        file = new File(filePath);

                        if (file.exists()) {
                            try {
                                bmp = BitmapFactory.decodeFile(filePath);
                                // The stamp is built when the thread runs, using the coordinates
                                // and time of that moment.
                                String[] watermarkData = buildLocationStamp();
                                Bitmap newBmp = WatermarkUtils2.addLogoFooterWatermark(
                                        getResources(),
                                        bmp,
                                        watermarkData[0],
                                        watermarkData[1],
                                        workscope,
                                        ResCentAddCM.this
                                );

                                try {
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    // The image is re-encoded as JPEG at quality 100 and written
                                    // over the original path. A failure before the write is only
                                    // logged and leaves the file as it was.
                                    newBmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    byte[] bitmapData = bytes.toByteArray();
                                    FileOutputStream fos = new FileOutputStream(filePath);
                                    fos.write(bitmapData);
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Builds watermark stamp text lines containing site ID, timestamp
     * and geographic coordinates (lat/lon/CGI).
     * Falls back to retrieving the site code from the form field if not already set.
     *
     * @return a two-element array where index 0 is the label and index 1 is the value
     */
    private String[] buildLocationStamp() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        Date currentLocalTime = cal.getTime();
        // The time uses the device zone with a numeric offset such as +0700 at the end.
        String dateFmt = "yyyy-MM-dd HH:mm:ss ZZZ";
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFmt, Locale.getDefault());
        String date = dateFormat.format(currentLocalTime);
        // Coordinates keep at most five decimals in the default locale's format. -6.2087634 prints
        // as -6.20876, and a locale with a decimal comma prints -6,20876.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        String pattern = "#.#####";
        decimalFormat.applyPattern(pattern);
        // With no site code yet, the typed site operator text is used and cached, so later stamps
        // reuse it even if the field changes.
        if (siteCode.isEmpty()) {
            TextInputField2 siteOperatorField = (TextInputField2) FormManager.getInstance().findField(
                    this, "correctivemaintenance_siteoperator"
            );
            if (siteOperatorField != null) {
                siteCode = siteOperatorField.getTypedText();
            }
        }
        // The value text has three lines that line up with the three label lines: site code, time,
        // and lat/lon/cgi joined by slashes.
        String text = siteCode + "\n" + date
                + "\n" + decimalFormat.format(latitude) + "/" + decimalFormat.format(longitude) + "/" + cgi;
        return new String[]{"Site ID\nPic. Taken\nLat/Lon/CGI", text};
    }

    /**
     * Submits the ticket form. Deletes the stored site operator name record,
     * gathers all stored form fields and uploads them. In varcost mode the
     * attachment fields are collected separately and uploaded after the ticket
     * has been created.
     */
    private void submitForm() {
        if (uploading) {
            return;
        }

        // The flag stays set until the response arrives; onFailure and the end of onSuccess clear
        // it.
        uploading = true;

        // check and delete siteoperator pick temp data
        RMTicketFormData data1 = realmHelper.getRealm().where(RMTicketFormData.class)
                .equalTo("formId", formId)
                .equalTo("fieldName", "correctivemaintenance_siteoperatorname")
                .findFirst();
        // The deletion is committed before the request, so the record is gone even if the upload
        // then fails.
        if (data1 != null) {
            realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    data1.deleteFromRealm();
                }
            });
        }

        RealmResults<RMTicketFormData> realmResults1 = realmHelper.getRealm().where(RMTicketFormData.class)
                .equalTo("formId", formId)
                .findAll();

        // With no stored fields nothing is sent, and the flag is simply cleared.
        if (realmResults1.size() > 0) {
            String uploadUrl;

            // copyFromRealm returns detached copies, so removing or renaming entries below does
            // not change the stored draft.
            final List<RMTicketFormData> fields = new ArrayList<>(
                    realmHelper.getRealm().copyFromRealm(realmResults1)
            );

            if (varcostMode) {
                // Varcost sends the fee list and the three upload fields separately. Each becomes
                // one or more attachments and is taken out of the ticket parameters.
                attachments.clear();

                Iterator<RMTicketFormData> iterator = fields.iterator();
                while (iterator.hasNext()) {
                    RMTicketFormData fieldData = iterator.next();
                    if (fieldData.getFieldName() != null) {
                        switch (fieldData.getFieldName()) {
                            case "correctivemaintenance_additional_fee":
                                addFeeAttachment(fieldData, "fees");
                                iterator.remove();
                                break;
                            case "correctivemaintenance_photo_upload":
                                addFieldAttachment(fieldData, "photos");
                                iterator.remove();
                                break;
                            case "correctivemaintenance_receipt_upload":
                                addFieldAttachment(fieldData, "receipts");
                                iterator.remove();
                                break;
                            case "correctivemaintenance_document_upload":
                                addFieldAttachment(fieldData, "docs");
                                iterator.remove();
                                break;
                        }
                    }
                }

                uploadUrl = "new_correctiverequest2.json";
            } else {
                // Maintenance Request
                for (RMTicketFormData fieldData : fields) {
                    // Rename fields for MR API
                    fieldData.setFieldName(fieldData.getFieldName()
                            .replace("correctivemaintenance_", "maintenancerequest_"));
                }

                // After the rename, correctivemaintenance_siteoperator, for example, is sent as
                // maintenancerequest_siteoperator.
                uploadUrl = "new_maintenancerequest.json";
            }

            // Build request params
            RequestParams params = TicketFormHelper.buildTicketFormParams(getContext(), fields);

            ApiClient.getRequest(uploadUrl, params, new LoadingResponseHandler(getHost()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    UiUtils.showInfoMessage(ResCentAddCM.this.getContext(), ResCentAddCM.this.getResources()
                            .getString(StringResourceIds.text_upload_fail_1) + "\n\n" + error.getMessage());
                    // Failure only reports the error and clears the flag, so the user can confirm
                    // again.
                    uploading = false;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    JSONObject json = ResponseParser.parseResponse(ResCentAddCM.this, response);

                    if (json != null && json.has("result")) {
                        try {
                            if (json.getBoolean("result")) {
                                if (json.has("data")) {
                                    final JSONObject result = json.getJSONObject("data");

                                    // Varcost with a returned id starts the attachment chain at
                                    // index 0, and the draft is marked uploaded only when the last
                                    // attachment succeeds. Other modes mark it uploaded and closed
                                    // at once.
                                    if (varcostMode && result.has("correctivemaintenance_id")) {
                                        // Varcost: upload attachments first
                                        correctiveId = result.getInt("correctivemaintenance_id");
                                        uploadAttachment(0);
                                    } else {
                                        realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                CorrectiveItem item = realm.where(CorrectiveItem.class)
                                                        .equalTo("formId", formId)
                                                        .findFirst();
                                                if (item != null && item.isLoaded()) {
                                                    item.setUploaded(true);
                                                    item.setClosed(true);
                                                }
                                            }
                                        });

                                        new AlertDialog.Builder(ResCentAddCM.this.getContext())
                                                .setTitle(StringResourceIds.alert_title_success)
                                                .setMessage("Success, your form successfully submitted.")
                                                .setPositiveButton(StringResourceIds.alert_button_ok, null)
                                                .setCancelable(false)
                                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialog) {
                                                        finish();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            } else {
                                // A false result shows the server's message when there is one,
                                // otherwise the generic failure text.
                                if (!json.isNull("message")) {
                                    UiUtils.showInfoMessage(ResCentAddCM.this.getContext(), json.getString("message"));
                                } else {
                                    UiUtils.showInfoMessageRes(ResCentAddCM.this.getContext(),
                                            StringResourceIds.text_upload_fail_1);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        UiUtils.showInfoMessageRes(ResCentAddCM.this.getContext(), StringResourceIds.text_upload_fail_1);
                    }

                    // Cleared after any parsed outcome, including a true result without data,
                    // which shows nothing. In varcost mode it is cleared while uploadAttachment is
                    // still sending.
                    uploading = false;
                }
            });
        } else {
            uploading = false;
        }
    }

    /**
     * Opens the additional fee form dialog where users can select a catalog item,
     * enter custom name, unit, quantity, and price. On submission, adds the fee
     * row to the collection.
     */
    void showAdditionalFeeForm(final VerticalCollectionView v) {
        String layout = FormBuilder.readAssetText(this, "resource_center/add_cm_additional_fee_form.json");
        // formState collects the dialog's values by subtitle, and buildFeeJson reads it when Add
        // is pressed.
        final HashMap<String, String> formState = new HashMap<>();
        FormDialogFragment dialog = FormDialogFragment.newInstance("New Shopping List", layout, formState, true);
        dialog.setPositiveLabel(getResources().getString(StringIds.text_add));
        dialog.setNegativeLabel(getResources().getString(app.res3.StringIds.text_cancel));
        dialog.setFormCallback(new FormBuilder.FormListener() {
            @Override
            public void onFieldChanged(String tag, String label, String value, BaseFormField field) {
                // No-op
            }

            @Override
            public void onEvent(byte event, Object data) {
                // Events 9 and 18 from the catalog field refill its options from the activity's
                // catalog: ids and names, in catalog order.
                if (event != 9 && event != 18) {
                    return;
                }

                BaseFormField clickedField = (BaseFormField) data;
                if (clickedField.getSubtitle() == null
                        || !clickedField.getSubtitle().equals("additional_fee_catalog")) {
                    return;
                }

                TextInputField2 catalogField = (TextInputField2) data;
                List<String> catalogIdList = new ArrayList<>();
                List<String> catalogNameList = new ArrayList<>();

                for (CorrectiveCatalog item : catalog) {
                    catalogIdList.add(item.getId());
                    catalogNameList.add(item.getValue());
                }

                catalogField.setOptions(catalogIdList, catalogNameList);
            }

            @Override
            public void onFieldFocused(BaseFormField field) {
                // Each focus records the field's value first. Quantity and price then recompute
                // the subtotal.
                formState.put(field.getSubtitle(), field.getValue());
                if (field.getSubtitle() == null) {
                    return;
                }

                switch (field.getSubtitle()) {
                    case "additional_fee_quantity":
                    case "additional_fee_price":
                        updateFeeSubtotal(dialog, formState);
                        break;

                    case "additional_fee_catalog":
                        TextInputField2 catalogField = (TextInputField2) field;
                        NumberField priceField = (NumberField) FormManager.getInstance().findField(
                                dialog.getFormLayout(), "additional_fee_price"
                        );
                        NumberField qtyField = (NumberField) FormManager.getInstance().findField(
                                dialog.getFormLayout(), "additional_fee_quantity"
                        );
                        TextInputField2 nameField = (TextInputField2) FormManager.getInstance().findField(
                                dialog.getFormLayout(), "additional_fee_custom_name"
                        );

                        // Clearing the catalog choice resets price and quantity to 0, hides the
                        // custom name and puts focus back on the catalog field.
                        if (catalogField.getSelectedValue() == null) {
                            priceField.clearValue();
                            priceField.setValue("0");
                            qtyField.setValue("0");
                            nameField.setContainerVisibility(View.GONE);
                            catalogField.requestFieldFocus();
                        } else {
                            CorrectiveCatalog selectedItem = null;
                            for (CorrectiveCatalog item : catalog) {
                                if (item.getId().equals(catalogField.getSelectedValue())) {
                                    selectedItem = item;
                                    break;
                                }
                            }

                            if (selectedItem != null) {
                                // An adjustable item shows the custom name and makes the price
                                // editable. A fixed item hides the name and clears the price
                                // before the catalog price is written.
                                if (selectedItem.isAdjustable()) {
                                    nameField.setContainerVisibility(View.VISIBLE);
                                    priceField.enableEditing();
                                } else {
                                    nameField.setContainerVisibility(View.GONE);
                                    priceField.clearValue();
                                }

                                // Quantity defaults to 1 when the item's price is above 0 and to 0
                                // otherwise.
                                if (selectedItem.getPrice() > 0.0D) {
                                    qtyField.setValue("1");
                                } else {
                                    qtyField.setValue("0");
                                }

                                priceField.setValue(String.valueOf(selectedItem.getPrice()));
                            } else {
                                priceField.setValue("0");
                            }

                            qtyField.recalculate();
                        }

                        // The stored price is a whole-number string, so a price of 12500.0 becomes
                        // "12500". An id not found in the catalog stores "0".
                        String priceStr = String.format(
                                Locale.getDefault(), "%.0f",
                                priceField.getDoubleValue()
                        );
                        formState.put("additional_fee_price", priceStr);
                        break;
                }
            }

            @Override
            public void onFieldAdded(BaseFormField field) {
                // No-op
            }
        });
        dialog.setFormListener(new FormDialogFragment.FormListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface, View view) {
                // Add closes the dialog only when the form validates. The fee JSON built from
                // formState is then added to the collection.
                if (dialog.validateForm()) {
                    v.addItem(buildFeeJson(formState));
                    dialogInterface.dismiss();
                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View view) {
                // No-op
            }

            @Override
            public void onShow2(DialogInterface dialog) {
                // No-op
            }

            @Override
            public void onDismiss2(DialogInterface dialog) {
                // No-op
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Configures the asset rows collection for a selected corrective maintenance type.
     * Each item displays a name; the add button opens the asset picker for that type.
     *
     * @param field  the collection view to populate
     * @param taskId the corrective maintenance type ID to filter by
     */
    private void loadAssetRows(final VerticalCollectionView field, final String taskId) {
        // Each call replaces the add handler and the renderer, so the picker always uses the
        // latest type id.
        field.setAddClickHandler(new ClickCallback() {
            @Override
            public void onSafeClick(View v) {
                TicketFormHelper.showAssetPhysicalGroupDialog(ResCentAddCM.this, field, taskId, null);
            }
        });
        field.setItemRenderer(new VerticalCollectionView.ItemRenderer() {
            @Override
            public void render(Context c, JSONObject item, VerticalCollectionView collectionView,
                               boolean clickable, HashMap<String, String> value, LinearLayout parent) {
                addNameRow(field, c, item, collectionView, clickable, value, parent);
            }
        });
    }

    /**
     * Updates the subtotal of the fee based on the current quantity and price.
     */
    private void updateFeeSubtotal(FormDialogFragment dialog, HashMap<String, String> formValues) {
        // The formValues parameter is the dialog's formState, not the activity field of the same
        // name.
        NumberField priceField = (NumberField) FormManager.getInstance().findField(
                dialog.getFormLayout(), "additional_fee_price"
        );
        NumberField qtyField = (NumberField) FormManager.getInstance().findField(
                dialog.getFormLayout(), "additional_fee_quantity"
        );
        NumberField subtotalField = (NumberField) FormManager.getInstance().findField(
                dialog.getFormLayout(), "additional_fee_subtotal"
        );

        Double price = 0.0D;
        if (priceField != null) {
            Double priceVal = priceField.getDoubleValue();
            price = priceVal != null ? priceVal.doubleValue() : 0.0D;
        }
        // Quantity is read as a long and cut to int, and a missing field counts as 0. Example: qty
        // 3 and price 12500 give "37500". Nothing is stored when the subtotal field is absent.
        int qty = 0;
        if (qtyField != null) {
            Long longVal = qtyField.getLongValue();
            qty = longVal != null ? longVal.intValue() : 0;
        }
        double subtotal = (double) qty * price;
        if (subtotalField != null) {
            String subtotalStr = String.format(Locale.getDefault(), "%.0f", subtotal);
            subtotalField.setValue(subtotalStr);
            formValues.put("additional_fee_subtotal", subtotalStr);
        }
    }

    /**
     * Starts listening for telephony state changes and cell info updates
     * to capture CGI (cell global identity) data.
     */
    private void startCellTracking() {
        // The listener is created once and reused across onStart and onStop.
        if (cellMonitor == null) {
            cellMonitor = new TelephonyStateListener(
                    this,
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE),
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)
            ) {
                @Override
                public void onServiceState(String operatorName, String operatorCode) {
                    // No-op
                }

                @Override
                public void onSignalStrength(float signal) {
                    // No-op
                }

                @Override
                public void onCallState(int state) {
                    // No-op
                }

                @Override
                public void onDataConnectionState(String state) {
                    // No-op
                }

                @Override
                public void onDataActivityName(String label) {
                    // No-op
                }

                @Override
                public void onCellInfo(String operator, String relSignal, String asuLevel, int mnc, int mcc, int cid, int lac) {
                    // cgi is rebuilt on each callback from relSignal, asuLevel, mcc and cid joined
                    // with hyphens; mnc and lac are not part of it.
                    cgi = relSignal + "-" + asuLevel + "-" + mcc + "-" + cid;
                }

                @Override
                public void onCellInfos(List<CellInfo> list) {
                    // No-op
                }
            };
        }

        cellMonitor.startListening();
        cellMonitoring = true;
    }

    /**
     * Confirms the form submission with the user via a dialog
     * before proceeding. Validates the form first; if incomplete, displays
     * an error message and resets the submitting flag.
     */
    private void confirmSubmit() {
        // Failed validation shows the incomplete-form message and clears submitting at once.
        if (!validateForm()) {
            int messageId = StringResourceIds.text_form_is_not_complete;
            UiUtils.showInfoMessageRes(getContext(), messageId);
            submitting = false;
        } else {
            UiUtils.showResourceDialog(
                    getContext(),
                    StringResourceIds.text_fanelia_upload,
                    StringResourceIds.text_message_upload_cm,
                    StringResourceIds.alert_button_submit,
                    StringResourceIds.alert_button_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finding mode closes the draft locally; the other modes upload it.
                            if (findingMode) {
                                onFormSubmitted();
                            } else {
                                submitForm();
                            }
                            dialog.dismiss();
                        }
                    },
                    null,
                    null
            );
        }
    }

    /**
     * Validates the form state for the current ticket mode.
     * In varcost mode, an empty additional fee collection fails validation
     * and shows an error on the fee total.
     *
     * @return true if the form is valid, false otherwise
     */
    private boolean validateForm() {
        // Varcost also needs at least one fee. A value of "[]" puts a please-select error naming
        // the fee field on the total, and a non-empty array clears that error. An empty value, or
        // one that fails to parse, is not checked here.
        boolean validated = FormManager.getInstance().validate(this, formId);
        if (varcostMode) {
            VerticalCollectionView additionalFeeField = (VerticalCollectionView) FormManager
                    .getInstance()
                    .findField(contentLayout, "correctivemaintenance_additional_fee");
            String additionalFeeValue = additionalFeeField.getValue();
            if (!TextUtils.isEmpty(additionalFeeValue)) {
                try {
                    JSONArray additionalFeeValueArray = new JSONArray(additionalFeeValue);
                    if (additionalFeeValueArray.length() == 0) {
                        feeTotalField.showError(getResources().getString(
                                StringResourceIds.text_please_select,
                                additionalFeeField.getDefaultValue()
                        ));
                        validated = false;
                    } else {
                        feeTotalField.showError(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return validated;
    }

    /**
     * Uploads the attachment at the given index, showing progress, and continues
     * with the next one on success. After the last one, marks the item as uploaded
     * and closed and displays a success dialog.
     */
    private void uploadAttachment(final int i) {
        // One progress dialog serves the whole chain. It is created on the first call with max
        // equal to the attachment count, and set back to null when the chain ends or fails, so the
        // next submit builds a new one.
        if (progressDialog6 == null) {
            progressDialog6 = new ProgressDialog(this);
            progressDialog6.setMessage(getResources().getString(StringResourceIds.text_uploading));
            progressDialog6.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog6.setIndeterminate(false);
            progressDialog6.setMax(attachments.size());
            progressDialog6.setProgress(0);
        }

        progressDialog6.show();

        RequestParams params = ApiClient.buildCommonParams(this);
        // i must be below attachments.size(); each call sends exactly one attachment.
        final CorrectiveAttachment currFee = attachments.get(i);

        if (correctiveId != null) {
            params.put("correctivemaintenance_id", correctiveId);
        }

        if (currFee != null) {
            params.put("target", currFee.getTarget());
            // File attachments carry base64 data and the fee list carries JSON; both go in the
            // same data parameter.
            if (currFee.getBase64Data() != null) {
                params.put("data", currFee.getBase64Data());
            } else if (currFee.getJsonData() != null) {
                params.put("data", currFee.getJsonData());
            }
        }

        ApiClient.getRequest("upload_correctiveattachment.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The failure message names the attachment as label/file name, e.g.
                // Receipt/IMG1.jpg, or whichever part is set. The attachments after this one are
                // not sent.
                String fileName = "";
                if (!TextUtils.isEmpty(currFee.getFieldLabel())) {
                    fileName += currFee.getFieldLabel();
                }
                if (!TextUtils.isEmpty(currFee.getFileName())) {
                    fileName += (fileName.isEmpty() ? "" : "/") + currFee.getFileName();
                }
                UiUtils.showInfoMessage(ResCentAddCM.this.getContext(), ResCentAddCM.this.getResources()
                        .getString(StringResourceIds.text_upload_fail_1) + "\n\n" + fileName + "\n" + error.getMessage());

                progressDialog6.dismiss();
                progressDialog6 = null;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                JSONObject json = ResponseParser.parseResponse(ResCentAddCM.this, response);

                if (json != null && json.has("result")) {
                    try {
                        if (json.getBoolean("result")) {
                            // Each success advances the bar and starts the next upload from inside
                            // this callback, so uploads run one at a time in list order.
                            progressDialog6.setProgress(progressDialog6.getProgress() + 1);
                            if (i + 1 < attachments.size()) {
                                uploadAttachment(i + 1);
                            } else {
                                progressDialog6.dismiss();
                                progressDialog6 = null;

                                realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        CorrectiveItem item = realm.where(CorrectiveItem.class)
                                                .equalTo("formId", formId)
                                                .findFirst();
                                        if (item != null && item.isLoaded()) {
                                            item.setUploaded(true);
                                            item.setClosed(true);
                                        }
                                    }
                                });

                                new AlertDialog.Builder(ResCentAddCM.this.getContext())
                                        .setTitle(StringResourceIds.alert_title_success)
                                        .setMessage("Success, your form successfully submitted.")
                                        .setPositiveButton(StringResourceIds.alert_button_ok, null)
                                        .setCancelable(false)
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // A false result stops the chain with the same label/file message, but
                            // without error text.
                            String fileName = "";
                            if (!TextUtils.isEmpty(currFee.getFieldLabel())) {
                                fileName += currFee.getFieldLabel();
                            }
                            if (!TextUtils.isEmpty(currFee.getFileName())) {
                                fileName += (fileName.isEmpty() ? "" : "/") + currFee.getFileName();
                            }
                            UiUtils.showInfoMessage(ResCentAddCM.this.getContext(), ResCentAddCM.this.getResources()
                                    .getString(StringResourceIds.text_upload_fail_1) + "\n\n" + fileName);

                            progressDialog6.dismiss();
                            progressDialog6 = null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Adds the files referenced by the field's value to the attachments list for upload.
     *
     * @param data   the form field data containing the attachment value and metadata
     * @param target the upload target name (e.g. "photos", "receipts", "docs")
     */
    private void addFieldAttachment(RMTicketFormData data, String target) {
        FileUploadField photoField;
        CorrectiveAttachment attachment;
        // The field value is a JSON array whose items name photo fields. Each named field's file
        // becomes one attachment.
        String json = data.getFieldValue();
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    // An item is skipped when it lacks fieldName, when the named field is not in
                    // the form or has no value, or when FileUtils.isBase64Data rejects that value.
                    if (!item.has("fieldName")) {
                        continue;
                    }
                    String photoTag = item.getString("fieldName");
                    photoField = (FileUploadField) FormManager.getInstance().findField(contentLayout, photoTag);
                    if (photoField == null) {
                        continue;
                    }
                    if (photoField.getValue() == null) {
                        continue;
                    }
                    if (!FileUtils.isBase64Data(photoField.getValue())) {
                        continue;
                    }
                    attachment = new CorrectiveAttachment();
                    attachment.setTarget(target);
                    // The file at the field's path is encoded to base64 here, so the attachment
                    // carries the file content.
                    attachment.setBase64Data(WatermarkUtils2.fileToBase64(photoField.getValue()));
                    attachment.setFieldLabel(data.getFieldLabel());
                    attachment.setFileName(FileUtils.getFileName(photoField.getValue()));
                    attachments.add(attachment);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the fee list of the field as a JSON attachment to the attachments list.
     *
     * @param data   the form field data containing the fee JSON array
     * @param target the upload target name (e.g. "fees")
     */
    private void addFeeAttachment(RMTicketFormData data, String target) {
        // The whole fee array goes into one attachment as JSON; a null or unparsable value adds
        // nothing.
        String json = data.getFieldValue();
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                CorrectiveAttachment attachment = new CorrectiveAttachment();
                attachment.setTarget(target);
                attachment.setJsonData(jsonArray);
                attachment.setFieldLabel(data.getFieldLabel());
                attachments.add(attachment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a JSON object representing a catalog additional fee item.
     */
    private JSONObject buildFeeJson(HashMap<String, String> formState) {
        JSONObject fee = new JSONObject();

        try {
            // subtotal is kept as the string written by updateFeeSubtotal.
            if (formState.containsKey("additional_fee_subtotal")) {
                String subTotal = formState.get("additional_fee_subtotal");
                if (!TextUtils.isEmpty(subTotal)) {
                    fee.put("subtotal", subTotal);
                }
            }

            if (formState.containsKey("additional_fee_catalog")) {
                String catalogId = formState.get("additional_fee_catalog");
                fee.put("catalog", catalogId);

                // Name and price come from the matching catalog item. Only adjustable items take
                // the custom name and typed price from formState when those keys exist. An unknown
                // id leaves name and price out.
                for (CorrectiveCatalog item : catalog) {
                    if (item.getId().equals(catalogId)) {
                        if (item.isAdjustable()) {
                            if (formState.containsKey("additional_fee_custom_name")) {
                                fee.put("name", formState.get("additional_fee_custom_name"));
                            } else {
                                fee.put("name", item.getValue());
                            }

                            if (formState.containsKey("additional_fee_price")) {
                                fee.put("price", formState.get("additional_fee_price"));
                            } else {
                                fee.put("price", item.getPrice());
                            }
                        } else {
                            fee.put("name", item.getValue());
                            fee.put("price", item.getPrice());
                        }

                        break;
                    }
                }
            }

            // Once the key exists, unit is always written as a string, "" when empty.
            if (formState.containsKey("additional_fee_unit")) {
                String unit = formState.get("additional_fee_unit");
                if (!TextUtils.isEmpty(unit)) {
                    fee.put("unit", unit);
                } else {
                    fee.put("unit", "");
                }
            }

            // Quantity is parsed as an int last. A value such as "1.5" throws, is logged, and only
            // qty is left out of the returned fee.
            if (formState.containsKey("additional_fee_quantity")) {
                String quantity = formState.get("additional_fee_quantity");
                if (quantity != null) {
                    fee.put("qty", Integer.parseInt(quantity));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fee;
    }

    /**
     * Determines whether a location has been acquired within the last 30 minutes.
     *
     * @return true if the last location is at most 30 minutes old
     */
    private boolean isLocationStale() {
        // True means a recent location: one recorded 10 minutes ago gives true, while one 40
        // minutes ago, or none at all, gives false.
        return lastLocationTime > 0L
                && lastLocationTime > System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30L);
    }

    /**
     * Hides the camera preview overlay, removes the CameraFragment,
     * hides the container, and restores non-fullscreen window flags.
     */
    private void hideCameraPreview() {
        // Does nothing unless the camera is open, so back presses and onPictureTaken can both call
        // it.
        if (cameraOpen) {
            if (getWindow() != null) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            cameraOpen = false;
            cameraContainer.setVisibility(View.GONE);
            FragmentTransactions.removeFragment(getSupportFragmentManager(), ViewIds.camera_container);
        }
    }

    /**
     * Sets the fused provider on the location tracker and starts updates
     * when the location settings cannot be changed.
     */
    private void startLocationTracking() {
        // Starts network updates on the fused provider, while onLocationSettingsOk asks it for GPS
        // updates.
        if (locationTracker == null) {
            locationTracker = new LocationHelper(getContext());
        }

        locationTracker.setTracker(gpsProvider);
        locationTracker.startNetworkUpdates(locationCallback);
    }

    /**
     * Switches the location tracker to a GPS provider and starts updates.
     */
    private void startGpsTracking() {
        if (locationTracker == null) {
            locationTracker = new LocationHelper(getContext());
        }

        // Fallback after the fused provider's error 5. It keeps the same 50 m accuracy with
        // slightly longer intervals of 17000 and 19000 ms.
        GpsLocationProvider gpsLocationProvider = GpsLocationProvider.create(this);
        gpsLocationProvider.setProvider("best");
        gpsLocationProvider.setMinAccuracy(50.0f);
        gpsLocationProvider.setMinTime(17000L);
        gpsLocationProvider.setLastFixTime(19000L);
        locationTracker.setTracker(gpsLocationProvider);
        locationTracker.startNetworkUpdates(locationCallback);
    }

    /**
     * Sets the fused provider on the location tracker and starts location updates
     * once the location settings are satisfied.
     */
    private void onLocationSettingsOk() {
        // Runs after every successful settings check, which happens on each resume.
        if (locationTracker == null) {
            locationTracker = new LocationHelper(getContext());
        }

        locationTracker.setTracker(gpsProvider);
        locationTracker.startGpsUpdates(locationCallback);
    }

    /**
     * Set GPS signal status
     *
     * @param status gps status
     */
    private void setGpsState(byte status) {
        // The state is stored before the view check, so the camera check in onEvent sees it even
        // without the indicator. View changes go through runOnUiThread because location callbacks
        // call this method.
        this.gpsState = status;

        if (gpsStatusText == null || gpsContainer == null) {
            return;
        }

        switch (status) {
            case GPS_SEARCHING:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gpsStatusText.startAnimation(blinkAnimation);
                        gpsStatusText.setText("SEARCHING");
                        gpsContainer.setBackgroundResource(DrawableIds.notification_item_circle_grey);
                    }
                });
                break;
            case GPS_WAITING:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gpsStatusText.startAnimation(blinkAnimation);
                        gpsStatusText.setText(getString(StringResourceIds.status_gps_accuracy_waiting));
                        gpsContainer.setBackgroundResource(DrawableIds.notification_item_circle_amber);
                    }
                });
                break;
            case GPS_READY:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gpsStatusText.clearAnimation();
                        gpsStatusText.setText("LOCKED");
                        gpsContainer.setBackgroundResource(DrawableIds.notification_item_circle_green);
                    }
                });
                break;
            case GPS_OFF:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gpsStatusText.clearAnimation();
                        gpsStatusText.setText("FAILED");
                        gpsContainer.setBackgroundResource(DrawableIds.notification_item_circle_red_child);
                    }
                });
                break;
        }
    }

    /**
     * Checks the current device location settings to ensure that the required location
     * sources are available. Starts location tracking if settings are satisfied.
     */
    private void checkLocationSettings() {
        // settingsClient and locationRequest come from initLocationServices, which onCreate runs
        // before the first onResume.
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationRequest);
        task.addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                onLocationSettingsOk();
            }
        });
        task.addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getStatusCode()) {
                        // Status 6 starts the resolution dialog with request code 111. If the
                        // dialog cannot start, the error is only logged.
                        case 6:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) apiException;
                                resolvable.startResolutionForResult(getActivity(), 111);
                                break;
                            } catch (IntentSender.SendIntentException sendEx) {
                                sendEx.printStackTrace();
                                break;
                            }
                        // Status 8502 restarts tracking with the fused provider's network updates.
                        // Any other failure leaves tracking stopped.
                        case 8502:
                            if (locationTracker != null) {
                                locationTracker.stopTracking();
                            }
                            startLocationTracking();
                            break;
                    }
                }
            }
        });
    }

    /**
     * GPS states stored in gpsState. Its default 0 equals GPS_SEARCHING, so the screen starts in
     * the searching state.
     */
    private static final byte GPS_SEARCHING = 0;
    private static final byte GPS_WAITING = 1;
    private static final byte GPS_READY = 2;
    private static final byte GPS_OFF = 3;

}
