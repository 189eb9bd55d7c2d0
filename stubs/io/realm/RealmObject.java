// Stand-in for Realm's io.realm.RealmObject: base of model classes. Its constructor binds a proxy to the
// object context, as Realm's bytecode transformer does for models.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {
    protected RealmObject() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).Y5();
    }

    public static boolean isManaged(RealmModel object) { return object instanceof RealmObjectProxy; }

    public static boolean isValid(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) return object != null;
        ProxyState<?> state = ((RealmObjectProxy) object).l3();
        return !state.getRealm().isClosed() && state.getRow().isValid();
    }

    public static boolean isFrozen(Object object) { return false; }
    /** Queries here run synchronously, so a row is always loaded. */
    public final boolean isLoaded() { return true; }

    public static void deleteFromRealm(RealmModel object) {
        if (!(object instanceof RealmObjectProxy)) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        ProxyState<?> state = ((RealmObjectProxy) object).l3();
        state.getRealm().h();
        state.getRow().getTable().moveLastOver(state.getRow().getObjectKey());
    }

    public final boolean isManaged() { return isManaged(this); }
    public final boolean isValid() { return isValid(this); }
    public final void deleteFromRealm() { deleteFromRealm(this); }
    // transient: model objects go through Gson and Moshi, which must not see this field.
    private final transient java.util.Map<Object, RealmChangeListener<Realm>> changeListeners = new java.util.HashMap<>();

    /** The listener is told after each commit on the object's Realm while the object is still valid. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (!isManaged()) throw new IllegalArgumentException("Only managed objects can have change listeners.");
        removeChangeListener(listener);
        RealmChangeListener<Realm> onCommit = r -> { if (isValid()) listener.onChange((E) this); };
        changeListeners.put(listener, onCommit);
        getRealm().addChangeListener(onCommit);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        RealmChangeListener<Realm> onCommit = changeListeners.remove(listener);
        if (onCommit != null) getRealm().removeChangeListener(onCommit);
    }

    public final void removeAllChangeListeners() {
        for (RealmChangeListener<Realm> onCommit : changeListeners.values()) getRealm().removeChangeListener(onCommit);
        changeListeners.clear();
    }

    private static final java.util.Map<RealmModel, java.util.Map<Object, RealmChangeListener<Realm>>> OBJECT_LISTENERS = new java.util.WeakHashMap<>();

    /** The listener is told after each commit on the object's Realm that changed a field of the object (compared
     *  with the values seen at the previous commit) or deleted it. */
    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        if (!isManaged(object)) throw new IllegalArgumentException("Only managed objects can have change listeners.");
        Realm realm = (Realm) ((RealmObjectProxy) object).l3().getRealm();
        java.util.List<java.util.Map<String, Object>> last = new java.util.ArrayList<>(java.util.List.of(fieldValues(object)));
        RealmChangeListener<Realm> onCommit = r -> {
            boolean deleted = !isValid(object);
            java.util.Map<String, Object> now = deleted ? last.get(0) : fieldValues(object);
            java.util.List<String> changed = new java.util.ArrayList<>();
            for (String field : now.keySet()) if (!java.util.Objects.equals(now.get(field), last.get(0).get(field))) changed.add(field);
            last.set(0, now);
            if (deleted || !changed.isEmpty()) listener.onChange(deleted ? null : object, new ObjectChangeSet(deleted, changed));
        };
        synchronized (OBJECT_LISTENERS) { OBJECT_LISTENERS.computeIfAbsent(object, o -> new java.util.HashMap<>()).put(listener, onCommit); }
        realm.addChangeListener(onCommit);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener<E> listener) {
        java.util.Map<Object, RealmChangeListener<Realm>> listeners;
        synchronized (OBJECT_LISTENERS) { listeners = OBJECT_LISTENERS.get(object); }
        RealmChangeListener<Realm> onCommit = listeners == null ? null : listeners.remove(listener);
        if (onCommit != null) ((Realm) ((RealmObjectProxy) object).l3().getRealm()).removeChangeListener(onCommit);
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        java.util.Map<Object, RealmChangeListener<Realm>> listeners;
        synchronized (OBJECT_LISTENERS) { listeners = OBJECT_LISTENERS.remove(object); }
        if (listeners == null) return;
        Realm realm = (Realm) ((RealmObjectProxy) object).l3().getRealm();
        for (RealmChangeListener<Realm> onCommit : listeners.values()) realm.removeChangeListener(onCommit);
    }

    /** The object's field values through its proxy's accessors (lists copied, so that adding to one shows). */
    private static java.util.Map<String, Object> fieldValues(RealmModel object) {
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        for (java.lang.reflect.Method m : object.getClass().getMethods()) {
            if (!m.getName().startsWith("realmGet$") || m.getParameterCount() != 0) continue;
            try {
                Object value = m.invoke(object);
                values.put(m.getName().substring(9), value instanceof java.util.List ? new java.util.ArrayList<>((java.util.List<?>) value) : value);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return values;
    }

    /** The Realm a managed object belongs to; null for an unmanaged one. */
    public Realm getRealm() { return isManaged() ? (Realm) ((RealmObjectProxy) this).l3().getRealm() : null; }
}
