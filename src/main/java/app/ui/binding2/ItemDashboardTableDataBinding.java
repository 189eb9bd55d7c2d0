/*
 * Holds references to every view of one dashboard table cell whose RelativeLayout root contains
 * several groups of value views, each group inside its own container. inflate builds the cell from
 * LayoutIds.item_dashboard_table_data and passes it to bind. bind checks sixteen children by id in
 * a fixed order, casts the root partway through, and either builds the holder or throws with the
 * name of the first missing id. The binding sets no visibility or content, so deciding which
 * container shows is left to its callers.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.skydoves.progressview.ProgressView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDashboardTableDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout cellBackground;

  /**
   * Typed as plain View, so any view class under chart_legend_indicator is accepted without a cast
   * failure.
   */
  @NonNull
  public final View chartLegendIndicator;

  @NonNull
  public final TextView chartLegendName;

  @NonNull
  public final ImageView iconTextLeft;

  @NonNull
  public final ImageView iconTextRight;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A ProgressView from the progressview library, separate from the platform ProgressBar in
   * tableProgressBar; each has its own id.
   */
  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final ProgressBar tableProgressBar;

  @NonNull
  public final RelativeLayout tableProgressContainer;

  @NonNull
  public final TextView tableProgressValue;

  @NonNull
  public final CardView tableValueBoxedContainer;

  @NonNull
  public final TextView tableValueBoxedText;

  @NonNull
  public final RelativeLayout tableValueChartLegendContainer;

  @NonNull
  public final TextView tableValueDefault;

  @NonNull
  public final RelativeLayout tableValueDefaultContainer;

  @NonNull
  public final TextView tableValueIconText;

  @NonNull
  public final RelativeLayout tableValueIconTextContainer;

  /**
   * Private and unchecked; bind calls it only after all sixteen lookups and the root cast have
   * succeeded.
   */
  private ItemDashboardTableDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cellBackground, @NonNull View chartLegendIndicator,
      @NonNull TextView chartLegendName, @NonNull ImageView iconTextLeft,
      @NonNull ImageView iconTextRight, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressView progressBar, @NonNull ProgressBar tableProgressBar,
      @NonNull RelativeLayout tableProgressContainer, @NonNull TextView tableProgressValue,
      @NonNull CardView tableValueBoxedContainer, @NonNull TextView tableValueBoxedText,
      @NonNull RelativeLayout tableValueChartLegendContainer, @NonNull TextView tableValueDefault,
      @NonNull RelativeLayout tableValueDefaultContainer, @NonNull TextView tableValueIconText,
      @NonNull RelativeLayout tableValueIconTextContainer) {
    this.rootLayout = rootView;
    this.cellBackground = cellBackground;
    this.chartLegendIndicator = chartLegendIndicator;
    this.chartLegendName = chartLegendName;
    this.iconTextLeft = iconTextLeft;
    this.iconTextRight = iconTextRight;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.tableProgressBar = tableProgressBar;
    this.tableProgressContainer = tableProgressContainer;
    this.tableProgressValue = tableProgressValue;
    this.tableValueBoxedContainer = tableValueBoxedContainer;
    this.tableValueBoxedText = tableValueBoxedText;
    this.tableValueChartLegendContainer = tableValueChartLegendContainer;
    this.tableValueDefault = tableValueDefault;
    this.tableValueDefaultContainer = tableValueDefaultContainer;
    this.tableValueIconText = tableValueIconText;
    this.tableValueIconTextContainer = tableValueIconTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates against parent for its layout params without attaching; when attachToParent is true
   * the row is added by hand, and a null parent then throws NullPointerException at addView.
   */
  @NonNull
  public static ItemDashboardTableDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_table_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTableDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If cell_background and chart_legend_indicator exist but chart_legend_name does not, bind
    // leaves the block with id set to ViewIds.chart_legend_name and reports it; the thirteen
    // lookups after it never run.
    missingId: {
      id = ViewIds.cell_background;
      LinearLayout cellBackground = ViewBindings.findChildViewById(rootView, id);
      if (cellBackground == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_indicator;
      View chartLegendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendIndicator == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_name;
      TextView chartLegendName = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendName == null) {
        break missingId;
      }

      id = ViewIds.icon_text_left;
      ImageView iconTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconTextLeft == null) {
        break missingId;
      }

      id = ViewIds.icon_text_right;
      ImageView iconTextRight = ViewBindings.findChildViewById(rootView, id);
      if (iconTextRight == null) {
        break missingId;
      }

      // Cast before the remaining eleven lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the first five lookups have passed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = ViewIds.progress_bar;
      // The generic lookup is cast to ProgressView on assignment, so a platform ProgressBar under
      // progress_bar would fail here with ClassCastException.
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.table_progress_bar;
      ProgressBar tableProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tableProgressBar == null) {
        break missingId;
      }

      id = ViewIds.table_progress_container;
      RelativeLayout tableProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableProgressContainer == null) {
        break missingId;
      }

      id = ViewIds.table_progress_value;
      TextView tableProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tableProgressValue == null) {
        break missingId;
      }

      id = ViewIds.table_value_boxed_container;
      CardView tableValueBoxedContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableValueBoxedContainer == null) {
        break missingId;
      }

      id = ViewIds.table_value_boxed_text;
      TextView tableValueBoxedText = ViewBindings.findChildViewById(rootView, id);
      if (tableValueBoxedText == null) {
        break missingId;
      }

      id = ViewIds.table_value_chart_legend_container;
      RelativeLayout tableValueChartLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableValueChartLegendContainer == null) {
        break missingId;
      }

      id = ViewIds.table_value_default;
      TextView tableValueDefault = ViewBindings.findChildViewById(rootView, id);
      if (tableValueDefault == null) {
        break missingId;
      }

      id = ViewIds.table_value_default_container;
      RelativeLayout tableValueDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableValueDefaultContainer == null) {
        break missingId;
      }

      id = ViewIds.table_value_icon_text;
      TextView tableValueIconText = ViewBindings.findChildViewById(rootView, id);
      if (tableValueIconText == null) {
        break missingId;
      }

      id = ViewIds.table_value_icon_text_container;
      RelativeLayout tableValueIconTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableValueIconTextContainer == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as its own field, so getRoot()
      // and contentLayout return the same view.
      return new ItemDashboardTableDataBinding(contentLayout, cellBackground, chartLegendIndicator,
          chartLegendName, iconTextLeft, iconTextRight, contentLayout, progressBar, tableProgressBar,
          tableProgressContainer, tableProgressValue, tableValueBoxedContainer, tableValueBoxedText,
          tableValueChartLegendContainer, tableValueDefault, tableValueDefaultContainer,
          tableValueIconText, tableValueIconTextContainer);
    }
    // id names the lookup that returned null, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
