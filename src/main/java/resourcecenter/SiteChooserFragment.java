/*
 * Lets the user search for sites in a form built from the search_site.json asset and pick a site
 * operator from the results. When the Search field reports focus, text of at least three
 * characters is sent to get_contract_siteoperator.json. Each returned operator becomes a row in
 * the form's List field. Each row's OperatorClickListener reads the section, job order and mbp
 * values through the package-private getters.
 */
package resourcecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.SiteOperator;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.form6.BaseFormField;
import app.form6.LoadingListField;
import app.resources3.FormBuilder;
import id.mit.ineom.mobile.android.util.UiUtils;
import app.state.FormManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteChooserFragment extends ToolbarFragment implements FormBuilder.FormListener {

    private View rootView;
    private ViewGroup container;
    private LoadingListField searchList;
    private ResourceCenter.ResourceCenterSection backupType;
    private String jobOrder;
    private String mbpName;
    private String mbpId;
    /**
     * Counts searches. Each request keeps its own number, and its reply is used only if no later
     * search has started.
     */
    private int searchRequestSeq;

    ResourceCenter.ResourceCenterSection getBackupType() {
        return backupType;
    }

    String getJobOrder() {
        return jobOrder;
    }

    String getMbpId() {
        return mbpId;
    }

    String getMbpName() {
        return mbpName;
    }

    /**
     * Inflates a row against container without attaching it, so the row gets matching layout
     * params. searchList must already be set by onFieldFocused.
     */
    public void addOperatorItem(final SiteOperator operator) {
        View v = LayoutInflater.from(context).inflate(LayoutIds.layout_site_operator_item, container, false);
        v.setOnClickListener(new OperatorClickListener(this, operator));
        ((TextView) v.findViewById(ViewIds.tv_name)).setText(operator.getName());
        searchList.addItem(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The mbp fields start empty and are filled from the arguments only in the mobile backup
        // power section, so other sections read empty strings.
        mbpName = "";
        mbpId = "";
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments bundle and its fragment_back_state entry must be present, because both are
        // dereferenced without a check.
        backupType = (ResourceCenter.ResourceCenterSection) bundle.getSerializable("fragment_back_state");
        if (backupType.equals(ResourceCenter.ResourceCenterSection.RESOURCE_CENTER_MOBILE_BACKUP_POWER)) {
            mbpId = bundle.getString("mbp_id", "");
            mbpName = bundle.getString("mbp_name", "");
        }
        // jobOrder stays null when absent, and PickListResponseHandler passes it on as the
        // jobOrder extra.
        jobOrder = bundle.getString("jobOrder", null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_site_chooser, container, false);
        setTitleResource(StringResourceIds.text_choose_site);
        // The parent container is kept so that addOperatorItem can inflate rows against it later.
        this.container = container;

        LinearLayout ll = rootView.findViewById(ViewIds.ll_container);

        String json = FormBuilder.readAssetText(context, "resource_center/search_site.json");
        // Passing this fragment as FormListener routes field focus events to onFieldFocused, which
        // drives the search.
        FormBuilder builder = new FormBuilder(getContext(), FormBuilder.createVerticalLayout(getContext()), "Search", json, this);
        builder.setReadOnly(false);
        builder.setValues(null);
        ll.addView(builder.buildForm());

        UiUtils.hideKeyboard(getActivity());
        return rootView;
    }

    @Override
    public void onEvent(byte b, Object o) {

    }

    @Override
    public void onFieldAdded(BaseFormField baseFormField) {

    }

    @Override
    public void onFieldChanged(String s, String s1, String value, BaseFormField baseFormField) {

    }

    @Override
    public void onFieldFocused(BaseFormField baseFormField) {
        // Only the field whose subtitle is Search triggers a lookup; focus on any other field is
        // ignored.
        if (baseFormField.getSubtitle().equals("Search")) {
            searchList = (LoadingListField) FormManager.getInstance().findField(getActivity(), "List");
            String filter = baseFormField.getValue();

            searchList.setRefreshing(true);
            // Old results are cleared before each new request, and responses to earlier requests
            // are ignored, so rows from separate responses do not mix.
            searchList.clearItems();
            // The pre-increment gives this call its own number. For example, the third search gets
            // 3, and if a fourth starts before reply 3 arrives, the check in onSuccess drops reply
            // 3.
            final int requestSeq = ++searchRequestSeq;

            // Filters shorter than three characters send no request. The counter has still
            // advanced, so any pending reply is dropped.
            if (filter.length() >= 3) {
                RequestParams params = ApiClient.buildCommonParams(getActivity());
                params.put("filter", filter);
                ApiClient.getRequest("get_contract_siteoperator.json", params, new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                        // Returns early when isAdded() is false, so no rows are added.
                        if (!isAdded())
                            return;
                        // This reply is outdated, so the newer request owns the list and its
                        // spinner.
                        if (requestSeq != searchRequestSeq)
                            return;

                        String response = new String(responseBody);
                        JSONObject resp = ResponseParser.parseResponse(getActivity(), response);

                        if (resp == null) {
                            searchList.setRefreshing(false);
                            return;
                        }

                        try {
                            JSONArray jsonArray = resp.getJSONArray("result");
                            // An empty result array shows the Site not found Snackbar instead of
                            // rows.
                            if (jsonArray.length() > 0) {
                                for (int index = 0; index < jsonArray.length(); index++) {
                                    addOperatorItem(new SiteOperator(jsonArray.getJSONObject(index)));
                                }
                            } else {
                                if (getView() != null)
                                    Snackbar.make(getView(), "Site not found", Snackbar.LENGTH_SHORT).show();
                            }

                            // The spinner is stopped after a parsed result, and also on a null
                            // response or JSONException.
                            searchList.setRefreshing(false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            searchList.setRefreshing(false);
                            if (getView() != null)
                                Snackbar.make(getView(), "Failed to load sites", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                searchList.clearItems();
                searchList.setRefreshing(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The soft keyboard is hidden through the root view's window token whenever the fragment
        // stops.
        UiUtils.hideKeyboardFromToken(context, rootView.getWindowToken());
    }
}
