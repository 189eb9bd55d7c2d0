/*
 * Supplies one approval list page per tab entry to a fragment pager, creating each page from its
 * tab data and remembering created pages by position through weak references. The current position
 * is a plain field that callers set and read; the adapter never changes it itself.
 * resetSelectionFilter sends a local broadcast that list pages can listen for.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.approval2.ApprovalCenterListFragment;

import id.mit.ineom.m.android.model.ApprovalCenterTabData;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class ApprovalTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Weak references let remembered pages be garbage-collected after the pager destroys them;
     * entries are keyed by tab position.
     */
    private final SparseArray<WeakReference<ApprovalCenterListFragment>> fragmentRefs = new SparseArray<>();
    private final List<ApprovalCenterTabData> tabData;
    private final WeakReference<Context> contextRef;
    private int currentPosition = 0;

    public ApprovalTabsAdapter(Context context, FragmentManager fragmentManager, List<ApprovalCenterTabData> data) {
        // The second argument is the pager behavior flag; 1 is
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed
        // state.
        super(fragmentManager, 1);
        this.contextRef = new WeakReference<>(context);
        this.tabData = data;
    }

    @Override
    public int getCount() {
        return this.tabData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (ApprovalCenterListFragment) super.instantiateItem(container, position);
        // append replaces the entry when this position is already stored, so the map holds the
        // newest page per position.
        this.fragmentRefs.append(position, new WeakReference<>((ApprovalCenterListFragment) f));
        return f;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("ApprovalTabs", "getItem: " + this.tabData.get(position).toString());
        return ApprovalCenterListFragment.newInstance(this.tabData.get(position));
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public void resetSelectionFilter() {
        // Nothing is sent when the context has already been collected.
        if(contextRef.get() != null)
            LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(new Intent("approvalcenterlistfragment_reset_selection_filter"));
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }
}
