package id.mit.ineom.mobile.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.widget.Toast;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import androidx.appcompat.app.AlertDialog;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.SiteAndBtsData;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import j$.util.Objects;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.callbacks3.TaskCallbacks;
import app.callbacks3.ViewContextCallbacks;
import app.form6.BaseFormField;
import app.form4.Form;
import app.state.FormManager;
import scanner.ImagePickerBuilder;
import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Static helpers for EATP ticket handling: physical items, site updates,
 * exit eligibility and asset checkout.
 */
public class EATPUtils {

    /**
     * Save one Physical item to Realm with optional field filtering.
     *
     * Creates PhysicalItem + all sub-objects for this surveyId.
     * Skips if already exists for (ticketId, surveyId).
     * Uses nextInternalId(realm) for PK.
     *
     * @param realm         active Realm instance
     * @param ticketId      ticket this physical belongs to
     * @param physical      server Physical model
     * @param includePoNumber persist PoNumber field
     * @param includeNe       persist NeId / NeName fields
     * @param includeLocation persist location1–5 fields
     */
    private static void savePhysicalItem(Realm realm, int ticketId, Physical physical,
                                  boolean includePoNumber,
                                  boolean includeNe,
                                  boolean includeLocation) {
        if (realm == null || physical == null) return;

        // Check if already exists — don't overwrite
        long exists = realm.where(PhysicalItem.class)
                .equalTo("ticketId", ticketId)
                .equalTo("surveyId", physical.getSurveyId())
                .count();
        // A pair (ticketId, surveyId) that is already stored is left untouched, so calling this
        // again with the same server data is a no-op and any local changes to the existing row
        // survive.
        if (exists > 0) return;

        // The id is taken before the transaction opens and serves as both the primary key and the
        // survey id fallback below.
        int nextId = nextInternalId(realm);
        // Every write up to commitTransaction lands together, so readers never see a half-filled
        // PhysicalItem.
        realm.beginTransaction();
        PhysicalItem item = realm.createObject(PhysicalItem.class, nextId);

        // Identity
        item.setTicketId(ticketId);
        // A survey id of -1 means the server gave none, so the new primary key is reused; e.g.
        // getSurveyId() -1 with nextId 57 stores surveyId 57.
        item.setSurveyId(physical.getSurveyId() != -1 ? physical.getSurveyId() : nextId);
        item.setId(physical.getPartId());
        item.setCode(physical.getCode());
        item.setName(physical.getName());
        item.setDetail(physical.getDetail());
        item.setPartName1(physical.getPartName1());
        item.setPartName2(physical.getPartName2());
        item.setPartName3(physical.getPartName3());
        item.setPartName4(physical.getPartName4());
        item.setPartShortName(physical.getPartShortName());
        item.setPartGroup(physical.getPartGroup());
        item.setBrandName(physical.getBrandName());

        // Survey
        item.setSurveyNote(physical.getSurveyNote());
        item.setSurveySN(physical.getSurveySN());
        item.setSurveyPicture(physical.getSurveyPicture());
        item.setSurveyBarcode(physical.getSurveyBarcode());
        item.setReferenceId(physical.getReferenceId());
        item.setValid(physical.getValid());
        item.setScanned(physical.getScanned());
        item.setAssetId(physical.getAssetId());
        item.setDeleted(physical.isDeleted());

        // Category
        item.setAssetCategoryCode1(physical.getAssetCategoryCode1());
        item.setAssetCategoryCode2(physical.getAssetCategoryCode2());
        item.setAssetCategoryCode3(physical.getAssetCategoryCode3());
        item.setAssetCategoryCode4(physical.getAssetCategoryCode4());
        item.setAssetCategoryCode5(physical.getAssetCategoryCode5());
        item.setAssetCategory5Numbering(physical.getAssetCategory5Numbering());
        item.setAssetPhysicalGroupCode(physical.getAssetPhysicalgroupCode());

        // NE status
        item.setNeStatus(physical.getNeStatus());
        item.setSurveyPictureFar(physical.getSurveyPictureFar());

        // Nested objects
        item.setCompanyOwner(copyToRealm(realm, physical.getCompanyOwner()));
        replaceRealmList(realm, item.getConfigPhotos(), physical.getConfigPhotos());
        replaceRealmList(realm, item.getCellsConfigs(), physical.getCellConfigs());

        // Optional fields — conditionally saved
        if (includePoNumber) item.setPoNumber(physical.getPoNumber());
        if (includeNe) {
            item.setNeId(physical.getNeId());
            item.setNeName(physical.getNeName());
        }

        // Rows built from server data are always marked as not created offline.
        item.setCreatedOffline(false);
        item.setRepresentingObject(physical.isRepresentingObject());
        item.setPartCategory4Group(physical.getPartCategory4Group());
        item.setNeCatalogGroup(physical.getNeCatalogGroup());
        item.setNeCatalogGroupName(physical.getNeCatalogGroupName());
        item.setNeCatalog(physical.getNeCatalog());
        item.setPhysicalGroupName(physical.getPhysicalGroupName());
        item.setNeLevel(physical.isNeLevel());

        item.setExistenceStatus(copyToRealm(realm, physical.getExistenceStatus()));
        item.setInstallationPosition(copyToRealm(realm, physical.getInstallationPosition()));
        item.setTangible(physical.isTangible());
        item.setMaterialQuantity(physical.getMaterialQuantity());
        item.setMaterialNote(physical.getMaterialNote());
        item.setMaterialGroup(physical.getMaterialGroup());
        item.setMaterialMinimumChild(physical.getMaterialMinimumChild());
        item.setMaterialJobType(physical.getMaterialJobType());
        item.setMaterialId(physical.getMaterialId());
        item.setMaterialIsExcluded(physical.isMaterialIsExcluded());

        // HQ camera flag
        physical.setHqCameraEnabled(physical.isHqCameraEnabled());

        // Replace any previous ownership status
        if (item.getOwnershipStatus() != null) {
            // The old linked ownership status is deleted before it is replaced, so it does not
            // stay behind as an unreferenced row.
            RealmObject.deleteFromRealm(item.getOwnershipStatus());
        }
        item.setOwnershipStatus(copyFromRealm(realm, physical.getOwnershipStatus(), false));

        item.setPhysicalGroup2(copyToRealm(realm, physical.getPhysicalGroup2()));
        item.setFlag(physical.getFlag());

        replaceRealmList(realm, item.getProperties(), physical.getProperties());

        // hidden_fields as JSON string
        if (physical.getHiddenFields() != null) {
            // Hidden fields are flattened to a JSON array string, e.g. ["a","b"]. A null list
            // leaves the stored field unset rather than writing "[]".
            JSONArray ja = new JSONArray();
            for (String hf : physical.getHiddenFields()) ja.put(hf);
            item.setHiddenFields(ja.toString());
        }

        // Location 1–5 — conditionally saved
        if (includeLocation) {
            // Location levels map in fixed order: location1 to Building, then Floor, Room,
            // Corridor, and location5 to Rack. All five are written only when includeLocation is
            // set.
            saveItemLocation(realm, physical.getSurveyId(), "Building",
                    item, physical.getLocation1());
            saveItemLocation(realm, physical.getSurveyId(), "Floor",
                    item, physical.getLocation2());
            saveItemLocation(realm, physical.getSurveyId(), "Room",
                    item, physical.getLocation3());
            saveItemLocation(realm, physical.getSurveyId(), "Corridor",
                    item, physical.getLocation4());
            saveItemLocation(realm, physical.getSurveyId(), "Rack",
                    item, physical.getLocation5());
        }

        realm.commitTransaction();
    }

