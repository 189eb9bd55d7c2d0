package id.mit.ineom.android.form;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import app.callbacks3.OnDataChangeListener;
import app.callbacks3.ViewContextCallbacks;

import app.form.FormComponent;

import app.ui.binding2.PhysicalConflictResolveBinding;

import app.config.DateTimeConfig;
import formdata.FieldSnapshot;
import formdata.FieldValueEntry;
import formdata.FormController;
import mt.FormFieldModel;
import formdata.PreviewItem;

import forms.FormManager;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.form.db.FormField;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.ConflictResolver;
import id.mit.ineom.mobile.android.util.FileUtils;
import app.input.KeyboardUtil;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;

import app.form6.TextInputField2;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.form4.FieldRecord;
import app.form4.Form;
import app.form4.Ticket2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.PreviewAdapter;

import app.resources3.StringIds;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.ui4.ValidateErrorAdapter;

import app.form2.AutoCompleteFormField;
import app.form2.BarcodeFormField;
import app.form2.CollectionFormField;
import app.form2.ComboFormField;
import app.form2.DateTimeField;
import app.form2.FileField;
import app.form2.FormBlockField;
import app.form2.LabelField;
import app.form2.NumberField;
import app.form2.PictureField;
import app.form2.RadioField;
import app.form2.TextField;

/**
 * Holds no instance state; everything lives in FormController, Ticket2 and the Realm records
 * passed in, so every method is static and callers supply the context and RealmHelper.
 */
public class FormBuilder {

    /**
     * Completion handler for the form-data uploads started by validateAndSubmit. It always closes
     * the progress dialog and drops the keep-screen-on flag, then moves on to picture uploads only
     * when the combined task succeeded. A failed task with no exception shows nothing.
     */
    private static void dismissAndHandleResult(ProgressDialog pd, Context context, RealmHelper realmHelper, ArrayList<FormController> controllers, boolean isEarthView, Task<Void> task) {
        pd.dismiss();


        // Undoes the FLAG_KEEP_SCREEN_ON that validateAndSubmit added; the flag can only be set
        // and cleared when the context is an Activity.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window w = activity.getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Tasks.whenAll succeeds only when every per-controller upload succeeded, so one failed
        // form skips all picture uploads and only that exception's message is shown.
        if (task.isSuccessful()) {
            uploadPendingImages(context, realmHelper, controllers, isEarthView);
        } else if (task.getException() != null) {
            UiUtils.showInfoMessage(context, task.getException().getMessage());
        }
    }

    /**
     * Handler for the "yes" button of the confirmation shown by uploadPendingImages when no
     * pictures are pending; the dialog and button arguments are not used.
     */
    private static void submitAfterConfirm(Context context, RealmHelper realmHelper, ArrayList<FormController> controllers, DialogInterface dialog, int whichButton) {
        FormBuilder.submitForms(context, realmHelper, controllers);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs after each successful picture upload. The counter is a one-element array so the lambdas
     * created in uploadPendingImages can share and change it. With total 3, the second success
     * shows "2 of 3" through text_upload_of. Failed uploads never advance it.
     */
    private static void updateUploadProgress(int[] numberOfImages, ProgressDialog pd, Context context, int total, Void it) {
        numberOfImages[0] += 1;
        pd.setMessage(TextUtils2.getFormattedString(context, StringResourceIds.text_upload_of, numberOfImages[0], total));
    }

    /**
     * Handler for the "yes" button shown by onUploadComplete once all pictures are uploaded; like
     * submitAfterConfirm it ignores its dialog arguments and starts the confirmation requests.
     */
    private static void resubmitForms(Context context, RealmHelper realmHelper, ArrayList<FormController> controllers, DialogInterface dialog, int whichButton) {
        FormBuilder.submitForms(context, realmHelper, controllers);
    }

    /**
     * Package-level entry used by the add-row button of vertical collections. The raw List and
     * HashMap parameters are handed on unchecked to buildFieldViews, so callers must pass
     * BroadcastReceivers and String to FieldValueEntry lists.
     */
    static void buildFormView(Context context,
                              OnDataChangeListener onDataChangeListener,
                              RealmHelper realmHelper,
                              LinearLayout formLayout,
                              RealmResults<FormField> formFields,
                              FormController formController,
                              boolean isFilter,
                              boolean isCollection,
                              Integer parentCollectionId,
                              Integer collectionId, List receivers, HashMap fieldValueMaps) {
        buildFieldViews(context, onDataChangeListener, realmHelper, formLayout, formFields, formController, isFilter, isCollection, parentCollectionId, collectionId, receivers, fieldValueMaps);
    }

    private static void dismissDialogOnNo(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the group filter dialog. The checkedFilter array is the one captured by the header's
     * click listener in addFilterChips, so toggles made in one opening are still set the next
     * time.
     */
    static void buildFilterView(Context context, LinearLayout container, TextView textView, LinearLayout selectedFilterLayouts, RealmHelper realmHelper, Ticket2 ticket, List<String> filters, boolean[] checkedFilter) {
        showFilterDialog(context, container, textView, selectedFilterLayouts, realmHelper, ticket, filters, checkedFilter);
    }

    /**
     * Completion handler for the picture uploads started by uploadPendingImages. After the usual
     * cleanup, success leads to the confirmation requests, either at once or after a yes/no
     * dialog, depending on the first controller's form.
     */
    private static void onUploadComplete(ProgressDialog pd, Context context, ArrayList<FormController> controllers, RealmHelper realmHelper, Task<Void> task) {
        pd.dismiss();

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window w = activity.getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Tasks.whenAll succeeds only if every picture upload succeeded; the first failure's
        // message is shown instead, and no confirmation is sent.
        if (task.isSuccessful()) {
            FormController formController = controllers.get(0);
            // Only the first controller's form decides whether the user must confirm, even when
            // several forms are submitted together.
            if (!formController.getTicket().getForm().isConfirmBeforeSubmit()) {
               submitForms(context, realmHelper, controllers);
            } else {
                new AlertDialog.Builder(context).setTitle(StringResourceIds.alert_title_information)
                        .setCancelable(false).setMessage(StringResourceIds.message_confirmation_item_uploaded_successfully)
                        .setPositiveButton(StringResourceIds.alert_button_yes, (di, i) -> resubmitForms(context, realmHelper, controllers, di, i))
                        .setNegativeButton(StringResourceIds.alert_button_no, (di, i) -> dismissDialogOnNo(di, i))
                        .show();
            }
        } else if (task.getException() != null) {
            UiUtils.showInfoMessage(context, task.getException().getMessage());
        }
    }

    /**
     * Writes a conflict item's incoming value into the matching stored record as a
     * Realm.Transaction; updateCollectionValue does the lookup and update.
     */
    private static void saveResolvedField(RealmHelper realmHelper, PreviewItem item) {
        realmHelper.getRealm().v0(realm -> updateCollectionValue(item, realm));
    }

    /**
     * Public entry for rendering a whole form without a per-field callback; see buildFormFields
     * for the structure-version and filter rules.
     */
    public static void createFormLayout(Context context,
                                        OnDataChangeListener onDataChangeListener,
                                        RealmHelper realmHelper,
                                        LinearLayout formLayout,
                                        FormController formController,
                                        boolean isFilter,
                                        List<BroadcastReceiver> receivers,
                                        HashMap<String, ArrayList<FieldValueEntry>> fieldValueMaps) {
        buildFormFields(context, onDataChangeListener, realmHelper, formLayout, formController, isFilter, receivers, fieldValueMaps, null);
    }

    /**
     * Adds the form-group filter header to formLayout and returns the groups currently selected.
     * Groups come from the form as a comma-separated string; selections come from the ticket. For
     * groups "A,B,C" and saved selection "A,C" it returns [A, C], marks checkedFilter [true,
     * false, true] and shows "2 SELECTED". With no ticket, or a form without groups, it returns an
     * empty list.
     */
    private static List<String> addFilterChips(Context context, RealmHelper realmHelper, Ticket2 ticket, LinearLayout formLayout) {
        List<String> selectedFilter = new ArrayList<>();

        if (ticket != null) {
            String formGroups = ticket.getForm().getFormGroups();
            // When the form has no cached groups, they are joined by FormManager and saved back on
            // the form, so later calls read the stored string.
            if (TextUtils.isEmpty(formGroups)) {
                formGroups = FormManager.joinFormGroups(realmHelper, ticket.getForm().getFormId());
                String finalFormGroups = formGroups;
                realmHelper.getRealm().v0(realm -> saveFormGroups(ticket, finalFormGroups, realm));
            }

            if (!TextUtils.isEmpty(formGroups)) {
                String selectedFilters = ticket.getSelectedFilters();
                // A null selection means the ticket never saved one, so every group starts
                // selected. An empty saved string is kept and splits into a single empty entry.
                if (selectedFilters == null) {
                    selectedFilters = formGroups;
                }

                View chipsContainer = LayoutInflater.from(context).inflate(LayoutIds.layout_form_check_filter, formLayout, false);
                if (chipsContainer != null) {
                    // The "form_filter" tag keeps this header visible in filterFormViews, whatever
                    // groups are selected.
                    chipsContainer.setTag(FormActivity.formGroupTagId, "form_filter");
                    LinearLayout chipFilterContainer = chipsContainer.findViewById(ViewIds.filter_chip_container);
                    LinearLayout containerFilterStatus = chipsContainer.findViewById(ViewIds.filter_container);
                    TextView textInfo = chipsContainer.findViewById(ViewIds.filter_info);
                    AVLoadingIndicatorView textIndicator = chipsContainer.findViewById(ViewIds.tt_filter_indicator);
                    LinearLayout viewStatus = chipsContainer.findViewById(ViewIds.filter_indicator);

                    textIndicator.setVisibility(View.VISIBLE);
                    viewStatus.setBackground(context.getResources().getDrawable(DrawableResources.notification_item_circle_green_base));

                    final List<String> filters = Arrays.asList(formGroups.split(","));
                    final List<String> checkedFilters = Arrays.asList(selectedFilters.split(","));
                    selectedFilter.addAll(checkedFilters);
                    // With one group or fewer there is nothing to filter; the method returns
                    // before the header is added to formLayout, but the split selection is still
                    // returned.
                    if (filters.size() <= 1) return selectedFilter;
                    renderFilterChips(context, textInfo, chipFilterContainer, checkedFilters);
                    if (containerFilterStatus != null) {
                        // checkedFilter runs parallel to filters by index; the dialog's toggles
                        // change it in place and applyFilterSelection reads it back.
                        boolean[] checkedFilter = new boolean[filters.size()];
                        for (int i = 0; i < filters.size(); i++) {
                            if (checkedFilters.contains(filters.get(i)))
                                checkedFilter[i] = true;
                        }
                        containerFilterStatus.setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onDebouncedClick(View v) {
                                buildFilterView(context, formLayout, textInfo, chipFilterContainer, realmHelper, ticket, filters, checkedFilter);
                            }
                        });
                    }
                    textInfo.setText(String.format(Locale.getDefault(), "%d SELECTED", checkedFilters.size()));
                    formLayout.addView(chipsContainer);
                }
            }
        }
        return selectedFilter;
    }

