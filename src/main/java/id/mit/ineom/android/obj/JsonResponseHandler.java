/*
 * Drives the owner's screen through an HTTP request's lifecycle, with callbacks run on the main
 * looper. onStart shows a please-wait count, onFinish shows the empty state, and a failure shows
 * the generic error dialog when the owner is a FragmentActivity. With checkNetworkOnStart and no
 * network, onStart shows the no-internet dialog and queues its own finish. The skipResponse and
 * finishSent flags then drop the request's failure and its second finish. onSuccess does nothing
 * here and is meant to be overridden.
 */
package id.mit.ineom.android.obj;

import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.StringResourceIds;

import app.callbacks3.ViewContextCallbacks;
import app.dialog.AlertDialogsKt;
import app.dialog.DialogHelper;
import api.json.DialogExecutorKt;
import id.mit.ineom.mobile.android.util.DeviceUtils;

public class JsonResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Only the three-argument constructor sets this; otherwise it stays false.
     */
    private boolean checkNetworkOnStart = false;
    // Set when the network was missing at start: the request's own failure and finish are dropped.
    private boolean skipResponse = false;
    /**
     * True after the early finish sent by onStart has been handled, so the next onFinish knows it
     * is the duplicate.
     */
    private boolean finishSent = false;

    private final ViewContextCallbacks owner;
    /** A handler with no screen behind it: no dialogs are shown. */
    public JsonResponseHandler() {
        this(null);
    }

    public JsonResponseHandler(ViewContextCallbacks owner) {
        // Binding to the main looper makes every callback below run on the UI thread, which the
        // dialog and owner calls need.
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    public JsonResponseHandler(ViewContextCallbacks owner, boolean checkNetworkOnStart) {
        this(owner);
        this.checkNetworkOnStart = checkNetworkOnStart;
    }

    protected ViewContextCallbacks getOwner() {
        return owner;
    }

    protected boolean getCheckNetworkOnStart() {
        return checkNetworkOnStart;
    }

    public void showNoInternetDialog() {
        if(owner != null) {
            AlertDialogsKt.showErrorResource(owner.getContext(), StringResourceIds.alert_title_warning, StringResourceIds.text_no_internet);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        // The generic error dialog appears only when the owner is also an
        // androidx.fragment.app.FragmentActivity.
        if(skipResponse) {
            return;
        }
        if(owner != null && owner instanceof androidx.fragment.app.FragmentActivity) {
            DialogExecutorKt.showGenericError(DialogHelper.createErrorData((androidx.fragment.app.FragmentActivity) owner));
        }
    }

    @Override
    public void onFinish() {
        // Trace with no network: onStart sets skipResponse and queues a finish. The first onFinish
        // finds finishSent false, shows the empty state and sets finishSent. The request's own
        // onFinish then reaches this branch, clears both flags and returns.
        if(skipResponse && finishSent) {
            skipResponse = false;
            finishSent = false;
            return;
        }
        // In the normal case skipResponse is false, so finishSent stays false.
        finishSent = skipResponse;
        if(owner != null) {
            owner.showEmptyState();
        }
    }

    @Override
    public void onStart() {
        if(checkNetworkOnStart) {
            // The check needs the owner's context, so a handler without an owner never skips.
            if (owner != null && !DeviceUtils.isNetworkAvailable(owner.getContext())) {
                skipResponse = true;
                showNoInternetDialog();
                // Queues onFinish through the handler so the owner leaves the waiting state at
                // once, without waiting for the request to end.
                sendFinishMessage();
                return;
            }
        }

        if(owner != null) {
            Log.d("TAG", "onStart: "+owner.getClass().getSimpleName());
            owner.showCount(StringResourceIds.info_please_wait);
        }
    }
}
