// Stand-in for Realm's io.realm.IntegerRealmAnyOperator: the operator of a RealmAny of type INTEGER.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class IntegerRealmAnyOperator extends PrimitiveRealmAnyOperator {
    IntegerRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.INTEGER, nativeRealmAny);
    }
}
