// Stand-in for Realm's io.realm.ObjectIdRealmAnyOperator (called f0_2 by io.realm's r0_2): the operator of a RealmAny of type OBJECT_ID.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class f0_2 extends PrimitiveRealmAnyOperator {
    f0_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.OBJECT_ID, nativeRealmAny);
    }
}
