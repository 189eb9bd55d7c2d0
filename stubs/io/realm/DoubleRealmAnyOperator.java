// Stand-in for Realm's io.realm.DoubleRealmAnyOperator: the operator of a RealmAny of type DOUBLE.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class DoubleRealmAnyOperator extends PrimitiveRealmAnyOperator {
    DoubleRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.DOUBLE, nativeRealmAny);
    }
}
