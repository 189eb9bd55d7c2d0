/*
 * Handles the popup menu for one administration item; the preview action downloads its document
 * and opens it. The request sends the item id as boq_id. A successful response must hold a result
 * object with document_title and document_data. The Base64 data is written to a .pdf named after
 * the title in the external cache directory, and the path is passed to the resource centre's
 * document viewer. The context does several jobs at once: Android context, loading callbacks (it
 * is cast to ViewContextCallbacks) and, when it is also a FragmentActivity and ResourceCenter,
 * host of the viewer.
 */
package app.ticket3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AdministrationItem;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;

import app.callbacks3.ViewContextCallbacks;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener class to deal with item action in {@link AdministrationDocumentAdapter}
 * This class implements OnMenuItemClickListener to handle menu button clicked
 */
public class AdministrationDocumentMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Must implement ViewContextCallbacks, or the cast in downloadDocument throws
     * ClassCastException when preview is chosen.
     */
    private Context context;
    private AdministrationItem administrationItem;

    public AdministrationDocumentMenuListener(Context context, AdministrationItem ai) {
        this.context = context;
        this.administrationItem = ai;
    }

    /**
     * Downloads the administration document as a PDF and opens it in the document viewer
     */
    private void downloadDocument() {
        // With a null item, choosing preview does nothing.
        if (administrationItem != null) {
            RequestParams params = ApiClient.buildCommonParams(context);
            params.put("boq_id", administrationItem.getId());
            ApiClient.getRequest("get_administrationdocument.json", params,
                    new LoadingResponseHandler((ViewContextCallbacks) context) {

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                              Throwable error) {
                            // A network failure shows the throwable's own message rather than the
                            // download-failed string.
                            UiUtils.showInfoMessage(context, error.getMessage());
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            JSONObject response = ResponseParser.parseResponse(context,
                                    new String(responseBody));

                            // If parsing returns null or result is missing or JSON null, the
                            // request ends with no file and no message.
                            if(response != null && !response.isNull("result")) {

                                try {
                                    JSONObject result = response.getJSONObject("result");

                                    // getString throws JSONException for a missing key. It is
                                    // caught below and reported to the user.
                                    String docTitle = result.getString("document_title");
                                    String docData = result.getString("document_data");
                                    // An empty title or empty data also ends quietly, with nothing
                                    // written.
                                    if (!TextUtils.isEmpty(docTitle) && !TextUtils.isEmpty(docData)) {
                                        byte[] dataBytes = Base64.decode(docData, Base64.NO_WRAP);

                                        File cacheDir = new File(String.valueOf(StorageDirs.getExternalCacheDir(context)));
                                        // The name is the raw title plus ".pdf", so a title of
                                        // "Report" gives <cache>/Report.pdf, while a title holding
                                        // separators or ".." can point elsewhere, which the check
                                        // below rejects.
                                        File file = new File(StorageDirs.getExternalCacheDir(context) + File.separator + docTitle + ".pdf");
                                        if (!isInsideDir(cacheDir, file)) {
                                            UiUtils.showInfoMessageRes(context, StringResourceIds.text_file_download_failed);
                                            return;
                                        }
                                        // An existing file of the same name is kept and written
                                        // over by writeBytes rather than recreated.
                                        if (!file.exists() && !file.createNewFile()) {
                                            UiUtils.showInfoMessageRes(context, StringResourceIds.text_file_download_failed);
                                            return;
                                        }

                                        FileUtils.writeBytes(dataBytes, file);

                                        // If the context is not both types, the file is still
                                        // written but no viewer is opened.
                                        if (context instanceof FragmentActivity && context instanceof ResourceCenter) {
                                            Bundle fragmentArgs = new Bundle();
                                            fragmentArgs.putString("doc_viewer_title", docTitle);
                                            fragmentArgs.putString("doc_viewer_file_path", file.getAbsolutePath());
                                            ((ResourceCenter) context).showFragment((FragmentActivity) context, ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_DOCUMENT_VIEWER, true, fragmentArgs);
                                        }
                                    }
                                } catch (JSONException | IOException e) {
                                    // JSON errors from getJSONObject/getString and IO errors from
                                    // canonical path resolution, file creation and writing all end
                                    // up here as the download-failed message.
                                    e.printStackTrace();
                                    UiUtils.showInfoMessageRes(context, StringResourceIds.text_file_download_failed);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the test. The
     * separator is added to the base so a sibling with a shared prefix fails: with base /c/cache,
     * /c/cache2/x.pdf does not start with "/c/cache/", while /c/cache/x.pdf does.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == ViewIds.action_preview) {
            downloadDocument();
        }
        // Every item is reported as handled, including ids other than preview.
        return true;
    }

}
