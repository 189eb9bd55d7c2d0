/*
 * Binds a layout with a FrameLayout root whose only required child is the FragmentContainerView
 * with id fragment_nav_host_asset_hierarchy. bind makes one lookup and throws a
 * NullPointerException carrying the resource name if that child is missing, so a returned binding
 * always has a non-null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetHierarchyContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FragmentContainerView assetHierarchyNavHost;

    private AssetHierarchyContainerBinding(FrameLayout rootView,
        FragmentContainerView assetHierarchyNavHost) {
        this.rootView = rootView;
        this.assetHierarchyNavHost = assetHierarchyNavHost;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AssetHierarchyContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then attaches by hand, so bind receives the layout's own root view
     * rather than the parent that a true attach flag would make the inflater return.
     */
    public static AssetHierarchyContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_fragment_asset_hierarchy_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AssetHierarchyContainerBinding bind(View rootView) {
        int id = cymelio.res.ViewIds.fragment_nav_host_asset_hierarchy;
        FragmentContainerView assetHierarchyNavHost = ViewBindings.findChildViewById(rootView, id);
        if (assetHierarchyNavHost == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root of the bound tree is not a FrameLayout.
        return new AssetHierarchyContainerBinding((FrameLayout) rootView,
            assetHierarchyNavHost);
    }
}
