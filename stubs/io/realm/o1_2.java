// Stand-in for Realm's io.realm.UUIDRealmAnyOperator (called o1_2 by io.realm's r0_2): the operator of a RealmAny of type UUID.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class o1_2 extends PrimitiveRealmAnyOperator {
    o1_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.UUID, nativeRealmAny);
    }
}
