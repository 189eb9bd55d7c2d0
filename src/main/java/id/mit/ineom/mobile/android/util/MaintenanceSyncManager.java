/*
 * Keeps one shared instance that sends a ticket's locally edited maintenance form values and
 * pictures to the server and writes the server's copy back into the local Realm store. The public
 * start methods pick a SyncType and begin one of two chains of asynchronous requests. The form
 * chain is optional validation, form upload, one upload per picture field, then download and local
 * rewrite. The picture chain uploads pending before/after pictures, then downloads them. Each step
 * starts the next from its response callback, and every chain ends in notifyFinished or in
 * showError on the callback.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity;
import id.mit.ineom.m.android.db.CheckinHistory;
import id.mit.ineom.m.android.db.MaintenanceBeforeAfter;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.util.AlertUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.callbacks3.BaseProgressTask;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synchronizes the maintenance form data and pictures of a ticket with the server.
 */
public class MaintenanceSyncManager {
    private static final String TAG = "oc";
    /**
     * The single instance that every create call hands out. Its fields are overwritten only by the
     * setters, so values such as pictureType, syncTarget, extraParams and the result paths stay in
     * place from one sync to the next unless they are set again.
     */
    private static final MaintenanceSyncManager INSTANCE = new MaintenanceSyncManager();
    /**
     * Receives progress messages, errors and the final notifyFinished call. It may be null, and
     * every use checks for that first. createWithCallback replaces it only when a non-null
     * callback is passed, so a plain create keeps the previous one.
     */
    private BaseProgressTask callback;
    /**
     * Held weakly, so this long-lived singleton does not keep an Activity reachable. Each step
     * reads it again and stops with "Context is null." once the referent has been collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Optional filter used by the picture chain. When null, pictures of every type are uploaded
     * and downloaded. Otherwise only rows with this pictureType, and only server keys that start
     * with it, are handled.
     */
    private String pictureType;
    private RealmHelper realmHelper;
    /**
     * Set by startSync and startSyncWithType. It is read again at the end of each upload chain, so
     * it must be assigned before the chain reaches startFormSync or startPictureSync.
     */
    private SyncType syncType;
    private int ticketId;
    /**
     * When non-null, syncForms runs the async overview validation with its path and resolver
     * before anything is uploaded.
     */
    private VideoMetadata syncTarget;
    /**
     * Extra key/value pairs copied into every picture-field upload request, after the built-in
     * parameters, so a key that is already present is overwritten.
     */
    private Bundle pictureExtraParams;
    /**
     * Extra key/value pairs copied into the form upload request after the built-in parameters, so
     * they override any key of the same name, for example structure_version.
     */
    private Bundle extraParams;
    /**
     * Parsed body of the most recent response that passed the success checks of its step.
     * getLastResponse exposes it to callers once a chain has finished.
     */
    private JSONObject lastResponse;
    /**
     * Pending before/after picture rows for the current picture upload chain. uploadPicture reads
     * it by index, so it must not change while a chain runs.
     */
    private List<MaintenanceBeforeAfter> pictures = new ArrayList<>();
    /**
     * Picture fields found while the form payload is built. They are left out of the JSON and
     * uploaded one by one afterwards by uploadFormPicture, in the order they were found.
     */
    private final List<SiteMaintenanceOverviewActivity.AbstractPictureUpload> pendingImages = new ArrayList<>();
    /**
     * Collection ids that SaveFormDataTask rebuilt from server data. The form upload reports
     * membership as each collection's is_synchronized flag.
     */
    private final List<Integer> syncedCollectionIds = new ArrayList<>();
    /**
     * Every value that was put into the form payload or queued as a picture. After a successful
     * form upload, markSynced walks this list to set the synchronized flags on the stored rows.
     */
    private final List<MaintenanceFormValue> syncedValues = new ArrayList<>();
    /**
     * Request path for the form upload. It can be replaced with setBaseResultPath, and the same
     * value is then used for every later sync.
     */
    private String baseResultPath = "post_maintenance_result_base.json";
    /**
     * Request path for each picture-field upload. It can be replaced with setImageResultPath.
     */
    private String imageResultPath = "post_maintenance_result_image.json";

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private MaintenanceSyncManager() {
    }

    /**
     * Passes a null callback, so whatever callback an earlier createWithCallback set stays active.
     */
    public static MaintenanceSyncManager create(Context context, int ticketId, RealmHelper realmHelper) {
        return MaintenanceSyncManager.createWithCallback(context, ticketId, realmHelper, null);
    }

    /**
     * Sets the context first, because setCallback reads contextRef and would fail if no context
     * had ever been stored. A null callback leaves the existing one untouched, and the same
     * INSTANCE is returned every time.
     */
    public static MaintenanceSyncManager createWithCallback(Context context, int ticketId, RealmHelper realmHelper, BaseProgressTask callback) {
        INSTANCE.setContext(context);
        INSTANCE.setRealmHelper(realmHelper);
        INSTANCE.setTicketId(ticketId);
        Log.d(TAG, "ticketId: "+ticketId);
        if (callback != null)
            INSTANCE.setCallback(callback);
        return INSTANCE;
    }
    
    /**
     * Resolves a parent reference within this manager's ticket. For structure version "v2" the
     * given id is passed with the formOrder column. For any other version, including null, it is
     * passed with id. findCollectionField relies on this while it walks up the parent chain.
     */
    private MaintenanceFormField findFormField(RealmHelper realmHelper, String fieldOrderId, String structureVersion){
        if (structureVersion != null && structureVersion.equals("v2")){
            return realmHelper.getRealm().h1(MaintenanceFormField.class)
                    .w("ticketId", ticketId)
                    .y("formOrder", fieldOrderId)
                    .D();
        } else {
            return realmHelper.getRealm().h1(MaintenanceFormField.class)
                    .w("ticketId", ticketId)
                    .y("id", fieldOrderId)
                    .D();
        }

    }

    /**
     * First step of the download half of the form chain. It shows progress, requests
     * get_maintenance_data.json for the ticket and hands the raw body to parseFormData. A failed
     * request ends the chain with an error that includes the throwable's message.
     */
    private void fetchFormData() {
        Context context = contextRef.get();
        if (callback != null) {
            callback.setContext(context);
            callback.showProgress();
        }
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return;
        }

