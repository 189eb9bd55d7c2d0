/*
 * Fetches a site operator's site information, turns it into a Site model with its site and 360
 * photos, and downloads the photo thumbnails into a per-operator directory while a progress dialog
 * is shown. fetchSiteInfo is the entry point: it stores the callback, and its success handler
 * passes the result to processSiteInfo, which parses it with SiteDetailParser and either starts
 * the download or, when the directory already holds files, asks the user first. The download
 * listener dismisses the dialog and reports the parsed Site or the error to the stored callback.
 */
package id.mit.ineom.mobile.android.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.TicketPhotoRemark;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import io.realm.RealmList;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.json.ApiClient;
import api.json.AppConstants;
import api.json.ResponseParser;

import app.callbacks3.ViewContextCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the site information of a site operator and downloads its review photos.
 */
public class SiteDetailDownloader {
    private final Context context;
    private final String siteOperatorCode;
    /**
     * Set only by processSiteInfo, so getSiteJsonKeys needs a successful fetch first.
     */
    private JSONObject siteJson;
    private ProgressDialog progressDialog;
    private PhotoDownloader downloadHelper;
    /**
     * Assigned by fetchSiteInfo and used by the download and dialog callbacks, which therefore run
     * only after a fetch has been started.
     */
    private SiteDetailCallback listener;

    /**
     * The context must implement ViewContextCallbacks because fetchSiteInfo casts it to build its
     * loading response handler; otherwise IllegalArgumentException is thrown before any field is
     * set.
     */
    public SiteDetailDownloader(Context context, String siteOperatorCode) {
        // basic validation
        if (!(context instanceof ViewContextCallbacks)) {
            throw new IllegalArgumentException("Context must implement " + ViewContextCallbacks.class.getSimpleName());
        }

        this.context = context;
        this.siteOperatorCode = siteOperatorCode;

        // Both helpers are built here, so the photo directory is fixed by the operator code at
        // construction.
        setupDownloadHelper();
        setupProgressDialog();
    }

    /* ----------------- Progress & dialog helpers ----------------- */

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getResources().getString(StringResourceIds.text_please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Starts indeterminate and hidden; initProgressDialog shows it and switches it to a
        // counted bar once the number of items is known.
        progressDialog.setIndeterminate(true);
    }

    private void initProgressDialog(int max) {
        // Showing only when hidden lets a later download reuse an open dialog, while the message,
        // max and progress are reset either way.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        progressDialog.setMessage(context.getResources().getString(StringResourceIds.text_downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        progressDialog.setProgress(0);
    }

    private void updateProgressValue(int progress) {
        // onItemSaved passes the item position, so the bar reads that position out of the count
        // given to onStart.
        progressDialog.setProgress(progress);
    }

    private void dismissDialog() {
        progressDialog.dismiss();
    }

    private void showErrorToast(String message) {
        // The dialog is not cancelable, so it is dismissed here or it would stay open after a
        // failed download.
        dismissDialog();
        Toast.makeText(context, "Error downloading review photo.\n" + message, Toast.LENGTH_SHORT).show();
    }

    /* ----------------- Photo download helpers ----------------- */

    private String getPhotoDirectory() {
        // Each operator gets its own subdirectory; for code AB12 the value "/AB12" is passed to
        // StorageDirs.getSiteDetailDir.
        return StorageDirs.getSiteDetailDir(context, "/" + this.siteOperatorCode);
    }

    private void setupDownloadHelper() {
        downloadHelper = new PhotoDownloader(context);
        downloadHelper.setRequestType("siteoperatorassetsurveyview");
        downloadHelper.setAttachmentMode(false);
        downloadHelper.setStorageDirectory(getPhotoDirectory());
    }

    /**
     * Queues the given download items, registers the progress callback and starts the helper.
     */
    private void startDownload(final List<PhotoDownloader.DownloadItem> items, final Site site) {
        // The helper is reused across runs, so it is reset before the new items are queued and a
        // new listener is attached.
        downloadHelper.reset();
        downloadHelper.addItems(items);
        downloadHelper.setListener(new PhotoDownloader.DownloadListener() {
            @Override
            public void onItemSaved(int position, PhotoDownloader.DownloadItem item) {
                updateProgressValue(position);
            }

            @Override
            public void onStart(int itemCount) {
                initProgressDialog(itemCount);
            }

            @Override
            public void onComplete() {
                dismissDialog();
                Log.d("SITE_DETAIL", "Process download attachment from helper complete");
                // The Site reaches the callback only when the helper reports completion of the
                // queued downloads.
                listener.onSuccess(site);
            }

            @Override
            public void onError(String errorMessage) {
                showErrorToast(errorMessage);
                // After the toast, the callback receives the helper's message wrapped in an
                // Exception.
                listener.onError(new Exception(errorMessage));
            }
        });

        downloadHelper.start2();
    }

