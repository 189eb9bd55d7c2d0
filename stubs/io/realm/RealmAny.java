// Stand-in for Realm's io.realm.RealmAny: a value of any of the types Realm stores, held by its operator (RealmAnyOperator),
// with the members io.realm's list and query code calls, under the names it calls.
package io.realm;

import java.util.Date;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public class RealmAny {
    public enum Type {
        NULL(null),
        INTEGER(Long.class),
        BOOLEAN(Boolean.class),
        STRING(String.class),
        BINARY(byte[].class),
        DATE(Date.class),
        FLOAT(Float.class),
        DOUBLE(Double.class),
        DECIMAL128(Decimal128.class),
        OBJECT_ID(ObjectId.class),
        UUID(java.util.UUID.class),
        OBJECT(RealmModel.class);

        private final Class<?> typedClass;

        Type(Class<?> typedClass) {
            this.typedClass = typedClass;
        }

        /** The Java class of a value of this type (null for NULL). */
        Class<?> f() {
            return typedClass;
        }
    }

    final RealmAnyOperator operator;

    RealmAny(RealmAnyOperator operator) {
        this.operator = operator;
    }

    public Type getType() {
        return operator.e();
    }

    /** The pointer of the value as the store holds it. */
    long b() {
        return operator.c();
    }
}
