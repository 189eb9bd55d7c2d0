/*
 * Binds the summary card that pairs a PieChart with three RecyclerViews (indicators, chart
 * information, legend), a quick-info CardView, title and subtitle texts, and a group divider with
 * label and line. inflate builds the card from its layout and passes it to bind. bind resolves
 * eleven children in a fixed order, stops at the first absent one, and otherwise returns them with
 * the MaterialCardView root. The class holds no state beyond these references.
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

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SummaryPieChartCardBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final ConstraintLayout groupDividerContainer;

  @NonNull
  public final TextView groupDividerLabel;

  @NonNull
  public final RecyclerView indicatorRecycler;

  /**
   * Typed only as View, so any widget class carrying the line_divider ID is accepted.
   */
  @NonNull
  public final View lineDivider;

  /**
   * Same object as rootView, exposed under a second name; it is not searched for among the
   * children.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * PieChart from the MPAndroidChart library. The lookup's result is cast to this type on
   * assignment, so a different widget carrying the pie_chart ID raises ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView pieChartInformationRecycler;

  @NonNull
  public final CardView quickInfo;

  @NonNull
  public final RecyclerView summaryLegendRecycler;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private SummaryPieChartCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout chartContainer,
      @NonNull ConstraintLayout groupDividerContainer, @NonNull TextView groupDividerLabel,
      @NonNull RecyclerView indicatorRecycler, @NonNull View lineDivider,
      @NonNull MaterialCardView cardView, @NonNull PieChart pieChart,
      @NonNull RecyclerView pieChartInformationRecycler, @NonNull CardView quickInfo,
      @NonNull RecyclerView summaryLegendRecycler, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.groupDividerContainer = groupDividerContainer;
    this.groupDividerLabel = groupDividerLabel;
    this.indicatorRecycler = indicatorRecycler;
    this.lineDivider = lineDivider;
    this.cardView = cardView;
    this.pieChart = pieChart;
    this.pieChartInformationRecycler = pieChartInformationRecycler;
    this.quickInfo = quickInfo;
    this.summaryLegendRecycler = summaryLegendRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPieChartCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout the class inflates, but bind accepts any view tree with a
    // MaterialCardView root that holds the eleven IDs.
    View root = inflater.inflate(LayoutIds.item_summary_pie_chart_card_2_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPieChartCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID just searched. If group_divider_label is
    // missing, for example, chart_container and group_divider_container are found first, then the
    // message names group_divider_label and the later eight are never searched.
    missingId: {
      id = ViewIds.chart_container;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = ViewIds.group_divider_container;
      ConstraintLayout groupDividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupDividerContainer == null) {
        break missingId;
      }

      id = ViewIds.group_divider_label;
      TextView groupDividerLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupDividerLabel == null) {
        break missingId;
      }

      id = ViewIds.indicator_recycler;
      RecyclerView indicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecycler == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The root cast sits between the line_divider and pie_chart lookups. A root that is not a
      // MaterialCardView therefore throws ClassCastException once the first five children are
      // found, before pie_chart and later IDs are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = ViewIds.pie_chart_information_recycler;
      RecyclerView pieChartInformationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pieChartInformationRecycler == null) {
        break missingId;
      }

      id = ViewIds.quick_info;
      CardView quickInfo = ViewBindings.findChildViewById(rootView, id);
      if (quickInfo == null) {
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

      // rootView is cast a second time for the root argument; both casts yield the same instance
      // as cardView.
      return new SummaryPieChartCardBinding2((MaterialCardView) rootView, chartContainer,
          groupDividerContainer, groupDividerLabel, indicatorRecycler, lineDivider, cardView,
          pieChart, pieChartInformationRecycler, quickInfo, summaryLegendRecycler, summarySubtitle,
          summaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
