package io.realm;

import id.mit.ineom.m.android.db.Update;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for Update; field reads and writes go to the bound row through c, with column keys taken
 * from b.
 */
public class UpdateRealmProxy extends Update
        implements RealmObjectProxy, UpdateRealmProxyInterface {

    /**
     * Column keys for the four Update properties, looked up by property name in the schema.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            // The 4 must match the number of columns looked up below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Update");
            this.e = this.b("lastAvailableVersion", "lastAvailableVersion", objectSchemaInfo);
            this.f = this.b("lastSkipTime", "lastSkipTime", objectSchemaInfo);
            this.g = this.b("lastCheckDate", "lastCheckDate", objectSchemaInfo);
            this.h = this.b("isMandatory", "isMandatory", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    /**
     * Built once when the class loads; a8 hands out this same instance.
     */
    private static final OsObjectSchemaInfo v = Y7();

    private a_2 b;
    private ProxyState<Update> c;

    UpdateRealmProxy() {
        // c must already be non-null here, and Y5 is the only method shown that sets it.
        c.p();
    }

    @Override
    public void Y5() {
        // Repeat calls keep the first state, so a proxy is never rebound to another row.
        if (this.c != null) {
            return;
        }

        // Reads the thread-local context that f8 fills just before constructing the proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        this.b = (a_2) objectContext.c();
        this.c = new ProxyState<Update>(this);
        c.r(objectContext.e());
        c.s(objectContext.f());
        c.o(objectContext.b());
        c.q(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$lastAvailableVersion() {
        c.f().h();
        // Narrowing cast: a stored 4294967297 (2^32 + 1) comes back as 1.
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$lastAvailableVersion(int value) {
        // While c.i() holds, the write goes through the table with the row key, and is dropped
        // when c.d() is false.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().P(b.e, row.H0(), (long) value, true);
        } else {
            c.f().h();
            c.g().p(b.e, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lastSkipTime() {
        c.f().h();
        return (long) c.g().l0(b.f);
    }

    @Override
    public void realmSet$lastSkipTime(long value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().P(b.f, row.H0(), (long) value, true);
        } else {
            c.f().h();
            c.g().p(b.f, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lastCheckDate() {
        c.f().h();
        return (long) c.g().l0(b.g);
    }

    @Override
    public void realmSet$lastCheckDate(long value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().P(b.g, row.H0(), (long) value, true);
        } else {
            c.f().h();
            c.g().p(b.g, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMandatory() {
        c.f().h();
        return (boolean) c.g().j0(b.h);
    }

    @Override
    public void realmSet$isMandatory(boolean value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().K(b.h, row.H0(), (boolean) value, true);
        } else {
            c.f().h();
            c.g().d0(b.h, (boolean) value);
        }
    }

    private static OsObjectSchemaInfo Y7() {
        // Four persisted properties and no computed ones, with an empty name in the first argument
        // of each entry.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Update", false, 4, 0);
        builder.c("", "lastAvailableVersion", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "lastSkipTime", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "lastCheckDate", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "isMandatory", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return v;
    }
    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Keys missing from json keep the new object's defaults; an explicit JSON null throws
     * IllegalArgumentException, since every column is non-nullable.
     */
    public static Update Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Update obj = realm.t0(Update.class, true, excludeFields);
        if (json.has("lastAvailableVersion")) {
            if (json.isNull("lastAvailableVersion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastAvailableVersion' to null.");
            } else {
                // getInt and getLong throw JSONException when the value cannot be read as a
                // number.
                obj.realmSet$lastAvailableVersion((int) json.getInt("lastAvailableVersion"));
            }
        }
        if (json.has("lastSkipTime")) {
            if (json.isNull("lastSkipTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastSkipTime' to null.");
            } else {
                obj.realmSet$lastSkipTime((long) json.getLong("lastSkipTime"));
            }
        }
        if (json.has("lastCheckDate")) {
            if (json.isNull("lastCheckDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastCheckDate' to null.");
            } else {
                obj.realmSet$lastCheckDate((long) json.getLong("lastCheckDate"));
            }
        }
        if (json.has("isMandatory")) {
            if (json.isNull("isMandatory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMandatory' to null.");
            } else {
                obj.realmSet$isMandatory((boolean) json.getBoolean("isMandatory"));
            }
        }
        return obj;
    }

    // Creates a managed proxy bound to the given row.
    static UpdateRealmProxy f8(BaseRealm realm, Row row) {
        // The context must be filled before the constructor runs and cleared right after, so later
        // proxies on this thread cannot pick up this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Update.class), false, Collections.<String>emptyList());
        UpdateRealmProxy obj = new UpdateRealmProxy();
        objectContext.a();
        return obj;
    }

    // Returns the object itself if it is already managed by this Realm, otherwise a managed copy.
    public static Update V7(Realm realm, a_2 columnInfo, Update object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are never returned as they are; they always go through the copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // Objects managed by a Realm with a different c are rejected rather than copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm with the same path, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // An object copied earlier in the same operation maps to its existing copy, so it is not
        // copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Update) cachedRealmObject;
        }
        return U7(realm, columnInfo, object, update, cache, flags);
    }

    // Copies the field values into a new row and caches the resulting managed proxy.
    public static Update U7(Realm realm, a_2 columnInfo, Update newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because U7 can also be called directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Update) cachedRealmObject;
        }
        Table table = realm.R0(Update.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.e, newObject.realmGet$lastAvailableVersion());
        builder.i(columnInfo.f, newObject.realmGet$lastSkipTime());
        builder.i(columnInfo.g, newObject.realmGet$lastCheckDate());
        builder.a(columnInfo.h, newObject.realmGet$isMandatory());
        UpdateRealmProxy managedCopy = f8(realm, builder.o());
        // Recorded so later references to newObject reuse this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Writes the object into a new row and returns the row key.
    public static long b8(Realm realm, Update object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Already stored in this Realm: return its existing row key and create no row.
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Update.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Update.class);
        long objKey = OsObject.createRow(table);
        // Cached before the fields are written, so the same object maps to this key from here on.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$lastAvailableVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$lastSkipTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$lastCheckDate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$isMandatory(), false);
        return objKey;
    }

    // Writes every object not yet in the cache into a new row.
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Update.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Update.class);
        while (objects.hasNext()) {
            Update object = (Update) objects.next();
            // Objects already written in this pass, or already in this Realm, get no second row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Same rule as b8: an object already in this Realm maps to its existing row key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$lastAvailableVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$lastSkipTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$lastCheckDate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$isMandatory(), false);
        }
    }

    // Same as b8; the class has no primary key, so every object gets a new row.
    public static long d8(Realm realm, Update object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Update.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Update.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$lastAvailableVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$lastSkipTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$lastCheckDate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$isMandatory(), false);
        return objKey;
    }

    // Same as c8; the class has no primary key, so every object gets a new row.
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(Update.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Update.class);
        while (objects.hasNext()) {
            Update object = (Update) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$lastAvailableVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$lastSkipTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$lastCheckDate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, object.realmGet$isMandatory(), false);
        }
    }

    /**
     * Returns null past maxDepth or for a null object, e.g. currentDepth 1 with maxDepth 0.
     */
    public static Update X7(Update realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cacheData =  cache.get(realmObject);
        Update unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new Update();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached before at the same or a shallower depth: reuse that copy as it is.
            if (currentDepth >= cacheData.a) {
                return (Update) cacheData.b;
            }
            unmanagedObject = (Update) cacheData.b;
            // Reached now at a shallower depth: keep the same copy but record the new depth and
            // copy the fields again.
            cacheData.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$lastAvailableVersion(realmObject.realmGet$lastAvailableVersion());
        unmanagedObject.realmSet$lastSkipTime(realmObject.realmGet$lastSkipTime());
        unmanagedObject.realmSet$lastCheckDate(realmObject.realmGet$lastCheckDate());
        unmanagedObject.realmSet$isMandatory(realmObject.realmGet$isMandatory());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("NumberEquality")
    public String toString() {
        // An invalid object's fields are never read here.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Update =
        // proxy[{lastAvailableVersion:3},{lastSkipTime:0},{lastCheckDate:0},{isMandatory:false}].
        StringBuilder stringBuilder = new StringBuilder("Update = proxy[");
        stringBuilder.append("{lastAvailableVersion:");
        stringBuilder.append(realmGet$lastAvailableVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSkipTime:");
        stringBuilder.append(realmGet$lastSkipTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCheckDate:");
        stringBuilder.append(realmGet$lastCheckDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMandatory:");
        stringBuilder.append(realmGet$isMandatory());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    /**
     * Uses only path, table name and row key, all of which equals also compares, so equal proxies
     * always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 0x100000005 gives 0x100000004, which casts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only other UpdateRealmProxy proxies can be equal; an unmanaged Update never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        UpdateRealmProxy aUpdate = (UpdateRealmProxy)o;

        BaseRealm otherRealm = aUpdate.c.f();
        BaseRealm thisRealm = c.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.y() != otherRealm.y()) return false;
        // Same row read at different version IDs counts as different objects.
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = c.g().j().u();
        String otherTableName = aUpdate.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.g().H0() != aUpdate.c.g().H0()) return false;

        return true;
    }

}
