/*
 * Backs a list widget with its own list of (object, label) pairs instead of ArrayAdapter's
 * storage, so getCount and getItem read that list; callers fill it with setItems and recover the
 * object part through getPair.
 */
package app.adapters;

import android.content.Context;
import android.util.Pair;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class PairListAdapter extends ArrayAdapter {

    private final List<Pair<Object, String>> items = new ArrayList<>();

    public PairListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public Pair<Object, String> getPair(int index) {
        return items.get(index);
    }

    public void setItems(List<Pair<Object, String>> items) {
        // Clearing and then copying keeps this list separate from the caller's list; a null
        // argument throws after the old pairs are already gone.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns only the String label, so the widget shows labels while getPair exposes the
        // object.
        return items.get(position).second;
    }
}
