/*
 * RecyclerView adapter that shows one card per regional overview: the region name, a bar chart of
 * timed values and a small table of rows. All charts share one y-axis maximum, computed once in
 * the constructor as the largest getMaxChartValue over the regions, so bar heights compare across
 * cards. On each bind the chart is restyled and refilled by bindChart. The table is emptied and
 * rebuilt row by row through addRow, which bolds the final row and trims the table when it grows
 * past six rows.
 */
package app.ui4;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import app.callbacks3.SimpleListener;
import app.res.ColorRes;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.RegionalOverview;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

public class OverviewAdapter extends RecyclerView.Adapter<OverviewAdapter.RegionalViewHolder> {
    private List<RegionalOverview> regions;
    private SimpleListener callback;
    private Context context;
    private int selectedPosition = 0;
    private int lastPosition = 0;
    /**
     * This value is fixed at construction, so changes to the regions list afterwards do not
     * rescale the charts.
     */
    private final int maxChartValue;
    private String[] unitLabels = {"", "2G", "3G", "4G", "%"};

    public OverviewAdapter(List<RegionalOverview> regions, Context ctx, SimpleListener listener) {
        this.regions = regions;
        this.context = ctx;
        this.callback = listener;
        maxChartValue = computeMaxChartValue();
    }

    /**
     * Keeps children 0 to 5 and drops the rest; for example, a table with 9 rows loses rows 6, 7
     * and 8.
     */
    private void trimRows(TableLayout table) {
        int rowCount = table.getChildCount();
        if (rowCount > 6) {
            table.removeViews(6, rowCount - 6);
        }
    }

    /**
     * Picks the region with the largest getMaxChartValue through a comparator; with values 40, 120
     * and 75 the result is 120. An empty list yields 0.
     */
    private int computeMaxChartValue() {
        List<RegionalOverview> list = new ArrayList<>(regions);
        return list.size() > 0 ? Collections.max(list, new Comparator<RegionalOverview>() {
            @Override
            public int compare(RegionalOverview a, RegionalOverview b) {
                return Integer.compare(a.getMaxChartValue(), b.getMaxChartValue());
            }
        }).getMaxChartValue() : 0;
    }

    /**
     * Each point becomes its own one-entry data set at x = i, labelled with its time. Values are
     * hidden per set, and a bar width of 0.7 leaves a 0.3 gap between neighbouring bars.
     */
    private void bindChart(BarChart chart, List<RegionalOverview.ChartData> data) {
        BarData barData = new BarData();
        for (int i = 0; i < data.size(); i++) {
            List<BarEntry> entry = new ArrayList<>();
            entry.add(new BarEntry(i, data.get(i).getValue()));

            BarDataSet dataSet = new BarDataSet(entry, data.get(i).getTime());
            dataSet.setColor(ContextCompat.getColor(context, ColorRes.amber_700));
            dataSet.setDrawValues(false);
            barData.addDataSet(dataSet);
        }

        barData.setValueFormatter(new LargeValueFormatter());

        barData.setBarWidth(0.7f);
        chart.setData(barData);
        // setFitBars pads the x range by half a bar at each end so the edge bars are not clipped.
        // invalidate then redraws the chart with the new data.
        chart.setFitBars(true);

        chart.invalidate();
    }

