/*
 * Binds the table-list layout, LayoutIds.activity_table_list, to eleven typed child views under a
 * CoordinatorLayout root, among them a TabLayout, a ViewPager2, an AppCompatSpinner and a
 * MaterialCardView. The inflate overloads build the tree and pass its root to bind. bind looks up
 * each child by ID in a fixed order, throws for the first one absent, and only then constructs the
 * binding. The fields are final, so one binding always refers to the views of the one tree it was
 * built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TableListBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final MaterialCardView paginationContainer;

  @NonNull
  public final TextView paginationInfo;

  @NonNull
  public final TextView resultPerPage;

  @NonNull
  public final AppCompatSpinner spinnerPage;

  @NonNull
  public final TabLayout tabs;

  /**
   * toolbar is a ConstraintLayout here, as in NotificationDetailBinding2, while
   * DiscussContactListBinding types the same ID as Toolbar. Each binding casts to its own field
   * type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * viewPager and tabs are bound separately, and nothing here links the TabLayout to the
   * ViewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private TableListBinding2(@NonNull CoordinatorLayout rootView, @NonNull TextView actionBarTitle,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout backIconContainer,
      @NonNull LinearLayout filterContainer, @NonNull MaterialCardView paginationContainer,
      @NonNull TextView paginationInfo, @NonNull TextView resultPerPage,
      @NonNull AppCompatSpinner spinnerPage, @NonNull TabLayout tabs,
      @NonNull ConstraintLayout toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.filterContainer = filterContainer;
    this.paginationContainer = paginationContainer;
    this.paginationInfo = paginationInfo;
    this.resultPerPage = resultPerPage;
    this.spinnerPage = spinnerPage;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root, which bind later casts to
    // CoordinatorLayout.
    View root = inflater.inflate(LayoutIds.activity_table_list, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind, so a
    // failed lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableListBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, with tabs absent, the eight lookups before it succeed, id stays ViewIds.tabs, and
    // toolbar and view_pager are never looked up.
    missingId: {
      id = ViewIds.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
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

      id = ViewIds.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.pagination_container;
      MaterialCardView paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = ViewIds.pagination_info;
      TextView paginationInfo = ViewBindings.findChildViewById(rootView, id);
      if (paginationInfo == null) {
        break missingId;
      }

      id = ViewIds.result_per_page;
      TextView resultPerPage = ViewBindings.findChildViewById(rootView, id);
      if (resultPerPage == null) {
        break missingId;
      }

      id = ViewIds.spinner_page;
      AppCompatSpinner spinnerPage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPage == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all eleven children are found.
      return new TableListBinding2((CoordinatorLayout) rootView, actionBarTitle, appBar,
          backIconContainer, filterContainer, paginationContainer, paginationInfo, resultPerPage,
          spinnerPage, tabs, toolbar, viewPager);
    }
    // Reached only by a break. The numeric ID becomes its package:type/entry resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
