// Stand-in for Realm's io.realm.PrimitiveRealmAnyOperator: the operator (RealmAnyOperator) of a RealmAny holding a plain value,
// which the per-type operators extend.
package io.realm;

import java.util.Arrays;

import io.realm.internal.core.NativeRealmAny;

abstract class PrimitiveRealmAnyOperator extends RealmAnyOperator {
    private final Object value;

    PrimitiveRealmAnyOperator(RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        super(type, nativeRealmAny);
        this.value = nativeRealmAny.getValue();
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny(e(), value);
    }

    @Override
    <T> T g(Class<T> clazz) {
        return clazz.cast(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass().equals(obj.getClass())
                && Arrays.deepEquals(new Object[]{value}, new Object[]{((PrimitiveRealmAnyOperator) obj).value});
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{value});
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
