/*
 * Gives typed access to the child views of the layout referenced by LayoutIds.activity_detail, so
 * callers avoid repeated id lookups. The one-argument inflate calls the three-argument inflate
 * with no parent. That method inflates the layout and passes the root to bind. bind can also be
 * called directly on a view already inflated from this layout. bind looks up each required child
 * by id in a fixed order and passes all of them to the private constructor, so an instance exists
 * only when every view was found. If a child is missing, bind throws a NullPointerException that
 * names the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ActivityDetailBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. It is private and reachable only through getRoot, which returns
     * it with its concrete CoordinatorLayout type rather than plain View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView actionBarTitle;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout backIconContainer;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final LinearLayout moreOptionContainer;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * The constructor is private, so bind is the only caller and runs it only after every lookup
     * has returned non-null. The constructor just stores the references it is given.
     */
    private ActivityDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView actionBarTitle, @NonNull AppBarLayout appbar,
            @NonNull LinearLayout backIconContainer, @NonNull FrameLayout fragment,
            @NonNull LinearLayout moreOptionContainer, @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.actionBarTitle = actionBarTitle;
        this.appbar = appbar;
        this.backIconContainer = backIconContainer;
        this.fragment = fragment;
        this.moreOptionContainer = moreOptionContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root, but
        // attachment is done separately. That way inflate returns the layout root itself, not the
        // parent, and bind needs the root. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(LayoutIds.activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view) {
        int id;
        // Each step assigns id before the lookup, so when a lookup returns null and control leaves
        // this labelled block, id still holds the id that failed. Lookups run in the order
        // written, so only the first missing view is reported: if both appbar and toolbar are
        // absent, the message names appbar.
        missingId: {
            id = ViewIds.action_bar_title;
            TextView actionBarTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (actionBarTitle != null) {
                id = ViewIds.appbar;
                AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                if (appbar != null) {
                    id = ViewIds.back_icon_container;
                    LinearLayout backIconContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (backIconContainer != null) {
                        id = ViewIds.fragment;
                        FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (fragment != null) {
                            id = ViewIds.more_option_container;
                            LinearLayout moreOptionContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (moreOptionContainer != null) {
                                id = ViewIds.toolbar;
                                ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    // The cast requires the top view of the bound hierarchy to be
                                    // a CoordinatorLayout. Any other type throws
                                    // ClassCastException here, after all children were found.
                                    return new ActivityDetailBinding((CoordinatorLayout) view, actionBarTitle, appbar, backIconContainer, fragment, moreOptionContainer, toolbar);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This local shares its name with the block label, but the two are separate. It holds the
        // full resource name of the failing id, which is appended to the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
