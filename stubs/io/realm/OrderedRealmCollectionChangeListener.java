// Stand-in for Realm's io.realm.OrderedRealmCollectionChangeListener: told when results change, with what changed.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
