/*
 * Uploads a series of items to one URL, one request per index from 0 up to totalCount minus one,
 * while a modal progress dialog is shown. Each request is built from a shared BatchRequestBuilder
 * that the subclass fills in onPrepareBatch. The next index is started only from the response
 * callback of the previous one, so uploads run strictly one after another. The aborted flag,
 * currentIndex and the batch are shared across those callbacks. Callers set url, totalCount and
 * the option flags before calling start, and subclasses react through the onItem and onAllFinished
 * hooks.
 */
package id.mit.ineom.m.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.dialog.AlertDialogsKt;
import app.res3.StringIds;

import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.BatchRequestPhoto;
import id.mit.ineom.m.android.StringResourceIds;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * The purpose of this class is to handle uploading of multiple forms to server
 */
@Deprecated
@SuppressWarnings("deprecation")
public class ProgressDialog2 {
    /**
     * Held weakly so this helper does not keep the Activity alive; get() returns null once the
     * context has been collected.
     */
    private final WeakReference<Context> contextRef;
    private String url;
    private int totalCount;
    /**
     * Index of the item being uploaded; reset to 0 by start and advanced only inside uploadAt.
     */
    private int currentIndex = 0;
    /**
     * Set by abort or cancel and never cleared, so after an abort a later start terminates again
     * at its first index.
     */
    private boolean aborted;
    /**
     * When true, a failed or result-less response still moves on to the next index instead of
     * stopping the chain.
     */
    private boolean retryOnFailure = false;
    /**
     * Read only in showProgress, so it must be set before start to have any effect.
     */
    private boolean showCancelButton = false;
    private boolean dialogEnabled = true;

    protected ProgressDialog progressDialog;

    private BatchRequestBuilder batch;

    /**
     * Leaves url null and totalCount 0, so setUrl and setTotalCount are needed before start; with
     * a count of 0, start goes straight to dismissThenFinish.
     */
    public ProgressDialog2(Activity activity){
        contextRef = new WeakReference<>(activity);
        initProgressDialog();
    }

    public ProgressDialog2(String url, Context context, int totalCount){
        contextRef = new WeakReference<>(context);
        this.totalCount = totalCount;
        this.url = url;
        initProgressDialog();
    }

    // Subclasses override this to act once every item has been handled.
    public void onAllFinished(){ throw new NullPointerException(); }

    /**
     * Reached when uploadAt is called with an index equal to or past totalCount.
     */
    private void dismissThenFinish(){
        dismissProgress();
        clearKeepScreenOn();
        onAllFinished();
    }

    /**
     * Shared end path for cancel and for an abort noticed in uploadAt.
     */
    private void dismissThenTerminate(){
        dismissProgress();
        clearKeepScreenOn();
        showTerminatedDialog();
    }

