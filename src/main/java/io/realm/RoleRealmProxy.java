/*
 * Binds the Role model to a Realm table with an integer column "id", which serves as the primary
 * key, and a string column "name" that may be null. A proxy instance reads and writes its fields
 * through a Row held in proxyState, and Y5 fills that state from the thread-local context
 * BaseRealm.D. The static helpers copy unmanaged Role objects into a Realm, create or update rows
 * from JSON, insert rows straight through native table calls, and make detached copies. Each
 * helper that builds a proxy sets the context with g(...), constructs the proxy, and then clears
 * the context with a().
 */
package io.realm;

import id.mit.ineom.m.android.model.Role;

import io.realm.exceptions.RealmException;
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
 * Realm-side subclass of Role. Every accessor goes to the row bound in proxyState instead of the
 * inherited fields.
 */
public class RoleRealmProxy extends Role
        implements RealmObjectProxy, RoleRealmInterface {

    /**
     * Column indices for this object's table, taken from the context in Y5.
     */
    private RoleColumnInfo columnInfo;

    /**
     * Holds the realm and row for this proxy. It stays null until Y5 runs, and Y5 uses that null
     * to tell whether it has already run.
     */
    private ProxyState<Role> proxyState;


    /**
     * Built once when the class loads, and getSchemaInfo returns it.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * Native column indices of the two Role properties, resolved by property name against the
     * "Role" object schema.
     */
    static final class RoleColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long nameColumnIndex;

        RoleColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Role");
            this.idColumnIndex = b("id", "id", objectSchemaInfo);
            this.nameColumnIndex = b("name", "name", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final RoleColumnInfo srcInfo = (RoleColumnInfo) src;
            final RoleColumnInfo dstInfo = (RoleColumnInfo) dst;
            dstInfo.idColumnIndex = srcInfo.idColumnIndex;
            dstInfo.nameColumnIndex = srcInfo.nameColumnIndex;
        }
    }

    RoleRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        columnInfo = (RoleColumnInfo) context.c();
        proxyState = new ProxyState<Role>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public int realmGet$id() {
        proxyState.f().h();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range would wrap.
        return (int) proxyState.g().l0(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (!proxyState.i()) {
            // Primary Key
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.nameColumnIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.nameColumnIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.nameColumnIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.nameColumnIndex);
            } else {
                proxyState.g().e(columnInfo.nameColumnIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // Declares "Role" with 2 properties and 0 computed properties. Only "id" is registered
        // with true in its third and last flags, and it is the column that the insert and lookup
        // helpers search by.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Role", false, 2, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static RoleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RoleColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Role createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RoleRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(Role.class);
            long pkColumnIndex = ((RoleColumnInfo) realm.v().i(Role.class)).idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Role.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RoleRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // This check runs only when no existing row was reused. A JSON object without "id"
            // fails here even when update is false.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed on as a null primary key value.
                obj = (io.realm.RoleRealmProxy) realm.p0(Role.class, null, true, excludeFields);
            } else {
                obj = (io.realm.RoleRealmProxy) realm.p0(Role.class, json.getInt("id"), true, excludeFields);
            }
        }

        // A missing "name" key leaves the column untouched, while an explicit JSON null sets it to
        // null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        return obj;
    }

    /**
     * Returns a proxy that is not frozen unchanged when it already belongs to a realm at the same
     * path. It refuses one whose realm has a different c value. Otherwise it returns a cached copy
     * if there is one, and then either updates the row that holds the same id or makes a new copy.
     */
    public static Role copyOrUpdate(Realm realm, RoleColumnInfo columnInfo, Role object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(proxy)) {
                if (proxy.l3().f() != null) {
                    BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
                    // Realms that differ in c are rejected before the path comparison, so a proxy
                    // at the same path but with a different c still throws.
                    if (otherRealm.c != realm.c) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                    " threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps source objects to proxies already produced in this run, so the same
        // object is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Role) cachedRealmObject;
        }

        RoleRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(Role.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // With no row holding this id, the call falls back to copy even though update was
                // requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.RoleRealmProxy();
                    // The existing row is cached before update runs, so later lookups of the same
                    // object inside this run reuse it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes both fields of newObject into a new row through OsObjectBuilder and returns a proxy
     * for that row, unless the cache already holds a result for newObject.
     */
    public static Role copy(Realm realm, RoleColumnInfo columnInfo, Role newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Role) cachedRealmObject;
        }

        Table table = realm.R0(Role.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.n(columnInfo.nameColumnIndex, newObject.realmGet$name());

        RoleRealmProxy realmObjectCopy = newProxy(realm, builder.o());
        // The new proxy is cached under the source object, so a repeat copy in the same run
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one Role through native table calls and returns its row key instead of a proxy. A
     * live proxy from the same path returns its own row key. Otherwise it finds the row by id or
     * creates one, and then sets name.
     */
    public static long insert(Realm realm, Role object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Role.class);
        long tableNativePtr = table.getNativePtr();
        RoleColumnInfo columnInfo = (RoleColumnInfo) realm.v().i(Role.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // When a row already holds this id, the key is handed to Table.T and no new row is
            // made.
            Table.T(primaryKeyValue);
        }
        // Records the row key so callers can map this object to its row.
        cache.put(object, rowIndex);

        String realmGet$name = object.realmGet$name();
        // A null name is not written, so the column keeps whatever the row already held.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    /**
     * Runs the insert steps for each element. Objects already in the cache are skipped, and live
     * proxies from the same path are cached with their own row key.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(Role.class);
        long tableNativePtr = table.getNativePtr();
        RoleColumnInfo columnInfo = (RoleColumnInfo) realm.v().i(Role.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Role object = null;
        while (objects.hasNext()) {
            object = (Role) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same id is reused silently, and name
     * is always written.
     */
    public static long insertOrUpdate(Realm realm, Role object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(Role.class);
        long tableNativePtr = table.getNativePtr();
        RoleColumnInfo columnInfo = (RoleColumnInfo) realm.v().i(Role.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);

        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null name explicitly clears the column on the existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The bulk version of insertOrUpdate, with the same cache skipping and same-path proxy rules
     * as insertAll.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(Role.class);
        long tableNativePtr = table.getNativePtr();
        RoleColumnInfo columnInfo = (RoleColumnInfo) realm.v().i(Role.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Role object = null;
        while (objects.hasNext()) {
            object = (Role) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).l3().f() != null
                    && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                continue;
            }
            object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);

            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
            }
        }
    }

    public static Role createDetachedCopy(Role realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once currentDepth passes maxDepth. For example, with maxDepth 0 a call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Role unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Role();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Role) cachedObject.b;
            }
            unmanagedObject = (Role) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
// Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy by setting the context, letting construction and Y5
     * pick it up, and then clearing it.
     */
    static RoleRealmProxy newProxy(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(otherRealm, row, otherRealm.v().i(Role.class), false, Collections.<String> emptyList());
        RoleRealmProxy obj = new RoleRealmProxy();
        // This isn't in a finally block, so if construction throws, the context stays set.
        objectContext.a();
        return obj;
    }

    /**
     * Puts newObject's id and name into a builder for this table and passes them to builder.p().
     * It returns realmObject, which copyOrUpdate has already bound to the matching row.
     */
    static Role update(Realm realm, RoleColumnInfo columnInfo, Role realmObject, Role newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Role.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.n(columnInfo.nameColumnIndex, newObject.realmGet$name());

        builder.p();
        return realmObject;
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Role = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoleRealmProxy aRole = (RoleRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aRole.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aRole.proxyState.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().H0() != aRole.proxyState.g().H0()) return false;

        return true;
    }
}
