/*
 * Wraps the app-search screen layout, whose root is a ConstraintLayout. It gives typed references
 * to the search bar and edit field, the clear and mic icons and the results list. It also covers
 * the recent-apps and recent-search sections with their clear icons, and an empty-result block.
 * inflate creates the tree and passes it to bind, which resolves all twenty-two children in a
 * fixed order and returns a binding only when each one is present; otherwise it throws with the
 * resource name of the first missing id. The public fields are final, so the binding stays
 * attached to the tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SearchAppBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. bind fills it by casting the given view to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found under back_search_state, the same id that SearchStateBinding looks up.
     */
    @NonNull
    public final LinearLayout backSearchState;

    @NonNull
    public final ConstraintLayout containerRecentApps;

    @NonNull
    public final LinearLayout containerRecentContent;

    @NonNull
    public final ConstraintLayout containerRecentSearch;

    @NonNull
    public final ImageView emptyResultIllustration;

    @NonNull
    public final TextView emptyResultMessage;

    @NonNull
    public final TextView emptyResultTitle;

    @NonNull
    public final RelativeLayout errorVisualizationContainer;

    /**
     * Found under et_search, the id that SearchStateBinding also resolves as its searchEditText.
     */
    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageView ivActionClear;

    @NonNull
    public final ImageView ivActionMic;

    @NonNull
    public final ImageView ivClearRecentApps;

    @NonNull
    public final ImageView ivClearRecentSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvRecentApps;

    @NonNull
    public final RecyclerView rvRecentSearch;

    @NonNull
    public final CardView searchBar;

    @NonNull
    public final TextView textRecentApps;

    @NonNull
    public final TextView textRecentSearch;

    @NonNull
    public final TextView textSearchHint;

    @NonNull
    public final ConstraintLayout toolbarSearchMode;

    /**
     * Private, so instances come only from bind. The arguments follow the same order as the
     * lookups in bind, which makes it easy to check that each lookup reaches its matching
     * parameter.
     */
    private SearchAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout backSearchState, @NonNull ConstraintLayout containerRecentApps,
            @NonNull LinearLayout containerRecentContent,
            @NonNull ConstraintLayout containerRecentSearch,
            @NonNull ImageView emptyResultIllustration, @NonNull TextView emptyResultMessage,
            @NonNull TextView emptyResultTitle,
            @NonNull RelativeLayout errorVisualizationContainer,
            @NonNull AppCompatEditText etSearch, @NonNull ImageView ivActionClear,
            @NonNull ImageView ivActionMic, @NonNull ImageView ivClearRecentApps,
            @NonNull ImageView ivClearRecentSearch, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView rvRecentApps, @NonNull RecyclerView rvRecentSearch,
            @NonNull CardView searchBar, @NonNull TextView textRecentApps,
            @NonNull TextView textRecentSearch, @NonNull TextView textSearchHint,
            @NonNull ConstraintLayout toolbarSearchMode) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backSearchState = backSearchState;
        this.containerRecentApps = containerRecentApps;
        this.containerRecentContent = containerRecentContent;
        this.containerRecentSearch = containerRecentSearch;
        this.emptyResultIllustration = emptyResultIllustration;
        this.emptyResultMessage = emptyResultMessage;
        this.emptyResultTitle = emptyResultTitle;
        this.errorVisualizationContainer = errorVisualizationContainer;
        this.etSearch = etSearch;
        this.ivActionClear = ivActionClear;
        this.ivActionMic = ivActionMic;
        this.ivClearRecentApps = ivClearRecentApps;
        this.ivClearRecentSearch = ivClearRecentSearch;
        this.recyclerView = recyclerView;
        this.rvRecentApps = rvRecentApps;
        this.rvRecentSearch = rvRecentSearch;
        this.searchBar = searchBar;
        this.textRecentApps = textRecentApps;
        this.textRecentSearch = textRecentSearch;
        this.textSearchHint = textSearchHint;
        this.toolbarSearchMode = toolbarSearchMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root rather than the parent, which bind
        // requires, and the parent only supplies layout parameters. The addView below requires the
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_search_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAppBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step writes id first, so a break leaves it holding the id whose lookup gave null.
        // The return at the end is reached only when all lookups succeed.
        missingId: {
            // Lookups run in declaration order, so when several views are absent only the first
            // one is reported; for example, a missing appbar hides any later gaps.
            id = ViewIds.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.back_search_state;
            LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
            if (backSearchState == null) {
                break missingId;
            }

            id = ViewIds.container_recent_apps;
            ConstraintLayout containerRecentApps = ViewBindings.findChildViewById(rootView, id);
            if (containerRecentApps == null) {
                break missingId;
            }

            id = ViewIds.container_recent_content;
            LinearLayout containerRecentContent = ViewBindings.findChildViewById(rootView, id);
            if (containerRecentContent == null) {
                break missingId;
            }

            id = ViewIds.container_recent_search;
            ConstraintLayout containerRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (containerRecentSearch == null) {
                break missingId;
            }

            id = ViewIds.empty_result_illustration;
            ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
            if (emptyResultIllustration == null) {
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

            id = ViewIds.iv_action_clear;
            ImageView ivActionClear = ViewBindings.findChildViewById(rootView, id);
            if (ivActionClear == null) {
                break missingId;
            }

            id = ViewIds.iv_action_mic;
            ImageView ivActionMic = ViewBindings.findChildViewById(rootView, id);
            if (ivActionMic == null) {
                break missingId;
            }

            id = ViewIds.iv_clear_recent_apps;
            ImageView ivClearRecentApps = ViewBindings.findChildViewById(rootView, id);
            if (ivClearRecentApps == null) {
                break missingId;
            }

            id = ViewIds.iv_clear_recent_search;
            ImageView ivClearRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearRecentSearch == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.rv_recent_apps;
            RecyclerView rvRecentApps = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentApps == null) {
                break missingId;
            }

            id = ViewIds.rv_recent_search;
            RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentSearch == null) {
                break missingId;
            }

            id = ViewIds.search_bar;
            CardView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = ViewIds.text_recent_apps;
            TextView textRecentApps = ViewBindings.findChildViewById(rootView, id);
            if (textRecentApps == null) {
                break missingId;
            }

            id = ViewIds.text_recent_search;
            TextView textRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (textRecentSearch == null) {
                break missingId;
            }

            id = ViewIds.text_search_hint;
            TextView textSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (textSearchHint == null) {
                break missingId;
            }

            id = ViewIds.toolbar_search_mode;
            ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearchMode == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, not the missing-view exception, if the root
            // is not a ConstraintLayout.
            return new SearchAppBinding((ConstraintLayout) rootView, appBar, backSearchState,
                    containerRecentApps, containerRecentContent, containerRecentSearch,
                    emptyResultIllustration, emptyResultMessage, emptyResultTitle,
                    errorVisualizationContainer, etSearch, ivActionClear, ivActionMic,
                    ivClearRecentApps, ivClearRecentSearch, recyclerView, rvRecentApps,
                    rvRecentSearch, searchBar, textRecentApps, textRecentSearch, textSearchHint,
                    toolbarSearchMode);
        }
        // For example, with everything present except search_bar, the first seventeen lookups pass
        // and id remains ViewIds.search_bar. The message then ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