    /* ----------------- Dialog callbacks ----------------- */

    private boolean hasCachedPhotos() {
        File dir = new File(getPhotoDirectory());
        // Any file in the operator directory counts as cached, whether or not it matches the
        // current photo list.
        return dir.exists() && dir.isDirectory() && dir.listFiles().length > 0;
    }

    private void onDownloadConfirmed(SiteDetailParser parser, Site model, DialogInterface dialog, int which) {
        // Downloads again into the same directory, using the queue the parser already built.
        startDownload(parser.getDownloadItems(), model);
    }

    private void onDownloadDeclined(Site model, DialogInterface dialog, int which) {
        // Skips the download and returns the model as is, using the files already on disk.
        listener.onSuccess(model);
    }

    /* ----------------- Data handling & parsing ----------------- */



    private void processSiteInfo(JSONObject result) throws JSONException {
        // Stored before parsing, so getSiteJsonKeys still works if parsing then fails.
        this.siteJson = result;

        SiteDetailParser parser = new SiteDetailParser(result);
        // parseAll throws when siteinfo can't be read, and the exception reaches fetchSiteInfo's
        // handler, which reports it through the callback.
        Site model = parser.parseAll();

        if (hasCachedPhotos()) {
            // ask user before re-downloading
            new AlertDialog.Builder(context)
                    .setTitle(StringResourceIds.alert_title_confirmation)
                    .setMessage(StringResourceIds.asset_review_download_confirmation_message)
                    .setPositiveButton(StringResourceIds.alert_button_yes, (dialog, which) ->
                            onDownloadConfirmed(parser, model, dialog, which))
                    .setNegativeButton(StringResourceIds.alert_button_no, (dialog, which) ->
                            onDownloadDeclined(model, dialog, which))
                    .show();
        } else {
            // no cached photos, start download directly
            Log.d("SITE_DETAIL", "Process executed from helper class");
            startDownload(parser.getDownloadItems(), model);
        }
    }

    /* ----------------- Public API ----------------- */

    public List<String> getSiteJsonKeys() {
        List<String> keys = new ArrayList<>();
        // An empty result object yields null rather than an empty list; otherwise the keys follow
        // the JSON object's iteration order.
        if (siteJson.length() == 0) {
            return null;
        }

        Iterator<String> iterator = siteJson.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }

