/*
 * Shows a warehouse dashboard with activity counts, a recent-activity list and a monthly line
 * chart, for one warehouse, period and set of workscopes. onCreateView reads that filter from the
 * fragment arguments or, without arguments, from saved preferences, wires the views and listeners,
 * and only then starts both loads. The dashboard request feeds showDashboard, which fills the
 * count texts and the activity list. The summary-graph request refills the shared
 * statisticsByGraph and seriesNames lists, which redrawChart and drawChart turn into chart lines.
 * The Gson built in onCreate parses both responses, so it must exist before any response arrives.
 */
package app.warehouse;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import app.ui4.WarehouseActivityAdapter;

import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WarehouseMainActivity;
import id.mit.ineom.m.android.adapter.gson.WarehouseActivityBlockDeserializer;
import id.mit.ineom.m.android.adapter.gson.WarehouseDashboardTypeAdapterFactory;
import id.mit.ineom.m.android.adapter.gson.WarehouseSummaryBlockDeserializer;
import id.mit.ineom.m.android.model.WarehouseDashboard;
import id.mit.ineom.m.android.model.WarehouseStatistic;
import id.mit.ineom.m.android.model.WarehouseSummaryBlock;
import id.mit.ineom.m.android.model.WarehouseTicketActivitySummaryBlock;
import id.mit.ineom.m.android.model.WinonaWorkscope;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the my-task card; the other listeners are lambdas or anonymous
 * classes set up in onCreateView.
 */
public class WarehouseDashboardFragment extends Fragment implements View.OnClickListener {

    private RecyclerView activityRecycler;
    private WarehouseActivityAdapter activityAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private LineChart warehouseChart;

    private TextView
            initialLetterText,
            loginText,
            roleText,
            warehouseActiveText,
            yearSelectedText,
            inboundCountText,
            outboundCountText,
            storingCountText,
            requisitionCountText,
            transferCountText,
            disposalCountText,
            totalActivityCountText,
            myActivityCountText,
            inboundPeriodText,
            outboundPeriodText;

    private CardView
            myTaskCard,
            activityContainerCard,
            emptyContainerCard;

    private ImageView
            recentActivityIllustration,
            statisticsRefreshImage;

    private Group
            statisticsRefreshGroup,
            statisticsToolbarGroup;

    /**
     * Holds graphTypeLabels for the spinner; a label's position becomes the graphType string sent
     * by loadSummaryGraph.
     */
    private ArrayAdapter<String> graphTypeAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private List<String> graphTypeLabels = new ArrayList<>();
    private Spinner graphTypeSpinner;
    private Gson gson;
    /**
     * Filter values taken from the arguments or preferences in onCreateView; periodName is also
     * parsed as a year number in redrawChart, so it must hold digits such as "2023".
     */
    private String warehouseId, periodId, periodName, graphType;
    private String workscopeName;
    /**
     * Only filled when the fragment has arguments; it is the source for workscopeById.
     */
    private ArrayList<WinonaWorkscope> workscopeList = new ArrayList<>();
    /**
     * Maps a workscope id to its object so getSelectedWorkscopeCodes can turn selected ids into
     * codes; it stays empty on the preferences path.
     */
    private HashMap<String, WinonaWorkscope> workscopeById = new HashMap<>();
    private ArrayList<String> selectedWorkscopeIds = new ArrayList<>();
    /**
     * Parallel to seriesNames: the statistics at index i belong to the series named at index i,
     * and loadSummaryGraph clears and refills both together.
     */
    private List<List<WarehouseStatistic>> statisticsByGraph = new ArrayList<>();
    private List<String> seriesNames = new ArrayList<>();

