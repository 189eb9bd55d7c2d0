/*
 * Submits an offline asset ticket in two stages. A request to the subclass's submit URL registers
 * the asset ids, and only a reply whose result.success is true starts a batched upload of each
 * asset's near and far photos. At construction, the assets are queried from the offline data's
 * asset list with the ticket's activity codes against "flag", and that same set feeds both stages.
 * When the uploads finish, the ticket's local records are deleted and a success dialog is shown;
 * closing the dialog is what reports onStart to the caller's TaskCallbacks.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.CheckOutHistory;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.db.WorkInfoPhoto;
import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Objects;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import api.json.ApiClient;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.TaskCallbacks;
import app.callbacks3.ViewContextCallbacks;

public abstract class AssetSubmitTask extends OfflineTicket {
    private AssetOfflineData offlineData;
    private RealmResults<Asset> assets;

    /**
     * Data loads before the context check, so a ticket without offline data fails with
     * IllegalStateException first. getTicketType is called during this constructor, so an override
     * must not depend on subclass fields. A context without ViewContextCallbacks is rejected
     * because the request handler in synchronize casts to it.
     */
    protected AssetSubmitTask(Context c, Realm r, int ticketId) {
        super(c, r, ticketId);
        loadOfflineData();
        if(!(getContext() instanceof ViewContextCallbacks))
            throw new IllegalArgumentException("Must implement ActivityDialogCallback");
    }

    /**
     * Throws when the ticket has no AssetOfflineData. The assets found here are the ones used by
     * both the submit request and the photo upload.
     */
    private void loadOfflineData() {
        offlineData = getRealm().h1(AssetOfflineData.class).w("ticketId", getTicketId()).D();
        if(offlineData == null)
            throw new IllegalStateException("AssetOfflineData is not found. Nothing to submit");

        var codes = collectAssetActivityCodes();
        var codeArr = new String[codes.size()];
        assets = offlineData.getAssetList()
                .P()
                .J("flag", codes.toArray(codeArr))
                .B();
    }

    private void deleteLocalTicket() {
        getRealm().v0(this::deleteTicketRecords);
    }

    /**
     * Takes every activity type code in order; when there are none it falls back to a single
     * per-type default, so the returned list is never empty.
     */
    private List<String> collectAssetActivityCodes() {
        List<String> result = new ArrayList<>();
        List<AssetActivityType> activityTypes = offlineData.getAssetActivityType();

        if(activityTypes != null && !activityTypes.isEmpty() )
            for(var type : activityTypes) {
                result.add(type.getCode());
            }

        if(result.isEmpty())
            result.add(getDefaultAssetFlag());

        return result;
    }

    // Asset flag used when the offline data carries no activity types
    private String getDefaultAssetFlag() {
        String flag = "";
        // Only store, take and disposal tickets have a default; any other type keeps the initial
        // value.
        switch (getTicketType()) {
            case "10-ASSETSTORE" -> flag = "TO_STORE";
            case "11-ASSETTAKE" -> flag = "TO_TAKE";
            case "17-DISPOSAL" -> flag = "TO_DISPOSE";
        }


        return flag;
    }

    /**
     * Children are deleted before their parents: work info before the ticket, each asset photo
     * before the asset list, and the list before the offline data. A Realm object can no longer be
     * read once it is deleted, so deleting a parent first would leave its links unreachable. The
     * check-out history for the same ticket is removed last, when present.
     */
    private void deleteTicketRecords(Realm r) {
        TicketOfflineData ticket = getOfflineData();
        if(ticket != null) {
            ticket.getWorkInfo().deleteAllFromRealm();
            ticket.deleteFromRealm();
        }

        for (var asset : offlineData.getAssetList()) {
            if(asset.getAssetPhoto() != null)
                asset.getAssetPhoto().deleteFromRealm();
        }

        offlineData.getAssetList().deleteAllFromRealm();
        offlineData.deleteFromRealm();

        CheckOutHistory checkOutHistory = r.h1(CheckOutHistory.class)
                .w("ticketId", getTicketId())
                .D();

        if(checkOutHistory != null)
            checkOutHistory.deleteFromRealm();
    }

    @Override
    protected Gson createGson() {
        // Adds custom serializers for work info and its photos on top of the default Gson; the
        // photo serializer needs the context.
        return GsonProvider.createDefaultGson()
                .registerTypeAdapter(WorkInfoPhoto.class, new WorkInfoPhoto.WorkInfoPhotoSerializer(getContext()))
                .registerTypeAdapter(WorkInfo.class, new WorkInfo.WokInfoSerializer())
                .create();
    }

    /**
     * Reports callback.onError when the reply does not parse, lacks a "result" object, or has a
     * success flag that is missing or false. On success, control passes to AssetPhotoUploader,
     * which later calls onStart once the success dialog closes, or onError.
     */
    @Override
    public void synchronize(TaskCallbacks callback) {
        RequestParams params = ApiClient.buildCommonParams(getContext());

        params.put("ticket_id", getTicketId());
        JSONArray assetIds = new JSONArray();
        for (var asset : assets) {
            assetIds.put(asset.getAssetId());
        }

        // Disposal and take tickets send assets grouped by code instead of a flat list. With
        // groups G1 and G2, asset 5 in G1 and asset 7 in both, asset_by_group is
        // [{"code":"G1","assets":[5,7]},{"code":"G2","assets":[7]}]. An asset in none of the
        // listed groups is not sent at all.
        if("17-DISPOSAL".equals(getTicketType()) || "11-ASSETTAKE".equals(getTicketType())) {
            var jsonArr = new JSONArray();
            for (DralaRioGroup g : offlineData.getDralaRioGroups()) {
                JSONObject jsonGroup = new JSONObject();
                try {
                    jsonGroup.put("code", g.getGroupCode());
                    JSONArray assetGroup = new JSONArray();
                    for (var asset : assets) {
                        for (var assetGroup1 : asset.getDralaRioGroups()) {
                            if(Objects.equals(g.getGroupCode(), assetGroup1.getGroupCode()))
                                assetGroup.put(asset.getAssetId());
                        }
                    }
                    jsonGroup.put("assets", assetGroup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArr.put(jsonGroup);
            }
            params.put("asset_by_group", jsonArr);
        } else {
            params.put("assets", assetIds);
        }

        ApiClient.getRequest(
                getSubmitUrl(),
                params,
                new LoadingResponseHandler((ViewContextCallbacks) getContext()) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject obj = ResponseParser.parseResponse(AssetSubmitTask.this.getContext(), new String(responseBody));
                        if(obj != null) {
                            try {
                                JSONObject resultObj = obj.getJSONObject("result");
                                // Photos are uploaded only after the server confirms the asset
                                // submission.
                                if(resultObj.has("success") && resultObj.getBoolean("success")) {
                                    new AssetPhotoUploader(AssetSubmitTask.this.getContext(),
                                            AssetSubmitTask.this.getTicketId(),
                                            AssetSubmitTask.this.getProgressTitle(),
                                            AssetSubmitTask.this.assets, new SubmitCallback() {
                                                @Override
                                                public void onDismiss() {
                                                    callback.onStart();
                                                }

                                                @Override
                                                public void onComplete() {
                                                    // Local records are removed as soon as all uploads
                                                    // finish, before the success dialog appears.
                                                    AssetSubmitTask.this.deleteLocalTicket();
                                                }

                                                @Override
                                                public void onProgress(int count) {

                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    callback.onError(e);
                                                }
                                            }, AssetSubmitTask.this.getGson())
                                            .start();
                                } else {
                                    callback.onError(new Exception("Assets are not synced"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onError(e);
                            }
                        } else {
                            callback.onError(new Exception("Response is null"));
                        }
                    }
                });
    }

    protected abstract String getSubmitUrl();
    protected abstract String getProgressTitle();

    /**
     * Batch index i prepares asset i, so the count passed to the superclass must equal the asset
     * list size.
     */
    protected static class AssetPhotoUploader extends UploadProgressController {
        private final DateFormat dateFormat;
        private final int ticketId;
        private final List<Asset> assets;
        private final Gson gson;
        private final SubmitCallback callback;

        public AssetPhotoUploader(Context c, int ticketId, String title, List<Asset> assets, SubmitCallback callback, Gson gson) {
            super(title, c, assets.size());
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            this.ticketId = ticketId;
            this.assets = assets;
            this.callback = callback;
            this.gson = gson;
        }

        private static void dismissDialog(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }

        private void notifySuccess(DialogInterface d) {
            callback.onDismiss();
        }

        /**
         * With setCancelable(false), only the OK button closes the dialog, and any dismissal
         * triggers notifySuccess.
         */
        @Override
        public void onAllFinished() {
            callback.onComplete();
            new AlertDialog.Builder(getContext())
                    .setCancelable(false)
                    .setTitle(StringResourceIds.alert_title_success)
                    .setMessage(StringResourceIds.activity_asset_relocation_submit_success_message)
                    .setPositiveButton(StringResourceIds.alert_button_ok, AssetPhotoUploader::dismissDialog)
                    .setOnDismissListener(this::notifySuccess)
                    .show();
        }

        @Override
        public void onItemSuccess(int index, int statusCode, Header[] headers, byte[] responseBody) {
            callback.onError(new Exception(new String(responseBody)));
        }

        /**
         * Each asset needs a non-null photo record, because both the near and far file names are
         * read from it; a missing record throws NullPointerException. number is one-based: with
         * three assets, index 0 sends number=1 and total=3, and index 2 is the last item.
         */
        @Override
        public void onPrepareBatch(int index, BatchRequestBuilder params) {
            super.onPrepareBatch(index, params);
            Asset asset = assets.get(index);
            params.putParam("ticket_id", String.valueOf(ticketId));
            params.putParam("siteoperatorasset_id", String.valueOf(asset.getAssetId()));
            params.putFile("picture_name", "picture_data",
                    StorageDirs.getAssetDir(getContext(), "/NearFarPhoto")
                            + "/" + asset.getAssetPhoto().getNear());
            params.putFile("picturefar_name", "picturefar_data",
                    StorageDirs.getAssetDir(getContext(), "/NearFarPhoto")
                            + "/" + asset.getAssetPhoto().getFar());
            params.putParam("number", String.valueOf(index+1));
            params.putParam("total", String.valueOf(assets.size()));
            params.putParam("part_id", asset.getPartId());
            params.putParam("siteoperatorasset_barcodenumber", asset.getAssetBarcode());
            params.putParam("siteoperatorasset_sn", asset.getAssetSerialNumber());
            params.putParam("asset_flag", asset.getFlag());

            boolean isLastItem = index >= assets.size() - 1;

            // The last upload also carries empty work info and ticket photo lists
            if (isLastItem) {
                params.putParam("work_info", new JSONArray().toString());
                params.putParam("ticket_photos", new JSONArray().toString());
            }

            // group_codes is sent only when the asset has a group list; an empty list sends [].
            if(asset.getDralaRioGroups() != null) {
                var tabGroups = asset.getDralaRioGroups();
                var jsonGroups = new JSONArray();
                for (DralaRioGroup g : tabGroups) {
                    jsonGroups.put(g.getGroupCode());
                }
                params.putParam("group_codes", jsonGroups.toString());
            }
        }
    }
}
