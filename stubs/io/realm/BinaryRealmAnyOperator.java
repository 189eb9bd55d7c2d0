// Stand-in for Realm's io.realm.BinaryRealmAnyOperator: the operator of a RealmAny of type BINARY.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class BinaryRealmAnyOperator extends PrimitiveRealmAnyOperator {
    BinaryRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.BINARY, nativeRealmAny);
    }
}
