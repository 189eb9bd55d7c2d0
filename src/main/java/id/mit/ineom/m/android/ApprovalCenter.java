package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.Menu;

import androidx.lifecycle.ViewModelProvider;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.base2.BaseActivity;
import app.model4.Resource;
import app.ui.binding2.ApprovalCenterBinding2;
import app.ui4.ApprovalTabsAdapter;
import app.viewmodel2.ApprovalViewModel;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.ApprovalCenterTabData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The approval center screen that the home menus open: one tab per approval scope, each listing
 * the scope's items (ApprovalTabsAdapter, ApprovalCenterListFragment, ApprovalCenterAdapter).
 * The scopes come in the "scope" extra (a JSON array, or one scope), else from
 * validate_approval_access.json, as ResourceCenter asks it.
 */
public class ApprovalCenter extends BaseActivity {

    private ApprovalCenterBinding2 binding;
    private Menu menu;
    private RealmHelper realmHelper;
    private final ArrayList<String> scopes = new ArrayList<>();
    private final ArrayList<ApprovalCenterTabData> tabs = new ArrayList<>();
    private String filterQuery;
    private boolean reviewing;
    private int answered;
    private CharSequence title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ApprovalCenterBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        String label = getIntent().getStringExtra("actionbar_title");
        title = label != null ? label : "Approval Center";
        setTitle(title);
        binding.tabs.setupWithViewPager(binding.viewPager);

        String scope = getIntent().getStringExtra("scope");
        if (scope != null) {
            readScopes(scope);
            fetchItems();
        } else {
            ApiClient.getRequest("validate_approval_access.json", ApiClient.buildCommonParams(this), new LoadingResponseHandler(this) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject jsonObject = ResponseParser.parseResponse(ApprovalCenter.this, new String(responseBody));
                    if (jsonObject != null && jsonObject.has("result")) {
                        readScopes(jsonObject.optJSONArray("result").toString());
                        fetchItems();
                    }
                }
            });
        }
    }

    private void readScopes(String scope) {
        scopes.clear();
        try {
            JSONArray array = new JSONArray(scope);
            for (int i = 0; i < array.length(); i++) scopes.add(array.getString(i));
        } catch (JSONException e) {
            scopes.add(scope);
        }
    }

    /** Loads every scope's items and shows one tab per scope once all have answered. */
    public void fetchItems() {
        tabs.clear();
        answered = 0;
        for (String scope : scopes) {
            ApprovalCenterTabData tab = new ApprovalCenterTabData();
            tab.setScope(scope);
            tab.setLabel(scope);
            tabs.add(tab);
            ApprovalViewModel viewModel = new ViewModelProvider(this).get(scope, ApprovalViewModel.class);
            viewModel.getItems().removeObservers(this);
            RequestParams params = ApiClient.buildCommonParams(this);
            viewModel.fetchItems(params, scope, getIntent().hasExtra("app_id") ? getIntent().getIntExtra("app_id", 0) : null);
            viewModel.getItems().observe(this, resource -> {
                if (resource.getStatus() == Resource.Status.LOADING) return;
                tab.setList(resource.getData() != null ? resource.getData() : new ArrayList<>());
                tab.setCounter(tab.getList().size());
                if (++answered == scopes.size()) showTabs();
            });
        }
    }

    private void showTabs() {
        binding.viewPager.setAdapter(new ApprovalTabsAdapter(this, getSupportFragmentManager(), tabs));
        for (int i = 0; i < tabs.size(); i++) {
            binding.tabs.getTabAt(i).setText(tabs.get(i).getLabel() + " (" + tabs.get(i).getCounter() + ")");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return true;
    }

    public Menu getMenu() {
        return menu;
    }

    public String getFilterQuery() {
        return filterQuery;
    }

    public boolean isReviewing() {
        return reviewing;
    }

    public void updateReviewState(boolean reviewing) {
        this.reviewing = reviewing;
    }

    /** Leaves review mode: the toolbar, title and menu as they were before the long press. */
    public void refreshToolbar() {
        updateReviewState(false);
        binding.toolbar.setBackgroundColor(getResources().getColor(ColorResources.colorPrimary));
        setTitle(title);
        menu.clear();
    }

    public RealmHelper getRealmHelper() {
        if (realmHelper == null) realmHelper = new RealmHelper(this);
        return realmHelper;
    }
}
