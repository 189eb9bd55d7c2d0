/*
 * Hosts a dynamically built form in a fragment and reacts to its field events. setFormController
 * must be called before the view is created, because onCreateView passes the controller to
 * FormBuilder along with the Realm helper and the receiver list. onResume registers the receivers
 * in that list for the FORM_ACTION_CHAIN_FIELD broadcast, and onPause unregisters them. Answers
 * and picture events are acted on only when the host is a FormActivity. Answers are saved through
 * FormBuilder, event 1 prepares a camera shot, and event 9 collects a field's pictures,
 * downloading some first, before the file picker opens.
 */
package form;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks3.OnDataChangeListener;

import app.form.FormComponent;

import formdata.FormController;

import app.ui.binding2.FormFragmentBinding;

import app.form2.PictureField;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.form.FormActivity;
import id.mit.ineom.android.form.FormBuilder;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.PhotoDownloader;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.form4.FieldRecord;

public class FormFragment extends Fragment implements
        OnDataChangeListener {

    /**
     * Supplied by setFormController and read when the view is created and in the answer and
     * picture handlers, so it must be set before any of these run.
     */
    private FormController formController;

    /**
     * Created empty in onCreate and handed to FormBuilder. onResume registers whatever receivers
     * it then holds, and onPause unregisters them.
     */
    private ArrayList<BroadcastReceiver> receivers;
    /**
     * Captured in onAttach. Each handler checks it against FormActivity to decide whether an event
     * is acted on at all.
     */
    private Context context;

    /**
     * Opened in onCreate from the attached context and closed in onDestroy. Every answer save and
     * record lookup below goes through it.
     */
    private RealmHelper realmHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on context from onAttach, which runs before onCreate.
        realmHelper = new RealmHelper(context);
        receivers = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FormFragmentBinding binding = FormFragmentBinding
                .inflate(inflater, container, false);

        // formController is read at this point, so setFormController must already have been
        // called. The receivers list is passed here so that onResume can later register whatever
        // it holds.
        FormBuilder.createFormLayout(context, this, realmHelper,
                binding.mainContentContainer, formController, false,
                receivers, null);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Closes the helper opened in onCreate; no handler may use it after this.
        if (realmHelper != null)
            realmHelper.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each receiver gets its own filter for the same action. Registration lasts only until
        // onPause, so broadcasts sent while the fragment is paused do not reach these receivers.
        for (BroadcastReceiver r : receivers) {
            LocalBroadcastManager
                    .getInstance(context).registerReceiver(
                            r,
                            new IntentFilter("FORM_ACTION_CHAIN_FIELD"));
        }
    }

    @Override
    public void onPause() {
        // Unregisters exactly the receivers registered in onResume, keeping the two calls paired
        // across each resume and pause cycle.
        for (BroadcastReceiver r : receivers) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(r);
        }
        super.onPause();
    }

    @Override
    public void onDataReceived(FormComponent field) {
        // Saves only when hosted by a FormActivity. The activity's disabled flag is passed through
        // to the save.
        if (context instanceof FormActivity) {
            FormBuilder.saveFieldAnswer(realmHelper,
                    formController.getTicket(), field,
                    ((FormActivity) context).isFieldDisabled());
        }
    }

    @Override
    public void onDataEvent(byte eventType, Object sender) {
        // Event types other than 1 and 9 are ignored.
        switch (eventType) {
            case 1:
                // take a picture for the given field
                if (context instanceof FormActivity) {
                    // The sender must be a PictureField or null. It is stored as the current field
                    // before the null check, so a null sender is stored too.
                    PictureField pictureField = (PictureField) sender;
                    formController.setCurrent(pictureField);
                    if (pictureField != null) {
                        // The field title goes to the activity as the image title, and the
                        // variable is then reused for the file name.
                        String imageTitle = pictureField.getTitle();
                        ((FormActivity) context).setImageTitle(imageTitle);
                        Date currentTime = Calendar
                                .getInstance(TimeZone.getDefault()).getTime();
                        SimpleDateFormat df = new SimpleDateFormat(
                                "yyyyMMdd_HHmmss", Locale.getDefault());
                        String formattedDate = df.format(currentTime);
                        // Dots in the field key become underscores and a local timestamp is
                        // appended. For example, key sec1.photo gives sec1_photo_ followed by the
                        // yyyyMMdd_HHmmss time and the .assim suffix.
                        imageTitle = formController.getCurrent().getKey()
                                .replace(".", "_")
                                + "_" + formattedDate + ".assim";
                        ((FormActivity) context).setImageFileName(imageTitle);
                    }

                    // The title and file name are already set on the activity before this check.
                    // Without camera permission the permission is requested and the method
                    // returns, so this event does not launch the camera.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA}, 3);
                        return;
                    }
                    ((FormActivity) context).setCurrentForm(formController.getTicket());
                    ((FormActivity) context).setFormState(formController);
                    // The ticket and controller were handed to the activity just before this. The
                    // field's validated flag decides what launchCamera receives.
                    if (pictureField != null) {
                        ((FormActivity) context)
                                .launchCamera(pictureField.isValidated());
                    }

                }

                break;

            case 9:
                // show the pictures of a chained field, downloading missing ones first
                if (context instanceof FormActivity) {

                    // The sender must be a PictureField. It becomes the current field, and its raw
                    // value decides whether anything happens.
                    formController.setCurrent((PictureField) sender);
                    String formFileDir = StorageDirs.getFormPicturesDir(context);
                    // With no raw value, no lookup runs, no state is handed to the activity and no
                    // picker opens.
                    if (formController.getCurrent().getRawValue() != null) {
                        String fieldToChange = formController.getCurrent().getKey();

                        // Stays null when the field is disabled or no record is found, and in both
                        // cases the picker never opens.
                        FieldRecord fieldToChangeInfo = null;
                        // Collects the full local path of each picture value. The picker receives
                        // all of them.
                        ArrayList<String> currentVal = new ArrayList<>();
                        PhotoDownloader downloader = new PhotoDownloader(
                                context);

                        // Disabled fields skip both lookups below.
                        if (!((FormActivity) context).isFieldDisabled()) {

                            // For validated fields the chain also passes collectionId taken from
                            // the field's getCount(). Other fields pass only the form number, form
                            // id and field id.
                            if (formController.getCurrent().isValidated()) {

                                fieldToChangeInfo = realmHelper
                                        .getRealm()
                                        .h1(FieldRecord.class)
                                        .y("formNumber", formController.getTicket().getFormNumber())
                                        .w("formId", formController.getTicket().getForm().getFormId())
                                        .w("collectionId", formController.getCurrent().getCount())
                                        .y("fieldId", fieldToChange).D();

                            } else {

                                fieldToChangeInfo = realmHelper
                                        .getRealm()
                                        .h1(FieldRecord.class)
                                        .y("formNumber", formController.getTicket().getFormNumber())
                                        .w("formId", formController.getTicket().getForm().getFormId())
                                        .y("fieldId", fieldToChange).D();
                            }
                        }

                        RealmResults fieldsWithCurrentValues = null;
                        if (!((FormActivity) context).isFieldDisabled()) {

                            // For validated fields the picture query uses collectionId from
                            // getCount(). Otherwise collectionId comes from the field's own
                            // record, and only when that record was found.
                            if (formController.getCurrent().isValidated()) {

                                fieldsWithCurrentValues = realmHelper
                                        .getRealm()
                                        .h1(FieldRecord.class)
                                        .y("fieldUI",
                                                "picture")
                                        .y("formNumber", formController.getTicket().getFormNumber())
                                        .w("formId", formController.getTicket().getForm().getFormId())
                                        .w("collectionId", formController.getCurrent().getCount()).B();

                            } else {

                                RealmQuery<FieldRecord> query = realmHelper
                                        .getRealm()
                                        .h1(FieldRecord.class)
                                        .y("fieldUI",
                                                "picture")
                                        .y("formNumber", formController.getTicket().getFormNumber())
                                        .w("formId", formController.getTicket().getForm().getFormId());
                                if (fieldToChangeInfo != null) {
                                    query
                                            .w("collectionId", fieldToChangeInfo
                                                    .getCollectionId());
                                }
                                fieldsWithCurrentValues = query.B();
                            }
                        }

                        // Null when the field is disabled, which leaves both currentVal and the
                        // download queue empty.
                        if (fieldsWithCurrentValues != null) {
                            for (int i = 0; i < fieldsWithCurrentValues.size(); i++) {
                                String val = ((FieldRecord) fieldsWithCurrentValues.get(i)).getValue();

                                // Records with a null value are skipped.
                                if (val != null) {
                                    // A synchronized record in a vertical collection is stored
                                    // under a local name from FileUtils and queued for download.
                                    // Any other record uses its value directly as a file name
                                    // under formFileDir. For example, value a.jpg gives
                                    // formFileDir followed by /a.jpg.
                                    if (((FormActivity) context).isVerticalCollection()
                                            && ((FieldRecord) fieldsWithCurrentValues.get(i)).isSynchronized()) {
                                        String nf = FileUtils.getLocalFileName(val);
                                        currentVal.add(formFileDir + "/" + nf);
                                        downloader
                                                .addItem(new PhotoDownloader.DownloadItem(
                                                        val, nf));
                                    } else {
                                        currentVal.add(formFileDir + "/" + val);
                                    }
                                }
                            }
                        }

                        ((FormActivity) context).setCurrentForm(formController.getTicket());
                        ((FormActivity) context).setFormState(formController);

                        // A non-empty queue holds the picker back until the downloads finish. The
                        // record is copied into a final local so the listener can use it.
                        if (downloader.getQueueSize() > 0) {
                            final FieldRecord fieldToShow = fieldToChangeInfo;
                            final ProgressDialog progressDialog = UiUtils
                                    .showProgressDialogRes(
                                            context,
                                            StringResourceIds.text_downloading,
                                            null);
                            downloader.setStorageDirectory(formFileDir);
                            downloader.setListener(new PhotoDownloader.DownloadListener() {
                                @Override
                                public void onStart(int size) {
                                    progressDialog.setProgress(0);
                                    // The maximum comes from the downloader's queue size; the size
                                    // argument is not used.
                                    progressDialog.setMax(downloader
                                            .getQueueSize());
                                }

                                @Override
                                public void onItemSaved(int index,
                                                        PhotoDownloader.DownloadItem item) {
                                    progressDialog.setProgress(index);
                                }

                                @Override
                                public void onComplete() {
                                    progressDialog.dismiss();
                                    // The picker opens only if the field's record was found. It
                                    // receives the record's value, every collected path and the
                                    // directory.
                                    if (fieldToShow != null) {
                                        ((FormActivity) context).showFilePicker(
                                                fieldToShow.getValue(),
                                                currentVal, formFileDir);
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // On failure the dialog closes and a message is shown, and the
                                    // picker does not open.
                                    progressDialog.dismiss();
                                    UiUtils
                                            .showInfoMessageRes(
                                                    context,
                                                    StringResourceIds.text_file_download_failed);
                                }
                            });

                            downloader.start2();
                        } else {
                            // With nothing to download, the picker opens at once, again only when
                            // the record was found.
                            if (fieldToChangeInfo != null) {
                                ((FormActivity) context).showFilePicker(
                                        fieldToChangeInfo.getValue(),
                                        currentVal, formFileDir);
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * Load results are not acted on.
     */
    @Override
    public void onDataLoaded(boolean success) {
    }

    /**
     * Must be called before the view is created and before any field event reaches this fragment.
     */
    public void setFormController(FormController formController) {
        this.formController = formController;
    }
}
