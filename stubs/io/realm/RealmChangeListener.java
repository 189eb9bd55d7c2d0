// Stand-in for Realm's io.realm.RealmChangeListener: told when a Realm or its results change.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
