/*
 * Gives typed access to the thirty child views of the item_dashboard_multi_line_chart layout.
 * These are an MPAndroidChart LineChart, four RecyclerViews, several CardView and LinearLayout
 * containers, five ImageViews and ten TextViews, all under a ConstraintLayout root. The inflate
 * method creates the tree and passes it to bind, which looks up each child by id and casts it to
 * its field's type. The binding is created only when every lookup succeeds; otherwise bind throws,
 * naming the first id it could not find. Fields are final, so a binding keeps pointing at the same
 * views for its lifetime.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;

/**
 * A binding holds no state beyond the view references, so two bindings on the same tree see the
 * same views.
 */
public final class DashboardMultiLineChartBinding implements ViewBinding {

    /**
     * Kept private behind getRoot(), which meets the ViewBinding contract with the narrower
     * ConstraintLayout return type.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Like every public field here, this cannot be null, because bind checks each view before the
     * private constructor is called.
     */
    @NonNull
    public final ImageView buttonIcon;

    /**
     * This and chartLegendRecycler are both RecyclerViews. Swapping them in the constructor call
     * would compile and still bind the wrong lists.
     */
    @NonNull
    public final RecyclerView chartLegendDetailRecycler;

    @NonNull
    public final RecyclerView chartLegendRecycler;

    @NonNull
    public final TextView currentPage;

    /**
     * Typed as a LinearLayout, so the layout must use that class (or a subclass) for this id, or
     * the cast in bind fails.
     */
    @NonNull
    public final LinearLayout detailShowHideButton;

    /**
     * Typed as a MaterialCardView, so the view with this id must be of that class or a subclass
     * for the cast in bind to pass.
     */
    @NonNull
    public final MaterialCardView filterButton;

    @NonNull
    public final TextView filterButtonText;

    @NonNull
    public final ConstraintLayout filterContainer;

    /**
     * This and tableInfoContainer are both CardViews, which makes their constructor positions
     * interchangeable as far as the compiler is concerned.
     */
    @NonNull
    public final CardView filterCountContainer;

    @NonNull
    public final TextView filterCountText;

    @NonNull
    public final TextView legendDetailLabel;

    /**
     * The chart widget from MPAndroidChart. The view with id line_chart must be a LineChart or a
     * subclass of it.
     */
    @NonNull
    public final LineChart lineChart;

    /**
     * This and the next eight fields are the LinearLayouts, ImageViews and RelativeLayout looked
     * up for ids with next, prev and pagination in their names. Several share a type, so their
     * argument order in the constructor matters.
     */
    @NonNull
    public final LinearLayout nextColumnButton;

    @NonNull
    public final ImageView nextColumnIcon;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final LinearLayout nextIconButton;

    /**
     * The only RelativeLayout in this binding. Its id must resolve to that class or the cast in
     * bind throws.
     */
    @NonNull
    public final RelativeLayout paginationContainer;

    @NonNull
    public final LinearLayout prevColumnButton;

    @NonNull
    public final ImageView prevColumnIcon;

    @NonNull
    public final ImageView prevIcon;

    @NonNull
    public final LinearLayout prevIconButton;

    @NonNull
    public final TextView summarySubtitle;

    @NonNull
    public final TextView summaryTitle;

    /**
     * This and tableInfoRecycler are the third and fourth RecyclerViews, bound in the same way as
     * the legend recyclers.
     */
    @NonNull
    public final RecyclerView tableDataRecycler;

    @NonNull
    public final CardView tableInfoContainer;

    @NonNull
    public final RecyclerView tableInfoRecycler;

    @NonNull
    public final TextView tableInfoTitle;

    @NonNull
    public final TextView tableSubtitle;

    @NonNull
    public final TextView tableTitle;

    @NonNull
    public final TextView totalDisplayedData;

