/*
 * Binds the views of LayoutIds.fragment_home_page to a CoordinatorLayout root. The root holds a
 * banner pager with indicators, menu and insight recyclers, tabs, a swipe-refresh container and
 * three included subtrees. bind looks up sixteen children in a fixed order, and wraps
 * insight_shimmer, menu_shimmer and tab_shimmer in their own bindings as soon as each is found.
 * The first lookup that returns null ends binding with a NullPointerException naming that id. On
 * success, all views go to the private constructor together.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; unlike the public fields, it comes from casting the view
   * given to bind rather than from a lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final ImageView bgHomeImage;

  /**
   * Held as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final RelativeLayout draggableIndicatorContainer;

  @NonNull
  public final RecyclerView featuredMenuRecycler;

  @NonNull
  public final RecyclerView insightRecycler;

  /**
   * Nested binding for the subtree found under insight_shimmer; menuShimmer and tabShimmer are
   * built the same way from their own ids.
   */
  @NonNull
  public final InsightShimmerBinding insightShimmer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ShimmerFrameBinding menuShimmer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  /**
   * A SwipeRefreshLayout found by id under the root, not the root itself, which is a
   * CoordinatorLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final TabShimmerBinding tabShimmer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout viewPagerContainer;

  /**
   * Private so that a binding exists only once bind has found all sixteen views; the arguments are
   * stored as given.
   */
  private FragmentHomePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull ViewPager bannerViewPager,
      @NonNull ImageView bgHomeImage, @NonNull View draggableIndicator,
      @NonNull RelativeLayout draggableIndicatorContainer,
      @NonNull RecyclerView featuredMenuRecycler, @NonNull RecyclerView insightRecycler,
      @NonNull InsightShimmerBinding insightShimmer, @NonNull ConstraintLayout mainContainer,
      @NonNull ShimmerFrameBinding menuShimmer, @NonNull NestedScrollView scrollContainer,
      @NonNull ShimmerFrameLayout shimmerBanner,
      @NonNull SwipeRefreshLayout swipeRefreshContainer, @NonNull TabShimmerBinding tabShimmer,
      @NonNull TabLayout tabs, @NonNull LinearLayout viewPagerContainer) {
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.bannerViewPager = bannerViewPager;
    this.bgHomeImage = bgHomeImage;
    this.draggableIndicator = draggableIndicator;
    this.draggableIndicatorContainer = draggableIndicatorContainer;
    this.featuredMenuRecycler = featuredMenuRecycler;
    this.insightRecycler = insightRecycler;
    this.insightShimmer = insightShimmer;
    this.mainContainer = mainContainer;
    this.menuShimmer = menuShimmer;
    this.scrollContainer = scrollContainer;
    this.shimmerBanner = shimmerBanner;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.tabShimmer = tabShimmer;
    this.tabs = tabs;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, and the caller attaches getRoot
   * itself.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters. Attaching happens afterwards through
   * addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup and breaks out of the labeled block on null, so id always
   * names the failed view. For example, if the first seven views exist but insight_shimmer does
   * not, the break happens at that step and the exception names insight_shimmer. No nested binding
   * or later lookup runs in that case.
   */
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.banner_view_pager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = ViewIds.bg_home_image;
      ImageView bgHomeImage = ViewBindings.findChildViewById(rootView, id);
      if (bgHomeImage == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator_container;
      RelativeLayout draggableIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.featured_menu_recycler;
      RecyclerView featuredMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuredMenuRecycler == null) {
        break missingId;
      }

      id = ViewIds.insight_recycler;
      RecyclerView insightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insightRecycler == null) {
        break missingId;
      }

      id = ViewIds.insight_shimmer;
      View insightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (insightShimmer == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind receives a real view. An exception it
      // throws leaves this method directly rather than through the missing-id path.
      InsightShimmerBinding binding_insightShimmer = InsightShimmerBinding.bind(insightShimmer);

      id = ViewIds.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.menu_shimmer;
      View menuShimmer = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer == null) {
        break missingId;
      }
      // Follows the same order as the insight shimmer: check for null, wrap the found view, then
      // move on to the next id.
      ShimmerFrameBinding binding_menuShimmer = ShimmerFrameBinding.bind(menuShimmer);

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer_banner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = ViewIds.tab_shimmer;
      View tabShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tabShimmer == null) {
        break missingId;
      }
      // This is the last nested binding; the two remaining lookups are plain views.
      TabShimmerBinding binding_tabShimmer = TabShimmerBinding.bind(tabShimmer);

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.view_pager_container;
      LinearLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the root must be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      return new FragmentHomePageBinding((CoordinatorLayout) rootView, bannerIndicatorContainer,
          bannerViewPager, bgHomeImage, draggableIndicator, draggableIndicatorContainer,
          featuredMenuRecycler, insightRecycler, binding_insightShimmer, mainContainer,
          binding_menuShimmer, scrollContainer, shimmerBanner, swipeRefreshContainer,
          binding_tabShimmer, tabs, viewPagerContainer);
    }
    // getResourceName expands the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
