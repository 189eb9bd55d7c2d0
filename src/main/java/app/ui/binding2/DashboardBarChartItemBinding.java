/*
 * Binds the item_dashboard_bar_chart layout to typed fields: a vertical and a horizontal bar
 * chart, legend and table RecyclerViews, filter controls, pagination buttons with their icons, and
 * title texts. inflate builds the view tree and passes its root to bind. bind looks up all
 * thirty-three required children in a fixed sequence and stops at the first one that is absent.
 * Otherwise it calls the private constructor with every reference. The root must be a
 * ConstraintLayout, because bind casts it when constructing the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.ViewIds;

/**
 * The class only holds references; it sets no text, data, adapters or listeners. All content and
 * click handling are left to whoever receives the binding.
 */
public final class DashboardBarChartItemBinding implements ViewBinding {
  /**
   * This field is kept private and exposed only through getRoot(), which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barChart and horizontalBarChart are both required. The layout must therefore contain both
   * chart classes under their IDs for bind to succeed.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView buttonIcon;

  /**
   * Four RecyclerViews are bound here and below. None gets an adapter or layout manager from this
   * class, so the caller must set those before any rows can appear.
   */
  @NonNull
  public final RecyclerView chartLegendDetailRecycler;

  @NonNull
  public final RecyclerView chartLegendRecycler;

  @NonNull
  public final TextView currentPage;

  /**
   * bind casts this field to LinearLayout, so the layout must declare this ID on a LinearLayout or
   * a subclass. The same rule applies to the four previous/next button fields.
   */
  @NonNull
  public final LinearLayout detailShowHideButton;

  /**
   * This field is typed as plain View because bind does not cast it, so any view class carrying
   * the divider ID is accepted. lineDivider follows the same rule.
   */
  @NonNull
  public final View divider;

  /**
   * This field is the Material card class, while filterCountContainer is the AndroidX CardView.
   * Each layout view's class must match its field's type for bind's casts to succeed.
   */
  @NonNull
  public final MaterialCardView filterButton;

  @NonNull
  public final TextView filterButtonText;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final CardView filterCountContainer;

  /**
   * This field is resolved from the ID named fitler_count_text, not from an ID spelled like the
   * field.
   */
  @NonNull
  public final TextView filterCountText;

  @NonNull
  public final HorizontalBarChart horizontalBarChart;

  @NonNull
  public final TextView legendDetailLabel;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout nextColumnButton;

  @NonNull
  public final ImageView nextColumnIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout nextIconButton;

