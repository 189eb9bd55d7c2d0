/*
 * Fragment that only inflates a fixed test layout into its container, with no arguments, state or
 * listeners of its own.
 */
package app.warehouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.LayoutIds;

public class TestFragmentThree extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.test_layout_fragment3,container,false);

        return view;
    }
}
