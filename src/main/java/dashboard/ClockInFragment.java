package dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.callbacks3.OnFragmentAttachListener;

import id.mit.ineom.m.android.LayoutIds;

/**
 * The clock-in page of the home slide pager (fragment_home_dashboard_clockin), the fourth tab the
 * dashboard switches to during clock-in time. The pager's results reach it like its other pages.
 */
public class ClockInFragment extends Fragment implements HomeSlidePagerFragment.ResultListener {
	private OnFragmentAttachListener navigator;

	public static ClockInFragment newInstance(OnFragmentAttachListener navigator) {
		ClockInFragment fragment = new ClockInFragment();
		fragment.navigator = navigator;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_home_dashboard_clockin, container, false);
	}

	@Override
	public void onResult(int resultCode, Bundle data) {
	}
}