  /**
   * bind casts this field to RelativeLayout. A different container class under this ID throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout paginationContainer;

  @NonNull
  public final LinearLayout prevColumnButton;

  @NonNull
  public final ImageView prevColumnIcon;

  @NonNull
  public final ImageView prevIcon;

  @NonNull
  public final LinearLayout prevIconButton;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final RecyclerView tableDataRecycler;

  @NonNull
  public final LinearLayout tableInfoContainer;

  @NonNull
  public final RecyclerView tableInfoRecycler;

  @NonNull
  public final TextView tableInfoTitle;

  @NonNull
  public final TextView tableSubtitle;

  @NonNull
  public final TextView tableTitle;

  @NonNull
  public final TextView totalDisplayedData;

  private DashboardBarChartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ImageView buttonIcon,
      @NonNull RecyclerView chartLegendDetailRecycler,
      @NonNull RecyclerView chartLegendRecycler, @NonNull TextView currentPage,
      @NonNull LinearLayout detailShowHideButton, @NonNull View divider,
      @NonNull MaterialCardView filterButton, @NonNull TextView filterButtonText,
      @NonNull ConstraintLayout filterContainer, @NonNull CardView filterCountContainer,
      @NonNull TextView filterCountText, @NonNull HorizontalBarChart horizontalBarChart,
      @NonNull TextView legendDetailLabel, @NonNull View lineDivider,
      @NonNull LinearLayout nextColumnButton, @NonNull ImageView nextColumnIcon,
      @NonNull ImageView nextIcon, @NonNull LinearLayout nextIconButton,
      @NonNull RelativeLayout paginationContainer, @NonNull LinearLayout prevColumnButton,
      @NonNull ImageView prevColumnIcon, @NonNull ImageView prevIcon,
      @NonNull LinearLayout prevIconButton, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle, @NonNull RecyclerView tableDataRecycler,
      @NonNull LinearLayout tableInfoContainer, @NonNull RecyclerView tableInfoRecycler,
      @NonNull TextView tableInfoTitle, @NonNull TextView tableSubtitle,
      @NonNull TextView tableTitle, @NonNull TextView totalDisplayedData) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.buttonIcon = buttonIcon;
    this.chartLegendDetailRecycler = chartLegendDetailRecycler;
    this.chartLegendRecycler = chartLegendRecycler;
    this.currentPage = currentPage;
    this.detailShowHideButton = detailShowHideButton;
    this.divider = divider;
    this.filterButton = filterButton;
    this.filterButtonText = filterButtonText;
    this.filterContainer = filterContainer;
    this.filterCountContainer = filterCountContainer;
    this.filterCountText = filterCountText;
    this.horizontalBarChart = horizontalBarChart;
    this.legendDetailLabel = legendDetailLabel;
    this.lineDivider = lineDivider;
    this.nextColumnButton = nextColumnButton;
    this.nextColumnIcon = nextColumnIcon;
    this.nextIcon = nextIcon;
    this.nextIconButton = nextIconButton;
    this.paginationContainer = paginationContainer;
    this.prevColumnButton = prevColumnButton;
    this.prevColumnIcon = prevColumnIcon;
    this.prevIcon = prevIcon;
    this.prevIconButton = prevIconButton;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
    this.tableDataRecycler = tableDataRecycler;
    this.tableInfoContainer = tableInfoContainer;
    this.tableInfoRecycler = tableInfoRecycler;
    this.tableInfoTitle = tableInfoTitle;
    this.tableSubtitle = tableSubtitle;
    this.tableTitle = tableTitle;
    this.totalDisplayedData = totalDisplayedData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received and cast, not a copy or a child of it.
    return rootView;
  }

  @NonNull
  public static DashboardBarChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater uses parent only to build layout parameters.
    // Attaching happens on the next lines, and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_dashboard_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child therefore throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DashboardBarChartItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. After a break out of the labelled block, it holds
    // exactly the ID whose view was not found.
    int id;
    missingId: {
      id = ViewIds.bar_chart;
      // The cast runs before the null check. A null result casts without error, but a view of a
      // different class under this ID throws ClassCastException instead of reaching the
      // missing-view message.
      BarChart barChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = ViewIds.button_icon;
      ImageView buttonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_detail_recycler;
      RecyclerView chartLegendDetailRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chartLegendDetailRecycler == null) {
        break missingId;
      }

      id = ViewIds.chart_legend_recycler;
      RecyclerView chartLegendRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chartLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.current_page;
      TextView currentPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = ViewIds.detail_show_hide_button;
      LinearLayout detailShowHideButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailShowHideButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // There is no cast here, so divider stays a plain View, matching its field type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.filter_button;
      MaterialCardView filterButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.filter_button_text;
      TextView filterButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterButtonText == null) {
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

      // The lookup order decides which ID is reported. If this ID and any later one are both
      // absent, this one is named in the exception.
      id = ViewIds.fitler_count_text;
      TextView filterCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      id = ViewIds.horizontal_bar_chart;
      HorizontalBarChart horizontalBarChart = (HorizontalBarChart) ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = ViewIds.legend_detail_label;
      TextView legendDetailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendDetailLabel == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.next_column_button;
      LinearLayout nextColumnButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextColumnButton == null) {
        break missingId;
      }

      id = ViewIds.next_column_icon;
      ImageView nextColumnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextColumnIcon == null) {
        break missingId;
      }

      id = ViewIds.next_icon;
      ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = ViewIds.next_icon_button;
      LinearLayout nextIconButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextIconButton == null) {
        break missingId;
      }

      id = ViewIds.pagination_container;
      RelativeLayout paginationContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = ViewIds.prev_column_button;
      LinearLayout prevColumnButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prevColumnButton == null) {
        break missingId;
      }

      id = ViewIds.prev_column_icon;
      ImageView prevColumnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prevColumnIcon == null) {
        break missingId;
      }

      id = ViewIds.prev_icon;
      ImageView prevIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = ViewIds.prev_icon_button;
      LinearLayout prevIconButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prevIconButton == null) {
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

      id = ViewIds.table_data_recycler;
      RecyclerView tableDataRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tableDataRecycler == null) {
        break missingId;
      }

      id = ViewIds.table_info_container;
      LinearLayout tableInfoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.table_info_recycler;
      RecyclerView tableInfoRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tableInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.table_info_title;
      TextView tableInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tableInfoTitle == null) {
        break missingId;
      }

      id = ViewIds.table_subtitle;
      TextView tableSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tableSubtitle == null) {
        break missingId;
      }

      id = ViewIds.table_title;
      TextView tableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = ViewIds.total_displayed_data;
      TextView totalDisplayedData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDisplayedData == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root of the wrong class therefore fails
      // with ClassCastException even when every child exists.
      return new DashboardBarChartItemBinding((ConstraintLayout) rootView, barChart, buttonIcon,
          chartLegendDetailRecycler, chartLegendRecycler, currentPage, detailShowHideButton, divider,
          filterButton, filterButtonText, filterContainer, filterCountContainer, filterCountText,
          horizontalBarChart, legendDetailLabel, lineDivider, nextColumnButton, nextColumnIcon,
          nextIcon, nextIconButton, paginationContainer, prevColumnButton, prevColumnIcon, prevIcon,
          prevIconButton, summarySubtitle, summaryTitle, tableDataRecycler, tableInfoContainer,
          tableInfoRecycler, tableInfoTitle, tableSubtitle, tableTitle, totalDisplayedData);
    }
    // This is reached only by a break. For example, if filter_button and table_title are both
    // absent, the sequence stops at filter_button. id still holds ViewIds.filter_button, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
