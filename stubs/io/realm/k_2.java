// Stand-in for Realm's io.realm.Decimal128RealmAnyOperator (called k_2 by io.realm's r0_2): the operator of a RealmAny of type DECIMAL128.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class k_2 extends PrimitiveRealmAnyOperator {
    k_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.DECIMAL128, nativeRealmAny);
    }
}
