package id.mit.ineom.m.android;

import org.json.JSONArray;
import org.json.JSONObject;

import api.json.ResponseParser;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import io.realm.Realm;

/**
 * Answer to an offline ticket's check-in (sitemaintenance_checkin.json): once the server took the
 * check-in, the ticket counts as online and the form content goes on through the online branch of
 * SiteMaintenanceOverviewActivity.submitCheckin.
 */
class FormSubmitHandler extends LoadingResponseHandler {
    private final SiteMaintenanceOverviewActivity activity;
    private final Realm realm;
    private final JSONArray content;
    private final boolean checked;
    private final int photoId;

    FormSubmitHandler(SiteMaintenanceOverviewActivity activity, app.callbacks3.ViewContextCallbacks owner, boolean checkedIn,
                      Realm realm, JSONArray content, boolean checked, int photoId) {
        super(owner);
        this.activity = activity;
        this.realm = realm;
        this.content = content;
        this.checked = checked;
        this.photoId = photoId;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        JSONObject responseJson = ResponseParser.parseResponse(activity, new String(responseBody));
        if (responseJson == null) return;
        Realm r = realm.isClosed() ? Realm.getDefaultInstance() : realm;
        activity.submitCheckedIn(r, photoId, checked, content);
        if (r != realm) r.close();
    }
}
