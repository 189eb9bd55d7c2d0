/*
 * Holds typed references to the views of the activity_approval_center2 layout: app bar, three
 * toolbar containers, search card and field, approval RecyclerView inside a SwipeRefreshLayout,
 * shimmer include, message views and floating approve menu. inflate produces the view tree, and
 * bind resolves twenty-one child ids in a fixed order. Each child must exist and match its field's
 * type. One child is an included layout, wrapped in a nested ShimmerListBinding. On success every
 * public field is non-null; otherwise bind throws before any binding object exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ApprovalCenterBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
     * RelativeLayout.
     */
    private final RelativeLayout root;

    public final AppBarLayout appBar;

    public final LinearLayout backSearchState;

    public final LinearLayout backStateMultipleSelect;

    public final LinearLayout containerMessage;

    public final RelativeLayout containerTodo;

    /**
     * The view under et_search must be an AppCompatEditText or a subclass, because the lookup
     * result is cast to this type in bind.
     */
    public final AppCompatEditText searchText;

    /**
     * The floating action types come from the com.github.clans.fab library, so the layout must use
     * those classes for the casts in bind to succeed.
     */
    public final FloatingActionButton approveAllButton;

    public final FloatingActionMenu massApprovalMenu;

    public final ImageView messageImage;

    public final ImageView searchIcon;

    public final LinearLayout moreState;

    public final RecyclerView approvalList;

    public final CardView searchBar;

    public final TextView selectedItemCountText;

    /**
     * Holds the binding of the included shimmer layout rather than a View; the include's own views
     * are reached through this object.
     */
    public final ShimmerListBinding shimmerTodo;

    public final TextView subtitle;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    public final ConstraintLayout toolbarSearchMode;

    public final ConstraintLayout toolbarSelectionMode;

    public final TextView noDataText;

    /**
     * Private, so instances come only from bind, which passes every child argument only after
     * checking it is non-null.
     */
    private ApprovalCenterBinding(RelativeLayout root, AppBarLayout appBar,
            LinearLayout backSearchState, LinearLayout backStateMultipleSelect,
            LinearLayout containerMessage, RelativeLayout containerTodo,
            AppCompatEditText searchText, FloatingActionButton approveAllButton,
            FloatingActionMenu massApprovalMenu, ImageView messageImage, ImageView searchIcon,
            LinearLayout moreState, RecyclerView approvalList, CardView searchBar,
            TextView selectedItemCountText, ShimmerListBinding shimmerTodo, TextView subtitle,
            SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
            ConstraintLayout toolbarSearchMode, ConstraintLayout toolbarSelectionMode,
            TextView noDataText) {
        this.root = root;
        this.appBar = appBar;
        this.backSearchState = backSearchState;
        this.backStateMultipleSelect = backStateMultipleSelect;
        this.containerMessage = containerMessage;
        this.containerTodo = containerTodo;
        this.searchText = searchText;
        this.approveAllButton = approveAllButton;
        this.massApprovalMenu = massApprovalMenu;
        this.messageImage = messageImage;
        this.searchIcon = searchIcon;
        this.moreState = moreState;
        this.approvalList = approvalList;
        this.searchBar = searchBar;
        this.selectedItemCountText = selectedItemCountText;
        this.shimmerTodo = shimmerTodo;
        this.subtitle = subtitle;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarSearchMode = toolbarSearchMode;
        this.toolbarSelectionMode = toolbarSelectionMode;
        this.noDataText = noDataText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching; with no parent, the inflater has nothing to
     * build layout params for the root from.
     */
    public static ApprovalCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ApprovalCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout root; if the inflater attached, it would
        // return the parent instead.
        View view = inflater.inflate(LayoutIds.activity_approval_center2, parent, false);
        // A true attachToParent with a null parent makes addView throw; the one-argument inflate
        // passes false, so it never reaches this line.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any already-inflated view of this layout, not only one from inflate.
     * ViewBindings.findChildViewById searches below rootView, and its generic result is cast to
     * each local's declared type.
     */
    public static ApprovalCenterBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order only decides which id is reported: if both appbar and toolbar are
            // absent, only appbar is named.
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

            id = ViewIds.back_state_multiple_select;
            LinearLayout backStateMultipleSelect = ViewBindings.findChildViewById(rootView, id);
            if (backStateMultipleSelect == null) {
                break missingId;
            }

            id = ViewIds.container_message;
            LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
            if (containerMessage == null) {
                break missingId;
            }

            id = ViewIds.container_todo;
            RelativeLayout containerTodo = ViewBindings.findChildViewById(rootView, id);
            if (containerTodo == null) {
                break missingId;
            }

            id = ViewIds.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = ViewIds.fab_approve_all;
            FloatingActionButton fabApproveAll = ViewBindings.findChildViewById(rootView, id);
            if (fabApproveAll == null) {
                break missingId;
            }

            id = ViewIds.fab_mass_approval;
            FloatingActionMenu fabMassApproval = ViewBindings.findChildViewById(rootView, id);
            if (fabMassApproval == null) {
                break missingId;
            }

            id = ViewIds.image_message;
            ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
            if (imageMessage == null) {
                break missingId;
            }

            id = ViewIds.iv_action_search;
            ImageView ivActionSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivActionSearch == null) {
                break missingId;
            }

            id = ViewIds.more_state;
            LinearLayout moreState = ViewBindings.findChildViewById(rootView, id);
            if (moreState == null) {
                break missingId;
            }

            id = ViewIds.rv_approval;
            RecyclerView rvApproval = ViewBindings.findChildViewById(rootView, id);
            if (rvApproval == null) {
                break missingId;
            }

            id = ViewIds.search_bar;
            CardView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = ViewIds.selected_item_count_text;
            TextView selectedItemCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedItemCountText == null) {
                break missingId;
            }

            id = ViewIds.shimmer_todo;
            // Taken as a plain View because only the include's own binding knows its inner
            // structure.
            View shimmerTodo = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTodo == null) {
                break missingId;
            }
            // Reached only once the include root has been found, so the nested bind always
            // receives a non-null view.
            ShimmerListBinding binding_shimmerTodo = ShimmerListBinding.bind(shimmerTodo);

            id = ViewIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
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

            id = ViewIds.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The root cast comes last; a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-view exception.
            return new ApprovalCenterBinding((RelativeLayout) rootView, appBar,
                    backSearchState, backStateMultipleSelect, containerMessage, containerTodo,
                    etSearch, fabApproveAll, fabMassApproval, imageMessage, ivActionSearch,
                    moreState, rvApproval, searchBar, selectedItemCountText, binding_shimmerTodo,
                    subtitle, swipeRefresh, toolbar, toolbarSearchMode,
                    toolbarSelectionMode, tvNoData);
        }
        // Reached only by a break, with id holding the constant of the lookup that failed. For
        // example, an absent rv_approval yields its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent required view ends in this NullPointerException, so callers never receive a
        // partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
