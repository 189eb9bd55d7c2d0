/*
 * Loads one approval review by id, either from the server or from a bundled asset file, and parses
 * it with Gson into AssetReviewData objects. It then fetches the review's photos into a per-review
 * folder and reports the outcome through ReviewCallback. The request type decides the path. An
 * "assetinstallation" result is an array that ends in onListReady. A "cmassetactivityapproval"
 * result is delivered at once without photos. Any other type, including null, downloads photos
 * first and asks the user when that folder already holds files. The callback field, the progress
 * dialog and the photo downloader are shared by every step, so a fetch or load call must come
 * before any handler runs.
 */
package id.mit.ineom.mobile.android.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.callbacks3.ViewContextCallbacks;
import app.extensions2.GsonAdaptersKt;
import app.resources3.FormBuilder;

import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.adapter.gson.AssetReviewDataTypeAdapterFactory;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList;
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail;
import id.mit.ineom.m.android.model.form.AssetReviewData;
import id.mit.ineom.m.android.model.form.VellaRioSummaryField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetReviewDownloader {

    private final Context context;
    private final int reviewId;
    private final String type;
    /**
     * One downloader serves every batch; each download method resets it, refills it and replaces
     * its listener before starting.
     */
    private PhotoDownloader photoDownloader;
    private ProgressDialog progressDialog;
    /**
     * A builder is kept instead of a built Gson so that each parse can register its own
     * AssetReviewDataTypeAdapterFactory before calling create().
     */
    private GsonBuilder gson;
    /**
     * Set by fetchRemoteReviews or loadDummyReviews; the result handlers, dialog buttons and
     * download listeners all read it, so it is null until one of those two has run.
     */
    private ReviewCallback callback;

    /**
     * The context is cast to ViewContextCallbacks for the response handler, so any other context
     * is rejected here with IllegalArgumentException.
     */
    public AssetReviewDownloader(Context context, int reviewId, String type) {

        if (!(context instanceof ViewContextCallbacks))
            throw new IllegalArgumentException("Context must implement " + ViewContextCallbacks.class.getSimpleName());

        this.context = context;
        this.reviewId = reviewId;
        this.type = type;

        // Must follow the reviewId assignment, because the downloader's storage directory is built
        // from reviewId through getPhotoDirectory.
        initPhotoDownloader();
        initProgressDialog();
        initGson();
    }

    /**
     * Sends a GET to get_approval_detail.json with the common API params plus key = reviewId and
     * type, then routes the "result" value by type to one of three handlers.
     */
    public void fetchRemoteReviews(final ReviewCallback reviewCallback) {
        this.callback = reviewCallback;

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("key", String.valueOf(reviewId));
        // A null type is sent as "siteoperatorassetsurveyview"; on the response side it still
        // falls into the default branch, because the equals checks against null are false.
        if (type == null) {
            params.put("type", "siteoperatorassetsurveyview");
        } else {
            params.put("type", type);
        }

        Log.d("ASSET_REVIEW_LIST", "Param: "+params);

        ApiClient.getRequest(
                "get_approval_detail.json",
                params,
                new LoadingResponseHandler((ViewContextCallbacks) context) {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        // A null response or one without "result" reports a bare Exception to the
                        // callback.
                        JSONObject response = ResponseParser.parseResponse(
                                context,
                                new String(responseBody)
                        );

                        try {
                            if (response != null && response.has("result")) {
                                try {
                                    // Only "assetinstallation" expects "result" to be an array;
                                    // the other types read it as an object, and a shape mismatch
                                    // raises JSONException, which is printed and gives the
                                    // callback no call.
                                    if ("assetinstallation".equals(type)) {
                                        JSONArray arr = response.getJSONArray("result");
                                        handleArrayResult(arr);
                                    } else if ("cmassetactivityapproval".equals(type)){
                                        JSONObject obj = response.getJSONObject("result");
                                        handleCmAssetResult(obj);
                                    } else {
                                        JSONObject obj = response.getJSONObject("result");
                                        handleDefaultResult(obj);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                reviewCallback.onError(new Exception());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            reviewCallback.onError(e);
                        }
                    }
                }
        );
    }

    /**
     * Reads a bundled JSON asset and always treats its "result" as an array, so it ends in
     * onListReady; a file without "result" or with invalid JSON calls nothing on the callback.
     */
    public void loadDummyReviews(final ReviewCallback reviewCallback) {
        this.callback = reviewCallback;

        String content = FormBuilder.readAssetText(
                context,
                "dummy/dummy_asset_review.json"
        );

        try {
            JSONObject response = new JSONObject(content);

            if (response.has("result")) {
                JSONArray arr = response.getJSONArray("result");
                handleArrayResult(arr);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "No" button: keeps the photos already stored and hands the parsed data over at once; the
     * dialog and button arguments are unused.
     */
    private void onConfirmNo(final AssetReviewData data, final DialogInterface a, final int b) {
        callback.onDataReady(data);
    }

    /**
     * "Yes" button: downloads the photo items the factory collected while parsing, then delivers
     * the data when the download completes.
     */
    private void onConfirmYes(final AssetReviewDataTypeAdapterFactory factory, final AssetReviewData data, final DialogInterface a, final int b) {
        downloadPhotos(factory.getPhotoItems(), data);
    }
    private void onConfirmNoWithList(final ArrayList<AssetReviewData> data, final DialogInterface a, final int b) {
        callback.onListReady(data);
    }

    private void onConfirmYesWithList(final ArrayList<PhotoDownloader.DownloadItem> photoItems, final ArrayList<AssetReviewData> data, final DialogInterface a, final int b) {
        downloadPhotosAndList(photoItems, data);
    }

    /**
     * For the cmassetactivityapproval type the parsed object is delivered at once, with no cache
     * check and no photo download.
     */
    private void handleCmAssetResult(JSONObject obj) {
        AssetReviewDataTypeAdapterFactory factory = new AssetReviewDataTypeAdapterFactory(
                context.getResources(),
                getPhotoDirectory()
        );

        // getPhotoItems is read from this factory after parsing, so the factory used for a parse
        // must be the one registered for it.
        Gson parser = gson.registerTypeAdapterFactory(factory).create();

        AssetReviewData data = parser.fromJson(
                obj.toString(),
                AssetReviewData.class
        );

        this.callback.onDataReady(data);
    }

    private void handleDefaultResult(JSONObject obj) {
        final AssetReviewDataTypeAdapterFactory factory = new AssetReviewDataTypeAdapterFactory(
                context.getResources(),
                getPhotoDirectory()
        );

        Gson parser = gson.registerTypeAdapterFactory(factory).create();

        final AssetReviewData data = parser.fromJson(
                obj.toString(),
                AssetReviewData.class
        );

        // A photo folder that already holds files makes the user choose between downloading again
        // (Yes) and using what is stored (No); an empty or missing folder downloads straight away.
        if (hasCachedPhotos()) {
            new AlertDialog.Builder(context)
                    .setTitle(StringResourceIds.alert_title_confirmation)
                    .setMessage(StringResourceIds.asset_review_download_confirmation_message)
                    .setPositiveButton(
                            StringResourceIds.alert_button_yes,
                            (a, b) -> onConfirmYes(factory, data, a, b)
                    )
                    .setNegativeButton(
                            StringResourceIds.alert_button_no,
                            (a, b) -> onConfirmNo(data, a, b)
                    )
                    .show();
        } else {
            downloadPhotos(factory.getPhotoItems(), data);
        }
    }

    /**
     * Parses each array element with its own factory, merges the photo items of all elements into
     * a single download batch, and delivers the list through onListReady.
     */
    private void handleArrayResult(JSONArray arr) {
        final ArrayList<AssetReviewData> parsedData = new ArrayList<>();
        final ArrayList<PhotoDownloader.DownloadItem> photoItems = new ArrayList<>();
        Log.d("REVIEW_DETAIL", "JSON "+arr.toString());
        for(int i = 0; i<arr.length(); i++) {
            try {

                JSONObject response = arr.getJSONObject(i);

                AssetReviewDataTypeAdapterFactory factory = new AssetReviewDataTypeAdapterFactory(
                        context.getResources(),
                        getPhotoDirectory()
                );

                Gson parser = gson.registerTypeAdapterFactory(factory).create();

                Log.d("REVIEW_DETAIL", "JSON "+response.toString());
                // An empty element "{}" becomes a null entry rather than being dropped; for
                // [{...},{}] the list is [data, null], so positions match the array. An element
                // that throws JSONException adds no entry.
                AssetReviewData data = !response.toString().equals("{}") ? parser.fromJson(
                        response.toString(),
                        AssetReviewData.class
                ) : null;

                parsedData.add(data);
                photoItems.addAll(factory.getPhotoItems());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Same cache check as the single-object path, applied once for the whole merged batch.
        if (hasCachedPhotos()) {
            new AlertDialog.Builder(context)
                    .setTitle(StringResourceIds.alert_title_confirmation)
                    .setMessage(StringResourceIds.asset_review_download_confirmation_message)
                    .setPositiveButton(
                            StringResourceIds.alert_button_yes,
                            (a, b) -> onConfirmYesWithList(photoItems, parsedData, a, b)
                    )
                    .setNegativeButton(
                            StringResourceIds.alert_button_no,
                            (a, b) -> onConfirmNoWithList(parsedData, a, b)
                    )
                    .show();
        } else {
            downloadPhotosAndList(photoItems, parsedData);
        }
    }

    private void updateProgress(int i) {
        progressDialog.setProgress(i);
    }

    /**
     * Turns the dialog from the indeterminate "please wait" state set in initProgressDialog into a
     * determinate bar; with count 5 the bar runs from 0 to 5 as onItemSaved reports indexes.
     */
    private void prepareProgress(final int count) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        progressDialog.setMessage(context.getResources().getString(StringResourceIds.text_downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(count);
        progressDialog.setProgress(0);
    }

    /**
     * Loads this batch into the shared downloader and installs a listener that drives the progress
     * bar, delivers the single object on completion, or shows an error and reports it.
     */
    private void downloadPhotos(final List<PhotoDownloader.DownloadItem> photoItems, final AssetReviewData data) {

        photoDownloader.reset();
        photoDownloader.addItems(photoItems);

        photoDownloader.setListener(new PhotoDownloader.DownloadListener() {
            @Override
            public void onItemSaved(int i, PhotoDownloader.DownloadItem item) {
                updateProgress(i);
            }

            @Override
            public void onStart(int count) {
                prepareProgress(count);
            }

            @Override
            public void onComplete() {
                dismissProgress();

                callback.onDataReady(data);
            }

            @Override
            public void onError(String e) {
                // showError dismisses the dialog and shows a toast before the callback is told, so
                // the dialog is gone whatever the callback does.
                showError(e);
                callback.onError(new Exception(e));
            }
        });

        photoDownloader.start2();
    }

    /**
     * Same flow as downloadPhotos, but on completion it delivers the whole parsed list through
     * onListReady.
     */
    private void downloadPhotosAndList(final List<PhotoDownloader.DownloadItem> photoItems, final ArrayList<AssetReviewData> data) {

        photoDownloader.reset();
        photoDownloader.addItems(photoItems);

        photoDownloader.setListener(new PhotoDownloader.DownloadListener() {
            @Override
            public void onItemSaved(int i, PhotoDownloader.DownloadItem item) {
                updateProgress(i);
            }

            @Override
            public void onStart(int count) {
                prepareProgress(count);
            }

            @Override
            public void onComplete() {
                dismissProgress();

                callback.onListReady(data);
            }

            @Override
            public void onError(String e) {
                showError(e);
                callback.onError(new Exception(e));
            }
        });

        photoDownloader.start2();
    }

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * The progress dialog is not cancelable, so it has to be dismissed here before the error toast
     * is shown.
     */
    private void showError(String e) {
        dismissProgress();
        Toast.makeText(
                context,
                "Error downloading review photo.\n"+e,
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * The downloader, every adapter factory and the cache check all use this path, so they all
     * point at one folder; reviewId 42 passes "/42" to StorageDirs.getApprovalDir.
     */
    private String getPhotoDirectory() {
        return StorageDirs.getApprovalDir(context, "/"+reviewId);
    }

    private void initPhotoDownloader() {
        photoDownloader = new PhotoDownloader(context);
        // The downloader's request type is fixed here and does not follow the type given to the
        // constructor.
        photoDownloader.setRequestType("siteoperatorassetsurveyview");
        photoDownloader.setAttachmentMode(true);
        photoDownloader.setStorageDirectory(getPhotoDirectory());
    }

    /**
     * Starts from the app's default Gson with the dynamic-props adapter, then adds the
     * deserializers and factories for the nested models found in a review.
     */
    private void initGson() {
        gson = GsonAdaptersKt.registerDynamicPropsAdapter(GsonProvider.createDefaultGson())
                .registerTypeAdapter(WorkInfo.class, WorkInfo.deserializer)
                .registerTypeAdapterFactory(ApprovalAssetList.Companion.getAdapterFactory())
                .registerTypeAdapter(ApprovalItemDetail.class, ApprovalItemDetail.CREATOR.getDeserializer())
                .registerTypeAdapter(TicketPhoto.class, TicketPhoto.deserializer)
                .registerTypeAdapterFactory(VellaRioSummaryField.adapterFactory);
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the dialog stays up until dismissProgress or showError closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getResources().getString(StringResourceIds.text_please_wait));
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(true);
    }

    // True when photos of this review are already stored locally
    private boolean hasCachedPhotos() {
        File dir = new File(getPhotoDirectory());
        // Any entry counts, subdirectories included; the exists and isDirectory checks come first,
        // so listFiles is only called on a directory.
        return dir.exists() && dir.isDirectory() && dir.listFiles().length > 0;
    }

    /**
     * onListReady answers array results, onDataReady answers single-object results, and onError
     * answers failed requests or failed photo downloads.
     */
    public interface ReviewCallback {
        void onError(Exception e);
        void onListReady(ArrayList<AssetReviewData> data);
        void onDataReady(AssetReviewData data);
    }
}
