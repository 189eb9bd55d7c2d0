/*
 * Dialog form that records the sender or recipient of a delivery order, the arrival time, a note
 * and up to three photos, then passes the order back to the host. The three photo slots (DO scan,
 * KTP, SK) share one camera flow. takePhoto creates a temp file and launches the camera,
 * onActivityResult moves that path into the slot and starts the slot's check, and loadPhotoPreview
 * shows the file. The DO scan is checked on the device by barcode detection against the DO number,
 * the KTP photo by the wh_idcard_validation.json request, and the SK photo gets no check. While a
 * check runs, the verifying flag blocks new captures and resets. validateForm, run from
 * onPositive, checks every field, writes values into the extras and the order, renames the DO and
 * SK photos to final names and deletes leftover files.
 */
package app.warehouse;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import app.callbacks3.DeliveryOrderView;

import id.mit.ineom.m.android.WHTask;
import id.mit.ineom.m.android.db.DeliveryOrder;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.android.obj.ActionBuilder;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UpdateDialogs;
import id.mit.ineom.m.android.util.ImageEncoder;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import api.json.ApiClient;
import api.json.ResponseParser;
import api.json.SessionHolder;

import filename.AttachmentNames;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog fragment over DeliveryOrder, which is the object handed to notifyResult. State lives in
 * plain fields and survives re-creation through onSaveInstanceState and restoreState. Values the
 * result needs are put into the base class's extras with putExtra.
 */
public class DoVerificationFragment extends WinonaDialogFragment<DeliveryOrder> {

    /**
     * Each constant names one photo slot. Every slot has its own path field, preview view, delete
     * button and warning text, and the switch statements across the class map the constant to
     * them.
     */
    public enum PhotoType {DO_SCAN, KTP, SK}
    /**
     * Decides which party comes from the user list. DO_WH_GOODS_SELECTION_VERIFICATION selects the
     * recipient and fixes the sender to the current user. DO_VERIFICATION selects the sender,
     * fixes the recipient, and also needs a confirmed DO scan photo.
     */
    public enum FormType {DO_WH_GOODS_SELECTION_VERIFICATION, DO_VERIFICATION}

    /**
     * Shared by the sender field, the recipient field and the DO photo container, which onStart
     * wires to it.
     */
    private View.OnFocusChangeListener focusListener = (view, isFocused) -> onFieldFocusChanged(view, isFocused);

    /**
     * Parses the joined date and time text for the DO_VERIFICATION arrival date in validateForm.
     * Its pattern is dateFormat and timeFormat joined by one space, so all three patterns must
     * stay in step.
     */
    private DateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
    /**
     * Formats today's default date in onStart and parses the date field back in validateForm.
     */
    private DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

    /**
     * Formats the default time; onTimeClick splits this same "HH:mm" shape on its colon.
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private DeliveryOrderView callback;

    private DeliveryOrder deliveryOrder;
    private FormType formType;

    private TextView doFoundText;
    private TextView photoWarningText;
    private TextView skWarningText;
    private TextView ktpWarningText;

    private View analyzerInfoContainer;

    private View ktpAnalyzerContainer;

    private View skAnalyzerContainer;

    private MaterialEditText senderEdit;
    private LinearLayout senderSpinnerContainer;
    private Spinner senderSpinner;
    private MaterialEditText recipientEdit;
    private LinearLayout recipientSpinnerContainer;
    private Spinner recipientSpinner;
    private MaterialEditText dateEdit;
    private MaterialEditText timeEdit;

    private RelativeLayout ktpPhotoContainer;
    private ImageView ktpPhotoView;
    private ImageView deleteKtpPhotoButton;
    private ImageView takeKtpPhotoButton;
    /**
     * True only after barcode detection found the DO number in the current DO scan photo.
     * resetPhoto and onDetectFailed clear it, and validateForm refuses a DO_VERIFICATION form
     * without it.
     */
    private boolean doVerified;

    /**
     * Set together with ktpName when the server accepts the KTP photo; validateForm requires both.
     */
    private Boolean ktpVerified = false;
    private String ktpName = null;

    private RelativeLayout skPhotoContainer;
    private ImageView deleteSkPhotoButton;

    private ImageView takeDoPhotoButton;
    private ImageView doPhotoView;
    private View doPhotoContainer;
    private TextView photoHint;

    private ImageView takeSkPhotoButton;
    private ImageView skPhotoView;
    private TextView photoLabel;
    private TextView noteEdit;
    /**
     * Each path field is null while its slot has no photo. It holds the camera's temp file path
     * until validateForm renames the DO and SK files to the names from buildPhotoPath.
     */
    private String doScanPath;
    private String ktpPath;
    private String skPath;
    /**
     * The file the camera writes into. createTempImageFile sets it, and onActivityResult consumes
     * and clears it.
     */
    private String tempPhotoPath;
    private String ticketId;

    private RealmHelper realmHelper;
    private ImageView deleteDoPhotoButton;

    /**
     * The slot a camera result belongs to. It is set before the camera starts and saved across
     * re-creation, so onActivityResult still knows the slot.
     */
    private PhotoType currentPhotoType;

    /**
     * Spinner entries and the name-to-user-id lookup, both filled by loadUserList and both saved
     * in the instance state.
     */
    private ArrayList<String> userNames = new ArrayList<>();
    private HashMap<String, String> userIdsByName = new HashMap<>();

    /**
     * True from the moment a photo result arrives until that photo's check ends. While it is set,
     * takePhoto, viewOrTakePhoto and resetPhoto refuse and show a snackbar.
     */
    private Boolean verifying = false;

