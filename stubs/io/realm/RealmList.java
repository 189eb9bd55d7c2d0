// Stand-in for Realm's io.realm.RealmList: a plain list while unmanaged; once managed, a view over the linked
// object keys of a list column (OsList), adding unmanaged objects into the Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        unmanaged = new ArrayList<>();
        clazz = null;
        osList = null;
        realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanaged.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        unmanaged = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() { return osList != null; }
    public boolean isValid() { return osList == null || (!realm.isClosed() && osList.isValid()); }
    public boolean isLoaded() { return true; }
    /** The Realm of a managed list; null while unmanaged. */
    public Realm getRealm() { return (Realm) realm; }
    private final java.util.Map<Object, RealmChangeListener<Realm>> changeListeners = new java.util.HashMap<>();

    /** A managed list: the listener is told after each commit of its Realm while the list is valid, until it is removed. */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        RealmChangeListener<Realm> onCommit = r -> { if (isValid()) listener.onChange(this, new OrderedCollectionChangeSet() { }); };
        changeListeners.put(listener, onCommit);
        getRealm().addChangeListener(onCommit);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        RealmChangeListener<Realm> onCommit = changeListeners.remove(listener);
        if (onCommit != null) getRealm().removeChangeListener(onCommit);
    }

    @Override
    public int size() {
        return isManaged() ? (int) osList.size() : unmanaged.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        if (!isManaged()) return unmanaged.get(index);
        realm.checkIfValid();
        return realm.objectAt(clazz, osList.getTargetTable(), osList.getUncheckedRowKey(index));
    }

    @SuppressWarnings("unchecked")
    private long keyOf(E object) {
        if (object == null) throw new IllegalArgumentException("RealmList does not accept null values.");
        RealmModel model = (RealmModel) object;
        if (!RealmObject.isManaged(model)) {
            Realm r = (Realm) realm;
            boolean hasPrimaryKey = r.getTable((Class<? extends RealmModel>) io.realm.internal.RealmProxyMediator.modelClassOf(model)).getSchemaInfo().primaryKeyIndex() >= 0;
            model = hasPrimaryKey ? r.copyToRealmOrUpdate(model) : r.copyToRealm(model);
        }
        ProxyState<?> state = ((RealmObjectProxy) model).l3();
        if (state.getRealm().sharedRealm != realm.sharedRealm) throw new IllegalArgumentException("Cannot copy an object from another Realm instance.");
        return state.getRow().getObjectKey();
    }

    @Override
    public void add(int index, E element) {
        if (!isManaged()) { unmanaged.add(index, element); return; }
        realm.checkIfValid();
        osList.insertRow(index, keyOf(element));
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        if (!isManaged()) return unmanaged.set(index, element);
        E old = get(index);
        osList.setRow(index, keyOf(element));
        return old;
    }

    @Override
    public E remove(int index) {
        if (!isManaged()) return unmanaged.remove(index);
        E old = get(index);
        osList.remove(index);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) unmanaged.clear();
        else osList.removeAll();
        modCount++;
    }

    public E first() { return get(0); }
    public E last() { return get(size() - 1); }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        if (!isManaged()) throw new UnsupportedOperationException("This method is only available in managed mode.");
        List<Long> keys = new ArrayList<>();
        for (int i = 0; i < osList.size(); i++) keys.add(osList.getUncheckedRowKey(i));
        return new RealmQuery<>((Realm) realm, clazz, keys);
    }

    public RealmResults<E> sort(String fieldName) { return where().sort(fieldName).findAll(); }
    public RealmResults<E> sort(String fieldName, Sort sortOrder) { return where().sort(fieldName, sortOrder).findAll(); }

    public boolean deleteAllFromRealm() {
        if (!isManaged()) throw new UnsupportedOperationException("This method is only available in managed mode.");
        for (E e : new ArrayList<>(this)) RealmObject.deleteFromRealm((RealmModel) e);
        return true;
    }

    public boolean F1() { return isManaged(); }
    public RealmQuery<E> P() { return where(); }
}
