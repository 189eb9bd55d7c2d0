/*
 * Builds a typed handle over the views of the notification screen layout, so callers reach each
 * child through a field instead of looking it up by id. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up every required child under
 * that root and stops at the first one it cannot find. If all are found, bind wraps two of them in
 * their own nested binding classes and hands the root and the children to the private constructor.
 * The result holds only final fields, so it is fixed once built and stays tied to the view tree it
 * was made from.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * by then each plain view field has been checked to be present under the root.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the one member the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionMarkRead;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final LinearLayout backSearchState;

  @NonNull
  public final LinearLayout backStateMultipleSelect;

  @NonNull
  public final LinearLayout containerDismiss;

  @NonNull
  public final CardView containerImportantNotification;

  @NonNull
  public final LinearLayout containerNotification;

  @NonNull
  public final LinearLayout dropdownMenu;

  /**
   * Holds a nested binding object rather than a View; its views are reached through that object's
   * own fields.
   */
  @NonNull
  public final ErrorVisualizationBinding errorVisualizationContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayout filterIconContainer;

  @NonNull
  public final ImageView icDismissNotification;

  @NonNull
  public final LinearLayout imageIcon;

  @NonNull
  public final TextView importantNotificationMessage;

  @NonNull
  public final TextView importantNotificationTitle;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout searchSimilarState;

  @NonNull
  public final TextView selectedItemCountText;

  /**
   * Also a nested binding rather than a View, built in bind from the child found under the
   * shimmer_notification id.
   */
  @NonNull
  public final ShimmerCardsBinding shimmerNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final ConstraintLayout toolbarSelectionMode;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Many parameters share a type, such as the run of LinearLayout arguments, so swapping two of
   * them would still compile but point fields at the wrong views; the order must match the call in
   * bind.
   */
  private ActivityNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout actionMarkRead,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout backIconContainer,
      @NonNull LinearLayout backSearchState, @NonNull LinearLayout backStateMultipleSelect,
      @NonNull LinearLayout containerDismiss, @NonNull CardView containerImportantNotification,
      @NonNull LinearLayout containerNotification, @NonNull LinearLayout dropdownMenu,
      @NonNull ErrorVisualizationBinding errorVisualizationContainer,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayout filterIconContainer,
      @NonNull ImageView icDismissNotification, @NonNull LinearLayout imageIcon,
      @NonNull TextView importantNotificationMessage,
      @NonNull TextView importantNotificationTitle, @NonNull ImageView ivActionSearch,
      @NonNull LinearLayout moreOptionContainer, @NonNull RecyclerView notificationRecycler,
      @NonNull CardView searchBar, @NonNull LinearLayout searchContainer,
      @NonNull LinearLayout searchSimilarState, @NonNull TextView selectedItemCountText,
      @NonNull ShimmerCardsBinding shimmerNotification, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout toolbar, @NonNull ConstraintLayout toolbarSearchMode,
      @NonNull ConstraintLayout toolbarSelectionMode, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionMarkRead = actionMarkRead;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.backSearchState = backSearchState;
    this.backStateMultipleSelect = backStateMultipleSelect;
    this.containerDismiss = containerDismiss;
    this.containerImportantNotification = containerImportantNotification;
    this.containerNotification = containerNotification;
    this.dropdownMenu = dropdownMenu;
    this.errorVisualizationContainer = errorVisualizationContainer;
    this.etSearch = etSearch;
    this.filterIconContainer = filterIconContainer;
    this.icDismissNotification = icDismissNotification;
    this.imageIcon = imageIcon;
    this.importantNotificationMessage = importantNotificationMessage;
    this.importantNotificationTitle = importantNotificationTitle;
    this.ivActionSearch = ivActionSearch;
    this.moreOptionContainer = moreOptionContainer;
    this.notificationRecycler = notificationRecycler;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.searchSimilarState = searchSimilarState;
    this.selectedItemCountText = selectedItemCountText;
    this.shimmerNotification = shimmerNotification;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarSearchMode = toolbarSearchMode;
    this.toolbarSelectionMode = toolbarSelectionMode;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, so callers such as an activity can set
   * it as their content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it is used directly to add the
   * inflated root.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout params and does not attach
    // the view itself; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(LayoutIds.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is separate from inflating, so a view tree inflated elsewhere from the same layout
    // can be wrapped with bind alone.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout with every listed id somewhere under it; otherwise this
   * method throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // The labeled block acts as a forward jump: each break skips the return at the end of the
    // block and falls through to the error code after it, with id still holding the id whose
    // lookup failed.
    missingId: {
      // id is assigned before each lookup, so when a break happens it holds exactly the id that
      // was just searched for.
      id = ViewIds.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = ViewIds.action_mark_read;
      LinearLayout actionMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (actionMarkRead == null) {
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

      id = ViewIds.back_state_multiple_select;
      LinearLayout backStateMultipleSelect = ViewBindings.findChildViewById(rootView, id);
      if (backStateMultipleSelect == null) {
        break missingId;
      }

      id = ViewIds.container_dismiss;
      LinearLayout containerDismiss = ViewBindings.findChildViewById(rootView, id);
      if (containerDismiss == null) {
        break missingId;
      }

      id = ViewIds.container_important_notification;
      CardView containerImportantNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerImportantNotification == null) {
        break missingId;
      }

      id = ViewIds.container_notification;
      LinearLayout containerNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerNotification == null) {
        break missingId;
      }

      id = ViewIds.dropdown_menu;
      LinearLayout dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      // Only presence is checked here, so the result is kept as a plain View; its concrete type
      // does not matter before it is wrapped.
      id = ViewIds.error_visualization_container;
      View errorVisualizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorVisualizationContainer == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, and that wrapper, not the raw view,
      // goes into the constructor.
      ErrorVisualizationBinding binderrorVisualizationContainer = ErrorVisualizationBinding.bind(errorVisualizationContainer);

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

      id = ViewIds.ic_dismiss_notification;
      ImageView icDismissNotification = ViewBindings.findChildViewById(rootView, id);
      if (icDismissNotification == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      LinearLayout imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.important_notification_message;
      TextView importantNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (importantNotificationMessage == null) {
        break missingId;
      }

      id = ViewIds.important_notification_title;
      TextView importantNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (importantNotificationTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.notification_recycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ViewIds.search_similar_state;
      LinearLayout searchSimilarState = ViewBindings.findChildViewById(rootView, id);
      if (searchSimilarState == null) {
        break missingId;
      }

      id = ViewIds.selected_item_count_text;
      TextView selectedItemCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemCountText == null) {
        break missingId;
      }

      id = ViewIds.shimmer_notification;
      // Handled like the error container: the lookup only proves the child exists before it is
      // wrapped on the next step.
      View shimmerNotification = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNotification == null) {
        break missingId;
      }
      // Built inside the labeled block, so if a later lookup fails this nested binding is simply
      // dropped.
      ShimmerCardsBinding bindershimmerNotification = ShimmerCardsBinding.bind(shimmerNotification);

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      id = ViewIds.toolbar_selection_mode;
      ConstraintLayout toolbarSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectionMode == null) {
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

      // Reached only when no break fired, so every local passed here was found; the cast requires
      // the root to be a CoordinatorLayout and throws a ClassCastException otherwise.
      return new ActivityNotificationBinding((CoordinatorLayout) rootView, actionDelete,
          actionMarkRead, appbar, backIconContainer, backSearchState, backStateMultipleSelect,
          containerDismiss, containerImportantNotification, containerNotification, dropdownMenu,
          binderrorVisualizationContainer, etSearch, filterIconContainer, icDismissNotification,
          imageIcon, importantNotificationMessage, importantNotificationTitle, ivActionSearch,
          moreOptionContainer, notificationRecycler, searchBar, searchContainer, searchSimilarState,
          selectedItemCountText, bindershimmerNotification, swipeRefresh, toolbar,
          toolbarSearchMode, toolbarSelectionMode, toolbarSubtitle, toolbarTitle);
    }
    // Turns the failing numeric id into its readable resource name; for example, if action_delete
    // is present but action_mark_read is missing, id equals ViewIds.action_mark_read and the
    // message names that entry in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name tells the caller which required child is
    // missing, instead of a null field failing later far from its cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
