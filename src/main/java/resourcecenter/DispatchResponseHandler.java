/*
 * Handles the reply to the dispatch save request by showing a Snackbar on the tapped operator row.
 * A failure shows a fixed failure message. A success parses the body, shows a success message
 * naming the mbp, and presses back on the hosting ResourceCenter activity. Both paths do nothing
 * once the fragment is no longer added.
 */
package resourcecenter;

import com.google.android.material.snackbar.Snackbar;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import api.json.ResponseParser;

import app.callbacks3.ViewContextCallbacks;

import org.json.JSONObject;

class DispatchResponseHandler extends LoadingResponseHandler {

    final DispatchDialogCallback callbackD;


    DispatchResponseHandler(DispatchDialogCallback callback, ViewContextCallbacks viewContextCallback) {
        super(viewContextCallback);
        this.callbackD = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        // Returns early when isAdded() is false, so no Snackbar is shown.
        if (!callbackD.confirmListener.operatorListener.fragment.isAdded())
            return;

        Snackbar.make(callbackD.confirmListener.clickedView, callbackD.confirmListener.operatorListener.fragment.getResources().getString(StringResourceIds.dispatch_failed_message), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Same guard as onFailure, because a fragment that is not added cannot safely reach its
        // resources or its activity.
        if (!callbackD.confirmListener.operatorListener.fragment.isAdded())
            return;

        String response = new String(responseBody);

        JSONObject resp = ResponseParser.parseResponse(callbackD.confirmListener.operatorListener.fragment.context, response);
        // A null parse result stops here, so neither the success message nor the back navigation
        // happens.
        if (resp == null)
            return;

        String message = callbackD.confirmListener.operatorListener.fragment.context.getResources().getString(StringResourceIds.dispatch_success_message);
        // The [mbpName] placeholder in the string resource is replaced with the fragment's mbp
        // name. For example, a name of A1 makes the message read with A1 where the placeholder
        // stood.
        Snackbar.make(callbackD.confirmListener.clickedView, message.replace("[mbpName]", callbackD.confirmListener.operatorListener.fragment.getMbpName()), Snackbar.LENGTH_SHORT).show();
        ((ResourceCenter) callbackD.confirmListener.operatorListener.fragment.getActivity()).onBackPressed();
    }
}
