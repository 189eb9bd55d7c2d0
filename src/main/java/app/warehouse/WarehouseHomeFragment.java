/*
 * Shows a warehouse dashboard for a chosen warehouse, period and workscope set, fetched from the
 * server. It covers inbound and outbound ticket counts, ticket completion figures, per-workscope
 * counts and a bar chart. onCreateView binds the views and restores the saved workscope ids, then
 * calls loadInitialState, which builds the adapters in loading state and either refreshes from
 * saved history or loads a default picklist. A refresh first fetches the picklist of warehouses,
 * periods and workscopes into shared lists and maps and takes the selected ids. Only then does it
 * request the dashboard, whose counts go into fields that applyViews renders. The filter dialog,
 * the refresh icon and swipe-to-refresh all re-enter this path.
 */
package app.warehouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ApprovalCenter;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WarehouseMainActivity;
import id.mit.ineom.m.android.adapter.gson.WarehouseActivityBlockDeserializer;
import id.mit.ineom.m.android.adapter.gson.WarehouseDashboardTypeAdapterFactory;
import id.mit.ineom.m.android.adapter.gson.WarehouseSummaryBlockDeserializer;
import id.mit.ineom.m.android.model.HomeBelrolinWorkscopeModel;
import id.mit.ineom.m.android.model.WarehouseDashboard;
import id.mit.ineom.m.android.model.WarehouseSummaryBlock;
import id.mit.ineom.m.android.model.WarehouseTicketActivitySummaryBlock;
import id.mit.ineom.m.android.model.WarehouseTicketStatusModel;
import id.mit.ineom.m.android.model.WinonaPeriod;
import id.mit.ineom.m.android.model.WinonaWarehouse;
import id.mit.ineom.m.android.model.WinonaWorkscope;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.bottomsheet.WarehouseFilterDialog;
import app.callbacks3.OnJsonResultListener;
import app.callbacks3.TriggerHost;
import app.callbacks3.ViewContextCallbacks;
import app.ui4.WarehouseTicketStatusAdapter;
import app.ui4.WorkscopeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Acts as its own click, swipe-refresh and filter-dialog listener, so every user trigger is routed
 * back into the picklist and dashboard requests kept in this class.
 */
public class WarehouseHomeFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WarehouseFilterDialog.FilterListener {

    private AppBarLayout appBar;
    private ConstraintLayout periodContainer, clusterContainer, workscopeFilterContainer;
    /**
     * Both are created as WarehouseTicketStatusAdapter in initAdapters, and applyViews casts them
     * back to that type, so they must not be replaced by another adapter class.
     */
    private RecyclerView.Adapter inboundOutboundAdapter, ticketStatusAdapter;
    private RecyclerView.LayoutManager workscopeLayoutManager, ticketStatusLayoutManager;
    private TextView warehouseLocationText, periodMonthText, inboundProgressText, outboundProgressText, filteredCountText;
    private ProgressBar inboundProgress, outboundProgress;
    private RecyclerView workscopeRecycler, ticketStatusRecycler, inboundOutboundRecycler;
    private BarChart transactionChart;

    /**
     * Ids of the chosen workscopes. onCreateView loads them from the saved string set, and the
     * filter callbacks replace them. getSelectedWorkscopeCodes turns them into the codes sent with
     * the dashboard request.
     */
    private ArrayList<String> workscopeIds;
    /**
     * Sent as the warehouse and period parameters of the dashboard request. loadDefaultPicklist,
     * loadPicklist (from entries flagged as selected) and onFilterApplied all overwrite them, and
     * the most recent writer wins.
     */
    private String warehouseId, periodId;
    /**
     * The adapters receive these same list instances, so applyViews clears and refills them in
     * place and then only needs notifyDataSetChanged rather than new adapters.
     */
    private ArrayList<WarehouseTicketStatusModel> inboundOutboundItems = new ArrayList<>(), ticketStatusItems = new ArrayList<>();
    private ArrayList<HomeBelrolinWorkscopeModel> workscopeItems = new ArrayList<>();
    private ArrayList<String> warehouseKeys = new ArrayList<String>(), periodKeys = new ArrayList<String>(), workscopeKeys = new ArrayList<String>();
    /**
     * Keyed by getId() in loadPicklist but by the raw "warehouse_id", "id" and "whtasksubtype_id"
     * JSON fields in showFilterDialog. No shown code clears these maps, so entries from both
     * sources accumulate across refreshes.
     */
    private HashMap<String, WinonaWarehouse> warehouseMap = new HashMap<>();
    private HashMap<String, WinonaPeriod> periodMap = new HashMap<>();
    private HashMap<String, WinonaWorkscope> workscopeMap = new HashMap<>();
    /**
     * Cleared and refilled by each loadPicklist response. showFilterDialog builds its own local
     * lists instead of reading these.
     */
    private ArrayList<WinonaWarehouse> warehouses = new ArrayList<>();
    private ArrayList<WinonaPeriod> periods = new ArrayList<>();
    private ArrayList<WinonaWorkscope> workscopes = new ArrayList<>();
    /**
     * Only ticketTotal and outboundCount start at 0. The other counts stay null until the first
     * dashboard response, so String.valueOf renders them as the text "null" in the rows
     * initAdapters builds.
     */
    private Integer storingCount, requisitionCount, transferCount, disposalCount, ticketTotal = 0, inboundCount, outboundCount = 0, ticketCompleteCount, ticketIncompleteCount;
    /**
     * Completed tickets as a percentage of total tickets. For example, 15 complete of 35 total
     * gives 15 / 35f * 100 ≈ 42.857, which applyViews shows as "42.86 %".
     */
    private float achievementPercent;
    /**
     * Built in onCreateView with custom deserializers for the summary blocks and the dashboard.
     * loadDashboard reads it only inside its response handler, so it must be set before that
     * handler runs.
     */
    private Gson gson;