    private void clearKeepScreenOn(){
        Context context = contextRef.get();
        if (context instanceof Activity)
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Dismisses the progress dialog before handing off; uploadAt does not show it again for later
     * items.
     */
    private void onSuccessItem(int index, int statusCode, Header[] headers, byte[] responseBody){
        dismissProgress();
        onItemSuccess(index, statusCode, headers, responseBody);
    }

    private void onFailureItem(int index, int statusCode, Header[] headers, byte[] responseBody, Throwable error){
        dismissProgress();
        onItemFailure(index, statusCode, headers, responseBody, error);
    }

    private void dismissProgress() {
        if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    private final DialogInterface.OnClickListener cancelListener = (dialog, which) -> onCancelClicked(dialog, which);

    /**
     * Called by both constructors, so every instance has a batch builder and a dialog before
     * showProgress or uploadAt run; the dialog cannot be dismissed with back or outside taps.
     */
    private void initProgressDialog(){
        batch = new BatchRequestBuilder();
        progressDialog = new ProgressDialog(contextRef.get());
        progressDialog.setCancelable(false);
    }

    /**
     * Only the negative button, which showProgress adds when showCancelButton is set, triggers
     * cancel.
     */
    private void onCancelClicked(DialogInterface dialog, int which){
        if(which == DialogInterface.BUTTON_NEGATIVE) cancel();
    }

    private static void onOkClicked(DialogInterface dialog, int which){
        dialog.dismiss();
    }

    private static void onTerminatedOk(DialogInterface dialog, int which){
        dialog.dismiss();
    }

    /**
     * flag is true when the server answered with JSON that lacked a result, or when the upload had
     * been aborted; it is false when the body could not be parsed, and then no dialog is shown.
     */
    private void finishUpload(boolean flag){
        dismissProgress();
        clearKeepScreenOn();
        if (flag) {
            showFailDialog();
        }
    }

    public void showTerminatedDialog(){
        new AlertDialog.Builder(contextRef.get())
                .setTitle(StringResourceIds.alert_title_warning)
                .setMessage(StringResourceIds.text_upload_terminated)
                .setPositiveButton(StringResourceIds.alert_button_ok, ProgressDialog2::onTerminatedOk)
                .show();
    }

    public void setShowCancelButton(boolean showCancelButton){ this.showCancelButton = showCancelButton; }

    public void setRetryOnFailure(boolean retryOnFailure){ this.retryOnFailure = retryOnFailure; }

    public void setTotalCount(int totalCount){
        this.totalCount = totalCount;
    }

    public void setUrl(String url){
        this.url = url;
    }

    /**
     * Shows the dialog before the first request so the keep-screen-on flag and the progress
     * message apply to a visible dialog.
     */
    public void start(){
        currentIndex = 0;
        showProgress();
        uploadAt(currentIndex);
    }

    public void abort(){
        aborted = true;
    }

    @SuppressWarnings("deprecation")
    protected void uploadAt(int index){
        // Example with totalCount 3: start calls uploadAt(0), each successful response calls
        // uploadAt(1) and then uploadAt(2), and uploadAt(3) falls to dismissThenFinish, which
        // calls onAllFinished.
        if(index < totalCount) {
            currentIndex = index;
            if (index == 0 && contextRef.get() instanceof Activity)
                ((Activity)contextRef.get()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            batch.clear();
            // The abort check comes after this hook, so a subclass can call abort inside
            // onPrepareBatch to stop before anything is sent.
            onPrepareBatch(currentIndex, batch);

            if(aborted) {
                dismissThenTerminate();
                return;
            }

            // Index 0 of 3 is shown as item 1 of 3.
            if (progressDialog != null) progressDialog.setMessage(contextRef.get().getString(StringResourceIds.text_upload_of, currentIndex + 1, totalCount));
            RequestParams params = ApiClient.buildCommonParams(contextRef.get());
            for (Map.Entry<String, String> item : batch.getParams().entrySet()) {
                params.put(item.getKey(), item.getValue());
            }
            for (Map.Entry<String, BatchRequestPhoto> item : batch.getPhotos().entrySet()) {
                try {
                    params.put(item.getKey(), new File(item.getValue().getPath()), "multipart/form-data");
                } catch (FileNotFoundException e) {
                    // The photo is left out and the request is still sent without it.
                    e.printStackTrace();
                }
            }

            ApiClient.getWithDeveloperCheck(contextRef.get(), url, params, new LoadingResponseHandler(null) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject json = ResponseParser.parseResponse(contextRef.get(), new String(responseBody));
                    if (json != null) {
                        // An abort that happens while a request is in flight sends this response
                        // to the retry branch or to finishUpload(true), rather than to
                        // onItemResult.
                        if (json.has("result") && !aborted) {
                            onItemResult(index, statusCode, headers, responseBody);
                            uploadAt(index + 1);
                        } else if (retryOnFailure){
                            onSuccessItem(index, statusCode, headers, responseBody);
                            uploadAt(index + 1);
                        }
                        else finishUpload(true);
                    } else if (retryOnFailure){
                        onSuccessItem(index, statusCode, headers, responseBody);
                        uploadAt(index + 1);
                    }
                    else finishUpload(false);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (retryOnFailure){
                        onFailureItem(index, statusCode, headers, responseBody, error);
                        uploadAt(index + 1);
                    } else {
                        // Without retry the chain stops here: onAllFinished is not called and the
                        // fail dialog is not shown.
                        clearKeepScreenOn();
                        onFailureItem(index, statusCode, headers, responseBody, error);
                    }
                }
            });
        }
        else dismissThenFinish();
    }

    public void cancel(){
        // Stops in-flight requests for this context, then sets aborted so any callback that still
        // arrives does not take the result branch.
        ApiClient.cancelRequests(contextRef.get());
        abort();
        dismissThenTerminate();
    }

    public Context getContext(){
        return contextRef.get();
    }

    public int getTotalCount(){
        return totalCount;
    }

    public void onPrepareBatch(int index, BatchRequestBuilder batch){}

    public void onItemSuccess(int index, int statusCode, Header[] headers, byte[] responseBody){
        // By default a success is reported through onItemFailure with a null error, so the message
        // ends with an empty second line.
        onItemFailure(index, statusCode, headers, responseBody, null);
    }

    public void onItemResult(int index, int statusCode, Header[] headers, byte[] responseBody){}

    public void onItemFailure(int index, int statusCode, Header[] headers, byte[] responseBody, Throwable error){
        // For example, status 500 with an error message of "timeout" gives "Error code:
        // 500\ntimeout".
        String message = "Error code: " + statusCode;
                message += "\n" + (error != null ? error.getMessage() : "");
        AlertDialogsKt.showErrorMessage(this.getContext(), message);
    }

    public void showFailDialog(){
        new AlertDialog.Builder(contextRef.get())
                .setTitle(StringResourceIds.alert_title_warning)
                .setMessage(StringResourceIds.text_upload_fail_1)
                .setPositiveButton(StringResourceIds.alert_button_ok, ProgressDialog2::onOkClicked)
                .show();
    }

    public void showProgress() {
        // dialogEnabled is never changed in this class, so the dialog is always shown.
        if (!dialogEnabled) return;
        progressDialog.setTitle(null);
        // This text is replaced with the item counter by uploadAt once the first request is built.
        progressDialog.setMessage(
                contextRef.get().getString(StringResourceIds.info_please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        if (showCancelButton) {
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE,
                    contextRef.get().getString(StringIds.text_cancel), cancelListener);
        }
        progressDialog.show();
    }
}
