/*
 * Wraps a view the caller already holds as a ShimmerFrameLayout binding without any child lookups:
 * bind rejects null with NullPointerException and throws ClassCastException for any other view
 * type.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholder implements ViewBinding {

    private final ShimmerFrameLayout root;

    private ShimmerPlaceholder(ShimmerFrameLayout root) {
        this.root = root;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    public static ShimmerPlaceholder bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ShimmerPlaceholder((ShimmerFrameLayout) rootView);
    }
}
