package id.mit.ineom.m.android;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.base2.BaseActivity;
import app.ui4.SiteMaintenanceIssueAdapter;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.SiteMaintenanceIssueData;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

import com.loopj.android.http.RequestParams;

/**
 * The site maintenance issue screen that the home menus open, as SiteMaintenanceIssueAdapter and its
 * menu listener imply it: the server's issues (rows keyed as SiteMaintenanceIssueData names), a site
 * search, an all/owned filter, a long press for multi-select, and resolving (code 102 with the issue ids).
 * The two endpoints are named nowhere in the code: get_maintenance_issue.json and
 * resolve_maintenance_issue.json are guesses.
 */
public class SiteMaintenanceIssue extends BaseActivity {

    private SiteMaintenanceIssueAdapter adapter;
    private AnimatedExpandableListView list;
    private View messageLayout;
    private TextView filterText;
    private boolean multiSelect;
    private int filterMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_maintenance_issue);
        setTitle(StringResourceIds.title_activity_maintenance_issue);
        list = findViewById(ViewIds.activity_maintenance_issue_list);
        messageLayout = findViewById(ViewIds.activity_maintenance_issue_message_layout);
        filterText = findViewById(ViewIds.maintenance_issue_filter_text);
        adapter = new SiteMaintenanceIssueAdapter(this);
        list.setAdapter(adapter);
        ((EditText) findViewById(ViewIds.maintenance_issue_search_text)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (s.length() > 0) adapter.filter(s.toString()); else adapter.setSearching(false);
            }
        });
        findViewById(ViewIds.maintenance_issue_filter_btn).setOnClickListener(v -> {
            filterMode = filterMode == 1 ? 2 : 1;
            adapter.setFilterMode(filterMode);
        });
        fetchIssues();
    }

    private void fetchIssues() {
        RequestParams params = ApiClient.buildCommonParams(this);
        ApiClient.getRequest("get_maintenance_issue.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject json = ResponseParser.parseResponse(SiteMaintenanceIssue.this, new String(responseBody));
                if (json != null) {
                    adapter.clearAll();
                    adapter.setFilterMode(1);
                    JSONArray rows = json.optJSONArray("result");
                    if (rows != null) adapter.addIssues(rows);
                    if (filterMode == 2) adapter.setFilterMode(2);
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    /** Posts the issues as resolved, then lists them anew. */
    private void resolve(JSONArray issueIds) {
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put(SiteMaintenanceIssueData.ISSUE_ID, issueIds.toString());
        ApiClient.getRequest("resolve_maintenance_issue.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (ResponseParser.parseResponse(SiteMaintenanceIssue.this, new String(responseBody)) != null) {
                    fetchIssues();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
    }

    /** 100: nothing to show; 101: rows to show. */
    @Override
    public void onTrigger(byte type) {
        if (type == 100) {
            messageLayout.setVisibility(View.VISIBLE);
        } else if (type == 101) {
            messageLayout.setVisibility(View.GONE);
        }
    }

    /** 104: the shown count; 102: resolve the issue ids (a JSONArray). */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type == 104) {
            filterText.setText(String.valueOf(data));
        } else if (type == 102) {
            resolve((JSONArray) data);
        }
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        invalidateOptionsMenu();
    }

    public void applyMainTheme() {
        setTitle(StringResourceIds.title_activity_maintenance_issue);
    }

    public void applySelectionTheme() {
        invalidateOptionsMenu();
    }

    public void collapseAll() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            list.collapseGroup(i);
        }
    }

    public void toggleGroup(int position) {
        if (list.isGroupExpanded(position)) {
            list.collapseGroupWithAnimation(position);
        } else {
            list.expandGroupWithAnimation(position);
        }
    }

    /** In multi-select mode the selection menu resolves the selected issues. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (multiSelect) getMenuInflater().inflate(R.menu.activity_site_maintenance_issue_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_resolve) {
            JSONArray ids = new JSONArray();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                SiteMaintenanceIssueData data = (SiteMaintenanceIssueData) adapter.getGroup(i);
                if (data.isSelected()) ids.put(data.getId());
            }
            adapter.clearSelection();
            setMultiSelect(false);
            applyMainTheme();
            resolve(ids);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