    /** Returns the file at path for warehouse dismantle, installation or decommission work when it exists, else null. */
    private static File getValidWarehouseFile(String workType, String installationType, String path) {
        // All of these must hold: a listed work type, WAREHOUSE installation and a non-empty path
        // that exists on disk. For example, INSTALLATION with WAREHOUSE and an existing path
        // returns a File, and the same path with any other installation type returns null.
        if (("DISMANTLE_ONLY".equals(workType) || "INSTALLATION".equals(workType)
                || "INSTALLATION_ONLY".equals(workType) || "DECOMMISSION".equals(workType)
                || "DECOMMISSION_ONLY".equals(workType))
                && "WAREHOUSE".equals(installationType)
                && !TextUtils.isEmpty(path) && FileUtils.exists(path)) {
            return new File(path);
        }
        return null;
    }

    /** Load next form in sequence. */
    private static void loadNextForm(Context context, RealmHelper realmHelper, Ticket ticket,
                              int counter, RealmResults<Form> forms,
                              ProgressDialog progressDialog, TaskCallbacks callbacks) {
        // Forms load one at a time by index. Once counter reaches forms.size(), which happens at
        // once for an empty list, the site maintenance check runs instead.
        if (counter < forms.size()) {
            Form form = forms.get(counter);
            // Only a success handler is attached, so a failed load stops the sequence and never
            // reaches the site check.
            loadExistingFormValues(context, ticket.getIdAsInt(), form.getFormId(), "v2")
                    .onSuccess(bundle -> processNextForm(realmHelper, ticket, form,
                            progressDialog, context, counter, forms, callbacks, bundle));
        } else {
            checkSiteMaintenanceWithRealm(context, realmHelper.getRealm(),
                    ticket.getSubType(), ticket.getIdAsInt())
                    .onSuccess(needsSiteSelection ->
                            onEatpCheckFinished(progressDialog, context, realmHelper,
                                    ticket, callbacks, needsSiteSelection));
        }
    }

