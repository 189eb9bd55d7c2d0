/*
 * Binds the ticket list screen, a LinearLayout root holding several views: a filter button and its
 * label, a search area and search container, a shimmer loading view, a success container, a swipe
 * refresh layout and the ticket RecyclerView. It also holds containers for the empty, error and
 * filter-landing states. Four required views are roots of included layouts, and bind turns each
 * into its own nested binding as soon as it is found. inflate creates the layout and passes its
 * root to bind, which returns only when all eleven lookups succeed.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class TicketListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView filterButton;

  @NonNull
  public final TextView buttonText;

  /**
   * Nested bindings for included layouts. Each is built by passing the found container view to
   * that layout's own bind method.
   */
  @NonNull
  public final EmptyListBinding emptyList;

  @NonNull
  public final RetryErrorBinding errorView;

  @NonNull
  public final FilterLandingBinding filterLanding;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final FrameLayout containerSuccess;

  @NonNull
  public final FilterSearchBinding searchBinding;

  /**
   * Distinct from searchBinding: this ConstraintLayout is looked up by its own id, while
   * searchBinding wraps the view with id layout_search.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView ticketRecycler;

  private TicketListBinding2(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView filterButton, @NonNull TextView buttonText,
      @NonNull EmptyListBinding emptyList, @NonNull RetryErrorBinding errorView,
      @NonNull FilterLandingBinding filterLanding,
      @NonNull ShimmerFrameLayout shimmerLoading, @NonNull FrameLayout containerSuccess,
      @NonNull FilterSearchBinding searchBinding, @NonNull ConstraintLayout searchContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView ticketRecycler) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.buttonText = buttonText;
    this.emptyList = emptyList;
    this.errorView = errorView;
    this.filterLanding = filterLanding;
    this.shimmerLoading = shimmerLoading;
    this.containerSuccess = containerSuccess;
    this.searchBinding = searchBinding;
    this.searchContainer = searchContainer;
    this.swipeRefresh = swipeRefresh;
    this.ticketRecycler = ticketRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching manually afterwards
    // keeps bind searching from that root.
    View root = inflater.inflate(LayoutIds.acto_fragment_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.button_filter_ticket_list;
      MaterialCardView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ResourceIds.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ResourceIds.container_emptyList;
      // Looked up as a plain View because it is only handed on to EmptyListBinding.bind.
      View container_emptyList = ViewBindings.findChildViewById(rootView, id);
      if (container_emptyList == null) {
        break missingId;
      }
      // Built right after its container is found. If a later lookup fails, the nested bindings
      // made so far are dropped along with the other locals.
      EmptyListBinding emptyList = EmptyListBinding.bind(container_emptyList);

      id = ResourceIds.container_error;
      View container_error = ViewBindings.findChildViewById(rootView, id);
      if (container_error == null) {
        break missingId;
      }
      RetryErrorBinding errorView = RetryErrorBinding.bind(container_error);

      id = ResourceIds.container_filter_landing;
      View container_filter_landing = ViewBindings.findChildViewById(rootView, id);
      if (container_filter_landing == null) {
        break missingId;
      }
      FilterLandingBinding filterLanding = FilterLandingBinding.bind(container_filter_landing);

      id = ResourceIds.container_shimmerLoading;
      ShimmerFrameLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = ResourceIds.container_success;
      FrameLayout containerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = ResourceIds.layout_search;
      View layout_search = ViewBindings.findChildViewById(rootView, id);
      if (layout_search == null) {
        break missingId;
      }
      // FilterSearchBinding.bind runs its own checks. A missing child inside throws from that call
      // with the child's name, and a layout_search view that is not a RelativeLayout throws
      // ClassCastException, both before the remaining lookups here run.
      FilterSearchBinding searchBinding = FilterSearchBinding.bind(layout_search);

      // Must be a ConstraintLayout; another class with this id fails the typed assignment with
      // ClassCastException.
      id = ResourceIds.layout_search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = ResourceIds.layout_swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ResourceIds.recycler_ticket;
      RecyclerView ticketRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after every lookup and nested bind has succeeded.
      return new TicketListBinding2((LinearLayout) rootView, filterButton, buttonText, emptyList,
          errorView, filterLanding, shimmerLoading, containerSuccess, searchBinding,
          searchContainer, swipeRefresh, ticketRecycler);
    }
    // The break leaves id at the failed lookup. For example, it names recycler_ticket if only the
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
