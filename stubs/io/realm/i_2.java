// Stand-in for Realm's io.realm.DateRealmAnyOperator (called i_2 by io.realm's r0_2): the operator of a RealmAny of type DATE.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class i_2 extends PrimitiveRealmAnyOperator {
    i_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.DATE, nativeRealmAny);
    }
}
