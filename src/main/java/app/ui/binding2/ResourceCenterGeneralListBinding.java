/*
 * Binds the views of the fragment_resource_center_general_list layout to final typed fields in one
 * pass. inflate creates the layout from its resource and passes the result to bind, which can also
 * be called on a root inflated elsewhere. bind looks up the child IDs in a fixed order, takes
 * rootContent directly from the root instead of by ID, and builds the instance through the private
 * constructor only when every lookup succeeds. The first ID that is not found ends the lookups and
 * is named in a NullPointerException, so no partial binding is ever handed out.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

/**
 * A view binding class for the layout "fragment_resource_center_general_list".
 */
public final class ResourceCenterGeneralListBinding implements ViewBinding {
  /**
   * bind passes the same LinearLayout for this field and for rootContent, so getRoot() and
   * rootContent always refer to one object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView alarmListCategoryFilterDescription;

  @NonNull
  public final TextView alarmListCategoryFilterTitle;

  /**
   * Declared as plain View, so bind stores the lookup without a cast and any view class with this
   * ID is accepted.
   */
  @NonNull
  public final View alarmListFilterLayoutPriorityIndicator;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardPills;

  @NonNull
  public final ImageView chevronShow;

  @NonNull
  public final CardView cvSearchLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FloatingActionButton fabNew;

  @NonNull
  public final LinearLayout filterAction;

  @NonNull
  public final LinearLayout filterCancel;

  @NonNull
  public final LinearLayout filterResultPills;

  @NonNull
  public final ImageView ivActionBack;

  @NonNull
  public final ImageView ivActionSearch;

  /**
   * The cast target is an app-specific list class, so the layout must declare that class or a
   * subclass under lv_list.
   */
  @NonNull
  public final AnimatedExpandableListView lvList;

