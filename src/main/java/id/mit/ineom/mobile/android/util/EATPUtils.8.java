package id.mit.ineom.mobile.android.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import androidx.exifinterface.media.ExifInterface;
import cz.msebera.android.httpclient.Header;
import form2.FormDialogFragment;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.adapter.gson.NPropsListTypeAdapterFactory;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import io.realm.Realm;
import io.realm.RealmObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import xa.l_2;
import xa.m_2;

public class EATPUtils {

    @SuppressLint("WrongConstant")
    private static void uploadPhysicalItems(final Context context, final Gson gson, final Realm realm, final ProgressDialog progressDialog, final Ticket ticket, final String siteOperatorCode, final List<Physical> physicals, final Map<String, Physical> physicalMap, final HashMap<Integer, Physical> completedPhysicals, final boolean useNengService, final boolean includeNe, final boolean includeLocations, final PhysicalTicketActions physicalTicketActions, final int i) {
        // Items go up one at a time: each step handles index i, and the next step runs only from
        // the server callback with i + 1. The keys of completedPhysicals must run from 0 to size -
        // 1; a gap makes get() return null and the item reads below throw.
        if (i < completedPhysicals.size()) {
            RequestParams params = ApiClient.buildCommonParams(context);
            final Physical physical = completedPhysicals.get(i);
            progressDialog.setMessage("Uploading " + (i + 1) + " of " + completedPhysicals.size() + "..");
            params.put("siteoperatorassetsurvey_id", physical.getSurveyId());
            // The ticket and part ids are added only when the survey id is negative.
            if (physical.getSurveyId() < 0) {
                params.put("ticket_id", ticket.getId());
                params.put("part_id", physical.getPartId());
            }
            params.put("barcode_number", physical.getSurveyBarcode());
            if (physical.isDeleted()) {
                params.put("deleted", physical.isDeleted() ? 1 : 0);
            }
            if (physical.getSurveySN() != null) {
                params.put("serial_number", physical.getSurveySN());
            }
            if (physical.getValid() != null) {
                params.put("siteoperatorassetsurvey_isvalid", physical.getValid());
            }
            if (!(physical.getScanned() == null || physical.getScanned().isEmpty())) {
                params.put("siteoperatorassetsurvey_scanned", physical.getScanned());
            }
            if (physical.getSurveyNote() != null) {
                params.put("note", physical.getSurveyNote());
            }
            if (physical.getInstallationPosition() != null) {
                params.put("position", physical.getInstallationPosition().getId());
            }
            // The ownership_status key is always sent, with -1 when no status is set.
            if (physical.getOwnershipStatus() != null) {
                params.put("ownership_status", physical.getOwnershipStatus().getId());
            } else {
                params.put("ownership_status", -1);
            }
            List<DynamicProps> physicalProps = physicalTicketActions.getSubtypeProps(physical);
            // Props are sent only when the subtype has at least one; a null or empty list leaves
            // the key out.
            if (physicalProps != null && physicalProps.size() > 0) {
                params.put("props", GsonProvider.createDefaultGson().f(RealmString.class, GsonProvider.getRealmListStringAdapter()).g(new NPropsListTypeAdapterFactory(false)).d().t(physicalProps, new TypeToken<List<DynamicProps>>() {
                }.getType()));
            }
            if (physical.getSurveyPicture() != null) {
                String assetPath = StorageDirs.getDefaultAssetDir(context) + "/" + physical.getSurveyPicture();
                // The name and the Base64 data are added together, or both are left out when the
                // file is not in the asset directory.
                if (FileUtils.exists(assetPath)) {
                    params.put("picture_name", physical.getSurveyPicture());
                    params.put("picture_data", WatermarkUtils2.fileToBase64Stream(assetPath));
                }
            }
            if (physical.getSurveyPictureFar() != null) {
                String assetPath = StorageDirs.getDefaultAssetDir(context) + "/" + physical.getSurveyPictureFar();
                if (FileUtils.exists(assetPath)) {
                    params.put("picturefar_name", physical.getSurveyPictureFar());
                    params.put("picturefar_data", WatermarkUtils2.fileToBase64Stream(assetPath));
                }
            }
            // The location is read from the GPS tags of the near picture, or of the far one
            String latLong = physical.getSurveyPicture() != null ? physical.getSurveyPicture() : physical.getSurveyPictureFar();
            // latLong holds a picture file name, not coordinates.
            if (latLong != null) {
                File imageFile = new File(StorageDirs.getDefaultAssetDir(context) + "/" + latLong);
                try {
                    // A picture that can't be read only drops the coordinates; the item still
                    // uploads.
                    ExifInterface exifInterface = new ExifInterface(imageFile);
                    String latitude = exifInterface.g("GPSLatitude");
                    String longitude = exifInterface.g("GPSLongitude");
                    String latitudeRef = exifInterface.g("GPSLatitudeRef");
                    String longitudeRef = exifInterface.g("GPSLongitudeRef");
                    // Each coordinate is converted on its own, so one can be sent without the
                    // other when its GPS tag is missing.
                    String latitude2 = latitude != null ? String.valueOf(DeviceUtils.toDecimalDegrees(latitude, latitudeRef)) : null;
                    String longitude2 = longitude != null ? String.valueOf(DeviceUtils.toDecimalDegrees(longitude, longitudeRef)) : null;
                    if (latitude2 != null) {
                        params.put("latitude", latitude2);
                    }
                    if (longitude2 != null) {
                        params.put("longitude", longitude2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This flag is always sent, as the string "1" or "0". An owner name goes with it only
            // for items not owned by the operator.
            params.put("siteoperatorasset_ownedbyoperator", physical.isOwned() ? "1" : "0");
            if (!physical.isOwned() && physical.getCompanyOwner() != null) {
                params.put("siteoperatorasset_owner", physical.getCompanyOwner().getName());
            }
            if (useNengService && physical.getPoNumber() != null) {
                params.put("siteoperatorasset_ponumber", physical.getPoNumber());
            }
            if (includeNe && physical.getNeId() != null) {
                params.put("siteoperatorasset_neid", physical.getNeId());
            }
            if (includeNe && physical.getNeName() != null) {
                params.put("siteoperatorasset_nename", physical.getNeName());
            }
            if (includeNe && physical.getNeCatalog() != null) {
                params.put("siteoperatorassetsurvey_necatalog", physical.getNeCatalog());
            }
            if (includeNe && physical.getNeCatalogGroup() != null) {
                params.put("necataloggroup_id", physical.getNeCatalogGroup());
            }
            if (includeNe && physical.getNeStatus() != null) {
                params.put("siteoperatorassetsurvey_nestatus", physical.getNeStatus());
            }
            // The completion flag is sent only for tickets that need asset pagination.
            if (requiresAssetPagination(ticket)) {
                params.put("siteoperatorassetsurvey_assetcomplete", physical.isCompleted(ticket.getSiteTypeCode(), ticket.getSubType()));
            }
            if (includeLocations) {
                if (physical.getLocation1() != null) {
                    params.put("siteoperatorassetsurvey_partlocation1", physical.getLocation1().getId());
                }
                if (physical.getLocation2() != null) {
                    params.put("siteoperatorassetsurvey_partlocation2", physical.getLocation2().getId());
                }
                if (physical.getLocation3() != null) {
                    params.put("siteoperatorassetsurvey_partlocation3", physical.getLocation3().getId());
                }
                if (physical.getLocation4() != null) {
                    params.put("siteoperatorassetsurvey_partlocation4", physical.getLocation4().getId());
                }
                if (physical.getLocation5() != null) {
                    params.put("siteoperatorassetsurvey_partlocation5", physical.getLocation5().getId());
                }
            }
            // These two keys are sent whatever includeNe is.
            params.put("eatplist_id", physical.getNeCatalogGroup());
            params.put("eatplistitem_id", physical.getNeId());
            if (!physical.isTangible()) {
                params.put(Physical.MATERIAL_QUANTITY, physical.getMaterialQuantity());
            }
            if (!TextUtils.isEmpty(physical.getMaterialNote())) {
                params.put(Physical.MATERIAL_NOTE, physical.getMaterialNote());
            }
            params.put(Physical.MATERIAL_IS_EXCLUDED, Boolean.valueOf(physical.isMaterialIsExcluded()));
            // Photos and the survey flag are sent only when a site operator code is given.
            if (siteOperatorCode != null) {
                params.put("photos", buildPhotoJsonArray(context, physical.getConfigPhotos()));
                params.put("siteoperatorassetsurvey_flag", physical.getValid());
            }
            // Non-editable items of new tickets also start the upload of the next item
            if (!physical.isEditable() && ticket.getSubType().equalsIgnoreCase("1-NEW")) {
                try {
                    uploadPhysicalItems(context, gson, realm, progressDialog, ticket, siteOperatorCode, physicals, physicalMap, completedPhysicals, useNengService, includeNe, includeLocations, physicalTicketActions, i + 1);
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                }
            }
            final Physical finalTangible = physical;
            // The request is asynchronous. The callbacks decide whether the chain goes on, and
            // every failure path dismisses the dialog and ends the upload.
            ApiClient.getRequest("asset_synchronize_items.json", params, new LoadingResponseHandler(null) {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    UiUtils.showInfoMessageRes(context, StringResourceIds.activity_physical_check_sync_failed);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // An unparseable response stops the chain at this item, and later items are
                    // not sent.
                    JSONObject parseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                    if (parseResponse == null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        UiUtils.showInfoMessageRes(context, StringResourceIds.text_upload_fail_1);
                    } else if (parseResponse.has("result")) {
                        try {
                            // A true "deleted" flag drops the local item. Otherwise the "result"
                            // array is merged into the stored records.
                            if (parseResponse.has("deleted") && parseResponse.getBoolean("deleted")) {
                                removePhysicalItem(realm, ticket, finalTangible);
                            } else {
                                applyPhysicalChanges(realm, gson, ticket, physicals, physicalMap, finalTangible, parseResponse.getJSONArray("result"), useNengService, includeNe, includeLocations);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The next item is sent from here, so items never overlap in flight.
                        submitTicketPhysicals(context, gson, realm, progressDialog, ticket, siteOperatorCode, physicals, physicalMap, completedPhysicals, useNengService, includeNe, includeLocations, physicalTicketActions, i + 1);
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        UiUtils.showInfoMessageRes(context, StringResourceIds.activity_physical_check_sync_failed);
                    }
                }
            });
            return;
        }
        // Reached once i equals the item count. An empty map therefore shows success at once,
        // without any request.
        progressDialog.dismiss();
        UiUtils.showInfoMessageRes(context, StringResourceIds.activity_physical_check_sync_success);
    }

    /**
     * Flattens one level of a JSON object into map. A suffix is appended as key_suffix, so
     * "status" with suffix "old" becomes "status_old". Null values, numbers and booleans are
     * skipped, and nested objects go to putJsonObjectKeys without the suffix. A JSON error stops
     * the loop and leaves the map partly filled.
     */
    private static void collectJsonStrings(JSONObject object, HashMap<String, String> map, String suffix) {
        try {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!object.isNull(key)) {
                    Object value = object.get(key);
                    if (value instanceof JSONObject) {
                        putJsonObjectKeys(key, (JSONObject) value, map);
                    } else if (value instanceof String) {
                        if (suffix != null) {
                            map.put(key + "_" + suffix, (String) value);
                        } else {
                            map.put(key, (String) value);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isNotRepresentingObject(Physical physical) {
        return !physical.isRepresentingObject();
    }

    /**
     * Stores every key of "result" as a string preference for the given ticket subtype.
     */
    public static l_2<Void> loadFormPicklist(final Context context, String ticketSubType) {
        final m_2 completionSource = new m_2<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticketsubtype", ticketSubType);
        ApiClient.getRequest("eatp_form_picklist.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only the message of the error is kept.
                completionSource.b(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject parseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                // A missing or null "result" counts as a failure, with the empty-result message.
                if (parseResponse == null || parseResponse.isNull("result")) {
                    completionSource.b(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                    return;
                }
                try {
                    JSONObject result = parseResponse.getJSONObject("result");
                    Iterator<String> keys = result.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = result.getString(key);
                        // Keys are written one by one, so a JSON error partway leaves the earlier
                        // keys stored.
                        PrefsHelper.putString2(context, key, value);
                    }
                    // c is reached only after every key has been stored.
                    completionSource.c(null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    completionSource.b(e);
                }
            }
        });
        return completionSource.a();
    }

    /**
     * Appends one TypeBlock, named blockName, to the form definition and returns the form. A null
     * form is first created as "General", with an empty definition, an empty value map and review
     * turned on.
     */
    private static ReviewForm appendBlockField(ReviewForm formModel, JSONObject source, String blockName, String blockLabel) {
        try {
            if (formModel == null) {
                formModel = new ReviewForm();
                formModel.setFormLabel("General");
                formModel.setFormDefinition(new JSONArray().toString());
                formModel.setFormValue(new HashMap());
                formModel.setUseReviewForm(true);
            }
            // A missing or non-array blockName throws here. The form then comes back without the
            // new block, even when it was just created.
            JSONArray entries = source.getJSONArray(blockName);
            JSONObject block = new JSONObject();
            block.put("fieldName", blockName);
            block.put("fieldLabel", blockLabel);
            block.put("fieldType", "TypeBlock");
            JSONArray children = new JSONArray();
            for (int index = 0; index < entries.length(); index++) {
                JSONObject entry = entries.getJSONObject(index);
                // An entry needs a non-null field and label and a "value" key. A null value still
                // adds the input field but stores no value.
                if (!entry.isNull("field") && !entry.isNull("label") && entry.has("value")) {
                    String field = entry.getString("field");
                    String label = entry.getString("label");
                    JSONObject child = new JSONObject();
                    child.put("fieldName", field);
                    child.put("fieldLabel", label);
                    child.put("fieldType", "TypeTextInput");
                    children.put(child);
                    if (!entry.isNull("value")) {
                        // Values go into the form before the block is added. A later JSON error
                        // can leave values whose block was never appended.
                        formModel.getFormValue().put(field, entry.getString("value"));
                    }
                }
            }
            block.put("child", children);
            // The definition is kept as a string, so it is parsed and written back on every call.
            JSONArray definition = new JSONArray(formModel.getFormDefinition());
            definition.put(block);
            formModel.setFormDefinition(definition.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return formModel;
    }

    /**
     * Items that represent an object sort before those that don't. Two items with the same flag
     * compare as 0.
     */
    private static int compareRepresentingObject(Physical physical, Physical physical2) {
        if (physical.isRepresentingObject() && !physical2.isRepresentingObject()) {
            return -1;
        }
        if (physical.isRepresentingObject() || !physical2.isRepresentingObject()) {
            return 0;
        }
        return 1;
    }

    /**
     * Copies the fields of physical onto the stored item for ticketId. A null realm or no matching
     * item writes nothing.
     */
    public static void updatePhysicalItem(Realm realm, Physical physical, int ticketId, int previousSurveyId, boolean includePoNumber, boolean includeNe, boolean includeLocations) {
        if (realm != null) {
            PhysicalItem physicalItem = (PhysicalItem) realm.h1(PhysicalItem.class).w("ticketId", ticketId).w("surveyId", physical.getSurveyId()).e0().w("surveyId", previousSurveyId).B().last();
            if (physicalItem != null) {
                // Every write below happens inside this transaction.
                realm.beginTransaction();
                physicalItem.setId(physical.getPartId());
                physicalItem.setSurveyId(physical.getSurveyId());
                physicalItem.setCode(physical.getCode());
                physicalItem.setName(physical.getName());
                physicalItem.setDetail(physical.getDetail());
                physicalItem.setPartName1(physical.getPartName1());
                physicalItem.setPartName2(physical.getPartName2());
                physicalItem.setPartName3(physical.getPartName3());
                physicalItem.setPartName4(physical.getPartName4());
                physicalItem.setPartShortName(physical.getPartShortName());
                physicalItem.setPartGroup(physical.getPartGroup());
                physicalItem.setBrandName(physical.getBrandName());
                physicalItem.setSurveyNote(physical.getSurveyNote());
                physicalItem.setSurveySN(physical.getSurveySN());
                physicalItem.setSurveyPicture(physical.getSurveyPicture());
                physicalItem.setSurveyBarcode(physical.getSurveyBarcode());
                physicalItem.setReferenceId(physical.getReferenceId());
                physicalItem.setValid(physical.getValid());
                physicalItem.setScanned(physical.getScanned());
                physicalItem.setAssetId(physical.getAssetId());
                physicalItem.setNeStatus(physical.getNeStatus());
                physicalItem.setSurveyPictureFar(physical.getSurveyPictureFar());
                physicalItem.setHqCameraEnabled(physical.isHqCameraEnabled());
                physicalItem.setCompanyOwner(copyToRealm(realm, physical.getCompanyOwner()));
                replaceRealmList(realm, physicalItem.getConfigPhotos(), physical.getConfigPhotos());
                replaceRealmList(realm, physicalItem.getCellsConfigs(), physical.getCellConfigs());
                // When a flag is off, the stored PO number, NE id and NE name stay as they were.
                if (includePoNumber) {
                    physicalItem.setPoNumber(physical.getPoNumber());
                }
                if (includeNe) {
                    physicalItem.setNeId(physical.getNeId());
                    physicalItem.setNeName(physical.getNeName());
                }
                physicalItem.setRepresentingObject(physical.isRepresentingObject());
                physicalItem.setPartCategory4Group(physical.getPartCategory4Group());
                physicalItem.setNeCatalogGroup(physical.getNeCatalogGroup());
                physicalItem.setNeCatalogGroupName(physical.getNeCatalogGroupName());
                physicalItem.setNeCatalog(physical.getNeCatalog());
                physicalItem.setPhysicalGroupName(physical.getPhysicalGroupName());
                physicalItem.setNeLevel(physical.isNeLevel());
                physicalItem.setExistenceStatus(copyToRealm(realm, physical.getExistenceStatus()));
                physicalItem.setInstallationPosition(copyToRealm(realm, physical.getInstallationPosition()));
                // The old ownership status object is deleted before its replacement is set, so no
                // stale copy is left behind.
                if (physicalItem.getOwnershipStatus() != null) {
                    RealmObject.deleteFromRealm(physicalItem.getOwnershipStatus());
                }
                physicalItem.setOwnershipStatus(copyRealmObject(realm, physical.getOwnershipStatus(), false));
                physicalItem.setPhysicalGroup2(copyToRealm(realm, physical.getPhysicalGroup2()));
                physicalItem.setFlag(1);
                // Hidden fields are stored as a JSON array string. A null list keeps the previous
                // value.
                if (physical.getHiddenFields() != null) {
                    JSONArray hiddenFields = new JSONArray();
                    for (String hiddenField : physical.getHiddenFields()) {
                        hiddenFields.put(hiddenField);
                    }
                    physicalItem.setHiddenFields(hiddenFields.toString());
                }
                physicalItem.setTangible(physical.isTangible());
                physicalItem.setMaterialQuantity(physical.getMaterialQuantity());
                physicalItem.setMaterialNote(physical.getMaterialNote());
                physicalItem.setMaterialGroup(physical.getMaterialGroup());
                physicalItem.setMaterialMinimumChild(physical.getMaterialMinimumChild());
                physicalItem.setGroupId(physical.getGroupId());
                physicalItem.setMaterialJobType(physical.getMaterialJobType());
                physicalItem.setMaterialId(physical.getMaterialId());
                physicalItem.setMaterialIsExcluded(physical.isMaterialIsExcluded());
                physicalItem.setHqCameraEnabled(physical.isHqCameraEnabled());
                replaceRealmList(realm, physicalItem.getProperties(), physical.getProperties());
                // Locations 1 to 5 are saved under the fixed levels Building, Floor, Room,
                // Corridor and Rack, in that order.
                if (includeLocations) {
                    saveItemLocation(realm, physical.getSurveyId(), "Building", physicalItem, physical.getLocation1());
                    saveItemLocation(realm, physical.getSurveyId(), "Floor", physicalItem, physical.getLocation2());
                    saveItemLocation(realm, physical.getSurveyId(), "Room", physicalItem, physical.getLocation3());
                    saveItemLocation(realm, physical.getSurveyId(), "Corridor", physicalItem, physical.getLocation4());
                    saveItemLocation(realm, physical.getSurveyId(), "Rack", physicalItem, physical.getLocation5());
                }
                realm.l();
            }
        }
    }

    /**
     * Image paths are collected from bundle into items. The copy, not the original bundle, is what
     * gets passed on.
     */
    private static l_2<Bundle> uploadAttachments(Context context, Bundle bundle) {
        final m_2 completionSource = new m_2<>();
        ArrayList<PhotoDownloader.DownloadItem> items = new ArrayList<>();
        final Bundle copy = new Bundle(bundle);
        convertEatpImagePaths(bundle, copy, items);
        // With no images, the copy is passed on at once and nothing is downloaded.
        if (items.isEmpty()) {
            completionSource.c(copy);
        } else {
            PhotoDownloader photoDownloader = new PhotoDownloader(context);
            // Files go to the form pictures directory, in attachment mode, with request type
            // "eatp".
            photoDownloader.setStorageDirectory(StorageDirs.getFormPicturesDir(context));
            photoDownloader.setAttachmentMode(true);
            photoDownloader.setRequestType("eatp");
            photoDownloader.setListener(new PhotoDownloader.DownloadListener() {
                @Override
                public void onComplete() {
                    completionSource.c(copy);
                }

                @Override
                public void onStart(int count) {
                }

                @Override
                public void onError(String message) {
                    completionSource.b(new Exception(message));
                }

                @Override
                public void onItemSaved(int position, PhotoDownloader.DownloadItem downloadItem) {
                }
            });
            photoDownloader.addItems(items);
            photoDownloader.start2();
        }
        return completionSource.a();
    }

    private static void hideLoadingDialog(FormDialogFragment fragment) {
        // The fragment may have no loading dialog.
        if (fragment.getLoadingDialog() != null) {
            fragment.getLoadingDialog().hide();
        }
    }
}
