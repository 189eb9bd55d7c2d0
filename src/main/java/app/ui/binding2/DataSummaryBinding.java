/*
 * Binds the views of the item_apps_data_summary2 layout to typed fields: a LineChart with its
 * legend list, value and title texts, a details label and a filter count badge. inflate creates
 * the layout and passes its root to bind. bind looks up each required child, reuses the root
 * itself as rootLayout, and builds the binding through the private constructor. No single-argument
 * inflate is offered, so callers always name a parent and say whether to attach.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import id.mit.ineom.m.android.R;

public final class DataSummaryBinding implements ViewBinding {
  /**
   * Root as cast in bind; the very same object is also stored in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abstractBackground;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RecyclerView chartLegendRecycler;

  @NonNull
  public final TextView chartMainValue;

  @NonNull
  public final TextView chartName;

  @NonNull
  public final TextView chartSubInfo;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final CardView detailsLabelContainer;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final CardView filterCountContainer;

  @NonNull
  public final TextView filterCountText;

  /**
   * Same object as rootView, taken by cast instead of by id, so it can never be the view reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private; bind is the only caller, so every argument has already been found before
   * construction.
   */
  private DataSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abstractBackground, @NonNull LineChart chart,
      @NonNull RecyclerView chartLegendRecycler, @NonNull TextView chartMainValue,
      @NonNull TextView chartName, @NonNull TextView chartSubInfo, @NonNull TextView chartTitle,
      @NonNull TextView detailsLabel, @NonNull CardView detailsLabelContainer,
      @NonNull ConstraintLayout filterContainer, @NonNull CardView filterCountContainer,
      @NonNull TextView filterCountText, @NonNull ConstraintLayout rootLayout) {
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
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the returned view is the layout root that bind expects;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.item_apps_data_summary2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSummaryBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup leaves this labeled block with id set to the last id tried; completing all
    // twelve lookups reaches the return instead.
    missingId: {
      id = R.id.abstract_background;
      ImageView abstractBackground = ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_legend_recycler;
      RecyclerView chartLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendRecycler == null) {
        break missingId;
      }

      id = R.id.chart_main_value;
      TextView chartMainValue = ViewBindings.findChildViewById(rootView, id);
      if (chartMainValue == null) {
        break missingId;
      }

      id = R.id.chart_name;
      TextView chartName = ViewBindings.findChildViewById(rootView, id);
      if (chartName == null) {
        break missingId;
      }

      id = R.id.chart_sub_info;
      TextView chartSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (chartSubInfo == null) {
        break missingId;
      }

      id = R.id.chart_title;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.details_label_container;
      CardView detailsLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabelContainer == null) {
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

      // The field filterCountText is filled from the id fitler_count_text, so the layout must keep
      // that exact id for this lookup to succeed.
      id = R.id.fitler_count_text;
      TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      // Taken by cast rather than by id, so it adds no missing-view check; a root of another type
      // throws ClassCastException here, before the constructor runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DataSummaryBinding((ConstraintLayout) rootView, abstractBackground, chart,
          chartLegendRecycler, chartMainValue, chartName, chartSubInfo, chartTitle, detailsLabel,
          detailsLabelContainer, filterContainer, filterCountContainer, filterCountText,
          rootLayout);
    }
    // Example: if only chart_title is absent, six lookups pass, id equals R.id.chart_title at the
    // break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
