/*
 * Binds a pie-chart news item: a ConstraintLayout root holding a background image, source and
 * title texts, a divider, a PieChart, a RecyclerView and a title container. bind resolves the
 * seven child views in a fixed order. Partway through, it takes the root itself as
 * containerLayout. It then either returns a binding that holds all nine references plus the root,
 * or throws a NullPointerException naming the first id that was missing. inflate only creates the
 * tree and hands it to bind.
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

import com.github.mikephil.charting.charts.PieChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding for {@code item_flash_news_pie_chart}.
 */
public final class FlashNewsPieChartBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abstractBackground;

  @NonNull
  public final TextView dataSourceSubinfo;

  @NonNull
  public final TextView dataSourceTitle;

  @NonNull
  public final View lineDivider;

  /**
   * containerLayout is the root object, not a child, so it is the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The PieChart from the imported charting library is found by id in the same way as the plain
   * widgets.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView pieChartInformationRecycler;

  /**
   * titleContainer is a ConstraintLayout found as a child by id, so it is a different view from
   * containerLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  private FlashNewsPieChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abstractBackground, @NonNull TextView dataSourceSubinfo,
      @NonNull TextView dataSourceTitle, @NonNull View lineDivider,
      @NonNull ConstraintLayout containerLayout, @NonNull PieChart pieChart,
      @NonNull RecyclerView pieChartInformationRecycler, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.dataSourceSubinfo = dataSourceSubinfo;
    this.dataSourceTitle = dataSourceTitle;
    this.lineDivider = lineDivider;
    this.containerLayout = containerLayout;
    this.pieChart = pieChart;
    this.pieChartInformationRecycler = pieChartInformationRecycler;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashNewsPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching through addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_flash_news_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashNewsPieChartBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the view that failed. For example, if
    // line_divider is present but pie_chart is absent, id equals pie_chart, and the recycler,
    // title container and title text are never looked up.
    missingId: {
      id = ViewIds.abstract_background;
      ImageView abstractBackground = ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.data_source_subinfo;
      TextView dataSourceSubinfo = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceSubinfo == null) {
        break missingId;
      }

      id = ViewIds.data_source_title;
      TextView dataSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataSourceTitle == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // This step uses no id and cannot break out of the block. If the root is not a
      // ConstraintLayout it throws ClassCastException instead, after the first four lookups have
      // already succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewIds.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = ViewIds.pie_chart_information_recycler;
      // The RecyclerView is only located here. Nothing in this binding attaches an adapter or
      // layout manager to it.
      RecyclerView pieChartInformationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pieChartInformationRecycler == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast a second time here; this cast and the earlier one yield the same object
      // stored as containerLayout.
      return new FlashNewsPieChartBinding((ConstraintLayout) rootView, abstractBackground,
          dataSourceSubinfo, dataSourceTitle, lineDivider, containerLayout, pieChart,
          pieChartInformationRecycler, titleContainer, titleText);
    }
    // getResourceName converts the failing numeric id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
