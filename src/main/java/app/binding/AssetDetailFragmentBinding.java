/*
 * Gives typed access to the app bar, main container, tab layout and ViewPager2 of a layout whose
 * root is a CoordinatorLayout. inflate builds the tree from the layout and passes it to bind. bind
 * finds the four children in order and fails with a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class AssetDetailFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final LinearLayout mainContainer;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    private AssetDetailFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBar,
        LinearLayout mainContainer, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.mainContainer = mainContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container is used to resolve the root's layout parameters
     * and the root is not attached anywhere.
     */
    public static AssetDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and calls addView separately so the inflater returns the
     * inflated root rather than the parent, which is what bind needs. A null parent with
     * attachToParent true throws from addView.
     */
    public static AssetDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_fragment_asset_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AssetDetailFragmentBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The order of lookups decides which id appears in the error when several are missing:
        // appbar is checked first and view_pager last.
        missingId: {
            id = cymelio.res.ViewIds.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.main_container;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.tabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new AssetDetailFragmentBinding((CoordinatorLayout) rootView, appBar,
                mainContainer, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
