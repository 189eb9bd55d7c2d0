/*
 * Inflates or wraps the activity_table_data_list screen layout and exposes its toolbar, search
 * bar, filter chips, pager, tab strip and pagination controls as typed public fields. Both inflate
 * overloads end in bind. bind resolves 39 child IDs one after another, in alphabetical order of
 * their resource names. It constructs the binding only if all 39 are found, so every field of a
 * returned binding is non-null. If any ID is absent, it throws NullPointerException naming the
 * first absent one. The root must be a CoordinatorLayout, and getRoot returns that same object.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.nice.customview.SimpleTabLayout;

/**
 * Generated-style ViewBinding class for the layout resource named activity_table_data_list.
 */
public final class TableDataListBinding2 implements ViewBinding {
  /**
   * Root passed to bind, cast to CoordinatorLayout only after every child lookup has succeeded.
   */
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so any view class at app_icon_container satisfies bind. Callers need a
   * cast to use anything more specific.
   */
  public final View appIconContainer;

  public final TextView appInitial;

  /**
   * Looked up by the resource ID appbar.
   */
  public final AppBarLayout appBar;

  public final LinearLayout backIconContainer;

  public final LinearLayout backSearchState;

  public final ConstraintLayout containerList;

  public final LinearLayout currentFilterContainer;

  public final RelativeLayout currentPageContainer;

  /**
   * Looked up by et_search. As an AppCompatEditText, it is the only editable text field in this
   * binding.
   */
  public final AppCompatEditText etSearch;

  public final LinearLayout filterIconContainer;

  public final RelativeLayout firstPageContainer;

  public final LinearLayout firstPageIcon;

  public final ImageView firstPageImage;

  /**
   * Looked up by the resource ID fragment; the field name differs from the ID.
   */
  public final FrameLayout fragmentContainer;

  /**
   * Looked up by iv_action_search, so in bind's alphabetical order it falls between fragment and
   * last_page_container.
   */
  public final ImageView searchActionImage;

  public final RelativeLayout lastPageContainer;

  public final LinearLayout lastPageIcon;

  public final ImageView lastPageImage;

  /**
   * Like appIconContainer, typed as plain View, so no particular view class is demanded at
   * line_divider.
   */
  public final View lineDivider;

  /**
   * nextIcon, nextImage and nextPageContainer mirror prevIcon, prevImage and prevPageContainer.
   * The first-page and last-page groups follow the same icon, image and container pattern.
   */
  public final LinearLayout nextIcon;

  public final ImageView nextImage;

  public final RelativeLayout nextPageContainer;

  public final TextView pageLabel;

  public final CardView paginationContainer;

  public final LinearLayout prevIcon;

  public final ImageView prevImage;

  public final RelativeLayout prevPageContainer;

  public final CardView searchBar;

  public final LinearLayout searchIconContainer;

  public final RecyclerView selectedFilterRecycler;

  public final MaterialCardView showAllFilter;

  public final LinearLayout sortIconContainer;

  /**
   * Declared with the app's own SimpleTabLayout class. A different class at tab_layout fails with
   * ClassCastException in bind, not with the missing-view message.
   */
  public final SimpleTabLayout tabLayout;

  /**
   * Looked up by text_title. It is a separate view from toolbarTitle, which comes from
   * toolbar_title.
   */
  public final TextView titleText;

  public final ConstraintLayout toolbar;

  /**
   * Second toolbar container, separate from toolbar. Both must exist in the layout for bind to
   * succeed.
   */
  public final ConstraintLayout toolbarSearchMode;

  public final TextView toolbarSubtitle;

  public final TextView toolbarTitle;

  public final ViewPager2 viewPager;

