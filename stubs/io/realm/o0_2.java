// Stand-in for Realm's object query argument (called o0_2 by io.realm.QueryArgumentBinder): a model object bound
// to a $n of a string predicate; b() gives its object key and fails with IllegalStateException when the object
// is not managed (or no longer valid).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public final class o0_2 {
    private final RealmModel object;

    public o0_2(RealmModel object) {
        this.object = object;
    }

    public long b() {
        if (!RealmObject.isManaged(object)) throw new IllegalStateException("Only managed objects can be query arguments.");
        Row row = ((RealmObjectProxy) object).l3().getRow();
        row.checkIfAttached();
        return row.getObjectKey();
    }
}