    /**
     * Builds one TextView per value into the given row, then appends the row at full width. The
     * trim runs before the append, so a table can hold seven rows: at 6 rows no trim occurs and
     * the row makes 7; the next call trims back to 6 and adds one, giving 7 again.
     */
    private void addRow(TableLayout table, TableRow row, String[] values, boolean isLastRow) {
        if (table.getChildCount() > 6) {
            trimRows(table);
        }
        for (int i = 0; i < values.length; i++) {
            TextView cell = new TextView(context);
            cell.setText(values[i]);
            cell.setTextSize(8);
            // The first column is left-aligned with a 5dp left inset; the other columns are
            // centred, and all cells get 1dp vertical padding.
            if (i == 0) {
                cell.setPadding(DeviceUtils.dpToPx(context, 5), DeviceUtils.dpToPx(context, 1), 0, DeviceUtils.dpToPx(context, 1));
            } else {
                cell.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                cell.setPadding(0, DeviceUtils.dpToPx(context, 1), 0, DeviceUtils.dpToPx(context, 1));

            }
            // Only the final row of a bind is passed true, so only its cells are bolded.
            if (isLastRow) {
                cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
            }
            cell.setTextColor(ContextCompat.getColor(context, ColorRes.white));
            row.addView(cell);
        }
        table.addView(row, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
        ));
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Holders are recycled, so all chart styling is reapplied on every bind rather than once at
     * creation.
     */
    @Override
    public void onBindViewHolder(RegionalViewHolder holder, int position) {
        RegionalOverview item = regions.get(position);

        RegionalViewHolder.getNameView(holder).setText(item.getSiteAreaName());

        RegionalViewHolder.getChart(holder).setDrawBarShadow(false);
        RegionalViewHolder.getChart(holder).setDrawBorders(false);
        RegionalViewHolder.getChart(holder).setDrawValueAboveBar(true);

        XAxis xAxis = RegionalViewHolder.getChart(holder).getXAxis();
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setTextColor(ContextCompat.getColor(context, ColorRes.white));

        YAxis leftAxis = RegionalViewHolder.getChart(holder).getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setEnabled(false);
        // Both y-axes are capped at the shared maximum so every card draws on the same scale, even
        // though the axes themselves are hidden.
        leftAxis.setAxisMaximum(maxChartValue);
        leftAxis.setTextColor(ContextCompat.getColor(context, ColorRes.white));

        YAxis rightAxis = RegionalViewHolder.getChart(holder).getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMaximum(maxChartValue);
        rightAxis.setTextColor(ContextCompat.getColor(context, ColorRes.white));

        RegionalViewHolder.getChart(holder).setDrawBorders(false);
        RegionalViewHolder.getChart(holder).setDrawGridBackground(false);
        RegionalViewHolder.getChart(holder).getLegend().setEnabled(false);
        RegionalViewHolder.getChart(holder).getDescription().setEnabled(false);
        RegionalViewHolder.getChart(holder).getLegend().setEnabled(false);

        bindChart(RegionalViewHolder.getChart(holder), item.getChartDataList());

        // Row strings are formatted for the first locale of the current configuration.
        String[][] overview = item.getOverViewRowData(ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0));

        // A recycled table still holds the previous region's rows, so it is emptied before the new
        // rows are added.
        RegionalViewHolder.getTable(holder).removeAllViews();

        for (int i = 0; i < overview.length; i++) {
            TableRow row = new TableRow(context);
            // The flag is true only when i equals overview.length - 1, the last row.
            addRow(RegionalViewHolder.getTable(holder), row, overview[i], i >= (overview.length - 1));
        }


    }

    @Override
    public RegionalViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(LayoutIds.activity_home_dashboard_regional_grid_menu, parent, false);
        return new RegionalViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    /**
     * Looks up the table, name, chart and card views once per inflated view; the static getters
     * read them back during binding.
     */
    static class RegionalViewHolder extends RecyclerView.ViewHolder {
        private TableLayout tableLayout;
        private TextView nameView;
        private BarChart chart;
        private CardView cardView;

        public RegionalViewHolder(View itemView) {
            super(itemView);
            tableLayout = itemView.findViewById(ViewIds.table_home_dashboard_content);
            nameView = itemView.findViewById(ViewIds.textview_home_dashboard_regional_name);
            chart = itemView.findViewById(ViewIds.chart_home_dashboard_reg_detail);
            cardView = itemView.findViewById(ViewIds.cardview_home_dashboard_container);
        }

        static TableLayout getTable(RegionalViewHolder holder) {
            return holder.tableLayout;
        }

        static TextView getNameView(RegionalViewHolder holder) {
            return holder.nameView;
        }

        static BarChart getChart(RegionalViewHolder holder) {
            return holder.chart;
        }
    }
}