    /**
     * Takes thirty-one positional arguments, which are assigned in the same order as the fields.
     * Because many share a type, a misordered argument is not caught by the compiler, so the call
     * in bind and this parameter list must be changed together.
     */
    private DashboardMultiLineChartBinding(@NonNull ConstraintLayout rootParam,
            @NonNull ImageView buttonIconParam,
            @NonNull RecyclerView chartLegendDetailRecyclerParam,
            @NonNull RecyclerView chartLegendRecyclerParam, @NonNull TextView currentPageParam,
            @NonNull LinearLayout detailShowHideButtonParam,
            @NonNull MaterialCardView filterButtonParam, @NonNull TextView filterButtonTextParam,
            @NonNull ConstraintLayout filterContainerParam,
            @NonNull CardView filterCountContainerParam, @NonNull TextView filterCountTextParam,
            @NonNull TextView legendDetailLabelParam, @NonNull LineChart lineChartParam,
            @NonNull LinearLayout nextColumnButtonParam,
            @NonNull ImageView nextColumnIconParam, @NonNull ImageView nextIconParam,
            @NonNull LinearLayout nextIconButtonParam,
            @NonNull RelativeLayout paginationContainerParam,
            @NonNull LinearLayout prevColumnButtonParam,
            @NonNull ImageView prevColumnIconParam, @NonNull ImageView prevIconParam,
            @NonNull LinearLayout prevIconButtonParam, @NonNull TextView summarySubtitleParam,
            @NonNull TextView summaryTitleParam,
            @NonNull RecyclerView tableDataRecyclerParam,
            @NonNull CardView tableInfoContainerParam,
            @NonNull RecyclerView tableInfoRecyclerParam, @NonNull TextView tableInfoTitleParam,
            @NonNull TextView tableSubtitleParam, @NonNull TextView tableTitleParam,
            @NonNull TextView totalDisplayedDataParam) {
        // root is the only field not found by a child lookup. It is the root view passed to bind.
        this.root = rootParam;
        this.buttonIcon = buttonIconParam;
        this.chartLegendDetailRecycler = chartLegendDetailRecyclerParam;
        this.chartLegendRecycler = chartLegendRecyclerParam;
        this.currentPage = currentPageParam;
        this.detailShowHideButton = detailShowHideButtonParam;
        this.filterButton = filterButtonParam;
        this.filterButtonText = filterButtonTextParam;
        this.filterContainer = filterContainerParam;
        this.filterCountContainer = filterCountContainerParam;
        this.filterCountText = filterCountTextParam;
        this.legendDetailLabel = legendDetailLabelParam;
        this.lineChart = lineChartParam;
        this.nextColumnButton = nextColumnButtonParam;
        this.nextColumnIcon = nextColumnIconParam;
        this.nextIcon = nextIconParam;
        this.nextIconButton = nextIconButtonParam;
        this.paginationContainer = paginationContainerParam;
        this.prevColumnButton = prevColumnButtonParam;
        this.prevColumnIcon = prevColumnIconParam;
        this.prevIcon = prevIconParam;
        this.prevIconButton = prevIconButtonParam;
        this.summarySubtitle = summarySubtitleParam;
        this.summaryTitle = summaryTitleParam;
        this.tableDataRecycler = tableDataRecyclerParam;
        this.tableInfoContainer = tableInfoContainerParam;
        this.tableInfoRecycler = tableInfoRecyclerParam;
        this.tableInfoTitle = tableInfoTitleParam;
        this.tableSubtitle = tableSubtitleParam;
        this.tableTitle = tableTitleParam;
        this.totalDisplayedData = totalDisplayedDataParam;
    }

    // Root view of the bound layout.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, then adds the view to parent only when attachToParent is true. In that
     * case parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static DashboardMultiLineChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for parent's type
        // without adding the view yet.
        View root = inflater.inflate(R.layout.item_dashboard_multi_line_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding straight after inflation means any of the thirty required ids missing from the
        // layout fails here.
        return bind(root);
    }

    /**
     * Resolves the thirty ids in a fixed order and stops at the first absent one. For example, if
     * both line_chart and table_title were missing, only line_chart would be reported because it
     * is looked up earlier.
     */
    @NonNull
    public static DashboardMultiLineChartBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it holds exactly the id that failed.
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId:

        {
            // Each lookup sets id, searches the children of rootView, casts to the field type, and
            // breaks on null. A view that exists but has the wrong class throws ClassCastException
            // instead of being reported as missing.
            id = R.id.button_icon;
            ImageView buttonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            id = R.id.chart_legend_detail_recycler;
            RecyclerView chartLegendDetailRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (chartLegendDetailRecycler == null) {
                break missingId;
            }

            id = R.id.chart_legend_recycler;
            RecyclerView chartLegendRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (chartLegendRecycler == null) {
                break missingId;
            }

            id = R.id.current_page;
            TextView currentPage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentPage == null) {
                break missingId;
            }

