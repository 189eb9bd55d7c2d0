// Stand-in for Realm's io.realm.BooleanRealmAnyOperator: the operator of a RealmAny of type BOOLEAN.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class BooleanRealmAnyOperator extends PrimitiveRealmAnyOperator {
    BooleanRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.BOOLEAN, nativeRealmAny);
    }
}
