/*
 * Wraps the root of the activity_general_apps_dashboard layout and holds a typed, final reference
 * to each named child view, so callers reach them without their own lookups. Both inflate
 * overloads end in bind, and bind alone calls the private constructor, so an instance exists only
 * once every required view has been found. Two of the references are nested bindings built from
 * sub-views rather than plain views. After construction nothing is reassigned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.nice.customview.SimpleTabLayout;

public final class ActivityGeneralAppsDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View appIconContainer;

  @NonNull
  public final TextView appInitial;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSubtitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final Button btnHideApps;

  /**
   * Not a plain view: bind finds the view with the dashboard_group_shimmer id and passes it to
   * ShimmerPlaceholder.bind, and this field holds what that returns.
   */
  @NonNull
  public final ShimmerPlaceholder dashboardGroupShimmer;

  /**
   * Also a nested binding, built by passing the dashboard_insight_shimmer view to
   * InsightShimmerBinding.bind.
   */
  @NonNull
  public final InsightShimmerBinding dashboardInsightShimmer;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final TextView emptyResultMessage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final RelativeLayout errorVisualizationContainer;

  @NonNull
  public final LinearLayout exportContainer;

  @NonNull
  public final View headerSpace;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final SimpleTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance; it only stores references that bind has
   * already checked for null.
   */
  private ActivityGeneralAppsDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View appIconContainer, @NonNull TextView appInitial, @NonNull TextView appName,
      @NonNull TextView appSubtitle, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout backIconContainer, @NonNull Button btnHideApps,
      @NonNull ShimmerPlaceholder dashboardGroupShimmer,
      @NonNull InsightShimmerBinding dashboardInsightShimmer,
      @NonNull ImageView emptyResultIllustration, @NonNull TextView emptyResultMessage,
      @NonNull TextView emptyResultTitle, @NonNull RelativeLayout errorVisualizationContainer,
      @NonNull LinearLayout exportContainer, @NonNull View headerSpace, @NonNull View lineDivider,
      @NonNull SimpleTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appIconContainer = appIconContainer;
    this.appInitial = appInitial;
    this.appName = appName;
    this.appSubtitle = appSubtitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.btnHideApps = btnHideApps;
    this.dashboardGroupShimmer = dashboardGroupShimmer;
    this.dashboardInsightShimmer = dashboardInsightShimmer;
    this.emptyResultIllustration = emptyResultIllustration;
    this.emptyResultMessage = emptyResultMessage;
    this.emptyResultTitle = emptyResultTitle;
    this.errorVisualizationContainer = errorVisualizationContainer;
    this.exportContainer = exportContainer;
    this.headerSpace = headerSpace;
    this.lineDivider = lineDivider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralAppsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralAppsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while a given parent still supplies layout params; adding the
    // root by hand afterwards keeps that root as the view passed to bind.
    View root = inflater.inflate(LayoutIds.activity_general_apps_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in field order, and throws on the first one
   * not found; rootView must also be a CoordinatorLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityGeneralAppsDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was
    // searched for, and reaching the return means every view was found. For example, if
    // app_icon_container is found but app_initial is not, id is ViewIds.app_initial at the break
    // and no later view is looked up.
    missingId: {
      id = ViewIds.app_icon_container;
      View appIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (appIconContainer == null) {
        break missingId;
      }

      id = ViewIds.app_initial;
      TextView appInitial = ViewBindings.findChildViewById(rootView, id);
      if (appInitial == null) {
        break missingId;
      }

      id = ViewIds.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = ViewIds.app_subtitle;
      TextView appSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appSubtitle == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.btn_hide_apps;
      Button btnHideApps = ViewBindings.findChildViewById(rootView, id);
      if (btnHideApps == null) {
        break missingId;
      }

      id = ViewIds.dashboard_group_shimmer;
      View dashboardGroupShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardGroupShimmerView == null) {
        break missingId;
      }
      // The container is checked for null before it is wrapped, so a missing container is reported
      // with this layout's id rather than failing inside the nested bind.
      ShimmerPlaceholder dashboardGroupShimmer = ShimmerPlaceholder.bind(dashboardGroupShimmerView);

      id = ViewIds.dashboard_insight_shimmer;
      View dashboardInsightShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardInsightShimmerView == null) {
        break missingId;
      }
      InsightShimmerBinding dashboardInsightShimmer = InsightShimmerBinding.bind(dashboardInsightShimmerView);

      id = ViewIds.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }

      id = ViewIds.empty_result_message;
      TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_title;
      TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTitle == null) {
        break missingId;
      }

      id = ViewIds.error_visualization_container;
      RelativeLayout errorVisualizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorVisualizationContainer == null) {
        break missingId;
      }

      id = ViewIds.export_container;
      LinearLayout exportContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportContainer == null) {
        break missingId;
      }

      id = ViewIds.header_space;
      View headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      SimpleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type shows up
      // as ClassCastException, not as a missing-view error.
      return new ActivityGeneralAppsDashboardBinding((CoordinatorLayout) rootView, appIconContainer,
          appInitial, appName, appSubtitle, appBar, backIconContainer, btnHideApps,
          dashboardGroupShimmer, dashboardInsightShimmer, emptyResultIllustration,
          emptyResultMessage, emptyResultTitle, errorVisualizationContainer, exportContainer,
          headerSpace, lineDivider, tabLayout, viewPager);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
