/*
 * Downloads a queue of images or attachments one at a time and writes each response body to a file
 * under a storage directory. start2 creates a background HandlerThread, and each step posts
 * processCurrentItem to it. The item at currentIndex is requested through ApiClient, and a
 * successful save advances the index and schedules the next step. onStart runs on the caller's
 * thread, and later listener calls are posted to the main looper. Any error, or reaching the end
 * of the queue, calls stopWorker, which moves every pending item into completedItems and quits the
 * thread, so a run ends at its first error.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.json.ApiClient;
import id.mit.ineom.android.obj.LoadingResponseHandler;

public class PhotoDownloader {

    // Data dan state
    private final List<DownloadItem> pendingItems = new ArrayList<>();
    /**
     * Receives every pending item when stopWorker runs, whether or not it was downloaded.
     * clearQueue empties it.
     */
    private final List<DownloadItem> completedItems = new ArrayList<>();
    /**
     * Held weakly. Once the Context has been collected, downloadItem stops the run and reports
     * "Context null".
     */
    private final WeakReference<Context> contextRef;
    /**
     * Index of the next item to fetch. It also counts saved items, because it only advances after
     * a file step has run.
     */
    private int currentIndex = 0;

    /**
     * Created by start2. scheduleNext, downloadItem and stopWorker read it, so they throw a
     * NullPointerException if start2 has not run.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private Handler mainHandler;

    /**
     * Set through setStorageDirectory in the constructor. Downloaded files go to this directory
     * plus "/" plus the item's file name.
     */
    private String storageDirectory;
    /**
     * Sent as the "type" parameter of every request. reset sets it to null, not back to this
     * default.
     */
    private String requestType = "maintenancereview";
    /**
     * Only whether this is null is read: when it is set, the item key is sent under "filename"
     * instead of "id" or "key".
     */
    private String fileNameOverride;
    private DownloadListener listener;
    /**
     * Selects both the endpoint (download_attachment.json instead of get_image.json) and, when
     * there is no file name override, the parameter name "key" instead of "id".
     */
    private boolean attachmentMode;
    /**
     * When non-null, each entry is added to every request after the standard parameters.
     */
    private Map<String, String> extraParams;

    /**
     * Resolves the default storage directory from the context at construction time.
     */
    public PhotoDownloader(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.setStorageDirectory(null);
    }

    /**
     * Posts the next step only while the worker thread runs, so calls made after stopWorker do
     * nothing.
     */
    private void scheduleNext() {
        if (workerThread.isAlive()) {
            workerHandler.post(this::processCurrentItem);
        }
    }

    private void processCurrentItem() {
        // Equivalent to currentIndex < size. An empty or finished queue stops the worker and
        // reports onComplete on the main thread.
        if (pendingItems.size() > 0 && currentIndex <= (pendingItems.size() - 1)) {
            try {
                downloadItem(pendingItems.get(currentIndex));
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
                stopWorker();
                mainHandler.post(this::notifyIndexError);
            }
        } else {
            stopWorker();
            mainHandler.post(this::notifyComplete);
        }
    }

    private void downloadItem(DownloadItem item) {
        // A step that is still queued after the thread has quit returns here without sending a
        // request.
        if (!workerThread.isAlive()) {
            return;
        }

        Context context = contextRef.get();

        if (context != null) {

            // The common parameters come first, and id/key/filename and type are added on top of
            // them.
            RequestParams params = ApiClient.buildCommonParams(context);

            if (fileNameOverride == null) {
                params.put(attachmentMode ? "key" : "id", item.getKey());
            } else {
                params.put("filename", item.getKey());
            }
            params.put("type", requestType);

            if (this.extraParams != null) {
                for (Map.Entry<String, String> map : extraParams.entrySet()) {
                    params.put(map.getKey(), map.getValue());
                }
            }
            // The next step is scheduled only from onSuccess, so items are fetched strictly one
            // after another.
            ApiClient.getRequest(attachmentMode ? "download_attachment.json" : "get_image.json",
                    params,
                    new LoadingResponseHandler(null) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                            // A failed request ends the whole run. Items not yet fetched are moved
                            // to completedItems without being downloaded.
                            stopWorker();
                            mainHandler.post(() -> reportError(e));

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // An empty body takes the else branch below and is reported as "Empty
                            // image data".
                            if (responseBody.length > 0) {
                                // A body shorter than three bytes is compared with the two-byte
                                // JSON "{}", which is treated as no image. For example, a 2-byte
                                // body "{}" ends the run with "Empty image data".
                                if (responseBody.length < 3) {
                                    String string = new String(responseBody);
                                    if (string.equals("{}")) {
                                        stopWorker();
                                        mainHandler.post(() -> reportEmptyImage());
                                        return;
                                    }
                                }
                                // For example, directory "/cache" and file name "a.jpg" give
                                // "/cache/a.jpg".
                                String result_path = storageDirectory + "/" + item.getFileName();

                                Log.d("SITE_DETAIL", "New result path: " + result_path);
                                File f = new File(result_path);
                                try {
                                    if (!f.getParentFile().exists()) {//check from the very first file path is created or not
                                        f.getParentFile().mkdirs();
                                    }
                                    // createNewFile returns false for an existing file without
                                    // throwing, so the write step below still runs for a file of
                                    // the same name.
                                    f.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    stopWorker();
                                    mainHandler.post(() -> reportError(e));
                                    return;
                                }
                                if (f.exists()) {
                                    FileUtils.writeBytes(responseBody, f);
                                }
                                // The index advances only after the file step. An IOException
                                // returns earlier, leaving the index on the failed item.
                                item.setDownloaded(true);
                                currentIndex++;
                                // Copied after the increment so the posted callback gets this
                                // item's count (1 for the first item), even if currentIndex
                                // changes before the callback runs.
                                final int savedCount = currentIndex;
                                mainHandler.post(() -> {
                                    if (listener != null) {
                                        listener.onItemSaved(savedCount, item);
                                    }
                                });
                                scheduleNext();
                            } else {
                                stopWorker();
                                mainHandler.post(() -> reportEmptyData());
                            }

                        }

                        private void reportSuccess(DownloadItem item) {
                            if (listener != null) {
                                listener.onItemSaved(currentIndex, item);
                            }
                        }

                        private void reportError(Throwable throwable) {
                            if (listener != null) {
                                listener.onError(throwable.getMessage());
                            }
                        }

                        private void reportEmptyImage() {
                            if (listener != null) {
                                listener.onError("Empty image data");
                            }
                        }

                        private void reportEmptyData() {
                            if (listener != null) {
                                listener.onError("Empty image data");
                            }
                        }
                    });
        } else {
            // A collected Context ends the run the same way a failed request does.
            stopWorker();
            mainHandler.post(this::notifyContextNull);
        }
    }

    private void notifyContextNull() {
        if (listener != null) {
            listener.onError("Context null");
        }
    }

    private void notifyIndexError() {
        if (listener != null) {
            listener.onError("Enqueue index out of bounds");
        }
    }

    private void notifyComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Requires start2 to have run, since it reads workerThread. quitSafely lets messages that are
     * already due finish, and the isAlive checks then stop any further steps.
     */
    private void stopWorker() {

        // Every item still in pendingItems is moved, downloaded or not. isDownloaded tells them
        // apart.
        completedItems.addAll(pendingItems);
        pendingItems.clear();

        if (workerThread.isAlive()) {
            workerThread.quitSafely();
        }
    }

    // Public API
    public void clearQueue() {
        // Empties both lists and rewinds the index. start2 also rewinds the index.
        pendingItems.clear();
        completedItems.clear();
        currentIndex = 0;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setStorageDirectory(String storageDirectory) {
        // Null selects the external cache directory from StorageDirs, resolved through the weakly
        // held Context.
        this.storageDirectory = storageDirectory != null ? storageDirectory : StorageDirs.getExternalCacheDir(this.contextRef.get());
    }

    public void setRequestType(String type) {
        this.requestType = type;
    }

    public void setAttachmentMode(boolean mode) {
        this.attachmentMode = mode;
    }

    public void setFileNameOverride(String fileNameOverride) {
        this.fileNameOverride = fileNameOverride;
    }

    public void start2() {
        // Items and options must be set before this call. onStart receives the pending count on
        // the caller's thread. Each call then creates a fresh HandlerThread and handlers and posts
        // the first step.
        if (listener != null) {
            listener.onStart(pendingItems.size());
        }

        currentIndex = 0;
        workerThread = new HandlerThread("Photo Downloader", Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());

        scheduleNext();
    }

    public void addItem(DownloadItem item) {
        pendingItems.add(item);
    }

    public void addItems(List<DownloadItem> items) {
        pendingItems.addAll(items);
    }

    public int getQueueSize() {
        return pendingItems.size();
    }

    public List<DownloadItem> getPendingItems() {
        // Returns the live list, so changes to it alter the queue, even during a run.
        return pendingItems;
    }

    public List<DownloadItem> getCompletedItems() {
        // Also the live list. It fills only when stopWorker runs.
        return completedItems;
    }

    public String getStorageDirectory() {
        return storageDirectory;
    }

    public void reset() {
        // Leaves storageDirectory and fileNameOverride unchanged. requestType becomes null, not
        // "maintenancereview".
        clearQueue();
        if (this.extraParams != null) {
            this.extraParams.clear();
        }
        this.listener = null;
        this.requestType = null;
        this.attachmentMode = false;
    }

    /**
     * Receives the progress of one run. Each onError follows a stopWorker call, so onComplete
     * never comes after it in the same run.
     */
    public interface DownloadListener {

        void onStart(int itemCount);

        /**
         * id is the number of items saved so far, not an index: it is 1 after the first file.
         */
        void onItemSaved(int id, DownloadItem item);

        void onError(String errorMessage);

        void onComplete();
    }

    /**
     * One queued download. key is sent as the request parameter, fileName names the local file,
     * and downloaded becomes true once the file step has run.
     */
    public static class DownloadItem {

        private final String key;
        private final String fileName;
        private boolean downloaded = false;

        public DownloadItem(String key, String fileName) {
            this.key = key;
            this.fileName = fileName;
        }

        public String getKey() {
            return key;
        }

        public String getFileName() {
            return fileName;
        }

        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }
    }

    private String requestTag;

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
