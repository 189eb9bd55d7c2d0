// Stand-in for Realm's io.realm.ManagedListOperator: the per-element-type operations of a managed list over its
// OsList, with the members the list operators of io.realm call, under the names they call.
package io.realm;

import io.realm.internal.OsList;

abstract class ManagedListOperator<T> {
    final BaseRealm a;
    final OsList b;
    final Class<T> clazz;

    ManagedListOperator(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.a = realm;
        this.b = osList;
        this.clazz = clazz;
    }

    /** Whether the list holds model objects rather than values. */
    public abstract boolean h();

    /** The element at an index. */
    public abstract T i(int index);

    /** Throws IllegalArgumentException for a value the list can't hold. */
    protected abstract void e(Object value);

    /** Appends a checked value. */
    public abstract void c(Object value);

    /** Inserts a checked value at an index. */
    public abstract void m(int index, Object value);

    /** Replaces the value at an index. */
    protected abstract void t(int index, Object value);

    /** Throws unless the index is one a value can be inserted at (0 to size). */
    protected void d(int index) {
        long size = b.size();
        if (index < 0 || size < index) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
    }
}
