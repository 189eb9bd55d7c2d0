/*
 * Submits an asset ticket that was worked offline to the server in two stages. The constructor
 * loads the ticket's AssetOfflineData and builds an asset query from its readOnly and flag fields,
 * where the flag codes come from the configured activity types or from the ticket category.
 * synchronize() requires both a check-in and a check-out, then sends the asset ids to the
 * subclass's getEndpointPath(); disposal and dismantle categories send them grouped. On a success
 * result it hands the assets and work info to one of three nested UploadProgressController
 * uploaders, picked by ticket category. Each uploader sends one request per asset, attaches the
 * ticket work info and four site photos to the final request, and calls back so that synchronize()
 * deletes the ticket's local data.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.adapter.gson.NPropsListTypeAdapterFactory;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.AssetPhoto;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.CheckOutHistory;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.db.WorkInfoPhoto;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.m.android.util.ImageEncoder;
import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import app.callbacks3.TaskCallbacks;
import app.callbacks3.ViewContextCallbacks;

import api.json.ApiClient;
import api.json.ResponseParser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AssetSubmitDialog extends OfflineTicket {
    /**
     * Set in loadOfflineData and never null after construction, because a missing row throws
     * there; deleteTicketData and the grouped payload in synchronize read it directly.
     */
    private AssetOfflineData assetOfflineData;
    /**
     * The assets to submit, built once at construction from getAssetListWithoutTmp with the
     * readOnly value FALSE and the codes from collectActivityTypes for flag; synchronize sends
     * their ids and passes them to the uploaders.
     */
    private RealmResults<Asset> assets;
    /**
     * True only when the offline data lists at least one AssetActivityType; AssetBatchSubmitter
     * receives it as showFlag, which decides whether asset_flag is sent.
     */
    private boolean hasActivityTypes = false;

    /**
     * The offline data is loaded before the context check, so a ticket without AssetOfflineData
     * fails with IllegalStateException even if the context is also wrong; the context must
     * implement ViewContextCallbacks because synchronize casts it for LoadingResponseHandler.
     */
    protected AssetSubmitDialog(Context context, Realm realm, int ticketId) {
        super(context, realm, ticketId);
        loadOfflineData();

        if (!(getContext() instanceof ViewContextCallbacks)) {
            throw new IllegalArgumentException("Must implement ActivityDialogCallback");
        }
    }

    /**
     * Precondition: an AssetOfflineData row exists for getTicketId(); everything else in this
     * class relies on assetOfflineData being set here.
     */
    private void loadOfflineData() {
        assetOfflineData = getRealm().h1(AssetOfflineData.class).w("ticketId", getTicketId()).D();
        if (assetOfflineData == null) {
            throw new IllegalStateException("AssetOfflineData is not found. Nothing to submit");
        }

        // collectActivityTypes never returns an empty list, so the flag filter always gets at
        // least one code, for example just "TO_REPLACE" for an unconfigured 6-REPLACE ticket.
        List<String> activityTypes = collectActivityTypes();
        // The list is copied into a String[] of matching size because the flag filter takes an
        // array.
        String[] typesArray = new String[activityTypes.size()];
        assets = assetOfflineData.getAssetListWithoutTmp()
                .where()
                .u("readOnly", Boolean.FALSE)
                .J("flag", activityTypes.toArray(typesArray))
                .B();

        List<AssetActivityType> localTypes = assetOfflineData.getAssetActivityType();
        // Uses the same null-or-empty test as collectActivityTypes, so this is true exactly when
        // the flag codes came from configured types rather than the category fallback.
        hasActivityTypes = localTypes != null && localTypes.size() > 0;
    }

    private void deleteLocalData() {
        // deleteTicketData is passed as a lambda, and the Realm handed to it is used only for the
        // CheckOutHistory lookup; everything else it deletes is reached through this object's
        // fields.
        getRealm().v0(txRealm -> deleteTicketData(txRealm));
    }

    /**
     * Returns the codes of the configured activity types in their stored order. When there are
     * none, it returns one code from mapStatusToActivityType; for example a 3-DISMANTLE ticket
     * with no configured types gives ["TO_DISMANTLE"].
     */
    private List<String> collectActivityTypes() {
        List<String> types = new ArrayList<>();
        List<AssetActivityType> localTypes = assetOfflineData.getAssetActivityType();
        if (localTypes != null && !localTypes.isEmpty()) {
            for (AssetActivityType activityType : localTypes) {
                types.add(activityType.getCode());
            }
        }

        if (types.isEmpty()) {
            types.add(mapStatusToActivityType());
        }

        return types;
    }

    // fallback flag derived from the ticket category when no activity types are configured
    private String mapStatusToActivityType() {
        switch (getTicketType()) {
            case "8-INSTALLATION":
                return "TO_INSTALL";
            case "3-DISMANTLE":
            case "15-DISMANTLETENANT":
                return "TO_DISMANTLE";
            case "6-REPLACE":
                return "TO_REPLACE";
            case "14-TROUBLESHOOT":
                return "TO_TROUBLESHOOT";
            case "12-ASSETLOST":
                return "AS_LOST";
            case "19-ASSETTRADEIN":
                return "TO_TRADEIN";
            case "17-DISPOSAL":
                return "TO_DISPOSE";
            // Any category not listed, including subclass categories not named here, falls through
            // to the empty string, which then becomes the single flag code.
            default:
                return "";
        }
    }

    /**
     * Deletes the ticket's offline records, with each child list cleared before the object that
     * owns it, because a deleted Realm object can no longer be read to reach its lists.
     */
    private void deleteTicketData(Realm realm) {
        // This is null for a ticket worked online, in which case only the asset data and the
        // check-out history are removed.
        TicketOfflineData offlineData = getOfflineData();
        if (offlineData != null) {
            offlineData.getWorkInfo().deleteAllFromRealm();
            offlineData.deleteFromRealm();
        }

        // Walks the full getAssetList(), not the filtered assets field, so the photos of read-only
        // assets and assets with other flags are removed too.
        for (Asset asset : assetOfflineData.getAssetList()) {
            if (asset.getAssetPhoto() != null) {
                asset.getAssetPhoto().deleteFromRealm();
            }
        }

        // Each saved global property has its dataParam and options removed before the saved list
        // itself is cleared.
        for (TicketGlobalProperties glob: assetOfflineData.getSavedTicketGlobalProperties()) {
            if (glob.getDataParam() != null) {
                RealmObject.deleteFromRealm(glob.getDataParam());
            }
            glob.getOptions().deleteAllFromRealm();
        }
        assetOfflineData.getSavedTicketGlobalProperties().deleteAllFromRealm();

        // The current property list is cleaned the same way as the saved list above.
        for (TicketGlobalProperties glob: assetOfflineData.getTicketGlobalPropertyList()) {
            if (glob.getDataParam() != null) {
                RealmObject.deleteFromRealm(glob.getDataParam());
            }
            glob.getOptions().deleteAllFromRealm();
        }
        assetOfflineData.getTicketGlobalPropertyList().deleteAllFromRealm();

        // Assets go only after their photos, and the AssetOfflineData last, because the loops
        // above read the lists it owns.
        assetOfflineData.getAssetList().deleteAllFromRealm();
        assetOfflineData.deleteFromRealm();

        // The check-out history is looked up by ticket id on the Realm passed in, not through the
        // offline data.
        CheckOutHistory checkOutHistoryDb = realm.h1(CheckOutHistory.class).w("ticketId", getTicketId()).D();
        if (checkOutHistoryDb != null) {
            checkOutHistoryDb.deleteFromRealm();
        }
    }

    @Override
    protected Gson createGson() {
        // Registers the WorkInfo and WorkInfoPhoto serializers and the
        // NPropsListTypeAdapterFactory, which the uploaders rely on when they turn workInfos and
        // dynamic props into the work_info and props parameters.
        return GsonProvider.createDefaultGson()
                .registerTypeAdapter(WorkInfoPhoto.class, new WorkInfoPhoto.WorkInfoPhotoSerializer(getContext()))
                .registerTypeAdapter(WorkInfo.class, new WorkInfo.WokInfoSerializer())
                .registerTypeAdapterFactory(new NPropsListTypeAdapterFactory())
                .create();
    }

    @Override
    public void synchronize(final TaskCallbacks callback) {
        // Failure code 11 means the ticket has no check-in, and 12 no check-out of that check-in's
        // session. No request is made in either case.
        if (!getSubmitChecker().isCheckedIn()) {
            callback.onProgress(11);
            return;
        }
        if (!getSubmitChecker().isCheckedOut()) {
            callback.onProgress(12);
            return;
        }

        // The first request carries the common client params, ticket_id and either assets or
        // asset_by_group, depending on the branch below.
        RequestParams params = ApiClient.buildCommonParams(getContext());
        params.put("ticket_id", getTicketId());

        // Holds every asset id in the order of the assets results; it is sent only when the
        // category is not one of the three grouped ones.
        JSONArray assetsObject = new JSONArray();

        for (Asset a : assets) {
            assetsObject.put(a.getAssetId());
        }

        // Builds one object per group in the offline data, as {"code": groupCode, "assets":
        // [ids]}. For example, groups G1 and G2, with asset 5 in G1 and asset 7 in both, give
        // [{"code":"G1","assets":[5,7]},{"code":"G2","assets":[7]}]. An asset in no listed group
        // appears nowhere, and an asset that lists the same code twice is added twice.
        if (getTicketType().equals("17-DISPOSAL") || getTicketType().equals("3-DISMANTLE") || getTicketType().equals("15-DISMANTLETENANT")) {
            JSONArray tabGroups = new JSONArray();
            for (DralaRioGroup tabGroup: assetOfflineData.getDralaRioGroups()) {
                JSONObject tabGroupObj = new JSONObject();
                try {
                    tabGroupObj.put("code", tabGroup.getGroupCode());
                    JSONArray tabGroupAssets = new JSONArray();
                    for (Asset a: assets) {
                        // Group codes are compared with Objects.equals, so a null code on both
                        // sides still counts as a match.
                        for (DralaRioGroup assetDralaRioGroup: a.getDralaRioGroups()) {
                            if (Objects.equals(tabGroup.getGroupCode(), assetDralaRioGroup.getGroupCode())) {
                                tabGroupAssets.put(a.getAssetId());
                            }
                        }
                    }
                    tabGroupObj.put("assets", tabGroupAssets);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tabGroups.put(tabGroupObj);
            }
            params.put("asset_by_group", tabGroups);
        } else {
            params.put("assets", assetsObject);
        }

        // The cast holds because the constructor rejects any other context.
        ApiClient.getRequest(getEndpointPath(), params, new LoadingResponseHandler((ViewContextCallbacks) getContext()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Failures that the parser detects reach the caller through this handler lambda,
                // as message and reason joined by a dash.
                JSONObject result = ResponseParser.parseResponseWithHandler(getContext(), new String(responseBody), (code, message, errorReason) -> {
                    callback.onError(new Exception(message + "-" + errorReason));
                });
                // A null parse result ends the callback here, with no further call to callback.
                if (result == null) {
                    return;
                }

                try {
                    // A missing result object throws JSONException and ends in callback.onError
                    // below; a missing or false success flag gives the "Assets are not synced"
                    // error instead.
                    JSONObject resultJson = result.getJSONObject("result");
                    if (resultJson.has("success") && resultJson.getBoolean("success")) {
                        // A ticket worked online keeps no work info (WorkInfoLogger logs the check-ins of offline tickets).
                        final List<WorkInfo> workInfos = getOfflineData() == null ? new ArrayList<>() : getRealm().O(getOfflineData().getWorkInfo()
                                .P()
                                .y("status.code", "CHECK_IN").e0()
                                .y("status.code", "CHECK_OUT").B());

                        final List<Asset> assetList = getRealm().O(assets);

                        // The ticket category picks the uploader, and getSynchronizeItemsPath() is passed to
                        // each one as its path. 15-DISMANTLETENANT takes the grouped payload above
                        // but is not listed here, so it goes to AssetActivitySubmitter in the last
                        // branch.
                        if (getTicketType().equals("6-REPLACE") || getTicketType().equals("14-TROUBLESHOOT") || getTicketType().equals("19-ASSETTRADEIN")) {
                            // Every branch wires the same four callbacks. onDismiss runs once the
                            // success dialog closes and becomes callback.onStart; onComplete
                            // deletes the local ticket data; progress is ignored; errors are
                            // forwarded.
                            AssetSimpleSubmitter assetActivitySubmitter = new AssetSimpleSubmitter(getContext(), getTicketId(), getSynchronizeItemsPath(), assetList, workInfos, new SubmitCallback() {
                                @Override
                                public void onDismiss() {
                                    callback.onStart();
                                }

                                @Override
                                public void onComplete() {
                                    deleteLocalData();
                                }

                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onError(Exception e) {
                                    callback.onError(e);
                                }
                            }, getGson());
                            assetActivitySubmitter.start();
                        } else if (getTicketType().equals("17-DISPOSAL") || getTicketType().equals("3-DISMANTLE")) {
                            // The batch uploader also gets hasActivityTypes as its flag switch and
                            // the Realm it needs only in non-submit mode; synchronize leaves it in
                            // submit mode.
                            AssetBatchSubmitter assetActivitySubmitter = new AssetBatchSubmitter(getContext(), getTicketId(), getSynchronizeItemsPath(), assetList, workInfos,
                                    getGson(), hasActivityTypes, new SubmitCallback() {
                                @Override
                                public void onDismiss() {
                                    callback.onStart();
                                }

                                @Override
                                public void onComplete() {
                                    deleteLocalData();
                                }

                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onError(Exception e) {
                                    callback.onError(e);
                                }
                            }, getRealm());
                            assetActivitySubmitter.start();
                        } else {
                            // This uploader receives assetOfflineData so that it can check the
                            // configured activity types itself when deciding on asset_flag.
                            AssetActivitySubmitter assetActivitySubmitter = new AssetActivitySubmitter(getContext(), getTicketId(), getSynchronizeItemsPath(), assetList, workInfos, assetOfflineData, new SubmitCallback() {
                                @Override
                                public void onDismiss() {
                                    callback.onStart();
                                }

                                @Override
                                public void onComplete() {
                                    deleteLocalData();
                                }

                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onError(Exception e) {
                                    callback.onError(e);
                                }
                            }, getGson());
                            assetActivitySubmitter.start();
                        }
                    } else {
                        // The server answered, but without success true, so no items are uploaded
                        // and the local data is kept.
                        callback.onError(new Exception("Assets are not synced"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Sends the caller's assets through AssetBatchSubmitter in non-submit mode. Unlike
     * synchronize, there is no check-in or check-out check and no endpoint request first, and
     * nothing is deleted afterwards. getOfflineData() must be non-null, because its work info is
     * read directly.
     */
    public void submitAssetList(List<Asset> assetList) {
        RealmResults<WorkInfo> results = getOfflineData().getWorkInfo()
                .P().y("status.code", "CHECK_IN").e0()
                .y("status.code", "CHECK_OUT").B();
        List<WorkInfo> workInfos = getRealm().O(results);

        AssetBatchSubmitter submitter = new AssetBatchSubmitter(getContext(), getTicketId(), getSynchronizeItemsPath(), assetList, workInfos, getGson(), hasActivityTypes, new SubmitCallback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(Exception e) {

            }
        }, getRealm());

        // This must be set before start(). onPrepareBatch sends it as is_submit on every item,
        // and onAllFinished uses it to pick the synchronize message and to clear each asset's
        // synchronized flag.
        submitter.setSubmit(false);
        submitter.start();
    }

    /**
     * Path of the first request made in synchronize, which registers the asset ids.
     */
    protected abstract String getEndpointPath();
    /**
     * Path passed to every uploader; each per-asset request is built for it.
     */
    protected abstract String getSynchronizeItemsPath();

    /**
     * Uploads one request per asset, including mapping-target details, for categories that are
     * neither simple nor batch; its item count is exactly assets.size().
     */
    protected static class AssetActivitySubmitter extends UploadProgressController {
        private final int ticketId;
        private final List<Asset> assets;
        private final List<WorkInfo> workInfos;
        private final Gson gson;
        private final SubmitCallback callback;
        /**
         * Read in onPrepareBatch only to decide whether asset_flag is sent.
         */
        private final AssetOfflineData offlineData;

        AssetActivitySubmitter(Context context, int ticketId, String path, List<Asset> assets, List<WorkInfo> workInfos,
                               AssetOfflineData offlineData,
                               SubmitCallback callback, Gson gson) {
            super(path, context, assets.size());
            this.ticketId = ticketId;
            this.assets = assets;
            this.workInfos = workInfos;
            this.callback = callback;
            this.gson = gson;
            this.offlineData = offlineData;
        }

        @Override
        public void onAllFinished() {
            // onComplete runs before the dialog is shown, so in synchronize the local data is
            // deleted as soon as the last item finishes; the caller's onStart waits until the
            // dialog is dismissed.
            callback.onComplete();

            new AlertDialog.Builder(getContext()).setCancelable(false)
                    .setTitle(StringResourceIds.alert_title_success)
                    .setMessage(StringResourceIds.activity_asset_relocation_submit_success_message)
                    .setPositiveButton(StringResourceIds.alert_button_ok, (dialog1, which) -> dialog1.dismiss())
                    .setOnDismissListener(dialog1 -> callback.onDismiss())
                    .show();
        }

        @Override
        public void onItemSuccess(int index, int statusCode, Header[] headers, byte[] responseBody) {
            callback.onError(new Exception(new String(responseBody)));
        }

        @Override
        public void onPrepareBatch(int index, BatchRequestBuilder builder) {
            super.onPrepareBatch(index, builder);
            Asset asset = assets.get(index);
            builder.putParam("ticket_id", String.valueOf(ticketId));
            builder.putParam("siteoperatorasset_id", String.valueOf(asset.getAssetId()));

            // A represent object without a photo gets an AssetPhoto with empty near and far names,
            // so the file paths below can always be built.
            if (asset.isRepresentObject() && asset.getAssetPhoto() == null) {
                AssetPhoto assetPhoto = new AssetPhoto();
                assetPhoto.setNear("");
                assetPhoto.setFar("");
                asset.setAssetPhoto(assetPhoto);
            }

            // Both photo files are resolved under the asset NearFarPhoto directory by the stored
            // near and far file names.
            builder.putFile("picture_name", "picture_data", StorageDirs.getAssetDir(this.getContext(), "/NearFarPhoto") + "/" + asset.getAssetPhoto().getNear());
            builder.putFile("picturefar_name", "picturefar_data", StorageDirs.getAssetDir(this.getContext(), "/NearFarPhoto") + "/" + asset.getAssetPhoto().getFar());
            builder.putParam("number", String.valueOf(index + 1));
            builder.putParam("total", String.valueOf(assets.size()));
            builder.putParam("part_id", asset.getPartId());
            builder.putParam("siteoperatorasset_barcodenumber", asset.getAssetBarcode());
            builder.putParam("siteoperatorasset_sn", asset.getAssetSerialNumber());
            // Same rule as hasActivityTypes: asset_flag is sent only when the offline data lists
            // activity types.
            if (offlineData.getAssetActivityType() != null && offlineData.getAssetActivityType().size() > 0) {
                builder.putParam("asset_flag", asset.getFlag());
            }
            // Owner fields are sent only for real assets, whose getOwner() must then be non-null.
            if (!asset.isRepresentObject()) {
                builder.putParam("siteoperatorasset_ownedbyoperator", Company.isOwned(asset.getOwner()) ? "1":"0");
                builder.putParam("siteoperatorasset_owner", asset.getOwner().getName());
                builder.putParam("siteoperatorasset_company", String.valueOf(asset.getOwner().getId()));
            }

            // Serialized with the declared List<DynamicProps> type, so Gson picks adapters for
            // that list type rather than for the runtime list class.
            builder.putParam("props", gson.toJson(asset.getDynamicProps(), new TypeToken<List<DynamicProps>>() {}.getType()));

            if (asset.getMappingTo() != null) {
                Asset map = asset.getMappingTo();
                // an existing target asset is sent by id, a new one with its details
                if (map.getAssetId() != 0) {
                    builder.putParam("siteoperatorasset_id_target", String.valueOf(map.getAssetId()));
                } else {
                    builder.putParam("neid_target", map.getNeId2());
                    builder.putParam("nename_target", map.getNeName());
                    builder.putFile("picture_name_target", "picture_data_target",
                            StorageDirs.getAssetDir(getContext(), "/NearFarPhoto") + "/" + map.getAssetPhoto().getNear());
                    builder.putFile("picturefar_name_target", "picturefar_data_target", StorageDirs.getAssetDir(getContext(), "/NearFarPhoto") + "/" + map.getAssetPhoto().getFar());
                    builder.putParam("necatalog_necataloggroup_target", map.getNeCatalogGroup());
                    builder.putParam("partlocation1_id", String.valueOf(map.getLocation1Id()));
                    builder.putParam("partlocation2_id", String.valueOf(map.getLocation2Id()));
                    builder.putParam("partlocation3_id", String.valueOf(map.getLocation3Id()));
                    builder.putParam("partlocation4_id", String.valueOf(map.getLocation4Id()));
                    builder.putParam("partlocation5_id", String.valueOf(map.getLocation5Id()));
                }
            } else {
                // Assets without a mapping still send siteoperatorasset_id_target, set to -1.
                builder.putParam("siteoperatorasset_id_target", String.valueOf(-1));
            }

            // Only the final item, index size-1, carries the ticket-level data, so it is sent once
            // per upload; with 3 assets that is index 2.
            if (index >= assets.size() - 1) {
                try {
                    // Work info goes through Gson with the registered WorkInfo serializer, then
                    // through JSONArray, and is sent as a JSON string.
                    builder.putParam("work_info", new JSONArray(gson.toJson(workInfos, new TypeToken<List<WorkInfo>>() {}.getType())).toString());
                    JSONArray photos = new JSONArray();
                    // The four site photos are read for the "AM" photo set and sent base64-encoded
                    // in front, back, left, right order, each with a fixed remark.
                    PhotoPath photoPath = PhotoPathHelper.getPhotoPath(getContext(), ticketId, "AM");
                    JSONObject pic = new JSONObject();
                    pic.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.FRONT_PHOTO));
                    pic.put("ticket_photos_remark", "FRONT PHOTOS");
                    JSONObject pic2 = new JSONObject();
                    pic2.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.BACK_PHOTO));
                    pic2.put("ticket_photos_remark", "BACK PHOTOS");
                    JSONObject pic3 = new JSONObject();
                    pic3.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.LEFT_PHOTO));
                    pic3.put("ticket_photos_remark", "LEFT PHOTOS");
                    JSONObject pic4 = new JSONObject();
                    pic4.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.RIGHT_PHOTO));
                    pic4.put("ticket_photos_remark", "RIGHT PHOTOS");
                    photos.put(pic);
                    photos.put(pic2);
                    photos.put(pic3);
                    photos.put(pic4);
                    builder.putParam("ticket_photos", photos.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e);
                    abort();
                }
            }

        }
    }

    /**
     * Uploader for 6-REPLACE, 14-TROUBLESHOOT and 19-ASSETTRADEIN. It sends a smaller per-asset
     * payload with no owner or mapping fields, and it still sends one request when there are no
     * assets.
     */
    protected static class AssetSimpleSubmitter extends UploadProgressController {
        private final int ticketId;
        private final List<Asset> assets;
        private final List<WorkInfo> workInfos;
        private final Gson gson;
        private final SubmitCallback callback;

        AssetSimpleSubmitter(Context context, int ticketId, String path, List<Asset> assets, List<WorkInfo> workInfos,
                             SubmitCallback callback, Gson gson) {
            // The count is at least 1. With no assets, one request is made with only ticket_id
            // plus the ticket-level data, because index 0 meets the final-item check below.
            super(path, context, assets.size() > 0 ? assets.size():1);
            this.ticketId = ticketId;
            this.assets = assets;
            this.workInfos = workInfos;
            this.callback = callback;
            this.gson = gson;
        }

        @Override
        public void onAllFinished() {
            callback.onComplete();

            new AlertDialog.Builder(getContext()).setCancelable(false)
                    .setTitle(StringResourceIds.alert_title_success)
                    .setMessage(StringResourceIds.activity_asset_relocation_submit_success_message)
                    .setPositiveButton(StringResourceIds.alert_button_ok, (dialog1, which) -> dialog1.dismiss())
                    .setOnDismissListener(dialog1 -> callback.onDismiss())
                    .show();
        }

        @Override
        public void onItemSuccess(int index, int statusCode, Header[] headers, byte[] responseBody) {
            callback.onError(new Exception(new String(responseBody)));
        }

        @Override
        public void onPrepareBatch(int index, BatchRequestBuilder builder) {
            super.onPrepareBatch(index, builder);
            builder.putParam("ticket_id", String.valueOf(ticketId));
            // Asset fields are skipped when the list is empty, which is the single forced request
            // described above.
            if (assets.size() > 0) {
                Asset asset = assets.get(index);
                builder.putParam("siteoperatorasset_id", String.valueOf(asset.getAssetId()));
                builder.putFile("picture_name", "picture_data", StorageDirs.getAssetDir(this.getContext(), "/NearFarPhoto") + "/" + asset.getAssetPhoto().getNear());
                builder.putFile("picturefar_name", "picturefar_data", StorageDirs.getAssetDir(this.getContext(), "/NearFarPhoto") + "/" + asset.getAssetPhoto().getFar());
                builder.putParam("number", String.valueOf(index + 1));
                builder.putParam("total", String.valueOf(assets.size()));
                // The first alternate serial number, if any, replaces the main one; an asset with
                // serial "A1" and alternates ["B2","C3"] sends "B2".
                String serial = asset.getAssetSerialNumber();
                List<RealmString> sns = asset.getAlternateAssetSerialNumbers();
                if (sns != null && !sns.isEmpty()) {
                    serial = sns.get(0).getValue();
                }
                builder.putParam("siteoperatorasset_sn", serial);
                // The part id goes under two keys, and only when it is non-null.
                if (asset.getPartId() != null) {
                    builder.putParam("siteoperatorasset_part", asset.getPartId());
                    builder.putParam("part_id", asset.getPartId());
                }
                builder.putParam("props", gson.toJson(asset.getDynamicProps(), new TypeToken<List<DynamicProps>>() {}.getType()));
                // Unlike the other uploaders, asset_flag is sent whether or not activity types are
                // configured.
                builder.putParam("asset_flag", asset.getFlag());
            }

            // The final-item check uses getTotalCount() rather than assets.size(), which matches
            // the raised count of 1 when there are no assets.
            if (index >= getTotalCount() - 1) {
                try {
                    builder.putParam("work_info", new JSONArray(gson.toJson(workInfos, new TypeToken<List<WorkInfo>>() {}.getType())).toString());
                    JSONArray photos = new JSONArray();
                    PhotoPath photoPath = PhotoPathHelper.getPhotoPath(getContext(), ticketId, "AM");
                    JSONObject pic = new JSONObject();
                    pic.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.FRONT_PHOTO));
                    pic.put("ticket_photos_remark", "FRONT PHOTOS");
                    JSONObject pic2 = new JSONObject();
                    pic2.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.BACK_PHOTO));
                    pic2.put("ticket_photos_remark", "BACK PHOTOS");
                    JSONObject pic3 = new JSONObject();
                    pic3.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.LEFT_PHOTO));
                    pic3.put("ticket_photos_remark", "LEFT PHOTOS");
                    JSONObject pic4 = new JSONObject();
                    pic4.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.RIGHT_PHOTO));
                    pic4.put("ticket_photos_remark", "RIGHT PHOTOS");
                    photos.put(pic);
                    photos.put(pic2);
                    photos.put(pic3);
                    photos.put(pic4);
                    builder.putParam("ticket_photos", photos.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e);
                    abort();
                }
            }
        }
    }

    /**
     * Uploader for 17-DISPOSAL and 3-DISMANTLE and for submitAssetList. It sends group codes with
     * each asset, never sends a mapping target, and in non-submit mode marks the assets as not
     * synchronized when it finishes.
     */
    protected static class AssetBatchSubmitter extends UploadProgressController {
        private final int ticketId;
        private final List<Asset> assets;
        private final List<WorkInfo> workInfos;
        private final Gson gson;
        private final SubmitCallback callback;
        /**
         * Decides whether asset_flag is sent; callers pass hasActivityTypes.
         */
        private final boolean showFlag;
        /**
         * Used only after all items finish in non-submit mode, to update the assets.
         */
        private final Realm realm;
        /**
         * Defaults to true for synchronize. It is read both when each item is prepared and when
         * all items finish, so it must be set before start().
         */
        private boolean isSubmit = true;

        public AssetBatchSubmitter(Context context, int ticketId, String path, List<Asset> assets, List<WorkInfo> workInfos,
                                   Gson gson, boolean showFlag, SubmitCallback callback, Realm realm) {
            super(path, context, assets.size() > 0 ? assets.size():1);
            this.ticketId = ticketId;
            this.assets = assets;
            this.workInfos = workInfos;
            this.gson = gson;
            this.callback = callback;
            this.showFlag = showFlag;
            this.realm = realm;
        }

        @Override
        public void onAllFinished() {
            callback.onComplete();
            new AlertDialog.Builder(getContext()).setCancelable(false)
                    .setTitle(StringResourceIds.alert_title_success)
                    .setMessage(isSubmit ? StringResourceIds.activity_asset_relocation_submit_success_message:StringResourceIds.activity_asset_synchronize_success_message)
                    .setPositiveButton(StringResourceIds.alert_button_ok, (dialog1, which) -> dialog1.dismiss())
                    .setOnDismissListener(dialog1 -> callback.onDismiss())
                    .show();

            // In non-submit mode every asset in the list gets setSynchronized(false) inside the
            // callback given to the Realm, after the dialog has been shown.
            if (!isSubmit) {
                realm.v0(txRealm -> {
                    for (Asset asset: assets) {
                        asset.setSynchronized(false);
                        txRealm.X(asset);
                    }
                });
            }
        }

        public void setSubmit(boolean submit) {
            isSubmit = submit;
        }

        @Override
        public void onItemSuccess(int index, int statusCode, Header[] headers, byte[] responseBody) {
            callback.onError(new Exception(new String(responseBody)));
        }

        @Override
        public void onPrepareBatch(int index, BatchRequestBuilder builder) {
            super.onPrepareBatch(index, builder);
            Asset asset = assets.get(index);

            // Sent as the string "true" or "false" on every item.
            builder.putParam("is_submit", String.valueOf(isSubmit));
            builder.putParam("ticket_id", String.valueOf(ticketId));
            builder.putParam("siteoperatorasset_id", String.valueOf(asset.getAssetId()));

            if (asset.isRepresentObject() && asset.getAssetPhoto() == null) {
                AssetPhoto assetPhoto = new AssetPhoto();
                assetPhoto.setNear("");
                assetPhoto.setFar("");
                asset.setAssetPhoto(assetPhoto);
            }

            // File parts are added only for non-null names; an empty placeholder name from the
            // step above is still added.
            if (asset.getAssetPhoto().getNear() != null) {
                builder.putFile("picture_name", "picture_data", StorageDirs.getAssetDir(this.getContext(), "/NearFarPhoto") + "/" + asset.getAssetPhoto().getNear());
            }
            if (asset.getAssetPhoto().getFar() != null) {
                builder.putFile("picturefar_name", "picturefar_data", StorageDirs.getAssetDir(this.getContext(), "/NearFarPhoto") + "/" + asset.getAssetPhoto().getFar());
            }
            // number is 1-based and total is assets.size(), so index 1 of 4 sends number "2" and
            // total "4".
            builder.putParam("number", String.valueOf(index + 1));
            builder.putParam("total", String.valueOf(assets.size()));
            builder.putParam("part_id", asset.getPartId());
            builder.putParam("siteoperatorasset_barcodenumber", asset.getAssetBarcode());
            builder.putParam("siteoperatorasset_sn", asset.getAssetSerialNumber());
            if (showFlag) {
                builder.putParam("asset_flag", asset.getFlag());
            }
            if (!asset.isRepresentObject()) {
                builder.putParam("siteoperatorasset_ownedbyoperator", Company.isOwned(asset.getOwner()) ? "1" : "0");
                builder.putParam("siteoperatorasset_owner", asset.getOwner().getName());
                builder.putParam("siteoperatorasset_company", String.valueOf(asset.getOwner().getId()));
            }

            builder.putParam("props", gson.toJson(asset.getDynamicProps(), new TypeToken<List<DynamicProps>>() {}.getType()));
            // The asset's group codes are sent as a JSON array string, for example ["G1","G2"],
            // and omitted when the asset's group list is null.
            if (asset.getDralaRioGroups() != null) {
                List<DralaRioGroup> tabGroups = asset.getDralaRioGroups();
                JSONArray groupArray = new JSONArray();
                for (DralaRioGroup tabGroup: tabGroups) {
                    groupArray.put(tabGroup.getGroupCode());
                }
                builder.putParam("group_codes", groupArray.toString());
            }

            // Batch uploads never send a mapping target, so the target is always -1.
            builder.putParam("siteoperatorasset_id_target", String.valueOf(-1));

            // As in the other uploaders, only the final index carries work_info and the four
            // ticket photos.
            if (index >= assets.size() - 1) {
                try {
                    builder.putParam("work_info", new JSONArray(gson.toJson(workInfos, new TypeToken<List<WorkInfo>>() {}.getType())).toString());
                    JSONArray photos = new JSONArray();
                    PhotoPath photoPath = PhotoPathHelper.getPhotoPath(getContext(), ticketId, "AM");
                    JSONObject pic = new JSONObject();
                    pic.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.FRONT_PHOTO));
                    pic.put("ticket_photos_remark", "FRONT PHOTOS");
                    JSONObject pic2 = new JSONObject();
                    pic2.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.BACK_PHOTO));
                    pic2.put("ticket_photos_remark", "BACK PHOTOS");
                    JSONObject pic3 = new JSONObject();
                    pic3.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.LEFT_PHOTO));
                    pic3.put("ticket_photos_remark", "LEFT PHOTOS");
                    JSONObject pic4 = new JSONObject();
                    pic4.put("ticket_photos_picture", ImageEncoder.fileToBase64Stream(photoPath.RIGHT_PHOTO));
                    pic4.put("ticket_photos_remark", "RIGHT PHOTOS");
                    photos.put(pic);
                    photos.put(pic2);
                    photos.put(pic3);
                    photos.put(pic4);
                    builder.putParam("ticket_photos", photos.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(e);
                    abort();
                }
            }
        }
    }
}
