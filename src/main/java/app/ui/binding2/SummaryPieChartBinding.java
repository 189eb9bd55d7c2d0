/*
 * Gives typed access to the views of the item_summary_pie_chart_2_right layout, including a
 * charting-library PieChart and three RecyclerViews. inflate creates the tree from the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up twelve children by id
 * in a fixed order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. The root must be a ConstraintLayout, and summaryContainer holds that same root
 * object, so every field of a built instance is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding untuk layout item_summary_pie_chart_2_right.xml
 */
public final class SummaryPieChartBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as summaryContainer.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final CardView filterButton;
    @NonNull public final TextView filterButtonText;
    @NonNull public final ConstraintLayout filterContainer;
    /**
     * filterCountText, declared next, is found by ViewIds.fitler_count_text, so the field name and
     * the id are spelled differently.
     */
    @NonNull public final CardView filterCountContainer;
    @NonNull public final TextView filterCountText;
    /**
     * The three RecyclerView fields only hold the views; bind sets no adapter or layout manager on
     * them, so callers must supply both before any rows appear.
     */
    @NonNull public final RecyclerView footnoteRecycler;
    @NonNull public final View lineDivider;
    /**
     * Not found by id; bind assigns the root view here.
     */
    @NonNull public final ConstraintLayout summaryContainer;
    /**
     * The view with id pie_chart must be a PieChart or a subclass; any other class fails with
     * ClassCastException at its assignment in bind.
     */
    @NonNull public final PieChart pieChart;
    @NonNull public final RecyclerView pieChartInformationRecycler;
    @NonNull public final RecyclerView summaryLegendRecycler;
    @NonNull public final TextView summarySubtitle;
    @NonNull public final TextView summaryTitle;

    /**
     * Private; instances come only from bind, after every lookup has succeeded.
     */
    private SummaryPieChartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView filterButton,
            @NonNull TextView filterButtonText,
            @NonNull ConstraintLayout filterContainer,
            @NonNull CardView filterCountContainer,
            @NonNull TextView filterCountText,
            @NonNull RecyclerView footnoteRecycler,
            @NonNull View lineDivider,
            @NonNull ConstraintLayout summaryContainer,
            @NonNull PieChart pieChart,
            @NonNull RecyclerView pieChartInformationRecycler,
            @NonNull RecyclerView summaryLegendRecycler,
            @NonNull TextView summarySubtitle,
            @NonNull TextView summaryTitle
    ) {
        this.rootView = rootView;
        this.filterButton = filterButton;
        this.filterButtonText = filterButtonText;
        this.filterContainer = filterContainer;
        this.filterCountContainer = filterCountContainer;
        this.filterCountText = filterCountText;
        this.footnoteRecycler = footnoteRecycler;
        this.lineDivider = lineDivider;
        this.summaryContainer = summaryContainer;
        this.pieChart = pieChart;
        this.pieChartInformationRecycler = pieChartInformationRecycler;
        this.summaryLegendRecycler = summaryLegendRecycler;
        this.summarySubtitle = summarySubtitle;
        this.summaryTitle = summaryTitle;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is handed to the inflater for layout parameters, while attaching is done separately;
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static SummaryPieChartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
        // than parent.
        View root = inflater.inflate(LayoutIds.item_summary_pie_chart_2_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes the next id into the shared id variable before searching, so when a lookup
     * returns null the nested ifs fall through with id still naming it. For example, if
     * filter_button through footnote_recycler are found but line_divider is not, the exception
     * names line_divider.
     */
    @NonNull
    public static SummaryPieChartBinding bind(@NonNull View rootView) {
        int id = ViewIds.filter_button;
        CardView filterButton = ViewBindings.findChildViewById(rootView, id);
        if (filterButton != null) {
            id = ViewIds.filter_button_text;
            TextView filterButtonText = ViewBindings.findChildViewById(rootView, id);
            if (filterButtonText != null) {
                id = ViewIds.filter_container;
                ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
                if (filterContainer != null) {
                    id = ViewIds.filter_count_container;
                    CardView filterCountContainer = ViewBindings.findChildViewById(rootView, id);
                    if (filterCountContainer != null) {
                        // The id used here is ViewIds.fitler_count_text; renaming it in the layout
                        // needs the same change here, or this lookup returns null.
                        id = ViewIds.fitler_count_text;
                        TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
                        if (filterCountText != null) {
                            id = ViewIds.footnote_recycler;
                            RecyclerView footnoteRecycler = ViewBindings.findChildViewById(rootView, id);
                            if (footnoteRecycler != null) {
                                id = ViewIds.line_divider;
                                View lineDivider = ViewBindings.findChildViewById(rootView, id);
                                if (lineDivider != null) {
                                    // The root is cast after seven lookups, so a root that is not
                                    // a ConstraintLayout fails only once filter_button through
                                    // line_divider are all present.
                                    ConstraintLayout summaryContainer = (ConstraintLayout) rootView;
                                    id = ViewIds.pie_chart;
                                    PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
                                    if (pieChart != null) {
                                        id = ViewIds.pie_chart_information_recycler;
                                        RecyclerView pieChartInformationRecycler = ViewBindings.findChildViewById(rootView, id);
                                        if (pieChartInformationRecycler != null) {
                                            id = ViewIds.summary_legend_recycler;
                                            RecyclerView summaryLegendRecycler = ViewBindings.findChildViewById(rootView, id);
                                            if (summaryLegendRecycler != null) {
                                                id = ViewIds.summary_subtitle;
                                                TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
                                                if (summarySubtitle != null) {
                                                    id = ViewIds.summary_title;
                                                    TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (summaryTitle != null) {
                                                        // Reached only when all twelve lookups are non-null;
                                                        // the root is cast again for the rootView argument.
                                                        return new SummaryPieChartBinding(
                                                                (ConstraintLayout) rootView,
                                                                filterButton,
                                                                filterButtonText,
                                                                filterContainer,
                                                                filterCountContainer,
                                                                filterCountText,
                                                                footnoteRecycler,
                                                                lineDivider,
                                                                summaryContainer,
                                                                pieChart,
                                                                pieChartInformationRecycler,
                                                                summaryLegendRecycler,
                                                                summarySubtitle,
                                                                summaryTitle
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields the full "package:type/entry" name of the failing id; if the id
        // is unknown to the resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
