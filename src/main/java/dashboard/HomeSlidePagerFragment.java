/*
 * Hosts a ViewPager of pages from ReportPagerAdapter and a TabLayout of four icon tabs that follow
 * each other: swiping selects a tab, and tapping a tab moves the pager. newInstance stores the
 * navigator and page data, which onCreateView passes to the adapter, so they must be set before
 * the view is created. dispatchActivityResult can jump to a page and forwards a result to the
 * listener the adapter returns for a request code. The adapter is notified again on every resume.
 */
package dashboard;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import app.callbacks3.MenuHostCallbacks;
import app.callbacks3.OnFragmentAttachListener;

import app.res.ColorRes;

import app.ui4.ReportPagerAdapter;

public class HomeSlidePagerFragment extends Fragment implements View.OnClickListener {
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private ImageView logoView;

	private OnFragmentAttachListener navigator;
	private ReportPagerAdapter pagerAdapter;

	private MenuHostCallbacks pageData;

	public static HomeSlidePagerFragment newInstance(OnFragmentAttachListener navigator, MenuHostCallbacks pageData) {
		HomeSlidePagerFragment homeFragment = new HomeSlidePagerFragment();
		homeFragment.setNavigator(navigator);
		homeFragment.setPageData(pageData);

		return homeFragment;
	}

	public void setNavigator(OnFragmentAttachListener navigator) {
		this.navigator = navigator;
	}

	public void setPageData(MenuHostCallbacks pageData) {
		this.pageData = pageData;
	}

	/**
	 * Needs onCreateView to have run, because viewPager and pagerAdapter are only set there.
	 */
	public void dispatchActivityResult(int resultCode, int requestCode, Bundle data) {
		if (resultCode == Activity.RESULT_OK) {
			// With RESULT_OK the bundle must not be null. A missing "page" key falls back to the
			// first page.
			int page = data.getInt("page", 0);
			viewPager.setCurrentItem(page);
		}

		// find active page
		ResultListener resultListener = pagerAdapter.getTabInfo(requestCode);
		if (resultListener != null) {
			resultListener.onResult(resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(LayoutIds.fragment_home_dashboard_slide_pager, container, false);

		viewPager = view.findViewById(ViewIds.vp_view_pager);
		tabLayout = view.findViewById(ViewIds.tl_layout);
		logoView = view.findViewById(ViewIds.iv_logo);

		logoView.setOnClickListener(this);

		// Initialize pagers & viewpagers
		pagerAdapter = ReportPagerAdapter.newInstance(getChildFragmentManager(), this.navigator, pageData);
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();

		// Tabs are added in the same order as the pager pages, so tab position n selects page n
		// through onTabSelected.
		tabLayout.addTab(tabLayout.newTab().setIcon(DrawableResources.ic_map_white));
		tabLayout.addTab(tabLayout.newTab().setIcon(DrawableResources.ic_dashboard_3_white));
		tabLayout.addTab(tabLayout.newTab().setIcon(DrawableResources.ic_ticket_white));
		Drawable unwrappedDrawable = ContextCompat.getDrawable(this.getActivity(), DrawableResources.ic_calendar_extra_dots);
		Drawable wrappedDrawable = unwrappedDrawable;
		// Tints the calendar icon white with SRC_ATOP so it matches the three white icons above
		// it.
		wrappedDrawable.setColorFilter(ContextCompat.getColor(this.getActivity(), ColorRes.white), PorterDuff.Mode.SRC_ATOP);
		tabLayout.addTab(tabLayout.newTab().setIcon(wrappedDrawable));

		// Setting the offscreen limit to the page count keeps every page alive rather than
		// rebuilding pages as the user swipes away.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		// This listener moves the selected tab when the user swipes the pager.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}
		});

		return view;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.iv_logo) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refresh content within the pager.
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Implemented by pages that want activity results forwarded through dispatchActivityResult.
	 */
	public interface ResultListener {
		void onResult(int resultCode, Bundle data);
	}
}
