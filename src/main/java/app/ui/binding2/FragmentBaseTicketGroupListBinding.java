/*
 * Wraps the views of the fragment_base_ticket_group_list layout in one object so callers reach
 * each child through a typed final field instead of repeated lookups. Either inflate creates the
 * layout and hands its root to bind. bind looks up each required child by resource id, in the
 * order the fields are declared, and calls the private constructor only once every lookup has
 * found a view. If any child is absent, bind throws a NullPointerException that names the first id
 * it could not find. Instances never change after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.R;

public final class FragmentBaseTicketGroupListBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot; bind also stores this same
   * object in the public rootLayout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionFilter;

  /**
   * Bound from R.id.activity_cancel_search, so the field name and the layout id differ; the same
   * holds for the next three fields and for offlineInfo.
   */
  @NonNull
  public final ImageView cancelSearch;

  @NonNull
  public final ConstraintLayout cancelSearchContainer;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ConstraintLayout clearSearchContainer;

  @NonNull
  public final LinearLayout offlineInfo;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Bound from R.id.alarm_list_category_filter_description; categoryFilterTitle and
   * priorityIndicator are also looked up under alarm_list_ ids.
   */
  @NonNull
  public final TextView categoryFilterDescription;

  @NonNull
  public final TextView categoryFilterTitle;

  /**
   * Typed as plain View, so the layout may use any view class under this id without failing the
   * lookup.
   */
  @NonNull
  public final View priorityIndicator;

  /**
   * Looked up under R.id.appbar, which differs in case from the field name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView chevronShow;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final CardView filterActionContainer;

  @NonNull
  public final LinearLayout filterCancel;

  @NonNull
  public final LinearLayout filterHeader;

  @NonNull
  public final LinearLayout filterListContainer;

  @NonNull
  public final CardView filterPillsContainer;

  @NonNull
  public final LinearLayout filterResultPills;

  @NonNull
  public final RecyclerView filterResultPillsRecycler;

  @NonNull
  public final CardView headerContainer;

  @NonNull
  public final ExpandableListView listView;

  /**
   * Not found by id: bind casts the root itself to RelativeLayout, so this field and getRoot
   * return the same instance.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final LinearLayout searchHeader;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView switchOnline;

  @NonNull
  public final CardView ticketStatusContainer;

  @NonNull
  public final RecyclerView ticketSummaryFilterCategoryRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view; each field is therefore non-null for the binding's whole life.
   */
  private FragmentBaseTicketGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionFilter, @NonNull ImageView cancelSearch,
      @NonNull ConstraintLayout cancelSearchContainer, @NonNull ImageView clearSearch,
      @NonNull ConstraintLayout clearSearchContainer, @NonNull LinearLayout offlineInfo,
      @NonNull FloatingActionButton addButton, @NonNull TextView categoryFilterDescription,
      @NonNull TextView categoryFilterTitle, @NonNull View priorityIndicator,
      @NonNull AppBarLayout appBar, @NonNull ImageView chevronShow,
      @NonNull FrameLayout contentContainer, @NonNull TextView emptyContent,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTitle,
      @NonNull CardView filterActionContainer, @NonNull LinearLayout filterCancel,
      @NonNull LinearLayout filterHeader, @NonNull LinearLayout filterListContainer,
      @NonNull CardView filterPillsContainer, @NonNull LinearLayout filterResultPills,
      @NonNull RecyclerView filterResultPillsRecycler, @NonNull CardView headerContainer,
      @NonNull ExpandableListView listView, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout searchButton, @NonNull LinearLayout searchHeader,
      @NonNull EditText searchText, @NonNull TextView switchOnline,
      @NonNull CardView ticketStatusContainer,
      @NonNull RecyclerView ticketSummaryFilterCategoryRecycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionFilter = actionFilter;
    this.cancelSearch = cancelSearch;
    this.cancelSearchContainer = cancelSearchContainer;
    this.clearSearch = clearSearch;
    this.clearSearchContainer = clearSearchContainer;
    this.offlineInfo = offlineInfo;
    this.addButton = addButton;
    this.categoryFilterDescription = categoryFilterDescription;
    this.categoryFilterTitle = categoryFilterTitle;
    this.priorityIndicator = priorityIndicator;
    this.appBar = appBar;
    this.chevronShow = chevronShow;
    this.contentContainer = contentContainer;
    this.emptyContent = emptyContent;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.filterActionContainer = filterActionContainer;
    this.filterCancel = filterCancel;
    this.filterHeader = filterHeader;
    this.filterListContainer = filterListContainer;
    this.filterPillsContainer = filterPillsContainer;
    this.filterResultPills = filterResultPills;
    this.filterResultPillsRecycler = filterResultPillsRecycler;
    this.headerContainer = headerContainer;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
    this.searchHeader = searchHeader;
    this.searchText = searchText;
    this.switchOnline = switchOnline;
    this.ticketStatusContainer = ticketStatusContainer;
    this.ticketSummaryFilterCategoryRecycler = ticketSummaryFilterCategoryRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view the layout was inflated into; a caller such as a fragment typically hands
    // this back as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentBaseTicketGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left detached and the inflater has
    // no parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTicketGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout root rather than the
    // parent; the parent is still used to build the root's layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_base_ticket_group_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child view fails only after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id below; the lookups search its child
   * views for each id.
   */
  @NonNull
  public static FragmentBaseTicketGroupListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    // Any break skips the return at the end of this block and drops to the error code below it,
    // where id still holds the id of the lookup that failed.
    missingId: {
      // Example: if action_filter is found but activity_cancel_search is not, id holds
      // R.id.activity_cancel_search when the break runs, so the exception names that id and no
      // later lookup is tried.
      id = R.id.action_filter;
      LinearLayout actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.activity_cancel_search;
      ImageView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.activity_cancel_search_container;
      ConstraintLayout cancelSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchContainer == null) {
        break missingId;
      }

      id = R.id.activity_clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.activity_clear_search_container;
      ConstraintLayout clearSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchContainer == null) {
        break missingId;
      }

      id = R.id.activity_offline_info;
      LinearLayout offlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (offlineInfo == null) {
        break missingId;
      }

      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.alarm_list_category_filter_description;
      TextView categoryFilterDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterDescription == null) {
        break missingId;
      }

      id = R.id.alarm_list_category_filter_title;
      TextView categoryFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterTitle == null) {
        break missingId;
      }

      id = R.id.alarm_list_filter_layout_priority_indicator;
      // Looked up without a narrower type, so any view carrying this id satisfies the check.
      View priorityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priorityIndicator == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chevron_show;
      ImageView chevronShow = ViewBindings.findChildViewById(rootView, id);
      if (chevronShow == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.filter_action_container;
      CardView filterActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterActionContainer == null) {
        break missingId;
      }

      id = R.id.filter_cancel;
      LinearLayout filterCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterCancel == null) {
        break missingId;
      }

      id = R.id.filter_header;
      LinearLayout filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.filter_list_container;
      LinearLayout filterListContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterListContainer == null) {
        break missingId;
      }

      id = R.id.filter_pills_container;
      CardView filterPillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterPillsContainer == null) {
        break missingId;
      }

      id = R.id.filter_result_pills;
      LinearLayout filterResultPills = ViewBindings.findChildViewById(rootView, id);
      if (filterResultPills == null) {
        break missingId;
      }

      id = R.id.filter_result_pills_recycler;
      RecyclerView filterResultPillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterResultPillsRecycler == null) {
        break missingId;
      }

      id = R.id.header_container;
      CardView headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A cast rather than a lookup; if the root is not a RelativeLayout this throws
      // ClassCastException here, before the remaining ids are checked, instead of the missing-view
      // message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.search_button;
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_header;
      LinearLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.switch_online;
      TextView switchOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchOnline == null) {
        break missingId;
      }

      id = R.id.ticket_status_container;
      CardView ticketStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusContainer == null) {
        break missingId;
      }

      id = R.id.ticket_summary_filter_category_recycler;
      RecyclerView ticketSummaryFilterCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketSummaryFilterCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups above returned views; the root is cast again for the private
      // rootView field.
      return new FragmentBaseTicketGroupListBinding((RelativeLayout) rootView, actionFilter,
          cancelSearch, cancelSearchContainer, clearSearch, clearSearchContainer, offlineInfo,
          addButton, categoryFilterDescription, categoryFilterTitle, priorityIndicator, appBar,
          chevronShow, contentContainer, emptyContent, emptyLayout, emptyTitle,
          filterActionContainer, filterCancel, filterHeader, filterListContainer,
          filterPillsContainer, filterResultPills, filterResultPillsRecycler, headerContainer,
          listView, rootLayout, searchButton, searchHeader, searchText, switchOnline,
          ticketStatusContainer, ticketSummaryFilterCategoryRecycler, toolbar);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child as a NullPointerException carrying that name, rather than
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
