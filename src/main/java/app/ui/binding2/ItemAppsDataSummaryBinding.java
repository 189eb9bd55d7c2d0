/*
 * Binds a layout that shows a line chart with its label, main value, two subtitles and a legend
 * list, plus a details label in a card and a divider line. inflate produces the view and passes it
 * to bind, which looks up nine children in order and throws a NullPointerException naming the
 * first missing id. The root is exposed twice, through getRoot and through the rootLayout field,
 * and both hold the same ConstraintLayout object.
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

import com.github.mikephil.charting.charts.LineChart;

import id.mit.ineom.m.android.ViewIds;

public final class ItemAppsDataSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView chartLabel;

  @NonNull
  public final RecyclerView chartLegendRecycler;

  @NonNull
  public final TextView chartMainValue;

  @NonNull
  public final TextView chartSubtitle;

  @NonNull
  public final TextView chartSubtitle2;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final CardView detailsLabelContainer;

  @NonNull
  public final View lineDivider;

  /**
   * Same object as rootView; it is taken from the root itself, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemAppsDataSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull TextView chartLabel, @NonNull RecyclerView chartLegendRecycler,
      @NonNull TextView chartMainValue, @NonNull TextView chartSubtitle,
      @NonNull TextView chartSubtitle2, @NonNull TextView detailsLabel,
      @NonNull CardView detailsLabelContainer, @NonNull View lineDivider,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartLabel = chartLabel;
    this.chartLegendRecycler = chartLegendRecycler;
    this.chartMainValue = chartMainValue;
    this.chartSubtitle = chartSubtitle;
    this.chartSubtitle2 = chartSubtitle2;
    this.detailsLabel = detailsLabel;
    this.detailsLabelContainer = detailsLabelContainer;
    this.lineDivider = lineDivider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppsDataSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching is left to the flag below so bind
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_apps_data_summary, parent, false);
    // When attachToParent is true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsDataSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.chart;
      // LineChart comes from a charting library. A view with this id but another class throws
      // ClassCastException at this assignment.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = ViewIds.chart_label;
      TextView chartLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_recycler;
      RecyclerView chartLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.chart_main_value;
      TextView chartMainValue = ViewBindings.findChildViewById(rootView, id);
      if (chartMainValue == null) {
        break missingId;
      }

      id = ViewIds.chart_subtitle;
      TextView chartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chartSubtitle == null) {
        break missingId;
      }

      id = ViewIds.chart_subtitle2;
      TextView chartSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (chartSubtitle2 == null) {
        break missingId;
      }

      id = ViewIds.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = ViewIds.details_label_container;
      CardView detailsLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabelContainer == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      // Any View type is accepted for the divider; only a missing id fails.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // No lookup is used here because findChildViewById searches only below the root and would
      // never match the root's own id. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The same cast is repeated for rootView, so rootView and rootLayout reference one object.
      return new ItemAppsDataSummaryBinding((ConstraintLayout) rootView, chart, chartLabel,
          chartLegendRecycler, chartMainValue, chartSubtitle, chartSubtitle2, detailsLabel,
          detailsLabelContainer, lineDivider, rootLayout);
    }
    // Reached only when a lookup broke out. For example, if chart_subtitle2 is missing, id holds
    // that id and the three later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
