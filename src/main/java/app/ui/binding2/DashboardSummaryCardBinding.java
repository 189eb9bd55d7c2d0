/*
 * Binds the dashboard text summary card. inflate builds the layout and passes its root to bind.
 * bind looks up the line chart, its container card, the sub-info card and four TextViews in order,
 * and it builds the binding only when all of them are present. The root must be a CardView and
 * also serves as summaryCard. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardSummaryCardBinding implements ViewBinding {
  private final @NonNull CardView rootView;

  public final @NonNull LineChart lineChart;

  public final @NonNull CardView lineChartContainer;

  /**
   * This is the root itself, not a separate child, so bind makes no lookup for it.
   */
  public final @NonNull CardView summaryCard;

  public final @NonNull CardView subInfoContainer;

  public final @NonNull TextView summaryMainInfo;

  public final @NonNull TextView summarySubInfo;

  public final @NonNull TextView summarySubtitle;

  public final @NonNull TextView summaryTitle;

  /**
   * The parameter order must match the call in bind. Three parameters are CardViews and four are
   * TextViews, so a swapped argument would still compile.
   */
  private DashboardSummaryCardBinding(@NonNull CardView rootView, @NonNull LineChart lineChart,
      @NonNull CardView lineChartContainer, @NonNull CardView summaryCard,
      @NonNull CardView subInfoContainer, @NonNull TextView summaryMainInfo,
      @NonNull TextView summarySubInfo, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.lineChartContainer = lineChartContainer;
    this.summaryCard = summaryCard;
    this.subInfoContainer = subInfoContainer;
    this.summaryMainInfo = summaryMainInfo;
    this.summarySubInfo = summarySubInfo;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  public @NonNull CardView getRoot() {
    return rootView;
  }

  /**
   * parent only provides layout parameters to the inflater. When attachToParent is true the root
   * is added to parent by hand, which requires parent to be non-null.
   */
  public static @NonNull DashboardSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_text_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull DashboardSummaryCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = ViewIds.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = ViewIds.line_chart_container;
      CardView lineChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineChartContainer == null) {
        break missingId;
      }

      // The cast sits between the lookups, so with a root that is not a CardView the two chart
      // lookups still run first. A missing chart is reported before this cast can fail.
      CardView summaryCard = (CardView) rootView;

      id = ViewIds.sub_info_container;
      CardView subInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (subInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.summary_main_info;
      TextView summaryMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (summaryMainInfo == null) {
        break missingId;
      }

      id = ViewIds.summary_sub_info;
      TextView summarySubInfo = ViewBindings.findChildViewById(rootView, id);
      if (summarySubInfo == null) {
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

      return new DashboardSummaryCardBinding((CardView) rootView, lineChart, lineChartContainer,
          summaryCard, subInfoContainer, summaryMainInfo, summarySubInfo, summarySubtitle,
          summaryTitle);
    }
    // Example: if summary_subtitle is absent, id still equals ViewIds.summary_subtitle when the
    // block is left, so the message names that resource and summary_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
