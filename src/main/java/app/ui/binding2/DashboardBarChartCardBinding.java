/*
 * Wraps the views of the item_dashboard_bar_chart_card layout: a CardView root holding a BarChart,
 * legend and indicator lists, a filter button with a count, a divider label, a quick-info card and
 * summary texts. inflate builds the tree and passes its root to bind. bind checks seventeen child
 * ids in a fixed order, takes the root itself as cardContainer and hands all nineteen references
 * to the private constructor. A missing child stops the chain and is reported by its resource name
 * in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Only bind creates instances, so a caller holding one knows every listed child was present when
 * it was bound.
 */
public final class DashboardBarChartCardBinding implements ViewBinding {
  /**
   * The {@code androidx.cardview.widget.CardView} of this binding.
   */
  private final CardView rootView;

  /**
   * The {@code com.github.mikephil.charting.charts.BarChart} #bar_chart.
   */
  public final BarChart barChart;

  /**
   * The {@code android.widget.ImageView} #button_icon.
   */
  public final ImageView buttonIcon;

  /**
   * The {@code androidx.recyclerview.widget.RecyclerView} #chart_legend_detail_recycler.
   */
  public final RecyclerView chartLegendDetailRecycler;

  /**
   * The {@code androidx.recyclerview.widget.RecyclerView} #chart_legend_recycler.
   */
  public final RecyclerView chartLegendRecycler;

  /**
   * The {@code android.widget.LinearLayout} #detail_show_hide_button.
   */
  public final LinearLayout detailShowHideButton;

  /**
   * The {@code androidx.cardview.widget.CardView} #filter_button.
   */
  public final CardView filterButton;

  /**
   * The {@code android.widget.TextView} #filter_button_text.
   */
  public final TextView filterButtonText;

  /**
   * The {@code androidx.constraintlayout.widget.ConstraintLayout} #filter_container.
   */
  public final ConstraintLayout filterContainer;

  /**
   * The {@code androidx.cardview.widget.CardView} #filter_count_container.
   */
  public final CardView filterCountContainer;

  /**
   * The {@code android.widget.TextView} #fitler_count_text.
   */
  public final TextView filterCountText;

  /**
   * The {@code androidx.constraintlayout.widget.ConstraintLayout} #group_divider_container.
   */
  public final ConstraintLayout groupDividerContainer;

  /**
   * The {@code android.widget.TextView} #group_divider_label.
   */
  public final TextView groupDividerLabel;

  /**
   * The {@code androidx.recyclerview.widget.RecyclerView} #indicator_recycler.
   */
  public final RecyclerView indicatorRecycler;

  /**
   * The {@code android.widget.TextView} #legend_detail_label.
   */
  public final TextView legendDetailLabel;

  /**
   * The root {@code androidx.cardview.widget.CardView} itself.
   */
  public final CardView cardContainer;

  /**
   * The {@code androidx.cardview.widget.CardView} #quick_info.
   */
  public final CardView quickInfo;

  /**
   * The {@code android.widget.TextView} #summary_subtitle.
   */
  public final TextView summarySubtitle;

  /**
   * The {@code android.widget.TextView} #summary_title.
   */
  public final TextView summaryTitle;

  /**
   * rootView and cardContainer receive the same CardView, so getRoot and the public cardContainer
   * field reach one object.
   */
  private DashboardBarChartCardBinding(CardView rootView, BarChart barChart, ImageView buttonIcon,
      RecyclerView chartLegendDetailRecycler, RecyclerView chartLegendRecycler,
      LinearLayout detailShowHideButton, CardView filterButton, TextView filterButtonText,
      ConstraintLayout filterContainer, CardView filterCountContainer, TextView filterCountText,
      ConstraintLayout groupDividerContainer, TextView groupDividerLabel,
      RecyclerView indicatorRecycler, TextView legendDetailLabel, CardView cardContainer,
      CardView quickInfo, TextView summarySubtitle, TextView summaryTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.buttonIcon = buttonIcon;
    this.chartLegendDetailRecycler = chartLegendDetailRecycler;
    this.chartLegendRecycler = chartLegendRecycler;
    this.detailShowHideButton = detailShowHideButton;
    this.filterButton = filterButton;
    this.filterButtonText = filterButtonText;
    this.filterContainer = filterContainer;
    this.filterCountContainer = filterCountContainer;
    this.filterCountText = filterCountText;
    this.groupDividerContainer = groupDividerContainer;
    this.groupDividerLabel = groupDividerLabel;
    this.indicatorRecycler = indicatorRecycler;
    this.legendDetailLabel = legendDetailLabel;
    this.cardContainer = cardContainer;
    this.quickInfo = quickInfo;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  public @NonNull CardView getRoot() {
    return rootView;
  }

  public static @NonNull DashboardBarChartCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break skips the return and falls through to the throw; the block never ends without
    // returning or breaking. If #filter_container were absent, the seven earlier lookups would
    // pass, id would be left at the filter_container id, and the message would name it.
    missingId: {
      id = ViewIds.bar_chart;
      // findChildViewById is generic, so the local's declared type decides the cast; a view of
      // another class under an id fails here with ClassCastException, not with a null.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = ViewIds.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_detail_recycler;
      RecyclerView chartLegendDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendDetailRecycler == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_recycler;
      RecyclerView chartLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.detail_show_hide_button;
      LinearLayout detailShowHideButton = ViewBindings.findChildViewById(rootView, id);
      if (detailShowHideButton == null) {
        break missingId;
      }

      id = ViewIds.filter_button;
      CardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.filter_button_text;
      TextView filterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonText == null) {
        break missingId;
      }

      id = ViewIds.filter_container;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_count_container;
      CardView filterCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterCountContainer == null) {
        break missingId;
      }

      // The field is named filterCountText but the id is fitler_count_text, so a missing view is
      // reported under the id's spelling.
      id = ViewIds.fitler_count_text;
      TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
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

      id = ViewIds.legend_detail_label;
      TextView legendDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendDetailLabel == null) {
        break missingId;
      }

      // The root needs no search, so id still holds the legend_detail_label id; a
      // ClassCastException from this cast happens before #quick_info is searched.
      CardView cardContainer = (CardView) rootView;

      id = ViewIds.quick_info;
      // Here #quick_info is read as a CardView, while BaseSummaryGroupBinding reads the same id
      // constant as a TextView; the bound layout decides which holds.
      CardView quickInfo = ViewBindings.findChildViewById(rootView, id);
      if (quickInfo == null) {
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

      // The root is cast again for the rootView argument, giving the same object already held as
      // cardContainer.
      return new DashboardBarChartCardBinding((CardView) rootView, barChart, buttonIcon,
          chartLegendDetailRecycler, chartLegendRecycler, detailShowHideButton, filterButton,
          filterButtonText, filterContainer, filterCountContainer, filterCountText,
          groupDividerContainer, groupDividerLabel, indicatorRecycler, legendDetailLabel,
          cardContainer, quickInfo, summarySubtitle, summaryTitle);
    }
    // getResourceName converts the last id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull DashboardBarChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card root itself instead of parent, which
    // is the view bind must start from.
    View root = inflater.inflate(LayoutIds.item_dashboard_bar_chart_card, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, and bind receives the same root whether or not it was added.
      parent.addView(root);
    }
    return bind(root);
  }
}
