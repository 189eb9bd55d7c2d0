/*
 * Binds the activity layout: a RelativeLayout root with a FragmentContainerView and an included
 * toolbar. The toolbar is found as a plain View and then bound by SearchToolbarBinding.bind, so
 * the toolbar field holds a nested binding rather than a view. bind fails with a
 * NullPointerException naming fragment_nav_host or toolbar when either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FragmentContainerView fragmentContainer;

    public final SearchToolbarBinding toolbar;

    private MainActivityBinding(RelativeLayout rootView,
        FragmentContainerView fragmentContainer, SearchToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(cymelio.res.LayoutIds.cymelio_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBinding bind(View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = cymelio.res.ViewIds.fragment_nav_host;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = cymelio.res.ViewIds.toolbar;
            // Typed as View because only its subtree is needed here; SearchToolbarBinding.bind
            // takes over from this view.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view is found. Any exception thrown while binding the
            // toolbar's own children leaves this method directly and skips the missing-id message
            // below.
            SearchToolbarBinding binding_toolbar = SearchToolbarBinding.bind(toolbar);

            // Casts the root to RelativeLayout; any other root type throws ClassCastException.
            return new MainActivityBinding((RelativeLayout) rootView, fragmentContainer,
                binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
