/*
 * Binds the item_mini_line_chart_summary layout: a ConstraintLayout root with a line chart, a
 * legend RecyclerView, start and end icons, an end divider, a MaterialCardView info area, and
 * title, main-info and warning texts. inflate feeds the new tree to bind. bind needs all nine
 * children present, each in its expected type, before it builds the binding. The fields of the
 * returned binding all point into that same tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class MiniLineChartSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so bind checks only that end_divider exists, not its class.
   */
  @NonNull
  public final View endDivider;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final MaterialCardView infoContainer;

  /**
   * The binding only locates this RecyclerView and sets no adapter or layout manager on it, so
   * callers must configure it before it shows items.
   */
  @NonNull
  public final RecyclerView legendRecycler;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warningText;

  private MiniLineChartSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endDivider, @NonNull ImageView iconEnd, @NonNull ImageView iconStart,
      @NonNull MaterialCardView infoContainer, @NonNull RecyclerView legendRecycler,
      @NonNull LineChart lineChart, @NonNull ConstraintLayout root, @NonNull TextView mainInfo,
      @NonNull TextView title, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.infoContainer = infoContainer;
    this.legendRecycler = legendRecycler;
    this.lineChart = lineChart;
    this.root = root;
    this.mainInfo = mainInfo;
    this.title = title;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniLineChartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value as the new root, which bind needs,
    // while the parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.item_mini_line_chart_summary, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniLineChartSummaryBinding bind(@NonNull View rootView) {
    // Each child lookup records its id first, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = ViewIds.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = ViewIds.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.info_container;
      MaterialCardView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.legend_recycler;
      RecyclerView legendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (legendRecycler == null) {
        break missingId;
      }

      // The line_chart id is shared with item_dashboard_grid_chart. The search is limited to views
      // under this rootView, so it finds only this layout's chart.
      id = ViewIds.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // six earlier lookups succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // rootView and root receive the same object, so getRoot and the public root field always
      // match.
      return new MiniLineChartSummaryBinding((ConstraintLayout) rootView, endDivider, iconEnd,
          iconStart, infoContainer, legendRecycler, lineChart, root, mainInfo, title, warningText);
    }
    // For example, with every view up to main_info found and title missing, id holds ViewIds.title
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
