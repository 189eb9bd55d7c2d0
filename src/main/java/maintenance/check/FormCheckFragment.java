/*
 * Renders a maintenance check form from stored MaintenanceFormField definitions into a vertical
 * layout of form components, fills each component from its stored MaintenanceFormValue, and writes
 * user edits back through the fragment's Realm. onCreateView builds the view once.
 * renderFieldsWithMode creates a component per field, recurses into blocks, noted fields and
 * inline collection rows, and registers components in fieldMap, which later lookups, scrolling and
 * logic use. Components report edits through onDataReceived and actions through onDataEvent;
 * camera, scanner, picker and file results come back through onActivityResult and the save
 * methods. Stored values are keyed one of three ways: by the overview's ticket, form and local id
 * for top-level fields; with the overview's formId plus collectionId for fields inside a row; or
 * by the four ids of the parent row in collection mode.
 */
package maintenance.check;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.ServiceLocator;
import api.json.SessionHolder;

import app.form2.AutoCompleteFormField;

import app.assethistory.BarcodeCheckFragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import clock.TimeSource;

import app.collections.ListUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.Unit;

import cz.msebera.android.httpclient.Header;

import app.ui.binding2.ActivitySiteMaintenanceCheckFragmentBinding;

import dates.DateChecker;


import mt.FormFieldModel;



import app.form.BarcodeField;
import app.form.BlockComponent;
import app.form.CollectionField;
import app.form.ComboFieldView;
import app.form.DateComponent;
import app.form.FileField;
import app.form.FormComponent;
import app.form.ItemListView;
import app.form2.LabelField;
import app.form.LinkField;
import app.form.LocationField;
import app.form.NumberField;
import app.form.PictureField;
import app.form.RadioField;
import app.form.TextInputComponent;

import app.callbacks3.OnDataChangeListener;

import kotlin.jvm.functions.Function2;

import id.mit.enggano.android.picker.location_picker.LocationPickerActivity;
import id.mit.ineom.m.android.PrinterTest;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.SiteMaintenanceCheckActivity;
import id.mit.ineom.m.android.arch.PartBrowserActivity;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.fragment.cymelio.PartBrowserFragment;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.UITypeParams;
import id.mit.ineom.m.android.model.maintenanceform.BarcodeHolder;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.m.android.util.AlertUtils;
import id.mit.ineom.mobile.android.util.PhotoDownloader;
import id.mit.ineom.mobile.android.util.SearchableListDialog;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;

import app.imageviewer.ImageViewerLauncher;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import mapmarker.Attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.extensions2.FileInformation;
import app.extensions2.StorageKtKt;
import app.extensions2.StorageUtils;

import com.google.android.gms.tasks.Task;
import android.app.Activity;
import android.content.pm.PackageManager;

public class FormCheckFragment extends Fragment implements OnDataChangeListener {
    /**
     * View tag key under which each rendered field view stores its form group.
     * applyFormGroupFilter reads it to show or hide views, and the filter header carries the value
     * form_filter so that it always stays visible.
     */
    public static final int formGroupTag = R.id.form_group_tag;
    /**
     * View tag key that bindBlock sets to a row's collectionId, and only when bindBlock is given a
     * stored value.
     */
    public static final int verticalCollectionId = R.id.vertical_collection_id;

    /**
     * Root view, kept when onDestroyView runs, so onCreateView builds the form only on its first
     * call and afterwards returns the same view with its components.
     */
    private View formView;
    private ActivitySiteMaintenanceCheckFragmentBinding binding;
    private RealmHelper realmHelper;
    /**
     * Name of the photo or file being captured. It is set before the camera, gallery or file
     * picker opens and read again in onActivityResult and the save methods, so it must not change
     * until the result arrives.
     */
    private String fileName;
    /**
     * Coordinates read from the arguments. Event 12 passes them to the location picker as its
     * starting point, but only when both are non-zero.
     */
    private double latitude;
    private double longitude;
    /**
     * Insertion indexes into inputFields, textFields and comboFields; renderFieldsWithMode adds
     * each new component at its counter and then advances that counter by one.
     */
    private int numberFieldCount;
    private int textFieldCount;
    private int comboFieldCount;
    /**
     * True when the fragment edits a single collection row given as formValue instead of a whole
     * MaintenanceOverview. It is read once from the arguments and checked by every value lookup to
     * choose the key set.
     */
    private boolean collectionMode;
    /**
     * Set just before the barcode scanner starts; updateCollectionValue writes only while this is
     * true.
     */
    private boolean waitingForResult;
    /**
     * False while fields are being filled from storage. onDataReceived ignores changes until it is
     * true, so values set during rendering or reloading are not saved back as if the user typed
     * them.
     */
    private boolean initialized;
    /**
     * Set by onDestroyView so that onViewCreated calls reloadFormValues when the retained view is
     * shown again.
     */
    private boolean needsRefresh;
    /**
     * Flag shared by the photo and file save methods: true when the value row they are writing was
     * only built in memory and still has to be added to the Realm inside the write.
     */
    private boolean valueIsNew;
    /**
     * Camera action requested by event 6, 7 or 8, kept so dispatchPendingAction hands the same
     * code to the activity once capture can start.
     */
    private byte pendingAction;
    private SiteMaintenanceCheckActivity siteActivity;
    /**
     * Selection state of each form group, parallel by index to the group list split in
     * buildFormFilter and shown row by row in showFormFilterDialog.
     */
    private boolean[] filterSelected;
    private TextView filterInfoText;
    private LinearLayout filterChipContainer;
    private LocalBroadcastManager localBroadcastManager;
    private ScrollView scrollView;
    /**
     * Created in onCreate; turns parts and barcode holder lists into JSON and parses mimeTypes
     * arrays from field config.
     */
    private Gson gson;
    /**
     * Barcode selector dialog, created on the first barcode_v2 event and reused afterwards, so
     * scanner results can be checked against its list and appended to it.
     */
    private BarcodeCheckFragment barcodeSelector;
    private LinearLayout formLayout;
    /**
     * Form being edited, read from the overviewId argument; newCollectionInstance does not supply
     * that argument.
     */
    private MaintenanceOverview maintenanceOverview;
    /**
     * Parent collection row given by newCollectionInstance. In collection mode its ticket,
     * maintenance form, formId and collectionId key every value lookup and every new value row.
     */
    private MaintenanceFormValue formValue;
    /**
     * Component of the most recent action. Camera, scanner, picker and part results are written
     * into whatever it holds when they arrive, so a second action started before the first returns
     * receives the first result.
     */
    private FormComponent currentField;
    /**
     * Every rendered component by key: the field id for top-level fields, and id.count or
     * id.count.collectionKey for fields inside collection rows, because rows repeat the same field
     * ids. Entries keep rendering order.
     */
    private final LinkedHashMap<String, FormComponent> fieldMap = new LinkedHashMap<>();
    /**
     * Rendered number, text and combo fields; findFieldByKey and reloadFormValues search only
     * these three lists, never other component types.
     */
    private final ArrayList<NumberField> inputFields = new ArrayList<>();
    private final ArrayList<TextInputComponent> textFields = new ArrayList<>();
    private final ArrayList<ComboFieldView> comboFields = new ArrayList<>();
    /**
     * Caption of the picture field that started the camera, used as the stamp text drawn on the
     * photo.
     */
    private String photoCode = "";
    /**
     * Capture path for takePicture, compared ignoring case; loadVendorConfig may replace the
     * initial value from the ticket's check-in config.
     */
    private String cameraMode = "ENGGANO";
    /**
     * Receivers registered for chained combos, kept so that onDestroy can unregister each of them.
     */
    private final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();

    /**
     * Gson type for the JSON list of BarcodeHolder objects that a barcode field keeps as its
     * alternative value.
     */
    private final Type barcodeListType = new TypeToken<List<BarcodeHolder>>() {}.getType();

    /**
     * Row creator for inline vertical collections, handed to each ItemListView that
     * renderFieldsWithMode builds through createItemList.
     */
    private final ItemListView.ItemCreator collectionListener = new ItemListView.ItemCreator() {

        // Creates a new row for an inline vertical collection. It picks the next row id, creates
        // the row's stored values through AlertUtils.createFormValuesFromMap, then renders
        // the row's fields with that id so their values are keyed to the new row.
        @Override
        public int createItem(LinearLayout view, MaintenanceFormField parentField, ItemListView itemList) {
            // The ticket always comes from the activity, while the form ids come from the overview
            // or, in collection mode, from the parent row.
            int ticketId = siteActivity.getTicketId();
            int maintenanceFormId;
            int formId;
            if (!isCollectionMode()) {
                maintenanceFormId = maintenanceOverview.getMaintenanceformId();
                formId = maintenanceOverview.getFormId();
            } else {
                maintenanceFormId = formValue.getMaintenanceformId();
                formId = formValue.getFormId();
            }

            // The progress dialog is shown and dismissed on the calling thread around the
            // synchronous row insert below.
            Dialog dialog = UiUtils.showProgress(siteActivity, R.string.text_please_wait);
            // The chain keys on the overview's ticket, maintenance form and formId and on the
            // parent field id; the number it yields for collectionId decides the id of the new
            // row.
            Number maximum = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                    .w("ticketId", maintenanceOverview.getTicketId())
                    .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                    .w("formId", maintenanceOverview.getFormId())
                    .y("fieldParent", parentField.getId())
                    .Y("collectionId");
            // New row id: 0 when the chain yields null, otherwise that number plus one; for
            // example rows 0, 1 and 2 yielding 2 give the new row id 3.
            int newCollectionId = maximum == null ? 0 : maximum.intValue() + 1;

            // The row's stored values are created with an empty value map, so every field of the
            // new row starts without user input before it is rendered.
            Realm realm = realmHelper.getRealm();
            // insert collection row
            AlertUtils.createFormValuesFromMap(StorageDirs.getMaintenanceDir(requireContext()), realm, newCollectionId,
                    siteActivity.getStructureVersion(), ticketId, maintenanceFormId, formId,
                    parentField, new HashMap<>(), new Gson());
            dialog.dismiss();

            // project and render rows
            List<MaintenanceFormField> projectedRows = realm.O(realm.h1(MaintenanceFormField.class)
                    .w("ticketId", ticketId)
                    .w("maintenanceformId", maintenanceFormId)
                    .y("parent", itemList.getFieldParent())
                    .B()
                    .x("id", Sort.ASCENDING));
            // The fields are those whose parent is the list's fieldParent for the same ticket and
            // form. isChild is true and the new id is the row id, so each field is keyed in
            // fieldMap as id.row and its edits land in that row.
            renderFieldsWithMode(view, projectedRows, true, newCollectionId);

            return newCollectionId;
        }
    };

    /**
     * Handed to ItemListView as its onRowRemoved callback through createItemList; it runs
     * writeCollectionValue for the row id it receives.
     */
    private final Function2<ItemListView, Integer, Unit> onCollectionValueChanged = this::saveCollectionValue;
    /**
     * When false, bindHintText clears guide views instead of filling them.
     */
    private boolean helperEnabled = true;
    /**
     * Field id to the view id that bindHintText generated for that field's guide view;
     * updateHelperText finds the view again through it.
     */
    HashMap<String, Integer> viewIdMap = new HashMap<>();

    /**
     * Result of the part browser. partData is built from gson.toJson(part), then each mapping copies
     * one property into a form field. mapping.first names the target field and mapping.second the
     * property. currentField is set by event 21 before the browser opens.
     */
    private ActivityResultLauncher<Intent> pickerLauncher = PartBrowserFragment.registerPartResult(this, this::onPartSelected);

