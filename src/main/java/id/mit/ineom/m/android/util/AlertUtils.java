/*
 * Builds, checks and fills the site maintenance form data kept in Realm, and shows the dialogs
 * around it; it also builds asset JSON, shrinks photos, scrolls views and requests serial numbers.
 * Summary trees come from the stored fields and values through three recursive builders, and
 * validation records come from collectValidationErrors. loadOverviewsAsync runs that check on a
 * one-thread executor with its own Realm, and validateOverviewsAsync hands the outcome back to the
 * main thread for showValidationErrorDialog. createMaintenanceOverview, createInitialFormValues,
 * applyFieldStates, syncCollectionDefaults and populateFormValues write inside a transaction the
 * caller already holds. createFormValuesFromMap opens its own transactions, and
 * runTransactionWithCallbacks refuses a Realm that is already in one.
 */
package id.mit.ineom.m.android.util;

import id.mit.ineom.mobile.android.util.TransactionListener;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.FormRuleEngine;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.WatermarkUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.ui4.MaintenanceErrorAdapter;
import app.ui4.MaintenanceSummaryAdapter;
import app.ui4.ValidateErrorAdapter;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import crypto.Md5Hasher;

import app.ui.binding2.ActivityVellaRioSearchOwnDialogBinding;
import app.ui.binding2.SiteMaintenanceValidateFormDialogBinding;

import app.dialog.AlertDialogsKt;


import app.form.ComboFieldView;
import form.FieldConfigs;
import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteMaintenanceCheckActivity;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.BarcodeAllocation;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.Part;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CollectionDefaultValue;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.MaintenanceSummaryItem;
import id.mit.ineom.m.android.model.OpenMaintenanceOverviewRequest;
import id.mit.ineom.m.android.model.OpenMaintenanceOverviewRequestCallback;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.UITypeParams;
import id.mit.ineom.m.android.model.maintenanceform.BarcodeHolder;
import id.mit.ineom.android.obj.AppException;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import id.mit.ineom.mobile.android.util.SearchableListDialog;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import java.util.function.Consumer;

