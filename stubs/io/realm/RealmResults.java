// Stand-in for Realm's io.realm.RealmResults: the objects a query found, looked up again after each write.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final BaseRealm realm;
    private final io.realm.internal.Table table;
    private final Class<E> clazz;
    private final Supplier<List<Long>> query;
    private List<Long> keys;
    private long seenChanges = -1;

    RealmResults(BaseRealm realm, io.realm.internal.Table table, Class<E> clazz, Supplier<List<Long>> query) {
        this.realm = realm;
        this.table = table;
        this.clazz = clazz;
        this.query = query;
    }

    List<Long> keys() {
        realm.checkIfValid();
        if (keys == null || seenChanges != realm.sharedRealm.changes()) {
            seenChanges = realm.sharedRealm.changes();
            keys = query.get();
        }
        return keys;
    }

    /** The objects of a class whose field (a link or a list) points at the row: a backlink, looked up on each read. */
    @SuppressWarnings("unchecked")
    public static <E> RealmResults<E> createBacklinkResults(BaseRealm realm, io.realm.internal.Row row, Class<E> srcClass, String srcFieldName) {
        io.realm.internal.Table source = realm.getSchema().getTable((Class<? extends RealmModel>) srcClass);
        long col = source.getColumnKey(srcFieldName);
        Long target = row.getObjectKey();
        return new RealmResults<>(realm, source, srcClass, () -> {
            List<Long> keys = new ArrayList<>();
            for (long key : source.keys()) {
                Object v = source.get(col, key);
                if (target.equals(v) || (v instanceof List && ((List<?>) v).contains(target))) keys.add(key);
            }
            return keys;
        });
    }

    public static <E> RealmResults<E> E(BaseRealm realm, io.realm.internal.Row row, Class<E> srcClass, String srcFieldName) {
        return createBacklinkResults(realm, row, srcClass, srcFieldName);
    }

    public Realm getRealm() { return (Realm) realm; }
    @Override public int size() { return keys().size(); }
    public boolean isManaged() { return true; }
    public boolean isValid() { return !realm.isClosed(); }
    public boolean isLoaded() { return true; }
    public boolean load() { return true; }

    @Override
    public E get(int index) {
        return realm.objectAt(clazz, table, keys().get(index));
    }

    public E first() { return get(0); }
    public E last() { return get(size() - 1); }
    public E first(E defaultValue) { return isEmpty() ? defaultValue : first(); }
    public E last(E defaultValue) { return isEmpty() ? defaultValue : last(); }

    public RealmQuery<E> where() { return new RealmQuery<>(realm, table, clazz, new ArrayList<>(keys())); }
    public RealmResults<E> sort(String fieldName) { return where().sort(fieldName).findAll(); }
    public RealmResults<E> sort(String fieldName, Sort sortOrder) { return where().sort(fieldName, sortOrder).findAll(); }
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) { return where().sort(fieldNames, sortOrders).findAll(); }

    public Number max(String fieldName) { return where().max(fieldName); }
    public Number min(String fieldName) { return where().min(fieldName); }
    public Number sum(String fieldName) { return where().sum(fieldName); }
    public double average(String fieldName) { return where().average(fieldName); }

    public void deleteFromRealm(int index) { RealmObject.deleteFromRealm((RealmModel) get(index)); }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        for (E e : new ArrayList<>(this)) RealmObject.deleteFromRealm((RealmModel) e);
        return size() == 0;
    }

    private final java.util.Map<Object, RealmChangeListener<Realm>> changeListeners = new java.util.HashMap<>();

    /** Told after each commit on the Realm's store; the store does not work out whether these results changed. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        RealmChangeListener<Realm> onCommit = r -> listener.onChange(this);
        changeListeners.put(listener, onCommit);
        getRealm().addChangeListener(onCommit);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        RealmChangeListener<Realm> onCommit = r -> listener.onChange(this, new OrderedCollectionChangeSet() { });
        changeListeners.put(listener, onCommit);
        getRealm().addChangeListener(onCommit);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) { removeListener(listener); }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) { removeListener(listener); }

    private void removeListener(Object listener) {
        RealmChangeListener<Realm> onCommit = changeListeners.remove(listener);
        if (onCommit != null) getRealm().removeChangeListener(onCommit);
    }

    public boolean e() { return deleteAllFromRealm(); }
    public RealmResults<E> x(String fieldName, Sort sortOrder) { return sort(fieldName, sortOrder); }
    public RealmQuery<E> J() { return where(); }
}