        return keys;
    }

    public void fetchSiteInfo(final SiteDetailCallback cb) {
        this.listener = cb;

        RequestParams params = ApiClient.buildCommonParams(context);
        // The operator code is the only request-specific parameter added to the shared base
        // parameters.
        params.put("siteoperator_code", siteOperatorCode);

        ApiClient.getRequest("get_site_information.json", params, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                // The body is decoded with the platform default charset before ResponseParser
                // reads it.
                String rawResponse = new String(responseBody);
                JSONObject resp = ResponseParser.parseResponse(context, rawResponse);

                // A null parse result, a response without a result key, or a JSONException while
                // reading or parsing the result is each reported as an Exception with no message.
                if (resp != null && resp.has("result")) {
                    try {
                        JSONObject result = resp.getJSONObject("result");
                        processSiteInfo(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cb.onError(new Exception());
                    }
                } else {
                    cb.onError(new Exception());
                }
            }
        });
    }

    public interface SiteDetailCallback {
        void onSuccess(Site model);
        void onError(Exception ex);
    }

    /* ----------------- Parser ----------------- */

    private static class SiteDetailParser {
        private final JSONObject json;
        /**
         * Filled as a side effect of parsePhotos, so it is complete only after parseAll has parsed
         * both photo arrays.
         */
        private final List<PhotoDownloader.DownloadItem> downloadItems = new ArrayList<>();

        private final String sitePhotosKey = "photos_site";
        private final String photos360Key = "photos_360";

        public SiteDetailParser(JSONObject json) {
            this.json = json;
        }

        private List<TicketPhoto> parsePhotos(String key) {
            List<TicketPhoto> photoList = new ArrayList<>();
            DateFormat df = AppConstants.dateFormat;

            try {
                // Any key other than the site photos key reads the 360 photos array.
                JSONArray svJson = json.getJSONArray(key.equals(sitePhotosKey) ? sitePhotosKey : photos360Key);
                Log.d("SITE_DETAIL", "JSON Array length " + key + " :" + svJson.length());
                // A missing field or unparseable date in one entry ends the loop: earlier photos
                // are kept and queued, later ones dropped. For example, if the third of five
                // entries has a bad date, two photos are returned and two items queued.
                for (int i = 0; i < svJson.length(); i++) {
                    TicketPhoto photo = new TicketPhoto();
                    JSONObject data = svJson.getJSONObject(i);

                    photo.setId(data.getString("ticket_photos_id"));
                    photo.setDate(df.parse(data.getString("_ticket_photos_updated_date")));
                    photo.setPath(data.getString("ticket_photos_picture"));
                    photo.setThumbnailPath(data.getString("ticket_photos_picture_gd"));
                    photo.setDescription(data.getString("ticket_photos_description"));

                    TicketPhoto.Group group = new TicketPhoto.Group();
                    // Each group field is set only when its key is present, so a photo can carry a
                    // group with some fields left unset.
                    if (data.has("ticketphotogroup_name") && data.getString("ticketphotogroup_name") != null) {
                        group.setName(data.getString("ticketphotogroup_name"));
                    }

                    if (data.has("ticketphotogroup_code") && data.getString("ticketphotogroup_code") != null) {
                        group.setCode(data.getString("ticketphotogroup_code"));
                    }

                    if (data.has("ticketphotogroup_description") && data.get("ticketphotogroup_description") != null) {
                        group.setDescription(data.getString("ticketphotogroup_description"));
                    }

                    photo.setGroup(group);

                    // remark
                    TicketPhotoRemark remark = new TicketPhotoRemark();
                    remark.setName(data.getString("ticket_photos_remark"));

                    final JSONArray jsonProps = data.getJSONArray("props");
                    RealmList<DynamicProps> props = new RealmList<>();
                    for (int p = 0; p < jsonProps.length(); p++) {
                        JSONObject e = jsonProps.getJSONObject(p);
                        // Each props entry is converted to DynamicProps by Gson from its JSON
                        // text.
                        props.add(new Gson().fromJson(e.toString(), DynamicProps.class));
                    }

                    remark.setProps(props);
                    photo.setRemark(remark);

                    photoList.add(photo);

                    // add downloads to download queue
                    downloadItems.add(new PhotoDownloader.DownloadItem(photo.getThumbnailPath(), photo.getThumbnailPath()));
                }
                Log.d("SITE_DETAIL", "Queue List:  " + key + " :" + downloadItems.size());
            } catch (JSONException | ParseException e) {
                e.printStackTrace();
            }

            return photoList;
        }

        private Site parseSite() {
            Site model = null;

            try {
                // If siteinfo is missing, the model stays null and parseAll throws; if only its
                // props array is missing, the model is returned without setPropsList having been
                // called.
                model = new Gson().fromJson(json.getJSONObject("siteinfo").toString(), Site.class);

                // parse props
                List<Site.SiteTicketProps> siteTicketProps = new ArrayList<>();
                final JSONArray jsonArray = json.getJSONObject("siteinfo").getJSONArray("props");
                for (int i = 0; i < jsonArray.length(); i++) {
                    siteTicketProps.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), Site.SiteTicketProps.class));
                }

                model.setPropsList(siteTicketProps);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return model;
        }

        public Site parseAll() throws JSONException {
            // The site is parsed first, then site photos before 360 photos, so the download queue
            // holds site thumbnails ahead of 360 ones. A result without a readable site info
            // throws, which the response handler reports as an error.
            Site model = parseSite();
            if (model == null) {
                throw new JSONException("No site info");
            }
            List<TicketPhoto> sitePhotos = parsePhotos(sitePhotosKey);
            List<TicketPhoto> photos360 = parsePhotos(photos360Key);

            model.setSitePhoto(sitePhotos);
            model.setPhoto360(photos360);

            return model;
        }

        public List<PhotoDownloader.DownloadItem> getDownloadItems() {
            // Returns the parser's own list rather than a copy, filled by parseAll.
            return this.downloadItems;
        }
    }
}
