// Stand-in for Realm's io.realm.BinaryRealmAnyOperator (called c_2 by io.realm's r0_2): the operator of a RealmAny of type BINARY.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class c_2 extends PrimitiveRealmAnyOperator {
    c_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.BINARY, nativeRealmAny);
    }
}
