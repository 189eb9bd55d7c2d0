// Stand-in for Realm's io.realm.Decimal128RealmAnyOperator: the operator of a RealmAny of type DECIMAL128.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class Decimal128RealmAnyOperator extends PrimitiveRealmAnyOperator {
    Decimal128RealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.DECIMAL128, nativeRealmAny);
    }
}
