package io.realm;

import id.mit.ineom.m.android.db.RMTicketFormList;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RMTicketFormListRealmProxy extends id.mit.ineom.m.android.db.RMTicketFormList
        implements RealmObjectProxy, RMTicketFormListRealmProxyInterface {

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    static final class a_2 extends ColumnInfo {
        long formIdIndex;
        long formTicketIdIndex;
        long formTicketTypeIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The column count passed here must match the three addColumnDetails calls; a new
            // field needs a line both here and in copy.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RMTicketFormList");
            this.formIdIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.formTicketIdIndex = addColumnDetails("formTicketId", "formTicketId", objectSchemaInfo);
            this.formTicketTypeIndex = addColumnDetails("formTicketType", "formTicketType", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo other, ColumnInfo dst) {
            final a_2 src = (a_2) other;
            final a_2 dstInfo = (a_2) dst;
            // Every index field must be copied, or a refreshed column info would keep a stale
            // index.
            dstInfo.formIdIndex = src.formIdIndex;
            dstInfo.formTicketIdIndex = src.formTicketIdIndex;
            dstInfo.formTicketTypeIndex = src.formTicketTypeIndex;
        }
    }

    private a_2 columnInfo;
    private ProxyState<id.mit.ineom.m.android.db.RMTicketFormList> proxyState;

    RMTicketFormListRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        // Returns early once proxyState is set, so a second call never replaces the existing
        // state.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // Reads the context that newProxyInstance and the lookup paths fill via g just before
        // constructing the proxy.
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<id.mit.ineom.m.android.db.RMTicketFormList>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.formIdIndex);
    }

    @Override
    public void realmSet$formId(String value) {
        // The primary key can't be changed on an object; in the other branch the call always ends
        // in the exception.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'formId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formTicketId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.formTicketIdIndex);
    }

    @Override
    public void realmSet$formTicketId(String value) {
        if (proxyState.i()) {
            // When d() is false the value is dropped without writing anything.
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            // Null and non-null go through separate table calls, Q and R, with row.H0() locating
            // the row.
            if (value == null) {
                row.j().Q(columnInfo.formTicketIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.formTicketIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.formTicketIdIndex);
            } else {
                proxyState.g().e(columnInfo.formTicketIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formTicketType() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.formTicketTypeIndex);
    }

    @Override
    public void realmSet$formTicketType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.formTicketTypeIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.formTicketTypeIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.formTicketTypeIndex);
            } else {
                proxyState.g().e(columnInfo.formTicketTypeIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The field count 3 must equal the number of c calls below and the 3 passed to super in
        // a_2; formId alone has the first flag set, matching its role as the key used in every
        // lookup.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RMTicketFormList", false, 3, 0);
        builder.c("", "formId", RealmFieldType.STRING, true, false, false);
        builder.c("", "formTicketId", RealmFieldType.STRING, false, false, false);
        builder.c("", "formTicketType", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static id.mit.ineom.m.android.db.RMTicketFormList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RMTicketFormListRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
            long pkColumnIndex = ((a_2) realm.v().i(id.mit.ineom.m.android.db.RMTicketFormList.class)).formIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched against a row whose key column is null, not treated as
            // missing.
            if (json.isNull("formId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("formId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    // The context filled by g is what the new proxy's constructor picks up; a()
                    // runs in finally so it is reset even if construction throws.
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(id.mit.ineom.m.android.db.RMTicketFormList.class), false, Collections.<String> emptyList());
                    obj = new RMTicketFormListRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Without a matching row the key must be present in the JSON; a present null key
            // creates a row with a null key.
            if (json.has("formId")) {
                if (json.isNull("formId")) {
                    obj = (RMTicketFormListRealmProxy) realm.p0(id.mit.ineom.m.android.db.RMTicketFormList.class, null, true, excludeFields);
                } else {
                    obj = (RMTicketFormListRealmProxy) realm.p0(id.mit.ineom.m.android.db.RMTicketFormList.class, json.getString("formId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'formId'.");
            }
        }
        // A field absent from the JSON leaves the stored value untouched; an explicit JSON null
        // sets it to null.
        if (json.has("formTicketId")) {
            if (json.isNull("formTicketId")) {
                ((RMTicketFormListRealmProxyInterface) obj).realmSet$formTicketId(null);
            } else {
                ((RMTicketFormListRealmProxyInterface) obj).realmSet$formTicketId((String) json.getString("formTicketId"));
            }
        }
        if (json.has("formTicketType")) {
            if (json.isNull("formTicketType")) {
                ((RMTicketFormListRealmProxyInterface) obj).realmSet$formTicketType(null);
            } else {
                ((RMTicketFormListRealmProxyInterface) obj).realmSet$formTicketType((String) json.getString("formTicketType"));
            }
        }
        return obj;
    }

    public static id.mit.ineom.m.android.db.RMTicketFormList copyOrUpdate(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.RMTicketFormList object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.l3().f();
            if (otherRealm != null) {
                // Objects whose realm has a different c value are refused outright; same-path
                // objects are returned as they are, since they already live in this file.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps each source object to its managed copy, so an object reached twice during
        // one copy yields one row, not two.
        RealmModel realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (id.mit.ineom.m.android.db.RMTicketFormList) realmObject;
        }
        id.mit.ineom.m.android.db.RMTicketFormList realmObject1 = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
            long pkColumnIndex = columnInfo.formIdIndex;
            String value = ((RMTicketFormListRealmProxyInterface) object).realmGet$formId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject1 = new RMTicketFormListRealmProxy();
                    // Cached before update runs, so a reference back to this object reached later
                    // resolves to the same managed copy.
                    cache.put(object, (RealmObjectProxy) realmObject1);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Update only when a row with the same key was found; with no match this falls through to
        // copy even though update was requested, so the key acts as the match rule.
        return (canUpdate) ? update(realm, columnInfo, realmObject1, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static id.mit.ineom.m.android.db.RMTicketFormList copy(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.RMTicketFormList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (id.mit.ineom.m.android.db.RMTicketFormList) realmObjectProxy;
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All three fields go through the builder, including null values, so the new row matches
        // the source exactly.
        builder.n(columnInfo.formIdIndex, ((RMTicketFormListRealmProxyInterface) newObject).realmGet$formId());
        builder.n(columnInfo.formTicketIdIndex, ((RMTicketFormListRealmProxyInterface) newObject).realmGet$formTicketId());
        builder.n(columnInfo.formTicketTypeIndex, ((RMTicketFormListRealmProxyInterface) newObject).realmGet$formTicketType());

        // Create the underlying object and cache its proxy
        RMTicketFormListRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, id.mit.ineom.m.android.db.RMTicketFormList object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written again; its own row
        // locator is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long tableNativePtr = table.getNativePtr();
        RMTicketFormListRealmProxyInterface source;
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        long rowIndex = Table.NO_MATCH;
        source = (RMTicketFormListRealmProxyInterface) object;
        String value = source.realmGet$formId();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            // A row with this key already exists; insert hands the key to Table.T instead of
            // reusing that row. insertOrUpdate is the path that reuses it.
            Table.T(value);
        }
        // Recorded before the field writes so callers can map the object to its row.
        cache.put(object, rowIndex);
        String realmGet$formTicketId = ((RMTicketFormListRealmProxyInterface) object).realmGet$formTicketId();
        // Null fields are skipped, so the freshly created row keeps whatever its column held on
        // creation.
        if (realmGet$formTicketId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formTicketIdIndex, rowIndex, realmGet$formTicketId, false);
        }
        String realmGet$formTicketType = source.realmGet$formTicketType();
        if (realmGet$formTicketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formTicketTypeIndex, rowIndex, realmGet$formTicketType, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        id.mit.ineom.m.android.db.RMTicketFormList object = null;
        RMTicketFormListRealmProxyInterface source = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.RMTicketFormList) objects.next();
            // Objects already in the cache were handled earlier in this batch and are skipped.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    source = (RMTicketFormListRealmProxyInterface) object;
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // Managed objects from the same path are only recorded in the cache, never
                    // rewritten.
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                source = (RMTicketFormListRealmProxyInterface) object;
                String value = source.realmGet$formId();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    Table.T(value);
                }
                cache.put(object, rowIndex);
                String realmGet$formTicketId = ((RMTicketFormListRealmProxyInterface) object).realmGet$formTicketId();
                if (realmGet$formTicketId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formTicketIdIndex, rowIndex, realmGet$formTicketId, false);
                }
                String realmGet$formTicketType = source.realmGet$formTicketType();
                if (realmGet$formTicketType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formTicketTypeIndex, rowIndex, realmGet$formTicketType, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, id.mit.ineom.m.android.db.RMTicketFormList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        String value = ((RMTicketFormListRealmProxyInterface) object).realmGet$formId();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // A missing key creates a new row; an existing one is reused and overwritten in full.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$formTicketId = ((RMTicketFormListRealmProxyInterface) object).realmGet$formTicketId();
        if (realmGet$formTicketId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formTicketIdIndex, rowIndex, realmGet$formTicketId, false);
        } else {
            // Unlike insert, a null field here is written as null, so an update clears a value the
            // existing row already held; insert skips nulls and leaves a new row's column as
            // created.
            Table.nativeSetNull(tableNativePtr, columnInfo.formTicketIdIndex, rowIndex, false);
        }
        String realmGet$formTicketType = ((RMTicketFormListRealmProxyInterface) object).realmGet$formTicketType();
        if (realmGet$formTicketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formTicketTypeIndex, rowIndex, realmGet$formTicketType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formTicketTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(id.mit.ineom.m.android.db.RMTicketFormList.class);
        long pkColumnIndex = columnInfo.formIdIndex;
        id.mit.ineom.m.android.db.RMTicketFormList object = null;
        RMTicketFormListRealmProxyInterface source = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.RMTicketFormList) objects.next();
            // Already-cached objects are skipped, so each object is written once per batch.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    source = (RMTicketFormListRealmProxyInterface) object;
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                source = (RMTicketFormListRealmProxyInterface) object;
                String value = source.realmGet$formId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                String realmGet$formTicketId = ((RMTicketFormListRealmProxyInterface) object).realmGet$formTicketId();
                if (realmGet$formTicketId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formTicketIdIndex, rowIndex, realmGet$formTicketId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formTicketIdIndex, rowIndex, false);
                }
                String realmGet$formTicketType = source.realmGet$formTicketType();
                if (realmGet$formTicketType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formTicketTypeIndex, rowIndex, realmGet$formTicketType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formTicketTypeIndex, rowIndex, false);
                }
            }
        }
    }

    public static id.mit.ineom.m.android.db.RMTicketFormList createDetachedCopy(id.mit.ineom.m.android.db.RMTicketFormList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, no copy is made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final id.mit.ineom.m.android.db.RMTicketFormList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new id.mit.ineom.m.android.db.RMTicketFormList();
            // Cached before the fields are filled, so an object that refers back to itself returns
            // this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (id.mit.ineom.m.android.db.RMTicketFormList) cachedObject.b;
            } else {
                unmanagedObject = (id.mit.ineom.m.android.db.RMTicketFormList) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        ((RMTicketFormListRealmProxyInterface) unmanagedObject).realmSet$formId(((RMTicketFormListRealmProxyInterface) realmObject).realmGet$formId());
        ((RMTicketFormListRealmProxyInterface) unmanagedObject).realmSet$formTicketId(((RMTicketFormListRealmProxyInterface) realmObject).realmGet$formTicketId());
        ((RMTicketFormListRealmProxyInterface) unmanagedObject).realmSet$formTicketType(((RMTicketFormListRealmProxyInterface) realmObject).realmGet$formTicketType());
        return unmanagedObject;
    }

    // Wraps an existing row of the given realm in a new proxy.
    static RMTicketFormListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(id.mit.ineom.m.android.db.RMTicketFormList.class), false, Collections.<String> emptyList());
        RMTicketFormListRealmProxy obj = new RMTicketFormListRealmProxy();
        objectContext.a();
        return obj;
    }

    static id.mit.ineom.m.android.db.RMTicketFormList update(Realm realm, a_2 columnInfo, id.mit.ineom.m.android.db.RMTicketFormList realmObject, id.mit.ineom.m.android.db.RMTicketFormList newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(id.mit.ineom.m.android.db.RMTicketFormList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written along with the other fields; it is the same key that found this row
        // in copyOrUpdate.
        builder.n(columnInfo.formIdIndex, ((RMTicketFormListRealmProxyInterface) newObject).realmGet$formId());
        builder.n(columnInfo.formTicketIdIndex, ((RMTicketFormListRealmProxyInterface) newObject).realmGet$formTicketId());
        builder.n(columnInfo.formTicketTypeIndex, ((RMTicketFormListRealmProxyInterface) newObject).realmGet$formTicketType());
        builder.p();
        // Returns the proxy found by copyOrUpdate, not a new one.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below read the row, which an invalid object no longer
        // has.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RMTicketFormList = proxy[");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formTicketId:");
        stringBuilder.append(realmGet$formTicketId() != null ? realmGet$formTicketId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formTicketType:");
        stringBuilder.append(realmGet$formTicketType() != null ? realmGet$formTicketType() : "null");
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

        // Hash from path, table name and row locator, so it agrees with equals for the same row.
        // The row part folds 64 bits into 32: 5 gives 5 ^ 0 = 5, while 2^32 + 1 gives (2^32 + 1) ^
        // 1 = 2^32, which casts to 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only another proxy of this exact class can match.
        if (o == null || getClass() != o.getClass()) return false;

        RMTicketFormListRealmProxy aRMTicketFormList = (RMTicketFormListRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aRMTicketFormList.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Objects are equal only if they share path, y() value, version ID, table name and row
        // locator; the same row seen at two versions is not equal.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName1 = this.proxyState.g().j().u();
        String tableName2 = aRMTicketFormList.proxyState.g().j().u();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (this.proxyState.g().H0() != aRMTicketFormList.proxyState.g().H0()) return false;

        return true;
    }
}
