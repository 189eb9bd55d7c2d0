/*
 * Binds a summary card layout whose MaterialCardView root holds a pie chart, four RecyclerViews,
 * filter controls, a group divider and several title and info texts. inflate creates the tree and
 * hands it to bind, which looks up twenty-one children one after another and throws on the first
 * absent id, so no partly filled instance is ever built. The root is stored twice, as root and as
 * cardView, and both fields point at the same card. The class keeps no other state, so all chart
 * and list setup happens through the public fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class PieChartSummaryCard implements ViewBinding {

    /**
     * Returned by getRoot, and bind passes the same object in as cardView.
     */
    private final MaterialCardView root;

    /**
     * Filled from the root cast in bind, not from an id lookup, so cardView == root always holds.
     */
    public final MaterialCardView cardView;

    public final ImageView buttonIcon;

    public final ConstraintLayout chartContainer;

    /**
     * Typed as LinearLayout, so the show/hide control is a container row rather than a Button
     * widget.
     */
    public final LinearLayout detailShowHideButton;

    public final CardView filterButton;

    public final TextView filterButtonText;

    public final ConstraintLayout filterContainer;

    /**
     * A CardView like filterButton; both are found by id and are distinct from the root card.
     */
    public final CardView filterCountContainer;

    public final TextView filterCountText;

    /**
     * One of four RecyclerViews here, and each needs a layout manager and adapter set by callers
     * before it shows any items.
     */
    public final RecyclerView footnoteRecycler;

    public final ConstraintLayout groupDividerContainer;

    public final TextView groupDividerLabel;

    public final RecyclerView indicatorRecycler;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View lineDivider;

    public final TextView mainInfo;

    /**
     * An MPAndroidChart PieChart; the binding only finds it, and callers supply its data and
     * styling.
     */
    public final PieChart pieChart;

    public final RecyclerView pieChartLegendRecycler;

    public final CardView quickInfo;

    public final TextView subInfo;

    public final RecyclerView summaryLegendRecycler;

    public final TextView summarySubtitle;

    public final TextView summaryTitle;

    /**
     * Parameter order differs from field order: cardView comes after lineDivider, matching where
     * bind obtains it. A new view must go in the same slot here and in the constructor call at the
     * end of bind.
     */
    private PieChartSummaryCard(MaterialCardView root, ImageView buttonIcon,
        ConstraintLayout chartContainer, LinearLayout detailShowHideButton, CardView filterButton,
        TextView filterButtonText, ConstraintLayout filterContainer,
        CardView filterCountContainer, TextView filterCountText, RecyclerView footnoteRecycler,
        ConstraintLayout groupDividerContainer, TextView groupDividerLabel,
        RecyclerView indicatorRecycler, View lineDivider, MaterialCardView cardView,
        TextView mainInfo, PieChart pieChart, RecyclerView pieChartLegendRecycler,
        CardView quickInfo, TextView subInfo, RecyclerView summaryLegendRecycler,
        TextView summarySubtitle, TextView summaryTitle) {
        this.root = root;
        this.buttonIcon = buttonIcon;
        this.chartContainer = chartContainer;
        this.detailShowHideButton = detailShowHideButton;
        this.filterButton = filterButton;
        this.filterButtonText = filterButtonText;
        this.filterContainer = filterContainer;
        this.filterCountContainer = filterCountContainer;
        this.filterCountText = filterCountText;
        this.footnoteRecycler = footnoteRecycler;
        this.groupDividerContainer = groupDividerContainer;
        this.groupDividerLabel = groupDividerLabel;
        this.indicatorRecycler = indicatorRecycler;
        this.lineDivider = lineDivider;
        this.cardView = cardView;
        this.mainInfo = mainInfo;
        this.pieChart = pieChart;
        this.pieChartLegendRecycler = pieChartLegendRecycler;
        this.quickInfo = quickInfo;
        this.subInfo = subInfo;
        this.summaryLegendRecycler = summaryLegendRecycler;
        this.summarySubtitle = summarySubtitle;
        this.summaryTitle = summaryTitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * The only inflate overload here. The parent goes to the inflater just for layout params; with
     * attachToParent false a null parent is allowed, but with true it must be non-null for
     * addView.
     */
    public static PieChartSummaryCard inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_summary_pie_chart_card_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root of the wrong type is detected only at the cardView step, after the first thirteen
     * lookups succeed; if one of those lookups fails first, the missing-view exception is thrown
     * instead of ClassCastException.
     */
    public static PieChartSummaryCard bind(View rootView) {
        // Look up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the id names, which is also the argument order
            // of the constructor call apart from cardView.
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, ViewIds.button_icon);
            if (buttonIcon == null) {
                id = ViewIds.button_icon;
                break missingId;
            }

            ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, ViewIds.chart_container);
            if (chartContainer == null) {
                id = ViewIds.chart_container;
                break missingId;
            }

            LinearLayout detailShowHideButton = ViewBindings.findChildViewById(rootView, ViewIds.detail_show_hide_button);
            if (detailShowHideButton == null) {
                id = ViewIds.detail_show_hide_button;
                break missingId;
            }

            CardView filterButton = ViewBindings.findChildViewById(rootView, ViewIds.filter_button);
            if (filterButton == null) {
                id = ViewIds.filter_button;
                break missingId;
            }

            TextView filterButtonText = ViewBindings.findChildViewById(rootView, ViewIds.filter_button_text);
            if (filterButtonText == null) {
                id = ViewIds.filter_button_text;
                break missingId;
            }

            ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, ViewIds.filter_container);
            if (filterContainer == null) {
                id = ViewIds.filter_container;
                break missingId;
            }

            CardView filterCountContainer = ViewBindings.findChildViewById(rootView, ViewIds.filter_count_container);
            if (filterCountContainer == null) {
                id = ViewIds.filter_count_container;
                break missingId;
            }

            // The id constant is fitler_count_text while the field is filterCountText, so trace
            // this view in the layout by the id.
            TextView filterCountText = ViewBindings.findChildViewById(rootView, ViewIds.fitler_count_text);
            if (filterCountText == null) {
                id = ViewIds.fitler_count_text;
                break missingId;
            }

            RecyclerView footnoteRecycler = ViewBindings.findChildViewById(rootView, ViewIds.footnote_recycler);
            if (footnoteRecycler == null) {
                id = ViewIds.footnote_recycler;
                break missingId;
            }

            ConstraintLayout groupDividerContainer = ViewBindings.findChildViewById(rootView, ViewIds.group_divider_container);
            if (groupDividerContainer == null) {
                id = ViewIds.group_divider_container;
                break missingId;
            }

            TextView groupDividerLabel = ViewBindings.findChildViewById(rootView, ViewIds.group_divider_label);
            if (groupDividerLabel == null) {
                id = ViewIds.group_divider_label;
                break missingId;
            }

            RecyclerView indicatorRecycler = ViewBindings.findChildViewById(rootView, ViewIds.indicator_recycler);
            if (indicatorRecycler == null) {
                id = ViewIds.indicator_recycler;
                break missingId;
            }

            View lineDivider = ViewBindings.findChildViewById(rootView, ViewIds.line_divider);
            if (lineDivider == null) {
                id = ViewIds.line_divider;
                break missingId;
            }

            // The root itself fills cardView, so no null check is needed, and a root that is not a
            // MaterialCardView throws ClassCastException here.
            MaterialCardView cardView = (MaterialCardView) rootView;

            TextView mainInfo = ViewBindings.findChildViewById(rootView, ViewIds.main_info);
            if (mainInfo == null) {
                id = ViewIds.main_info;
                break missingId;
            }

            PieChart pieChart = ViewBindings.findChildViewById(rootView, ViewIds.pie_chart);
            if (pieChart == null) {
                id = ViewIds.pie_chart;
                break missingId;
            }

            // Looked up under pie_chart_legend_recyler, so search the layout by that id rather
            // than by the field name.
            RecyclerView pieChartLegendRecycler = ViewBindings.findChildViewById(rootView, ViewIds.pie_chart_legend_recyler);
            if (pieChartLegendRecycler == null) {
                id = ViewIds.pie_chart_legend_recyler;
                break missingId;
            }

            CardView quickInfo = ViewBindings.findChildViewById(rootView, ViewIds.quick_info);
            if (quickInfo == null) {
                id = ViewIds.quick_info;
                break missingId;
            }

            TextView subInfo = ViewBindings.findChildViewById(rootView, ViewIds.sub_info);
            if (subInfo == null) {
                id = ViewIds.sub_info;
                break missingId;
            }

            RecyclerView summaryLegendRecycler = ViewBindings.findChildViewById(rootView, ViewIds.summary_legend_recycler);
            if (summaryLegendRecycler == null) {
                id = ViewIds.summary_legend_recycler;
                break missingId;
            }

            TextView summarySubtitle = ViewBindings.findChildViewById(rootView, ViewIds.summary_subtitle);
            if (summarySubtitle == null) {
                id = ViewIds.summary_subtitle;
                break missingId;
            }

            TextView summaryTitle = ViewBindings.findChildViewById(rootView, ViewIds.summary_title);
            if (summaryTitle == null) {
                id = ViewIds.summary_title;
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and many share types, such as
            // the TextViews and RecyclerViews, so a swapped pair would compile and silently wire
            // the wrong views to fields.
            return new PieChartSummaryCard((MaterialCardView) rootView, buttonIcon, chartContainer,
                detailShowHideButton, filterButton, filterButtonText, filterContainer,
                filterCountContainer, filterCountText, footnoteRecycler, groupDividerContainer,
                groupDividerLabel, indicatorRecycler, lineDivider, cardView, mainInfo, pieChart,
                pieChartLegendRecycler, quickInfo, subInfo, summaryLegendRecycler, summarySubtitle,
                summaryTitle);
        }
        // Every break lands here with id set to the absent view's constant, and getResourceName
        // renders it as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
