/*
 * Binds a summary card, whose root is a CardView, to a chart container, a PieChart, a legend
 * RecyclerView and two titles, and exposes the root again as card. inflate defers to bind. bind
 * resolves the children in order and throws with the resource name of the first one missing.
 * Because card is the root, card and getRoot always return the same instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Declaration of Viewbinding for layout item_summary_pie_chart_card_3.xml
 */
public final class SummaryPieChartCardBinding3 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * The root CardView under a second name, not a nested card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView summaryLegendRecycler;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private SummaryPieChartCardBinding3(@NonNull CardView rootView,
      @NonNull ConstraintLayout chartContainer, @NonNull CardView card,
      @NonNull PieChart pieChart, @NonNull RecyclerView summaryLegendRecycler,
      @NonNull TextView summarySubtitle, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.card = card;
    this.pieChart = pieChart;
    this.summaryLegendRecycler = summaryLegendRecycler;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPieChartCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the result is the CardView root that bind casts; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_summary_pie_chart_card_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPieChartCardBinding3 bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed lookup leaves the labeled block with id naming that
    // view for the message.
    int id;
    missingId: {
      id = ViewIds.chart_container;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      // Taken from the root by cast, since the root is the card and the lookup searches only below
      // it. Because chart_container is checked first, a layout missing it throws
      // NullPointerException before this cast can fail.
      CardView card = (CardView) rootView;

      id = ViewIds.pie_chart;
      // The cast above does not change id, so id still names chart_container until this line; each
      // later failure report matches the lookup that actually failed.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      // Reached only when the four lookups after the cast all succeeded, so every field is
      // non-null.
      return new SummaryPieChartCardBinding3((CardView) rootView, chartContainer, card, pieChart,
          summaryLegendRecycler, summarySubtitle, summaryTitle);
    }
    // For example, a missing summary_subtitle reports the resource name of
    // ViewIds.summary_subtitle in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
