/*
 * Fragment showing only the fragment_empty layout; inflate gets attachToRoot false because the
 * fragment manager adds the returned view to the container itself.
 */
package app.compass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutRes.fragment_empty, container, false);
	}
}
