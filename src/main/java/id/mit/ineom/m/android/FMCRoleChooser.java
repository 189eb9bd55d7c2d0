package id.mit.ineom.m.android;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.FMCRole;

import com.loopj.android.http.RequestParams;

/**
 * The corrective action of a maintenance issue (SiteMaintenanceIssueMenuListener starts it with "issue_id"):
 * the FMC roles (keys as FMCRole names them) to hand the issue to; a picked role is posted with the issue.
 * The endpoints are named nowhere in the code: get_fmc_role.json and new_issue_corrective.json are guesses.
 */
public class FMCRoleChooser extends BaseActivity {

    private final List<FMCRole> roles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fmc_role_chooser);
        setTitle(StringResourceIds.title_activity_fmc_role_chooser);
        final String issueId = getIntent().getStringExtra("issue_id");
        final ListView list = findViewById(ViewIds.list);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> submit(issueId, roles.get(position)));
        ApiClient.getRequest("get_fmc_role.json", ApiClient.buildCommonParams(this), new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(FMCRoleChooser.this, new String(responseBody));
                JSONArray rows = json != null ? json.optJSONArray("result") : null;
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject o = rows.optJSONObject(i);
                    FMCRole role = new FMCRole();
                    role.setRole_id(o.optString("role_id"));
                    role.setRole_name(o.optString("role_name"));
                    role.setRole_company(o.optString("role_company"));
                    role.setRole_arealabel(o.optString("role_arealabel"));
                    roles.add(role);
                    adapter.add(role.getRole_name() + " - " + role.getRole_company() + " (" + role.getRole_arealabel() + ")");
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    private void submit(String issueId, FMCRole role) {
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("issue_id", issueId);
        params.put("role_id", role.getRole_id());
        ApiClient.getRequest("new_issue_corrective.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (ResponseParser.parseResponse(FMCRoleChooser.this, new String(responseBody)) != null) {
                    setResult(RESULT_OK);
                    finish();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }
}
