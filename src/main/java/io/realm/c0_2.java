package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * RealmAny of type NULL. Any two instances of this class are equal.
 */
final class c0_2 extends r0_2 {

    c0_2() {
        super(RealmAny.Type.NULL);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny();
    }

    @Override
    public boolean equals(Object obj) {
        return ((obj != null) && c0_2.class.equals(obj.getClass()));
    }

    @Override
    public <T> T g(Class<T> classType) {
        return null;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "null";
    }

    c0_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.NULL, nativeRealmAny);
    }
}
