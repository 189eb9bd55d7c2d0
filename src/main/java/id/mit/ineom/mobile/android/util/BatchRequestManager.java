/*
 * Sends requests for a list of items one index at a time. start() resets the index, calls onStart
 * and requests index 0. requestItem gets that index's builder from the subclass, copies its string
 * params and photo files into RequestParams from createParams, then calls sendRequest. Failures go
 * through handleError, which reports them via onItemFailure or, with retryOnFailure set, requests
 * the next index. Any index past the end calls onComplete.
 */
package id.mit.ineom.mobile.android.util;

import android.util.Log;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.model.BatchRequestPhoto;
import id.mit.ineom.android.obj.BatchRequestBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BatchRequestManager<T> {
    private final List<T> items;
    /**
     * Index of the item in flight. requestItem sets it before fetching that item's data, so
     * handleError can step to the index after it.
     */
    private int currentIndex = 0;
    /**
     * Once true, requestItem returns without sending anything; start() does not clear it.
     */
    private boolean cancelled;
    private boolean retryOnFailure = false;
    private long delayMillis;
    private String tag;
    private RequestHandle currentRequest;

    public BatchRequestManager(String tag, List<T> items) {
        this.tag = tag;
        this.items = items;
    }

    protected abstract RequestParams createParams();
    protected abstract RequestHandle sendRequest(int index, RequestParams params);
    protected abstract BatchRequestBuilder getItemData(int index);

    public void cancel() {
        if (currentRequest != null) {
            if (!currentRequest.isFinished()) {
                // Only an unfinished request is cancelled; the flag is set and onCancelled is
                // called either way.
                currentRequest.cancel(true);
            }
        }
        cancelled = true;
        onCancelled();
    }

    protected void onStart() {
    }

    protected void onComplete() {
    }

    protected void onItemSuccess(int index, int statusCode, Header[] headers, JSONObject response) {
        Log.e("BatchRequestManager", "Batch request success at index " + index);
    }

    protected void onCancelled() {
        Log.e("BatchRequestManager", "Batch operation canceled at index " + this.getCurrentIndex());
    }

    protected void onItemFailure(Throwable error) {
        Log.e("BatchRequestManager", "Batch operation failed at index " + this.getCurrentIndex() + ": " + error.toString());
    }

    protected void handleError(Throwable error) {
        if (retryOnFailure) {
            // With retryOnFailure set, the failed item is skipped: a failure at index 1 of three
            // items requests index 2, and a failure at index 2 reaches onComplete.
            int nextItem = getCurrentIndex() + 1;
            requestItem(nextItem);
        } else {
            onItemFailure(error);
        }
    }

    protected int getCurrentIndex() {
        return this.currentIndex;
    }

    protected void requestItem(int index) {
        if (this.cancelled) {
            return;
        }
        // An empty list completes at once, because start() calls requestItem(0) and 0 >= 0.
        if (index >= items.size()) {
            onComplete();
            return;
        }
        currentIndex = index;
        BatchRequestBuilder itemData = getItemData(index);
        if (itemData == null) {
            handleError(new NullParameterException());
            return;
        }
        // Rechecked because getItemData runs subclass code that may have called cancel().
        if (this.cancelled) {
            return;
        }

        RequestParams params = createParams();
        for (Map.Entry<String, String> paramEntry : itemData.getParams().entrySet()) {
            params.put(paramEntry.getKey(), paramEntry.getValue());
        }
        for (Map.Entry<String, BatchRequestPhoto> photoEntry : itemData.getPhotos().entrySet()) {
            // A photo whose file cannot be opened is left out, and the request is still sent with
            // the other fields.
            try {
                File f = new File(photoEntry.getValue().getPath());
                params.put(photoEntry.getKey(), f, "multipart/form-data");
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        currentRequest = sendRequest(index, params);

        // A null handle counts as a failed send for this index.
        if (currentRequest == null) {
            handleError(new RequestFailedException());
        }
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
    }

    /**
     * Resets the index to 0 before calling onStart, so a second start() begins again from the
     * first item.
     */
    public void start() {
        this.currentIndex = 0;
        this.onStart();
        requestItem(currentIndex);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public int getCount() {
        return items.size();
    }

    public String getTag() {
        return tag;
    }

    public static class NullResultException extends NullPointerException {
        public NullResultException() {
            super("Result json from request is null");
        }
    }

    public static class NullParameterException extends NullPointerException {

        public NullParameterException() {
            super("The requested parameter is null");
        }
    }

    public static class RequestFailedException extends RuntimeException {

        public RequestFailedException() {
            super("Request failed");

        }
    }
}
