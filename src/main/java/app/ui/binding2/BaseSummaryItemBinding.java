/*
 * Holds typed references to the views of the item_base_summary_layout_group layout, so callers
 * reach them without repeated lookups. Either inflate creates the layout and passes its root to
 * bind, or a caller passes an existing root straight to bind. bind looks up each child id in a
 * fixed order and throws with the resource name of the first one it cannot find. Only when every
 * lookup succeeds does it call the private constructor, which stores each reference once. The root
 * must be a ConstraintLayout, and containerLayout is that same root object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

public final class BaseSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appsIconContainer;

  @NonNull
  public final TextView appsIconInitial;

  @NonNull
  public final CardView cardShimmer;

  /**
   * Held as a nested binding rather than a plain View, so the shimmer's inner views are reached
   * through that object.
   */
  @NonNull
  public final InsightContainerShimmerBinding dashboardInsightShimmer;

  @NonNull
  public final TextView insightShowHideLabel;

  /**
   * Not found by id: bind fills this by casting the root, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView secondaryRecyclerContainer;

  @NonNull
  public final RecyclerView secondarySummaryRecycler;

  @NonNull
  public final RecyclerView summaryRecycler;

  @NonNull
  public final TextView tvConnector;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BaseSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView appsIconContainer, @NonNull TextView appsIconInitial,
      @NonNull CardView cardShimmer, @NonNull InsightContainerShimmerBinding dashboardInsightShimmer,
      @NonNull TextView insightShowHideLabel, @NonNull ConstraintLayout containerLayout,
      @NonNull CardView secondaryRecyclerContainer, @NonNull RecyclerView secondarySummaryRecycler,
      @NonNull RecyclerView summaryRecycler, @NonNull TextView tvConnector,
      @NonNull TextView tvHeader, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.appsIconContainer = appsIconContainer;
    this.appsIconInitial = appsIconInitial;
    this.cardShimmer = cardShimmer;
    this.dashboardInsightShimmer = dashboardInsightShimmer;
    this.insightShowHideLabel = insightShowHideLabel;
    this.containerLayout = containerLayout;
    this.secondaryRecyclerContainer = secondaryRecyclerContainer;
    this.secondarySummaryRecycler = secondarySummaryRecycler;
    this.summaryRecycler = summaryRecycler;
    this.tvConnector = tvConnector;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout
    // parameters. When asked, addView attaches the root before binding, and the binding is built
    // either way.
    View root = inflater.inflate(R.layout.item_base_summary_layout_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labelled block is the single exit for every failure. A null lookup breaks out with id
    // still holding the failing id, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.apps_icon_container;
      // findChildViewById searches below the root and gives null when no view carries the id,
      // which is what each break tests.
      CardView appsIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsIconContainer == null) {
        break missingId;
      }

      id = R.id.apps_icon_initial;
      TextView appsIconInitial = ViewBindings.findChildViewById(rootView, id);
      if (appsIconInitial == null) {
        break missingId;
      }

      id = R.id.card_shimmer;
      CardView cardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer == null) {
        break missingId;
      }

      id = R.id.dashboard_insight_shimmer;
      // Found as a plain View first, so its null check works like the others before the view is
      // handed to the nested binding's bind.
      View dashboardInsightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsightShimmer == null) {
        break missingId;
      }
      InsightContainerShimmerBinding binding_dashboardInsightShimmer = InsightContainerShimmerBinding.bind(dashboardInsightShimmer);

      id = R.id.insight_show_hide_label;
      TextView insightShowHideLabel = ViewBindings.findChildViewById(rootView, id);
      if (insightShowHideLabel == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match the root itself. A root of another
      // type throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.secondary_recycler_container;
      CardView secondaryRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.secondary_summary_recycler;
      RecyclerView secondarySummaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondarySummaryRecycler == null) {
        break missingId;
      }

      id = R.id.summary_recycler;
      RecyclerView summaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecycler == null) {
        break missingId;
      }

      id = R.id.tv_connector;
      TextView tvConnector = ViewBindings.findChildViewById(rootView, id);
      if (tvConnector == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      return new BaseSummaryItemBinding((ConstraintLayout) rootView, appsIconContainer,
          appsIconInitial, cardShimmer, binding_dashboardInsightShimmer, insightShowHideLabel,
          containerLayout, secondaryRecyclerContainer, secondarySummaryRecycler, summaryRecycler,
          tvConnector, tvHeader, tvSubHeader);
    }
    // Reached only after a break. For example, if every view through insight_show_hide_label
    // exists but secondary_recycler_container does not, id holds that container's id and the
    // message names it; later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
