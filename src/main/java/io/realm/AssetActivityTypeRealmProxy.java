package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * Proxy for AssetActivityType with integer primary key id and nullable strings code and name.
 * Every getter calls c.f().h() before reading the row.
 */
public class AssetActivityTypeRealmProxy extends id.mit.ineom.m.android.db.AssetActivityType
    implements RealmObjectProxy, AssetActivityTypeRealmProxyInterface {

    /**
     * Column keys for the three properties. The 3 passed to super matches the three lookups below
     * and the three properties declared in e().
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetActivityType");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("code", "code", objectSchemaInfo);
            this.g = b("name", "name", objectSchemaInfo);
        }

        /**
         * Copies column keys only. Both arguments are cast to a_2, so any other column info type
         * throws ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Built once when the class loads and shared by every call to g().
     */
    private static final OsObjectSchemaInfo v = e();

    private a_2 b;
    private ProxyState<id.mit.ineom.m.android.db.AssetActivityType> c;

    AssetActivityTypeRealmProxy() {
        c.p();
    }

    /**
     * Runs its setup only once; later calls return early because c is already set. Column info and
     * row state are read from the thread-local object context, which must be filled first.
     */
    @Override
    public void Y5() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        b = (a_2) context.c();
        c = new ProxyState<id.mit.ineom.m.android.db.AssetActivityType>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        c.f().h();
        // The stored value is read as a long and narrowed to int, so only the low 32 bits survive;
        // a stored 4294967297 reads back as 1.
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$id(int value) {
        // id is the primary key. When c.i() is true the call does nothing; otherwise it always
        // throws after the c.f().h() call.
        if (c.i()) {
            // Primary Key
            return;
        }
        c.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$code() {
        c.f().h();
        return c.g().B0(b.f);
    }

    @Override
    public void realmSet$code(String value) {
        // When c.i() is true, the write goes through the row's table and is skipped entirely if
        // c.d() is false. Otherwise null clears the column and any other value is stored directly.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.f, row.H0(), true);
            } else {
                row.j().R(b.f, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.f);
            } else {
                c.g().e(b.f, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        c.f().h();
        return c.g().B0(b.g);
    }

    @Override
    public void realmSet$name(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            if (value == null) {
                row.j().Q(b.g, row.H0(), true);
            } else {
                row.j().R(b.g, row.H0(), value, true);
            }
        } else {
            c.f().h();
            if (value == null) {
                c.g().B(b.g);
            } else {
                c.g().e(b.g, value);
            }
        }
    }

    private static OsObjectSchemaInfo e() {
        // Declares the "AssetActivityType" schema with 3 properties. id is INTEGER with different
        // flags from the two STRING columns; the count and order stay consistent with a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetActivityType", false, 3, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo g() {
        return v;
    }

    public static a_2 c(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Inserts or reuses the row for one object and returns its row key. A live proxy already in a
     * Realm with the same path returns its own row key without writing. Null code or name values
     * are skipped, so an existing row keeps its old strings.
     */
    public static long h(Realm realm, id.mit.ineom.m.android.db.AssetActivityType object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
                return realmProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.AssetActivityType.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        // Looks up by id first, so an existing row with that id is written over instead of a
        // second row being created; in that case the id is passed to Table.T.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  object.realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        // Recorded before the string columns are written, so the map already holds the row key if
        // a later write throws.
        cache.put(object, rowIndex);
        String codeValue = object.realmGet$code();
        if (codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, codeValue, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, nameValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of h. Objects already in cache are skipped, so a duplicate in the iterator is
     * written once. Live same-path proxies only record their existing row key.
     */
    public static void i(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.AssetActivityType.class);
        long pkColumnIndex = columnInfo.e;
        id.mit.ineom.m.android.db.AssetActivityType object = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.AssetActivityType) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                if (!RealmObject.isFrozen(object) && realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmProxy.l3().g().H0());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  object.realmGet$id());
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String codeValue = object.realmGet$code();
            if (codeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, codeValue, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, nameValue, false);
            }
        }
    }

    /**
     * Same as h, except null strings are written as null, so the row ends up matching the object.
     * An existing row with the same id is reused without calling Table.T.
     */
    public static long k(Realm realm, id.mit.ineom.m.android.db.AssetActivityType object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
                return realmProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.AssetActivityType.class);
        long pkColumnIndex = columnInfo.e;
        // The result is discarded; id is read again for the lookup and for the insert.
        object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String codeValue = object.realmGet$code();
        if (codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, codeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of k with the same skip rules as i: cached objects are ignored and live same-path
     * proxies only record their row key.
     */
    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.AssetActivityType.class);
        long pkColumnIndex = columnInfo.e;
        id.mit.ineom.m.android.db.AssetActivityType object = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.AssetActivityType) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                if (!RealmObject.isFrozen(object) && realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmProxy.l3().g().H0());
                    continue;
                }
            }
            object.realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex,  object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String codeValue = object.realmGet$code();
            if (codeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, codeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy up to maxDepth levels deep. Null input, or currentDepth above
     * maxDepth, yields null; maxDepth 0 still copies the top object.
     */
    public static id.mit.ineom.m.android.db.AssetActivityType d(id.mit.ineom.m.android.db.AssetActivityType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        id.mit.ineom.m.android.db.AssetActivityType unmanagedObject;
        // A cached copy made at this depth or shallower is reused. One first made deeper, e.g. at
        // depth 2 and now met at depth 1, is refilled and its depth lowered to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (id.mit.ineom.m.android.db.AssetActivityType) cachedObject.b;
            }
            unmanagedObject = (id.mit.ineom.m.android.db.AssetActivityType) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new id.mit.ineom.m.android.db.AssetActivityType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // Deep copy of id.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Deep copy of code.
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        // Deep copy of name.
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, null strings included, through the builder and returns the
     * existing realmObject rather than a new proxy.
     */
    static id.mit.ineom.m.android.db.AssetActivityType o(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.AssetActivityType realmObject, id.mit.ineom.m.android.db.AssetActivityType newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.h(columnInfo.e, newObject.realmGet$id());
        builder.n(columnInfo.f, newObject.realmGet$code());
        builder.n(columnInfo.g, newObject.realmGet$name());
        builder.p();
        return realmObject;
    }

    /**
     * Builds or updates an object from JSON. With update set, a non-null "id" that matches a row
     * reuses that row; otherwise a new object is created with the JSON id, which may be null. A
     * missing "id" key throws IllegalArgumentException.
     */
    public static id.mit.ineom.m.android.db.AssetActivityType f(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        id.mit.ineom.m.android.db.AssetActivityType obj = null;
        if (update) {
            Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
            a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.AssetActivityType.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = -1;
            if (!json.isNull("id")) {
                // A null id skips the lookup, leaving rowIndex at -1, so a new object is created
                // below.
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1) {
                // The context is filled around proxy construction and cleared in finally, so a
                // throw does not leave it set for the next object built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(id.mit.ineom.m.android.db.AssetActivityType.class), false, Collections.<String> emptyList());
                    obj = new AssetActivityTypeRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (AssetActivityTypeRealmProxy) realm.p0(id.mit.ineom.m.android.db.AssetActivityType.class, null, true, excludeFields);
                } else {
                    obj = (AssetActivityTypeRealmProxy) realm.p0(id.mit.ineom.m.android.db.AssetActivityType.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // An absent key leaves the field unchanged, while an explicit JSON null sets it to null.
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code(json.getString("code"));
            }
        }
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
     * A cached hit returns at once. Otherwise a new row is built from object's values and the
     * proxy is cached under object, so repeated references map to one proxy.
     */
    public static id.mit.ineom.m.android.db.AssetActivityType a(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.AssetActivityType object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (id.mit.ineom.m.android.db.AssetActivityType) realmObjectProxy;
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.e, object.realmGet$id());
        builder.n(columnInfo.f, object.realmGet$code());
        builder.n(columnInfo.g, object.realmGet$name());
        AssetActivityTypeRealmProxy proxy = n(realm, builder.o());
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled just before
     * construction and cleared right after.
     */
    static AssetActivityTypeRealmProxy n(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(id.mit.ineom.m.android.db.AssetActivityType.class), false, Collections.<String> emptyList());
        final AssetActivityTypeRealmProxy obj = new AssetActivityTypeRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Copies an object into this Realm. When update is set and a row with the same id exists, that
     * row is written over; otherwise a new row is created via a.
     */
    public static id.mit.ineom.m.android.db.AssetActivityType b(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.AssetActivityType object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are.
        if (object instanceof RealmObjectProxy &&
            !RealmObject.isFrozen(object)
        ) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                BaseRealm otherRealm = proxy.l3().f();
                // When the two Realms' c values differ, the copy is refused with the other-thread
                // message. Frozen objects skip this block entirely and are copied like unmanaged
                // ones.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live proxy already in a Realm with this path needs no copy and is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is checked only after the ownership checks, so a proxy from another thread
        // still throws even if it was cached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (id.mit.ineom.m.android.db.AssetActivityType) cachedRealmObject;
        }
        AssetActivityTypeRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(id.mit.ineom.m.android.db.AssetActivityType.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            // No row has this id, so a new one is created even though update was requested.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(
                        realm,
                        table.x(rowIndex),
                        columnInfo,
                        false,
                        Collections.<String>emptyList()
                    );
                    realmObject = new AssetActivityTypeRealmProxy();
                    // Cached before the fields are written, so later references to object resolve
                    // to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return canUpdate
            ? o(realm, columnInfo, realmObject, object, cache, flags)
            : a(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Equal only when both proxies point at the same row key in the same table, with the same
     * Realm path, y() value and version. The same row seen at a different version is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssetActivityTypeRealmProxy other = (AssetActivityTypeRealmProxy) o;

        BaseRealm realm = c.f();
        BaseRealm otherRealm = other.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.y() != otherRealm.y()) {
            return false;
        }
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = other.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return c.g().H0() == other.c.g().H0();
    }

    /**
     * The version and y() that equals compares are left out, so equal proxies always hash alike.
     * The row key is folded to 32 bits: 0x100000002 gives 1 ^ 2 = 3.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
