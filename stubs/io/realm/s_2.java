// Stand-in for Realm's io.realm.FloatRealmAnyOperator (called s_2 by io.realm's r0_2): the operator of a RealmAny of type FLOAT.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class s_2 extends PrimitiveRealmAnyOperator {
    s_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.FLOAT, nativeRealmAny);
    }
}
