/*
 * Holds typed references to the views of the fragment_table_list layout: a RecyclerView inside a
 * SwipeRefreshLayout, a second RecyclerView, title and subtitle text, a divider, a message
 * container with an illustration, and an included shimmer layout. inflate can run with or without
 * a parent. bind resolves nine child ids in order, wraps the shimmer include in
 * ShimmerContainerBinding and throws naming the first id not found. A returned binding has every
 * field non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class TableListBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LinearLayoutCompat containerMessage;

    /**
     * Typed as plain View, so any view class under the divider id passes the lookup without a cast
     * failure.
     */
    public final View divider;

    public final AppCompatImageView illustrationImage;

    public final RecyclerView recyclerView;

    public final RecyclerView recyclerViewFilter;

    /**
     * The nested binding of the included layout, not its root view; the include's inner views are
     * reached through it.
     */
    public final ShimmerContainerBinding shimmerLayout;

    public final SwipeRefreshLayout swipeContainer;

    public final TextView subtitleText;

    public final TextView titleText;

    private TableListBinding(ConstraintLayout root, LinearLayoutCompat containerMessage,
            View divider, AppCompatImageView illustrationImage, RecyclerView recyclerView,
            RecyclerView recyclerViewFilter, ShimmerContainerBinding shimmerLayout,
            SwipeRefreshLayout swipeContainer, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.containerMessage = containerMessage;
        this.divider = divider;
        this.illustrationImage = illustrationImage;
        this.recyclerView = recyclerView;
        this.recyclerViewFilter = recyclerViewFilter;
        this.shimmerLayout = shimmerLayout;
        this.swipeContainer = swipeContainer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached with no parent, so the inflater has no parent to build the root's layout
     * params from.
     */
    public static TableListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TableListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root; attaching is done separately so both
        // paths return the same kind of view.
        View view = inflater.inflate(LayoutIds.fragment_table_list, parent, false);
        // Requires a non-null parent when true; the one-argument inflate always passes false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TableListBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ViewIds.container_message;
            // Typed LinearLayoutCompat, while ApprovalCenterBinding types its container_message as
            // LinearLayout; each cast is checked only against its own layout's view.
            LinearLayoutCompat containerMessage = ViewBindings.findChildViewById(rootView, id);
            if (containerMessage == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.image_illustration;
            AppCompatImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
            if (imageIllustration == null) {
                break missingId;
            }

            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.recycler_view_filter;
            RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFilter == null) {
                break missingId;
            }

            id = ViewIds.shimmer_layout;
            // Taken as a plain View because only the nested binding knows the include's structure.
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // Runs only after the include root was found, so the nested bind always receives a
            // non-null view.
            ShimmerContainerBinding binding_shimmerLayout = ShimmerContainerBinding.bind(shimmerLayout);

            id = ViewIds.swipe_container;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = ViewIds.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = ViewIds.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root cast comes after all nine lookups; a non-ConstraintLayout root throws
            // ClassCastException rather than the missing-view exception.
            return new TableListBinding((ConstraintLayout) rootView, containerMessage, divider,
                    imageIllustration, recyclerView, recyclerViewFilter, binding_shimmerLayout,
                    swipeContainer, textSubtitle, textTitle);
        }
        // For example, an absent swipe_container leaves id at that constant, and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
