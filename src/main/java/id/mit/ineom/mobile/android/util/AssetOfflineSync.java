/*
 * Downloads a ticket's asset data, merges it with what is already stored for that ticket, and adds
 * single assets to the ticket through the server. prepareAssetData parses the asset-preparation
 * response with a Gson built around the ticket. It merges the result with any stored
 * AssetOfflineData for the same ticket id, then reports the assets and a barcode map through
 * AssetDataListener. addAssetById reports through AssetAddListener. findOfflineAsset reads from
 * the stored record, so it needs prepareAssetData to have saved one first.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.extensions2.GsonAdaptersKt;

import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.Realm;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.callbacks3.ViewContextCallbacks;

import org.json.JSONObject;

import kotlin.Unit;

public class AssetOfflineSync {

    /**
     * Supplied by the caller and used for both reads and the merge. It is not closed in this
     * class.
     */
    private final Realm realm;
    private final Context context;
    private final Ticket ticket;
    private Gson gson;
    /**
     * Set only when the context implements ViewContextCallbacks, and null otherwise.
     */
    private ViewContextCallbacks listener;

    public AssetOfflineSync(Context context, Ticket ticket, Realm realm) {
        this.context = context;
        this.ticket = ticket;
        this.realm = realm;
        if (context instanceof ViewContextCallbacks) {
            listener = ((ViewContextCallbacks) context);
        }
        // The Gson adapters need the ticket, so it is built after the ticket field is assigned.
        initGson();
    }

    private void initGson() {
        this.gson = GsonAdaptersKt.registerTicketAdapters(GsonProvider.createDefaultGson(), ticket)
                .registerTypeAdapterFactory(new AssetOfflineData.AssetOfflineDataTypeAdapterFactory(ticket))
                .create();
    }

    /**
     * requireNonNull throws NullPointerException when the "ticketId" query finds no record.
     * Otherwise the record's assets are matched on the given asset's barcode, and null is returned
     * when none has it.
     */
    @Nullable
    public Asset findOfflineAsset(Asset asset) {
        AssetOfflineData offlineData = realm.h1(AssetOfflineData.class)
                .w("ticketId", Integer.parseInt(ticket.getId()))
                .D();
        Objects.requireNonNull(offlineData);
        return offlineData.getAssetList().P().y("assetBarcode", asset.getAssetBarcode()).D();
    }

    /**
     * Asks the server to add the asset, sending the scanned barcode as the source. A response that
     * parses as success calls onAddSuccess. Any other response calls onAddResult with the captured
     * message and added flag, and a network failure reports the default message with false.
     */
    public void addAssetById(String barcode, final Asset asset, final AssetAddListener listener) {
        RequestParams params = ApiClient.getCommonParams();
        params.put("ticket_id", ticket.getId());
        params.put("source", barcode);
        params.put("id", asset.getAssetId());
        // Atomic holders let the response lambda update them while staying effectively final. The
        // default text is what callers see when the server supplies no message.
        final AtomicReference<String> errorMessage = new AtomicReference<>("Unknown error, possibly server related");
        ApiClient.getRequest("add_asset_by_id.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                final AtomicBoolean isAssetAdded = new AtomicBoolean(false);
                boolean isSuccess = ResponseParser.isSuccess(
                        ResponseParser.parseResponseWithHandler(
                                context,
                                new String(responseBody),
                                (integer, s, s2) ->
                                        captureMessage(errorMessage, isAssetAdded, integer, s, s2)
                        )
                );
                if (isSuccess) {
                    listener.onAddSuccess();
                } else {
                    listener.onAddResult(errorMessage.get(), isAssetAdded.get());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // We post the general error message here.
                listener.onAddResult(errorMessage.get(), false);
            }

            // Return null to satisfy the Kotlin function type.
            @Nullable
            private Unit captureMessage(AtomicReference<String> errorMessage,
                                        AtomicBoolean isAssetAdded,
                                        Integer integer,
                                        String s,
                                        String s2) {
                // Only a non-empty third string replaces the message and sets the added flag, so
                // the two change together. A null or empty string keeps the default message and
                // false.
                if (!TextUtils.isEmpty(s2)) {
                    errorMessage.set(s2);
                    isAssetAdded.set(true);
                }

                return null;
            }
        });
    }

    /**
     * Downloads the ticket's asset data and passes three callbacks to realm.G0: mergeAssets fills
     * assetList and barcodeMap, notifySuccess reports them, and notifyError reports a fixed
     * message. The list and map are created per response, so each call reports only its own
     * results.
     */
    public void prepareAssetData(AssetDataListener listener) {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", Integer.parseInt(ticket.getId()));
        ApiClient.getRequest("asset_data_preparation.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // A null body becomes an empty string. For example, no body with the error message
                // "timeout" reports " => timeout".
                listener.onError((responseBody != null ? new String(responseBody) : "") + " => " + error.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                final List<Asset> assetList = new ArrayList<>();
                final Map<String, Asset> barcodeMap = new HashMap<>();

                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));
                if (jsonObject != null) {
                    // Parse the offline data with the ticket-aware gson.
                    final AssetOfflineData offlineData = gson.fromJson(jsonObject.toString(), AssetOfflineData.class);
                    realm.G0(
                            realm -> mergeAssets(offlineData, barcodeMap, assetList, realm),
                            () -> notifySuccess(listener, assetList, barcodeMap, offlineData),
                            error -> notifyError(listener, error)
                    );
                } else {
                    listener.onError("Unknown error, possibly server related");
                }
            }

            /**
             * Merges the downloaded assets into the stored offline data of the ticket.
             * @param offlineData offline raw data
             * @param barcodeMap map barcode as key
             * @param assetList list of all assets
             * @param realm realm
             */
            private void mergeAssets(AssetOfflineData offlineData, Map<String, Asset> barcodeMap,
                                     List<Asset> assetList, Realm realm) {
                AssetOfflineData storedOfflineData = realm
                        .h1(AssetOfflineData.class)
                        .w(
                                "ticketId",
                                Integer.parseInt(ticket.getId())
                        )
                        .D();
                // With a stored record, each downloaded asset is matched on both assetId and
                // barcode. Matches go to assetList, unmatched assets are appended to the stored
                // list, and every downloaded asset enters barcodeMap, where a repeated barcode
                // keeps the last one. For example, stored A with downloaded A and B gives
                // assetList [A], barcodeMap {A, B}, and B appended. With no stored record, the
                // download is saved whole and both collections stay empty.
                if (storedOfflineData != null) {
                    // Existing asset data, we should retain the stored data.
                    AssetOfflineData reformedData = realm.L(storedOfflineData);
                    int i;
                    int size = offlineData.getAssetList().size();
                    for (i = 0; i < size; ++i) {
                        Asset tmpAsset = offlineData.getAssetList().get(i);
                        Asset existingAsset = storedOfflineData.getAssetList()
                                .P()
                                .w("assetId", tmpAsset.getAssetId())
                                .y("assetBarcode", tmpAsset.getAssetBarcode())
                                .D();
                        barcodeMap.put(tmpAsset.getAssetBarcode(), tmpAsset);
                        if (existingAsset == null) {
                            tmpAsset.setFlagCategory(tmpAsset.getFlagCategory());
                            reformedData.getAssetList().add(tmpAsset);
                        } else {
                            // Add the result.
                            assetList.add(realm.L(existingAsset));
                        }
                    }
                    // Group data always comes from the download and replaces what was stored.
                    reformedData.setDralaRioGroups(offlineData.getDralaRioGroups());
                    realm.a1(reformedData);
                } else {
                    // Save new data in offline data.
                    realm.a1(offlineData);
                }
            }

            // The list and map are reported first, then the downloaded data as parsed rather than
            // the merged record.
            private void notifySuccess(AssetDataListener listener, List<Asset> assetList, Map<String, Asset> assetMap, AssetOfflineData data) {
                listener.onAssetsPrepared(assetList, assetMap);
                listener.onDataSaved(data);
            }

            // The throwable is dropped, so callers always get the same fixed message.
            private void notifyError(AssetDataListener listener, Throwable throwable) {
                listener.onError("Unknown error, possibly server related");
            }
        });
    }

    /**
     * On success, onAssetsPrepared is called before onDataSaved. onError covers network failure, a
     * response that does not parse, and a failed merge.
     */
    public interface AssetDataListener {
        void onAssetsPrepared(List<Asset> assets, Map<String, Asset> barcodeMap);
        void onDataSaved(AssetOfflineData data);
        void onError(String errorMessage);
    }

    /**
     * onAddResult covers both a rejected response and a network failure. isAssetAdded is true only
     * when the server sent a non-empty message.
     */
    public interface AssetAddListener {
        void onAddSuccess();
        void onAddResult(String message, boolean isAssetAdded);
    }
}
