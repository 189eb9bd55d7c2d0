package id.mit.ineom.mobile.android.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.db.SelectedAssetItem;
import id.mit.ineom.m.android.db.TicketFindingItem;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicket;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketFindingData;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.callbacks3.TaskCallbacks;
import app.util.NetworkUtils;
import form2.FormDialogFragment;
import functions.Function1;
import tasks.Task;
import tasks.TaskCompletionSource;
import app.form6.VerticalCollectionView;

public class EATPUtils {

    /**
     * jobType and siteType must not be null, since both are lowercased before sending.
     */
    public static Task<List<RelatedTicketSite>> getRelatedTicketSites(final Context context, Gson gson, String search, String jobType,
                                                                      String siteType, boolean hasPrevTicket) {
        TaskCompletionSource<List<RelatedTicketSite>> completionSource = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        // A null or empty search is left out of the request rather than sent as a blank filter.
        if(!TextUtils.isEmpty(search)){
            params.put("search", search);
        }
        params.put("jobtype", jobType.toLowerCase());
        params.put("sitetype", siteType.toLowerCase());
        params.put("has_prev_ticket", hasPrevTicket);
        ApiClient.getRequest("eatp_get_relatedticket_site.json"
                , params
                , new LoadingResponseHandler(null) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if(responseBody != null){
                            JSONObject parentResponse = ResponseParser.parseResponse(context, new String(responseBody));
                            // A missing "result" or a JSON null "result" fails the task with the
                            // empty-result message, the same as an absent body.
                            if(parentResponse != null && !parentResponse.isNull("result")){
                                try {
                                    List<RelatedTicketSite> list = gson.fromJson(parentResponse.getString("result")
                                            , new TypeToken<List<RelatedTicketSite>>(){}.getType());
                                    if(list != null){
                                        completionSource.setResult(list);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    completionSource.setException(e);
                                }
                            } else {
                                completionSource.setException( new Exception(ResourceUtils.getString(context, StringResourceIds.text_empty_result)) );
                            }
                        } else {
                            completionSource.setException( new Exception(ResourceUtils.getString(context, StringResourceIds.text_empty_result)) );
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        completionSource.setException( new Exception(error.getMessage()) );
                    }
                }
        );

        return completionSource.getTask();

    }

    /**
     * This opens MyTask in EATP mode with the FAB hidden, passing only the ticket and site PO.
     */
    public static void openAssetRelatedActivity(Context context, int ticket_id, int site_po){
        Intent intent =  new Intent(context, MyTask.class);
        intent.putExtra("actionbar_title",
                context.getResources().getString(StringResourceIds.title_asset_related_activity));
        intent.putExtra("is_from_eatp", true);
        intent.putExtra("ticket_type", "AM");
        intent.putExtra("hide_filter_panel", true);
        intent.putExtra("eatp_show_fab", false);
        intent.putExtra("eatp_site_po", site_po);
        intent.putExtra("eatp_ticket_id", ticket_id);
        context.startActivity(intent);
    }
    static void syncTicketFindings(Context context, Realm realm, Gson gson, int ticketId, TaskCallbacks taskCallbacks) {
        showChangeStatusDialog(context, realm, gson, ticketId, taskCallbacks);
    }

