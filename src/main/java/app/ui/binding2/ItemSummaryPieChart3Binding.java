/*
 * Gives typed access to a summary card layout that holds a pie chart, a legend list, a title, a
 * subtitle and a divider line under a ConstraintLayout root. inflate builds the tree from the
 * layout resource and passes it to bind. bind requires all five child IDs, in a fixed order, and
 * throws an exception naming the first one it cannot find. Only references are stored; the chart
 * and list are handed out unconfigured.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemSummaryPieChart3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so it exposes only View methods.
   */
  @NonNull
  public final View lineDivider;

  /**
   * PieChart comes from the imported charting library; this binding only finds it and sets no
   * data.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * The legend list is found but receives no adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView summaryLegendRecycler;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private ItemSummaryPieChart3Binding(@NonNull ConstraintLayout rootView,
      @NonNull View lineDivider, @NonNull PieChart pieChart,
      @NonNull RecyclerView summaryLegendRecycler, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.pieChart = pieChart;
    this.summaryLegendRecycler = summaryLegendRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root when attachToParent is true; this requires a
   * non-null parent.
   */
  @NonNull
  public static ItemSummaryPieChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_summary_pie_chart3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of line_divider, pie_chart, summary_legend_recycler, summary_subtitle or
   * summary_title that is absent, checked in that order.
   */
  @NonNull
  public static ItemSummaryPieChart3Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Example: if only summary_title is missing, four lookups pass, id becomes summary_title, and
    // the message names it.
    missingId: {
      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = ViewIds.summary_legend_recycler;
      RecyclerView summaryLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.summary_subtitle;
      TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemSummaryPieChart3Binding((ConstraintLayout) rootView, lineDivider, pieChart,
          summaryLegendRecycler, summarySubtitle, summaryTitle);
    }
    // Reached only through a break from a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
