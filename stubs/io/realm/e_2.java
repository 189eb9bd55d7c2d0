// Stand-in for Realm's io.realm.BooleanRealmAnyOperator (called e_2 by io.realm's r0_2): the operator of a RealmAny of type BOOLEAN.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class e_2 extends PrimitiveRealmAnyOperator {
    e_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.BOOLEAN, nativeRealmAny);
    }
}
