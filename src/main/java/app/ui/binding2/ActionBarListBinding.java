/*
 * Binds the views of the action-bar list layout to typed fields, so callers can reach them without
 * looking them up again. inflate builds the view tree from the layout resource, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each child view by id in a fixed order
 * and stops at the first one that is absent; otherwise it builds one instance that holds them all.
 * The root must be a LinearLayout. The view found under the container_none_selected id is wrapped
 * in its own RootOnlyBinding before it is stored. All fields are final and set only by the private
 * constructor, so an instance never changes which views it points to.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.m.android.ui.Chips2RecylerView;
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator;
import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarListBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityOfflineInfo;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout containerApplyFilter;

  @NonNull
  public final LinearLayout containerCloseFilter;

  @NonNull
  public final LinearLayout containerEmptyView;

  @NonNull
  public final LinearLayout containerFilter;

  @NonNull
  public final CardView containerFilterSelection;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found under
   * container_none_selected with RootOnlyBinding.bind before storing it here.
   */
  @NonNull
  public final RootOnlyBinding containerNoneSelected;

  @NonNull
  public final CardView containerSearch;

  @NonNull
  public final FrameLayout containerTicketStatusFilterList;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final ExpandableLayout expandableFilter;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ExpandableItemIndicator imageFilterIndicator;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final AnimatedExpandableListView listActivity;

  @NonNull
  public final Chips2RecylerView recyclerFilterChips;

  @NonNull
  public final RecyclerView recyclerTicketStatusFilter;

  @NonNull
  public final CardView statusFilterLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView switchOnline;

  @NonNull
  public final TextView textFilterGuide;

  @NonNull
  public final CardView ticketStatusFilterAction;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives as null; the
   * parameter order must match the argument order in bind, because many parameters share a type
   * and a swap would still compile.
   */
  private ActionBarListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityOfflineInfo, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout containerApplyFilter, @NonNull LinearLayout containerCloseFilter,
      @NonNull LinearLayout containerEmptyView, @NonNull LinearLayout containerFilter,
      @NonNull CardView containerFilterSelection, @NonNull RootOnlyBinding containerNoneSelected,
      @NonNull CardView containerSearch,
      @NonNull FrameLayout containerTicketStatusFilterList, @NonNull EditText edittextSearch,
      @NonNull ExpandableLayout expandableFilter, @NonNull ImageView imageBack,
      @NonNull ExpandableItemIndicator imageFilterIndicator, @NonNull ImageView imageSearch,
      @NonNull AnimatedExpandableListView listActivity,
      @NonNull Chips2RecylerView recyclerFilterChips,
      @NonNull RecyclerView recyclerTicketStatusFilter, @NonNull CardView statusFilterLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView switchOnline,
      @NonNull TextView textFilterGuide, @NonNull CardView ticketStatusFilterAction,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityOfflineInfo = activityOfflineInfo;
    this.appbar = appbar;
    this.containerApplyFilter = containerApplyFilter;
    this.containerCloseFilter = containerCloseFilter;
    this.containerEmptyView = containerEmptyView;
    this.containerFilter = containerFilter;
    this.containerFilterSelection = containerFilterSelection;
    this.containerNoneSelected = containerNoneSelected;
    this.containerSearch = containerSearch;
    this.containerTicketStatusFilterList = containerTicketStatusFilterList;
    this.edittextSearch = edittextSearch;
    this.expandableFilter = expandableFilter;
    this.imageBack = imageBack;
    this.imageFilterIndicator = imageFilterIndicator;
    this.imageSearch = imageSearch;
    this.listActivity = listActivity;
    this.recyclerFilterChips = recyclerFilterChips;
    this.recyclerTicketStatusFilter = recyclerTicketStatusFilter;
    this.statusFilterLayout = statusFilterLayout;
    this.swipeRefresh = swipeRefresh;
    this.switchOnline = switchOnline;
    this.textFilterGuide = textFilterGuide;
    this.ticketStatusFilterAction = ticketStatusFilterAction;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that bind was given, which is the inflated layout root when reached through
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is added with
   * parent.addView; with false, parent may be null and only shapes how the layout is inflated.
   */
  @NonNull
  public static ActionBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root and use
    // parent only to build its layout params; passing true would return parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_activity_action_bar_list, parent, false);
    // The view is added by hand after inflating, so the returned root still points at the layout's
    // own top view while being attached when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout with all the listed ids among its
   * descendants, whether the tree came from inflate or the caller already holds it.
   */
  @NonNull
  public static ActionBarListBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block and reports the id of the view that was not found.
    int id;
    // Each lookup writes its id into id before searching, so after a break id still holds the one
    // that failed. For example, if appbar is found but container_apply_filter is not, the message
    // names container_apply_filter and no later lookup runs.
    missingId: {
      // The lookups run in this fixed order and the first absent view ends the search, so only one
      // missing id is reported even when several are absent.
      id = ViewIds.activity_offline_info;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches; each null check below handles that case.
      LinearLayout activityOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityOfflineInfo == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.container_apply_filter;
      LinearLayout containerApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerApplyFilter == null) {
        break missingId;
      }

      id = ViewIds.container_close_filter;
      LinearLayout containerCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerCloseFilter == null) {
        break missingId;
      }

      id = ViewIds.container_empty_view;
      LinearLayout containerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyView == null) {
        break missingId;
      }

      id = ViewIds.container_filter;
      LinearLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = ViewIds.container_filter_selection;
      CardView containerFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterSelection == null) {
        break missingId;
      }

      id = ViewIds.container_none_selected;
      // Fetched as a plain View because it is not stored directly; only its presence is checked at
      // this point.
      View containerNoneSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerNoneSelected == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so any failure inside
      // RootOnlyBinding.bind surfaces ahead of the checks for later ids.
      RootOnlyBinding binding_containerNoneSelected = RootOnlyBinding.bind(containerNoneSelected);

      id = ViewIds.container_search;
      CardView containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = ViewIds.container_ticket_status_filter_list;
      FrameLayout containerTicketStatusFilterList = ViewBindings.findChildViewById(rootView, id);
      if (containerTicketStatusFilterList == null) {
        break missingId;
      }

      id = ViewIds.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = ViewIds.expandable_filter;
      ExpandableLayout expandableFilter = ViewBindings.findChildViewById(rootView, id);
      if (expandableFilter == null) {
        break missingId;
      }

      id = ViewIds.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = ViewIds.image_filter_indicator;
      ExpandableItemIndicator imageFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterIndicator == null) {
        break missingId;
      }

      id = ViewIds.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = ViewIds.list_activity;
      AnimatedExpandableListView listActivity = ViewBindings.findChildViewById(rootView, id);
      if (listActivity == null) {
        break missingId;
      }

      id = ViewIds.recycler_filter_chips;
      Chips2RecylerView recyclerFilterChips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterChips == null) {
        break missingId;
      }

      id = ViewIds.recycler_ticket_status_filter;
      RecyclerView recyclerTicketStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTicketStatusFilter == null) {
        break missingId;
      }

      id = ViewIds.status_filter_layout;
      CardView statusFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.switch_online;
      TextView switchOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchOnline == null) {
        break missingId;
      }

      id = ViewIds.text_filter_guide;
      TextView textFilterGuide = ViewBindings.findChildViewById(rootView, id);
      if (textFilterGuide == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_filter_action;
      CardView ticketStatusFilterAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusFilterAction == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of another type fails here
      // with a ClassCastException rather than a missing-view error.
      return new ActionBarListBinding((LinearLayout) rootView, activityOfflineInfo, appbar,
          containerApplyFilter, containerCloseFilter, containerEmptyView, containerFilter,
          containerFilterSelection, binding_containerNoneSelected, containerSearch,
          containerTicketStatusFilterList, edittextSearch, expandableFilter, imageBack,
          imageFilterIndicator, imageSearch, listActivity, recyclerFilterChips,
          recyclerTicketStatusFilter, statusFilterLayout, swipeRefresh, switchOnline,
          textFilterGuide, ticketStatusFilterAction, toolbar);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the exception names exactly which required
    // view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
