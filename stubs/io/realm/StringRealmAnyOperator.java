// Stand-in for Realm's io.realm.StringRealmAnyOperator: the operator of a RealmAny of type STRING.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class StringRealmAnyOperator extends PrimitiveRealmAnyOperator {
    StringRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.STRING, nativeRealmAny);
    }
}
