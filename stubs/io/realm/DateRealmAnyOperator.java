// Stand-in for Realm's io.realm.DateRealmAnyOperator: the operator of a RealmAny of type DATE.
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class DateRealmAnyOperator extends PrimitiveRealmAnyOperator {
    DateRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.DATE, nativeRealmAny);
    }
}
