/*
 * Binds a shimmer placeholder whose root is a Facebook Shimmer ShimmerFrameLayout holding three
 * plain views. No inflate method exists, so the tree must already be inflated before bind is
 * called. bind looks up the three children in a nested chain and names the first missing id in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binder for a shimmer placeholder layout.
 *
 * @see ShimmerBinding5#bind(View)
 */
@SuppressWarnings("unused")
public final class ShimmerBinding5 implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout root;

    /**
     * This field is filled from the id view10; secondView comes from view11 and thirdView from
     * view9, so the field order does not follow the id numbering.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    private ShimmerBinding5(@NonNull final ShimmerFrameLayout root, @NonNull final View firstView,
                            @NonNull final View secondView, @NonNull final View thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShimmerBinding5 bind(@NonNull final View source) {
        // id tracks the lookup in progress. Example: if view10 is found but view11 is not, id
        // equals ViewIds.view11 at the throw, and view9 is never looked up.
        int id;
        id = ViewIds.view10;
        final View firstView = ViewBindings.findChildViewById(source, id);
        if (firstView != null) {
            id = ViewIds.view11;
            final View secondView = ViewBindings.findChildViewById(source, id);
            if (secondView != null) {
                id = ViewIds.view9;
                final View thirdView = ViewBindings.findChildViewById(source, id);
                if (thirdView != null) {
                    // source must be a ShimmerFrameLayout or this cast raises ClassCastException;
                    // the cast happens only after all three children are found.
                    return new ShimmerBinding5((ShimmerFrameLayout) source, firstView, secondView, thirdView);
                }
            }
        }

        // This line is reached only after a null lookup, and the numeric id is converted to its
        // resource name for the message.
        final String name = source.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
