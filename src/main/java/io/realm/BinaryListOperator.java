/*
 * Adapts a managed list operator to byte[] elements. Each write method casts its Object argument
 * to byte[] and passes it to b, and the read method casts b's result back. Method e only lets null
 * or byte[] through.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class BinaryListOperator extends ManagedListOperator<byte[]> {

    BinaryListOperator(final BaseRealm realm, final OsList osList, final Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public void c(final Object value) {
        b.a((byte[]) value);
    }

    @Override
    protected void e(final Object value) {
        // Null returns without error, and casting null to byte[] is legal.
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            // For example, a String value names java.lang.String as actual.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "byte[]",
                    value.getClass().getName()));
        }
    }

    @Override
    public void m(final int index, final Object value) {
        b.y(index, (byte[]) value);
    }
    @Override
    protected void t(final int index, final Object value) {
        b.Q(index, (byte[]) value);
    }
    @Override
    public byte[] i(final int index) {
        return (byte[]) b.x(index);
    }
}
