/*
 * Forwards every back-stack change reported by a FragmentManager to the static
 * NiceSignInActivity.bindFragmentListener, passing the activity given at construction.
 */
package app.viewmodel2;

import androidx.fragment.app.FragmentManager;

import id.mit.ineom.discuss.android.nice.NiceSignInActivity;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {

    public final NiceSignInActivity activity;

    public BackStackChangeListener(NiceSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        NiceSignInActivity.bindFragmentListener(activity);
    }
}