    /**
     * Renders only forms whose structure version is "v2"; a null or any other version, or a
     * missing ticket, adds nothing. The filter header is added first, and in filter mode nothing
     * else. Otherwise each group's top-level fields are rendered in turn, and the selected-group
     * filter is reapplied after each one.
     */
    public static void buildFormFields(Context context,
                                       OnDataChangeListener onDataChangeListener,
                                       RealmHelper realmHelper,
                                       LinearLayout formLayout,
                                       FormController formController,
                                       boolean isFilter,
                                       List<BroadcastReceiver> receivers,
                                       HashMap<String, ArrayList<FieldValueEntry>> fieldValueMaps,
                                       FieldViewCallback fieldViewCallback) {
        if (formController.getTicket() != null) {
            String structureVersion = formController.getTicket().getForm().getStructureVersion();
            if (structureVersion == null) return;

            // Only the exact string "v2" takes this path here, although other methods compare the
            // version ignoring case.
            if (structureVersion.equals("v2")) {
                List<String> selectedFilter = addFilterChips(context, realmHelper, formController.getTicket(), formLayout);
                if (isFilter) return;

                // Each FormField in groups supplies one formGroup value; the loop below renders
                // that group.
                RealmResults<FormField> groups = formController.getTicket().getForm().getFields().P()
                        .w("formId", formController.getFormId())
                        .o("formGroup")
                        .g0("formGroup", Sort.ASCENDING)
                        .B();
                if (groups == null || groups.size() <= 0) return;

                for (FormField group : groups) {
                    RealmResults<FormField> fields = formController.getTicket().getForm().getFields().P()
                            .w("formId", formController.getFormId())
                            .y("formGroup", group.getFormGroup())
                            .h0(new String[]{"formOrder", "order"},
                                    new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                            .B();
                    if (fields == null || fields.size() <= 0) continue;

                    // The parent of the group's first field is taken as the group's top-level
                    // parent, so this pass renders only fields that share it. Deeper fields are
                    // reached through the block, note and collection recursion in
                    // renderFormFields.
                    FormField parentField = formController.getTicket().getForm().getFields().P()
                            .w("formId", formController.getFormId())
                            .y("parent", fields.first().getParent())
                            .y("formGroup", group.getFormGroup())
                            .h0(new String[]{"formOrder", "order"},
                                    new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                            .B()
                            .first();
                    // A group whose parent lookup yields nothing is skipped, not rendered.
                    if (parentField == null) continue;

                    FormBuilder.buildFieldViews(
                            context,
                            onDataChangeListener,
                            realmHelper,
                            formLayout,
                            formController.getTicket().getForm().getFields().P()
                                    .w("formId", formController.getFormId())
                                    .y("parent", parentField.getParent())
                                    .y("formGroup", group.getFormGroup())
                                    .h0(new String[]{
                                            "formOrder", "order"
                                    }, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                    .B(),
                            formController,
                            isFilter,
                            false, null,
                            null, receivers,
                            fieldValueMaps
                    );
                    // Runs after every group, so the views just added are hidden at once unless
                    // their group is among the selected ones.
                    filterFormViews(formLayout, selectedFilter);
                }
            }
        }
    }

    /**
     * Sets visibility from the formGroupTagId tag on each direct child. The filter header and
     * children whose group is selected are shown; everything else, including untagged views, is
     * hidden. With selection [A] and tags A, B and none, the results are visible, gone and gone.
     */
    private static void filterFormViews(LinearLayout formLayout, List<String> selectedFilter) {
        for (int i = 0; i < formLayout.getChildCount(); i++) {
            View child = formLayout.getChildAt(i);
            Object tag = child.getTag(FormActivity.formGroupTagId);
            if (tag != null && (tag.equals("form_filter") || selectedFilter.contains(tag.toString())))
                child.setVisibility(View.VISIBLE);
            else child.setVisibility(View.GONE);
        }
    }

    /**
     * Starts FormActivity, or the given subclass, with the ticket and workscope extras.
     * otherValues are merged last, so their keys can replace any extra set above. With a
     * resultLauncher the result comes back through it; otherwise the activity is started without a
     * result.
     */
    public static void startFormActivity(Context context, boolean isSingleInstance, int ticketId, String workscope, String formWorkscope, Bundle initialValue, Bundle otherValues, Class<? extends FormActivity> formActivityClass, ActivityResultLauncher<Intent> resultLauncher) {
        Intent intent;
        if (formActivityClass != null) {
            intent = new Intent(context, formActivityClass);
        } else {
            intent = new Intent(context, FormActivity.class);
        }
        intent.putExtra("is_single_instance", isSingleInstance);
        intent.putExtra("workscope", workscope);
        intent.putExtra("ticket_id", ticketId);
        intent.putExtra("form_ticket_workscope", formWorkscope);
        if (initialValue != null) {
            intent.putExtra("form_initial_value", initialValue);
            // An initialValue Bundle with more than one entry marks the launch as a multi-form
            // one; restoreFormValues only restores Bundles with exactly one entry.
            if (initialValue.size() > 1)
                intent.putExtra("is_multiple_form", true);
        }
        if (otherValues != null) {
            intent.putExtras(otherValues);
        }
        if (resultLauncher != null) {
            resultLauncher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Resolves the item at the shared cursor and moves the cursor on. With 3 items and the cursor
     * at 0, item 0 is resolved, the cursor becomes 1 and item 1 is shown with "2" remaining.
     * isNotSaved true means the local value is kept and nothing is written; false writes the
     * incoming value.
     */
    private static void resolveConflictItem(Context context, RealmHelper realmHelper, PhysicalConflictResolveBinding dialogBinding, List<PreviewItem> errorPairs, AtomicInteger conflictCount, boolean isNotSaved) {
        int firstIndex = conflictCount.getAndIncrement();
        int secondIndex = conflictCount.get();
        PreviewItem firstData = errorPairs.get(firstIndex);
        // When the cursor has passed the last item, nothing new is shown; the caller then detects
        // the end and opens the completion dialog.
        if (conflictCount.get() < errorPairs.size())
            showConflictItem(context, dialogBinding, errorPairs.get(secondIndex), errorPairs.size() - conflictCount.get());
        if (!isNotSaved)
            saveResolvedField(realmHelper, firstData);
        Toast.makeText(context, context.getString(StringResourceIds.activity_physical_item_resolved, firstData.getSnapshot().getLabel()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses a JSON object of field id to attribute overrides into the map used by
     * renderFormFields. Each value's text goes through parseFieldOptions; getString returns a
     * nested object as its JSON text. Null input gives an empty map. A JSONException stops
     * parsing, keeps the entries already added and only logs the error.
     */
    public static HashMap<String, ArrayList<FieldValueEntry>> parseValueMap(String field) {

        HashMap<String, ArrayList<FieldValueEntry>> valueMap = new HashMap<>();
        if (field != null) {
            try {
                JSONObject jsonObject = new JSONObject(field);

                Iterator<String> keys = jsonObject.keys();

                String obj;
                while (keys.hasNext()) {
                    obj = keys.next();
                    String content = jsonObject.getString(obj);
                    ArrayList<FieldValueEntry> options = parseFieldOptions(content);

                    valueMap.put(obj, options);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return valueMap;
    }


    /**
     * The last argument is the count of items still unresolved, including the one shown; the
     * adapter, if one is set, is switched to the item.
     */
    private static void showConflictItem(Context context, PhysicalConflictResolveBinding dialogBinding, PreviewItem item, int i) {
        dialogBinding.textTitle.setText(item.getSnapshot().getTitle());
        dialogBinding.textStage.setText(context.getString(StringResourceIds.activity_physical_of_resolved, i));
        PreviewAdapter adapter = (PreviewAdapter) dialogBinding.recylerviewConflict.getAdapter();
        if (adapter != null)
            adapter.setItem(item);
    }

    /**
     * Converts one override object into key/value entries whose keys must match FormField field
     * names, since applyFieldValues sets them by reflection. "uitype" becomes "uiType", and
     * "blocks" becomes "options" with its value turned into a string.
     * {"uitype":"text","blocks":[1]} gives (uiType, "text") and (options, "[1]"). Other keys pass
     * through unchanged.
     */
    private static ArrayList<FieldValueEntry> parseFieldOptions(String field) {
        ArrayList<FieldValueEntry> regionOption = new ArrayList<>();

        if (field != null) {
            try {
                JSONObject jsonObject = new JSONObject(field);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object object = jsonObject.get(key);
                    switch (key) {
                        case "uitype": {
                            key = "uiType";
                            break;
                        }
                        case "blocks":
                            key = "options";
                            object = object.toString();
                            break;
                    }

                    regionOption.add(new FieldValueEntry(key, object));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return regionOption;
    }


    /**
     * Announces a form event through Context.sendBroadcast, not the LocalBroadcastManager used for
     * chain fields, so receivers must register with the context. State 1 is sent after a
     * successful submit.
     */
    private static void broadcastFormEvent(Context context, int formState, FormController formController) {
        Intent intent = new Intent("action.form.activity");
        intent.putExtra("form.activity.event", formState);
        intent.putExtra("ticket_id", formController.getTicketId());
        intent.putExtra("ticket_subtype", formController.getTicketSubtype());
        intent.putExtra("formCode", formController.getTicket().getForm().getFormCode());
        context.sendBroadcast(intent);
    }

    /**
     * Restores initial values only when the Bundle holds exactly one form, stored under key "0".
     * Nested Bundles are collections keyed by collection id; other entries are read as strings. In
     * earth view both helpers return without writing.
     */
    public static void restoreFormValues(RealmHelper realmHelper, Ticket2 ticket2, Bundle formValue, boolean isEarthView) {
        if (formValue != null && formValue.size() == 1) {
            Bundle bundle = formValue.getBundle("0");
            if (bundle != null) {
                Set<String> formIterator = bundle.keySet();
                for (String onValue : formIterator) {
                    if (bundle.get(onValue) instanceof Bundle)
                        saveCollectionBundle(realmHelper, onValue, bundle.getBundle(onValue), ticket2, isEarthView);
                    else
                        saveFieldBundle(realmHelper, onValue, bundle.getString(onValue), ticket2, isEarthView);
                }
            }
        }
    }

    /**
     * Compares incoming values with the user's single-instance ticket for the form code in
     * otherValue. formCategoryId is matched as the workscope, and otherValue must not be null.
     * Values equal to, or missing from, the stored ones are saved as a side effect; differing ones
     * are returned. Without a ticket the list is empty.
     */
    public static List<PreviewItem> collectFormChanges(RealmHelper realmHelper, int ticketId, String formCategoryId, Bundle onValue, Bundle otherValue) {
        List<PreviewItem> conflictItems = new ArrayList<>();
        Ticket2 ticket2 = findSingleInstanceForm(realmHelper, ticketId, otherValue.getString("form_code"), formCategoryId);
        if (ticket2 != null)
            collectBundleChanges(realmHelper, onValue, ticket2, conflictItems, 0);

        return conflictItems;
    }

    /**
     * Encodes a bitmap for upload. It writes the full bitmap as JPEG at quality 50 to
     * IMGPRESERVING_OLD, then a copy scaled so its longer side is at most 1080 to
     * IMGPRESERVING_PSV. Listed EXIF tags are copied to the second file, whose bytes are returned
     * as Base64. The two file names are fixed and overwritten on each call. A null bitmap or an
     * I/O failure returns null.
     */
    public static String compressAndEncodeImage(Context context, Bitmap bmp) {
        String oldImageFile = StorageDirs.getFormPicturesDir(context) + "/IMGPRESERVING_OLD";
        String newImageFile = StorageDirs.getFormPicturesDir(context) + "/IMGPRESERVING_PSV";
        FileOutputStream fileOutputStream = null;
        FileOutputStream fosPreserve = null;
        try {
            fileOutputStream = new FileOutputStream(oldImageFile);
            fosPreserve = new FileOutputStream(newImageFile);
            if (bmp != null) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                int quality = 50; // Image quality

                // Compress the image bitmap before saving
                bmp.compress(compressFormat, quality, fileOutputStream);

                int compressedWidth;
                int compressedHeight;

                int MAX_BITMAP_UPLOAD = 1080;
                // Only images with a side over 1080 are scaled, by the ratio of the longer side to
                // 1080, so the aspect ratio holds. 4000x3000 gives cal 3.7037 and 1080x810;
                // 3000x4000 gives 810x1080.
                if (bmp.getWidth() <= MAX_BITMAP_UPLOAD && bmp.getHeight() <= MAX_BITMAP_UPLOAD) {
                    compressedWidth = bmp.getWidth();
                    compressedHeight = bmp.getHeight();
                } else {
                    if (bmp.getWidth() > bmp.getHeight()) {
                        float cal = bmp.getWidth() / 1080.f;
                        compressedWidth = MAX_BITMAP_UPLOAD;
                        compressedHeight = (int) (bmp.getHeight() / cal);
                    }  else {
                        float cal = bmp.getHeight() / 1080.f;
                        compressedWidth = (int) (bmp.getWidth() / cal);
                        compressedHeight = MAX_BITMAP_UPLOAD;
                    }
                }
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, compressedWidth, compressedHeight, true);
                bitmap.compress(compressFormat, quality, fosPreserve);

                // Any of the listed tags found in the first file are written into the scaled file
                // before it is read back for encoding.
                copyExifTags(oldImageFile, newImageFile);

                File file = new File(newImageFile);
                try {
                    byte[] imageBytes = FileUtils.readBytes(file);
                    return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(fosPreserve);
        }

        return null;
    }

    /**
     * Closes a stream that may never have been opened; close failures are only logged, so the
     * other stream in the finally block still gets closed.
     */
    private static void closeQuietly(FileOutputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one confirmation request per controller. Tasks.whenAllComplete completes even when
     * some requests fail, so onSubmitted checks each task on its own.
     */
    private static void submitForms(Context context, RealmHelper realmHelper, ArrayList<FormController> controllers) {
        List<Task<Void>> tasks = new ArrayList<>();
        for (FormController form : controllers) {
            tasks.add(FormBuilder.confirmFormUpload(context, form));
        }

        // whenAllComplete's result is the list of the original tasks, which onSubmitted casts to
        // List<Task>.
        Tasks.whenAllComplete(tasks).addOnCompleteListener(result -> onSubmitted(context, controllers, realmHelper, result));
    }

    /**
     * Walks an incoming Bundle recursively. String entries are field ids with incoming values,
     * compared with the stored record under collection id `id`; a different stored value becomes a
     * PreviewItem, and anything else goes to saveFieldValue. Bundle entries with non-numeric keys
     * are collection fields, recursed with id 0; numeric keys are row ids used for their children.
     * {"f1":"5","c1":{"2":{"f9":"x"}}} checks f1 at 0 and f9 at 2.
     */
    private static void collectBundleChanges(RealmHelper realmHelper, Bundle onValue, Ticket2 ticket2, List<PreviewItem> errorPairs, int id) {
        if (onValue != null) {
            Set<String> formIterator = onValue.keySet();
            for (String eachField : formIterator) {

                if (onValue.get(eachField) instanceof String) {
                    String onValueData = onValue.getString(eachField);
                    FieldSnapshot fieldSummary = buildFieldSummary(realmHelper, ticket2, eachField, id);
                    // A conflict needs an existing record whose value differs, compared
                    // null-safely. When there is no record, or the values are equal,
                    // saveFieldValue is called, and it only inserts when no record exists.
                    if (fieldSummary != null && fieldSummary.getRecord() != null && !Objects.equals(onValueData, fieldSummary.getRecord().getValue()))
                        errorPairs.add(new PreviewItem(fieldSummary, onValueData));
                    else
                        saveFieldValue(realmHelper, ticket2, eachField, id, onValueData);
                } else if (onValue.get(eachField) instanceof Bundle) {
                    if (!TextUtils.isDigitsOnly(eachField))
                        collectBundleChanges(realmHelper, onValue.getBundle(eachField), ticket2, errorPairs, 0);
                    else {
                        Bundle bundleCollection = onValue.getBundle(eachField);
                        // Numeric keys are parsed as collection row ids; TextUtils.isDigitsOnly
                        // above guarantees a parsable string, but very long digit strings would
                        // overflow parseInt.
                        int id2 = Integer.parseInt(eachField);
                        if (bundleCollection != null) {
                            collectBundleChanges(realmHelper, bundleCollection, ticket2, errorPairs, id2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server to finish the submit for one form. The id from the earlier upload's
     * submitResult is sent when present. The context is cast to ViewContextCallbacks, so it must
     * implement that interface. The task succeeds whenever ResponseParser returns a JSON object,
     * whatever its contents.
     */
    private static Task<Void> confirmFormUpload(Context context, FormController formController) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        if (formController.getSubmitResult() != null)
            requestParams.put("id", formController.getSubmitResult().first.intValue());
        requestParams.put("form_id", formController.getFormId());
        requestParams.put("workscope", formController.getWorkscope());
        requestParams.put("ticket_id", formController.getTicketId());
        ApiClient.getRequest("form_confirm_finish.json", requestParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                task.setException(new Exception(error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonString = new String(responseBody);
                JSONObject json = ResponseParser.parseResponse(context, jsonString);
                if (json != null) {
                    task.setResult(null);
                } else {
                    task.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });
        return task.getTask();
    }

    /**
     * Private path into renderFormFields with no field callback, used for recursion into blocks,
     * notes and collection rows.
     */
    private static void buildFieldViews(Context context,
                                        OnDataChangeListener onDataChangeListener,
                                        RealmHelper realmHelper,
                                        LinearLayout formLayout,
                                        RealmResults<FormField> formFields,
                                        FormController formController,
                                        boolean isFilter,
                                        boolean isCollection,
                                        Integer parentCollectionId,
                                        Integer collectionId,
                                        List<BroadcastReceiver> broadcastReceivers,
                                        HashMap<String, ArrayList<FieldValueEntry>> fieldValueMaps) {
        renderFormFields(context, onDataChangeListener, realmHelper, formLayout, formFields, formController, isFilter, isCollection, parentCollectionId, collectionId, broadcastReceivers, fieldValueMaps, null);
    }

    /**
     * Creates a fresh FieldRecord for each child field of a collection under one collection id, so
     * a new row has records before its views are rendered. In "v2" the children are the fields
     * whose parent is the collection's formOrder within its group; otherwise those whose parent is
     * its id. Values come from collectionValue by field id when present. Each insert runs in its
     * own beginTransaction block.
     */
    public static void saveCollectionItems(RealmHelper realmHelper, FormField fieldForm, Ticket2 ticket, int collectionId, boolean isEarthView, Bundle collectionValue) {
        RealmResults<FormField> innerField;
        String structureVersion = ticket.getForm().getStructureVersion();
        if (structureVersion != null && structureVersion.equals("v2")) {
            innerField = ticket.getForm().getFields().P()
                    .w("formId", ticket.getForm().getFormId())
                    .d("parent", fieldForm.getFormOrder())
                    .y("formGroup", fieldForm.getFormGroup())
                    .B()
                    .x("formOrder", Sort.ASCENDING);
        } else {
            innerField = ticket.getForm().getFields().P()
                    .w("formId", ticket.getForm().getFormId())
                    .y("parent", fieldForm.getId())
                    .B()
                    .x("formOrder", Sort.ASCENDING);
        }
        for (int j = 0; j < innerField.size(); j++) {
            FieldRecord fieldRecord = new FieldRecord();
            fieldRecord.setCollaboration(isEarthView);
            fieldRecord.setSourceKey(ticket.getFormNumber());
            fieldRecord.setFormId(ticket.getForm().getFormId());
            fieldRecord.setFieldId(innerField.get(j).getId());
            fieldRecord.setFieldName(innerField.get(j).getField());
            fieldRecord.setFieldType(innerField.get(j).getType());
            fieldRecord.setUiType(innerField.get(j).getUiType());
            fieldRecord.setCollectionId(collectionId);
            fieldRecord.setFieldParent(innerField.get(j).getParent());
            // In "v2" a child record keeps its own parent and takes the collection's group;
            // otherwise its parent becomes the collection's id. These are the keys the rendering,
            // validation and upload queries use to find a row's records.
            if (structureVersion != null && structureVersion.equals("v2")) {
                fieldRecord.setFormGroup(fieldForm.getFormGroup());
                fieldRecord.setFieldParent(innerField.get(j).getParent());
            } else {
                fieldRecord.setFieldParent(fieldForm.getId());
            }

            // collectionValue is keyed by field id; fields it lacks get a record with no value.
            if (collectionValue != null && collectionValue.containsKey(innerField.get(j).getId()))
                fieldRecord.setValue(collectionValue.getString(innerField.get(j).getId()));

            realmHelper.getRealm().beginTransaction();
            realmHelper.getRealm().Y0(fieldRecord);
            realmHelper.getRealm().l();
            // Children of each child field (parent equal to the child's id) also get records under
            // the same collection id.
            RealmResults<FormField> innerCollection = ticket.getForm().getFields().P()
                    .w("formId", ticket.getForm().getFormId())
                    .y("parent", innerField.get(j).getId())
                    .B().x("id", Sort.ASCENDING);
            for (int k = 0; k < innerCollection.size(); k++) {
                FieldRecord fieldRecord2 = new FieldRecord();
                fieldRecord2.setSourceKey(ticket.getFormNumber());
                fieldRecord2.setCollaboration(isEarthView);
                fieldRecord2.setFormId(ticket.getForm().getFormId());
                fieldRecord2.setFieldId(innerCollection.get(k).getId());
                fieldRecord2.setFieldName(innerCollection.get(k).getField());
                fieldRecord2.setFieldType(innerCollection.get(k).getType());
                fieldRecord2.setUiType(innerCollection.get(k).getUiType());
                fieldRecord2.setFieldParent(innerCollection.get(k).getParent());
                fieldRecord2.setCollectionId(collectionId);
                // This second assignment replaces the one two lines up, so these nested records
                // carry the collection field's id as their parent.
                fieldRecord2.setFieldParent(fieldForm.getId());
                realmHelper.getRealm().beginTransaction();
                realmHelper.getRealm().W(fieldRecord2);
                realmHelper.getRealm().l();
            }
        }
    }

    /**
     * Builds one component per FormField and appends its view to formLayout. It first looks up the
     * stored record, then applies any reflection overrides, then runs every type block below. The
     * blocks are independent if statements, so a field matching two of them builds two views. A
     * stored value always wins over the default. Each view is tagged with its formGroup for
     * filterFormViews. Every component is registered at the end of the loop.
     */
    private static void renderFormFields(Context context,
                                         OnDataChangeListener onDataChangeListener,
                                         RealmHelper realmHelper,
                                         LinearLayout formLayout,
                                         RealmResults<FormField> formFields,
                                         FormController formController,
                                         boolean isFilter,
                                         boolean isCollection,
                                         Integer parentCollectionId,
                                         Integer collectionId,
                                         List<BroadcastReceiver> receivers,
                                         HashMap<String, ArrayList<FieldValueEntry>> fieldValueMaps,
                                         FieldViewCallback fieldViewCallback) {
        String structureVersion = formController.getTicket().getForm().getStructureVersion();
        // A field that builds no component keeps the component of the previous field
        FormComponent fieldParent = null;
        for (int i = 0; i < formFields.size(); i++) {
            FormField formField = formFields.get(i);
            FieldRecord fieldRecord;
            // Finds the stored answer for this field. In a collection row the row's collectionId
            // narrows the lookup; in filter mode parentCollectionId is used instead; otherwise no
            // collection id is given, so the first record for the field id is used.
            if (!isFilter) {
                if (isCollection) {
                    fieldRecord = realmHelper.getRealm().h1(FieldRecord.class)
                            .y("formNumber", formController.getTicket().getFormNumber())
                            .w("formId", formController.getFormId())
                            .w("collectionId", collectionId)
                            .y("fieldId", formField.getId())
                            .D();
                } else {
                    fieldRecord = realmHelper.getRealm().h1(FieldRecord.class)
                            .y("formNumber", formController.getTicket().getFormNumber())
                            .w("formId", formController.getFormId())
                            .y("fieldId", formField.getId())
                            .D();
                }
            } else {
                fieldRecord = realmHelper.getRealm().h1(FieldRecord.class)
                        .y("formNumber", formController.getTicket().getFormNumber())
                        .w("formId", formController.getFormId())
                        .w("collectionId", parentCollectionId)
                        .y("fieldId", formField.getId())
                        .D();
            }

            // Overrides are only applied to fields with an entry in fieldValueMaps; formField is
            // first replaced by the object the Realm returns for it, and that object's fields are
            // then set by applyFieldValues.
            if (formField.getId() != null && fieldValueMaps != null && fieldValueMaps.containsKey(formField.getId())) {
                formField = realmHelper.getRealm().L(formField);
                applyFieldValues(formField, fieldValueMaps.get(formField.getId()));
            }


            // A block is a titled container; without a label its header container is hidden. Its
            // child fields are rendered into the block container by recursion. In "v2" children
            // are keyed by the block's formOrder and sorted by formOrder and order; otherwise by
            // the block's id and sorted by id.
            if (formField.getType() != null && formField.getType().equals("block")) {
                FormBlockField blockField = new FormBlockField(context);
                fieldParent = blockField;
                if (formField.getLabel() != null)
                    blockField.setTitle4(formField.getLabel());
                else {
                    blockField.getBlockContainer().setVisibility(View.GONE);
                }
                View view = blockField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);

                blockField.setKey(formField.getId());
                blockField.setDescription(formField.getField());
                blockField.setHelpText(formField.getType());
                blockField.setUiType(formField.getUiType());
                String parentKey;
                String[] sortFields;
                Sort[] sortOrders;
                if (structureVersion != null && structureVersion.equals("v2")) {
                    parentKey = formField.getFormOrder();
                    sortFields = new String[]{"formOrder", "order"};
                    sortOrders = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
                } else {
                    parentKey = formField.getId();
                    sortFields = new String[]{"id"};
                    sortOrders = new Sort[]{Sort.ASCENDING};
                }
                RealmResults<FormField> innerField;
                // Outside filter mode the children come from the ticket form's own field list; in
                // filter mode they come from all FormField objects in the Realm with this form id.
                if (!isFilter) {
                    innerField = formController.getTicket().getForm().getFields().P()
                            .w("formId", formController.getFormId())
                            .y("parent", parentKey)
                            .h0(sortFields, sortOrders)
                            .B();
                } else {
                    innerField = realmHelper.getRealm().h1(FormField.class)
                            .w("formId", formController.getFormId())
                            .y("parent", parentKey)
                            .h0(sortFields, sortOrders)
                            .B();
                }
                if (innerField != null && innerField.size() > 0) {
                    buildFieldViews(context, onDataChangeListener, realmHelper, blockField.getBlockContainer(), innerField, formController, isFilter, isCollection, parentCollectionId, collectionId, receivers, fieldValueMaps);
                }
            }
            // Plain and OCR text uiTypes share TextField, which receives the uiType to choose its
            // input behaviour.
            if (formField.getUiType() != null && formField.getUiType().equals("text")
                    || formField.getUiType() != null && formField.getUiType().equals("ocr-id")
                    || formField.getUiType() != null && formField.getUiType().equals("longtext")
                    || formField.getUiType() != null && formField.getUiType().equals("ocr-text")
            ) {
                TextField textField = new TextField(context, onDataChangeListener, formField.getUiType());
                fieldParent = textField;
                if (formField.getLabel() != null) {
                    textField.setCaption(formField.getLabel());
                    textField.getEditText().setHint(formField.getLabel());
                }
                if (formField.getUnit() != null) {
                    textField.setUnit(formField.getUnit());
                    textField.setUnit(formField.getUnit());
                } else {
                    textField.getUnitView().setVisibility(View.GONE);
                }
                // Guides longer than 10 characters become always-visible helper text under the
                // input, and the description view is hidden. Shorter ones go in the description
                // view. "Max 5" is shown as a description; "Enter the serial number" as helper
                // text.
                if (formField.getGuide() != null) {
                    if (formField.getGuide().length() > 10) {
                        textField.getDescriptionView().setVisibility(View.GONE);
                        textField.getEditText().setHelperText(formField.getGuide());
                        textField.getEditText().setHelperTextAlwaysShown(true);
                    } else {
                        textField.setDescription2(formField.getGuide());
                    }
                } else {
                    textField.getDescriptionView().setVisibility(View.GONE);
                }
                textField.setKey(formField.getId());
                textField.setDescription(formField.getField());
                textField.setCaption(formField.getLabel());
                textField.setHelpText(formField.getType());
                textField.setUiType(formField.getUiType());
                // Validation rules are JSON read by applyJsonLimits; malformed JSON is logged and
                // the field is left without limits.
                if (formField.getValidation() != null) {
                    try {
                        JSONObject json = new JSONObject(formField.getValidation());
                        textField.applyJsonLimits(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The stored record's value has priority; the definition's default only fills a
                // field never answered, and with neither the input stays empty.
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    textField.setRawValue(fieldRecord.getValue());
                } else if (formField.getDefaultValue() != null) {
                    textField.setRawValue(formField.getDefaultValue());
                }
                // Marks the component as part of collection row collectionId; the same two values
                // are set again for every component after the type blocks.
                textField.setValidated(isCollection);
                textField.setCount(collectionId);
                textField.setEnabled2(formField.isEditable());
                // Only a required value of exactly 1 makes the field mandatory.
                textField.setRequired2(formField.getRequired() == 1);
                View view = textField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // The autocomplete component gets its settings from the field's config JSON through
            // FormFieldModel.fromJson.
            if (formField.getUiType() != null && formField.getUiType().equals("autocomplete")) {
                FormFieldModel formFieldConfig = FormFieldModel.fromJson(formField.getConfig());
                AutoCompleteFormField autoField = new AutoCompleteFormField(context, onDataChangeListener, formFieldConfig);
                fieldParent = autoField;
                if (formField.getLabel() != null) {
                    autoField.setCaption(formField.getLabel());
                    autoField.getAutoCompleteTextView().setHint(formField.getLabel());
                }
                if (formField.getGuide() != null) {
                    autoField.getAutoCompleteTextView().setHelperText(formField.getGuide());
                }
                autoField.setKey(formField.getId());
                autoField.setDescription(formField.getField());
                autoField.setCaption(formField.getLabel());
                autoField.setHelpText(formField.getType());
                autoField.setUiType(formField.getUiType());
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    autoField.setRawValue(fieldRecord.getValue());
                } else if (formField.getDefaultValue() != null) {
                    autoField.setRawValue(formField.getDefaultValue());
                }
                autoField.setValidated(isCollection);
                autoField.setCount(collectionId);
                autoField.setEnabled2(formField.isEditable());
                autoField.setRequired2(formField.getRequired() == 1);
                View view = autoField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // Integer, decimal and OCR numeric uiTypes share NumberField, which also uses the
            // 10-character guide rule and reads validation rules through loadRule.
            if (formField.getUiType() != null && formField.getUiType().equals("int")
                    || formField.getUiType() != null && formField.getUiType().equals("float")
                    || formField.getUiType() != null && formField.getUiType().equals("ocr-float")
                    || formField.getUiType() != null && formField.getUiType().equals("ocr-int")) {
                NumberField numberField = new NumberField(context, onDataChangeListener, formField.getUiType());
                fieldParent = numberField;
                if (formField.getLabel() != null) {
                    numberField.setCaption(formField.getLabel());
                    numberField.getEditText().setHint(formField.getLabel());
                }
                if (formField.getUnit() != null) {
                    numberField.setUnit3(formField.getUnit());
                } else {
                    numberField.getUnitView().setVisibility(View.GONE);
                }
                if (formField.getGuide() != null) {
                    if (formField.getGuide().length() > 10) {
                        numberField.getDescriptionView().setVisibility(View.GONE);
                        numberField.getEditText().setHelperText(formField.getGuide());
                        numberField.getEditText().setHelperTextAlwaysShown(true);
                    } else {
                        numberField.setDescription4(formField.getGuide());
                    }
                } else {
                    numberField.getDescriptionView().setVisibility(View.GONE);
                }
                numberField.setKey(formField.getId());
                numberField.setDescription(formField.getField());
                numberField.setCaption(formField.getLabel());
                numberField.setHelpText(formField.getType());
                numberField.setUiType(formField.getUiType());
                if (formField.getValidation() != null) {
                    try {
                        JSONObject json = new JSONObject(formField.getValidation());
                        numberField.loadRule(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    numberField.setRawValue(fieldRecord.getValue());
                } else if (formField.getDefaultValue() != null) {
                    numberField.setRawValue(formField.getDefaultValue());
                }
                numberField.setValidated(isCollection);
                numberField.setCount(collectionId);
                numberField.setEnabled2(formField.isEditable());
                numberField.setRequired2(formField.getRequired() == 1);
                View view = numberField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // RadioField reads its choices from the whole FormField given through setFormField
            // before any value is set.
            if (formField.getUiType() != null && formField.getUiType().equals("radio")) {
                RadioField radioField = new RadioField(context, onDataChangeListener);
                fieldParent = radioField;
                if (formField.getLabel() != null)
                    radioField.setTitle(formField.getLabel());
                radioField.setFormField(formField);
                fieldParent.setKey(formField.getId());
                fieldParent.setDescription(formField.getField());
                fieldParent.setCaption(formField.getLabel());
                fieldParent.setHelpText(formField.getType());
                fieldParent.setUiType(formField.getUiType());
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    radioField.setRawValue(fieldRecord.getValue());
                } else if (formField.getDefaultValue() != null) {
                    radioField.setRawValue(formField.getDefaultValue());
                }
                fieldParent.setValidated(isCollection);
                fieldParent.setCount(collectionId);
                radioField.setEnabled2(formField.isEditable());
                radioField.setRequired2(formField.getRequired() == 1);
                View view = radioField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // "combo" and "combobox" share ComboFormField, which loads its options from the
            // definition before a stored or default value is applied.
            if (formField.getUiType() != null && formField.getUiType().equals("combo")
                    || formField.getUiType() != null && formField.getUiType().equals("combobox")) {
                ComboFormField comboField = new ComboFormField(context, onDataChangeListener);
                fieldParent = comboField;
                if (formField.getLabel() != null)
                    comboField.setTitle6(formField.getLabel());
                comboField.loadOptions(formField);
                fieldParent.setKey(formField.getId());
                fieldParent.setDescription(formField.getField());
                fieldParent.setCaption(formField.getLabel());
                fieldParent.setHelpText(formField.getType());
                fieldParent.setUiType(formField.getUiType());
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    comboField.setRawValue(fieldRecord.getValue());
                } else if (formField.getDefaultValue() != null) {
                    comboField.setRawValue(formField.getDefaultValue());
                }
                fieldParent.setValidated(isCollection);
                fieldParent.setCount(collectionId);
                comboField.setEnabled2(formField.isEditable());
                comboField.setRequired2(formField.getRequired() == 1);
                if (formField.getConfig() != null) {
                    try {
                        final JSONObject config = new JSONObject(formField.getConfig());
                        // A "chain_field" entry in config makes this combo follow another field. A
                        // receiver on LocalBroadcastManager listens for FORM_ACTION_CHAIN_FIELD.
                        // When the named chain field matches, it looks up the picklist JSON saved
                        // in preferences under config's "picklist" key and uses the entry whose
                        // key equals chain_value as the new options. With chain_value "north", the
                        // "north" entry is used.
                        if (!config.isNull("chain_field")) {
                            IntentFilter intentFilter = new IntentFilter("FORM_ACTION_CHAIN_FIELD");
                            BroadcastReceiver br = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    try {
                                        if (intent.hasExtra("chain_field") &&
                                                intent.getStringExtra("chain_field").equals(config.getString("chain_field"))) {
                                            String value = intent.getStringExtra("chain_value");
                                            String picklist = PrefsHelper.getString(context, config.getString("picklist"), null);

                                            if (picklist != null) {
                                                JSONObject json = new JSONObject(picklist);

                                                Iterator<String> keys = json.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    if (key.equals(value))
                                                        comboField.setOptions(json.getString(key));
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            LocalBroadcastManager.getInstance(context).registerReceiver(br, intentFilter);
                            // Receivers are added to the caller's list so they can be unregistered
                            // from LocalBroadcastManager later; with a null list the caller never
                            // gets this receiver.
                            if (receivers != null)
                                receivers.add(br);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                View view = comboField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // A stored picture is not shown; the field displays the text_photo_already_exist
            // message and sync mode instead. The parent id is passed as the hint.
            if (formField.getUiType() != null && formField.getUiType().equals("picture")) {
                PictureField pictureField = new PictureField(context, onDataChangeListener);
                fieldParent = pictureField;
                if (formField.getLabel() != null)
                    pictureField.setTitle(formField.getLabel());
                fieldParent.setKey(formField.getId());
                fieldParent.setDescription(formField.getField());
                fieldParent.setHelpText(formField.getType());
                fieldParent.setUiType(formField.getUiType());
                fieldParent.setDescription(formField.getField());
                fieldParent.setCaption(formField.getLabel());
                fieldParent.setHint(formField.getParent());
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    pictureField.setRawValue(TextUtils2.getStringResource(context, StringResourceIds.text_photo_already_exist));
                    pictureField.setSyncMode(true);
                } else if (formField.getDefaultValue() != null) {
                    pictureField.setRawValue(formField.getDefaultValue());
                    pictureField.setSyncMode(true);
                } else {
                    pictureField.setSyncMode(false);
                }
                fieldParent.setValidated(isCollection);
                fieldParent.setCount(collectionId);
                pictureField.setEnabled2(formField.isEditable());
                pictureField.setRequired2(formField.getRequired() == 1);
                if (formField.getConfig() != null) {
                    pictureField.applyConfig(formField.getConfig());
                }
                View view = pictureField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            if (formField.getUiType() != null && formField.getUiType().equals("barcode")) {
                BarcodeFormField barcodeField = new BarcodeFormField(context, onDataChangeListener);
                fieldParent = barcodeField;
                if (formField.getLabel() != null)
                    barcodeField.setTitle3(formField.getLabel());
                fieldParent.setKey(formField.getId());
                fieldParent.setDescription(formField.getField());
                fieldParent.setHelpText(formField.getType());
                fieldParent.setCaption(formField.getLabel());
                fieldParent.setUiType(formField.getUiType());
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    barcodeField.setRawValue(fieldRecord.getValue());
                } else if (formField.getDefaultValue() != null) {
                    barcodeField.setRawValue(formField.getDefaultValue());
                }
                fieldParent.setValidated(isCollection);
                fieldParent.setCount(collectionId);
                barcodeField.setEnabled2(formField.isEditable());
                barcodeField.setRequired2(formField.getRequired() == 1);
                View view = barcodeField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // For a stored file the field shows a fixed "File already exist" text and is marked
            // filled. Allowed types come from "mimeTypes", or else "mime_types", as a JSON string
            // array parsed by Gson. "maxUploadSize" is read as a long.
            if (formField.getUiType() != null && formField.getUiType().equals("file")) {
                FileField fileField = new FileField(context, onDataChangeListener);
                fieldParent = fileField;
                if (formField.getLabel() != null)
                    fileField.setTitleText(formField.getLabel());
                fieldParent.setKey(formField.getId());
                fieldParent.setDescription(formField.getField());
                fieldParent.setHelpText(formField.getType());
                fieldParent.setUiType(formField.getUiType());
                fieldParent.setDescription(formField.getField());
                fieldParent.setCaption(formField.getLabel());
                fieldParent.setHint(formField.getParent());
                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    fileField.setRawValue("File already exist");
                    fileField.setFilled(true);
                } else if (formField.getDefaultValue() != null) {
                    fileField.setRawValue(formField.getDefaultValue());
                    fileField.setFilled(true);
                } else {
                    fileField.setFilled(false);
                }
                fileField.setEnabled2(formField.isEditable());
                fileField.setRequired2(formField.getRequired() == 1);
                if (!TextUtils.isEmpty(formField.getConfig())) {
                    try {
                        JSONObject config = new JSONObject(formField.getConfig());
                        String mimeTypeJson = null;
                        if (!config.isNull("mimeTypes")) {
                            mimeTypeJson = config.getString("mimeTypes");
                        } else if (!config.isNull("mime_types")) {
                            mimeTypeJson = config.getString("mime_types");
                        }
                        if (mimeTypeJson != null) {
                            Gson gson = new Gson();
                            String[] types = gson.fromJson(mimeTypeJson, new TypeToken<String[]>() {
                            }.getType());
                            fileField.setMimeTypes(types);
                        }
                        if (!config.isNull("maxUploadSize")) {
                            long maxSize = config.getLong("maxUploadSize");
                            fileField.setMaxSize(maxSize);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                View view = fileField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // Collections are chosen by type, not uiType. Any unit other than "vertical", null
            // included, gets the horizontal setup and the component's own view. Vertical ones are
            // drawn as one titled row block per stored row, placed inside a shared container
            // block.
            if (formField.getType() != null && formField.getType().equals("collection")) {
                CollectionFormField collectionField = new CollectionFormField(context, onDataChangeListener);
                fieldParent = collectionField;
                if (formField.getLabel() != null)
                    collectionField.setTitle5(formField.getLabel());
                fieldParent.setKey(formField.getId());
                fieldParent.setDescription(formField.getField());
                fieldParent.setHelpText(formField.getType());
                fieldParent.setCaption(formField.getLabel());
                fieldParent.setUiType(formField.getUiType());
                collectionField.setEnabled2(formField.isEditable());
                if (structureVersion != null && structureVersion.equals("v2"))
                    collectionField.setFormOrder(formField.getFormOrder());
                if (!"vertical".equals(collectionField.getUnit()))
                    collectionField.initHorizontal();
                if (collectionField.getUnit() != null && collectionField.getUnit().equals("vertical")) {
                    RealmQuery<FieldRecord> query = realmHelper.getRealm().h1(FieldRecord.class)
                            .y("formNumber", formController.getTicket().getFormNumber())
                            .w("formId", formController.getFormId());
                    if (collectionId != null) {
                        query.w("collectionId", collectionId);
                    }
                    // Row records are linked to the collection by its formOrder in "v2" and by its
                    // id otherwise, as in saveCollectionItems.
                    if (structureVersion.equals("v2")) {
                        query.y("fieldParent", formField.getFormOrder());
                    } else query.y("fieldParent", formField.getId());
                    RealmResults<FieldRecord> verticalFields = query.o("collectionId")
                            .g0("collectionId", Sort.ASCENDING).B();
                    for (int k = 0; k < verticalFields.size(); k++) {
                        FieldRecord fieldRecord2 = verticalFields.get(k);
                        RealmResults<FormField> innerField;
                        if (structureVersion.equals("v2")) {
                            final RealmQuery<FormField> innerFieldRecordQuery = formController.getTicket().getForm().getFields().P()
                                    .w("formId", formController.getFormId())
                                    .y("parent", fieldRecord2.getFieldParent())
                                    .y("formGroup", fieldRecord2.getFormGroup());
                            innerField = innerFieldRecordQuery.h0(new String[]{"formOrder", "order"},
                                            new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                    .B();
                            // When nothing matches within the record's form group, the children
                            // are looked up again by parent alone, using the record's own form id.
                            if (innerField.isEmpty()) {
                                innerField = formController.getTicket().getForm().getFields().P()
                                        .w("formId", fieldRecord2.getFormId())
                                        .y("parent", fieldRecord2.getFieldParent())
                                        .h0(new String[]{"formOrder", "order"},
                                                new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                                        .B();
                            }
                        } else {
                            innerField  = formController.getTicket().getForm().getFields().P()
                                    .w("formId", fieldRecord2.getFormId())
                                    .y("parent", fieldRecord2.getFieldParent())
                                    .B().x("id", Sort.ASCENDING);
                        }
                        String unit = null;
                        String unitTitle = null;
                        // config "unit" is the noun on the add button ("<text_add> <unit>"), and
                        // "unit_title" replaces the collection title in row headings.
                        if (!TextUtils.isEmpty(formField.getConfig())) {
                            try {
                                JSONObject config = new JSONObject(formField.getConfig());
                                if (!config.isNull("unit"))
                                    unit = config.getString("unit");
                                if (!config.isNull("unit_title"))
                                    unitTitle = config.getString("unit_title");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        LinearLayout multiCollectionLayout;
                        // The first row record for a parent creates the outer block and, when the
                        // collection is editable, its add button. The layout is kept in the
                        // controller's collectionLayouts, so later records with the same parent,
                        // including those rendered in later calls, reuse it.
                        if (!formController.getCollectionLayouts().containsKey(fieldRecord2.getFieldParent())) {
                            FormBlockField extraField = new FormBlockField(context);
                            extraField.setTitle4(collectionField.getTitle3());
                            View view = extraField.getView();
                            view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                            formLayout.addView(view);
                            multiCollectionLayout = extraField.getBlockContainer();
                            formController.getCollectionLayouts().put(fieldRecord2.getFieldParent(), multiCollectionLayout);

                            if (collectionField.isEnabled()) {
                                View addButtonView = LayoutInflater.from(context).inflate(LayoutIds.layout_button_add_vertical_collection, null);

                                if (addButtonView != null) {
                                    if (!TextUtils.isEmpty(unit)) {
                                        TextView buttonTitle = addButtonView.findViewById(ViewIds.button_text);
                                        String prefix = context.getResources().getString(StringIds.text_add);
                                        buttonTitle.setText(String.format("%s %s", prefix, unit));
                                    }
                                    final FormField parentField = formField;
                                    final LinearLayout layoutRef = multiCollectionLayout;
                                    DebouncedClickListener buttonAddListener = new DebouncedClickListener() {
                                        @Override
                                        public void onDebouncedClick(View v) {
                                            // The new row id is one above the number this query
                                            // yields for "collectionId" across the whole form
                                            // number, not only this collection.
                                            int currentCollectionId = realmHelper.getRealm().h1(FieldRecord.class)
                                                    .y("formNumber", formController.getTicket().getFormNumber())
                                                    .Y("collectionId").intValue() + 1;
                                            // Ids in the ticket's ids list belong to rows deleted
                                            // in this session, so such an id is skipped once: a
                                            // result of 5 with 5 deleted gives 6.
                                            if (formController.getTicket().getIds().contains(currentCollectionId)) {
                                                currentCollectionId = currentCollectionId + 1;
                                            }
                                            // Records are created before the view so
                                            // renderFormFields finds them. The call passes only
                                            // the collection field itself with isCollection true,
                                            // so it enters this vertical branch with the new
                                            // collectionId.
                                            FormBuilder.saveCollectionItems(realmHelper, parentField, formController.getTicket(), currentCollectionId, false, null);
                                            RealmResults<FormField> formFieldRealm = formController.getTicket().getForm().getFields().P().y("id", parentField.getId()).B();
                                            FormBuilder.buildFormView(context, onDataChangeListener, realmHelper, layoutRef, formFieldRealm, formController, isFilter, true, parentCollectionId, currentCollectionId, receivers, fieldValueMaps);
                                        }
                                    };
                                    addButtonView.setOnClickListener(buttonAddListener);
                                }
                                extraField.getButtonContainer().addView(addButtonView);
                            }
                        } else {
                            multiCollectionLayout = (LinearLayout) formController.getCollectionLayouts().get(fieldRecord2.getFieldParent());
                        }
                        FormBlockField childField = new FormBlockField(context);
                        // Row numbers follow the container's current child count: with two rows
                        // already shown the heading ends in "3".
                        if (!TextUtils.isEmpty(unitTitle)) {
                            childField.setTitle4(unitTitle + " " + (multiCollectionLayout.getChildCount() + 1));
                        } else {
                            childField.setTitle4(collectionField.getTitle3() + " " + (multiCollectionLayout.getChildCount() + 1));
                        }
                        View view = childField.getView();
                        view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                        // The row view and its delete button both carry the row's collection id
                        // under verticalCollectionId, which the delete handler reads back.
                        view.setTag(FormActivity.verticalCollectionId, fieldRecord2.getCollectionId());
                        multiCollectionLayout.addView(view);
                        if (innerField != null && innerField.size() > 0) {
                            LinearLayout layout = childField.getBlockContainer();
                            Integer maxId = fieldRecord2.getCollectionId();
                            buildFieldViews(context, onDataChangeListener, realmHelper, layout, innerField, formController, isFilter, true, parentCollectionId, maxId, receivers, fieldValueMaps);
                        }

                        if (collectionField.isEnabled()) {
                            View deleteButtonView = LayoutInflater.from(context)
                                    .inflate(LayoutIds.layout_button_delete_vertical_collection, null);

                            if (deleteButtonView != null) {
                                deleteButtonView.setTag(FormActivity.verticalCollectionId, fieldRecord2.getCollectionId());
                                final LinearLayout rowsLayout = multiCollectionLayout;
                                final CollectionFormField deleteCollection = collectionField;
                                final View rowView = view;

                                deleteButtonView.setOnClickListener(new DebouncedClickListener() {
                                    @Override
                                    public void onDebouncedClick(View v) {
                                        // The last remaining row cannot be deleted; the user gets
                                        // a warning instead.
                                        if (rowsLayout.getChildCount() == 1) {
                                            UiUtils.showInfoMessageRes(context, StringResourceIds.message_warning_last_collection_deletion);
                                        } else {
                                            int tag = (Integer) v.getTag(FormActivity.verticalCollectionId);
                                            UiUtils.showResourceDialog(context, StringResourceIds.alert_title_confirmation, StringResourceIds.alert_message_delete_item,
                                                    StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no, (dialog1, which) -> {

                                                // After confirmation, every record of this form
                                                // number with the row's collection id is deleted,
                                                // the view is removed, and the id is noted in the
                                                // ticket's ids for the add button. The remaining
                                                // headings are renumbered from 1 using the
                                                // collection title.
                                                deleteCollectionRows(realmHelper, formController.getTicket().getFormNumber(), tag);
                                                rowsLayout.removeView(rowView);
                                                formController.getTicket().getIds().add(tag);
                                                for (int j = 0; j < rowsLayout.getChildCount(); j++) {
                                                    View collectionLayout = rowsLayout.getChildAt(j);
                                                    if(collectionLayout != null){
                                                        TextView collectionTitle = collectionLayout.findViewById(ViewIds.block_title);
                                                        if (collectionTitle != null)
                                                            collectionTitle.setText(String.format(Locale.getDefault(), "%s %d", deleteCollection.getTitle3(), (j + 1)));
                                                    }
                                                }
                                            }, null, null);
                                        }
                                    }
                                });
                            }
                            childField.getButtonContainer().addView(deleteButtonView);
                        }
                    }
                } else {
                    View view = collectionField.getView();
                    view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                    formLayout.addView(view);
                }
            }
            // Date fields take their picker settings from the config JSON via DateTimeConfig and
            // their limits from the validation JSON.
            if (formField.getUiType() != null && formField.getUiType().equals("date")) {
                DateTimeConfig dateTimeConfig = DateTimeConfig.fromJson(formField.getConfig());
                DateTimeField dateField = new DateTimeField(context, onDataChangeListener, dateTimeConfig);
                fieldParent = dateField;
                if (formField.getLabel() != null)
                    dateField.setCaption(formField.getLabel());
                fieldParent.setKey(formField.getId());
                fieldParent.setDescription(formField.getField());
                fieldParent.setCaption(formField.getLabel());
                fieldParent.setHelpText(formField.getType());
                fieldParent.setUiType(formField.getUiType());
                if (formField.getValidation() != null) {
                    try {
                        JSONObject json = new JSONObject(formField.getValidation());
                        dateField.fromJson(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(formField.getGuide())) {
                    dateField.getEditText().setHelperText(formField.getGuide());
                }

                if (fieldRecord != null && fieldRecord.getValue() != null) {
                    dateField.setRawValue(fieldRecord.getValue());
                } else if (formField.getDefaultValue() != null) {
                    dateField.setRawValue(formField.getDefaultValue());
                }
                fieldParent.setValidated(isCollection);
                fieldParent.setCount(collectionId);
                dateField.setEnabled2(formField.isEditable());
                dateField.setRequired2(formField.getRequired() == 1);
                View view = dateField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // Labels only display text; they get no key or value, but are still registered below
            // under the field's id.
            if (formField.getUiType() != null && formField.getUiType().equals("label")) {
                LabelField labelField = new LabelField(context, onDataChangeListener);
                fieldParent = labelField;
                if (formField.getLabel() != null)
                    labelField.setCaption(formField.getLabel());
                if (formField.getGuide() != null)
                    labelField.setDescription3(formField.getGuide());

                View view = labelField.getView();
                view.setTag(FormActivity.formGroupTagId, formField.getFormGroup());
                formLayout.addView(view);
            }
            // A field with a note has the fields whose parent is its id rendered straight after
            // it, in the same layout and not nested, sorted the same way as block children.
            if (formField.getNote() != null) {
                RealmResults<FormField> NoteField;
                String[] sortFields;
                Sort[] sortOrders;
                if (structureVersion != null && structureVersion.equals("v2")) {
                    sortFields = new String[]{"formOrder", "order"};
                    sortOrders = new Sort[]{Sort.ASCENDING, Sort.ASCENDING};
                } else {
                    sortFields = new String[]{"id"};
                    sortOrders = new Sort[]{Sort.ASCENDING};
                }
                if (!isFilter) {
                    NoteField = formController.getTicket().getForm().getFields().P()
                            .w("formId", formController.getFormId())
                            .y("parent", formField.getId())
                            .h0(sortFields, sortOrders)
                            .B();
                } else {
                    NoteField = formController.getTicket().getForm().getFields().P()
                            .w("formId", formController.getFormId())
                            .y("parent", formField.getId())
                            .h0(sortFields, sortOrders)
                            .B();
                }
                if (NoteField != null && NoteField.size() > 0) {
                    buildFieldViews(context, onDataChangeListener, realmHelper, formLayout, NoteField, formController, isFilter, isCollection, parentCollectionId, collectionId, receivers, fieldValueMaps);
                }
            }
            // Registration key: a collection-row component is stored as
            // "<fieldId>.<collectionId>", e.g. "f7.3", and any other as the field id alone. Every
            // component also goes into the ordered components list. The focus flag mirrors whether
            // the stored record is synchronized.
            if (fieldParent != null) {
                fieldParent.setHasFocus(fieldRecord != null && fieldRecord.isSynchronized());
                fieldParent.setValidated(isCollection);
                fieldParent.setCount(collectionId);
                if (fieldParent.isValidated()) {
                    formController.getComponentMap().put(formField.getId() + "." + fieldParent.getCount(), fieldParent);
                } else {
                    formController.getComponentMap().put(formField.getId(), fieldParent);
                }
                formController.getComponents().add(fieldParent);
            }
            // The callback gets whatever fieldParent holds, which can be null or a component built
            // for an earlier field.
            if (fieldViewCallback != null) {
                fieldViewCallback.onFieldViewCreated(formLayout, fieldParent);
            }
        }
    }

    /**
     * Creates and saves a new ticket for the form, with a random UUID as its form number, every
     * group selected, and the session's role and user as creator. It then makes sure each
     * top-level field has a FieldRecord seeded with its default. It returns null when formId is
     * null or no Form has that id.
     */
    public static Ticket2 createTicketForm(RealmHelper realmHelper, Integer formId, int ticketId, boolean isSingleInstance) {
        if(formId == null) return null;

        Ticket2 ticket2 = null;
        String formCode = null;
        Form form = realmHelper.getRealm().h1(Form.class)
                .w("formId", formId)
                .D();
        if (form != null) {
            ticket2 = new Ticket2();
            ticket2.setForm(form);
            ticket2.setStartUpdate(System.currentTimeMillis());
            ticket2.setFormNumber(UUID.randomUUID().toString());
            ticket2.setSelectedFilters(form.getFormGroups());
            ticket2.setSingleInstance(isSingleInstance);
            ticket2.setCreatorRoleId(SessionHolder.getInstance().roleId);
            ticket2.setCreatorUserId(SessionHolder.getInstance().userId);
            ticket2.setTicketId(ticketId);

            realmHelper.getRealm().beginTransaction();
            ticket2 = realmHelper.getRealm().W(ticket2);
            realmHelper.getRealm().l();
        }

        if (ticket2 == null) return null;
        RealmResults<FormField> formFieldRealmResults = ticket2.getForm().getFields().P()
                .w("formId", formId)
                .B()
                .x("formOrder", Sort.ASCENDING);
        // formCode here holds the formOrder of the latest "collection" field seen; fields whose
        // parent equals it are skipped, since their records are made per row by
        // saveCollectionItems. This depends on the formOrder ordering placing a collection's
        // children after it.
        for (int i = 0; i < formFieldRealmResults.size(); i++) {
            if ("collection".equals(formFieldRealmResults.get(i).getType()))
                formCode = formFieldRealmResults.get(i).getFormOrder();
            if (formCode == null || !formCode.equals(formFieldRealmResults.get(i).getParent())) {
                FieldRecord fieldRecord;
                FieldRecord fieldRecordManaged = realmHelper.getRealm().h1(FieldRecord.class)
                        .y("formNumber", ticket2.getFormNumber())
                        .w("formId", formId)
                        .y("fieldId", formFieldRealmResults.get(i).getId())
                        .D();
                if (fieldRecordManaged == null) {
                    fieldRecord = new FieldRecord();
                    fieldRecord.setSourceKey(ticket2.getFormNumber());
                    fieldRecord.setCollaboration(false);
                    fieldRecord.setFormId(formId);
                    fieldRecord.setFieldId(formFieldRealmResults.get(i).getId());
                    fieldRecord.setFieldName(formFieldRealmResults.get(i).getField());
                    fieldRecord.setFieldType(formFieldRealmResults.get(i).getType());
                    fieldRecord.setUiType(formFieldRealmResults.get(i).getUiType());
                    fieldRecord.setFieldParent(formFieldRealmResults.get(i).getParent());
                } else {
                    // A record that already exists keeps its value; only a null value is replaced
                    // by the default below.
                    fieldRecord = realmHelper.getRealm().L(fieldRecordManaged);
                }

                if (fieldRecord.getValue() == null)
                    fieldRecord.setValue(formFieldRealmResults.get(i).getDefaultValue());

                realmHelper.getRealm().beginTransaction();
                realmHelper.getRealm().W(fieldRecord);
                realmHelper.getRealm().l();
            }
        }

        return ticket2;

    }

    /**
     * Copies the listed GPS, user-comment and custom note tags that exist in the source file, then
     * saveAttributes rewrites the destination file. Throws IOException when either file cannot be
     * read or the destination cannot be written.
     */
    static void copyExifTags(String path0, String path1) throws IOException {
        String tagAttr;
        String tagValue;
        ExifInterface sourceExifIF = new ExifInterface(path0);
        String[] tagList = new String[]{
                ExifInterface.TAG_GPS_LATITUDE_REF,
                ExifInterface.TAG_GPS_LATITUDE_REF,
                ExifInterface.TAG_GPS_LONGITUDE_REF,
                ExifInterface.TAG_GPS_LONGITUDE_REF,
                ExifInterface.TAG_GPS_LATITUDE,
                ExifInterface.TAG_GPS_LONGITUDE,
                ExifInterface.TAG_USER_COMMENT,
                "iNeOMSystemNote"
        };

        ExifInterface destIF = new ExifInterface(path1);
        for (String tag : tagList) {
            tagAttr = tag;
            tagValue = sourceExifIF.getAttribute(tagAttr);
            if (null != tagValue) {
                destIF.setAttribute(tagAttr, tagValue);
            }
        }
        destIF.saveAttributes();
    }

    /**
     * Deletes every FieldRecord of the form number with this collection id, whatever form or field
     * it belongs to; with none found, no transaction is run.
     */
    public static void deleteCollectionRows(RealmHelper realmHelper, String formNumber, int collectionId) {
        final RealmResults<FieldRecord> records = realmHelper.getRealm().h1(FieldRecord.class)
                .y("formNumber", formNumber)
                .w("collectionId", collectionId)
                .B();
        if (!records.isEmpty()) {
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    records.e();
                }
            });
        }
    }

    /**
     * An empty selection is not saved, so the ticket keeps its previous selection.
     */
    private static void saveFilterSelection(RealmHelper realmHelper, List<String> checkedFilters, Ticket2 ticket2) {
        if (checkedFilters.size() == 0) return;
        String strSelectedFilter = TextUtils.join(",", checkedFilters);
        if (strSelectedFilter != null && !strSelectedFilter.isEmpty())
            realmHelper.getRealm().v0(realm -> storeSelectedFilters(ticket2, strSelectedFilter, realm));
    }

    /**
     * Copies the integers in order into a new JSONArray.
     */
    public static JSONArray toJsonArray(List<Integer> listdata) {
        JSONArray jArray = new JSONArray();
        for (Integer string : listdata) {
            jArray.put(string);
        }
        return jArray;
    }

    /**
     * Restores collection rows from a Bundle of collection id to a Bundle of field id and value.
     * Ids are parsed with Integer.parseInt, so they must be numeric. A record matching the row,
     * field and parent onField is updated; otherwise one is created from the definition, and field
     * ids with no definition are skipped. Restored records are marked synchronized. Earth view
     * writes nothing.
     */
    private static void saveCollectionBundle(RealmHelper realmHelper, String onField, Bundle collectionValue, Ticket2 ticket2, boolean isEarthView) {
        if (!isEarthView) {
            Set<String> collectionIterator = collectionValue.keySet();
            for (String id : collectionIterator) {
                Bundle bundle = collectionValue.getBundle(id);
                int onCollectionId = Integer.parseInt(id);
                if (bundle != null) {
                    Set<String> bundleIterator = bundle.keySet();
                    for (String s : bundleIterator) {
                        String value = bundle.getString(s);
                        FieldRecord findFirst = realmHelper.getRealm().h1(FieldRecord.class)
                                .y("formNumber", ticket2.getFormNumber())
                                .w("formId", ticket2.getForm().getFormId())
                                .w("collectionId", onCollectionId)
                                .y("fieldId", s)
                                .y("fieldParent", onField)
                                .D();

                        if (findFirst == null) {
                            FormField formField = ticket2.getForm().getFields().P()
                                    .y("id", s).D();
                            if (formField != null) {
                                FieldRecord fieldRecord = new FieldRecord();
                                fieldRecord.setSourceKey(ticket2.getFormNumber());
                                fieldRecord.setFormId(ticket2.getForm().getFormId());
                                fieldRecord.setFieldId(formField.getId());
                                fieldRecord.setFieldName(formField.getField());
                                fieldRecord.setFieldType(formField.getType());
                                fieldRecord.setUiType(formField.getUiType());
                                fieldRecord.setFieldParent(formField.getParent());
                                fieldRecord.setValue(value);
                                fieldRecord.setCollectionId(onCollectionId);
                                fieldRecord.setFormGroup(formField.getFormGroup());
                                fieldRecord.setSynchronized(true);
                                // A restored picture has its hash cleared; uploadImageField only
                                // rejects a file whose hash differs from a stored non-null hash.
                                if (Objects.equals(formField.getUiType(), "picture")) {
                                    fieldRecord.setHashCode(null);
                                }
                                realmHelper.getRealm().beginTransaction();
                                realmHelper.getRealm().Y0(fieldRecord);
                                realmHelper.getRealm().l();
                            }
                        } else {
                            realmHelper.getRealm().beginTransaction();
                            findFirst.setValue(value);
                            findFirst.setSynchronized(true);
                            if (Objects.equals(findFirst.getUiType(), "picture")) {
                                findFirst.setHashCode(null);
                            }
                            realmHelper.getRealm().l();
                        }
                    }
                }
            }
        }

    }

    /**
     * Finds a single-instance ticket created by the session's current role and user in this
     * workscope. formCode is only matched when non-empty, and ticketId only when non-zero. Callers
     * must handle a null result.
     */
    public static Ticket2 findSingleInstanceForm(RealmHelper realmHelper, int ticketId, String formCode, String workscope) {
        RealmQuery<Ticket2> query = realmHelper.getRealm().h1(Ticket2.class)
                .u("isSingleInstance", true)
                .w("creatorRoleId", SessionHolder.getInstance().roleId)
                .y("creatorUserId", SessionHolder.getInstance().userId)
                .y("form.formWorkscope", workscope);
        if (!TextUtils.isEmpty(formCode)) {
            query.y("form.formCode", formCode);
        }
        if (ticketId != 0) {
            query.w("ticketId", ticketId);
        }

        return query.D();

    }

    /**
     * Restores one top-level value: an existing record for the field id is updated, or a new one
     * is made from the definition. Both are marked synchronized, and pictures have their hash
     * cleared. Inside this branch isEarthView is false, so a new record's collection id is always
     * 0. Earth view writes nothing.
     */
    private static void saveFieldBundle(RealmHelper realmHelper, String fieldId, String value, Ticket2 ticket2, boolean isEarthView) {
        if (!isEarthView) {
            FieldRecord findFirst = realmHelper.getRealm().h1(FieldRecord.class)
                    .y("formNumber", ticket2.getFormNumber())
                    .w("formId", ticket2.getForm().getFormId())
                    .y("fieldId", fieldId)
                    .D();
            if (findFirst == null) {
                FormField formField = ticket2.getForm().getFields().P()
                        .y("id", fieldId).D();
                if (formField != null) {

                    FieldRecord fieldRecord2 = realmHelper.getRealm().h1(FieldRecord.class)
                            .y("formNumber", ticket2.getFormNumber())
                            .w("formId", ticket2.getForm().getFormId())
                            .y("fieldParent", formField.getParent())
                            .D();
                    FieldRecord fieldRecord = new FieldRecord();
                    fieldRecord.setSourceKey(ticket2.getFormNumber());
                    fieldRecord.setFormId(ticket2.getForm().getFormId());
                    fieldRecord.setFieldId(formField.getId());
                    fieldRecord.setFieldName(formField.getField());
                    fieldRecord.setFieldType(formField.getType());
                    fieldRecord.setUiType(formField.getUiType());
                    fieldRecord.setFieldParent(formField.getParent());
                    fieldRecord.setValue(value);
                    fieldRecord.setSynchronized(true);
                    fieldRecord.setCollectionId(isEarthView && fieldRecord2 != null ? fieldRecord2.getCollectionId() : 0);
                    if (Objects.equals(formField.getUiType(), "picture")) {
                        fieldRecord.setHashCode(null);
                    }
                    realmHelper.getRealm().beginTransaction();
                    realmHelper.getRealm().Y0(fieldRecord);
                    realmHelper.getRealm().l();
                }
            } else {
                realmHelper.getRealm().beginTransaction();
                findFirst.setValue(value);
                findFirst.setSynchronized(true);
                if (Objects.equals(findFirst.getUiType(), "picture")) {
                    findFirst.setHashCode(null);
                }
                realmHelper.getRealm().l();
            }
        }
    }

    /**
     * Builds the conflict-list entry for a stored record, or returns null when the definition or
     * the record is missing. Top-level fields get only a label. For a collection row the title is
     * the parent's label, then " - ", the parent's label again and the row's 1-based position
     * among the field's non-zero collection rows. Rows 4, 7, 9 and id 7 give position 2: "Readings
     * - Readings2".
     */
    private static FieldSnapshot buildFieldSummary(RealmHelper realmHelper, Ticket2 ticket2, String fieldId, int collectionId) {
        FormField formField = ticket2.getForm().getFields().P()
                .y("id", fieldId).D();
        if (formField != null) {
            FieldRecord fieldRecord = realmHelper.getRealm().h1(FieldRecord.class)
                    .y("formNumber", ticket2.getFormNumber())
                    .w("formId", ticket2.getForm().getFormId())
                    .w("collectionId", collectionId)
                    .y("fieldId", fieldId)
                    .D();
            if (fieldRecord != null) {
                FieldSnapshot fieldSummary = new FieldSnapshot();
                fieldSummary.setRecord(realmHelper.getRealm().L(fieldRecord));
                fieldSummary.setLabel(formField.getLabel());
                // Only collection rows (id above 0) get a title; when the parent definition is
                // missing, the summary is returned untitled.
                if (collectionId > 0) {
                    FormField parentField = ticket2.getForm().getFields().P()
                            .y("id", formField.getParent()).D();
                    if (parentField != null) {
                        StringBuilder label = new StringBuilder(parentField.getLabel());
                        int k = 1;
                        RealmQuery<FieldRecord> fieldRecordQuery = realmHelper.getRealm().h1(FieldRecord.class)
                                .y("formNumber", ticket2.getFormNumber())
                                .w("formId", ticket2.getForm().getFormId())
                                .y("fieldId", fieldId);
                        RealmResults<FieldRecord> fieldRecordRealmResults = fieldRecordQuery.notEqualTo("collectionId", 0)
                                .o("collectionId").B();
                        for (int i = 0; i < fieldRecordRealmResults.size(); i++) {
                            if (fieldRecordRealmResults.get(i).getCollectionId() == collectionId) {
                                label.append(" - ").append(parentField.getLabel()).append(k + i);
                                break;
                            }
                        }
                        fieldSummary.setTitle(label.toString());
                        return fieldSummary;
                    }
                }
                return fieldSummary;
            }
        }
        return null;
    }

    /**
     * Replaces all rows of a collection. It deletes every record of this form number whose parent
     * is the collection's formOrder ("v2") or id, then creates one row per entry "0", "1", ... of
     * onValue. Ids are numbered upward from one above the number the query yields after the
     * deletion: a result of 5 and two entries give rows 6 and 7.
     */
    public static void saveCollectionGroup(RealmHelper realmHelper, String fieldIds, Ticket2 ticket2, Bundle onValue) {
        FormField fieldForm = ticket2.getForm().getFields().P()
                .y("id", fieldIds).D();
        String fieldParent = ticket2.getForm().getStructureVersion().equals("v2") ? fieldForm.getFormOrder() : fieldForm.getId();
        final RealmResults<FieldRecord> records = realmHelper.getRealm().h1(FieldRecord.class)
                .y("formNumber", ticket2.getFormNumber())
                .y("fieldParent", fieldParent).B();
        if (!records.isEmpty()) {
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    records.e();
                }
            });
        }
        int collectionId = realmHelper.getRealm().h1(FieldRecord.class)
                .y("formNumber", ticket2.getFormNumber())
                .Y("collectionId").intValue() + 1;
        // Entries are read by index string, so onValue's keys must run from "0" without gaps; a
        // missing index gives a row with no values.
        for (int k = 0; k < onValue.size(); k++) {
            Bundle collectionValue = onValue.getBundle(String.valueOf(k));
            boolean isEarthView = false;
            FormBuilder.saveCollectionItems(realmHelper, fieldForm, ticket2, collectionId, isEarthView, collectionValue);
            collectionId++;
        }
    }

    /**
     * Inserts the value only when the field has no record under this collection id, as a
     * Realm.Transaction; existing records are left alone.
     */
    private static void saveFieldValue(RealmHelper realmHelper, Ticket2 ticket2, String fieldId, int collectionId, String fieldValue) {
        realmHelper.getRealm().v0(realm -> saveNewFieldValue(collectionId, ticket2, fieldId, fieldValue, realm));
    }

    /**
     * Shows the on or off check drawable for a filter row.
     */
    private static void setCheckStatusBackground(View colorIndicator, boolean isPosted) {
        if (!isPosted) {
            colorIndicator.setBackgroundResource(DrawableResources.check_status_off);
        } else
            colorIndicator.setBackgroundResource(DrawableResources.check_status_on);
    }

    /**
     * Runs the autocomplete lookup with no extra Bundle parameters.
     */
    public static void requestForm(Context context, TextInputField2 textInputField) {
        fetchFormData(context, textInputField, null);
    }

    /**
     * Conflict prompt with three choices. The buttons get null listeners here and real ones in
     * setupConflictButtons when shown, so a click closes the dialog only when its handler
     * dismisses it. It cannot be cancelled, so one of the buttons must be used.
     */
    public static void showConflictDialog(Context context, RealmHelper realmHelper, List<PreviewItem> errorPairs, ConflictResolver.PhysicalUpdateListener listener) {
        AlertDialog mainDialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(StringResourceIds.activity_physical_conflict_detected)
                .setMessage(StringResourceIds.activity_physical_conflict_detected_notification)
                .setNegativeButton(StringResourceIds.activity_physical_accept_mine, null)
                .setPositiveButton(StringResourceIds.activity_physical_accept_servers, null)
                .setNeutralButton(StringResourceIds.activity_physical_resolve_conflict, null)
                .create();
        mainDialog.setOnShowListener(dialog -> {
            setupConflictButtons(mainDialog, listener, context, errorPairs, realmHelper, dialog);
        });
        mainDialog.show();
    }

    /**
     * Fetches autocomplete options. It needs the URL and all three parameter names, or it does
     * nothing. Typed text goes under the search parameter, then extra data, then params entries,
     * later keys replacing earlier ones. With id param "code" and value param "name",
     * [{"code":"A1","name":"Alpha"}] gives values [A1] and labels [Alpha].
     */
    public static void fetchFormData(Context context, TextInputField2 textInputField, Bundle params) {
        if (textInputField == null) return;
        String address = textInputField.getAutoCompleteUrl();
        String query = textInputField.getSearchParam();
        String field = textInputField.getIdParam();
        String rField = textInputField.getValueParam();
        if (address == null || query == null || field == null || rField == null) return;

        RequestParams requestParams = ApiClient.buildCommonParams(context);
        if (!TextUtils.isEmpty(textInputField.getTypedText())) {
            requestParams.put(query, textInputField.getTypedText());
        }
        if (textInputField.getExtraData() != null && textInputField.getExtraData().length() > 0) {
            for (Iterator<String> it = textInputField.getExtraData().keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    requestParams.put(key, textInputField.getExtraData().getString(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (params != null && !params.isEmpty()) {
            Set<String> bundleKeys = params.keySet();
            for (String bundleKey : bundleKeys) {
                requestParams.put(bundleKey, params.get(bundleKey));
            }
        }

        ApiClient.getRequest(address, requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(context, new String(response));
                if (result != null) {
                    try {
                        JSONArray data = result.getJSONArray("result");

                        List<String> valueList = new ArrayList<>();
                        List<String> displayList = new ArrayList<>();

                        // Each result item must hold both keys; one missing key throws
                        // JSONException and no options are set.
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject o = data.getJSONObject(i);
                                String key = o.getString(field);
                                String display = o.getString(rField);

                                valueList.add(key);
                                displayList.add(display);
                            }
                        }

                        textInputField.setOptions(valueList, displayList);

                        KeyboardUtil.toggleKeyboard(context);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // onStart and onFinish bracket the request, so the loading indicator hides after
            // success and after failure.
            @Override
            public void onFinish() {
                textInputField.setLoadingVisible(false);
            }

            @Override
            public void onStart() {
                textInputField.setLoadingVisible(true);
            }
        });
    }

    /**
     * Shows one toggle row per group, with the row's index as its tag. Toggles write straight into
     * checkedFilter, so they remain after Cancel and appear the next time the dialog opens. The
     * Filter button gets its listener when shown, so the dialog stays open while nothing is
     * selected.
     */
    private static void showFilterDialog(Context context, LinearLayout formLayout, TextView textInfo, LinearLayout chipContainer,
                                         RealmHelper realmHelper, Ticket2 ticket, List<String> filters, boolean[] checkedFilter) {
        View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_form_filter, null);
        if (dialogView == null) {
            return;
        }
        ViewGroup itemsLayout = (LinearLayout) dialogView.findViewById(ViewIds.layout);
        if (itemsLayout == null) {
            return;
        }
        for (int i = 0; i < filters.size(); i++) {
            View itemView = LayoutInflater.from(context)
                    .inflate(LayoutIds.activity_alarm_list_category_filter_child_item, itemsLayout, false);
            View baseLayout = (LinearLayout) itemView.findViewById(ViewIds.alarm_list_category_filter_base_layout);
            View checkIndicator = itemView.findViewById(ViewIds.status_checked_child);
            TextView filterTitle = itemView.findViewById(ViewIds.alarm_list_category_filter_title_child);
            setCheckStatusBackground(checkIndicator, checkedFilter[i]);
            filterTitle.setText(filters.get(i));
            baseLayout.setTag(i);
            baseLayout.setOnClickListener(clicked -> toggleFilterCheck(checkedFilter, checkIndicator, clicked));
            itemsLayout.addView(itemView);
        }
        AlertDialog filterDialog = new AlertDialog.Builder(context).setTitle(StringResourceIds.text_location_filter)
                .setView(dialogView).setPositiveButton(StringResourceIds.alert_button_filter, null).setNegativeButton(StringResourceIds.alert_button_cancel, null).create();
        filterDialog.setOnShowListener(dialog -> setupFilterDialogButton(checkedFilter, filters, formLayout, context, textInfo,
                chipContainer, realmHelper, ticket, filterDialog, dialog));
        filterDialog.show();
    }

    /**
     * Sets FormField fields by reflection, each entry's key naming a declared field; ("uiType",
     * "text") sets uiType. Because the try wraps the loop, an unknown name or a wrong value type
     * stops the remaining entries and is only logged. Each field's accessibility is put back after
     * it is set.
     */
    private static void applyFieldValues(FormField formField, ArrayList<FieldValueEntry> values) {
        Class fieldClass = formField.getClass();
        // Realm managed objects are proxies; the declared fields live on the model class
        if (fieldClass.getName().endsWith("Proxy")) {
            fieldClass = fieldClass.getSuperclass();
        }
        try {
            for (FieldValueEntry entry : values) {
                Object value = entry.getValue();
                if (fieldClass != null) {
                    Field declaredField = fieldClass.getDeclaredField(entry.getKey());
                    boolean accessible = declaredField.isAccessible();
                    declaredField.setAccessible(true);
                    declaredField.set(formField, value);
                    declaredField.setAccessible(accessible);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks through conflicts one at a time. With none it goes straight to the completion dialog.
     * The adapter shows the current item, and conflictCount is the cursor shared by both button
     * handlers. The builder's handlers do nothing; setupResolverButtons installs the real ones
     * when shown, so the dialog stays open between items.
     */
    private static void showConflictResolver(Context context, RealmHelper realmHelper, List<PreviewItem> errorPairs, ConflictResolver.PhysicalUpdateListener listener) {
        if (errorPairs.size() < 1) {
            showResolveComplete(context, listener);
            return;
        }
        AtomicInteger conflictCount = new AtomicInteger();
        PhysicalConflictResolveBinding dialogBinding = PhysicalConflictResolveBinding.inflate(LayoutInflater.from(context));
        dialogBinding.recylerviewConflict.setLayoutManager(new LinearLayoutManager(context));
        dialogBinding.recylerviewConflict.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        dialogBinding.recylerviewConflict.setAdapter(new PreviewAdapter(context));
        showConflictItem(context, dialogBinding, errorPairs.get(0), errorPairs.size() - conflictCount.get());
        AlertDialog resolverDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle(null).setView(dialogBinding.getRoot())
                .setPositiveButton(StringResourceIds.activity_physical_accept_servers, (di, i) -> onServerButtonClick(di, i))
                .setNegativeButton(StringResourceIds.activity_physical_accept_mine, (di, i) -> onMineButtonClick(di, i)).create();
        resolverDialog.setOnShowListener(dialog -> setupResolverButtons(resolverDialog, context, realmHelper, dialogBinding, errorPairs,
                conflictCount, listener, dialog));
        resolverDialog.show();
    }

    /**
     * Matches on field id only, so an error in any collection row marks every component with that
     * key.
     */
    public static boolean containsErrorFor(List<ErrorRecord> errors, FormComponent component) {
        for (ErrorRecord error : errors) {
            if (error.getFieldId().equals(component.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The listener is notified when this dialog is dismissed by any means, not only through OK.
     */
    private static void showResolveComplete(Context context, ConflictResolver.PhysicalUpdateListener listener) {
        new AlertDialog.Builder(context).setTitle(StringResourceIds.activity_physical_resolve_complete)
                .setMessage(StringResourceIds.activity_physical_resolve_complete_message)
                .setPositiveButton(StringResourceIds.alert_button_ok, (di, i) -> dismissCompleteDialog(di, i))
                .setOnDismissListener(di -> onResolveDialogDismissed(listener, di)).show();
    }

    /**
     * Converts server JSON into the Bundle shape read by collectBundleChanges and
     * restoreFormValues. Arrays become Bundles keyed "0", "1", ... and must hold objects. An
     * object keeps only its object-valued children, and empty ones are dropped. Scalars become
     * strings, with JSON null or "null" turned into "-". {"f1":null,"c":{"3":{"f9":2}}} gives
     * f1="-" and c → 3 → f9="2".
     */
    public static Bundle bundleFromJson(JSONObject jsonObject) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            // Entries with an empty key are dropped whatever their value.
            if (!TextUtils.isEmpty(key)) {
                if (value instanceof JSONArray) {
                    Bundle items = new Bundle();
                    JSONArray array = (JSONArray) value;
                    for (int i = 0; i < array.length(); i++) {
                        items.putBundle(String.valueOf(i), bundleFromJson(array.getJSONObject(i)));
                    }
                    bundle.putBundle(key, items);
                    continue;
                }
                if (value instanceof JSONObject) {
                    Bundle nested = new Bundle();
                    JSONObject object = (JSONObject) value;
                    Iterator<String> nestedKeys = object.keys();
                    while (nestedKeys.hasNext()) {
                        String nestedKey = nestedKeys.next();
                        Object nestedValue = object.get(nestedKey);
                        if (nestedValue instanceof JSONObject) {
                            Bundle nestedBundle = bundleFromJson((JSONObject) nestedValue);
                            if (!nestedBundle.isEmpty()) {
                                nested.putBundle(nestedKey, nestedBundle);
                            }
                        }
                    }
                    if (!nested.isEmpty()) {
                        bundle.putBundle(key, nested);
                    }
                    continue;
                }
                if ("null".equalsIgnoreCase(String.valueOf(value))) {
                    value = "-";
                }
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }

    /**
     * Lists the collected errors with their count added to the dialog's description. Level 1 or
     * higher blocks submission, so only OK and Cancel appear. When every entry is level 0, a
     * Submit button continues through validateAndSubmit. An empty list counts as not only
     * warnings.
     */
    private static void showValidationErrors(Context context, RealmHelper realmHelper, ArrayList<ErrorRecord> errors,
                                             ArrayList<FormController> controllers, boolean isEarthView) {
        // Submitting is only offered when every entry is a warning
        boolean onlyWarnings = false;
        if (errors.size() != 0) {
            onlyWarnings = true;
            for (ErrorRecord error : errors) {
                if (error.getErrorLevel() >= 1) {
                    onlyWarnings = false;
                    break;
                }
            }
        }
        View view = LayoutInflater.from(context).inflate(LayoutIds.activity_site_maintenance_validate_error_dialog, null);
        TextView errorDescription = view.findViewById(ViewIds.activity_site_maintenance_validate_error_desc);
        ListView errorList = view.findViewById(ViewIds.acitivity_site_maintenance_validate_error_list);
        if (errorDescription != null && errorList != null) {
            errorDescription.setText(errorDescription.getText().toString() + "(" + errors.size() + ")");
            ValidateErrorAdapter adapter = new ValidateErrorAdapter(context);
            adapter.setItems(errors);
            errorList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        if (onlyWarnings) {
            builder.setPositiveButton(StringResourceIds.alert_button_submit, (di, i) -> submitDespiteWarnings(context, realmHelper, controllers, isEarthView, di, i));
        } else {
            builder.setPositiveButton(StringResourceIds.alert_button_ok, null);
        }
        builder.setNegativeButton(StringResourceIds.alert_button_cancel, null);
        builder.show();
    }

    /**
     * Finds the stored record by the item record's collection id, source key (stored in
     * "formNumber"), form id and field id. It sets the incoming value and marks it synchronized.
     * Nothing happens when no record matches.
     */
    private static void updateCollectionValue(PreviewItem item, Realm realm) {
        FieldRecord fieldRecord = realm.h1(FieldRecord.class)
                .w("collectionId", item.getSnapshot().getRecord().getCollectionId())
                .y("formNumber", item.getSnapshot().getRecord().getSourceKey())
                .w("formId", item.getSnapshot().getRecord().getFormId())
                .y("fieldId", item.getSnapshot().getRecord().getFieldId())
                .y("fieldId", item.getSnapshot().getRecord().getFieldId())
                .D();
        if (fieldRecord != null) {
            fieldRecord.setValue(item.getValue());
            fieldRecord.setSynchronized(true);
        }
    }

    /**
     * Rebuilds the chips for the given groups. Colours cycle through four pairs by index, so the
     * fifth chip (j = 4) is red again. Each count badge shows a fixed "1", and the label gives the
     * number of groups passed in.
     */
    private static void renderFilterChips(Context context, TextView textView, LinearLayout filterLayout, List<String> filters) {
        int[] headerColors = {DrawableResources.notification_item_circle_red_base,
                DrawableResources.notification_item_circle_orange_base,
                DrawableResources.notification_item_circle_green_base,
                DrawableResources.notification_item_circle_aqua_base,
        };
        int[] childColors = {DrawableResources.notification_item_circle_red_child,
                DrawableResources.notification_item_circle_orange_child,
                DrawableResources.notification_item_circle_green_child,
                DrawableResources.notification_item_circle_aqua_child,
        };

        if (filterLayout != null) {
            filterLayout.removeAllViews();
            for (int j = 0; j < filters.size(); j++) {
                View textChips = LayoutInflater.from(context).inflate(LayoutIds.layout_chips_2, null);
                LinearLayout containerChips = textChips.findViewById(ViewIds.container_chips);
                TextView textCount = textChips.findViewById(ViewIds.text_count);
                TextView textChip = textChips.findViewById(ViewIds.text_title);
                int k = j % 4;
                containerChips.setBackgroundResource(headerColors[k]);
                textCount.setBackgroundResource(childColors[k]);

                String chipText = filters.get(j) == null ? "" : filters.get(j);
                textCount.setText("1");
                textChip.setText(chipText);
                filterLayout.addView(textChips);
            }
        }
        textView.setText(String.format(Locale.getDefault(), "%d SELECTED", filters.size()));
    }

    /**
     * Runs inside the transaction passed from addFilterChips, so the managed Form can be changed;
     * the realm argument is not needed.
     */
    private static void saveFormGroups(Ticket2 ticket, String formGroups, Realm realm) {
        ticket.getForm().setFormGroups(formGroups);
    }

    /**
     * Saves a component's current value into its FieldRecord. A combobox stores the selected
     * option id; anything else stores the raw value's text. Collection-row components are matched
     * by their row id. An existing record loses its synchronized flag when the shown value differs
     * from the stored one. A missing record is created unsynchronized. Any exception is only
     * logged.
     */
    public static void saveFieldAnswer(RealmHelper realmHelper, Ticket2 ticket2, FormComponent fieldView, boolean isEarthView) {
        if (realmHelper != null) {
            try {
                String value = fieldView.getUnit().equals("combobox") ? ((ComboFormField) fieldView).getSelectedId() : String.valueOf(fieldView.getRawValue());
                FieldRecord fieldRecord = null;
                // In earth view no lookup is made, so a new record is always created, taking its
                // collection id from another record with the same parent.
                if (!isEarthView) {
                    if (fieldView.isValidated()) {
                        fieldRecord = realmHelper.getRealm().h1(FieldRecord.class)
                                .y("formNumber", ticket2.getFormNumber())
                                .w("formId", ticket2.getForm().getFormId())
                                .w("collectionId", fieldView.getCount())
                                .y("fieldId", fieldView.getKey())
                                .D();
                    } else {
                        fieldRecord = realmHelper.getRealm().h1(FieldRecord.class)
                                .y("formNumber", ticket2.getFormNumber())
                                .w("formId", ticket2.getForm().getFormId())
                                .y("fieldId", fieldView.getKey())
                                .D();
                    }
                }
                if (fieldRecord != null) {
                    realmHelper.getRealm().beginTransaction();
                    String existValue = fieldRecord.getValue() == null ? "" : fieldRecord.getValue();
                    String fieldFormValue = (fieldView.getRawValue() != null) ? fieldView.getRawValue().toString() : "";
                    if (!fieldFormValue.equals(existValue)) {
                        fieldRecord.setSynchronized(false);
                    }
                    fieldRecord.setValue(value);
                    realmHelper.getRealm().l();
                } else {
                    FormField fieldForm = ticket2.getForm().getFields().P()
                            .y("id", fieldView.getKey()).D();
                    if (fieldForm != null) {

                        FieldRecord fieldRecordParentId = realmHelper.getRealm().h1(FieldRecord.class)
                                .y("formNumber", ticket2.getFormNumber())
                                .w("formId", ticket2.getForm().getFormId())
                                .y("fieldParent", fieldForm.getParent())
                                .D();

                        FieldRecord fieldRecord2 = new FieldRecord();
                        fieldRecord2.setSourceKey(ticket2.getFormNumber());
                        fieldRecord2.setFormId(ticket2.getForm().getFormId());
                        fieldRecord2.setFieldId(fieldForm.getId());
                        fieldRecord2.setFieldName(fieldForm.getField());
                        fieldRecord2.setFieldType(fieldForm.getType());
                        fieldRecord2.setUiType(fieldForm.getUiType());
                        fieldRecord2.setFieldParent(fieldForm.getParent());
                        fieldRecord2.setValue(value);
                        fieldRecord2.setCollectionId(isEarthView && fieldRecordParentId != null ? fieldRecordParentId.getCollectionId() : 0);
                        fieldRecord2.setSynchronized(false);
                        realmHelper.getRealm().beginTransaction();
                        realmHelper.getRealm().Y0(fieldRecord2);
                        realmHelper.getRealm().l();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The ticket's lastUpdate is stamped in finally, so it changes even when saving
                // failed; buildUploadRequest sends it as "lastUpdate".
                realmHelper.getRealm().v0(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ticket2.setLastUpdate(System.currentTimeMillis());
                    }
                });

            }
        }
    }

    /**
     * Deletes the form's records and then the ticket itself, so the controller's ticket cannot be
     * used after this transaction.
     */
    private static void deleteFormRecord(RealmResults<FieldRecord> fieldRecordRealmResults, FormController formController, Realm realm) {
        if (fieldRecordRealmResults != null) fieldRecordRealmResults.e();
        formController.getTicket().deleteFromRealm();
    }

    /**
     * Builds and sends one form's data. Only top-level records (collection id 0) are read.
     * Pictures are queued in pendingPictures and left out, collections are expanded row by row,
     * and other fields become {field, value}. The payload is [{form_id, form_data:[{form_label,
     * form_hash:1, form_data, form_formid in earth view}]}]. A reply with success true stores id
     * and form_hash as submitResult, which the picture and confirmation requests reuse.
     */
    private static Task<Void> buildUploadRequest(Context context, RealmHelper realmHelper, FormController formController, boolean isEarthView) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        // The queue is rebuilt on each attempt, so resubmitting does not upload a picture twice.
        formController.getPendingPictures().clear();
        boolean shouldUpload = false;
        JSONArray formDataArray = new JSONArray();
        String structureVersion = formController.getTicket().getForm().getStructureVersion();
        try {
            JSONObject formObject = new JSONObject();
            JSONArray fieldFormArray = new JSONArray();
            RealmResults<FieldRecord> fieldRecordRealmResults = realmHelper.getRealm().h1(FieldRecord.class)
                    .y("formNumber", formController.getTicket().getFormNumber())
                    .w("formId", formController.getTicket().getForm().getFormId())
                    .w("collectionId", 0)
                    .B().x("fieldId", Sort.ASCENDING);
            JSONArray fieldArray = new JSONArray();
            if (fieldRecordRealmResults != null) {
                for (int i = 0; i < fieldRecordRealmResults.size(); i++) {
                    JSONObject field = new JSONObject();
                    try {
                        // Pictures with a file name are queued for uploadImageField with top-level
                        // settings (no parent, not nested); empty pictures are just dropped.
                        if (fieldRecordRealmResults.get(i).getUiType() != null && fieldRecordRealmResults.get(i).getUiType().equals("picture")) {
                            if (fieldRecordRealmResults.get(i).getValue() != null && !fieldRecordRealmResults.get(i).getValue().equals("")) {
                                SiteMaintenanceOverviewActivity.AbstractPictureUpload abstractPictureUpload = new SiteMaintenanceOverviewActivity.AbstractPictureUpload();
                                abstractPictureUpload.column = fieldRecordRealmResults.get(i).getFormId();
                                abstractPictureUpload.group = 1;
                                abstractPictureUpload.collectionId = fieldRecordRealmResults.get(i).getCollectionId();
                                abstractPictureUpload.fieldParent = null;
                                abstractPictureUpload.fieldId = fieldRecordRealmResults.get(i).getFieldId();
                                abstractPictureUpload.nested = false;
                                abstractPictureUpload.fieldName = fieldRecordRealmResults.get(i).getFieldName();
                                abstractPictureUpload.fieldValue = fieldRecordRealmResults.get(i).getValue();
                                abstractPictureUpload.hashCode = fieldRecordRealmResults.get(i).getHashCode();
                                formController.getPendingPictures().add(abstractPictureUpload);
                            }
                            // pictures are uploaded separately and not added to the form data
                            continue;
                        } else if (fieldRecordRealmResults.get(i).getFieldType().equals("collection")) {
                            RealmResults<FieldRecord> fieldRecordCollectionRealmResults;
                            if (structureVersion != null && structureVersion.equalsIgnoreCase("v2")) {
                                // In "v2" a collection's rows are found through its definition's
                                // formOrder, since row records carry that as their parent.
                                FormField collectionField = formController.getTicket().getForm().getFields().P().y("id", fieldRecordRealmResults.get(i).getFieldId()).D();
                                fieldRecordCollectionRealmResults = realmHelper.getRealm().h1(FieldRecord.class)
                                        .y("formNumber", formController.getTicket().getFormNumber())
                                        .w("formId", formController.getTicket().getForm().getFormId())
                                        .y("fieldParent", collectionField.getFormOrder())
                                        .o("collectionId")
                                        .g0("collectionId", Sort.ASCENDING)
                                        .B();
                                JSONArray collectionArray = new JSONArray();
                                if (fieldRecordCollectionRealmResults != null) {
                                    for (int j = 0; j < fieldRecordCollectionRealmResults.size(); j++) {
                                        JSONObject collection = new JSONObject();
                                        JSONArray innerFields = new JSONArray();
                                        RealmResults<FieldRecord> fieldRecordRealmInnerResults;
                                        if (collectionField != null && structureVersion != null && structureVersion.equals("v2")) {
                                            fieldRecordRealmInnerResults = realmHelper.getRealm().h1(FieldRecord.class)
                                                    .y("formNumber", formController.getTicket().getFormNumber())
                                                    .w("formId", formController.getTicket().getForm().getFormId())
                                                    .y("fieldParent", collectionField.getFormOrder())
                                                    .w("collectionId", fieldRecordCollectionRealmResults.get(j).getCollectionId())
                                                    .B().x("collectionId", Sort.ASCENDING);
                                        } else {
                                            fieldRecordRealmInnerResults = realmHelper.getRealm().h1(FieldRecord.class)
                                                    .y("formNumber", formController.getTicket().getFormNumber())
                                                    .w("formId", fieldRecordCollectionRealmResults.get(j).getFormId())
                                                    .y("fieldParent", fieldRecordCollectionRealmResults.get(j).getFieldParent())
                                                    .w("collectionId", fieldRecordCollectionRealmResults.get(j).getCollectionId())
                                                    .B().x("collectionId", Sort.ASCENDING);
                                        }
                                        if (fieldRecordRealmInnerResults != null) {
                                            for (int k = 0; k < fieldRecordRealmInnerResults.size(); k++) {
                                                JSONObject innerField = new JSONObject();
                                                if (fieldRecordRealmInnerResults.get(k).getUiType() != null && fieldRecordRealmInnerResults.get(k).getUiType().equals("picture")) {
                                                    if (fieldRecordRealmInnerResults.get(k).getValue() != null && !fieldRecordRealmInnerResults.get(k).getValue().equals("")) {
                                                        SiteMaintenanceOverviewActivity.AbstractPictureUpload abstractPictureUpload = new SiteMaintenanceOverviewActivity.AbstractPictureUpload();
                                                        abstractPictureUpload.column = fieldRecordCollectionRealmResults.get(j).getFormId();
                                                        abstractPictureUpload.group = 1;
                                                        abstractPictureUpload.collectionId = fieldRecordRealmInnerResults.get(k).getCollectionId();
                                                        abstractPictureUpload.fieldParent = fieldRecordRealmInnerResults.get(k).getFieldParent();
                                                        abstractPictureUpload.fieldId = fieldRecordRealmInnerResults.get(k).getFieldId();
                                                        abstractPictureUpload.fieldName = fieldRecordRealmInnerResults.get(k).getFieldName();
                                                        abstractPictureUpload.fieldValue = fieldRecordRealmInnerResults.get(k).getValue();
                                                        abstractPictureUpload.hashCode = fieldRecordRealmInnerResults.get(k).getHashCode();
                                                        abstractPictureUpload.nested = true;
                                                        formController.getPendingPictures().add(abstractPictureUpload);
                                                    }
                                                } else {
                                                    String val = fieldRecordRealmInnerResults.get(k).getValue();
                                                    // Autocomplete answers are stored as JSON objects
                                                    // and only their "id" is sent:
                                                    // {"id":"17","name":"Pump"} sends "17". A value that
                                                    // is not a JSON object throws, and the whole
                                                    // top-level field is then left out of fieldArray.
                                                    if (fieldRecordRealmInnerResults.get(k).getUiType().equals("autocomplete") && !TextUtils.isEmpty(val)) {
                                                        JSONObject jsonAutocomplete = new JSONObject(val);
                                                        if (jsonAutocomplete.has("id"))
                                                            val = jsonAutocomplete.getString("id");
                                                    }

                                                    innerField.put("field", fieldRecordRealmInnerResults.get(k).getFieldId());
                                                    innerField.put("value", val);
                                                    innerFields.put(k, innerField);
                                                }
                                            }
                                        }
                                        // Each row is sent as {"collectionid": id, "value": [its
                                        // fields]}.
                                        collection.put("collectionid", fieldRecordCollectionRealmResults.get(j).getCollectionId());
                                        collection.put("value", innerFields);
                                        collectionArray.put(j, collection);
                                    }
                                }

                                // A collection with no rows adds no keys, so its entry is an empty
                                // object.
                                if (collectionArray.length() > 0) {
                                    field.put("field", fieldRecordRealmResults.get(i).getFieldId());
                                    field.put("value", collectionArray);
                                }
                            } else {
                                fieldRecordCollectionRealmResults = realmHelper.getRealm().h1(FieldRecord.class)
                                        .y("formNumber", formController.getTicket().getFormNumber())
                                        .w("formId", formController.getTicket().getForm().getFormId())
                                        .y("fieldParent", fieldRecordRealmResults.get(i).getFieldId())
                                        .o("collectionId")
                                        .g0("collectionId", Sort.ASCENDING)
                                        .B();
                                JSONArray collectionArray = new JSONArray();
                                if (fieldRecordCollectionRealmResults != null) {
                                    for (int j = 0; j < fieldRecordCollectionRealmResults.size(); j++) {
                                        JSONObject collection = new JSONObject();
                                        JSONArray innerFields = new JSONArray();
                                        RealmResults<FieldRecord> fieldRecordRealmInnerResults;
                                        fieldRecordRealmInnerResults = realmHelper.getRealm().h1(FieldRecord.class)
                                                .y("formNumber", formController.getTicket().getFormNumber())
                                                .w("formId", fieldRecordCollectionRealmResults.get(j).getFormId())
                                                .y("fieldParent", fieldRecordCollectionRealmResults.get(j).getFieldParent())
                                                .w("collectionId", fieldRecordCollectionRealmResults.get(j).getCollectionId())
                                                .B().x("collectionId", Sort.ASCENDING);
                                        if (fieldRecordRealmInnerResults != null) {
                                            for (int k = 0; k < fieldRecordRealmInnerResults.size(); k++) {
                                                JSONObject innerField = new JSONObject();
                                                if (fieldRecordRealmInnerResults.get(k).getUiType() != null && fieldRecordRealmInnerResults.get(k).getUiType().equals("picture")) {
                                                    if (fieldRecordRealmInnerResults.get(k).getValue() != null && !fieldRecordRealmInnerResults.get(k).getValue().equals("")) {
                                                        SiteMaintenanceOverviewActivity.AbstractPictureUpload abstractPictureUpload = new SiteMaintenanceOverviewActivity.AbstractPictureUpload();
                                                        abstractPictureUpload.column = fieldRecordCollectionRealmResults.get(j).getFormId();
                                                        abstractPictureUpload.group = 1;
                                                        abstractPictureUpload.collectionId = fieldRecordRealmInnerResults.get(k).getCollectionId();
                                                        abstractPictureUpload.fieldParent = fieldRecordRealmInnerResults.get(k).getFieldParent();
                                                        abstractPictureUpload.fieldId = fieldRecordRealmInnerResults.get(k).getFieldId();
                                                        abstractPictureUpload.fieldName = fieldRecordRealmInnerResults.get(k).getFieldName();
                                                        abstractPictureUpload.fieldValue = fieldRecordRealmInnerResults.get(k).getValue();
                                                        abstractPictureUpload.hashCode = fieldRecordRealmInnerResults.get(k).getHashCode();
                                                        abstractPictureUpload.nested = true;
                                                        formController.getPendingPictures().add(abstractPictureUpload);
                                                    }
                                                } else {

                                                    String val = fieldRecordRealmInnerResults.get(k).getValue();
                                                    if (fieldRecordRealmInnerResults.get(k).getUiType().equals("autocomplete") && !TextUtils.isEmpty(val)) {
                                                        JSONObject jsonAutocomplete = new JSONObject(val);
                                                        if (jsonAutocomplete.has("id"))
                                                            val = jsonAutocomplete.getString("id");
                                                    }

                                                    innerField.put("field", fieldRecordRealmInnerResults.get(k).getFieldId());
                                                    innerField.put("value", val);
                                                    innerFields.put(k, innerField);
                                                }
                                            }
                                        }

                                        collection.put("collectionid", fieldRecordCollectionRealmResults.get(j).getCollectionId());
                                        collection.put("value", innerFields);
                                        collectionArray.put(j, collection);
                                    }
                                }

                                if (collectionArray.length() > 0) {
                                    field.put("field", fieldRecordRealmResults.get(i).getFieldId());
                                    field.put("value", collectionArray);
                                }
                            }
                        } else {
                            // Empty or missing top-level values add no keys either, leaving an
                            // empty object at this position.
                            if (fieldRecordRealmResults.get(i).getValue() != null && fieldRecordRealmResults.get(i).getValue().length() > 0) {
                                String val = fieldRecordRealmResults.get(i).getValue();
                                if (fieldRecordRealmResults.get(i).getUiType().equals("autocomplete") && !TextUtils.isEmpty(val)) {
                                    JSONObject jsonAutocomplete = new JSONObject(val);
                                    if (jsonAutocomplete.has("id"))
                                        val = jsonAutocomplete.getString("id");
                                }

                                field.put("field", fieldRecordRealmResults.get(i).getFieldId());
                                field.put("value", val);
                            }
                        }
                        fieldArray.put(i, field);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            JSONObject fieldObject = new JSONObject();
            fieldObject.put("form_label", formController.getTicket().getForm().getFormLabel());
            // form_hash is always sent as 1; the server's own hash comes back in the reply and is
            // stored in submitResult.
            fieldObject.put("form_hash", 1);
            fieldObject.put("form_data", fieldArray);
            if (isEarthView)
                fieldObject.put("form_formid", formController.getTicket().getForm().getFormId());
            fieldFormArray.put(fieldObject);

            formObject.put("form_id", formController.getTicket().getForm().getFormId());
            formObject.put("form_data", fieldFormArray);
            // shouldUpload is only set when this try block reaches this line.
            shouldUpload = fieldFormArray.length() > 0;
            formDataArray.put(formObject);
        } catch (JSONException e) {
            e.printStackTrace();
            task.setException(e);
        }

        JSONArray imageArray = new JSONArray();
        for (int i = 0; i < formController.getPendingPictures().size(); i++) {
            SiteMaintenanceOverviewActivity.AbstractPictureUpload imageList = formController.getPendingPictures().get(i);
            JSONObject imageObject = new JSONObject();
            if (imageList != null) {
                try {
                    if (imageList.fieldName != null)
                        imageObject.put("fieldName", imageList.fieldName);
                    if (imageList.fieldName != null)
                        imageObject.put("fieldValue", imageList.fieldValue);
                    imageArray.put(imageObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    task.setException(e);
                }
            }
        }

        if (shouldUpload) {
            RequestParams requestParams = ApiClient.buildCommonParams(context);
            requestParams.put("form_data", formDataArray.toString());
            requestParams.put("structure_version", structureVersion);

            requestParams.put("workscope", formController.getWorkscope());
            requestParams.put("startUpdate", formController.getTicket().getStartUpdate());
            requestParams.put("lastUpdate", formController.getTicket().getLastUpdate());
            requestParams.put("ticket_id", formController.getTicketId());
            TaskCompletionSource<Void> finalTask = task;
            ApiClient.getRequest("form_upload_base.json", requestParams, new LoadingResponseHandler(null) {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    finalTask.setException(new Exception(error));
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String jsonString = new String(responseBody);
                    JSONObject json = ResponseParser.parseResponse(context, jsonString);
                    if (json != null && json.has("result")) {
                        try {
                            JSONArray formHashArray = json.getJSONArray("result");
                            // A reply with "result" but success false fails the task with
                            // text_submit_failed; a missing "success" key throws and fails it with
                            // that exception.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // Each entry replaces the controller's submitResult, so with
                                // several entries the last one is kept.
                                for (int j = 0; j < formHashArray.length(); j++) {
                                    JSONObject formHash = formHashArray.getJSONObject(j);
                                    if (formHash != null) {
                                        Integer idF = formHash.getInt("id");
                                        Integer formHashF = formHash.getInt("form_hash");
                                        formController.setSubmitResult(new Pair<>(idF, formHashF));
                                    }
                                }
                                finalTask.setResult(null);
                            } else {
                                finalTask.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_submit_failed)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finalTask.setException(e);
                        }

                    } else {
                        finalTask.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                    }
                }
            });
        } else {
            task.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.message_complete_input_before_submit)));
        }

        return task.getTask();
    }

    /**
     * Closes the success dialog. When the first controller's clearAfterSubmit is set, every
     * controller's records and ticket are deleted. The Activity, if the context is one, is then
     * finished.
     */
    private static void finishAfterSubmit(ArrayList<FormController> formControllers, RealmHelper realmHelper, Context context, DialogInterface dialog, int which) {
        dialog.dismiss();
        FormController formController = formControllers.get(0);
        if (formController.isClearAfterSubmit()) {
            for (FormController formController1 : formControllers) {
                RealmResults<FieldRecord> records = realmHelper.getRealm().h1(FieldRecord.class)
                        .y("formNumber", formController1.getTicket().getFormNumber())
                        .w("formId", formController1.getTicket().getForm().getFormId())
                        .B();

                realmHelper.getRealm().v0(realm -> deleteFormRecord(records, formController1, realm));
            }
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    /**
     * Starts the data upload for every controller behind a progress dialog, keeping the screen on
     * while it runs. dismissAndHandleResult picks up the combined result.
     */
    private static void validateAndSubmit(Context context, RealmHelper realmHelper, ArrayList<FormController> controllers, boolean isEarthView) {
        ProgressDialog pd = UiUtils.createProgressDialogRes(context, StringResourceIds.info_please_wait);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window w = activity.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        List<Task<Void>> tasks = new ArrayList<>();
        for (FormController controller : controllers) {
            tasks.add(buildUploadRequest(context, realmHelper, controller, isEarthView));
        }

        Tasks.whenAll(tasks).addOnCompleteListener(result -> dismissAndHandleResult(pd, context, realmHelper, controllers, isEarthView, result));
    }

    /**
     * Checks each confirmation task from whenAllComplete. When all succeeded, it broadcasts event
     * 1 for the first controller and shows the success dialog. Otherwise only the first exception
     * message found is shown.
     */
    private static void onSubmitted(Context context, ArrayList<FormController> controllers, RealmHelper realmHelper, Task it) {
        boolean allSucceeded = it.isSuccessful();
        if (allSucceeded) {
            for (Task t : (List<Task>) it.getResult()) {
                if (!t.isSuccessful()) allSucceeded = false;
            }
        }
        if (allSucceeded) {
            FormController formController = controllers.get(0);

            broadcastFormEvent(context, 1, formController);

            new AlertDialog.Builder(context)
                    .setTitle(StringResourceIds.alert_title_success)
                    .setMessage(StringResourceIds.message_form_successfully_submitted)
                    .setCancelable(false).setPositiveButton(StringResourceIds.alert_button_ok, (di, i) ->
                            finishAfterSubmit(controllers, realmHelper, context, di, i))
                    .show();

        } else {
            List<Task> taskList = (List<Task>) it.getResult();
            for (Task task : taskList) {
                if (task.getException() != null) {
                    UiUtils.showInfoMessage(context, task.getException().getMessage());
                    break;
                }
            }
        }
    }

    /**
     * Uploads one queued picture. It reads the file named by the stored value from the pictures
     * directory, Base64-encodes it, and decodes it to check its size. A stored hash that differs
     * from the file's computed hash fails the task. NullPointerException and IOException, such as
     * a missing or undecodable file, also fail it.
     */
    private static Task<Void> uploadImageField(Context context, SiteMaintenanceOverviewActivity.AbstractPictureUpload abstractPictureUpload, FormController form) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        if (abstractPictureUpload != null) {
            try {
                RequestParams requestParams = ApiClient.buildCommonParams(context);
                requestParams.put("collection_id", abstractPictureUpload.collectionId);
                requestParams.put("collection_field_id", abstractPictureUpload.fieldParent);
                requestParams.put("field_id", abstractPictureUpload.fieldId);

                File imgFile = new File(StorageDirs.getFormPicturesDir(context) + "/" + abstractPictureUpload.fieldValue);
                String imageValue = Base64.encodeToString(FileUtils.readBytes(imgFile), Base64.NO_WRAP);

                byte[] originalBytes = Base64.decode(imageValue, Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.length);

                String imageHash = FileUtils.computeHash(imageValue);
                if (abstractPictureUpload.hashCode != null && !imageHash.equals(abstractPictureUpload.hashCode)) {
                    task.setException(new Exception("No hash code for " + abstractPictureUpload.fieldName));
                } else {
                    // Pictures within 1080 on both sides are sent unchanged (1080x720); larger
                    // ones are scaled first (1200x800 becomes 1080x720).
                    if (bmp.getWidth() <= 1080 && bmp.getHeight() <= 1080) {
                        requestParams.put("field_value", imageValue);
                    } else {
                        // Compress image to fit on maximum upload size (1080)
                        String compressedStr = FormBuilder.compressAndEncodeImage(context, bmp);
                        if (compressedStr != null) {
                            String preservedFile = StorageDirs.getFormPicturesDir(context) + "/IMGPRESERVING_PSV";
                            // Tags are copied from the original file into the scaled file, which
                            // is re-read, so the uploaded bytes carry the original photo's GPS and
                            // comment tags.
                            copyExifTags(imgFile.getPath(), preservedFile);
                            compressedStr = Base64.encodeToString(FileUtils.readBytes(new File(preservedFile)), Base64.NO_WRAP);
                        }
                        if (compressedStr != null) requestParams.put("field_value", compressedStr);
                    }
                    // The id and form_hash from the earlier data upload tie this picture to that
                    // submission; without a submitResult both are left out.
                    if (form.getSubmitResult() != null && form.getSubmitResult().first != null)
                        requestParams.put("id", form.getSubmitResult().first.intValue());
                    if (form.getSubmitResult() != null && form.getSubmitResult().second != null)
                        requestParams.put("form_hash", form.getSubmitResult().second.intValue());
                    requestParams.put("form_id", form.getTicket().getForm().getFormId());
                    requestParams.put("structure_version", form.getTicket().getForm().getStructureVersion());
                    requestParams.put("workscope", form.getWorkscope());
                    requestParams.put("ticket_id", form.getTicketId());
                    ApiClient.getRequest("form_upload_image.json", requestParams, new LoadingResponseHandler(null) {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                            String jsonString = new String(response);
                            JSONObject json = ResponseParser.parseResponse(context, jsonString);
                            if (json != null && json.has("result")) {
                                task.setResult(null);
                            }  else {
                                task.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                            task.setException(new Exception("Error when upload your image : " + abstractPictureUpload.fieldName + ", please try again.\n" + error.getMessage()));
                        }
                    });
                }
            } catch (NullPointerException | IOException exc) {
                task.setException(exc);
            }
        }
        return task.getTask();
    }

    /**
     * Insert-only write run inside a transaction. An existing record for this row and field keeps
     * its value. A new one is built from the definition, marked synchronized, and skipped if the
     * field id has no definition.
     */
    private static void saveNewFieldValue(int collectionId, Ticket2 ticket2, String fieldId, String fieldValue, Realm realm) {
        FieldRecord findFirst2 = realm.h1(FieldRecord.class).w("collectionId", collectionId)
                .y("formNumber", ticket2.getFormNumber())
                .w("formId", ticket2.getForm().getFormId())
                .y("fieldId", fieldId)
                .D();
        if (findFirst2 == null) {
            FormField formField2 = ticket2.getForm().getFields().P()
                    .y("id", fieldId).D();
            if (formField2 == null) return;
            FieldRecord fieldRecord2 = new FieldRecord();
            fieldRecord2.setSourceKey(ticket2.getFormNumber());
            fieldRecord2.setFormId(ticket2.getForm().getFormId());
            fieldRecord2.setFieldId(fieldId);
            fieldRecord2.setFieldName(formField2.getField());
            fieldRecord2.setFieldType(formField2.getType());
            fieldRecord2.setUiType(formField2.getUiType());
            fieldRecord2.setFieldParent(formField2.getParent());
            fieldRecord2.setValue(fieldValue);
            fieldRecord2.setCollectionId(collectionId);
            fieldRecord2.setFormGroup(formField2.getFormGroup());
            if (Objects.equals(formField2.getUiType(), "picture")) {
                fieldRecord2.setHashCode(null);
            }
            fieldRecord2.setSynchronized(true);
            realm.Y0(fieldRecord2);
        }
    }

    /**
     * Counts the pictures queued across all controllers. With any, it uploads them all at once
     * behind a progress dialog and hands the result to onUploadComplete. With none, it goes
     * straight to the confirmation, directly or after a yes/no dialog chosen by the first
     * controller's form.
     */
    private static void uploadPendingImages(Context context, RealmHelper realmHelper, ArrayList<FormController> controllers, boolean isEarthView) {
        final int[] numberOfImages = {0};

        int TOTAL = 0;
        for (FormController fc : controllers) {
            TOTAL += fc.getPendingPictures().size();
        }

        if (TOTAL > 0) {

            ProgressDialog pd = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);

            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Window w = activity.getWindow();
                w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            List<Task<Void>> taskList = new ArrayList<>();
            for (FormController fc : controllers) {
                if (!fc.getPendingPictures().isEmpty()) {
                    for (SiteMaintenanceOverviewActivity.AbstractPictureUpload item : fc.getPendingPictures()) {
                        // TOTAL is copied into a final local so the success lambda can read it for
                        // the "n of total" message.
                        final int total = TOTAL;
                        taskList.add(uploadImageField(context, item, fc)
                                .addOnSuccessListener(it -> updateUploadProgress(numberOfImages, pd, context, total, it)));
                    }
                }
            }

            Tasks.whenAll(taskList).addOnCompleteListener(it -> onUploadComplete(pd, context, controllers, realmHelper, it));
        } else {
            FormController formController = controllers.get(0);
            if (!formController.getTicket().getForm().isConfirmBeforeSubmit()) {
                FormBuilder.submitForms(context, realmHelper, controllers);
            } else {

                new AlertDialog.Builder(context).setTitle(StringResourceIds.alert_title_information)
                        .setCancelable(false)
                        .setMessage(StringResourceIds.message_confirmation_item_uploaded_successfully)
                        .setPositiveButton(StringResourceIds.alert_button_yes, (di, i) -> submitAfterConfirm(context, realmHelper, controllers, di, i))
                        .setNegativeButton(StringResourceIds.alert_button_no, (di, i) -> dismissDialog(di, i))
                        .show();
            }
        }
    }

    /**
     * Runs inside the transaction passed from saveFilterSelection; the realm argument is not
     * needed.
     */
    private static void storeSelectedFilters(Ticket2 ticket, String selectedFilters, Realm realm) {
        ticket.setSelectedFilters(selectedFilters);
    }

    /**
     * Rebuilds the controller's validation errors from top-level records. For a collection it
     * checks every row's records: nulls with defaults are filled, empty required values give level
     * 1 errors, and records without a definition give level 0 warnings. A required collection with
     * no rows gives one level 1 error. Other top-level records get the same default and required
     * checks once each. Exceptions on a record are logged and that record is skipped.
     */
    private static void validateForm(Context context, RealmHelper realmHelper, FormController formController) {
        List<String> checkedFieldIds = new ArrayList<>();
        formController.getValidationErrors().clear();
        if (realmHelper != null) {
            Ticket2 ticket = formController.getTicket();
            String structureVersion = ticket.getForm().getStructureVersion();
            RealmResults<FieldRecord> records = realmHelper.getRealm().h1(FieldRecord.class)
                    .y("formNumber", ticket.getFormNumber())
                    .w("formId", ticket.getForm().getFormId())
                    .w("collectionId", 0)
                    .B().x("fieldId", Sort.ASCENDING);
            if (records != null) {
                for (int i = 0; i < records.size(); i++) {
                    try {
                        FormField formField = ticket.getForm().getFields().P().y("id", records.get(i).getFieldId()).D();
                        if (records.get(i).getFieldType().equals("collection")) {
                            RealmResults<FieldRecord> collectionRows;
                            if (structureVersion != null && structureVersion.equals("v2")) {
                                collectionRows = realmHelper.getRealm().h1(FieldRecord.class)
                                        .y("formNumber", ticket.getFormNumber())
                                        .w("formId", ticket.getForm().getFormId())
                                        .y("fieldParent", formField.getFormOrder())
                                        .o("collectionId").g0("collectionId", Sort.ASCENDING).B();
                            } else {
                                collectionRows = realmHelper.getRealm().h1(FieldRecord.class)
                                        .y("formNumber", ticket.getFormNumber())
                                        .w("formId", ticket.getForm().getFormId())
                                        .y("fieldParent", records.get(i).getFieldId())
                                        .o("collectionId").g0("collectionId", Sort.ASCENDING).B();
                            }
                            if (collectionRows.size() > 0) {
                                for (int j = 0; j < collectionRows.size(); j++) {
                                    RealmResults<FieldRecord> rowFields = realmHelper.getRealm().h1(FieldRecord.class)
                                            .y("formNumber", ticket.getFormNumber())
                                            .w("formId", ticket.getForm().getFormId())
                                            .y("fieldParent", collectionRows.get(j).getFieldParent())
                                            .w("collectionId", collectionRows.get(j).getCollectionId())
                                            .B().x("collectionId", Sort.ASCENDING);
                                    if (rowFields != null) {
                                        for (int k = 0; k < rowFields.size(); k++) {
                                            // Ids checked inside collection rows are remembered so
                                            // the same ids met at the top level are not checked
                                            // again.
                                            checkedFieldIds.add(rowFields.get(k).getFieldId());
                                            FormField innerFormField = ticket.getForm().getFields().P()
                                                    .y("id", rowFields.get(k).getFieldId()).D();
                                            if (innerFormField != null) {
                                                if (innerFormField.getDefaultValue() != null && rowFields.get(k).getValue() == null) {
                                                    realmHelper.getRealm().beginTransaction();
                                                    if (formField != null) {
                                                        rowFields.get(k).setValue(innerFormField.getDefaultValue());
                                                    }
                                                    realmHelper.getRealm().l();
                                                    // A field that just received its default skips the
                                                    // required check in this pass.
                                                    continue;
                                                }
                                                if (innerFormField.getRequired() == 1) {
                                                    // The literal text "null" counts as empty;
                                                    // saveFieldAnswer stores that text when a
                                                    // component's raw value is null.
                                                    if (!TextUtils.isEmpty(rowFields.get(k).getValue())
                                                            && !rowFields.get(k).getValue().equals("null")) {
                                                        continue;
                                                    }
                                                    ErrorRecord error = new ErrorRecord();
                                                    error.setMaintenanceformId(ticket.getForm().getFormId());
                                                    error.setCollectionId(collectionRows.get(j).getCollectionId());
                                                    error.setFieldId(rowFields.get(k).getFieldId());
                                                    error.setFieldParent(collectionRows.get(j).getFieldParent());
                                                    error.setFieldLabel(innerFormField.getLabel());
                                                    String physicalGroup = innerFormField.getPhysicalGroup();
                                                    // Without its own physical group, a field inherits
                                                    // the one of the field whose formOrder equals its
                                                    // parent, which is how "v2" parents are keyed.
                                                    if (physicalGroup == null) {
                                                        String parent = innerFormField.getParent();
                                                        FormField parentField = ticket.getForm().getFields().P()
                                                                .y("formOrder", parent).D();
                                                        if (parentField != null) {
                                                            physicalGroup = parentField.getPhysicalGroup();
                                                        }
                                                    }
                                                    error.setPhysicalGroup(physicalGroup);
                                                    error.setFormLabel(ticket.getForm().getFormLabel());
                                                    error.setMessage(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
                                                    error.setErrorLevel(1);
                                                    formController.getValidationErrors().add(error);
                                                }
                                            } else {
                                                ErrorRecord warning = new ErrorRecord();
                                                warning.setMaintenanceformId(ticket.getForm().getFormId());
                                                warning.setCollectionId(collectionRows.get(j).getCollectionId());
                                                warning.setFieldId(rowFields.get(k).getFieldId());
                                                warning.setFieldParent(collectionRows.get(j).getFieldParent());
                                                warning.setFieldLabel(TextUtils2.getStringResource(context, StringResourceIds.alert_title_warning));
                                                warning.setFormLabel(ticket.getForm().getFormLabel());
                                                warning.setMessage(context.getResources().getString(StringResourceIds.text_can_be_tolerated));
                                                warning.setErrorLevel(0);
                                                formController.getValidationErrors().add(warning);
                                            }
                                        }
                                    }
                                }
                                continue;
                            }
                            if (formField != null && formField.getRequired() == 1) {
                                ErrorRecord error = new ErrorRecord();
                                error.setMaintenanceformId(ticket.getForm().getFormId());
                                error.setCollectionId(records.get(i).getCollectionId());
                                error.setFieldId(records.get(i).getFieldId());
                                error.setFieldParent(records.get(i).getFieldParent());
                                error.setFieldLabel(formField.getLabel());
                                error.setFormLabel(ticket.getForm().getFormLabel());
                                error.setMessage(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
                                error.setErrorLevel(1);
                                formController.getValidationErrors().add(error);
                            }
                            checkedFieldIds.add(records.get(i).getFieldId());
                        } else if (!checkedFieldIds.contains(records.get(i).getFieldId())) {
                            if (formField != null) {
                                if (formField.getDefaultValue() != null && records.get(i).getValue() == null) {
                                    realmHelper.getRealm().beginTransaction();
                                    records.get(i).setValue(formField.getDefaultValue());
                                    realmHelper.getRealm().l();
                                } else if (formField.getRequired() == 1 && (TextUtils.isEmpty(records.get(i).getValue())
                                        || records.get(i).getValue().equals("null"))) {
                                    ErrorRecord error = new ErrorRecord();
                                    error.setMaintenanceformId(ticket.getForm().getFormId());
                                    error.setCollectionId(0);
                                    error.setFieldId(records.get(i).getFieldId());
                                    error.setFieldParent(records.get(i).getFieldParent());
                                    error.setFieldLabel(formField.getLabel());
                                    String physicalGroup = formField.getPhysicalGroup();
                                    if (physicalGroup == null) {
                                        String parent = formField.getParent();
                                        FormField parentField = ticket.getForm().getFields().P().y("formOrder", parent).D();
                                        if (parentField != null) {
                                            physicalGroup = parentField.getPhysicalGroup();
                                        }
                                    }
                                    error.setPhysicalGroup(physicalGroup);
                                    error.setFormLabel(ticket.getForm().getFormLabel());
                                    error.setMessage(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
                                    error.setErrorLevel(1);
                                    formController.getValidationErrors().add(error);
                                }
                            } else {
                                ErrorRecord warning = new ErrorRecord();
                                warning.setMaintenanceformId(ticket.getForm().getFormId());
                                warning.setCollectionId(0);
                                warning.setFieldId(records.get(i).getFieldId());
                                warning.setFieldParent(records.get(i).getFieldParent());
                                warning.setFieldLabel(TextUtils2.getStringResource(context, StringResourceIds.alert_title_warning));
                                warning.setFormLabel(ticket.getForm().getFormLabel());
                                warning.setMessage(context.getResources().getString(StringResourceIds.text_can_be_tolerated));
                                warning.setErrorLevel(0);
                                formController.getValidationErrors().add(warning);
                            }
                            checkedFieldIds.add(records.get(i).getFieldId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // In "v2" a post-pass looks at required collections grouped by physicalGroup; at most
            // one collection per group is needed to clear that group's errors, hence the break.
            if (structureVersion != null && structureVersion.equalsIgnoreCase("v2")) {
                RealmResults<FormField> requiredCollections = ticket.getForm().getFields().P()
                        .w("required", 1).y("type", "collection").o("physicalGroup").B();
                for (int i = 0; i < requiredCollections.size(); i++) {
                    String physicalGroup = requiredCollections.get(i).getPhysicalGroup();
                    if (physicalGroup != null) {
                        RealmResults<FormField> groupCollections = ticket.getForm().getFields().P()
                                .w("required", 1).y("type", "collection")
                                .y("physicalGroup", physicalGroup).o("formGroup").B();
                        for (int j = 0; j < groupCollections.size(); j++) {
                            String formOrder = groupCollections.get(j).getFormOrder();
                            // A filled collection of the same physical group clears that group's errors
                            if (realmHelper.getRealm().h1(FieldRecord.class).y("formNumber", ticket.getFormNumber())
                                    .w("formId", ticket.getForm().getFormId()).y("fieldParent", formOrder).i() > 0L
                                    && realmHelper.getRealm().h1(FieldRecord.class).y("formNumber", ticket.getFormNumber())
                                    .w("formId", ticket.getForm().getFormId()).y("fieldParent", formOrder)
                                    .Q("value").i() == 0L) {
                                Iterator<ErrorRecord> iterator = formController.getValidationErrors().iterator();
                                while (iterator.hasNext()) {
                                    if (physicalGroup.equals(iterator.next().getPhysicalGroup())) {
                                        iterator.remove();
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * "Accept mine": nothing is written; the listener is told resolution is over and the main
     * dialog closes.
     */
    private static void keepLocalValues(ConflictResolver.PhysicalUpdateListener listener, DialogInterface dialog, View view) {
        if (listener != null) {
            listener.onResolutionFinished();
        }
        dialog.dismiss();
    }

    /**
     * Public submit entry. It validates every controller behind a progress dialog dismissed in
     * finally, then merges their errors. Any error or warning opens showValidationErrors; an empty
     * list goes straight to upload. An exception during validation is only logged, and the errors
     * collected so far decide what follows.
     */
    public static void checkAndSubmit(Context context, RealmHelper realmHelper, ArrayList<FormController> controllers, boolean isEarthView) {
        Dialog dialog = UiUtils.createProgressDialogRes(context, StringResourceIds.message_validating_input);
        try {
            for (FormController controller : controllers) {
                validateForm(context, realmHelper, controller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dialog.dismiss();
        }
        ArrayList<ErrorRecord> errors = new ArrayList<>();
        for (FormController controller : controllers) {
            if (!controller.getValidationErrors().isEmpty()) {
                errors.addAll(controller.getValidationErrors());
            }
        }
        if (errors.size() > 0) {
            showValidationErrors(context, realmHelper, errors, controllers, isEarthView);
        } else {
            validateAndSubmit(context, realmHelper, controllers, isEarthView);
        }
    }

    private static void dismissConfirmation(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Writes the incoming value of every conflict, notifies the listener, then closes both the
     * confirmation and the main dialog.
     */
    private static void acceptServerValues(List<PreviewItem> errorPairs, RealmHelper realmHelper, ConflictResolver.PhysicalUpdateListener listener,
                                           DialogInterface mainDialog, DialogInterface confirmDialog, int which) {
        for (PreviewItem item : errorPairs) {
            saveResolvedField(realmHelper, item);
        }
        if (listener != null) {
            listener.onResolutionFinished();
        }
        confirmDialog.dismiss();
        mainDialog.dismiss();
    }

    /**
     * Asks before overwriting local values; "no" closes only this confirmation, leaving the main
     * conflict dialog open.
     */
    private static void confirmAcceptServers(Context context, List<PreviewItem> errorPairs, RealmHelper realmHelper,
                                             ConflictResolver.PhysicalUpdateListener listener, DialogInterface mainDialog, View view) {
        new AlertDialog.Builder(context).setCancelable(true).setTitle(StringResourceIds.activity_physical_accept_servers_confirmation_title)
                .setMessage(StringResourceIds.activity_physical_accept_servers_confirmation)
                .setNegativeButton(StringResourceIds.alert_button_no, (di, i) -> dismissConfirmation(di, i))
                .setPositiveButton(StringResourceIds.alert_button_yes, (di, i) -> acceptServerValues(errorPairs, realmHelper, listener, mainDialog, di, i)).show();
    }

    /**
     * Opens the step-by-step resolver before closing the main conflict dialog.
     */
    private static void openConflictResolver(Context context, RealmHelper realmHelper, List<PreviewItem> errorPairs,
                                             ConflictResolver.PhysicalUpdateListener listener, DialogInterface dialog, View view) {
        showConflictResolver(context, realmHelper, errorPairs, listener);
        dialog.dismiss();
    }

    /**
     * Replaces the buttons' default click handling, so the main dialog closes only when
     * keepLocalValues, acceptServerValues or openConflictResolver dismisses it.
     */
    private static void setupConflictButtons(AlertDialog mainDialog, ConflictResolver.PhysicalUpdateListener listener, Context context,
                                             List<PreviewItem> errorPairs, RealmHelper realmHelper, DialogInterface dialog) {
        View acceptMineButton = mainDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View acceptServersButton = mainDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View resolveButton = mainDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        acceptMineButton.setOnClickListener(view -> keepLocalValues(listener, dialog, view));
        acceptServersButton.setOnClickListener(view -> confirmAcceptServers(context, errorPairs, realmHelper, listener, dialog, view));
        resolveButton.setOnClickListener(view -> openConflictResolver(context, realmHelper, errorPairs, listener, dialog, view));
    }

    /**
     * The XOR assignment flips the entry at the row's tagged index and passes the new value on;
     * false becomes true and shows check_status_on.
     */
    private static void toggleFilterCheck(boolean[] checkedFilter, View checkIndicator, View clicked) {
        setCheckStatusBackground(checkIndicator, checkedFilter[(Integer) clicked.getTag()] ^= true);
    }

    /**
     * With nothing checked the dialog stays open and nothing changes. Otherwise it hides
     * unselected groups, redraws the chips, saves the selection on the ticket and closes the
     * dialog.
     */
    private static void applyFilterSelection(boolean[] checkedFilter, List<String> filters, LinearLayout formLayout, Context context,
                                             TextView textInfo, LinearLayout chipContainer, RealmHelper realmHelper, Ticket2 ticket,
                                             AlertDialog filterDialog, View view) {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < checkedFilter.length; i++) {
            if (checkedFilter[i]) {
                selected.add(filters.get(i));
            }
        }
        if (selected.size() == 0) {
            return;
        }
        filterFormViews(formLayout, selected);
        renderFilterChips(context, textInfo, chipContainer, selected);
        saveFilterSelection(realmHelper, selected, ticket);
        filterDialog.dismiss();
    }

    /**
     * Installs the Filter button's listener after the dialog is shown, so applyFilterSelection
     * decides whether the dialog closes.
     */
    private static void setupFilterDialogButton(boolean[] checkedFilter, List<String> filters, LinearLayout formLayout, Context context,
                                                TextView textInfo, LinearLayout chipContainer, RealmHelper realmHelper, Ticket2 ticket,
                                                AlertDialog filterDialog, DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(view -> applyFilterSelection(checkedFilter, filters, formLayout, context, textInfo, chipContainer,
                        realmHelper, ticket, filterDialog, view));
    }

    /**
     * Given to the builder so the button exists; setupResolverButtons replaces its click handling
     * once the dialog is shown.
     */
    private static void onServerButtonClick(DialogInterface dialog, int which) {}

    /**
     * Given to the builder so the button exists; its click handling is replaced in
     * setupResolverButtons.
     */
    private static void onMineButtonClick(DialogInterface dialog, int which) {}

    /**
     * Keeps the local value for the current conflict. When the cursor passes the last item, it
     * shows the completion dialog and closes the resolver.
     */
    private static void acceptMineForItem(Context context, RealmHelper realmHelper, PhysicalConflictResolveBinding dialogBinding,
                                          List<PreviewItem> errorPairs, AtomicInteger conflictCount,
                                          ConflictResolver.PhysicalUpdateListener listener, DialogInterface dialog, View view) {
        resolveConflictItem(context, realmHelper, dialogBinding, errorPairs, conflictCount, true);
        if (conflictCount.get() >= errorPairs.size()) {
            showResolveComplete(context, listener);
            dialog.dismiss();
        }
    }

    /**
     * Writes the incoming value for the current conflict. When the cursor passes the last item, it
     * shows the completion dialog and closes the resolver.
     */
    private static void acceptServerForItem(Context context, RealmHelper realmHelper, PhysicalConflictResolveBinding dialogBinding,
                                            List<PreviewItem> errorPairs, AtomicInteger conflictCount,
                                            ConflictResolver.PhysicalUpdateListener listener, DialogInterface dialog, View view) {
        resolveConflictItem(context, realmHelper, dialogBinding, errorPairs, conflictCount, false);
        if (conflictCount.get() >= errorPairs.size()) {
            showResolveComplete(context, listener);
            dialog.dismiss();
        }
    }

    /**
     * Both buttons share the same cursor and list, so mixing "mine" and "servers" choices still
     * moves through the items in order.
     */
    private static void setupResolverButtons(AlertDialog resolverDialog, Context context, RealmHelper realmHelper,
                                             PhysicalConflictResolveBinding dialogBinding, List<PreviewItem> errorPairs,
                                             AtomicInteger conflictCount, ConflictResolver.PhysicalUpdateListener listener,
                                             DialogInterface dialog) {
        View acceptMineButton = resolverDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View acceptServersButton = resolverDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        acceptMineButton.setOnClickListener(view -> acceptMineForItem(context, realmHelper, dialogBinding, errorPairs, conflictCount, listener, dialog, view));
        acceptServersButton.setOnClickListener(view -> acceptServerForItem(context, realmHelper, dialogBinding, errorPairs, conflictCount, listener, dialog, view));
    }

    /**
     * Closing this dialog fires the dismiss listener set in showResolveComplete.
     */
    private static void dismissCompleteDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Reports that conflict resolution is over; the listener must not be null here.
     */
    private static void onResolveDialogDismissed(ConflictResolver.PhysicalUpdateListener listener, DialogInterface dialog) {
        listener.onResolutionFinished();
    }

    /**
     * Handler for the Submit button shown when every entry is a warning; it skips validation and
     * goes straight to upload.
     */
    private static void submitDespiteWarnings(Context context, RealmHelper realmHelper, ArrayList<FormController> controllers,
                                              boolean isEarthView, DialogInterface dialog, int which) {
        validateAndSubmit(context, realmHelper, controllers, isEarthView);
    }

    /**
     * Called by renderFormFields once per field after its view is added, with the layout it went
     * into and the component that fieldParent then holds.
     */
    public interface FieldViewCallback {
        void onFieldViewCreated(LinearLayout layout, FormComponent component);
    }
}
