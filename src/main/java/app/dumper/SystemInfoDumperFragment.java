/*
 * Shows a list of DataCapture items in a RecyclerView, with four tab buttons and four indicator
 * views above it. Clicking a button stores its tag as the selected index, reports the click to the
 * TriggerHost listener, and recolors the indicators. setData supplies the listener, selected index
 * and data, and rebuilds the list only when the view already exists. A list therefore appears only
 * if setData is called after onCreateView.
 */
package app.dumper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DataCapture;

import java.util.ArrayList;

import app.res3.ColorResources;

import app.ui4.DataCaptureAdapter;

import app.callbacks3.TriggerHost;

public class SystemInfoDumperFragment extends Fragment implements View.OnClickListener {
	
	private RecyclerView recyclerView;
	private View indicator1, indicator2, indicator3, indicator4;
	private LinearLayout cmsButton, cmfButton, fmsButton, fmfButton;
	
	/**
	 * setData replaces this with the caller's own list object, not a copy, so later changes the
	 * caller makes show up on the next refresh.
	 */
	private ArrayList<DataCapture> captures = new ArrayList<>();
	private DataCaptureAdapter adapter;
	private int selectedIndex;
	private TriggerHost listener;
	
	/**
	 * The adapter is created once and reused afterwards. The layout manager and adapter are set
	 * again on every call, then the adapter is told the data changed.
	 */
	private void updateList() {
		
		if(adapter == null) {
			adapter = new DataCaptureAdapter(getContext(), captures);
		} else {
			adapter.setDataCaptures(captures);
		}
		adapter.setSelectedTab(selectedIndex);
		
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		notifyListChanged();
		
	}
	
	/**
	 * Only the selected indicator gets an availability color. For example, with selectedIndex 2,
	 * indicator3 gets service_available and the other three get service_disabled.
	 */
	private void updateIndicators() {
		View[] indicators = new View[]{indicator1, indicator2, indicator3, indicator4};
		
		// A fixed pattern: positions 0 and 2 show as available, positions 1 and 3 as not
		// available.
		boolean[] availabilities = new boolean[]{true, false, true, false};
		
		for(int i=0; i<indicators.length; i++) {
			if(i == selectedIndex) {
				indicators[i].setBackgroundColor(getContext().getResources().getColor(availabilities[i] ? ColorRes.service_available : ColorRes.service_not_available));
			} else {
				indicators[i].setBackgroundColor(getContext().getResources().getColor(ColorResources.service_disabled));
			}
		}
	}
	
	/**
	 * Guards against calls made before the view is created or before an adapter is attached.
	 */
	private void notifyListChanged() {
		if(recyclerView != null && recyclerView.getAdapter() != null) {
			recyclerView.getAdapter().notifyDataSetChanged();
		}
	}
	
	public static SystemInfoDumperFragment newInstance(TriggerHost listener) {
		SystemInfoDumperFragment fragment = new SystemInfoDumperFragment();
		// The listener is kept only in a field and is not stored in the fragment's arguments.
		fragment.listener = listener;
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(LayoutIds.activity_system_info_fragment_dumper, container, false);
		
		indicator1 = rootView.findViewById(ViewIds.indicator_1);
		indicator2 = rootView.findViewById(ViewIds.indicator_2);
		indicator3 = rootView.findViewById(ViewIds.indicator_3);
		indicator4 = rootView.findViewById(ViewIds.indicator_4);
		
		cmsButton = rootView.findViewById(ViewIds.cms_btn);
		cmfButton = (LinearLayout) rootView.findViewById(ViewIds.cmf_btn);
		fmsButton = (LinearLayout) rootView.findViewById(ViewIds.fms_btn);
		fmfButton = (LinearLayout) rootView.findViewById(ViewIds.fmf_btn);
		
		// The tags 0 to 3 match positions in the indicators array. onClick reads them back as the
		// selected index.
		cmsButton.setTag(0);
		cmfButton.setTag(1);
		fmsButton.setTag(2);
		fmfButton.setTag(3);
		
		cmsButton.setOnClickListener(this);
		cmfButton.setOnClickListener(this);
		fmsButton.setOnClickListener(this);
		fmfButton.setOnClickListener(this);
		
		recyclerView = (RecyclerView) rootView.findViewById(ViewIds.list_recycler);
		
		// On a freshly created view no adapter is attached yet, so this does nothing until setData
		// triggers updateList.
		notifyListChanged();
		
		return rootView;
	}
	
	@Override
	public void onClick(View view) {
		final int id = view.getId();
		
		// The id check limits handling to the four tab buttons. Other views registered later would
		// be ignored.
		if(id == ViewIds.cms_btn || id == ViewIds.cmf_btn || id == ViewIds.fms_btn || id == ViewIds.fmf_btn) {
			// The tag is an Integer set in onCreateView, so the cast unboxes it.
			selectedIndex = (int) view.getTag();
			// The selection changes only the indicators here. The adapter's selected tab is
			// updated only through setData.
			listener.onTrigger((byte)1, view.getTag());
			updateIndicators();
		}
		
	}
	
	/**
	 * If the view does not exist yet, the values are stored and shown only on the next call made
	 * after onCreateView.
	 */
	public void setData(TriggerHost listener, int selectedIndex, ArrayList<DataCapture> newDataCaptures) {
		this.listener = listener;
		this.captures = newDataCaptures;
		this.selectedIndex = selectedIndex;
		
		if(recyclerView != null) {
			updateList();
		}
	}
}
