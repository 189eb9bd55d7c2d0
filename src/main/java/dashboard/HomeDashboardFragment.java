/*
 * Shows a home dashboard built from one JSON request. The dashboard has a two-column grid of
 * criteria groups, a four-row legend for the "SightSeeing" group, six core-monitoring percentages,
 * a site pie chart and six incident counts. loadDashboardData clears the shared state fields,
 * fetches the data and writes most views directly inside its callback; updateDashboard then
 * rebuilds the adapters and shows only the cards whose data arrived. Tapping a legend cell opens a
 * detail fragment through the attach listener, and tapping a core row fetches a trend series and
 * shows it as a scatter-chart dialog. Views must be bound before any load, because the response
 * callbacks write into them.
 */
package dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.CoreMonitoringIMF;
import id.mit.ineom.m.android.model.POIArea;
import id.mit.ineom.m.android.model.POICriteria;
import id.mit.ineom.m.android.model.RegionalOverview;
import id.mit.ineom.m.android.model.Summary;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.res.ColorRes;

import app.ui4.OverviewAdapter;
import app.ui4.PoiCategoryAdapter;

import app.callbacks3.OnFragmentAttachListener;
import app.callbacks3.SimpleListener;

import ui.RecyclerItemClickListener;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * The fragment is its own listener three times over: both adapters report to onEvent, each legend
 * count cell reports to onClick, and the parent pager reports to onResult.
 */
public class HomeDashboardFragment extends Fragment implements SimpleListener, View.OnClickListener, HomeSlidePagerFragment.ResultListener {
    private OverviewAdapter overviewAdapter;
    private PoiCategoryAdapter criteriaAdapter;
    private RecyclerView recyclerView;
    private View recyclerContainer;
    private View loadingContainer;
    private ImageView iconView;
    private TextView titleView;
    private LinearLayout messageLayout;
    private SwipeRefreshLayout refreshLayout;
    private CardView dashboardCard, legendCard, coreCard, incidentCard, siteCard;
    private OnFragmentAttachListener dashboardListener;
    private LinearLayout headerLayout;
    /**
     * Index i in each of these arrays is one legend or card row. The legend arrays hold 4 entries
     * to match the four ll_type rows, and the core and incident arrays hold 6 for their six rows.
     */
    private LinearLayout[] legendTypeLayouts = new LinearLayout[4],
            coreLayouts = new LinearLayout[6],
            incidentLayouts = new LinearLayout[6];
    private TextView[] nameViews = new TextView[4],
            availabilityViews = new TextView[4],
            qualityViews = new TextView[4],
            capacityViews = new TextView[4],
            normalViews = new TextView[4];
    private TextView coreValue0, coreValue1, coreValue2, coreValue3, coreValue4, coreValue5, incidentValue0, incidentValue1, incidentValue2, incidentValue3, incidentValue4, incidentValue5, siteValue0, siteValue1, siteValue2, siteValue3;
    private ScatterChart scatterChart;
    private PieChart sitePieChart;
    /**
     * Holds every non-SightSeeing group, one entry per distinct poi_criteria name, in first-seen
     * order, and feeds the grid adapter.
     */
    private List<POICriteria> criteriaList;
    private List<PieEntry> pieEntries;
    /**
     * Collects every "SightSeeing" row of the response. Null means the last response had none, and
     * updateDashboard then hides the dashboard and legend cards.
     */
    private POICriteria selectedCriteria = null;
    /**
     * Null until "result2" is parsed; each load start resets it, so a failed or partial load
     * leaves the core card hidden.
     */
    private CoreMonitoringIMF coreMonitoring = null;
    /**
     * Filled in two steps, site counts from "result3" and incident counts from "result4", so it
     * can be non-null with only the site half set if parsing stops in between.
     */
    private Summary summary = null;
    private List<RegionalOverview> overviews;
    private int lastPage = 0;

