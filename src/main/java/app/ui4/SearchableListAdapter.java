/*
 * Shows titled items in a RecyclerView and narrows them by a text query, keeping the full list in
 * items and the shown rows in filteredItems. The filter builds the narrowed list on a worker
 * thread from a locked copy of items. It then swaps that list into filteredItems on the main
 * thread and redraws everything. Rows are bound by an optional Binder2 or, without one, by writing
 * the title. A debounced tap hands the shown item to OnItemClickListener.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.android.obj.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

import app.callbacks3.ListItemInfo;
import app.ui.binding2.FilterableListItemBinding;

public class SearchableListAdapter<T extends ListItemInfo> extends RecyclerView.Adapter<SearchableListAdapter.ItemViewHolder> implements Filterable {
    /**
     * Full, unfiltered list. The constructor copies the list it is given, but setItems does not.
     */
    private List<T> items;
    /**
     * Rows that are counted, bound and clicked; every position the RecyclerView passes indexes
     * this list.
     */
    private List<T> filteredItems;
    private OnItemClickListener itemClickListener;
    private final ItemFilter filter = new ItemFilter();
    private Binder2<T> binder;
    /**
     * Guards items while addItem appends and while the filter takes its snapshot.
     */
    private final Object itemsLock = new Object();


    public SearchableListAdapter(List<T> items) {
        this.items = new ArrayList<>(items);
        this.filteredItems = new ArrayList<>(items);
    }

    public void addItem(T item) {
        synchronized (itemsLock) {
            items.add(item);
        }
        // Both fields may point to the same list after setItems or an empty filter
        if (filteredItems != items) {
            filteredItems.add(item);
        }
        // The new item is appended to the shown list even when it does not match the active query,
        // and it is dropped only when the filter runs again.
        notifyItemInserted(getItemCount() - 1);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (binder != null) {
            binder.bind(holder, filteredItems.get(position));
        } else {
            holder.getBinding().itemText.setText(filteredItems.get(position).getTitle());
        }

        // The position captured here is looked up in filteredItems when the tap fires, and nothing
        // happens while no listener is registered.
        holder.getBinding().getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(filteredItems.get(position));
                }
            }
        });


    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FilterableListItemBinding binding = FilterableListItemBinding.inflate(inflater, parent, false);
        return new ItemViewHolder(binding);
    }

    public void setBinder(Binder2<T> binder) {
        this.binder = binder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Both fields take the caller's list without copying, so after this call addItem appends to
     * that one list only once.
     */
    public void setItems(List<T> items) {
        this.items = items;
        this.filteredItems = items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final FilterableListItemBinding binding;

        public ItemViewHolder(FilterableListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public FilterableListItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Android's Filter calls performFiltering on a worker thread and publishResults on the main
     * thread. The loop below reads a copy of items taken under a lock, off the main thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Matching ignores case: query "Pump" becomes "pump" and keeps a title such as "Main
            // PUMP A", whose lower-case form contains it. Lowercasing uses the default locale.
            String filterString = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // An empty query publishes items itself rather than a copy, which makes filteredItems
            // and items the same list again.
            if (TextUtils.isEmpty(charSequence)) {
                results.count = items.size();
                results.values = items;
            } else {
                final List<T> list = new ArrayList<>();
                final List<T> snapshot;
                synchronized (itemsLock) {
                    // Because of the copy, addItem can run during the loop without the iteration
                    // seeing a changing list.
                    snapshot = new ArrayList<>(items);
                }
                for (T item : snapshot) {
                    if (item.getTitle().toLowerCase().contains(filterString)) {
                        list.add(item);
                    }
                }
                results.count = list.size();
                results.values = list;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            filteredItems = (List<T>) results.values;
            // Falls back to an empty list when no values were published, so getItemCount and
            // binding still have a list to read.
            if (filteredItems == null) {
                filteredItems = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        /**
         * The listener receives the item typed as ListItemInfo, not as the adapter's T.
         */
        void onItemClick(ListItemInfo item);
    }

    /**
     * When set, this fully replaces the default title binding. The click handler is still attached
     * after it runs.
     */
    public interface Binder2<T> {
        public void bind(ItemViewHolder holder, T item);
    }
}
