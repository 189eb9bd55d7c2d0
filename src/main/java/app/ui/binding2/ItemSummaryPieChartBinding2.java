/*
 * Binds the views of a summary card: a pie chart, two legend lists and a footnote list, a filter
 * button with a count badge, a show/hide detail control, and title, subtitle and info texts, all
 * under one ConstraintLayout. inflate creates the tree from item_summary_pie_chart_4 and passes it
 * to bind. bind resolves sixteen child views by id in a fixed order. It either returns a binding
 * that holds them all or throws naming the first id not found. The root is exposed twice, through
 * getRoot and as the public contentLayout field.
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

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemSummaryPieChartBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final LinearLayout detailShowHideButton;

  @NonNull
  public final MaterialCardView filterButton;

  @NonNull
  public final TextView filterButtonText;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final CardView filterCountContainer;

  @NonNull
  public final TextView filterCountText;

  @NonNull
  public final RecyclerView footnoteRecycler;

  @NonNull
  public final View lineDivider;

  /**
   * Not a looked-up child. bind fills it with the root itself, cast to ConstraintLayout, so
   * anything done through it applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView pieChartLegendRecycler;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final RecyclerView summaryLegendRecycler;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private ItemSummaryPieChartBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonIcon, @NonNull LinearLayout detailShowHideButton,
      @NonNull MaterialCardView filterButton, @NonNull TextView filterButtonText,
      @NonNull ConstraintLayout filterContainer, @NonNull CardView filterCountContainer,
      @NonNull TextView filterCountText, @NonNull RecyclerView footnoteRecycler,
      @NonNull View lineDivider, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView mainInfo, @NonNull PieChart pieChart,
      @NonNull RecyclerView pieChartLegendRecycler, @NonNull TextView subInfo,
      @NonNull RecyclerView summaryLegendRecycler, @NonNull TextView summarySubtitle,
      @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.detailShowHideButton = detailShowHideButton;
    this.filterButton = filterButton;
    this.filterButtonText = filterButtonText;
    this.filterContainer = filterContainer;
    this.filterCountContainer = filterCountContainer;
    this.filterCountText = filterCountText;
    this.footnoteRecycler = footnoteRecycler;
    this.lineDivider = lineDivider;
    this.contentLayout = contentLayout;
    this.mainInfo = mainInfo;
    this.pieChart = pieChart;
    this.pieChartLegendRecycler = pieChartLegendRecycler;
    this.subInfo = subInfo;
    this.summaryLegendRecycler = summaryLegendRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the return type to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemSummaryPieChartBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching. Attaching is done below only when
    // requested, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.item_summary_pie_chart_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryPieChartBinding2 bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.button_icon;
      // findChildViewById returns null when no child has this id, and that null drives each break.
      // The result is cast to the declared type, so a view of another class carrying this id
      // throws ClassCastException instead.
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = ViewIds.detail_show_hide_button;
      LinearLayout detailShowHideButton = ViewBindings.findChildViewById(rootView, id);
      if (detailShowHideButton == null) {
        break missingId;
      }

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

      // The id here is spelled fitler_count_text. The layout must declare exactly that name, or
      // bind reports it as missing.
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

      // The root is cast here, midway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before main_info and the later ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = ViewIds.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The id is spelled pie_chart_legend_recyler, and the layout must use that exact name for
      // this RecyclerView.
      id = ViewIds.pie_chart_legend_recyler;
      RecyclerView pieChartLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLegendRecycler == null) {
        break missingId;
      }

      id = ViewIds.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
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

      // Reached only when all sixteen lookups found a view. rootView is passed both as the root
      // and, through contentLayout, as a public field.
      return new ItemSummaryPieChartBinding2((ConstraintLayout) rootView, buttonIcon,
          detailShowHideButton, filterButton, filterButtonText, filterContainer, filterCountContainer,
          filterCountText, footnoteRecycler, lineDivider, contentLayout, mainInfo, pieChart,
          pieChartLegendRecycler, subInfo, summaryLegendRecycler, summarySubtitle, summaryTitle);
    }
    // Example: if pie_chart is absent while every earlier id resolves, id still holds
    // ViewIds.pie_chart here and getResourceName turns it into its full package:type/entry name.
    // The lookups after pie_chart are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
