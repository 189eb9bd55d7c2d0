/*
 * Binds a layout whose root is a single ImageView and exposes it through both getRoot and the
 * imageView field. bind does no child lookups; it only checks for null and casts the given view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the item `item_splash_screen_header.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class ItemSplashScreenHeaderBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    /**
     * The same object as rootView, not a child of it.
     */
    @NonNull
    public final ImageView imageView;

    private ItemSplashScreenHeaderBinding(
            @NonNull ImageView rootView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplashScreenHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout has no children to find, so bind only needs the inflated root. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_splash_screen_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplashScreenHeaderBinding bind(@NonNull View rootView) {
        // Explicit check, because no lookup runs here that would otherwise fail on a null root.
        // The message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the image, so a root that is not an ImageView fails here with
        // ClassCastException.
        ImageView imageView = (ImageView) rootView;

        return new ItemSplashScreenHeaderBinding((ImageView) rootView, imageView);
    }
}
