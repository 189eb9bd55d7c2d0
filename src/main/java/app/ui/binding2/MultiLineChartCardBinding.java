/*
 * Binds the views of item_dashboard_multi_line_chart_card, a MaterialCardView holding a LineChart,
 * three RecyclerViews, filter controls and labels, to typed fields. inflate creates the card under
 * a parent and hands its root to bind. bind searches for seventeen child ids in a fixed order and
 * throws naming the first missing one; otherwise it passes all references to the private
 * constructor. cardContainer is the root itself, filled by a cast rather than a lookup, so it and
 * getRoot return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;

public final class MultiLineChartCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final RecyclerView chartLegendDetailRecycler;

  @NonNull
  public final RecyclerView chartLegendRecycler;

  @NonNull
  public final LinearLayout detailShowHideButton;

  @NonNull
  public final CardView filterButton;

  @NonNull
  public final TextView filterButtonText;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final CardView filterCountContainer;

  /**
   * Filled from the id fitler_count_text, not from an id matching the field name, so the layout
   * must keep that id.
   */
  @NonNull
  public final TextView filterCountText;

  @NonNull
  public final ConstraintLayout groupDividerContainer;

  @NonNull
  public final TextView groupDividerLabel;

  @NonNull
  public final RecyclerView indicatorRecycler;

  @NonNull
  public final TextView legendDetailLabel;

  /**
   * LineChart is the chart view from the imported MPAndroidChart package. The view under
   * line_chart must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Alias of the root, set by casting in bind, so it and getRoot return the same card.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final CardView quickInfo;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  /**
   * Parameters follow field order. Being private, it is reached only through bind, after every
   * reference has been found.
   */
  private MultiLineChartCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView buttonIcon, @NonNull RecyclerView chartLegendDetailRecycler,
      @NonNull RecyclerView chartLegendRecycler, @NonNull LinearLayout detailShowHideButton,
      @NonNull CardView filterButton, @NonNull TextView filterButtonText,
      @NonNull ConstraintLayout filterContainer, @NonNull CardView filterCountContainer,
      @NonNull TextView filterCountText, @NonNull ConstraintLayout groupDividerContainer,
      @NonNull TextView groupDividerLabel, @NonNull RecyclerView indicatorRecycler,
      @NonNull TextView legendDetailLabel, @NonNull LineChart lineChart,
      @NonNull MaterialCardView cardContainer, @NonNull CardView quickInfo,
      @NonNull TextView summarySubtitle, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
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
    this.lineChart = lineChart;
    this.cardContainer = cardContainer;
    this.quickInfo = quickInfo;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The card is inflated with attach set to false so the parent only supplies layout parameters.
    // addView attaches it afterwards when attachToParent is set, and bind runs in both cases.
    View root = inflater.inflate(R.layout.item_dashboard_multi_line_chart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLineChartCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id. Only when all
    // seventeen succeed is the return inside reached.
    missingId: {
      id = R.id.button_icon;
      // findChildViewById searches below the root and returns null when no view carries the id.
      // That null is what each check catches.
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.chart_legend_detail_recycler;
      RecyclerView chartLegendDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendDetailRecycler == null) {
        break missingId;
      }

      id = R.id.chart_legend_recycler;
      RecyclerView chartLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendRecycler == null) {
        break missingId;
      }

      id = R.id.detail_show_hide_button;
      LinearLayout detailShowHideButton = ViewBindings.findChildViewById(rootView, id);
      if (detailShowHideButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      CardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_button_text;
      TextView filterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonText == null) {
        break missingId;
      }

      id = R.id.filter_container;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_count_container;
      CardView filterCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterCountContainer == null) {
        break missingId;
      }

      // The id searched is fitler_count_text. A layout declaring a differently spelled id fails
      // here with that name in the message.
      id = R.id.fitler_count_text;
      TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      id = R.id.group_divider_container;
      ConstraintLayout groupDividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupDividerContainer == null) {
        break missingId;
      }

      id = R.id.group_divider_label;
      TextView groupDividerLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupDividerLabel == null) {
        break missingId;
      }

      id = R.id.indicator_recycler;
      RecyclerView indicatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecycler == null) {
        break missingId;
      }

      id = R.id.legend_detail_label;
      TextView legendDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendDetailLabel == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The lookup result is assigned to a LineChart. A view of another class under line_chart
      // throws ClassCastException at this assignment rather than reaching the null check.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // Taken by cast because the child search does not match the root. A root that is not a
      // MaterialCardView throws ClassCastException here, before quick_info is searched.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.quick_info;
      CardView quickInfo = ViewBindings.findChildViewById(rootView, id);
      if (quickInfo == null) {
        break missingId;
      }

      id = R.id.summary_subtitle;
      TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field. Both casts yield the same object already
      // stored in cardContainer.
      return new MultiLineChartCardBinding((MaterialCardView) rootView, buttonIcon,
          chartLegendDetailRecycler, chartLegendRecycler, detailShowHideButton, filterButton,
          filterButtonText, filterContainer, filterCountContainer, filterCountText,
          groupDividerContainer, groupDividerLabel, indicatorRecycler, legendDetailLabel, lineChart,
          cardContainer, quickInfo, summarySubtitle, summaryTitle);
    }
    // For example, if every view through filter_count_container exists but fitler_count_text does
    // not, id holds that id at the break and the message names it. The remaining eight ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
