/*
 * Backs a spinner with key and label pairs, showing each label in upper case beside an optional
 * caption and returning the pair's first value as the selected item. allItems keeps the full set
 * while filteredItems holds what is displayed. setItems fills both, and the Filter narrows
 * filteredItems by a case-insensitive substring match on the label. allItems is locked because
 * filtering reads it off the UI thread, and publishResults swaps in the new list before
 * refreshing.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PeriodSpinnerAdapter extends BaseAdapter implements SpinnerAdapter, Filterable {
    /**
     * Guarded by its own monitor in setItems and performFiltering.
     */
    private final ArrayList<Pair<String, String>> allItems = new ArrayList<>();
    private ArrayList<Pair<String, String>> filteredItems = new ArrayList<>();
    private final String caption;
    /**
     * A weak reference, so the context can be collected while the adapter lives; getView inflates
     * through whatever get returns.
     */
    private final WeakReference<Context> contextRef;

    public PeriodSpinnerAdapter(final Context context, final String caption) {
        super();
        this.contextRef = new WeakReference<>(context);
        this.caption = caption;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<Pair<String, String>> filterList = new ArrayList<>();
                final ArrayList<Pair<String, String>> source;
                synchronized (allItems) {
                    // Copies under the lock so the loop below works on a snapshot while setItems
                    // may replace the contents.
                    source = new ArrayList<>(allItems);
                }
                if (constraint.length() == 0) {
                    filterList.addAll(source);
                } else {
                    // Lower-cased and trimmed, so " Q1 " matches a label such as "q1 close"; an
                    // empty constraint keeps every item.
                    String filterValue = constraint.toString().toLowerCase().trim();
                    for (Pair<String, String> item : source) {
                        if (item.second.toLowerCase().contains(filterValue)) {
                            filterList.add(item);
                        }
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredItems = (ArrayList<Pair<String, String>>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Pair<String, String> item = filteredItems.get(position); //Get item using position
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(contextRef.get());
            convertView = inflater.inflate(LayoutIds.layout_etsa_date_spinner, null);
        }

        final TextView captionText = convertView.findViewById(ViewIds.period_caption);
        final TextView periodText = convertView.findViewById(ViewIds.period_month);
        periodText.setText(item.second.toUpperCase());
        // With an empty or null caption, the caption view keeps whatever text the layout or a
        // recycled view already had.
        if (!TextUtils.isEmpty(caption)) {
            captionText.setText(caption.toUpperCase());
        }

        return convertView;
    }

    @Override
    public String getItem(int position) {
        // Returns the pair's first value, not the label shown.
        return filteredItems.get(position).first;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    public int getPosition(final String item) {
        if (item != null) {
            for (int i = 0 ; i < filteredItems.size(); i++) {
                if (item.equals(filteredItems.get(i).first)) return i;
            }
        }

        // Zero is returned both for a null or unmatched key and for a match at the first position.
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(final List<Pair<String, String>> items) {
        synchronized (allItems) {
            allItems.clear();
            allItems.addAll(items);
        }
        // filteredItems gets its own copy of the items, separate from allItems.
        filteredItems.clear();
        filteredItems.addAll(items);
        notifyDataSetChanged();
    }
}
