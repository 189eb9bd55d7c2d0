package id.mit.ineom.m.android;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.ui4.SiteSurveyAdapter2;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.db.SurveyItem;
import id.mit.ineom.m.android.db.SurveySiteItem;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import io.realm.RealmResults;

import com.loopj.android.http.RequestParams;

/**
 * The site survey screen that the survey menus open, as SiteSurveyAdapter2 and SiteSurveyMenuListener imply
 * it: the server's surveys merged into the store (keys as the adapter's mergeSurveys reads), a search over
 * code and name, and the row menu's work: upload a survey's sites (3), discard them (4), report a SITAC
 * failure (6). The endpoints are named nowhere in the code: get_siteoperatorsurvey.json,
 * post_siteoperatorsurvey_sites.json and post_siteoperatorsurvey_sitacfailure.json are guesses.
 */
public class SiteSurvey extends BaseActivity {

    private SiteSurveyAdapter2 adapter;
    private View messageLayout;
    private RealmHelper realmHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_survey);
        setTitle(StringResourceIds.title_activity_site_survey);
        messageLayout = findViewById(ViewIds.activity_site_survey_message_layout);
        realmHelper = new RealmHelper(this);
        adapter = new SiteSurveyAdapter2(this);
        ((AnimatedExpandableListView) findViewById(ViewIds.activity_site_survey_open_list)).setAdapter(adapter);
        ((EditText) findViewById(ViewIds.activity_site_survey_search_txt)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                adapter.searchItems(s.toString());
            }
        });
        fetchSurveys();
    }

    private void fetchSurveys() {
        ApiClient.getRequest("get_siteoperatorsurvey.json", ApiClient.buildCommonParams(this), new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(SiteSurvey.this, new String(responseBody));
                if (json != null) adapter.mergeSurveys(json.optJSONArray("result"));
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    private RealmResults<SurveySiteItem> sitesOf(SurveyItem survey) {
        return realmHelper.getRealm().where(SurveySiteItem.class)
                .equalTo("surveyId", survey.getId())
                .equalTo("roleId", survey.getSubroleId())
                .findAll();
    }

    /** Posts the survey's stored sites; once the server has them they are marked uploaded. */
    private void upload(SurveyItem survey) {
        final RealmResults<SurveySiteItem> sites = sitesOf(survey);
        JSONArray rows = new JSONArray();
        try {
            for (SurveySiteItem site : sites) {
                rows.put(new JSONObject().put("identifier", site.getIdentifier()).put("name", site.getName())
                        .put("address", site.getAddress()).put("latitude", site.getLatitude()).put("longitude", site.getLongitude()));
            }
        } catch (Exception ignored) { }
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("siteoperatorsurvey_id", survey.getId());
        params.put("sites", rows.toString());
        ApiClient.getRequest("post_siteoperatorsurvey_sites.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (ResponseParser.parseResponse(SiteSurvey.this, new String(responseBody)) != null) {
                    realmHelper.getRealm().executeTransaction(realm -> {
                        for (SurveySiteItem site : sites) site.setUploaded(true);
                    });
                    adapter.refreshList();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    private void sitacFailure(SurveyItem survey) {
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("siteoperatorsurvey_id", survey.getId());
        params.put("siteoperatorsurvey_sites_id", survey.getRfcId());
        ApiClient.getRequest("post_siteoperatorsurvey_sitacfailure.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (ResponseParser.parseResponse(SiteSurvey.this, new String(responseBody)) != null) fetchSurveys();
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    /** 1: no survey to show; 2: surveys to show. */
    @Override
    public void onTrigger(byte type) {
        messageLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /** 3: upload, 4: discard the stored sites, 6: SITAC failure, of the survey (a SurveyItem). */
    @Override
    public void onTrigger(byte type, Object data) {
        SurveyItem survey = (SurveyItem) data;
        if (type == 3) {
            upload(survey);
        } else if (type == 4) {
            realmHelper.getRealm().executeTransaction(realm -> sitesOf(survey).deleteAllFromRealm());
            adapter.refreshList();
        } else if (type == 6) {
            sitacFailure(survey);
        }
    }

    /** Back from the form or the validation: the site counts may have changed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.refreshList();
    }
}
