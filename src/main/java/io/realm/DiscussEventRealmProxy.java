package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model4.DiscussEvent;
import util.DateConverter;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for DiscussEvent, stored in the "FeaturedApps" table. Reads and writes go through
 * the row held by proxyState rather than through inherited fields.
 */
@SuppressWarnings("all")
public class DiscussEventRealmProxy extends DiscussEvent
        implements RealmObjectProxy, DiscussEventRealmProxyInterface {

    /**
     * Column keys for id (e) and date (f). They are resolved by name from the schema, so they do
     * not depend on column order.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // The 2 must match the number of columns resolved below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FeaturedApps");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("date", "date", objectSchemaInfo);
        }

        /**
         * Copies both keys from the first argument into the second. Both must be a_2, or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a_2 src = (a_2) columnInfo;
            a_2 dst = (a_2) columnInfo2;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Built once when the class loads. It describes the schema this proxy expects to find.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();
    private a_2 columnInfo;
    private ProxyState<DiscussEvent> proxyState;

    DiscussEventRealmProxy(){
        proxyState.p();
    }

    /**
     * Binds the proxy to the realm, row and column info placed in the thread-local context. The
     * null check makes later calls no-ops, so a bound proxy is never rebound.
     */
    @Override
    public void Y5() {
        if (proxyState != null) return;
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.D.get();
        columnInfo = (a_2) realmObjectContext.c();
        proxyState = new ProxyState<DiscussEvent>(this);
        proxyState.r(realmObjectContext.e());
        proxyState.s(realmObjectContext.f());
        proxyState.o(realmObjectContext.b());
        proxyState.q(realmObjectContext.d());
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public Date realmGet$date() {
        proxyState.f().h();
        // The date column is nullable, so a null cell comes back as null instead of being read as
        // a timestamp.
        if (proxyState.g().q(columnInfo.f)) {
            return null;
        }
        return proxyState.g().n0(columnInfo.f);
    }

    @Override
    public int realmGet$id() {
        proxyState.f().h();
        // The stored integer is narrowed to int, so a stored value outside int range would wrap.
        return (int) proxyState.g().l0(columnInfo.e);
    }

    @Override
    public void realmSet$date(Date value) {
        // While i() holds, the value goes straight into the table, and only when d() also holds.
        // Otherwise it is written through the row after the h() check.
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();

                if (value == null) {
                    row.j().Q(columnInfo.f, row.H0(), true);
                } else {
                    row.j().L(columnInfo.f, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.f);
            } else {
                proxyState.g().W(columnInfo.f, value);
            }
        }
    }

    /**
     * id is the primary key. Outside the i() state every call throws, even one that passes the
     * current value.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 must equal the number of c() calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeaturedApps", false, 2, 0);

        // id is the primary key (see realmSet$id). date is declared so it may be null, which
        // matches realmGet$date.
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "date", RealmFieldType.DATE, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return SCHEMA_INFO;
    }

    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * An unfrozen proxy already managed by a Realm on this path is returned unchanged. A proxy
     * whose Realm fails the c check is rejected as belonging to another thread. With update, a row
     * with the same id is overwritten through g8; otherwise U7 inserts a new row.
     */
    public static DiscussEvent V7(Realm realm, a_2 columnInfo, DiscussEvent realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(realmObject)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)realmObject;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)realmObject).l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // cache maps source objects to their copies, so an object referenced twice is copied only
        // once.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (DiscussEvent) cachedRealmObject;
        } else {
            DiscussEvent realmObject1 = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.R0(DiscussEvent.class);
                long pkColumnIndex = columnInfo.e;
                long rowIndex = table.h(pkColumnIndex, realmObject.realmGet$id());
                // -1 means no row has this id, so the call falls back to inserting.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject1 = new DiscussEventRealmProxy();
                        cache.put(realmObject, (RealmObjectProxy) realmObject1);
                    } finally {
                        // The context is cleared in finally, so a failed construction cannot leave
                        // the row behind for the next proxy built on this thread.
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? g8(realm, columnInfo, realmObject1, realmObject, cache, flags) : U7(realm, columnInfo, realmObject, update, cache, flags);
        }
    }

    public static DiscussEvent U7(Realm realm, a_2 columnInfo, DiscussEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because U7 can also be called directly.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DiscussEvent) cachedRealmObject;
        }

        Table table = realm.R0(DiscussEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.e, object.realmGet$id());
        builder.c(columnInfo.f, object.realmGet$date());

        // Binds a new proxy to the created row. The cache entry stops a second row being made for
        // the same source.
        DiscussEventRealmProxy realmObjectContext = f8(realm, builder.o());
        cache.put(object, realmObjectContext);

        return realmObjectContext;
    }

    /**
     * Overwrites every column of the row found by id. It returns realmObject, the proxy already
     * bound to that row, not the source object.
     */
    static DiscussEvent g8(Realm realm, a_2 columnInfo, DiscussEvent realmObject, DiscussEvent object, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(DiscussEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.e, object.realmGet$id());
        builder.c(columnInfo.f, object.realmGet$date());
        builder.p();
        return realmObject;
    }

    /**
     * Makes an unmanaged copy, going no deeper than maxDepth. The cache records the depth at which
     * each copy was made. For example, cached at depth 2 and seen at depth 3: the cached copy is
     * returned. Seen at depth 1 instead: the same instance is refilled and its depth becomes 1.
     */
    public static DiscussEvent X7(DiscussEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DiscussEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DiscussEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (DiscussEvent) cachedObject.b;
            } else {
                unmanagedObject = (DiscussEvent) cachedObject.b;

                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();

        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        return unmanagedObject;
    }


    @Override
    public String toString() {
        // Objects that are no longer valid are not read; a fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeaturedApps = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    static DiscussEventRealmProxy f8(BaseRealm realm, Row row){
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // Realm, row and column info reach the new proxy through the thread-local context, not
        // through constructor arguments. The context is cleared right after construction.
        objectContext.g(realm, row, realm.v().i(DiscussEvent.class), false,
                Collections.<String> emptyList());
        DiscussEventRealmProxy obj = new DiscussEventRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Equal when path, y(), version, table name and row key all match. Field values are not
     * compared, so two proxies for the same row are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        DiscussEventRealmProxy aObject = (DiscussEventRealmProxy) obj;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aObject.proxyState.f();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();

        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }


        String tableName = proxyState.g().j().u();
        String otherTableName = aObject.proxyState.g().j().u();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().H0() != aObject.proxyState.g().H0()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String aRealmPath = proxyState.f().getPath();
        String aTableName = proxyState.g().j().u();
        long aRowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((aRealmPath != null) ? aRealmPath.hashCode() : 0);
        result = 31 * result + ((aTableName != null) ? aTableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones. A row key of 5 contributes 5.
        result = 31 * result + (int) (aRowIndex ^ (aRowIndex >>> 32));
        return result;
    }

    /**
     * Inserts without creating a proxy and returns the row key. Unfrozen objects already managed
     * on this path just return their own row key. A null date leaves the column untouched, so an
     * existing row keeps its old date.
     */
    public static long b8(Realm realm, DiscussEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(DiscussEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DiscussEvent.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        // Looks up the id first; a new row is created only when no row has it.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, realmGet$date.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of b8. Objects already in cache are skipped, so duplicates in the iterator are
     * written once.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        Table table = realm.R0(DiscussEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DiscussEvent.class);
        long pkColumnIndex = columnInfo.e;
        DiscussEvent object2 = null;
        while (object.hasNext()) {
            object2 = (DiscussEvent) object.next();
            if (!cache.containsKey(object2)) {
                if (object2 instanceof RealmObjectProxy && !RealmObject.isFrozen(object2)
                        && ((RealmObjectProxy) object2).l3().f() != null && ((RealmObjectProxy) object2).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object2, ((RealmObjectProxy) object2).l3().g().H0());
                } else {
                    Integer primaryKeyValue = object2.realmGet$id();
                    long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$id());
                    } else {
                        Table.T(primaryKeyValue);
                    }
                    cache.put(object2, rowIndex);
                    Date realmGet$date = object2.realmGet$date();
                    if (realmGet$date != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, realmGet$date.getTime(), false);
                    }
                }
            }
        }
    }

    /**
     * Like b8, except a null date is written as null, so an existing row loses its date.
     */
    public static long d8(Realm realm, DiscussEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(DiscussEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DiscussEvent.class);
        long pkColumnIndex = columnInfo.e;
        object.realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of d8. Cached objects are skipped, and a null date is cleared.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        Table table = realm.R0(DiscussEvent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(DiscussEvent.class);
        long pkColumnIndex = columnInfo.e;
        DiscussEvent object2 = null;
        while (object.hasNext()) {
            object2 = (DiscussEvent) object.next();
            if (!cache.containsKey(object2)) {
                if (object2 instanceof RealmObjectProxy && !RealmObject.isFrozen(object2)
                        && ((RealmObjectProxy) object2).l3().f() != null && ((RealmObjectProxy) object2).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object2, ((RealmObjectProxy) object2).l3().g().H0());
                } else {
                    object2.realmGet$id();
                    long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object2.realmGet$id());
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object2.realmGet$id());
                    }
                    cache.put(object2, rowIndex);
                    Date realmGet$date = object2.realmGet$date();
                    if (realmGet$date != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, realmGet$date.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * With update, a row whose id matches json "id" is reused; otherwise a row is created with
     * that id. A missing "id" key throws, while an explicit null passes null as the key. An absent
     * "date" leaves the field untouched.
     */
    public static DiscussEvent Z7(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        DiscussEventRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(DiscussEvent.class);
            long pkColumnIndex = ((a_2) realm.v().i(DiscussEvent.class)).e;
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(DiscussEvent.class), false, Collections.<String> emptyList());
                    obj = new DiscussEventRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (DiscussEventRealmProxy) realm.p0(DiscussEvent.class, null, true, excludeFields);
                } else {
                    obj = (DiscussEventRealmProxy) realm.p0(DiscussEvent.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                // A string date is parsed by DateConverter. Any other value is read as
                // milliseconds since the epoch.
                if (timestamp instanceof String) {
                    obj.realmSet$date(DateConverter.parse((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        return obj;
    }
}
