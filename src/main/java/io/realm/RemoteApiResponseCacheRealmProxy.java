/*
 * Maps the RemoteApiResponseCache model onto a Realm table with four columns (url, param, response
 * and lastAccessed) and supplies the managed field accessors plus static helpers that build, copy,
 * insert and detach such objects. The nested column info resolves each field name to a column
 * index from the schema, and every instance accessor and static writer addresses columns through
 * those indices. Proxies are created by newProxy, which fills the thread-local object context
 * before construction so that realm$injectObjectContext can pick up the column info and row from
 * it. The static copy and insert paths share an identity cache map, so an object already handled
 * in the same operation is reused instead of being written again. url, param and lastAccessed are
 * required fields, while response may be null.
 */
package io.realm;

import id.mit.ineom.m.android.model.RemoteApiResponseCache;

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

public class RemoteApiResponseCacheRealmProxy extends RemoteApiResponseCache implements RealmObjectProxy, RemoteApiResponseCacheRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields, looked up by name in the
     * "RemoteApiResponseCache" object schema. The capacity passed to super matches the four
     * addColumnDetails calls, so adding a field means raising both.
     */
    static final class RemoteApiResponseCacheColumnInfo extends ColumnInfo {
        long urlIndex;
        long paramIndex;
        long responseIndex;
        long lastAccessedIndex;

        RemoteApiResponseCacheColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RemoteApiResponseCache");
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.paramIndex = addColumnDetails("param", "param", objectSchemaInfo);
            this.responseIndex = addColumnDetails("response", "response", objectSchemaInfo);
            this.lastAccessedIndex = addColumnDetails("lastAccessed", "lastAccessed", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be this subclass, or the casts throw ClassCastException. Every
            // index is copied from src to dst, so a new field needs a line here as well as in the
            // constructor.
            final RemoteApiResponseCacheColumnInfo srcInfo = (RemoteApiResponseCacheColumnInfo) src;
            final RemoteApiResponseCacheColumnInfo dstInfo = (RemoteApiResponseCacheColumnInfo) dst;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.paramIndex = srcInfo.paramIndex;
            dstInfo.responseIndex = srcInfo.responseIndex;
            dstInfo.lastAccessedIndex = srcInfo.lastAccessedIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and each accessor dereferences
     * proxyState.
     */
    private RemoteApiResponseCacheColumnInfo columnInfo;
    private ProxyState<RemoteApiResponseCache> proxyState;

    RemoteApiResponseCacheRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes the method run at most once per proxy; later calls change nothing.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxy fills, so this must run while that context
        // is still set, before newProxy calls a() on it.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (RemoteApiResponseCacheColumnInfo) context.c();
        this.proxyState = new ProxyState<RemoteApiResponseCache>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        // f().h() is called before every read, in this getter and in the others. The string is
        // then read from the bound row at urlIndex.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.urlIndex);
    }

    /**
     * Has two write paths. When i() is true, nothing is written unless d() is also true, and the
     * value goes through the row's table using the row index from H0(). Otherwise f().h() is
     * called first and the value is set on the row directly. In both paths null is rejected with
     * IllegalArgumentException before any write, because url is a required column.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
            }
            row.j().R(columnInfo.urlIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
        }
        proxyState.g().e(columnInfo.urlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$param() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.paramIndex);
    }

    /**
     * Follows the same two write paths as realmSet$url, and null is likewise rejected before any
     * write because param is required.
     */
    @Override
    public void realmSet$param(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'param' to null.");
            }
            row.j().R(columnInfo.paramIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'param' to null.");
        }
        proxyState.g().e(columnInfo.paramIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$response() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.responseIndex);
    }

    /**
     * Unlike url and param, null is accepted here. It clears the column, through Q on the table
     * path or through B on the row path, which matches response being the one optional property in
     * the schema.
     */
    @Override
    public void realmSet$response(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.responseIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.responseIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.responseIndex);
            return;
        }
        proxyState.g().e(columnInfo.responseIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lastAccessed() {
        proxyState.f().h();
        // The integer column is read with l0 rather than the string read B0 used by the other
        // getters.
        return (long) proxyState.g().l0(columnInfo.lastAccessedIndex);
    }

    /**
     * The value is a primitive long, so there is no null check. Otherwise it follows the same
     * i()/d() branching as the string setters.
     */
    @Override
    public void realmSet$lastAccessed(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.j().P(columnInfo.lastAccessedIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        proxyState.g().p(columnInfo.lastAccessedIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 and 0 are the counts of declared and computed properties; the four c calls below
        // must match the 4.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RemoteApiResponseCache", false, 4, 0);
        // The final argument is true for url, param and lastAccessed and false for response, the
        // only field whose setters accept null.
        builder.c("", "url", RealmFieldType.STRING, false, false, true);
        builder.c("", "param", RealmFieldType.STRING, false, false, true);
        builder.c("", "response", RealmFieldType.STRING, false, false, false);
        builder.c("", "lastAccessed", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The given schema must contain the "RemoteApiResponseCache" class, since the constructor
     * looks it up by that name.
     */
    public static RemoteApiResponseCacheColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RemoteApiResponseCacheColumnInfo(schemaInfo);
    }

    /**
     * Creates a new object through t0, then applies only the keys present in the JSON. Absent keys
     * leave the new row as created. For example {"url":"a","lastAccessed":5} sets url and
     * lastAccessed and leaves param and response untouched. A JSON null for url or param reaches
     * the setter and throws there, a null lastAccessed throws here, and a null response clears the
     * column.
     */
    public static RemoteApiResponseCache createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        RemoteApiResponseCache obj = realm.t0(RemoteApiResponseCache.class, true, excludeFields);
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.realmSet$url(null);
            } else {
                obj.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("param")) {
            if (json.isNull("param")) {
                obj.realmSet$param(null);
            } else {
                obj.realmSet$param((String) json.getString("param"));
            }
        }
        if (json.has("response")) {
            if (json.isNull("response")) {
                obj.realmSet$response(null);
            } else {
                obj.realmSet$response((String) json.getString("response"));
            }
        }
        if (json.has("lastAccessed")) {
            if (json.isNull("lastAccessed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastAccessed' to null.");
            } else {
                // getLong throws JSONException if the value cannot be read as a number.
                obj.realmSet$lastAccessed((long) json.getLong("lastAccessed"));
            }
        }
        return obj;
    }

    public static RemoteApiResponseCache copyOrUpdate(Realm realm, RemoteApiResponseCacheColumnInfo columnInfo, RemoteApiResponseCache object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy whose Realm has a different c value from the target Realm is rejected
        // with IllegalArgumentException. One whose Realm has the same path is returned as is, and
        // nothing is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // An object already copied earlier in the same operation maps to its existing managed
        // copy, so it gets no second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RemoteApiResponseCache) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies the four field values into a builder for this class's table, creates the row with
     * o(), and wraps that row with newProxy. The cache check repeats the one in copyOrUpdate so
     * that direct callers also avoid duplicates.
     */
    public static RemoteApiResponseCache copy(Realm realm, RemoteApiResponseCacheColumnInfo columnInfo, RemoteApiResponseCache newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RemoteApiResponseCache) cachedRealmObject;
        }

        final OsObjectBuilder builder = new OsObjectBuilder(realm.R0(RemoteApiResponseCache.class), flags);

        // Add all non-"object reference" fields from the RemoteApiResponseCache object to the builder.
        builder.n(columnInfo.urlIndex, newObject.realmGet$url());
        builder.n(columnInfo.paramIndex, newObject.realmGet$param());
        builder.n(columnInfo.responseIndex, newObject.realmGet$response());
        builder.i(columnInfo.lastAccessedIndex, newObject.realmGet$lastAccessed());

        // Create the managed object and cache it.
        RemoteApiResponseCacheRealmProxy realmObjectCopy = newProxy(realm, builder.o());
        // The source is mapped to its copy only after the row exists, so later lookups in the same
        // operation reuse this copy.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row with the native setters, bypassing the proxy accessors, and
     * returns the new row index. A non-frozen proxy already attached to a Realm at the same path
     * is not copied; its existing row index is returned instead.
     */
    public static long insert(Realm realm, RemoteApiResponseCache object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().H0();
        }
        Table table = realm.R0(RemoteApiResponseCache.class);
        long tableNativePtr = table.getNativePtr();
        RemoteApiResponseCacheColumnInfo columnInfo = (RemoteApiResponseCacheColumnInfo) realm.v().i(RemoteApiResponseCache.class);
        long rowIndex = OsObject.createRow(table);
        // The object is recorded against its row before the fields are written.
        cache.put(object, rowIndex);
        java.lang.String realmGet$url = object.realmGet$url();
        // Null strings are skipped rather than written, so those columns keep the value the new
        // row was created with.
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        java.lang.String realmGet$param = object.realmGet$param();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        }
        java.lang.String realmGet$response = object.realmGet$response();
        if (realmGet$response != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseIndex, rowIndex, realmGet$response, false);
        }
        long realmGet$lastAccessed = object.realmGet$lastAccessed();
        // lastAccessed is a primitive, so it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastAccessedIndex, rowIndex, realmGet$lastAccessed, false);
        return rowIndex;
    }

    /**
     * Does the same work as the single-object insert for each element. The table, native pointer
     * and column info are looked up once for the whole batch. Elements already in the cache are
     * skipped, so an object that appears twice in the iterator yields only one row. Each element
     * must be a RemoteApiResponseCache, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(RemoteApiResponseCache.class);
        long tableNativePtr = table.getNativePtr();
        RemoteApiResponseCacheColumnInfo columnInfo = (RemoteApiResponseCacheColumnInfo) realm.v().i(RemoteApiResponseCache.class);
        RemoteApiResponseCache object = null;
        while (objects.hasNext()) {
            object = (RemoteApiResponseCache) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    // The existing row is recorded instead of a new one being created, so later
                    // repeats of this object are also skipped through the cache.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().H0());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                java.lang.String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                java.lang.String realmGet$param = object.realmGet$param();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                }
                java.lang.String realmGet$response = object.realmGet$response();
                if (realmGet$response != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.responseIndex, rowIndex, realmGet$response, false);
                }
                long realmGet$lastAccessed = object.realmGet$lastAccessed();
                Table.nativeSetLong(tableNativePtr, columnInfo.lastAccessedIndex, rowIndex, realmGet$lastAccessed, false);
            }
        }
    }

    /**
     * Differs from insert only in how nulls are handled: a null string is written explicitly with
     * nativeSetNull instead of being skipped. The early return for a same-path proxy and the new
     * row from createRow are the same as in insert.
     */
    public static long insertOrUpdate(Realm realm, RemoteApiResponseCache object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().H0();
        }
        Table table = realm.R0(RemoteApiResponseCache.class);
        long tableNativePtr = table.getNativePtr();
        RemoteApiResponseCacheColumnInfo columnInfo = (RemoteApiResponseCacheColumnInfo) realm.v().i(RemoteApiResponseCache.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.lang.String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        java.lang.String realmGet$param = object.realmGet$param();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
        }
        java.lang.String realmGet$response = object.realmGet$response();
        if (realmGet$response != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseIndex, rowIndex, realmGet$response, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.responseIndex, rowIndex, false);
        }
        long realmGet$lastAccessed = object.realmGet$lastAccessed();
        Table.nativeSetLong(tableNativePtr, columnInfo.lastAccessedIndex, rowIndex, realmGet$lastAccessed, false);
        return rowIndex;
    }

    /**
     * Applies the per-object logic of insertOrUpdate to each element, with the same cache-based
     * skipping of repeats and the same one-time lookups as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(RemoteApiResponseCache.class);
        long tableNativePtr = table.getNativePtr();
        RemoteApiResponseCacheColumnInfo columnInfo = (RemoteApiResponseCacheColumnInfo) realm.v().i(RemoteApiResponseCache.class);
        RemoteApiResponseCache object = null;
        while (objects.hasNext()) {
            object = (RemoteApiResponseCache) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().H0());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                java.lang.String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                java.lang.String realmGet$param = object.realmGet$param();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
                }
                java.lang.String realmGet$response = object.realmGet$response();
                if (realmGet$response != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.responseIndex, rowIndex, realmGet$response, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.responseIndex, rowIndex, false);
                }
                long realmGet$lastAccessed = object.realmGet$lastAccessed();
                Table.nativeSetLong(tableNativePtr, columnInfo.lastAccessedIndex, rowIndex, realmGet$lastAccessed, false);
            }
        }
    }

    /**
     * Builds an unmanaged RemoteApiResponseCache holding the same four values. It returns null
     * when realmObject is null or currentDepth exceeds maxDepth; for example maxDepth 0 with
     * currentDepth 1 gives null.
     */
    public static RemoteApiResponseCache createDetachedCopy(RemoteApiResponseCache realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RemoteApiResponseCache unmanagedObject;
        // Each cache entry records the shallowest depth at which the object was seen. A repeat at
        // the same or a greater depth returns the cached copy unchanged. A repeat at a smaller
        // depth refills that same copy and lowers minDepth.
        if (cachedObject == null) {
            unmanagedObject = new RemoteApiResponseCache();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RemoteApiResponseCache)cachedObject.object;
            }
            unmanagedObject = (RemoteApiResponseCache) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a proxy; an unmanaged instance would throw
        // ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$param(realmObject.realmGet$param());
        unmanagedObject.realmSet$response(realmObject.realmGet$response());
        unmanagedObject.realmSet$lastAccessed(realmObject.realmGet$lastAccessed());
        return unmanagedObject;
    }

    // Creates a proxy bound to the given row; the object context is set only while the proxy is constructed.
    static RemoteApiResponseCacheRealmProxy newProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The column info comes from the Realm's schema for this class, and the context must be
        // set before the constructor runs so that realm$injectObjectContext can read it.
        objectContext.g(realm, row, realm.v().i(RemoteApiResponseCache.class), false, Collections.<String>emptyList());
        RemoteApiResponseCacheRealmProxy proxyObject = new RemoteApiResponseCacheRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Validity is checked before any getter runs, so an invalid object prints "Invalid object"
        // and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RemoteApiResponseCache =
        // proxy[{url:a},{param:b},{response:null},{lastAccessed:5}].
        StringBuilder stringBuilder = new StringBuilder("RemoteApiResponseCache = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{param:");
        stringBuilder.append(realmGet$param());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{response:");
        stringBuilder.append(realmGet$response() != null ? realmGet$response() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastAccessed:");
        stringBuilder.append(realmGet$lastAccessed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the Realm path, the table name from u() and the row index,
        // never on field values, so it stays in step with equals.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits by XORing its high half into its low half. For
        // example, a row index of 2^32 + 3 contributes 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they have the same class, the same Realm path, the same
        // y() result, the same version ID from x, the same table name and the same row index.
        // Field values are not compared, so two rows with identical contents are not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteApiResponseCacheRealmProxy aRemoteApiResponseCache = (RemoteApiResponseCacheRealmProxy)o;

        final BaseRealm otherRealm = aRemoteApiResponseCache.proxyState.f();
        final BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aRemoteApiResponseCache.proxyState.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().H0() != aRemoteApiResponseCache.proxyState.g().H0()) return false;

        return true;
    }
}
