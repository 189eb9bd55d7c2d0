package io.realm;

import id.mit.ineom.m.android.db.Site;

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

public class SiteRealmProxy extends Site implements RealmObjectProxy, SiteRealmProxyInterface {

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    static final class a_2 extends ColumnInfo {
        long idIndex;
        long codeIndex;
        long nameIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Site");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts hold only when both arguments are a_2 built for the Site schema.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.codeIndex = src.codeIndex;
            dst.nameIndex = src.nameIndex;
        }
    }

    private a_2 columnInfo;
    private ProxyState<Site> proxyState;

    SiteRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once on a second call, so the realm, row and column info first taken from the
     * context are never replaced.
     */
    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<Site>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("all")
    public int realmGet$id() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {

        // Outside construction the id can never change, since rows are located and created by it.
        if (proxyState.i()) {
             // The primary key is set when the row is created, so it is ignored during construction.
            return;
        } else {
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("all")
    public String realmGet$code() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.codeIndex);
    }

    @Override
    public void realmSet$code(String value) {

        if (proxyState.i()) {
             // During construction, writes go straight to the row's table. They are dropped when
             // d() is false.
             if (!proxyState.d()) {
                  return;
              }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.codeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.codeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            // Null clears the column instead of storing a string; the schema below declares code
            // and name with the required flag false.
            if (value == null) {
                proxyState.g().B(columnInfo.codeIndex);
            } else {
                proxyState.g().e(columnInfo.codeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("all")
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {

        if (proxyState.i()) {
             if (!proxyState.d()) {
                  return;
              }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.nameIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.nameIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.nameIndex);
            } else {
                proxyState.g().e(columnInfo.nameIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The "Site" name must match the lookup in a_2, and the count 3 must match the columns
        // declared below and super(3).
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Site", false, 3, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "code", RealmFieldType.STRING, false, false, false);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static Site createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        SiteRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(Site.class);
            long pkColumnIndex = ((a_2) realm.v().i(Site.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "id" is absent, so a missing or null id skips
            // the lookup. The create path below then throws if the key is absent.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // The context filled by g() is read back when the proxy is built (see Y5). a()
                // sits in finally so it runs even if construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(Site.class), false, Collections.<String> emptyList());
                    obj = new SiteRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (SiteRealmProxy) realm.p0(Site.class, null, true, excludeFields);
            } else {
                obj = (SiteRealmProxy) realm.p0(Site.class, json.getInt("id"), true, excludeFields);
            }
        }

        // A field absent from the JSON leaves the stored value unchanged, while an explicit JSON
        // null clears it.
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

    public static Site copyOrUpdate(Realm realm, a_2 columnInfo, Site object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects never take this shortcut and are always copied. A live proxy from a
        // different thread is rejected, and one from the same file is returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).l3().f();
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps each source object to its result, so an object reached twice in one call
        // yields one managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Site) cachedRealmObject;
        }

        SiteRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(Site.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new SiteRealmProxy();
                    // The proxy is cached before update runs, so repeated references to this
                    // object inside the same call resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // When no row has the id, this falls back to insert even if an update was requested,
            // passing the flag along.
            return insert(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Site insert(Realm realm, a_2 columnInfo, Site object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already imported in this call returns its existing proxy instead of
        // making a second row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Site) cachedRealmObject;
        }

        Site realmObject = object;
        Table table = realm.R0(Site.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.idIndex, realmObject.realmGet$id());
        builder.n(columnInfo.codeIndex, realmObject.realmGet$code());
        builder.n(columnInfo.nameIndex, realmObject.realmGet$name());

        // Every column is set on the builder, nulls included, before the row is created. The
        // result is cached under the source object so later references reuse it.
        SiteRealmProxy proxy =newProxyInstance(realm, builder.o());
        cache.put(realmObject, proxy);
        return proxy;
    }

    public static long insert(Realm realm, Site object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object already in this file is not rewritten. Its existing row index is
            // returned.
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Site.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Site.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // The primary key is already in use.
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$code = object.realmGet$code();
        // Null values are skipped, so a new row keeps the column's default. The existing-key path
        // above goes through Table.T before any write.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(Site.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Site.class);
        long pkColumnIndex = columnInfo.idIndex;
        Site object = null;
        while (objects.hasNext()) {
            object = (Site) objects.next();
            // Each object is written at most once per call. An object already in the cache, for
            // example from an earlier reference, is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    // Managed objects from this file are recorded by their current row index
                    // without writing anything.
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            Object primaryKeyValue = ((SiteRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SiteRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SiteRealmProxyInterface) object).realmGet$id());
            } else {
                // The primary key is already in use.
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$code = ((SiteRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            }
            String realmGet$name = ((SiteRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Site object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(Site.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Site.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // An existing row with this id is overwritten in place. Only a missing id creates a new
        // row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(Site.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(Site.class);
        long pkColumnIndex = columnInfo.idIndex;
        Site object = null;
        while (objects.hasNext()) {
            object = (Site) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Same shortcut as in the single-object insertOrUpdate: rows already in this file are
            // recorded, not written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SiteRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SiteRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$code = ((SiteRealmProxyInterface) object).realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
            }
            String realmGet$name = ((SiteRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
        }
    }

    public static Site createDetachedCopy(Site realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Site unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Site();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // The depth check lets one source object be copied once per call. It is reused at
            // equal or deeper levels, but a shallower visit updates the stored depth and copies
            // again so deeper links can still be filled. Example: cached at depth 3, seen again at
            // depth 1, so the copy is redone and the stored depth becomes 1.
            if(currentDepth >= cachedObject.a) {
                return (Site) cachedObject.b;
            }
            unmanagedObject = (Site) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        return unmanagedObject;
    }

    // Creates a proxy bound to the given row through the shared object context.
    static SiteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(Site.class), false, Collections.<String> emptyList());
        SiteRealmProxy obj = new SiteRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes every field of newObject, nulls included, over the row found by id. It returns the
     * existing proxy, not newObject.
     */
    static Site update(Realm realm, a_2 columnInfo, Site realmObject, Site newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(Site.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.idIndex,newObject.realmGet$id());
        builder.n(columnInfo.codeIndex,newObject.realmGet$code());
        builder.n(columnInfo.nameIndex,newObject.realmGet$name());
        builder.p();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Site = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Example: 2^32 + 1 XOR 1 gives 2^32, which
        // becomes 0 as an int. Version is left out here, which only widens buckets: objects that
        // are equal still share a hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SiteRealmProxy aSite = (SiteRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aSite.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Same file and table is not enough: the versions must also match, so the same row read at
        // two versions compares unequal.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aSite.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aSite.proxyState.g().H0()) return false;

        return true;
    }
}
