/*
 * Binds the views of the item_apps_data_summary2_card layout: a card with a line chart, its legend
 * list, value and title texts, and a filter area. inflate builds the tree and passes the root to
 * bind. bind looks up twelve children by ID in a fixed order and constructs the binding only if
 * each one is found. The root must be a CardView, and it is exposed both through getRoot and
 * through the card field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * View binding for the {@code item_apps_data_summary2_card} layout.
 */
public final class DataSummaryCardBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView abstractBackground;

  /**
   * Chart view from the MPAndroidChart library; bind casts the found view to LineChart, so the
   * layout must use that chart class for this ID.
   */
  public final LineChart chart;

  public final RecyclerView chartLegendRecycler;

  public final TextView chartMainValue;

  public final TextView chartName;

  public final TextView chartSubInfo;

  public final TextView chartTitle;

  public final TextView detailsLabel;

  public final CardView detailsLabelContainer;

  public final ConstraintLayout filterContainer;

  public final CardView filterCountContainer;

  public final TextView filterCountText;

  /**
   * Same object as rootView: bind fills it from the root cast rather than from an ID lookup, so it
   * can never be the missing view.
   */
  public final CardView card;

  private DataSummaryCardBinding(CardView rootView, ImageView abstractBackground,
      LineChart chart, RecyclerView chartLegendRecycler,
      TextView chartMainValue, TextView chartName, TextView chartSubInfo,
      TextView chartTitle, TextView detailsLabel,
      CardView detailsLabelContainer, ConstraintLayout filterContainer,
      CardView filterCountContainer, TextView filterCountText,
      CardView card) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.chart = chart;
    this.chartLegendRecycler = chartLegendRecycler;
    this.chartMainValue = chartMainValue;
    this.chartName = chartName;
    this.chartSubInfo = chartSubInfo;
    this.chartTitle = chartTitle;
    this.detailsLabel = detailsLabel;
    this.detailsLabelContainer = detailsLabelContainer;
    this.filterContainer = filterContainer;
    this.filterCountContainer = filterCountContainer;
    this.filterCountText = filterCountText;
    this.card = card;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false in every case, so the returned view is the card itself. A
   * given parent supplies layout parameters, and addView attaches the card afterwards only if
   * attachToParent is true, which then requires a non-null parent.
   */
  public static DataSummaryCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_apps_data_summary2_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent ID, so a layout missing several views reports only the
   * earliest one in this order; for example, abstract_background is reported before chart.
   */
  public static DataSummaryCardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.chart;
      LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_recycler;
      RecyclerView chartLegendRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chartLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.chart_main_value;
      TextView chartMainValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartMainValue == null) {
        break missingId;
      }

      id = ViewIds.chart_name;
      TextView chartName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartName == null) {
        break missingId;
      }

      id = ViewIds.chart_sub_info;
      TextView chartSubInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartSubInfo == null) {
        break missingId;
      }

      id = ViewIds.chart_title;
      TextView chartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = ViewIds.details_label;
      TextView detailsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = ViewIds.details_label_container;
      CardView detailsLabelContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (detailsLabelContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_container;
      ConstraintLayout filterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_count_container;
      CardView filterCountContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (filterCountContainer == null) {
        break missingId;
      }

      id = ViewIds.fitler_count_text;
      TextView filterCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      // No lookup or null check is needed because the card is the root itself; the cast throws
      // ClassCastException if the root is not a CardView.
      CardView card = (CardView) rootView;

      // rootView is cast a second time here; both casts yield the same instance, so getRoot() and
      // card refer to one view.
      return new DataSummaryCardBinding((CardView) rootView, abstractBackground, chart,
          chartLegendRecycler, chartMainValue, chartName, chartSubInfo, chartTitle, detailsLabel,
          detailsLabelContainer, filterContainer, filterCountContainer, filterCountText, card);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
