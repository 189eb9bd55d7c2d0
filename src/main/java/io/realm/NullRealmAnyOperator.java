/*
 * Represents the NULL type of a RealmAny value. It carries no payload, converts to null for any
 * requested class and prints as "null". Every instance of this exact class is treated as equal.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class NullRealmAnyOperator extends RealmAnyOperator {

    NullRealmAnyOperator() {
        super(RealmAny.Type.NULL);
    }

    @Override
    protected NativeRealmAny a() {
        return new NativeRealmAny();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests only on the exact runtime class, so a subclass instance never matches.
        return ((obj != null) && NullRealmAnyOperator.class.equals(obj.getClass()));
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

    NullRealmAnyOperator(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.NULL, nativeRealmAny);
    }
}
