/*
 * Binds the dialog_insight_check_status_dispatch layout to its ConstraintLayout root and one
 * RecyclerView found under the id table_view. inflate builds the tree and bind verifies that child
 * before wrapping it; there is no one-argument inflate overload.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binder for the {@code dialog_insight_check_status_dispatch.xml} layout file.
 *
 * @see DialogInsightTorleLixBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see DialogInsightTorleLixBinding#bind(View)
 */
@SuppressWarnings("unused")
public final class DialogInsightTorleLixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * This field is filled from the id table_view.
     */
    @NonNull
    public final RecyclerView tableView;

    private DialogInsightTorleLixBinding(@NonNull final ConstraintLayout root,
                                                    @NonNull final RecyclerView tableView) {
        this.root = root;
        this.tableView = tableView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogInsightTorleLixBinding bind(@NonNull final View view) {
        int id;
        id = ViewIds.table_view;
        final RecyclerView tableView = ViewBindings.findChildViewById(view, id);
        // There is only one lookup, so the error always names table_view.
        if (tableView == null) {
            final String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The cast requires view to be a ConstraintLayout; any other type raises
        // ClassCastException.
        return new DialogInsightTorleLixBinding((ConstraintLayout) view, tableView);
    }

    @NonNull
    public static DialogInsightTorleLixBinding inflate(@NonNull final LayoutInflater inflater,
                                                                  @Nullable final ViewGroup container,
                                                                  final boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than container;
        // container, when given, only supplies layout parameters.
        final View view = inflater.inflate(LayoutIds.dialog_insight_check_status_dispatch, container, false);
        // container must be non-null when attachToParent is true.
        if (attachToParent) {
            container.addView(view);
        }

        return bind(view);
    }
}