    /**
     * Applies the parsed state to the screen. It rebuilds both adapters over the current lists,
     * then sets each card's visibility from whether its state field is null, and finally stops the
     * refresh indicator.
     */
    private void updateDashboard() {
        // The grid shows only criteriaAdapter; overviewAdapter is kept in a field so onEvent can
        // read its positions.
        overviewAdapter = new OverviewAdapter(overviews, getActivity(), this);
        criteriaAdapter = new PoiCategoryAdapter(getActivity(), this, criteriaList);
        recyclerView.setAdapter(criteriaAdapter);
        criteriaAdapter.notifyDataSetChanged();

        // set visibility
        if (selectedCriteria != null) {
            dashboardCard.setVisibility(View.VISIBLE);
            legendCard.setVisibility(View.VISIBLE);
        } else {
            dashboardCard.setVisibility(View.GONE);
            legendCard.setVisibility(View.GONE);
        }

        if (coreMonitoring != null) {
            coreCard.setVisibility(View.VISIBLE);
        } else {
            coreCard.setVisibility(View.GONE);
        }

        if (summary != null) {
            incidentCard.setVisibility(View.VISIBLE);
            siteCard.setVisibility(View.VISIBLE);
        } else {
            incidentCard.setVisibility(View.GONE);
            siteCard.setVisibility(View.GONE);
        }

        // The empty-state message shows only when every source is empty. For example, a response
        // with only a non-SightSeeing group leaves criteriaList at size 1 and hides the message
        // even though all cards are gone.
        if (selectedCriteria == null && coreMonitoring == null && summary == null && criteriaList.size() <= 0) {
            messageLayout.setVisibility(View.VISIBLE);
        } else {
            messageLayout.setVisibility(View.GONE);
        }

        // This also runs straight after the first load is started from bindViews, so that first
        // request runs without the spinner showing.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Looks up every view once into fields that the response callbacks and click handlers later
     * write to, sets up the grid and then starts the first load.
     */
    private void bindViews(View view) {
        recyclerView = view.findViewById(ViewIds.recyclerview_home_dashboard);
        headerLayout = view.findViewById(ViewIds.header_home_dashboard);
        loadingContainer = view.findViewById(ViewIds.container_home_dashboard_loading);
        recyclerContainer = view.findViewById(ViewIds.container_home_dashboard_recyler);
        refreshLayout = view.findViewById(ViewIds.sr_swipe);
        messageLayout = view.findViewById(ViewIds.message_layout);

        dashboardCard = view.findViewById(ViewIds.cardview_home_dashboard_container);
        // Hidden from the start so the selected-criteria card does not flash empty before data
        // arrives.
        dashboardCard.setVisibility(View.GONE);

        iconView = view.findViewById(ViewIds.iv_icon);
        titleView = view.findViewById(ViewIds.tv_tittle);

        legendCard = view.findViewById(ViewIds.cardview_home_dashboard_container_legend);
        legendTypeLayouts[0] = view.findViewById(ViewIds.ll_type_0);
        nameViews[0] = view.findViewById(ViewIds.tv_name_0);
        availabilityViews[0] = view.findViewById(ViewIds.tv_availability_0);
        qualityViews[0] = view.findViewById(ViewIds.tv_quality_0);
        capacityViews[0] = view.findViewById(ViewIds.tv_capacity_0);
        normalViews[0] = view.findViewById(ViewIds.tv_normal_0);

        legendTypeLayouts[1] = view.findViewById(ViewIds.ll_type_1);
        nameViews[1] = view.findViewById(ViewIds.tv_name_1);
        availabilityViews[1] = view.findViewById(ViewIds.tv_availability_1);
        qualityViews[1] = view.findViewById(ViewIds.tv_quality_1);
        capacityViews[1] = view.findViewById(ViewIds.tv_capacity_1);
        normalViews[1] = view.findViewById(ViewIds.tv_normal_1);

        legendTypeLayouts[2] = view.findViewById(ViewIds.ll_type_2);
        nameViews[2] = view.findViewById(ViewIds.tv_name_2);
        availabilityViews[2] = view.findViewById(ViewIds.tv_availability_2);
        qualityViews[2] = view.findViewById(ViewIds.tv_quality_2);
        capacityViews[2] = view.findViewById(ViewIds.tv_capacity_2);
        normalViews[2] = view.findViewById(ViewIds.tv_normal_2);

        legendTypeLayouts[3] = view.findViewById(ViewIds.ll_type_3);
        nameViews[3] = view.findViewById(ViewIds.tv_name_3);
        availabilityViews[3] = view.findViewById(ViewIds.tv_availability_3);
        qualityViews[3] = view.findViewById(ViewIds.tv_quality_3);
        capacityViews[3] = view.findViewById(ViewIds.tv_capacity_3);
        normalViews[3] = view.findViewById(ViewIds.tv_normal_3);

        coreCard = view.findViewById(ViewIds.cardview_home_dashboard_container_core);

        coreLayouts[0] = view.findViewById(ViewIds.ll_type_core_0);
        coreLayouts[1] = view.findViewById(ViewIds.ll_type_core_1);
        coreLayouts[2] = view.findViewById(ViewIds.ll_type_core_2);
        coreLayouts[3] = view.findViewById(ViewIds.ll_type_core_3);
        coreLayouts[4] = view.findViewById(ViewIds.ll_type_core_4);
        coreLayouts[5] = view.findViewById(ViewIds.ll_type_core_5);


        coreValue0 = view.findViewById(ViewIds.tv_value_core_0);
        coreValue1 = view.findViewById(ViewIds.tv_value_core_1);
        coreValue2 = view.findViewById(ViewIds.tv_value_core_2);
        coreValue3 = view.findViewById(ViewIds.tv_value_core_3);
        coreValue4 = view.findViewById(ViewIds.tv_value_core_4);
        coreValue5 = view.findViewById(ViewIds.tv_value_core_5);

        incidentCard = view.findViewById(ViewIds.cardview_home_dashboard_container_incident);

        incidentLayouts[0] = view.findViewById(ViewIds.ll_type_incident_0);
        incidentLayouts[1] = view.findViewById(ViewIds.ll_type_incident_1);
        incidentLayouts[2] = view.findViewById(ViewIds.ll_type_incident_2);
        incidentLayouts[3] = view.findViewById(ViewIds.ll_type_incident_3);
        incidentLayouts[4] = view.findViewById(ViewIds.ll_type_incident_4);
        incidentLayouts[5] = view.findViewById(ViewIds.ll_type_incident_5);

        incidentValue0 = view.findViewById(ViewIds.tv_value_incident_0);
        incidentValue1 = view.findViewById(ViewIds.tv_value_incident_1);
        incidentValue2 = view.findViewById(ViewIds.tv_value_incident_2);
        incidentValue3 = view.findViewById(ViewIds.tv_value_incident_3);
        incidentValue4 = view.findViewById(ViewIds.tv_value_incident_4);
        incidentValue5 = view.findViewById(ViewIds.tv_value_incident_5);

        siteValue0 = view.findViewById(ViewIds.tv_value_site_0);
        siteValue1 = view.findViewById(ViewIds.tv_value_site_1);
        siteValue2 = view.findViewById(ViewIds.tv_value_site_2);
        siteValue3 = view.findViewById(ViewIds.tv_value_site_3);
        siteCard = view.findViewById(ViewIds.cardview_home_dashboard_container_site);
        sitePieChart = view.findViewById(ViewIds.pc_site);

        // Two columns here must match the column count passed to GridSpacingDecoration, or the
        // computed column of each item would be off.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        // Spacing is given as 2 dp and turned into pixels inside the decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, 2, getActivity()));

        // loadDashboardData resets the state fields to null before updateDashboard runs, so this
        // first update hides all cards and shows the message until the response arrives.
        loadDashboardData();
        updateDashboard();
    }

    /**
     * The listener is kept only in a field, not in the arguments bundle, so a copy created through
     * the no-argument constructor has a null listener and its legend taps do nothing.
     */
    public static HomeDashboardFragment newInstance(OnFragmentAttachListener dashboardListener) {
        HomeDashboardFragment frag = new HomeDashboardFragment();
        frag.setDashboardListener(dashboardListener);
        return frag;
    }

    private void setupListeners(View contentView) {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // A swipe clears all current state and refetches; the spinner is stopped by the response
        // handlers.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDashboardData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself. bindViews must run before setupListeners, which uses the fields it sets.
        View v = inflater.inflate(LayoutIds.fragment_home_dashboard_main, container, false);
        bindViews(v);
        setupListeners(v);
        return v;
    }

    @Override
    public void onResult(int requestCode, Bundle result) {
        // Only request code 5 triggers a reload; any other code from the pager is ignored.
        if (requestCode == 5) {
            loadDashboardData();
        }
    }

    private void openPage(int page, int child) {
        // This does nothing unless getParentFragment() returns a HomeSlidePagerFragment. The child argument is
        // not passed on.
        if (getParentFragment() instanceof HomeSlidePagerFragment) {
            // The page number travels both as the second argument and inside the bundle under
            // "page".
            Bundle args = new Bundle();
            args.putInt("page", page);
            ((HomeSlidePagerFragment) getParentFragment()).dispatchActivityResult(-1, page, args);
        }
    }
    /**
     * Clears every result field and list, starts the spinner and requests the dashboard data. All
     * view updates happen in the handler, on whichever branch finishes.
     */
    private void loadDashboardData() {
        overviews = new ArrayList<>();
        criteriaList = new ArrayList<>();
        pieEntries = new ArrayList<>();
        refreshLayout.setRefreshing(true);

        // clear result
        selectedCriteria = null;
        coreMonitoring = null;
        summary = null;

        RequestParams params = ApiClient.buildCommonParams(getActivity());
        ApiClient.getRequest("get_imfdashboard_data.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The response can arrive after the fragment is detached; without this guard
                // getContext and the resource lookups below would fail.
                if (getContext() == null) {
                    return;
                }
                // A null parse result skips all view updates, and only the spinner is stopped at
                // the end.
                JSONObject obj = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                if (obj != null) {
                    try {
                        JSONArray poiCriteria = obj.getJSONArray("result");
                        for (int i = 0; i < poiCriteria.length(); i++) {
                            JSONObject onePOI = poiCriteria.getJSONObject(i);
                            // A row with no poi_type gets the empty string and so is grouped by
                            // its poi_criteria in the else branch.
                            String type = onePOI.has("poi_type") ? onePOI.getString("poi_type") : "";
                            if (type.equals("SightSeeing")) {
                                // Every SightSeeing row is merged into this single group whatever
                                // its poi_criteria says, each adding one area.
                                if (selectedCriteria == null)
                                    selectedCriteria = new POICriteria("SightSeeing");
                                POICriteria criteria = selectedCriteria;
                                // Missing fields default to "" or 0, but a present field that is
                                // not a number makes getInt throw, which abandons the rest of the
                                // parse.
                                POIArea poiType = new POIArea(
                                        onePOI.has("poi_criteria") ? onePOI.getString("poi_criteria") : "",
                                        onePOI.has("poi_area") ? onePOI.getString("poi_area") : "",
                                        onePOI.has("site_hit_availability") ? onePOI.getInt("site_hit_availability") : 0,
                                        onePOI.has("site_hit_quality") ? onePOI.getInt("site_hit_quality") : 0,
                                        onePOI.has("site_hit_capacity") ? onePOI.getInt("site_hit_capacity") : 0,
                                        onePOI.has("site_normal") ? onePOI.getInt("site_normal") : 0);

                                criteria.addPOIType(poiType);
                            } else {
                                // Rows are grouped by exact poi_criteria text. For rows named A,
                                // B, A this yields two groups, A with two areas and B with one, in
                                // that order.
                                String criteriaName = onePOI.has("poi_criteria") ? onePOI.getString("poi_criteria") : "";
                                POIArea poiArea = new POIArea(onePOI);

                                boolean added = false;
                                // Linear search over the groups built so far; the first name match
                                // takes the area.
                                for (POICriteria criteria : criteriaList) {
                                    if (criteria.getCriteriaName().equals(criteriaName)) {
                                        criteria.addPOIType(poiArea);
                                        added = true;
                                        break;
                                    }
                                }
                                if (!added) {
                                    // A new group takes its own fields from the first row seen
                                    // with that name, then receives that row's area.
                                    POICriteria newCriteria = new POICriteria(onePOI);
                                    newCriteria.addPOIType(poiArea);

                                    criteriaList.add(newCriteria);
                                }
                            }
                        }

                        if (selectedCriteria != null) {
                            iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), selectedCriteria.getIcon()));
                            titleView.setText(selectedCriteria.getCriteriaName());

                            // The legend holds four rows, so only the first four areas of the
                            // SightSeeing group are shown. Rows past the area count are hidden.
                            for (int i = 0; i < legendTypeLayouts.length; i++) {
                                if (i >= selectedCriteria.getPoiTypes().size()) {
                                    legendTypeLayouts[i].setVisibility(View.GONE);
                                    continue;
                                }
                                legendTypeLayouts[i].setVisibility(View.VISIBLE);

                                // The name is written first because each tag below reads it back
                                // from the view and uppercases it, so "Beach" becomes "BEACH" in
                                // the detail request.
                                nameViews[i].setText(selectedCriteria.getPoiTypes().get(i).getAreaName());
                                availabilityViews[i].setText(padTwoDigits(selectedCriteria.getPoiTypes().get(i).getAvailability()));
                                // Tag layout is (area name, (area criteria, metric)); onClick
                                // unpacks exactly this nesting, and the metric word tells the
                                // detail screen which count was tapped.
                                availabilityViews[i].setTag(Pair.create(nameViews[i].getText().toString().toUpperCase(), Pair.create(selectedCriteria.getPoiTypes().get(i).getPOICriteria(), "availability")));
                                availabilityViews[i].setOnClickListener(HomeDashboardFragment.this);

                                qualityViews[i].setText(padTwoDigits(selectedCriteria.getPoiTypes().get(i).getQuality()));
                                qualityViews[i].setTag(Pair.create(nameViews[i].getText().toString().toUpperCase(), Pair.create(selectedCriteria.getPoiTypes().get(i).getPOICriteria(), "quality")));
                                qualityViews[i].setOnClickListener(HomeDashboardFragment.this);

                                capacityViews[i].setText(padTwoDigits(selectedCriteria.getPoiTypes().get(i).getCapacity()));
                                capacityViews[i].setTag(Pair.create(nameViews[i].getText().toString().toUpperCase(), Pair.create(selectedCriteria.getPoiTypes().get(i).getPOICriteria(), "capacity")));
                                capacityViews[i].setOnClickListener(HomeDashboardFragment.this);

                                normalViews[i].setText(padTwoDigits(selectedCriteria.getPoiTypes().get(i).getNormal()));
                                normalViews[i].setTag(Pair.create(nameViews[i].getText().toString().toUpperCase(), Pair.create(selectedCriteria.getPoiTypes().get(i).getPOICriteria(), "normal")));
                                normalViews[i].setOnClickListener(HomeDashboardFragment.this);
                            }
                        }

                        // core_monitoring
                        JSONObject monitor = obj.getJSONObject("result2");
                        // A missing "result2" throws here, which skips the summary, pie chart,
                        // incident values and the final updateDashboard call.
                        coreMonitoring = new CoreMonitoringIMF(monitor);

                        if (coreMonitoring != null) {
                            // Two decimals in the default locale with a percent sign appended, so
                            // 98.456 is shown as "98.46%".
                            coreValue2.setText(String.format("%.2f", coreMonitoring.getPdpSr()) + "%");
                            // Each row gets its own listener instance, and the instance works out
                            // which metric to fetch from the clicked view's id.
                            coreLayouts[0].setOnClickListener(new CoreTrendClickListener());

                            coreValue1.setText(String.format("%.2f", coreMonitoring.getCcr()) + "%");
                            coreLayouts[1].setOnClickListener(new CoreTrendClickListener());

                            coreValue5.setText(String.format("%.2f", coreMonitoring.getPdpCr()) + "%");
                            coreLayouts[2].setOnClickListener(new CoreTrendClickListener());

                            coreValue0.setText(String.format("%.2f", coreMonitoring.getScr()) + "%");
                            coreLayouts[3].setOnClickListener(new CoreTrendClickListener());

                            coreValue3.setText(String.format("%.2f", coreMonitoring.getDefBear()) + "%");
                            coreLayouts[4].setOnClickListener(new CoreTrendClickListener());

                            coreValue4.setText(String.format("%.2f", coreMonitoring.getCombAttach()) + "%");
                            coreLayouts[5].setOnClickListener(new CoreTrendClickListener());
                        }

                        // summary
                        JSONObject summaryJSON = obj.getJSONObject("result3");

                        // The site counts are read first; the incident counts are added to the
                        // same object after the pie chart is built.
                        summary = new Summary();
                        summary.site(summaryJSON);

                        //SITE
                        sitePieChart.setUsePercentValues(true);
                        // Percent mode makes the chart show each slice's share of the total rather
                        // than the raw count.
                        sitePieChart.setDrawHoleEnabled(false);

                        // The second argument is the entry's data object. The order availability,
                        // quality, capacity, normal must match the colour order below, since
                        // colours are given to slices by position.
                        pieEntries.add(new PieEntry((float) summary.getAvailability(), 0));
                        pieEntries.add(new PieEntry((float) summary.getQuality(), 1));
                        pieEntries.add(new PieEntry((float) summary.getCapacity(), 2));
                        pieEntries.add(new PieEntry((float) summary.getNormal(), 3));

                        // The text views show raw counts while the chart shows shares. For counts
                        // 2, 3, 5 and 10, the slices read 10%, 15%, 25% and 50%.
                        siteValue0.setText("" + summary.getAvailability());
                        siteValue1.setText("" + summary.getQuality());
                        siteValue2.setText("" + summary.getCapacity());
                        siteValue3.setText("" + summary.getNormal());

                        List<Integer> colors = new ArrayList<>();
                        colors.add(getContext().getResources().getColor(ColorRes.red_imf));
                        colors.add(getContext().getResources().getColor(ColorRes.orange_imf));
                        colors.add(getContext().getResources().getColor(ColorRes.purple_imf));
                        colors.add(getContext().getResources().getColor(ColorRes.green_imf));

                        // The label "Site" is not visible because the chart legend is disabled
                        // below.
                        PieDataSet pieDataSet = new PieDataSet(pieEntries, "Site");
                        pieDataSet.setSliceSpace(15f);
                        pieDataSet.setColors(colors);
                        pieDataSet.setDrawValues(true);

                        PieData pieData = new PieData(pieDataSet);
                        // PercentFormatter adds the percent sign to the values that percent mode
                        // has already scaled.
                        pieData.setValueFormatter(new PercentFormatter());
                        sitePieChart.getDescription().setEnabled(false);
                        sitePieChart.getLegend().setEnabled(false);
                        sitePieChart.setData(pieData);

                        // Incident
                        JSONObject incidentJSON = obj.getJSONObject("result4");
                        // A missing "result4" throws after the pie chart is already set, so the
                        // site chart can show while the cards stay hidden.
                        summary.incident(incidentJSON);

                        incidentValue0.setText(summary.getAssigned() + "");
                        incidentValue1.setText(summary.getProgress() + "");
                        incidentValue2.setText(summary.getResolved() + "");
                        incidentValue3.setText(summary.getPending() + "");
                        incidentValue4.setText(summary.getEscalated() + "");
                        incidentValue5.setText(summary.getClosed() + "");

                        // during clock-in time switch to page 3
                        if (obj.has("is_clockin_time") && obj.getBoolean("is_clockin_time")) {
                            // On this branch updateDashboard is skipped, so card visibility keeps
                            // its previous state while the parent pager is asked to switch page.
                            openPage(3, 0);
                        } else {
                            updateDashboard();
                        }
                    } catch (JSONException e) {
                        // Any missing key or wrongly typed value ends up here. Views already
                        // written keep their new values, and updateDashboard is not called.
                        e.printStackTrace();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(StringResourceIds.text_some_data_not_parsed), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // Reached on every successful response, whether or not parsing worked, so the
                // spinner never stays on.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The state fields were nulled at load start, so this update hides every card and
                // shows the empty-state message.
                updateDashboard();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setDashboardListener(OnFragmentAttachListener dashboardListener) {
        this.dashboardListener = dashboardListener;
    }

    /**
     * Pads single-digit counts for the legend columns, so 7 becomes "07" while 12 stays "12".
     */
    private String padTwoDigits(int num) {
        return (num < 10 ? "0" : "") + num;
    }


    @Override
    public void onClick(View view) {
        // Only the legend count cells carry a Pair tag in this class, and the unchecked cast below
        // relies on that nesting.
        if (view.getTag() != null && view.getTag() instanceof Pair) {
            Pair<String, Pair<String, String>> tag = (Pair<String, Pair<String, String>>) view.getTag();
            if (dashboardListener != null) {
                // The detail fragment receives the uppercased area name, the area's criteria and
                // the metric word, in that order.
                dashboardListener.onFragmentAttached(SiteStatusDetailFragment.newInstance(tag.first, tag.second.first, tag.second.second));
            }
        }
    }

    /**
     * Both adapters built in updateDashboard call back here through SimpleListener.
     */
    @Override
    public void onEvent() {
        int lastPosition = overviewAdapter.getLastPosition();
        int clickPosition = overviewAdapter.getSelectedPosition();
    }

    /**
     * Adds even spacing around grid items. Each item's left and right insets are split by column
     * so that every gap between columns comes out one full spacing wide.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private Context context;
        private int spacing;
        private int columns;

        /**
         * In getItemOffsets, the spacing is multiplied by display density before use.
         */
        private GridSpacingDecoration(int spacingDp, int columns, Context context) {
            this.spacing = spacingDp;
            this.columns = columns;
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position decides the column; with the two-column grid, even positions
            // are on the left.
            int position = parent.getChildAdapterPosition(view);

            // item column
            int column = position % columns;

            // spacing - column * ((1f / span_count) * spacing)
            int spacingPx = Math.round(spacing * context.getResources().getDisplayMetrics().density);
            // For 2 dp at density 3.0, spacingPx is 6. Column 0 gets left 6 and right 3; column 1
            // gets left 3 and right 6. The middle gap is 3+3=6, the same as each outer edge, and
            // every item has a bottom inset of 6.
            outRect.left = spacingPx - (column * spacingPx) / columns;

            // (column + 1) * ((1f / span_count) * spacing)
            outRect.right = ((column + 1) * spacingPx) / columns;

            // item bottom
            outRect.bottom = spacingPx;
        }
    }

    /**
     * Inner, non-static class because it needs the fragment's activity, resources and
     * showCoreChartDialog. It fetches the trend series for one core metric and opens a chart
     * dialog with it.
     */
    public class CoreTrendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            RequestParams params = ApiClient.buildCommonParams(getActivity());
            String titleDialog = "", nameParams = "";
            // The clicked row's id picks the dialog title and the "name" request value. An id
            // outside the six rows leaves both as empty strings.
            if (view.getId() == ViewIds.ll_type_core_0) {
                titleDialog = "SCR";
                nameParams = "scr";
            } else if (view.getId() == ViewIds.ll_type_core_1) {
                titleDialog = "CCR";
                nameParams = "ccr";
            } else if (view.getId() == ViewIds.ll_type_core_2) {
                titleDialog = "PDP SR";
                nameParams = "pdp_sr";
            } else if (view.getId() == ViewIds.ll_type_core_3) {
                titleDialog = "DEF BEAR";
                nameParams = "def_bear";
            } else if (view.getId() == ViewIds.ll_type_core_4) {
                titleDialog = "COMB ATTACH";
                nameParams = "comb_attach";
            } else if (view.getId() == ViewIds.ll_type_core_5) {
                titleDialog = "PDP CR";
                nameParams = "pdp_cr";
            }

            // The server is asked for one metric's series, and the same key is then read from
            // every point in the response.
            params.put("name", nameParams);

            // Copied to new locals so the anonymous response handler can capture them.
            String finalNameParams = nameParams;
            String finalTitleDialog = titleDialog;

            ApiClient.getRequest("get_imf_trend_core_monitoring.json", params, new LoadingResponseHandler(null) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A response that cannot be parsed opens no dialog and gives no message.
                    JSONObject obj = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                    if (obj == null) {
                        return;
                    }

                    List<Entry> entry = new ArrayList<>();
                    List<String> xDid = new ArrayList<>();

                    try {
                        ScatterData scatterData = new ScatterData();
                        JSONArray pointArray = obj.getJSONArray("result");
                        for (int j = 0; j < pointArray.length(); j++) {
                            // A point with no value under the metric key, or with the literal text
                            // "null", is plotted as 0. A numeric string such as "97.5" is parsed
                            // by getDouble as 97.5.
                            float valueGraph = new Float(pointArray.getJSONObject(j).has(finalNameParams) && !"null".equals(pointArray.getJSONObject(j).getString(finalNameParams)) ? pointArray.getJSONObject(j).getDouble(finalNameParams) : 0);
                            String datetime = pointArray.getJSONObject(j).has("datetime_id") ? pointArray.getJSONObject(j).getString("datetime_id") : "";
                            // The x value is the point's index j, which keeps x aligned with the
                            // xDid label list used by the selection listener.
                            entry.add(new BarEntry(j, valueGraph));
                            xDid.add(datetime);

                            ScatterDataSet dataSet = new ScatterDataSet(entry, datetime);
                            dataSet.setColor(getResources().getColor(ColorRes.red_imf));
                            dataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);

                            scatterData.addDataSet(dataSet);
                        }

                        // The labels go along so that a tapped point's x index can be mapped back
                        // to its datetime text.
                        showCoreChartDialog(scatterData, finalTitleDialog, xDid);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Inflates the trend dialog, configures the chart on a fixed 0 to 100 scale with no x axis,
     * legend or description, and shows it. Selecting a point fills in its time and value.
     */
    public void showCoreChartDialog(ScatterData scatterData, String title, List<String> labels) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        // Inflated with no parent because AlertDialog places the view itself.
        final View detailDialog = factory.inflate(LayoutIds.dialog_graph_core_monitoring, null);

        TextView titleView = detailDialog.findViewById(ViewIds.tv_tittle);
        TextView timeView = detailDialog.findViewById(ViewIds.tv_time);
        TextView valueView = detailDialog.findViewById(ViewIds.tv_value);
        // The field is replaced on every dialog, so it always refers to the chart in the most
        // recent dialog.
        scatterChart = detailDialog.findViewById(ViewIds.chart);

        titleView.setText(title);

        scatterChart.getXAxis().setEnabled(false);
        YAxis yAxisL = scatterChart.getAxisLeft();
        // Fixing the left axis to 0 to 100 suits the percentage metrics. The right axis gets the
        // same range while drawing nothing, so the two sides cannot scale differently.
        yAxisL.setAxisMinimum(0);
        yAxisL.setAxisMaximum(100);

        YAxis yAxisR = scatterChart.getAxisRight();
        yAxisR.setDrawLabels(false);
        yAxisR.setEnabled(false);
        yAxisR.setDrawGridLines(false);
        yAxisR.setAxisMinimum(0);
        yAxisR.setAxisMaximum(100);

        // Applies to the value labels drawn next to the points, not to the time and value text
        // views.
        scatterData.setValueFormatter(new LargeValueFormatter());

        scatterChart.getLegend().setEnabled(false);
        scatterChart.getDescription().setEnabled(false);

        scatterChart.setData(scatterData);
        scatterChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {
                return;
            }

            @Override
            public void onValueSelected(Entry xEntry, Highlight highlight) {
                // The entry's x is its index in the series, so tapping the third point (x = 2)
                // shows labels.get(2) with its value, for example "Value : 97.5%".
                timeView.setText("Time : " + labels.get((int) xEntry.getX()));
                valueView.setText("Value : " + Float.toString(xEntry.getY()) + "%");
            }
        });

        // No buttons are set, so the dialog closes through the usual back or outside-tap
        // dismissal.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setView(detailDialog);

        dialog.show();
    }
}
