/*
 * Binds the ticket explorer list layout, a FrameLayout root, to several parts: a dimmer view,
 * three state sub-bindings, a navigation list, a suggestion list, a swipe refresh layout, and a
 * ticket summary card with its list. bind walks the ids in a fixed order. For the empty, failed
 * and loading containers it finds the view and at once wraps it in its own binding class, so those
 * sub-bindings run mid-chain. A miss at this level throws with the id's resource name, and any
 * exception from a sub-binding's bind propagates unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.mobile.android.ui.common.flowui.FlowSuggestionRecyclerView;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;
import app.ui.binding.EmptyActionBinding;
import app.ui.binding.ErrorStateBinding;

/**
 * Wrapper untuk ticket navigation list.
 */
public final class TicketExplorerListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dimmer;

    /**
     * Sub-binding built by EmptyActionBinding.bind from the view under container_empty; its own
     * children are reached through it.
     */
    @NonNull
    public final EmptyActionBinding emptyState;

    @NonNull
    public final ErrorStateBinding failedState;

    /**
     * Built by ShimmerLoadingBinding.bind, so its root and shimmerLoading are both the view found
     * under container_loading, which must be a ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerLoadingBinding loadingState;

    @NonNull
    public final RecyclerView navigationItems;

    /**
     * Comes from recyclerview_search_suggestion. The assignment casts, so a view of any other
     * class under that id throws ClassCastException.
     */
    @NonNull
    public final FlowSuggestionRecyclerView searchSuggestions;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialCardView ticketSummaryContainer;

    @NonNull
    public final RecyclerView ticketSummaryRecycler;

    private TicketExplorerListBinding(
            @NonNull FrameLayout rootView,
            @NonNull View dimmer,
            @NonNull EmptyActionBinding emptyState,
            @NonNull ErrorStateBinding failedState,
            @NonNull ShimmerLoadingBinding loadingState,
            @NonNull RecyclerView navigationItems,
            @NonNull FlowSuggestionRecyclerView searchSuggestions,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull MaterialCardView ticketSummaryContainer,
            @NonNull RecyclerView ticketSummaryRecycler
    ) {
        this.rootView = rootView;
        this.dimmer = dimmer;
        this.emptyState = emptyState;
        this.failedState = failedState;
        this.loadingState = loadingState;
        this.navigationItems = navigationItems;
        this.searchSuggestions = searchSuggestions;
        this.swipeRefresh = swipeRefresh;
        this.ticketSummaryContainer = ticketSummaryContainer;
        this.ticketSummaryRecycler = ticketSummaryRecycler;
    }

    @NonNull
    public static TicketExplorerListBinding bind(@NonNull View rootView) {
        // id tracks each lookup. For example, if container_dimmer and container_empty are found
        // but container_failed is absent, the message names container_failed, and
        // EmptyActionBinding.bind has already run by then.
        int id = ViewIds.container_dimmer;
        View dimmer = ViewBindings.findChildViewById(rootView, id);
        if (dimmer != null) {
            id = ViewIds.container_empty;
            // Fetched as a plain View because it is handed to EmptyActionBinding.bind rather than
            // stored; the binding, not the view, becomes the field.
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView != null) {
                EmptyActionBinding emptyState = EmptyActionBinding.bind(emptyStateView);
                id = ViewIds.container_failed;
                View failedStateView = ViewBindings.findChildViewById(rootView, id);
                if (failedStateView != null) {
                    // The failed-state view is likewise wrapped at once, so its sub-binding runs
                    // before the loading container is searched.
                    ErrorStateBinding failedState = ErrorStateBinding.bind(failedStateView);
                    id = ViewIds.container_loading;
                    View loadingStateView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingStateView != null) {
                        // A non-shimmer view under container_loading fails here with
                        // ClassCastException, before recyclerView_navigation_item is searched.
                        ShimmerLoadingBinding loadingState = ShimmerLoadingBinding.bind(loadingStateView);
                        id = ViewIds.recyclerView_navigation_item;
                        RecyclerView navigationItems = ViewBindings.findChildViewById(rootView, id);
                        if (navigationItems != null) {
                            id = ViewIds.recyclerview_search_suggestion;
                            FlowSuggestionRecyclerView searchSuggestions = ViewBindings.findChildViewById(rootView, id);
                            if (searchSuggestions != null) {
                                id = ViewIds.swipeRefresh;
                                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (swipeRefresh != null) {
                                    id = ViewIds.ticket_summary_container;
                                    MaterialCardView ticketSummaryContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (ticketSummaryContainer != null) {
                                        id = ViewIds.ticket_summary_recycler;
                                        RecyclerView ticketSummaryRecycler = ViewBindings.findChildViewById(rootView, id);
                                        if (ticketSummaryRecycler != null) {
                                            // The cast throws ClassCastException if the root is
                                            // not a FrameLayout.
                                            return new TicketExplorerListBinding(
                                                    (FrameLayout) rootView,
                                                    dimmer,
                                                    emptyState,
                                                    failedState,
                                                    loadingState,
                                                    navigationItems,
                                                    searchSuggestions,
                                                    swipeRefresh,
                                                    ticketSummaryContainer,
                                                    ticketSummaryRecycler
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only through a null lookup at this level. Exceptions thrown inside the
        // sub-binding bind calls pass by this line unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    @NonNull
    public static TicketExplorerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: no layout params from a container, and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketExplorerListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated against parent without attaching; the root is added to parent only when
        // attachToParent is true, and bind runs on the same root either way.
        View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_hierarchy_ticket_explorer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
