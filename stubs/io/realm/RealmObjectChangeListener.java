// Stand-in for Realm's io.realm.RealmObjectChangeListener: told after a commit that changed or deleted an object.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
