/*
 * Shows a maintenance dashboard of ticket statistics for one cluster, one period and a set of
 * workscopes: a bar chart, two progress bars, summary captions and a grid of counts whose items
 * and adapter come from a subclass. Loading starts in loadData, which shows shimmer placeholders
 * and then calls restoreFilters. That method either reuses the cluster, period and workscope ids
 * kept in preferences or calls loadFilterOptions, which picks defaults from the picklist service
 * and stores them. Both paths then call fetchDashboard, which sends the filter to the dashboard
 * data service, fills the chart, captions and ticketSummary, updates the grid item counts in place
 * and swaps the placeholders for content. Tapping the cluster, period or workscope area fetches
 * the picklist and opens FilterDialog, registered with request code 1; onActivityResult handles
 * that code and fetches again, while swipe-to-refresh and the filter button rerun loadData.
 */
package resourcecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.resources3.FormBuilder;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DashboardGridMenu;
import id.mit.ineom.mobile.android.util.UiUtils;

import app.ui4.DashboardGridAdapter;

import app.bottomsheet.FilterDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the grid metadata, the menu list, the adapter, a readiness check for the
 * delayed reveal and extra view setup; the base class owns loading, filtering and the statistics
 * views.
 */
public abstract class DashboardFragment2 extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach and used as the Context for every preference read and write, so it must be
     * attached before loadData runs.
     */
    protected Context context;

    protected TextView clusterText;
    protected TextView periodText;
    protected TextView filteredCountText;
    protected TextView achievementText;
    protected TextView totalText;
    protected TextView completeText;
    protected TextView incompleteText;
    protected TextView submittedProgressText;
    protected TextView approvedProgressText;

    // Views
    protected RecyclerView recyclerView;
    protected View clusterContainer;
    protected View periodContainer;
    protected View workscopeContainer;
    protected LinearLayout radiusContainer;
    protected View filterButton;

    protected AppBarLayout appBar;
    protected CardView statisticCard;

    protected ProgressBar submittedProgress;
    protected ProgressBar approvedProgress;

    /**
     * Hex colour for the bar chart, assigned in onCreateView and parsed with Color.parseColor when
     * each dashboard response is drawn.
     */
    protected String chartColor;
    protected SwipeRefreshLayout swipeRefresh;
    protected DashboardGridAdapter adapter;

    /**
     * Id-to-label maps filled by showFilterDialog from the picklist response and handed to
     * FilterDialog; they are never cleared, so entries from earlier calls stay and a repeated id
     * overwrites its label.
     */
    protected HashMap<String, String> clusterMap = new HashMap<>();
    protected HashMap<String, String> periodMap = new HashMap<>();
    protected HashMap<String, String> workscopeMap = new HashMap<>();

    /**
     * Filled by fetchDashboard from ticket_summary (id to value); the statistics code reads the
     * keys total, submitted, complete, closed and incomplete, and entries from previous responses
     * persist because the map is never cleared.
     */
    protected HashMap<String, String> ticketSummary = new HashMap<>();
    protected HashMap<String, String> workscopeSummary = new HashMap<>();
    /**
     * Maps each workscope id from the last dashboard response to itself; it also accumulates
     * across fetches.
     */
    protected HashMap<String, String> selectedWorkscopeMap = new HashMap<>();

    /**
     * Current filter ids and names, written by loadFilterOptions and restoreFilters;
     * onActivityResult does not update them because it uses locals of the same names.
     */
    private String clusterId;
    private String clusterName;
    private String periodId;
    private String periodName;
    /**
     * Set read from preferences in restoreFilters; its contents are copied into workscopeIdList
     * before being sent.
     */
    private Set<String> workscopeIds;
    /**
     * Grid items in the order the adapter shows them; fetchDashboard updates their counts by
     * index, so this order must match getMenuNames and getMenuCounts.
     */
    private List<DashboardGridMenu> gridMenus = new ArrayList<>();

    protected View shimmerFilterLayout;
    protected View shimmerStatisticLayout;
    protected View shimmerStatus1Layout;
    protected View shimmerStatus2Layout;
    protected View shimmerStatus3Layout;
    protected View shimmerStatus4Layout;
    protected View statisticLayout;
    protected View statisticContentLayout;
    protected View status1Layout;
    protected View status2Layout;
    protected View status3Layout;
    protected View status4Layout;

    protected BarChart chart;

    /**
     * Reused list passed to fetchDashboard on the restore path; it is cleared and refilled each
     * time so earlier ids do not leak into a new request.
     */
    private List<String> workscopeIdList = new ArrayList<>();

    // grid metadata supplied by the subclass when the fragment is constructed
    protected final int[] gridIconIds = getGridIconIds();
    /**
     * Like the line above, these initializers run inside the base class constructor, before any
     * subclass field initializer or constructor body, so the subclass getters cannot rely on the
     * subclass's own instance fields.
     */
    protected final String[] gridTitles = getGridTitles();
    protected final int[] gridColorIds = getGridColorIds();
    protected final int[] gridTextIds = getGridTextIds();

    /**
     * Returns whatever DashboardFragmentFactory.create builds, since this class is abstract and
     * cannot be instantiated directly.
     */
    public static DashboardFragment2 newInstance() {
        return DashboardFragmentFactory.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrefsHelper.getString(getActivity(), "menu.viewtype", "HOMELIST");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(LayoutIds.improve_fragment_resource_center_dashboard, container, false);

        // Inisialisasi shimmer layout
        shimmerFilterLayout = rootView.findViewById(ViewIds.shmr_filter_layout);
        shimmerStatisticLayout = rootView.findViewById(ViewIds.shmr_statistic_layout);
        shimmerStatus1Layout = rootView.findViewById(ViewIds.shmr_status1_layout);
        shimmerStatus2Layout = rootView.findViewById(ViewIds.shmr_status2_layout);
        shimmerStatus3Layout = rootView.findViewById(ViewIds.shmr_status3_layout);
        shimmerStatus4Layout = rootView.findViewById(ViewIds.shmr_status4_layout);
        statisticContentLayout = rootView.findViewById(ViewIds.statistic_layout);
        status1Layout = rootView.findViewById(ViewIds.status1_layout);
        status2Layout = rootView.findViewById(ViewIds.status2_layout);
        status3Layout = rootView.findViewById(ViewIds.status3_layout);
        status4Layout = rootView.findViewById(ViewIds.status4_layout);

        swipeRefresh = rootView.findViewById(ViewIds.swipe_refresh);

        // bindViews must run first so setupViews and the listener setup below see non-null view
        // fields.
        bindViews(rootView);
        setupViews();

        // Read later by fetchDashboard when colouring the bar data set.
        chartColor = "#FCCCC8";
        UiUtils.applyElevation(appBar, 0f);

        DashboardFragment2 self = this;

        // The cluster, period and workscope areas all open the same combined filter dialog, which
        // first fetches fresh picklist data.
        clusterContainer.setOnClickListener(v -> self.onClusterClick(v));
        periodContainer.setOnClickListener(v -> self.onPeriodClick(v));
        workscopeContainer.setOnClickListener(v -> self.onWorkscopeClick(v));
        // The filter button does not open the dialog; it reruns the whole load sequence with the
        // stored filter.
        filterButton.setOnClickListener(v -> self.onFilterButtonClick(v));

        swipeRefresh.setOnRefreshListener(this);
        // Runs last because it needs recyclerView, which bindViews has just found.
        setupAdapter();
        return rootView;
    }

    /**
     * Looks up the shared views by id; protected so a subclass can bind more after calling this
     * version.
     */
    protected void bindViews(View view) {
        recyclerView = view.findViewById(ViewIds.recyclerview_resourcecenter_ticket_grid_menu);
        periodContainer = view.findViewById(ViewIds.period_container);
        clusterContainer = view.findViewById(ViewIds.cluster_container);
        workscopeContainer = view.findViewById(ViewIds.workscope_filter_container);
        radiusContainer = view.findViewById(ViewIds.radius_container);
        filterButton = view.findViewById(ViewIds.btn_show_filter_dialog);
        chart = view.findViewById(ViewIds.chart_submitted_ticket);
        statisticCard = view.findViewById(ViewIds.statistic_container);
        submittedProgress = view.findViewById(ViewIds.submitted_percentage);
        approvedProgress = view.findViewById(ViewIds.approved_percentage);
        chart = view.findViewById(ViewIds.chart_submitted_ticket);
        appBar = view.findViewById(ViewIds.appbar);
        clusterText = view.findViewById(ViewIds.cluster_location);
        periodText = view.findViewById(ViewIds.period_month);
        filteredCountText = view.findViewById(ViewIds.filtered_count);
        achievementText = view.findViewById(ViewIds.achievement_caption);
        totalText = view.findViewById(ViewIds.total_caption);
        completeText = view.findViewById(ViewIds.complete_caption);
        incompleteText = view.findViewById(ViewIds.incomplete_caption);
        submittedProgressText = view.findViewById(ViewIds.txt_progress_submitted_ticket);
        approvedProgressText = view.findViewById(ViewIds.txt_progress_approved_ticket);
        // Item heights may change as counts are updated, so the RecyclerView is not told its size
        // is fixed.
        recyclerView.setHasFixedSize(false);
    }

    /**
     * Builds a new menu list and adapter each time the view is created; the old list is cleared
     * first, so the previous adapter's list is emptied.
     */
    private void setupAdapter() {
        if (gridMenus != null) {
            gridMenus.clear();
        }
        // The menu list must exist before createAdapter, which receives it; fetchDashboard later
        // edits these same objects, so the adapter sees count changes after notifyDataSetChanged.
        gridMenus = createGridMenus();
        adapter = createAdapter(gridMenus);
        recyclerView.setAdapter(adapter);
    }

    private void onClusterClick(View view) {
        showFilterDialog();
    }

    private void onPeriodClick(View view) {
        showFilterDialog();
    }

    private void onWorkscopeClick(View view) {
        showFilterDialog();
    }

    /**
     * Reloads from stored preferences instead of applying an unsaved selection.
     */
    private void onFilterButtonClick(View view) {
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, after onCreateView has bound the shimmer and content views that
        // loadData toggles.
        loadData();
    }


    /**
     * The filter dialog's result, in the extras onActivityResult reads: the cluster and period
     * names ("message", "message2"), their ids and the chosen workscope ids.
     */
    public static Intent buildResultIntent(String clusterName, String periodName, ArrayList<String> workscopeIds,
                                           String clusterId, String periodId) {
        Intent intent = new Intent();
        intent.putExtra("message", clusterName);
        intent.putExtra("message2", periodName);
        intent.putExtra("clusterId", clusterId);
        intent.putExtra("periodId", periodId);
        intent.putStringArrayListExtra("workscopeId", workscopeIds);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK shows a toast and returns without changing the filter or
        // refetching.
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(getActivity(), "Tidak Terkirim",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Request code 1 is the one showFilterDialog registers with setTargetFragment.
        if (requestCode == 1) {
            // data holds the filter selected in the dialog
            String lastClusterFilter = data.getStringExtra("message");
            String lastPeriodFilter = data.getStringExtra("message2");
            // These locals shadow the fields of the same names, so the chosen ids drive only this
            // fetch; the fields and preferences are not changed here.
            final String clusterId = data.getStringExtra("clusterId");
            final String periodId = data.getStringExtra("periodId");
            final ArrayList<String> workscopeId = data.getStringArrayListExtra("workscopeId");

            clusterText.setText(lastClusterFilter);
            periodText.setText(lastPeriodFilter);

            List<String> wsIds = new ArrayList<>();
            // The workscopeId extra must be present, since addAll on a null list throws
            // NullPointerException; an empty list is sent to the service as an empty JSON array.
            wsIds.addAll(workscopeId);

            try {
                // Skips the request when the fragment is detached, because fetchDashboard and its
                // callback need getActivity and the views.
                if (isAdded() && this.context != null && getActivity() != null) {
                    fetchDashboard(clusterId, periodId, wsIds);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            // The count comes from preferences, not from the size of the returned list.
            filteredCountText.setText(
                    PrefsHelper.getString(context, "last_workscope_filter_count", null) + " SELECTED");
        }
    }

    /**
     * Shows placeholders, schedules a delayed reveal and then resolves the filter; each call,
     * including every swipe refresh, queues another delayed callback.
     */
    private void loadData() {
        try {
            DashboardFragment2 self = this;
            // Fallback reveal after 10000 ms: refreshContent shows content only if the subclass's
            // isDataReady returns true, for cases where no fetch callback has shown it. new
            // Handler() binds to the calling thread's looper, here the main thread.
            new Handler().postDelayed(() -> self.refreshContent(), 10000);
            showShimmer();

            // Restore last filter
            restoreFilters();
        } catch (JSONException ex) {
            // Only JSONException thrown while building the fetch request reaches here; it is
            // printed and the shimmer stays until a later reveal.
            ex.printStackTrace();
        }
    }

    /**
     * First-run path: fetches the picklist, picks a default cluster and the period of the current
     * month, stores them in preferences and fetches the dashboard with no workscopes.
     */
    private void loadFilterOptions() {
        ApiClient.getRequest("get_maintenance_dashboard_picklist.json",
                ApiClient.buildCommonParams(getActivity()),
                new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The response body is decoded with the platform default charset before
                        // parsing; nothing happens when parsing fails or there is no result key.
                        JSONObject json = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                        if (json != null && json.has("result")) {
                            try {
                                JSONObject result = json.getJSONObject("result");

                                // Apply each cluster in turn; a selected one is also saved
                                JSONArray arrCluster = result.getJSONArray("cluster");
                                // Entries overwrite the label, id and name until a selected one is
                                // found, which then stays. The write further down stores that id
                                // under the same key. An empty array leaves the previous values,
                                // which are null on a first load.
                                boolean selectedFound = false;
                                // Example: clusters A (selected 0), B (selected 1), C (selected 0)
                                // set A, then B, and C is skipped, so B stays. With no selected
                                // entry the last one, C, wins.
                                for (int i = 0; i < arrCluster.length(); i++) {
                                    JSONObject objCluster = arrCluster.getJSONObject(i);

                                    if (objCluster.getString("selected")
                                            .equals("1")) {
                                        clusterText.setText(objCluster.getString("value"));
                                        clusterId = objCluster.getString("id");
                                        clusterName = objCluster.getString("value");
                                        PrefsHelper.putString2(context, "last_cluster_filter",
                                                clusterId);
                                        selectedFound = true;
                                    } else if (!selectedFound) {
                                        clusterText.setText(objCluster.getString("value"));
                                        clusterName = objCluster.getString("value");
                                        clusterId = objCluster.getString("id");
                                    }
                                }

                                // Get the current month and year
                                Calendar calendar = Calendar.getInstance();

                                // Get the month (0-based index, so January is 0, February is 1, etc.)
                                int month = calendar.get(Calendar.MONTH);

                                // Get the year
                                int year = calendar.get(Calendar.YEAR);

                                // Builds the yyyy-MM key that period ids are compared with,
                                // padding one-digit months: MONTH index 2 gives month 3 and suffix
                                // -03, and index 9 gives -10.
                                String currentPeriod = "";
                                if ((month + 1) < 10) {
                                    currentPeriod = String.valueOf(year) + "-0" + String.valueOf(month + 1);
                                } else {
                                    currentPeriod = String.valueOf(year) + "-" + String.valueOf(month + 1);
                                }

                                // Pick the period matching the current month
                                JSONArray arrPeriod = result.getJSONArray("period");
                                // If several periods match, the last one wins; if none does,
                                // periodId and periodName keep their earlier values, which may be
                                // null.
                                for (int i = 0; i < arrPeriod.length(); i++) {
                                    JSONObject objPeriod = arrPeriod.getJSONObject(i);

                                    if (currentPeriod.equals(objPeriod.getString("id"))) {
                                        periodText.setText(objPeriod.getString("value"));
                                        periodName = objPeriod.getString("value");
                                        periodId = objPeriod.getString("id");
                                    }
                                }

                                PrefsHelper prefHelper = PrefsHelper.INSTANCE;
                                // These are the keys restoreFilters checks, so after a successful
                                // load later calls take the restore path.
                                PrefsHelper.putString2(getActivity(), "last_cluster_filter", clusterId);
                                PrefsHelper.putString2(getActivity(), "last_period_cluster", periodId);
                                PrefsHelper.putString2(getActivity(), "last_period_filter_name", periodName);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }

                            // Runs even if the JSON parsing above failed, using whatever ids were
                            // set before the failure, with an empty workscope list.
                            List<String> workcsopeList = new ArrayList<>();
                            try {
                                if (isAdded() && context != null && getActivity() != null) {
                                    fetchDashboard(clusterId, periodId, workcsopeList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Called by the delayed runnable from loadData; the subclass decides whether enough data has
     * arrived.
     */
    private void refreshContent() {
        if (isDataReady()) {
            showContent();
        }
    }

    /**
     * Sends cluster, period and workscopes to the dashboard data service, then fills the chart,
     * progress bars, captions and grid counts from the response. It throws JSONException to
     * callers, who print it.
     */
    private void fetchDashboard(String clusterId, String periodId,
                                List<String> workscopesId) throws JSONException {
        // Starts from the shared common parameters and adds the filter on top.
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        params.put("cluster", clusterId);
        params.put("period", periodId);

        JSONObject workscope = new JSONObject();
        JSONArray data = new JSONArray();
        try {
            for (int i = 0; i < workscopesId.size(); i++) {
                JSONObject newObject = new JSONObject();
                newObject.put(String.valueOf(i), workscopesId.get(i));
                data.put(newObject);
            }
        } catch (JSONException ignored) {
        }

        workscope.put("", FormBuilder.toStringArray(data));
        Gson gson = new Gson();
        // The workscope filter is sent as a JSON array string: ids a and b become ["a","b"], and
        // an empty list becomes [].
        params.put("workscopes", gson.toJson(workscopesId));

        // Call API to get dashboard data
        ApiClient.getRequest("get_maintenance_dashboard_data.json",
                params,
                new LoadingResponseHandler(null) {
                    @Override
                    public void onFinish() {
                        // Swaps shimmer for content when the request finishes, so the placeholders
                        // are also removed when onSuccess parses nothing.
                        DashboardFragment2 self = DashboardFragment2.this;
                        self.showContent();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Everything below runs only when parsing succeeds and the response has a
                        // result object.
                        JSONObject json = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                        if (json != null && json.has("result")) {
                            try {
                                ArrayList<BarEntry> chartEntries = new ArrayList<>();

                                JSONObject result = json.getJSONObject("result");
                                JSONArray arrStatistics = result.getJSONArray("statistic");
                                // One bar per statistic, placed at x equal to its array index;
                                // each value must be an integer string, since Integer.parseInt
                                // throws NumberFormatException otherwise, and that is not caught
                                // here.
                                for (int i = 0; i < arrStatistics.length(); i++) {
                                    JSONObject objStatistics = arrStatistics.getJSONObject(i);
                                    int value = Integer.parseInt(objStatistics.getString("value"));
                                    chartEntries.add(new BarEntry(i, value));
                                }

                                // Values are not drawn on the bars, so the white value text colour
                                // set below has no visible effect while setDrawValues is false.
                                BarDataSet barDataSet = new BarDataSet(chartEntries, "Data Set");

                                barDataSet.setColor(Color.parseColor(chartColor));
                                barDataSet.setDrawValues(false);

                                barDataSet.setValueTextColor(Color.parseColor("#FFFFFF"));

                                BarData barData = new BarData(barDataSet);
                                // New data replaces the previous chart contents; the styling calls
                                // that follow apply on the next redraw, which the animation
                                // triggers.
                                chart.setData(barData);

                                // Refresh the chart
                                chart.invalidate();
                                chart.getDescription().setEnabled(false); // Disable description text
                                chart.getXAxis().setDrawGridLines(false); // Disable x-axis lines
                                chart.getXAxis().setDrawAxisLine(false); // Disable x-axis labels
                                chart.getAxisLeft().setDrawAxisLine(false); // Disable y-axis labels for left axis
                                chart.getAxisLeft().setDrawGridLines(false); // Disable y-axis lines for left axis
                                chart.getAxisRight().setDrawGridLines(false); // Disable y-axis lines for right axis
                                chart.getAxisRight().setDrawAxisLine(false); // Disable y-axis labels for right axis
                                chart.getLegend().setEnabled(false); // Disable legend
                                chart.getAxisLeft().setDrawLabels(false);
                                chart.getAxisRight().setDrawLabels(false);
                                chart.getXAxis().setDrawLabels(false);
                                chart.setDrawGridBackground(false);
                                chart.setTouchEnabled(true); // Enable touch gestures
                                chart.setPinchZoom(false); // Disable pinch zoom
                                chart.setDoubleTapToZoomEnabled(false); // Disable double-tap zoom

                                // Animate the chart
                                chart.animateY(500); // Bar animation duration of 500 milliseconds

                                // The summary keys are merged into ticketSummary; a key missing
                                // from this response keeps its old value instead of being removed.
                                JSONArray arrTicketSummary = result.getJSONArray("ticket_summary");
                                for (int i = 0; i < arrTicketSummary.length(); i++) {
                                    JSONObject objTicketSummary = arrTicketSummary.getJSONObject(i);
                                    ticketSummary.put(objTicketSummary.getString("id"), objTicketSummary.getString("value"));
                                }

                                // Records each returned workscope's value and marks its id in
                                // selectedWorkscopeMap.
                                JSONArray arrWorkscope = result.getJSONArray("workscope_summary");
                                for (int i = 0; i < arrWorkscope.length(); i++) {
                                    JSONObject objWorkscope = arrWorkscope.getJSONObject(i);
                                    workscopeSummary.put(objWorkscope.getString("id"), objWorkscope.getString("value"));
                                    selectedWorkscopeMap.put(objWorkscope.getString("id"), objWorkscope.getString("id"));
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }

                            // Process the received data

                            int totalTtl = Integer.parseInt(ticketSummary.get("total"));
                            int submitted = Integer.parseInt(ticketSummary.get("submitted"));
                            // Achievement is complete/total as a percentage truncated to one
                            // decimal: complete 7 and total 9 give 77.77, then floor(777.7)/10 =
                            // 77.7. total, submitted, complete and closed must all be present,
                            // since parsing a missing value throws.
                            double achieved = Math.floor((Float.parseFloat(ticketSummary
                                    .get("complete")) / Float.parseFloat(ticketSummary.get("total")) * 100) * 10.0) / 10.0;
                            // Submitted share truncated to two decimals: submitted 5 and total 8
                            // give 62.5, then 6250/100 = 62.5.
                            double submittedTxt = Math.floor((((float) submitted / (float) totalTtl) * 100) * 100.0) / 100.0;
                            // Approved share is closed/complete, also truncated to two decimals:
                            // closed 3 and complete 4 give 75.0.
                            double approvedTxt = Math.floor((Float.parseFloat(ticketSummary
                                    .get("closed")) / Float.parseFloat(ticketSummary.get("complete")) * 100) * 100.0) / 100.0;

                            // With total 0 the float divisions above yield NaN or infinity, so all
                            // three percentages are forced to 0.
                            if (totalTtl == 0) {
                                achieved = 0;
                                submittedTxt = 0;
                                approvedTxt = 0;
                            }

                            // Covers closed 0 and complete 0 with a non-zero total, where 0/0
                            // gives NaN.
                            if (Double.isNaN(approvedTxt)) {
                                approvedTxt = 0.0;
                            }

                            // Update the ProgressBar values
                            submittedProgress.setMax(totalTtl);

                            // The progress value is posted to the current thread's looper and
                            // applied after this callback returns, after setMax has already set
                            // the range to the total.
                            int finalSubmitted1 = submitted;
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    submittedProgress.setProgress(finalSubmitted1);
                                }
                            });

                            // The regex strips a trailing decimal point and zeros from
                            // Float.toString: 62.5 stays 62.5 and 50.0 becomes 50, so the text
                            // reads 62.5% (5/8).
                            submittedProgressText.setText(new Float(submittedTxt).toString()
                                    .replaceAll("\\.?0*$", "") + "% (" + ticketSummary.get("submitted") + "/" + ticketSummary.get("total") + ")");

                            // The approved bar runs from 0 to complete with closed as its
                            // progress, matching the approved percentage.
                            approvedProgress.setMax(Integer.parseInt(ticketSummary.get("complete")));
                            approvedProgress.setProgress((int) Float.parseFloat(ticketSummary.get("closed")));
                            approvedProgressText.setText(new Float(approvedTxt).toString()
                                    .replaceAll("\\.?0*$", "") + "% (" + ticketSummary.get("closed") + "/" + ticketSummary.get("complete") + ")");
                            totalText.setText(ticketSummary.get("total"));
                            completeText.setText(ticketSummary.get("complete"));
                            incompleteText.setText(ticketSummary.get("incomplete"));
                            achievementText.setText(new Float(achieved).toString()
                                    .replaceAll("\\.?0*$", "") + "%");

                            // The names array sets how many grid items are updated, and counts[i]
                            // belongs to gridMenus.get(i); gridMenus must have at least as many
                            // items as there are names.
                            String[] gridMenuNames = getMenuNames();
                            String[] gridMenuCounts = getMenuCounts();

                            // Update adapter counts instead of recreating
                            for (int i = 0; i < gridMenuNames.length; i++) {
                                // A null count becomes 0; a non-null count must be an integer
                                // string.
                                DashboardGridMenu menu = gridMenus.get(i);
                                menu.setCount(
                                        gridMenuCounts[i] != null
                                                ? Integer.parseInt(gridMenuCounts[i])
                                                : 0
                                );
                            }

                            // The menu objects were edited in place, so one full refresh lets the
                            // adapter redraw the new counts.
                            adapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    /**
     * Fetches the picklist, merges its period, cluster and workscope options into the maps and
     * opens FilterDialog with the current labels; public so other code can open the filter.
     */
    public void showFilterDialog() {
        ApiClient.getRequest("get_maintenance_dashboard_picklist.json",
                ApiClient.buildCommonParams(getActivity()),
                new LoadingResponseHandler(null) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseBody, throwable);
                        Toast.makeText(getActivity(), "There is something problem with service", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the swipe spinner set in onStart whatever the outcome.
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The swipe-refresh spinner acts as the loading indicator while the
                        // picklist request runs.
                        swipeRefresh.setRefreshing(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject json = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                        if (json != null && json.has("result")) {
                            try {
                                JSONObject result = json.getJSONObject("result");
                                JSONArray arrPeriod = result.getJSONArray("period");
                                for (int i = 0; i < arrPeriod.length(); i++) {
                                    JSONObject objPeriod = arrPeriod.getJSONObject(i);
                                    // Merged into the existing maps, so the dialog receives every
                                    // option seen so far, not only those in this response.
                                    periodMap.put(objPeriod.getString("id"), objPeriod.getString("value"));
                                }

                                JSONArray arrCluster = result.getJSONArray("cluster");
                                for (int i = 0; i < arrCluster.length(); i++) {
                                    JSONObject objCluster = arrCluster.getJSONObject(i);
                                    clusterMap.put(objCluster.getString("id"), objCluster.getString("value"));
                                }

                                JSONArray arrWorkscope = result.getJSONArray("workscope");
                                for (int i = 0; i < arrWorkscope.length(); i++) {
                                    JSONObject objWorkscope = arrWorkscope.getJSONObject(i);
                                    workscopeMap.put(objWorkscope.getString("id"), objWorkscope.getString("value"));
                                }

                                FilterDialog filterDialog = new FilterDialog();
                                Bundle args = new Bundle();
                                // The dialog gets the labels shown now, not the ids, as its
                                // starting selection.
                                args.putString("lastClusterFilter", clusterText.getText().toString());
                                args.putString("lastPeriodFilter", periodText.getText().toString());
                                args.putSerializable("hashmapCluster", clusterMap);
                                args.putSerializable("hashmapPeriod", periodMap);
                                args.putSerializable("hashmapWorkScope", workscopeMap);
                                filterDialog.setArguments(args);
                                // Registering this fragment with code 1 is what routes the
                                // dialog's result to the requestCode 1 branch of onActivityResult.
                                filterDialog.setTargetFragment(DashboardFragment2.this, 1);
                                filterDialog.show(getFragmentManager(), "Cluster and Period");
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Uses the stored cluster and period only when both ids exist and a workscope id set is also
     * stored; otherwise loadFilterOptions picks defaults and stores them.
     */
    private void restoreFilters() throws JSONException {
        if (PrefsHelper.getString(context, "last_cluster_filter", null) != null
                && PrefsHelper.getString(context, "last_period_cluster", null) != null) {
            clusterName = PrefsHelper.getString(context, "last_cluster_filter_name", null);
            periodName = PrefsHelper.getString(context, "last_period_filter_name", null);

            clusterId = PrefsHelper.getString(context, "last_cluster_filter", null);
            periodId = PrefsHelper.getString(context, "last_period_cluster", null);

            clusterText.setText(clusterName);
            periodText.setText(periodName);

            // The workscope set is kept only by the filter flow, so after a first load that wrote
            // only cluster and period, this check fails and defaults are fetched again.
            if (PrefsHelper.getStringSet(context, "last_workscope_filter_id", null) != null) {
                workscopeIds = PrefsHelper.getStringSet(context, "last_workscope_filter_id", null);
                filteredCountText.setText(PrefsHelper.getString(context, "last_workscope_filter_count", null) + " SELECTED");
                workscopeIdList.clear();
                // The ids are sent in the set's iteration order.
                workscopeIdList.addAll(workscopeIds);
                if (isAdded() && context != null && getActivity() != null) {
                    fetchDashboard(clusterId, periodId, workscopeIdList);
                }
            } else {
                loadFilterOptions();
            }
        } else {
            // No stored cluster or period id means a first run, or cleared preferences.
            loadFilterOptions();
        }
    }

    /**
     * Hides every placeholder and shows the real sections; called from the fetch callback and from
     * the delayed check in loadData.
     */
    private void showContent() {
        shimmerFilterLayout.setVisibility(View.GONE);
        shimmerStatisticLayout.setVisibility(View.GONE);
        shimmerStatus1Layout.setVisibility(View.GONE);
        shimmerStatus2Layout.setVisibility(View.GONE);
        shimmerStatus3Layout.setVisibility(View.GONE);
        shimmerStatus4Layout.setVisibility(View.GONE);
        statisticLayout.setVisibility(View.VISIBLE);
        statisticContentLayout.setVisibility(View.VISIBLE);
        status1Layout.setVisibility(View.VISIBLE);
        status2Layout.setVisibility(View.VISIBLE);
        status3Layout.setVisibility(View.VISIBLE);
        status4Layout.setVisibility(View.VISIBLE);
        // The adapter is null until setupAdapter has run.
        if (adapter != null) {
            adapter.expand();
        }
    }

    /**
     * Reverse of showContent: placeholders become visible and real sections are hidden until a
     * fetch finishes or the delayed check passes.
     */
    protected void showShimmer() {
        shimmerFilterLayout.setVisibility(View.VISIBLE);
        shimmerStatisticLayout.setVisibility(View.VISIBLE);
        shimmerStatus1Layout.setVisibility(View.VISIBLE);
        shimmerStatus2Layout.setVisibility(View.VISIBLE);
        shimmerStatus3Layout.setVisibility(View.VISIBLE);
        shimmerStatus4Layout.setVisibility(View.VISIBLE);
        statisticLayout.setVisibility(View.GONE);
        statisticContentLayout.setVisibility(View.GONE);
        status1Layout.setVisibility(View.GONE);
        status2Layout.setVisibility(View.GONE);
        status3Layout.setVisibility(View.GONE);
        status4Layout.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.collapse();
        }
    }

    /**
     * Receives the list this class keeps; it must hold that same list so the in-place count
     * updates are displayed.
     */
    protected abstract DashboardGridAdapter createAdapter(List<DashboardGridMenu> menus);

    /**
     * Decides whether the 10-second fallback in loadData may show content.
     */
    protected abstract boolean isDataReady();

    /**
     * Called once per view creation, right after bindViews.
     */
    protected abstract void setupViews();

    /**
     * Must return a mutable list, because setupAdapter clears it the next time the view is
     * created.
     */
    protected abstract List<DashboardGridMenu> createGridMenus();

    /**
     * Called during base class construction, like the other grid getters below.
     */
    protected abstract int[] getGridIconIds();

    protected abstract String[] getGridTitles();

    protected abstract int[] getGridColorIds();

    protected abstract int[] getGridTextIds();

    /**
     * Its length sets how many grid items fetchDashboard updates.
     */
    protected abstract String[] getMenuNames();

    /**
     * Parallel to getMenuNames; each entry is an integer string or null, which counts as 0.
     */
    protected abstract String[] getMenuCounts();

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once because loadData shows shimmer placeholders as its
        // own loading indicator.
        swipeRefresh.setRefreshing(false);
        loadData();
    }
}
