/*
 * Wraps the system DownloadManager. It enqueues a URL as an APK into the public Downloads folder
 * and looks up status, percent progress, readable status text, MIME type and URI by download id.
 * Each method fetches the service from the given context, and the only state kept between calls is
 * lastDownloadId.
 */
package id.mit.ineom.mobile.android.util;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import id.mit.ineom.m.android.StringResourceIds;

/**
 * Helper for downloads through the {@link DownloadManager}.
 */
public class DownloadHelper {

    /**
     * Overwritten by every enqueue, and static, so it holds only the most recent download id in
     * the process.
     */
    public static long lastDownloadId;

    /**
     * The int id is widened to long for DownloadManager.remove, which cancels the download and
     * removes it from the manager.
     */
    public static void removeDownload(Context context, int downloadID) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.remove(downloadID);
    }

    /**
     * Returns a DownloadManager.STATUS_* value, or -1 when no row matches the id; the finally
     * block closes the cursor on both returns.
     */
    public static int getDownloadStatus(Context context, long downloadID) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadID);

        Cursor c = dm.query(query);
        try {
            if (c.moveToFirst()) {
                return c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            } else {
                return -1;
            }
        } finally {
            c.close();
        }
    }

    /**
     * The file name is the last "/"-separated part of the URL, so "a/b/app.apk" gives "app.apk". A
     * query string stays in the name, as in "app.apk?v=2", and a trailing slash is ignored because
     * split drops trailing empty parts.
     */
    public static long startDownload(Context context, String strUrl) {
        String filename = strUrl.split("/")[strUrl.split("/").length - 1];

        return enqueueDownload(
                context,
                strUrl,
                context.getString(StringResourceIds.text_download_downloading_apk),
                filename
        );
    }

    /**
     * Creates the app's storage directories, then enqueues the request, stores its id in
     * lastDownloadId and returns it; the description becomes the notification text.
     */
    private static long enqueueDownload(Context context, String strUrl, String title, String description) {

        prepareStorage();

        long downloadReference;

        Uri Download_Uri = Uri.parse(strUrl);
        DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        //Setting title of request
        request.setTitle(title);

        //Setting description of request
        request.setDescription(description);

        request.allowScanningByMediaScanner();

        // The notification is shown while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE|DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The destination name is computed again from the URL, not taken from the description
        // argument, though both come out the same when called from startDownload.
        String filename = strUrl.split("/")[strUrl.split("/").length - 1];
        //Save the downloaded file into the public Downloads directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

        //Enqueue download and save into referenceId

        request.setMimeType("application/vnd.android.package-archive");

        downloadReference = downloadManager.enqueue(request);

        lastDownloadId = downloadReference;

        return downloadReference;
    }

    /**
     * Returns percent complete, e.g. 512 of 2048 bytes gives 25.0. An unknown total size (-1)
     * gives 0.0, and so does an id with no row.
     */
    public static double getDownloadProgress(Context context, long downloadID){
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(downloadID);

        Cursor cursor = dm.query(q);
        if(cursor.moveToFirst()) {
            int sizeIndex = cursor.getColumnIndex(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadedIndex = cursor.getColumnIndex(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

            long size = cursor.getInt(sizeIndex);
            long downloaded = cursor.getInt(downloadedIndex);
            double progress = 0.0;
            if (size != -1) progress = downloaded*100.0/size;

            cursor.close();
            return progress;
        }
        cursor.close();
        return 0;
    }

    /**
     * Returns null when no row matches the id, otherwise the text from describeStatus; the cursor
     * is closed on both paths.
     */
    public static String getDownloadStatusText(Context context, long downloadID) {
        String statusText = null;

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadID);

        Cursor c = dm.query(query);
        if (c.moveToFirst()) {
            statusText = describeStatus(context, c, downloadID);
        }
        c.close();

        return statusText;
    }

    /**
     * Reads the status and reason of the cursor's current row, so the caller must have moved the
     * cursor onto a row first. Failed and paused downloads map to a message for their reason, or
     * to "" when the reason is not listed. Pending, running and successful map to a fixed message,
     * and any other status gives the unlocalized "Unknown".
     */
    public static String describeStatus(Context context, Cursor c, long eventId) {
        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
        String statusText = "";
        int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

        switch (status) {
            case DownloadManager.STATUS_FAILED:
                switch (reason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        statusText += context.getString(StringResourceIds.text_download_error_cannot_resume);
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        statusText += context.getString(StringResourceIds.text_download_error_device_not_found);
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        statusText += context.getString(StringResourceIds.text_download_error_file_exist);
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        statusText += context.getString(StringResourceIds.text_download_error_file_error);
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        statusText += context.getString(StringResourceIds.text_download_error_http_error);
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        statusText += context.getString(StringResourceIds.text_download_error_insufficient_space);
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        statusText += context.getString(StringResourceIds.text_download_error_too_many_redirect);
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        statusText += context.getString(StringResourceIds.text_download_error_unhandled_http_code);
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        statusText += context.getString(StringResourceIds.text_download_error_unknown);
                        break;
                }

                break;
            case DownloadManager.STATUS_PAUSED:
                switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        statusText += context.getString(StringResourceIds.text_download_paused_queued_for_wifi);
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        statusText += context.getString(StringResourceIds.text_download_paused_unknown);
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        statusText += context.getString(StringResourceIds.text_download_paused_waiting_for_network);
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        statusText += context.getString(StringResourceIds.text_download_paused_waiting_to_retry);
                        break;
                }

                break;
            case DownloadManager.STATUS_PENDING:
                statusText = context.getString(StringResourceIds.text_download_pending);
                break;
            case DownloadManager.STATUS_RUNNING:
                statusText = context.getString(StringResourceIds.text_download_running);
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                statusText =  context.getString(StringResourceIds.text_download_success);
                break;
            default:
                statusText =  "Unknown";
                break;
        }

        return statusText;
    }

    /**
     * The int id is widened to long; the result comes straight from DownloadManager for that id.
     */
    public static String getMimeType(Context context, int downloadID) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return dm.getMimeTypeForDownloadedFile(downloadID);
    }

    public static Uri getDownloadUri(Context context, int downloadID) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return dm.getUriForDownloadedFile(downloadID);
    }

    /**
     * Runs before every enqueue, so the app's storage directories exist before a download begins.
     */
    private static void prepareStorage()
    {
        new StorageDirs().createDirectories();
    }

}