import app.res.ColorRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AlertUtils {

    /**
     * Monitor held by createMaintenanceOverview, so within this process only one call at a time
     * reads the highest overview id and inserts the next one; two concurrent callers could
     * otherwise compute the same id.
     */
    private static final Object LOCK = new Object();

    /**
     * Builds one level of the summary tree below fieldParentId, walking the ticket's field
     * definitions for this form in ascending id order. A collection field becomes a level 3 item
     * carrying the number of its stored items. A block becomes a level 2 item whose children come
     * from a recursive call with the block's id as the new parent. Fields of any other type are
     * left out. A block is kept even when its recursion returns nothing, unlike the empty
     * overviews and forms that the callers drop.
     */
    private static ArrayList<MaintenanceSummaryItem> buildSummaryItemsForParent(Realm realm, int ticketId, int maintenanceformId, String fieldParentId, int formId){
        ArrayList<MaintenanceSummaryItem> formItems = new ArrayList<>();
        RealmResults<MaintenanceFormField> formFields = realm.where(MaintenanceFormField.class)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", maintenanceformId)
                .equalTo("parent", fieldParentId)
                .sort("id", Sort.ASCENDING)
                .findAll();

        for(MaintenanceFormField formField : formFields){
            if("collection".equals(formField.getType())){
                MaintenanceSummaryItem item = new MaintenanceSummaryItem(3, formField.getLabel());
                item.setCount(countCollectionValues(realm, ticketId, maintenanceformId, formId, formField));
                formItems.add(item);
            }else if("block".equals(formField.getType())){
                MaintenanceSummaryItem item = new MaintenanceSummaryItem(2, formField.getLabel());
                ArrayList<MaintenanceSummaryItem> childItems = AlertUtils.buildSummaryItemsForParent(realm, ticketId, maintenanceformId, formField.getId(), formId);
                item.setChildren(childItems);
                formItems.add(item);
            }
        }
        return formItems;
    }

    private static int countCollectionValues(Realm realm, int ticketId, int maintenanceformId, int formId, MaintenanceFormField formField){
        // Counts the stored values of this collection field in this overview. Elsewhere in this
        // class collectionId 0 marks top-level values, so excluding it leaves only values inside
        // collection items. The fieldId and collectionId terms pass through the query methods d
        // and o, and the count is simply the size of the result.
        final RealmResults<MaintenanceFormValue> fieldValues = realm.where(MaintenanceFormValue.class)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", maintenanceformId)
                .equalTo("formId", formId)
                .d("fieldId", formField.getId())
                .notEqualTo("collectionId", 0)
                .o("collectionId")
                .findAll();
        return fieldValues.size();
    }

    /**
     * Builds the level 1 items of one maintenance form, one per stored overview in ascending
     * formId order, with the deeper items of each taken from buildSummaryItemsForParent.
     */
    private static ArrayList<MaintenanceSummaryItem> buildSummaryItemsForForm(Realm realm, int ticketId, int maintenanceformId){
        ArrayList<MaintenanceSummaryItem> overviewItems = new ArrayList<>();
        RealmResults<MaintenanceOverview> overviews = realm.where(MaintenanceOverview.class)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", maintenanceformId)
                .sort("formId", Sort.ASCENDING)
                .findAll();

        for(int idx = 0; idx < overviews.size(); idx++){
            // The number comes from the position in the sorted list, so an overview dropped below
            // for having no items still uses up its number; the shown titles can then read "1. …"
            // followed by "3. …".
            String overviewTitle = (idx + 1) + ". " + overviews.get(idx).getFormLabel();
            MaintenanceSummaryItem overviewItem = new MaintenanceSummaryItem(1, overviewTitle);
            // The root parent id is the form id zero-padded to three digits: form 7 gives "007"
            // and form 123 gives "123", and longer ids are neither padded nor cut. The overview's
            // id, not its formId, is what is passed as formId for counting collection values.
            ArrayList<MaintenanceSummaryItem> formItems = buildSummaryItemsForParent(realm, ticketId, maintenanceformId, String.format(Locale.ROOT, "%03d", maintenanceformId), overviews.get(idx).getId());
            if(!formItems.isEmpty()){
                overviewItem.setChildren(formItems);
                overviewItems.add(overviewItem);
            }
        }

        return overviewItems;
    }

    /**
     * Builds the level 0 items from the ticket's offline form list. Each entry of the stored JSON
     * array gives a form id and code, and a form with at least one non-empty overview becomes an
     * item titled with its code. Without offline data, or without its JSON, the list is empty.
     */
    private static ArrayList<MaintenanceSummaryItem> buildSummaryItems(Realm realm, int ticketId){
        ArrayList<MaintenanceSummaryItem> summaryItems = new ArrayList<>();
        final SiteMaintenanceOfflineData offlineData = realm.where(SiteMaintenanceOfflineData.class).equalTo("ticketId", ticketId).findFirst();
        if(offlineData != null && offlineData.getJsonForm() != null){
            try {
                // A parse failure, or a missing or mistyped key in any entry, ends the loop; the
                // items built for earlier entries are still returned.
                final JSONArray jsonArray = new JSONArray(offlineData.getJsonForm());
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final int maintenanceformId = jsonObject.getInt("maintenanceform_id");
                    final String maintenanceFormCode = jsonObject.getString("maintenanceform_code");

                    MaintenanceSummaryItem summaryItem = new MaintenanceSummaryItem(0, maintenanceFormCode);
                    ArrayList<MaintenanceSummaryItem> overviewItems = buildSummaryItemsForForm(realm, ticketId, maintenanceformId);
                    if(!overviewItems.isEmpty()){
                        summaryItem.setChildren(overviewItems);
                        summaryItems.add(summaryItem);
                    }
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return summaryItems;
    }

    /**
     * Shows the three-level summary before submission. The caller's Realm is read directly, so
     * this has to run on the thread that owns that Realm.
     */
    public static void showMaintenanceSummaryDialog(Context context, Realm realm, int ticketId, DialogInterface.OnClickListener okListener){
        ArrayList<MaintenanceSummaryItem> summaryItems = buildSummaryItems(realm, ticketId);
        if(summaryItems.isEmpty()){
            // With nothing to summarize the submit action runs at once, without a dialog. The
            // listener then receives a null dialog and which 0, so it must not rely on either.
            okListener.onClick(null, 0);
        }else{
            SiteMaintenanceValidateFormDialogBinding binding = SiteMaintenanceValidateFormDialogBinding.inflate(LayoutInflater.from(context));
            MaintenanceSummaryAdapter adapter = new MaintenanceSummaryAdapter(summaryItems);

            binding.formTitle.setText(StringResourceIds.title_maintenance_summary);
            binding.formGuide.setText(StringResourceIds.text_maintenance_summary_guide);
            binding.validateFormGuide.setVisibility(View.GONE);
            binding.validateFormList.setAdapter(adapter);
            // The transparent selector and the null click listener make the list display-only;
            // summary rows cannot be tapped.
            binding.validateFormList.setSelector(ColorRes.transparent);
            binding.validateFormList.setOnItemClickListener(null);

            // Only the positive button carries okListener; cancel closes the dialog without
            // calling anything.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(binding.getRoot())
                    .setPositiveButton(StringResourceIds.alert_button_submit, okListener)
                    .setNegativeButton(StringResourceIds.alert_button_cancel, null);
            builder.show();
        }
    }

    /**
     * Callbacks from the validation error dialog. onItemSelected receives the one record the user
     * tapped, so the caller can open that field. onItemsSelected receives the full list when the
     * user continues past warnings.
     */
    public interface ValidationItemListener {
        void onItemSelected(ErrorRecord record);
        void onItemsSelected(List<ErrorRecord> records);
    }

    /**
     * Shows the records from collectValidationErrors. With structure "v3" they are grouped in an
     * expandable list whose rows jump to a field; otherwise they appear in a flat list. Depending
     * on the error levels, the positive button either continues or only closes the dialog.
     */
    public static void showValidationErrorDialog(final Context context, final List<ErrorRecord> errorItems, Realm realm, String formStructureVersion, final ValidationItemListener listener){
        // The user may only continue when every record is a tolerated warning
        boolean isGood = true;
        for(int i=0; i<errorItems.size(); i++){
            if(errorItems.get(i).getErrorLevel() >= 1){
                isGood = false;
                break;
            }
        }
        // An empty list also blocks continuing; validateOverviewsAsync opens this dialog only for
        // non-empty lists.
        if(errorItems.isEmpty()){
            isGood = false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setNegativeButton(StringResourceIds.alert_button_cancel, (dialog, which) -> dialog.dismiss());

        if(isGood){
            // Continuing hands over the whole list, warnings included; the button's default
            // behaviour closes the dialog, not this code.
            builder.setPositiveButton(StringResourceIds.text_continue, (dialog, which) -> listener.onItemsSelected(errorItems));
        }else{
            builder.setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> dialog.dismiss());
        }

        AlertDialog dialog = builder.create();

        // The layout is inflated with a null parent and attached with setView only after the
        // dialog object exists, so the v3 adapter's item callback can capture dialog and close it.
        View validateDialogLayout = LayoutInflater.from(context).inflate(LayoutIds.activity_site_maintenance_validate_error_dialog, null);
        TextView errorLabel = validateDialogLayout.findViewById(ViewIds.activity_site_maintenance_validate_error_desc);
        ListView constantErrors = validateDialogLayout.findViewById(ViewIds.acitivity_site_maintenance_validate_error_list);
        AnimatedExpandableListView dynamicErrors = validateDialogLayout.findViewById(ViewIds.activity_site_maintenance_validate_error_expandable_list);

        // If either view is missing from the layout, the dialog still opens, but no list is filled
        // and the label gets no count.
        if(errorLabel != null && constantErrors != null){
            if(formStructureVersion != null && formStructureVersion.equalsIgnoreCase("v3")){
                dynamicErrors.setVisibility(View.VISIBLE);
                constantErrors.setVisibility(View.GONE);
                // Tapping an error row closes the dialog before the record is reported, so the
                // caller can open the field screen without the dialog on top.
                MaintenanceErrorAdapter adapter = new MaintenanceErrorAdapter(realm, errorItems, itemSelected -> {
                    dialog.dismiss();
                    listener.onItemSelected(itemSelected);
                });
                dynamicErrors.setAdapter(adapter);
                dynamicErrors.setGroupIndicator(null);
                dynamicErrors.setChildIndicator(null);
                // Returning true consumes the click, so only this toggle runs and the list's own
                // expand handling is skipped.
                dynamicErrors.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                    if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                    } else {
                        parent.expandGroup(groupPosition);
                    }
                    return true;
                });
                // Only the first group starts open; the others stay collapsed until tapped.
                if(adapter.getGroupCount() > 0){
                    dynamicErrors.expandGroup(0);
                }
                // The count is appended right after the layout's text with no space, so a label
                // "Errors" with three records reads "Errors(3)". v3 uses the adapter's own count;
                // the flat list uses the record count.
                errorLabel.setText(errorLabel.getText().toString() + "(" + adapter.countAllErrors() + ")");
            }else{
                final ValidateErrorAdapter errorItemsAdapter = new ValidateErrorAdapter(context);
                errorItemsAdapter.setItems(errorItems);
                constantErrors.setAdapter(errorItemsAdapter);
                errorItemsAdapter.notifyDataSetChanged();
                errorLabel.setText(errorLabel.getText().toString() + "(" + errorItems.size() + ")");
            }
        }

        dialog.setView(validateDialogLayout);
        dialog.show();
    }

    /**
     * Outcome callbacks of validateOverviewsAsync, all called on the main thread. onErrorsFound
     * comes after the dialog was opened, onEmpty when no record was produced, and onError when
     * validation threw.
     */
    public interface ValidationResultListener {
        void onErrorsFound(List<ErrorRecord> errorItems);
        void onError(Throwable e);
        void onEmpty();
    }

    /**
     * Lets callers choose how a field is named in error records; when the provider is null, the
     * field's stored label is used.
     */
    public interface FieldLabelProvider {
        String getLabel(MaintenanceFormField field);
    }

    /**
     * Checks the stored values of every overview of the given forms for one ticket, and returns
     * error records (level 1) and tolerable warnings (level 0). Top-level values are taken per
     * overview in fieldId order. A non-collection value is checked against its field definition,
     * while a collection value leads to its items, whose values are checked one by one. As a side
     * effect, empty values whose field has a default are filled in, in transactions opened here,
     * so the Realm must not already be inside one.
     */
    public static List<ErrorRecord> collectValidationErrors(
            Resources resources,
            Realm realm,
            int[] maintenanceFormIds,
            int ticketId,
            String ticketSubtype,
            String formStructureVersion,
            FieldLabelProvider fieldLabelProvider,
            boolean rethrowOnFailure
    ) {
        // Shared by all form ids and overviews, so the v2 physical-group pass at the end of an
        // overview can also remove records added for earlier overviews and forms.
        List<ErrorRecord> errorRecords = new ArrayList<>();
        List<String> formValueIds = new ArrayList<>();

        // Each form id is handled in its own try. A failure in one form either aborts the whole
        // call or is logged while the next form id is checked, depending on rethrowOnFailure.
        for (int maintenanceFormId : maintenanceFormIds) {
            try {
                RealmResults<MaintenanceOverview> overviews = realm.where(MaintenanceOverview.class)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", maintenanceFormId)
                        .findAll()
                        .sort("id", Sort.ASCENDING);

                // overviewIdx is stored on records only when the form has more than one overview:
                // with two overviews the second gets 1, and a single overview produces records
                // without an index.
                for (int overviewIdx = 0; overviewIdx < overviews.size(); overviewIdx++) {
                    final MaintenanceOverview overview = overviews.get(overviewIdx);
                    formValueIds.clear();
                    // Only values with collectionId 0 are taken here; values inside collection
                    // items are reached through their collection's top-level value below.
                    RealmResults<MaintenanceFormValue> formValues = realm.where(MaintenanceFormValue.class)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", overview.getMaintenanceformId())
                            .equalTo("formId", overview.getId())
                            .equalTo("collectionId", 0)
                            .findAll()
                            .sort("fieldId", Sort.ASCENDING);

                    if (formValues != null) {
                        for (int valueIdx = 0; valueIdx < formValues.size(); valueIdx++) {
                            try {
                                final MaintenanceFormValue formValue = formValues.get(valueIdx);
                                final int overviewMaintenanceformId = overview.getMaintenanceformId();
                                final String fieldId = formValue.getFieldId();
                                // The definition may be missing. For a non-collection value that
                                // gives a warning; for a collection the outcome depends on the
                                // structure version and the branch taken.
                                MaintenanceFormField formField = realm.where(MaintenanceFormField.class)
                                        .equalTo("maintenanceformId", overviewMaintenanceformId)
                                        .equalTo("id", fieldId)
                                        .equalTo("ticketId", ticketId)
                                        .findFirst();

                                if (!formValue.getFieldType().equals("collection")) {
                                    // formValueIds is cleared for each overview. Once a field id
                                    // has been handled, values with the same id later in the same
                                    // overview are skipped. Collection item
                                    // ids are added to it as well, in the item loop.
                                    if (formValueIds.contains(formValue.getFieldId())) {
                                        continue;
                                    }
                                    if (formField != null) {
                                        // A value that is empty but has a default is filled and
                                        // counted as valid, even when the field is required. The
                                        // write uses its own transaction on the caller's Realm.
                                        if (formField.getDefaultValue() != null && formValue.getValue() == null) {
                                            realm.beginTransaction();
                                            formValue.setValue(formField.getDefaultValue());
                                            realm.commitTransaction();
                                        } else if ((formValue.isRequired() || formField.getRequirement() == 1)
                                                && formValue.getValue() == null && formValue.isVisible()) {
                                            // The group is the field's direct parent, looked up by
                                            // id. Its label, and the label of the group's own
                                            // parent when that is a collection, tell the record
                                            // where the field sits.
                                            MaintenanceFormField group = realm.where(MaintenanceFormField.class)
                                                    .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                    .equalTo("ticketId", formField.getTicketId())
                                                    .equalTo("id", formField.getParent())
                                                    .findFirst();

                                            ErrorRecord errorRecord = new ErrorRecord();
                                            errorRecord.setTicketSubtype(ticketSubtype);
                                            errorRecord.setTicketId(ticketId);
                                            errorRecord.setMaintenanceformId(overview.getMaintenanceformId());
                                            errorRecord.setFormLocalId(overview.getId());
                                            errorRecord.setCollectionId(0);
                                            errorRecord.setFieldId(formValue.getFieldId());
                                            errorRecord.setFieldParent(formValue.getFieldParent());
                                            errorRecord.setFieldLabel(fieldLabelProvider != null ? fieldLabelProvider.getLabel(formField) : formField.getLabel());

                                            // When the field has no physical group of its own, the
                                            // group of the field whose formOrder equals this
                                            // field's parent is used. A parent that matches
                                            // nothing leaves the group null, and the v2 pass at
                                            // the end cannot match a null group.
                                            String physicalGroup = formField.getPhysicalGroup();
                                            if (physicalGroup == null) {
                                                String formParent = formField.getParent();
                                                MaintenanceFormField parentField = realm.where(MaintenanceFormField.class)
                                                        .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                        .equalTo("ticketId", formValue.getTicketId())
                                                        .equalTo("formOrder", formParent)
                                                        .findFirst();
                                                if (parentField != null) {
                                                    physicalGroup = parentField.getPhysicalGroup();
                                                }
                                            }
                                            errorRecord.setPhysicalGroup(physicalGroup);
                                            errorRecord.setFormLabel(overview.getFormLabel());
                                            errorRecord.setMessage(resources.getString(StringResourceIds.text_input_is_required));
                                            errorRecord.setErrorLevel(1);

                                            if (overviews.size() > 1) {
                                                errorRecord.setOverviewIndex(overviewIdx);
                                            }

                                            if (group != null) {
                                                errorRecord.setGroupLabel(group.getLabel());
                                                MaintenanceFormField blockField = realm.where(MaintenanceFormField.class)
                                                        .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                        .equalTo("ticketId", formField.getTicketId())
                                                        .equalTo("id", group.getParent())
                                                        .findFirst();

                                                if (blockField != null && "collection".equals(blockField.getType())) {
                                                    errorRecord.setCollectionLabel(blockField.getLabel());
                                                }
                                            }

                                            errorRecords.add(errorRecord);
                                        }
                                    } else {
                                        // Without a field definition the value cannot be judged,
                                        // so it becomes a level 0 warning. A list made only of
                                        // such warnings still lets the user continue in
                                        // showValidationErrorDialog.
                                        ErrorRecord warningRecord = new ErrorRecord();
                                        warningRecord.setTicketSubtype(ticketSubtype);
                                        warningRecord.setTicketId(ticketId);
                                        warningRecord.setMaintenanceformId(overview.getMaintenanceformId());
                                        warningRecord.setFormLocalId(overview.getId());
                                        warningRecord.setCollectionId(0);
                                        warningRecord.setFieldId(formValue.getFieldId());
                                        warningRecord.setFieldParent(formValue.getFieldParent());
                                        warningRecord.setPhysicalGroup(formValue.getPhysicalGroup());
                                        warningRecord.setFieldLabel("Peringatan");
                                        warningRecord.setFormLabel(overview.getFormLabel());
                                        warningRecord.setMessage(resources.getString(StringResourceIds.text_can_be_tolerated));
                                        warningRecord.setErrorLevel(0);
                                        if (overviews.size() > 1) {
                                            warningRecord.setOverviewIndex(overviewIdx);
                                        }
                                        errorRecords.add(warningRecord);
                                    }

                                    // The id is recorded here, before the continue, so the
                                    // default-filled, valid and warning outcomes all count. Each
                                    // non-collection field id is judged once per overview.
                                    formValueIds.add(formValue.getFieldId());
                                    continue;
                                }

                                // Collection field validation
                                RealmResults<MaintenanceFormValue> collectionValues;
                                // Items of a collection are found by their fieldParent. In v2 that
                                // is the collection field's formOrder, so the definition is needed
                                // and its absence throws; other versions use the value's own
                                // fieldId.
                                if (formStructureVersion != null && formStructureVersion.equals("v2")) {
                                    if (formField == null) {
                                        // This exception is caught by the per-value catch below,
                                        // so only this value is skipped and the loop goes on.
                                        throw new IllegalStateException("Cannot find MaintenanceFormField with ticketId: " + ticketId + " maintenanceFormId: " + overviewMaintenanceformId + " and fieldId: " + fieldId);
                                    }

                                    // The results pass through o on collectionId before they are
                                    // sorted by it; the loop below visits each returned value in
                                    // that order.
                                    collectionValues = realm.where(MaintenanceFormValue.class)
                                            .equalTo("ticketId", ticketId)
                                            .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                            .equalTo("formId", overview.getId())
                                            .equalTo("fieldParent", formField.getFormOrder())
                                            .o("collectionId")
                                            .sort("collectionId", Sort.ASCENDING)
                                            .findAll();
                                } else {
                                    collectionValues = realm.where(MaintenanceFormValue.class)
                                            .equalTo("ticketId", ticketId)
                                            .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                            .equalTo("formId", overview.getId())
                                            .equalTo("fieldParent", formValue.getFieldId())
                                            .o("collectionId")
                                            .sort("collectionId", Sort.ASCENDING)
                                            .findAll();
                                }

                                // When no item is stored at all, a required, visible collection
                                // with a definition gets one level 1 error labelled with the
                                // collection itself; otherwise nothing is reported. The id is
                                // recorded in both cases.
                                if (collectionValues.size() <= 0) {
                                    // The collection has no items yet
                                    if (formField != null && (formValue.isRequired() || formField.getRequirement() == 1)
                                            && formValue.isVisible()) {
                                        MaintenanceFormField group = realm.where(MaintenanceFormField.class)
                                                .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                .equalTo("ticketId", formField.getTicketId())
                                                .equalTo("id", formField.getParent())
                                                .findFirst();

                                        ErrorRecord errorRecord = new ErrorRecord();
                                        errorRecord.setTicketSubtype(ticketSubtype);
                                        errorRecord.setTicketId(ticketId);
                                        errorRecord.setMaintenanceformId(overview.getMaintenanceformId());
                                        errorRecord.setFormLocalId(overview.getId());
                                        errorRecord.setCollectionId(formValue.getCollectionId());
                                        errorRecord.setFieldId(formValue.getFieldId());
                                        errorRecord.setFieldParent(formValue.getFieldParent());
                                        errorRecord.setPhysicalGroup(formValue.getPhysicalGroup());
                                        errorRecord.setFieldLabel(fieldLabelProvider != null ? fieldLabelProvider.getLabel(formField) : formField.getLabel());
                                        errorRecord.setFormLabel(overview.getFormLabel());
                                        errorRecord.setMessage(resources.getString(StringResourceIds.text_input_is_required));
                                        errorRecord.setErrorLevel(1);
                                        errorRecord.setCollectionLabel(formField.getLabel());

                                        if (overviews.size() > 1) {
                                            errorRecord.setOverviewIndex(overviewIdx);
                                        }

                                        if (group != null) {
                                            errorRecord.setGroupLabel(group.getLabel());
                                        }

                                        errorRecords.add(errorRecord);
                                    }

                                    formValueIds.add(formValue.getFieldId());
                                    continue;
                                }

                                // collectionIdx numbers the returned values from 0 and is stored
                                // on records only when there is more than one; the third of three
                                // gets index 2.
                                for (int collectionIdx = 0; collectionIdx < collectionValues.size(); collectionIdx++) {
                                    final MaintenanceFormValue collectionValue = collectionValues.get(collectionIdx);
                                    // The item's values share the collection value's formId,
                                    // fieldParent and collectionId, and each of them is checked
                                    // below.
                                    RealmResults<MaintenanceFormValue> itemValues = realm.where(MaintenanceFormValue.class)
                                            .equalTo("ticketId", ticketId)
                                            .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                            .equalTo("formId", collectionValue.getFormId())
                                            .equalTo("fieldParent", collectionValue.getFieldParent())
                                            .equalTo("collectionId", collectionValue.getCollectionId())
                                            .findAll()
                                            .sort("collectionId", Sort.ASCENDING);

                                    if (itemValues == null) {
                                        continue;
                                    }

                                    for (int itemIdx = 0; itemIdx < itemValues.size(); itemIdx++) {
                                        final MaintenanceFormValue itemValue = itemValues.get(itemIdx);
                                        // Item ids are recorded before any check. A top-level
                                        // value with the same id met later in this overview is
                                        // skipped.
                                        formValueIds.add(itemValue.getFieldId());

                                        MaintenanceFormField itemField = realm.where(MaintenanceFormField.class)
                                                .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                .equalTo("id", itemValue.getFieldId())
                                                .equalTo("ticketId", itemValue.getTicketId())
                                                .findFirst();

                                        if (itemField != null) {
                                            // The default is written only when the collection's
                                            // own definition was found, but the transaction is
                                            // opened and committed either way.
                                            if (itemField.getDefaultValue() != null && itemValue.getValue() == null) {
                                                realm.beginTransaction();
                                                if (formField != null) {
                                                    itemValue.setValue(itemField.getDefaultValue());
                                                }
                                                realm.commitTransaction();
                                            }

                                            // A debug log for one fixed field id; it does not
                                            // affect the records.
                                            if (itemField.getId().equalsIgnoreCase("013.001.016.002.006")) {
                                                Log.d("VALIDATION_INPUT", itemField.getLabel());
                                            }

                                            // This first check applies only to ids containing
                                            // ".n". Such a value is reported only while it is
                                            // visible, required and empty, and
                                            // createFormValuesFromMap creates such values hidden.
                                            if (itemValue.isRequired() && itemValue.isVisible() && itemValue.getValue() == null
                                                    && itemValue.getFieldId().contains(".n")) {
                                                MaintenanceFormField group = realm.where(MaintenanceFormField.class)
                                                        .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                        .equalTo("ticketId", itemValue.getTicketId())
                                                        .equalTo("id", itemField.getParent())
                                                        .findFirst();

                                                ErrorRecord errorRecord = new ErrorRecord();
                                                errorRecord.setTicketSubtype(ticketSubtype);
                                                errorRecord.setTicketId(ticketId);
                                                errorRecord.setMaintenanceformId(overview.getMaintenanceformId());
                                                errorRecord.setFormLocalId(overview.getId());
                                                errorRecord.setCollectionId(collectionValue.getCollectionId());
                                                errorRecord.setFieldId(itemValue.getFieldId());
                                                errorRecord.setFieldParent(collectionValue.getFieldParent());
                                                errorRecord.setFieldLabel(fieldLabelProvider != null ? fieldLabelProvider.getLabel(itemField) : itemField.getLabel());

                                                String physicalGroup = itemField.getPhysicalGroup();
                                                if (physicalGroup == null) {
                                                    String formParent = itemField.getParent();
                                                    MaintenanceFormField parentField = realm.where(MaintenanceFormField.class)
                                                            .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                            .equalTo("ticketId", itemValue.getTicketId())
                                                            .equalTo("formOrder", formParent)
                                                            .findFirst();
                                                    if (parentField != null) {
                                                        physicalGroup = parentField.getPhysicalGroup();
                                                    }
                                                }
                                                errorRecord.setPhysicalGroup(physicalGroup);
                                                errorRecord.setFormLabel(overview.getFormLabel());
                                                errorRecord.setMessage(resources.getString(StringResourceIds.text_input_is_required));
                                                errorRecord.setErrorLevel(1);

                                                if (collectionValues.size() > 1) {
                                                    errorRecord.setCollectionIndex(collectionIdx);
                                                }
                                                if (overviews.size() > 1) {
                                                    errorRecord.setOverviewIndex(overviewIdx);
                                                }
                                                if (group != null) {
                                                    errorRecord.setGroupLabel(group.getLabel());
                                                }

                                                errorRecord.setCollectionLabel(formField.getLabel());
                                                errorRecords.add(errorRecord);
                                            } else if (itemValue.getAlternativeValue() != null) {
                                                // The alternative value is read as a JSON object.
                                                // When it has isValidate set to false on a required
                                                // item, a level 1 error with a fixed message is
                                                // recorded; createFormValuesFromMap writes such a
                                                // payload for custom serial numbers. Once the
                                                // alternative value is set, the empty-value check in
                                                // the next branch is not reached for this item,
                                                // whether or not the payload parses.
                                                try {
                                                    String jsonValidator = itemValue.getAlternativeValue();
                                                    JSONObject validateModel = new JSONObject(jsonValidator);

                                                    if (validateModel.has("isValidate") && itemValue.isRequired()
                                                            && !validateModel.getBoolean("isValidate")) {
                                                        MaintenanceFormField group = realm.where(MaintenanceFormField.class)
                                                                .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                                .equalTo("ticketId", itemValue.getTicketId())
                                                                .equalTo("id", itemField.getParent())
                                                                .findFirst();

                                                        ErrorRecord errorRecord = new ErrorRecord();
                                                        errorRecord.setTicketId(ticketId);
                                                        errorRecord.setTicketSubtype(ticketSubtype);
                                                        errorRecord.setMaintenanceformId(overview.getMaintenanceformId());
                                                        errorRecord.setFormLocalId(overview.getId());
                                                        errorRecord.setCollectionId(collectionValue.getCollectionId());
                                                        errorRecord.setFieldId(itemValue.getFieldId());
                                                        errorRecord.setFieldParent(collectionValue.getFieldParent());
                                                        errorRecord.setFieldLabel(fieldLabelProvider != null ? fieldLabelProvider.getLabel(itemField) : itemField.getLabel());

                                                        String physicalGroup = itemField.getPhysicalGroup();
                                                        if (physicalGroup == null) {
                                                            String formParent = itemField.getParent();
                                                            MaintenanceFormField parentField = realm.where(MaintenanceFormField.class)
                                                                    .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                                    .equalTo("ticketId", itemValue.getTicketId())
                                                                    .equalTo("formOrder", formParent)
                                                                    .findFirst();
                                                            if (parentField != null) {
                                                                physicalGroup = parentField.getPhysicalGroup();
                                                            }
                                                        }
                                                        errorRecord.setPhysicalGroup(physicalGroup);
                                                        errorRecord.setFormLabel(overview.getFormLabel());
                                                        errorRecord.setMessage("Input tidak valid");
                                                        errorRecord.setErrorLevel(1);

                                                        if (collectionValues.size() > 1) {
                                                            errorRecord.setCollectionIndex(collectionIdx);
                                                        }
                                                        if (overviews.size() > 1) {
                                                            errorRecord.setOverviewIndex(overviewIdx);
                                                        }
                                                        if (group != null) {
                                                            errorRecord.setGroupLabel(group.getLabel());
                                                        }

                                                        errorRecord.setCollectionLabel(formField.getLabel());
                                                        errorRecords.add(errorRecord);
                                                    }
                                                } catch (Exception ignored) {
                                                    // an unparsable validation payload is not reported
                                                }
                                            } else if ((itemValue.isRequired() || itemField.getRequirement() == 1)
                                                    && (itemValue.getValue() == null || itemValue.getValue().equals(""))
                                                    && itemValue.isVisible()) {
                                                // When the collection's definition was not found,
                                                // this throw lands in the per-value catch, which
                                                // also skips the remaining items and collection
                                                // values under this top-level value.
                                                if (formField == null) {
                                                    throw new IllegalStateException("Cannot find MaintenanceFormField with ticketId: " + ticketId + " maintenanceFormId: " + overviewMaintenanceformId + " and fieldId: " + fieldId);
                                                }

                                                MaintenanceFormField group = realm.where(MaintenanceFormField.class)
                                                        .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                        .equalTo("ticketId", itemValue.getTicketId())
                                                        .equalTo("id", itemField.getParent())
                                                        .findFirst();

                                                ErrorRecord errorRecord = new ErrorRecord();
                                                errorRecord.setTicketSubtype(ticketSubtype);
                                                errorRecord.setTicketId(ticketId);
                                                errorRecord.setMaintenanceformId(overview.getMaintenanceformId());
                                                errorRecord.setFormLocalId(overview.getId());
                                                errorRecord.setCollectionId(collectionValue.getCollectionId());
                                                errorRecord.setFieldId(itemValue.getFieldId());
                                                errorRecord.setFieldParent(collectionValue.getFieldParent());
                                                errorRecord.setFieldLabel(fieldLabelProvider != null ? fieldLabelProvider.getLabel(itemField) : itemField.getLabel());

                                                String physicalGroup = itemField.getPhysicalGroup();
                                                if (physicalGroup == null) {
                                                    String formParent = itemField.getParent();
                                                    MaintenanceFormField parentField = realm.where(MaintenanceFormField.class)
                                                            .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                                            .equalTo("ticketId", itemValue.getTicketId())
                                                            .equalTo("formOrder", formParent)
                                                            .findFirst();
                                                    if (parentField != null) {
                                                        physicalGroup = parentField.getPhysicalGroup();
                                                    }
                                                }
                                                errorRecord.setPhysicalGroup(physicalGroup);
                                                errorRecord.setFormLabel(overview.getFormLabel());
                                                errorRecord.setMessage(resources.getString(StringResourceIds.text_input_is_required));
                                                errorRecord.setErrorLevel(1);

                                                if (collectionValues.size() > 1) {
                                                    errorRecord.setCollectionIndex(collectionIdx);
                                                }
                                                if (overviews.size() > 1) {
                                                    errorRecord.setOverviewIndex(overviewIdx);
                                                }
                                                if (group != null) {
                                                    errorRecord.setGroupLabel(group.getLabel());
                                                }

                                                errorRecord.setCollectionLabel(formField.getLabel());
                                                errorRecords.add(errorRecord);
                                            }
                                        } else if (itemValue.isVisible() && itemValue.isRequired()) {
                                            // An item value without a definition warns only when
                                            // it is visible and required; otherwise it is passed
                                            // over without a record.
                                            ErrorRecord warningRecord = new ErrorRecord();
                                            warningRecord.setTicketSubtype(ticketSubtype);
                                            warningRecord.setTicketId(ticketId);
                                            warningRecord.setMaintenanceformId(overview.getMaintenanceformId());
                                            warningRecord.setFormLocalId(overview.getId());
                                            warningRecord.setCollectionId(collectionValue.getCollectionId());
                                            warningRecord.setFieldId(itemValue.getFieldId());
                                            warningRecord.setFieldParent(collectionValue.getFieldParent());
                                            warningRecord.setFieldLabel("Peringatan");
                                            warningRecord.setPhysicalGroup(itemValue.getPhysicalGroup());
                                            warningRecord.setFormLabel(overview.getFormLabel());
                                            warningRecord.setMessage(resources.getString(StringResourceIds.text_can_be_tolerated));
                                            warningRecord.setErrorLevel(0);

                                            if (collectionValues.size() > 1) {
                                                warningRecord.setCollectionIndex(collectionIdx);
                                            }
                                            if (overviews.size() > 1) {
                                                warningRecord.setOverviewIndex(overviewIdx);
                                            }

                                            warningRecord.setCollectionLabel(formField.getLabel());
                                            errorRecords.add(warningRecord);
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                // Any failure here is logged and the loop moves on to the next
                                // top-level value, so validation goes on with fewer checks. These
                                // failures never reach the rethrowOnFailure handling below.
                                e2.printStackTrace();
                            }
                        }
                    }

                    // A physical group is fine as soon as one of its required collections is completely filled
                    if (formStructureVersion != null && formStructureVersion.equalsIgnoreCase("v2")) {
                        // Runs once per overview, after its values were checked. The form's
                        // required collection fields are listed after passing through o on
                        // physicalGroup, and those without a group are skipped.
                        RealmResults<MaintenanceFormField> requiredCollections = realm.where(MaintenanceFormField.class)
                                .equalTo("ticketId", ticketId)
                                .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                .equalTo("required", 1)
                                .equalTo("type", "collection")
                                .o("physicalGroup")
                                .findAll();

                        for (int formFieldIdx = 0; formFieldIdx < requiredCollections.size(); formFieldIdx++) {
                            String physicalGroup = requiredCollections.get(formFieldIdx).getPhysicalGroup();

                            if (physicalGroup == null) {
                                continue;
                            }

                            // The candidate collections share the group and pass through o on
                            // formGroup; the first one that passes the two counts below clears the
                            // group.
                            RealmResults<MaintenanceFormField> groupCollections = realm.where(MaintenanceFormField.class)
                                    .equalTo("ticketId", ticketId)
                                    .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                    .equalTo("required", 1)
                                    .equalTo("type", "collection")
                                    .equalTo("physicalGroup", physicalGroup)
                                    .o("formGroup")
                                    .findAll();

                            for (int i = 0; i < groupCollections.size(); i++) {
                                String formOrder = groupCollections.get(i).getFormOrder();

                                // The first count asks whether the collection has any stored value
                                // in this overview, and the second, filtered by Q on value, must
                                // be zero. When both hold, every record collected so far with this
                                // physical group is removed, from this and from earlier overviews,
                                // and no other collection of the group is checked.
                                if (realm.where(MaintenanceFormValue.class)
                                        .equalTo("ticketId", ticketId)
                                        .equalTo("maintenanceformId", overview.getMaintenanceformId())
                                        .equalTo("formId", overview.getId())
                                        .equalTo("fieldParent", formOrder)
                                        .count() > 0L
                                        && realm.where(MaintenanceFormValue.class)
                                        .equalTo("ticketId", Integer.valueOf(ticketId))
                                        .equalTo("maintenanceformId", Integer.valueOf(overview.getMaintenanceformId()))
                                        .equalTo("formId", Integer.valueOf(overview.getId()))
                                        .equalTo("fieldParent", formOrder)
                                        .Q("value")
                                        .count() == 0L) {
                                    Iterator<ErrorRecord> errorIterator = errorRecords.iterator();
                                    while (errorIterator.hasNext()) {
                                        if (physicalGroup.equals(errorIterator.next().getPhysicalGroup())) {
                                            errorIterator.remove();
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Failures outside the per-value catch, such as in the overview queries or the v2
                // group pass, end the call when rethrowOnFailure is set; otherwise only the rest
                // of this form is skipped.
                if (rethrowOnFailure) {
                    throw e;
                }
                e.printStackTrace();
            }
        }

        // Records are in the order they were found, across all forms and overviews. The list is
        // empty when nothing was reported or when every form failed without rethrowing.
        return errorRecords;
    }

    /**
     * Runs collectValidationErrors off the calling thread and reports through callback as
     * (records, null) or (null, exception). With rethrowOnFailure set to true, the first failing
     * form id ends the run instead of producing a partial list.
     */
    public static void loadOverviewsAsync(
            Resources resources,
            int[] maintenanceFormIds,
            int ticketId,
            String ticketSubtype,
            String formStructureVersion,
            FieldLabelProvider fieldLabelProvider,
            Function2<List<ErrorRecord>, Throwable, Void> callback
    ) {
        // Each call creates a new single-thread executor. Calling shutdown right after submitting
        // lets the task finish and then frees the thread.
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(() -> {
            // Realm instances belong to the thread that opened them, so the worker opens its own
            // default instance instead of using a caller's Realm, and closes it after the callback
            // returns.
            Realm localRealm = Realm.getDefaultInstance();
            try {
                List<ErrorRecord> errorRecords = collectValidationErrors(
                        resources,
                        localRealm,
                        maintenanceFormIds,
                        ticketId,
                        ticketSubtype,
                        formStructureVersion,
                        fieldLabelProvider,
                        true
                );
                // The callback runs on the worker thread. If it throws on the success path, the
                // catch below calls it a second time with that exception.
                if (callback != null) {
                    callback.invoke(errorRecords, null);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.invoke(null, e);
                }
            }
            localRealm.close();
        });
        executor.shutdown();
    }

    /**
     * Runs validation in the background and turns the outcome into UI: an error dialog plus
     * onErrorsFound, onEmpty, or an error message plus onError. realm is used only for the dialog,
     * on the main thread; the check itself uses the worker's own instance.
     */
    public static void validateOverviewsAsync(
            Context context,
            Realm realm,
            int[] maintenanceFormIds,
            int ticketId,
            String ticketSubtype,
            String formStructureVersion,
            FieldLabelProvider fieldLabelProvider,
            ValidationResultListener resultListener,
            ValidationItemListener itemListener
    ) {
        loadOverviewsAsync(
                context.getResources(),
                maintenanceFormIds,
                ticketId,
                ticketSubtype,
                formStructureVersion,
                fieldLabelProvider,
                (errorRecords, exception) -> {
                    // The callback arrives on the worker thread; posting to the main looper is
                    // what lets dialogs and listeners touch views.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (errorRecords != null) {
                            if (!errorRecords.isEmpty()) {
                                showValidationErrorDialog(context, errorRecords, realm, formStructureVersion, itemListener);
                                if (resultListener != null) {
                                    resultListener.onErrorsFound(errorRecords);
                                }
                            } else if (resultListener != null) {
                                resultListener.onEmpty();
                            }
                        }

                        // loadOverviewsAsync never passes both records and an exception in one
                        // call, so at most one of these two branches runs per result.
                        if (exception != null) {
                            AlertDialogsKt.showErrorMessage(
                                    context,
                                    context.getString(StringResourceIds.text_error_occurred_when_validating_inputs)
                            );
                            Log.d("PM_VALIDATE_SUBMISISON", "=== Error when validating PM inputs - BEGIN ===");
                            exception.printStackTrace();
                            Log.d("PM_VALIDATE_SUBMISISON", "=== Error when validating PM inputs - END ===");
                            if (resultListener != null) {
                                resultListener.onError(exception);
                            }
                        }
                    });
                    // The lambda implements Function2 with a Void result, so null is the only
                    // value it can return.
                    return null;
                }
        );
    }

    /**
     * Appends formField's label, after a space, to each result's label unless the label already
     * contains it: "Fan" with "Rack 2" becomes "Fan Rack 2", and a second run leaves that
     * unchanged. Results whose label is empty or the text "null" are skipped, and nothing changes
     * when formField's label is empty. The writes happen inside the lambda given to v0.
     */
    public static void applyLabelSuffixAsync(Realm realm, MaintenanceFormField formField, RealmResults<MaintenanceFormField> results) {
        realm.v0(r -> {
            for(MaintenanceFormField result : results) {
                final boolean fill = !TextUtils.isEmpty(result.getLabel()) && !"null".equalsIgnoreCase(result.getLabel());

                if(fill && !TextUtils.isEmpty(formField.getLabel())){
                    if (!result.getLabel().contains(formField.getLabel())) {
                        result.setLabel(result.getLabel() + " " + formField.getLabel());
                    }
                }
            }
        });
    }

    /**
     * The field states are computed first, from the form components on the calling thread. Only
     * the plain FieldState list is passed into the lambda given to w0, which applies it to the
     * stored values.
     */
    public static void applyCollectionValuesAsync(Realm realm, boolean fromServer, LinkedHashMap<String, FormComponent> rules, FormComponent component, MaintenanceOverview overview, MaintenanceFormValue formValue, Consumer<FormComponent> cb2) {
        final List<FieldState> states = buildFieldStates(rules, component, cb2);
        realm.w0(r -> applyFieldStates(r, states, fromServer, overview, formValue));
    }

    /**
     * Evaluates the form rules and turns each (component, required, visible) result into a
     * FieldState, calling cb with each component on the way. The rule engine is one shared
     * instance and setRules replaces its rules, so concurrent calls with different rule sets would
     * see each other's rules. With a null component, the argument-less evaluateAllWithFlags is
     * used.
     */
    public static List<FieldState> buildFieldStates(LinkedHashMap<String, FormComponent> rules, FormComponent component, Consumer<FormComponent> cb) {
        final FormRuleEngine engine = FormRuleEngine.getInstance();
        engine.setRules(rules);
        return CollectionsKt.map(component != null ? engine.evaluateAllWithFlags(component) : engine.evaluateAllWithFlags(), triple -> toFieldState(cb, triple));
    }

    /**
     * Copies each state's visible and required flags onto every stored value that findTargetValues
     * returns for it. The check up front turns a call outside a transaction into an immediate
     * error instead of a Realm failure on the first write.
     */
    public static void applyFieldStates(Realm realm, List<FieldState> states, boolean fromServer, MaintenanceOverview overview, MaintenanceFormValue formValue) {
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Unfortunately current realm in this method should be always in transaction state");
        }
        CollectionsKt.forEach(states, state -> {
            for (MaintenanceFormValue value : findTargetValues(realm, fromServer, state, overview, formValue)) {
                value.setVisible(state.isVisible());
                value.setRequired(state.isRequired());
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Picks the stored values a state applies to. For local edits, a collection state targets its
     * own collection item and field, and any other state targets the field among the overview's
     * values. For server data, formValue's formId and collectionId are used instead, so the state
     * applies only within that value's collection item.
     */
    private static RealmResults<MaintenanceFormValue> findTargetValues(Realm realm, boolean fromServer, FieldState state, MaintenanceOverview overview, MaintenanceFormValue formValue) {
        if (!fromServer) {
            if (state.hasCollection()) {
                return realm.where(MaintenanceFormValue.class)
                        .equalTo("ticketId", overview.getTicketId())
                        .equalTo("maintenanceformId", overview.getMaintenanceformId())
                        .equalTo("formId", overview.getFormId())
                        .equalTo("collectionId", state.getCollectionId())
                        .equalTo("fieldId", state.getFieldId())
                        .findAll();
            }
            // This case matches on overview.getId() while the collection case uses getFormId().
            // createMaintenanceOverview sets both to the same number, so for overviews made there
            // both select the same form.
            return realm.where(MaintenanceFormValue.class)
                    .equalTo("ticketId", overview.getTicketId())
                    .equalTo("maintenanceformId", overview.getMaintenanceformId())
                    .equalTo("formId", overview.getId())
                    .equalTo("fieldId", state.getFieldId())
                    .findAll();
        }
        return realm.where(MaintenanceFormValue.class)
                .equalTo("ticketId", formValue.getTicketId())
                .equalTo("maintenanceformId", formValue.getMaintenanceformId())
                .equalTo("formId", formValue.getFormId())
                .equalTo("collectionId", formValue.getCollectionId())
                .equalTo("fieldId", state.getFieldId())
                .findAll();
    }

    /**
     * True only when the ticket's working permit config is JSON with MAINTENANCE_STRUCTURE_VERSION
     * equal to "v3" ignoring case, so "V3" also counts. A missing config or key, another version
     * or invalid JSON give false.
     */
    public static boolean isMaintenanceStructureV3(Ticket ticket){
        if(ticket.getWorkingPermitConfig() != null){
            try {
                final JSONObject config = new JSONObject(ticket.getWorkingPermitConfig());
                if (!config.isNull("MAINTENANCE_STRUCTURE_VERSION") && "v3".equalsIgnoreCase(config.getString("MAINTENANCE_STRUCTURE_VERSION"))) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True when the ticket's working permit config (JSON) sets OFFLINE_MODE to "1", so its work
     * may be prepared offline. A missing config, a missing key or invalid JSON give false.
     */
    public static boolean isOfflineEnabled(Ticket ticket){
        if(ticket.getWorkingPermitConfig() != null){
            try {
                final JSONObject config = new JSONObject(ticket.getWorkingPermitConfig());
                return !config.isNull("OFFLINE_MODE") && "1".equals(config.getString("OFFLINE_MODE"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Immutable result of one rule evaluation: the visible and required flags, plus the field id
     * and collection item id used to find the stored values they apply to.
     */
    public static class FieldState {

        private final boolean required;
        private final boolean visible;
        private final boolean hasCollection;
        private final int collectionId;
        private final String fieldId;
        private final String formOrder;

        /**
         * Takes required before visible, while the constructor it calls takes visible first; the
         * call swaps the arguments so each flag lands in its own field. hasCollection comes from
         * the component's isValidated, collectionId from its count, and formOrder from its raw
         * value, which must be a String or null for the cast to succeed.
         */
        public FieldState(boolean required, boolean visible, FormComponent component) {
            this(visible, required, component.isValidated(), component.getCount().intValue(), component.getKey(), (String) component.getRawValue());
        }

        public String getFieldId() {
            return fieldId;
        }

        public int getCollectionId() {
            return collectionId;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean hasCollection() {
            return hasCollection;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Here the order is visible then required, unlike the component constructor; callers
         * passing plain booleans must follow this order.
         */
        public FieldState(boolean visible, boolean required, boolean hasCollection, int collectionId, String fieldId, String formOrder) {
            this.required = required;
            this.visible = visible;
            this.hasCollection = hasCollection;
            this.collectionId = collectionId;
            this.fieldId = fieldId;
            this.formOrder = formOrder;
        }

    }

    /**
     * The triple holds the component, then the required flag, then the visible flag; a null flag
     * would fail when unboxed. cb sees each component before its state is built.
     */
    private static FieldState toFieldState(Consumer cb, Triple triple) {
        FormComponent component = (FormComponent) triple.getFirst();
        boolean required = (Boolean) triple.getSecond();
        boolean visible = (Boolean) triple.getThird();
        if (cb != null) {
            cb.accept(component);
        }
        return new FieldState(required, visible, component);
    }

    /**
     * Starts the overview screen with the finish extra set to true. CLEAR_TOP closes the
     * activities above an existing overview instance in the task, instead of stacking a new one on
     * top.
     */
    public static void openSiteMaintenanceOverview(Context context){
        Intent siteMaintenanceOverview = new Intent(context, SiteMaintenanceOverviewActivity.class);
        siteMaintenanceOverview.putExtra("extra_finish_site_maintenance", true);
        siteMaintenanceOverview.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(siteMaintenanceOverview);
    }

    /**
     * Opens the check screen at the field named by an error record. The arguments give the ticket,
     * form and overview, the component to open, and the tab and field to start on. latitude and
     * longitude are unboxed, so null values throw.
     */
    public static void openSiteMaintenanceCheck(Context context, ErrorRecord detail, Double latitude, Double longitude, String cgiLabel, boolean isCollaboration, String workscope) {
        final Intent intent = new Intent(context, SiteMaintenanceCheckActivity.class);
        final Bundle args = new Bundle();
        // A record with a fieldParent is opened at that parent with collectionkey true; otherwise
        // at its own field id with collectionkey false. initial_field_id carries the field id in
        // both cases.
        final boolean hasCollectionKey = detail.getFieldParent() != null;
        final String cid = hasCollectionKey ? detail.getFieldParent() : detail.getFieldId();

        args.putInt("ticket_id", detail.getTicketId());
        args.putString("ticket_subtype", detail.getTicketSubtype());
        args.putInt("form_id", detail.getMaintenanceformId());
        args.putInt("form_local_id", detail.getFormLocalId());
        args.putBoolean("collectionkey", hasCollectionKey);
        args.putString("componentid", cid);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putString("cgi", cgiLabel);
        args.putBoolean("is_collaboration", isCollaboration);
        args.putInt("initial_tab_index", detail.getTabIndex());
        args.putString("initial_field_id", detail.getFieldId());
        if (!TextUtils.isEmpty(workscope)) {
            args.putString("workscope", workscope);
        }
        intent.putExtras(args);

        // The progress dialog is dismissed 500 ms later by a Handler bound to the calling thread's
        // Looper, so this must be called from a Looper thread such as the main thread.
        ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
        Handler handler = new Handler();
        handler.postDelayed(progressDialog::dismiss, 500);

        context.startActivity(intent);
    }

    /**
     * Creates, inside the caller's transaction, the top-level value of each field of the
     * overview's form that is not skipped as collection content, and reuses values that already
     * exist. Fields are visited in the check screen's primary sort order, which the collection
     * detection depends on. A value that is still empty gets the field's default.
     */
    private static void createInitialFormValues(MaintenanceOverview overview, OpenMaintenanceOverviewRequest request) {
        final Realm realm = request.getRealm();
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Realm must be in transaction state");
        }
        final String formStructureVersion = request.getFormStructureVersion();
        final int ticketId = request.getTicketId();
        final boolean collaboration = request.isCollaboration();
        final RealmResults<MaintenanceFormField> formFields = realm.where(MaintenanceFormField.class)
                .equalTo("ticketId", overview.getTicketId())
                .equalTo("maintenanceformId", overview.getMaintenanceformId())
                .findAll()
                .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

        // Fields inside a collection get their values only when a collection item is added
        String collectionKey = null;
        // In v2, a collection is a non-vertical "collection" field or a field whose config
        // FieldConfigs marks as one. Its formOrder becomes the key, and fields whose parent is the
        // key or lies below it are skipped. The key stays until the next collection: key "003.002"
        // excludes parents "003.002" and "003.002.001" but not "003.0021".
        if (formStructureVersion != null && formStructureVersion.equals("v2")) {
            for (int i = 0; i < formFields.size(); i++) {
                final MaintenanceFormField formField = formFields.get(i);
                final boolean vertical = formField.getUiType() != null && formField.getUiType().equals("vertical");
                // Precedence groups this as (collection and not vertical) or marked by config, so
                // a vertical collection counts only when its config says so.
                if (formField.getType().equals("collection") && !vertical || FieldConfigs.isCollection(formField.getConfig())) {
                    collectionKey = formField.getFormOrder();
                }
                // The collection field itself is not excluded, because its parent is not its own
                // key; it gets the top-level value that validation later treats as the collection
                // entry.
                if (collectionKey == null || !(formField.getParent().equals(collectionKey) || formField.getParent().startsWith(collectionKey + "."))) {
                    MaintenanceFormValue formValue = realm.where(MaintenanceFormValue.class)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", formField.getMaintenanceformId())
                            .equalTo("formId", overview.getFormId())
                            .equalTo("fieldId", formField.getId())
                            .findFirst();
                    if (formValue == null) {
                        formValue = realm.createObject(MaintenanceFormValue.class);
                        formValue.setTicketId(ticketId);
                        formValue.setCollaboration(collaboration);
                        formValue.setMaintenanceformId(formField.getMaintenanceformId());
                        formValue.setFormId(overview.getFormId());
                        formValue.setFormGroup(formField.getFormGroup());
                        formValue.setFieldId(formField.getId());
                        formValue.setFieldName(formField.getField());
                        formValue.setFieldType(formField.getType());
                        formValue.setFieldUI(formField.getUiType());
                        formValue.setFieldParent(formField.getParent());
                        formValue.setPhysicalGroup(formField.getPhysicalGroup());
                    }
                    if (formValue.getValue() == null) {
                        formValue.setValue(formField.getDefaultValue());
                    }
                }
            }
        } else {
            // Other versions key on the collection field's id and exclude only its direct
            // children, so grandchildren and the collection field itself get top-level values.
            // These values are created without fieldParent or physicalGroup.
            for (int i = 0; i < formFields.size(); i++) {
                final MaintenanceFormField formField = formFields.get(i);
                if (formField.getType().equals("collection")) {
                    collectionKey = formField.getId();
                }
                if (!formField.getParent().equals(collectionKey)) {
                    MaintenanceFormValue formValue = realm.where(MaintenanceFormValue.class)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", formField.getMaintenanceformId())
                            .equalTo("formId", overview.getFormId())
                            .equalTo("fieldId", formField.getId())
                            .findFirst();
                    if (formValue == null) {
                        formValue = realm.createObject(MaintenanceFormValue.class);
                        formValue.setTicketId(ticketId);
                        formValue.setCollaboration(collaboration);
                        formValue.setMaintenanceformId(formField.getMaintenanceformId());
                        formValue.setFormId(overview.getFormId());
                        formValue.setFieldId(formField.getId());
                        formValue.setFormGroup(formField.getFormGroup());
                        formValue.setFieldName(formField.getField());
                        formValue.setFieldType(formField.getType());
                        formValue.setFieldUI(formField.getUiType());
                    }
                    if (formValue.getValue() == null) {
                        formValue.setValue(formField.getDefaultValue());
                    }
                }
            }
        }
    }

    /**
     * Creates one overview inside the caller's transaction, then its initial values and its
     * collection defaults, and reports to the request's callback after the insert and at the end.
     * The callback is called without a null check, so the request must carry one.
     */
    public static void createMaintenanceOverview(OpenMaintenanceOverviewRequest overviewRequest){
        synchronized(LOCK){
            final Realm realm = overviewRequest.getRealm();
            if(!realm.isInTransaction()){
                throw new IllegalStateException("Realm must be in transaction mode");
            }

            final SharedPreferences pref = overviewRequest.getSharedPreferences();
            final String label = overviewRequest.getName();
            final String barcode = overviewRequest.getBarcode();
            final String formStructure = overviewRequest.getFormStructureVersion();
            final String formCode = overviewRequest.getMaintenanceFormCode();
            final String formName = overviewRequest.getMaintenanceFormName();
            final int ticketId = overviewRequest.getTicketId();
            final int maintenanceformId = overviewRequest.getMaintenanceFormId();
            final boolean collaboration = overviewRequest.isCollaboration();
            final OpenMaintenanceOverviewRequestCallback callback = overviewRequest.getCallback();

            int newId;

            // Collaboration overviews take ids built from the follow-up id and a counter kept in
            // preferences. Local ones take the highest local id plus one, starting at 1, so local
            // ids 1 to 4 give 5.
            if(collaboration){
                newId = nextCollaborationOverviewId(realm, pref, ticketId);
            }else {
                final Number maxId = realm.where(MaintenanceOverview.class).equalTo("isCollaboration", Boolean.FALSE)
                        .max("id");
                if (maxId == null) {
                    newId = 1;
                } else {
                    newId = maxId.intValue() + 1;
                }
            }

            final RealmQuery<MaintenanceFormValue> query = realm.where(MaintenanceFormValue.class);
            // For v3, an existing top-level value of this form fixes the id, so the overview
            // reuses the formId its stored values already carry. When there is none, the same
            // query object's highest formId plus one is used if it reports one; otherwise the id
            // chosen above is kept.
            if(formStructure != null && formStructure.equals("v3")){
                final RealmResults<MaintenanceFormValue> formValues = query.equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", maintenanceformId)
                        .equalTo("collectionId", 0)
                        .o("formId")
                        .findAll();
                if(formValues.size() > 0){
                    if(formValues.first() != null) {
                        newId = formValues.first().getFormId();
                    }
                }else{
                    final Number last = query.max("formId");
                    if(last != null){
                        newId = last.intValue() + 1;
                    }
                }
            }

            final MaintenanceOverview maintenanceOverview = new MaintenanceOverview();
            maintenanceOverview.setId(newId);
            maintenanceOverview.setTicketId(ticketId);
            maintenanceOverview.setMaintenanceformId(maintenanceformId);
            // id and formId are set to the same number, which findTargetValues relies on when it
            // mixes the two.
            maintenanceOverview.setFormId(newId);
            maintenanceOverview.setCollaboration(collaboration);
            maintenanceOverview.setFormCode(formCode);
            maintenanceOverview.setFormName(formName);
            maintenanceOverview.setSiteCode("");
            maintenanceOverview.setSiteName("");
            maintenanceOverview.setFormLabel(label);
            maintenanceOverview.setBarcodeNumber(barcode);

            final MaintenanceForm form = realm.where(MaintenanceForm.class).equalTo("id", maintenanceformId).findFirst();
            if(form != null){
                final String formGroup = form.getFormGroups();
                if(formGroup != null){
                    maintenanceOverview.setSelectedFormGroup(formGroup);
                }
            }

            // The hash id is the String hash of the current time in milliseconds, so two overviews
            // made within the same millisecond share it.
            int hashId = ("" + System.currentTimeMillis()).hashCode();
            maintenanceOverview.setHashId(hashId);

            // The overview object is handed to a1, and the callback is told right after, before
            // any form values exist.
            realm.a1(maintenanceOverview);
            callback.onMaintenanceOverviewInserted(maintenanceOverview);
            createInitialFormValues(maintenanceOverview, overviewRequest);

            // Initial values and collection defaults both use the overview's formId, so they
            // attach to this overview. The request's insertion callback receives the sync's
            // progress messages and may be null.
            syncCollectionDefaults(ticketId, realm, overviewRequest.getPictureDir(), formStructure, maintenanceOverview.getFormId(), maintenanceformId, overviewRequest.getRealmInsertionCallback());
            callback.onSuccess(maintenanceOverview);
        }
    }

    /**
     * Completes the builder with the preferences, the picture folder and the Realm of the running
     * transaction, then creates the overview from it.
     */
    private static void saveOverviewInTransaction(OpenMaintenanceOverviewRequest.Builder request, SharedPreferences pref, String picDir, Realm realm){
        OpenMaintenanceOverviewRequest overviewRequest = request.setSharedPreferences(pref)
                .setPictureDir(picDir)
                .setRealm(realm)
                .build();
        createMaintenanceOverview(overviewRequest);
    }

    /**
     * Reads preferences and the picture folder from the Context before handing the work to w0, so
     * the lambda needs only the Realm it receives.
     */
    public static void saveOverviewAsync(Context context, Realm realm, OpenMaintenanceOverviewRequest.Builder overviewRequestBuilder){
        final SharedPreferences pref = PrefsHelper.getPreferences(context);
        final String picDir = StorageDirs.getMaintenanceDir(context);

        realm.w0((r2) -> {
            saveOverviewInTransaction(overviewRequestBuilder, pref, picDir, r2);
        });
    }

    /**
     * Overload that resolves the maintenance picture folder from the Context.
     */
    public static MaintenanceFormValue buildFormValueFromJson(Context context, Realm realm, String formStructureVersion, int formId, int maintenanceformId, MaintenanceFormField field, JSONObject currentValues){
        return buildFormValueFromJson(StorageDirs.getMaintenanceDir(context), realm, formStructureVersion, formId, maintenanceformId, field, currentValues);
    }

    /**
     * Turns a JSON object of current values into stored values of the collection under field,
     * using the field's UI type parameters to map JSON keys to field ids. Returns the value of the
     * first child field, or null when the field, JSON or parameters are missing, no child results,
     * or a JSON read fails. createFormValuesFromMap opens its own transactions, so the Realm must
     * not be in one.
     */
    public static MaintenanceFormValue buildFormValueFromJson(String maintenanceDir, Realm realm, String formStructureVersion, int formId, int maintenanceformId, MaintenanceFormField field, JSONObject currentValues){
        if(currentValues != null && field != null && field.getUiTypeParams() != null) {
            try {
                final UITypeParams params = parseUiTypeParams(field.getUiTypeParams());
                if (params != null) {

                    final Map<String, String> valueMap = new HashMap<>();

                    // Each mapping pairs a target field id (first) with a JSON key (second). Keys
                    // that are absent or null in currentValues are skipped, so mapping ("a", "sn")
                    // with {"sn":"X1"} yields {"a":"X1"}.
                    for(Pair<String, String> mapping : params.getFieldMappings()) {
                        if(!currentValues.isNull(mapping.second)){
                            final String value = currentValues.getString(mapping.second);
                            valueMap.put(mapping.first, value);
                        }
                    }

                    // A null collection id makes the callee start a new collection item.
                    final List<MaintenanceFormValue> formValuesToSave = createFormValuesFromMap(maintenanceDir, realm, null, formStructureVersion, field.getTicketId(), maintenanceformId, formId, field, valueMap, new Gson());
                    if(!formValuesToSave.isEmpty()){
                        // Only the first value in the callee's field order is returned, although
                        // values were written for all child fields.
                        return formValuesToSave.get(0);
                    }
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fills one collection item under targetField. For each child field it finds or creates a
     * value, writes the mapped value or the default where no mapping exists, and does the same for
     * the child's note fields. Every create and every write runs in its own short transaction on
     * realm, so the caller must not be in a transaction, and a failure part way leaves earlier
     * writes committed. Returns the child values in sort order, without note values.
     */
    public static List<MaintenanceFormValue> createFormValuesFromMap(String maintenancePictureDir, Realm realm, Number collectionId, String formStructure, int ticketId, int maintenanceformId, int formId, MaintenanceFormField targetField, Map<String, String> mapping, Gson gson){

        RealmResults<MaintenanceFormField> formFields;
        int map_collectionId;

        // Without a given id, a new collection item is started at the highest collectionId among
        // non-collaboration values plus one (7 gives 8), or at 1 when there are none.
        if (collectionId != null) {
            map_collectionId = collectionId.intValue();
        } else {
            final Number maxCollectionId = realm.where(MaintenanceFormValue.class).equalTo("isCollaboration", Boolean.FALSE)
                    .max("collectionId");
            if (maxCollectionId == null) {
                map_collectionId = 1;
            } else {
                map_collectionId = maxCollectionId.intValue() + 1;
            }
        }

        // Child fields are chosen by structure version: v2 through d on parent with the target's
        // formOrder and the same formGroup, v3 through d on parent with the target's id, and
        // others by parent equal to the target's id. formStructure must not be null here.
        if (formStructure.equals("v2")) {
            formFields = realm.where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .d("parent", targetField.getFormOrder())
                    .equalTo("formGroup", targetField.getFormGroup())
                    .findAll()
                    .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

        } else if (formStructure.equals("v3")) {
            formFields = realm.where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .d("parent", targetField.getId())
                    .findAll()
                    .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

        } else {
            formFields = realm.where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .equalTo("parent", targetField.getId())
                    .findAll()
                    .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

        }

        final List<MaintenanceFormValue> formValuesToSave = new ArrayList<>();
        for (int i = 0; i < formFields.size(); i++) {
            MaintenanceFormValue formValue = realm.where(MaintenanceFormValue.class)
                    .equalTo("collectionId", map_collectionId)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .equalTo("formId", formId)
                    .equalTo("fieldId", formFields.get(i).getId())
                    .findFirst();

            String valueId = formFields.get(i).getId() != null ? formFields.get(i).getId() : "";

            if (formValue == null) {
                MaintenanceFormValue newValue = new MaintenanceFormValue();
                newValue.setCollaboration(false);
                newValue.setTicketId(ticketId);
                newValue.setMaintenanceformId(maintenanceformId);
                newValue.setFormId(formId);
                newValue.setRequired(formFields.get(i).getRequirement() == 1);
                // An id containing ".n" starts hidden whatever the field says;
                // collectValidationErrors applies its first item check only to such ids.
                newValue.setVisible(!valueId.contains(".n") && formFields.get(i).isVisible());
                newValue.setFieldId(formFields.get(i).getId());
                newValue.setFieldName(formFields.get(i).getField());
                newValue.setFieldType(formFields.get(i).getType());
                newValue.setFieldUI(formFields.get(i).getUiType());
                newValue.setCollectionId(map_collectionId);
                newValue.setPhysicalGroup(formFields.get(i).getPhysicalGroup());
                newValue.setSynchronized(false);

                // v2 items keep each child's own parent and take the target's formGroup. Other
                // versions set the target's id as the parent of every child, which is how
                // collectValidationErrors finds items outside v2.
                if (formStructure.equals("v2")) {
                    newValue.setFormGroup(targetField.getFormGroup());
                    newValue.setFieldParent(formFields.get(i).getParent());
                } else {
                    newValue.setFieldParent(targetField.getId());
                }

                // The new value is passed to W in its own transaction, and the returned object is
                // used from here on.
                realm.beginTransaction();
                formValue = realm.W(newValue);
                realm.commitTransaction();
            }

            realm.beginTransaction();
            // A mapped value is written raw to value and, after wrapBarcodeValue, to
            // alternativeValue, so barcode fields get a holder list there while others get the
            // same text twice.
            if (mapping.containsKey(formFields.get(i).getId())) {
                final String barcode = mapping.get(formFields.get(i).getId());
                formValue.setAlternativeValue(wrapBarcodeValue(formValue.getFieldUI(), barcode, true, true, gson));
                formValue.setValue(barcode);

                // Picture values are file names inside the picture folder; the hash code holds
                // that file as encoded by WatermarkUtils2.
                if (formValue.getFieldUI().equals("picture") || formValue.getFieldUI().equals("picture_v2") || formValue.getFieldUI().equals("browsablepicture")) {
                    formValue.setHashCode(WatermarkUtils2.fileToEncodedBase64(maintenancePictureDir + File.separator + formValue.getValue()));
                }

                // A custom serial number field gets its alternative value replaced by
                // {"isValidate":false}, which collectValidationErrors reports as invalid input
                // while the item is required.
                if (formFields.get(i).getUiTypeKey() != null && formFields.get(i).getUiTypeKey().equalsIgnoreCase("custom_serialnumber")) {
                    formValue.setAlternativeValue(buildValidateJson(false));
                }

            } else if (formFields.get(i).getDefaultValue() != null) {
                formValue.setValue(formFields.get(i).getDefaultValue());
            }
            realm.commitTransaction();

            // Note fields are the fields whose parent is this child's id. They get values in the
            // same collection item but are not part of the returned list.
            if (formFields.get(i).getNote() != null) {
                RealmResults<MaintenanceFormField> notes = realm.where(MaintenanceFormField.class)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", maintenanceformId)
                        .equalTo("parent", formFields.get(i).getId())
                        .findAll()
                        .sort("id", Sort.ASCENDING);

                for (int n = 0; n < notes.size(); n++) {
                    MaintenanceFormValue note = realm.where(MaintenanceFormValue.class)
                            .equalTo("collectionId", map_collectionId)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", notes.get(n).getMaintenanceformId())
                            .equalTo("formId", formId)
                            .equalTo("fieldId", notes.get(n).getId())
                            .findFirst();

                    if (note == null) {
                        MaintenanceFormValue newNote = new MaintenanceFormValue();
                        newNote.setCollaboration(false);
                        newNote.setTicketId(ticketId);
                        newNote.setMaintenanceformId(notes.get(n).getMaintenanceformId());
                        newNote.setFormId(formId);
                        newNote.setFieldId(notes.get(n).getId());
                        newNote.setFieldName(notes.get(n).getField());
                        newNote.setFieldType(notes.get(n).getType());
                        newNote.setFieldUI(notes.get(n).getUiType());
                        newNote.setFieldParent(notes.get(n).getParent());
                        newNote.setCollectionId(map_collectionId);
                        newNote.setPhysicalGroup(notes.get(n).getPhysicalGroup());
                        newNote.setSynchronized(false);

                        realm.beginTransaction();
                        note = realm.W(newNote);
                        realm.commitTransaction();
                    }

                    realm.beginTransaction();
                    if (mapping.containsKey(notes.get(n).getId())) {
                        note.setValue(mapping.get(notes.get(n).getId()));

                        if (note.getFieldUI().equals("picture") || note.getFieldUI().equals("picture_v2") || note.getFieldUI().equals("browsablepicture")) {
                            note.setHashCode(WatermarkUtils2.fileToEncodedBase64(maintenancePictureDir + File.separator + note.getValue()));
                        }

                    } else if (notes.get(n).getDefaultValue() != null) {
                        note.setValue(notes.get(n).getDefaultValue());
                    }
                    realm.commitTransaction();

                }
            }

            formValuesToSave.add(formValue);

        }
        return formValuesToSave;
    }

    /**
     * For barcode UIs the alternative value must be a JSON array of holders. Text that already
     * parses as an array is kept; anything else becomes a one-element list built with the given
     * flags, so "B123" becomes a list holding one BarcodeHolder for "B123". Other UIs, including a
     * null one, get the input unchanged.
     */
    public static String wrapBarcodeValue(String fieldUI, String inputValue, boolean fromScan, boolean selected, Gson gson){
        String barcodeValue;
        if (fieldUI != null && fieldUI.contains("barcode")) {
            try {
                // values that are already a JSON array are kept as they are
                new JSONArray(inputValue);
                barcodeValue = inputValue;
            } catch (Exception e) {
                final List<BarcodeHolder> holders = new ArrayList<>();
                holders.add(new BarcodeHolder(inputValue, fromScan, selected, false));
                barcodeValue = gson.toJson(holders);
            }
        } else {
            barcodeValue = inputValue;
        }
        return barcodeValue;
    }

    /**
     * Parses UI type parameters with UITypeParams' own deserializer registered on the shared Gson
     * setup. Null input gives null, and invalid JSON makes Gson throw.
     */
    public static UITypeParams parseUiTypeParams(String json){
        final UITypeParams uiTypeParams;
        if(json != null) {
            final Gson gson = GsonProvider.createDefaultGson()
                    .registerTypeAdapter(UITypeParams.class, UITypeParams.deserializer)
                    .create();

            uiTypeParams = gson.fromJson(json, new TypeToken<UITypeParams>() {}.getType());
        }else{
            uiTypeParams = null;
        }
        return uiTypeParams;
    }

    /**
     * Builds combo options from the items already stored in a collection. The mappings name the
     * collection (collection_code), the field holding each option's key (id) and the field holding
     * its label (value); later pairs override earlier ones. Unless all three are present, the list
     * is empty and no Realm is opened.
     */
    public static ArrayList<ComboFieldView.ComboItem> loadCollectionOptions(Context context, int ticketId, int maintenanceformId, List<Pair<String, String>> mappings){
        final ArrayList<ComboFieldView.ComboItem> items = new ArrayList<>();

        String collectionCode = null;
        String key = null;
        String value = null;

        for(Pair<String, String> param : mappings){
            if("collection_code".equals(param.first)){
                collectionCode = param.second;
            }else if("id".equals(param.first)){
                key = param.second;
            }else if("value".equals(param.first)){
                value = param.second;
            }
        }

        if(collectionCode != null && key != null && value != null) {
            // A RealmHelper is opened for this lookup and closed at the end, so only the strings
            // copied into the items outlive the call.
            final RealmHelper helper = new RealmHelper(context);
            final RealmResults<MaintenanceFormValue> keys = helper.getRealm().where(MaintenanceFormValue.class)
                    .equalTo("fieldId", key)
                    .equalTo("fieldParent", collectionCode)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .o("value")
                    .findAll();
            // When key and label come from the same field, each stored value becomes both key and
            // label.
            if(key.equals(value)){
                if(keys != null) {
                    for (MaintenanceFormValue k : keys) {
                        items.add(new ComboFieldView.ComboItem(k.getValue(), k.getValue()));
                    }
                }
            }else {
                final RealmResults<MaintenanceFormValue> values = helper.getRealm().where(MaintenanceFormValue.class)
                        .equalTo("fieldId", value)
                        .equalTo("fieldParent", collectionCode)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", maintenanceformId)
                        .o("value")
                        .findAll();
                if(values != null) {
                    // Keys without a matching label value are left out, and one query runs per
                    // key. For example, key "S1" and label "Site One" in the same item give one
                    // option built from "S1" and "Site One".
                    for (int i = 0; i < keys.size(); i++) {
                        // Pairs each key with the value stored in the same collection item.
                        final MaintenanceFormValue v = helper.getRealm().where(MaintenanceFormValue.class)
                                .equalTo("fieldId", value)
                                .equalTo("fieldParent", collectionCode)
                                .equalTo("ticketId", ticketId)
                                .equalTo("maintenanceformId", maintenanceformId)
                                .equalTo("formId", keys.get(i).getFormId())
                                .equalTo("collectionId", keys.get(i).getCollectionId())
                                .findFirst();
                        if (v != null) {
                            items.add(new ComboFieldView.ComboItem(keys.get(i).getValue(), v.getValue()));
                        }
                    }
                }
            }
            helper.close();
        }
        return items;
    }

    /**
     * Runs syncCollectionDefaults in a Realm background transaction and reports success or failure
     * to callback. The Realm must not be inside a transaction. Realm delivers the success and
     * error callbacks on the calling thread, which needs a Looper, while progress messages come
     * from the background thread.
     */
    public static void runTransactionWithCallbacks(int ticketId, Realm realm, String pictureDir, String formStructureVersion, int formId, int maintenanceformId, TransactionListener callback){
        if(realm.isInTransaction()){
            throw new IllegalStateException("Realm cannot be in transaction state");
        }

        // The transaction lambda receives a separate Realm r on the background thread and passes
        // it on; realm itself only starts the transaction.
        realm.executeTransactionAsync(r -> syncCollectionDefaultsInTransaction(ticketId, pictureDir, formStructureVersion, formId, maintenanceformId, callback, r), () -> notifySuccess(callback), error -> notifyFailure(callback, error));
    }

    /**
     * Adapter that puts the Realm last so the call fits the transaction lambda.
     */
    private static void syncCollectionDefaultsInTransaction(int ticketId, String pictureDir, String formStructureVersion, int formId, int maintenanceformId, TransactionListener callback, Realm realm){
        syncCollectionDefaults(ticketId, realm, pictureDir, formStructureVersion, formId, maintenanceformId, callback);
    }

    /**
     * Null-safe reporting: with a null listener the transaction outcome is not reported at all.
     */
    private static void notifySuccess(TransactionListener listener){
        if(listener != null){
            listener.onSuccessTransaction();
        }
    }

    private static void notifyFailure(TransactionListener listener, Throwable error){
        if(listener != null){
            listener.onFailureTransaction(error);
        }
    }

    /**
     * Brings one overview's collection items in line with the defaults stored in the collection
     * fields' defaultValue JSON. A default item whose key appears in no stored barcode text gets a
     * new item via populateFormValues, marked fromServer. When the matching stored value is marked
     * fromServer, that item's empty non-barcode values are filled; otherwise nothing is written.
     * Afterwards resyncCollectionValue checks each stored barcode value. Writes happen directly,
     * so realm must be in a transaction.
     */
    private static void syncCollectionDefaults(int ticketId, Realm realm, String pictureDir, String formStructureVersion, int formId, int maintenanceformId, TransactionListener callback){
        if(callback != null){
            callback.onProgress("Reloading data");
        }
        // Collection fields of the form, further filtered through P on defaultValue. When there
        // are none, the method only sends its first progress message.
        final RealmResults<MaintenanceFormField> formFields = realm.where(MaintenanceFormField.class)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", maintenanceformId)
                .equalTo("type", "collection")
                .P("defaultValue")
                .findAll();

        if(!formFields.isEmpty()){
            final Gson gson = GsonProvider.createDefaultGson().registerTypeAdapter(CollectionDefaultValue.class, CollectionDefaultValue.customDeserializer).create();

            // Each field's defaultValue is parsed as a JSON list of default items, and the lists
            // are joined in field order into flattenedDefaults.
            final List<List<CollectionDefaultValue>> defaultValues = CollectionsKt.map(formFields, f -> parseDefaultCollections(gson, f));
            final Type barcodeType = new TypeToken<List<BarcodeHolder>>(){}.getType();

            final List<CollectionDefaultValue> flattenedDefaults = CollectionsKt.flatten(defaultValues);
            final String[] defaultIds = CollectionsKt.map(formFields, MaintenanceFormField::getId).toArray(new String[0]);

            // Candidate values are those in this overview's collection items (collectionId not 0)
            // whose fieldParent is one of the collection field ids and whose fieldUI passes g with
            // "barcode".
            final RealmResults<MaintenanceFormValue> barcodeOrSerialFieldValues = realm.where(MaintenanceFormValue.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .equalTo("formId", formId)
                    .g("fieldUI", "barcode")
                    .in("fieldParent", defaultIds)
                    .notEqualTo("collectionId", 0).findAll();

            // Each candidate becomes comparable text: the plain value or, in the cases
            // serializeBarcodeValue sets out, the holder list's text. Null results are removed.
            final List<String> barcodesFromServer = CollectionsKt.map(barcodeOrSerialFieldValues, value -> serializeBarcodeValue(gson, barcodeType, value));
            Iterables.removeIf(barcodesFromServer, Predicates.isNull());

            for (int defaultsIdx = 0; defaultsIdx < flattenedDefaults.size(); defaultsIdx++) {
                final CollectionDefaultValue defaultValueItem = flattenedDefaults.get(defaultsIdx);

                // Matching is by substring on the default's key, or on its header name when the
                // key is the text "null", so key "A1" also matches stored text "A10".
                final String serverValue = CollectionsKt.firstOrNull(barcodesFromServer, s -> matchesValueKey(defaultValueItem, s));
                final boolean fromServer = serverValue != null;

                // matchingValue is the first candidate whose value equals the key or whose
                // alternative value contains it; only its fromServer flag and its collection item
                // are used.
                final MaintenanceFormValue matchingValue = CollectionsKt.firstOrNull(barcodeOrSerialFieldValues, value -> matchesValueEntry(defaultValueItem, value));
                final boolean matchingIsFromServer = matchingValue != null && matchingValue.isFromServer();

                // matchingField is the first collection field whose raw defaultValue text contains
                // the key. It is needed, and must be found, only when a new item is created.
                final MaintenanceFormField matchingField = CollectionsKt.firstOrNull(formFields, field -> matchesFieldDefault(defaultValueItem, field));

                if (!fromServer) {
                    populateFormValues(pictureDir, realm, formStructureVersion, ticketId, maintenanceformId, formId, matchingField, defaultValueItem.getValues(), defaultValueItem.getAlternateValue(), true);
                } else if (matchingIsFromServer) {
                    // Only empty values are filled; barcode fields and values without a UI type
                    // are skipped, so user input and scanned barcodes stay. A field without an
                    // entry in the default keeps its value.
                    final int collectionId = matchingValue.getCollectionId();
                    final RealmResults<MaintenanceFormValue> matchingCollectionValues = realm.where(MaintenanceFormValue.class)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", maintenanceformId)
                            .equalTo("formId", formId)
                            .notEqualTo("collectionId", 0)
                            .equalTo("fieldParent", matchingValue.getFieldParent())
                            .equalTo("collectionId", collectionId)
                            .findAll();
                    for (int idx = 0; idx < matchingCollectionValues.size(); idx++) {
                        final MaintenanceFormValue collectionValue = matchingCollectionValues.get(idx);
                        final String newValue = defaultValueItem.getValues().get(collectionValue.getFieldId());
                        final String newAlternativeValue = defaultValueItem.getAlternateValue() != null ? defaultValueItem.getAlternateValue().get(collectionValue.getFieldId()) : null;
                        final String oldValue = collectionValue.getValue();

                        if (newValue != null && (oldValue == null || oldValue.isEmpty()) && collectionValue.getFieldUI() != null && !collectionValue.getFieldUI().contains("barcode")) {
                            collectionValue.setAlternativeValue(newAlternativeValue);
                            collectionValue.setValue(newValue);
                        }
                    }
                }

                // With four default items, the first message reads "<header> inserted, 3
                // remaining" and the last "… 0 remaining".
                if (callback != null) {
                    callback.onProgress(defaultValueItem.getHeaderName() + " inserted, " + (flattenedDefaults.size() - (defaultsIdx + 1)) + " remaining");
                }
            }

            // Keys of all default items, or header names where the key is "null", used by
            // resyncCollectionValue for exact matching.
            final Function1<CollectionDefaultValue, String> resolver = value -> keyOrHeader(value);
            final List<String> defaultKeysOrHeaders = CollectionsKt.map(flattenedDefaults, resolver);

            if (callback != null) {
                callback.onProgress("Resynchronize with server data");
            }
            // forEachIndexed passes a zero-based index, which resyncCollectionValue uses only for
            // its progress text.
            CollectionsKt.forEachIndexed(barcodeOrSerialFieldValues, (idx, v) -> resyncCollectionValue(defaultKeysOrHeaders, flattenedDefaults,
                    realm, ticketId, formId, maintenanceformId, callback, barcodeOrSerialFieldValues, idx, v));
        }
    }

    /**
     * Builds the asset JSON for a part and leaves out each optional key whose argument is null.
     * The category code joins the five part category codes with " - ", giving "A - B - C - D - E",
     * and a null code appears as "null" inside it. Any failure, including a null part, is rethrown
     * as AppException.
     */
    public static JSONObject buildPartJson(String barcodeNumber, String serial, String owner, String assetPhoto, String assetPhotoFar, String assetId, String neId2, Part part) throws AppException {
        final JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("barcodenumber", barcodeNumber);

            if (assetId != null) {
                jsonObject.put("asset_id", assetId);
            }
            if (serial != null) {
                jsonObject.put("serialnumber", serial);
            }

            if (assetPhoto != null) {
                jsonObject.put("picture", assetPhoto);
            }
            if(assetPhotoFar != null){
                jsonObject.put("picturefar", assetPhotoFar);
            }

            if(neId2 != null){
                jsonObject.put("siteoperatorassetsurvey_neid2", neId2);
            }

            jsonObject.put("part_name", part.getName());
            jsonObject.put("brand_name", part.getBrandName());

            final String partCategoryCode = String.format("%s - %s - %s - %s - %s", part.getPartCategory1Code(), part.getPartCategory2Code(), part.getPartCategory3Code(), part.getPartCategory4Code(), part.getPartCategory5Code());
            jsonObject.put("assetcategory5_numbering", partCategoryCode);
            jsonObject.put("assetphysicalgroup2_name", part.getAssetGroupName());

            if (owner != null) {
                jsonObject.put("siteoperatorassetsurvey_owner", owner);
            }
            jsonObject.put("part_id", part.getId());

            return jsonObject;
        }catch(Exception e){
            throw new AppException(e);
        }
    }

    /**
     * Lombok's SneakyThrows lets the AppException thrown here or by buildPartJson escape without a
     * throws clause.
     */
    @SneakyThrows
    public static JSONObject buildAssetJson(Asset asset, Part part){
        // The owner name comes from the ownership company if set, else from the owner, else null,
        // in which case it is omitted. No asset id is sent.
        String owner = asset.getOwnership() != null ? asset.getOwnership().getName() : (asset.getOwner() != null ? asset.getOwner().getName() : null);

        // An explicit part wins over the asset's own part; with neither, AppException is thrown.
        if(part == null){
            if(asset.getPart() == null){
                throw new AppException("Part cannot be null");
            }
            part = asset.getPart();
        }

        return buildPartJson(asset.getAssetBarcode(), asset.getAssetSerialNumber(), owner, asset.getAssetPhoto().getNear(), asset.getAssetPhoto().getFar(), null, asset.getNeId2(), part);
    }

    /**
     * Takes the first unused barcode allocation of the ticket for the part's asset group, builds
     * the part JSON around its number, and marks it used inside the lambda given to v0. Each
     * successful call consumes one allocation. When none is left, AppException is thrown and
     * nothing changes.
     */
    public static JSONObject buildBarcodeAllocationJson(Realm realm, int ticketId, Part part, Company company) throws AppException{
        final BarcodeAllocation allocation = realm.where(BarcodeAllocation.class)
                .equalTo("ticketId", ticketId)
                .equalTo("category1Id", part.getAssetGroupId())
                .equalTo("used", Boolean.FALSE)
                .findFirst();

        if(allocation != null){
            final String companyName = company != null ? company.getName() : null;
            final JSONObject json = buildPartJson(allocation.getNumber(), null, companyName, null, null, null, null, part);
            // The JSON is built before the allocation is marked, so a failure in buildPartJson
            // leaves the allocation unused.
            realm.v0(r -> markAllocationUsed(allocation, r));
            return json;
        }else{
            throw new AppException("No barcode allocation available");
        }
    }

    /**
     * Stamps the allocation as used, with the current time in milliseconds; the Realm parameter
     * only gives the method the lambda's shape.
     */
    private static void markAllocationUsed(BarcodeAllocation allocation, Realm realm){
        allocation.setUsed(true);
        allocation.setUsedDate(System.currentTimeMillis());
    }

    /**
     * Clears values that repeat the key of one collection item in fields that pick items from that
     * collection. Picker fields are found by uiTypeKey "collection_items" and by g matching
     * "collection_code":"<code>" in their parameters, whose "id" names the key field. The key
     * field's value in the given item is compared with the picker's values across every overview
     * and item of the form, and equal ones are set to null, each through a lambda given to v0.
     */
    public static void clearDuplicateCollectionValues(RealmHelper realmHelper, int ticketId, int maintenanceformId, int formId, int collectionId, String collectionCode){
        final RealmResults<MaintenanceFormField> collectionItemFields = realmHelper.getRealm().where(MaintenanceFormField.class)
                .equalTo("ticketId", ticketId)
                .equalTo("maintenanceformId", maintenanceformId)
                .equalTo("uiTypeKey", "collection_items")
                .g("uiTypeParams", "\"collection_code\":\"" + collectionCode + "\"")
                .findAll();

        for(final MaintenanceFormField targetField : collectionItemFields){
            String key = null;
            final String uiTypeParams = targetField.getUiTypeParams();
            if(uiTypeParams != null){
                try{
                    final JSONObject jsonObject = new JSONObject(uiTypeParams);
                    // Missing or unparsable parameters leave key null for that picker field.
                    if(!jsonObject.isNull("id")){
                        key = jsonObject.getString("id");
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }

            final MaintenanceFormValue primaryFormValue = realmHelper.getRealm().where(MaintenanceFormValue.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .equalTo("formId", formId)
                    .equalTo("collectionId", collectionId)
                    .equalTo("fieldId", key)
                    .findFirst();

            for (final MaintenanceFormValue item : realmHelper.getRealm().where(MaintenanceFormValue.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .equalTo("fieldId", targetField.getId())
                    .findAll()) {
                // Objects.equals treats two nulls as equal, so a null key value also matches empty
                // picker values, which are set to null again. Key "S1" in item 5 clears every
                // picker value "S1".
                if (primaryFormValue != null && item != null && Objects.equals(primaryFormValue.getValue(), item.getValue())) {
                    realmHelper.getRealm().v0(r -> clearValue(item, r));
                }
            }
        }
    }

    /**
     * The Realm parameter only gives the method the lambda's shape.
     */
    private static void clearValue(MaintenanceFormValue value2, Realm r2){
        value2.setValue(null);
    }

    /**
     * True when the stored value equals the default's key (or its header name for a "null" key),
     * or when the stored alternative value contains it; the same test as matchesValueEntry with
     * the arguments swapped.
     */
    private static Boolean matchesCollectionValue(MaintenanceFormValue x, CollectionDefaultValue y) {
        boolean result = Objects.equals(y.getKey().equalsIgnoreCase("null") ? y.getHeaderName() : y.getKey(), x.getValue());
        result = result || (x.getAlternativeValue() != null && x.getAlternativeValue().contains(y.getKey().equalsIgnoreCase("null") ? y.getHeaderName() : y.getKey()));
        return result;
    }

    /**
     * Handles one stored barcode value after the defaults were applied. A value that matches no
     * default item is looked up in its collection item, and when that item's matching value came
     * from the server, the item's values are handed to e(). Items with local values, and values
     * that match a default, are kept. Returns Unit for the Kotlin index lambda.
     */
    private static Unit resyncCollectionValue(List<String> keys, List<CollectionDefaultValue> defaults, Realm realm, int ticketId, int formId, int maintenanceformId, TransactionListener transactionCallback, RealmResults<MaintenanceFormValue> values, Integer idx, MaintenanceFormValue x) {

        // isExist is an exact match against the keys, while value also accepts a match within the
        // alternative value; either one keeps the item.
        boolean isExist = keys.contains(x.getValue());

        CollectionDefaultValue value = CollectionsKt.firstOrNull(defaults, d -> matchesCollectionValue(x, d));
        if(value == null && !isExist){
            int collectionId = x.getCollectionId();
            final RealmResults<MaintenanceFormValue> matchingCollection = realm.where(MaintenanceFormValue.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("formId", formId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .notEqualTo("collectionId", 0)
                    .equalTo("collectionId", collectionId)
                    .equalTo("fieldParent", x.getFieldParent())
                    .findAll();

            // The item's values are filtered again with where(); the first one equal to x's value
            // decides through its fromServer flag.
            final MaintenanceFormValue serialnumberValue = matchingCollection.where().equalTo("value", x.getValue()).findFirst();

            if(serialnumberValue == null || !serialnumberValue.isFromServer()) {
                return Unit.INSTANCE;
            }
            matchingCollection.e();
            Log.d("barcode", "tambah hapus data local di local");
        }
        // idx is zero-based, so progress reads "…,0/5" for the first of five values.
        if(transactionCallback != null){
            transactionCallback.onProgress("resynchronize with server data," + idx + "/" + values.size());
        }
        return Unit.INSTANCE;
    }

    /**
     * A key stored as the text "null", in any case, is replaced by the header name: key "NULL"
     * with header "Rectifier" gives "Rectifier".
     */
    private static String keyOrHeader(CollectionDefaultValue v) {
        return v.getKey().equalsIgnoreCase("null") ? v.getHeaderName() : v.getKey();
    }

    /**
     * The custom deserializer registered on gson builds each CollectionDefaultValue from the
     * field's default JSON array.
     */
    private static List<CollectionDefaultValue> parseDefaultCollections(Gson gson, MaintenanceFormField f) {
        return gson.fromJson(f.getDefaultValue(), new TypeToken<List<CollectionDefaultValue>>(){}.getType());
    }

    /**
     * Produces the text used to find a stored barcode value among the defaults. Without a holder
     * list, with no selected holder, or with a single selected holder equal to the stored value,
     * the stored value is used. Otherwise the result is the holder list's toString, whose text
     * depends on BarcodeHolder.
     */
    private static String serializeBarcodeValue(Gson gson, Type tBarcode, MaintenanceFormValue df2) {
        List<BarcodeHolder> holders = gson.fromJson(df2.getAlternativeValue(), tBarcode);
        if(holders == null){
            return df2.getValue();
        }

        final BarcodeHolder selected = CollectionsKt.firstOrNull(holders, BarcodeHolder::isSelected);
        if(selected == null || (holders.size() == 1 && Objects.equals(selected.getBarcodeNumber(), df2.getValue()))){
            return df2.getValue();
        }

        return holders.toString();
    }

    /**
     * Plain substring test, so the key may match anywhere in the text.
     */
    private static Boolean matchesValueKey(CollectionDefaultValue x, String y) {
        return y.contains(x.getKey().equalsIgnoreCase("null") ? x.getHeaderName() : x.getKey());
    }

    private static Boolean matchesValueEntry(CollectionDefaultValue x, MaintenanceFormValue y) {
        boolean matches = Objects.equals(y.getValue(), x.getKey().equalsIgnoreCase("null") ? x.getHeaderName() : x.getKey());
        matches = matches || (y.getAlternativeValue() != null && y.getAlternativeValue().contains(x.getKey().equalsIgnoreCase("null") ? x.getHeaderName() : x.getKey()));

        return matches;
    }

    /**
     * Searches the raw JSON text of the field's default, so a key that also occurs in an earlier
     * field's default text selects that earlier field.
     */
    private static Boolean matchesFieldDefault(CollectionDefaultValue x, MaintenanceFormField fx) {
        return fx.getDefaultValue().contains(x.getKey().equalsIgnoreCase("null") ? x.getHeaderName() : x.getKey());
    }

    /**
     * Creates a new collection item below maintenanceformField with the given values, alternative
     * values and note values. It writes directly with createObject, so the caller must be in a
     * transaction. Unlike createFormValuesFromMap, it starts a new item on every call, stores the
     * fromServer flag, and hides combo_v2 children rather than ".n" ids.
     */
    private static void populateFormValues(String maintenancePictureDir, Realm realm, String formStructure, int ticketId, int maintenanceformId, int formId, MaintenanceFormField maintenanceformField, Map<String, String> mapping, Map<String, String> alternateMapping, boolean fromServer) {
        RealmResults<MaintenanceFormField> map_sites;

        int map_collectionId;

        // The item id is computed once, so each child and note of this item shares it; a highest
        // id of 12 gives 13.
        final Number maxCollectionId = realm.where(MaintenanceFormValue.class).equalTo("isCollaboration", Boolean.FALSE)
                .max("collectionId");
        if (maxCollectionId == null) {
            map_collectionId = 1;
        } else {
            map_collectionId = maxCollectionId.intValue() + 1;
        }

        if (formStructure.equals("v2")) {
            map_sites = realm.where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .d("parent", maintenanceformField.getFormOrder())
                    .equalTo("formGroup", maintenanceformField.getFormGroup())
                    .findAll()
                    .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

        } else if (formStructure.equals("v3")) {
            map_sites = realm.where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .d("parent", maintenanceformField.getId())
                    .findAll()
                    .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

        } else {

            map_sites = realm.where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .equalTo("parent", maintenanceformField.getId())
                    .findAll()
                    .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);
        }

        for (int i = 0; i < map_sites.size(); i++) {

            MaintenanceFormValue maintenanceFormValue = realm.where(MaintenanceFormValue.class)
                    .equalTo("collectionId", map_collectionId)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", maintenanceformId)
                    .equalTo("formId", formId)
                    .equalTo("fieldId", map_sites.get(i).getId())
                    .findFirst();

            if (maintenanceFormValue == null) {
                maintenanceFormValue = realm.createObject(MaintenanceFormValue.class);
                maintenanceFormValue.setCollaboration(false);
                maintenanceFormValue.setTicketId(ticketId);
                maintenanceFormValue.setMaintenanceformId(maintenanceformId);
                maintenanceFormValue.setFormId(formId);
                maintenanceFormValue.setRequired(map_sites.get(i).getRequirement() == 1);
                if (map_sites.get(i).getUiType() != null)
                    maintenanceFormValue.setVisible(!map_sites.get(i).getUiType().equalsIgnoreCase("combo_v2") && map_sites.get(i).isVisible());
                else
                    maintenanceFormValue.setVisible(map_sites.get(i).isVisible());
                maintenanceFormValue.setFieldId(map_sites.get(i).getId());
                maintenanceFormValue.setFieldName(map_sites.get(i).getField());
                maintenanceFormValue.setFieldType(map_sites.get(i).getType());
                maintenanceFormValue.setFieldUI(map_sites.get(i).getUiType());
                maintenanceFormValue.setCollectionId(map_collectionId);
                maintenanceFormValue.setPhysicalGroup(map_sites.get(i).getPhysicalGroup());
                maintenanceFormValue.setSynchronized(false);
                maintenanceFormValue.setFromServer(fromServer);

                if (formStructure.equals("v2")) {
                    maintenanceFormValue.setFormGroup(maintenanceformField.getFormGroup());
                    maintenanceFormValue.setFieldParent(map_sites.get(i).getParent());
                } else {
                    maintenanceFormValue.setFieldParent(maintenanceformField.getId());
                }
            }

            // Alternative values are copied only when the map has entries, and a child without an
            // entry in it then gets null there.
            if (mapping.containsKey(map_sites.get(i).getId())) {
                maintenanceFormValue.setValue(mapping.get(map_sites.get(i).getId()));
                if (alternateMapping != null && alternateMapping.size() > 0){
                    maintenanceFormValue.setAlternativeValue(alternateMapping.get(map_sites.get(i).getId()));
                }

                if (maintenanceFormValue.getFieldUI().equals("picture") || maintenanceFormValue.getFieldUI().equals("picture_v2") || maintenanceFormValue.getFieldUI().equals("browsablepicture")) {
                    maintenanceFormValue.setHashCode(WatermarkUtils2.fileToEncodedBase64(maintenancePictureDir + File.separator + maintenanceFormValue.getValue()));
                }

            } else if (map_sites.get(i).getDefaultValue() != null) {
                maintenanceFormValue.setValue(map_sites.get(i).getDefaultValue());
            }

            // Note fields go into the same new item as the field that owns them.
            if (map_sites.get(i).getNote() != null) {
                RealmResults<MaintenanceFormField> notes = realm.where(MaintenanceFormField.class)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", maintenanceformId)
                        .equalTo("parent", map_sites.get(i).getId())
                        .findAll()
                        .sort("id", Sort.ASCENDING);

                for (int n = 0; n < notes.size(); n++) {
                    MaintenanceFormValue note = realm.where(MaintenanceFormValue.class)
                            .equalTo("collectionId", map_collectionId)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", notes.get(n).getMaintenanceformId())
                            .equalTo("formId", formId)
                            .equalTo("fieldId", notes.get(n).getId())
                            .findFirst();

                    if (note == null) {
                        note = realm.createObject(MaintenanceFormValue.class);
                        note.setCollaboration(false);
                        note.setTicketId(ticketId);
                        note.setMaintenanceformId(notes.get(n).getMaintenanceformId());
                        note.setFormId(formId);
                        note.setFieldId(notes.get(n).getId());
                        note.setFieldName(notes.get(n).getField());
                        note.setFieldType(notes.get(n).getType());
                        note.setFieldUI(notes.get(n).getUiType());
                        note.setFieldParent(notes.get(n).getParent());
                        note.setCollectionId(map_collectionId);
                        note.setPhysicalGroup(notes.get(n).getPhysicalGroup());
                        note.setSynchronized(false);
                        note.setFromServer(fromServer);
                    }

                    if (mapping.containsKey(notes.get(n).getId())) {
                        note.setValue(mapping.get(notes.get(n).getId()));

                        if (note.getFieldUI().equals("picture") || note.getFieldUI().equals("picture_v2") || note.getFieldUI().equals("browsablepicture")) {
                            note.setHashCode(WatermarkUtils2.fileToEncodedBase64(maintenancePictureDir + File.separator + note.getValue()));
                        }

                    } else if (notes.get(n).getDefaultValue() != null) {
                        note.setValue(notes.get(n).getDefaultValue());
                    }

                }
            }

        }
    }

    /**
     * Moves images embedded in collection defaults into files. Each value starting with
     * "data:image" is saved by WatermarkUtils2 into the maintenance folder and replaced by the
     * file name. The defaults are then serialized again with the custom serializer. Empty input is
     * returned unchanged.
     */
    public static String processCollectionDefaults(Context context, String defaultString) {
        if (!TextUtils.isEmpty(defaultString)) {

            Gson gson = GsonProvider.createDefaultGson()
                    .registerTypeAdapter(CollectionDefaultValue.class, CollectionDefaultValue.customDeserializer)
                    .registerTypeAdapter(CollectionDefaultValue.class, CollectionDefaultValue.customSerializer)
                    .create();

            ArrayList<CollectionDefaultValue> collectionDefaultValues = gson.fromJson(defaultString, new TypeToken<List<CollectionDefaultValue>>() {
            }.getType());
            // Item numbers start at 1 and grow with each default item, so values saved within the
            // same second by different items get different names.
            int collection_number = 1;

            // Embedded base64 images are stored as files and replaced by their file names
            for (CollectionDefaultValue collectionDefaultValue : collectionDefaultValues) {
                for (String key : collectionDefaultValue.getValues().keySet()) {
                    String value = collectionDefaultValue.getValues().get(key);
                    String alternateValue = collectionDefaultValue.getAlternateValue() != null ? collectionDefaultValue.getAlternateValue().get(key) : null;

                    if (value != null && value.startsWith("data:image")) {
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT);
                        // The name is the key with dots turned into underscores, the time stamp,
                        // the item number and ".assim": key "003.001" in the second item gives
                        // "003_001_<yyyyMMdd_HHmmss>_2.assim".
                        String values_and_timestamps = key.replace(".", "_") + "_" + timeStampFormat.format(new Date()) + "_" + collection_number + ".assim";
                        WatermarkUtils2.saveBase64Image(value, StorageDirs.getMaintenanceDir(context) + File.separator + values_and_timestamps);
                        collectionDefaultValue.getValues().put(key, values_and_timestamps);
                        if (collectionDefaultValue.getAlternateValue() != null) {
                            // The alternative value is put back as it was read, so only value
                            // changes.
                            collectionDefaultValue.getAlternateValue().put(key, alternateValue);
                        }
                    }
                }
                collection_number++;
            }

            defaultString = gson.toJson(collectionDefaultValues);
        }
        return defaultString;
    }

    /**
     * Returns the bitmap as Base64 JPEG text without line breaks, scaled so neither side exceeds
     * 1080 pixels. A full-size copy and the scaled copy, both at quality 50, are written to fixed
     * files in the maintenance folder that later calls overwrite. The EXIF fields are copied from
     * the first file to the second. A null bitmap or an I/O failure gives null.
     */
    public static String compressBitmapToBase64(Context context, Bitmap bitmap) {
        String originalPath = StorageDirs.getMaintenanceDir(context) + "/IMGPRESERVING_OLD";
        String scaledPath = StorageDirs.getMaintenanceDir(context) + "/IMGPRESERVING_PSV";
        FileUtils.prepareFile(originalPath);
        FileUtils.prepareFile(scaledPath);
        try (FileOutputStream originalStream = new FileOutputStream(originalPath);
             FileOutputStream scaledStream = new FileOutputStream(scaledPath)) {
            if (bitmap != null) {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                bitmap.compress(format, 50, originalStream);

                // Scale down so that the longer side is at most 1080 pixels
                int width = 1080;
                int height;
                // Pictures within 1080 on both sides keep their size. A wider picture gets width
                // 1080: 4000x3000 gives a ratio of about 3.70 and a height of 810. A taller or
                // square one gets height 1080: 3000x4000 gives 810x1080, and 2000x2000 gives
                // 1080x1080.
                if (bitmap.getWidth() <= 1080 && bitmap.getHeight() <= 1080) {
                    height = bitmap.getHeight();
                    width = bitmap.getWidth();
                } else if (bitmap.getWidth() > bitmap.getHeight()) {
                    float ratio = bitmap.getWidth() / 1080.0F;
                    height = (int) (bitmap.getHeight() / ratio);
                } else {
                    float ratio = bitmap.getHeight() / 1080.0F;
                    width = (int) (bitmap.getWidth() / ratio);
                    height = 1080;
                }
                Bitmap.createScaledBitmap(bitmap, width, height, true).compress(format, 50, scaledStream);
                // EXIF is copied after the scaled file is written and before it is read back, so
                // the returned bytes carry the copied tags.
                copyExifAttributes(originalPath, scaledPath);
                File file = new File(scaledPath);
                return Base64.encodeToString(FileUtils.readBytes(file), Base64.NO_WRAP);
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies those listed EXIF tags that the source has into the target file, then saves it. Tags
     * the source lacks are skipped, and both files must already exist.
     */
    public static void copyExifAttributes(String sourcePath, String targetPath) throws IOException {
        ExifInterface source = new ExifInterface(sourcePath);
        String[] attributes = {"GPSLatitudeRef", "GPSLatitudeRef", "GPSLongitudeRef", "GPSLongitudeRef", "GPSLatitude",
                "GPSLongitude", "UserComment", "iNeOMSystemNote"};
        ExifInterface target = new ExifInterface(targetPath);
        // The loop bound matches the eight names in the array.
        for (int i = 0; i < 8; i++) {
            String attributeName = attributes[i];
            String attribute = source.getAttribute(attributeName);
            if (attribute != null) {
                target.setAttribute(attributeName, attribute);
            }
        }
        target.saveAttributes();
    }

    /**
     * Returns how far to scroll vertically so that rect, given in the ScrollView's content
     * coordinates, becomes visible; a positive value scrolls down, and 0 means no scroll or no
     * child. The visible window is shrunk by the fading edge unless rect touches the content's top
     * or bottom.
     */
    private static int computeScrollDelta(ScrollView scrollView, Rect rect) {
        int childCount = scrollView.getChildCount();
        int scrollYDelta = 0;
        if (childCount == 0) {
            return 0;
        }

        int height = scrollView.getHeight();
        int screenTop = scrollView.getScrollY();
        int screenBottom = screenTop + height;

        int fadingEdge = scrollView.getVerticalFadingEdgeLength();

        // Leave room for top fading edge as long as rect isnt at very top
        if (rect.top > 0) {
            screenTop += fadingEdge;
        }

        // Leave room for bottom fading edge as long as rect isnt at very bottom
        if (rect.bottom < scrollView.getChildAt(0).getHeight()) {
            screenBottom -= fadingEdge;
        }

        // With height 500, scrollY 1000 and fading edge 20, the window is 1020..1480, and a rect
        // at 1600..1700 below it gives min(1700 - 1480, room left below) = 220. A rect taller than
        // the window is aligned by its top instead, and scrolling stops at the ends of the
        // content.
        if (rect.bottom > screenBottom && rect.top > screenTop) {
            // rect is below the visible area
            scrollYDelta = Math.min(rect.height() > height ? rect.top - screenTop : rect.bottom - screenBottom,
                    scrollView.getChildAt(0).getBottom() - screenBottom);
        } else if (rect.top < screenTop && rect.bottom < screenBottom) {
            // rect is above the visible area
            scrollYDelta = Math.max(rect.height() > height ? 0 - (screenBottom - rect.bottom) : 0 - (screenTop - rect.top),
                    -scrollView.getScrollY());
        }

        return scrollYDelta;
    }

    /**
     * Scrolls the ScrollView so that {@code view} is within the visible area
     * of the screen.
     * @param view The view that should be visible after scrolling.
     */
    public static void scrollViewToShow(ScrollView scrollView, View view) {
        Rect rect = new Rect();

        view.getDrawingRect(rect);
        // Converts the view's own drawing bounds into the ScrollView's content coordinates, which
        // computeScrollDelta expects.
        scrollView.offsetDescendantRectToMyCoords(view, rect);

        int scrollDelta = computeScrollDelta(scrollView, rect);

        if (scrollDelta != 0) {
            scrollView.smoothScrollBy(0, scrollDelta);
        }
    }

    /**
     * The dialog cannot be cancelled, so only the OK button closes it; the barcode fills the
     * placeholder in the message string.
     */
    public static void showAssetNotFoundDialog(Context context, String barcode){
        new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.text_force_movement_asset_not_found_in_local_title)
                .setMessage(context.getString(StringResourceIds.text_force_movement_asset_not_found_in_local_message, barcode))
                .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> {

                })
                .setCancelable(false)
                .show();
    }

    /**
     * Builds the id as the follow-up id text followed by the counter: "12" and 5 give 125. Counter
     * + 1 is stored with a synchronous commit before returning, under one key for all tickets. The
     * joined text must parse as an int, so a non-numeric follow-up id or a result beyond the int
     * range throws NumberFormatException. Being synchronized on the class keeps the read and the
     * increment together.
     */
    @SuppressLint("ApplySharedPref")
    private static synchronized int nextCollaborationOverviewId(Realm realm, SharedPreferences pref, int ticketId){
        final String followUpFormId = MaintenanceConfig.getValue(realm, "followup_id", ticketId);

        int lastId = pref.getInt("maintenance.collaboration.last.overview.id", 0);

        final String newId = followUpFormId + lastId;
        pref.edit().putInt("maintenance.collaboration.last.overview.id", (lastId + 1)).commit();

        return Integer.parseInt(newId);
    }

    /**
     * Lets the user confirm or change the owning company. The one-element array holds the current
     * choice and is shared by the checkbox, the TicketActionClick listener and the OK button,
     * which reports whatever the array holds when pressed; cancel reports nothing.
     */
    public static void showCompanyConfirmDialog(final Context context, final RealmHelper realmHelper, final Ticket ticket, Company ownerName, final SearchableListDialog.OnItemSelectedListener<Company> companySelectionListener){
        ActivityVellaRioSearchOwnDialogBinding binding = ActivityVellaRioSearchOwnDialogBinding.inflate(LayoutInflater.from(context));

        final Company[] companyNames = { ownerName };
        final DebouncedClickListener debounceListener = new TicketActionClick(context, realmHelper, ticket, companyNames, binding);

        binding.partNumberText.setVisibility(View.GONE);
        binding.generateSnContainer.setVisibility(View.GONE);

        binding.ownerText.setText(companyNames[0].getTitle());
        binding.childOwnedCreate.setOnClickListener(debounceListener);
        // The box starts checked when the current title equals a fixed company name, ignoring
        // case. Checking it switches the choice to Company.getDefaultCompany(); unchecking it
        // while the name matches that fixed name exactly runs the same debounced action as the
        // create button.
        binding.ownCheck.setChecked(companyNames[0].getTitle().equalsIgnoreCase("TELKOMSEL"));
        binding.ownCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                Company company = companyNames[0] = Company.getDefaultCompany();
                binding.ownerText.setText(company.getTitle());
            }else if(companyNames[0].getName().equals("TELKOMSEL")){
                debounceListener.onDebouncedClick(binding.ownCheck);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.alert_title_confirmation)
                .setView(binding.getRoot())
                .setNegativeButton(StringResourceIds.lbl_cancel_btn, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(StringResourceIds.alert_button_ok, (dialog, which) -> {
                    if(companySelectionListener != null){
                        companySelectionListener.onItemSelected(companyNames[0]);
                    }
                });

        builder.show();
    }

    /**
     * ticketId + currentTimeMillis is a numeric long sum before the UUID text is appended, so
     * ticket 5 at 1000 ms gives "1005" followed by the UUID. The MD5 hex of that text is returned
     * in upper case.
     */
    public static String generateUniqueId(int ticketId){
        return Md5Hasher.md5Hex(ticketId + System.currentTimeMillis() + UUID.randomUUID().toString()).toUpperCase();
    }

    /**
     * Builds {"isValidate":<flag>}, the payload that collectValidationErrors checks in alternative
     * values.
     */
    private static String buildValidateJson(boolean isValid){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isValidate", isValid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Asks the server for a serial number for the part and completes the returned Task with the
     * response's "result" string or with an exception. Without network, the Task fails at once
     * with an empty message and no request is made. A response without "result" fails with the
     * empty-result text.
     */
    public static Task<String> generateSerialNumberAsync(final Context c, int partId){
        final TaskCompletionSource<String> s = new TaskCompletionSource<>();
        if(DeviceUtils.isNetworkAvailable(c)){

            final RequestParams params = ApiClient.buildCommonParams(c);
            params.put("part_id", partId);

            ApiClient.getRequest("asset_generate_sn.json", params, new LoadingResponseHandler(null) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject response = ResponseParser.parseResponse(c, new String(responseBody));
                    if(response != null && response.has("result")){
                        try {
                            final String result = response.getString("result");
                            s.setResult(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            s.setException(e);
                        }
                    }else{
                        s.setException(new Exception(TextUtils2.getStringResource(c, StringResourceIds.text_empty_result)));
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // The failure message is the library error's message, which Throwable allows
                    // to be null.
                    s.setException(new Exception(error.getMessage()));
                }
            });
        }else{
            s.setException(new Exception(""));
        }
        return s.getTask();
    }

}