    /**
     * The task succeeds with the server list when it is non-empty, or with an empty list only when
     * the server reports is_need_reopen as 1. Any other empty or missing result fails with the
     * empty-result message.
     */
    public static Task<ArrayList<SelectedAssetItem>> getSelectedAssets(final Context context, final Gson gson, RelatedTicket ticket){
        TaskCompletionSource<ArrayList<SelectedAssetItem>> completionSource = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticket.getTicketId());
        params.put("ticketsubtype", ticket.getTicketSubType());
        params.put("ticketstatus", ticket.getTicketStatus());
        ApiClient.getRequest("eatp_asset_selected.json"
                , params
                , new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if(responseBody != null){
                            JSONObject parentResponse = ResponseParser.parseResponse(context, new String(responseBody));
                            if(parentResponse != null && !parentResponse.isNull("result")){
                                try {
                                    // getJSONArray throws when "result" is not an array, and that
                                    // ends up as a task failure.
                                    boolean isEmpty = parentResponse.getJSONArray("result").length() == 0;
                                    // is_need_reopen must be present. Without it getInt throws and
                                    // the task fails even when the list is non-empty.
                                    boolean isNeedReopen = parentResponse.getInt("is_need_reopen") == 1;
                                    // An empty selection on a ticket that must be reopened is a valid result
                                    if(isEmpty && isNeedReopen){
                                        completionSource.setResult(Lists.newArrayList());
                                        return;
                                    }
                                    ArrayList<SelectedAssetItem> list = gson.fromJson(parentResponse.getString("result")
                                            , new TypeToken<ArrayList<SelectedAssetItem>>(){}.getType());
                                    if(list != null && !list.isEmpty()){
                                        completionSource.setResult(list);
                                    } else {
                                        completionSource.setException( new Exception(ResourceUtils.getString(context, StringResourceIds.text_empty_result)) );
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    completionSource.setException(e);
                                }
                            } else {
                                completionSource.setException( new Exception(ResourceUtils.getString(context, StringResourceIds.text_empty_result)) );
                            }
                        } else {
                            completionSource.setException( new Exception(ResourceUtils.getString(context, StringResourceIds.text_empty_result)) );
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        completionSource.setException( new Exception(error.getMessage()) );
                    }
                }
        );
        return completionSource.getTask();
    }
    /**
     * This opens MyTask in EATP mode with site, material and subtype extras. Unlike
     * openAssetRelatedActivity, the FAB visibility is chosen by the caller.
     */
    public static void startEatpTask(BaseActivity activity, int ticketId, int materialId, String materialJobType
            , int site_po, String siteName, String siteCode, boolean showFab, String ticketSubType){
        Intent intent =  new Intent(activity, MyTask.class);
        intent.putExtra("actionbar_title",
                activity.getResources().getString(StringResourceIds.title_asset_related_activity));
        intent.putExtra("is_from_eatp", true);
        intent.putExtra("ticket_type", "AM");
        intent.putExtra("hide_filter_panel", true);
        intent.putExtra("eatp_show_fab", showFab);
        intent.putExtra("eatp_site_po", site_po);
        intent.putExtra("eatp_site_name", siteName);
        intent.putExtra("eatp_site_code", siteCode);
        intent.putExtra(Physical.MATERIAL_ID, materialId);
        intent.putExtra(Physical.MATERIAL_JOB_TYPE, materialJobType);
        intent.putExtra("eatp_ticket_id", ticketId);
        intent.putExtra("ticket_subtype", ticketSubType);
        // The calling activity's intent must carry extra_category_code. It is forwarded only when
        // that code is "TRM".
        if (activity.getIntent().getStringExtra("extra_category_code").equals("TRM")){
            intent.putExtra("extra_category_code", activity.getIntent().getStringExtra("extra_category_code"));
        }
        activity.startActivity(intent);
    }

    static void openRelatedSiteDialog(Context context, Gson gson, VerticalCollectionView verticalView,
                                      FormDialogFragment dialog, String siteCode, String siteName, List<RelatedTicketSite> defaultList,
                                      boolean hasPrevTicket, int selectedRow) {
        showRelatedTicketSiteDialog(context, gson, verticalView, dialog, siteCode, siteName, defaultList, hasPrevTicket, selectedRow);
    }

    /**
     * The four default labels are overwritten by position from "result", so "result" must hold at
     * most four entries. For ["A","B"] the labels become ["A","B","Indoor - Outdoor","Repeater"].
     * Returns null when there is no "selected" key or the JSON cannot be read.
     */
    private static String getBtsTypeLabel(JSONObject jsonObjectField, PhysicalItemOfflineData offlineData) {
        try {
            String[] labels = new String[]{"Indoor", "Outdoor", "Indoor - Outdoor", "Repeater"};
            JSONArray jsonArray = jsonObjectField.getJSONArray("result");
            for (int q = 0; q < jsonArray.length(); q++) {
                labels[q] = jsonArray.getString(q);
            }
            if (jsonObjectField.has("selected")) {
                String selectedItem = jsonObjectField.getString("selected");
                int selectedIndex = 0;
                for (int r = 0; r < labels.length; r++) {
                    // The label match ignores case. When no label matches, the first label is
                    // used.
                    if (labels[r].equalsIgnoreCase(selectedItem)) {
                        selectedIndex = r;
                        break;
                    }
                }
                // A stored offline BTS type other than -1 replaces the label match and is used
                // directly as the index.
                if (offlineData.getBtsType() != -1) {
                    selectedIndex = offlineData.getBtsType();
                }
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                }
                return labels[selectedIndex];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This walks the bundle recursively. Every string value that starts with "eatplist" and ends
     * with ".jpg" is rewritten in destination to its local path and queued for download. Other
     * strings are left untouched, so destination must already hold them.
     */
    private static void convertEatpImagePaths(Bundle source, Bundle destination, ArrayList<PhotoDownloader.DownloadItem> downloadItems) {
        for (String key : source.keySet()) {
            if (source.get(key) instanceof String) {
                String path = source.getString(key);
                if (path != null && path.startsWith("eatplist") && path.endsWith(".jpg")) {
                    String newPath = FileUtils.getLocalPath(path);
                    downloadItems.add(new PhotoDownloader.DownloadItem(path, newPath));
                    destination.putString(key, newPath);
                }
                // A string value is finished here, so it is never checked again as a bundle.
                continue;
            }
            if (source.get(key) instanceof Bundle) {
                Bundle b = source.getBundle(key);
                if (b != null) {
                    // The nested bundle is copied first so its non-image values survive. The
                    // recursive call then overwrites only the matching image keys inside that
                    // copy.
                    Bundle destinationChild = new Bundle(b);
                    destination.putBundle(key, destinationChild);
                    convertEatpImagePaths(b, destinationChild, downloadItems);
                }
            }
        }
    }

    static void loadRelatedSitesWithCallback(Context context, Gson gson, FormDialogFragment dialog, String siteCode, String siteName,
                                             List<RelatedTicketSite> defaultList, boolean hasPreviousTicket, int selectedRow, Function1 function1) {
        showRelatedTicketSiteSearchDialog(context, gson, dialog, siteCode, siteName, defaultList, hasPreviousTicket, selectedRow, function1);
    }

    /**
     * Each object in "list" needs an integer "id". Returns -1 when there is no "selected" key or
     * the JSON cannot be read.
     */
    private static int getSiteLocationId(JSONObject jsonObjectField, PhysicalItemOfflineData offlineData) {
        try {
            JSONArray jsonArray = jsonObjectField.getJSONArray("list");
            int[] ids = new int[jsonArray.length()];
            for (int q = 0; q < jsonArray.length(); q++) {
                JSONObject object = jsonArray.getJSONObject(q);
                ids[q] = object.getInt("id");
            }
            if (jsonObjectField.has("selected")) {
                int selectedItem = 0;
                if (offlineData.getSiteLocation() != -1) {
                    selectedItem = offlineData.getSiteLocation();
                } else {
                    // The server's "selected" is 1-based, while the offline site location is used
                    // as a 0-based index as it is. For selected 3 the result is ids[2]. For
                    // selected 0 the index becomes -1 and is clamped to 0 just below.
                    selectedItem = jsonObjectField.getInt("selected") - 1;
                }
                if (selectedItem == -1) {
                    selectedItem = 0;
                }
                return ids[selectedItem];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Every field is built before sorting, and building may rewrite entries in blockValues as a
     * side effect.
     */
    private static JSONArray sortFieldArray(JSONArray fieldArray, HashMap<String, String> blockValues) throws JSONException {
        JSONArray sortedFieldArray = new JSONArray();
        ArrayList<JSONObject> fieldObjectList = new ArrayList<>();
        for (int k = 0; k < fieldArray.length(); k++) {
            JSONObject jsonObjectField = fieldArray.getJSONObject(k);
            fieldObjectList.add(buildFieldJson(jsonObjectField, blockValues));
        }
        Collections.sort(fieldObjectList, (jsonObject, other) -> compareFieldOrder(jsonObject, other));
        for (JSONObject object: fieldObjectList) {
            sortedFieldArray.put(object);
        }
        return sortedFieldArray;
    }

    static void submitTicketPhysicals(Context context, Gson gson, Realm realm, ProgressDialog progressDialog, Ticket ticket,
                                      String action, List<Physical> physicalList, Map<String, Physical> referenceToDbMaterialMap,
                                      HashMap arrFromForm, boolean enablePoNumber, boolean enableNeId, boolean enableLocation,
                                      PhysicalTicketActions callback, int formResponse) {
        uploadPhysicalItems(context, gson, realm, progressDialog, ticket, action, physicalList, referenceToDbMaterialMap,
                arrFromForm, enablePoNumber, enableNeId, enableLocation, callback, formResponse);
    }


    /**
     * "scrapped" and "replacement", in any case, map to null. Every other value, including null,
     * is returned as it is.
     */
    private static String ignoreScrappedType(String type) {
        if ("scrapped".equalsIgnoreCase(type) || "replacement".equalsIgnoreCase(type)) {
            return null;
        }
        return type;
    }

    /**
     * The input needs id, label, order, type and uitype. A unit that is JSON null is treated as
     * absent and no fieldUnit is written.
     */
    private static JSONObject buildFieldJson(JSONObject jsonObjectField, HashMap<String, String> blockValues) throws JSONException {
        JSONObject fieldObject = new JSONObject();
        String fieldName = jsonObjectField.getString("id");
        String fieldLabel = jsonObjectField.getString("label");
        int order = jsonObjectField.getInt("order");
        String unit = null;
        if (!jsonObjectField.isNull("unit")) {
            unit = jsonObjectField.getString("unit");
        }
        String type = jsonObjectField.getString("type");
        String uiType = jsonObjectField.getString("uitype");
        String fieldType = getFieldType2(type, uiType);
        JSONObject layoutConfig = getLayoutConfig(type, uiType);
        JSONArray childArray = extractBlocks(type, jsonObjectField, blockValues);
        fieldObject.put("fieldOrder", order);
        fieldObject.put("fieldName", fieldName);
        fieldObject.put("fieldLabel", fieldLabel);
        fieldObject.put("fieldType", fieldType);
        if (unit != null) {
            fieldObject.put("fieldUnit", unit);
        }
        if (layoutConfig != null) {
            fieldObject.put("fieldParams", layoutConfig);
        }
        if (childArray != null) {
            fieldObject.put("child", childArray);
        }
        // A vertical collection rewrites its blockValues entry into expanded blocks. An options
        // field fills labels from its children only when extractBlocks returned some.
        if ("TypeVerticalCollection".equals(fieldType)) {
            expandBlockFields(fieldName, fieldLabel, childArray, blockValues);
        } else {
            if ("options".equals(type)) {
                if (childArray != null) {
                    fillLabelFromArray(fieldName, childArray, blockValues);
                }
            }
        }
        return fieldObject;
    }

    static void applyPhysicalChanges(Realm realm, Gson gson, Ticket ticket, List<Physical> physicalList,
                                     Map<String, Physical> referenceToDbMaterialMap, Physical physical,
                                     JSONArray enableArr, boolean enablePonumber, boolean enableNE, boolean enableLocation) {
        updatePhysicalsFromJson(realm, gson, ticket, physicalList, referenceToDbMaterialMap, physical, enableArr,
                enablePonumber, enableNE, enableLocation);
    }

    /**
     * Keeps only the text before the first underscore, so "battery_12" becomes "battery" and
     * "a_b_c" becomes "a". A lone "_" splits into no parts and is returned unchanged.
     */
    private static String trimUnderscoreSuffix(String fieldName) {
        if (!TextUtils.isEmpty(fieldName) && fieldName.contains("_")) {
            String[] split = fieldName.split("_");
            if (split.length > 0) {
                fieldName = split[0];
            }
        }
        return fieldName;
    }

    /**
     * A null row returns null. The mutable flag only chooses which of the two Realm calls is used.
     */
    public static <T extends RealmModel> T copyFromRealm(Realm realm, T row, boolean mutable) {
        if (row != null) {
            if (mutable) {
                return realm.X(row);
            } else {
                return realm.W(row);
            }
        }
        return null;
    }

    static void fillLocalFieldMap(BaseActivity context, String fieldName, HashMap fieldMap) {
        configureSiteFields(context, fieldName, fieldMap);
    }

    private static void loadUnuploadedFindings(Context context, Realm realm, int ticketId, TaskCallbacks callback) {
        RealmResults<TicketFindingItem> findings = realm.h1(TicketFindingItem.class)
                .y("taskTicketId", String.valueOf(ticketId))
                .u("isUploaded", false)
                .B();
        // With no matching findings, this goes straight to the photo upload. Otherwise the
        // findings are uploaded first.
        if (findings.size() == 0) {
            uploadTicketPhotos(context, realm, ticketId, callback);
        } else {
            // Each Realm row is copied into a new TicketFindingData object before the upload.
            TicketFindingData[] findingsData = new TicketFindingData[findings.size()];
            for (int i = 0; i < findings.size(); i ++) {
                findingsData[i] = new TicketFindingData();
                findingsData[i].setId(findings.get(i).getId());
                findingsData[i].setDescriptionFinding(findings.get(i).getDescriptionFinding());
                findingsData[i].setImageFinding(findings.get(i).getImageFinding());
                findingsData[i].setTimeFinding(findings.get(i).getTimeFinding());
                findingsData[i].setUploaded(findings.get(i).isUploaded());
                findingsData[i].setCategory(findings.get(i).getCategory());
                // categoryId is stored as a string. If it is not numeric, parseInt throws
                // NumberFormatException and the upload is never started.
                findingsData[i].setCategoryId(Integer.parseInt(findings.get(i).getCategoryId()));
            }
            uploadTicketFindings(context, realm, 0, ticketId, findingsData, callback);
        }
    }

    /** Collects the changed physicals from the form and the deleted ones from Realm,
     * then starts the upload.
     */
    @SuppressLint("WrongConstant")
    public static void collectAndSubmitPhysicals(Context context,
                                                 Gson gson,
                                                 Realm realm,
                                                 Ticket ticket,
                                                 String category,
                                                 List<Physical> physicalListUI,
                                                 Map<String, Physical> referenceToDbMaterialMap,
                                                 PhysicalTicketActions callback) {

        // Without a connection only a message is shown. Nothing is collected and the callback is
        // not called.
        if (!NetworkUtils.isConnected(context)) {
            UiUtils.showInfoMessageRes(context, StringResourceIds.text_no_internet);
            return;
        }

        HashMap<Integer, Physical> arrFromForm = new HashMap<>();
        // With an empty UI list nothing is collected or uploaded, not even the deleted rows, and
        // the callback is never reached.
        if (physicalListUI.size() > 0) {

            // The PO number, NE and location flags are taken from the first UI item and applied to
            // every entry, including the rebuilt deleted items below.
            boolean enablePoNumber = physicalListUI.get(0).isEnablePONumber();
            boolean enableNE = physicalListUI.get(0).isEnableNE();
            boolean enableLocation = physicalListUI.get(0).isEnableLocation();

            // formResponse is both the next map key and the running count. It grows only after a
            // put, so the keys stay contiguous from 0 to count-1 across form items and deleted
            // items alike.
            int formResponse = 0;
            for (int i = 0; i < physicalListUI.size(); i++) {
                Physical physical = physicalListUI.get(i);
                Physical dbPhysical = referenceToDbMaterialMap.get(physical.getReferenceId());

                // For 9-CONFIGCHANGE, every item whose valid flag is "1" is sent, changed or not.
                // The ticket subtype must not be null here.
                if (ticket.getSubType().equals("9-CONFIGCHANGE")) {
                    if (!physical.getValid().equals("1")) {
                        continue;
                    }
                    arrFromForm.put(formResponse, physical);
                } else {
                    // For other subtypes, an item with a surveyId of 0 or more is skipped when it
                    // has no stored counterpart or equals it. An item with a negative surveyId is
                    // always sent.
                    if ((dbPhysical == null || physical.isEqual(ticket.getSubType(), dbPhysical))
                            && physical.getSurveyId() >= 0) {
                        continue;
                    }
                    arrFromForm.put(formResponse, physical);
                }
                formResponse++;
            }

            // The rows read here are rebuilt as Physical objects and appended after the form
            // entries, continuing the same key sequence.
            RealmResults<PhysicalItem> deletedItems = realm.h1(PhysicalItem.class)
                    .w("ticketId", ticket.getIdAsInt())
                    .u("deleted", true)
                    .B();
            for (PhysicalItem item : realm.O(deletedItems)) {
                Physical p = new Physical(item.getReferenceId());
                p.setPartId(item.getId());
                p.setCode(item.getCode());
                p.setName(item.getName());
                p.setDetail(item.getDetail());
                p.setPartName1(item.getPartName1());
                p.setPartName2(item.getPartName2());
                p.setPartName3(item.getPartName3());
                p.setPartName4(item.getPartName4());
                p.setPartShortName(item.getPartShortName());
                p.setPartGroup(item.getPartGroup());
                p.setBrandName(item.getBrandName());
                p.setSurveyId(item.getSurveyId());
                p.setSurveyNote(item.getSurveyNote());
                p.setSurveySN(item.getSurveySN());
                p.setSurveyPicture(item.getSurveyPicture());
                p.setSurveyBarcode(item.getSurveyBarcode());
                p.setValid(item.getValid());
                p.setScanned(item.getScanned());
                p.setAssetId(item.getAssetId());
                p.setInternalLocalId(item.getInternalId());
                p.setDeleted(item.isDeleted());
                p.setNeStatus(item.getNeStatus());
                p.setSurveyPictureFar(item.getSurveyPictureFar());
                p.setCompanyOwner(item.getCompanyOwner());
                p.setProperties(item.getProperties());
                p.setHqCameraEnabled(item.isHqCameraEnabled());

                p.setEnablePONumber(enablePoNumber);
                // PO number, NE and location values are copied only when the matching flag is on.
                // Otherwise they stay at the Physical defaults.
                if (enablePoNumber) p.setPoNumber(item.getPoNumber());

                p.setEnableNE(enableNE);
                if (enableNE) {
                    p.setNeId(item.getNeId());
                    p.setNeName(item.getNeName());
                }

                p.setEnableLocation(enableLocation);
                if (enableLocation) {
                    p.setLocation1FromDB(item.getLocation1());
                    p.setLocation2FromDB(item.getLocation2());
                    p.setLocation3FromDB(item.getLocation3());
                    p.setLocation4FromDB(item.getLocation4());
                    p.setLocation5FromDB(item.getLocation5());
                }

                p.setPartCategory4Group(item.getPartCategory4Group());
                p.setNeCatalogGroup(item.getNeCatalogGroup());
                p.setNeCatalogGroupName(item.getNeCatalogGroupName());
                p.setNeCatalog(item.getNeCatalog());
                p.setPhysicalGroupName(item.getPhysicalGroupName());
                p.setNeLevel(item.isNeLevel());
                p.setExistenceStatus(item.getExistenceStatus());
                p.setInstallationPosition(item.getInstallationPosition());
                p.setOwnershipStatus(item.getOwnershipStatus());
                p.setPhysicalGroup2(item.getPhysicalGroup2());
                p.setFlag(item.getFlag());

                // Hidden fields are stored as a JSON array string. If it cannot be parsed, the
                // item is still sent, just without hidden fields.
                if (item.getHiddenFields() != null) {
                    try {
                        JSONArray hiddenArray = new JSONArray(item.getHiddenFields());
                        List<String> hiddenFields = new ArrayList<>();
                        for (int k = 0; k < hiddenArray.length(); k++) {
                            hiddenFields.add(hiddenArray.getString(k));
                        }
                        p.setHiddenFields(hiddenFields);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                arrFromForm.put(formResponse, p);
                formResponse++;
            }

            // The upload starts only when at least one form or deleted entry was gathered.
            if(formResponse > 0) {
                uploadPhysicalItems(context, gson, realm,
                        UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait),
                        ticket, category, physicalListUI,
                        referenceToDbMaterialMap, arrFromForm,
                        enablePoNumber, enableNE, enableLocation,
                        callback, 0);
            }
        }
    }

    static void uploadFindings(Context context, Realm realm, int ticketId, int materialId, TicketFindingData[] data, TaskCallbacks taskCallbacks) {
        uploadTicketFindings(context, realm, ticketId, materialId, data, taskCallbacks);
    }

    /**
     * Each id in the JSON array stored under fieldName becomes its own TypeBlock, and the stored
     * entry is then replaced by the expanded array. For ids [7,9] on field "antenna" labelled
     * "Antenna", the blocks are "antenna_7"/"Antenna 1" and "antenna_9"/"Antenna 2", and a child
     * "height" becomes "height_7" and "height_9". Nothing changes when blockValues has no entry
     * for fieldName.
     */
    private static void expandBlockFields(String fieldName, String fieldLabel, JSONArray childArray, HashMap<String, String> blockValues) throws JSONException {
        String objectString = blockValues.get(fieldName);
        if (objectString != null) {
            JSONArray objectArray = new JSONArray(objectString);
            JSONArray newArray = new JSONArray();
            for (int m = 0; m < objectArray.length(); m++) {
                int id = objectArray.getInt(m);
                JSONObject jsonObjectBlock = new JSONObject();
                jsonObjectBlock.put("fieldName", fieldName + "_" + id);
                jsonObjectBlock.put("fieldLabel", fieldLabel + " " + (m + 1));
                jsonObjectBlock.put("fieldType", "TypeBlock");
                // The children are copied fresh for every block through a string round trip, so
                // each block gets only its own "_id" suffix rather than suffixes piling up from
                // earlier blocks.
                JSONArray newChildArray = new JSONArray(childArray.toString());
                for (int q = 0; q < newChildArray.length(); q++) {
                    JSONObject childObject = newChildArray.getJSONObject(q);
                    childObject.put("fieldName", childObject.getString("fieldName") + "_" + id);
                    newChildArray.put(q, childObject);
                }
                jsonObjectBlock.put("child", newChildArray);
                newArray.put(jsonObjectBlock);
            }
            blockValues.put(fieldName, newArray.toString());
        }
    }
}
