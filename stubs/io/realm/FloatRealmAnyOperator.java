// Stand-in for Realm's io.realm.FloatRealmAnyOperator: the operator of a RealmAny of type FLOAT.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class FloatRealmAnyOperator extends PrimitiveRealmAnyOperator {
    FloatRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.FLOAT, nativeRealmAny);
    }
}
