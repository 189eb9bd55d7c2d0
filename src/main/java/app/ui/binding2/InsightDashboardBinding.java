/*
 * Binds the fragment_insight_dashboard layout, whose root is a SwipeRefreshLayout wrapping filter
 * controls, a dashboard list and a shimmer placeholder. inflate builds the tree, and bind resolves
 * each required child by ID. The shimmer child is handed to InsightShimmerBinding.bind, so its own
 * views are reached through a nested binding. Construction happens only after every lookup has
 * succeeded; otherwise a NullPointerException names the first missing ID. The root is exposed
 * twice, through getRoot and through refreshLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * View binding for the {@code fragment_insight_dashboard} layout.
 */
public final class InsightDashboardBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final LinearLayout currentFilterContainer;

  /**
   * A nested binding rather than a view: its root is the view found under
   * dashboard_insight_shimmer, and its own children are resolved by InsightShimmerBinding.bind.
   */
  public final InsightShimmerBinding insightShimmer;

  public final RecyclerView dashboardRecycler;

  public final ConstraintLayout filterArea;

  public final TextView filterIndicator;

  public final TextView filterTitle;

  public final ImageView icon;

  public final MaterialCardView iconContainer;

  public final TextView linkFilter;

  public final ConstraintLayout mainContainer;

  public final NestedScrollView scrollContainer;

  public final RecyclerView selectedFilterRecycler;

  public final MaterialCardView showAllFilter;

  /**
   * Same instance as rootView; bind takes it from the root cast instead of looking up an ID.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after all lookups have passed.
   */
  private InsightDashboardBinding(SwipeRefreshLayout rootView,
      LinearLayout currentFilterContainer, InsightShimmerBinding insightShimmer,
      RecyclerView dashboardRecycler, ConstraintLayout filterArea,
      TextView filterIndicator, TextView filterTitle, ImageView icon,
      MaterialCardView iconContainer, TextView linkFilter,
      ConstraintLayout mainContainer, NestedScrollView scrollContainer,
      RecyclerView selectedFilterRecycler, MaterialCardView showAllFilter,
      SwipeRefreshLayout refreshLayout, TextView textTitle) {
    this.rootView = rootView;
    this.currentFilterContainer = currentFilterContainer;
    this.insightShimmer = insightShimmer;
    this.dashboardRecycler = dashboardRecycler;
    this.filterArea = filterArea;
    this.filterIndicator = filterIndicator;
    this.filterTitle = filterTitle;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.linkFilter = linkFilter;
    this.mainContainer = mainContainer;
    this.scrollContainer = scrollContainer;
    this.selectedFilterRecycler = selectedFilterRecycler;
    this.showAllFilter = showAllFilter;
    this.refreshLayout = refreshLayout;
    this.textTitle = textTitle;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root has no layout parameters from a container
   * until the caller adds it somewhere.
   */
  public static InsightDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InsightDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the return value is this layout's
    // root and not parent; addView does the attaching afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_insight_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InsightDashboardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = ViewIds.current_filter_container;
      LinearLayout currentFilterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentFilterContainer == null) {
        break missingId;
      }

      // Only presence is checked here; the shimmer is taken as a plain View and its type is not
      // cast.
      id = ViewIds.dashboard_insight_shimmer;
      View dashboardInsightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsightShimmer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; anything
      // it throws passes out of this bind uncaught.
      InsightShimmerBinding insightShimmer = InsightShimmerBinding.bind(dashboardInsightShimmer);

      id = ViewIds.dashboard_recycler;
      RecyclerView dashboardRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecycler == null) {
        break missingId;
      }

      id = ViewIds.filter_area;
      ConstraintLayout filterArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterArea == null) {
        break missingId;
      }

      id = ViewIds.filter_indicator;
      TextView filterIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = ViewIds.filter_title;
      TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      MaterialCardView iconContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.link_filter;
      TextView linkFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkFilter == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.selected_filter_recycler;
      RecyclerView selectedFilterRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterRecycler == null) {
        break missingId;
      }

      id = ViewIds.show_all_filter;
      MaterialCardView showAllFilter = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (showAllFilter == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail a null check. Because id is not
      // touched, placing it between lookups does not change which ID a later failure reports.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView and refreshLayout are the same SwipeRefreshLayout, passed once as the root and
      // once as a field.
      return new InsightDashboardBinding((SwipeRefreshLayout) rootView, currentFilterContainer,
          insightShimmer, dashboardRecycler, filterArea, filterIndicator, filterTitle, icon,
          iconContainer, linkFilter, mainContainer, scrollContainer, selectedFilterRecycler,
          showAllFilter, refreshLayout, textTitle);
    }
    // id holds the last ID assigned before the break, which is the one that failed; for example,
    // it is text_title if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