    /**
     * currentField must be a TextInputComponent, as event 21 sets it from a text field. A property
     * missing from the part JSON throws JSONException, caught outside the loop, so the remaining
     * mappings are skipped.
     */
    private Unit onPartSelected(Part part) {
        try {
            JSONObject partData = new JSONObject(gson.toJson(part));
            FormComponent component = (TextInputComponent) currentField;
            if (component.getTypeParams() != null) {
                for (Pair<String, String> fieldMapping : component.getTypeParams().getFieldMappings()) {
                    FormComponent field = findFieldByKey(fieldMapping.first);
                    field.setRawValue(partData.getString(fieldMapping.second));
                    // Each mapped field is saved with logic reapplied, so fields whose visibility
                    // or requirement depends on it update too.
                    saveField(field, true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /**
     * Helper text by view id, filled by bindHintText and updateHelperText.
     */
    SparseArray<String> textCache = new SparseArray<>();

    /**
     * Raw value as text; containsComponentText compares these strings against a serial number.
     */
    private static String fieldValueText(FormComponent formComponent) {
        return formComponent.getRawValue().toString();
    }

    private static Boolean isBarcodeField(FormComponent formComponent) {
        return formComponent instanceof BarcodeField;
    }

    /**
     * Static and fed only its arguments, so it can run inside the Realm callback. It selects the
     * values of one row by ticket, maintenance form, fieldParent, formId and collectionId and
     * applies the chain's final call to them.
     */
    private static void writeCollectionValue(int ticketId,
                                             int maintenanceFormId,
                                             ItemListView itemList,
                                             int formId,
                                             Integer collectionId, Realm realm) {
        realm.h1(MaintenanceFormValue.class)
                .w("ticketId", ticketId)
                .w("maintenanceformId", maintenanceFormId)
                .y("fieldParent", itemList.getFieldParent())
                .w("formId", formId)
                .w("collectionId", collectionId)
                .B()
                .e();
    }

    /**
     * Ids are computed before the callback so the lambda captures plain ints; dialog::dismiss is
     * handed over as the second argument, so the progress dialog can be closed from the callback
     * side.
     */
    private Unit saveCollectionValue(ItemListView itemList, Integer collectionId) {
        int ticketId = siteActivity.getTicketId();
        int maintenanceFormId;
        int formId;
        if (!isCollectionMode()) {
            maintenanceFormId = maintenanceOverview.getMaintenanceformId();
            formId = maintenanceOverview.getFormId();
        } else {
            maintenanceFormId = formValue.getMaintenanceformId();
            formId = formValue.getFormId();
        }

        ProgressDialog dialog = UiUtils.showProgress(siteActivity, R.string.text_please_wait);
        realmHelper.getRealm().F0(realm -> writeCollectionValue(ticketId, maintenanceFormId, itemList, formId, collectionId, realm), dialog::dismiss);
        return Unit.INSTANCE;
    }

    /**
     * A holder counts only when it is both selected and valid.
     */
    private static Boolean isValidBarcode(BarcodeHolder barcodeHolder) {
        return barcodeHolder.isSelected() && barcodeHolder.isBarcodeValid();
    }

    /**
     * Runs when the barcode selector is dismissed. Without any selected valid holder the dialog is
     * shown again, a toast appears, and nothing is saved. Otherwise the whole holder list is kept
     * on the field, the first selected holder's number becomes the value, and the field is saved
     * with logic reapplied, which also stores the holders as JSON in the alternative value.
     */
    private void onBarcodesSelected(BarcodeField barcodeField, List barcodeHolderList, Dialog dialog) {
        if ((BarcodeHolder) ListUtils.firstOrNull(barcodeHolderList, holder -> isValidBarcode((BarcodeHolder) holder)) == null) {
            if (dialog != null) {
                dialog.show();
            }
            Toast.makeText(siteActivity, "mohon pilih barcode yang valid", Toast.LENGTH_LONG).show();
            return;
        }
        barcodeField.setHolders(barcodeHolderList);
        barcodeField.setRawValue(((BarcodeHolder) ListUtils.firstOrNull(barcodeHolderList, holder -> ((BarcodeHolder) holder).isSelected())).getBarcodeNumber());
        saveField(barcodeField, true);
    }

    /**
     * Single-pick path of the selector: an invalid or unselected holder is ignored, and a valid
     * selected one is saved with logic reapplied.
     */
    private void onBarcodeSelected(BarcodeField barcodeField, BarcodeHolder barcodeHolder) {
        if (barcodeHolder.isBarcodeValid() && barcodeHolder.isSelected()) {
            barcodeField.setRawValue(barcodeHolder.getBarcodeNumber());
            saveField(barcodeField, true);
        }
    }

    /**
     * Fallback when no installed app can open the previewed file; the toast names the file.
     */
    private Unit onNoAppForFile(FileInformation fileInformation, String fileRef) {
        Toast.makeText(requireContext(), getString(R.string.text_cannot_find_suitable_apps_to_open_file, fileInformation.getFilename()), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    /**
     * Completion of the serial number request from onPartChangeConfirmed. On success the result
     * becomes the value, focus is dropped, the child field is made visible and required, and the
     * field is saved without reapplying logic. On failure only a toast appears and the value stays
     * as it was.
     */
    private void onPartLoaded(TextInputComponent textInputComponent, Task task) {
        textInputComponent.hideProgress();
        if (task.isSuccessful()) {
            textInputComponent.setRawValue(task.getResult());
            textInputComponent.getView().clearFocus();

            FormComponent child = findChildField(textInputComponent);
            if (child != null) {
                // enable child field by applying its logic state
                updateFieldState(child, textInputComponent, true, true);
            }

            saveField(textInputComponent, false);
        } else {
            Toast.makeText(requireContext(), R.string.text_failed_getting_data, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Confirm handler of event 17. The field's type params map part_id to the key of the field
     * that holds the part id. Online, the serial number comes from an asynchronous request;
     * offline, a local id built from the ticket id is stored at once.
     */
    private void onPartChangeConfirmed(TextInputComponent textInputComponent, DialogInterface di, int which) {
        FormComponent partField = null;
        if (textInputComponent.getTypeParams() != null) {
            for (Pair<String, String> mapping : textInputComponent.getTypeParams().getFieldMappings()) {
                if ("part_id".equals(mapping.first)) {
                    partField = findFieldByKey(mapping.second);
                    break;
                }
            }
        }

        // Without a part_id mapping, with a mapping to a field findFieldByKey cannot find, or with
        // an empty part value, only a failure toast appears.
        if (partField != null && partField.getRawValue() != null) {
            if (DeviceUtils.isNetworkAvailable(requireContext())) {
                // query part information only when network is available
                textInputComponent.showProgress();
                // The part field's value must parse as an int; Integer.parseInt throws
                // NumberFormatException for anything else.
                AlertUtils.generateSerialNumberAsync(requireContext(), Integer.parseInt((String) partField.getRawValue()))
                        .addOnCompleteListener(task -> onPartLoaded(textInputComponent, task));
            } else {
                textInputComponent.setRawValue(AlertUtils.generateUniqueId(siteActivity.getTicketId()));
                saveField(textInputComponent, false);
            }
        } else {
            Toast.makeText(requireContext(), R.string.text_failed_getting_data, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Row renderer passed to ItemListView.addItem: renders the row's fields as children keyed by
     * that row's collectionId.
     */
    private Unit renderCollectionRow(RealmResults<MaintenanceFormField> rowFields, MaintenanceFormValue rowValue, LinearLayout rowLayout) {
        renderFieldsWithMode(rowLayout, rowFields, true, rowValue.getCollectionId());
        return Unit.INSTANCE;
    }

    /**
     * Runs with the Realm handed to the write callback; the overview is looked up again by its id,
     * and a missing row is skipped without error.
     */
    private void saveSelectedFormGroup(String selectedFormGroup, Realm realm) {
        MaintenanceOverview overview = realm.h1(MaintenanceOverview.class)
                .w("id", maintenanceOverview.getId()).D();
        if (overview != null) {
            overview.setSelectedFormGroup(selectedFormGroup);
        }
    }

    /**
     * Click on a dialog row: the row's tag holds its group index, the flag at that index is
     * flipped with XOR, and the chip is redrawn; for example false ^ true gives true.
     */
    private void toggleFormGroup(View child, View parent) {
        int index = (Integer) parent.getTag();
        setFilterChipState(child, filterSelected[index] ^= true);
    }

    /**
     * Collects the checked groups in dialog order. With none checked the method returns without
     * dismissing, so the dialog stays open; otherwise the layout is filtered, the chips are
     * redrawn, the choice is saved on the overview, and the dialog closes.
     */
    private void onFilterApplied(List<String> formGroups, AlertDialog dialog, View view) {
        List<String> filteredGroups = new ArrayList<>();
        for (int i = 0; i < filterSelected.length; i++) {
            if (filterSelected[i]) {
                filteredGroups.add(formGroups.get(i));
            }
        }

        if (filteredGroups.size() == 0) {
            return;
        }

        applyFormGroupFilter(filteredGroups);
        showSelectedChips(filteredGroups);
        saveSelectedFormGroups(filteredGroups);
        dialog.dismiss();
    }

    /**
     * The positive button's listener is replaced once the dialog is shown, because a listener
     * given to the builder would dismiss the dialog on every click, including one with nothing
     * selected.
     */
    private void onFilterDialogShown(List<String> formGroups, AlertDialog dialog, DialogInterface di) {
        ((AlertDialog) di).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(view -> onFilterApplied(formGroups, dialog, view));
    }

    /**
     * Write callback of saveFieldValue. It updates every value matching the field's key set, or
     * creates one value when none matches, then stamps the ticket's offline timestamps and, when
     * asked, reapplies field logic with the states collected before the write.
     */
    private void saveFormValues(boolean componentInCollection,
                                MaintenanceOverview overview,
                                int collectionId,
                                String fieldId,
                                MaintenanceFormValue parentValue,
                                String valueText,
                                String alternativeValue,
                                boolean required,
                                boolean visible,
                                int ticketId,
                                FormComponent formComponent,
                                boolean isReapplyLogic,
                                List computableComponents,
                                Realm realm) {
        // Row fields outside collection mode add collectionId and use the overview's formId;
        // top-level fields use the overview's local id as formId.
        RealmResults<MaintenanceFormValue> formValues;
        if (!isCollectionMode()) {
            if (componentInCollection) {
                formValues = realm.h1(MaintenanceFormValue.class)
                        .w("ticketId", Integer.valueOf(overview.getTicketId()))
                        .w("maintenanceformId", Integer.valueOf(overview.getMaintenanceformId()))
                        .w("formId", Integer.valueOf(overview.getFormId()))
                        .w("collectionId", Integer.valueOf(collectionId))
                        .y("fieldId", fieldId)
                        .B();
            } else {
                formValues = realm.h1(MaintenanceFormValue.class)
                        .w("ticketId", Integer.valueOf(overview.getTicketId()))
                        .w("maintenanceformId", Integer.valueOf(overview.getMaintenanceformId()))
                        .w("formId", Integer.valueOf(overview.getId()))
                        .y("fieldId", fieldId)
                        .B();
            }
        } else {
            formValues = realm.h1(MaintenanceFormValue.class)
                    .w("ticketId", Integer.valueOf(parentValue.getTicketId()))
                    .w("maintenanceformId", Integer.valueOf(parentValue.getMaintenanceformId()))
                    .w("formId", Integer.valueOf(parentValue.getFormId()))
                    .w("collectionId", Integer.valueOf(parentValue.getCollectionId()))
                    .y("fieldId", fieldId)
                    .B();
        }
        // An empty result is replaced by a single null so the loop body runs once and takes the
        // creation path; with matches, each match is updated and continue skips creation.
        for (MaintenanceFormValue formVal : formValues.isEmpty() ? Collections.singletonList((MaintenanceFormValue) null) : formValues) {
            if (formVal != null) {
                // The synchronized flag is cleared only when the text changes, so saving an
                // unchanged value does not mark it for upload again.
                if (!Objects.equals(valueText, formVal.getValue())) {
                    formVal.setSynchronized(false);
                }
                formVal.setValue(valueText);
                formVal.setAlternativeValue(alternativeValue);
                formVal.setRequired(required);
                formVal.setVisible(visible);
                continue;
            }
            // The definition is looked up by ticket and field id; when it is missing, no value row
            // is created and the text is not stored.
            MaintenanceFormField field = realm.h1(MaintenanceFormField.class).w("ticketId", ticketId)
                    .y("id", fieldId).D();
            if (field != null) {
                MaintenanceFormValue siblingValue = realm.h1(MaintenanceFormValue.class)
                        .w("ticketId", field.getTicketId())
                        .y("fieldParent", field.getParent())
                        .D();
                MaintenanceFormValue fieldValue = new MaintenanceFormValue();
                fieldValue.setTicketId(ticketId);
                fieldValue.setMaintenanceformId(field.getMaintenanceformId());
                // formId and collectionId follow the same key set as the lookup above, so the next
                // save finds this row: collection mode copies the parent row, a row field uses the
                // overview formId and its row id, a top-level field uses the overview id and 0.
                fieldValue.setFormId(isCollectionMode() ? parentValue.getFormId() : componentInCollection ? overview.getFormId() : overview.getId());
                fieldValue.setFieldId(field.getId());
                fieldValue.setFieldName(field.getField());
                fieldValue.setFieldType(field.getType());
                fieldValue.setFieldUI(field.getUiType());
                fieldValue.setFormGroup(field.getFormGroup());
                fieldValue.setPhysicalGroup(field.getPhysicalGroup());
                fieldValue.setFieldParent(field.getParent());
                fieldValue.setValue(valueText);
                fieldValue.setRequired(formComponent.isRequired());
                fieldValue.setVisible(formComponent.isVisible());
                fieldValue.setAlternativeValue(alternativeValue);
                fieldValue.setCollectionId(isCollectionMode() ? parentValue.getCollectionId() : componentInCollection ? collectionId : 0);
                // New rows always start unsynchronized.
                fieldValue.setSynchronized(false);
                realm.Y0(fieldValue);
            }
        }
        // Ticket 0 skips the timestamps. Outside the ASSESSMENT workscope the ticket's offline row
        // must also match the current user's role and status 0, or nothing is stamped.
        if (ticketId != 0) {
            TimeSource time = DateChecker.getTimeSource();
            RealmQuery<TicketOfflineData> ticketQuery = realm.h1(TicketOfflineData.class)
                    .w("ticketId", ticketId);
            if (!"ASSESSMENT".equals(siteActivity.getWorkscope())) {
                ticketQuery.w("roleId", SessionHolder.getCurrentUser().roleId)
                        .w("status", 0);
            }
            TicketOfflineData ticketData = ticketQuery.D();
            if (ticketData != null) {
                // initialUpdate is written only on the first save, while it is still 0; lastUpdate
                // moves on every save.
                if (ticketData.getInitialUpdate() == 0L) {
                    ticketData.setInitialUpdate(time.now());
                }
                ticketData.setLastUpdate(time.now());
            }
        }

        // computableComponents was built by the caller before the write, so logic runs on the
        // component states as they were when the save began.
        if (isReapplyLogic) {
            AlertUtils.applyFieldStates(realm, computableComponents, isCollectionMode(), overview, parentValue);
        }
    }

    /**
     * Collection-mode factory; the parent row is stored under formValueCollectionId, which
     * readArguments reads back.
     */
    public static FormCheckFragment newCollectionInstance(MaintenanceFormValue formValue, double latitude, double longitude, String cgi, boolean isCollectionMode) {
        FormCheckFragment fragment = new FormCheckFragment();
        Bundle args = createArguments(latitude, longitude, cgi, isCollectionMode);
        args.putParcelable("formValueCollectionId", formValue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Form-level factory; the overview is stored under overviewId, which readArguments reads back.
     */
    public static FormCheckFragment newOverviewInstance(MaintenanceOverview maintenanceOverview, double latitude, double longitude, String cgi, boolean isCollectionMode) {
        FormCheckFragment fragment = new FormCheckFragment();
        Bundle args = createArguments(latitude, longitude, cgi, isCollectionMode);
        args.putParcelable("overviewId", maintenanceOverview);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments shared by both factories; cgi only reaches setCgi, which does not use its value.
     */
    private static Bundle createArguments(double latitude, double longitude, String cgi, boolean isCollectionMode) {
        Bundle args = new Bundle();
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putString("cgi", cgi);
        args.putBoolean("collectionMode", isCollectionMode);
        return args;
    }

    /**
     * All position and site setters end here; with no attached activity nothing happens.
     */
    private void reloadFromActivity() {
        if (siteActivity != null) {
            refreshPhotoList();
        }
    }

    /**
     * Sets currentField first so later results and the activity know which picture field the photo
     * belongs to. The name is the key with dots replaced by underscores, a yyyyMMdd_HHmmss stamp
     * and .assim, then sanitized; for example key 3.1 gives 3_1_<stamp>.assim.
     */
    private void takePicture(Object fieldComponent) {
        FormComponent component = currentField = (FormComponent) fieldComponent;
        try {
            if (component != null) {
                fileName = FileUtils.sanitizeName(currentField.getKey().replace(".", "_") + "_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())) + ".assim";

                // With the DEFAULT mode an empty file is created in PHOTO_DIR, and the system
                // camera writes to its URI; request code 3 in onActivityResult later rewrites that
                // same file. The initial mode value hands capture to the activity instead, and any
                // other value starts nothing.
                if (cameraMode.equalsIgnoreCase("DEFAULT")) {
                    new File(StorageDirs.PHOTO_DIR).mkdirs();
                    String path = StorageDirs.PHOTO_DIR + "/" + fileName;
                    File file = new File(path);
                    // An older file with the same name is removed so the camera writes into a
                    // fresh empty file.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    Uri outputFileUri = DeviceUtils.getUriForFile(getActivity(), file);
                    Intent cameraPictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    cameraPictureIntent.putExtra("output", outputFileUri);
                    startActivityForResult(cameraPictureIntent, 3);
                } else if (cameraMode.equalsIgnoreCase("ENGGANO")) {
                    submitFormValue(currentField.getDescription());
                }
            } else {
                // A null component reports an error only when both the layout and the activity
                // exist.
                if (formLayout != null && siteActivity != null) {
                    siteActivity.showSnackbar(formLayout, "Error when prepare to take picture.");
                }
            }
        } catch (Exception e) {
            // Failures while creating the file or its URI are printed, and the camera does not
            // start.
            e.printStackTrace();
        }
    }

    /**
     * Top-level rendering: fields are not inside a row and have no row id.
     */
    private void renderFields(LinearLayout layout, List<MaintenanceFormField> fields) {
        renderFieldsWithMode(layout, fields, false, null);
    }

    /**
     * Renders each field in list order into layout. isChild marks fields inside a collection row
     * and collectionId is that row's id; together they choose the stored value a field shows and
     * the key it gets in fieldMap. Blocks and fields with a note recurse into their child fields,
     * and inline vertical collections render rows through ItemListView.
     */
    private void renderFieldsWithMode(LinearLayout layout, List<MaintenanceFormField> allFields, boolean isChild, Integer collectionId) {
        FormComponent dataComponent = null;
        for (int i = 0; i < allFields.size(); i++) {
            MaintenanceFormField formField = allFields.get(i);

            // The stored value uses the same key sets as saveFormValues, so a saved value appears
            // here on the next render.
            MaintenanceFormValue formValue;
            if (!isCollectionMode()) {
                if (isChild) {
                    formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                            .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                            .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                            .w("formId", Integer.valueOf(maintenanceOverview.getFormId()))
                            .w("collectionId", collectionId)
                            .y("fieldId", formField.getId())
                            .D();
                } else {
                    formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                            .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                            .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                            .w("formId", Integer.valueOf(maintenanceOverview.getId()))
                            .y("fieldId", formField.getId())
                            .D();
                }
            } else {
                formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", Integer.valueOf(this.formValue.getTicketId()))
                        .w("maintenanceformId", Integer.valueOf(this.formValue.getMaintenanceformId()))
                        .w("formId", Integer.valueOf(this.formValue.getFormId()))
                        .w("collectionId", Integer.valueOf(this.formValue.getCollectionId()))
                        .y("fieldId", formField.getId())
                        .D();
            }

            // The parsed type params go to each component that accepts them.
            UITypeParams uiParams = AlertUtils.parseUiTypeParams(formField.getUiTypeParams());

            // A field with neither type nor uiType returns from the method, so fields after it in
            // this list are not rendered.
            if (formField.getType() == null && formField.getUiType() == null) {
                return;
            }

            // uiType, when present, replaces type as the switch key; for example type int with
            // uiType ocr-int selects the number case, and type text with no uiType selects the
            // text case.
            String type = formField.getType();
            if (formField.getUiType() != null) {
                type = formField.getUiType();
            }

            switch (type) {
                case "longtext":
                case "text":
                case "ocr-text": {
                    // Text, long text and OCR text share one component, whose constructor gets the
                    // field's uiType.
                    TextInputComponent textInputComponent
                            = new TextInputComponent(getActivity(), this, allFields.get(i).getUiType());

                    textInputComponent.setFormat(formField.getUiTypeKey());
                    textInputComponent.setTypeParams(uiParams);

                    // In structure v3 a required field's caption gets a trailing asterisk; the
                    // hint always shows the plain label.
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) &&
                                formField.getRequirement() == 1) {
                            textInputComponent.setCaption(formField.getLabel() + "*");
                        } else {
                            textInputComponent.setCaption(formField.getLabel());
                        }
                        textInputComponent.getEditText().setHint(formField.getLabel());
                    }

                    if (formField.getUnit() != null) {
                        textInputComponent.setUnit(formField.getUnit());
                    } else {
                        textInputComponent.getUnitView().setVisibility(View.GONE);
                    }

                    // Guides longer than 10 characters move to the description view as HTML and
                    // hide the short guide line; shorter guides stay on that line. For example
                    // Check 5V, 8 characters, stays on the guide line.
                    if (formField.getGuide() != null) {
                        if (formField.getGuide().length() > 10) {
                            textInputComponent.getGuideTextView().setVisibility(View.GONE);
                            bindHintText(formField.getId(), textInputComponent.getDescriptionView(), formField.getGuide());
                        } else {
                            textInputComponent.setGuideText(formField.getGuide());
                        }
                        textInputComponent.setGuide(formField.getGuide());
                    } else {
                        textInputComponent.getGuideTextView().setVisibility(View.GONE);
                        // Without a guide, the description view keeps its current text, which
                        // bindHintText also caches.
                        bindHintText(formField.getId(), textInputComponent.getDescriptionView(), textInputComponent.getDescriptionView().getText().toString());
                    }

                    textInputComponent.setKey(formField.getId());
                    textInputComponent.setFieldName(formField.getField());
                    textInputComponent.setFieldType(formField.getType());
                    textInputComponent.setUiType(formField.getUiType());
                    // The validation JSON sets the input limits; malformed JSON is printed and the
                    // field gets none.
                    if (allFields.get(i).getValidation() != null) {
                        try {
                            textInputComponent.applyJsonLimits(new JSONObject(allFields.get(i).getValidation()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A stored non-null value wins over the field's default; with neither the
                    // field stays empty.
                    if (formValue != null && formValue.getValue() != null) {
                        textInputComponent.setRawValue(formValue.getValue());
                    } else if (formField.getDefaultValue() != null) {
                        textInputComponent.setRawValue(formField.getDefaultValue());
                    }

                    // Row fields carry their row id as count, which selects the row's stored value
                    // when the field is saved.
                    textInputComponent.setInCollection(isChild);
                    textInputComponent.setCount(collectionId);
                    // The component is inserted at textFieldCount, then the counter advances by
                    // one.
                    textFields.add(this.textFieldCount, textInputComponent);
                    this.textFieldCount += 1;
                    textInputComponent.setEnabled2(formField.isEditable());
                    textInputComponent.setVisible(formField.isVisible());
                    textInputComponent.setRequired2(formField.getRequirement() == 1);
                    // For a custom_serialnumber field whose id contains .n and that already has a
                    // stored value, visibility and requirement come from that value, so states
                    // that logic set earlier survive a new render.
                    if (formField.getUiTypeKey() != null && formValue != null &&
                            formField.getId().contains(".n") &&
                            formField.getUiTypeKey().equalsIgnoreCase("custom_serialnumber")) {
                        textInputComponent.setVisible(formValue.isVisible());
                        textInputComponent.setRequired2(formValue.isRequired());
                    }

                    View textView = textInputComponent.getView();
                    // The form group tag lets applyFormGroupFilter show or hide this view.
                    textView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(textView);
                    dataComponent = textInputComponent;
                    break;
                }
                // A collection is either a summary widget or, with unit vertical and inline rows,
                // a list of its rows rendered in place.
                case "collection": {
                    CollectionField collectionField = new CollectionField(getActivity(), this);
                    collectionField.setFormat(formField.getUiTypeKey());
                    collectionField.setTypeParams(uiParams);
                    collectionField.setEnabled2(formField.isEditable());
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) && formField.getRequirement() == 1) {
                            collectionField.setTitleText(formField.getLabel() + "*");
                        } else {
                            collectionField.setTitleText(formField.getLabel());
                        }
                    }
                    collectionField.setKey(formField.getId());
                    collectionField.setFieldName(formField.getField());
                    collectionField.setFieldType(formField.getType());
                    collectionField.setUiType(formField.getUiType());
                    // The default value is handed over as a pending value, not as the raw value.
                    collectionField.setPendingValue(formField.getDefaultValue());
                    collectionField.setVisible(formField.isVisible());
                    bindHintText(formField.getId(), collectionField.getGuideText(), formField.getGuide());
                    // Only structure v2 sets formOrder, which then replaces the field id as the
                    // key linking the collection to its rows.
                    if (siteActivity.getStructureVersion() != null && siteActivity.getStructureVersion().equals("v2")) {
                        collectionField.setFormOrder(formField.getFormOrder());
                    }
                    // Non-vertical collections refresh their summary at once;
                    // refreshCollectionWidgets repeats this later.
                    if (!"vertical".equals(collectionField.getUnit())) {
                        collectionField.updateView();
                    }
                    if (collectionField.getUnit() != null && collectionField.getUnit().equals("vertical")) {
                        // Inline rows are values whose fieldParent is this collection, by
                        // formOrder in v2 and by id otherwise, within the overview's ticket, form
                        // and formId.
                        if (collectionField.isInlineRows()) {
                            RealmQuery<MaintenanceFormValue> rowQuery;
                            if ("v2".equals(siteActivity.getStructureVersion())) {
                                rowQuery = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                        .w("ticketId", maintenanceOverview.getTicketId())
                                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                        .w("formId", maintenanceOverview.getFormId())
                                        .y("fieldParent", formField.getFormOrder());
                            } else {
                                rowQuery = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                        .w("ticketId", maintenanceOverview.getTicketId())
                                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                        .w("formId", maintenanceOverview.getFormId())
                                        .y("fieldParent", formField.getId());
                            }
                            // When the collection itself sits inside a row, only that row's
                            // collectionId is taken.
                            if (collectionId != null) {
                                rowQuery.w("collectionId", collectionId);
                            }
                            RealmResults<MaintenanceFormValue> rows = rowQuery.o("collectionId").g0("collectionId", Sort.ASCENDING).B();
                            // The list gets the field passed through the Realm, no stored value,
                            // the shared row creator and the row callback.
                            ItemListView itemList = createItemList(collectionField.getTitle(), realmHelper.getRealm().L(formField),
                                    null, this.collectionListener, onCollectionValueChanged);
                            layout.addView(itemList.getView());
                            for (int j = 0; j < rows.size(); j++) {
                                final MaintenanceFormValue rowValue = rows.get(j);
                                RealmResults<MaintenanceFormField> rowFields;
                                // In v2 a row's fields share its fieldParent and formGroup,
                                // ordered by PRIMARY_SORT_FIELD then order.
                                if (siteActivity.getStructureVersion() != null && siteActivity.getStructureVersion().equals("v2")) {
                                    rowFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                            .w("ticketId", maintenanceOverview.getTicketId())
                                            .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                            .y("parent", rowValue.getFieldParent())
                                            .y("formGroup", rowValue.getFormGroup())
                                            .h0(new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"},
                                                    new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                            .B();
                                    // When the group filter finds nothing, the fields with that
                                    // parent in the row's own ticket and form are used instead.
                                    if (rowFields.isEmpty()) {
                                        rowFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                                .w("ticketId", rowValue.getTicketId())
                                                .w("maintenanceformId", rowValue.getMaintenanceformId())
                                                .y("parent", rowValue.getFieldParent())
                                                .h0(new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"},
                                                        new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                                .B();
                                    }
                                } else {
                                    rowFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                            .w("maintenanceformId", rowValue.getMaintenanceformId())
                                            .w("ticketId", rowValue.getTicketId())
                                            .y("parent", rowValue.getFieldParent())
                                            .B()
                                            .x("id", Sort.ASCENDING);
                                }
                                // Copied to a final local so the row lambda can capture it.
                                final RealmResults<MaintenanceFormField> finalRowFields = rowFields;
                                // Each stored row id becomes one item; the lambda renders that row
                                // into the layout the list supplies.
                                itemList.addItem(rowValue.getCollectionId(), rowLayout -> renderCollectionRow(finalRowFields, rowValue, rowLayout));
                            }
                        }
                    } else {
                        // Non-vertical collections are added as one view tagged with their group;
                        // a vertical collection without inline rows adds no view.
                        View collectionView = collectionField.getView();
                        collectionView.setTag(formGroupTag, formField.getFormGroup());
                        layout.addView(collectionView);
                    }
                    dataComponent = collectionField;
                    break;
                }
                case "ocr-int":
                case "int":
                case "float":
                case "ocr-float": {
                    // Number and OCR number fields share NumberField, whose constructor gets the
                    // field's uiType.
                    NumberField numberInputComponent
                            = new NumberField(getActivity(), this, allFields.get(i).getUiType());
                    numberInputComponent.setFormat(formField.getUiTypeKey());
                    numberInputComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) &&
                                formField.getRequirement() == 1) {
                            numberInputComponent.setCaption(formField.getLabel() + "*");
                        } else {
                            numberInputComponent.setCaption(formField.getLabel());
                        }
                        numberInputComponent.getEditText().setHint(formField.getLabel());
                        // With a label, the description view keeps its current text through
                        // bindHintText; a long guide below replaces it.
                        bindHintText(formField.getId(), numberInputComponent.getDescriptionView(), numberInputComponent.getDescriptionView().getText().toString());
                    }

                    if (formField.getUnit() != null) {
                        numberInputComponent.setUnit(formField.getUnit());
                    } else {
                        numberInputComponent.getUnitView().setVisibility(View.GONE);
                    }

                    if (formField.getGuide() != null) {
                        if (formField.getGuide().length() > 10) {
                            numberInputComponent.getGuideTextView().setVisibility(View.GONE);
                            bindHintText(formField.getId(), numberInputComponent.getDescriptionView(), formField.getGuide());
                        } else {
                            numberInputComponent.setGuideText(formField.getGuide());
                        }
                    } else {
                        numberInputComponent.getGuideTextView().setVisibility(View.GONE);
                    }
                    numberInputComponent.setKey(formField.getId());
                    numberInputComponent.setFieldName(formField.getField());
                    numberInputComponent.setFieldType(formField.getType());
                    numberInputComponent.setUiType(formField.getUiType());
                    if (allFields.get(i).getValidation() != null) {
                        try {
                            // The number validation JSON becomes the field's rule; malformed JSON
                            // is printed and ignored.
                            numberInputComponent.setRule(new JSONObject(allFields.get(i).getValidation()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (formValue != null && formValue.getValue() != null) {
                        numberInputComponent.setRawValue(formValue.getValue());
                    } else if (formField.getDefaultValue() != null) {
                        numberInputComponent.setRawValue(formField.getDefaultValue());
                    }
                    numberInputComponent.setInCollection(isChild);
                    numberInputComponent.setCount(collectionId);

                    inputFields.add(this.numberFieldCount, numberInputComponent);
                    this.numberFieldCount += 1;
                    numberInputComponent.setEnabled2(formField.isEditable());
                    numberInputComponent.setVisible(formField.isVisible());
                    numberInputComponent.setRequired2(formField.getRequirement() == 1);
                    View numberView = numberInputComponent.getView();
                    numberView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(numberView);
                    dataComponent = numberInputComponent;
                    break;
                }
                case "picture_v2":
                case "picture":
                case "browsablepicture": {
                    // picture, picture_v2 and browsablepicture share PictureField; picture_v2
                    // turns on photo mode below.
                    PictureField pictureComponent = new PictureField(getActivity(), this);
                    pictureComponent.setFormat(formField.getUiTypeKey());
                    pictureComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) &&
                                formField.getRequirement() == 1) {
                            pictureComponent.setTitleText(formField.getLabel() + "*");
                        } else {
                            pictureComponent.setTitleText(formField.getLabel());
                        }
                    }

                    pictureComponent.setKey(formField.getId());
                    pictureComponent.setFieldName(formField.getField());
                    pictureComponent.setFieldType(formField.getType());
                    pictureComponent.setUiType(formField.getUiType());
                    pictureComponent.setFieldAlias(formField.getField());
                    pictureComponent.setFieldParent(formField.getParent());
                    pictureComponent.setGuide(formField.getGuide());
                    bindHintText(formField.getId(), pictureComponent.getGuideText(), formField.getGuide());
                    // Only browsablepicture allows browsing; this reads the list entry's uiType
                    // directly, so it must not be null.
                    pictureComponent.setBrowseEnabled(allFields.get(i).getUiType().equals("browsablepicture"));
                    if ("picture_v2".equals(formField.getUiType())) {
                        pictureComponent.enablePhotoMode();
                    }
                    // In photo mode the field shows the stored file name; otherwise it shows a
                    // fixed placeholder once any value exists.
                    if (formValue != null && formValue.getValue() != null) {
                        if (pictureComponent.isPhotoMode()) {
                            pictureComponent.setRawValue(formValue.getValue());
                        } else {
                            pictureComponent.setRawValue("Photo already exist");
                        }
                        // The empty state is cleared whenever a stored or default value exists,
                        // and set otherwise.
                        pictureComponent.setEmptyState(false);
                    } else if (formField.getDefaultValue() != null) {
                        pictureComponent.setRawValue(formField.getDefaultValue());
                        pictureComponent.setEmptyState(false);
                    } else {
                        pictureComponent.setEmptyState(true);
                    }
                    pictureComponent.setEnabled2(formField.isEditable());
                    pictureComponent.setVisible(formField.isVisible());
                    pictureComponent.setRequired2(formField.getRequirement() == 1);
                    View photoView = pictureComponent.getView();
                    photoView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(photoView);
                    dataComponent = pictureComponent;
                    break;
                }
                case "fileupload":
                case "file": {
                    FileField fileComponent = new FileField(siteActivity, this);
                    fileComponent.setFormat(formField.getUiTypeKey());
                    fileComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) &&
                                formField.getRequirement() == 1) {
                            fileComponent.setTitleText(formField.getLabel() + "*");
                        } else {
                            fileComponent.setTitleText(formField.getLabel());
                        }
                    }

                    fileComponent.setKey(formField.getId());
                    fileComponent.setFieldName(formField.getField());
                    fileComponent.setFieldType(formField.getType());
                    fileComponent.setUiType(formField.getUiType());
                    fileComponent.setFieldAlias(formField.getField());
                    fileComponent.setFieldParent(formField.getParent());
                    // A stored file shows a fixed placeholder, never the stored name.
                    if (formValue != null && formValue.getValue() != null) {
                        fileComponent.setRawValue("File already exist");
                        fileComponent.setEmptyState(false);
                    } else if (formField.getDefaultValue() != null) {
                        fileComponent.setRawValue(formField.getDefaultValue());
                        fileComponent.setEmptyState(false);
                    } else {
                        fileComponent.setEmptyState(true);
                    }

                    fileComponent.setEnabled2(formField.isEditable());
                    fileComponent.setVisible(formField.isVisible());
                    fileComponent.setRequired2(formField.getRequirement() == 1);
                    // config may carry mimeTypes, a JSON string array that event 13 passes to the
                    // file picker, and maxUploadSize, the byte limit checked in onActivityResult;
                    // for example 1048576 rejects a 2 MB file.
                    if (!TextUtils.isEmpty(formField.getConfig())) {
                        try {
                            JSONObject config = new JSONObject(formField.getConfig());
                            if (!config.isNull("mimeTypes")) {
                                fileComponent.setMimeTypes((String[]) gson.fromJson(config.getString("mimeTypes"),
                                        new TypeToken<String[]>() {}.getType()));
                            }

                            if (!config.isNull("maxUploadSize")) {
                                fileComponent.setFileSizeLimit(config.getLong("maxUploadSize"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    View fileView = fileComponent.getView();
                    fileView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(fileView);
                    dataComponent = fileComponent;
                    break;
                }
                case "autocomplete": {
                    // The field's config JSON describes the autocomplete; ticket and form ids are
                    // passed as strings.
                    FormFieldModel model = FormFieldModel.fromJson(formField.getConfig());
                    model.setTicketId(String.valueOf(formField.getTicketId()));
                    model.setMaintenanceformId(String.valueOf(formField.getMaintenanceformId()));
                    AutoCompleteFormField autoComplete = new AutoCompleteFormField(requireContext(), this, model);
                    if (formField.getLabel() != null) {
                        autoComplete.setCaption(formField.getLabel());
                        autoComplete.getAutoCompleteTextView().setHint(formField.getLabel());
                    }

                    if (formField.getGuide() != null) {
                        autoComplete.getAutoCompleteTextView().setHelperText(formField.getGuide());
                    }

                    autoComplete.setKey(formField.getId());
                    autoComplete.setFieldName(formField.getField());
                    autoComplete.setFieldLabel(formField.getLabel());
                    autoComplete.setFieldType(formField.getType());
                    autoComplete.setUiType(formField.getUiType());
                    autoComplete.setFieldParent(formField.getParent());
                    if (formValue != null && formValue.getValue() != null) {
                        autoComplete.setRawValue(formValue.getValue());
                    } else if (formField.getDefaultValue() != null) {
                        autoComplete.setRawValue(formField.getDefaultValue());
                    }
                    // Row fields keep their row id, which event 29 compares when copying between
                    // chained autocompletes.
                    autoComplete.setInCollection(isChild);
                    autoComplete.setCount(collectionId);

                    autoComplete.setEnabled2(formField.isEditable());
                    autoComplete.setRequired2(formField.getRequirement() == 1);
                    View autocompleteView = autoComplete.getView();
                    autocompleteView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(autocompleteView);
                    dataComponent = autoComplete;
                    break;
                }
                case "combo_v2":
                case "combo": {
                    // Unlike the other cases, the combo's view is added to the layout before the
                    // component is configured.
                    ComboFieldView comboFieldView = new ComboFieldView(getActivity(), this);
                    View comboView = comboFieldView.getView();
                    comboView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(comboView);

                    comboFieldView.setFormat(formField.getUiTypeKey());
                    comboFieldView.setTypeParams(uiParams);

                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) &&
                                formField.getRequirement() == 1) {
                            comboFieldView.setLabel2(formField.getLabel() + "*");
                        } else {
                            comboFieldView.setLabel2(formField.getLabel());
                        }
                    }

                    comboFieldView.setField(formField);

                    comboFieldView.setKey(formField.getId());
                    comboFieldView.setFieldName(formField.getField());
                    comboFieldView.setFieldType(formField.getType());
                    comboFieldView.setUiType(formField.getUiType());

                    // combo_v2 is marked on the component; onResume reloads such combos when their
                    // format is collection_items.
                    comboFieldView.setV2(formField.getUiType().equals("combo_v2"));

                    bindHintText(formField.getId(), comboFieldView.getGuideText(), formField.getGuide());

                    // The combo's collection id must match the id carried by change broadcasts:
                    // the row id for row fields, the overview's local id for top-level fields, and
                    // the parent row's collectionId in collection mode.
                    if (!isCollectionMode()) {
                        if (isChild) {
                            comboFieldView.setCollectionId(collectionId);
                        } else {
                            comboFieldView.setCollectionId(maintenanceOverview.getId());
                        }
                    } else {
                        MaintenanceFormValue parentValue = this.formValue;
                        if (parentValue != null) {
                            comboFieldView.setCollectionId(parentValue.getCollectionId());
                        }
                    }

                    if (!TextUtils.isEmpty(formField.getConfig())) {
                        try {
                            JSONObject config = new JSONObject(formField.getConfig());
                            // Options come from a picklist kept in preferences under CGL- followed
                            // by the config's picklist name; a missing or empty picklist leaves
                            // the combo without options.
                            if (!config.isNull("picklist")) {
                                String picklist = PrefsHelper.getString(siteActivity,
                                        "CGL-" + config.getString("picklist"), null);
                                if (!TextUtils.isEmpty(picklist)) {
                                    JSONArray items = new JSONArray();
                                    // With chain_field, the picklist is a JSON object keyed by the
                                    // chained field's value, and the options are the array under
                                    // that key; for example picklist {"A":[...],"B":[...]} with
                                    // chained value B gives B's array, and an unknown key gives no
                                    // options.
                                    if (!config.isNull("chain_field")) {
                                        final String chainField = config.getString("chain_field");
                                        if (!TextUtils.isEmpty(chainField)) {
                                            // get value of chained field
                                            MaintenanceFormValue chainedValue =
                                                    findFormValue(chainField, isChild, collectionId);
                                            // The chained value is read from storage first; when
                                            // nothing is stored, the already rendered component
                                            // with that key supplies it, so that fallback needs
                                            // the chained field rendered earlier.
                                            String itemKey = null;
                                            if (chainedValue != null && !TextUtils.isEmpty(chainedValue.getValue())) {
                                                itemKey = chainedValue.getValue();
                                            } else {
                                                if (fieldMap.containsKey(chainField)) {
                                                    FormComponent chainedComponent = fieldMap.get(chainField);
                                                    if (chainedComponent.getRawValue() != null) {
                                                        itemKey = String.valueOf(chainedComponent.getRawValue());
                                                    }
                                                }
                                            }

                                            // Without any chained value the whole picklist is
                                            // parsed as a plain array.
                                            if (!TextUtils.isEmpty(itemKey)) {
                                                JSONObject picklistJson = TextUtils2.toJsonObjectSafe(picklist);
                                                if (picklistJson != null && !picklistJson.isNull(itemKey)) {
                                                    items = picklistJson.getJSONArray(itemKey);
                                                }
                                            } else {
                                                items = TextUtils2.toJsonArraySafe(picklist);
                                            }

                                            // reload items when the chained combo changes
                                            if (localBroadcastManager == null) {
                                                // One manager is created lazily and shared by all
                                                // chained combos of this fragment.
                                                localBroadcastManager = LocalBroadcastManager.getInstance(siteActivity);
                                            }
                                            // Each chained combo listens for value changes of its
                                            // chain field carrying the same collection id, and
                                            // rebuilds its options from the same picklist with the
                                            // new key; an empty key loads the whole picklist as an
                                            // array.
                                            BroadcastReceiver receiver = new BroadcastReceiver() {
                                                @Override
                                                public void onReceive(Context context, Intent intent) {
                                                    if (intent != null &&
                                                            intent.hasExtra("COMBO_PUBLISH_VALUE_CHANGE_FIELD_ID") &&
                                                            intent.hasExtra("COMBO_PUBLISH_VALUE_CHANGE_COLLECTION_ID") &&
                                                            intent.hasExtra("COMBO_PUBLISH_VALUE_CHANGE_VALUE") &&
                                                            intent.getStringExtra("COMBO_PUBLISH_VALUE_CHANGE_FIELD_ID").equals(chainField) &&
                                                            intent.getIntExtra("COMBO_PUBLISH_VALUE_CHANGE_COLLECTION_ID", -1) == comboFieldView.getCollectionId()) {
                                                        try {
                                                            String key = intent.getStringExtra("COMBO_PUBLISH_VALUE_CHANGE_VALUE");
                                                            JSONArray subItems = new JSONArray();
                                                            // For the 11-LIGHTNINGCLAIM subtype the broadcast's
                                                            // item id, not its value, keys the picklist,
                                                            // matching how those combos save their selected id.
                                                            if (siteActivity.getTicketSubtype().equalsIgnoreCase("11-LIGHTNINGCLAIM")) {
                                                                key = intent.getStringExtra("COMBO_PUBLISH_VALUE_CHANGE_ID");
                                                            }
                                                            if (!TextUtils.isEmpty(key)) {
                                                                JSONObject subsetJson = TextUtils2.toJsonObjectSafe(picklist);
                                                                if (subsetJson != null && !subsetJson.isNull(key)) {
                                                                    subItems = subsetJson.getJSONArray(key);
                                                                }
                                                            } else {
                                                                subItems = TextUtils2.toJsonArraySafe(picklist);
                                                            }
                                                            comboFieldView.parseOptions(subItems);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            };
                                            localBroadcastManager.registerReceiver(receiver, new IntentFilter("COMBO_PUBLISH_VALUE_CHANGE_ACTION"));
                                            // Kept so onDestroy can unregister it.
                                            receivers.add(receiver);
                                        }
                                    } else {
                                        // Without a chain the picklist is read as an array
                                        // directly.
                                        items = PrefsHelper.getJSONArray(siteActivity, "CGL-" + config.getString("picklist"));
                                    }

                                    comboFieldView.parseOptions(items);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A stored value goes through setValueInternal with true, a default through
                    // setRawValue.
                    if (formValue != null && formValue.getValue() != null) {
                        comboFieldView.setValueInternal(formValue.getValue(), true);
                    } else if (formField.getDefaultValue() != null) {
                        comboFieldView.setRawValue(formField.getDefaultValue());
                    }

                    comboFields.add(this.comboFieldCount, comboFieldView);
                    this.comboFieldCount += 1;
                    comboFieldView.setEnabled2(formField.isEditable());
                    comboFieldView.setVisible(formField.isVisible());
                    comboFieldView.setRequired2(formField.getRequirement() == 1);
                    dataComponent = comboFieldView;
                    break;
                }
                case "barcode":
                case "barcode_v2": {
                    BarcodeField barcodeComponent = new BarcodeField(getActivity(), this);
                    barcodeComponent.setFormat(formField.getUiTypeKey());
                    barcodeComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) &&
                                formField.getRequirement() == 1) {
                            barcodeComponent.setText(formField.getLabel() + "*");
                        } else {
                            barcodeComponent.setText(formField.getLabel());
                        }
                    }

                    barcodeComponent.setKey(formField.getId());
                    barcodeComponent.setFieldName(formField.getField());
                    barcodeComponent.setFieldType(formField.getType());
                    barcodeComponent.setUiType(formField.getUiType());
                    bindHintText(formField.getId(), barcodeComponent.getGuideText(), formField.getGuide());

                    if (formValue != null && formValue.getValue() != null) {
                        // Stored barcodes restore their holder list from the alternative value
                        // JSON before the value itself is set.
                        barcodeComponent.setHolders((ArrayList) gson.fromJson(formValue.getAlternativeValue(), this.barcodeListType));
                        barcodeComponent.setRawValue(formValue.getValue());
                    } else if (formField.getDefaultValue() != null) {
                        barcodeComponent.setRawValue(formField.getDefaultValue());
                    }

                    barcodeComponent.setEnabled2(formField.isEditable());
                    barcodeComponent.setVisible(formField.isVisible());
                    barcodeComponent.setRequired2(formField.getRequirement() == 1);
                    // barcode_v2 fields get scanning enabled.
                    if (formField.getUiType().equals("barcode_v2")) {
                        if (formField.getUiTypeParams() != null) {
                            barcodeComponent.setTypeParams(barcodeComponent.getTypeParams());
                        }
                        barcodeComponent.setScanEnabled(true);
                    }
                    View barcodeView = barcodeComponent.getView();
                    barcodeView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(barcodeView);
                    dataComponent = barcodeComponent;
                    break;
                }
                // Date validation JSON and an optional date_format config set how the value is
                // handled and shown; the format uses the device's default locale.
                case "date": {
                    DateComponent dateComponent = new DateComponent(getActivity(), this);
                    dateComponent.setFormat(formField.getUiTypeKey());
                    dateComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        dateComponent.setCaption(formField.getLabel());
                    }
                    dateComponent.setKey(formField.getId());
                    dateComponent.setFieldName(formField.getField());
                    dateComponent.setFieldType(formField.getType());
                    dateComponent.setUiType(formField.getUiType());
                    if (allFields.get(i).getValidation() != null) {
                        try {
                            dateComponent.fromJson(new JSONObject(allFields.get(i).getValidation()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (formValue != null && formValue.getValue() != null) {
                        dateComponent.setRawValue(formValue.getValue());
                    } else if (formField.getDefaultValue() != null) {
                        dateComponent.setRawValue(formField.getDefaultValue());
                    }
                    dateComponent.setEnabled2(formField.isEditable());
                    dateComponent.setVisible(formField.isVisible());
                    dateComponent.setRequired2(formField.getRequirement() == 1);
                    if (!TextUtils.isEmpty(formField.getConfig())) {
                        try {
                            JSONObject config = new JSONObject(formField.getConfig());
                            if (!config.isNull("date_format")) {
                                dateComponent.setDateFormat(new SimpleDateFormat(config.getString("date_format"), Locale.getDefault()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    View dateView = dateComponent.getView();
                    dateView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(dateView);
                    dataComponent = dateComponent;
                    break;
                }
                // A block is a titled container whose child fields render inside it; an unlabelled
                // block hides its container and with it those children.
                case "block": {
                    BlockComponent blockComponent = new BlockComponent(getActivity());
                    dataComponent = blockComponent;
                    if (formField.getLabel() != null) {
                        blockComponent.setBlockLabel(formField.getLabel());
                    } else {
                        blockComponent.getContainer().setVisibility(View.GONE);
                    }
                    View blockView = blockComponent.getView();
                    blockView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(blockView);
                    dataComponent.setKey(formField.getId());
                    dataComponent.setFieldName(formField.getField());
                    dataComponent.setFieldType(formField.getType());
                    dataComponent.setUiType(formField.getUiType());
                    String parentKey;
                    String[] sortFields;
                    Sort[] sortOrders;
                    // Children are the fields whose parent is this block: its formOrder, ordered
                    // by PRIMARY_SORT_FIELD then order, in v2; its field id, with id, otherwise.
                    if (siteActivity.getStructureVersion() != null && siteActivity.getStructureVersion().equals("v2")) {
                        parentKey = formField.getFormOrder();
                        sortFields = new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"};
                        sortOrders = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
                    } else {
                        parentKey = formField.getId();
                        sortFields = new String[]{"id"};
                        sortOrders = new Sort[]{Sort.ASCENDING};
                    }
                    RealmResults<MaintenanceFormField> blockFields;
                    if (!isCollectionMode()) {
                        blockFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                .y("parent", parentKey)
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .h0(sortFields, sortOrders)
                                .B();
                    } else {
                        blockFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                .w("maintenanceformId", this.formValue.getMaintenanceformId())
                                .y("parent", parentKey)
                                .w("ticketId", this.formValue.getTicketId())
                                .h0(sortFields, sortOrders)
                                .B();
                    }
                    // Children render as top-level fields without a row id, even when the block
                    // itself sits inside a row.
                    if (blockFields != null && blockFields.size() > 0) {
                        renderFields(blockComponent.getContainer(), blockFields);
                    }
                    break;
                }
                // A label shows a caption and the guide as description; it takes no value.
                case "label": {
                    LabelField labelComponent = new LabelField(getContext(), this);
                    dataComponent = labelComponent;
                    dataComponent.setFormat(formField.getUiTypeKey());
                    dataComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        labelComponent.setCaption(formField.getLabel());
                    }
                    if (formField.getGuide() != null) {
                        labelComponent.setDescription(formField.getGuide());
                    }
                    dataComponent.setVisible(formField.isVisible());
                    View labelView = labelComponent.getView();
                    labelView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(labelView);
                    break;
                }
                // Radio options come from the field definition and are bound before the stored or
                // default value is set.
                case "radio": {
                    RadioField radioField = new RadioField(getActivity(), this);
                    dataComponent = radioField;
                    dataComponent.setFormat(formField.getUiTypeKey());
                    dataComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) && formField.getRequirement() == 1) {
                            radioField.setTitleText(formField.getLabel());
                        } else {
                            radioField.setTitleText(formField.getLabel());
                        }
                    }
                    radioField.bindOptions(formField);
                    dataComponent.setKey(formField.getId());
                    dataComponent.setFieldName(formField.getField());
                    dataComponent.setFieldType(formField.getType());
                    dataComponent.setUiType(formField.getUiType());
                    View radioView = radioField.getView();
                    radioView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(radioView);
                    bindHintText(formField.getId(), radioField.getGuideText(), formField.getGuide());
                    if (formValue != null && formValue.getValue() != null) {
                        radioField.setRawValue(formValue.getValue());
                    } else if (formField.getDefaultValue() != null) {
                        radioField.setRawValue(formField.getDefaultValue());
                    }
                    radioField.setEnabled2(formField.isEditable());
                    dataComponent.setVisible(formField.isVisible());
                    radioField.applyVerticalLayout();
                    radioField.setRequired2(formField.getRequirement() == 1);
                    break;
                }
                // The link's default value goes to the constructor, and a stored value is parsed
                // as a URI.
                case "internal_link": {
                    LinkField linkField = new LinkField(requireContext(), ServiceLocator.INSTANCE.provideHttpRequester(), formField.getDefaultValue(), getViewLifecycleOwner(), this);
                    dataComponent = linkField;
                    dataComponent.setKey(formField.getId());
                    dataComponent.setFieldName(formField.getField());
                    dataComponent.setFieldType(formField.getType());
                    dataComponent.setUiType(formField.getUiType());
                    linkField.setCaption(formField.getLabel());
                    if (formValue != null && formValue.getValue() != null) {
                        linkField.setUri(Uri.parse(formValue.getValue()));
                    }
                    View linkView = dataComponent.getView();
                    linkView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(linkView);
                    break;
                }
                // Location fields keep latitude, longitude and optional current-position sub
                // fields, which events 11 and 12 and request code 4 save.
                case "location": {
                    LocationField locationComponent = new LocationField(getActivity(), this,
                            allFields.get(i).getUiType());
                    locationComponent.setFormat(formField.getUiTypeKey());
                    locationComponent.setTypeParams(uiParams);
                    if (formField.getLabel() != null) {
                        if ("v3".equals(siteActivity.getStructureVersion()) &&
                                formField.getRequirement() == 1) {
                            locationComponent.setCaption(formField.getLabel() + "*");
                        } else {
                            locationComponent.setCaption(formField.getLabel());
                        }
                        locationComponent.getEditText().setHint(formField.getLabel());
                    }

                    if (!TextUtils.isEmpty(formField.getGuide())) {
                        bindHintText(formField.getId(), locationComponent.getGuideText(), formField.getGuide());
                    }

                    locationComponent.setKey(formField.getId());
                    locationComponent.setFieldName(formField.getField());
                    locationComponent.setFieldType(formField.getType());
                    locationComponent.setUiType(formField.getUiType());

                    if (allFields.get(i).getValidation() != null) {
                        try {
                            locationComponent.setRule(new JSONObject(allFields.get(i).getValidation()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (formValue != null && formValue.getValue() != null) {
                        locationComponent.setRawValue(formValue.getValue());
                    } else if (formField.getDefaultValue() != null) {
                        locationComponent.setRawValue(formField.getDefaultValue());
                    }
                    locationComponent.setInCollection(isChild);
                    locationComponent.setCount(collectionId);

                    locationComponent.setEnabled2(formField.isEditable());
                    locationComponent.setVisible(formField.isVisible());
                    locationComponent.setRequired2(formField.getRequirement() == 1);

                    View locationView = locationComponent.getView();
                    locationView.setTag(formGroupTag, formField.getFormGroup());
                    layout.addView(locationView);

                    // A note JSON with an id names another field whose stored value, looked up in
                    // the same row, is passed with that id to setLatLng; JSON without id is
                    // printed and ignored.
                    if (!TextUtils.isEmpty(formField.getNote())) {
                        try {
                            String componentId = new JSONObject(formField.getNote()).getString("id");
                            MaintenanceFormValue noteFormValue = findFormValue(componentId, isChild, collectionId);
                            locationComponent.setLatLng(componentId, noteFormValue != null ? noteFormValue.getValue() : null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(formField.getConfig())) {
                        try {
                            JSONObject config = new JSONObject(formField.getConfig());
                            // calculate_distance needs site_latitude, site_longitude and
                            // field_target; a missing key throws, which skips the rest of the
                            // config. The site is added as a marker shown by the picker.
                            if (!config.isNull("calculate_distance")) {
                                double siteLatitude = config.getDouble("site_latitude");
                                double siteLongitude = config.getDouble("site_longitude");
                                String fieldTarget = config.getString("field_target");
                                Location siteLocation = new Location("site location");
                                siteLocation.setLatitude(siteLatitude);
                                siteLocation.setLongitude(siteLongitude);

                                Attachment marker = new Attachment();
                                marker.setMarkerId(R.drawable.ic_ineom_glyph_site_marker_1);
                                marker.setPosition(new LatLng(siteLatitude, siteLongitude));
                                locationComponent.getItems().add(marker);

                                locationComponent.setPickListener(new LocationField.LocationListener() {
                                    @Override
                                    public void onLocationPicked(LatLng selectedPosition) {
                                        // The distance goes into the target field in metres with
                                        // two decimals in the default locale, for example 1234.567
                                        // gives 1234.57, and is saved with logic reapplied.
                                        FormComponent targetComponent = findFieldByKey(fieldTarget);
                                        if (selectedPosition != null && targetComponent != null) {
                                            Location pickedLocation = new Location("picked location");
                                            pickedLocation.setLatitude(selectedPosition.latitude);
                                            pickedLocation.setLongitude(selectedPosition.longitude);
                                            double distance = pickedLocation.distanceTo(siteLocation);
                                            targetComponent.setRawValue(String.format(Locale.getDefault(), "%.2f", Double.valueOf(distance)));
                                            saveField(targetComponent, true);
                                        }
                                    }

                                    @Override
                                    public void onPickCancelled() {
                                        // Cancelling the pick clears the target field and saves
                                        // the empty value.
                                        FormComponent targetComponent = findFieldByKey(fieldTarget);
                                        targetComponent.setRawValue("");
                                        saveField(targetComponent, true);
                                    }
                                });
                            }

                            // Current-position sub fields are created only when all three config
                            // keys are present.
                            if (!config.isNull("current_latitude") && !config.isNull("current_longitude")
                                    && !config.isNull("current_accuracy")) {
                                locationComponent.createSubFields(config.getString("current_latitude"),
                                        config.getString("current_longitude"), config.getString("current_accuracy"));
                            }

                            // min_accuracy is passed to the picker by event 12.
                            if (!config.isNull("min_accuracy")) {
                                locationComponent.setMinAccuracy(config.getDouble("min_accuracy"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    dataComponent = locationComponent;
                    break;
                }
                default:
                    break;
            }

            // A field with a note also has child fields, rendered right after it in the same
            // layout with the same row settings, so they appear directly below it.
            if (formField.getNote() != null) {
                String[] sortFields;
                Sort[] sortOrders;
                if (siteActivity.getStructureVersion() != null && siteActivity.getStructureVersion().equals("v2")) {
                    sortFields = new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"};
                    sortOrders = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
                } else {
                    sortFields = new String[]{"id"};
                    sortOrders = new Sort[]{Sort.ASCENDING};
                }
                RealmResults<MaintenanceFormField> subFields;
                if (!isCollectionMode()) {
                    subFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                            .w("ticketId", maintenanceOverview.getTicketId())
                            .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                            .y("parent", formField.getId())
                            .h0(sortFields, sortOrders)
                            .B();
                } else {
                    subFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                            .w("ticketId", this.formValue.getTicketId())
                            .w("maintenanceformId", this.formValue.getMaintenanceformId())
                            .y("parent", formField.getId())
                            .h0(sortFields, sortOrders)
                            .B();
                }

                if (subFields != null && subFields.size() > 0) {
                    // In v3 the parent and its children are passed to
                    // AlertUtils.applyLabelSuffixAsync before the children render.
                    if ("v3".equals(siteActivity.getStructureVersion())) {
                        AlertUtils.applyLabelSuffixAsync(realmHelper.getRealm(), formField, subFields);
                    }

                    renderFieldsWithMode(layout, subFields, isChild, collectionId);
                }
            }

            // Components are registered after their case and their children; the key scheme here
            // must match the lookups in saveCapturedPhoto, scrollToComponent and event 29.
            if (dataComponent != null) {
                if (dataComponent.getKey() == null) {
                    dataComponent.setKey(formField.getId());
                }
                dataComponent.setInCollection(isChild);
                dataComponent.setCount(collectionId);
                dataComponent.setEvaluatorCode(formField.getEvaluatorCode());
                dataComponent.setEvaluator(formField.getEvaluator());
                if (dataComponent.isInCollection()) {
                    // collection rows share field ids, so key them by row
                    if (dataComponent.getCollectionKey() != null) {
                        // For example field 4.2 in row 3 is stored as 4.2.3, or as 4.2.3.k when
                        // its collection key is k.
                        fieldMap.put(formField.getId() + "." + dataComponent.getCount() + "." + dataComponent.getCollectionKey(), dataComponent);
                    } else {
                        fieldMap.put(formField.getId() + "." + dataComponent.getCount(), dataComponent);
                    }
                } else {
                    fieldMap.put(formField.getId(), dataComponent);
                }
            }
        }
    }

    /**
     * Saves the selected groups as one comma-joined string on the overview; an empty list or a
     * missing overview saves nothing, so the earlier selection stays.
     */
    private void saveSelectedFormGroups(List<String> filteredGroups) {
        if (maintenanceOverview == null) {
            return;
        }
        if (filteredGroups.size() == 0) {
            return;
        }
        String selectedFormGroup = TextUtils.join(",", filteredGroups);
        if (selectedFormGroup != null && !selectedFormGroup.isEmpty()) {
            realmHelper.getRealm().v0(realm -> saveSelectedFormGroup(selectedFormGroup, realm));
        }
    }

    /**
     * Builds the form-group filter header and returns the groups to show first. Groups come from
     * the MaintenanceForm, computed from field definitions and stored when empty; the overview's
     * saved selection is used when present, otherwise all groups. The header is added only with
     * two or more groups.
     */
    private List<String> buildFormFilter(LayoutInflater inflater, LinearLayout parent) {
        List<String> selectedGroups = new ArrayList<>();

        if (maintenanceOverview != null) {
            MaintenanceForm maintenanceForm = realmHelper.getRealm()
                    .h1(MaintenanceForm.class)
                    .w("id", maintenanceOverview.getMaintenanceformId())
                    .D();

            if (maintenanceForm != null) {
                String formGroups = maintenanceForm.getFormGroups();

                if (TextUtils.isEmpty(formGroups)) {
                    formGroups = buildFormGroups(maintenanceOverview.getTicketId(), maintenanceOverview.getMaintenanceformId());
                    String finalFormGroups = formGroups;
                    // The computed list is stored back on the form so later openings reuse it.
                    realmHelper.getRealm().v0(realm -> setFormGroups(maintenanceForm, finalFormGroups, realm));
                }

                if (formGroups != null && !formGroups.isEmpty()) {
                    String selectedFormGroup = maintenanceOverview.getSelectedFormGroup();
                    if (selectedFormGroup == null) {
                        selectedFormGroup = formGroups;
                    }
                    View formFilterGroup = inflater.inflate(R.layout.layout_form_check_filter, parent, false);
                    if (formFilterGroup != null) {
                        formFilterGroup.setTag(formGroupTag, "form_filter");

                        filterChipContainer = formFilterGroup.findViewById(R.id.filter_chip_container);
                        View filterContainer = (LinearLayout) formFilterGroup.findViewById(R.id.filter_container);
                        filterInfoText = formFilterGroup.findViewById(R.id.filter_info);

                        AVLoadingIndicatorView filterIndicator = formFilterGroup.findViewById(R.id.tt_filter_indicator);
                        View filterLayout = (LinearLayout) formFilterGroup.findViewById(R.id.filter_indicator);
                        filterIndicator.setVisibility(View.VISIBLE);
                        filterLayout.setBackground(getResources().getDrawable(R.drawable.notification_item_circle_green_base));
                        // Both strings are split on commas, so a group name must not contain one;
                        // for example groups A,B,C with saved selection B give three groups and
                        // one selected chip.
                        List<String> allGroups = Arrays.asList(formGroups.split(","));
                        List<String> selectedList = Arrays.asList(selectedFormGroup.split(","));
                        selectedGroups.addAll(selectedList);
                        if (allGroups.size() > 1) {
                            showSelectedChips(selectedList);
                            if (filterContainer != null) {
                                // filterSelected is rebuilt with one flag per group;
                                // showFormFilterDialog indexes it by the same positions.
                                filterSelected = new boolean[allGroups.size()];
                                // mark groups that are already selected
                                for (int i = 0; i < allGroups.size(); i++) {
                                    if (selectedList.contains(allGroups.get(i))) {
                                        filterSelected[i] = true;
                                    }
                                }
                                filterContainer.setOnClickListener(new DebouncedClickListener() {
                                    @Override
                                    public void onDebouncedClick(View v) {
                                        showFormFilterDialog(allGroups);
                                    }
                                });
                            }
                            filterInfoText.setText(selectedList.size() + " SELECTED");
                            parent.addView(formFilterGroup);
                        }
                    }
                }
            }
        }
        return selectedGroups;
    }

    /**
     * Shows the filter header and each child whose group tag is in the list, and hides every other
     * child, including children with no tag. Only direct children of formLayout change, so nested
     * fields follow their container.
     */
    private void applyFormGroupFilter(List<String> filteredGroups) {
        if (formLayout == null) {
            return;
        }
        for (int i = 0; i < formLayout.getChildCount(); i++) {
            View child = formLayout.getChildAt(i);
            Object tagGroup = child.getTag(formGroupTag);
            if (tagGroup != null && (tagGroup.equals("form_filter") || filteredGroups.contains(tagGroup.toString()))) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles event 4 for collection fields only. The count is the number of values whose
     * fieldParent is this collection, by formOrder in v2 when set and by key otherwise, within the
     * current key set; for example three matching values give 3. AlertUtils then updates
     * collection values and calls updateHelperText back.
     */
    private void refreshCollectionCount(FormComponent fieldComponent) {
        FormComponent current = this.currentField;
        if (!(current instanceof CollectionField)) {
            return;
        }

        CollectionField collection = (CollectionField) current;
        if (realmHelper != null) {
            String targetFieldId;
            if (siteActivity.getStructureVersion() != null && siteActivity.getStructureVersion().equals("v2")) {
                if (fieldComponent.getFormOrder() != null) {
                    targetFieldId = fieldComponent.getFormOrder();
                } else {
                    targetFieldId = fieldComponent.getKey();
                }
            } else {
                targetFieldId = fieldComponent.getKey();
            }

            RealmResults<MaintenanceFormValue> referencedValues;
            if (!isCollectionMode()) {
                referencedValues = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                        .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                        .w("formId", Integer.valueOf(maintenanceOverview.getId()))
                        .y("fieldParent", targetFieldId).o("collectionId").B();
            } else {
                referencedValues = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", Integer.valueOf(this.formValue.getTicketId()))
                        .w("maintenanceformId", Integer.valueOf(this.formValue.getMaintenanceformId()))
                        .w("formId", Integer.valueOf(this.formValue.getFormId()))
                        .y("fieldParent", targetFieldId).o("collectionId").B();
            }

            collection.setRawValue(referencedValues.size());

            AlertUtils.applyCollectionValuesAsync(realmHelper.getRealm(), isCollectionMode(),
                    fieldMap, this.currentField, maintenanceOverview, formValue, this::updateHelperText);
        }
    }

    /**
     * Reads the ticket's check-in JSON; config.MAINTENANCE_DEFAULT_CAMERA, when present, replaces
     * cameraMode. Missing data leaves the initial mode, and parse errors are printed.
     */
    private void loadVendorConfig() {
        if (this.siteActivity == null) {
            return;
        }

        SiteMaintenanceOfflineData tData = realmHelper.getRealm()
                .h1(SiteMaintenanceOfflineData.class)
                .w("ticketId", this.siteActivity.getTicketId())
                .D();
        if (tData != null && tData.getJsonCheckin() != null) {
            try {
                JSONObject datajson = new JSONObject(tData.getJsonCheckin());
                if (datajson.has("config")) {
                    try {
                        JSONObject configJson = datajson.getJSONObject("config");
                        if (configJson.has("MAINTENANCE_PHOTO_ALGORITHM")) {
                            configJson.getString("MAINTENANCE_PHOTO_ALGORITHM");
                        }

                        if (configJson.has("MAINTENANCE_DEFAULT_CAMERA")) {
                            cameraMode = configJson.getString("MAINTENANCE_DEFAULT_CAMERA");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared setup for ItemListView and other blocks: label, formOrder as both parent and order,
     * name, alias, field label and requirement, plus view tags for the group and, when a value is
     * given, its collectionId.
     */
    private <T extends BlockComponent> T bindBlock(T block, String title, MaintenanceFormField field, MaintenanceFormValue value) {
        block.setBlockLabel(title);
        block.setFieldParent(field.getFormOrder());
        block.setFormOrder(field.getFormOrder());
        block.setFieldName(field.getField());
        block.setFieldAlias(field.getField());
        block.setFieldLabel(field.getLabel());
        block.setRequired2(field.isRequired());
        View view = block.getView();
        view.setTag(formGroupTag, field.getFormGroup());
        if (value != null) {
            view.setTag(verticalCollectionId, Integer.valueOf(value.getCollectionId()));
        }
        return block;
    }

    /**
     * Fills a guide view from HTML, or keeps and caches its current text when hintText is empty;
     * with helpers off it clears the view. The view always receives a fresh generated id, recorded
     * for componentId in viewIdMap, so a field rendered twice points to its latest view.
     */
    private void bindHintText(String componentId, TextView hintHelperView, String hintText) {
        if (helperEnabled) {
            if (hintText == null || hintText.isEmpty()) {
                hintText = hintHelperView.getText().toString();
                textCache.put(hintHelperView.getId(), hintHelperView.getText().toString());
            }
            Spanned spannedText = Html.fromHtml(hintText);
            hintHelperView.setVisibility(View.VISIBLE);
            hintHelperView.setText(spannedText);
        } else {
            hintHelperView.setText("");
        }
        assignViewId(componentId, hintHelperView);
    }

    /**
     * The only caller passes a null value, so no collectionId tag is set on these lists.
     */
    private ItemListView createItemList(String title, MaintenanceFormField field, MaintenanceFormValue value,
                                        ItemListView.ItemCreator itemCreator,
                                        Function2<ItemListView, Integer, Unit> onRowRemoved) {
        return bindBlock(new ItemListView(requireContext(), field, itemCreator, onRowRemoved), title, field, value);
    }

    private void setFilterChipState(View child, boolean selected) {
        if (!selected) {
            child.setBackgroundResource(R.drawable.check_status_off);
        } else {
            child.setBackgroundResource(R.drawable.check_status_on);
        }
    }

    /**
     * Searches number fields, then text fields, then combos, returning the first key match; combo
     * keys compare ignoring case. Other component types are never returned, so mappings to them
     * find null.
     */
    private FormComponent findFieldByKey(String key) {
        FormComponent result = null;
        for (NumberField component : inputFields) {
            if (key.equals(component.getKey())) {
                result = component;
                break;
            }
        }
        if (result == null) {
            for (TextInputComponent component : textFields) {
                if (key.equals(component.getKey())) {
                    result = component;
                    break;
                }
            }
        }
        if (result == null) {
            for (ComboFieldView component : comboFields) {
                if (key.equalsIgnoreCase(component.getKey())) {
                    result = component;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The child is the first field definition, in any ticket, whose parent is this component's
     * key; a match is cast to TextInputComponent, so it must be a rendered text field.
     */
    private FormComponent findChildField(FormComponent component) {
        MaintenanceFormField dataField = realmHelper.getRealm().h1(MaintenanceFormField.class)
                .y("parent", component.getKey())
                .D();
        return dataField != null && dataField.getId() != null ? (TextInputComponent) findFieldByKey(dataField.getId()) : null;
    }

    /**
     * View.generateViewId returns an id not used by other generated ids, so repeated renders do
     * not reuse ids.
     */
    private void assignViewId(String fieldId, View view) {
        int uniqueId = View.generateViewId();
        view.setId(uniqueId);
        this.viewIdMap.put(fieldId, uniqueId);
    }

    /**
     * Part browser launch for event 21. The definition is found by the activity's component id,
     * and its additionalParams, when present, go with the ticket id and subtype to the browser;
     * the chosen part returns to onPartSelected through pickerLauncher.
     */
    private void openPartBrowser() {
        MaintenanceFormField component = realmHelper.getRealm().h1(MaintenanceFormField.class)
                .w("ticketId", siteActivity.getTicketId())
                .y("id", siteActivity.getComponentId())
                .D();
        if (component == null) {
            Toast.makeText(siteActivity, "Component not found. " + siteActivity.getComponentId(), Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap params = new HashMap<>();
        if (component.getUiTypeParams() != null) {
            UITypeParams uiParams = AlertUtils.parseUiTypeParams(component.getUiTypeParams());
            if (uiParams != null && uiParams.getAdditionalParams() != null) {
                params = uiParams.getAdditionalParams();
            }
        }
        PartBrowserFragment request = PartBrowserFragment.buildArgs(
                String.valueOf(siteActivity.getTicketId()), siteActivity.getTicketSubtype(), params, true);
        PartBrowserActivity.start(requireContext(), pickerLauncher, request);
    }

    /**
     * Alternative value for custom_serialnumber fields, for example {"isValidate":true}.
     */
    private String buildValidationJson(boolean valid) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("isValidate", valid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload.toString();
    }

    /**
     * One row per group, tagged with its index and showing the flag from filterSelected. Clicks
     * flip flags in place, so flags changed before a cancel stay changed for the next opening.
     */
    private void showFormFilterDialog(List<String> formGroups) {
        if (getContext() == null) {
            return;
        }

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_form_filter, null);
        if (dialogView == null) {
            return;
        }

        ViewGroup layout = (LinearLayout) dialogView.findViewById(R.id.layout);
        if (layout == null) {
            return;
        }

        for (int i = 0; i < formGroups.size(); i++) {
            View container = LayoutInflater.from(getContext())
                    .inflate(R.layout.activity_alarm_list_category_filter_child_item, layout, false);
            View baseLayout = (LinearLayout) container.findViewById(R.id.alarm_list_category_filter_base_layout);
            View status = container.findViewById(R.id.status_checked_child);
            TextView txt = container.findViewById(R.id.alarm_list_category_filter_title_child);
            setFilterChipState(status, filterSelected[i]);
            txt.setText(formGroups.get(i));
            baseLayout.setTag(Integer.valueOf(i));
            baseLayout.setOnClickListener(view -> toggleFormGroup(status, view));
            layout.addView(container);
        }

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.text_location_filter)
                .setView(dialogView)
                .setPositiveButton(R.string.alert_button_filter, null)
                .setNegativeButton(R.string.alert_button_cancel, null)
                .create();

        dialog.setOnShowListener(di -> onFilterDialogShown(formGroups, dialog, di));
        dialog.show();
    }

    /**
     * Gathers the formGroup of each definition the chain returns for the ticket and form, skipping
     * null, empty and the text null, and joins them with commas; for example A, empty and B give
     * A,B. No definitions give null.
     */
    private String buildFormGroups(int ticketId, int maintenanceformId) {
        RealmQuery<MaintenanceFormField> query = realmHelper.getRealm().h1(MaintenanceFormField.class)
                .w("ticketId", ticketId)
                .w("maintenanceformId", maintenanceformId);
        RealmResults<MaintenanceFormField> tempFields = query.o("formGroup").B();
        String result;
        if (tempFields.size() > 0) {
            List<String> formGroups = new ArrayList<>();
            for (int i = 0; i < tempFields.size(); i++) {
                String formGroup = tempFields.get(i).getFormGroup();
                if (formGroup != null && !formGroup.isEmpty() && !formGroup.equals("null")) {
                    formGroups.add(formGroup);
                }
            }
            result = TextUtils.join(",", formGroups);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Opens the image viewer on all photos, starting at dest/value when a value is given.
     */
    private void showFileSharing(String value, ArrayList<String> photos, String dest) {
        ImageViewerLauncher.Builder builder = new ImageViewerLauncher.Builder(requireContext());
        builder.setImageList(photos);
        if (value != null) {
            builder.selectPosition(dest + "/" + value);
        }
        builder.show();
    }

    /**
     * Single-value lookup using the three key sets; in collection mode inCollection and
     * collectionId are ignored and the parent row's ids are used.
     */
    private MaintenanceFormValue findFormValue(String componentId, boolean inCollection, Integer collectionId) {
        if (!isCollectionMode()) {
            if (inCollection) {
                return realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                        .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                        .w("formId", Integer.valueOf(maintenanceOverview.getFormId()))
                        .w("collectionId", collectionId)
                        .y("fieldId", componentId)
                        .D();
            }
            return realmHelper.getRealm().h1(MaintenanceFormValue.class)
                    .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                    .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                    .w("formId", Integer.valueOf(maintenanceOverview.getId()))
                    .y("fieldId", componentId)
                    .D();
        }
        return realmHelper.getRealm().h1(MaintenanceFormValue.class)
                .w("ticketId", Integer.valueOf(formValue.getTicketId()))
                .w("maintenanceformId", Integer.valueOf(formValue.getMaintenanceformId()))
                .w("formId", Integer.valueOf(formValue.getFormId()))
                .w("collectionId", Integer.valueOf(formValue.getCollectionId()))
                .y("fieldId", componentId)
                .D();
    }

    /**
     * Activity capture path: photoCode becomes the stamp, fileName the target name, and
     * description the picture field's description.
     */
    private void submitFormValue(String description) {
        SiteMaintenanceCheckActivity activity = siteActivity;
        if (activity != null) {
            activity.setStampText(photoCode);
            siteActivity.setImageName(fileName);
            siteActivity.pickCroppedImage(description);
        }
    }

    /**
     * Passes the stored action code, 6, 7 or 8, to the activity's capture.
     */
    private void dispatchPendingAction() {
        SiteMaintenanceCheckActivity activity = siteActivity;
        if (activity != null) {
            activity.captureImageFile(pendingAction);
        }
    }

    /**
     * Rebuilds the watermark lines and hands them to the activity.
     */
    private void refreshPhotoList() {
        SiteMaintenanceCheckActivity activity = siteActivity;
        if (activity != null) {
            String[] watermark = activity.buildPhotoWatermark();
            siteActivity.onStampReady(watermark);
        }
    }

    /**
     * Only for fields whose parent is a vertical collection: any stored value of the same field id
     * in this ticket that equals the new value, ignoring case, is a duplicate, shows a toast,
     * clears an autocomplete and returns true. Other fields always give false.
     */
    private boolean isDuplicatePart(FormComponent component) {
        MaintenanceFormField parentField = realmHelper.getRealm().h1(MaintenanceFormField.class)
                .y("id", component.getFieldParent()).D();
        boolean duplicate = false;
        if (parentField != null && parentField.getType().equals("collection") && parentField.getUiType().equals("vertical")) {
            List values = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                    .w("ticketId", siteActivity.getTicketId())
                    .y("fieldId", component.getKey())
                    .B();
            for (int i = 0; i < values.size(); i++) {
                MaintenanceFormValue value = (MaintenanceFormValue) values.get(i);
                if (value != null && value.getValue() != null && value.getValue().equalsIgnoreCase((String) component.getRawValue())) {
                    Toast.makeText(requireContext(), R.string.text_part_already_exist, Toast.LENGTH_SHORT).show();
                    if (component instanceof AutoCompleteFormField) {
                        ((AutoCompleteFormField) component).clearAll();
                    }
                    return true;
                }
            }
            return duplicate;
        }
        return duplicate;
    }

    /**
     * Redraws one chip per group, cycling four colour pairs by index modulo 4, so the fifth group
     * reuses the first colour. Each chip shows the count 1 and the group name, and the header
     * shows how many are selected.
     */
    private void showSelectedChips(List<String> groups) {
        int[] baseBackgrounds = {R.drawable.notification_item_circle_red_base,
                R.drawable.notification_item_circle_orange_base,
                R.drawable.notification_item_circle_green_base,
                R.drawable.notification_item_circle_aqua_base};
        int[] childBackgrounds = {R.drawable.notification_item_circle_red_child,
                R.drawable.notification_item_circle_orange_child,
                R.drawable.notification_item_circle_green_child,
                R.drawable.notification_item_circle_aqua_child};

        ViewGroup container = filterChipContainer;
        if (container != null) {
            container.removeAllViews();
            for (int i = 0; i < groups.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.layout_chips_2, null);
                View containerChips = (LinearLayout) view.findViewById(R.id.container_chips);
                TextView textCount = view.findViewById(R.id.text_count);
                TextView textTitle = view.findViewById(R.id.text_title);

                int index = i % 4;
                containerChips.setBackgroundResource(baseBackgrounds[index]);
                textCount.setBackgroundResource(childBackgrounds[index]);
                String text = groups.get(i) == null ? "" : groups.get(i);
                textCount.setText("1");
                textTitle.setText(text);
                filterChipContainer.addView(view);
            }
        }
        filterInfoText.setText(groups.size() + " SELECTED");
    }

    private boolean isCollectionMode() {
        return this.collectionMode;
    }

    /**
     * Applies a logic result: visibility follows result, requirement follows isRequired, the field
     * is always enabled, and the evaluator is copied only when result is true. The field is then
     * saved without reapplying logic.
     */
    private void updateFieldState(FormComponent fieldComponent, FormComponent logicComponent, boolean result, boolean isRequired) {
        fieldComponent.setVisible(result);
        fieldComponent.setRequired2(isRequired);
        fieldComponent.setEnabled2(true);
        fieldComponent.setEvaluator(result ? logicComponent.getEvaluator() : null);
        fieldComponent.setEvaluatorCode(result ? logicComponent.getEvaluatorCode() : null);
        saveField(fieldComponent, false);
    }

    /**
     * The raw value is cast to String, so it must be a String or null.
     */
    private void saveField(FormComponent formComponent, boolean isReapplyLogic) {
        saveFieldValue(formComponent, isReapplyLogic, (String) formComponent.getRawValue(), formComponent.isInCollection());
    }

    /**
     * Prepares every input on the calling thread and then writes through saveFormValues. Barcode
     * fields store their holders as JSON in the alternative value, and custom_serialnumber text
     * fields store the auto-validate flag there instead.
     */
    private void saveFieldValue(FormComponent formComponent, boolean isReapplyLogic, String valueText, boolean componentInCollection) {
        if (realmHelper != null) {
            int ticketId = siteActivity.getTicketId();
            String alternativeVal = null;
            // Field states for logic are gathered before the write only when logic will be
            // reapplied; AlertUtils.buildFieldStates may call updateHelperText back.
            List computableComponents = isReapplyLogic ? AlertUtils.buildFieldStates(fieldMap, formComponent, this::updateHelperText) : null;
            boolean isRequired = formComponent.isRequired();
            boolean isVisible = formComponent.isVisible();
            String fieldId = formComponent.getKey();
            // Top-level fields have no count and save as row 0.
            int collectionId = formComponent.getCount() != null ? formComponent.getCount() : 0;
            if (formComponent instanceof BarcodeField) {
                List<BarcodeHolder> barcodeHolders = ((BarcodeField) formComponent).getHolders();
                alternativeVal = gson.toJson(barcodeHolders);
            }
            // an unchecked number field stores zero
            String finalValueText = formComponent instanceof NumberField && !formComponent.isAutoValidate() && !TextUtils.isEmpty(valueText)
                    ? "0" : valueText;
            String finalAltValue = formComponent.getFormat() != null && formComponent instanceof TextInputComponent
                    && formComponent.getFormat().equals("custom_serialnumber")
                    ? buildValidationJson(formComponent.isAutoValidate()) : alternativeVal;
            // Fields are copied to locals so the write lambda uses the objects current at the
            // call.
            MaintenanceOverview overview = this.maintenanceOverview;
            MaintenanceFormValue parentValue = this.formValue;
            realmHelper.getRealm().v0(realm -> saveFormValues(componentInCollection, overview, collectionId, fieldId,
                    parentValue, finalValueText, finalAltValue, isRequired, isVisible, ticketId, formComponent,
                    isReapplyLogic, computableComponents, realm));
        }
    }

    /**
     * Write callback of buildFormFilter; the Realm argument is not used.
     */
    private static void setFormGroups(MaintenanceForm maintenanceForm, String formGroups, Realm realm) {
        maintenanceForm.setFormGroups(formGroups);
    }

    /**
     * Checks a serial number with pm_validate_sn.json, sending the ticket id, task type PM and the
     * value. onStart shows the checking state. result.result and result.message of the response
     * decide validity and the message; a response without them counts as valid with no message.
     * The field is valid only when auto validation is on and the server agrees, and is then saved
     * without reapplying logic.
     */
    private void validateSerialNumber(TextInputComponent component) {
        RequestParams params = ApiClient.buildCommonParams(siteActivity);
        params.put("ticket_id", siteActivity.getTicketId());
        params.put("taskType", "PM");
        params.put("serialnumber", component.getRawValue());
        ApiClient.request("pm_validate_sn.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                super.onStart();
                component.showValidationResult(true, "", true);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                JSONObject result = ResponseParser.parseResponse(siteActivity, new String(responseBody));
                String errorMessage = null;
                boolean success = true;
                if (result != null) {
                    try {
                        JSONObject data = result.getJSONObject("result");
                        if (data.has("result")) {
                            success = data.getBoolean("result");
                        }
                        if (data.has("message")) {
                            errorMessage = data.getString("message");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                component.setValid(component.isAutoValidate() && success);
                component.setChecking(false);
                component.showValidationResult(false, errorMessage, success);
                saveField(component, false);
                Log.d("SN_VALIDATE", "CALLED");
            }
        });
    }

    /**
     * Step of processAllComponents; an exception for one component is printed and the others still
     * run.
     */
    private Unit processComponentEntry(Map.Entry entry) {
        FormComponent component = (FormComponent) entry.getValue();
        try {
            updateHelperText(component);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onDataLoaded(boolean updated) {}

    /**
     * Hides the keyboard and keeps it hidden when the window opens.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getView().getWindowToken(), 0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Results by request code: 1 is a gallery photo, 3 a camera photo, 4 the location picker, 5 a
     * file attachment, and IntentIntegrator.REQUEST_CODE is parsed with IntentIntegrator.parseActivityResult. An OutOfMemoryError
     * from any branch ends in a snackbar. super is called last, except when a branch returns
     * early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Extension for picked files that have none.
        String defaultExtension = ".assim";
        try {
            if (requestCode == 1) {
                if (data != null) {
                    // Gallery result: the picked image is copied into the maintenance directory
                    // under a name built like takePicture's, then saved as the picture field's
                    // value.
                    fileName = currentField.getKey().replace(".", "_") + "_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".assim";
                    Uri selectedImage = data.getData();
                    String dest = StorageDirs.getMaintenanceDir(siteActivity);
                    String attachment = FileUtils.getPath(siteActivity, selectedImage);
                    String destination = dest + File.separator + fileName;
                    // A path that cannot be resolved copies and saves nothing.
                    if (!TextUtils.isEmpty(attachment) && !TextUtils.isEmpty(destination)) {
                        File source = new File(attachment);
                        File destinationFile = new File(destination);
                        try {
                            FileUtils.copy(source, destinationFile);
                            saveCapturedPhotoPath(currentField.isInCollection());
                        } catch (IOException e) {
                            e.printStackTrace();
                            siteActivity.showSnackbar(formLayout, "Failed to copy picked image to site maintenance directory.");
                        }
                    }
                }
            } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
                // Other results are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        String barcode = result.getContents();
                        if (TextUtils.isEmpty(barcode)) {
                            UiUtils.showError(siteActivity, "Barcode text empty");
                            return;
                        }

                        FormComponent component = this.currentField;
                        // Only barcode_v2 fields whose format does not contain serialnumber
                        // collect the scan into their holder list; every other field takes the
                        // scanned text as its value.
                        if (!(component instanceof ComboFieldView)
                                && (component instanceof BarcodeField && component.getUnit().equalsIgnoreCase("barcode_v2"))
                                && (this.currentField.getFormat() == null || !this.currentField.getFormat().contains("serialnumber"))) {
                            BarcodeField barcodeField = (BarcodeField) this.currentField;
                            // A code already in the selector is rejected with a toast, and nothing
                            // is saved.
                            if (barcodeSelector.containsBarcode(barcode)) {
                                Toast.makeText(siteActivity, "Barcode sudah ada", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The scan is appended to both the field and the open selector so the
                            // two lists stay equal.
                            BarcodeHolder barcodeHolder = new BarcodeHolder(barcode, false, false, true);
                            barcodeField.addHolder(barcodeHolder);
                            barcodeSelector.addBarcode(barcodeHolder);
                        } else {
                            this.currentField.setRawValue(barcode);
                        }

                        // Either way the field is saved with logic reapplied.
                        saveField(this.currentField, true);
                    }
                }
            } else if (requestCode == 5) {
                if (data != null) {
                    Uri selectedFileUri = data.getData();
                    String dest = StorageDirs.getAttachmentDir(siteActivity);
                    String attachment = FileUtils.getPath(siteActivity, selectedFileUri);
                    String extension = FileUtils.getExtension(attachment);
                    // The new name is built like the gallery name but keeps the extension
                    // FileUtils.getExtension returns, or .assim when there is none.
                    fileName = currentField.getKey().replace(".", "_") + "_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                            + (!TextUtils.isEmpty(extension) ? extension : defaultExtension);

                    String destination = dest + File.separator + fileName;
                    if (!TextUtils.isEmpty(attachment) && !TextUtils.isEmpty(destination)) {
                        File source = new File(attachment);
                        File destinationFile = new File(destination);
                        FileField fileComponent = (FileField) currentField;
                        // A positive limit rejects larger files with an error naming the limit,
                        // while 0 means no limit; for example limit 1048576 and a 2 MB file show
                        // the error and copy nothing.
                        if (fileComponent.getFileSizeLimit() > 0L && source.length() > fileComponent.getFileSizeLimit()) {
                            fileComponent.setErrorMessage("Max. file size is " + Formatter.formatFileSize(siteActivity, fileComponent.getFileSizeLimit()));
                        } else {
                            try {
                                FileUtils.copy(source, destinationFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(siteActivity, "Failed to copy picked file to destination directory.",
                                        Toast.LENGTH_SHORT).show();
                            }

                            // The value is saved after the copy attempt, and with a limit the
                            // helper text shows the copied size.
                            saveFileValue(destination, currentField.isInCollection());
                            if (fileComponent.getFileSizeLimit() > 0L) {
                                fileComponent.setHelperText(Formatter.formatFileSize(siteActivity, destinationFile.length()));
                            }
                        }
                    }
                }
            } else if (requestCode == 4) {
                // Result code 10 from the picker sends the user to location settings instead.
                if (resultCode == 10) {
                    DeviceUtils.openLocationSettings(siteActivity, null);
                } else {
                    if (data != null) {
                        // Missing extras read as 0.0.
                        double selectedLatitude = data.getDoubleExtra("SELECTED_LATITUDE", 0.0);
                        double selectedLongitude = data.getDoubleExtra("SELECTED_LONGITUDE", 0.0);
                        double currentLatitude = data.getDoubleExtra("CURRENT_LOCATION_LATITUDE", 0.0);
                        double currentLongitude = data.getDoubleExtra("CURRENT_LOCATION_LONGITUDE", 0.0);
                        double currentAccuracy = data.getDoubleExtra("CURRENT_LOCATION_ACCURACY", 0.0);
                        LocationField locationComponent = (LocationField) currentField;
                        locationComponent.updateLatLng(selectedLatitude, selectedLongitude);

                        // The current-position sub fields are updated and saved only when all
                        // three exist, as created from the current_* config keys.
                        if (locationComponent.getFirstSubField() != null && locationComponent.getSecondSubField() != null
                                && locationComponent.getNumberField() != null) {
                            locationComponent.updateSubValues(currentLatitude, currentLongitude, currentAccuracy);
                            saveField(locationComponent.getFirstSubField(), true);
                            saveField(locationComponent.getSecondSubField(), true);
                            saveField(locationComponent.getNumberField(), true);
                        }

                        // Latitude and longitude are always saved; the pick listener then computes
                        // any configured distance.
                        saveField(locationComponent.getLatitudeField(), true);
                        saveField(locationComponent.getLongitudeField(), true);
                        if (locationComponent.getListener() != null) {
                            locationComponent.getListener().onLocationPicked(new LatLng(selectedLatitude, selectedLongitude));
                        }
                    }
                }
            } else if (requestCode == 3) {
                if (resultCode == Activity.RESULT_OK) {
                    if (fileName != null) {
                        // Camera result: the file the camera wrote is decoded, scaled, watermarked
                        // and written back to the same path.
                        String imagePath = StorageDirs.PHOTO_DIR + "/" + fileName;
                        try {
                            Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                            // The file is opened for writing only after decoding, because opening
                            // it truncates it; a failed decode leaves an empty file and is
                            // reported through onTrigger.
                            FileOutputStream out = new FileOutputStream(imagePath);
                            if (bmp == null) {
                                out.close();
                                siteActivity.onTrigger((byte) 7);
                                return;
                            }
                            int editedheight;
                            int editedwidth;
                            // Photos within 1080 on both sides keep their size; otherwise the
                            // longer side becomes 1080 and the other shrinks by the same ratio.
                            // For example 4000x3000 gives ratio 3.7037 and 1080x810, and 3000x4000
                            // gives 810x1080.
                            if (bmp.getWidth() <= 1080 && bmp.getHeight() <= 1080) {
                                editedheight = bmp.getHeight();
                                editedwidth = bmp.getWidth();
                            } else if (bmp.getWidth() > bmp.getHeight()) {
                                float ratio = bmp.getWidth() / 1080.0F;
                                editedheight = (int) (bmp.getHeight() / ratio);
                                editedwidth = 1080;
                            } else {
                                float ratio = bmp.getHeight() / 1080.0F;
                                editedwidth = (int) (bmp.getWidth() / ratio);
                                editedheight = 1080;
                            }

                            String[] watermark = siteActivity.buildPhotoWatermark();
                            SiteMaintenanceCheckActivity activity = siteActivity;
                            if (activity != null) {
                                // The watermark height is measured for the final width; when it
                                // would push the height past 1080, the height is cut to 1080 minus
                                // that gap and the width stays. For example height 1080 and gap
                                // 120 give 960.
                                int gap = WatermarkUtils2.getWatermarkHeight(activity, editedwidth, watermark[0], watermark[1]);
                                if (editedheight + gap > 1080) {
                                    editedheight = 1080 - gap;
                                }
                            }

                            Bitmap editedPhoto = Bitmap.createScaledBitmap(bmp, editedwidth, editedheight, true);
                            // The watermarked bitmap is written as JPEG at quality 50.
                            WatermarkUtils2.drawWatermark(getResources(), editedPhoto, watermark[0], watermark[1], photoCode, requireContext())
                                    .compress(Bitmap.CompressFormat.JPEG, 50, out);
                            out.close();

                            // GPS EXIF is written after the stream is closed, so the tags go into
                            // the finished file.
                            siteActivity.writeGpsExif(imagePath);
                            if (realmHelper != null) {
                                valueIsNew = false;
                                MaintenanceFormValue formValue;

                                // The value row is found with the same key sets as findFormValue;
                                // a missing row is built in memory with the field's metadata and
                                // flagged new.
                                if (!isCollectionMode()) {
                                    formValue = findFormValue(currentField.getKey(), currentField.isInCollection(), currentField.getCount());
                                    if (formValue == null) {
                                        formValue = new MaintenanceFormValue();
                                        formValue.setTicketId(maintenanceOverview.getTicketId());
                                        formValue.setMaintenanceformId(maintenanceOverview.getMaintenanceformId());
                                        formValue.setFormId(currentField.isInCollection() ? maintenanceOverview.getFormId() : maintenanceOverview.getId());
                                        if (currentField.isInCollection()) {
                                            formValue.setCollectionId(currentField.getCount());
                                        }
                                        formValue.setFieldId(currentField.getKey());
                                        formValue.setFieldName(currentField.getFieldName());
                                        formValue.setFieldParent(currentField.getFieldParent());
                                        formValue.setFieldType(currentField.getFieldType());
                                        formValue.setFieldUI(currentField.getUnit());
                                        valueIsNew = true;
                                    }
                                } else {
                                    formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                            .w("ticketId", this.formValue.getTicketId())
                                            .w("maintenanceformId", this.formValue.getMaintenanceformId())
                                            .w("formId", this.formValue.getFormId())
                                            .w("collectionId", this.formValue.getCollectionId())
                                            .y("fieldId", currentField.getKey())
                                            .D();
                                    if (formValue == null) {
                                        formValue = new MaintenanceFormValue();
                                        formValue.setTicketId(this.formValue.getTicketId());
                                        formValue.setMaintenanceformId(this.formValue.getMaintenanceformId());
                                        formValue.setFormId(this.formValue.getFormId());
                                        formValue.setCollectionId(this.formValue.getCollectionId());
                                        formValue.setFieldId(currentField.getKey());
                                        formValue.setFieldName(currentField.getFieldName());
                                        formValue.setFieldParent(currentField.getFieldParent());
                                        formValue.setFieldType(currentField.getFieldType());
                                        formValue.setFieldUI(currentField.getUnit());
                                        valueIsNew = true;
                                    }
                                }
                                File photoFile = new File(StorageDirs.PHOTO_DIR + "/" + fileName);
                                try {
                                    // The hash is the MD5 of the Base64 text of the file bytes,
                                    // not of the raw bytes; a null hash is reported through
                                    // onTrigger and nothing is stored.
                                    String hashCode = FileUtils.md5(Base64.encodeToString(FileUtils.readBytes(photoFile), Base64.NO_WRAP));
                                    if (hashCode != null) {
                                        // Value and hash are written after beginTransaction; a new
                                        // row is added to the Realm only when valueIsNew is set.
                                        realmHelper.getRealm().beginTransaction();
                                        formValue.setValue(fileName);
                                        formValue.setHashCode(hashCode);
                                        if (valueIsNew) {
                                            realmHelper.getRealm().W(formValue);
                                        }
                                        realmHelper.getRealm().l();

                                        PictureField pictureField = (PictureField) currentField;
                                        pictureField.setEmptyState(false);
                                        if (pictureField.isPhotoMode()) {
                                            pictureField.setRawValue(fileName);
                                        } else {
                                            pictureField.setRawValue("Photo already exist");
                                        }
                                        pictureField.setEmptyState(false);
                                    } else {
                                        siteActivity.onTrigger((byte) 100);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    siteActivity.onTrigger((byte) 4);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            siteActivity.onTrigger((byte) 5);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            siteActivity.onTrigger((byte) 2);
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED && fileName != null) {
                    // A cancelled camera leaves the empty file takePicture created, which is
                    // deleted here.
                    File file = new File(StorageDirs.PHOTO_DIR + "/" + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (OutOfMemoryError ex) {
            if (formLayout != null) {
                ((SiteMaintenanceCheckActivity) getActivity()).showSnackbar(formLayout, "Sorry, your memory is full.");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback for value changes. Only fields of type options or input count, and only after
     * initialization, so values set while rendering or reloading are not saved.
     */
    @Override
    public void onDataReceived(FormComponent data) {
        String type = data.getFieldType();
        if ((type.equals("options") || type.equals("input")) && initialized) {
            boolean isNumber = data instanceof NumberField;
            boolean hasFocus;
            // Number and text fields save only while their edit text has focus, so changes made by
            // code are skipped; other components always save.
            if (isNumber) {
                NumberField numberComponent = (NumberField) data;
                inputFields.indexOf(numberComponent);
                hasFocus = numberComponent.getEditText().hasFocus();
            } else if (data instanceof TextInputComponent) {
                TextInputComponent textComponent = (TextInputComponent) data;
                textFields.indexOf(textComponent);
                hasFocus = textComponent.getEditText().hasFocus();
                // A focused text edit first hides its child field and makes it optional, the
                // opposite of what onPartLoaded set.
                if (hasFocus) {
                    FormComponent child = findChildField(data);
                    if (child != null) {
                        updateFieldState(child, data, false, false);
                    }
                }
            } else {
                hasFocus = true;
            }
            if (hasFocus) {
                // For 11-LIGHTNINGCLAIM combos the selected id is stored instead of the text.
                if (siteActivity.getTicketSubtype().equalsIgnoreCase("11-LIGHTNINGCLAIM") && data instanceof ComboFieldView) {
                    saveFieldValue(data, false, ((ComboFieldView) data).getSelectedId(), data.isInCollection());
                } else {
                    if (isDuplicatePart(data)) {
                        return;
                    }
                    // Text and number edits save without reapplying logic; other components
                    // reapply it.
                    saveField(data, !(data instanceof TextInputComponent) && !isNumber);
                }
            }
        }
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // siteActivity stays null under any other host.
        if (ctx instanceof SiteMaintenanceCheckActivity) {
            this.siteActivity = (SiteMaintenanceCheckActivity) ctx;
        }
    }

    /**
     * Refreshes each collection field in fieldMap; does nothing in collection mode.
     */
    public void refreshCollectionWidgets() {
        if (isCollectionMode()) {
            return;
        }
        for (FormComponent formComponent : fieldMap.values()) {
            if (formComponent instanceof CollectionField) {
                ((CollectionField) formComponent).updateView();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = GsonProvider.createDefaultGson().create();
        // realmHelper must exist before readArguments, which may pass managed objects through its
        // Realm; loadVendorConfig runs last and reads siteActivity, set in onAttach, which runs
        // before onCreate.
        if (realmHelper == null) {
            realmHelper = new RealmHelper(requireContext());
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }
        // The Crashlytics logs record which reference the form was opened with.
        if (formValue != null) {
            FirebaseCrashlytics.getInstance()
                    .log("FormCheckFragment: Using MaintenanceFormValue with property of [" + formValue.getFormId() + ", "
                            + formValue.getFieldName() + "] as form reference");
        }
        if (maintenanceOverview != null) {
            FirebaseCrashlytics.getInstance()
                    .log("FormCheckFragment: Using MaintenanceOverview with id: " + maintenanceOverview.getId()
                            + " and maintenanceFormCode: " + maintenanceOverview.getFormCode() + " as form reference");
        }
        loadVendorConfig();
    }

    /**
     * Refills number, text and combo fields from storage with initialized cleared, so the changes
     * are not saved back. Stored values that are null, the text null in any case, or blank are
     * skipped, leaving the field as it is. Without a built view it returns early and leaves
     * initialized false.
     */
    public void reloadFormValues() {
        initialized = false;
        if (formView == null) {
            return;
        }

        for (int i = 0; i < inputFields.size(); i++) {
            MaintenanceFormValue tempFormValue;
            // Row fields use the overview's formId and their own count; combos below use their
            // collection id instead of count.
            if (inputFields.get(i).isInCollection()) {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", maintenanceOverview.getTicketId())
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("formId", maintenanceOverview.getFormId())
                        .w("collectionId", inputFields.get(i).getCount())
                        .y("fieldId", inputFields.get(i).getKey())
                        .D();
            } else if (!isCollectionMode()) {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", maintenanceOverview.getTicketId())
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("formId", maintenanceOverview.getId())
                        .y("fieldId", inputFields.get(i).getKey())
                        .D();
            } else {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", formValue.getTicketId())
                        .w("maintenanceformId", formValue.getMaintenanceformId())
                        .w("formId", formValue.getFormId())
                        .w("collectionId", formValue.getCollectionId())
                        .y("fieldId", inputFields.get(i).getKey())
                        .D();
            }

            if (tempFormValue != null && tempFormValue.getValue() != null && !tempFormValue.getValue().equalsIgnoreCase("null")
                    && tempFormValue.getValue().trim().length() > 0) {
                inputFields.get(i).setRawValue(tempFormValue.getValue());
            }
        }

        for (int i = 0; i < textFields.size(); i++) {
            MaintenanceFormValue tempFormValue;
            if (textFields.get(i).isInCollection()) {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", maintenanceOverview.getTicketId())
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("formId", maintenanceOverview.getFormId())
                        .w("collectionId", textFields.get(i).getCount())
                        .y("fieldId", textFields.get(i).getKey())
                        .D();
            } else if (!isCollectionMode()) {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", maintenanceOverview.getTicketId())
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("formId", maintenanceOverview.getId())
                        .y("fieldId", textFields.get(i).getKey())
                        .D();
            } else {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", formValue.getTicketId())
                        .w("maintenanceformId", formValue.getMaintenanceformId())
                        .w("formId", formValue.getFormId())
                        .w("collectionId", formValue.getCollectionId())
                        .y("fieldId", textFields.get(i).getKey())
                        .D();
            }

            if (tempFormValue != null && tempFormValue.getValue() != null
                    && !tempFormValue.getValue().toLowerCase().equals("null")
                    && tempFormValue.getValue().trim().length() > 0) {
                textFields.get(i).setRawValue(tempFormValue.getValue());
            }
        }

        for (int i = 0; i < comboFields.size(); i++) {
            MaintenanceFormValue tempFormValue;
            if (comboFields.get(i).isInCollection()) {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", maintenanceOverview.getTicketId())
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("formId", maintenanceOverview.getFormId())
                        .w("collectionId", comboFields.get(i).getCollectionId())
                        .y("fieldId", comboFields.get(i).getKey())
                        .D();
            } else if (!isCollectionMode()) {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", maintenanceOverview.getTicketId())
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("formId", maintenanceOverview.getId())
                        .y("fieldId", comboFields.get(i).getKey())
                        .D();
            } else {
                tempFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", formValue.getTicketId())
                        .w("maintenanceformId", formValue.getMaintenanceformId())
                        .w("formId", formValue.getFormId())
                        .w("collectionId", formValue.getCollectionId())
                        .y("fieldId", comboFields.get(i).getKey())
                        .D();
            }
            if (tempFormValue != null && tempFormValue.getValue() != null
                    && !tempFormValue.getValue().toLowerCase().equals("null")
                    && tempFormValue.getValue().trim().length() > 0) {
                comboFields.get(i).setRawValue(tempFormValue.getValue());
            }
        }

        // needsRefresh clears only after all three lists are refilled.
        initialized = true;
        needsRefresh = false;
    }

    public void onFormRefreshed() {}

    /**
     * Builds the form on the first call only, with initialized false during rendering so the
     * values set do not trigger saves. Structure v2 adds the group filter first and renders each
     * group's top-level fields; other structures render the fields that share the first field's
     * parent; collection mode renders the fields under the parent row's fieldParent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.numberFieldCount = 0;
        this.textFieldCount = 0;

        if (formView == null) {
            initialized = false;
            formView = (binding = ActivitySiteMaintenanceCheckFragmentBinding.inflate(inflater)).getRoot();
            ActivitySiteMaintenanceCheckFragmentBinding currentBinding = binding;
            LinearLayout layout = formLayout = currentBinding.checkContainer;
            scrollView = currentBinding.checkScroll;

            if (layout.getChildCount() > 0) {
                for (int i = 0; i < formLayout.getChildCount(); i++) {
                    formLayout.removeViewAt(i);
                }
            }

            if (siteActivity.getStructureVersion() != null && Objects.equals(siteActivity.getStructureVersion(), "v2")) {
                List<String> groupsList = buildFormFilter(inflater, formLayout);

                // For each definition the chain returns over formGroup, the group's first field by
                // PRIMARY_SORT_FIELD and order supplies the parent, and that group's fields under
                // this parent are rendered. The filter is reapplied after each group so unselected
                // groups stay hidden.
                if (!isCollectionMode()) {
                    RealmResults<MaintenanceFormField> allFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                            .w("ticketId", maintenanceOverview.getTicketId())
                            .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                            .o("formGroup")
                            .g0("formGroup", Sort.ASCENDING)
                            .B();
                    if (allFields != null && allFields.size() > 0) {
                        for (MaintenanceFormField field : allFields) {
                            RealmResults<MaintenanceFormField> groupFields =
                                    realmHelper.getRealm().h1(MaintenanceFormField.class)
                                            .w("ticketId", maintenanceOverview.getTicketId())
                                            .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                            .y("formGroup", field.getFormGroup())
                                            .h0(new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"},
                                                    new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                            .B();

                            if (groupFields != null && groupFields.size() > 0) {
                                MaintenanceFormField fieldWithSmallestOrder =
                                        realmHelper.getRealm().h1(MaintenanceFormField.class)
                                                .w("ticketId", maintenanceOverview.getTicketId())
                                                .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                                .y("parent", groupFields.first().getParent())
                                                .y("formGroup", field.getFormGroup())
                                                .h0(new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"},
                                                        new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                                .B()
                                                .first();
                                if (fieldWithSmallestOrder != null) {
                                    RealmResults<MaintenanceFormField> siblingFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                            .w("ticketId", maintenanceOverview.getTicketId())
                                            .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                            .y("parent", fieldWithSmallestOrder.getParent())
                                            .y("formGroup", field.getFormGroup())
                                            .h0(new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"},
                                                    new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                            .B();
                                    renderFields(this.formLayout, siblingFields);
                                    applyFormGroupFilter(groupsList);
                                }
                            }
                        }
                    }
                } else {
                    RealmResults<MaintenanceFormField> groupFields =
                            realmHelper.getRealm().h1(MaintenanceFormField.class)
                                    .w("ticketId", formValue.getTicketId())
                                    .w("maintenanceformId", formValue.getMaintenanceformId())
                                    .y("parent", formValue.getFieldParent())
                                    .y("formGroup", formValue.getFormGroup())
                                    .h0(new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                    .B();

                    // When no field matches both parent and group, the parent alone selects the
                    // fields.
                    if (groupFields.isEmpty()) {
                        groupFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                .w("ticketId", Integer.valueOf(formValue.getTicketId()))
                                .w("maintenanceformId", Integer.valueOf(formValue.getMaintenanceformId()))
                                .y("parent", formValue.getFieldParent())
                                .h0(new String[]{SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, "order"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                .B();
                    }

                    renderFields(this.formLayout, groupFields);
                }
            } else if (!isCollectionMode()) {
                // Non-v2: the first field in id order supplies the parent, and all fields with
                // that parent are rendered; deeper levels come from blocks, notes and collections.
                RealmResults<MaintenanceFormField> allFields = realmHelper.getRealm().h1(MaintenanceFormField.class)
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("ticketId", maintenanceOverview.getTicketId())
                        .B()
                        .x("id", Sort.ASCENDING);
                if (allFields != null && allFields.size() > 0) {
                    MaintenanceFormField fieldWithSmallestId =
                            realmHelper.getRealm().h1(MaintenanceFormField.class)
                                    .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                    .w("ticketId", maintenanceOverview.getTicketId())
                                    .y("parent", allFields.first().getParent())
                                    .B()
                                    .x("id", Sort.ASCENDING)
                                    .first();
                    if (fieldWithSmallestId != null) {
                        RealmResults<MaintenanceFormField> variables = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .y("parent", fieldWithSmallestId.getParent())
                                .B()
                                .x("id", Sort.ASCENDING);
                        renderFields(this.formLayout, variables);
                    }
                }
            } else {
                RealmResults<MaintenanceFormField> variables =
                        realmHelper.getRealm().h1(MaintenanceFormField.class)
                                .w("maintenanceformId", formValue.getMaintenanceformId())
                                .w("ticketId", formValue.getTicketId())
                                .y("parent", formValue.getFieldParent())
                                .B()
                                .x("id", Sort.ASCENDING);
                renderFields(this.formLayout, variables);
            }

            // After rendering, AlertUtils fills collection values across fieldMap with no current
            // field and calls updateHelperText back.
            AlertUtils.applyCollectionValuesAsync(realmHelper.getRealm(), isCollectionMode(), fieldMap, null,
                    maintenanceOverview, formValue, this::updateHelperText);

            initialized = true;
        }

        return formView;
    }

    /**
     * Stores the attachment for currentField. The value row is found or built with the usual key
     * sets; fileName, not path, is stored as the value, with the MD5 of the file's Base64 text as
     * hash, and the row is marked unsynchronized. path only locates the file to hash.
     */
    public void saveFileValue(String path, boolean componentInCollection) {
        try {
            if (realmHelper != null) {
                valueIsNew = false;
                MaintenanceFormValue formValue;
                if (!isCollectionMode()) {
                    if (componentInCollection) {
                        formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                .w("formId", maintenanceOverview.getFormId())
                                .w("collectionId", currentField.getCount())
                                .y("fieldId", currentField.getKey()).D();
                        if (formValue == null) {
                            formValue = new MaintenanceFormValue();
                            formValue.setTicketId(maintenanceOverview.getTicketId());
                            formValue.setMaintenanceformId(maintenanceOverview.getMaintenanceformId());
                            formValue.setFormId(maintenanceOverview.getFormId());
                            formValue.setCollectionId(currentField.getCount());
                            formValue.setFieldId(currentField.getKey());
                            formValue.setFieldName(currentField.getFieldName());
                            formValue.setFieldParent(currentField.getFieldParent());
                            formValue.setFieldType(currentField.getFieldType());
                            formValue.setFieldUI(currentField.getUnit());
                            valueIsNew = true;
                        }
                    } else {
                        formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", maintenanceOverview.getTicketId())
                                .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                .w("formId", maintenanceOverview.getId())
                                .y("fieldId", currentField.getKey()).D();
                        if (formValue == null) {
                            formValue = new MaintenanceFormValue();
                            formValue.setTicketId(maintenanceOverview.getTicketId());
                            formValue.setMaintenanceformId(maintenanceOverview.getMaintenanceformId());
                            formValue.setFormId(maintenanceOverview.getId());
                            formValue.setFieldId(currentField.getKey());
                            formValue.setFieldName(currentField.getFieldName());
                            formValue.setFieldParent(currentField.getFieldParent());
                            formValue.setFieldType(currentField.getFieldType());
                            formValue.setFieldUI(currentField.getUnit());
                            valueIsNew = true;
                        }
                    }
                } else {
                    formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                            .w("ticketId", this.formValue.getTicketId())
                            .w("maintenanceformId", this.formValue.getMaintenanceformId())
                            .w("formId", this.formValue.getFormId())
                            .w("collectionId", this.formValue.getCollectionId())
                            .y("fieldId", currentField.getKey())
                            .D();
                    if (formValue == null) {
                        formValue = new MaintenanceFormValue();
                        formValue.setTicketId(this.formValue.getTicketId());
                        formValue.setMaintenanceformId(this.formValue.getMaintenanceformId());
                        formValue.setFormId(this.formValue.getFormId());
                        formValue.setCollectionId(this.formValue.getCollectionId());
                        formValue.setFieldId(currentField.getKey());
                        formValue.setFieldName(currentField.getFieldName());
                        formValue.setFieldParent(currentField.getFieldParent());
                        formValue.setFieldType(currentField.getFieldType());
                        formValue.setFieldUI(currentField.getUnit());
                        valueIsNew = true;
                    }
                }
                File file = new File(path);
                try {
                    String hashCode = FileUtils.md5(Base64.encodeToString(FileUtils.readBytes(file), Base64.NO_WRAP));
                    if (hashCode != null) {
                        realmHelper.getRealm().beginTransaction();
                        formValue.setValue(fileName);
                        formValue.setHashCode(hashCode);
                        formValue.setSynchronized(false);
                        if (valueIsNew) {
                            realmHelper.getRealm().W(formValue);
                        }
                        realmHelper.getRealm().l();
                        // The field shows a fixed placeholder, not the name.
                        currentField.setRawValue("File already exist");
                    } else {
                        siteActivity.onTrigger((byte) 100);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    siteActivity.onTrigger((byte) 4);
                }
            }
        } catch (NullPointerException e) {
            // Any NullPointerException, for example with no currentField or no overview, is
            // printed and reported through onTrigger.
            e.printStackTrace();
            siteActivity.onTrigger((byte) 2);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the Realm helper and unregisters chained-combo receivers before the superclass
        // call; binding is cleared last.
        RealmHelper helper = realmHelper;
        if (helper != null) {
            helper.close();
        }
        if (localBroadcastManager != null && !receivers.isEmpty()) {
            for (BroadcastReceiver receiver : receivers) {
                localBroadcastManager.unregisterReceiver(receiver);
            }
        }
        super.onDestroy();
        binding = null;
    }

    /**
     * Stores path as currentField's value. When the field definition's note JSON has id, type,
     * uitype, field and label, it also writes a labelled copy of image for the field named by id:
     * scaled like the camera path, watermarked with the label, saved as JPEG quality 50 in the
     * maintenance directory, and recorded as that field's value.
     */
    public void saveCapturedPhoto(Bitmap image, String path) {
        try {
            if (realmHelper != null) {
                valueIsNew = false;
                MaintenanceFormValue formValue;

                if (!isCollectionMode()) {
                    if (this.currentField.isInCollection()) {
                        formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", this.maintenanceOverview.getTicketId())
                                .w("maintenanceformId", this.maintenanceOverview.getMaintenanceformId())
                                .w("formId", this.maintenanceOverview.getFormId())
                                .w("collectionId", this.currentField.getCount())
                                .y("fieldId", this.currentField.getKey()).D();
                        if (formValue == null) {
                            formValue = new MaintenanceFormValue();
                            formValue.setTicketId(this.maintenanceOverview.getTicketId());
                            formValue.setMaintenanceformId(this.maintenanceOverview.getMaintenanceformId());
                            formValue.setFormId(this.maintenanceOverview.getFormId());
                            formValue.setCollectionId(this.currentField.getCount());
                            formValue.setFieldId(this.currentField.getKey());
                            formValue.setFieldName(this.currentField.getFieldName());
                            formValue.setFieldParent(this.currentField.getFieldParent());
                            formValue.setFieldType(this.currentField.getFieldType());
                            formValue.setFieldUI(this.currentField.getUnit());
                            valueIsNew = true;
                        }
                    } else {
                        formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", this.maintenanceOverview.getTicketId())
                                .w("maintenanceformId", this.maintenanceOverview.getMaintenanceformId())
                                .w("formId", this.maintenanceOverview.getId())
                                .y("fieldId", this.currentField.getKey()).D();
                        if (formValue == null) {
                            formValue = new MaintenanceFormValue();
                            formValue.setTicketId(this.maintenanceOverview.getTicketId());
                            formValue.setMaintenanceformId(this.maintenanceOverview.getMaintenanceformId());
                            formValue.setFormId(this.maintenanceOverview.getId());
                            formValue.setFieldId(this.currentField.getKey());
                            formValue.setFieldName(this.currentField.getFieldName());
                            formValue.setFieldParent(this.currentField.getFieldParent());
                            formValue.setFieldType(this.currentField.getFieldType());
                            formValue.setFieldUI(this.currentField.getUnit());
                            valueIsNew = true;
                        }
                    }
                } else {
                    formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                            .w("ticketId", this.formValue.getTicketId())
                            .w("maintenanceformId", this.formValue.getMaintenanceformId())
                            .w("formId", this.formValue.getFormId())
                            .w("collectionId", this.formValue.getCollectionId())
                            .y("fieldId", this.currentField.getKey()).D();
                    if (formValue == null) {
                        formValue = new MaintenanceFormValue();
                        formValue.setTicketId(this.formValue.getTicketId());
                        formValue.setMaintenanceformId(this.formValue.getMaintenanceformId());
                        formValue.setFormId(this.formValue.getFormId());
                        formValue.setCollectionId(this.formValue.getCollectionId());
                        formValue.setFieldId(this.currentField.getKey());
                        formValue.setFieldName(this.currentField.getFieldName());
                        formValue.setFieldParent(this.currentField.getFieldParent());
                        formValue.setFieldType(this.currentField.getFieldType());
                        formValue.setFieldUI(this.currentField.getUnit());
                        valueIsNew = true;
                    }
                }

                // Path and synchronized flag are written after beginTransaction; a new row is
                // added only when valueIsNew is set.
                realmHelper.getRealm().beginTransaction();
                formValue.setValue(path);
                formValue.setSynchronized(false);
                if (valueIsNew) {
                    realmHelper.getRealm().W(formValue);
                }
                realmHelper.getRealm().l();
                FormComponent component = this.currentField;
                if (component != null) {
                    component.setRawValue(path);
                }

                // The definition is looked up by ticket, maintenance form and field id; without
                // one, or without a note, only path is stored.
                MaintenanceFormField transactionParent = realmHelper.getRealm().h1(MaintenanceFormField.class)
                        .w("ticketId", formValue.getTicketId())
                        .w("maintenanceformId", formValue.getMaintenanceformId())
                        .y("id", formValue.getFieldId())
                        .D();
                if (transactionParent != null) {
                    String note = transactionParent.getNote();
                    if (note != null) {
                        Throwable exception;
                        try {
                            JSONObject modelData = new JSONObject(note);
                            String fieldId = modelData.getString("id");
                            String type = modelData.getString("type");
                            String uiType = modelData.getString("uitype");
                            String name = modelData.getString("field");
                            String label = modelData.getString("label");

                            // The companion value is matched on the row's key set plus the note's
                            // id, uitype, type and field name.
                            MaintenanceFormValue fieldVal = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                    .w("ticketId", formValue.getTicketId())
                                    .w("maintenanceformId", formValue.getMaintenanceformId())
                                    .w("formId", formValue.getFormId())
                                    .w("collectionId", formValue.getCollectionId())
                                    .y("fieldId", fieldId)
                                    .y("fieldUI", uiType)
                                    .y("fieldType", type)
                                    .y("fieldName", name)
                                    .D();
                            // valueIsNew is reset here because from now on it describes the
                            // companion row.
                            valueIsNew = false;
                            if (fieldVal == null) {
                                fieldVal = new MaintenanceFormValue();
                                fieldVal.setTicketId(formValue.getTicketId());
                                fieldVal.setMaintenanceformId(formValue.getMaintenanceformId());
                                fieldVal.setFormId(formValue.getFormId());
                                fieldVal.setCollectionId(formValue.getCollectionId());
                                fieldVal.setFieldId(fieldId);
                                fieldVal.setFieldName(name);
                                fieldVal.setFieldParent(transactionParent.getParent());
                                fieldVal.setFieldType(type);
                                fieldVal.setFieldUI(uiType);
                                valueIsNew = true;
                            }

                            String dest = StorageDirs.getMaintenanceDir(requireContext());
                            // Named like other captures: id with dots as underscores, timestamp
                            // and .assim.
                            String tempFileName = fieldVal.getFieldId().replace(".", "_") + "_"
                                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".assim";
                            String destination = dest + "/" + tempFileName;

                            // Width starts at 1080, which the landscape branch keeps; for example
                            // 2000x1000 gives ratio 1.8519 and 1080x540.
                            int editedwidth = 1080;
                            int editedheight;
                            if (image.getWidth() <= 1080 && image.getHeight() <= 1080) {
                                editedheight = image.getHeight();
                                editedwidth = image.getWidth();
                            } else if (image.getWidth() > image.getHeight()) {
                                float ratio = image.getWidth() / 1080.0F;
                                editedheight = (int) (image.getHeight() / ratio);
                            } else {
                                float ratio = image.getHeight() / 1080.0F;
                                editedwidth = (int) (image.getWidth() / ratio);
                                editedheight = 1080;
                            }

                            Bitmap scaledPhoto = Bitmap.createScaledBitmap(image, editedwidth, editedheight, true);
                            String[] watermark = siteActivity.buildPhotoWatermark();
                            Bitmap editedPhoto = WatermarkUtils2.drawLabelWatermark(getResources(), scaledPhoto, watermark[0], watermark[1], label, requireContext());
                            OutputStream out = new FileOutputStream(destination);
                            editedPhoto.compress(Bitmap.CompressFormat.JPEG, 50, out);
                            out.flush();
                            out.close();
                            siteActivity.writeGpsExif(destination);
                            realmHelper.getRealm().beginTransaction();
                            fieldVal.setValue(tempFileName);
                            fieldVal.setSynchronized(false);
                            if (valueIsNew) {
                                realmHelper.getRealm().W(fieldVal);
                            }
                            realmHelper.getRealm().l();

                            // The companion component is found with the same fieldMap keys
                            // renderFieldsWithMode used, taking the current field's row and
                            // collection key.
                            FormComponent noteComponent;
                            if (this.currentField.isInCollection()) {
                                if (this.currentField.getCollectionKey() != null) {
                                    noteComponent = fieldMap.get(fieldId + "." + this.currentField.getCount() + "." + this.currentField.getCollectionKey());
                                } else {
                                    noteComponent = fieldMap.get(fieldId + "." + this.currentField.getCount());
                                }
                            } else {
                                noteComponent = fieldMap.get(fieldId);
                            }
                            if (noteComponent != null) {
                                noteComponent.setRawValue("Photo already exist");
                            }
                            // Success returns here; JSON and IO failures fall through to printing
                            // the exception.
                            return;
                        } catch (JSONException e) {
                            exception = e;
                        } catch (IOException e) {
                            exception = e;
                        }
                        exception.printStackTrace();
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            siteActivity.onTrigger((byte) 2);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears number field texts with initialized off so the clearing is not saved, then flags
        // a reload for onViewCreated, since formView survives and is shown again.
        initialized = false;
        for (int i = 0; i < inputFields.size(); i++) {
            inputFields.get(i).getEditText().setText("");
        }
        initialized = true;
        needsRefresh = true;
        super.onDestroyView();
    }

    public void saveCapturedPhotoPath(boolean componentInCollection) {
        try {
            // Gallery path: saves fileName through the normal value path without reapplying logic,
            // then updates the picture field's display as the camera path does.
            saveFieldValue(this.currentField, false, fileName, componentInCollection);
            PictureField pictureField = (PictureField) this.currentField;
            pictureField.setEmptyState(false);
            if (pictureField.isPhotoMode()) {
                pictureField.setRawValue(fileName);
            } else {
                pictureField.setRawValue("Photo already exist");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            siteActivity.onTrigger((byte) 2);
        }
    }

    /**
     * The camera's accepted reading (events 6, 7 and 8) becomes the current field's value, stored
     * as a scanned value is, with logic reapplied.
     */
    public void saveRecognizedText(String text) {
        this.currentField.setRawValue(text);
        saveField(this.currentField, true);
    }

    /**
     * Writes value straight into currentField's stored top-level value, only while
     * waitingForResult is set after a scan starts. Outside collection mode row fields are not
     * matched, and a missing value row is not created.
     */
    public void updateCollectionValue(String value) {
        if (waitingForResult && realmHelper != null) {
            MaintenanceFormValue formValue;
            if (!isCollectionMode()) {
                if (maintenanceOverview != null) {
                    formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                            .w("ticketId", maintenanceOverview.getTicketId())
                            .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                            .w("formId", maintenanceOverview.getId())
                            .y("fieldId", currentField.getKey()).D();
                } else {
                    formValue = null;
                }
            } else if (this.formValue != null) {
                formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", this.formValue.getTicketId())
                        .w("maintenanceformId", this.formValue.getMaintenanceformId())
                        .w("formId", this.formValue.getFormId())
                        .w("collectionId", this.formValue.getCollectionId())
                        .y("fieldId", currentField.getKey()).D();
            } else {
                formValue = null;
            }
            if (formValue != null) {
                realmHelper.getRealm().beginTransaction();
                formValue.setValue(value);
                realmHelper.getRealm().l();
                currentField.setRawValue(value);
            }
        }
    }

    /**
     * Deprecated; the cgi is ignored and only the watermark is refreshed.
     */
    @Deprecated
    public void setCgi(String cgi) {
        reloadFromActivity();
    }

    /**
     * Refreshes textCache for the guide view recorded in viewIdMap: a stored guide wins, then an
     * existing cache entry is kept, otherwise the view's current text is cached. The view's text
     * is not changed here, and fields without a recorded view are skipped.
     */
    public void updateHelperText(FormComponent formComponent) {
        String fieldId = formComponent.getKey();
        Integer viewId = viewIdMap.get(fieldId);
        if (viewId == null) {
            return;
        }
        // The view is searched only inside the component's own view.
        View componentView = formComponent.getView().findViewById(viewId);
        MaintenanceFormField fieldGuide = realmHelper.getRealm()
                .h1(MaintenanceFormField.class)
                .y("id", fieldId).D();

        if (componentView instanceof MaterialEditText) {
            MaterialEditText view = (MaterialEditText) componentView;
            if (fieldGuide != null && fieldGuide.getGuide() != null && !fieldGuide.getGuide().isEmpty()) {
                String guide = fieldGuide.getGuide();
                textCache.put(viewId, guide);
            } else if (textCache.get(viewId.intValue(), null) != null) {
                String cached = textCache.get(viewId.intValue());
            } else {
                String helperText = view.getHelperText();
                textCache.put(viewId, helperText);
            }
        } else if (componentView instanceof TextView) {
            TextView view = (TextView) componentView;
            if (fieldGuide != null && fieldGuide.getGuide() != null && !fieldGuide.getGuide().isEmpty()) {
                String guide = fieldGuide.getGuide();
                textCache.put(viewId, guide);
            } else if (textCache.get(viewId.intValue(), null) != null) {
                String cached = textCache.get(viewId.intValue());
            } else {
                String helperText = view.getText().toString();
                textCache.put(viewId, helperText);
            }
        } else {
            Log.d("tag", fieldId + "neither MaterialEditText nor TextView");
        }
    }

    /**
     * Runs updateHelperText for every component in fieldMap.
     */
    public void processAllComponents() {
        ListUtils.forEach(fieldMap.entrySet(), entry -> processComponentEntry((Map.Entry) entry));
    }

    /**
     * Like setCgi, the site is ignored and only the watermark is refreshed.
     */
    public void onCgiSelected(CGISite selectedSite) {
        reloadFromActivity();
    }

    public void setHelperEnabled(boolean helperEnabled) {
        this.helperEnabled = helperEnabled;
    }

    /**
     * componentId must be the fieldMap key, so a row field needs its id.row form.
     */
    public void scrollToComponent(String componentId) {
        if (isAdded()) {
            FormComponent component = fieldMap.get(componentId);
            if (component != null && component.getView() != null) {
                AlertUtils.scrollViewToShow(scrollView, component.getView());
            }
        }
    }

    /**
     * Reads the factory arguments. A managed overview or row is passed through this fragment's
     * Realm before use. latitude, longitude and collectionMode default to 0 and false when absent.
     */
    public void readArguments(Bundle args) {
        if (args.containsKey("overviewId")) {
            if (RealmObject.isManaged(maintenanceOverview = (MaintenanceOverview) args.getParcelable("overviewId"))) {
                maintenanceOverview = realmHelper.getRealm().L(maintenanceOverview);
            }
            FirebaseCrashlytics.getInstance()
                    .log("FormCheckFragment: Extracted maintenanceOverview from bundle: [" + maintenanceOverview.getId() + ", "
                            + maintenanceOverview.getFormCode() + "]");
        }
        longitude = args.getDouble("longitude");
        latitude = args.getDouble("latitude");
        collectionMode = args.getBoolean("collectionMode");
        if (args.containsKey("formValueCollectionId")) {
            if (RealmObject.isManaged(formValue = (MaintenanceFormValue) args.getParcelable("formValueCollectionId"))) {
                formValue = realmHelper.getRealm().L(formValue);
            }
            FirebaseCrashlytics.getInstance()
                    .log("FormCheckFragment: Extracted maintenanceFormValue from bundle: " + formValue.getFieldName());
        }
        if (args.containsKey("cgi")) {
            String cgi = args.getString("cgi");
            if (cgi != null) {
                setCgi(cgi);
            }
        }
    }

    /**
     * Deprecated setters store the coordinate and refresh the watermark.
     */
    @Deprecated
    public void setLatitude(double latitude) {
        this.latitude = latitude;
        reloadFromActivity();
    }

    @Deprecated
    public void setLongitude(double longitude) {
        this.longitude = longitude;
        reloadFromActivity();
    }

    /**
     * Action dispatcher for components: event is the code a component sends and fieldComponent its
     * payload, usually the component but a Uri for 27 and a File for 28. Many actions first store
     * the component in currentField so the matching result can find it.
     */
    @Override
    public void onDataEvent(byte event, Object fieldComponent) {
        switch (event) {
            // Picture capture: the caption becomes the photo stamp. Without camera permission the
            // request is made and the method returns without capturing.
            case 1: {
                PictureField pictureField = (PictureField) fieldComponent;
                this.currentField = pictureField;
                if (pictureField != null) {
                    photoCode = pictureField.getCaption4();
                }
                if (getActivity() != null) {
                    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 11);
                        return;
                    }
                    takePicture(fieldComponent);
                }
                break;
            }
            // Opens another check screen for this field, passing the overview ids, the field key
            // as componentid with collectionkey true, and the activity's position, site,
            // collaboration, workscope and subtype. It reads maintenanceOverview; the progress
            // dialog closes after 500 ms.
            case 2:
            case 5:
                if ((this.currentField = (FormComponent) fieldComponent) != null) {
                    Intent intent = new Intent(siteActivity, SiteMaintenanceCheckActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("ticket_id", maintenanceOverview.getTicketId());
                    bundle.putInt("form_id", maintenanceOverview.getMaintenanceformId());
                    bundle.putInt("form_local_id", maintenanceOverview.getId());
                    bundle.putBoolean("collectionkey", true);
                    bundle.putString("componentid", this.currentField.getKey());
                    bundle.putDouble("latitude", siteActivity.getLatitude());
                    bundle.putDouble("longitude", siteActivity.getLongitude());
                    bundle.putString("cgi", siteActivity.getCgi());
                    bundle.putBoolean("is_collaboration", siteActivity.isCollaboration());
                    if (!TextUtils.isEmpty(siteActivity.getWorkscope())) {
                        bundle.putString("workscope", siteActivity.getWorkscope());
                    }
                    bundle.putString("ticket_subtype", siteActivity.getTicketSubtype());
                    intent.putExtras(bundle);
                    ProgressDialog progressDialog = UiUtils.showProgress(siteActivity, R.string.text_please_wait);
                    Handler handler = new Handler();
                    handler.postDelayed(progressDialog::dismiss, 500L);
                    startActivity(intent);
                }
                break;
            case 3:
            case 20:
                // barcode_v2 fields open the selector dialog; text, combo and other barcode fields
                // start the scanner directly.
                if (!(fieldComponent instanceof TextInputComponent) && !(fieldComponent instanceof ComboFieldView)
                        && (!(fieldComponent instanceof BarcodeField) || ((BarcodeField) fieldComponent).getUnit().equalsIgnoreCase("barcode_v2"))) {
                    BarcodeField barcodeField = (BarcodeField) fieldComponent;
                    // An earlier selector entry for this key is popped, itself included, before
                    // the dialog is shown again.
                    getChildFragmentManager().popBackStack("barcodeselector" + barcodeField.getKey(), 1);
                    if (this.barcodeSelector == null) {
                        this.barcodeSelector = BarcodeCheckFragment.create(siteActivity.getTicketId(), siteActivity.getSiteCode());
                    }
                    List<BarcodeHolder> barcodeHolders = barcodeField.getHolders();
                    // A field with no holders starts from one holder built from its current value,
                    // or an empty string.
                    if (barcodeHolders == null || barcodeHolders.size() == 0) {
                        barcodeHolders = new ArrayList<>();
                        String barcodeString = barcodeField.getRawValue() != null ? barcodeField.getRawValue().toString() : "";
                        barcodeHolders.add(new BarcodeHolder(barcodeString, true, true, false));
                        barcodeField.setHolders(barcodeHolders);
                    }
                    this.barcodeSelector.setBarcodes(barcodeHolders);
                    this.barcodeSelector.show(getChildFragmentManager(), "barcodeselector" + barcodeField.getKey());
                    // The scan button records the field and starts the scanner; the result returns
                    // with IntentIntegrator.REQUEST_CODE.
                    this.barcodeSelector.setScanClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View view) {
                            waitingForResult = true;
                            currentField = (FormComponent) fieldComponent;
                            startActivityForResult(new IntentIntegrator(requireActivity()).createScanIntent(), IntentIntegrator.REQUEST_CODE);
                        }
                    });
                    this.barcodeSelector.setDismissListener((barcodeHolderList, dialog) ->
                            onBarcodesSelected(barcodeField, barcodeHolderList, dialog));
                    this.barcodeSelector.setSelectionListener(barcodeHolder -> onBarcodeSelected(barcodeField, barcodeHolder));
                    break;
                }
                waitingForResult = true;
                this.currentField = (FormComponent) fieldComponent;
                startActivityForResult(new IntentIntegrator(requireActivity()).createScanIntent(), IntentIntegrator.REQUEST_CODE);
                return;
            case 4:
                // Refreshes a collection's count; components that are not CollectionField return
                // early.
                refreshCollectionCount(this.currentField = (FormComponent) fieldComponent);
                break;
            // Events 6, 7 and 8 share one path: the code is kept in pendingAction, camera
            // permission is checked, and the activity's capture runs. 6 expects a text field, 7
            // and 8 a number field.
            case 6:
                pendingAction = 6;
                this.currentField = (TextInputComponent) fieldComponent;
                if (siteActivity != null) {
                    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 11);
                        return;
                    }
                    dispatchPendingAction();
                }
                break;
            case 7:
                pendingAction = 7;
                this.currentField = (NumberField) fieldComponent;
                if (getActivity() != null) {
                    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 11);
                        return;
                    }
                    dispatchPendingAction();
                }
                break;
            case 8:
                pendingAction = 8;
                this.currentField = (NumberField) fieldComponent;
                if (getActivity() != null) {
                    if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 11);
                        return;
                    }
                    dispatchPendingAction();
                }
                break;
            // Photo viewer: gathers picture values of the same form scope, the current row for row
            // fields, resolves each to a local file, queues downloads where needed, then opens the
            // viewer at the current value.
            case 9: {
                this.currentField = (PictureField) fieldComponent;
                String dest = StorageDirs.getMaintenanceDir(siteActivity);
                if (this.currentField.getRawValue() != null) {
                    String fieldId = this.currentField.getKey();
                    ArrayList<String> photos = new ArrayList<>();
                    PhotoDownloader downloader = new PhotoDownloader(siteActivity);
                    downloader.setRequestType("pm");
                    downloader.setRequestTag("PM_DOWNLOAD_PHOTO");
                    MaintenanceFormValue formValue;
                    if (!isCollectionMode()) {
                        if (maintenanceOverview != null) {
                            formValue = this.currentField.isInCollection()
                                    ? realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                    .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                                    .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                                    .w("formId", Integer.valueOf(maintenanceOverview.getFormId()))
                                    .w("collectionId", this.currentField.getCount())
                                    .y("fieldId", fieldId).D()
                                    : realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                    .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                                    .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                                    .w("formId", Integer.valueOf(maintenanceOverview.getId()))
                                    .y("fieldId", fieldId).D();
                        } else {
                            formValue = null;
                        }
                    } else if (this.formValue != null) {
                        formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", this.formValue.getTicketId())
                                .w("maintenanceformId", this.formValue.getMaintenanceformId())
                                .w("formId", this.formValue.getFormId())
                                .w("collectionId", this.formValue.getCollectionId())
                                .y("fieldId", fieldId).D();
                    } else {
                        formValue = null;
                    }
                    RealmResults<MaintenanceFormValue> formValues;
                    if (!isCollectionMode()) {
                        if (maintenanceOverview != null) {
                            if (this.currentField.isInCollection()) {
                                formValues = realmHelper.getRealm().h1(MaintenanceFormValue.class).g("fieldUI", "picture")
                                        .w("ticketId", maintenanceOverview.getTicketId())
                                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                        .w("formId", maintenanceOverview.getFormId())
                                        .w("collectionId", this.currentField.getCount())
                                        .B();
                            } else {
                                RealmQuery<MaintenanceFormValue> query = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                        .g("fieldUI", "picture")
                                        .w("ticketId", maintenanceOverview.getTicketId())
                                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                        .w("formId", maintenanceOverview.getId());
                                if (formValue != null) {
                                    query.w("collectionId", formValue.getCollectionId());
                                }
                                formValues = query.B();
                            }
                        } else {
                            formValues = null;
                        }
                    } else if (this.formValue != null) {
                        formValues = realmHelper.getRealm().h1(MaintenanceFormValue.class).g("fieldUI", "picture")
                                .w("ticketId", this.formValue.getTicketId())
                                .w("maintenanceformId", this.formValue.getMaintenanceformId())
                                .w("formId", this.formValue.getFormId())
                                .w("collectionId", this.formValue.getCollectionId())
                                .B();
                    } else {
                        formValues = null;
                    }

                    if (formValues != null) {
                        for (int i = 0; i < formValues.size(); i++) {
                            String value = formValues.get(i).getValue();
                            String altvalue = formValues.get(i).getAlternativeValue();
                            if (value != null) {
                                // In a collaboration, synchronized photos are fetched under a
                                // hashed local name.
                                if (siteActivity.isCollaboration() && formValues.get(i).isSynchronized()) {
                                    String hashedValue = FileUtils.toHashedName(value);
                                    photos.add(dest + "/" + hashedValue);
                                    downloader.addItem(new PhotoDownloader.DownloadItem(value, hashedValue));
                                } else {
                                    String imageName;
                                    if (altvalue != null) {
                                        imageName = null;
                                        try {
                                            JSONObject jsonObject = new JSONObject(altvalue);
                                            if (jsonObject.has("filename")) {
                                                imageName = jsonObject.getString("filename");
                                                Log.d("HD_IMAGE_PATH", "Ada JSON Alternate Value: " + jsonObject.get("filename"));
                                            } else {
                                                imageName = null;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        imageName = null;
                                    }
                                    // For the current field, when HD photos are enabled, the value
                                    // lacks HD and the alternative value JSON has filename, the
                                    // local name becomes the HD variant and that filename is
                                    // queued; for example abc.assim becomes abc_HD.assim. A name
                                    // starting with a dot shows an error and stops.
                                    if (!value.contains("HD")
                                            && Objects.equals(formValues.get(i).getFieldId(), this.currentField.getKey())
                                            && imageName != null && DeviceUtils.isHdPhotoEnabled(siteActivity)) {
                                        String[] nameParts = value.split(Pattern.quote("."));
                                        if (nameParts.length > 0) {
                                            if (nameParts[0].isEmpty()) {
                                                UiUtils.showError(requireContext(), requireContext().getString(R.string.site_maintenance_photo_not_available));
                                                return;
                                            }
                                            String filename = nameParts[0] + "_HD.";
                                            value = filename + nameParts[1];
                                            this.currentField.setRawValue(value);
                                        }
                                        downloader.addItem(new PhotoDownloader.DownloadItem(imageName, value));
                                    }
                                    String destinationPath = dest + "/" + value;
                                    photos.add(destinationPath);
                                    File destinationFile = new File(destinationPath);
                                    // Photos missing from the maintenance directory are copied
                                    // there from PHOTO_DIR when present.
                                    if (!destinationFile.exists()) {
                                        String sourcePath = StorageDirs.PHOTO_DIR + "/" + value;
                                        File sourceFile = new File(sourcePath);
                                        if (sourceFile.exists()) {
                                            try {
                                                FileUtils.copy(sourceFile, destinationFile);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // With downloads queued, the viewer opens from onComplete after the field is
                    // saved with logic reapplied, and the break skips the direct open below.
                    if (downloader.getQueueSize() > 0) {
                        ProgressDialog progress = UiUtils.showProgressBar(siteActivity, R.string.text_downloading, null);
                        downloader.setStorageDirectory(dest);
                        MaintenanceFormValue finalValue = formValue;
                        downloader.setListener(new PhotoDownloader.DownloadListener() {
                            @Override
                            public void onItemSaved(int downloaded, PhotoDownloader.DownloadItem item) {
                                progress.setProgress(downloaded);
                            }

                            @Override
                            public void onStart(int total) {
                                progress.setProgress(0);
                                progress.setMax(downloader.getQueueSize());
                            }

                            @Override
                            public void onComplete() {
                                progress.dismiss();
                                if (finalValue != null) {
                                    saveField(currentField, true);
                                    showFileSharing(finalValue.getValue(), photos, dest);
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                progress.dismiss();
                                UiUtils.showErrorMessage(siteActivity, R.string.text_file_download_failed);
                            }
                        });
                        downloader.start2();
                        break;
                    }
                    if (formValue != null) {
                        showFileSharing(formValue.getValue(), photos, dest);
                    }
                }
                break;
            }
            // Gallery pick for a picture field; the result returns with request code 1.
            case 10: {
                this.currentField = (FormComponent) fieldComponent;
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                break;
            }
            // Saves the latitude and longitude sub fields with logic reapplied.
            case 11: {
                LocationField locationComponent = (LocationField) fieldComponent;
                saveField(locationComponent.getLatitudeField(), true);
                saveField(locationComponent.getLongitudeField(), true);
                break;
            }
            case 12: {
                this.currentField = (FormComponent) fieldComponent;
                LocationField locationComponent = (LocationField) fieldComponent;
                Intent intent = new Intent(siteActivity, LocationPickerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("FIELD_ID", this.currentField.getKey());
                // A starting point is sent only when both coordinates are non-zero; for example
                // latitude 0.0 with any longitude sends none.
                if (latitude != 0.0 && longitude != 0.0) {
                    bundle.putParcelable("INITIAL_LOCATION", new LatLng(latitude, longitude));
                }
                // The picker also gets extra markers, such as the site from calculate_distance,
                // and the minimum accuracy when configured.
                if (!locationComponent.getItems().isEmpty()) {
                    bundle.putParcelableArrayList("ADDITIONAL_MARKERS", locationComponent.getItems());
                }
                if (locationComponent.getMinAccuracy() != null) {
                    bundle.putFloat("MINIMUM_ACCURACY", locationComponent.getMinAccuracy().floatValue());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 4);
                break;
            }
            // File picker for any type, narrowed by the field's mimeTypes when set and limited to
            // local files; the result returns with request code 5.
            case 13: {
                FileField fileComponent = (FileField) fieldComponent;
                this.currentField = fileComponent;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                if (fileComponent.getMimeTypes() != null) {
                    intent.putExtra("android.intent.extra.MIME_TYPES", fileComponent.getMimeTypes());
                }
                intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                startActivityForResult(intent, 5);
                break;
            }
            // Opens the stored attachment named by the field's value in the attachment directory.
            case 14: {
                this.currentField = (FormComponent) fieldComponent;
                String dest = StorageDirs.getAttachmentDir(siteActivity);
                if (this.currentField.getRawValue() != null) {
                    String fieldId = this.currentField.getKey();
                    MaintenanceFormValue formValue;
                    if (!isCollectionMode()) {
                        if (maintenanceOverview != null) {
                            formValue = this.currentField.isInCollection()
                                    ? realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                    .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                                    .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                                    .w("formId", Integer.valueOf(maintenanceOverview.getFormId()))
                                    .w("collectionId", this.currentField.getCount())
                                    .y("fieldId", fieldId).D()
                                    : realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                    .w("ticketId", Integer.valueOf(maintenanceOverview.getTicketId()))
                                    .w("maintenanceformId", Integer.valueOf(maintenanceOverview.getMaintenanceformId()))
                                    .w("formId", Integer.valueOf(maintenanceOverview.getId()))
                                    .y("fieldId", fieldId).D();
                        } else {
                            formValue = null;
                        }
                    } else if (this.formValue != null) {
                        formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                .w("ticketId", this.formValue.getTicketId())
                                .w("maintenanceformId", this.formValue.getMaintenanceformId())
                                .w("formId", this.formValue.getFormId())
                                .w("collectionId", this.formValue.getCollectionId())
                                .y("fieldId", fieldId).D();
                    } else {
                        formValue = null;
                    }
                    if (formValue != null) {
                        FileUtils.open(siteActivity, new File(dest + File.separator + formValue.getValue()));
                    }
                }
                break;
            }
            // Barcode printing: the field's value is the barcode, and a mapping named
            // assetphysicalgroup_name points to the field whose value is sent as the physical
            // group; the last such mapping wins. BarcodeField prints output type 1 and text fields
            // type 2.
            case 16: {
                FormComponent physicalField;
                if ((this.currentField = (FormComponent) fieldComponent).getTypeParams() != null) {
                    physicalField = null;
                    for (Pair<String, String> mapping : this.currentField.getTypeParams().getFieldMappings()) {
                        if (mapping.first.equals("assetphysicalgroup_name")) {
                            physicalField = findFieldByKey(mapping.second);
                        }
                    }
                } else {
                    physicalField = null;
                }

                Intent intent = new Intent(siteActivity, PrinterTest.class);
                intent.putExtra("ENABLE_CUSTOM_PRINTING", true);
                intent.putExtra("ACTIVITY_TITLE", TextUtils2.getStringResource(siteActivity, R.string.title_barcode_printing));
                intent.putExtra("SURVEY_BARCODE", (String) this.currentField.getRawValue());
                if (physicalField != null) {
                    intent.putExtra("PHYSICAL_GROUP", (String) physicalField.getRawValue());
                }
                FormComponent component = this.currentField;
                if (component instanceof BarcodeField) {
                    intent.putExtra("PRINT_OUTPUT_TYPE", 1);
                } else if (component instanceof TextInputComponent) {
                    intent.putExtra("PRINT_OUTPUT_TYPE", 2);
                }
                siteActivity.startActivity(intent);
                break;
            }
            // Asks before replacing a part's serial number; onPartChangeConfirmed does the work.
            case 17: {
                this.currentField = (FormComponent) fieldComponent;
                TextInputComponent textInputComponent = (TextInputComponent) fieldComponent;
                UiUtils.showConfirmDialog(requireContext(), R.string.text_change_confirmation, R.string.text_change_message,
                        R.string.action_confirmation_yes, R.string.action_confirmation_no,
                        (di, which) -> onPartChangeConfirmed(textInputComponent, di, which), null, null);
                break;
            }
            // Company picker seeded with the field's text, or the default company when empty; the
            // chosen item's title is saved without reapplying logic.
            case 18: {
                TextInputComponent textInputComponent = (TextInputComponent) fieldComponent;
                Ticket ticket = new Ticket();
                ticket.setId(String.valueOf(siteActivity.getTicketId()));
                ticket.setSubType(siteActivity.getTicketSubtype());
                Company company;
                if (textInputComponent.getRawValue() != null) {
                    company = new Company();
                    company.setName(textInputComponent.getRawValue());
                } else {
                    company = Company.getDefaultCompany();
                }
                SearchableListDialog.OnItemSelectedListener companyListener = new SearchableListDialog.OnItemSelectedListener<Company>() {
                    @Override
                    public void onCancel() {}

                    @Override
                    public void onItemSelected(Company item) {
                        textInputComponent.setRawValue(item.getTitle());
                        saveField(textInputComponent, false);
                    }
                };
                AlertUtils.showCompanyConfirmDialog(siteActivity, realmHelper, ticket, company, companyListener);
                break;
            }
            case 21:
                this.currentField = (FormComponent) fieldComponent;
                openPartBrowser();
                break;
            // Events 22, 24 and 26 save the given text or radio field without reapplying logic.
            case 22:
                saveField((TextInputComponent) fieldComponent, false);
                break;
            // Event 23 starts server validation of the serial number.
            case 23:
                validateSerialNumber((TextInputComponent) fieldComponent);
                break;
            case 24:
                saveField((RadioField) fieldComponent, false);
                break;
            // Outside 11-LIGHTNINGCLAIM this event saves nothing.
            case 25: {
                ComboFieldView comboFieldView = (ComboFieldView) fieldComponent;
                if (siteActivity.getTicketSubtype().equalsIgnoreCase("11-LIGHTNINGCLAIM")) {
                    saveFieldValue(comboFieldView, false, comboFieldView.getSelectedId(), comboFieldView.isInCollection());
                }
                break;
            }
            case 26:
                saveField((TextInputComponent) fieldComponent, false);
                break;
            case 27: {
                // File preview needs API 24 or later and throws below that.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    throw new IllegalStateException("This preview is only granted for N OS version and beyond");
                }
                Uri fileUri = (Uri) fieldComponent;
                // future.get blocks the calling thread until the file information is ready;
                // failures or null information show a toast.
                CompletableFuture<FileInformation> future = StorageUtils.getFileInformation(requireContext(), fileUri);
                try {
                    FileInformation information = future.get();
                    if (information != null) {
                        StorageKtKt.openUriFromFragment(this, fileUri, information.getMimeType(), fileRef ->
                                onNoAppForFile(information, fileRef));
                        break;
                    }
                    Toast.makeText(requireContext(), R.string.text_cannot_preview_file, Toast.LENGTH_LONG).show();
                    break;
                } catch (ExecutionException | InterruptedException e) {
                    Toast.makeText(requireContext(), R.string.text_cannot_preview_file, Toast.LENGTH_LONG).show();
                    break;
                }
            }
            case 28: {
                File file = (File) fieldComponent;
                FileUtils.open(siteActivity, file);
                break;
            }
            // Copies this autocomplete into each autocomplete whose key is this one's chain field,
            // in the same row and with the same collection key.
            case 29: {
                AutoCompleteFormField autoCompleteComponent = (AutoCompleteFormField) fieldComponent;
                for (FormComponent component : fieldMap.values()) {
                    if (component.getKey() != null && component instanceof AutoCompleteFormField
                            && Objects.equals(component.getCount(), autoCompleteComponent.getCount())
                            && Objects.equals(component.getKey(), autoCompleteComponent.getConfig().getChainField())
                            && Objects.equals(component.getCollectionKey(), autoCompleteComponent.getCollectionKey())) {
                        ((AutoCompleteFormField) component).copyFrom(autoCompleteComponent);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Repeats event 4 for the last active field, so its collection count reflects rows changed
     * elsewhere. combo_v2 fields with the key collection_items reload their items using
     * the keys of the current mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        FormComponent component = this.currentField;
        if (component != null) {
            onDataEvent((byte) 4, component);
        }
        for (FormComponent currentComponent : fieldMap.values()) {
            // The cast relies on only combo components carrying the unit combo_v2.
            if ("combo_v2".equals(currentComponent.getUnit())) {
                ComboFieldView comboFieldView = (ComboFieldView) currentComponent;
                if ("collection_items".equals(comboFieldView.getFormat())) {
                    if (isCollectionMode()) {
                        comboFieldView.loadFieldValues(formValue.getTicketId(), formValue.getMaintenanceformId());
                    } else {
                        comboFieldView.loadFieldValues(maintenanceOverview.getTicketId(), maintenanceOverview.getMaintenanceformId());
                    }
                }
            }
        }
    }

    public MaintenanceFormValue getFormValue() {
        return formValue;
    }

    public Realm getRealm() {
        return realmHelper.getRealm();
    }

    /**
     * realmHelper is normally created in onCreate; this covers a missing one. A view shown again
     * after onDestroyView reloads its values here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (realmHelper == null) {
            realmHelper = new RealmHelper(getActivity());
        }
        if (needsRefresh) {
            reloadFormValues();
        }
    }

    /**
     * True when a barcode field in fieldMap holds exactly this text as its value, compared
     * case-sensitively.
     */
    public boolean containsComponentText(String serialNumber) {
        return ListUtils.map(ListUtils.filter(fieldMap.values(), component -> isBarcodeField(component)),
                component -> fieldValueText(component)).contains(serialNumber);
    }

    public boolean isHelperEnabled() {
        return helperEnabled;
    }
}