    /**
     * Runs the conflict check on the physical list, saving each updated physical
     * and submitting the physicals once resolution is finished.
     */
    public static void startPhysicalEditor(Context context, Gson gson, Realm realm, Ticket ticket,
                                           String siteTypeCode,
                                           List<Physical> physicalList,
                                           java.util.Map<String, Physical> selectedState,
                                           PhysicalTicketActions physicalTicketActions,
                                           ConflictResolver.ConflictListener conflictListener) {
        EvaluatorJsonFormatter evaluatorJsonFormatter = new EvaluatorJsonFormatter<>(TicketGlobalPropsHelper.toJson(new java.util.ArrayList<>()));
        AdditionalDataJsonSerializer additionalDataJsonSerializer = new AdditionalDataJsonSerializer(TicketGlobalPropsHelper.toJson(new java.util.ArrayList<>()));
        // Conflict checks use the ticket's own site type code. The siteTypeCode argument is passed
        // only to the final submission.
        ConflictResolver conflictResolver = new ConflictResolver(context, ticket.getSiteTypeCode(), ticket, physicalTicketActions, evaluatorJsonFormatter, new ConflictResolver.PhysicalUpdateListener() {
            @Override
            public void onPhysicalUpdated(Physical updatedPhysical) {
                // Each updated physical is saved with its own PO number, NE and location flags,
                // not with shared ones.
                EATPUtils.updatePhysicalItem(realm, updatedPhysical, ticket.getIdAsInt(), updatedPhysical.getSurveyId(), updatedPhysical.isEnablePONumber(), updatedPhysical.isEnableNE(), updatedPhysical.isEnableLocation());
            }

            @Override
            public void onResolutionFinished() {
                EATPUtils.collectAndSubmitPhysicals(context, gson, realm, ticket, siteTypeCode, physicalList, selectedState, physicalTicketActions);
            }
        }, additionalDataJsonSerializer);
        // The listener is set before the check starts so it receives every callback the check
        // raises.
        conflictResolver.setListener(conflictListener);
        conflictResolver.checkConflicts(physicalList, selectedState);
    }

