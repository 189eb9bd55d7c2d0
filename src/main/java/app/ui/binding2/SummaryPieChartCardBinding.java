/*
 * Binds a summary card whose root is a MaterialCardView. It exposes a chart container, a group
 * divider with its label, three RecyclerViews, a PieChart from the MPAndroidChart library, a
 * quick-info CardView, and title and subtitle texts. inflate builds the card and hands it to bind,
 * which walks ten child IDs in a fixed order and casts each view to its declared type. bind
 * returns a binding only if every lookup succeeds; otherwise it throws, naming the first missing
 * ID. cardContainer is the root itself rather than a child.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SummaryPieChartCardBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot(); the same object is also exposed publicly as
   * cardContainer.
   */
  private final MaterialCardView rootView;

  public final ConstraintLayout chartContainer;

  public final ConstraintLayout groupDividerContainer;

  public final TextView groupDividerLabel;

  public final RecyclerView indicatorRecycler;

  /**
   * cardContainer references the root view, not a nested card, so changes made through it affect
   * the whole card.
   */
  public final MaterialCardView cardContainer;

  public final PieChart pieChart;

  public final RecyclerView pieChartInformationRecycler;

  public final CardView quickInfo;

  public final RecyclerView summaryLegendRecycler;

  public final TextView summarySubtitle;

  public final TextView summaryTitle;

  private SummaryPieChartCardBinding(MaterialCardView rootView,
      ConstraintLayout chartContainer,
      ConstraintLayout groupDividerContainer, TextView groupDividerLabel,
      RecyclerView indicatorRecycler, MaterialCardView cardContainer,
      PieChart pieChart, RecyclerView pieChartInformationRecycler,
      CardView quickInfo, RecyclerView summaryLegendRecycler,
      TextView summarySubtitle, TextView summaryTitle) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.groupDividerContainer = groupDividerContainer;
    this.groupDividerLabel = groupDividerLabel;
    this.indicatorRecycler = indicatorRecycler;
    this.cardContainer = cardContainer;
    this.pieChart = pieChart;
    this.pieChartInformationRecycler = pieChartInformationRecycler;
    this.quickInfo = quickInfo;
    this.summaryLegendRecycler = summaryLegendRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SummaryPieChartCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_summary_pie_chart_card_2; inflating with attachToRoot false
    // returns its MaterialCardView root, which bind then casts.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_summary_pie_chart_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SummaryPieChartCardBinding bind(View rootView) {
    // A failed lookup breaks out with the missing view's ID left in id.
    int id;
    missingId: {
      id = ViewIds.chart_container;
      ConstraintLayout chartContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = ViewIds.group_divider_container;
      ConstraintLayout groupDividerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupDividerContainer == null) {
        break missingId;
      }

      id = ViewIds.group_divider_label;
      TextView groupDividerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupDividerLabel == null) {
        break missingId;
      }

      id = ViewIds.indicator_recycler;
      RecyclerView indicatorRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecycler == null) {
        break missingId;
      }

      // This root cast sits between the lookups. A root that is not a MaterialCardView passes the
      // first four lookups, then fails here with ClassCastException before pie_chart is looked up.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = ViewIds.pie_chart;
      // The view declared under this ID must be a PieChart from the chart library, or the cast
      // fails.
      PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = ViewIds.pie_chart_information_recycler;
      RecyclerView pieChartInformationRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pieChartInformationRecycler == null) {
        break missingId;
      }

      id = ViewIds.quick_info;
      CardView quickInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (quickInfo == null) {
        break missingId;
      }

      id = ViewIds.summary_legend_recycler;
      RecyclerView summaryLegendRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (summaryLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.summary_subtitle;
      TextView summarySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = ViewIds.summary_title;
      TextView summaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // rootView and cardContainer both receive the same MaterialCardView; the earlier cast into
      // cardContainer has already checked its type.
      return new SummaryPieChartCardBinding((MaterialCardView) rootView, chartContainer,
          groupDividerContainer, groupDividerLabel, indicatorRecycler, cardContainer, pieChart,
          pieChartInformationRecycler, quickInfo, summaryLegendRecycler, summarySubtitle,
          summaryTitle);
    }
    // Example: if every lookup from chart_container through pie_chart_information_recycler
    // succeeds but quick_info is absent, id holds ViewIds.quick_info and the message names it; the
    // last three IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
