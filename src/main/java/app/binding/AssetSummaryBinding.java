/*
 * Binds the asset summary layout, whose root is a CoordinatorLayout, to typed fields for an app
 * bar, a main container, a tab strip and a pager. Both inflate overloads end in bind, and callers
 * that already have the inflated root can call bind directly. bind looks up each child by id in a
 * fixed order and builds the instance only when every one is found. Otherwise it throws, naming
 * the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/**
 * Wrapper untuk fragment asset summary.
 */
public final class AssetSummaryBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot, which returns it typed as
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private AssetSummaryBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull LinearLayout mainContainer,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.mainContainer = mainContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AssetSummaryBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so the exception after the nested checks names
        // the view that was not found. For example, if appbar and main_container are found but
        // tabs is not, the message ends with the resource name of tabs.
        int id = ViewIds.appbar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewIds.main_container;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer != null) {
                id = ViewIds.tabs;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = ViewIds.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The cast throws ClassCastException when the view passed to bind is not a
                        // CoordinatorLayout.
                        return new AssetSummaryBinding(
                                (CoordinatorLayout) rootView,
                                appBar,
                                mainContainer,
                                tabLayout,
                                viewPager
                        );
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    @NonNull
    public static AssetSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root without adding it. The view is added separately only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.cymelio_fragment_asset_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