  /**
   * Parameter order must match both the field list and the single call in bind. Many neighbours
   * share a type, such as the four RelativeLayout page containers and the many LinearLayout icon
   * holders, so swapping two arguments would compile but wire fields to the wrong views.
   */
  private TableDataListBinding2(CoordinatorLayout rootView, View appIconContainer,
      TextView appInitial, AppBarLayout appBar, LinearLayout backIconContainer,
      LinearLayout backSearchState, ConstraintLayout containerList,
      LinearLayout currentFilterContainer, RelativeLayout currentPageContainer,
      AppCompatEditText etSearch, LinearLayout filterIconContainer,
      RelativeLayout firstPageContainer, LinearLayout firstPageIcon, ImageView firstPageImage,
      FrameLayout fragmentContainer, ImageView searchActionImage, RelativeLayout lastPageContainer,
      LinearLayout lastPageIcon, ImageView lastPageImage, View lineDivider, LinearLayout nextIcon,
      ImageView nextImage, RelativeLayout nextPageContainer, TextView pageLabel,
      CardView paginationContainer, LinearLayout prevIcon, ImageView prevImage,
      RelativeLayout prevPageContainer, CardView searchBar, LinearLayout searchIconContainer,
      RecyclerView selectedFilterRecycler, MaterialCardView showAllFilter,
      LinearLayout sortIconContainer, SimpleTabLayout tabLayout, TextView titleText,
      ConstraintLayout toolbar, ConstraintLayout toolbarSearchMode, TextView toolbarSubtitle,
      TextView toolbarTitle, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appIconContainer = appIconContainer;
    this.appInitial = appInitial;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.containerList = containerList;
    this.currentFilterContainer = currentFilterContainer;
    this.currentPageContainer = currentPageContainer;
    this.etSearch = etSearch;
    this.filterIconContainer = filterIconContainer;
    this.firstPageContainer = firstPageContainer;
    this.firstPageIcon = firstPageIcon;
    this.firstPageImage = firstPageImage;
    this.fragmentContainer = fragmentContainer;
    this.searchActionImage = searchActionImage;
    this.lastPageContainer = lastPageContainer;
    this.lastPageIcon = lastPageIcon;
    this.lastPageImage = lastPageImage;
    this.lineDivider = lineDivider;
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
    this.selectedFilterRecycler = selectedFilterRecycler;
    this.showAllFilter = showAllFilter;
    this.sortIconContainer = sortIconContainer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  
  /**
   * Inflates with no parent. The root gets no parent-derived layout params and is not attached.
   */
  public static TableDataListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static TableDataListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own CoordinatorLayout, which bind
    // expects, rather than parent.
    View root = inflater.inflate(LayoutIds.activity_table_data_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  /**
   * rootView must contain all 39 IDs somewhere below it. Lookups run in alphabetical order of
   * resource name, and the first absent one ends the search, so later IDs stay unchecked.
   */
  public static TableDataListBinding2 bind(View rootView) {
    int id;
    // Every break exits this block and skips the return, leaving id on the ID that was not found.
    // Example: if back_search_state is absent, the 4 IDs before it have already resolved, the
    // remaining 34 are never tried, and the message names back_search_state.
    missingId: {
      id = ViewIds.app_icon_container;
      // The lookup's result type comes from the variable it is assigned to. A view of another
      // class at this ID throws ClassCastException here; only an absent ID takes the break path.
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
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = ViewIds.current_filter_container;
      LinearLayout currentFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.current_page_container;
      RelativeLayout currentPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPageContainer == null) {
        break missingId;
      }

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

      // The ID fragment is stored in fragmentContainer.
      id = ViewIds.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Out of field order but in ID order, because iv_action_search sorts after fragment.
      id = ViewIds.iv_action_search;
      ImageView searchActionImage = ViewBindings.findChildViewById(rootView, id);
      if (searchActionImage == null) {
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

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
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

      id = ViewIds.selected_filter_recycler;
      RecyclerView selectedFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterRecycler == null) {
        break missingId;
      }

      id = ViewIds.show_all_filter;
      MaterialCardView showAllFilter = ViewBindings.findChildViewById(rootView, id);
      if (showAllFilter == null) {
        break missingId;
      }

      id = ViewIds.sort_icon_container;
      LinearLayout sortIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortIconContainer == null) {
        break missingId;
      }

      // Lookup for the app's SimpleTabLayout. Class mismatches at tab_layout surface here as
      // ClassCastException.
      id = ViewIds.tab_layout;
      SimpleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so a layout missing children reports the missing ID
      // even if its root is some other class.
      return new TableDataListBinding2((CoordinatorLayout) rootView, appIconContainer, appInitial,
          appBar, backIconContainer, backSearchState, containerList, currentFilterContainer,
          currentPageContainer, etSearch, filterIconContainer, firstPageContainer, firstPageIcon,
          firstPageImage, fragmentContainer, searchActionImage, lastPageContainer, lastPageIcon,
          lastPageImage, lineDivider, nextIcon, nextImage, nextPageContainer, pageLabel,
          paginationContainer, prevIcon, prevImage, prevPageContainer, searchBar, searchIconContainer,
          selectedFilterRecycler, showAllFilter, sortIconContainer, tabLayout, titleText, toolbar,
          toolbarSearchMode, toolbarSubtitle, toolbarTitle, viewPager);
    }
    // Reached only via a break. getResourceName turns id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
