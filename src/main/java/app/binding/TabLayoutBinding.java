/*
 * Binds a custom tab view, a ConstraintLayout root with an icon and a title, to typed fields. Both
 * inflate overloads build the view from the layout and pass the root to bind. bind finds tab_icon,
 * then tab_title, and throws with the name of whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/**
 * Wrapper untuk custom tab layout.
 */
public final class TabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final TextView tabTitle;

    private TabLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView tabIcon,
            @NonNull TextView tabTitle
    ) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabTitle = tabTitle;
    }

    @NonNull
    public static TabLayoutBinding bind(@NonNull View rootView) {
        // If tab_icon is found but tab_title is not, id has already moved on to tab_title, so the
        // message names the title.
        int id = ViewIds.tab_icon;
        ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabIcon != null) {
            id = ViewIds.tab_title;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle != null) {
                // The cast throws ClassCastException when the root is not a ConstraintLayout.
                return new TabLayoutBinding((ConstraintLayout) rootView, tabIcon, tabTitle);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. Attaching is done below, and only when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.cymelio_layout_fragment_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
