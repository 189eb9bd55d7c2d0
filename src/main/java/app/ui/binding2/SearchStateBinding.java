/*
 * Binds an already inflated view whose root is a ConstraintLayout to its back_search_state
 * container and et_search edit text. There is no inflate method, so callers supply the view tree,
 * and bind throws naming whichever of the two ids it cannot find first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class SearchStateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout backSearchState;

    @NonNull
    public final AppCompatEditText searchEditText;

    /**
     * Private; only bind creates instances, after both children are found.
     */
    private SearchStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout backSearchState, @NonNull AppCompatEditText searchEditText) {
        this.rootView = rootView;
        this.backSearchState = backSearchState;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchStateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is assigned before each lookup. If back_search_state is present but et_search is not,
        // the break leaves id at ViewIds.et_search for the message below.
        missingId: {
            id = ViewIds.back_search_state;
            LinearLayout backSearchState = ViewBindings.findChildViewById(rootView, id);
            if (backSearchState == null) {
                break missingId;
            }

            id = ViewIds.et_search;
            AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException
            // instead of the missing-view message.
            return new SearchStateBinding((ConstraintLayout) rootView, backSearchState,
                    searchEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
