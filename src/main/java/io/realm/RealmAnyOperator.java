package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.core.NativeRealmAny;

/**
 * Holder of a value handled by Realm. Holders can be constructed from a NativeRealmAny instance
 * as well as provide a new NativeRealmAny.
 */
public abstract class RealmAnyOperator {

    /**
     * Picks the holder subclass from the native value's type tag. Each listed tag gets its own
     * holder, and any other tag throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static RealmAnyOperator b(BaseRealm realm, NativeRealmAny nativeRealmAny) {
        RealmAny.Type type = nativeRealmAny.getType();
        switch (type) {
            case NULL: {
                return new NullRealmAnyOperator(nativeRealmAny);
            }
            case INTEGER: {
                return new IntegerRealmAnyOperator(nativeRealmAny);
            }
            case BOOLEAN: {
                return new BooleanRealmAnyOperator(nativeRealmAny);
            }
            case STRING: {
                return new StringRealmAnyOperator(nativeRealmAny);
            }
            case BINARY: {
                return new BinaryRealmAnyOperator(nativeRealmAny);
            }
            case DATE: {
                return new DateRealmAnyOperator(nativeRealmAny);
            }
            case FLOAT: {
                return new FloatRealmAnyOperator(nativeRealmAny);
            }
            case DOUBLE: {
                return new DoubleRealmAnyOperator(nativeRealmAny);
            }
            case DECIMAL128: {
                return new Decimal128RealmAnyOperator(nativeRealmAny);
            }
            case OBJECT_ID: {
                return new ObjectIdRealmAnyOperator(nativeRealmAny);
            }
            case UUID: {
                return new UUIDRealmAnyOperator(nativeRealmAny);
            }
            case OBJECT: {
                // Only Realm instances get the typed RealmModelOperator holder. Any other realm, or a RealmException
                // while resolving the model class, falls back to the generic DynamicRealmObjectOperator holder.
                if (realm instanceof Realm) {
                    try {
                        Class clazz = nativeRealmAny.getModelClass(realm.x, realm.v.o());
                        return new RealmModelOperator(realm, nativeRealmAny, clazz);
                    } catch (RealmException ignored) {
                    }
                }

                return new DynamicRealmObjectOperator(realm, nativeRealmAny);
            }
            default:
                throw new ClassCastException("Couldn't cast to " + type);
        }
    }

    protected abstract NativeRealmAny a();

    /**
     * Converts the held value into the given class.
     *
     * @param clazz the type to return
     * @param <T> type of the class
     * @return the value as an instance of {@code clazz}
     */
    abstract <T> T g(Class<T> clazz);

    private RealmAny.Type b;

    private NativeRealmAny a_5;

    /**
     * A holder built from a type alone creates its native value lazily on the first c() call.
     */
    protected RealmAnyOperator(RealmAny.Type type) {
        this.b = type;
    }

    protected RealmAnyOperator(RealmAny.Type type, NativeRealmAny nativeAny) {
        this.b = type;
        this.a_5 = nativeAny;
    }

    /**
     * Synchronized so concurrent callers on one holder share a single native value. a() runs again
     * only while a_5 is still null, for example if it returned null.
     */
    private synchronized NativeRealmAny d() {
        if (a_5 == null) {
            a_5 = a();
        }
        return a_5;
    }

    long c() {
        return d().getNativePtr();
    }

    RealmAny.Type e() {
        return b;
    }

    Class<?> f() {
        return b.f();
    }
}
