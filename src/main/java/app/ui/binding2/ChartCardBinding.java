/*
 * Binds the summary card layout, whose root is a CardView holding a LineChart, a legend
 * RecyclerView, text labels and a divider. inflate inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds each child by id in a fixed order and builds the
 * instance only when all of them are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ChartCardBinding implements ViewBinding {
  private final CardView root;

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
   * Refers to the same object as root: bind assigns the root view itself here, not a looked-up
   * child.
   */
  @NonNull
  public final CardView rootCard;

  private ChartCardBinding(@NonNull CardView root, @NonNull LineChart chart,
      @NonNull TextView chartLabel, @NonNull RecyclerView chartLegendRecycler,
      @NonNull TextView chartMainValue, @NonNull TextView chartSubtitle,
      @NonNull TextView chartSubtitle2, @NonNull TextView detailsLabel,
      @NonNull CardView detailsLabelContainer, @NonNull View lineDivider,
      @NonNull CardView rootCard) {
    this.root = root;
    this.chart = chart;
    this.chartLabel = chartLabel;
    this.chartLegendRecycler = chartLegendRecycler;
    this.chartMainValue = chartMainValue;
    this.chartSubtitle = chartSubtitle;
    this.chartSubtitle2 = chartSubtitle2;
    this.detailsLabel = detailsLabel;
    this.detailsLabelContainer = detailsLabelContainer;
    this.lineDivider = lineDivider;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and attaching is done by the addView
    // below.
    View root = inflater.inflate(LayoutIds.item_apps_data_summary_card, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in the order written, and id is overwritten each time. If chart_label and
    // details_label are both missing, only chart_label is reported.
    missingId: {
      id = ViewIds.chart;
      LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = ViewIds.chart_label;
      TextView chartLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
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

      id = ViewIds.chart_subtitle;
      TextView chartSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartSubtitle == null) {
        break missingId;
      }

      id = ViewIds.chart_subtitle2;
      TextView chartSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartSubtitle2 == null) {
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

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // Uses no lookup and has no null check, because the root always exists. A root that is not a
      // CardView throws ClassCastException here.
      CardView rootCard = (CardView) rootView;

      // The root is passed twice, once as the private root and once as rootCard, so both fields
      // point at the same card.
      return new ChartCardBinding((CardView) rootView, chart, chartLabel, chartLegendRecycler,
          chartMainValue, chartSubtitle, chartSubtitle2, detailsLabel, detailsLabelContainer,
          lineDivider, rootCard);
    }
    // Reached only by a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