    /**
     * The host activity, which onCreate requires to implement TriggerHost before storing it here.
     */
    private TriggerHost callback;

    private String environment, viewType;
    /**
     * The host activity, captured in onCreate. loadPicklist casts it to ViewContextCallbacks, so
     * the host must also implement that interface or the cast throws ClassCastException.
     */
    private Context context;
    private LinearLayout refreshIconContainer;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set at the end of initAdapters. applyViews calls setLoading and notifyDataSetChanged on it,
     * so initAdapters must have run first.
     */
    private WorkscopeAdapter workscopeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the activity's support action bar, so only the fragment's own app bar is shown.
        // Both getActivity() and the bar are null-checked before the cast is used.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }

        // Fails fast in onCreate, before context and callback are assigned, when the host activity
        // does not implement TriggerHost.
        if (!(getActivity() instanceof TriggerHost)) {
            throw new IllegalArgumentException("Parent activity must implements BaseAcvityCalllback");
        }
        this.context = getActivity();
        this.callback = (TriggerHost) getActivity();

        // Falls back to "HOMELIST" and "Production" when nothing is stored. viewType is later
        // compared in setupProgressBars.
        viewType = PrefsHelper.getString(getActivity(), "menu.viewtype", "HOMELIST");
        environment = PrefsHelper.getString(getActivity(), "basic.saved.developer.options", "Production");
    }

    public static WarehouseHomeFragment newInstance() {
        return new WarehouseHomeFragment();
    }

    /**
     * Used when no saved search history exists. It requests the picklist, shows the period whose
     * id matches the current month and the last warehouse in the array, and stores their ids. It
     * then calls refreshPicklist, which requests the picklist again and loads the dashboard.
     * During that second request, loadPicklist may overwrite warehouseId and periodId with entries
     * flagged as selected.
     */
    private void loadDefaultPicklist() {
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        ApiClient.getRequest("get_warehouse_dashboard_picklist_data.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String responseData = new String(response);
                JSONObject responseObject = ResponseParser.parseResponse(getActivity(), responseData);
                if (responseObject != null && responseObject.has("result")) {
                    try {
                        JSONObject resultObject = responseObject.getJSONObject("result");

                        JSONArray periodArr = resultObject.getJSONArray("period");

                        // period ids look like "yyyy-MM" for the current month
                        Calendar date = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, so one is added first. Month index 2
                        // becomes 3, which is below 10, so the suffix is "-03". Index 11 becomes
                        // 12, giving "-12". The suffix is appended to the four-digit year.
                        String nonLeadZero = (date.get(Calendar.MONTH) + 1 < 10) ? "-0" + (date.get(Calendar.MONTH) + 1) : "-" + (date.get(Calendar.MONTH) + 1);
                        String Date_filter = String.valueOf(date.get(Calendar.YEAR)) + nonLeadZero;

                        // Every matching entry overwrites the label and id, so the last match
                        // wins. If no entry matches, periodId and the period label keep their
                        // previous values.
                        for (int i = 0; i < periodArr.length(); i++) {
                            JSONObject periodJo = periodArr.getJSONObject(i);
                            if (Date_filter.equals(periodJo.getString("id"))) {
                                periodMonthText.setText(periodJo.getString("value"));
                                periodId = periodJo.getString("id");
                            }
                        }

                        JSONArray warehouseArr = resultObject.getJSONArray("warehouse");

                        // Each iteration overwrites the label and id, so the last warehouse in the
                        // array is the one shown and used. An empty array leaves both unchanged.
                        for (int i = 0; i < warehouseArr.length(); i++) {
                            JSONObject warehouseJson = warehouseArr.getJSONObject(i);
                            warehouseLocationText.setText(warehouseJson.getString("warehouse_name"));
                            warehouseId = warehouseJson.getString("id");
                        }

                    } catch (JSONException e) {
                        // A parse error here does not stop the flow, because refreshPicklist below
                        // sits outside the try block.
                        e.printStackTrace();
                    }
                    ArrayList<String> listdata = new ArrayList<>();

                    // Runs whenever the response has a "result" key, even if parsing part of it
                    // failed above.
                    refreshPicklist();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The swipe spinner is on for the duration of this request and is turned off in
                // onFinish, which the handler calls on both success and failure.
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the three item lists, attaches a fresh adapter and layout manager to each
     * RecyclerView, and puts every adapter in loading state. It must run before applyViews, which
     * casts and reuses these adapters rather than creating them.
     */
    private void initAdapters() {
        inboundOutboundItems.clear();
        ticketStatusItems.clear();
        workscopeItems.clear();

        // The counts are usually still null at this point. The rows show whatever String.valueOf
        // gives until applyViews replaces them.
        inboundOutboundItems.add(new WarehouseTicketStatusModel("In Bound", "Tickets", String.valueOf(inboundCount), DrawableResources.ic_werehouse_inbound));
        inboundOutboundItems.add(new WarehouseTicketStatusModel("Out Bound", "Tickets", String.valueOf(outboundCount), DrawableResources.ic_werehouse_outbound));

        // Two columns, so the inbound and outbound tiles sit side by side, and the four
        // ticket-status tiles below form a 2×2 grid.
        GridLayoutManager inboundOutboundLayoutManger = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);

        inboundOutboundRecycler.setLayoutManager(inboundOutboundLayoutManger);
        inboundOutboundAdapter = new WarehouseTicketStatusAdapter(inboundOutboundItems, getActivity());
        ((WarehouseTicketStatusAdapter) inboundOutboundAdapter).setLoading(true);
        inboundOutboundRecycler.setAdapter(inboundOutboundAdapter);

        // Fixed texts shown under the loading state. applyViews replaces them with values computed
        // from the dashboard response.
        ticketStatusItems.add(new WarehouseTicketStatusModel("Achievement", "Completed", "40.2%", DrawableResources.ic_warehouse_progress));
        ticketStatusItems.add(new WarehouseTicketStatusModel("Total", "Tickets", "35", DrawableResources.ic_warehouse_total_ticket));
        ticketStatusItems.add(new WarehouseTicketStatusModel("Complete", "Tickets", "15", DrawableResources.ic_warehouse_ticket_complete));
        ticketStatusItems.add(new WarehouseTicketStatusModel("Incomplete", "Tickets", "20", DrawableResources.ic_warehouse_incomplete));

        ticketStatusLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        ticketStatusRecycler.setLayoutManager(ticketStatusLayoutManager);
        ticketStatusAdapter = new WarehouseTicketStatusAdapter(ticketStatusItems, getActivity());
        ((WarehouseTicketStatusAdapter) ticketStatusAdapter).setLoading(true);

        ticketStatusRecycler.setAdapter(ticketStatusAdapter);

        // Each row carries a code, a label, a count text and a view mode. Only the
        // "APPROVALCENTER" row uses "OPEN_INTENT", and the listener below reacts only to that
        // code.
        workscopeItems.add(new HomeBelrolinWorkscopeModel("STORING", "Storing", String.valueOf(storingCount), "NORMAL_VIEW"));
        workscopeItems.add(new HomeBelrolinWorkscopeModel("MR", "Requisition", String.valueOf(requisitionCount), "NORMAL_VIEW"));
        workscopeItems.add(new HomeBelrolinWorkscopeModel("TRANSFER", "Transfer", String.valueOf(transferCount), "NORMAL_VIEW"));
        workscopeItems.add(new HomeBelrolinWorkscopeModel("DISPOSAL", "Disposal", String.valueOf(disposalCount), "NORMAL_VIEW"));
        workscopeItems.add(new HomeBelrolinWorkscopeModel("APPROVALCENTER", "Approval Center", "0", "OPEN_INTENT"));

        workscopeLayoutManager = new LinearLayoutManager(getActivity());
        workscopeRecycler.setLayoutManager(workscopeLayoutManager);

        // This local variable shadows the field of the same name and is copied into it below, so
        // applyViews updates this exact adapter.
        WorkscopeAdapter workscopeAdapter = new WorkscopeAdapter(workscopeItems, getActivity());
        workscopeAdapter.setListener(new WorkscopeAdapter.OnWorkscopeSelectedListener() {
            @Override
            public void onWorkscopeSelected(String workscopeId) {
                // Only the Approval Center row opens an activity. Selecting any other workscope
                // does nothing in this listener.
                if (workscopeId.equals("APPROVALCENTER")) {
                    Intent i = new Intent(getActivity(), ApprovalCenter.class);
                    startActivity(i);
                }
            }
        });
        this.workscopeAdapter = workscopeAdapter;

        workscopeRecycler.setAdapter(workscopeAdapter);
        workscopeAdapter.setLoading(true);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ColorDrawable divider = new ColorDrawable(DeviceUtils.parseColor("#EBEBEB"));
        // The inset values are pixel amounts, so the divider line stops 16 pixels short of both
        // edges regardless of screen density.
        InsetDrawable insetDrawable = new InsetDrawable(divider, 16, 0, 16, 0);
        dividerItemDecoration.setDrawable(insetDrawable);
        workscopeRecycler.addItemDecoration(dividerItemDecoration);
    }


    /**
     * Sends the current period, workscope codes and warehouse id, and parses the result with gson
     * into WarehouseDashboard. The summary values are copied into the count fields and shown
     * through applyViews. The workscope list is sent as its List.toString form, so codes A and B
     * are sent as "[A, B]".
     */
    private void loadDashboard() {
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        params.put("period", periodId);
        params.put("workscopes", getSelectedWorkscopeCodes().toString());
        params.put("warehouse", warehouseId);

        ApiClient.getRequest("get_warehouse_dashboard_data.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                // These key lists are cleared at the start of every dashboard response, before the
                // body is examined.
                warehouseKeys.clear();
                periodKeys.clear();
                workscopeKeys.clear();

                String responseData = new String(response);
                JSONObject responseObject = ResponseParser.parseResponse(getActivity(), responseData);
                if (responseObject != null && responseObject.has("result")) {
                    WarehouseDashboard warehouseDashboard = null;
                    try {
                        JSONObject resultObject = responseObject.getJSONObject("result");
                        // If getJSONObject throws, warehouseDashboard stays null. The counts below
                        // are still reset, but applyViews is skipped, so the screen keeps its
                        // previous rows in loading state.
                        warehouseDashboard = gson.fromJson(resultObject.toString(), WarehouseDashboard.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Every count is reset before copying, so a summary block missing from this
                    // response shows 0 instead of the value from the previous warehouse or period.
                    storingCount = 0;
                    ticketTotal = 0;
                    requisitionCount = 0;
                    disposalCount = 0;
                    outboundCount = 0;
                    inboundCount = 0;
                    ticketIncompleteCount = 0;
                    ticketCompleteCount = 0;
                    transferCount = 0;
                    achievementPercent = 0;

                    if (warehouseDashboard != null) {

                        if (warehouseDashboard.getInboundSummary() != null)
                            inboundCount = warehouseDashboard.getInboundSummary().getValue();
                        if (warehouseDashboard.getOutboundSummary() != null)
                            outboundCount = warehouseDashboard.getOutboundSummary().getValue();
                        if (warehouseDashboard.getDisposalSummary() != null)
                            disposalCount = warehouseDashboard.getDisposalSummary().getValue();
                        if (warehouseDashboard.getRequisitionSummary() != null)
                            requisitionCount = warehouseDashboard.getRequisitionSummary().getValue();
                        if (warehouseDashboard.getStoringSummary() != null)
                            storingCount = warehouseDashboard.getStoringSummary().getValue();
                        if (warehouseDashboard.getTransferSummary() != null)
                            transferCount = warehouseDashboard.getTransferSummary().getValue();
                        if (warehouseDashboard.getTicketActivitySummary() != null) {
                            ticketCompleteCount = warehouseDashboard.getTicketActivitySummary().getComplete();
                            ticketIncompleteCount = warehouseDashboard.getTicketActivitySummary().getIncomplete();
                            ticketTotal = warehouseDashboard.getTicketActivitySummary().getTotal();
                            // Guards the division. With a total of 0, achievementPercent stays at
                            // the 0 set above instead of becoming NaN from 0/0f. The float cast
                            // avoids integer division, which would give 0 for 15/35.
                            if (warehouseDashboard.getTicketActivitySummary().getTotal() != 0)
                                achievementPercent = (warehouseDashboard.getTicketActivitySummary().getComplete() / (float) warehouseDashboard.getTicketActivitySummary().getTotal()) * 100;
                        }

                        // Leaves the loading state only when a dashboard object was parsed.
                        applyViews(false);
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Chains the two requests: the dashboard is requested only from the picklist's success
     * callback, so it always uses the ids that callback selected.
     */
    private void refreshPicklist() {
        loadPicklist(new OnJsonResultListener() {
            @Override
            public void onJsonResult(JSONObject result) {
                loadDashboard();
            }
        });
    }

    /**
     * Shows the current values in loading state and then requests the picklist. It refills the
     * shared lists and maps and takes warehouseId and periodId from the entries flagged as
     * selected. The listener is called only when the warehouse, period and workscope arrays all
     * parse. This handler does not toggle the swipe spinner itself; the dashboard request, or the
     * catch block, turns it off.
     */
    private void loadPicklist(OnJsonResultListener listener) {
        applyViews(true);

        RequestParams params = ApiClient.buildCommonParams(context);

        ApiClient.getRequest("get_warehouse_dashboard_picklist_data.json", params, new LoadingResponseHandler((ViewContextCallbacks) context) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String responseData = new String(response);
                JSONObject responseObject = ResponseParser.parseResponse(getActivity(), responseData);
                // If the response is unparsed or lacks "result", the listener is never called and
                // the views stay in loading state.
                if (responseObject != null && responseObject.has("result")) {
                    try {
                        JSONObject resultObject = responseObject.getJSONObject("result");

                        JSONArray warehouseArr = resultObject.getJSONArray("warehouse");
                        warehouses.clear();

                        for (int i = 0; i < warehouseArr.length(); i++) {
                            JSONObject warehouseJson = warehouseArr.getJSONObject(i);

                            WinonaWarehouse warehouse = new WinonaWarehouse(warehouseJson);

                            warehouses.add(warehouse);
                            warehouseMap.put(warehouse.getId(), warehouse);

                            // If several warehouses are flagged as selected, the last one wins. If
                            // none is flagged, warehouseId keeps its earlier value.
                            if (warehouse.isSelected())
                                warehouseId = warehouse.getId();
                        }

                        JSONArray periodArr = resultObject.getJSONArray("period");
                        periods.clear();

                        for (int i = 0; i < periodArr.length(); i++) {
                            JSONObject periodJo = periodArr.getJSONObject(i);

                            WinonaPeriod period = new WinonaPeriod(periodJo);

                            periods.add(period);
                            periodMap.put(period.getId(), period);

                            // The same rule applies as for warehouses: the last flagged period
                            // wins, and no flag keeps the previous periodId.
                            if (period.isSelected())
                                periodId = period.getId();
                        }

                        JSONArray workscopeArr = resultObject.getJSONArray("workscope");
                        workscopes.clear();

                        for (int i = 0; i < workscopeArr.length(); i++) {
                            JSONObject workscopeJson = workscopeArr.getJSONObject(i);

                            // Workscopes carry no selection here. The chosen set comes from
                            // workscopeIds, which is resolved to codes through workscopeMap.
                            WinonaWorkscope workscope = new WinonaWorkscope(workscopeJson);
                            workscopeMap.put(workscope.getId(), workscope);

                            workscopes.add(workscope);
                        }

                        // The dashboard is requested only after the whole picklist parses. On a
                        // JSONException the views leave the loading state with their last values.
                        if (listener != null)
                            listener.onJsonResult(responseObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        applyViews(false);
                        refreshLayout.setRefreshing(false);
                    }


                }
            }
        });
    }

    /**
     * Splits the saved name on single spaces, drops the first word and joins the rest, each
     * followed by a space. For example, "A B C" becomes "B C " with a trailing space, and a
     * one-word value becomes "". The preference must exist, because split is called on the
     * returned value.
     */
    private String getLastWorkscopeName() {
        String lastWorkscopeName = "";
        String[] parts = PrefsHelper.getString(getActivity(), "last_warehouse_workscope_name", null).split(" ");
        for (int i = 0; i < parts.length; i++) {
            String tempAppend = i == 0 ? "" : parts[i] + " ";
            lastWorkscopeName += tempAppend;
        }

        return lastWorkscopeName;
    }

    /**
     * Maps the selected workscope ids to their codes through workscopeMap, keeping the order of
     * workscopeIds. Ids absent from the map are dropped; for example, ids [1, 2, 3] with only 1
     * and 3 in the map give two codes. While the map is empty, the id list itself is returned
     * unchanged instead of codes.
     */
    private ArrayList<String> getSelectedWorkscopeCodes() {
        ArrayList<String> workscopeCodes = new ArrayList<>();

        if (workscopeMap.size() < 1)
            return workscopeIds;
        else {
            for (String id : workscopeIds) {
                if (workscopeMap.containsKey(id))
                    workscopeCodes.add(workscopeMap.get(id).getCode());
            }
        }

        return workscopeCodes;
    }

    /**
     * Tints the inbound and outbound progress drawables with two colour resources. The app bar
     * gets elevation 0 whichever viewType is stored, because both branches pass 0.
     */
    private void setupProgressBars(String username) {
        inboundProgress.getProgressDrawable().setColorFilter(context.getResources().getColor(ColorResources.colorWinonaBlueAccent), PorterDuff.Mode.SRC_IN);
        outboundProgress.getProgressDrawable().setColorFilter(context.getResources().getColor(ColorResources.colorWinonaPrimary), PorterDuff.Mode.SRC_IN);

        if (viewType.equals("HOMELIST"))
            UiUtils.applyElevation(appBar, 0);
        else
            UiUtils.applyElevation(appBar, 0);
    }

    /**
     * Chart related Code
     **/
    private void setupChart() {
        // Thirty bars per series are filled with random values from 0 to 99, truncated to whole
        // numbers by the int cast. Each bar's x value is its index from 0 to 29.
        ArrayList<BarEntry> yVal1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVal2 = new ArrayList<BarEntry>();
        final ArrayList<String> quantities = new ArrayList<>();

        /**Start : DummyData **/
        for (int i = 0; i < 30; i++) {
            float val1 = (float) (Math.random() * 100);
            float val2 = (float) (Math.random() * 100);
            yVal1.add(new BarEntry((float) i,  (int) val1));
            yVal2.add(new BarEntry((float) i, (int) val2));
            quantities.add(String.valueOf(i));
        }

        // add(i, …) inserts rather than replaces. After this loop the list holds 60 entries: "A_0"
        // to "A_29" at indices 0 to 29, followed by the earlier "0" to "29". The formatter
        // therefore labels x = 5 as "A_5".
        for (int i = 0; i < 30; i++) {
            quantities.add(i, "A" + "_" + i);
        }
        /**End : DummyData **/

        ArrayList<IBarDataSet> datas = new ArrayList<>();
        BarDataSet set1 = new BarDataSet(yVal1, "In Bound");
        BarDataSet set2 = new BarDataSet(yVal2, "Out Bound");
        set1.setColor(Color.parseColor("#0396DE"));
        set1.setDrawValues(false);
        set2.setColor(Color.parseColor("#F5820B"));
        set2.setDrawValues(false);
        datas.add(set1);
        datas.add(set2);

        BarData data = new BarData(datas);
        transactionChart.setData(data);
        transactionChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates the axis value, so x values from 0 to 29 map to indices 0 to
                // 29 and stay within the 60-entry list.
                return quantities.get((int) value);
            }
        });

        // Asks for 10 x-axis labels, although label drawing is switched off further down.
        transactionChart.getXAxis().setLabelCount(10);
        transactionChart.getDescription().setEnabled(false);
        transactionChart.getXAxis().setDrawGridLines(false);
        transactionChart.getXAxis().setDrawAxisLine(false);
        transactionChart.getAxisLeft().setDrawAxisLine(false);
        transactionChart.getAxisLeft().setDrawGridLines(false);
        transactionChart.getAxisRight().setDrawGridLines(false);
        transactionChart.getAxisRight().setDrawAxisLine(false);
        transactionChart.getLegend().setEnabled(false);
        transactionChart.getAxisLeft().setDrawLabels(false);
        transactionChart.getAxisLeft().setDrawAxisLine(false);
        transactionChart.getAxisRight().setDrawLabels(false);
        transactionChart.getXAxis().setDrawLabels(false);
        transactionChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        transactionChart.setDrawGridBackground(false);
        // Animates the bars along the x axis over 500 milliseconds.
        transactionChart.animateX(500);
    }

    /**
     * Rebuilds all three item lists from the count fields and sets each adapter's loading flag. It
     * then notifies each adapter so the RecyclerViews redraw. It is called with true before a
     * picklist request and with false after a dashboard parses or a picklist parse fails. It
     * depends on initAdapters having created the adapters.
     */
    private void applyViews(Boolean loading) {
        inboundOutboundItems.clear();
        ticketStatusItems.clear();
        workscopeItems.clear();

        inboundOutboundItems.add(new WarehouseTicketStatusModel("In Bound", "Tickets", String.valueOf(inboundCount), DrawableResources.ic_werehouse_inbound));
        inboundOutboundItems.add(new WarehouseTicketStatusModel("Out Bound", "Tickets", String.valueOf(outboundCount), DrawableResources.ic_werehouse_outbound));
        ((WarehouseTicketStatusAdapter) inboundOutboundAdapter).setLoading(loading);
        inboundOutboundAdapter.notifyDataSetChanged();

        // The DecimalFormat uses the default locale, so the separator may be a comma. With at most
        // two fraction digits, 42.857 is shown as "42.86" and 40.0 as "40".
        DecimalFormat df2 = new DecimalFormat();
        df2.setMaximumFractionDigits(2);

        ticketStatusItems.add(new WarehouseTicketStatusModel("Achievement", "Completed", df2.format(achievementPercent) + " %", DrawableResources.ic_warehouse_progress));
        ticketStatusItems.add(new WarehouseTicketStatusModel("Total", "Tickets", String.valueOf(ticketTotal), DrawableResources.ic_warehouse_total_ticket));
        ticketStatusItems.add(new WarehouseTicketStatusModel("Complete", "Tickets", String.valueOf(ticketCompleteCount), DrawableResources.ic_warehouse_ticket_complete));
        ticketStatusItems.add(new WarehouseTicketStatusModel("Incomplete", "Tickets", String.valueOf(ticketIncompleteCount), DrawableResources.ic_warehouse_incomplete));

        ((WarehouseTicketStatusAdapter) ticketStatusAdapter).setLoading(loading);
        ticketStatusAdapter.notifyDataSetChanged();

        workscopeItems.add(new HomeBelrolinWorkscopeModel("STORING", "Storing", String.valueOf(storingCount), "NORMAL_VIEW"));
        workscopeItems.add(new HomeBelrolinWorkscopeModel("MR", "Requisition", String.valueOf(requisitionCount), "NORMAL_VIEW"));
        workscopeItems.add(new HomeBelrolinWorkscopeModel("TRANSFER", "Transfer", String.valueOf(transferCount), "NORMAL_VIEW"));
        workscopeItems.add(new HomeBelrolinWorkscopeModel("DISPOSAL", "Disposal", String.valueOf(disposalCount), "NORMAL_VIEW"));
        // The Approval Center row always shows "0" and is not tied to any dashboard count.
        workscopeItems.add(new HomeBelrolinWorkscopeModel("APPROVALCENTER", "Approval Center", "0", "OPEN_INTENT"));

        workscopeAdapter.setLoading(loading);

        workscopeAdapter.notifyDataSetChanged();
    }

    /**
     * Handles request code 1 when the result is OK. The warehouse label is taken from the saved
     * workscope-name preference, the period label and workscopeIds come from the extras, and then
     * a full refresh runs. warehouseId and periodId are not set from the extras; the refresh takes
     * them from the picklist's selected entries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String responseSub = intent.getStringExtra("message");
                String responsePeriodName = intent.getStringExtra("message2");
                String responseCluster = intent.getStringExtra("clusterId");
                String responseperiod = intent.getStringExtra("periodId");
                ArrayList<String> workscope = intent.getStringArrayListExtra("workscopeId");
                warehouseLocationText.setText(getLastWorkscopeName());
                periodMonthText.setText(responsePeriodName);
                // Copies the returned list into a new ArrayList rather than keeping the extra's
                // list.
                workscopeIds = new ArrayList<String>(workscope);

                refreshPicklist();

                filteredCountText.setText(PrefsHelper.getString(context, "warehouse_workscope_count", null) + " SELECTED");
            }
        } else {
            // Any result other than OK shows the toast, whatever the request code was.
            Toast.makeText(getActivity(), "Tidak Terkirim", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the chosen ids and keys by reference and updates the three header labels. It then
     * requests only the dashboard, without reloading the picklist. Workscope codes are resolved
     * through the workscopeMap entries that showFilterDialog and earlier picklists put there.
     */
    @Override
    public void onFilterApplied(String warehouseId, String periodId, ArrayList<String> selectedKeys, String warehouseName, String periodName) {
        this.warehouseId = warehouseId;
        this.periodId = periodId;
        this.workscopeIds = selectedKeys;

        this.warehouseLocationText.setText(warehouseName);
        this.periodMonthText.setText(periodName);
        // The count comes from the returned key list, unlike loadInitialState, which counts the
        // saved preference set.
        this.filteredCountText.setText(selectedKeys.size() + " SELECTED");

        loadDashboard();
    }

    @Override
    public void onClick(View view) {
        final int i = view.getId();
        // The refresh icon reloads picklist and dashboard, while any of the three header
        // containers opens the filter dialog instead.
        if (i == ViewIds.refresh_icon_container) {
            refreshPicklist();
        } else if (i == ViewIds.period_container || i == ViewIds.cluster_container || i == ViewIds.workscope_filter_container) {
            showFilterDialog();
        }
    }

    @Override
    public void onRefresh() {
            // Swipe-to-refresh follows the same path as the refresh icon.
            refreshPicklist();
    }

    /**
     * Needs the views bound by onCreateView, because it writes text views and sets up recyclers.
     * When search history is saved, it restores the labels and workscope count from preferences
     * and refreshes. Otherwise it shows a fixed label and loads the default picklist, which picks
     * the current month and the last warehouse.
     */
    public void loadInitialState() {
        initAdapters();
        if (PrefsHelper.getString(getActivity(), "warehouse_history_search", null) != null) {
            warehouseLocationText.setText(getLastWorkscopeName());
            periodMonthText.setText(PrefsHelper.getString(getActivity(), "last_warehouse_period_name", null));
            // Counts the saved id set, falling back to an empty set when nothing is stored, so the
            // label shows "0 SELECTED" in that case.
            Integer count = PrefsHelper.getStringSet(context, "last_warehouse_workscope_id", new HashSet<>()).size();
            filteredCountText.setText(count + " SELECTED");

            refreshPicklist();
        } else {
            warehouseLocationText.setText("Kosong");

            loadDefaultPicklist();
        }
    }

    public void showFilterDialog() {
        // Returns early when the fragment is not attached, since the request needs the activity
        // for its parameters.
        if (getActivity() == null) return;

        // Fetches a fresh picklist on every opening, so the dialog always lists current data.
        // Warehouses, periods and workscopes go into local lists passed to the dialog. They are
        // also merged into the shared maps under their raw JSON id fields. The dialog also
        // receives the current warehouseId and periodId, and its result comes back through
        // onFilterApplied.
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        ApiClient.getRequest("get_warehouse_dashboard_picklist_data.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String responseData = new String(response);
                JSONObject responseObject = ResponseParser.parseResponse(getActivity(), responseData);
                if (responseObject != null && responseObject.has("result")) {
                    try {
                        ArrayList<WinonaWarehouse> warehouses = new ArrayList<>();
                        ArrayList<WinonaPeriod> periods = new ArrayList<>();
                        ArrayList<WinonaWorkscope> workscopes = new ArrayList<>();

                        JSONObject resultObject = responseObject.getJSONObject("result");

                        JSONArray warehouseArr = resultObject.getJSONArray("warehouse");
                        for (int i = 0; i < warehouseArr.length(); i++) {
                            JSONObject warehouseJson = warehouseArr.getJSONObject(i);

                            WinonaWarehouse warehouse = new WinonaWarehouse(warehouseJson);
                            warehouses.add(warehouse);

                            warehouseMap.put(warehouseJson.getString("warehouse_id"), warehouse);
                        }

                        JSONArray periodArr = resultObject.getJSONArray("period");
                        for (int i = 0; i < periodArr.length(); i++) {
                            JSONObject periodJo = periodArr.getJSONObject(i);

                            WinonaPeriod period = new WinonaPeriod(periodJo);
                            periods.add(period);

                            periodMap.put(periodJo.getString("id"), period);
                        }

                        JSONArray workscopeArr = resultObject.getJSONArray("workscope");
                        for (int i = 0; i < workscopeArr.length(); i++) {
                            JSONObject workscopeJson = workscopeArr.getJSONObject(i);

                            WinonaWorkscope workscope = new WinonaWorkscope(workscopeJson);
                            workscopes.add(workscope);

                            workscopeMap.put(workscopeJson.getString("whtasksubtype_id"), workscope);
                        }

                        WarehouseFilterDialog dialog = new WarehouseFilterDialog(WarehouseHomeFragment.this);
                        Bundle args = new Bundle();
                        args.putString("type", "mobile");
                        // ArrayList is Serializable, but the bundle can only be saved if the
                        // WinonaWarehouse, WinonaPeriod and WinonaWorkscope elements are
                        // Serializable too.
                        args.putSerializable(WarehouseMainActivity.hashmapWarehouseListKey, warehouses);
                        args.putSerializable(WarehouseMainActivity.hashmapPeriodListKey, periods);
                        // The dialog's warehouse, period and workscope lists are the local ones
                        // built above.
                        args.putSerializable(WarehouseMainActivity.hashmapWorkscopeListKey, workscopes);
                        args.putString(WarehouseMainActivity.selectedWarehouseKey, warehouseId);
                        args.putString(WarehouseMainActivity.selectedPeriodKey, periodId);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        dialog.setArguments(args);
                        // The dialog is shown with the activity's fragment manager under the tag
                        // "OKE". A JSONException in any of the three arrays skips showing it.
                        dialog.show(fragmentManager, "OKE");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.fragment_home_winona_mobile, container, false);

        // Binds every view used later. These assignments must finish before loadInitialState,
        // applyViews or any request callback touches the views.
        inboundProgress = v.findViewById(ViewIds.inbound_percentage);
        outboundProgress = (ProgressBar) v.findViewById(ViewIds.outbound_percentage);
        appBar = v.findViewById(ViewIds.appbar);
        transactionChart = v.findViewById(ViewIds.chart_warehouse_transaction);
        ticketStatusRecycler = (RecyclerView) v.findViewById(ViewIds.recycler_warehouse_ticket_status);
        inboundOutboundRecycler = (RecyclerView) v.findViewById(ViewIds.recycler_inbound_outbound);
        workscopeRecycler = v.findViewById(ViewIds.workscope_recycler);
        clusterContainer = (ConstraintLayout) v.findViewById(ViewIds.cluster_container);
        periodContainer = v.findViewById(ViewIds.period_container);
        refreshLayout = v.findViewById(ViewIds.refresh_layout);
        workscopeFilterContainer = (ConstraintLayout) v.findViewById(ViewIds.workscope_filter_container);
        warehouseLocationText = v.findViewById(ViewIds.warehouse_location);
        periodMonthText = (TextView) v.findViewById(ViewIds.period_month);
        inboundProgressText = (TextView) v.findViewById(ViewIds.txt_progress_inbound_ticket);
        outboundProgressText = (TextView) v.findViewById(ViewIds.txt_progress_outbound_ticket);
        filteredCountText = (TextView) v.findViewById(ViewIds.filtered_count);
        refreshIconContainer = v.findViewById(ViewIds.refresh_icon_container);

        // The three header containers and the refresh icon all route to onClick, and the refresh
        // layout routes to onRefresh.
        periodContainer.setOnClickListener(this);
        clusterContainer.setOnClickListener(this);
        workscopeFilterContainer.setOnClickListener(this);
        refreshIconContainer.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Restores the saved workscope ids before loadInitialState, because that call ends in a
        // dashboard request that reads workscopeIds. An empty list is used when nothing is saved.
        ArrayList<String> workscopeCode = new ArrayList<>();

        if (PrefsHelper.getStringSet(getActivity(), "last_warehouse_workscope_id", null) != null) {
            workscopeCode.addAll(PrefsHelper.getStringSet(getActivity(), "last_warehouse_workscope_id", null));
        }
        workscopeIds = workscopeCode;

        // context is set in onCreate. Loading and chart setup are skipped when it is not an
        // Activity or the activity is already finishing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {

            loadInitialState();
            // The argument passed here is not read by setupProgressBars' shown body.
            setupProgressBars("test");
            setupChart();
        }

        // Registers deserializers for the summary blocks and the activity block, plus a type
        // adapter factory for the dashboard. This happens after loadInitialState has started
        // requests, but gson is only read in loadDashboard's response handler.
        gson = GsonProvider.createDefaultGson()
                .registerTypeAdapter(WarehouseSummaryBlock.class, new WarehouseSummaryBlockDeserializer())
                .registerTypeAdapter(WarehouseTicketActivitySummaryBlock.class, new WarehouseActivityBlockDeserializer())
                .registerTypeAdapterFactory(new WarehouseDashboardTypeAdapterFactory())
                .create();

        return v;
    }

}
