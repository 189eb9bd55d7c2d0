/*
 * Feeds a ViewPager from three parallel lists of fragments, titles and tags, where one index
 * describes one page. getTag(i) matches page i only if every page up to i was added with
 * addFragmentWithTag, because addFragment adds no tag.
 */
package app.ui4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.callbacks3.PageRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter  extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // When the pager asks for positions after a data change, each page implementing
        // PageRefreshListener is told to refresh. The inherited answer then keeps the page where
        // it is.
        if (object instanceof PageRefreshListener) {
            ((PageRefreshListener) object).onRefresh();
        }
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void addFragmentWithTag(Fragment fragment, String title, String tag) {
        fragments.add(fragment);
        titles.add(title);
        tags.add(tag);
    }

    public Fragment getFragmentByTitle(String title) {
        // Duplicate titles resolve to the first page with that title.
        int index = indexOfTitle(title);
        return index != -1 ? fragments.get(index) : null;
    }

    public int indexOfTitle(String title) {
        return titles.indexOf(title);
    }

    public String getTag(int index) {
        return tags.get(index);
    }
}
