/*
 * Adapts a list of BSON ObjectId values to the generic managed-list operations: each written value
 * is cast to ObjectId before being handed to b, and values read back are cast the same way. The e
 * check lets null through and rejects any other non-ObjectId type.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

final class ObjectIdListOperator extends ManagedListOperator<org.bson.types.ObjectId> {

    ObjectIdListOperator(BaseRealm baseRealm, OsList osList, Class<org.bson.types.ObjectId> clazz) {
        super(baseRealm, osList, clazz);
    }

    @Override
    public void c(Object obj) {
        b.j((ObjectId)obj);
    }

    @Override
    protected void e(Object obj) {
        if (obj == null) {
            return;
        }

        // A String, for example, throws IllegalArgumentException naming both class names.
        if (!(obj instanceof org.bson.types.ObjectId)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", org.bson.types.ObjectId.class.getName(), obj.getClass().getName()));
        }
    }

    @Override
    public boolean h() {
        // Always false for this element type.
        return false;
    }

    @Override
    public void m(int i, Object obj) {
        b.G(i, (ObjectId)obj);
    }

    @Override
    protected void t(int i, Object obj) {
        b.Y(i, (ObjectId)obj);
    }

    @Override
    public org.bson.types.ObjectId i(int i) {
        Object x = b.x(i);
        //noinspection UnnecessaryLocalVariable
        org.bson.types.ObjectId temp = (org.bson.types.ObjectId) x;
        return temp;
    }
}
