/*
 * Holds typed references to the views of the activity_apps_dashboard layout, so callers reach them
 * without repeated lookups. A caller gets an instance in one of two ways. The inflate overloads
 * build the layout and hand its root to bind, or the caller passes an existing view tree straight
 * to bind. bind resolves each required child id in a fixed order, then either constructs the
 * binding with all sixteen child views or throws with the name of the first absent id. The root is
 * returned by getRoot, and the children are public final fields that never change after
 * construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AppsDashboardBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned only through getRoot; it is typed
   * CoordinatorLayout because bind casts the root view to that class before constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View appIconContainer;

  @NonNull
  public final TextView appInitial;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSubtitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final RecyclerView dashboardRecycler;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final CardView filterContainer;

  @NonNull
  public final TextView filterGreetingContent;

  @NonNull
  public final TextView filterGreetingTitle;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before any field is assigned.
   */
  private AppsDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View appIconContainer, @NonNull TextView appInitial, @NonNull TextView appName,
      @NonNull TextView appSubtitle, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backIconContainer, @NonNull RecyclerView dashboardRecycler,
      @NonNull MaterialButton filterButton, @NonNull CardView filterContainer,
      @NonNull TextView filterGreetingContent, @NonNull TextView filterGreetingTitle,
      @NonNull TextView filterLabel, @NonNull ImageView illustrationImage,
      @NonNull ConstraintLayout mainContainer, @NonNull NestedScrollView scrollContainer,
      @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.appIconContainer = appIconContainer;
    this.appInitial = appInitial;
    this.appName = appName;
    this.appSubtitle = appSubtitle;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.dashboardRecycler = dashboardRecycler;
    this.filterButton = filterButton;
    this.filterContainer = filterContainer;
    this.filterGreetingContent = filterGreetingContent;
    this.filterGreetingTitle = filterGreetingTitle;
    this.filterLabel = filterLabel;
    this.illustrationImage = illustrationImage;
    this.mainContainer = mainContainer;
    this.scrollContainer = scrollContainer;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout root gets no layout params derived from
   * a parent and the caller must attach it.
   */
  @NonNull
  public static AppsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // attachment is left to the step below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.activity_apps_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up the children beneath rootView one at a time; rootView must itself be a
   * CoordinatorLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static AppsDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The only normal exit from this block is the return at its end, so code after the block runs
    // only after a break. For example, if appbar is absent, the four earlier lookups succeed, id
    // is set to ViewIds.appbar, the break skips the remaining eleven lookups, and the message
    // names appbar.
    missingId: {
      id = ViewIds.app_icon_container;
      // findChildViewById is generic, so a view found under this id whose class is not the
      // declared local type fails at the assignment with ClassCastException rather than reaching
      // the null check.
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
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.dashboard_recycler;
      RecyclerView dashboardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecycler == null) {
        break missingId;
      }

      id = ViewIds.filter_button;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.filter_container;
      CardView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_greeting_content;
      TextView filterGreetingContent = ViewBindings.findChildViewById(rootView, id);
      if (filterGreetingContent == null) {
        break missingId;
      }

      id = ViewIds.filter_greeting_title;
      TextView filterGreetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterGreetingTitle == null) {
        break missingId;
      }

      id = ViewIds.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. The arguments must follow
      // the constructor's parameter order, because the six TextView parameters are interchangeable
      // to the compiler.
      return new AppsDashboardBinding((CoordinatorLayout) rootView, appIconContainer, appInitial,
          appName, appSubtitle, appbar, backIconContainer, dashboardRecycler, filterButton,
          filterContainer, filterGreetingContent, filterGreetingTitle, filterLabel, illustrationImage,
          mainContainer, scrollContainer, swipeRefreshContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the
    // NullPointerException message names the view by its resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
