/*
 * Base RecyclerView adapter that owns a private copy of its items. Subclasses supply binding and
 * holder creation through bindItem and createItemViewHolder, and a layout mode integer set from
 * outside is passed to every bind.
 */
package app.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ArrayList<T> items;

    private int layoutMode;

    public BaseRecyclerAdapter(final List<T> items) {
        // Copied, so later changes to the caller's list do not reach the adapter.
        this.items = new ArrayList<>(items);
    }

    /**
     * Returns the internal list itself, so edits made through it need a notify call before they
     * show.
     */
    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * Affects only rows bound afterwards, since nothing is redrawn here; the mode is 0 until set.
     */
    public void setLayoutMode(final int mode) {
        this.layoutMode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        bindItem(items.get(position), holder, position, this.layoutMode);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public abstract void bindItem(final T data, final VH holder, int position, int layoutMode);

    public abstract VH createItemViewHolder(final ViewGroup parent, int viewType);
}
