package io.realm;

import id.mit.ineom.m.android.db.AddAssetConfig;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy of {@link AddAssetConfig} backed by a Realm row.
 */
public class AddAssetConfigRealmProxy extends AddAssetConfig
        implements RealmObjectProxy, AddAssetConfigRealmProxyInterface {

    /**
     * The expected schema is built once, when the class loads, and shared by every call to g().
     */
    private static final OsObjectSchemaInfo v = e();

    private a_2 b;
    private ProxyState<AddAssetConfig> c;

    AddAssetConfigRealmProxy() {
        c.p();
    }

    public static AddAssetConfig a(Realm realm, a_2 columnInfo, AddAssetConfig newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache maps each source object to its copy, so an object reached twice in one graph
        // gets one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AddAssetConfig) cachedRealmObject;
        }

        Table table = realm.R0(AddAssetConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.e, newObject.realmGet$enableAssetAddition());
        // Both fields are booleans and neither is an object reference, so the builder alone fills
        // the new row.
        builder.a(columnInfo.f, newObject.realmGet$isTenant());

        AddAssetConfigRealmProxy realmObjectCopy = n(realm, builder.o());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static AddAssetConfig b(Realm realm, a_2 columnInfo, AddAssetConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                BaseRealm realm1 = proxy.l3().f();
                // A managed object whose realm differs from the target in c is rejected rather
                // than copied.
                if (realm1.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned as it is,
                // without a copy.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null)
                ? (AddAssetConfig) cachedRealmObject
                : a(realm, columnInfo, object, update, cache, flags);
    }

    public static a_2 c(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static AddAssetConfig d(AddAssetConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check if object is already cached and use the cached object directly or replace it with newer version.
        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(realmObject);
        final AddAssetConfig unmanagedObject;
        if (cachedData == null) {
            unmanagedObject = new AddAssetConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, recording the lower depth it was reached at.
            if (currentDepth >= cachedData.a) {
                return (AddAssetConfig) cachedData.b;
            }
            unmanagedObject = (AddAssetConfig) cachedData.b;
            cachedData.a = currentDepth;
        }

        Realm realm = (Realm)((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$enableAssetAddition(realmObject.realmGet$enableAssetAddition());
        unmanagedObject.realmSet$isTenant(realmObject.realmGet$isTenant());
        return unmanagedObject;
    }

    /**
     * Builds the expected schema of AddAssetConfig.
     */
    private static OsObjectSchemaInfo e() {
        // 2 and 0 size the builder for two persisted fields and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AddAssetConfig", false, 2, 0);
        // Both columns are non-nullable, which is why f throws on a JSON null for them.
        builder.c("", "enableAssetAddition", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "isTenant", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo g() {
        return v;
    }

    /**
     * Creates an AddAssetConfig in the Realm and sets the fields present in the given JSON object.
     */
    public static AddAssetConfig f(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AddAssetConfig obj = realm.t0(AddAssetConfig.class, true, Collections.<String>emptyList());
        // A missing key leaves the field at its default; only an explicit null throws.
        if (json.has("enableAssetAddition")) {
            if (json.isNull("enableAssetAddition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enableAssetAddition' to null.");
            } else {
                obj.realmSet$enableAssetAddition((boolean) json.getBoolean("enableAssetAddition"));
            }
        }
        if (json.has("isTenant")) {
            if (json.isNull("isTenant")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTenant' to null.");
            } else {
                obj.realmSet$isTenant((boolean) json.getBoolean("isTenant"));
            }
        }
        return obj;
    }

    /**
     * Inserts the object unless it is already managed by this Realm and returns its row key.
     */
    public static long h(Realm realm, AddAssetConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A live object already in a realm at this path keeps its row key, and no row is
            // inserted. A frozen object always gets a new row.
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(AddAssetConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AddAssetConfig.class);
        long rowIndex = OsObject.createRow(table);
        // The new row key is cached before the values are written, so later lookups of this object
        // reuse the row.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$enableAssetAddition(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$isTenant(), false);
        return rowIndex;
    }

    public static void i(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AddAssetConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AddAssetConfig.class);
        AddAssetConfig object = null;
        while (objects.hasNext()) {
            object = (AddAssetConfig) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // inserted once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$enableAssetAddition(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$isTenant(), false);
        }
    }

    /**
     * Inserts the object unless it is already managed by this Realm and returns its row key.
     */
    public static long k(Realm realm, AddAssetConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A live object already in a realm at this path keeps its row key, and no row is
            // inserted. A frozen object always gets a new row.
            if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                return objProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(AddAssetConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AddAssetConfig.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$enableAssetAddition(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$isTenant(), false);
        return rowIndex;
    }

    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AddAssetConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AddAssetConfig.class);
        AddAssetConfig object = null;
        while (objects.hasNext()) {
            object = (AddAssetConfig) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // inserted once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.l3().f() != null && objProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$enableAssetAddition(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$isTenant(), false);
        }
    }

    static AddAssetConfigRealmProxy n(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The thread-local context is filled before the proxy is built. a() is then called on it
        // once the proxy exists.
        objectContext.g(realm, row,
                realm.v().i(AddAssetConfig.class),
                false, Collections.<String>emptyList());
        AddAssetConfigRealmProxy obj = new AddAssetConfigRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public void Y5() {
        // Once c is set, later calls return early and keep the first state.
        if (this.c != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        b = (a_2) objectContext.c();
        c = new ProxyState<AddAssetConfig>(this);
        c.r(objectContext.e());
        c.s(objectContext.f());
        c.o(objectContext.b());
        c.q(objectContext.d());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AddAssetConfigRealmProxy otherProxy = (AddAssetConfigRealmProxy) o;

        BaseRealm realm = c.f();
        BaseRealm otherRealm = otherProxy.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies are equal only when path, y(), version, table name and row key all match.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = otherProxy.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.g().H0() != otherProxy.c.g().H0()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        // The version is left out of the hash, so objects that are equal still get equal hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The two halves of the row key are folded together. Row 5 gives 5, while row 2^32+1 gives
        // 1 XOR 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    @Override
    public boolean realmGet$enableAssetAddition() {
        c.f().h();
        return (boolean) c.g().j0(b.e);
    }

    @Override
    public boolean realmGet$isTenant() {
        c.f().h();
        return (boolean) c.g().j0(b.f);
    }

    @Override
    public void realmSet$enableAssetAddition(boolean value) {
        // Two write paths depending on c.i(). In the first, nothing is written unless c.d() holds.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.e, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.e, value);
        }
    }

    @Override
    public void realmSet$isTenant(boolean value) {
        // Same two write paths as the other setter, using column f.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().K(b.f, row.H0(), value, true);
        } else {
            c.f().h();
            c.g().d0(b.f, value);
        }
    }

    @Override
    public String toString() {
        // Fields of an invalid object are not read; the text is then, for example, "AddAssetConfig
        // = proxy[{enableAssetAddition:true},{isTenant:false}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AddAssetConfig = proxy[");
        stringBuilder.append("{")
                .append("enableAssetAddition:")
                .append(realmGet$enableAssetAddition())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{")
                .append("isTenant:")
                .append(realmGet$isTenant())
                .append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    static final class a_2 extends ColumnInfo {
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // 2 matches the two column keys e and f.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AddAssetConfig");
            this.e = b("enableAssetAddition", "enableAssetAddition", objectSchemaInfo);
            this.f = b("isTenant", "isTenant", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            // Copies the column keys only; both must stay in step with the fields declared above.
            dst.e = src.e;
            dst.f = src.f;
        }
    }
}
