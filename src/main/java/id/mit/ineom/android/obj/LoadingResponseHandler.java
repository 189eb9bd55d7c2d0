package id.mit.ineom.android.obj;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;

import app.callbacks3.ViewContextCallbacks;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.m.android.StringResourceIds;

/**
 * Response handler of the screens: callbacks on the main looper, the owner's loading state shown
 * while the request runs.
 */
public class LoadingResponseHandler extends AsyncHttpResponseHandler {
    private final ViewContextCallbacks owner;

    public LoadingResponseHandler(ViewContextCallbacks owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    public LoadingResponseHandler(ViewContextCallbacks owner, boolean checkNetworkOnStart) {
        this(owner);
    }

    protected ViewContextCallbacks getOwner() {
        return owner;
    }

    /** The owner's progress dialog (its showCount takes the message's string id), unless one is already up. */
    @Override
    public void onStart() {
        if (owner != null && !owner.isActive()) owner.showCount(StringResourceIds.text_loading);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        if (owner != null && owner.isActive()) owner.showMessage(throwable == null ? "Error" : throwable.getMessage());
    }

    @Override
    public void onFinish() {
        if (owner != null) owner.showEmptyState();
    }
}
