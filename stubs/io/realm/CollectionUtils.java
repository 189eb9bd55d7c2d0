// Stand-in for Realm's io.realm.CollectionUtils: what the list operators of io.realm call on a value before it
// goes into a managed list.
package io.realm;

import io.realm.internal.RealmObjectProxy;

final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A RealmAny ready for the given Realm: one linking to an unmanaged object gets the object copied into the
     * Realm; any other value is returned as it is.
     */
    static RealmAny d(BaseRealm realm, RealmAny value) {
        if (value.getType() != RealmAny.Type.OBJECT) return value;
        RealmModel object = value.operator.g(RealmModel.class);
        if (object instanceof RealmObjectProxy) return value;
        if (!(realm instanceof Realm)) {
            throw new IllegalArgumentException("Unmanaged objects can only be added to a list of a typed Realm.");
        }
        return new RealmAny(new RealmModelOperator(((Realm) realm).copyToRealm(object)));
    }
}
