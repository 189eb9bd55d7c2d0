package io.realm;

import id.mit.ineom.m.android.db.TicketSiteInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for TicketSiteInfo: every read and write of the three fields goes through
 * proxyState, and copy, insert and JSON import are keyed on ticketId.
 */
public class TicketSiteInfoRealmProxy extends TicketSiteInfo
    implements RealmObjectProxy, TicketSiteInfoRealmProxyInterface {

    /**
     * Holds the column keys of the three TicketSiteInfo columns; super(3) must match the number of
     * keys looked up below.
     */
    static final class a_2 extends ColumnInfo {
        long ticketIdIndex;
        long siteTypeIdIndex;
        long btsTypeIdIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("TicketSiteInfo");
            this.ticketIdIndex = this.b("ticketId", "ticketId", objectSchemaInfo);
            this.siteTypeIdIndex = this.b("siteTypeId", "siteTypeId", objectSchemaInfo);
            this.btsTypeIdIndex = this.b("btsTypeId", "btsTypeId", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.ticketIdIndex = src.ticketIdIndex;
            dst.siteTypeIdIndex = src.siteTypeIdIndex;
            dst.btsTypeIdIndex = src.btsTypeIdIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<TicketSiteInfo> proxyState;

    /**
     * proxyState has no field initializer, so any value assigned while the superclass constructor
     * ran is still there when this body runs; adding "= null" would wipe it.
     */
    TicketSiteInfoRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<TicketSiteInfo>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.ticketIdIndex);
    }

    /**
     * ticketId is the primary key: when the first check passes the call is ignored, otherwise it
     * always throws.
     */
    public void realmSet$ticketId(int value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Integer realmGet$siteTypeId() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.siteTypeIdIndex)) {
            return null;
        }
        return (int) proxyState.g().l0(columnInfo.siteTypeIdIndex);
    }

    /**
     * Both branches write null for a null argument and the value otherwise; only the first branch
     * may return without writing.
     */
    public void realmSet$siteTypeId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.siteTypeIdIndex, row.H0(), true);
            } else {
                row.j().P(columnInfo.siteTypeIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.siteTypeIdIndex);
            } else {
                proxyState.g().p(columnInfo.siteTypeIdIndex, value);
            }
        }
    }

    public String realmGet$btsTypeId() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.btsTypeIdIndex);
    }

    public void realmSet$btsTypeId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.btsTypeIdIndex, row.H0(), true);
            } else {
                row.j().R(columnInfo.btsTypeIdIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.btsTypeIdIndex);
            } else {
                proxyState.g().e(columnInfo.btsTypeIdIndex, value);
            }
        }
    }

    /**
     * Keep the property count passed to the builder in step with the three properties added below
     * and with super(3) in a_2.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TicketSiteInfo", false, 3, 0);
        builder.c("", "ticketId", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "siteTypeId", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "btsTypeId", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static TicketSiteInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TicketSiteInfo obj = null;
        if (update) {
            Table table = realm.R0(TicketSiteInfo.class);
            a_2 columnInfo = (a_2) realm.v().i(TicketSiteInfo.class);
            long pkColumnIndex = columnInfo.ticketIdIndex;
            long rowIndex = -1L;
            if (json.isNull("ticketId")) {
                rowIndex = -1L;
            } else {
                rowIndex = table.h(pkColumnIndex, json.getLong("ticketId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // Keep the constructor inside try so the finally call always follows the context
                // set just above, even if construction throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(TicketSiteInfo.class), false, Collections.<String> emptyList());
                    obj = new TicketSiteInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("ticketId")) {
                if (json.isNull("ticketId")) {
                    obj = (TicketSiteInfoRealmProxy) realm.p0(TicketSiteInfo.class, null, true, excludeFields);
                } else {
                    obj = (TicketSiteInfoRealmProxy) realm.p0(TicketSiteInfo.class, json.getInt("ticketId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
        }

        // A JSON null clears the field; a missing key leaves it alone.
        if (json.has("siteTypeId")) {
            if (json.isNull("siteTypeId")) {
                obj.realmSet$siteTypeId(null);
            } else {
                obj.realmSet$siteTypeId((int) json.getInt("siteTypeId"));
            }
        }
        if (json.has("btsTypeId")) {
            if (json.isNull("btsTypeId")) {
                obj.realmSet$btsTypeId(null);
            } else {
                obj.realmSet$btsTypeId((String) json.getString("btsTypeId"));
            }
        }
        return obj;
    }

    /**
     * A non-frozen managed object is rejected when its realm's c differs from this realm's, and
     * returned unchanged when both realms share a path. Frozen objects are always copied.
     */
    public static TicketSiteInfo copyOrUpdate(Realm realm, a_2 columnInfo, TicketSiteInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                BaseRealm otherRealm = proxy.l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache ensures each source object is copied at most once per call, so repeated
        // references share one managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketSiteInfo) cachedRealmObject;
        }

        TicketSiteInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(TicketSiteInfo.class);
            long pkColumnIndex = columnInfo.ticketIdIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$ticketId());
            // With update requested but no row holding this ticketId, the object is copied as new
            // instead.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new TicketSiteInfoRealmProxy();
                    // Cached before update runs so references back to this object resolve to the
                    // existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all three columns, ticketId included, and caches it against the
     * source object.
     */
    public static TicketSiteInfo copy(Realm realm, a_2 columnInfo, TicketSiteInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketSiteInfo) cachedRealmObject;
        }

        Table table = realm.R0(TicketSiteInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        builder.h(columnInfo.siteTypeIdIndex, newObject.realmGet$siteTypeId());
        builder.n(columnInfo.btsTypeIdIndex, newObject.realmGet$btsTypeId());
        TicketSiteInfoRealmProxy realmObject = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Managed objects from a realm with the same path are not written; their existing row index is
     * returned. Null fields are skipped here, unlike insertOrUpdate, which writes null.
     */
    public static long insert(Realm realm, TicketSiteInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(TicketSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(TicketSiteInfo.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        Integer primaryKeyValue = object.realmGet$ticketId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$siteTypeId = object.realmGet$siteTypeId();
        if (realmGet$siteTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.siteTypeIdIndex, rowIndex, realmGet$siteTypeId.longValue(), false);
        }
        String realmGet$btsTypeId = object.realmGet$btsTypeId();
        if (realmGet$btsTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btsTypeIdIndex, rowIndex, realmGet$btsTypeId, false);
        }
        return rowIndex;
    }

    /**
     * Every element is cast to TicketSiteInfo, so any other model type throws ClassCastException.
     * Objects already in the cache are skipped, so an object repeated in the iterator is written
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(TicketSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(TicketSiteInfo.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        TicketSiteInfo object = null;
        while (objects.hasNext()) {
            object = (TicketSiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).l3().f() != null
                        && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                Integer primaryKeyValue = object.realmGet$ticketId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
                } else {
                    Table.T(primaryKeyValue);
                }
                // The row index is cached before fields are written, so the cache records the row
                // even if a later write throws.
                cache.put(object, rowIndex);
                Number realmGet$siteTypeId = object.realmGet$siteTypeId();
                if (realmGet$siteTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.siteTypeIdIndex, rowIndex, realmGet$siteTypeId.longValue(), false);
                }
                String realmGet$btsTypeId = object.realmGet$btsTypeId();
                if (realmGet$btsTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btsTypeIdIndex, rowIndex, realmGet$btsTypeId, false);
                }
            }
        }
    }

    /**
     * Every column is written, with null for null fields, so an existing row with the same
     * ticketId ends up matching this object.
     */
    public static long insertOrUpdate(Realm realm, TicketSiteInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null
                && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(TicketSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(TicketSiteInfo.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        object.realmGet$ticketId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$ticketId()));
        }
        cache.put(object, rowIndex);
        Number realmGet$siteTypeId = object.realmGet$siteTypeId();
        if (realmGet$siteTypeId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.siteTypeIdIndex, rowIndex, realmGet$siteTypeId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteTypeIdIndex, rowIndex, false);
        }
        String realmGet$btsTypeId = object.realmGet$btsTypeId();
        if (realmGet$btsTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btsTypeIdIndex, rowIndex, realmGet$btsTypeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btsTypeIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object rules as the single insertOrUpdate; objects already cached are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(TicketSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(TicketSiteInfo.class);
        long pkColumnIndex = columnInfo.ticketIdIndex;
        TicketSiteInfo object = null;
        while (objects.hasNext()) {
            object = (TicketSiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).l3().f() != null
                        && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                object.realmGet$ticketId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$ticketId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$ticketId());
                }
                cache.put(object, rowIndex);
                Number realmGet$siteTypeId = object.realmGet$siteTypeId();
                if (realmGet$siteTypeId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.siteTypeIdIndex, rowIndex, realmGet$siteTypeId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.siteTypeIdIndex, rowIndex, false);
                }
                String realmGet$btsTypeId = object.realmGet$btsTypeId();
                if (realmGet$btsTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.btsTypeIdIndex, rowIndex, realmGet$btsTypeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.btsTypeIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null object or once currentDepth passes maxDepth.
     */
    public static TicketSiteInfo createDetachedCopy(TicketSiteInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        TicketSiteInfo unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new TicketSiteInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (TicketSiteInfo) cachedObject.b;
            } else {
                unmanagedObject = (TicketSiteInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        unmanagedObject.realmSet$siteTypeId(realmObject.realmGet$siteTypeId());
        unmanagedObject.realmSet$btsTypeId(realmObject.realmGet$btsTypeId());

        return unmanagedObject;
    }

    /**
     * The constructor takes its state from the context set just before it, so the set, construct,
     * then a() order must be kept.
     */
    static TicketSiteInfoRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(otherRealm, row, otherRealm.v().i(TicketSiteInfo.class), false, Collections.<String> emptyList());
        TicketSiteInfoRealmProxy proxy = new TicketSiteInfoRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes every column of newObject onto the row of realmObject, ticketId included, and returns
     * realmObject rather than newObject.
     */
    static TicketSiteInfo update(Realm realm, a_2 columnInfo, TicketSiteInfo realmObject, TicketSiteInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(TicketSiteInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        builder.h(columnInfo.siteTypeIdIndex, newObject.realmGet$siteTypeId());
        builder.n(columnInfo.btsTypeIdIndex, newObject.realmGet$btsTypeId());
        builder.p();
        return realmObject;
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Invalid objects are not read; otherwise the output looks like TicketSiteInfo =
        // proxy[{ticketId:5},{siteTypeId:null},{btsTypeId:A}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketSiteInfo = proxy[");

        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteTypeId:");
        stringBuilder.append(realmGet$siteTypeId() != null ? realmGet$siteTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btsTypeId:");
        stringBuilder.append(realmGet$btsTypeId() != null ? realmGet$btsTypeId() : "null");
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

        TicketSiteInfoRealmProxy aTicketSiteInfo = (TicketSiteInfoRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aTicketSiteInfo.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aTicketSiteInfo.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aTicketSiteInfo.proxyState.g().H0()) return false;

        return true;
    }

}
