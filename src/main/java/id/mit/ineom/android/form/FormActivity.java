/*
 * Hosts a data-entry form for a ticket, keeping each field value as a FieldRecord row in Realm and
 * sending those rows to the server on submit. onCreate reads intent extras and finds or creates
 * the Ticket2 instance, or several shown as tabs in multi-form mode. It seeds initial values, then
 * lets FormBuilder build components that report back through onDataReceived and onDataEvent.
 * Submit runs validateForm and uploadFormValues, then uploadImages and uploadPendingFiles one step
 * at a time, ending in finishUpload and submitForm. Capture, pick and scan results need
 * formState.getCurrent() and imageFileName set before launch.
 */
package id.mit.ineom.android.form;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager.widget.ViewPager;

import app.ui4.ValidateErrorAdapter;
import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;
import app.base2.BaseActivity;
import app.ui.binding2.LayoutAssetRelatedActivityInfoBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.callbacks3.OnDataChangeListener;
import app.camera7.CameraCaptureRequest;
import cameraintent.CameraIntentRequest;
import app.camera5.CameraLauncher;
import app.camera5.PreviewStyle;
import app.form.FormComponent;
import formdata.FieldValueEntry;
import formdata.FormController;
import crypto.AesCipher;
import app.extensions2.StorageKtKt;
import app.form4.FieldRecord;
import app.form4.Form;
import app.form4.Ticket2;
import app.form2.AutoCompleteFormField;
import app.form2.ComboFormField;
import app.form2.FileField;
import app.form2.TextField;
import app.form2.NumberField;
import app.form2.PictureField;
import app.form2.DateTimeField;
import app.imageviewer.ImageViewerLauncher;
import app.location.LocationHelper;
import app.location.LocationListener2;
import location.FusedLocationProvider;
import app.adapters.TabPagerAdapter;
import res.ColorRes;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DesktopScreenCapture;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.form.db.FormField;
import id.mit.ineom.m.android.model.RelatedTicketInfo;
import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.mobile.android.util.AssetCheckInHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.m.android.util.ImageEncoder;
import id.mit.ineom.mobile.android.util.PhotoDownloader;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.UploadProgressController;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Components built by FormBuilder call back through OnDataChangeListener: onDataReceived persists
 * a changed value, and onDataEvent handles requests such as camera, scan, file pick and viewer
 * launches.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener, OnDataChangeListener {

    public static final int formGroupTagId = ViewIds.form_group_tag;
    public static final int verticalCollectionId = ViewIds.vertical_collection_id;

    /**
     * Ticket id from the ticket_id extra, 0 when absent; sent as ticket_id with every upload and
     * confirm request and put into the broadcast intents.
     */
    protected int ticketId;
    /**
     * Read from the form_ticket_workscope extra and sent as the workscope parameter; onCreate
     * separately reads the workscope extra to look up Form rows by formWorkscope, so the two
     * extras can carry different values.
     */
    private String workscope;
    /**
     * Optional ticket_subtype extra, passed to each FormController and put into broadcast intents.
     */
    private String ticketSubtype;
    private AppBarLayout appBar;
    private Toolbar toolbar;
    private LinearLayout messageLayout,
            contentContainer;
    private FrameLayout cameraContainer;
    private Button submitButton;
    private ScrollView mainContentScrollView;
    private TabLayout  tabLayout;
    private ViewPager     viewPager;
    private String formCode;
    /**
     * Chooses between two layouts: false uses currentForm and formState in a scroll view; true
     * uses the forms and formStates lists in a tab pager, and submit then goes through
     * FormBuilder.checkAndSubmit.
     */
    private boolean isMultipleForm;
    /**
     * From the submitable_form extra; in single-form mode false hides the submit button, so values
     * are only kept locally.
     */
    private boolean submitable = true;
    /**
     * From is_from_eatp: selects the eatp upload endpoints, labels the watermark Company, renames
     * the submit button, and makes finishUpload show a sync message instead of calling submitForm;
     * back presses then skip the exit dialog.
     */
    private boolean fromEatp;
    /**
     * When true, upload queries keep only rows with isSynchronized false, values seeded from the
     * intent are stored as already synchronized so they are not resent, and successful uploads set
     * the flag on the rows they sent.
     */
    private boolean syncEnabled;
    /**
     * Site id, ticket number and company print on the photo watermark; each stays "-" unless its
     * extra is present.
     */
    private String siteId = "-";
    private String ticketNumber = "-";
    private String company = "-";
    /**
     * Sent as structure_version with the base upload, every image upload and every file batch
     * item.
     */
    private final String structureVersion = "v2";
    @NonNull
    private final List<Ticket2> forms = new ArrayList<>();
    @NonNull
    private final ArrayList<FormController> formStates = new ArrayList<>();
    @Nullable
    private FormController formState = null;
    @NonNull
    private final ArrayList<ErrorRecord> validationErrors = new ArrayList<>();
    @NonNull
    private final ArrayList<FileField> pendingFiles = new ArrayList<>();
    private final boolean isReadOnly = false;
    private final boolean isDraft     = false;
    /**
     * Form id to (id, form_hash) from the result array of form_upload_base.json. Image, file and
     * confirm requests add id, form_hash and form_id only when this map already holds the current
     * form id, so the base upload must succeed first.
     */
    private final Map<Integer, Pair<Integer, Integer>> pairsByForm = new HashMap<>();
    /**
     * From is_single_instance, default true. When true, onCreate finds or creates the instance
     * itself, back press asks before deleting local rows, and a confirmed submit deletes the
     * ticket and its rows.
     */
    private boolean isSingleInstance = true;
    protected RealmHelper realmHelper;
    private Integer selectedFormId;
    @Nullable
    private Ticket2 currentForm;
    /**
     * Built only for the VANDALISMREPORT workscope when ASSET_RELATED_TICKET_INFO is present;
     * addLayoutView inserts its root view among the fields.
     */
    private LayoutAssetRelatedActivityInfoBinding relatedTicketView;
    /**
     * Parsed from the props_adjustment key of form_initial_config and handed to
     * FormBuilder.buildFormFields.
     */
    private HashMap<String, ArrayList<FieldValueEntry>> propsAdjustment;
    private boolean cameraPending;
    /**
     * Progress dialog shared across validation and the upload chain; uploadImages updates its
     * message and finishUpload dismisses it.
     */
    private ProgressDialog loading;
    /**
     * form_code extra; narrows the single-instance form lookup in onCreate to that form code.
     */
    private String formCodeExtra;
    /**
     * Title drawn on the watermark of the next camera capture; set from the picture field in
     * onDataEvent.
     */
    private String imageTitle;
    /**
     * File name for the next saved picture or file. saveFileValue stores this field, not the path
     * it is given, so callers set it first: onDataEvent before the camera, onFilePicked before
     * copying, onActivityResult for desktop captures.
     */
    private String imageFileName;
    /**
     * Created on the first onStart and reused; each onStart asks it for one more location update.
     */
    private LocationHelper locationClient;
    /**
     * Latest fix from startLocationTracking; null until one arrives, in which case watermark and
     * EXIF carry no coordinates.
     */
    @Nullable
    private Location lastLocation;
    /**
     * Created once and started in each onStart; of its callbacks only onCellInfo stores anything.
     */
    private TelephonyStateListener telephonyListener = null;
    /**
     * Network code, location code, cell id and physical cell id joined by '-', from the telephony
     * listener; printed as CGI and encrypted into EXIF.
     */
    private String cellInfo;
    /**
     * Receivers registered with LocalBroadcastManager for FORM_ACTION_CHAIN_FIELD only while the
     * activity is resumed.
     */
    private final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
    /**
     * Created in a field initializer so registration happens during construction, as the Activity
     * Result API requires it before the activity starts; picked documents arrive in onFilePicked.
     */
    private final ActivityResultLauncher<Intent> documentPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onFilePicked);

    /**
     * Returns results of launchCamera picture captures to onCameraResult, which resizes,
     * watermarks and saves them.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onCameraResult);

    /**
     * Final step after all uploads: asks form_confirm_finish.json to close the form for this
     * ticket and workscope. Reached from finishUpload directly, or from its confirmation dialog
     * for forms that confirm before submit.
     */
    private void submitForm() {
        RequestParams params = ApiClient.buildCommonParams(this);
        // currentForm must be non-null here; the map holds an entry for it only after
        // uploadFormValues received a successful reply.
        if (pairsByForm.containsKey(currentForm.getForm().getFormId())) {
            Pair<Integer, Integer> id = pairsByForm.get(currentForm.getForm().getFormId());
            if (id != null && id.first != null) {
                params.put("id", id.first);
            }
            params.put("form_id", currentForm.getForm().getFormId());
        }

        params.put("workscope", workscope);
        params.put("ticket_id", ticketId );

        ApiClient.getRequest("form_confirm_finish.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Event 1 goes out on every success callback, before the body is parsed, so
                // listeners hear it even when ResponseParser returns null.
                broadcastFormEvent(1);
                String reply = new String(responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(FormActivity.this, reply);
                if (jsonObject != null) {
                    // Only a parsed reply shows the dialog; the activity finishes with RESULT_OK
                    // from its OK button.
                    new AlertDialog.Builder(FormActivity.this)
                            .setTitle(StringResourceIds.alert_title_success)
                            .setMessage(StringResourceIds.message_form_successfully_submitted)
                            .setCancelable(false)
                            .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> {
                                dialog.dismiss();
                                // Single-instance forms drop their local ticket and every
                                // FieldRecord of it in one transaction once the server has
                                // accepted the submission.
                                if (FormActivity.this.isSingleInstance && currentForm != null) {
                                    RealmResults<FieldRecord> fields = realmHelper.getRealm().where(FieldRecord.class)
                                            .equalTo("formNumber", currentForm.getTicketTitle())
                                            .equalTo("formId", currentForm.getForm().getFormId())
                                            .findAll();
                                    realmHelper.getRealm().executeTransaction(realm -> {
                                        if (fields != null) {
                                            fields.deleteAllFromRealm();
                                        }
                                        currentForm.deleteFromRealm();
                                    });
                                }
                                FormActivity.this.setResult(android.app.Activity.RESULT_OK);
                                FormActivity.this.finish();
                            }).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure keeps all local rows, so the user can submit again.
                UiUtils.showInfoMessage(FormActivity.this, error.getMessage());
            }
        });
    }

        /**
         * Reached when uploadPendingFiles has no pictures or files left, or when the file batch
         * ends. Dismisses the loading dialog and releases the keep-screen-on flag set when
         * uploadImages began.
         */
        private void finishUpload() {
        loading.dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // eatp forms stop here with a success message and never call form_confirm_finish.json.
        if (fromEatp) {
            UiUtils.showInfoMessageRes(this, StringResourceIds.activity_physical_check_sync_success);
        } else {
            // Forms whose definition has isConfirmBeforeSubmit true ask once more before closing;
            // otherwise submitForm runs right away.
            if (!currentForm.getForm().isConfirmBeforeSubmit()) {
                submitForm();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setCancelable(false)
                        .setMessage(StringResourceIds.message_confirmation_item_uploaded_successfully)
                        .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> {
                            onSubmitConfirmed(dialog, which);
                        })
                        .setNegativeButton(StringResourceIds.alert_button_no, (dialog, which) -> {
                            dismissInfoDialog(dialog, which);
                        })
                        .show();
            }
        }
    }

        /**
         * Returns the stored row for a component, matched by ticket title, form id and field key.
         * A missing row comes back as a new unmanaged FieldRecord filled from the component
         * (description as name, hint as parent, helpText as type, unit as UI) and is not saved;
         * validateForm only reads its value.
         */
        private FieldRecord getOrCreateFormValue(FormComponent field) {
        FieldRecord fieldRecord;
        // For isValidated() components getCount() joins the key as collection id, so each
        // collection entry has its own row; other components have one row per field key.
        if (field.isValidated()) {
            fieldRecord = realmHelper.getRealm().where(FieldRecord.class)
                    .equalTo("formNumber", currentForm.getTicketTitle())
                    .equalTo("formId", currentForm.getForm().getFormId())
                    .equalTo("collectionId", field.getCount())
                    .equalTo("fieldId", field.getKey())
                    .findFirst();
            if (fieldRecord == null) {
                fieldRecord = new FieldRecord();
                fieldRecord.setSourceKey(currentForm.getTicketTitle());
                fieldRecord.setFormId(currentForm.getForm().getFormId());
                fieldRecord.setCollectionId(field.getCount());
                fieldRecord.setFieldId(field.getKey());
                fieldRecord.setFieldName(field.getDescription());
                fieldRecord.setFieldParent(field.getHint());
                fieldRecord.setFieldType(field.getHelpText());
                fieldRecord.setFieldUI(field.getUnit());
            }
        } else {
            fieldRecord = realmHelper.getRealm().where(FieldRecord.class)
                    .equalTo("formNumber", currentForm.getTicketTitle())
                    .equalTo("formId", currentForm.getForm().getFormId())
                    .equalTo("fieldId", field.getKey())
                    .findFirst();
            if (fieldRecord == null) {
                fieldRecord = new FieldRecord();
                fieldRecord.setSourceKey(currentForm.getTicketTitle());
                fieldRecord.setFormId(currentForm.getForm().getFormId());
                fieldRecord.setFieldId(field.getKey());
                fieldRecord.setFieldName(field.getDescription());
                fieldRecord.setFieldParent(field.getHint());
                fieldRecord.setFieldType(field.getHelpText());
                fieldRecord.setFieldUI(field.getUnit());
            }
        }
        return fieldRecord;
    }

    /**
     * Styles the custom tab views and builds one tab per entry of forms. Selection turns the
     * rounded background white and the text the primary color, unselection turns both grey, and
     * reselection repeats the selected styling.
     */
    private void setupTabs() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    LinearLayout tabItem = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                    TextView tabText = tabView.findViewById(ViewIds.activity_my_task_tab_title);
                    tabItem.setBackground(getResources().getDrawable(DrawableResources.image_circle_center_text_white));
                    tabText.setTextColor(getResources().getColor(ColorResources.colorPrimary));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    LinearLayout tabItem = tabView.findViewById(ViewIds.activity_my_task_tab_rounded_icon);
                    TextView tabText = tabView.findViewById(ViewIds.activity_my_task_tab_title);
                    tabItem.setBackground(getResources().getDrawable(DrawableResources.image_circle_center_text_grey));
                    tabText.setTextColor(getResources().getColor(ColorRes.grey_400));
                }
            }
        });

        // With no forms the message layout replaces tabs and pager.
        if (forms.size() > 0) {
            messageLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);

            // Tabs already added by setupWithViewPager are removed before the custom ones are
            // added.
            tabLayout.removeAllTabs();
            String formCode;

            formCode = forms.get(0).getForm().getFormCode();


            // Titles keep the first form's code up to and including its last '-' and add a
            // two-digit position. Example: code AB-07 gives prefix AB-, so three forms show AB-01,
            // AB-02, AB-03. A code without '-' gives lastIndexOf -1, an empty prefix, and titles
            // 01, 02, 03.
            String code = formCode.substring(0, (formCode.lastIndexOf("-") + 1));

            for (int i = 0; i < forms.size(); i++) {
                View tabView = getLayoutInflater().inflate(LayoutIds.activity_my_task_tab_item, null);

                TextView title = tabView.findViewById(ViewIds.activity_my_task_tab_title);
                title.setText(code + String.format("%02d", (i + 1)));

                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(tabView);
                tabLayout.addTab(tab);
            }

        } else {
            messageLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Yes-handler of the upload confirmation. A single form goes through local checks in
     * validateForm; in multi-form mode FormBuilder.checkAndSubmit handles all formStates. With
     * neither case true, nothing happens.
     */
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        if (!isMultipleForm && currentForm != null) {
            validateForm();
        } else if (!forms.isEmpty()) {
            FormBuilder.checkAndSubmit(FormActivity.this, realmHelper, formStates , false);
        }
    }

    /**
     * Copies a document chosen through documentPickerLauncher into the form documents directory
     * and records it on the current FileField. formState.getCurrent() must still be the FileField
     * set when the picker opened, since it is cast without a check.
     */
    private void onFilePicked(ActivityResult o) {
                  Intent data = o.getData();
                  if (data != null) {
                      Uri fileUri = data.getData();
                      String destinationDir = StorageDirs.getFormDocumentsDir(FormActivity.this);
                      String sourcePath = FileUtils.getPath(FormActivity.this, fileUri);
                      String fileExtension = FileUtils.getFileExtension(sourcePath);
                      // Stored name = field key with dots turned into underscores, '_', a
                      // yyyyMMdd_HHmmss stamp, then the extension from FileUtils.getFileExtension,
                      // or .assim when that is empty. Setting imageFileName here is what
                      // saveFileValue later stores.
                      FormActivity.this.imageFileName = formState.getCurrent().getKey()
                              .replace((CharSequence) ".", (CharSequence) "_")
                              + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss")
                              .format(new Date()) + (TextUtils.isEmpty(fileExtension)
                              ? ".assim" : fileExtension);
                      String destinationPath = destinationDir + File.separator + FormActivity.this.imageFileName;
                      if (!TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(destinationPath)) {
                          File sourceFile = new File(sourcePath);
                          File destinationFile = new File(destinationPath);
                          FileField fileField = (FileField) formState.getCurrent();
                          // A positive getMaxSize() is a byte limit: an oversized pick shows an
                          // error on the field and nothing is copied or saved. Zero or less means
                          // no limit.
                          if (fileField.getMaxSize() > 0 && sourceFile.length() > fileField.getMaxSize()) {
                              String message = "Max. file size is " + Formatter.formatFileSize(FormActivity.this, fileField.getMaxSize());
                              fileField.showError(message);
                          } else {
                              try {
                                  FileUtils.copyFile(sourceFile, destinationFile);
                              } catch (IOException e) {
                                  e.printStackTrace();
                                  Toast.makeText(FormActivity.this, "Failed to copy picked file to destination directory.", Toast.LENGTH_SHORT).show();
                              }
                              // Saved with showExistingMessage false, so the field shows the
                              // text_download_error_file_exist text afterwards.
                              FormActivity.this.saveFileValue(destinationPath, false, false, false);
                              // With a limit set, the helper text shows the copied file's size as
                              // formatted by Formatter.formatFileSize.
                              if (fileField.getMaxSize() > 0) {
                                  fileField.showHelperText(Formatter.formatFileSize(FormActivity.this, destinationFile.length()));
                              }
                          }
                      }
                  }
              }

    /**
     * Handles picture captures from launchCamera: decodes the photo, applies EXIF rotation, scales
     * it to fit 1080x1080, draws the watermark, rewrites it as JPEG at the same path, then adds
     * GPS tags and saves the record.
     */
    private void onCameraResult(ActivityResult o) {
                  // A result code of 500 carries an error string in the error extra, shown as a
                  // toast; nothing is saved then.
                  if (o.getResultCode() == 500) {
                      if (o.getData() != null) {
                          String error = o.getData().getStringExtra("error");
                          Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                      }
                  } else if (!(o.getData() == null || o.getData().getData() == null)) {
                      Uri uri = o.getData().getData();
                      // The file behind this URI path is overwritten with the processed image.
                      String url = uri.getPath();
                      int rotate = 0;
                      try {
                          InputStream imageStream = getContentResolver().openInputStream(uri);
                          Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                          if (imageStream != null) {
                              imageStream.close();
                              // The bitmap is decoded first; EXIF is then read from the file path
                              // resolved for the same URI.
                              ExifInterface exif = new ExifInterface(FileUtils.getFilePath(FormActivity.this, uri));
                              // Standard EXIF orientation values: 3 needs 180 degrees, 6 needs 90
                              // and 8 needs 270; any other value leaves the image unrotated.
                              int orientation = (int) exif.getAttributeDouble("Orientation", 0.0d);
                              if (orientation == 3) {
                                  rotate = 180;
                              } else if (orientation == 6) {
                                  rotate = 90;
                              } else if (orientation == 8) {
                                  rotate = 270;
                              }
                          }
                          Matrix matrix = new Matrix();
                          int scaledWidth = 1080;
                          int scaledHeight = 1080;
                          // Only images larger than 1080 on a side are scaled, keeping aspect
                          // ratio with the long side at 1080. Example: 4000x3000 is wider, so
                          // scaledHeight = 1080 * 3000 / 4000 = 810 and the target is 1080x810;
                          // 3000x4000 gives 810x1080. Smaller images keep their size.
                          if (bitmap.getWidth() > 1080 || bitmap.getHeight() > 1080) {
                              if (bitmap.getWidth() > bitmap.getHeight()) {
                                  scaledHeight = (int) (1080.0f * (((float) bitmap.getHeight()) / ((float) bitmap.getWidth())));
                              } else {
                                  scaledWidth = (int) (1080.0f * (((float) bitmap.getWidth()) / ((float) bitmap.getHeight())));
                              }
                              matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), new RectF(0.0f, 0.0f, (float) scaledWidth, (float) scaledHeight), Matrix.ScaleToFit.CENTER);
                          }
                          // Rotation is added after scaling in the same matrix, so one
                          // createBitmap call does both.
                          matrix.postRotate((float) rotate);
                          Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                          OutputStream out = new FileOutputStream(url);
                          try {
                              String[] metadata = buildImageMetadata();
                              Bitmap bitmap1 = ImageEncoder.addLogoFooterWatermark(getResources(), rotatedBitmap, metadata[0], metadata[1], imageTitle, FormActivity.this);
                              // The watermarked bitmap replaces the file as JPEG at quality 50;
                              // the finally block closes the stream even if drawing fails.
                              bitmap1.compress(Bitmap.CompressFormat.JPEG, 50, out);
                              out.flush();
                          } finally {
                              out.close();
                          }
                          // GPS and cell EXIF tags are written into the finished JPEG file.
                          addExifGps(url);
                      } catch (Exception e2) {
                          e2.printStackTrace();
                          Snackbar.make(toolbar, e2.toString(), Snackbar.LENGTH_LONG).show();
                      } finally {
                          // The record is saved in finally, so it is written even when decoding or
                          // watermarking threw. The ISVERTICALCOLLECTION extra of the result
                          // intent decides how saveFileValue keys the row.
                          boolean isVerticalCollection = o.getData().getBooleanExtra("ISVERTICALCOLLECTION", false);
                          saveImageFile(url, isVerticalCollection);
                      }
                  }
              }

    /**
     * Receives launchCameraCapture results: a result code of 500 shows the error extra; otherwise
     * the image and the ocr_result extra go to saveBitmapImage. Exceptions are only printed.
     */
    private void onOcrResult(ActivityResult o) {
                  if (o.getResultCode() == 500) {
                      if (o.getData() != null) {
                          String error = o.getData().getStringExtra("error");
                          android.widget.Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                      }
                  } else if (!(o.getData() == null || o.getData().getData() == null)) {
                      Uri uri = o.getData().getData();
                      String ocrFinalResult = o.getData().getStringExtra("ocr_result");
                      try {
                          InputStream ocrStream = getContentResolver().openInputStream(uri);
                          Bitmap ocrBitmap = BitmapFactory.decodeStream(ocrStream);
                          if (ocrStream != null) {
                              ocrStream.close();
                          }
                          saveBitmapImage(ocrBitmap, ocrFinalResult);
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
              }

    /**
     * Passed as the FormBuilder.FieldViewCallback when relatedTicketView exists; for the component
     * whose key is 022.001.005 it appends the related-ticket view to the given layout, with 10dp
     * side margins and 16dp below.
     */
    private void addLayoutView(LinearLayout previewLayout, FormComponent field) {
        if ("022.001.005".equals(field.getKey()) && relatedTicketView != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(
                    DeviceUtils.dpToPx(this, 10), 0, // left, top
                    DeviceUtils.dpToPx(this, 10), DeviceUtils.dpToPx(this, 16)); // right, bottom
            previewLayout.addView(relatedTicketView.getRoot(), params);
        }
    }

    /**
     * Bound only to the submit button that showValidationErrors offers when every error is level
     * 0, so it skips checks and uploads directly.
     */
    private void onSubmitAnyway(DialogInterface dialog, int which) {
        submitFormValues();
    }


    /**
     * Yes button of the dialog shown by finishUpload for forms that confirm before submit.
     */
    private void onSubmitConfirmed(DialogInterface dialog, int which) {
        submitForm();
    }

    /**
     * Stamps the current time as the ticket's end time; saveFieldValue runs it inside a
     * transaction after every save, and uploadFormValues sends it as lastUpdate.
     */
    private void updateLastModified(Realm realm) {
                    currentForm.setEndTime(System.currentTimeMillis());
                }

    /**
     * Selects the top-level rows (collection id 0) of the current ticket and form, sorted by
     * fieldId; collection contents are fetched later by uploadFormValues through each collection
     * row. With syncEnabled only rows not yet synchronized are kept.
     */
    private void submitFormValues() {
        RealmQuery<FieldRecord> formValues = realmHelper.getRealm().where(FieldRecord.class)
                .equalTo("formNumber", currentForm.getTicketTitle())
                .equalTo("formId", currentForm.getForm().getFormId())
                .equalTo("collectionId", 0);
        if (syncEnabled) {
            formValues.equalTo("isSynchronized", false);
        }
        RealmResults<FieldRecord> records = formValues.findAll().sort("fieldId", Sort.ASCENDING);
        uploadFormValues(records);
    }

    /**
     * Continuation after each picture upload, with index the picture just handled. If more remain
     * it uploads index + 1; otherwise it sends pendingFiles in one UploadProgressController run,
     * or calls finishUpload when there are none. Example: three pictures run indexes 0, 1, 2, and
     * the call with index 2 moves on to files.
     */
    private void uploadPendingFiles(int index, List<SiteMaintenanceOverviewActivity.AbstractPictureUpload> upload) {
        if (upload.size() > index + 1) {
            uploadImages(index + 1, upload);
        } else if (!pendingFiles.isEmpty()) {
            // The controller is given the item count and asks onPrepareBatch for each index in
            // turn, posting to form_upload_file.json.
            UploadProgressController task = new UploadProgressController("form_upload_file.json", FormActivity.this, pendingFiles.size()) {
                // A failed item shows the error, clears the keep-screen-on flag and closes the
                // controller's progress dialog; finishUpload is not reached then.
                @Override
                public void onItemFailure(int completed, int failed, Header[] headers, byte[] responseBody, Throwable error) {
                    UiUtils.showInfoMessage(FormActivity.this, error.getMessage());
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                // Builds one request per FileField: getCount() as collection_id, getHint() as
                // collection_field_id, and the file in the documents directory named by
                // getRawValue(), streamed as Base64.
                @Override
                public void onPrepareBatch(int index, @NonNull BatchRequestBuilder builder) {
                    FileField field = pendingFiles.get(index);
                    builder.putParam("collection_id", String.valueOf(field.getCount()));
                    builder.putParam("collection_field_id", field.getHint());
                    builder.putParam("field_id", field.getKey());
                    builder.putParam("field_value", ImageEncoder.fileToBase64Stream(StorageDirs.getFormDocumentsDir(FormActivity.this) + File.separator + field.getRawValue()));

                    // Server id and form_hash are added only once uploadFormValues has stored them
                    // for this form.
                    if (FormActivity.this.pairsByForm.containsKey(FormActivity.this.currentForm.getForm().getFormId())) {
                        Pair<Integer, Integer> id = FormActivity.this.pairsByForm.get(FormActivity.this.currentForm.getForm().getFormId());
                        if (id != null && id.first != null) {
                           builder.putParam("id",String.valueOf(id.first));
                        }
                        if (id != null && id.second != null) {
                           builder.putParam("form_hash",String.valueOf(id.second));
                        }

                        builder.putParam("form_id", String.valueOf(currentForm.getForm().getFormId()));
                    }
                    builder.putParam("ticket_id",String.valueOf(ticketId));
                    builder.putParam("structure_version", structureVersion);
                    builder.putParam("workscope", workscope);
                }

                // Runs after every item has been sent and moves on to the confirm step.
                @Override
                public void onAllFinished() {
                    finishUpload();
                }
            };


            task.setShowCancelButton(false);
            task.start();

        } else {
            finishUpload();
        }
    }

    /**
     * Used inside the eatp picture-sync transaction: when the reply has result true and a
     * non-empty file_path, the record keeps just the file name from that path, replacing the local
     * name.
     */
    private void saveFilePath(JSONObject jsonObject, Realm realm, FieldRecord fieldRecord) {
        try {
            if (jsonObject.getBoolean("result") && jsonObject.has("file_path")) {
                String filePath = jsonObject.getString("file_path");
                if (!TextUtils.isEmpty(filePath)) {
                    fieldRecord.setValue(FileUtils.getFileName(filePath));
                }
            }
        } catch (JSONException e) {
            // A malformed reply throws out of the transaction; Realm's executeTransaction then
            // cancels it and rethrows.
            throw new RuntimeException(e);
        }
    }

    /**
     * Overwrites the config of the current form's field definition with the given id, from
     * form_initial_config. Unknown ids are ignored. Needs currentForm, so onCreate calls it after
     * the instance is chosen.
     */
    private void updateFieldConfig(String fieldId, String config) {
        final FormField field = currentForm.getForm().getFields()
                .where()
                .equalTo("id", fieldId)
                .findFirst();

        if (field != null) {
            realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    field.setConfig(config);
                }
            });
        }
    }

    /**
     * Seeds values for one collection field from a nested intent bundle. Keys of bundle are
     * collection ids as decimal strings, each mapping to a bundle of field id to string value. A
     * row matching ticket, form, collection, field and parent is updated; otherwise a row is built
     * from the field definition, and ids without one are skipped. Nothing happens when closed is
     * true.
     */
    private void saveInitialBundle(RealmHelper realmHelper, String parentKey, Bundle bundle, Ticket2 ticket, boolean closed) {
        if (!closed) {
            for (String collectionId : bundle.keySet()) {
                BaseBundle valueBundle = bundle.getBundle(collectionId);

                // A non-numeric key makes Integer.parseInt throw, and nothing here catches it.
                int collectionIdIntVal = Integer.parseInt(collectionId);
                if (valueBundle != null) {
                    for (String key : valueBundle.keySet()) {
                        String value = valueBundle.getString(key);
                        FieldRecord storedVal = realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("formNumber", ticket.getTicketTitle())
                                .equalTo("formId", ticket.getForm().getFormId())
                                .equalTo("collectionId", collectionIdIntVal)
                                .equalTo("fieldId", key)
                                .equalTo("fieldParent", parentKey)
                                .findFirst();
                        if (storedVal == null) {
                            FormField mySiteItem = ticket.getForm().getFields()
                                    .where()
                                    .equalTo("id", key).
                                            findFirst();
                            if (mySiteItem != null) {
                                FieldRecord record = new FieldRecord();
                                record.setSourceKey(ticket.getTicketTitle());
                                record.setFormId(ticket.getForm().getFormId());
                                record.setFieldId(mySiteItem.getId());
                                record.setFieldName(mySiteItem.getField());
                                record.setFieldType(mySiteItem.getType());
                                record.setFieldUI(mySiteItem.getUiType());
                                record.setFieldParent(mySiteItem.getParent());
                                record.setValue(value);
                                record.setCollectionId(collectionIdIntVal);
                                record.setFormGroup(mySiteItem.getFormGroup());

                                // Seeded picture rows get a null content hash, so uploadImages
                                // skips its hash comparison for them.
                                if (Objects.equals(mySiteItem.getUiType(), "picture")) {
                                    record.setContentHash(null);
                                }

                                // Seeded values count as already synchronized, so sync-mode
                                // uploads, which keep only unsynchronized rows, do not resend
                                // them.
                                if (syncEnabled) {
                                    record.setSynchronized(true);
                                }

                                // Each row is written in its own transaction.
                                realmHelper.getRealm().beginTransaction();
                                realmHelper.getRealm().copyToRealmOrUpdate(record);
                                realmHelper.getRealm().commitTransaction();
                            }
                        } else {
                            realmHelper.getRealm().beginTransaction();
                            storedVal.setValue(value);
                            if (Objects.equals(storedVal.getFieldUI(), "picture")) {
                                storedVal.setContentHash(null);
                            }

                            if (syncEnabled) {
                                storedVal.setSynchronized(true);
                            }
                            realmHelper.getRealm().commitTransaction();
                        }
                    }
                }
            }
        }
    }

    /**
     * Seeds one top-level value from the intent: updates the row found by ticket, form and field
     * id, or creates one from the field definition when that exists. Skipped when closed is true;
     * picture and sync handling match saveInitialBundle.
     */
    private void saveInitialValue(RealmHelper realmHelper, String key, String value, Ticket2 ticket, boolean closed) {
        if (!closed) {
            FieldRecord record = realmHelper.getRealm().where(FieldRecord.class)
                    .equalTo("formNumber", ticket.getTicketTitle())
                    .equalTo("formId", ticket.getForm().getFormId())
                    .equalTo("fieldId", key)
                    .findFirst();
            if (record == null) {
                FormField mySiteItem = ticket.getForm().getFields()
                        .where()
                        .equalTo("id", key)
                        .findFirst();
                if (mySiteItem != null) {
                    final FieldRecord myForm4 = realmHelper.getRealm().where(FieldRecord.class)
                            .equalTo("formNumber", ticket.getTicketTitle())
                            .equalTo("formId", ticket.getForm().getFormId())
                            .equalTo("fieldParent", mySiteItem.getParent())
                            .findFirst();
                    FieldRecord record2 = new FieldRecord();
                    record2.setSourceKey(ticket.getTicketTitle());
                    record2.setFormId(ticket.getForm().getFormId());
                    record2.setFieldId(mySiteItem.getId());
                    record2.setFieldName(mySiteItem.getField());
                    record2.setFieldType(mySiteItem.getType());
                    record2.setFieldUI(mySiteItem.getUiType());
                    record2.setFieldParent(mySiteItem.getParent());
                    record2.setValue(value);
                    record2.setCollectionId(closed && myForm4 != null ? myForm4.getCollectionId() : 0);
                    if (Objects.equals(mySiteItem.getUiType(), "picture")) {
                        record2.setContentHash(null);
                    }
                    if (syncEnabled) {
                        record2.setSynchronized(true);
                    }
                    realmHelper.getRealm().beginTransaction();
                    realmHelper.getRealm().copyToRealmOrUpdate(record2);
                    realmHelper.getRealm().commitTransaction();
                }
            } else {
                realmHelper.getRealm().beginTransaction();
                record.setValue(value);
                if (Objects.equals(record.getFieldUI(), "picture")) {
                    record.setContentHash(null);
                }
                if (syncEnabled) {
                    record.setSynchronized(true);
                }
                realmHelper.getRealm().commitTransaction();
            }
        }
    }

    /**
     * Camera path of saveFileValue: the field shows the photo-already-exist text after saving.
     */
    private void saveImageFile(String capturePath, boolean isVerticalCollection) {
        saveFileValue(capturePath, isVerticalCollection, true, true);
    }

    /**
     * Desktop-capture path: passes the overwrite flag on and shows the photo-already-exist text.
     */
    private void saveFileValueOverwrite(String path, boolean isVerticalCollection, boolean overwrite) {
        saveFileValue(path, isVerticalCollection, overwrite, true);
    }

    /**
     * Lists validationErrors in a dialog whose title gets the error count appended. A submit
     * button is offered only when the list is non-empty and holds level 0 entries alone; otherwise
     * only OK and Cancel, which close the dialog.
     */
    private void showValidationErrors() {
        boolean allDownloaded = true;
        int index = 0;
        // Scans for the first entry with level 1 or more, which rules out submitting anyway.
        // Example: levels [0, 0] keep allDownloaded true; [0, 1] set it false at the second entry.
        while (true) {
            if (index >= validationErrors.size()) {
                break;
            } else if (validationErrors.get(index).getErrorLevel() >= 1) {
                allDownloaded = false;
                break;
            } else {
                index++;
            }
        }
        // An empty list also disables submit, though validateForm only calls this when errors
        // exist.
        if (validationErrors.size() == 0) {
            allDownloaded = false;
        }

        View view = getLayoutInflater().inflate(LayoutIds.activity_site_maintenance_validate_error_dialog, null);
        final TextView title = view.findViewById(ViewIds.activity_site_maintenance_validate_error_desc);
        final ListView listView = view.findViewById(ViewIds.acitivity_site_maintenance_validate_error_list);

        if (title != null && listView != null) {
            // The count goes in parentheses after the layout's title text, e.g. a title Errors
            // with three entries becomes Errors(3).
            title.setText(title.getText().toString() + "(" + validationErrors.size() + ")");

            ValidateErrorAdapter adapter = new ValidateErrorAdapter(this);
            adapter.setItems(validationErrors);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        if (allDownloaded) {
            builder.setPositiveButton(StringResourceIds.alert_button_submit, (dialog, which) -> onSubmitAnyway(dialog, which));
        } else {
            builder.setPositiveButton(StringResourceIds.alert_button_ok, null);
        }

        builder.setNegativeButton(StringResourceIds.alert_button_cancel, null);
        builder.show();
    }

    /**
     * Called from onStart. Starts the telephony listener, which fills cellInfo, and asks for one
     * location update stored in lastLocation; both feed buildImageMetadata and addExifGps for
     * photos taken later.
     */
    private void startLocationTracking() {
        DeviceUtils.requestLocationReady(this);
        // The listener and location helper are built once and reused across start and stop cycles.
        if (telephonyListener == null) {
            telephonyListener = new TelephonyStateListener(this, (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE),
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)) {

                @Override
                public void onServiceState(String networkTypeName, String deviceName) {

                }

                @Override
                public void onSignalStrength(float dbm) {

                }

                @Override
                public void onDataConnectionState(String state) {

                }

                @Override
                public void onDataActivityName(String name) {

                }

                @Override
                public void onCallState(int status) {

                }


                @Override
                public void onCellInfos(List<CellInfo> allCellInfo) {

                }

                @Override
                public void onCellInfo(String countryCode, String networkCode, String locationCode, int networkId, int cellId, int physicalCellId, int signalStrength) {
                    // Example: network code 10, location code 200, cell id 3001 and physical cell
                    // id 7 give 10-200-3001-7.
                    cellInfo = networkCode + "-" + locationCode + "-" + cellId + "-" + physicalCellId;
                }

            };
        }
        telephonyListener.startListening();
        if (locationClient == null) {
            FusedLocationProvider provider = FusedLocationProvider.create(getContext());
            // Provider settings are applied only when the helper is first built.
            provider.setMinTime(15_000);
            provider.setLastFixTime(17_000);
            provider.setMinAccuracy(50);
            locationClient = new LocationHelper(provider);
        }

        locationClient.startSingleUpdate(new LocationListener2() {
            @Override
            public void onStart() {}

            @Override
            public void onStop() {}

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onError(Exception reason, int status) {}

            @Override
            public void onLocation(Location location) {
                // Null fixes are ignored, so the last good location is kept.
                if (location != null) {
                    lastLocation = location;
                }
            }

            @Override
            public void onLastLocation(Location location) {}
        });
    }


    /**
     * Called from onStop, so no updates run while the activity is not visible.
     */
    private void stopLocationTracking() {
        if (locationClient != null) {
            locationClient.stopTracking();
        }

        if (telephonyListener != null) {
            telephonyListener.stopListening();
        }
    }

    /**
     * Entry point of the submit button. Without a network connection it only shows a message;
     * otherwise a non-cancelable dialog asks for confirmation, and yes continues in
     * onConfirmSubmit.
     */
    private void confirmSubmit() {
        if (!DeviceUtils.isNetworkAvailable(this)) {
            UiUtils.showInfoMessageRes(this, StringResourceIds.text_no_internet);
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.message_confirm_upload_form_data)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) -> {
                    onConfirmSubmit(dialog, which);
                })
                .setNegativeButton(StringResourceIds.alert_button_no, (dialog, which) -> {
                    dismissConfirm(dialog, which);
                })
                .show();
    }

    /**
     * Sends action.form.activity with the event code plus ticket id, subtype and form code. Codes
     * sent here: 1 after confirm-finish succeeds, 2 when the user leaves and local values are
     * deleted, 3 from onDestroy.
     */
    private void broadcastFormEvent(int status) {
        Intent intent = new Intent("action.form.activity");
        intent.putExtra("form.activity.event", status);
        intent.putExtra("ticket_id", this.ticketId);
        intent.putExtra("ticket_subtype", this.ticketSubtype);
        intent.putExtra("formCode", this.formCode);
        // Uses the context's sendBroadcast, not LocalBroadcastManager, so receivers must register
        // through a context for this action.
        sendBroadcast(intent);
    }

    /**
     * Persists one component value as soon as it changes. A combobox stores its selected id; other
     * components store String.valueOf(getRawValue()), so a null raw value is saved as the text
     * null, which validateForm treats as empty.
     */
    private void saveFieldValue(FormComponent field) {
        if (realmHelper != null) {
            try {
                String val;
                if (field.getUnit().equals("combobox")) {
                    ComboFormField comboFormField = (ComboFormField) field;
                    val = comboFormField.getSelectedId();
                } else {
                    val = String.valueOf(field.getRawValue());
                }

                // Same key rule as getOrCreateFormValue: getCount() joins the key only for
                // isValidated() components.
                FieldRecord fieldRecord = field.isValidated() ?
                        realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("formNumber", currentForm.getTicketTitle())
                                .equalTo("formId", currentForm.getForm().getFormId())
                                .equalTo("collectionId", field.getCount())
                                .equalTo("fieldId", field.getKey())
                                .findFirst() :
                        realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("formNumber", currentForm.getTicketTitle())
                                .equalTo("formId", currentForm.getForm().getFormId())
                                .equalTo("fieldId", field.getKey())
                                .findFirst();
                if (fieldRecord != null) {
                    realmHelper.getRealm().beginTransaction();

                    String newValue = val != null ? val : "";
                    String oldValue = fieldRecord.getValue() != null ? fieldRecord.getValue() : "";
                    // Nulls compare as empty, so going from null to empty is not a change. A real
                    // change marks the row unsynchronized and calls setHasFocus(false); a
                    // successful sync later calls setHasFocus(true) on the matching component.
                    if (!newValue.equals(oldValue)) {
                        fieldRecord.setSynchronized(false);
                        field.setHasFocus(false);
                    }
                    fieldRecord.setValue(val);
                    realmHelper.getRealm().commitTransaction();
                } else {
                    // With no row yet, one is built from the field definition; if that definition
                    // is absent too, nothing is stored.
                    FormField mySiteItem = currentForm.getForm().getFields()
                            .where()
                            .equalTo("id", field.getKey())
                            .findFirst();
                    if (mySiteItem != null) {
                        FieldRecord parentIndex = realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("formNumber", currentForm.getTicketTitle())
                                .equalTo("formId", currentForm.getForm().getFormId())
                                .equalTo("fieldParent", mySiteItem.getParent())
                                .findFirst();

                        FieldRecord record = new FieldRecord();
                        record.setSourceKey(currentForm.getTicketTitle());
                        record.setFormId(currentForm.getForm().getFormId());
                        record.setFieldId(mySiteItem.getId());
                        record.setFieldName(mySiteItem.getField());
                        record.setFieldType(mySiteItem.getType());
                        record.setFieldUI(mySiteItem.getUiType());
                        record.setFieldParent(mySiteItem.getParent());
                        record.setValue(val);
                        // Collection id is getCount() for isValidated() components with a non-zero
                        // count, else 0.
                        record.setCollectionId(field.isValidated() && field.getCount() != null && field.getCount() != 0 ? field.getCount() : 0);

                        record.setSynchronized(false);

                        realmHelper.getRealm().beginTransaction();
                        realmHelper.getRealm().copyToRealmOrUpdate(record);
                        realmHelper.getRealm().commitTransaction();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                // The finally block stamps the end time even when the save threw.
                realmHelper.getRealm().executeTransaction(realm -> updateLastModified(realm));
            }
        }
    }

    /**
     * Runs inside the transaction opened by deleteUnsavedValues: rows go first, then the ticket
     * itself.
     */
    private void deleteCurrentForm(RealmResults<FieldRecord> fields, Realm realm) {
        if (fields != null) {
            fields.deleteAllFromRealm();
        }
        currentForm.deleteFromRealm();
    }

    /**
     * Multi-form counterpart of deleteCurrentForm, called once per ticket.
     */
    private static void deleteFormInstance(RealmResults<FieldRecord> fields, Ticket2 f, Realm realm) {
        if (fields != null) {
            fields.deleteAllFromRealm();
        }
        f.deleteFromRealm();
    }

    private static void dismissInfoDialog(DialogInterface dialog, int which) {

        dialog.dismiss();

    }

    /**
     * Builds the JSON payload for the current form from the given top-level rows, queues pictures
     * for separate upload, and posts it. Shape: [{form_id, form_data:[{form_label, form_hash:1,
     * form_data:[entries]}], deleted_collid}], where a plain entry is {field, value} and a
     * collection entry is {field, value:[{collectionid, value:[{field, value}]}]}. On success,
     * pictures and then files follow through uploadImages and uploadPendingFiles.
     */
    protected void uploadFormValues(RealmResults<FieldRecord> form4s) {
        showCount(StringResourceIds.info_please_wait);
        int items = 0;
        ArrayList<SiteMaintenanceOverviewActivity.AbstractPictureUpload> upload = new ArrayList<>();
        JSONArray      jsonFormData = new JSONArray();
        // Rows sent with a non-empty value; in eatp sync mode they are marked synchronized after
        // success.
        ArrayList<FieldRecord> uploadedValues = new ArrayList<>();
        try {
            JSONObject    jsonObject         = new JSONObject();
            JSONObject    jsonFormDataObject = new JSONObject();
            JSONArray     jsonDataArray      = new JSONArray();
            JSONArray     jsonFieldsArray    = new JSONArray();
            for (int i = 0; i < form4s.size(); i++) {

                JSONObject jsonSubFieldValueObject = new JSONObject();

                try {
                    // Top-level pictures with a value become upload items with no fieldParent and
                    // nested false; empty pictures are dropped.
                    if (form4s.get(i).getFieldUI() != null && form4s.get(i).getFieldUI().equals("picture")) {
                        if (form4s.get(i).getValue() != null && !form4s.get(i).getValue().equals("")) {
                            SiteMaintenanceOverviewActivity.AbstractPictureUpload uploadItem = new SiteMaintenanceOverviewActivity.AbstractPictureUpload();
                            uploadItem.maintenanceFormId = form4s.get(i).getFormId();
                            uploadItem.group = 1;
                            uploadItem.collectionId = form4s.get(i).getCollectionId();
                            uploadItem.fieldParent = null;
                            uploadItem.fieldId = form4s.get(i).getFieldId();
                            uploadItem.nested = false;
                            uploadItem.fieldName = form4s.get(i).getFieldName();
                            uploadItem.fieldValue = form4s.get(i).getValue();
                            uploadItem.hashCode = form4s.get(i).getContentHash();
                            upload.add(uploadItem);
                        }
                        // pictures are uploaded separately and leave no entry in the field array
                        continue;
                    } else if (form4s.get(i).getFieldType().equals("collection")) {

                        // Collection rows expand to their children: child rows carry the
                        // collection definition's formOrder as fieldParent and are grouped by
                        // distinct collectionId in ascending order.
                        FormField field = currentForm.getForm().getFields()
                                .where()
                                .equalTo("id", form4s.get(i).getFieldId())
                                .findFirst();

                        RealmQuery<FieldRecord> form4Collections = realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("formNumber", currentForm.getTicketTitle())
                                .equalTo("formId", currentForm.getForm().getFormId())
                                .equalTo("fieldParent", field.getFormOrder())
                                .distinct("collectionId")
                                .sort("collectionId", Sort.ASCENDING);

                        RealmResults<FieldRecord> results = form4Collections.findAll();

                        JSONArray jsonFieldValuesArray = new JSONArray();
                        JSONObject jsonFieldValueObject ;
                        JSONObject jsonFieldValueSubObject;
                        JSONArray jsonSubFieldValuesArray;
                        if (results != null) {
                            for (int j = 0; j < results.size(); j++) {
                                jsonFieldValueObject = new JSONObject();
                                jsonSubFieldValuesArray = new JSONArray();
                                RealmQuery<FieldRecord> form4sTemp = realmHelper
                                        .getRealm().where(FieldRecord.class)
                                        .equalTo("formNumber", currentForm.getTicketTitle())
                                        .equalTo("formId", currentForm.getForm().getFormId())
                                        .equalTo("fieldParent", field.getFormOrder())
                                        .equalTo("collectionId", results.get(j).getCollectionId());
                                // In sync mode each group keeps only unsynchronized children; a
                                // group left empty is still sent with an empty value array.
                                if (syncEnabled) {
                                    form4sTemp.equalTo("isSynchronized", false);
                                }
                                RealmResults<FieldRecord> form4sTemporary = form4sTemp.findAll().sort("collectionId", Sort.ASCENDING);
                                if (form4sTemporary != null) {
                                    for (int k = 0; k < form4sTemporary.size(); k++) {
                                        jsonFieldValueSubObject = new JSONObject();

                                        String val;

                                        // Pictures inside a collection are queued with their
                                        // fieldParent and nested true, and get no entry in the
                                        // group's value array.
                                        if (form4sTemporary.get(k).getFieldUI() != null && form4sTemporary.get(k).getFieldUI().equals("picture")) {
                                            if (form4sTemporary.get(k).getValue() != null && !form4sTemporary.get(k).getValue().equals("")) {
                                                SiteMaintenanceOverviewActivity.AbstractPictureUpload uploadItem = new SiteMaintenanceOverviewActivity.AbstractPictureUpload();
                                                uploadItem.maintenanceFormId = results.get(j).getFormId();
                                                uploadItem.group = 1;
                                                uploadItem.collectionId = form4sTemporary.get(k).getCollectionId();
                                                uploadItem.fieldParent = form4sTemporary.get(k).getFieldParent();
                                                uploadItem.fieldId = form4sTemporary.get(k).getFieldId();
                                                uploadItem.fieldName = form4sTemporary.get(k).getFieldName();
                                                uploadItem.fieldValue = form4sTemporary.get(k).getValue();
                                                uploadItem.hashCode = form4sTemporary.get(k).getContentHash();
                                                uploadItem.nested = true;
                                                upload.add(uploadItem);
                                            }
                                        } else {
                                            val = form4sTemporary.get(k).getValue();
                                            // Autocomplete values are stored as JSON; when it has
                                            // an id, only that is sent. Example:
                                            // {"id":"42","name":"Pump"} is sent as 42. A value
                                            // that is not JSON throws, and the catch around this
                                            // row drops its entry.
                                            if (form4sTemporary.get(k).getFieldUI().equals("autocomplete") && !TextUtils.isEmpty(val)) {
                                                JSONObject json = new JSONObject(val);
                                                if (json.has("id")) {
                                                    val = json.getString("id");
                                                }
                                            }
                                            jsonFieldValueSubObject.put("field", form4sTemporary.get(k).getFieldId());
                                            jsonFieldValueSubObject.put("value", val);
                                            // Entries go in by index k, and JSONArray.put(int,
                                            // Object) pads gaps, so a skipped picture leaves an
                                            // empty slot at its position.
                                            jsonSubFieldValuesArray.put(k, jsonFieldValueSubObject);

                                            if (!TextUtils.isEmpty(form4sTemporary.get(k).getValue())) {
                                                if (!uploadedValues.contains(form4sTemporary.get(k))) {
                                                    uploadedValues.add(form4sTemporary.get(k));
                                                }
                                            }
                                        }
                                    }
                                }

                                jsonFieldValueObject.put("collectionid", results.get(j).getCollectionId());
                                jsonFieldValueObject.put("value", jsonSubFieldValuesArray);
                                jsonFieldValuesArray.put(j, jsonFieldValueObject);
                            }

                            // The collection entry gets its field and value only when at least one
                            // group exists; otherwise an empty object fills its slot.
                            if (jsonFieldValuesArray.length() > 0) {
                                jsonSubFieldValueObject.put("field", form4s.get(i).getFieldId());
                                jsonSubFieldValueObject.put("value", jsonFieldValuesArray);
                            }
                        }
                    } else {
                        // Plain rows with a null or empty value are sent as an empty object and
                        // not counted as uploaded.
                        if (form4s.get(i).getValue() != null && form4s.get(i).getValue().length() > 0) {
                            String val = form4s.get(i).getValue();
                            if (form4s.get(i).getFieldUI().equals("autocomplete") && !TextUtils.isEmpty(val)) {
                                JSONObject json = new JSONObject(val);
                                if (json.has("id")) {
                                    val = json.getString("id");
                                }
                            }

                            jsonSubFieldValueObject.put("field", form4s.get(i).getFieldId());
                            jsonSubFieldValueObject.put("value", val);
                            if (!uploadedValues.contains(form4s.get(i))) {
                                uploadedValues.add(form4s.get(i));
                            }
                        }
                    }


                    // Placed at index i, so a picture row skipped by continue leaves a padded gap
                    // at its position.
                    jsonFieldsArray.put(i, jsonSubFieldValueObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // One form block per upload; form_hash is the literal 1 in this payload.
            jsonDataArray.put(jsonObject.put("form_label", currentForm.getForm().getFormName()).put("form_hash", 1).put("form_data", jsonFieldsArray));

            jsonFormDataObject.put("form_id", currentForm.getForm().getFormId());
            jsonFormDataObject.put("form_data", jsonDataArray);
            // deleted_collid lists the ticket's getIds(), converted by FormBuilder.toJsonArray.
            jsonFormDataObject.put("deleted_collid", FormBuilder.toJsonArray(currentForm.getIds()));

            // items becomes 1 once the form block is in the array; a JSONException before that
            // leaves 0, and the warning at the end is shown instead of posting.
            if (jsonDataArray.length() > 0) {
                items = 1;
            }

            jsonFormData.put(jsonFormDataObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray jsonPictureArray = new JSONArray();
        for (int i = 0; i < upload.size(); i++) {

            SiteMaintenanceOverviewActivity.AbstractPictureUpload item = upload.get(i);

            JSONObject jsonSubFieldValueObject = new JSONObject();

            if (item != null) {
                try {
                    if (item.fieldName != null) {
                        jsonSubFieldValueObject.put("fieldName", item.fieldName);
                    }

                    if (item.fieldName != null) {
                        jsonSubFieldValueObject.put("fieldValue", item.fieldValue);
                    }

                    jsonPictureArray.put(jsonSubFieldValueObject);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }



        RequestParams formSubmitParams = ApiClient.buildCommonParams(FormActivity.this);
        formSubmitParams.put("form_data", jsonFormData.toString());
        formSubmitParams.put("structure_version", structureVersion);
        formSubmitParams.put("workscope", workscope);

        // Ticket start time and the end time stamped on each field save go with the payload.
        formSubmitParams.put("startUpdate", currentForm.getStartTime());
        formSubmitParams.put("lastUpdate", currentForm.getEndTime());
        formSubmitParams.put("ticket_id", ticketId );

        if (items != 0) {
            ArrayList<FieldRecord> finalUploadedValues = uploadedValues;
            // eatp forms post to eatp_form_submit.json, others to form_upload_base.json.
            ApiClient.getRequest(fromEatp ? "eatp_form_submit.json" : "form_upload_base.json", formSubmitParams, new LoadingResponseHandler(null) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    FormActivity.this.showEmptyState();
                    String result = new String(responseBody);
                    JSONObject jsonObject = ResponseParser.parseResponse(FormActivity.this, result);

                    // eatp replies go on without a success check. With syncEnabled, the sent rows
                    // are marked synchronized and components whose key and count match them get
                    // setHasFocus(true).
                    if (fromEatp){
                        if (syncEnabled) {
                            realmHelper.getRealm().executeTransaction(realm -> {
                                ArrayList<FieldRecord> finalFilteredValues = finalUploadedValues;
                                for (FieldRecord item : finalFilteredValues) {
                                    item.setSynchronized(true);
                                }
                            });
                            for (FieldRecord item : finalUploadedValues) {
                                for (FormComponent component : formState.getComponents()) {
                                    Integer count = component.getCount();
                                    if (Objects.equals(component.getKey(),item.getFieldId()) && Objects.equals(count,item.getCollectionId())) {
                                        component.setHasFocus(true);
                                    }
                                }
                            }
                        }

                        // Pictures come first when any were queued, starting at index 0; otherwise
                        // the chain goes straight to the file step.
                        if (upload.size() > 0) {
                            FormActivity.this.showCount(StringResourceIds.text_please_wait);
                            uploadImages(0,upload);
                        } else {
                            uploadPendingFiles(0,upload);
                        }
                    } else {
                        // Non-eatp replies need result and success true. Each result item stores
                        // (id, form_hash) under its form_id in pairsByForm, which the later image,
                        // file and confirm requests read.
                        if (jsonObject != null && jsonObject.has("result")) {
                            try {
                                JSONArray results = jsonObject.getJSONArray("result");
                                if (jsonObject.getBoolean("success")) {
                                    for (int i = 0; i < results.length(); i++) {
                                        JSONObject resultItem = results.getJSONObject(i);
                                        if (resultItem != null) {
                                            // getInt throws for a missing key; the catch below
                                            // then ends the chain before any picture or file
                                            // upload.
                                            Integer resultNumber = resultItem.getInt("id");
                                            Integer resultFormId = resultItem.getInt("form_id");
                                            Integer resultKey = resultItem.getInt("form_hash");
                                            final Pair<Integer, Integer> id = new Pair<>(resultNumber, resultKey);
                                            pairsByForm.put(resultFormId, id);
                                        }
                                    }
                                    if (upload.size() > 0) {
                                        // A fresh loading dialog is shown here because
                                        // uploadImages sets its message on every step.
                                        FormActivity.this.loading = ProgressDialog.show(FormActivity.this, "", TextUtils2.getStringResource(FormActivity.this, StringResourceIds.text_please_wait), true);
                                        uploadImages(0,upload);
                                    } else {
                                        uploadPendingFiles(0,upload);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            // Nothing to post: the user is asked to complete the input first.
            UiUtils.showAlertDialog(this, getResources().getString(StringResourceIds.alert_title_warning), TextUtils2.getStringResource(this, StringResourceIds.message_complete_input_before_submit));
        }
    }

    /**
     * Uploads picture i of upload, then continues through uploadPendingFiles, which calls back
     * here with i + 1, so pictures go one at a time in list order. Before sending, the file's hash
     * is compared with the hash saved at capture; a mismatch stops the chain and names the field
     * in a snackbar.
     */
    private void uploadImages(int i, List<SiteMaintenanceOverviewActivity.AbstractPictureUpload> upload) {
        // The screen stays on from the first picture until finishUpload or a failure clears the
        // flag.
        if (i == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        SiteMaintenanceOverviewActivity.AbstractPictureUpload item = upload.size() > i ? upload.get(i) : null;

        if (item != null) {

            // Shows progress as text_upload_of filled with the 1-based position and the total,
            // e.g. 2 and 5 for the second of five.
            loading.setMessage(TextUtils2.getFormattedString(FormActivity.this, StringResourceIds.text_upload_of, (i + 1), upload.size()));

            RequestParams param = ApiClient.buildCommonParams(FormActivity.this);
            param.put("collection_id", item.collectionId);
            param.put("collection_field_id", item.fieldParent);
            param.put("field_id", item.fieldId);

            try {
                // item.fieldValue is a file name inside the form pictures directory.
                String fileURL = StorageDirs.getFormPicturesDir(this) + "/" + item.fieldValue;

                File f = new File(fileURL);
                // The file is Base64-encoded once; the same text is hashed and, for pictures
                // within 1080, sent as is.
                String encoded = Base64.encodeToString(FileUtils.readBytes(f), Base64.NO_WRAP);
                byte[] decodedByte = Base64.decode(encoded, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);

                String hashCode = FileUtils.computeHash(encoded);
                String hashCodeSingle = item.hashCode;

                // A null stored hash, as set for seeded pictures, skips the check.
                if (item.hashCode != null && !hashCode.equals(hashCodeSingle)) {
                    loading.dismiss();
                    showSnackbar(toolbar, item.fieldName);
                } else {
                    // Pictures over 1080 on a side are recompressed by
                    // FormBuilder.compressAndEncodeImage; the bytes sent are then read from the
                    // IMGPRESERVING_PSV file after copyExifTags copies the original's tags to it.
                    // If compression returns null, no field_value is added.
                    if (bitmap.getWidth() > 1080 || bitmap.getHeight() > 1080) {
                        String encoded2 = FormBuilder.compressAndEncodeImage(FormActivity.this, bitmap);
                        if (encoded2 != null) {
                            String preservedFile = StorageDirs.getFormPicturesDir(FormActivity.this) + "/IMGPRESERVING_PSV";
                            FormBuilder.copyExifTags(f.getPath(), preservedFile);
                            encoded2 = Base64.encodeToString(FileUtils.readBytes(new File(preservedFile)), Base64.NO_WRAP);
                            param.put("field_value", encoded2);
                        }
                    } else {
                        param.put("field_value", encoded);
                    }

                    // As in the file step, id, form_hash and form_id come from pairsByForm only
                    // when the base upload stored them.
                    if (pairsByForm.containsKey(currentForm.getForm().getFormId())) {

                        final Pair<Integer, Integer> id = pairsByForm.get(currentForm.getForm().getFormId());

                        if (id != null && id.first != null) {
                            param.put("id", id.first);
                        }

                        if (id != null && id.second != null) {
                            param.put("form_hash", id.second);
                        }

                        param.put("form_id", currentForm.getForm().getFormId());
                    }

                    param.put("structure_version", structureVersion);
                    param.put("workscope", workscope);
                    param.put("ticket_id",  ticketId);

                    // eatp pictures go to eatp_form_submit_img.json, others to
                    // form_upload_image.json.
                    ApiClient.getRequest((fromEatp ? "eatp_form_submit_img.json" : "form_upload_image.json"), param, new LoadingResponseHandler(null) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String reply = new String(responseBody);
                            JSONObject object = ResponseParser.parseResponse(FormActivity.this, reply);
                            // The chain continues only when the reply parses and has a result key.
                            if (object != null && object.has("result")) {
                                // In sync mode the matching picture row is found by form,
                                // collection, field and the picture UI type, flagged synchronized,
                                // and for eatp given the server's file name through saveFilePath.
                                if (syncEnabled) {

                                    FieldRecord fieldRecord = realmHelper.getRealm().where(FieldRecord.class)
                                            .equalTo("formNumber", currentForm.getTicketTitle())
                                            .equalTo("formId", item.maintenanceFormId)
                                            .equalTo("collectionId", item.collectionId)
                                            .equalTo("fieldId", item.fieldId)
                                            .equalTo("fieldUI", "picture")
                                            .findFirst();

                                    realmHelper.getRealm().executeTransaction(realm -> {
                                        if (fieldRecord != null) {
                                            if (fromEatp) {
                                                saveFilePath(object, realm, fieldRecord);
                                            }
                                            fieldRecord.setSynchronized(true);
                                        }
                                    });

                                    // Components matching the synced row's key and collection get
                                    // setHasFocus(true), the counterpart of setHasFocus(false) in
                                    // saveFieldValue.
                                    if (fieldRecord != null) {
                                        for (FormComponent component : formState.getComponents()) {
                                            Integer count = component.getCount();
                                            if (Objects.equals(component.getKey(),fieldRecord.getFieldId()) && Objects.equals(count,fieldRecord.getCollectionId())) {
                                                component.setHasFocus(true);
                                            }
                                        }
                                    }
                                }
                                // Moves on to picture i + 1 or to the file step.
                                uploadPendingFiles(i, upload);
                            }
                        }

                        // A failed picture ends the chain: the dialog closes, the screen flag is
                        // cleared and an alert names the field.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            super.onFailure(statusCode, headers, responseBody, error);
                            FormActivity.this.loading.dismiss();
                            FormActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            UiUtils.showAlertDialog(FormActivity.this, getResources().getString(StringResourceIds.alert_title_error), "Error when upload your image : " + item.fieldName + ", please try again.\n" + error.getMessage());
                        }
                    });
                }
            } catch (NullPointerException | IOException e) {
                // A missing or unreadable file, or a null along the way, skips this picture and
                // continues with the next step.
                uploadPendingFiles(i, upload);
            }
        }
    }

    private static void dismissConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public boolean isVerticalCollection() {
        return false;
    }

    /**
     * Checked before opening a stored document in onDataEvent; when it returns true no record is
     * looked up and nothing opens.
     */
    public boolean isFieldDisabled() {
        return false;
    }

    @Override
    public void onDataLoaded(boolean b) {

    }

    /**
     * Each value change reported by a component is written to its row at once.
     */
    @Override
    public void onDataReceived(FormComponent field) {
        saveFieldValue(field);
    }

    /**
     * Handles an action raised by a form component; the action code selects what the component asks for.
     */
    @Override
    public void onDataEvent(byte action, Object data) {
        switch (action) {
            // Picture field: prepares the file name and watermark title, then opens the camera
            // once CAMERA permission is granted; without it, permission is requested with request
            // code 3 and the camera is not opened in this call.
            case 1: {
                PictureField pictureField = (PictureField) data;
                formState.setCurrent(pictureField);
                if (pictureField != null) {
                    imageTitle = pictureField.getTitle();
                    Date time = Calendar.getInstance(TimeZone.getDefault()).getTime();
                    // Name = field key with dots replaced by underscores, '_', a yyyyMMdd_HHmmss
                    // stamp in the default locale, then .assim; launchCamera writes the capture
                    // under this name in the pictures directory.
                    imageFileName = formState.getCurrent().getKey().replace(".", "_") + "_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(time) + ".assim";
                }
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 3);
                    return;
                }
                // isValidated() travels with the camera intent and decides in saveFileValue
                // whether the row is also keyed by collection.
                launchCamera(pictureField.isValidated());
                break;
            }
            // Starts a ZXing scan for the component set as current.
            case 3:
                formState.setCurrent((FormComponent) data);
                // The picked path comes back in onActivityResult under request code IntentIntegrator.REQUEST_CODE.
                new IntentIntegrator(this).initiateScan();
                break;
            // Chained autocomplete: copies the source's selection into every AutoCompleteFormField
            // with the same collection count whose key equals the source config's chain field.
            case 29: {
                AutoCompleteFormField source = (AutoCompleteFormField) data;
                for (FormComponent component : formState.getComponents()) {
                    if (component.getKey() != null && component instanceof AutoCompleteFormField
                            && Objects.equals(component.getCount(), source.getCount())
                            && Objects.equals(component.getKey(), source.getConfig().getChainField())) {
                        ((AutoCompleteFormField) component).copyFrom(source);
                    }
                }
                break;
            }
            // Text fields take their value from a captured image: the capture returns through
            // onOcrResult into saveBitmapImage, which writes the ocr_result text to this field.
            case 6:
            case 10:
                formState.setCurrent((TextField) data);
                cameraPending = false;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 3);
                    return;
                }
                launchCameraCapture();
                break;
            // Number fields use the same OCR capture path as the text cases above.
            case 7:
            case 8:
                formState.setCurrent((NumberField) data);
                cameraPending = false;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 3);
                    return;
                }
                launchCameraCapture();
                break;
            // Opens the viewer on stored pictures. When the field has a value, picture rows of
            // this ticket and form are gathered as paths in the pictures directory: the same
            // collection for isValidated() fields, and in sync mode only the same field. The
            // viewer starts at the field's own file.
            case 9: {
                formState.setCurrent((PictureField) data);
                String pictureDir = StorageDirs.getFormPicturesDir(this);
                if (formState.getCurrent().getRawValue() != null) {
                    String fieldId = formState.getCurrent().getKey();
                    ArrayList<String> paths = new ArrayList<>();
                    PhotoDownloader downloader = new PhotoDownloader(this);
                    if (fromEatp) {
                        downloader.setAttachmentMode(true);
                        downloader.setRequestType("eatp");
                    }
                    // Row of the tapped field, keyed as in saveFileValue; its value picks the
                    // starting image.
                    FieldRecord record = formState.getCurrent().isValidated()
                            ? realmHelper.getRealm().where(FieldRecord.class)
                            .equalTo("formNumber", currentForm.getTicketTitle())
                            .equalTo("formId", currentForm.getForm().getFormId())
                            .equalTo("collectionId", formState.getCurrent().getCount())
                            .equalTo("fieldId", fieldId)
                            .findFirst()
                            : realmHelper.getRealm().where(FieldRecord.class)
                            .equalTo("formNumber", currentForm.getTicketTitle())
                            .equalTo("formId", currentForm.getForm().getFormId())
                            .equalTo("fieldId", fieldId)
                            .findFirst();
                    RealmQuery<FieldRecord> query;
                    if (formState.getCurrent().isValidated()) {
                        query = realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("fieldUI", "picture")
                                .equalTo("formNumber", currentForm.getTicketTitle())
                                .equalTo("formId", currentForm.getForm().getFormId())
                                .equalTo("collectionId", formState.getCurrent().getCount());
                        if (record != null && syncEnabled) {
                            query.equalTo("fieldId", record.getFieldId());
                        }
                    } else {
                        // For other fields the list narrows to the record's collection only when a
                        // record exists; otherwise every picture of the form is listed.
                        query = realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("fieldUI", "picture")
                                .equalTo("formNumber", currentForm.getTicketTitle())
                                .equalTo("formId", currentForm.getForm().getFormId());
                        if (record != null) {
                            query.equalTo("collectionId", record.getCollectionId());
                            if (syncEnabled) {
                                query.equalTo("fieldId", record.getFieldId());
                            }
                        }
                    }
                    RealmResults<FieldRecord> pictures;
                    if (query != null) {
                        pictures = query.findAll();
                    } else {
                        pictures = null;
                    }
                    if (pictures != null) {
                        for (int i = 0; i < pictures.size(); i++) {
                            String value = pictures.get(i).getValue();
                            if (value != null) {
                                paths.add(pictureDir + "/" + value);
                            }
                        }
                    }
                    // If the downloader has queued items, they are fetched into the pictures
                    // directory behind a progress dialog and the viewer opens on completion; the
                    // break skips the direct open below.
                    if (downloader.getQueueSize() > 0) {
                        ProgressDialog progress = UiUtils.showProgressDialogRes(this, StringResourceIds.text_downloading, null);
                        downloader.setStorageDirectory(pictureDir);
                        downloader.setListener(new PhotoDownloader.DownloadListener() {
                            @Override
                            public void onItemSaved(int progressValue, PhotoDownloader.DownloadItem downloadItem) {
                                progress.setProgress(progressValue);
                            }

                            @Override
                            public void onStart(int total) {
                                progress.setProgress(0);
                                progress.setMax(downloader.getQueueSize());
                            }

                            @Override
                            public void onComplete() {
                                progress.dismiss();
                                if (record != null) {
                                    FormActivity.this.showFilePicker(record.getValue(), paths, pictureDir);
                                }
                            }

                            @Override
                            public void onError(String message) {
                                progress.dismiss();
                                UiUtils.showInfoMessageRes(FormActivity.this, StringResourceIds.text_file_download_failed);
                            }
                        });
                        downloader.start2();
                        break;
                    }
                    // With nothing queued the viewer opens right away, provided the record exists.
                    if (record != null) {
                        showFilePicker(record.getValue(), paths, pictureDir);
                    }
                }
                break;
            }
            // Date fields linked by config: for each DateTimeField whose key equals the reference
            // field's config fieldId, onParentChanged is called on the reference field with that
            // component.
            case 12: {
                DateTimeField referenceField = (DateTimeField) data;
                for (FormComponent component : formState.getComponents()) {
                    if (component.getKey() != null && component instanceof DateTimeField && referenceField.getConfig() != null
                            && component.getKey().equals(referenceField.getConfig().getFieldId())) {
                        referenceField.onParentChanged(component);
                    }
                }
                break;
            }
            // File field: opens the system document picker limited to the field's MIME types and
            // to local files; the result arrives in onFilePicked.
            case 13: {
                formState.setCurrent((FormComponent) data);
                FileField fileField = (FileField) data;
                Intent pickIntent = StorageKtKt.createOpenDocumentIntent(fileField.getMimeTypes());
                pickIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                documentPickerLauncher.launch(pickIntent);
                break;
            }
            // Opens the stored document of a file field from the documents directory, using the
            // usual collection-aware lookup; without a record nothing opens.
            case 14: {
                formState.setCurrent((FormComponent) data);
                String documentsDir = StorageDirs.getFormDocumentsDir(this);
                if (formState.getCurrent().getRawValue() != null) {
                    FieldRecord record = null;
                    if (!isFieldDisabled()) {
                        if (formState.getCurrent().isValidated()) {
                            record = realmHelper.getRealm().where(FieldRecord.class)
                                    .equalTo("formNumber", currentForm.getTicketTitle())
                                    .equalTo("formId", currentForm.getForm().getFormId())
                                    .equalTo("collectionId", formState.getCurrent().getCount())
                                    .equalTo("fieldId", formState.getCurrent().getKey())
                                    .findFirst();
                        } else {
                            record = realmHelper.getRealm().where(FieldRecord.class)
                                    .equalTo("formNumber", currentForm.getTicketTitle())
                                    .equalTo("formId", currentForm.getForm().getFormId())
                                    .equalTo("fieldId", formState.getCurrent().getKey())
                                    .findFirst();
                        }
                    }
                    if (record != null) {
                        FileUtils.openFile(this, new File(documentsDir + File.separator + record.getValue()));
                    }
                }
                break;
            }
            // Starts DesktopScreenCapture with the component key as CAPTURE_ID when
            // isAgentAppInstalled reports true; the result returns under request code 101 in
            // onActivityResult. Otherwise a message reports the agent app as not found.
            case 15: {
                FormComponent component = (FormComponent) data;
                formState.setCurrent(component);
                if (DesktopScreenCapture.isAgentAppInstalled(this)) {
                    Intent intent = new Intent(this, DesktopScreenCapture.class);
                    intent.putExtra("CAPTURE_ID", component.getKey());
                    startActivityForResult(intent, 101);
                    break;
                }
                UiUtils.showInfoMessageRes(this, StringResourceIds.text_agent_app_not_found);
                break;
            }
            default:
                break;
        }
    }

    /**
     * OCR result handler: writes ocrFinalResult as the current component's value and row. If the
     * field definition has a JSON note naming a companion field (id, type, uitype, field, label),
     * the bitmap is resized, watermarked with that label and saved as the companion's picture row,
     * and the companion component shows the photo-already-exist text. Failures are printed, not
     * shown.
     */
    public void saveBitmapImage(Bitmap bitmap, String ocrFinalResult) {
        try {
            if (realmHelper != null) {
                FieldRecord fieldRecord;
                boolean isNew = true;
                // Row key follows the usual rule: isValidated() adds getCount() as collection id.
                if (formState.getCurrent().isValidated()) {
                    fieldRecord = realmHelper.getRealm().where(FieldRecord.class)
                            .equalTo("formNumber", currentForm.getTicketTitle())
                            .equalTo("formId", currentForm.getForm().getFormId())
                            .equalTo("collectionId", formState.getCurrent().getCount())
                            .equalTo("fieldId", formState.getCurrent().getKey())
                            .findFirst();
                    if (fieldRecord != null) {
                        isNew = false;
                    } else {
                        fieldRecord = new FieldRecord();
                        fieldRecord.setSourceKey(currentForm.getTicketTitle());
                        fieldRecord.setFormId(currentForm.getForm().getFormId());
                        fieldRecord.setCollectionId(formState.getCurrent().getCount());
                        fieldRecord.setFieldId(formState.getCurrent().getKey());
                        fieldRecord.setFieldName(formState.getCurrent().getDescription());
                        fieldRecord.setFieldParent(formState.getCurrent().getHint());
                        fieldRecord.setFieldType(formState.getCurrent().getHelpText());
                        fieldRecord.setFieldUI(formState.getCurrent().getUnit());
                    }
                } else {
                    FieldRecord existing = realmHelper.getRealm().where(FieldRecord.class)
                            .equalTo("formNumber", currentForm.getTicketTitle())
                            .equalTo("formId", currentForm.getForm().getFormId())
                            .equalTo("fieldId", formState.getCurrent().getKey())
                            .findFirst();
                    if (existing != null) {
                        fieldRecord = existing;
                    } else {
                        fieldRecord = null;
                    }
                    if (fieldRecord != null) {
                        isNew = false;
                    } else {
                        fieldRecord = new FieldRecord();
                        fieldRecord.setSourceKey(currentForm.getTicketTitle());
                        fieldRecord.setFormId(currentForm.getForm().getFormId());
                        fieldRecord.setFieldId(formState.getCurrent().getKey());
                        fieldRecord.setFieldName(formState.getCurrent().getDescription());
                        fieldRecord.setFieldParent(formState.getCurrent().getHint());
                        fieldRecord.setFieldType(formState.getCurrent().getHelpText());
                        fieldRecord.setFieldUI(formState.getCurrent().getUnit());
                    }
                }

                realmHelper.getRealm().beginTransaction();
                fieldRecord.setValue(ocrFinalResult);
                fieldRecord.setSynchronized(false);
                // Only new rows are copied in; rows found by the query are managed and change in
                // place inside the transaction.
                if (isNew) {
                    realmHelper.getRealm().copyToRealm(fieldRecord);
                }
                realmHelper.getRealm().commitTransaction();

                if (formState.getCurrent() != null) {
                    formState.getCurrent().setRawValue(ocrFinalResult);
                }

                FormField mySiteItem = currentForm.getForm().getFields()
                        .where()
                        .equalTo("id",fieldRecord.getFieldId())
                        .findFirst();

                // A missing note key throws JSONException, which skips the companion picture but
                // keeps the OCR text saved above.
                if (mySiteItem != null && mySiteItem.getNote() != null) {
                    try {
                        JSONObject myNote = new JSONObject(mySiteItem.getNote());
                        String fieldId = myNote.getString("id");
                        String fieldType = myNote.getString("type");
                        String fieldUiType = myNote.getString("uitype");
                        String fieldLabel = myNote.getString("field");
                        String photoLabel = myNote.getString("label");
                        boolean isNew2 = false;
                        // The companion row is matched on the first row's ticket, form and
                        // collection plus the note's id, uitype, type and field label.
                        final FieldRecord secondField = realmHelper.getRealm().where(FieldRecord.class)
                                .equalTo("formNumber", fieldRecord.getSourceKey())
                                .equalTo("formId", fieldRecord.getFormId())
                                .equalTo("collectionId", fieldRecord.getCollectionId())
                                .equalTo("fieldId", fieldId)
                                .equalTo("fieldUI", fieldUiType)
                                .equalTo("fieldType", fieldType)
                                .equalTo("fieldName",fieldLabel)
                                .findFirst();

                        FieldRecord secondRecord;
                        if (secondField != null) {
                            secondRecord = secondField;
                        } else {
                            secondRecord = new FieldRecord();
                        }
                        if (secondField == null) {
                            secondRecord.setSourceKey(fieldRecord.getSourceKey());
                            secondRecord.setFormId(fieldRecord.getFormId());
                            secondRecord.setCollectionId(fieldRecord.getCollectionId());
                            secondRecord.setFieldId(fieldId);
                            secondRecord.setFieldName(fieldLabel);
                            secondRecord.setFieldParent(mySiteItem.getParent());
                            secondRecord.setFieldType(fieldType);
                            secondRecord.setFieldUI(fieldUiType);
                            isNew2 = true;
                        }

                        final String imageDirectory = StorageDirs.getFormPicturesDir(FormActivity.this);
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        // File name: companion field id with dots as underscores, '_', a
                        // yyyyMMdd_HHmmss stamp, then .assim.
                        String imageFileName = secondRecord.getFieldId().replace(".", "_") + "_" + timeStamp + ".assim";
                        final String filePath = imageDirectory + "/" + imageFileName;

                        int newWidth = 1080;
                        int newHeight = 1080;

                        // Scales so the long side is 1080 and aspect ratio holds. Example:
                        // 3000x4000 is taller, ratio = 4000 / 1080 ≈ 3.70, newWidth = 3000 / 3.70
                        // ≈ 810, giving 810x1080. Images within 1080 keep their size. Unlike
                        // onCameraResult, no EXIF rotation is applied.
                        if (bitmap.getWidth() > 1080 || bitmap.getHeight() > 1080) {
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                float ratio = (float) bitmap.getWidth() / 1080f;
                                newHeight = (int) ((float) bitmap.getHeight() / ratio);
                            } else {
                                float ratio = (float) bitmap.getHeight() / 1080f;
                                newWidth = (int) ((float) bitmap.getWidth() / ratio);
                            }
                        } else {
                            newHeight = bitmap.getHeight();
                            newWidth = bitmap.getWidth();
                        }

                        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                        String[] metadata = buildImageMetadata();
                        Bitmap myFinalBitmap = ImageEncoder.addLogoFooterWatermark(getResources(), newBitmap, metadata[0], metadata[1], photoLabel, FormActivity.this);
                        OutputStream fOut = new FileOutputStream(filePath);
                        // Saved as JPEG at quality 50, then GPS and cell EXIF tags are added.
                        myFinalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                        fOut.flush();
                        fOut.close();
                        addExifGps(filePath);
                        realmHelper.getRealm().beginTransaction();
                        secondRecord.setValue(imageFileName);
                        secondRecord.setSynchronized(false);
                        if (isNew2) {
                            realmHelper.getRealm().copyToRealm(secondRecord);
                        }
                        realmHelper.getRealm().commitTransaction();

                        FormComponent component;

                        // Component map keys are the field id, with '.' and the count appended for
                        // isValidated() fields; e.g. id 5.1 with count 2 looks up 5.1.2.
                        if (formState.getCurrent().isValidated()) {
                            component = formState.getComponentMap().get(fieldId + "." + formState.getCurrent().getCount());
                        } else {
                            component = formState.getComponentMap().get(fieldId);
                        }
                        if (component != null) {
                            component.setRawValue(TextUtils2.getStringResource(this, StringResourceIds.text_photo_already_exist));
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current picture or file as a FieldRecord: finds or builds the row for
     * formState.getCurrent() (collection-keyed when isVerticalCollection), hashes the file at
     * path, and in one transaction saves imageFileName as value, the hash as content hash and
     * isSynchronized false. The component then shows a status text and gets setHasFocus(false).
     */
    protected void saveFileValue(String path, boolean isVerticalCollection, boolean overwrite, boolean showExistingMessage) {
        try {
            if (realmHelper != null) {
                FieldRecord secondRecord;
                boolean isNew = true;
                if (isVerticalCollection) {
                    secondRecord = realmHelper.getRealm().where(FieldRecord.class)
                            .equalTo("formNumber", currentForm.getTicketTitle())
                            .equalTo("formId", currentForm.getForm().getFormId())
                            .equalTo("collectionId", formState.getCurrent().getCount())
                            .equalTo("fieldId", formState.getCurrent().getKey())
                            .findFirst();
                    if (secondRecord != null) {
                        isNew = false;
                    } else {
                        secondRecord = new FieldRecord();
                        secondRecord.setSourceKey(currentForm.getTicketTitle());
                        secondRecord.setFormId(currentForm.getForm().getFormId());
                        secondRecord.setCollectionId(formState.getCurrent().getCount());
                        secondRecord.setFieldId(formState.getCurrent().getKey());
                        secondRecord.setFieldName(formState.getCurrent().getDescription());
                        secondRecord.setFieldParent(formState.getCurrent().getHint());
                        secondRecord.setFieldType(formState.getCurrent().getHelpText());
                        secondRecord.setFieldUI(formState.getCurrent().getUnit());
                    }
                } else {
                    secondRecord = realmHelper.getRealm().where(FieldRecord.class)
                            .equalTo("formNumber", currentForm.getTicketTitle())
                            .equalTo("formId", currentForm.getForm().getFormId())
                            .equalTo("fieldId", formState.getCurrent().getKey())
                            .findFirst();
                    if (secondRecord != null) {
                        isNew = false;
                    } else {
                        secondRecord = new FieldRecord();
                        secondRecord.setSourceKey(currentForm.getTicketTitle());
                        secondRecord.setFormId(currentForm.getForm().getFormId());
                        secondRecord.setFieldId(formState.getCurrent().getKey());
                        secondRecord.setFieldName(formState.getCurrent().getDescription());
                        secondRecord.setFieldParent(formState.getCurrent().getHint());
                        secondRecord.setFieldType(formState.getCurrent().getHelpText());
                        secondRecord.setFieldUI(formState.getCurrent().getUnit());
                    }
                }
                File imagefile = new File(path);
                try {
                    // The hash covers the Base64 text of the file bytes, the same form
                    // uploadImages recomputes before sending, so a file changed after saving is
                    // caught there.
                    String encoded = Base64.encodeToString(FileUtils.readBytes(imagefile), Base64.NO_WRAP);

                    String hashCode = FileUtils.computeHash(encoded);

                    // A null hash leaves the row unsaved; a read failure is only printed.
                    if (hashCode != null ) {
                        realmHelper.getRealm().beginTransaction();
                        secondRecord.setValue(imageFileName);
                        secondRecord.setContentHash(hashCode);
                        secondRecord.setSynchronized(false);
                        if (isNew) {
                            realmHelper.getRealm().copyToRealm(secondRecord);
                        }
                        realmHelper.getRealm().commitTransaction();

                        // showExistingMessage picks which status text replaces the component's
                        // visible value.
                        if (showExistingMessage) {
                            formState.getCurrent().setRawValue(TextUtils2.getStringResource(this, StringResourceIds.text_photo_already_exist));
                        } else  {
                            formState.getCurrent().setRawValue(TextUtils2.getStringResource(this, StringResourceIds.text_download_error_file_exist));
                        }

                        formState.getCurrent().setHasFocus(false);
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setters that let other classes swap the ticket, file name, title and controller read by
     * every lookup and save in this class.
     */
    public void setCurrentForm(Ticket2 form) {
        this.currentForm = form;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public void setFormState(FormController formState) {
        this.formState = formState;
    }

    /**
     * Opens the in-app camera writing to imageFileName in the pictures directory at 1080x1080 with
     * a blurred preview; results go to cameraLauncher. imageFileName must be set beforehand, as
     * onDataEvent does.
     */
    public void launchCamera(boolean isVerticalCollection) {
        String output = StorageDirs.getFormPicturesDir(FormActivity.this) + "/" + imageFileName;

        CameraIntentRequest request = new CameraIntentRequest.Builder(FormActivity.this)
                .configureCamera(200, output, cameraLauncher)
                .setResolutionSize(1080, 1080)
                .setOptions(true, true)
                .setPreviewStyles(PreviewStyle.BlurredPreview.INSTANCE)
                .build();
        // Read back from the result intent in onCameraResult to choose the row key.
        request.getIntent().putExtra("ISVERTICALCOLLECTION", isVerticalCollection);
        CameraLauncher.launch(request);
    }

    /**
     * OCR capture: writes to a timestamped .assim file in the external cache directory rather than
     * the pictures directory, and returns through filePickerLauncher to onOcrResult.
     */
    public void launchCameraCapture() {
        String outputDir = StorageDirs.getExternalCacheDir(FormActivity.this);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String captureFileName = timeStamp + ".assim";
        String output = outputDir + "/" + captureFileName;
        CameraCaptureRequest.CameraCaptureRequestBuilder builder = new CameraCaptureRequest.CameraCaptureRequestBuilder(FormActivity.this)
                .configureCamera(200, output, filePickerLauncher)
                .setResolutionSize(1080, 1080);
        CameraLauncher.launch(builder.build());
    }

    /**
     * Opens the image viewer on the given paths; when file is non-null the viewer starts at
     * imageDirectory/file.
     */
    public void showFilePicker(String file,ArrayList<String> value, String imageDirectory) {
        ImageViewerLauncher.Builder builder = new ImageViewerLauncher.Builder(FormActivity.this);
        builder.setImageList(value);

        if (file != null) {
            String fullFileURL = imageDirectory + "/" + file;
            builder.selectPosition(fullFileURL);
        }
        builder.show();
    }

    /**
     * Handles startActivityForResult and ZXing scanner results; anything but RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // 101 is the DesktopScreenCapture request, returning CAPTURE_PATH.
                    // imageFileName is set from it first because saveFileValue stores that field;
                    // the row is keyed by field only.
                    String filePath = data.getStringExtra("CAPTURE_PATH");
                    imageFileName = FileUtils.getFileName(filePath);
                    if (!TextUtils.isEmpty(filePath)) {
                        saveFileValueOverwrite(filePath, false, false);
                    }
                    break;
                case IntentIntegrator.REQUEST_CODE:
                    // Scanned contents become the current component's raw value and are saved like
                    // a typed value.
                    String path = IntentIntegrator.parseActivityResult(requestCode, resultCode, data).getContents();

                    if (path != null && formState.getCurrent() != null) {
                        formState.getCurrent().setRawValue(path);
                        saveFieldValue(formState.getCurrent());
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Multi-instance and eatp forms leave normally. Single-instance forms ask first; yes deletes
     * every local row and ticket of the form, broadcasts event 2 and finishes, while no keeps the
     * user on the form.
     */
    @Override
    public void onBackPressed() {
        if (!isSingleInstance || fromEatp) {
            super.onBackPressed();
            return;
        }
        AlertDialog.Builder e = new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setMessage(StringResourceIds.text_exit_form_confirmation)
                .setCancelable(false)
                .setNegativeButton(StringResourceIds.alert_button_no, null)
                .setPositiveButton(StringResourceIds.alert_button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteUnsavedValues();
                        broadcastFormEvent(2);
                        finish();
                    }
                });
        e.show();

    }

    /**
     * Binds views, reads intent extras, picks or creates the form instance(s), seeds values and
     * config, then builds either the single-form view or the tab pager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_form_activity);
        appBar = findViewById(ViewIds.appbar);
        toolbar = findViewById(ViewIds.toolbar);
        messageLayout = findViewById(ViewIds.message_layout);
        contentContainer = findViewById(ViewIds.main_content_container);
        cameraContainer = findViewById(ViewIds.camera_container);
        submitButton = findViewById(ViewIds.submit_button);
        mainContentScrollView = findViewById(ViewIds.main_content_scrollview);
        tabLayout = findViewById(ViewIds.tabs);
        viewPager = findViewById(ViewIds.view_pager);
        RelativeLayout rootView = findViewById(ViewIds.root_view);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }

        // Created before the intent is read, since every lookup below goes through it.
        realmHelper = new RealmHelper(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Two workscope extras are read: this one is sent to the server, while workscope2
            // selects Form definitions and existing tickets.
            workscope       = intent.getStringExtra("form_ticket_workscope");
            String workscope2 = intent.getStringExtra("workscope");
            ticketId = intent.getIntExtra("ticket_id", 0);

            if (intent.hasExtra("ticket_subtype")) {
                ticketSubtype = intent.getStringExtra("ticket_subtype");
            }

            if (intent.hasExtra("is_multiple_form")) {
                isMultipleForm = intent.getBooleanExtra("is_multiple_form", false);
            }

            if (intent.hasExtra("form_code")) {
                formCodeExtra = intent.getStringExtra("form_code");
            }

            if (intent.hasExtra("submitable_form")) {
                submitable = intent.getBooleanExtra("submitable_form", true);
            }

            // Initial values, applied only after the instances exist.
            Bundle bundle = null;
            if (intent.hasExtra("form_initial_value")) {
                bundle = intent.getBundleExtra("form_initial_value");
            }

            if (intent.hasExtra("is_from_eatp")) {
                fromEatp = intent.getBooleanExtra("is_from_eatp", false);
            }

            if (intent.hasExtra("sync_enabled")) {
                syncEnabled = intent.getBooleanExtra("sync_enabled", false);
            }

            if (intent.hasExtra("site_id")) {
                siteId  = intent.getStringExtra("site_id");
            }

            if (intent.hasExtra("ticket_number")) {
                ticketNumber  = intent.getStringExtra("ticket_number");
            }

            if (intent.hasExtra("company")) {
                company  = intent.getStringExtra("company");
            }

            // Instance selection runs only when is_single_instance is present; without it no
            // instance is chosen here.
            if (intent.hasExtra("is_single_instance")) {
                isSingleInstance = intent.getBooleanExtra("is_single_instance", true);

                if (isSingleInstance) {

                    // Single form: an existing instance from FormBuilder.findSingleInstanceForm,
                    // else a new one from the first Form with workscope2 (and form_code when
                    // given).
                    if (!isMultipleForm) {

                        currentForm = FormBuilder.findSingleInstanceForm(realmHelper, ticketId, formCodeExtra, workscope2);
                        if (currentForm != null) {
                            selectedFormId = currentForm.getForm().getFormId();

                            // Each collection field gets a top-level row so later validation and
                            // upload reach its children.
                            RealmResults<FormField> siteItems = currentForm.getForm().getFields()
                                    .where()
                                    .equalTo("formId", selectedFormId)
                                    .equalTo("type", "collection")
                                    .findAll();
                            for (FormField site : siteItems) {
                                FieldRecord siteItems2 = realmHelper.getRealm().where(FieldRecord.class)
                                        .equalTo("formNumber", currentForm.getTicketTitle())
                                        .equalTo("collectionId", 0)
                                        .equalTo("formId", currentForm.getForm().getFormId())
                                        .equalTo("fieldId", site.getId())
                                        .findFirst();

                                if (siteItems2 == null) {
                                    FieldRecord record = new FieldRecord();
                                    record.setSourceKey(currentForm.getTicketTitle());
                                    record.setCollaboration(false);
                                    record.setFormId(currentForm.getForm().getFormId());
                                    record.setFieldId(site.getId());
                                    record.setFieldName(site.getField());
                                    record.setFieldType(site.getType());
                                    record.setFieldUI(site.getUiType());
                                    record.setFieldParent(site.getParent());

                                    realmHelper.getRealm().beginTransaction();
                                    realmHelper.getRealm().copyToRealm(record);
                                    realmHelper.getRealm().commitTransaction();
                                }

                            }

                        } else if (!TextUtils.isEmpty(workscope2)) {

                            RealmQuery<Form> myQuery = realmHelper.getRealm().where(Form.class)
                                    .equalTo("formWorkscope", workscope2);

                            if (!TextUtils.isEmpty(formCodeExtra)) {
                                myQuery.equalTo("formCode", formCodeExtra);
                            }

                            Form myForm = myQuery.findFirst();
                            if (myForm != null) {
                                // The newly created ticket becomes currentForm.
                                currentForm = createFormInstance(realmHelper, myForm.getFormId(), ticketId, isSingleInstance, true);
                            }
                        }

                        if (currentForm != null) {
                            createMissingCollectionRecords();
                        }
                    } else {

                        // Multi-form: this user's and role's single-instance tickets for
                        // workscope2 are reused; with none, one ticket per top-level entry of
                        // form_initial_value is created, but only when there are at least two
                        // entries.
                        RealmResults<Ticket2> realmForms = realmHelper.getRealm().where(Ticket2.class)
                                .equalTo("isSingleInstance", true)
                                .equalTo("creatorRoleId", SessionHolder.getInstance().roleId)
                                .equalTo("creatorUserId", SessionHolder.getInstance().userId)
                                .equalTo("form.formWorkscope", workscope2)
                                .findAll();
                        if (realmForms.isEmpty()) {

                            if (!TextUtils.isEmpty(workscope2)) {
                                Form myForm = realmHelper.getRealm().where(Form.class)
                                        .equalTo("formWorkscope", workscope2)
                                        .findFirst();
                                // Each created ticket gets its own FormController carrying form
                                // id, ticket, ticket id, workscope, subtype and the
                                // clear-after-submit flag.
                                if (myForm != null && bundle != null) {
                                    if (bundle.size() > 1) {
                                        for (int i = 0; i < bundle.size(); i++) {
                                            Ticket2 f = createFormInstance(realmHelper, myForm.getFormId(), ticketId, isSingleInstance, false);
                                            forms.add(f);
                                            FormController formState = new FormController();
                                            formState.setFormId(myForm.getFormId());
                                            formState.setTicket(f);
                                            formState.setTicketId(ticketId);
                                            formState.setWorkscope(workscope);
                                            formState.setTicketSubtype(ticketSubtype);
                                            formState.setClearAfterSubmit(isSingleInstance);
                                            formStates.add(formState);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Existing tickets are reused in query order, each with a new
                            // controller.
                            for (Ticket2 f : realmForms) {
                                FormController formState = new FormController();
                                formState.setFormId(f.getForm().getFormId());
                                formState.setTicket(f);
                                formState.setTicketId(ticketId);
                                formState.setWorkscope(workscope);
                                formState.setTicketSubtype(ticketSubtype);
                                formState.setClearAfterSubmit(isSingleInstance);
                                formStates.add(formState);
                                forms.add(f);
                            }
                        }
                    }
                } else if (intent.hasExtra("form_number")) {
                    // Non-single-instance: the ticket is opened by the form_number extra.
                    String formNumber = intent.getStringExtra("form_number");
                    Ticket2 form = realmHelper.getRealm().where(Ticket2.class)
                            .equalTo("formNumber", formNumber)
                            .findFirst();

                    currentForm = form;
                    if (currentForm != null && currentForm.getForm() != null) {
                        selectedFormId = currentForm.getForm().getFormId();
                    }
                }
            }

            // form_title wins; otherwise the title-cased name of the current form or the first of
            // forms.
            if (intent.hasExtra("form_title")) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(intent.getStringExtra("form_title"));
                }
            } else {
                if (getSupportActionBar() != null && currentForm != null) {
                    getSupportActionBar().setTitle(TextUtils2.toTitleCase(currentForm.getForm().getFormName()));
                } else if (getSupportActionBar() != null && !forms.isEmpty()) {
                    getSupportActionBar().setTitle(TextUtils2.toTitleCase(forms.get(0).getForm().getFormName()));
                }
            }

            // form_initial_value holds entries keyed 0, 1, and so on. One entry seeds currentForm:
            // nested bundles go to saveInitialBundle with their key as parent, strings to
            // saveInitialValue. Several entries seed forms by index, when there is more than one
            // form.
            if (bundle != null && bundle.size() == 1) {
                Bundle myBundle = bundle.getBundle("0");
                if (myBundle != null) {
                    for (final String key : myBundle.keySet()) {
                        if (myBundle.get(key) instanceof Bundle) {
                            Bundle valueBundle = myBundle.getBundle(key);
                            saveInitialBundle(realmHelper, key, valueBundle, currentForm, false);
                        } else {
                            String value = myBundle.getString(key);
                            saveInitialValue(realmHelper, key, value, currentForm, false);
                        }
                    }
                }
            } else if (bundle != null && bundle.size() > 1) {
                if (forms.size() > 1) {
                    for (int i = 0; i < forms.size(); i++) {
                        Bundle formBundle = bundle.getBundle(String.valueOf(i));
                        if (formBundle != null) {
                            for (final String key : formBundle.keySet()) {
                                if (formBundle.get(key) instanceof Bundle) {
                                    Bundle valueBundle = formBundle.getBundle(key);
                                    FormBuilder.saveCollectionGroup(realmHelper, key, forms.get(i), valueBundle);
                                } else {
                                    String value = formBundle.getString(key);
                                    saveInitialValue(realmHelper, key, value, forms.get(i), false);
                                }
                            }
                        }
                    }
                }
            }

            // form_initial_config maps field ids to config strings applied with updateFieldConfig;
            // the props_adjustment key instead becomes propsAdjustment.
            if (intent.hasExtra("form_initial_config")) {
                Bundle initialConfig = intent.getBundleExtra("form_initial_config");
                if (initialConfig != null) {
                    for (final String key : initialConfig.keySet()) {
                        String value = initialConfig.getString(key);
                        if ("props_adjustment".equals(key)) {
                            propsAdjustment = FormBuilder.parseValueMap(value);
                        } else {
                            updateFieldConfig(key, value);
                        }
                    }
                }
            }


            if (!isMultipleForm) {
                if (currentForm != null) {

                    RealmResults<FormField> siteItems = currentForm.getForm().getFields()
                            .sort("formOrder",Sort.ASCENDING);
                    for (FormField site : siteItems) {

                        // A vertical collection with no entry beyond collection 0 gets its first
                        // entry created at the next free collection id.
                        if ("collection".equals(site.getType()) && "vertical".equals(site.getUiType())) {
                            RealmQuery<FieldRecord> siteItems1 = realmHelper.getRealm().where(FieldRecord.class)
                                    .equalTo("formNumber", currentForm.getTicketTitle())
                                    .equalTo("formId", currentForm.getForm().getFormId())
                                    .equalTo("fieldParent", site.getId())
                                    .notEqualTo("collectionId",0);

                            if (siteItems1.count() == 0) {
                                // Next id = the highest collectionId among all rows of this ticket
                                // title + 1, or 0 when there are none. Example: rows using 0, 1
                                // and 3 give 4.
                                Number currentIdNum = realmHelper.getRealm().where(FieldRecord.class)
                                        .equalTo("formNumber", currentForm.getTicketTitle())
                                        .max("collectionId");

                                int nextId;
                                if (currentIdNum == null) {
                                    nextId = 0;
                                } else {
                                    nextId = currentIdNum.intValue() + 1;
                                }
                                FormBuilder.saveCollectionItems(realmHelper, site, currentForm, nextId, false, null);
                            }
                        }

                    }
                }
            }
        }

        if (!isMultipleForm && currentForm != null) {
            formCode = currentForm.getForm().getFormCode();

            messageLayout.setVisibility(View.GONE);
            // The submit button shows only for submitable forms.
            submitButton.setVisibility(submitable ? View.VISIBLE : View.GONE);
            mainContentScrollView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);

            submitButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (rootView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    }

                    confirmSubmit();
                }
            });


            // formState must exist before buildFormFields fills its components; it also carries
            // ticket, form and the clear-after-submit flag.
            formState = new FormController();
            formState.setTicketId(ticketId);
            formState.setTicketSubtype(ticketSubtype);
            formState.setWorkscope(workscope);
            formState.setTicket(currentForm);
            formState.setFormId(currentForm.getForm().getFormId());
            formState.setClearAfterSubmit(isSingleInstance);

            FormBuilder.FieldViewCallback callback = null;

            // callback stays null otherwise, so buildFormFields adds no extra view.
            if("VANDALISMREPORT".equals(workscope) && getIntent().hasExtra("ASSET_RELATED_TICKET_INFO")){
                relatedTicketView = AssetCheckInHelper.buildRelatedTicketView(this, (RelatedTicketInfo) getIntent().getParcelableExtra("ASSET_RELATED_TICKET_INFO"));
                callback = (previewLayout, component) -> addLayoutView(previewLayout, component);
            }

            FormBuilder.buildFormFields(FormActivity.this, this, realmHelper, contentContainer, formState,false,null,propsAdjustment, callback);

            // In sync mode every component is made interactive.
            if (syncEnabled) {
                for (FormComponent component : formState.getComponents()) {
                    component.setInteractive(true);
                }
            }

        } else if (isMultipleForm && !forms.isEmpty()) {
            messageLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            mainContentScrollView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    confirmSubmit();
                }
            });

            // Setting the offscreen limit to the page count keeps every form page alive while
            // switching tabs; setupTabs then replaces the default tabs with custom ones.
            TabPagerAdapter adapter = new TabPagerAdapter(formStates, getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setOffscreenPageLimit(adapter.getCount());
            setupTabs();
        }


        // eatp forms relabel the submit button as synchronize.
        if (fromEatp) {
            submitButton.setText(StringResourceIds.text_synchronize);
        }
    }


    /**
     * Event 3 is sent on every destroy, including after a successful submit or exit.
     */
    @Override
    protected void onDestroy() {
        broadcastFormEvent(3);
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it gets the same exit confirmation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        // Receivers are unregistered when paused and registered again in onResume, so they act
        // only while the activity is in front.
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("FORM_ACTION_CHAIN_FIELD"));
        }
    }

    /**
     * Tracking starts in onStart and stops in onStop, keeping location and cell data current while
     * the form is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startLocationTracking();
    }

    @Override
    protected void onStop() {
        stopLocationTracking();
        super.onStop();
    }

    /**
     * Returns two five-line strings for the watermark: labels and matching values (site id, ticket
     * number, company, capture time as yyyy-MM-dd HH:mm:ss with zone, and lat/lon/CGI). Missing
     * location or cell data prints '-'.
     */
    public String[] buildImageMetadata() {
        Date date = Calendar.getInstance(TimeZone.getDefault()).getTime();
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ",
                Locale.getDefault()).format(date);
        DecimalFormat decimalFormat =
                (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        // Up to five decimals in the default locale; e.g. latitude 12.3456789 prints as 12.34568,
        // or 12,34568 where the locale uses a decimal comma.
        decimalFormat.applyPattern("#.#####");
        String lat = "-";
        String lon = "-";
        if (lastLocation != null) {
            lat = decimalFormat.format(lastLocation.getLatitude());
            lon = decimalFormat.format(lastLocation.getLongitude());
        }

        String cgi = "-";
        if (cellInfo != null) {
            cgi = cellInfo;
        }

        // The third label reads Company for eatp forms and Mitra otherwise.
        String rightTitle = "Site ID\nTT Number\n" + ( fromEatp ? "Company" : "Mitra")  + "\nPic. Taken\n" + "Lat/Lon/CGI";
        String rightSub   = siteId + "\n" + ticketNumber + "\n" + company + "\n" + dateStr + "\n" + lat + "/" + lon + "/" + cgi;

        return new String[]{rightTitle, rightSub};
    }

    /**
     * Writes location data into the JPEG's EXIF: plain GPS latitude and longitude tags, and a user
     * comment of three comma-separated parts holding encrypted latitude, longitude and cell info
     * as hex from AesCipher. Missing parts stay empty, so no fix and no cell give ",,". Errors are
     * printed and the file keeps its earlier tags.
     */
    public void addExifGps(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            String formattedExifLatLon = "";
            if (lastLocation != null) {
                double latitude  = lastLocation.getLatitude();
                double longitude = lastLocation.getLongitude();

                // Each coordinate is encrypted as its Java double text, e.g. the string
                // 12.3456789, then hex-encoded.
                String encLat =
                        AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(latitude)));
                String encLon =
                        AesCipher.toHex(AesCipher.getInstance().encrypt(String.valueOf(longitude)));

                formattedExifLatLon = encLat + "," + encLon;

                // EXIF stores the magnitude with a hemisphere reference, so a negative value is
                // flipped after choosing S or W. Example: latitude -6.2 becomes S with 6.2.
                if (latitude < 0.0d) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
                    latitude *= -1.0d;
                } else {
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
                }
                // Longitude 0 is written as W; latitude 0 as N.
                if (longitude > 0.0d) {
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
                } else {
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
                    longitude *= -1.0d;
                }

                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
                        PhotoCaptureHelper.toExifRational(latitude));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
                        PhotoCaptureHelper.toExifRational(longitude));
            } else {
                formattedExifLatLon = "" + ",";
            }
            if (cellInfo != null) {
                formattedExifLatLon += "," + AesCipher.toHex(
                        AesCipher.getInstance().encrypt(cellInfo));
            } else {
                formattedExifLatLon += ",";
            }
            // The comment text holds at least one comma on every path, so it is always written.
            if (!formattedExifLatLon.isEmpty()) {
                exif.setAttribute(ExifInterface.TAG_USER_COMMENT, formattedExifLatLon);
                exif.setAttribute("iNeOMSystemNote", "");
            }
            exif.saveAttributes();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Checks the current form before upload. Walks top-level rows sorted by fieldId, expanding
     * collection rows into their groups; fills empty rows from definition defaults; records level
     * 1 errors for required values that are empty or the text null, and level 0 warnings for rows
     * without a definition. A required physical group is cleared when one of its collections is
     * fully filled. File components are queued in pendingFiles; any error opens
     * showValidationErrors, else submitFormValues runs.
     */
    protected void validateForm() {
        // Ids already handled, so a row met as a collection child is not checked again as a
        // top-level row.
        List<String> requiredFields = new ArrayList<>();

        validationErrors.clear();
        pendingFiles.clear();
        if (realmHelper != null) {
            loading = ProgressDialog.show(this, "", TextUtils2.getStringResource(this, StringResourceIds.message_validating_input),
                    true);
            try {
                RealmResults<FieldRecord> fields = realmHelper.getRealm().where(FieldRecord.class)
                        .equalTo("formNumber", currentForm.getTicketTitle())
                        .equalTo("formId", currentForm.getForm().getFormId())
                        .equalTo("collectionId", 0)
                        .findAll().sort("fieldId", Sort.ASCENDING);

                if (fields != null) {
                    FormField field;
                    for (int i = 0; i < fields.size(); i++) {

                        try {
                            field = currentForm.getForm().getFields()
                                    .where()
                                    .equalTo("id", fields.get(i).getFieldId())
                                    .findFirst();
                            // Collection rows are judged by their children, whose fieldParent is
                            // the collection definition's formOrder.
                            if (fields.get(i).getFieldType().equals("collection")) {

                                RealmQuery<FieldRecord> groups = realmHelper.getRealm().where(FieldRecord.class)
                                        .equalTo("formNumber", currentForm.getTicketTitle())
                                        .equalTo("formId", currentForm.getForm().getFormId())
                                        .equalTo("fieldParent", field.getFormOrder());
                                RealmResults<FieldRecord> form4Collections = groups.distinct("collectionId")
                                        .sort("collectionId", Sort.ASCENDING)
                                        .findAll();

                                if (form4Collections.size() > 0) {
                                    for (int j = 0; j < form4Collections.size(); j++) {
                                        RealmQuery<FieldRecord> form4sTemp = realmHelper
                                                .getRealm().where(FieldRecord.class)
                                                .equalTo("formNumber", currentForm.getTicketTitle())
                                                .equalTo("formId", currentForm.getForm().getFormId())
                                                .equalTo("fieldParent", form4Collections.get(j).getFieldParent())
                                                .equalTo("collectionId", form4Collections.get(j).getCollectionId());

                                        RealmResults<FieldRecord> form4sTemporary = form4sTemp.findAll().sort("collectionId", Sort.ASCENDING);

                                        if (form4sTemporary != null) {
                                            for (int k = 0; k < form4sTemporary.size(); k++) {
                                                requiredFields.add(form4sTemporary.get(k).getFieldId());
                                                FormField nestedSub = currentForm.getForm().getFields()
                                                        .where()
                                                        .equalTo("id", form4sTemporary.get(k).getFieldId())
                                                        .findFirst();

                                                if (nestedSub != null) {
                                                    // A default fills an empty child and counts as
                                                    // valid; the required check runs only when no
                                                    // default applies.
                                                    if (nestedSub.getDefaultValue() != null && form4sTemporary.get(k).getValue() == null) {
                                                        realmHelper.getRealm().beginTransaction();
                                                        if (field != null) {
                                                            form4sTemporary.get(k).setValue(nestedSub.getDefaultValue());
                                                        }
                                                        realmHelper.getRealm().commitTransaction();
                                                    } else if (nestedSub.getRequired() == 1) {
                                                        // The text null counts as empty, matching what
                                                        // saveFieldValue stores for a null raw value.
                                                        if (!TextUtils.isEmpty(form4sTemporary.get(k).getValue()) && !form4sTemporary.get(k).getValue().equals("null")) {
                                                            // ignored
                                                        } else {
                                                            ErrorRecord validationErrorMessage = new ErrorRecord();
                                                            validationErrorMessage.setMaintenanceformId(currentForm.getForm().getFormId());
                                                            validationErrorMessage.setCollectionId(form4Collections.get(j).getCollectionId());
                                                            validationErrorMessage.setFieldId(form4sTemporary.get(k).getFieldId());
                                                            validationErrorMessage.setFieldParent(form4Collections.get(j).getFieldParent());
                                                            validationErrorMessage.setFieldLabel(nestedSub.getLabel());
                                                            // Errors carry a physical group, from the field or
                                                            // else from its parent collection found by
                                                            // formOrder, so the group pass below can clear them
                                                            // together.
                                                            String physicalGroup = nestedSub.getPhysicalGroup();
                                                            if (physicalGroup == null) {
                                                                String parent = nestedSub.getParent();
                                                                FormField patent = currentForm.getForm().getFields().where().equalTo("formOrder", parent).findFirst();
                                                                if (patent != null) {
                                                                    physicalGroup = patent.getPhysicalGroup();
                                                                }
                                                            }
                                                            validationErrorMessage.setPhysicalGroup(physicalGroup);
                                                            validationErrorMessage.setFormLabel(currentForm.getForm().getFormName());
                                                            validationErrorMessage.setMessage(TextUtils2.getStringResource(FormActivity.this, StringResourceIds.text_input_required));
                                                            validationErrorMessage.setErrorLevel(1);
                                                            validationErrors.add(validationErrorMessage);
                                                        }
                                                    }
                                                } else {
                                                    // A child without a definition raises only a level 0
                                                    // warning, which still allows submitting anyway.
                                                    ErrorRecord validationErrorMessage = new ErrorRecord();
                                                    validationErrorMessage.setMaintenanceformId(currentForm.getForm().getFormId());
                                                    validationErrorMessage.setCollectionId(form4Collections.get(j).getCollectionId());
                                                    validationErrorMessage.setFieldId(form4sTemporary.get(k).getFieldId());
                                                    validationErrorMessage.setFieldParent(form4Collections.get(j).getFieldParent());
                                                    validationErrorMessage.setFieldLabel(TextUtils2.getStringResource(FormActivity.this, StringResourceIds.alert_title_warning));
                                                    validationErrorMessage.setFormLabel(currentForm.getForm().getFormName());
                                                    validationErrorMessage.setMessage(getResources().getString(StringResourceIds.text_can_be_tolerated));
                                                    validationErrorMessage.setErrorLevel(0);
                                                    validationErrors.add(validationErrorMessage);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A required collection with no groups at all is an error on
                                    // the collection itself.
                                    if (field != null && field.getRequired() == 1) {
                                        ErrorRecord validationErrorMessage = new ErrorRecord();
                                        validationErrorMessage.setMaintenanceformId(currentForm.getForm().getFormId());
                                        validationErrorMessage.setCollectionId(fields.get(i).getCollectionId());
                                        validationErrorMessage.setFieldId(fields.get(i).getFieldId());
                                        validationErrorMessage.setFieldParent(fields.get(i).getFieldParent());
                                        validationErrorMessage.setFieldLabel(field.getLabel());
                                        validationErrorMessage.setFormLabel(currentForm.getForm().getFormName());
                                        validationErrorMessage.setMessage(TextUtils2.getStringResource(FormActivity.this, StringResourceIds.text_input_required));
                                        validationErrorMessage.setErrorLevel(1);
                                        validationErrors.add(validationErrorMessage);
                                    }
                                    requiredFields.add(fields.get(i).getFieldId());
                                }
                            } else {
                                if (!requiredFields.contains(fields.get(i).getFieldId())) {
                                    if (field != null) {
                                        // Top-level rows: a default fills a null value; otherwise
                                        // a required field whose value is empty or the text null
                                        // gets a level 1 error.
                                        if (field.getDefaultValue() != null && fields.get(i).getValue() == null) {
                                            realmHelper.getRealm().beginTransaction();
                                            fields.get(i).setValue(field.getDefaultValue());
                                            realmHelper.getRealm().commitTransaction();
                                        } else {
                                            if (field.getRequired() == 1) {
                                                if (!TextUtils.isEmpty(fields.get(i).getValue()) && !fields.get(i).getValue().equals("null")) {
                                                    // ignored
                                                } else {
                                                    ErrorRecord validationErrorMessage = new ErrorRecord();
                                                    validationErrorMessage.setMaintenanceformId(currentForm.getForm().getFormId());
                                                    validationErrorMessage.setCollectionId(0);
                                                    validationErrorMessage.setFieldId(fields.get(i).getFieldId());
                                                    validationErrorMessage.setFieldParent(fields.get(i).getFieldParent());
                                                    validationErrorMessage.setFieldLabel(field.getLabel());
                                                    String physicalGroup = field.getPhysicalGroup();
                                                    if (physicalGroup == null) {
                                                        String parent = field.getParent();
                                                        FormField patent = currentForm.getForm().getFields().where().equalTo("formOrder", parent).findFirst();
                                                        if (patent != null) {
                                                            physicalGroup = patent.getPhysicalGroup();
                                                        }
                                                    }
                                                    validationErrorMessage.setPhysicalGroup(physicalGroup);
                                                    validationErrorMessage.setFormLabel(currentForm.getForm().getFormName());
                                                    validationErrorMessage.setMessage(TextUtils2.getStringResource(FormActivity.this, StringResourceIds.text_input_required));
                                                    validationErrorMessage.setErrorLevel(1);
                                                    validationErrors.add(validationErrorMessage);
                                                }
                                            }
                                        }
                                    } else {
                                        // Rows whose id has no definition raise a level 0 warning.
                                        ErrorRecord validationErrorMessage = new ErrorRecord();
                                        validationErrorMessage.setMaintenanceformId(currentForm.getForm().getFormId());
                                        validationErrorMessage.setCollectionId(0);
                                        validationErrorMessage.setFieldId(fields.get(i).getFieldId());
                                        validationErrorMessage.setFieldParent(fields.get(i).getFieldParent());
                                        validationErrorMessage.setFieldLabel(TextUtils2.getStringResource(FormActivity.this, StringResourceIds.alert_title_warning));
                                        validationErrorMessage.setFormLabel(currentForm.getForm().getFormName());
                                        validationErrorMessage.setMessage(getResources().getString(StringResourceIds.text_can_be_tolerated));
                                        validationErrorMessage.setErrorLevel(0);
                                        validationErrors.add(validationErrorMessage);
                                    }
                                    requiredFields.add(fields.get(i).getFieldId());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                // Required collections sharing a physicalGroup act as alternatives: if any one of
                // them (distinct by formGroup) has child rows and none with a null value, every
                // error tagged with that group is removed. Only null counts as missing here, not
                // the empty text checked above. Example: group G with collections A and B, A fully
                // filled, B empty: B's errors disappear.
                try {
                    RealmResults<FormField> groupRequired = currentForm.getForm().getFields().where()
                            .equalTo("required",1)
                            .equalTo("type", "collection")
                            .distinct("physicalGroup")
                            .findAll();
                    for (int i = 0; i < groupRequired.size(); i++) {
                        String currentPhysicalGroup = groupRequired.get(i).getPhysicalGroup();
                        if (currentPhysicalGroup != null) {
                            RealmResults<FormField> physicalParents = currentForm
                                    .getForm()
                                    .getFields()
                                    .where()
                                    .equalTo("required",1)
                                    .equalTo("type", "collection")
                                    .equalTo("physicalGroup",currentPhysicalGroup)
                                    .distinct("formGroup")
                                    .findAll();

                            for (int j = 0; j < physicalParents.size(); j++) {
                                String currentParentId = physicalParents.get(j).getFormOrder();
                                if (realmHelper.getRealm().where(FieldRecord.class).equalTo("formNumber", currentForm.getTicketTitle()).equalTo("formId", currentForm.getForm().getFormId()).equalTo("fieldParent", currentParentId).count() > 0
                                        && realmHelper.getRealm().where(FieldRecord.class).equalTo("formNumber", currentForm.getTicketTitle()).equalTo("formId", currentForm.getForm().getFormId()).equalTo("fieldParent", currentParentId).isNull("value").count() == 0) {
                                    for (Iterator<ErrorRecord> iterator = validationErrors.iterator(); iterator.hasNext();) {
                                        ErrorRecord myError = iterator.next();
                                        if (currentPhysicalGroup.equals(myError.getPhysicalGroup())) {
                                            iterator.remove();
                                        }
                                    }
                                    // One satisfied collection is enough; the rest of the group is
                                    // not checked.
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                // The validating dialog closes whatever happened above.
                loading.dismiss();
            }

            // Component pass over the built form: file components get their raw value refreshed
            // from storage and are queued; required components whose raw value is null get an
            // error unless FormBuilder.containsErrorFor finds one already.
            for (FormComponent field : formState.getComponents()) {

                if ("file".equals(field.getUnit())) {
                    FieldRecord fieldRecord = getOrCreateFormValue(field);
                    if (fieldRecord != null) {
                        field.setRawValue(fieldRecord.getValue());
                    }
                    // Every file component is queued, including ones with no value.
                    pendingFiles.add((FileField) field);
                }

                if (field.isRequired() && field.getRawValue() == null) {
                    if (!FormBuilder.containsErrorFor(validationErrors, field)) {
                        ErrorRecord validationErrorMessage = new ErrorRecord();
                        validationErrorMessage.setMaintenanceformId(currentForm.getForm().getFormId());
                        validationErrorMessage.setFieldId(field.getKey());
                        validationErrorMessage.setFieldParent(field.getHint());
                        validationErrorMessage.setFieldLabel(field.getCaption());
                        validationErrorMessage.setFormLabel(currentForm.getForm().getFormName());
                        validationErrorMessage.setMessage(TextUtils2.getStringResource(FormActivity.this, StringResourceIds.text_input_required));
                        validationErrorMessage.setErrorLevel(1);
                        validationErrors.add(validationErrorMessage);
                    }
                }
            }

            if (validationErrors.size() > 0) {
                showValidationErrors();
            } else {
                submitFormValues();
            }
        }
    }

    /**
     * Removes every local row and ticket of the form(s) shown: the current form in single mode,
     * each entry of forms in multi-form mode, one transaction per ticket.
     */
    protected void deleteUnsavedValues() {
        if (!isMultipleForm) {
            RealmResults<FieldRecord> fields = realmHelper.getRealm().where(FieldRecord.class)
                    .equalTo("formNumber", currentForm.getTicketTitle())
                    .equalTo("formId", currentForm.getForm().getFormId())
                    .findAll();
            realmHelper.getRealm().executeTransaction(realm -> deleteCurrentForm(fields, realm));
        } else {
            for (Ticket2 form : forms) {
                RealmResults<FieldRecord> fields = realmHelper.getRealm().where(FieldRecord.class)
                        .equalTo("formNumber", form.getTicketTitle())
                        .equalTo("formId", form.getForm().getFormId())
                        .findAll();
                realmHelper.getRealm().executeTransaction(realm -> deleteFormInstance(fields, form, realm));
            }
        }
    }

    /**
     * Gives each collection field of the current form a top-level row when none exists at
     * collection 0, because validateForm and submitFormValues start from collection-0 rows and
     * would not reach its children otherwise.
     */
    private void createMissingCollectionRecords() {
        for (FormField field : currentForm.getForm().getFields().where().equalTo("type", "collection").findAll()) {
            FieldRecord existing = realmHelper.getRealm().where(FieldRecord.class)
                    .equalTo("formNumber", currentForm.getTicketTitle())
                    .equalTo("collectionId", 0)
                    .equalTo("formId", currentForm.getForm().getFormId())
                    .equalTo("fieldId", field.getId())
                    .findFirst();
            if (existing == null) {
                FieldRecord record = new FieldRecord();
                record.setSourceKey(currentForm.getTicketTitle());
                record.setCollaboration(false);
                record.setFormId(currentForm.getForm().getFormId());
                record.setFieldId(field.getId());
                record.setFieldName(field.getField());
                record.setFieldType(field.getType());
                record.setFieldUI(field.getUiType());
                record.setFieldParent(field.getParent());
                realmHelper.getRealm().beginTransaction();
                realmHelper.getRealm().copyToRealm(record);
                realmHelper.getRealm().commitTransaction();
            }
        }
    }

    /**
     * Creates and saves a new Ticket2 for the given form, then one FieldRecord per field in
     * formOrder order, filling null values from defaults. Rows are keyed by a fresh random UUID
     * title, so each instance has its own rows. Returns null when formId is null.
     */
    private Ticket2 createFormInstance(RealmHelper helper, Integer formId, int ticketId, boolean singleInstance, boolean singleForm) {
        String collectionOrder = null;
        if (formId == null) {
            return null;
        }
        Form form = helper.getRealm().where(Form.class).equalTo("formId", formId).findFirst();
        Ticket2 ticket;
        if (form != null) {
            Ticket2 newTicket = new Ticket2();
            newTicket.setForm(form);
            newTicket.setStartTime(System.currentTimeMillis());
            newTicket.setTicketTitle(UUID.randomUUID().toString());
            newTicket.setSelectedFilters(form.getFormGroups());
            newTicket.setSingleInstance(singleInstance);
            // Creator role and user let onCreate later find this user's own single-instance
            // tickets.
            newTicket.setCreatorRoleId(SessionHolder.getInstance().roleId);
            newTicket.setCreatorUserId(SessionHolder.getInstance().userId);
            newTicket.setTicketId(ticketId);
            helper.getRealm().beginTransaction();
            ticket = helper.getRealm().copyToRealm(newTicket);
            helper.getRealm().commitTransaction();
        } else {
            ticket = null;
        }
        RealmResults<FormField> formFields = ticket.getForm().getFields().where()
                .equalTo("formId", formId)
                .findAll()
                .sort("formOrder", Sort.ASCENDING);
        for (int i = 0; i < formFields.size(); i++) {
            // collectionOrder tracks the latest collection seen in formOrder order; fields whose
            // parent equals it are skipped. Example: collection C with formOrder 3, then X with
            // parent 3, then Y with no parent: rows are made for C and Y only.
            if ("collection".equals(formFields.get(i).getType())) {
                collectionOrder = formFields.get(i).getFormOrder();
            }
            // fields nested in the current collection are created with the collection itself
            if (collectionOrder == null || !collectionOrder.equals(formFields.get(i).getParent())) {
                FieldRecord existing = helper.getRealm().where(FieldRecord.class)
                        .equalTo("formNumber", ticket.getTicketTitle())
                        .equalTo("formId", formId)
                        .equalTo("fieldId", formFields.get(i).getId())
                        .findFirst();
                FieldRecord record;
                if (existing == null) {
                    record = new FieldRecord();
                    record.setSourceKey(ticket.getTicketTitle());
                    record.setCollaboration(false);
                    record.setFormId(formId);
                    record.setFieldId(formFields.get(i).getId());
                    record.setFieldName(formFields.get(i).getField());
                    record.setFieldType(formFields.get(i).getType());
                    record.setFieldUI(formFields.get(i).getUiType());
                    record.setFieldParent(formFields.get(i).getParent());
                } else {
                    record = helper.getRealm().copyFromRealm(existing);
                }
                // Defaults apply only where the value is still null.
                if (record.getValue() == null) {
                    record.setValue(formFields.get(i).getDefaultValue());
                }
                helper.getRealm().beginTransaction();
                helper.getRealm().copyToRealm(record);
                helper.getRealm().commitTransaction();
            }
        }
        return ticket;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Declared last but still a field initializer, so it is registered during construction like
     * the other launchers; OCR captures from launchCameraCapture return to onOcrResult.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onOcrResult);
}