            id = R.id.detail_show_hide_button;
            LinearLayout detailShowHideButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailShowHideButton == null) {
                break missingId;
            }

            id = R.id.filter_button;
            MaterialCardView filterButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.filter_button_text;
            TextView filterButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterButtonText == null) {
                break missingId;
            }

            id = R.id.filter_container;
            ConstraintLayout filterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.filter_count_container;
            CardView filterCountContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (filterCountContainer == null) {
                break missingId;
            }

            // The id here is spelled fitler_count_text, which differs from the field name. The
            // layout must declare this exact id for the lookup to succeed.
            id = R.id.fitler_count_text;
            TextView filterCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterCountText == null) {
                break missingId;
            }

            id = R.id.legend_detail_label;
            TextView legendDetailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (legendDetailLabel == null) {
                break missingId;
            }

            id = R.id.line_chart;
            // The cast requires the view to be an MPAndroidChart LineChart. Any other chart class
            // under this id throws ClassCastException.
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.next_column_button;
            LinearLayout nextColumnButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nextColumnButton == null) {
                break missingId;
            }

            id = R.id.next_column_icon;
            ImageView nextColumnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextColumnIcon == null) {
                break missingId;
            }

            id = R.id.next_icon;
            ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.next_icon_button;
            LinearLayout nextIconButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nextIconButton == null) {
                break missingId;
            }

            id = R.id.pagination_container;
            // The only lookup cast to RelativeLayout. A different container class under this id
            // throws at this cast.
            RelativeLayout paginationContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (paginationContainer == null) {
                break missingId;
            }

            id = R.id.prev_column_button;
            LinearLayout prevColumnButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (prevColumnButton == null) {
                break missingId;
            }

            id = R.id.prev_column_icon;
            ImageView prevColumnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (prevColumnIcon == null) {
                break missingId;
            }

            id = R.id.prev_icon;
            ImageView prevIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (prevIcon == null) {
                break missingId;
            }

            id = R.id.prev_icon_button;
            LinearLayout prevIconButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (prevIconButton == null) {
                break missingId;
            }

            id = R.id.summary_subtitle;
            TextView summarySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summarySubtitle == null) {
                break missingId;
            }

            id = R.id.summary_title;
            TextView summaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            // The last group of lookups covers the table views. Each still breaks on null and
            // reports its own id.
            id = R.id.table_data_recycler;
            RecyclerView tableDataRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tableDataRecycler == null) {
                break missingId;
            }

            id = R.id.table_info_container;
            CardView tableInfoContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (tableInfoContainer == null) {
                break missingId;
            }

            id = R.id.table_info_recycler;
            RecyclerView tableInfoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tableInfoRecycler == null) {
                break missingId;
            }

            id = R.id.table_info_title;
            TextView tableInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tableInfoTitle == null) {
                break missingId;
            }

            id = R.id.table_subtitle;
            TextView tableSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tableSubtitle == null) {
                break missingId;
            }

            id = R.id.table_title;
            TextView tableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tableTitle == null) {
                break missingId;
            }

            // The thirtieth and final lookup. Passing it means every required child exists.
            id = R.id.total_displayed_data;
            TextView totalDisplayedData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalDisplayedData == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new DashboardMultiLineChartBinding((ConstraintLayout) rootView, buttonIcon,
                    chartLegendDetailRecycler, chartLegendRecycler, currentPage,
                    detailShowHideButton, filterButton, filterButtonText, filterContainer,
                    filterCountContainer, filterCountText, legendDetailLabel, lineChart,
                    nextColumnButton, nextColumnIcon, nextIcon, nextIconButton, paginationContainer,
                    prevColumnButton, prevColumnIcon, prevIcon, prevIconButton, summarySubtitle,
                    summaryTitle, tableDataRecycler, tableInfoContainer, tableInfoRecycler,
                    tableInfoTitle, tableSubtitle, tableTitle, totalDisplayedData);
        }
        // Turns the numeric id of the failed lookup into its resource name so the message says
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps any caller from receiving a binding with an
        // empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
