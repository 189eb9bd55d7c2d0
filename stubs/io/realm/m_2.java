// Stand-in for Realm's io.realm.DoubleRealmAnyOperator (called m_2 by io.realm's r0_2): the operator of a RealmAny of type DOUBLE.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class m_2 extends PrimitiveRealmAnyOperator {
    m_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.DOUBLE, nativeRealmAny);
    }
}
