/*
 * Specializes ManagedListOperator for Boolean elements: each override casts its Object argument,
 * or the value read at a position, to Boolean and passes it to b, with an index where one is
 * given, while e throws for any non-null value that is not a Boolean.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class BooleanListOperator extends ManagedListOperator<Boolean> {

    BooleanListOperator(BaseRealm realm, OsList osList, Class<Boolean> cls) {
        super(realm, osList, cls);
    }
    
    @Override
    public void c(Object object) {
        b.b((Boolean) object);
    }

    @Override
    protected void e(Object object) {
        // Null passes this check without an exception, so only non-null values of another type are
        // rejected.
        if (object == null) {
            return;
        }
        if (object instanceof Boolean) {
            return;
        }
        // Locale.ENGLISH keeps the message format independent of the default locale.
        String message = String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                "java.lang.Boolean", object.getClass().getName());
        throw new IllegalArgumentException(message);
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public void m(int index, Object object) {
        b.z(index, (Boolean) object);
    }

    @Override
    protected void t(int index, Object object) {
        b.R(index, (Boolean) object);
    }

    @Override
    public Boolean i(int location) {
        return (Boolean) b.x(location);
    }
}
