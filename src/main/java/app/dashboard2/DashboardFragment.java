/*
 * Hosts the dashboard page, with its work done in onCreateView: it hides the activity's action
 * bar, builds a fixed menu-host callback object, pops the child back stack and puts a
 * HomeSlidePagerFragment into container_dashboard_fragment. The pager receives this fragment as
 * its OnFragmentAttachListener. Any fragment it reports through onFragmentAttached is then shown
 * in the same container with a slide animation. All child transactions go through
 * FragmentTransactions on the child fragment manager, so they stay inside this fragment's own
 * container.
 */
package app.dashboard2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.AnimationResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.mobile.android.util.FragmentTransactions;

import app.callbacks3.MenuHostCallbacks;
import app.callbacks3.OnFragmentAttachListener;

import dashboard.HomeSlidePagerFragment;

public class DashboardFragment extends Fragment implements OnFragmentAttachListener {
    HomeSlidePagerFragment presenter;
    MenuHostCallbacks callbacks;

    /**
     * Passes the container, the same true flag as replaceFragment, and four slide animations:
     * entering from the right and exiting to the left first, then the mirrored pair.
     */
    private void replaceFragmentWithAnimation(Fragment fragment){
        FragmentTransactions.showFragmentWithAnim(getChildFragmentManager(),fragment,ViewIds.container_dashboard_fragment,
                true, AnimationResources.enter_from_right,AnimationResources.exit_to_left,
                AnimationResources.enter_from_left, AnimationResources.exit_to_right);
    }

    public static DashboardFragment newInstance(){
        return new DashboardFragment();
    }

    /**
     * Replacement with no animations, used only for the initial pager.
     */
    private void replaceFragment(Fragment fragment){
        FragmentTransactions.replaceFragment(getChildFragmentManager(),fragment,ViewIds.container_dashboard_fragment,
                true, false);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // Every fragment reported through this callback replaces the container's current content
        // with the animated transition.
        replaceFragmentWithAnimation(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast has no null check, so the host activity must be a AppCompatActivity whose f5() returns
        // non-null.
        View root = inflater.inflate(LayoutIds.fragment_home_dashboard,container,false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // Callbacks handed to the pager report the menu as enabled but not visible, return null
        // from getMenu and ignore actions and menu lifecycle events, so callers get no real menu
        // from this host.
        callbacks = new MenuHostCallbacks() {
            @Override
            public boolean isMenuEnabled() {
                return true;
            }

            @Override
            public void onMenuAction(String action) {}

            @Override
            public BaseActivity getToolbarState() {
                // The cast assumes the host activity extends BaseActivity and throws
                // ClassCastException at call time otherwise.
                return ((BaseActivity) getActivity());
            }

            @Override
            public boolean isMenuVisible() {
                return false;
            }

            @Override
            public Menu getMenu() {
                return null;
            }

            @Override
            public void setMenuVisible(boolean b) {

            }

            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public void onMenuReady() {

            }

            @Override
            public void onMenuRefresh() {

            }

            @Override
            public void onMenuDestroy() {

            }

            @Override
            public RealmHelper getRealmHelper() {
                // Each call builds a new RealmHelper instead of reusing one.
                return new RealmHelper(getActivity());
            }
        };

        // A new pager is built on every onCreateView, so a recreated view gets a fresh instance.
        presenter = HomeSlidePagerFragment.newInstance(this,callbacks);

        /**
         * POP BACK STACK
         */
        FragmentTransactions.popBackStack(getChildFragmentManager());

        // Runs after the pop, so the new pager goes on top of whatever the child back stack still
        // holds.
        replaceFragment(presenter);

        return root;
    }
}
