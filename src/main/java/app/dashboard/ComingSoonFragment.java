/*
 * Fragment that only inflates the coming-soon layout and returns it; no views inside it are looked
 * up or wired to listeners.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import id.mit.ineom.m.android.LayoutIds;

public class ComingSoonFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.activity_coming_page, container, false);

        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
