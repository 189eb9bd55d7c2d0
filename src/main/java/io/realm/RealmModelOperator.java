/*
 * Holds a Realm model object as the OBJECT type of a RealmAny value. The object is either resolved
 * through the realm from the row key in a native value, or wrapped directly from an instance. The
 * stored class decides the reported type. Equality, hashing and printing delegate to the held
 * object, and only proxy-backed objects convert back into a native value.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.core.NativeRealmAny;

import java.util.Collections;

class RealmModelOperator extends RealmAnyOperator {
    private final RealmModel value;
    private final Class<? extends RealmModel> clazz;

    // Resolves the referenced object from the row key held by the native value
    <T extends RealmModel> RealmModelOperator(BaseRealm realm, NativeRealmAny nativeRealmAny, Class<T> classType) {
        super(RealmAny.Type.OBJECT, nativeRealmAny);
        this.clazz = classType;
        this.value = resolveObject(realm, classType, nativeRealmAny);
    }

    // Wraps the given model instance
    RealmModelOperator(RealmModel value) {
        super(RealmAny.Type.OBJECT);
        this.value = value;
        // The runtime class is stored, which for a proxy instance is the proxy class itself; f()
        // unwraps that case.
        this.clazz = value.getClass();
    }

    @Override
    Class<?> f() {
        // For proxy classes the direct superclass is reported, so a proxy subclass of a model
        // class yields the model class.
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            return clazz.getSuperclass();
        } else {
            return clazz;
        }
    }

    @Override
    <T> T g(Class<T> clazz) {
        // Class.cast throws ClassCastException when the held object is not an instance of the
        // requested class, and passes null through.
        return clazz.cast(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj != null) && getClass().equals(obj.getClass())) {
            RealmModelOperator other = (RealmModelOperator) obj;
            // Two operators both holding null are equal; otherwise the held object's own equals
            // decides.
            if (this.value == null) {
                return other.value == null;
            } else {
                return this.value.equals(other.value);
            }
        }
        return false;
    }

    private static <T extends RealmModel> T resolveObject(BaseRealm realm, Class<T> clazz, NativeRealmAny nativeRealmAny) {
        long rowKey = nativeRealmAny.getRealmModelRowKey();
        return realm.r(clazz, rowKey, false, Collections.<String>emptyList());
    }

    @Override
    protected NativeRealmAny a() {
        // Only a value that implements RealmObjectProxy can become a native value; any other model
        // instance is rejected with an IllegalStateException.
        if (value instanceof RealmObjectProxy) {
            return new NativeRealmAny(g(RealmObjectProxy.class));
        } else {
            throw new IllegalStateException("Native RealmAny instances only allow managed Realm objects or primitives");
        }
    }
}
