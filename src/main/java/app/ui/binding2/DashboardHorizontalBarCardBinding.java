/*
 * Gives typed access to a dashboard summary card: its background image, a RecyclerView for the bar
 * chart, the chart's ConstraintLayout, and a title and subtitle. inflate builds the view from
 * LayoutIds.item_dashboard_horizontal_bar_card and passes it to bind. bind looks up five children
 * by id in order. Any absence ends the labeled block and raises NullPointerException with that
 * id's resource name. The root card serves as both rootView and summaryCard.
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardHorizontalBarCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView abstractBackground;

  @NonNull
  public final RecyclerView barChartRecycler;

  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * Same object as rootView. bind takes it by casting the root, because findChildViewById never
   * matches the root itself.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  private DashboardHorizontalBarCardBinding(@NonNull CardView rootView,
      @NonNull ImageView abstractBackground, @NonNull RecyclerView barChartRecycler,
      @NonNull ConstraintLayout chartContainer, @NonNull CardView summaryCard,
      @NonNull TextView summarySubtitle, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.abstractBackground = abstractBackground;
    this.barChartRecycler = barChartRecycler;
    this.chartContainer = chartContainer;
    this.summaryCard = summaryCard;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHorizontalBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params. attachToParent then decides whether
    // addView is called before binding.
    View root = inflater.inflate(LayoutIds.item_dashboard_horizontal_bar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHorizontalBarCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.abstract_background;
      // The view's class is checked only through the inferred cast. A view with this id of the
      // wrong class throws ClassCastException instead of reaching the missing-id path.
      ImageView abstractBackground = ViewBindings.findChildViewById(rootView, id);
      if (abstractBackground == null) {
        break missingId;
      }

      id = ViewIds.bar_chart_recycler;
      RecyclerView barChartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (barChartRecycler == null) {
        break missingId;
      }

      id = ViewIds.chart_container;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change which missing id is reported. If the
      // root is not a CardView, it fails with ClassCastException once the three earlier lookups
      // have passed.
      CardView summaryCard = (CardView) rootView;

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

      // Reached only after all five lookups succeed, so every @NonNull field is set.
      return new DashboardHorizontalBarCardBinding((CardView) rootView, abstractBackground,
          barChartRecycler, chartContainer, summaryCard, summarySubtitle, summaryTitle);
    }
    // For example, if summary_title is absent, the four earlier lookups pass and id is left at
    // ViewIds.summary_title, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
