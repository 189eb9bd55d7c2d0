/*
 * Holds typed references to the views of the activity_lolita layout, so callers reach them without
 * repeated id lookups. A caller gets an instance from inflate, which builds the view tree from
 * that layout and hands the root to bind, or calls bind directly on a root it already has. bind
 * resolves thirty-four child views by id and stops at the first one that is absent, throwing a
 * NullPointerException whose message carries that id's resource name. A returned binding therefore
 * has every field set, and the root must be a CoordinatorLayout because bind casts it to that
 * type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.nice.customview.SimpleTabLayout;

/**
 * Instances cannot change: every field is final and assigned once in the private constructor, so
 * the only way to obtain one is through inflate or bind.
 */
public final class ActivityLolitaBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is the same object
   * bind received, narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View appIconContainer;

  @NonNull
  public final TextView appInitial;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final ConstraintLayout containerList;

  @NonNull
  public final RelativeLayout currentPageContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout filterIconContainer;

  @NonNull
  public final RelativeLayout firstPageContainer;

  @NonNull
  public final LinearLayout firstPageIcon;

  @NonNull
  public final ImageView firstPageImage;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final RelativeLayout lastPageContainer;

  @NonNull
  public final LinearLayout lastPageIcon;

  @NonNull
  public final ImageView lastPageImage;

  @NonNull
  public final LinearLayout nextIcon;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final RelativeLayout nextPageContainer;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final CardView paginationContainer;

  @NonNull
  public final LinearLayout prevIcon;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final RelativeLayout prevPageContainer;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final LinearLayout searchIconContainer;

  @NonNull
  public final LinearLayout sortIconContainer;

  /**
   * SimpleTabLayout is the app's own view class, and bind casts the view under ViewIds.tab_layout
   * to it, so the layout must use that class for this id.
   */
  @NonNull
  public final SimpleTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null. The argument order must match the call in bind: many parameters share a type (nine are
   * LinearLayout), so a swapped pair would still compile but would wire a field to the wrong view.
   */
  private ActivityLolitaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View appIconContainer, @NonNull TextView appInitial, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backIconContainer, @NonNull LinearLayout backSearchState,
      @NonNull ConstraintLayout containerList, @NonNull RelativeLayout currentPageContainer,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout filterIconContainer,
      @NonNull RelativeLayout firstPageContainer, @NonNull LinearLayout firstPageIcon,
      @NonNull ImageView firstPageImage, @NonNull FrameLayout fragment,
      @NonNull ImageView ivActionSearch, @NonNull RelativeLayout lastPageContainer,
      @NonNull LinearLayout lastPageIcon, @NonNull ImageView lastPageImage,
      @NonNull LinearLayout nextIcon, @NonNull ImageView nextImage,
      @NonNull RelativeLayout nextPageContainer, @NonNull TextView pageLabel,
      @NonNull CardView paginationContainer, @NonNull LinearLayout prevIcon,
      @NonNull ImageView prevImage, @NonNull RelativeLayout prevPageContainer,
      @NonNull CardView searchBar, @NonNull LinearLayout searchIconContainer,
      @NonNull LinearLayout sortIconContainer, @NonNull SimpleTabLayout tabLayout,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarSearchMode,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewPager) {
    // Each assignment stores the reference as given, so the fields point at the views living in
    // the inflated tree, and changes made through them show in that tree.
    this.rootView = rootView;
    this.appIconContainer = appIconContainer;
    this.appInitial = appInitial;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.containerList = containerList;
    this.currentPageContainer = currentPageContainer;
    this.etSearch = etSearch;
    this.filterIconContainer = filterIconContainer;
    this.firstPageContainer = firstPageContainer;
    this.firstPageIcon = firstPageIcon;
    this.firstPageImage = firstPageImage;
    this.fragment = fragment;
    this.ivActionSearch = ivActionSearch;
    this.lastPageContainer = lastPageContainer;
    this.lastPageIcon = lastPageIcon;
    this.lastPageImage = lastPageImage;
    this.nextIcon = nextIcon;
    this.nextImage = nextImage;
    this.nextPageContainer = nextPageContainer;
    this.pageLabel = pageLabel;
    this.paginationContainer = paginationContainer;
    this.prevIcon = prevIcon;
    this.prevImage = prevImage;
    this.prevPageContainer = prevPageContainer;
    this.searchBar = searchBar;
    this.searchIconContainer = searchIconContainer;
    this.sortIconContainer = sortIconContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type from View to CoordinatorLayout so callers need no cast; it returns the
   * same root object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root comes back detached and
   * without layout params from a parent, so the caller must place it on screen itself.
   */
  @NonNull
  public static ActivityLolitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityLolitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's layout params and never
    // attaches it; LayoutInflater would otherwise return the parent rather than the new root.
    View root = inflater.inflate(LayoutIds.activity_lolita, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required child is missing it is already inside
      // parent when the exception is thrown.
      parent.addView(root);
    }
    // Both inflate paths end here, so the inflated root gets exactly the same checks as a root
    // handed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, including one built elsewhere; the final cast
   * throws ClassCastException if rootView is not a CoordinatorLayout.
   */
  @NonNull
  public static ActivityLolitaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block acts as an early exit. Every break leaves it with id still holding the id
    // that failed, and the return inside is the only other way out, so any code after the block
    // runs only when a lookup has failed.
    missingId: {
      // id is set before each lookup rather than passed inline so that its value survives the
      // break; assigning it first also gives it a definite value before any break, which Java
      // requires for its use after the block.
      id = ViewIds.app_icon_container;
      // findChildViewById is generic, so the declared type of each local decides the cast; a view
      // of the wrong class under this id throws ClassCastException rather than being reported as
      // missing.
      View appIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (appIconContainer == null) {
        break missingId;
      }

      id = ViewIds.app_initial;
      TextView appInitial = ViewBindings.findChildViewById(rootView, id);
      if (appInitial == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.back_search_state;
      LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
      if (backSearchState == null) {
        break missingId;
      }

      id = ViewIds.container_list;
      ConstraintLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = ViewIds.current_page_container;
      RelativeLayout currentPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPageContainer == null) {
        break missingId;
      }

      // Checks run in field order and stop at the first failure: if both et_search and view_pager
      // were absent, the message would name et_search and view_pager would never be looked up.
      id = ViewIds.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.filter_icon_container;
      LinearLayout filterIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      id = ViewIds.first_page_container;
      RelativeLayout firstPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstPageContainer == null) {
        break missingId;
      }

      id = ViewIds.first_page_icon;
      LinearLayout firstPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstPageIcon == null) {
        break missingId;
      }

      id = ViewIds.first_page_image;
      ImageView firstPageImage = ViewBindings.findChildViewById(rootView, id);
      if (firstPageImage == null) {
        break missingId;
      }

      // This FrameLayout comes from the layout like any other child; it holds no fragment until
      // other code puts one there.
      id = ViewIds.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.last_page_container;
      RelativeLayout lastPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastPageContainer == null) {
        break missingId;
      }

      id = ViewIds.last_page_icon;
      LinearLayout lastPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastPageIcon == null) {
        break missingId;
      }

      id = ViewIds.last_page_image;
      ImageView lastPageImage = ViewBindings.findChildViewById(rootView, id);
      if (lastPageImage == null) {
        break missingId;
      }

      id = ViewIds.next_icon;
      LinearLayout nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = ViewIds.next_image;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = ViewIds.next_page_container;
      RelativeLayout nextPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextPageContainer == null) {
        break missingId;
      }

      id = ViewIds.page_label;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = ViewIds.pagination_container;
      CardView paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = ViewIds.prev_icon;
      LinearLayout prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = ViewIds.prev_image;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      id = ViewIds.prev_page_container;
      RelativeLayout prevPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (prevPageContainer == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.search_icon_container;
      LinearLayout searchIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchIconContainer == null) {
        break missingId;
      }

      id = ViewIds.sort_icon_container;
      LinearLayout sortIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortIconContainer == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      SimpleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      id = ViewIds.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Once this last check passes, all thirty-four children are known to be non-null and
      // construction can go ahead.
      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast narrows the root for getRoot; the views follow the constructor's parameter order,
      // which is also the order the fields are declared in.
      return new ActivityLolitaBinding((CoordinatorLayout) rootView, appIconContainer, appInitial,
          appbar, backIconContainer, backSearchState, containerList, currentPageContainer, etSearch,
          filterIconContainer, firstPageContainer, firstPageIcon, firstPageImage, fragment,
          ivActionSearch, lastPageContainer, lastPageIcon, lastPageImage, nextIcon, nextImage,
          nextPageContainer, pageLabel, paginationContainer, prevIcon, prevImage, prevPageContainer,
          searchBar, searchIconContainer, sortIconContainer, tabLayout, toolbar, toolbarSearchMode,
          toolbarSubtitle, toolbarTitle, viewPager);
    }
    // Turns the int id left by the break into its full resource name for the message; if the id is
    // not a known resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the missing view's
    // full resource name, matching the non-null contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
