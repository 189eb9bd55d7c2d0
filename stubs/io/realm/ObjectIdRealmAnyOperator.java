// Stand-in for Realm's io.realm.ObjectIdRealmAnyOperator: the operator of a RealmAny of type OBJECT_ID.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class ObjectIdRealmAnyOperator extends PrimitiveRealmAnyOperator {
    ObjectIdRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.OBJECT_ID, nativeRealmAny);
    }
}