    /**
     * Requests dashboard data only when the "warehouse_history_search" preference exists;
     * otherwise it shows "none" for the labels and passes null so showDashboard fills every count
     * with a dash.
     */
    private void loadDashboard() {
        if (PrefsHelper.getString(getActivity(), "warehouse_history_search", null) != null) {
            warehouseActiveText.setText(workscopeName);
            yearSelectedText.setText(periodName);
            inboundPeriodText.setText(periodName);
            outboundPeriodText.setText(periodName);

            RequestParams params = ApiClient.buildCommonParams(getContext());
            params.put("period", periodId);
            // The workscope codes go to the server as the list's toString form, so codes A and B
            // are sent as "[A, B]".
            params.put("workscopes", getSelectedWorkscopeCodes().toString());
            params.put("warehouse", warehouseId);

            // The start and finish callbacks show and hide the swipe-refresh spinner for the whole
            // request, including when it fails.
            ApiClient.getRequest("get_warehouse_dashboard_data.json", params, new LoadingResponseHandler(null) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    swipeRefresh.setRefreshing(true);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject response = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                    WarehouseDashboard dashboard = null;

                    // A response without "result" skips showDashboard, so the counts and list
                    // shown before stay as they were.
                    if (response != null && response.has("result")) {
                        try {
                            JSONObject result = response.getJSONObject("result");

                            // If reading "result" throws a JSONException, dashboard stays null and
                            // showDashboard falls back to dashes.
                            dashboard = gson.fromJson(result.toString(), WarehouseDashboard.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        showDashboard(dashboard);
                    }
                }
            });
        } else {
            warehouseActiveText.setText(StringResourceIds.text_none);
            yearSelectedText.setText(StringResourceIds.text_none);

            showDashboard(null);
        }
    }

    /**
     * Turns selected workscope ids into codes. When the lookup map is empty it returns the id list
     * object itself, unchanged. Ids with no map entry are dropped: ids ["7", "9"] with only "7"
     * mapped to code "X" give ["X"].
     */
    private ArrayList<String> getSelectedWorkscopeCodes() {
        ArrayList<String> result = new ArrayList<>();

        if(workscopeById.size() < 1)
            return selectedWorkscopeIds;

        for (String scopeId : selectedWorkscopeIds) {
            if(workscopeById.containsKey(scopeId)) {
                result.add(workscopeById.get(scopeId).getCode());
            }
        }

        return result;
    }

    private void onStatisticsRefreshClick(View view) {
        loadSummaryGraph();
    }

    /**
     * Chart months are 1-based while the array is 0-based, so x value 1 maps to months[0]; the
     * cast truncates, so 3.6 gives months[2].
     */
    private static String formatMonth(String[] months, float month, AxisBase axis) {
        return months[(int) month - 1];
    }

    /**
     * Truncates the axis value to a whole number, so 12.9 is shown as "12".
     */
    private static String formatValue(float val, AxisBase axis) {
        return String.valueOf((int) val);
    }

