// Stand-in for Realm's android-adapters RealmRecyclerViewAdapter (served by no registry here): a
// RecyclerView adapter over an OrderedRealmCollection. With autoUpdate on a RealmResults or a managed
// RealmList it redraws after each commit on the collection's Realm.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private final RealmChangeListener<RealmResults<T>> listener = results -> notifyDataSetChanged();
    private final OrderedRealmCollectionChangeListener<RealmList<T>> listListener = (list, changes) -> notifyDataSetChanged();
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        this.adapterData = data;
        listen(data);
    }

    /** Modifications of listed objects redraw as any change does here. */
    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        this(data, autoUpdate);
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    /** The item at the index; null without data or past its end. */
    public T getItem(int index) {
        return adapterData == null || index < 0 || index >= adapterData.size() ? null : adapterData.get(index);
    }

    public void updateData(OrderedRealmCollection<T> data) {
        if (adapterData instanceof RealmResults) ((RealmResults<T>) adapterData).removeChangeListener(listener);
        if (adapterData instanceof RealmList) ((RealmList<T>) adapterData).removeChangeListener(listListener);
        adapterData = data;
        listen(data);
        notifyDataSetChanged();
    }

    private void listen(OrderedRealmCollection<T> data) {
        if (autoUpdate && data instanceof RealmResults) ((RealmResults<T>) data).addChangeListener(listener);
        if (autoUpdate && data instanceof RealmList && data.isManaged()) ((RealmList<T>) data).addChangeListener(listListener);
    }
}
