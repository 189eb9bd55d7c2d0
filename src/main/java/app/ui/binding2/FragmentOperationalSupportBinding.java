/*
 * Binds the operational support list screen: a RelativeLayout root with a toolbar and app bar,
 * search header and search field, filter cards and pills, an expandable list, empty-state views,
 * an add button and several RecyclerViews. The single-argument inflate delegates to the full
 * inflate, which builds the tree from LayoutIds.fragment_operational_support_list_v2 and calls
 * bind. bind runs thirty id lookups in a fixed order and takes the root by cast. It constructs the
 * binding only if every lookup succeeds. Otherwise it throws NullPointerException naming the first
 * missing id. The root appears twice, as rootView and rootLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class FragmentOperationalSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under ViewIds.activity_cancel_search. Several fields here drop or rename the prefix of
   * their id, so check the id assigned in bind before relying on a field's name.
   */
  @NonNull
  public final ImageView cancelSearch;

  @NonNull
  public final ConstraintLayout cancelSearchContainer;

  /**
   * Looked up under ViewIds.activity_clear_search. Its container is a separate field with its own
   * id.
   */
  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ConstraintLayout clearSearchContainer;

  /**
   * Found under ViewIds.activity_offline_info.
   */
  @NonNull
  public final LinearLayout offlineInfo;

  /**
   * Typed as the material FloatingActionButton, so a plain view with ViewIds.add_button would fail
   * the inferred cast in bind.
   */
  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Found under ViewIds.alarm_list_category_filter_description. The field name keeps only the last
   * part of the id.
   */
  @NonNull
  public final TextView categoryFilterDescription;

  @NonNull
  public final TextView categoryFilterTitle;

  /**
   * Typed as plain View, so any view class with
   * ViewIds.alarm_list_filter_layout_priority_indicator is accepted without a cast failure.
   */
  @NonNull
  public final View priorityIndicator;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardPills;

  @NonNull
  public final ImageView chevronShow;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout filterAction;

  @NonNull
  public final LinearLayout filterCancel;

  @NonNull
  public final LinearLayout filterResultPills;

  /**
   * The list is the custom AnimatedExpandableListView class, found under ViewIds.list. A standard
   * list view with that id would throw ClassCastException in bind.
   */
  @NonNull
  public final AnimatedExpandableListView list;

  /**
   * Found under ViewIds.part_list_search_btn. searchText and stickyHeader likewise come from
   * part_list_ ids.
   */
  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final CardView stickyHeader;

  /**
   * Found under ViewIds.result_filter_recycler. It is distinct from ticketSummaryFilterCategory,
   * which is the other RecyclerView bound here.
   */
  @NonNull
  public final RecyclerView resultFilterRecycler;

  /**
   * Same object as rootView. bind gets it by casting the root, since findChildViewById only
   * searches children.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout searchHeader;

  /**
   * Bound as a TextView from ViewIds.switch_online. Any TextView subclass satisfies the cast.
   */
  @NonNull
  public final TextView switchOnline;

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

  /**
   * Stores every argument as given. bind is the only caller and passes only non-null views.
   */
  private FragmentOperationalSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelSearch, @NonNull ConstraintLayout cancelSearchContainer,
      @NonNull ImageView clearSearch, @NonNull ConstraintLayout clearSearchContainer,
      @NonNull LinearLayout offlineInfo, @NonNull FloatingActionButton addButton,
      @NonNull TextView categoryFilterDescription, @NonNull TextView categoryFilterTitle,
      @NonNull View priorityIndicator, @NonNull AppBarLayout appBar, @NonNull CardView cardPills,
      @NonNull ImageView chevronShow, @NonNull FrameLayout emptyContainer,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout filterAction,
      @NonNull LinearLayout filterCancel, @NonNull LinearLayout filterResultPills,
      @NonNull AnimatedExpandableListView list, @NonNull LinearLayout searchButton,
      @NonNull EditText searchText, @NonNull CardView stickyHeader,
      @NonNull RecyclerView resultFilterRecycler, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout searchHeader, @NonNull TextView switchOnline,
      @NonNull CardView ticketFilterCard, @NonNull LinearLayout ticketStatusContainer,
      @NonNull LinearLayout ticketStatusFilter, @NonNull CardView ticketStatusFilterAction,
      @NonNull RecyclerView ticketSummaryFilterCategory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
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
    this.cardPills = cardPills;
    this.chevronShow = chevronShow;
    this.emptyContainer = emptyContainer;
    this.emptyLayout = emptyLayout;
    this.filterAction = filterAction;
    this.filterCancel = filterCancel;
    this.filterResultPills = filterResultPills;
    this.list = list;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.stickyHeader = stickyHeader;
    this.resultFilterRecycler = resultFilterRecycler;
    this.rootLayout = rootLayout;
    this.searchHeader = searchHeader;
    this.switchOnline = switchOnline;
    this.ticketFilterCard = ticketFilterCard;
    this.ticketStatusContainer = ticketStatusContainer;
    this.ticketStatusFilter = ticketStatusFilter;
    this.ticketStatusFilterAction = ticketStatusFilterAction;
    this.ticketSummaryFilterCategory = ticketSummaryFilterCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching is a separate addView step, so bind sees the same root
    // whether or not it was attached.
    View root = inflater.inflate(LayoutIds.fragment_operational_support_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationalSupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing. The earliest missing
      // one in this sequence wins.
      id = ViewIds.activity_cancel_search;
      ImageView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = ViewIds.activity_cancel_search_container;
      ConstraintLayout cancelSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = ViewIds.activity_clear_search_container;
      ConstraintLayout clearSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchContainer == null) {
        break missingId;
      }

      id = ViewIds.activity_offline_info;
      // As with every lookup here, a view with this id but of another class throws
      // ClassCastException at the assignment, not a NullPointerException.
      LinearLayout offlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (offlineInfo == null) {
        break missingId;
      }

      id = ViewIds.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.alarm_list_category_filter_description;
      TextView categoryFilterDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterDescription == null) {
        break missingId;
      }

      id = ViewIds.alarm_list_category_filter_title;
      TextView categoryFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterTitle == null) {
        break missingId;
      }

      id = ViewIds.alarm_list_filter_layout_priority_indicator;
      // The result is typed View, so this lookup can fail only by the id being absent.
      View priorityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priorityIndicator == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.card_pills;
      CardView cardPills = ViewBindings.findChildViewById(rootView, id);
      if (cardPills == null) {
        break missingId;
      }

      id = ViewIds.chevron_show;
      ImageView chevronShow = ViewBindings.findChildViewById(rootView, id);
      if (chevronShow == null) {
        break missingId;
      }

      id = ViewIds.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.filter_action;
      LinearLayout filterAction = ViewBindings.findChildViewById(rootView, id);
      if (filterAction == null) {
        break missingId;
      }

      id = ViewIds.filter_cancel;
      LinearLayout filterCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterCancel == null) {
        break missingId;
      }

      id = ViewIds.filter_result_pills;
      LinearLayout filterResultPills = ViewBindings.findChildViewById(rootView, id);
      if (filterResultPills == null) {
        break missingId;
      }

      id = ViewIds.list;
      // The custom list class must be the view carrying ViewIds.list, or the inferred cast fails.
      AnimatedExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.part_list_search_btn;
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.part_list_search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = ViewIds.part_list_sticky_header;
      CardView stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = ViewIds.result_filter_recycler;
      RecyclerView resultFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultFilterRecycler == null) {
        break missingId;
      }

      // The cast sits between lookups and does not set id. A root that is not a RelativeLayout
      // throws ClassCastException after the first twenty-two lookups have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.search_header;
      LinearLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = ViewIds.switch_online;
      TextView switchOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchOnline == null) {
        break missingId;
      }

      id = ViewIds.ticket_filter_card;
      CardView ticketFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketFilterCard == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_container;
      LinearLayout ticketStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_filter;
      LinearLayout ticketStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusFilter == null) {
        break missingId;
      }

      id = ViewIds.ticket_status_filter_action;
      CardView ticketStatusFilterAction = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusFilterAction == null) {
        break missingId;
      }

      id = ViewIds.ticket_summary_filter_category;
      RecyclerView ticketSummaryFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (ticketSummaryFilterCategory == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Last lookup. If only the toolbar is missing, id is left at ViewIds.toolbar and the message
      // names that resource.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found their views. The root is cast again for
      // rootView, so rootView and rootLayout are the same object.
      return new FragmentOperationalSupportBinding((RelativeLayout) rootView, cancelSearch,
          cancelSearchContainer, clearSearch, clearSearchContainer, offlineInfo, addButton,
          categoryFilterDescription, categoryFilterTitle, priorityIndicator, appBar, cardPills,
          chevronShow, emptyContainer, emptyLayout, filterAction, filterCancel, filterResultPills,
          list, searchButton, searchText, stickyHeader, resultFilterRecycler, rootLayout,
          searchHeader, switchOnline, ticketFilterCard, ticketStatusContainer, ticketStatusFilter,
          ticketStatusFilterAction, ticketSummaryFilterCategory, toolbar);
    }
    // getResourceName turns the id still held from the failed lookup into a full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
