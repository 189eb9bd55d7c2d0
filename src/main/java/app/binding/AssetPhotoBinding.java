/*
 * Wraps a layout with a FrameLayout root that holds a single ZoomImageView with id image_viewer.
 * Both inflate overloads lead into bind, which either returns a binding holding that view or
 * throws a NullPointerException naming image_viewer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.mobile.android.ui.common.flowui.ZoomImageView;

public final class AssetPhotoBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ZoomImageView imageViewer;

    private AssetPhotoBinding(FrameLayout rootView, ZoomImageView imageViewer) {
        this.rootView = rootView;
        this.imageViewer = imageViewer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is created detached and its layout attributes are not resolved
     * against any container.
     */
    public static AssetPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AssetPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_asset_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AssetPhotoBinding bind(View rootView) {
        int id = cymelio.res.ViewIds.image_viewer;
        ZoomImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
        // Only one view is required, so no labeled block is needed; the failing id is already
        // known when the lookup fails.
        if (imageViewer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new AssetPhotoBinding((FrameLayout) rootView, imageViewer);
    }
}
