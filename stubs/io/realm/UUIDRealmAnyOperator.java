// Stand-in for Realm's io.realm.UUIDRealmAnyOperator: the operator of a RealmAny of type UUID.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class UUIDRealmAnyOperator extends PrimitiveRealmAnyOperator {
    UUIDRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.UUID, nativeRealmAny);
    }
}
