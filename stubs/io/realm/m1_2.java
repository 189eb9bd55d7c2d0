// Stand-in for Realm's io.realm.StringRealmAnyOperator (called m1_2 by io.realm's r0_2): the operator of a RealmAny of type STRING.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class m1_2 extends PrimitiveRealmAnyOperator {
    m1_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.STRING, nativeRealmAny);
    }
}
