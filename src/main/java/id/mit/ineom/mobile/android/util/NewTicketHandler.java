/*
 * Handles the server reply to a new-survey request. On success it builds a form id from the
 * returned ticket and a random suffix, saves the new survey record asynchronously, and opens the
 * form once the save succeeds. On failure it shows an error dialog.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;

import io.realm.Realm;

import api.json.ResponseParser;
import api.json.SessionHolder;

import app.callbacks3.ViewContextCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

class NewTicketHandler extends LoadingResponseHandler {
    /**
     * Kept so SaveSurveyTransaction and SaveSurveyCallback can reach the form, context and helper.
     */
    final MarketSurveyForm form;
    final Context context;
    final RealmHelper helper;

    NewTicketHandler(MarketSurveyForm form, ViewContextCallbacks callbacks,
                     Context context, RealmHelper helper) {
        super(callbacks);
        this.form = form;
        this.context = context;
        this.helper = helper;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        UiUtils.showAlertDialog(context, "Error",
                "Failed to get new survey ticket.\nPlease check your internet connection.");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // An empty body, a rejected response, or one without result does nothing, so no screen
        // opens.
        if (responseBody.length > 0) {
            JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));
            if (jsonObject != null && jsonObject.has("result")) {
                try {
                    String ticket = jsonObject.getString("result");
                    UserProfile2 profile = SessionHolder.getCurrentUser();
                    // The int suffix is appended as decimal text: ticket T1 with suffix 42 gives
                    // T142, and with -7 gives T1-7.
                    String formId = ticket + form.generateTicketSuffix();
                    Realm realm = helper.getRealm();
                    // The transaction runs on a Realm background thread, and the success callback
                    // is delivered back on this thread's Looper.
                    realm.executeTransactionAsync(
                            new SaveSurveyTransaction(this, formId, profile, ticket),
                            new SaveSurveyCallback(this, formId, ticket));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