        /* Get server form data */
        if (callback != null)
            callback.setProgressMessage("Getting server form data");
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticketId);
        // Only this request is sent here. Parsing and the local rewrite continue from onSuccess,
        // so nothing after this call may assume the data has arrived.
        ApiClient.getRequest("get_maintenance_data.json", params, new LoadingResponseHandler(null) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                parseFormData(result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null) {
                    callback.showError("Error when getting server form data : " + error.getMessage());
                }
            }
        });
    }

    /**
     * First step of the picture download. It requests get_maintenance_picture.json for the ticket
     * and passes the body to parsePictureData. It does not call showProgress, because
     * startSyncWithType has already done so on this path.
     */
    private void fetchPictureData() {
        Context context = contextRef.get();
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return;
        }

        /* Get server picture data */
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticketId);
        ApiClient.getRequest("get_maintenance_picture.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                if (callback != null)
                    callback.setProgressMessage("Get picture data.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                parsePictureData(result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null) {
                    callback.showError("Error when get picture data: " + error.getMessage());
                }
            }
        });
    }

    /**
     * Accepts only a "result" that is a non-empty JSONArray and hands it to updateLocalFormData,
     * which finishes the chain later. A null parse, a missing or null result, a JSONObject result
     * or an empty array ends the chain at once through notifyFinished. A thrown exception ends it
     * through showError instead.
     */
    private void parseFormData(String data) {
        Context context = contextRef.get();
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return;
        }
        if (callback != null)
            callback.setProgressMessage("Parsing server form data.");
        try {
            JSONObject decryption;
            decryption = ResponseParser.parseResponse(context, data);
            if (decryption != null) {
                lastResponse = decryption;
                /* Process form data */
                if (decryption.has("result") && !decryption.isNull("result")) {
                    if (decryption.get("result") instanceof JSONArray) {
                        JSONArray resultArray = decryption.getJSONArray("result");
                        if (resultArray.length() > 0) {
                            updateLocalFormData(resultArray);
                            return;
                        }
                    }
                }
            }
            // Reached for every response without usable form rows, so an empty server copy still
            // completes the sync rather than leaving the progress shown.
            notifyFinished();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.showError("Error when parsing server form data.");
        }
    }

    /**
     * Builds the JSON payload of all unsynchronized top-level and collection values for the given
     * forms and posts it. Picture fields are collected into pendingImages instead of the payload.
     * The payload has the shape [{maintenanceform_id, maintenanceform_data:
     * [{maintenanceform_label, maintenanceform_hash, maintenanceform_data: [{field, value}],
     * maintenanceform_formid}]}], where a collection field's value is itself an array of
     * {collectionid, value, is_synchronized}.
     */
    private void uploadUnsyncedForms(final RealmResults<MaintenanceForm> unsyncedForms, final String structureVersion) {

        /* Get unsynced forms data */

        final Context context = contextRef.get();

        if (callback != null) {
            callback.setContext(context);
            callback.showProgress();
        }
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return;
        }
        if (callback != null)
            callback.setProgressMessage("Get unsynced form data.");
        if (contextRef == null || realmHelper == null)
            return;

        // Both lists are rebuilt on every run, so pictures or values from an earlier attempt that
        // failed are not uploaded or marked twice.
        pendingImages.clear();
        syncedValues.clear();
        JSONArray formDataArray = new JSONArray();
        int unsyncedSize = unsyncedForms.size();
        for (int i = 0; i < unsyncedSize; i++) {
            MaintenanceForm maintenanceForm = unsyncedForms.get(i);
            // Overviews of this ticket and form are taken with Sort.ASCENDING on id. Their
            // position j in this order becomes the group hash, so the order must stay stable
            // between the form upload and the picture uploads that reuse the same j + 1.
            RealmResults<MaintenanceOverview> overviewData = realmHelper.getRealm().h1(MaintenanceOverview.class)
                    .w("ticketId", ticketId)
                    .w("maintenanceformId", maintenanceForm.getId())
                    .g0("id", Sort.ASCENDING)
                    .B();
            JSONObject mainData = new JSONObject();
            JSONArray hashData = new JSONArray();
            int overviewSize = overviewData.size();
            for (int j = 0; j < overviewSize; j++) {
                MaintenanceOverview maintenanceOverview = overviewData.get(j);
                JSONArray collectionData;

                JSONArray valueData = new JSONArray();
                // Only rows with collectionId 0 and isSynchronized false are taken here, so this
                // pass covers top-level fields. Values inside collections are gathered through
                // their collection field further down.
                RealmResults<MaintenanceFormValue> fieldValues = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                        .w("ticketId", ticketId)
                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                        .w("formId", maintenanceOverview.getId())
                        .w("collectionId", 0)
                        .u("isSynchronized", false)
                        .B().x("fieldId", Sort.ASCENDING);
                int valueSize = fieldValues.size();
                // position in valueData; picture fields are not counted
                int valueIndex = 0;
                for (int k = 0; k < valueSize; k++) {
                    JSONObject fieldData = new JSONObject();
                    MaintenanceFormValue fieldValue = fieldValues.get(k);

                    /* if field type is picture, add images list */
                    try {
                        // A picture field with an empty value is skipped entirely. It does not
                        // enter the payload, the upload queue or syncedValues, and valueIndex does
                        // not advance for it.
                        if (fieldValue.getFieldUI() != null) {
                            if (fieldValue.getFieldUI().equals("picture") || fieldValue.getFieldUI().equals("browsablepicture")) {
                                if (fieldValue.getValue() != null && !fieldValue.getValue().equals("")) {
                                    SiteMaintenanceOverviewActivity.AbstractPictureUpload imageItem = new SiteMaintenanceOverviewActivity.AbstractPictureUpload();
                                    imageItem.maintenanceFormId = fieldValue.getMaintenanceformId();
                                    imageItem.column = maintenanceOverview.getId();
                                    // The group is the overview's 1-based position, the same
                                    // number sent as maintenanceform_hash. For example, the third
                                    // overview (j = 2) gives group 3.
                                    imageItem.group = j + 1;
                                    imageItem.collectionId = fieldValue.getCollectionId();
                                    imageItem.fieldParent = null;
                                    imageItem.fieldId = fieldValue.getFieldId();
                                    imageItem.nested = false;
                                    imageItem.fieldName = fieldValue.getFieldName();
                                    imageItem.fieldValue = fieldValue.getValue();
                                    imageItem.hashCode = fieldValue.getHashCode();
                                    pendingImages.add(imageItem);
                                    syncedValues.add(realmHelper.getRealm().L(fieldValue));
                                }
                                // The continue skips the valueIndex increment, so picture fields
                                // leave no gap in valueData.
                                continue;
                            }
                        }
                        // A plain field with an empty or null value still produces an empty {}
                        // entry at its index, because fieldData is put whether or not it was
                        // filled.
                        if (!fieldValue.getFieldType().equals("collection")) {
                            if (fieldValue.getValue() != null && fieldValue.getValue().length() > 0) {
                                fieldData.put("field", fieldValue.getFieldId());
                                fieldData.put("value", fieldValue.getValue());
                            }
                        } else {
                            MaintenanceFormField field;
                            RealmResults<MaintenanceFormValue> rootValue;
                            // For v2, the collection's children are matched through the field
                            // definition's formOrder, taken from the form field with this id. If
                            // no such field exists, getFormOrder throws, the catch below skips
                            // this value, and valueIndex still advances.
                            if (structureVersion != null && structureVersion.equalsIgnoreCase("v2")) {
                                field = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                        .w("ticketId", maintenanceOverview.getTicketId())
                                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                        .y("id", fieldValue.getFieldId())
                                        .D();
                                rootValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                        .w("ticketId", ticketId)
                                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                        .w("formId", maintenanceOverview.getId())
                                        .d("fieldParent", field.getFormOrder())
                                        .o("collectionId")
                                        .g0("collectionId", Sort.ASCENDING)
                                        .B();
                            } else {
                                // For other versions, children name their collection directly by
                                // its field id in fieldParent, so no field definition is needed.
                                field = null;
                                rootValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                        .w("ticketId", ticketId)
                                        .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                        .w("formId", maintenanceOverview.getId())
                                        .y("fieldParent", fieldValue.getFieldId())
                                        .o("collectionId")
                                        .g0("collectionId", Sort.ASCENDING)
                                        .B();
                            }
                            collectionData = new JSONArray();
                            if (rootValue != null) {
                                for (int l = 0; l < rootValue.size(); l++) {
                                    // Rows with collectionId 0 are the collection's own row, not
                                    // an entry, so only numbered entries become collection items.
                                    if (rootValue.get(l).getCollectionId() != 0) {
                                        JSONObject collectionValue = new JSONObject();
                                        JSONArray values = new JSONArray();
                                        RealmResults<MaintenanceFormValue> values2;
                                        // The nested values of one entry are selected by its
                                        // formId, parent and collectionId, and only those not yet
                                        // synchronized. The v2 branch uses the definition's
                                        // formOrder as the parent, and the other branch uses the
                                        // root row's own fieldParent.
                                        if (field != null && structureVersion.equals("v2")) {
                                            values2 = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                                    .w("ticketId", ticketId)
                                                    .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                                    .w("formId", rootValue.get(l).getFormId())
                                                    .d("fieldParent", field.getFormOrder())
                                                    .w("collectionId", rootValue.get(l).getCollectionId())
                                                    .u("isSynchronized", false)
                                                    .B()
                                                    .x("collectionId", Sort.ASCENDING);
                                        } else {
                                            values2 = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                                    .w("ticketId", ticketId)
                                                    .w("maintenanceformId", maintenanceOverview.getMaintenanceformId())
                                                    .w("formId", rootValue.get(l).getFormId())
                                                    .y("fieldParent", rootValue.get(l).getFieldParent())
                                                    .w("collectionId", rootValue.get(l).getCollectionId())
                                                    .u("isSynchronized", false)
                                                    .B()
                                                    .x("collectionId", Sort.ASCENDING);
                                        }
                                        if (values2 != null) {
                                            for (int m = 0; m < values2.size(); m++) {
                                                JSONObject value = new JSONObject();
                                                MaintenanceFormValue value2 = values2.get(m);
                                                // Nested pictures are queued with nested = true and
                                                // their fieldParent. The upload request then sends
                                                // them with their collection_id and
                                                // collection_field_id.
                                                if (value2.getFieldUI() != null && (value2.getFieldUI().equals("picture") || value2.getFieldUI().equals("browsablepicture"))) {
                                                    if (value2.getValue() != null && !value2.getValue().equals("")) {
                                                        SiteMaintenanceOverviewActivity.AbstractPictureUpload imageItem2 = new SiteMaintenanceOverviewActivity.AbstractPictureUpload();
                                                        imageItem2.maintenanceFormId = values2.get(m).getMaintenanceformId();
                                                        imageItem2.column = rootValue.get(l).getFormId();
                                                        imageItem2.group = j + 1;
                                                        imageItem2.collectionId = values2.get(m).getCollectionId();
                                                        imageItem2.fieldParent = values2.get(m).getFieldParent();
                                                        imageItem2.fieldId = values2.get(m).getFieldId();
                                                        imageItem2.fieldName = values2.get(m).getFieldName();
                                                        imageItem2.fieldValue = values2.get(m).getValue();
                                                        imageItem2.hashCode = values2.get(m).getHashCode();
                                                        imageItem2.nested = true;
                                                        pendingImages.add(imageItem2);
                                                        syncedValues.add(realmHelper.getRealm().L(values2.get(m)));
                                                    }
                                                } else {
                                                    value.put("field", values2.get(m).getFieldId());
                                                    value.put("value", values2.get(m).getValue());
                                                    values.put(value);
                                                    syncedValues.add(realmHelper.getRealm().L(values2.get(m)));
                                                }
                                            }
                                        }
                                        int collectionId = rootValue.get(l).getCollectionId();
                                        collectionValue.put("collectionid", collectionId);
                                        collectionValue.put("value", values);
                                        // Tells the server whether this collection id was rebuilt
                                        // from its data during the last local save. For example,
                                        // if SaveFormDataTask added 5, then collection 5 is sent
                                        // with true and a new collection 6 with false.
                                        collectionValue.put("is_synchronized", syncedCollectionIds.contains(collectionId));
                                        collectionData.put(collectionValue);
                                    }
                                }
                            }
                            // A collection with no numbered entries leaves fieldData empty, so an
                            // empty {} still fills this field's slot in valueData.
                            if (collectionData.length() > 0) {
                                fieldData.put("field", fieldValue.getFieldId());
                                fieldData.put("value", collectionData);
                            }
                        }
                        // JSONArray.put(int, Object) pads with nulls up to the index. If an
                        // exception skips this put, valueIndex still advances and the next put
                        // leaves a null at that position.
                        valueData.put(valueIndex, fieldData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Both the plain value and the collection's own row are recorded. markSynced
                    // later sets the flag on each of them.
                    syncedValues.add(realmHelper.getRealm().L(fieldValue));
                    valueIndex++;
                }

                // One object per overview, placed at index j of hashData. With the top-level
                // values this carries the label, the 1-based hash and the overview's form id.
                JSONObject group_1 = new JSONObject();
                try {
                    group_1.put("maintenanceform_label",  maintenanceOverview.getFormLabel());
                    group_1.put("maintenanceform_hash", j+1);
                    group_1.put("maintenanceform_data", valueData);
                    group_1.put("maintenanceform_formid", maintenanceOverview.getFormId());

                    hashData.put(j, group_1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A JSON failure for one form is logged and that form is left out, while the other
            // forms are still sent.
            try {
                mainData.put("maintenanceform_id", maintenanceForm.getId());
                mainData.put("maintenanceform_data", hashData);

                formDataArray.put(mainData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /* Post unsynced form data */

        RequestParams params = ApiClient.buildCommonParams(context);
        // The ticket id is matched as a String here, unlike the int used elsewhere. When no
        // check-in history exists, site_type is sent as an empty string.
        CheckinHistory checkinHistory = realmHelper.getRealm().h1(CheckinHistory.class).y("ticketId", String.valueOf(ticketId)).D();
        params.put("ticket_id", ticketId);
        params.put("site_type", checkinHistory != null ? checkinHistory.getSiteType() : "");
        params.put("maintenanceform_data", formDataArray.toString());
        if(structureVersion!=null)
            params.put("structure_version", structureVersion);

        /* Get ticket offline data */
        TicketOfflineData ticketOfflineData = realmHelper.getRealm().h1(TicketOfflineData.class)
                .w("ticketId", ticketId)
                .D();
        // startUpdate and lastUpdate are sent only when offline data exists for the ticket.
        // Otherwise both keys are absent from the request.
        if (ticketOfflineData != null) {
            params.put("startUpdate", ticketOfflineData.getInitialUpdate());
            params.put("lastUpdate", ticketOfflineData.getLastUpdate());
        }

        String requestFilePath = baseResultPath;
        if (extraParams != null) {
            try {
                // Runs after all built-in parameters, so a caller-supplied key replaces a built-in
                // one. Any failure aborts before the request is sent and shows the exception's
                // message.
                for (String key : extraParams.keySet()) {
                    params.put(key, extraParams.get(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.showError(e.getMessage());
                }
                return;
            }
        }

        // Requires a response whose parsed body has "result" before any flag is written. Without
        // it the values stay unsynchronized, the picture uploads are skipped, and the chain still
        // moves on to startFormSync.
        ApiClient.getRequest(requestFilePath, params, new LoadingResponseHandler(null) {
            private void markSynced(Realm realm) {
                for (MaintenanceFormValue entry : syncedValues) {
                    // Picture values are marked only once their picture has been uploaded.
                    if (entry.getFieldUI() != null && (entry.getFieldUI().equals("picture") || entry.getFieldUI().equals("browsablepicture")))
                        continue;
                    MaintenanceFormValue postMaintenanceFormValue = realm.h1(MaintenanceFormValue.class).w("collectionId", entry.getCollectionId())
                            .w("ticketId", entry.getTicketId())
                            .w("maintenanceformId", entry.getMaintenanceformId())
                            .w("formId", entry.getFormId())
                            .y("fieldId", entry.getFieldId())
                            .D();
                    if (postMaintenanceFormValue != null) {
                        postMaintenanceFormValue.setSynchronized(true);
                    }
                }
            }

            @Override
            public void onStart() {
                if (callback != null)
                    callback.setProgressMessage("Uploading form data.");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                final JSONObject result = ResponseParser.parseResponse(context, response);
                // The next step starts only from the OnSuccess callback, so the picture upload and
                // the form download run after the flags are written. Values are marked only when
                // the response holds a result.
                realmHelper.getRealm().F0(realm -> {
                    if (result != null && result.has("result"))
                        markSynced(realm);
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (result != null && result.has("result")) {
                            lastResponse = result;
                            // Picture uploads start only after the flag write has finished, at
                            // index 0. With no pending pictures the chain goes straight to the
                            // download step.
                            if (pendingImages.size() > 0) {
                                uploadFormPicture(0);
                            } else {
                                startFormSync();
                            }
                        } else {
                            startFormSync();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null) {
                    callback.showError(error.getMessage());
                }
            }
        });
    }

    /**
     * Writes the full bitmap at JPEG quality 50 to one file and a scaled copy to a second file. It
     * copies selected EXIF tags from the first to the second and returns the second file's bytes
     * as NO_WRAP Base64. It returns null when the context is gone, when bitmap is null, or on an
     * IOException.
     */
    private String encodeScaledBitmap(Bitmap bitmap) {
        Context context = contextRef.get();
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return null;
        }
        // Each file falls back to the static maintenanceDir when the context's directory is not
        // writable. Both files are fixed names that every call overwrites.
        String path = StorageDirs.getMaintenanceDir(context) + "/" + "IMGPRESERVING_OLD";
        String path2 = StorageDirs.getMaintenanceDir(context) + "/" + "IMGPRESERVING_PSV";
        if (!FileUtils.isPathWritable(path)) {
            path = StorageDirs.maintenanceDir + "/" + "IMGPRESERVING_OLD";
        }
        if (!FileUtils.isPathWritable(path2)) {
            path2 = StorageDirs.maintenanceDir + "/" + "IMGPRESERVING_PSV";
        }
        String imageBase64;
        try (FileOutputStream fOut2 = new FileOutputStream(path);
             FileOutputStream fOut3 = new FileOutputStream(path2)) {
            if (bitmap != null) {
                // The unscaled copy exists only as the source of the EXIF tags that are copied
                // onto the scaled file.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 50, fOut2);
                int oriWidth = 1080;
                int oriHeight = 1080;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The longer side is clamped to 1080 and the other side keeps the aspect ratio.
                // For example, 4000x3000 gives ratio 4000/1080 ≈ 3.70 and a 1080x810 result, while
                // 3000x4000 gives 810x1080. A 1000x800 bitmap stays at its size.
                if (width > oriWidth || height > oriHeight) {
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        float ratio = bitmap.getWidth() / ((float) oriWidth);
                        width = oriWidth;
                        height = (int) (bitmap.getHeight() / ratio);
                    } else {
                        float ratio = bitmap.getHeight() / ((float) oriHeight);
                        width = (int) (bitmap.getWidth() / ratio);
                        height = oriHeight;
                    }
                } else {
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                }
                Bitmap bitmap_new = Bitmap.createScaledBitmap(bitmap, width, height, true);
                bitmap_new.compress(android.graphics.Bitmap.CompressFormat.JPEG, 50, fOut3);
                // Runs after both compress calls have written their data and before the scaled
                // file is read back, so the returned Base64 includes the copied tags.
                copyExifAttributes(path, path2);
                byte[] imageData2 = FileUtils.readBytes(new File(path2));
                imageBase64 = Base64.encodeToString(imageData2, Base64.NO_WRAP);
            } else {
                imageBase64 = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return imageBase64;
    }

    /**
     * Copies each listed tag that is present in the source onto the target and saves once at the
     * end. Tags missing from the source are left as they are on the target. Any read or save
     * failure propagates as IOException to encodeScaledBitmap.
     */
    private void copyExifAttributes(String sourceImagePath, String targetImagePath) throws IOException {

        String[] attributesName = {ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE_REF
                , ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_USER_COMMENT, "iNeOMSystemNote"};
        ExifInterface sourceExif = new ExifInterface(sourceImagePath);
        ExifInterface targetExif = new ExifInterface(targetImagePath);

        for (String attributeName : attributesName) {
            String attributeValue = sourceExif.getAttribute(attributeName);

            if (attributeValue != null)
                targetExif.setAttribute(attributeName, attributeValue);
        }

        targetExif.saveAttributes();
    }

    /**
     * Runs the local rewrite on a background task and ends the chain from its status. "failed"
     * shows the task's message, and "completed" calls notifyFinished.
     */
    private void updateLocalFormData(JSONArray data) {
        Context context = contextRef.get();
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return;
        }
        if (callback != null)
            callback.setProgressMessage("Updating local form data.");
        new SaveFormDataTask(context, ticketId, data, new StatusListener() {
            @Override
            public void onStatus(String status, String message) {
                if (status.equals("failed")) {
                    if (callback != null)
                        callback.showError(message);
                } else if (status.equals("completed")) {
                    notifyFinished();
                }
            }
        }).execute();
    }

    /**
     * Expects "result" to be a non-empty JSONObject that maps keys to remote picture locations. It
     * downloads each accepted entry and records it as a synchronized before/after row. Any other
     * shape, or no accepted entries, finishes at once. The chain finishes only when the downloader
     * reports completion.
     */
    private void parsePictureData(String data) {
        final Context context = contextRef.get();
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return;
        }
        if (callback != null)
            callback.setProgressMessage("Parsing picture data.");
        try {
            JSONObject result;
            result = ResponseParser.parseResponse(context, data);
            if (result != null) {
                lastResponse = result;
                if (result.has("result") && !result.isNull("result")) {
                    if (result.get("result") instanceof JSONObject) {
                        JSONObject data2 = result.getJSONObject("result");
                        if (data2.length() > 0) {

                            /* delete saved data first */
                            RealmQuery<MaintenanceBeforeAfter> rowQuery = realmHelper.getRealm().h1(MaintenanceBeforeAfter.class)
                                    .w("ticketId", ticketId)
                                    .u("isSynchronized", true);
                            // Only rows already marked synchronized are selected for this step, so
                            // pictures still waiting to be uploaded are left out of it.
                            // pictureType narrows the selection to one kind when set.
                            if (this.pictureType != null) {
                                rowQuery.y("pictureType", this.pictureType);
                            }
                            final RealmResults<MaintenanceBeforeAfter> rows = rowQuery.B();
                            if (rows.size() > 0) {
                                realmHelper.getRealm().beginTransaction();
                                rows.e();
                                realmHelper.getRealm().l();
                            }
                            PhotoDownloader photoInfoQueue = new PhotoDownloader(context);
                            for (Iterator<String> i = data2.keys(); i.hasNext(); ) {
                                String resultKey = i.next();
                                String resultValue = data2.getString(resultKey);
                                // JSONObject.getString returns the text "null" for a JSON null, so
                                // this check skips keys that have no picture on the server.
                                if (!resultValue.equals("null")) {
                                    // With a filter such as "before", a key like "before_1" is
                                    // downloaded and "after_1" is ignored. With no filter, every
                                    // key is accepted.
                                    if (this.pictureType == null || resultKey.startsWith(this.pictureType)) {
                                        String remoteFileName = FileUtils.getFileName(resultValue);
                                        photoInfoQueue.addItem(new PhotoDownloader.DownloadItem(resultValue, remoteFileName));
                                    }
                                }
                            }
                            if (photoInfoQueue.getQueueSize() > 0) {
                                final String dir = StorageDirs.getMaintenanceDir(context);
                                photoInfoQueue.setStorageDirectory(dir);
                                photoInfoQueue.setListener(new PhotoDownloader.DownloadListener() {
                                    @Override
                                    public void onItemSaved(int index, final PhotoDownloader.DownloadItem photoInfo) {
                                        // Finds the row by ticket and file name, or creates one,
                                        // and points its path at the maintenance directory. A
                                        // picture downloaded again therefore updates its existing
                                        // row instead of adding a duplicate.
                                        realmHelper.getRealm().v0(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                MaintenanceBeforeAfter entry = realm.h1(MaintenanceBeforeAfter.class)
                                                        .w("ticketId", ticketId)
                                                        .y("fileName", photoInfo.getFileName())
                                                        .D();
                                                if (entry == null) {
                                                    entry = realm.f0(MaintenanceBeforeAfter.class);
                                                    entry.setTicketId(ticketId);
                                                    entry.setFileName(photoInfo.getFileName());
                                                }
                                                entry.setFilePath(dir + "/" + photoInfo.getFileName());
                                                // The type comes from the file name prefix.
                                                // "before_3.jpg" becomes "before", and every other
                                                // name, such as "after_3.jpg" or "img.jpg", becomes
                                                // "after".
                                                if (photoInfo.getFileName().startsWith("before")) {
                                                    entry.setPictureType("before");
                                                } else {
                                                    entry.setPictureType("after");
                                                }
                                                entry.setSynchronized(true);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onStart(int size) {
                                        if (callback != null)
                                            callback.setProgressMessage("Downloading pictures...");
                                    }

                                    @Override
                                    public void onComplete() {
                                        notifyFinished();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        if (callback != null)
                                            callback.showError(message);
                                    }
                                });
                                // The downloader reports back through the listener above, so this
                                // method returns at once and notifyFinished waits for onComplete.
                                photoInfoQueue.start2();
                                return;
                            } else {
                                notifyFinished();
                                return;
                            }
                        }
                    }
                }
            }
            notifyFinished();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.showError("Error when parsing picture data.");
        }
    }

    private void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    private void setRealmHelper(RealmHelper realmHelper) {
        this.realmHelper = realmHelper;
    }

    private void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * Uploads pendingImages[index] and, when the server accepts it, marks that value synchronized
     * and calls itself with index + 1. After the last picture it moves on to startFormSync. The
     * screen is kept on for the whole run and released on each path that ends it here.
     */
    private void uploadFormPicture(final int index) {
        final Context context = contextRef.get();
        if (context == null) {
            if (callback != null)
                callback.showError("Context is null.");
            return;
        }
        if (callback != null)
            callback.setProgressMessage("Uploading form picture. " + (index + 1) + " of " + this.pendingImages.size());
        // The flag is added only on the first picture, because later indexes run inside the same
        // chain.
        if (index == 0 && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        SiteMaintenanceOverviewActivity.AbstractPictureUpload item = null;
        if (pendingImages.size() > index) {
            item = pendingImages.get(index);
        }
        if (item != null) {
            RequestParams params = ApiClient.buildCommonParams(context);
            params.put("ticket_id", ticketId);
            params.put("maintenanceform_id", item.maintenanceFormId);
            params.put("maintenanceform_hash", item.group);
            params.put("form_id", item.column);
            params.put("collection_id", item.collectionId);
            params.put("collection_field_id", item.fieldParent);
            params.put("field_id", item.fieldId);
            try {
                // Looks in the context's maintenance directory first and then in the static
                // maintenanceDir, mirroring where encodeScaledBitmap stores its files.
                File imageFile = new File(StorageDirs.getMaintenanceDir(context) + "/" + item.fieldValue);
                if (!imageFile.exists()) {
                    imageFile = new File(StorageDirs.maintenanceDir + "/" + item.fieldValue);
                }
                byte[] imageData = FileUtils.readBytes(imageFile);
                String imageBase64 = Base64.encodeToString(imageData, Base64.NO_WRAP);
                // The decoded bitmap is used for its size and for rescaling. BitmapFactory returns
                // null for bytes it cannot decode, and the getWidth call below then throws a
                // NullPointerException, which the catch turns into skipping this picture.
                byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                String base64Hash = FileUtils.computeHash(imageBase64);
                // A stored hash that differs from the hash of the file's current Base64 stops the
                // whole chain with an error naming the field. When no hash is stored, the check is
                // skipped.
                if (item.hashCode != null && !base64Hash.equals(item.hashCode)) {
                    if (this.callback != null)
                        callback.showError("Failed when upload, picture " + (item.fieldName != null ? item.fieldName : " has changed."));
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    return;
                }
                // Pictures larger than 1080 on either side are sent rescaled. If rescaling returns
                // null, field_value is left out and the request is still sent.
                if (decodedByte.getWidth() > 1080 || decodedByte.getHeight() > 1080) {
                    String prcdImage = encodeScaledBitmap(decodedByte);
                    if (prcdImage != null){
                        params.put("field_value", prcdImage);
                    }

                } else {
                    params.put("field_value", imageBase64);
                }
                // The structure version is read from the config for every picture, so each upload
                // matches the version the form payload used.
                String maintenanceStructureVersion = MaintenanceConfig.getValue(realmHelper, "MAINTENANCE_STRUCTURE_VERSION", ticketId);
                params.put("structure_version", maintenanceStructureVersion);
                if (pictureExtraParams != null) {
                    try {
                        for (String key : pictureExtraParams.keySet()) {
                            params.put(key, pictureExtraParams.get(key));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.showError(e.getMessage());
                        }
                        return;
                    }
                }
                final SiteMaintenanceOverviewActivity.AbstractPictureUpload itemPass = item;
                ApiClient.getRequest(imageResultPath, params, new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String response = new String(responseBody);
                        JSONObject result = ResponseParser.parseResponse(context, response);
                        if (result != null && result.has("result")) {
                            lastResponse = result;
                            markPictureSynced(itemPass);
                            // Compares against the current list size, which uploadUnsyncedForms
                            // fixed before the first picture.
                            if (index + 1 < MaintenanceSyncManager.this.pendingImages.size()) {
                                uploadFormPicture(index + 1);
                            } else {
                                if (context instanceof Activity) {
                                    Activity activity = (Activity) context;
                                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }
                                startFormSync();
                            }
                        } else {
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                            if (callback != null) {
                                callback.showError("Error when upload your image : " + itemPass.fieldName + ", please try again.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        if (callback != null) {
                            callback.showError("Error when upload your image : " + itemPass.fieldName + ", please try again.\n" + error.getMessage());
                        }
                    }
                });
                return;
            } catch (NullPointerException | IOException e) {
                // picture could not be read: go on with the next one
            }
            // A file that is missing, unreadable or not decodable is skipped without being marked,
            // so its value stays unsynchronized and is queued again on the next upload.
            uploadFormPicture(index + 1);
        } else {
            // Reached when index passes the end of the list, including the case where the last
            // picture was skipped through the catch above.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            startFormSync();
        }
    }

    /**
     * Looks up the stored value by the queue item's ticket, form, column, collection and field id
     * and sets its synchronized flag. This is the only place that marks picture fields, and it
     * runs only after the server has accepted the picture.
     */
    private void markPictureSynced(final SiteMaintenanceOverviewActivity.AbstractPictureUpload item) {
        realmHelper.getRealm().v0(realm -> {
            MaintenanceFormValue value = realm.h1(MaintenanceFormValue.class)
                    .w("ticketId", ticketId)
                    .w("maintenanceformId", item.maintenanceFormId)
                    .w("formId", item.column)
                    .w("collectionId", item.collectionId)
                    .y("fieldId", item.fieldId)
                    .D();
            if (value != null)
                value.setSynchronized(true);
        });
    }

    /**
     * Sends pictures[index] as Base64 with its file name and, on a response that carries "result",
     * marks that row synchronized by ticket and file name. It then continues with index + 1, or
     * with startPictureSync after the last one. Any failure stops the chain at that index.
     */
    private void uploadPicture(final int index) {
        final Context context = contextRef.get();
        if (context == null) {
            if (callback != null) {
                callback.showError("Context null.");
            }
            return;
        }
        // The index is assumed to be within bounds. syncPendingPictures starts at 0 only when rows
        // exist, and each call advances only while index + 1 < size.
        MaintenanceBeforeAfter item = pictures.get(index);
        RequestParams params = ApiClient.buildCommonParams(context);
        String picture = FileUtils.encodeToBase64(item.getFilePath());
        params.put("ticket_id", ticketId);
        params.put("picture_name", item.getFileName());
        params.put("picture_data", picture);
        ApiClient.getRequest("save_sitemaintenance_photo.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                if (callback != null)
                    callback.setProgressMessage("Uploading pictures " + (index + 1) + " of " + pictures.size());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                JSONObject data = ResponseParser.parseResponse(context, result);
                if (data != null) {
                    lastResponse = data;
                    if (data.has("result")) {

                        realmHelper.getRealm().v0(realm -> {
                            MaintenanceBeforeAfter row = realm.h1(MaintenanceBeforeAfter.class)
                                    .w("ticketId", ticketId)
                                    .y("fileName", item.getFileName())
                                    .D();
                            if (row != null)
                                row.setSynchronized(true);
                        });
                        if (index + 1 < pictures.size()) {
                            uploadPicture(index + 1);
                        } else {
                            startPictureSync();
                        }
                    } else {
                        if (callback != null)
                            callback.showError("Fail when uploading pictures, index : " + index);
                    }
                } else {
                    if (callback != null)
                        callback.showError("Fail when uploading pictures, index : " + index + ". No result.");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null) {
                    callback.showError("Error when uploading pictures : " + error.getMessage());
                }
            }
        });
    }

    /**
     * Collects the ids of all forms that share the ticket number from the check-in data, then
     * either validates them or uploads them at once. The upload is handed every form; each one's
     * values are then filtered for isSynchronized false inside uploadUnsyncedForms.
     */
    private void syncForms() {
        final String ticketNumber = getTicketNumber(ticketId);
        final String structureVersion = MaintenanceConfig.getValue(realmHelper, "MAINTENANCE_STRUCTURE_VERSION", ticketId);
        final RealmResults<MaintenanceForm> sourceForms = realmHelper.getRealm().h1(MaintenanceForm.class)
                .y("ticketNumber", ticketNumber)
                .B();
        int[] formIds = new int[sourceForms.size()];
        for(int i=0; i<sourceForms.size(); i++)
            formIds[i] = sourceForms.get(i).getId();
        // The upload starts only from onEmpty or onItemsSelected. onErrorsFound and onItemSelected
        // do nothing, so on those outcomes the chain waits for a later selection.
        if(syncTarget!=null) {
            AlertUtils.validateOverviewsAsync(contextRef.get(), realmHelper.getRealm(), formIds, ticketId,
                    syncTarget.path, structureVersion, syncTarget.resolver, new AlertUtils.ValidationResultListener() {
                @Override
                public void onError(Throwable t) {
                    if (callback != null)
                        callback.showError(t.getMessage());
                }

                @Override
                public void onErrorsFound(List<ErrorRecord> result) {

                }

                @Override
                public void onEmpty() {
                    uploadUnsyncedForms(sourceForms, structureVersion);
                }
            }, new AlertUtils.ValidationItemListener() {
                @Override
                public void onItemSelected(ErrorRecord item) {

                }

                @Override
                public void onItemsSelected(List<ErrorRecord> items) {
                    uploadUnsyncedForms(sourceForms, structureVersion);
                }
            });
        } else {
            uploadUnsyncedForms(sourceForms, structureVersion);
        }
    }

    /**
     * Starts the picture chain. It gathers the ticket's unsynchronized before/after rows,
     * optionally of one pictureType, into pictures and uploads from index 0. With nothing pending
     * it goes straight to the download step, or finishes when syncType is not FULL_SYNC.
     */
    private void syncPendingPictures() {
        this.pictures.clear();
        RealmQuery<MaintenanceBeforeAfter> q = this.realmHelper.getRealm().h1(MaintenanceBeforeAfter.class)
                .w("ticketId", this.ticketId)
                .u("isSynchronized", false);
        if (this.pictureType != null) {
            q.y("pictureType", this.pictureType);
        }
        RealmResults<MaintenanceBeforeAfter> rows = q.B();
        if (rows.size() > 0) {
            this.pictures = this.realmHelper.getRealm().O(rows);
            uploadPicture(0);
            return;
        }
        startPictureSync();
    }

    /**
     * Takes a RealmHelper argument so SaveFormDataTask can pass its own background helper instead
     * of this instance's helper.
     */
    private void deleteFormValues(RealmHelper realmHelper, int ticketId) {
        final RealmResults<MaintenanceFormValue> rows = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                .w("ticketId", ticketId)
                .B();
        if (rows.size() > 0) {
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    rows.e();
                }
            });
        }
    }

    /**
     * Like deleteFormValues, it acts on every overview of the ticket and uses the helper passed
     * in, not the field.
     */
    private void deleteFormOverviews(RealmHelper realmHelper, int ticketId) {
        final RealmResults<MaintenanceOverview> rows = realmHelper.getRealm().h1(MaintenanceOverview.class)
                .w("ticketId", ticketId)
                .B();
        if (rows.size() > 0) {
            realmHelper.getRealm().v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    rows.e();
                }
            });
        }
    }

    /**
     * The single success exit of every chain. It hides the progress and then calls execute on the
     * callback. Without a callback a finished sync has no visible effect.
     */
    private void notifyFinished() {
        if (callback != null) {
            callback.hideProgress();
            callback.execute();
        }
    }

    /**
     * Reads ticket_number from the JSON stored as check-in data. For example,
     * {"ticket_number":"T-7"} gives "T-7". It returns null when there is no offline data, when the
     * key is missing or null, or when the JSON cannot be parsed.
     */
    private String getTicketNumber(int ticketId) {
        String ticketNumber = null;
        SiteMaintenanceOfflineData offlineData = realmHelper.getRealm().h1(SiteMaintenanceOfflineData.class)
                .w("ticketId", ticketId)
                .D();
        if (offlineData != null) {
            String checkinData = offlineData.getJsonCheckin();
            try {
                JSONObject checkinJson = new JSONObject(checkinData);
                if (checkinJson.has("ticket_number") && !checkinJson.isNull("ticket_number")) {
                    ticketNumber = checkinJson.getString("ticket_number");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ticketNumber;
    }

    /**
     * Decides whether the form upload is followed by a download. Only FULL_SYNC continues with
     * fetchFormData, and UP_SYNC ends here.
     */
    private void startFormSync() {
        if (syncType == SyncType.FULL_SYNC) {
            fetchFormData();
        } else {
            notifyFinished();
        }
    }

    /**
     * Same choice for the picture chain: FULL_SYNC goes on to download the pictures, and any other
     * type finishes.
     */
    private void startPictureSync() {
        if (syncType == SyncType.FULL_SYNC) {
            fetchPictureData();
        } else {
            notifyFinished();
        }
    }

    public JSONObject getLastResponse() {
        return this.lastResponse;
    }

    /**
     * Uses its own pictureType argument, not the field, so it does not depend on the last filtered
     * sync. A null argument counts pending pictures of every type.
     */
    public boolean hasUnsyncedPictures(String pictureType) {
        RealmQuery<MaintenanceBeforeAfter> q = this.realmHelper.getRealm().h1(MaintenanceBeforeAfter.class)
                .w("ticketId", this.ticketId)
                .u("isSynchronized", false);
        if (pictureType != null) {
            q.y("pictureType", pictureType);
        }
        return q.i() > 0;
    }

    /**
     * Sends a single delete request for one collection entry and is not part of either chain. It
     * finishes only when "result" is the boolean true. false, a value that is not a boolean, or a
     * missing result shows the same error.
     */
    public void deleteCollection(Context context, final String fieldId, final int collectionId, final int formId, final int maintenanceFormId) {
        this.setContext(context);
        final Context context2 = this.contextRef.get();
        if (context2 == null) {
            if (this.callback != null) {
                this.callback.showError("Context is null.");
            }
            return;
        }
        RequestParams params = ApiClient.buildCommonParams(context2);
        params.put("ticket_id", this.ticketId);
        params.put("form_id", formId);
        params.put("collection_id", collectionId);
        params.put("maintenanceform_id", maintenanceFormId);
        params.put("collection_field_id", fieldId);
        ApiClient.getRequest("delete_maintenance_collection_data.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                if (callback != null) {
                    MaintenanceSyncManager.this.callback.showProgress();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                JSONObject data = ResponseParser.parseResponse(context2, response);
                if (data != null && data.has("result")) {
                    lastResponse = data;
                    try {
                        if (data.getBoolean("result")) {
                            notifyFinished();
                        } else {
                            if (callback != null)
                                callback.showError("Delete collection on server failed");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null)
                            callback.showError("Delete collection on server failed");
                    }
                } else {
                    if (callback != null)
                        callback.showError("Delete collection on server failed");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null)
                    callback.showError(error.getMessage());
            }
        });
    }

    /**
     * Sends a single delete request for one form. It finishes only on a boolean true result, and a
     * false result shows an error.
     */
    public void deleteForm(Context context, final int formId, final int maintenanceFormId) {
        this.setContext(context);
        final Context context2 = contextRef.get();
        if (context2 == null) {
            if (callback != null) {
                callback.showError("Context is null.");
            }
            return;
        }
        RequestParams params = ApiClient.buildCommonParams(context2);
        params.put("ticket_id", ticketId);
        params.put("form_id", formId);
        params.put("maintenanceform_id", maintenanceFormId);
        ApiClient.getRequest("delete_maintenance_form_data.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.showProgress();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                JSONObject data = ResponseParser.parseResponse(context2, response);
                if (data != null && data.has("result")) {
                    lastResponse = data;
                    try {
                        if (data.getBoolean("result")) {
                            notifyFinished();
                        } else {
                            if (callback != null)
                                callback.showError("Delete form on server failed");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (callback != null)
                    callback.showError(error.getMessage());
            }
        });
    }

    /**
     * callback must not be null, and a context must already have been stored through a create call
     * or a start method, because both are dereferenced here.
     */
    public void setCallback(BaseProgressTask callback) {
        this.callback = callback;
        callback.setContext(contextRef.get());
    }

    public void setBaseResultPath(String baseResultPath) {
        this.baseResultPath = baseResultPath;
    }


    public void setExtraParams(Bundle extraParams) {
        this.extraParams = extraParams;
    }

    public void setImageResultPath(String imageResultPath) {
        this.imageResultPath = imageResultPath;
    }

    public void setPictureExtraParams(Bundle pictureExtraParams) {
        this.pictureExtraParams = pictureExtraParams;
    }

    /**
     * Runs the form chain with upload followed by download.
     */
    public void startFullSync(Context context) {
        this.startSync(context, SyncType.FULL_SYNC);
    }

    /**
     * DOWN_SYNC skips the upload and only replaces the local form data. Any other type uploads
     * first, and FULL_SYNC then also downloads through startFormSync.
     */
    public void startSync(Context context, SyncType type) {
        this.setContext(context);
        this.syncType = type;
        if (type == SyncType.DOWN_SYNC) {
            fetchFormData();
        } else {
            syncForms();
        }
    }


    /**
     * Runs the picture chain for one picture type, uploading first and then downloading.
     */
    public void startFilteredSync(Context context, String pictureType) {
        this.startSyncWithType(context, pictureType, SyncType.FULL_SYNC);
    }

    /**
     * Stores pictureType for the whole picture chain, so the later download honours the same
     * filter. A null type means all pictures.
     */
    public void startSyncWithType(Context context, String pictureType, SyncType type) {
        this.setContext(context);
        if (this.callback != null) {
            this.callback.setContext(this.contextRef.get());
            this.callback.showProgress();
        }
        this.syncType = type;
        this.pictureType = pictureType;
        if (type == SyncType.DOWN_SYNC) {
            this.fetchPictureData();
        } else {
            this.syncPendingPictures();
        }
    }

    /**
     * Passing null turns the validation step in syncForms off again.
     */
    public void setSyncTarget(VideoMetadata target){
        syncTarget = target;
    }

    public MaintenanceFormField findField(int ticketId, String fieldOrderId, String structureVersion) {
        return this.findCollectionField(this.realmHelper, ticketId, fieldOrderId, structureVersion);
    }

    /**
     * Starts from the field with the given id and follows each field's parent through
     * findFormField until it reaches a field of type "collection". For example, with v2, field
     * "12" with parent "3" leads to the field whose formOrder is 3, which is returned if it is a
     * collection. It returns null only when the starting field is not found.
     */
    public MaintenanceFormField findCollectionField(RealmHelper realmHelper, int ticketId, String fieldId, String structureVersion) {
        MaintenanceFormField baseField;
        MaintenanceFormField field = null;

        baseField = realmHelper.getRealm().h1(MaintenanceFormField.class)
                .w("ticketId", ticketId)
                .y("id", fieldId)
                .D();
        if (baseField != null) {
            boolean found = false;
            String baseFieldOrder = baseField.getParent();

            // walk up the parents until the enclosing collection field is reached
            while (!found) {
                // The parent value is read as a formOrder for v2 and as an id otherwise, so the
                // starting field must store its parent in the same form.
                field = findFormField(realmHelper, baseFieldOrder, structureVersion);
                if (field.getType().equals("collection")) {
                    found = true;
                }
                baseFieldOrder = field.getParent();
            }
        }

        return field;
    }

    /**
     * Holds the path and label resolver that syncForms passes to the overview validation.
     */
    public static class VideoMetadata {
        private final String path;
        private AlertUtils.FieldLabelProvider resolver;
        public VideoMetadata(String path){
            this.path = path;
        }
        public void setResolver(AlertUtils.FieldLabelProvider resolver){
            this.resolver = resolver;
        }
    }

    /**
     * FULL_SYNC uploads and then downloads, UP_SYNC only uploads, and DOWN_SYNC only downloads.
     * The choice is made when a chain starts and again at its end.
     */
    public enum SyncType {
        FULL_SYNC,
        UP_SYNC,
        DOWN_SYNC
    }

    /**
     * Rewrites the ticket's local overviews and values from the server's form array on a
     * background thread and reports "completed" or "failed" to the listener on the main thread.
     * Any exception during parsing or writing yields "failed" with a generic message.
     */
    class SaveFormDataTask extends AsyncTask<Void, Void, Void> {
        private final Context context;
        private final JSONArray formsData;
        private final StatusListener listener;
        private final int ticketId;
        private String message;
        private String status;

        SaveFormDataTask(Context context, int ticketId, JSONArray formsData, StatusListener listener) {
            this.context = context;
            this.ticketId = ticketId;
            this.formsData = formsData;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            RealmHelper realmHelper = null;
            try {
                // A separate helper is opened because Realm instances are bound to the thread that
                // opened them. The finally block closes its Realm.
                realmHelper = new RealmHelper(context);
                String maintenanceStructureVersion = MaintenanceConfig.getValue(realmHelper, "MAINTENANCE_STRUCTURE_VERSION", ticketId);

                // Both are called for this ticket before any form is written, with the task's own
                // helper.
                deleteFormOverviews(realmHelper, ticketId);
                deleteFormValues(realmHelper, ticketId);
                int formsLength = formsData.length();
                for (int i = 0; i < formsLength; i++) {
                    JSONObject formData = formsData.getJSONObject(i);

                    /* parse data */
                    if (formData == null)
                        continue;

                    /* prepare default data */
                    Integer maintenanceFormId = null;
                    String maintenanceFormCode = null;
                    String maintenanceFormName = null;
                    String maintenanceFormLabel = null;
                    Integer formId = null;

                    if (!formData.isNull("maintenanceform_id")) {
                        maintenanceFormId = formData.getInt("maintenanceform_id");
                    }

                    if (!formData.isNull("maintenanceform_formid")) {
                        formId = formData.getInt("maintenanceform_formid");
                    }
                    // This local ticketId, read from the JSON, shadows the task's field. The
                    // overview and every value query below use the server's ticket_id, and it
                    // stays null when the key is null.
                    Integer ticketId = null;
                    if (!formData.isNull("ticket_id")) {
                        ticketId = formData.getInt("ticket_id");
                    }
                    if (!formData.isNull("maintenanceform_code")) {
                        maintenanceFormCode = formData.getString("maintenanceform_code");
                    }

                    if (!formData.isNull("maintenanceform_name")) {
                        maintenanceFormName = formData.getString("maintenanceform_name");
                    }
                    if (!formData.isNull("maintenanceform_label")) {
                        maintenanceFormLabel = formData.getString("maintenanceform_label");
                    }

                    /* insert form */
                    MaintenanceFormHelper.createOverview(realmHelper, ticketId,
                            maintenanceFormId, formId, maintenanceStructureVersion,
                            maintenanceFormCode, maintenanceFormName, maintenanceFormLabel, true);


                    /* get form data */
                    if (formData.has("formdata") && !formData.isNull("formdata")) {
                        if (formData.get("formdata") instanceof JSONArray) {
                            JSONArray formDataArray = formData.getJSONArray("formdata");
                            if (formDataArray.length() > 0) {
                                // Form values are written only when the ticket, maintenance form
                                // and form ids are all present. Otherwise the overview is still
                                // created without values.
                                if (ticketId != null && maintenanceFormId != null && formId != null) {
                                    int formDataCnt = formDataArray.length();
                                    for (int k = 0; k < formDataCnt; k++) {
                                        JSONObject parameterData = formDataArray.getJSONObject(k);
                                        if (parameterData == null)
                                            continue;

                                        /* prepare parameter data */
                                        String parameterUiType = null;
                                        String parameterLabel = null;
                                        String parameterFieldId = null;
                                        String parameterFieldType = null;
                                        String parameterValue = null;
                                        if (!parameterData.isNull("uitype")) {
                                            parameterUiType = parameterData.getString("uitype");
                                        }

                                        if (!parameterData.isNull("field")) {
                                            parameterLabel = parameterData.getString("field");
                                        }

                                        if (!parameterData.isNull("field_id")) {
                                            parameterFieldId = parameterData.getString("field_id");
                                        }

                                        if (!parameterData.isNull("type")) {
                                            parameterFieldType = parameterData.getString("type");
                                        }
                                        if (!parameterData.isNull("value")) {
                                            parameterValue = parameterData.getString("value");
                                        }

                                        // A value that already exists for this field is updated in
                                        // place and marked synchronized.
                                        MaintenanceFormValue formValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                                .w("ticketId", ticketId)
                                                .w("maintenanceformId", maintenanceFormId)
                                                .w("formId", formId)
                                                .y("fieldId", parameterFieldId)
                                                .D();

                                        if (formValue != null) {
                                            realmHelper.getRealm().beginTransaction();
                                            formValue.setValue(parameterValue);
                                            formValue.setSynchronized(true);
                                            realmHelper.getRealm().l();
                                        } else {
                                            // With no existing value, a new row is built from the
                                            // field definition, but only if some value already
                                            // names the same parent. Its formId and collectionId
                                            // are taken from that value, and it is marked as a
                                            // synchronized collaboration row.
                                            MaintenanceFormField formField = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                                    .w("ticketId", ticketId)
                                                    .y("id", parameterFieldId)
                                                    .D();
                                            if (formField != null) {
                                                MaintenanceFormValue parentValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                                        .w("ticketId", formField.getTicketId())
                                                        .y("fieldParent", formField.getParent())
                                                        .D();

                                                if (parentValue != null) {
                                                    MaintenanceFormValue newData = new MaintenanceFormValue();
                                                    newData.setTicketId(ticketId);
                                                    newData.setMaintenanceformId(formField.getMaintenanceformId());
                                                    newData.setFormId(parentValue.getFormId());
                                                    newData.setFieldId(formField.getId());
                                                    newData.setFieldName(formField.getField());
                                                    newData.setFieldType(formField.getType());
                                                    newData.setFieldUI(formField.getUiType());
                                                    newData.setFieldParent(formField.getParent());
                                                    newData.setValue(parameterValue);
                                                    newData.setSynchronized(true);
                                                    newData.setCollaboration(true);
                                                    newData.setCollectionId(parentValue.getCollectionId());
                                                    realmHelper.getRealm().beginTransaction();
                                                    realmHelper.getRealm().Y0(newData);
                                                    realmHelper.getRealm().l();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    /* get collection data */
                    if (formData.has("collectiondata") && !formData.isNull("collectiondata")) {
                        // Collection data maps each collection id, as a string key, to the array
                        // of its field values.
                        if (formData.get("collectiondata") instanceof JSONObject) {
                            JSONObject collectionData = formData.getJSONObject("collectiondata");
                            if (collectionData.length() > 0) {
                                String collectionId;
                                for (Iterator<String> j = collectionData.keys(); j.hasNext(); ) {
                                    collectionId = j.next();

                                    JSONArray collectionDataArray = collectionData.getJSONArray(collectionId);
                                    // A key that is not numeric throws NumberFormatException,
                                    // which the outer catch turns into "failed".
                                    int collectionIdInt = Integer.valueOf(collectionId);
                                    if (collectionDataArray.length() > 0) {
                                        if (ticketId != null && maintenanceFormId != null && formId != null) {
                                            MaintenanceFormField collectionField = null;
                                            int collectionDataCnt = collectionDataArray.length();
                                            for (int k = 0; k < collectionDataCnt; k++) {
                                                JSONObject collectionValueData = collectionDataArray.getJSONObject(k);
                                                if (collectionValueData == null)
                                                    continue;

                                                /* prepare parameter data */
                                                String parameterUiType = null;
                                                String parameterLabel = null;
                                                String parameterFieldId = null;
                                                String parameterFieldType = null;
                                                String parameterValue = null;
                                                if (!collectionValueData.isNull("uitype")) {
                                                    parameterUiType = collectionValueData.getString("uitype");
                                                }

                                                if (!collectionValueData.isNull("field")) {
                                                    parameterLabel = collectionValueData.getString("field");
                                                }

                                                if (!collectionValueData.isNull("field_id")) {
                                                    parameterFieldId = collectionValueData.getString("field_id");
                                                }

                                                if (!collectionValueData.isNull("type")) {
                                                    parameterFieldType = collectionValueData.getString("type");
                                                }
                                                if (!collectionValueData.isNull("value")) {
                                                    parameterValue = collectionValueData.getString("value");
                                                }

                                                // The first entry of a collection decides its
                                                // collection field. The field values are copied for
                                                // this collection id once, and the id is recorded
                                                // for the is_synchronized flag of the next upload.
                                                if (k == 0) {
                                                    collectionField = findCollectionField(realmHelper, ticketId, parameterFieldId, maintenanceStructureVersion);
                                                    // With a listener present, a collection whose field
                                                    // cannot be resolved stops the whole task with a
                                                    // "failed" status naming the label of the first
                                                    // entry.
                                                    if(collectionField==null && listener!=null){
                                                        status = "failed";
                                                        message = "Collection component not found " + parameterLabel;
                                                        return null;
                                                    }
                                                    MaintenanceFormHelper.copyFieldValues(realmHelper, ticketId, collectionField, maintenanceStructureVersion, collectionIdInt, maintenanceFormId, formId, true);
                                                    syncedCollectionIds.add(collectionIdInt);
                                                }

                                                // Only rows flagged as collaboration inside this
                                                // collection are updated in place. Anything else
                                                // falls through to building a new row from the field
                                                // definition.
                                                MaintenanceFormValue collaboratorFormValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                                        .w("ticketId", ticketId)
                                                        .w("maintenanceformId", maintenanceFormId)
                                                        .w("formId", formId)
                                                        .w("collectionId", collectionIdInt)
                                                        .y("fieldId", parameterFieldId)
                                                        .u("isCollaboration", true)
                                                        .D();

                                                if (collaboratorFormValue != null) {
                                                    realmHelper.getRealm().beginTransaction();
                                                    collaboratorFormValue.setValue(parameterValue);
                                                    collaboratorFormValue.setSynchronized(true);
                                                    realmHelper.getRealm().l();
                                                } else {
                                                    MaintenanceFormField formField = realmHelper.getRealm().h1(MaintenanceFormField.class)
                                                            .w("ticketId", ticketId)
                                                            .y("id", parameterFieldId)
                                                            .D();
                                                    if (formField != null) {
                                                        MaintenanceFormValue parentValue = realmHelper.getRealm().h1(MaintenanceFormValue.class)
                                                                .w("ticketId", formField.getTicketId())
                                                                .y("fieldParent", formField.getParent())
                                                                .D();

                                                        if (parentValue != null) {
                                                            MaintenanceFormValue newData = new MaintenanceFormValue();
                                                            newData.setTicketId(ticketId);
                                                            newData.setMaintenanceformId(formField.getMaintenanceformId());
                                                            newData.setFormId(parentValue.getFormId());
                                                            newData.setFieldId(formField.getId());
                                                            newData.setFieldName(formField.getField());
                                                            newData.setFieldType(formField.getType());
                                                            newData.setFieldUI(formField.getUiType());
                                                            newData.setFieldParent(formField.getParent());
                                                            newData.setValue(parameterValue);
                                                            newData.setCollectionId(parentValue.getCollectionId());
                                                            newData.setCollaboration(true);
                                                            newData.setSynchronized(true);
                                                            realmHelper.getRealm().beginTransaction();
                                                            realmHelper.getRealm().Y0(newData);
                                                            realmHelper.getRealm().l();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Set only after every form has been processed without an exception.
                status = "completed";
            } catch (Exception e) {
                e.printStackTrace();
                status = "failed";
                message = "Error when updating local form data.";
            } finally {
                if (realmHelper != null)
                    realmHelper.getRealm().close();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground and forwards the status and message
         * recorded there.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            if (listener != null) {
                listener.onStatus(status, message);
            }
        }
    }

    /**
     * Receives "completed" or "failed" from SaveFormDataTask, with a message on failure.
     */
    private interface StatusListener {
        void onStatus(String status, String message);
    }
}
