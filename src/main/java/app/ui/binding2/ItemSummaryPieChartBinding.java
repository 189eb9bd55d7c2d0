/*
 * Binds the item_summary_pie_chart_2 layout, a card with a filter button and count badge, a pie
 * chart, three lists and title texts. inflate always builds a fresh tree and hands its root to
 * bind. bind checks twelve child ids one after another and stops at the first one it cannot find.
 * It reports that id in a NullPointerException. If every lookup succeeds, all views go into final
 * fields in one constructor call, so a holder never exists with some views unset.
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

import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryPieChartBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as container.
   */
  private final ConstraintLayout rootView;

  public final MaterialCardView filterButton;

  public final TextView filterButtonText;

  public final ConstraintLayout filterContainer;

  public final CardView filterCountContainer;

  /**
   * Filled from the id named fitler_count_text, not filter_count_text.
   */
  public final TextView filterCountText;

  public final RecyclerView footnoteRecycler;

  public final View lineDivider;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same view as rootView.
   */
  public final ConstraintLayout container;

  public final PieChart pieChart;

  public final RecyclerView pieChartInformationRecycler;

  public final RecyclerView summaryLegendRecycler;

  public final TextView summarySubtitle;

  public final TextView summaryTitle;

  /**
   * Only bind calls this, after every required child has been found and checked for null.
   */
  private ItemSummaryPieChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView filterButton, @NonNull TextView filterButtonText,
      @NonNull ConstraintLayout filterContainer, @NonNull CardView filterCountContainer,
      @NonNull TextView filterCountText, @NonNull RecyclerView footnoteRecycler,
      @NonNull View lineDivider, @NonNull ConstraintLayout container, @NonNull PieChart pieChart,
      @NonNull RecyclerView pieChartInformationRecycler,
      @NonNull RecyclerView summaryLegendRecycler, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterButtonText = filterButtonText;
    this.filterContainer = filterContainer;
    this.filterCountContainer = filterCountContainer;
    this.filterCountText = filterCountText;
    this.footnoteRecycler = footnoteRecycler;
    this.lineDivider = lineDivider;
    this.container = container;
    this.pieChart = pieChart;
    this.pieChartInformationRecycler = pieChartInformationRecycler;
    this.summaryLegendRecycler = summaryLegendRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, and the first null one decides the error. Example: if
   * filter_button is found but filter_button_text is not, id still holds the filter_button_text id
   * when the break runs. The message then names that resource.
   */
  public static ItemSummaryPieChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each break leaves this labeled block with id set to the lookup that failed. Only a full pass
    // reaches the return inside the block.
    missingId: {
      id = ViewIds.filter_button;
      MaterialCardView filterButton = ViewBindings.findChildViewById(rootView, id);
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

      // The id is spelled fitler_count_text. Renaming it in the layout without changing it here
      // makes every bind fail at this step.
      id = ViewIds.fitler_count_text;
      TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      id = ViewIds.footnote_recycler;
      RecyclerView footnoteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (footnoteRecycler == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // This cast does not change id. A root that is not a ConstraintLayout throws
      // ClassCastException here and never reaches the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // rootView is cast again for the private root field; it ends up as the same object as
      // container.
      return new ItemSummaryPieChartBinding((ConstraintLayout) rootView, filterButton,
          filterButtonText, filterContainer, filterCountContainer, filterCountText,
          footnoteRecycler, lineDivider, container, pieChart, pieChartInformationRecycler,
          summaryLegendRecycler, summarySubtitle, summaryTitle);
    }
    // Reached only by a break. The message gives the full resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSummaryPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root, not the parent. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_summary_pie_chart_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