  /**
   * Not found by ID: bind fills it with the root itself, so it cannot be reported missing.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final RecyclerView resultFilterRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CardView ticketFilterCard;

  @NonNull
  public final LinearLayout ticketStatusContainer;

  @NonNull
  public final LinearLayout ticketStatusFilter;

  @NonNull
  public final CardView ticketStatusFilterAction;

  @NonNull
  public final RecyclerView ticketSummaryFilterCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tvSearchTxt;

  /**
   * Private so only bind constructs it; it stores each argument as given, and the order must match
   * the call at the end of bind, where rootContent appears twice.
   */
  private ResourceCenterGeneralListBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView alarmListCategoryFilterDescription,
      @NonNull TextView alarmListCategoryFilterTitle,
      @NonNull View alarmListFilterLayoutPriorityIndicator, @NonNull AppBarLayout appbar,
      @NonNull CardView cardPills, @NonNull ImageView chevronShow,
      @NonNull CardView cvSearchLayout, @NonNull LinearLayout emptyLayout,
      @NonNull FloatingActionButton fabNew, @NonNull LinearLayout filterAction,
      @NonNull LinearLayout filterCancel, @NonNull LinearLayout filterResultPills,
      @NonNull ImageView ivActionBack, @NonNull ImageView ivActionSearch,
      @NonNull AnimatedExpandableListView lvList, @NonNull LinearLayout rootContent,
      @NonNull RecyclerView resultFilterRecycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CardView ticketFilterCard, @NonNull LinearLayout ticketStatusContainer,
      @NonNull LinearLayout ticketStatusFilter, @NonNull CardView ticketStatusFilterAction,
      @NonNull RecyclerView ticketSummaryFilterCategory, @NonNull Toolbar toolbar,
      @NonNull EditText tvSearchTxt) {
    this.rootLayout = rootLayout;
    this.alarmListCategoryFilterDescription = alarmListCategoryFilterDescription;
    this.alarmListCategoryFilterTitle = alarmListCategoryFilterTitle;
    this.alarmListFilterLayoutPriorityIndicator = alarmListFilterLayoutPriorityIndicator;
    this.appbar = appbar;
    this.cardPills = cardPills;
    this.chevronShow = chevronShow;
    this.cvSearchLayout = cvSearchLayout;
    this.emptyLayout = emptyLayout;
    this.fabNew = fabNew;
    this.filterAction = filterAction;
    this.filterCancel = filterCancel;
    this.filterResultPills = filterResultPills;
    this.ivActionBack = ivActionBack;
    this.ivActionSearch = ivActionSearch;
    this.lvList = lvList;
    this.rootContent = rootContent;
    this.resultFilterRecycler = resultFilterRecycler;
    this.swipeRefresh = swipeRefresh;
    this.ticketFilterCard = ticketFilterCard;
    this.ticketStatusContainer = ticketStatusContainer;
    this.ticketStatusFilter = ticketStatusFilter;
    this.ticketStatusFilterAction = ticketStatusFilterAction;
    this.ticketSummaryFilterCategory = ticketSummaryFilterCategory;
    this.toolbar = toolbar;
    this.tvSearchTxt = tvSearchTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as supplied to bind or created by inflate; the binding does not detach it.
    return rootLayout;
  }

  @NonNull
  public static ResourceCenterGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attachToRoot stays
    // false and any attaching is done below.
    View root = inflater.inflate(LayoutIds.fragment_resource_center_general_list, parent, false);
    if (attachToParent) {
      // parent is annotated @Nullable, but this call dereferences it, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ResourceCenterGeneralListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Any failed lookup breaks out with id still set to the failing ID; for example, if
    // chevron_show is absent, the first five views are found, id ends as ViewIds.chevron_show, and
    // that name is reported.
    missingId: {
      id = ViewIds.alarm_list_category_filter_description;
      // The lookup searches below rootView and its result is cast, so a view of the wrong class
      // under this ID throws ClassCastException instead of the missing-view error.
      TextView alarmListCategoryFilterDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmListCategoryFilterDescription == null) {
        break missingId;
      }

      id = ViewIds.alarm_list_category_filter_title;
      TextView alarmListCategoryFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alarmListCategoryFilterTitle == null) {
        break missingId;
      }

      id = ViewIds.alarm_list_filter_layout_priority_indicator;
      View alarmListFilterLayoutPriorityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alarmListFilterLayoutPriorityIndicator == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.card_pills;
      CardView cardPills = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPills == null) {
        break missingId;
      }

      id = ViewIds.chevron_show;
      ImageView chevronShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronShow == null) {
        break missingId;
      }

      id = ViewIds.cv_search_layout;
      CardView cvSearchLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearchLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.fab_new;
      FloatingActionButton fabNew = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNew == null) {
        break missingId;
      }

      id = ViewIds.filter_action;
      LinearLayout filterAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterAction == null) {
        break missingId;
      }

      id = ViewIds.filter_cancel;
      LinearLayout filterCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterCancel == null) {
        break missingId;
      }

      id = ViewIds.filter_result_pills;
      LinearLayout filterResultPills = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterResultPills == null) {
        break missingId;
      }

      id = ViewIds.iv_action_back;
      ImageView ivActionBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActionBack == null) {
        break missingId;
      }

      id = ViewIds.iv_action_search;
      ImageView ivActionSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActionSearch == null) {
        break missingId;
      }

      id = ViewIds.lv_list;
      // The cast requires the view under lv_list to be that list class; another class throws
      // ClassCastException here.
      AnimatedExpandableListView lvList = (AnimatedExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence: if any of the fifteen earlier lookups
      // fails, the missing ID is reported even when the root is not a LinearLayout; if they all
      // succeed and the root is another type, this line throws ClassCastException before
      // result_filter_recycler is checked.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = ViewIds.result_filter_recycler;
      RecyclerView resultFilterRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultFilterRecycler == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.ticket_filter_card;
      CardView ticketFilterCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ticketFilterCard == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_container;
      LinearLayout ticketStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_filter;
      LinearLayout ticketStatusFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusFilter == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_filter_action;
      CardView ticketStatusFilterAction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusFilterAction == null) {
        break missingId;
      }

      id = ViewIds.ticket_summary_filter_category;
      RecyclerView ticketSummaryFilterCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketSummaryFilterCategory == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_search_txt;
      EditText tvSearchTxt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTxt == null) {
        break missingId;
      }

      // rootContent is passed both as the stored root and as the public rootContent field, which
      // is why the two share one object.
      return new ResourceCenterGeneralListBinding(rootContent,
          alarmListCategoryFilterDescription, alarmListCategoryFilterTitle,
          alarmListFilterLayoutPriorityIndicator, appbar, cardPills, chevronShow, cvSearchLayout,
          emptyLayout, fabNew, filterAction, filterCancel, filterResultPills, ivActionBack,
          ivActionSearch, lvList, rootContent, resultFilterRecycler, swipeRefresh, ticketFilterCard,
          ticketStatusContainer, ticketStatusFilter, ticketStatusFilterAction,
          ticketSummaryFilterCategory, toolbar, tvSearchTxt);
    }
    // Only a break leads here; getResourceName converts the numeric id into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning ensures callers never get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
