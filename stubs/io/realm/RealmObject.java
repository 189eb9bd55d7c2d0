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

    /** The Realm a managed object belongs to; null for an unmanaged one. */
    public Realm getRealm() { return isManaged() ? (Realm) ((RealmObjectProxy) this).l3().getRealm() : null; }
}
