/*
 * Hosts two table pages in a ViewPager2 inside a bottom sheet and names their tabs through
 * TabLayoutMediator. onCreateView creates the views and an empty page list. onStart sets up the
 * adapter and mediator and hides the host's loading dialog. The host activity is cast to Logging
 * for loading and tab-selection calls, so it has to implement that type.
 */
package app.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.callbacks3.OnFragmentDetachListener;
import app.pelvara.ui.PelvaRaTableFragment;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.Logging;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.ArrayList;

/**
 * Bottom sheet with two tabs, each holding a PelvaRaTableFragment. The pager adapter reports every
 * page it creates through onFragmentDetached, so refreshFragments can reload them later.
 */
public class TabbedTableDialog extends BottomSheetDialogFragment implements OnFragmentDetachListener, TabLayout.OnTabSelectedListener {
	private TabLayout tabLayout;
	private ViewPager2 viewPager;
	private FragmentActivity hostActivity;
	private TablePagerAdapter pagerAdapter;
	Context context;
	/**
	 * Filled only by onFragmentDetached and never pruned, so a page the adapter creates again is
	 * added again. The list can therefore hold more than two entries.
	 */
	ArrayList<Fragment> fragments;

	private final String logTag = "DialogTable";
	/**
	 * Positions 0 and 1 match getItemCount's two pages and the Version value each page receives.
	 */
	private final int REGISTERED_POSITION = 0;
	private final int NEIGHBOR_POSITION = 1;
	/**
	 * Starts at -1 until a tab is selected.
	 */
	private int selectedTab = -1;

	public TabbedTableDialog() {
	}

	/**
	 * onAttach later overwrites both fields with the attached context and activity.
	 */
	public TabbedTableDialog(Context context, FragmentActivity hostActivity) {
		this.context = context;
		this.hostActivity = hostActivity;
	}

	/**
	 * A sheet the system recreates (rotation, process restore) is made with no arguments, so it
	 * takes its host from the activity it is attached to.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		hostActivity = requireActivity();
	}

	@Override
	public void onFragmentDetached(Fragment fragment) {
		// Adds each reported page without checking for duplicates.
		fragments.add(fragment);
	}

	// OnSelect
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		Log.d(logTag, "onTabSelected: " + tab.getPosition());
		// Every selection, including the first, asks the host to refresh and dismiss.
		selectedTab = tab.getPosition();
		((Logging) hostActivity).refreshAndDismiss();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	public int getTabHeight() {
		// This is 0 until the tab layout has been measured.
		return tabLayout.getHeight();
	}

	/**
	 * Reloads every collected page. Any failure is logged and swallowed, so callers get no signal.
	 * This covers a null list before onCreateView and a page that is not a PelvaRaTableFragment.
	 */
	public void refreshFragments() {
		try {
			if (fragments.isEmpty()) return;
			Log.d(logTag, "updateData: size: " + fragments.size());
			for (Fragment fragment: fragments) {
				((PelvaRaTableFragment) fragment).loadCellRecord();
			}
		} catch (Exception e) {
			Log.d(logTag, "updateData: Error: " + e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// Inflates with the fragment's own inflater and no parent, ignoring the passed inflater
		// and container. The page list is reset each time the view is created.
		View view = getLayoutInflater().inflate(LayoutIds.dialog_cell_table, null);
		tabLayout = view.findViewById(ViewIds.tab_layout_dialog);
		viewPager = view.findViewById(ViewIds.fragment_container_dialog);
		fragments = new ArrayList<>();
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		// A new adapter is built on every start but attached only when the pager has none, so
		// after the first start the pager keeps its first adapter. A new mediator is still
		// attached each time.
		pagerAdapter = new TablePagerAdapter(hostActivity,this);
		if (viewPager.getAdapter() == null) {
			viewPager.setAdapter(pagerAdapter);
		}
		TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
			@Override
			public void onConfigureTab(TabLayout.Tab tab, int position) {
				// Any position other than 0 and 1 keeps an empty tab label.
				if (position == REGISTERED_POSITION) {
					tab.setText(context.getString(StringResourceIds.registered_string));
				} else if (position == NEIGHBOR_POSITION) {
					tab.setText(context.getString(StringResourceIds.neighbor_string));
				}
			}
		};
		new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
		((Logging) getActivity()).hideLoadingDialog();
	}

	public class TablePagerAdapter extends FragmentStateAdapter {
		OnFragmentDetachListener listener;
		/**
		 * This field is replaced by a new one-page list in every createFragment call. The dialog's
		 * own list is the one that gathers all pages.
		 */
		ArrayList<Fragment> fragments;

		public TablePagerAdapter(FragmentActivity activity, OnFragmentDetachListener listener) {
			super(activity);
			this.listener = listener;
		}

		@Override
		public Fragment createFragment(int position) {
			// A plain Fragment is returned only for positions other than 0 and 1, which
			// getItemCount never requests.
			Fragment fragment = new Fragment();
			fragments = new ArrayList<>();
			Bundle bundle = new Bundle();

			if (position == REGISTERED_POSITION) {
				// Logic for the first tab.
				fragment = PelvaRaTableFragment.newInstance();
				// Position 0 pages get Version 0 and position 1 pages get Version 1.
				bundle.putInt("Version", 0);
				fragment.setArguments(bundle);
				fragments.add(fragment);
				listener.onFragmentDetached(fragment);
				Log.d(logTag, "createFragment: 1");
			} else if (position == NEIGHBOR_POSITION) {
				// Logic for the second tab.
				fragment = PelvaRaTableFragment.newInstance();
				bundle.putInt("Version", 1);
				fragment.setArguments(bundle);
				fragments.add(fragment);
				listener.onFragmentDetached(fragment);
				Log.d(logTag, "createFragment: 2");
			}

			return fragment;
		}

		@Override
		public int getItemCount() {
			return 2;
		}
	}
}
