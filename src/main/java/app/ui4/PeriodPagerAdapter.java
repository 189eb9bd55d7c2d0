/*
 * Holds fragment pages and their tab titles for a FragmentPagerAdapter, in the order addFragment
 * receives them.
 */
package app.ui4;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PeriodPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PeriodPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(final Fragment fragment, final String title) {
        // Both lists grow together, so index i of titles labels fragment i. Add pages before the
        // adapter is attached, since the count is read from the fragment list.
        fragments.add(fragment);
        titles.add(title);
    }
}