    /**
     * Read work info list from TicketOfflineData (offline mode).
     */
    public static List<WorkInfo> getWorkInfoList(Realm realm, int ticketId) {
        TicketOfflineData data = realm.where(TicketOfflineData.class)
                .equalTo("ticketId", ticketId)
                .findFirst();
        // copyFromRealm returns detached objects that can be used after this Realm closes. Null
        // means no offline data exists for the ticket, and callers must handle that.
        if (data != null) return realm.copyFromRealm(data.getWorkInfo());
        return null;
    }

    /**
     * Delete physical item from Realm by survey ID.
     */
    public static void removePhysicalItem(Realm realm, Ticket ticket, Physical physical) {
        // A null physical or a missing row leaves Realm unchanged.
        if (physical != null) {
            PhysicalItem item = realm.where(PhysicalItem.class)
                    .equalTo("ticketId", ticket.getIdAsInt())
                    .equalTo("surveyId", physical.getSurveyId())
                    .findFirst();
            if (item != null) {
                // executeTransaction commits the delete, or cancels it if deletePhysicalItem
                // throws.
                realm.executeTransaction(r -> deletePhysicalItem(item, r));
            }
        }
    }

    /**
     * Asks the server whether the ticket is exit eligible. When it is, the ticket is synced;
     * otherwise a dialog offers a check-in or check-out, or shows the failure message.
     */
    public static void checkExitEligibility(Context context, RealmHelper realmHelper,
                                             Gson gson, Ticket ticket, TaskCallbacks callbacks) {
        final RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticket.getIdAsInt());

