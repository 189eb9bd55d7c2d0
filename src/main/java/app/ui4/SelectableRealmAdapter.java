package app.ui4;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;

public abstract class SelectableRealmAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RealmRecyclerViewAdapter<T, S> {

    /**
     * Positions that were never stored read as false.
     */
    private SparseBooleanArray selectionState;

    public SelectableRealmAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        super(data, autoUpdate);
        initSelection();
    }

    private void initSelection() {
        selectionState = new SparseBooleanArray();
    }

    /**
     * Returns false for any position with no recorded state, because SparseBooleanArray defaults
     * to false.
     */
    public boolean isSelected(int position) {
        return selectionState.get(position);
    }
}
