/*
 * Holds typed references to the views of the web history layout, either inflated from
 * LayoutIds.fragment_web_history or bound from an existing tree. inflate builds the tree and
 * passes its root to bind. bind looks up each required child in order and either builds the object
 * or throws, naming the first missing ID. Fields are final and set once, so the binding is a fixed
 * snapshot of one view tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Offers only the three-argument inflate; callers with no parent pass null and false.
 */
public final class FragmentWebHistoryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TextView actionClearHistory;

    public final AppBarLayout appBar;

    public final LinearLayout backIconContainer;

    public final LinearLayout backSearchState;

    public final LinearLayout containerWebHistory;

    public final TextView emptyResultMessage;

    public final TextView emptyResultTitle;

    public final RelativeLayout errorVisualizationContainer;

    public final AppCompatEditText etSearch;

    public final RecyclerView historyRecycler;

    /**
     * Typed as plain View, so a view of any class under ViewIds.line_divider satisfies the lookup.
     */
    public final View lineDivider;

    public final LinearLayout searchAction;

    /**
     * Filled from ViewIds.toolbar, not from an ID named after this field, and the view under that
     * ID must be a ConstraintLayout.
     */
    public final ConstraintLayout toolbarLayout;

    public final ConstraintLayout toolbarSearchMode;

    public final TextView toolbarTitle;

    /**
     * Private, so only bind constructs it. The argument order in bind must track this parameter
     * list, because several parameters share a type and a swap would still compile.
     */
    private FragmentWebHistoryBinding(
            CoordinatorLayout rootView,
            TextView actionClearHistory,
            AppBarLayout appBar,
            LinearLayout backIconContainer,
            LinearLayout backSearchState,
            LinearLayout containerWebHistory,
            TextView emptyResultMessage,
            TextView emptyResultTitle,
            RelativeLayout errorVisualizationContainer,
            AppCompatEditText etSearch,
            RecyclerView historyRecycler,
            View lineDivider,
            LinearLayout searchAction,
            ConstraintLayout toolbarLayout,
            ConstraintLayout toolbarSearchMode,
            TextView toolbarTitle
    ) {
        this.rootView = rootView;
        this.actionClearHistory = actionClearHistory;
        this.appBar = appBar;
        this.backIconContainer = backIconContainer;
        this.backSearchState = backSearchState;
        this.containerWebHistory = containerWebHistory;
        this.emptyResultMessage = emptyResultMessage;
        this.emptyResultTitle = emptyResultTitle;
        this.errorVisualizationContainer = errorVisualizationContainer;
        this.etSearch = etSearch;
        this.historyRecycler = historyRecycler;
        this.lineDivider = lineDivider;
        this.searchAction = searchAction;
        this.toolbarLayout = toolbarLayout;
        this.toolbarSearchMode = toolbarSearchMode;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the root bind received, already cast to CoordinatorLayout.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToRoot is true, because the method calls addView on it.
     */
    public static FragmentWebHistoryBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {

        // Passes false to the inflater even when attaching, because with true LayoutInflater
        // returns the parent rather than the new root, and bind must start from the new root. The
        // parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.fragment_web_history, parent, false);
        if (attachToRoot) {
            // Attached before bind runs, so a missing-view exception from bind leaves the root
            // already inside parent.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Searches the descendants of rootView for each required ID in field order. The first lookup
     * that returns null ends the block and leads to the throw. A view of the wrong class fails its
     * typed assignment with a ClassCastException.
     */
    public static FragmentWebHistoryBinding bind(View rootView) {
        // Kept outside the block so the failing ID survives the break.
        int id;
        missingId: {

            id = ViewIds.action_clear_history;
            TextView actionClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (actionClearHistory == null) {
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

            id = ViewIds.container_web_history;
            LinearLayout containerWebHistory = ViewBindings.findChildViewById(rootView, id);
            if (containerWebHistory == null) {
                break missingId;
            }

            id = ViewIds.empty_result_message;
            TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyResultMessage == null) {
                break missingId;
            }

            id = ViewIds.empty_result_title;
            TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyResultTitle == null) {
                break missingId;
            }

            id = ViewIds.error_visualization_container;
            RelativeLayout errorVisualizationContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorVisualizationContainer == null) {
                break missingId;
            }

            id = ViewIds.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = ViewIds.history_recycler;
            RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (historyRecycler == null) {
                break missingId;
            }

            id = ViewIds.line_divider;
            View lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }

            id = ViewIds.search_action;
            LinearLayout searchAction = ViewBindings.findChildViewById(rootView, id);
            if (searchAction == null) {
                break missingId;
            }

            // The ViewIds.toolbar lookup expects a ConstraintLayout here, while the check-out
            // binding looks up the same ID constant as a Toolbar. The class of that view therefore
            // depends on which layout is being bound.
            id = ViewIds.toolbar;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ViewIds.toolbar_search_mode;
            ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearchMode == null) {
                break missingId;
            }

            id = ViewIds.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all lookups found a view; the cast requires the root to be a
            // CoordinatorLayout.
            return new FragmentWebHistoryBinding(
                    (CoordinatorLayout) rootView,
                    actionClearHistory, appBar, backIconContainer, backSearchState, containerWebHistory,
                    emptyResultMessage, emptyResultTitle, errorVisualizationContainer, etSearch,
                    historyRecycler, lineDivider, searchAction, toolbarLayout, toolbarSearchMode, toolbarTitle
            );
        }

        // For instance, if no view has ViewIds.et_search, id still holds that ID and the message
        // ends with its resource name, ending in :id/et_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
