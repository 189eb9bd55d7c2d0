// Stand-in for Realm's io.realm.IntegerRealmAnyOperator (called x_2 by io.realm's r0_2): the operator of a RealmAny of type INTEGER.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class x_2 extends PrimitiveRealmAnyOperator {
    x_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.INTEGER, nativeRealmAny);
    }
}
