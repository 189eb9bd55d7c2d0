/*
 * Shows maintenance tabs with their number, title and selection mark, and narrows them with a text
 * filter. allTabs keeps every tab, while visibleTabs holds what the list shows. TabFilter builds a
 * new visible list from allTabs, and publishResults swaps it in and refreshes. Clicking a row
 * reports its TabItem to the listener.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.PhysicalPositionBindingHolder;

import id.mit.ineom.m.android.model.TabItem;
import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.MaintenanceTabSelectionBinding;

public class TabListAdapter extends RecyclerView.Adapter<PhysicalPositionBindingHolder> implements Filterable {

    private final OnTabClickListener listener;
    /**
     * Copied from the caller's list and never changed afterwards, so every filter starts from the
     * full set.
     */
    private final ArrayList<TabItem> allTabs;
    private ArrayList<TabItem> visibleTabs;
    private final TabFilter filter = new TabFilter();

    public TabListAdapter( List<TabItem> tabs, OnTabClickListener listener) {
        this.allTabs = new ArrayList<TabItem>(tabs);
        this.visibleTabs = new ArrayList<TabItem>(tabs);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PhysicalPositionBindingHolder holder, int position) {
        final TabItem tab = visibleTabs.get(position);
        MaintenanceTabSelectionBinding b = (MaintenanceTabSelectionBinding) holder.getBinding();
        // The number comes from tabIndex, not from the visible position, so a tab keeps its number
        // while filtered; tabIndex 4 shows "5" even as the only row.
        b.tabNumber.setText(String.valueOf(tab.getTabIndex() + 1));
        b.tabTitle.setText(tab.getTabTitle());
        // Selection is read from the tab itself; this adapter never changes it.
        b.selectedIndicator.setVisibility(tab.isSelected() ? View.VISIBLE : View.GONE);
        holder.getBinding().getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onTabClick(tab);
                }
            }
        });
    }

    @Override
    public PhysicalPositionBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhysicalPositionBindingHolder(MaintenanceTabSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class TabFilter extends Filter {
        /**
         * Matching is a case-insensitive substring test on the title, so "gen" matches "Genset".
         * An empty query returns allTabs itself without copying, and visibleTabs then shares that
         * list.
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            final String filter = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<TabItem> items = TextUtils.isEmpty(charSequence) ? allTabs : new ArrayList<TabItem>();
            if (TextUtils.isEmpty(charSequence)) {
                results.count = items.size();
                results.values = items;
            } else {
                for (TabItem item : allTabs) {
                    boolean isValid = item.getTabTitle().toLowerCase().contains(filter);
                    if (isValid) {
                        items.add(item);
                    }
                }
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A null result becomes an empty list, so getItemCount never reads a null list.
            visibleTabs = (ArrayList<TabItem>) filterResults.values;
            if (visibleTabs == null) {
                visibleTabs = new ArrayList<TabItem>();
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return visibleTabs.size();
    }

    public interface OnTabClickListener {
        void onTabClick(TabItem item);
    }
}