        ApiClient.getRequest("eatp_is_exit_eligible.json", params,
                new LoadingResponseHandler((ViewContextCallbacks) context) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        UiUtils.showInfoMessage(context, error.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                        // A missing or null "success" key shows nothing and leaves the callbacks
                        // untouched.
                        if (response != null && !response.isNull("success")) {
                            try {
                                if (response.getBoolean("success")) {
                                    // Eligible → sync the ticket
                                    syncTicket(context, realmHelper, gson, ticket, callbacks);

                                } else {
                                    // Not eligible → show Check-In or Check-Out option
                                    boolean canCheckIn = false;
                                    boolean canCheckOut = false;

                                    if (!response.isNull("result")) {
                                        JSONObject result = response.getJSONObject("result");
                                        // A flag is usable only when it is present and false. If
                                        // both apply, check-in takes precedence because it is
                                        // tested first below.
                                        canCheckIn  = !result.isNull("checkin")  && !result.getBoolean("checkin");
                                        canCheckOut = !result.isNull("checkout") && !result.getBoolean("checkout");
                                    }

                                    // A server message always wins. Otherwise the text follows the
                                    // same check-in, check-out, failure order as the dialog
                                    // buttons.
                                    String message = !response.isNull("message")
                                            ? response.getString("message")
                                            : canCheckIn  ? TextUtils2.getStringResource(context, StringResourceIds.activity_asset_check_in_not_found_message)
                                            : canCheckOut ? TextUtils2.getStringResource(context, StringResourceIds.activity_asset_relocation_checkout_not_found_message)
                                            : TextUtils2.getStringResource(context, StringResourceIds.text_failed);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    // The dialog cannot be dismissed without a button, so the user
                                    // must choose explicitly.
                                    builder.setCancelable(false);

                                    if (canCheckIn) {
                                        builder.setTitle(StringResourceIds.activity_asset_check_in_not_found_title);
                                        builder.setNegativeButton(StringResourceIds.alert_button_cancel, null);
                                        builder.setPositiveButton(StringResourceIds.text_check_in,
                                                (di, i) -> onCheckInConfirmed(callbacks, di, i));
                                    } else if (canCheckOut) {
                                        builder.setTitle(StringResourceIds.activity_asset_relocation_checkout_not_found_title);
                                        builder.setNegativeButton(StringResourceIds.alert_button_cancel, null);
                                        builder.setPositiveButton(StringResourceIds.text_check_out,
                                                (di, i) -> onCheckOutConfirmed(callbacks, di, i));
                                    } else {
                                        builder.setTitle(StringResourceIds.alert_title_information);
                                        builder.setPositiveButton(StringResourceIds.alert_button_ok, null);
                                    }

                                    builder.setMessage(message);
                                    builder.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    private void onCheckInConfirmed(TaskCallbacks callbacks, DialogInterface dialogInterface, int i) {
                        // Check-in and check-out reach the callback as progress codes 11 and 12,
                        // which the receiver must tell apart.
                        callbacks.onProgress(11);
                    }

                    private void onCheckOutConfirmed(TaskCallbacks callbacks, DialogInterface dialogInterface, int i) {
                        callbacks.onProgress(12);
                    }
                });
    }

    /**
     * Shows or hides the site selection field for the work type, installation mode and site state.
     *
     * <p>The field is hidden for permanent dismantling, for permanent decommissioning by the acceptor,
     * and when the intent marks a TRM category.</p>
     *
     * @param baseActivity activity currently displaying the form.
     * @param workType current work type/category string.
     * @param installationMode current installation mode string.
     * @param siteState current site state string.
     */
    private static void updateSiteSelectionState(BaseActivity baseActivity, String workType, String installationMode, String siteState) {
        BaseFormField findField = FormManager.getInstance().findField(baseActivity, "site_selection");
        boolean permanentSite;
        // A switch on a String throws NullPointerException for null, so workType must not be null.
        switch (workType) {
            case "DISMANTLE_ONLY":
                permanentSite = Objects.equals(siteState, "PERMANENT");
                break;
            case "DECOMMISSION":
            case "DECOMMISSION_ONLY":
                // Decommission work hides the field only in acceptor mode on a permanent site.
                permanentSite = "acceptor".equals(installationMode) && Objects.equals(siteState, "PERMANENT");
                break;
            default:
                permanentSite = false;
                break;
        }
        if (findField != null) {
            // A form without a site_selection field makes this a no-op, while the switch above
            // still requires a non-null workType.
            findField.setVisible(!(permanentSite || isTrmCategory(baseActivity.getIntent())));
        }
    }

    /**
     * Sends the site place, BTS type and global properties stored in the ticket's
     * offline data to asset_save_site_update.json.
     *
     * @param context host context.
     * @param realm active Realm instance.
     * @param ticketId current ticket id.
     * @return Task that completes with no result, or fails when offline data is missing or invalid or the request fails.
     */
    public static Task<Void> saveOfflineSiteUpdate(Context context, Realm realm, int ticketId) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        SiteAndBtsData siteAndBtsData = new SiteAndBtsData();

        // ticketId is matched as a String here, unlike the int ticketId queries elsewhere in this
        // class.
        PhysicalItemOfflineData offlineData = realm.where(PhysicalItemOfflineData.class).equalTo("ticketId", String.valueOf(ticketId)).findFirst();
        if (offlineData != null) {
            try {
                // Invalid JSON in either stored string goes to the outer catch, which fails the
                // task before any request is sent.
                int jSiteLocationId = getSiteLocationId(new JSONObject(offlineData.getJsonSiteLocation()), offlineData);
                JSONObject jsonObject = new JSONObject(offlineData.getJsonBtsType());
                String btsTypeLabel = getBtsType(jsonObject, offlineData);

                // Global properties come from the same BTS type JSON that supplies the BTS label.
                List<TicketGlobalProperties> fillPropertyFromJson = importGlobalProperties(realm, jsonObject, ticketId);
                siteAndBtsData.setSelectedSiteTypeId(jSiteLocationId);
                siteAndBtsData.setSelectedBtsTypeId(btsTypeLabel);
                siteAndBtsData.setPropertiesList(fillPropertyFromJson);
                RequestParams commonParams = ApiClient.buildCommonParams(context);
                commonParams.put("siteplace_id", siteAndBtsData.getSelectedSiteTypeId());
                commonParams.put("bts_type", siteAndBtsData.getSelectedBtsTypeId());
                JSONArray jSONArray = new JSONArray();
                try {
                    List<TicketGlobalProperties> propertiesList = siteAndBtsData.getPropertiesList();
                    for (TicketGlobalProperties fillProperty2 : propertiesList) {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("field_name", fillProperty2.getFieldName());
                        jSONObject2.put("name", fillProperty2.getName());
                        jSONObject2.put("selected", fillProperty2.getValue());
                        jSONArray.put(jSONObject2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonParams.put("props", jSONArray);
                commonParams.put("ticket_id", ticketId);
                ApiClient.getRequest("asset_save_site_update.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) context) {

                    @Override
                    public void onSuccess(int i, Header[] headerArr, byte[] responseBody) {
                        JSONObject asyncParseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                        // Any response that ResponseParser accepts counts as success, and its
                        // content is not inspected further.
                        if (asyncParseResponse != null) {
                            taskCompletionSource.setResult(null);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headerArr, byte[] responseBody, Throwable th) {
                        taskCompletionSource.setException(new Exception(th.getMessage()));
                    }
                });
            } catch (JSONException e2) {
                e2.printStackTrace();
                taskCompletionSource.setException(e2);
            }
        } else {
            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.activity_physical_check_offline_data_not_found)));
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Submit asset checkout data for the current ticket.
     *
     * <p>Sends the CGI, RSSI, position, note and the four "AM" photos to save_asset_checkout_data.json.</p>
     *
     * @param context context used to build the request and resolve strings.
     * @param ticketId current ticket id.
     * @param fieldName CGI value.
     * @param rssi current RSSI value.
     * @param radioFieldValue note text.
     * @param location current location sample.
     * @return Task that completes with no result or fails when request building or submission fails.
     */
    private static Task<Void> saveAssetCheckout(Context context, int ticketId, String fieldName, float rssi, String radioFieldValue, Location location) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("ticket_id", ticketId);
        commonParams.put("cgi", fieldName);
        commonParams.put("rssi", rssi);
        // location must be non-null, because latitude and longitude are read unconditionally.
        commonParams.put("latitude", location.getLatitude());
        commonParams.put("longitude", location.getLongitude());
        commonParams.put("note", radioFieldValue);
        JSONArray jSONArray = new JSONArray();
        try {
            // Four photos from the "AM" photo path are sent in fixed order: front, back, left,
            // right. Each one is Base64-encoded with its remark.
            PhotoPath photoPath = PhotoPathHelper.getPhotoPath(context, ticketId, "AM");
            JSONObject jSuccessResponse = new JSONObject();
            jSuccessResponse.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.FRONT_PHOTO));
            jSuccessResponse.put("ticket_photos_remark", "FRONT PHOTOS");
            JSONObject jSuccessResponse2 = new JSONObject();
            jSuccessResponse2.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.BACK_PHOTO));
            jSuccessResponse2.put("ticket_photos_remark", "BACK PHOTOS");
            JSONObject jSuccessResponse3 = new JSONObject();
            jSuccessResponse3.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.LEFT_PHOTO));
            jSuccessResponse3.put("ticket_photos_remark", "LEFT PHOTOS");
            JSONObject jSuccessResponse4 = new JSONObject();
            jSuccessResponse4.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.RIGHT_PHOTO));
            jSuccessResponse4.put("ticket_photos_remark", "RIGHT PHOTOS");
            jSONArray.put(jSuccessResponse);
            jSONArray.put(jSuccessResponse2);
            jSONArray.put(jSuccessResponse3);
            jSONArray.put(jSuccessResponse4);
        } catch (JSONException e) {
            e.printStackTrace();
            taskCompletionSource.setException(e);
        }
        // The photos travel as a serialized JSON string, while site updates pass props as a
        // JSONArray.
        commonParams.put("checkout_photos", jSONArray.toString());
        ApiClient.getRequest("save_asset_checkout_data.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) context) {

            @Override
            public void onSuccess(int i, Header[] headerArr, byte[] responseBody) {
                JSONObject asyncParseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                if (asyncParseResponse != null) {
                    try {
                        // Only a present "result" equal to true completes the task successfully.
                        if (asyncParseResponse.has("result") && asyncParseResponse.getBoolean("result")) {
                            taskCompletionSource.setResult(null);
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                }
                // Reached only when parseResponse returns null, and the task then fails with the
                // empty-result text.
                taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
            }

            @Override
            public void onFailure(int i, Header[] headerArr, byte[] responseBody, Throwable th) {
                taskCompletionSource.setException(new Exception(th.getMessage()));
            }
        });

        return taskCompletionSource.getTask();
    }

    public static void handleScanResult(BaseActivity baseActivity, Gson gson, String siteTypeCode, int requestCode, EatpUtilsDialog eatpUtilsDialog, Intent data) {
        if (requestCode == Activity.RESULT_OK && eatpUtilsDialog != null) {
            String barcode = ImagePickerBuilder.parseResult(requestCode, data).getContents();
            Toast.makeText(baseActivity, barcode, Toast.LENGTH_SHORT).show();
            searchSiteByBarcode(baseActivity, gson, barcode, siteTypeCode, false)
                    .onSuccess(relatedTicketSite -> showRelatedSiteInDialog(eatpUtilsDialog, baseActivity, relatedTicketSite));
        }
    }

    public static void submitSiteUpdate(Context context, Realm realm, int ticketId, SiteAndBtsData siteAndBtsData, TaskCallbacks callbacks) {
        RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("siteplace_id", siteAndBtsData.getSelectedSiteTypeId());
        commonParams.put("bts_type", siteAndBtsData.getSelectedBtsTypeId());
        JSONArray jsonArray = new JSONArray();
        try {
            List<TicketGlobalProperties> propertiesList = siteAndBtsData.getPropertiesList();
            for (TicketGlobalProperties properties : propertiesList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("field_name", properties.getFieldName());
                jsonObject.put("name", properties.getName());
                jsonObject.put("selected", properties.getValue());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonParams.put("props", jsonArray);
        commonParams.put("ticket_id", ticketId);
        ApiClient.getRequest("asset_save_site_update.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onSuccess(int i, Header[] headerArr, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                if (response != null) {
                    // Survey items are processed only after the site update has been accepted.
                    processSurveyItems(context, realm, ticketId, callbacks);
                }
            }

            @Override
            public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
                // Transport failures go to callbacks.onError carrying only the throwable's
                // message.
                callbacks.onError(new Exception(th.getMessage()));
            }
        });
    }

    /**
     * Loads the ticket's physical list behind a progress dialog and hands the result on,
     * or dismisses the dialog and reports the error.
     */
    @SuppressLint("WrongConstant")
    private static void loadGlobalProperties(Context context, final RealmHelper realmHelper, Gson gson, final Ticket ticket, final TaskCallbacks callbacks) {
        // The dialog is handed to both the failure and the result path, so whichever runs can
        // close it.
        final ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
        getPhysicalList(context, realmHelper.getRealm(), gson, ticket.getIdAsInt(), ticket.getSubType())
                .onFailure(e -> dismissWithError(progressDialog, callbacks, e))
                .onResult(physicalResult -> handleOfflineDataResult(ticket, progressDialog, callbacks, context, gson, realmHelper, physicalResult));
    }
}
