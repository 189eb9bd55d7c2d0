/*
 * Handles the corrective maintenance pick list reply. Each key in the result object is stored as a
 * string preference, then ResCentAddCM is started for the tapped site operator and the current
 * screen is left. Nothing happens once the fragment is no longer added.
 */
package resourcecenter;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ResCentAddCM;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.UiUtils;

import app.callbacks3.ViewContextCallbacks;

import java.util.Objects;

import java.util.Iterator;

import api.json.PrefsHelper;
import api.json.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class PickListResponseHandler extends LoadingResponseHandler {

    final OperatorClickListener listener;

    PickListResponseHandler(OperatorClickListener l, ViewContextCallbacks viewContext) {
        super(viewContext);
        this.listener = l;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        if (!listener.fragment.isAdded())
            return;

        UiUtils.showInfoMessage(listener.fragment.getContext(), e.getMessage());
    }

    @Override
    public void onSuccess(int page, Header[] headers, byte[] responseBody) {
        if (!listener.fragment.isAdded())
            return;

        String response = new String(responseBody);
        JSONObject resp = ResponseParser.parseResponse(listener.fragment.getContext(), response);
        // A null parse result or a JSONException only skips saving the pick list values;
        // ResCentAddCM is still started below.
        if (resp != null) {
            try {
                JSONObject resultObject = resp.getJSONObject("result");
                Iterator<String> keys = resultObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each value is read as a string, so every key in result becomes one
                    // preference entry with the same key.
                    PrefsHelper.saveString(listener.fragment.context, key, resultObject.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(listener.fragment.getContext(), ResCentAddCM.class);
        intent.putExtra("SiteId", listener.operator.getId());
        intent.putExtra("SiteName", listener.operator.getName());
        intent.putExtra("jobOrder", listener.fragment.getJobOrder());
        listener.fragment.startActivity(intent);
        // Back is pressed after starting ResCentAddCM, which leaves the site chooser;
        // requireNonNull throws if the fragment has no activity.
        Objects.requireNonNull(listener.fragment.getActivity()).onBackPressed();
    }
}
