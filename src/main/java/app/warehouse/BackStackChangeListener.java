/*
 * Forwards every fragment back stack change to the static DoListFragment.handleBackStackChanged,
 * passing the DoListFragment held in host since construction.
 */
package app.warehouse;

import androidx.fragment.app.FragmentManager;

public final class BackStackChangeListener
        implements FragmentManager.OnBackStackChangedListener {

    public final DoListFragment host;

    public BackStackChangeListener(DoListFragment host) {
        this.host = host;
    }

    @Override
    public final void onBackStackChanged() {
        DoListFragment.handleBackStackChanged(host);
    }
}
