/*
 * Hosts the home screen. onCreate hides the action bar when there is one, then puts a new
 * HomeMainFragment into the cymelio_main_fragment container through the child fragment manager.
 * onCreateView only inflates the layout that holds that container.
 */
package app.dashboard2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.callbacks3.EmptyCallback;

import home.HomeMainFragment;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.FragmentTransactions;

public class HomeFragment extends Fragment implements EmptyCallback {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.fragment_home_cymelio, container, false);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both null checks let the fragment run without an activity or an action bar; the cast
        // still assumes an AppCompatActivity host.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }

        // Because this is in onCreate, every creation of the fragment, recreation included, shows
        // a new HomeMainFragment.
        showInitialFragment();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransactions.showFragmentSafely(getChildFragmentManager(), fragment, ViewIds.cymelio_main_fragment, true, false);
    }

    private void showInitialFragment() {
        showFragment(new HomeMainFragment());
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
}