    /**
     * Returns true only when both storage write and camera permission are granted. Otherwise it
     * requests both under request code 20 and returns false, so the caller stops and the user must
     * repeat the action. deletePhotoFile calls this as well, so deleting a file can raise the
     * permission prompt.
     */
    private boolean hasCameraPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);

        return false;
    }

    /**
     * Recompresses the KTP photo in place and sends it to the server as base64; the answer decides
     * ktpVerified and ktpName. The KTP analyzer indicator shows while the request runs and hides
     * in onFinish or on a local error.
     */
    private void verifyKtpPhoto (final String path) {

        try {
            ktpWarningText.setVisibility(View.GONE);
            ktpAnalyzerContainer.setVisibility(View.VISIBLE);

            // inJustDecodeBounds false decodes the full bitmap rather than only its size.
            // inTempStorage gives the decoder a 16 KB scratch buffer.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inTempStorage = new byte[16 * 1024];

            Bitmap bmp = BitmapFactory.decodeFile(path, options);
            // Re-encodes the image as JPEG at quality 80 over the same file, so both the upload
            // and the later preview use the recompressed image.
            try (FileOutputStream out = new FileOutputStream(path)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }

            String photoBase64 = ImageEncoder.fileToBase64Stream(path);

            // The context is captured before the asynchronous call so the success callback can
            // parse the response with it.
            final Context context = getContext();
            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("id_card", photoBase64);

            ApiClient.getRequest("wh_idcard_validation.json", params, new LoadingResponseHandler(null) {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // verifying is cleared before resetPhoto can run below, because resetPhoto
                    // returns early with a snackbar while verifying is true.
                    verifying = false;
                    JSONObject ret = ResponseParser.parseResponse(context, new String(response));

                    try {
                        // A response that could not be parsed (ret null) and one with success
                        // false both take the rejection branch. That branch shows the KTP warning
                        // and discards the photo.
                        if (ret != null && ret.getBoolean("success")) {
                            JSONObject result = ret.getJSONObject("result");
                            // The server's result.filename becomes ktpName, which validateForm
                            // later sends as the ktp_name extra.
                            String name = result.getString("filename");
                            ktpVerified = true;
                            ktpName = name;
                            clearWarning(PhotoType.KTP);
                        }
                        else {
                            ktpWarningText.setVisibility(View.VISIBLE);
                            ktpWarningText.setText(StringResourceIds.text_warehouse_cannot_verify_photo_ktp);
                            resetPhoto(PhotoType.KTP);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    verifying = false;
                    // onFinish follows both success and failure, so the KTP indicator ends hidden
                    // either way.
                    ktpAnalyzerContainer.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    // Same order as in onSuccess: the flag must drop first, or resetPhoto would
                    // refuse and the rejected photo would stay.
                    verifying = false;
                    resetPhoto(PhotoType.KTP);
                    Toast.makeText(requireActivity(), StringResourceIds.text_failed_to_verify_ktp_card_photo, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Error | IOException e) {
            // Catching Error also covers an OutOfMemoryError while decoding a large photo. In that
            // case no request is sent, ktpVerified is not set, and the photo stays in its slot.
            Log.d("KTP Verify Error", "get Error"+e);
            verifying = false;
            ktpAnalyzerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Empties one photo slot. It deletes the file, forgets the path and verification state,
     * restores the placeholder image and hides the delete button.
     */
    private void resetPhoto(PhotoType type) {
        if (verifying) {
            Snackbar.make(getView(), StringResourceIds.text_warehouse_wait_verify, Snackbar.LENGTH_SHORT).show();
            return;
        }

        currentPhotoType = type;

        // Must run before the path field is nulled below, since deletePhotoFile finds the file
        // through that field.
        deletePhotoFile(currentPhotoType);

        ImageView photoView = null;
        ImageView deleteButton = null;

        switch (type) {
            case DO_SCAN:
                doVerified = false;
                doScanPath = null;
                photoView = doPhotoView;
                deleteButton = deleteDoPhotoButton;
                break;
            case KTP:
                ktpVerified = false;
                ktpPath = null;
                photoView = ktpPhotoView;
                deleteButton = deleteKtpPhotoButton;
                ktpName = null;
                break;
            case SK:
                skPath = null;
                photoView = skPhotoView;
                deleteButton = deleteSkPhotoButton;
                break;
            default:
                break;
        }

        if (photoView != null) {
            photoView.setImageResource(DrawableResources.bg_image_placeholder);
            deleteButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Creates an empty, uniquely named file in the warehouse "DO Verification" directory for the
     * camera to fill. The name is "tmp_" plus a slot suffix, a random part added by
     * File.createTempFile, and ".assim". currentPhotoType must already be set; takePhoto sets it
     * just before calling this. The path is kept in tempPhotoPath for onActivityResult.
     */
    private File createTempImageFile() throws IOException {
        String nameSuffix = "";
        switch (currentPhotoType) {
            case KTP:
                nameSuffix = "ktp_verification";
                break;
            case SK:
                nameSuffix = "sk_verification";
                break;
            case DO_SCAN:
                nameSuffix = "do_verification";
                break;
            default:
                nameSuffix = "tmp";
                break;
        }
        File storageDir = new File(StorageDirs.getWarehouseDir(getActivity(), "DO Verification"));
        File imageFile = File.createTempFile("tmp_" + nameSuffix, ".assim", storageDir);
        tempPhotoPath = imageFile.getPath();
        return imageFile;
    }

    /**
     * Deletes the files the three path fields point to; the path fields themselves are left
     * unchanged.
     */
    private void deleteAllPhotos() {
        deletePhotoFile(PhotoType.DO_SCAN);
        deletePhotoFile(PhotoType.KTP);
        deletePhotoFile(PhotoType.SK);
    }

    /**
     * Returns early without deleting anything when permissions are missing. Slots with a null
     * path, or whose file no longer exists, are skipped.
     */
    private void deletePhotoFile(PhotoType photoType) {

        if (!hasCameraPermissions()) return;

        String path = null;
        switch (photoType) {
            case SK:
                path = skPath;
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
            case KTP:
                path = ktpPath;
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
            case DO_SCAN:
                path = doScanPath;
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a slot's final file name from ticketId and the DO number. With ticketId "T1" and DO
     * number "D9", DO_SCAN gives "WM_T1_D9.assim" and SK gives "WM_T1_sk_D9.assim" inside the DO
     * Verification directory. Any other type, KTP included, gets the DO_SCAN name.
     */
    private String buildPhotoPath(PhotoType type) {
        switch (type) {
            case DO_SCAN:
                return StorageDirs.getWarehouseDir(getActivity(), "DO Verification") + File.separator + "WM_" + ticketId + "_" + deliveryOrder.getDONumber() + ".assim";
            case SK:
                return StorageDirs.getWarehouseDir(getActivity(), "DO Verification") + File.separator + "WM_" + ticketId + "_sk_" + deliveryOrder.getDONumber() + ".assim";
            default:
                return StorageDirs.getWarehouseDir(getActivity(), "DO Verification") + File.separator + "WM_" + ticketId + "_" + deliveryOrder.getDONumber() + ".assim";
        }
    }

    /**
     * If the slot's file exists, shows it in a photo dialog whose secondary action retakes it.
     * With no path, or a path whose file is gone, goes straight to the camera.
     */
    private void viewOrTakePhoto(final PhotoType photoType) {
        if (verifying) {
            Snackbar.make(getView(), StringResourceIds.text_warehouse_wait_verify, Snackbar.LENGTH_SHORT).show();
            return;
        }

        currentPhotoType = photoType;

        String path = getPhotoPath(photoType);
        if (path != null) {
            File photo = new File(path);
            if (photo.exists()) {
                ActionBuilder builder = new ActionBuilder(getActivity())
                        .setContent(path)
                        .setSecondaryListener(view -> takePhotoAgain(photoType, view));

                UpdateDialogs.showVellaRioPhotoDialog(builder);
            } else {
                takePhoto(photoType);
            }
        } else {
            takePhoto(photoType);
        }

    }

    private void clearWarning(PhotoType photoType) {
        switch ( photoType ) {
            case DO_SCAN:
                photoWarningText.setVisibility(View.GONE);
                photoWarningText.setText("");
                break;
            case KTP:
                ktpWarningText.setVisibility(View.GONE);
                ktpWarningText.setText("");
                break;
            case SK:
                skWarningText.setVisibility(View.GONE);
                skWarningText.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Maps a slot to its path field; the initial doScanPath matters only for a type that no case
     * handles.
     */
    private String getPhotoPath(PhotoType photoType) {
        String path = doScanPath;
        switch (photoType) {
            case SK:
                path = skPath;
                break;
            case KTP:
                path = ktpPath;
                break;
            case DO_SCAN:
                path = doScanPath;
                break;
            default:
                break;
        }
        return path;
    }

    private void takePhotoAgain(PhotoType photoType, View view) {
        takePhoto(photoType);
    }

    /**
     * Leaving a MaterialEditText clears its error. Leaving any other view wired to this listener,
     * which is only the DO photo container, hides the DO photo warning.
     */
    private void onFieldFocusChanged(View view, boolean isFocused) {
        if (!isFocused) {
            if ( view instanceof MaterialEditText)
                ((MaterialEditText)view).setError(null);
            else {
                photoWarningText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hour and minute are joined without padding, so 9 and 5 give "9:5"; onTimeClick splits that
     * back into 9 and 5.
     */
    private void onTimeSet(TimePicker timePicker, int i, int j) {
        timeEdit.setText(i + ":" + j);
    }

    private void onSkTakePhotoClick(View view) {
        takePhoto(PhotoType.SK);
    }

    private void onSkDeleteClick(View view) {
        resetPhoto(PhotoType.SK);
    }

    /**
     * Opens a 24-hour picker preset from the time field. The text must hold an hour and a minute
     * separated by a colon, as set by onStart or onTimeSet.
     */
    private void onTimeClick(View view) {
        String[] parts = timeEdit.getText().toString().split(":");

        int hour = Integer.valueOf(parts[0]);
        int minute = Integer.valueOf(parts[1]);

        TimePickerDialog timePickerDialog =
                new TimePickerDialog(getActivity(), (view1, hourOfDay, minute1) -> {
                    onTimeSet(view1, hourOfDay, minute1);
                }, hour, minute, true);
        timePickerDialog.setTitle(StringResourceIds.text_pick_time);
        timePickerDialog.show();
    }

    private void onDoPreviewClick(View view) {
        viewOrTakePhoto(PhotoType.DO_SCAN);
    }

    private void onDoTakePhotoClick(View view) {
        takePhoto(PhotoType.DO_SCAN);
    }

    private void onDoDeleteClick(View view) {
        resetPhoto(PhotoType.DO_SCAN);
    }

    private void onKtpPreviewClick(View view) {
        viewOrTakePhoto(PhotoType.KTP);
    }

    private void onKtpTakePhotoClick(View view) {
        takePhoto(PhotoType.KTP);
    }

    private void onKtpDeleteClick(View view) {
        resetPhoto(PhotoType.KTP);
    }

    private void onSkPreviewClick(View v) {
        viewOrTakePhoto(PhotoType.SK);
    }

    // The DO photo counts as verified once a detected entry of type 7 carries the DO number
    private void checkDoNumberInText(List<FirebaseVisionBarcode> result) {
        int matchesCount = 0;

        for (FirebaseVisionBarcode block : result) {
            if (block.getValueType() == 7) {
                String lineText = block.getRawValue();
                // Once one entry matches, every later type-7 entry is counted too, so the count
                // only tells whether at least one entry matched.
                if (matchesCount > 0 || lineText.equals(deliveryOrder.getDONumber())) {
                    matchesCount++;
                }
            }
        }

        // On a match the DO warning is cleared. Without one the warning is shown, and validateForm
        // will refuse the form.
        doVerified = matchesCount > 0;

        if (doVerified) {
            clearWarning(PhotoType.DO_SCAN);
        } else {
            showWarning(PhotoType.DO_SCAN);
        }
    }

    /**
     * Also called with null from runTextRecognition when no image could be read; the exception
     * itself is not used.
     */
    private void onDetectFailed(Exception e) {
        doVerified = false;
        showWarning(PhotoType.DO_SCAN);
    }

    /**
     * keepVerifying is false after a fresh capture, so this clears the flag set in
     * onActivityResult. It is true for the re-check in onStart, which leaves the flag as it was.
     */
    private void onDetectionComplete(Boolean keepVerifying, Task task) {
        if (!keepVerifying)
            verifying = false;
        // Hides the DO analyzer indicator shown by runTextRecognition; the task argument is not
        // read.
        analyzerInfoContainer.setVisibility(View.GONE);
    }

    /**
     * Builds the dialog for one delivery order. The arguments carry the order id, the ticket id
     * and, when given, the order itself, which restoreState prefers over a Realm lookup by id. The
     * form type is set on the instance directly, and setFormType also records it as an extra.
     */
    public static DoVerificationFragment newInstance(String ticketId, int deliveryOrderId, DeliveryOrder deliveryOrderExtra, FormType type) {
        DoVerificationFragment instance = new DoVerificationFragment();
        Bundle args = new Bundle();
        args.putInt("do_id", deliveryOrderId);
        args.putString("ticket_id", ticketId);
        if ( deliveryOrderExtra != null )
            args.putParcelable("do_parcel", deliveryOrderExtra);
        instance.setFormType(type);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Shows the "DO found" text with the first space-separated word that contains a digit colored
     * in the primary color. For a text like "DO 12345 found", "12345" starts at index 3 and the
     * span covers 3 to 8. indexOf marks the first place that word appears, and nothing is colored
     * when no word has a digit.
     */
    private void highlightDoNumber() {
        String text = getString(StringResourceIds.goods_list_do_found, deliveryOrder.getDONumber());
        String[] foundWords = text.split(" ");

        Spannable spannableText = new SpannableString(text);

        for (String word : foundWords) {
            if (word.matches(".*\\d.*")) {
                int start = text.indexOf(word);
                spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), ColorResources.colorWinonaPrimary)), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }

        doFoundText.setText(spannableText);
        doFoundText.setVisibility(View.VISIBLE);
    }

    private void setPhotoPath(PhotoType photoType, String path) {
        switch (photoType) {
            case DO_SCAN:
                doScanPath = path;
                break;
            case KTP:
                ktpPath = path;
                break;
            case SK:
                skPath = path;
                break;
            default:
                break;
        }
    }

    /**
     * SK and KTP have their own warning texts, while DO_SCAN and any other type use the DO photo
     * warning. Focus is then requested on the matching slot's container.
     */
    private void showWarning(PhotoType photoType) {
        if (photoType == PhotoType.SK) {
            skWarningText.setVisibility(View.VISIBLE);
            skWarningText.setText(StringResourceIds.text_warehouse_cannot_verify_photo);
            skPhotoContainer.requestFocus();
        } else if (photoType == PhotoType.KTP) {
            ktpWarningText.setVisibility(View.VISIBLE);
            ktpWarningText.setText(StringResourceIds.text_warehouse_cannot_verify_photo_ktp);
            ktpPhotoContainer.requestFocus();
        } else {
            photoWarningText.setVisibility(View.VISIBLE);
            photoWarningText.setText(StringResourceIds.text_warehouse_cannot_verify_photo);
            doPhotoContainer.requestFocus();
        }
    }

    /**
     * Permission is checked before the verifying guard, so a missing permission triggers the
     * request even while a check runs. The camera writes into the temp file through a content URI
     * from DeviceUtils and returns under request code 1, which onActivityResult matches. If the
     * temp file cannot be created, the error is printed and no camera starts.
     */
    private void takePhoto(PhotoType photoType) {

        if (!hasCameraPermissions()) return;

        if (verifying) {
            Snackbar.make(getView(), StringResourceIds.text_warehouse_wait_verify, Snackbar.LENGTH_SHORT).show();
            return;
        }

        currentPhotoType = photoType;

        try {

            File photoFile = createTempImageFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, DeviceUtils.getUriForFile(getContext(), photoFile));
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for a fresh DO capture: passing false lets onDetectionComplete clear the verifying flag
     * set in onActivityResult.
     */
    private void verifyPhoto(final String path) {
        runTextRecognition(path, false);
    }

    /**
     * Runs barcode detection on the DO photo and routes the outcome. Detected entries go to
     * checkDoNumberInText, errors go to onDetectFailed, and onDetectionComplete runs after either.
     * The analyzer indicator is shown only when a detector actually starts.
     */
    private void runTextRecognition(final String path, final Boolean keepVerifying) {
        File file = new File(path);
        long size = file.length();

        // Recognition runs only for an existing, non-empty file. A missing or empty file starts no
        // detector and counts as a failed detection.
        if (file.exists() && file.length() > 0) {
            Uri uri = DeviceUtils.getUriForFile(getContext(), file);

            FirebaseVisionImage image = null;
            try {
                image = FirebaseVisionImage.fromFilePath(getContext(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null image means reading the file failed; it falls through to the failed-detection
            // calls below.
            if (image != null) {
                analyzerInfoContainer.setVisibility(View.VISIBLE);

                FirebaseVision.getInstance().getVisionBarcodeDetector().detectInImage(image)
                        .addOnSuccessListener(result -> checkDoNumberInText(result))
                        .addOnFailureListener(e -> onDetectFailed(e))
                        .addOnCompleteListener(task -> onDetectionComplete(keepVerifying, task));
                // Returns so that the failure calls below run only when no detector was started;
                // otherwise the listeners handle the outcome asynchronously.
                return;
            }
        }
        onDetectFailed(null);
        onDetectionComplete(keepVerifying, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle affects only a dialog that has not been created yet, so it must come before
        // super builds it.
        setStyle(STYLE_NORMAL, StyleIds.WinonaDialogTheme);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Reads either the argument bundle or a saved state bundle, and every key is optional. The
     * same method therefore picks up the ids from the arguments and the photo, user and type state
     * from the saved state. A null or empty bundle is ignored. The delivery order is always
     * reloaded from the arguments: from the parcel when present, otherwise as a copy of the Realm
     * row with that id.
     */
    void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            int deliveryOrderId = getArguments().getInt("do_id");
            if ( getArguments().containsKey("do_parcel") ) {
                deliveryOrder = getArguments().getParcelable("do_parcel");
            } else {
                // copyFromRealm returns a detached copy, so the setters called later in
                // validateForm change this object, not the stored row.
                deliveryOrder = realmHelper.getRealm().copyFromRealm(realmHelper.getRealm().where( DeliveryOrder.class ).equalTo( "id", deliveryOrderId ).findFirst());
            }
            ticketId = getArguments().getString("ticket_id");

            if ( savedInstanceState.containsKey("user_recipient_json") ) {
                String resultJSON = savedInstanceState.getString("user_recipient_json");
                loadUserList(new Gson().fromJson(resultJSON, JSONArray.class));
            }

            if ( savedInstanceState.containsKey("image_url_do") ) {
                doScanPath = savedInstanceState.getString("image_url_do");
                // The verified flag is read only when the path key exists, which keeps flag and
                // photo together.
                if ( savedInstanceState.containsKey("image_url_do_verified") ) {
                    doVerified = savedInstanceState.getBoolean("image_url_do_verified");
                }
            }

            if ( savedInstanceState.containsKey("image_url_ktp") ) {
                ktpPath = savedInstanceState.getString("image_url_ktp");
                if ( savedInstanceState.containsKey("image_url_ktp_verified") ) {
                    ktpVerified = savedInstanceState.getBoolean("image_url_ktp_verified");
                    ktpName = savedInstanceState.getString("ktp_name");
                }
            }

            if ( savedInstanceState.containsKey("image_url_sk") ) {
                skPath = savedInstanceState.getString("image_url_sk");
            }

            if ( savedInstanceState.containsKey("image_url_temp") ) {
                tempPhotoPath = savedInstanceState.getString("image_url_temp");
            }

            if ( savedInstanceState.containsKey("form_type") ) {
                setFormType(FormType.valueOf(savedInstanceState.getString("form_type")));
            }

            // onSaveInstanceState writes String.valueOf(currentPhotoType), which is "null" when no
            // slot was chosen. That text must be skipped, because PhotoType.valueOf would throw on
            // it.
            if ( savedInstanceState.containsKey("image_field_type") && !"null".equals(savedInstanceState.getString("image_field_type")) ) {
                currentPhotoType = PhotoType.valueOf(savedInstanceState.getString("image_field_type"));
            }

            if ( savedInstanceState.containsKey("user_recipient") ) {
                // When present, these saved lists replace the ones loadUserList built above from
                // user_recipient_json.
                userNames = (ArrayList<String>)savedInstanceState.getSerializable("user_recipient");
            }

            if (savedInstanceState.containsKey("user_map")) {
                userIdsByName = (HashMap<String, String>)savedInstanceState.getSerializable("user_map");
            }

        }

    }

    /**
     * Handles only the camera result with request code 1. On success, the temp path becomes the
     * current slot's path and that slot's check starts. On cancel, the temp path is dropped and
     * the slot keeps its old photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            // A null temp path, for example after a cancel already cleared it, leaves everything
            // unchanged.
            if (tempPhotoPath == null) return;
            setPhotoPath(currentPhotoType, tempPhotoPath);
            tempPhotoPath = null;

            String path = getPhotoPath(currentPhotoType);
            // Set before any check starts. DO clears it in onDetectionComplete, KTP in its request
            // callbacks, and SK at once in loadPhotoPreview, since SK has no check.
            verifying = true;
            switch (currentPhotoType) {
                case DO_SCAN:
                    verifyPhoto(path);
                    // Shown at once even though detection runs asynchronously. Deleting is still
                    // refused until verifying drops.
                    deleteDoPhotoButton.setVisibility(View.VISIBLE);
                    break;

                case SK:
                    clearWarning(PhotoType.SK);
                    break;

                case KTP:
                    verifyKtpPhoto(path);
                    break;

                default:
                    break;
            }

            loadPhotoPreview(currentPhotoType);

        } else if (resultCode == Activity.RESULT_CANCELED && currentPhotoType != null ) {
            tempPhotoPath = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host implementing WHTask is cast to both DeliveryOrderView and the result listener;
        // any other host leaves both unset.
        if (context instanceof WHTask) {
            WHTask task = (WHTask) context;
            setTaskListener((DeliveryOrderView) task);
            setListener((ResultListener<DeliveryOrder>) task);
        }
    }

    /**
     * Only inflates the layout and binds the views. Listeners and values are applied in onStart,
     * after restoreState has run.
     */
    @Override
    public View createContent(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.fragment_dialog_do_verification_form, null);

        doFoundText = view.findViewById(ViewIds.text_do_found);
        photoWarningText = view.findViewById(ViewIds.text_warning_photo);

        senderEdit = view.findViewById(ViewIds.edittext_sender);
        senderSpinnerContainer = view.findViewById( ViewIds.spinner_sender_container );
        senderSpinner = view.findViewById( ViewIds.spinner_sender );

        recipientEdit = view.findViewById(ViewIds.edittext_recipient);
        recipientSpinnerContainer = view.findViewById( ViewIds.spinner_recipient_container );
        recipientSpinner = view.findViewById( ViewIds.spinner_recipient );

        dateEdit = view.findViewById(ViewIds.edittext_date);
        timeEdit = view.findViewById(ViewIds.edittext_time);

        deleteDoPhotoButton = view.findViewById(ViewIds.image_delete_photo);
        takeDoPhotoButton = view.findViewById(ViewIds.image_take_photo);
        doPhotoView = view.findViewById(ViewIds.image_photo);
        doPhotoContainer = view.findViewById(ViewIds.container_photo);
        analyzerInfoContainer = view.findViewById(ViewIds.container_photo_analyzer_info);
        ktpAnalyzerContainer = view.findViewById(ViewIds.container_photo_analyzer_info_ktp);
        skAnalyzerContainer = view.findViewById(ViewIds.container_photo_analyzer_info_sk);
        ktpWarningText = view.findViewById(ViewIds.text_warning_photo_ktp);
        skWarningText = view.findViewById(ViewIds.text_warning_photo_sk);
        photoLabel = view.findViewById(ViewIds.text_photo_label);
        photoHint = view.findViewById(ViewIds.text_photo_hint);
        noteEdit = view.findViewById(ViewIds.note);

        ktpPhotoContainer = view.findViewById(ViewIds.container_photo_ktp);
        skPhotoContainer = view.findViewById(ViewIds.container_photo_sk);

        ktpPhotoView = view.findViewById(ViewIds.image_photo_ktp);
        takeKtpPhotoButton = view.findViewById(ViewIds.image_take_photo_ktp);
        deleteKtpPhotoButton = view.findViewById(ViewIds.image_delete_photo_ktp);

        skPhotoView = view.findViewById(ViewIds.image_photo_sk);
        takeSkPhotoButton = view.findViewById(ViewIds.image_take_photo_sk);
        deleteSkPhotoButton = view.findViewById(ViewIds.image_delete_photo_sk);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before restoreState, which may query Realm for the delivery order.
        realmHelper = new RealmHelper(getActivity());

        // Arguments are read first for the order and ticket ids, then the saved state, whose keys
        // override what the arguments set.
        if (getArguments() != null) {
            restoreState(getArguments());
        }
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

    }

    /**
     * Cancelling deletes every captured photo file before closing.
     */
    @Override
    public void onNegative() {
        super.onNegative();
        deleteAllPhotos();
        dismiss();
    }

    /**
     * The order passed to notifyResult carries the arrival date, sender and scan photo that
     * validateForm sets on it. Nothing is sent when validation fails.
     */
    @Override
    public void onPositive() {

        if ( validateForm() ) {
            notifyResult(deliveryOrder);
            super.onPositive();
        }
    }

    /**
     * Renames the slot's current file to its buildPhotoPath name and returns the new path, or null
     * when the rename fails or throws. A null current path makes the File constructor throw
     * NullPointerException, which is caught and also yields null.
     */
    String moveTempPhoto(PhotoType type) {
        String newPhotoPath = buildPhotoPath(type);

        if (newPhotoPath != null) {
            File newPhotoFile = null;
            File oldPhotoFile = new File(getPhotoPath(type));

            try {
                newPhotoFile = new File(newPhotoPath);
                if (oldPhotoFile.renameTo(newPhotoFile)) {
                    return newPhotoPath;
                }
            } catch (SecurityException e) {
                Log.d("Move Photo", "Move Photo Error: " + e);
            } catch (NullPointerException e) {
                Log.d("Move Photo", "Move Photo Error: " + e);
            } catch (Exception e) {
                Log.d("Move Photo", "Move Photo Error: " + e);
            }
        }
        return null;
    }

    public void setTaskListener(DeliveryOrderView callback) {
        this.callback = callback;
    }

    /**
     * Keeps the type in the field and also records it as the form_type extra.
     */
    void setFormType(FormType type) {
        formType = type;
        putExtra("form_type", formType.toString());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Shows a slot's file in its view and reveals the slot's delete button. The SK slot has no
     * check, so the verifying flag set for it is cleared here. Caching is off in memory and on
     * disk, so the view decodes the file's current content instead of reusing a stored copy.
     */
    public void loadPhotoPreview(PhotoType photoType) {

        if (photoType == PhotoType.SK)
            verifying = false;

        File file = new File(getPhotoPath(photoType));
        Uri uri = DeviceUtils.getUriForFile(getActivity(), file);

        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(DrawableResources.bg_image_placeholder);

        ImageView photoView = null;
        ImageView deleteButton = null;

        switch (photoType) {
            case DO_SCAN:
                photoView = doPhotoView;
                deleteButton = deleteDoPhotoButton;
                break;
            case KTP:
                photoView = ktpPhotoView;
                deleteButton = deleteKtpPhotoButton;
                break;
            case SK:
                photoView = skPhotoView;
                deleteButton = deleteSkPhotoButton;
                break;
            default:
                break;
        }

        if (photoView != null && deleteButton != null) {
            Glide.with(getActivity()).applyDefaultRequestOptions(options).load(uri).into(photoView);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * With cancelable off, the back key and outside touches do not close the dialog. It ends only
     * through its own actions, such as onNegative, which also deletes the photos.
     */
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if ( dialog != null )
            dialog.setCancelable(false);
    }

    /**
     * Rebuilds the spinner list from entries that carry user_id and user_name; an entry missing
     * either is skipped. "Others" is always appended last and maps to itself, so a two-user array
     * gives three entries with "Others" at index 2. With duplicate names, the list keeps both
     * while the map keeps the id of the later one.
     */
    public void loadUserList(JSONArray userJSON) {
        userNames.clear();
        userIdsByName.clear();

        for (int i = 0; i < userJSON.length(); i++) {
            try {
                JSONObject obj = userJSON.getJSONObject(i);
                String userId = obj.getString("user_id");
                String userName = obj.getString("user_name");
                userNames.add(userName);
                userIdsByName.put(userName, userId);

            } catch (JSONException e) {
                continue;
            }
        }

        userNames.add("Others");
        userIdsByName.put("Others", "Others");
    }

    /**
     * The keys match those read in restoreState. formType and currentPhotoType are stored as text
     * through String.valueOf.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("image_url_do", doScanPath);
        outState.putBoolean("image_url_do_verified", doVerified);
        outState.putString("image_url_ktp", ktpPath);
        outState.putBoolean("image_url_ktp_verified", ktpVerified);
        outState.putString("ktp_name", ktpName);
        outState.putString("image_url_sk", skPath);
        outState.putString("image_url_temp", tempPhotoPath);
        outState.putString("form_type", String.valueOf(formType));
        outState.putString("image_field_type", String.valueOf(currentPhotoType));
        outState.putSerializable("user_recipient", userNames);
        outState.putSerializable("user_map", userIdsByName);
    }

    /**
     * Sets the header by form type and wires every click and focus listener. It restores photo
     * previews and the default date and time, configures the party spinner for the form type, and
     * re-runs detection for a restored DO photo.
     */
    @Override
    public void onStart() {
        super.onStart();

        setIcon(DrawableResources.ic_todo);

        if (formType == FormType.DO_VERIFICATION) {
            setTitle(StringResourceIds.goods_list_do_verification);
            setSubtitle(StringResourceIds.goods_list_do_verification_desc);
        } else if (formType == FormType.DO_WH_GOODS_SELECTION_VERIFICATION) {
            setTitle(StringResourceIds.goods_list_user_verification);
            setSubtitle(StringResourceIds.goods_list_user_verification_desc);
        }

        // An order with id -1 gets no DO photo section.
        if (deliveryOrder != null && deliveryOrder.getId() == -1) {
            doPhotoContainer.setVisibility(View.GONE);
        }

        senderEdit.setOnFocusChangeListener(focusListener);
        recipientEdit.setOnFocusChangeListener(focusListener);
        doPhotoContainer.setOnFocusChangeListener(focusListener);

        timeEdit.setOnClickListener(view -> onTimeClick(view));

        doPhotoView.setOnClickListener(view -> onDoPreviewClick(view));

        takeDoPhotoButton.setOnClickListener(view -> onDoTakePhotoClick(view));

        deleteDoPhotoButton.setOnClickListener(view -> onDoDeleteClick(view));

        // Previews the restored paths; a DO photo is loaded again at the end of this method,
        // together with its detection.
        if (doScanPath != null) {
            loadPhotoPreview(PhotoType.DO_SCAN);
        }

        ktpPhotoView.setOnClickListener(view -> onKtpPreviewClick(view));

        takeKtpPhotoButton.setOnClickListener(view -> onKtpTakePhotoClick(view));

        deleteKtpPhotoButton.setOnClickListener(view -> onKtpDeleteClick(view));

        if (ktpPath != null) {
            loadPhotoPreview(PhotoType.KTP);
        }

        skPhotoView.setOnClickListener(v -> onSkPreviewClick(v));

        takeSkPhotoButton.setOnClickListener(view -> onSkTakePhotoClick(view));

        deleteSkPhotoButton.setOnClickListener(view -> onSkDeleteClick(view));

        if (skPath != null) {
            loadPhotoPreview(PhotoType.SK);
        }

        String defaultDate = null;
        String defaultTime = null;
        Date now;
        now = Calendar.getInstance().getTime();
        defaultDate = dateFormat.format(now);
        // Values already in extraData, such as those the text watchers stored earlier, take
        // precedence over the current time.
        defaultDate = extraData.containsKey("date") ? extraData.get("date") : defaultDate;

        defaultTime = timeFormat.format(now);
        defaultTime = extraData.containsKey("time") ? extraData.get("time") : defaultTime;

        highlightDoNumber();

        // The watchers are added before setText, so the default date and time are also written
        // into the extras.
        dateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                putExtra("date", charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dateEdit.setText(defaultDate);

        timeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                putExtra("time", charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        timeEdit.setText(defaultTime);

        switch(formType) {

            case DO_WH_GOODS_SELECTION_VERIFICATION:

                // In this form the recipient comes from the spinner, and the sender field is fixed
                // to the signed-in user and disabled.
                recipientEdit.setVisibility(View.GONE);

                recipientSpinnerContainer.setVisibility(View.VISIBLE);

                String text = extraData.get("sender_reciever_text");

                if (text != null) {
                    recipientEdit.setText(text);
                }

                recipientSpinner.setAdapter(new ArrayAdapter<>(getContext(), LayoutIds.spinner_layout_remark,userNames));

                senderEdit.setText(SessionHolder.getCurrentUser().name);
                senderEdit.setEnabled(false);

                recipientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes userNames directly, because the adapter is built on
                        // that same list.
                        String userName = userNames.get(position);
                        String userId = userIdsByName.get(userName);

                        // Put the extra data in, use this to restore the spinner value on restart
                        putExtra("sender_reciever_picker", String.valueOf(position));
                        putExtra("sender_receiver_user_id", userId);

                        // Picking "Others" shows a free-text field and the SK photo slot, and
                        // validateForm then requires both. Any other user hides them and discards
                        // an SK photo already taken.
                        if (userName.equals("Others")) {
                            recipientEdit.setVisibility(View.VISIBLE);
                            skPhotoContainer.setVisibility(View.VISIBLE);
                        } else {
                            recipientEdit.setVisibility(View.GONE);
                            skPhotoContainer.setVisibility(View.GONE);
                            if (skPath != null) {
                                resetPhoto(PhotoType.SK);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Re-selects the position the listener stored earlier under
                // sender_reciever_picker.
                if (extraData.containsKey("sender_reciever_picker")) {
                    Integer pickerIndex = Integer.valueOf(extraData.get("sender_reciever_picker"));
                    recipientSpinner.setSelection(pickerIndex);
                }

            break;

            case DO_VERIFICATION:
                // Mirrors the case above with the roles swapped: the sender comes from the spinner
                // and the recipient is fixed to the signed-in user.
                senderEdit.setVisibility(View.GONE);

                senderSpinnerContainer.setVisibility(View.VISIBLE);

                String text2 = extraData.get("sender_reciever_text");

                if (text2 != null) {
                    recipientEdit.setText(text2);
                }

                senderSpinner.setAdapter(new ArrayAdapter<>(getContext(), LayoutIds.spinner_layout_remark,userNames));

                // This replaces any text put into recipientEdit just above.
                recipientEdit.setText(SessionHolder.getCurrentUser().name);
                recipientEdit.setEnabled(false);

                senderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String userName = userNames.get(position);
                        String userId = userIdsByName.get(userName);

                        // Put the extra data in, use this to restore the spinner value on restart
                        putExtra("sender_reciever_picker", String.valueOf(position));
                        putExtra("sender_receiver_user_id", userId);

                        if (userName.equals("Others")) {
                            senderEdit.setVisibility(View.VISIBLE);
                            skPhotoContainer.setVisibility(View.VISIBLE);
                        } else {
                            senderEdit.setVisibility(View.GONE);
                            skPhotoContainer.setVisibility(View.GONE);
                            if (skPath != null) {
                                resetPhoto(PhotoType.SK);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                if (extraData.containsKey("sender_reciever_picker")) {
                    Integer pickerIndex = Integer.valueOf(extraData.get("sender_reciever_picker"));
                    senderSpinner.setSelection(pickerIndex);
                }
            break;
        }

        // Passing true leaves the verifying flag as restored; detection only refreshes doVerified
        // and the warning for the restored photo.
        if ( doScanPath != null ) {
            loadPhotoPreview(PhotoType.DO_SCAN);
            runTextRecognition(doScanPath, true);
        } else {
            deleteDoPhotoButton.setVisibility(View.INVISIBLE);
        }

        // Goods selection forms never show the DO photo section, and validateForm checks a DO
        // photo only for DO_VERIFICATION.
        if (formType == FormType.DO_WH_GOODS_SELECTION_VERIFICATION) {
            doPhotoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only after every rule passes. On the first failure it shows the matching error
     * and returns false, keeping any extras already written. On success it has set the extras the
     * result needs, updated deliveryOrder, renamed the DO and SK photos to their final names and
     * deleted leftover files.
     */
    Boolean validateForm() {
        String userId = null;
        // The user id the spinner listener stored for the chosen entry, or "Others" when that
        // entry was picked.
        if ( extraData != null ) {
            userId = extraData.get("sender_receiver_user_id");
        }

        String selected = "";
        switch(formType) {
            case DO_WH_GOODS_SELECTION_VERIFICATION:
                int selectedIndex = recipientSpinner.getSelectedItemPosition();
                selected = userNames.get(selectedIndex);

                // "Others" requires typed text, which is sent as other_sender; a listed user is
                // sent as receiver by id.
                if (selected.equals("Others")) {
                    String recipientText = recipientEdit.getText().toString();

                    if (recipientText.isEmpty()) {
                        recipientEdit.setError(getString(StringResourceIds.goods_list_please_input_sender));
                        recipientEdit.requestFocus();
                        return false;
                    }

                    putExtra("other_sender", recipientText);
                } else {
                    putExtra("receiver", userIdsByName.get(selected));
                }

                String parsedDate = dateEdit.getText().toString();

                try {
                    // Converts the shown "dd MMM yyyy" text to "dd/MM/yyyy" for the date extra. If
                    // it does not parse, the date extra keeps the text the watcher stored.
                    Date theDate = dateFormat.parse(parsedDate);
                    parsedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(theDate);
                    putExtra("date", parsedDate);
                } catch (ParseException e) { }

                String parsedTime = timeEdit.getText().toString();
                putExtra("time", parsedTime);

                // The id stored for the spinner choice is also put as sender, unless it is
                // "Others".
                if (!"Others".equals(userId)) {
                    putExtra("sender", userId);
                }

            break;

            case DO_VERIFICATION:

                int selectedIndexSender = senderSpinner.getSelectedItemPosition();
                selected = userNames.get(selectedIndexSender);

                if (selected.equals("Others")) {
                    String senderText = senderEdit.getText().toString();
                    if (senderText.isEmpty()) {
                        senderEdit.setError(getString(StringResourceIds.goods_list_please_input_sender));
                        senderEdit.requestFocus();
                        return false;
                    }

                    putExtra("other_sender", senderText);
                } else {
                    putExtra("sender", userIdsByName.get(selected));
                }

                // Joins date and time with one space to match dateTimeFormat. Text that does not
                // parse fails validation without a message.
                String dateString = dateEdit.getText().toString() + " " + timeEdit.getText().toString();

                try {
                    Date theDate = dateTimeFormat.parse(dateString);
                    deliveryOrder.setArrivalDate(theDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    return false;
                }

                // The sender stored on the order is the typed text for "Others" and the list name
                // otherwise.
                deliveryOrder.setSender(selected.equals("Others") ? senderEdit.getText().toString() : selected);
                
                if (!"Others".equals(userId)) {
                    putExtra("receiver", userId);
                }

                // A DO_VERIFICATION form needs a DO photo that detection confirmed. A missing
                // photo and an unconfirmed one show different warnings.
                if( doScanPath == null) {
                    photoWarningText.setVisibility(View.VISIBLE);
                    photoWarningText.setText(StringResourceIds.goods_list_please_input_do_scan_photo);
                    doPhotoContainer.requestFocus();
                    return false;
                }
                else if( !doVerified ) {
                    showWarning(PhotoType.DO_SCAN);
                    return false;
                }

            break;
        }

        // The rules below apply to both form types; selected stays "" only if formType matched no
        // case.
        String note = noteEdit.getText().toString();
        if( note.isEmpty() ) {
            noteEdit.setError(getString(StringResourceIds.goods_list_please_input_note));
            return false;
        }
        putExtra("note", note);

        // Choosing "Others" in either form requires an SK photo.
        if ( "Others".equals(selected) && skPath == null ) {
            showWarning(PhotoType.SK);
            return false;
        }

        if ( !ktpVerified || ktpName == null) {
            showWarning(PhotoType.KTP);
            return false;
        } else {
            putExtra("ktp_name", ktpName);
        }

        String path;

        // A failed rename still passes when the final file already exists, as happens when an
        // earlier call moved it and then failed at a later step. Only a successful rename sets the
        // scan photo name on the order.
        if( doScanPath != null ) {
            path = moveTempPhoto(PhotoType.DO_SCAN);
            if( path == null ) {
                File file = new File( buildPhotoPath(PhotoType.DO_SCAN));
                if( !file.exists() ) {
                    return false;
                }
            } else {
                deliveryOrder.setScanPhoto( AttachmentNames.toFileName(path) );
            }
        }

        // The SK file is handled the same way, and its final path goes out as the subtitute_letter
        // extra.
        if (skPath != null) {
            path = moveTempPhoto(PhotoType.SK);
            if (path == null) {
                File file = new File( buildPhotoPath(PhotoType.SK) );
                if (!file.exists()) {
                    return false;
                }
            } else {
                putExtra("subtitute_letter", path);
            }
        }

        // The DO and SK paths still name their old files, which are gone after a rename, so this
        // mainly removes the KTP file at its path.
        deleteAllPhotos();

        return true;
    }

}