    /**
     * graphType "0" sends INOUTBOUND and "1" sends SCOPES; any other value sends no graph_type at
     * all.
     */
    private void loadSummaryGraph() {
        RequestParams params = ApiClient.buildCommonParams(getActivity());

        switch (graphType) {
            case "0" :
                params.put("graph_type", "INOUTBOUND");
                break;
            case "1" :
                params.put("graph_type", "SCOPES");
                break;
        }

        ApiClient.getRequest("summary_graph.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                // Once the request ends, the toolbar group comes back and the refresh group is
                // hidden, reversing what onStart did.
                statisticsToolbarGroup.setVisibility(View.VISIBLE);
                statisticsRefreshGroup.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                statisticsToolbarGroup.setVisibility(View.GONE);
                statisticsRefreshGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(getActivity(), new String(responseBody));

                // The lists are cleared before the response is checked. A response without
                // "result" leaves them empty, and no redraw follows, so the chart keeps its old
                // lines.
                statisticsByGraph.clear();
                seriesNames.clear();

                if(response != null && response.has("result")) {
                    try {
                        JSONObject result = response.getJSONObject("result");

                        // Each key of "result" becomes one series, in the order the JSONObject
                        // iterates its keys, and that order sets each series' color.
                        for(Iterator iterator = result.keys(); iterator.hasNext(); ) {
                            String key = (String) iterator.next();
                            seriesNames.add(String.valueOf(key));
                            // A TypeToken is needed because the generic element type of
                            // List<WarehouseStatistic> cannot be passed as a plain Class.
                            statisticsByGraph.add(gson.fromJson(result.get(key).toString(), new TypeToken<List<WarehouseStatistic>>(){}.getType()));
                        }

                        redrawChart();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Indexes 0 to 3 have fixed colors, and larger indexes wrap through i % 4 and a recursive
     * call: index 6 gives 6 % 4 = 2, so it gets the same color as index 2.
     */
    private String getSeriesColor(int i) {
        String rep;
        switch (i) {
            case 0 : rep = "#0396DE";
                break;
            case 1 : rep = "#F5820B";
                break;
            case 2 : rep = "#FFCB2C";
                break;
            case 3 : rep = "#FF8A65";
                break;
            default : rep = getSeriesColor(i % 4);
                break;
        }

        return rep;
    }

    /**
     * The initial letter shown is the first character of the current user's login.
     */
    private boolean bindUserInfo() {
        loginText.setText(SessionHolder.getCurrentUser().login);
        roleText.setText(SessionHolder.getCurrentUser().role);
        initialLetterText.setText(SessionHolder.getCurrentUser().login.substring(0, 1));

        return false;
    }

    private void loadRecentActivityIllustration() {
        // The drawable choice depends on the developer-options preference, which defaults to
        // "Production".
        String devMode = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");

        // Only the value "Development", in any letter case, selects the newer illustration; any
        // other value selects the standard one.
        recentActivityIllustration.setImageDrawable(
                getActivity().getResources().getDrawable(
                        devMode.equalsIgnoreCase("Development")
                                ? DrawableResources.ic_wh_recent_activity_new
                                : DrawableResources.ic_illustration_activity
                )
        );
    }

    /**
     * Does nothing until a period name is known, then draws the chart for the spinner's current
     * position and the period parsed as a year.
     */
    private void redrawChart() {
        if(periodName == null)
            return;

        Integer year = Integer.parseInt(periodName);
        drawChart(graphTypeSpinner.getSelectedItemPosition(), year);
    }

    /**
     * Builds one line per series, with x as the month number and y as that month's total, and
     * tracks the highest total across all series to set the left axis range.
     */
    private void drawChart(int graphSelected, int year) {
        if(statisticsByGraph == null && seriesNames == null)
            return;

        List<ILineDataSet> chartDataSets = new ArrayList<>();
        int max = 0;

        for(String series : seriesNames) {
            List<Entry> chartEntries = new ArrayList<>();
            // Series names come from distinct JSON keys, so indexOf returns the loop's own
            // position, which matches the statistics list and sets the color.
            int dataIndex = seriesNames.indexOf(series);
            List<WarehouseStatistic> dataList = statisticsByGraph.get(dataIndex);

            for(int i=0; i<dataList.size(); i++) {
                WarehouseStatistic dataItem = dataList.get(i);
                int yearData = dataItem.getYear();
                int month = dataItem.getMonth();
                int value = dataItem.getTotal();

                // Points are added in the order the server lists them; the month number is used
                // directly as the x value.
                Entry chartEntry = new Entry(month, value);
                chartEntries.add(chartEntry);
                if(value > max)
                    max = value;
            }

            LineDataSet dataSet = new LineDataSet(chartEntries, series);
            dataSet.setColor(Color.parseColor(getSeriesColor(dataIndex)));
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            chartDataSets.add(dataSet);
        }

        // Short month names follow the device's default locale, and the x-axis formatter below
        // indexes into them.
        String[] months = new DateFormatSymbols().getShortMonths();

        // replace chart data
        warehouseChart.setData(new LineData(chartDataSets));

        // define formatter for x&y axis's value
        warehouseChart.getXAxis().setValueFormatter((value, axis) -> WarehouseDashboardFragment.formatMonth(months, value, axis));
        warehouseChart.getAxisLeft().setValueFormatter((value, axis) -> WarehouseDashboardFragment.formatValue(value, axis));

        // axis settings
        warehouseChart.getXAxis().setLabelCount(10);
        // Grid lines are turned off on the x axis and on both y axes, leaving a plain chart
        // background.
        warehouseChart.getXAxis().setDrawGridLines(false);
        warehouseChart.getXAxis().setDrawAxisLine(true);
        warehouseChart.getAxisLeft().setDrawAxisLine(false);
        warehouseChart.getAxisLeft().setDrawGridLines(false);
        warehouseChart.getAxisRight().setDrawGridLines(false);
        warehouseChart.getAxisRight().setDrawAxisLine(false);

        // config legend and axis
        warehouseChart.getLegend().setEnabled(true);
        warehouseChart.getAxisLeft().setDrawLabels(true);
        // This call comes after setDrawAxisLine(false) above, and the later call wins, so the left
        // axis line is drawn.
        warehouseChart.getAxisLeft().setDrawAxisLine(true);
        // Labels appear only on the left axis, and the x-axis labels sit at the bottom.
        warehouseChart.getAxisRight().setDrawLabels(false);
        warehouseChart.getXAxis().setDrawLabels(true);
        warehouseChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        warehouseChart.setDrawGridBackground(false); // no grid background
        warehouseChart.getDescription().setEnabled(false); // no description text
        // The left axis starts at zero, so all lines are measured from a zero baseline.
        warehouseChart.getAxisLeft().setAxisMinimum(0f);

        // leave headroom above the highest value, at least 50
        if(max > 50)
            max = max+(max/2);
        else
            max = 50;

        // With integer math, a highest total of 80 gives 80 + 40 = 120, 51 gives 51 + 25 = 76, and
        // any total of 50 or less gives a fixed top of 50.
        warehouseChart.getAxisLeft().setAxisMaximum(max);

        // animate
        warehouseChart.animateX(500);
    }

    /**
     * With null, it shows the empty card and a dash in every count. Otherwise it fills each count
     * whose summary block is present and leaves the others showing their previous text.
     */
    void showDashboard(WarehouseDashboard dashboard) {
        int totalActivity = 0;

        if(dashboard != null) {
            // The adapter receives the new list first; the emptiness check below then chooses
            // between the list card and the empty card.
            activityAdapter.setItems(dashboard.getActivityList());

            if(dashboard.getActivityList().size() > 0) {
                emptyContainerCard.setVisibility(View.GONE);
                activityContainerCard.setVisibility(View.VISIBLE);
            } else {
                emptyContainerCard.setVisibility(View.VISIBLE);
                activityContainerCard.setVisibility(View.GONE);
            }

            if (dashboard.getInboundSummary() != null) {
                inboundCountText.setText(String.valueOf(dashboard.getInboundSummary().getValue()));
                // Only inbound and outbound add to the total: inbound 4 and outbound 6 give 10,
                // whatever the other counts are.
                totalActivity += dashboard.getInboundSummary().getValue();
            }

            if (dashboard.getOutboundSummary() != null) {
                outboundCountText.setText(String.valueOf(dashboard.getOutboundSummary().getValue()));
                totalActivity += dashboard.getOutboundSummary().getValue();
            }

            if (dashboard.getDisposalSummary() != null) {
                disposalCountText.setText(String.valueOf(dashboard.getDisposalSummary().getValue()));
            }

            if (dashboard.getRequisitionSummary() != null) {
                requisitionCountText.setText(String.valueOf(dashboard.getRequisitionSummary().getValue()));
            }

            if (dashboard.getStoringSummary() != null) {
                storingCountText.setText(String.valueOf(dashboard.getStoringSummary().getValue()));
            }

            if (dashboard.getTransferSummary() != null) {
                transferCountText.setText(String.valueOf(dashboard.getTransferSummary().getValue()));
            }

            if (dashboard.getTicketActivitySummary() != null) {
                // The my-activity count shows the open-task figure of the ticket activity block,
                // not a sum of the other counts.
                myActivityCountText.setText(String.valueOf(dashboard.getTicketActivitySummary().getOpenTask()));
            }

            // The total is written even when both inbound and outbound are missing, and then it
            // shows 0.
            totalActivityCountText.setText(String.valueOf(totalActivity));
        } else {
            emptyContainerCard.setVisibility(View.VISIBLE);
            activityContainerCard.setVisibility(View.GONE);

            inboundCountText.setText("-");
            outboundCountText.setText("-");
            disposalCountText.setText("-");
            requisitionCountText.setText("-");
            storingCountText.setText("-");
            transferCountText.setText("-");
            myActivityCountText.setText("-");
            totalActivityCountText.setText("-");
        }
    }

    /**
     * Builds the Gson with custom deserializers for the summary and ticket-activity blocks and a
     * type adapter factory for the dashboard model, which both response handlers use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = GsonProvider
                .createDefaultGson()
                .registerTypeAdapter(WarehouseSummaryBlock.class, new WarehouseSummaryBlockDeserializer())
                .registerTypeAdapter(WarehouseTicketActivitySummaryBlock.class, new WarehouseActivityBlockDeserializer())
                .registerTypeAdapterFactory(new WarehouseDashboardTypeAdapterFactory())
                .create();
    }

    /**
     * Binds every view, reads the filter, sets up the list, spinner and listeners, and then starts
     * the loads, so no callback can find a view or field still unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(LayoutIds.fragment_home_winona, container, false);
        activityRecycler = root.findViewById(ViewIds.activity_list_recycler);
        warehouseChart = root.findViewById(ViewIds.warehouse_line_chart);
        initialLetterText = root.findViewById(ViewIds.initial_user);
        loginText = (TextView) root.findViewById(ViewIds.user_login);
        roleText = (TextView) root.findViewById(ViewIds.user_role);
        myTaskCard = root.findViewById(ViewIds.card_my_task);

        recentActivityIllustration = root.findViewById(ViewIds.warehouse_recent_activity_illustration);
        warehouseActiveText = (TextView) root.findViewById(ViewIds.txt_warehouse_active);
        graphTypeSpinner = root.findViewById(ViewIds.spinner_graph_type);
        yearSelectedText = (TextView) root.findViewById(ViewIds.txt_year_selected);
        inboundCountText = (TextView) root.findViewById(ViewIds.txt_in_bound_count);
        outboundCountText = (TextView) root.findViewById(ViewIds.txt_outbound_count);
        storingCountText = (TextView) root.findViewById(ViewIds.txt_storing_count);
        requisitionCountText = (TextView) root.findViewById(ViewIds.txt_requisition_count);
        transferCountText = (TextView) root.findViewById(ViewIds.txt_transfer_count);
        disposalCountText = (TextView) root.findViewById(ViewIds.txt_disposal_count);
        totalActivityCountText = (TextView) root.findViewById(ViewIds.txt_total_activity_count);
        myActivityCountText = (TextView) root.findViewById(ViewIds.txt_my_activity_count);
        activityContainerCard = (CardView) root.findViewById(ViewIds.card_activity_container);
        emptyContainerCard = (CardView) root.findViewById(ViewIds.empty_container);
        swipeRefresh = root.findViewById(ViewIds.swipe_refresh);
        statisticsRefreshImage = (ImageView) root.findViewById(ViewIds.image_statistics_refresh);
        statisticsRefreshGroup = root.findViewById(ViewIds.group_statistics_refresh);
        statisticsToolbarGroup = (Group) root.findViewById(ViewIds.group_statistics_toolbar);
        inboundPeriodText = (TextView) root.findViewById(ViewIds.text_inbound_period);
        outboundPeriodText = (TextView) root.findViewById(ViewIds.text_outbound_period);

        // The chart shows this text until drawChart first gives it data.
        warehouseChart.setNoDataText(getString(StringResourceIds.text_no_chart_data_available));

        Bundle args = getArguments();
        String scopeString = "";

        // The arguments path also fills workscopeList and the id lookup map; the preferences path
        // below fills only the selected ids, so their codes fall back to the ids themselves.
        if (args != null) {
            warehouseId = args.getString(WarehouseMainActivity.warehouseIdKey);
            workscopeName = args.getString(WarehouseMainActivity.warehouseNameKey);
            periodId = args.getString(WarehouseMainActivity.periodIdKey);
            periodName = args.getString(WarehouseMainActivity.periodCaptionKey);
            selectedWorkscopeIds = (ArrayList<String>) getArguments().getSerializable(WarehouseMainActivity.workscopesIdKey);
            workscopeList = args.getParcelableArrayList(WarehouseMainActivity.workScopesMapKey);

            // Indexes every passed workscope by id; if two share an id, the later one replaces the
            // earlier.
            for (WinonaWorkscope scope : workscopeList) {
                workscopeById.put(scope.getId(), scope);
            }

            for (int i = 0; i < selectedWorkscopeIds.size(); i++) {
                scopeString += selectedWorkscopeIds.get(i) + ", ";
            }

        } else {
            warehouseId = PrefsHelper.getString(getActivity(), "last_warehouse_filter_id", null);
            workscopeName = PrefsHelper.getString(getActivity(), "last_warehouse_workscope_name", null);
            periodId = PrefsHelper.getString(getActivity(), "last_warehouse_filter_period_id", null);
            periodName = PrefsHelper.getString(getActivity(), "last_warehouse_period_name", null);
            // Saved workscope ids are appended to the existing list, and only when the preference
            // set exists.
            if (PrefsHelper.getStringSet(getActivity(), "last_warehouse_workscope_id", null) != null) {
                Set<String> scopeIds = PrefsHelper.getStringSet(getActivity(), "last_warehouse_workscope_id", null);
                selectedWorkscopeIds.addAll(scopeIds);
            }
        }

        // Pulling to refresh reloads only the dashboard data; the chart is reloaded through the
        // refresh icon or the spinner.
        swipeRefresh.setOnRefreshListener(() -> loadDashboard());
        layoutManager = new LinearLayoutManager(getActivity());
        activityRecycler.setLayoutManager(layoutManager);
        activityAdapter = new WarehouseActivityAdapter(getActivity());
        activityRecycler.setAdapter(activityAdapter);
        // The divider drawable is drawn by DividerDecoration below each item.
        RecyclerView.ItemDecoration decoration = new DividerDecoration(ContextCompat.getDrawable(getActivity(), DrawableResources.vertical_divider));
        activityRecycler.addItemDecoration(decoration);
        activityRecycler.addItemDecoration(decoration);

        // The refresh icon reloads the chart for the current graphType without touching the
        // dashboard counts.
        statisticsRefreshImage.setOnClickListener(view -> onStatisticsRefreshClick(view));
        myTaskCard.setOnClickListener(this);
        graphTypeLabels.add("In Bound / Out Bound");
        graphTypeLabels.add("Scopes");
        graphTypeAdapter = new ArrayAdapter<>(getContext(), LayoutIds.spinner_layout_cluster, graphTypeLabels);
        graphTypeAdapter.setDropDownViewResource(LayoutIds.spinner_layout_cluster_dropdown_item);
        graphTypeAdapter.notifyDataSetChanged();
        graphTypeSpinner.setAdapter(graphTypeAdapter);

        // Starts at "0" to match spinner position 0, so the first summary request asks for
        // INOUTBOUND.
        graphType = "0";

        graphTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position becomes the graphType string, so position 1 gives "1",
                // which is sent as SCOPES.
                graphType = String.valueOf(position);
                loadSummaryGraph();
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {

            }
        });

        // Both requests start together and finish in either order; each one updates only its own
        // views.
        loadDashboard();
        loadSummaryGraph();
        loadRecentActivityIllustration();
        bindUserInfo();
        return root;
    }

    @Override
    public void onClick(View view) {
        // Only the my-task card is handled; it opens MyTask with the ticket type "WM".
        if(view.getId() == ViewIds.card_my_task) {
            Intent intent = new Intent(getActivity(), MyTask.class);
            intent.putExtra("ticket_type", "WM");
            startActivity(intent);
        }
    }

    /**
     * Paints a horizontal drawable under the RecyclerView's item views.
     */
    public class DividerDecoration extends RecyclerView.ItemDecoration {

        /**
         * One drawable is reused for every divider, and its bounds are reset before each draw.
         */
        private Drawable drawable;

        public DividerDecoration(Drawable drawable) {
            this.drawable = drawable;
        }

        // draws the divider below every child except the last one
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Dividers span the RecyclerView's width inside its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // The loop covers only the attached children up to the second-last, so with 3 children
            // dividers go under children 0 and 1, and with 0 or 1 child none are drawn.
            for (int i = 0; i <= childCount - 2; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Each divider starts just below its child, after the child's bottom margin, and
                // is as tall as the drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + drawable.getIntrinsicHeight();

                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }
    }

}
