/*
 * Hosts the resource-center sections in one activity and routes to each by an enum value. onCreate
 * reads the launching intent, turns an optional "force_show_fragment" extra into a section through
 * parseSection, and passes that section plus all intent extras to showFragment. Depending on the
 * section, showFragment places a new fragment in the container, opens another activity, shows a
 * grid dialog, or runs a server check before navigating. A registered BackPressHandler gets the
 * first chance at each back press before the activity falls back to its own back-stack handling.
 */
package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.FontUtils;
import id.mit.ineom.mobile.android.util.FragmentTransactions;

import java.util.Objects;

import resourcecenter.BoqStatusFragment;
import resourcecenter.ContractListFragment;
import resourcecenter.CorrectiveMaintenanceFragment;
import resourcecenter.DashboardFragment2;
import resourcecenter.DocumentViewerFragment;
import resourcecenter.GeneralViewFragment;
import resourcecenter.GensetMaintenanceFragment;
import resourcecenter.KpiListFragment;
import resourcecenter.MapFragment;
import resourcecenter.MaintenanceRequestFragment;
import resourcecenter.MbpHistoryFragment;
import resourcecenter.GoodsDetailFragment;
import resourcecenter.ReportProblemListFragment;
import resourcecenter.ResourceCenterListFragment;
import resourcecenter.ResourceCenterMbpFragment;
import resourcecenter.VellaRioListView;
import resourcecenter.SiteChooserFragment;
import resourcecenter.SiteMaintenanceListFragment;
import resourcecenter.SiteSecurityFragment;
import resourcecenter.TechnicalSupportFragment;
import resourcecenter.TicketListFragment;
import resourcecenter.TicketListFragment2;
import resourcecenter.TicketListFragment3;
import resourcecenter.AssessmentListFragment;
import resourcecenter.VandalismFragment;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.screen.HomeGridDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceCenter extends BaseActivity {

    /**
     * Each constant carries a display string in title, but showFragment switches over the
     * constants themselves, so the text plays no part in routing.
     */
    public enum ResourceCenterSection {
        RESOURCE_CENTER_DASHBOARD("RESOURCE CENTER"),
        RESOURCE_CENTER_SITE_MAINTENANCE("SITE MAINTENANCE"),
        RESOURCE_CENTER_GENSET_MAINTENANCE("GENSET MAINTENANCE"),
        RESOURCE_CENTER_GENSET_PARTNER("GENSET PARTNER"),
        RESOURCE_CENTER_GENSET_SPARE_PART("GENSET SPARE PART"),
        RESOURCE_CENTER_CORRECTIVE_MAINTENANCE("CORRECTIVE MAINTENANCE"),
        RESOURCE_CENTER_MAINTENANCE_REQUEST("MAINTENANCE REQUEST"),
        RESOURCE_CENTER_TSUPPORT("TECHNICAL SUPPORT"),
        RESOURCE_CENTER_MOBILE_BACKUP_POWER("MOBILE BACKUP POWER"),
        RESOURCE_CENTER_SITE_SECURITY("SITE SECURITY"),
        RESOURCE_CENTER_ASSESSMENT("ASSESSMENT"),
        RESOURCE_CENTER_APPROVAL("APPROVAL"),
        RESOURCE_CENTER_ADMINISTRATION("ADMINISTRATION"),
        RESOURCE_CENTER_FUEL_RECORD("FUEL RECORD"),
        RESOURCE_CENTER_LIGHTNING_CLAIM("LIGHTNING CLAIM"),
        RESOURCE_CENTER_COMMAND_CENTER("COMMAND CENTER"),
        RESOURCE_CENTER_MORE("MORE"),
        RESOURCE_CENTER_FUEL_REFILL("FUEL REFILL"),
        RESOURCE_CENTER_VANDALISM("VANDALISM"),
        RESOURCE_CENTER_ISSUE_REPORT("ISSUE REPORT"),
        RESOURCE_CENTER_PREPAID_POWER("PREPAIR POWER"),
        RESOURCE_CENTER_CONTRACT("CONTRACT"),
        RESOURCE_CENTER_RISK_MANAGEMENT("RISK MANAGEMENT"),
        RESOURCE_CENTER_SITE_CHOOSER("SITE CHOOSER"),
        RESOURCE_CENTER_MAP("CENTER MAP"),
        RESOURCE_CENTER_MBP_HISTORY("MBP HISTORY"),
        RESOURCE_CENTER_BOQ("BOQ"),
        RESOURCE_CENTER_KPI("KPI"),
        RESOURCE_CENTER_DOCUMENT_VIEWER("DOCUMENT VIEWER");

        private final String title;

        ResourceCenterSection(String title) {
            this.title = title;
        }
    }

    /**
     * Only "ts_internal" is recognised. Any other name, including the empty string that onCreate
     * substitutes for a missing value, falls back to the dashboard. The argument must not be null,
     * because a switch on a null string throws a NullPointerException.
     */
    private ResourceCenterSection parseSection (String sectionName) {
        switch (sectionName) {
            case "ts_internal":
                return ResourceCenterSection.RESOURCE_CENTER_TSUPPORT;
        }
        return ResourceCenterSection.RESOURCE_CENTER_DASHBOARD;
    }

    /**
     * Fragment cases break out of the switch and reach the argument and display code below.
     * APPROVAL, MORE, ADMINISTRATION and COMMAND_CENTER return early because they open a dialog or
     * an activity instead. Each call builds a new fragment instance, so an earlier instance is
     * never reused.
     */
    public void showFragment (FragmentActivity parentFragment, ResourceCenterSection section, boolean saveBackstack, Bundle arguments){
        FragmentManager childFragmentManager = parentFragment.getSupportFragmentManager();

        // The container id is fixed, so the activity passed in as parentFragment is expected to
        // hold this view in its layout.
        int layoutId = R.id.container_resource_center_fragment;
        Fragment fragment = null;


        switch (section){
            case RESOURCE_CENTER_DASHBOARD:
                fragment = DashboardFragment2.newInstance();
                break;
            case RESOURCE_CENTER_CONTRACT:
                fragment = new ContractListFragment();
                break;
            case RESOURCE_CENTER_SITE_MAINTENANCE:
                fragment = new SiteMaintenanceListFragment();
                break;
            case RESOURCE_CENTER_GENSET_MAINTENANCE:
                fragment = new GensetMaintenanceFragment();
                break;
            case RESOURCE_CENTER_MAINTENANCE_REQUEST:
                fragment = new MaintenanceRequestFragment();
                break;
            case RESOURCE_CENTER_TSUPPORT:
                fragment = new TechnicalSupportFragment();
                break;
            case RESOURCE_CENTER_CORRECTIVE_MAINTENANCE:
                fragment = new CorrectiveMaintenanceFragment();
                break;
            case RESOURCE_CENTER_SITE_SECURITY:
                fragment = new SiteSecurityFragment();
                break;
            case RESOURCE_CENTER_RISK_MANAGEMENT:
                fragment = new VellaRioListView();
                break;
            case RESOURCE_CENTER_FUEL_REFILL:
                fragment = new TicketListFragment2();
                break;
            case RESOURCE_CENTER_MOBILE_BACKUP_POWER:
                fragment = new ResourceCenterMbpFragment();
                break;
            case RESOURCE_CENTER_SITE_CHOOSER:
                fragment = new SiteChooserFragment();
                break;
            case RESOURCE_CENTER_MAP:
                fragment = new MapFragment();
                break;
            case RESOURCE_CENTER_MBP_HISTORY:
                fragment = new MbpHistoryFragment();
                break;
            case RESOURCE_CENTER_APPROVAL:
                // The request is asynchronous, so this method returns at once. Navigation happens
                // later in the callback, and only if the response parses.
                ApiClient.getRequest("validate_approval_access.json", ApiClient.buildCommonParams(this), new LoadingResponseHandler(ResourceCenter.this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // When parseResponse yields null, nothing further happens and the user
                        // stays on the current screen.
                        JSONObject jsonObject = ResponseParser.parseResponse(ResourceCenter.this, new String(responseBody));
                        if (jsonObject != null) {
                            try {
                                // The "result" array is passed on as JSON text under "scope". If
                                // the key is missing or is not an array, getJSONArray throws, the
                                // exception is only printed, and ApprovalCenter is not opened.
                                JSONArray recordArray = jsonObject.getJSONArray("result");
                                Intent intent = new Intent(ResourceCenter.this, ApprovalCenter.class);
                                intent.putExtra("scope", recordArray.toString());
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                return;
            case RESOURCE_CENTER_ASSESSMENT:
                fragment = new AssessmentListFragment();
                break;
            case RESOURCE_CENTER_PREPAID_POWER:
                fragment = new ResourceCenterListFragment();
                break;
            case RESOURCE_CENTER_VANDALISM:
                fragment = new VandalismFragment();
                break;
            case RESOURCE_CENTER_ISSUE_REPORT:
                fragment = new ReportProblemListFragment();
                break;
            case RESOURCE_CENTER_MORE:
                // The "more" and "administration" sections are menus rather than screens. Each
                // shows a HomeGridDialogFragment keyed by a name and leaves the container
                // unchanged.
                HomeGridDialogFragment.newInstance("resource_center_more").show(getSupportFragmentManager());
                return;
            case RESOURCE_CENTER_ADMINISTRATION:
                HomeGridDialogFragment.newInstance("resource_center_administration").show(getSupportFragmentManager());
                return;
            case RESOURCE_CENTER_BOQ:
                fragment = new BoqStatusFragment();
                break;
            case RESOURCE_CENTER_KPI:
                fragment = new KpiListFragment();
                break;
            case RESOURCE_CENTER_DOCUMENT_VIEWER:
                fragment = new DocumentViewerFragment();
                break;
            case RESOURCE_CENTER_FUEL_RECORD:
                fragment = new TicketListFragment();
                break;
            case RESOURCE_CENTER_GENSET_PARTNER:
                fragment = new GoodsDetailFragment();
                break;
            case RESOURCE_CENTER_LIGHTNING_CLAIM:
                fragment = new TicketListFragment3();
                break;
            case RESOURCE_CENTER_GENSET_SPARE_PART:
                fragment = new GeneralViewFragment();
                break;
            case RESOURCE_CENTER_COMMAND_CENTER:
                startActivity(new Intent(this, CommandCenterActivity.class));
                return;
        }
        // From onCreate these are all of the intent's extras, so a "force_show_fragment" value
        // reaches the chosen fragment as well.
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        // Technical support is shown as a task list screen instead of an embedded fragment
        if (fragment instanceof TechnicalSupportFragment) {
            // For example, force_show_fragment "ts_internal" resolves to TSUPPORT and builds a
            // TechnicalSupportFragment that is never attached. MyTask opens instead, limited to
            // ticket type "RM" and workscope "TECHNICALSUPPORT", with the filter panel hidden and
            // ticket creation allowed.
            String title =  getString(R.string.text_resourcecenter_technical_support);
            Intent intent = new Intent(getActivity(), MyTask.class);
            intent.putExtra("actionbar_title", title);
            intent.putExtra("ticket_type", "RM");
            intent.putExtra("ticket_workscope", "TECHNICALSUPPORT");
            intent.putExtra("hide_filter_panel", true);
            intent.putExtra("is_created_ticket_allowed", true);
            Objects.requireNonNull(getActivity()).startActivity(intent);
        } else {
            FragmentTransactions.showFragmentSafely(childFragmentManager, fragment, layoutId, saveBackstack, false);
        }
    }

    /**
     * Returning true tells onBackPressed that the press was consumed and no further handling
     * should happen.
     */
    public interface BackPressHandler {
        boolean handleBackPress();
    }

    /**
     * Holds at most one handler. A later setBackPressListener call replaces the earlier one, and
     * null restores the default behaviour.
     */
    private BackPressHandler backPressListener;

    public void setBackPressListener (BackPressHandler listener) {
        this.backPressListener = listener;
    }

    @Override
    public void onBackPressed() {
        // The handler is asked first. Only when there is none, or it returns false, does the
        // activity consult the back stack: with no entries it finishes through super, otherwise it
        // pops one entry.
        if (backPressListener == null || !backPressListener.handleBackPress()) {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Theme and font setup run only on API 23 and above. They come before setContentView so
        // that the chosen theme applies to the inflated layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PrefsHelper.checkDeveloperOption(this);
            String inAppStatus = PrefsHelper.getString(this, "basic.saved.developer.options", "Production");
            // The stored option defaults to "Production", so the developer theme is used only when
            // the saved value equals "Development", ignoring case.
            if (inAppStatus.equalsIgnoreCase("Development")) {
                setTheme(R.style.DeveloperTheme);
            }
            FontUtils.applyFont(this, "MONOSPACE", "fonts/roboto_regular.ttf");
        }
        setContentView(R.layout.activity_resource_center);

        ResourceCenterSection section = ResourceCenterSection.RESOURCE_CENTER_DASHBOARD;

        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            if (intent.hasExtra("force_show_fragment")) {
                // A true hasExtra means the extras bundle exists, so requireNonNull does not fire
                // here. A null string value is replaced by "" so that parseSection never switches
                // on null.
                String fragmentName = Objects.requireNonNull(intent.getExtras()).getString("force_show_fragment") != null
                        ? intent.getExtras().getString("force_show_fragment") : "";
                section = parseSection(fragmentName);
            }
            // All extras are forwarded, whether or not a section name was present.
            bundle = intent.getExtras();
        }
        // Passing false keeps the first section off the back stack, so a back press from it takes
        // the default path when nothing else has been stacked.
        showFragment(this, section, false, bundle);
    }

    @Override
    protected void onDestroy() {
        // Dropping the handler means one registered by a fragment of this screen is neither kept
        // nor called after destruction.
        backPressListener = null;
        // Asks ApiClient to cancel requests tied to this activity, such as the approval check,
        // before teardown.
        ApiClient.cancelRequests(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
