/*
 * Pages a list of FormController objects as tabs, with one FormFragment per position given that
 * position's controller. The list is held by reference, so changing it outside changes getCount.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import form.FormFragment;

import formdata.FormController;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<FormController> items;

    public TabPagerAdapter(List<FormController> items, FragmentManager fragmentManager) {
        // With this behaviour only the visible page's fragment reaches the resumed state, and the
        // others stay started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call; FragmentPagerAdapter calls this only when no
        // fragment exists yet for that position.
        FormFragment formFragment = new FormFragment();
        formFragment.setFormController(items.get(position));
        return formFragment;
    }
}
