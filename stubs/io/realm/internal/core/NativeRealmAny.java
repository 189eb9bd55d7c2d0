// Stand-in for Realm's io.realm.internal.core.NativeRealmAny: a RealmAny value as the store holds it, handed
// around by pointer like the store's other native objects.
package io.realm.internal.core;

import java.util.HashMap;
import java.util.Map;

import io.realm.RealmAny;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

public class NativeRealmAny {
    private static final Map<Long, NativeRealmAny> BY_PTR = new HashMap<>();
    private static long nextPtr = 1;

    private final RealmAny.Type type;
    private final Object value;
    private final long ptr;

    /** A value of the given type. */
    public NativeRealmAny(RealmAny.Type type, Object value) {
        this.type = type;
        this.value = value;
        synchronized (BY_PTR) {
            ptr = nextPtr++;
            BY_PTR.put(ptr, this);
        }
    }

    /** The null value. */
    public NativeRealmAny() {
        this(RealmAny.Type.NULL, null);
    }

    /** A link to a managed object. */
    public NativeRealmAny(RealmObjectProxy object) {
        this(RealmAny.Type.OBJECT, object);
    }

    public static NativeRealmAny of(long ptr) {
        synchronized (BY_PTR) {
            NativeRealmAny value = BY_PTR.get(ptr);
            if (value == null) throw new IllegalArgumentException("No RealmAny value at " + ptr);
            return value;
        }
    }

    public long getNativePtr() { return ptr; }
    public RealmAny.Type getType() { return type; }
    public Object getValue() { return value; }

    /** The object key of the linked object. */
    public long getRealmModelRowKey() {
        return ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey();
    }

    /** The model class of the linked object, which must be part of the mediator's schema. */
    @SuppressWarnings("unchecked")
    public <T extends RealmModel> Class<T> getModelClass(OsSharedRealm sharedRealm, RealmProxyMediator mediator) {
        Class<?> clazz = RealmProxyMediator.modelClassOf(value);
        if (!mediator.getModelClasses().contains(clazz)) {
            throw new RealmException(clazz + " is not part of the schema for this Realm.");
        }
        return (Class<T>) clazz;
    }
}
