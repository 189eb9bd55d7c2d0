// Stand-in for Realm's io.realm.DynamicRealmObjectOperator: the operator of a
// RealmAny that links to an object, read as a DynamicRealmObject.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.core.NativeRealmAny;

final class DynamicRealmObjectOperator extends RealmAnyOperator {
    private final RealmObjectProxy object;
    private final DynamicRealmObject value;

    DynamicRealmObjectOperator(BaseRealm realm, NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.OBJECT, nativeRealmAny);
        this.object = (RealmObjectProxy) nativeRealmAny.getValue();
        this.value = new DynamicRealmObject(realm, object.realmGet$proxyState().getRow$realm());
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(object);
    }

    @Override
    <T> T g(Class<T> clazz) {
        return clazz.cast(value);
    }
}
