/*
 * Serves four fixed pages to a state pager: a map, a dashboard, a task list and a clock-in page.
 * Each page is created lazily, cached in its own field, and recorded by position in a map that
 * getTabInfo reads. Pages are built with the current query, and the task list also gets the sort
 * options, so both must be set before getItem first runs; newInstance does that.
 */
package app.ui4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dashboard.ClockInFragment;
import dashboard.HomeDashboardFragment;
import dashboard.HomeMapFragment;
import dashboard.HomeSlidePagerFragment;
import dashboard.TaskListFragment;

import app.callbacks3.OnFragmentAttachListener;
import app.callbacks3.MenuHostCallbacks;

import java.util.HashMap;
import java.util.Map;

public class ReportPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

	/**
	 * Equals the four cases in createFragment; any other position yields null.
	 */
	private static int pageCount = 4;
	private HomeMapFragment overviewFragment;
	private HomeDashboardFragment detailsFragment;
	private TaskListFragment assetsFragment;
	private ClockInFragment historyFragment;
	private OnFragmentAttachListener query;
	private MenuHostCallbacks sortOptions;
	/**
	 * Filled only as pages are requested, so getTabInfo returns null for a page not yet created.
	 */
	private Map<Integer, HomeSlidePagerFragment.ResultListener> tabs = new HashMap<>();

	public ReportPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public static ReportPagerAdapter newInstance(FragmentManager fm, OnFragmentAttachListener query, MenuHostCallbacks sortOptions) {
		// The query and sort options are set before the adapter is returned, so the first getItem
		// passes them to new pages.
		ReportPagerAdapter fragment = new ReportPagerAdapter(fm);
		fragment.setQuery(query);
		fragment.setSortOptions(sortOptions);
		return fragment;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		return createFragment(position);
	}

	private Fragment createFragment(int position) {
		switch (position) {
			case 0 :
				// The cached fragment is reused, so a later setQuery does not reach pages that
				// already exist.
				if (overviewFragment == null) {
					overviewFragment = HomeMapFragment.newInstance(query);
				}
				// The page is recorded each time it is requested, which overwrites its earlier
				// entry.
				tabs.put(0, overviewFragment);
				return overviewFragment;
			case 1 :
				if (detailsFragment == null) {
					detailsFragment = HomeDashboardFragment.newInstance(query);
				}
				tabs.put(1, detailsFragment);
				return detailsFragment;
			case 2 :
				if (assetsFragment == null) {
					assetsFragment = TaskListFragment.newInstance(query, sortOptions);
				}
				tabs.put(2, assetsFragment);
				return assetsFragment;
			case 3 :
				if (historyFragment == null) {
					historyFragment = ClockInFragment.newInstance(query);
				}
				tabs.put(3, historyFragment);
				return historyFragment;
			default :
				return null;
		}
	}

	public HomeSlidePagerFragment.ResultListener getTabInfo(int position) {
		return tabs.get(position);
	}

	public void setQuery(OnFragmentAttachListener query) {
		this.query = query;
	}

	public void setSortOptions(MenuHostCallbacks sortOptions) {
		this.sortOptions = sortOptions;
	}
}
