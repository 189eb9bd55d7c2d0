/*
 * Maps one SearchHistory row onto a DiscussNote object; the row holds a string keyword used as
 * primary key and a nullable date. Instance accessors read and write the row through a ProxyState
 * that Y5 builds lazily from the context in BaseRealm.D, and they locate columns with the indexes
 * in SearchHistoryColumnInfo. The static helpers move data in and out of a Realm: copyOrUpdate
 * looks up the keyword and chooses update or copy, insert and insertOrUpdate write straight to the
 * native table, createOrUpdateFromJson builds from JSON, and createDetachedCopy makes an unmanaged
 * copy. Every static path records processed objects in a caller-supplied cache, so a repeated
 * reference maps to the same row or proxy.
 */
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

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model4.DiscussNote;

import org.json.JSONException;
import org.json.JSONObject;

import util.DateConverter;

public class SearchHistoryRealmProxy extends DiscussNote
    implements RealmObjectProxy, SearchHistoryRealmInterface {

    /**
     * Holds the column indexes of the two SearchHistory fields. They are looked up by name from
     * the schema once, so every accessor can use a long index instead of a field name.
     */
    static final class SearchHistoryColumnInfo extends ColumnInfo {
        long keywordIndex;
        long dateIndex;

        SearchHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SearchHistory");
            this.keywordIndex = this.b("keyword", "keyword", objectSchemaInfo);
            this.dateIndex = this.b("date", "date", objectSchemaInfo);
        }

        /**
         * Copies both indexes from one column info to another; both arguments must be
         * SearchHistoryColumnInfo instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SearchHistoryColumnInfo src = (SearchHistoryColumnInfo) rawSrc;
            final SearchHistoryColumnInfo dst = (SearchHistoryColumnInfo) rawDst;
            dst.keywordIndex = src.keywordIndex;
            dst.dateIndex = src.dateIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchema();
    private SearchHistoryColumnInfo columnInfo;
    private ProxyState<DiscussNote> proxyState;

    SearchHistoryRealmProxy() {
        proxyState.p();
    }

    /**
     * Sets up the proxy state at most once; after the first call proxyState is non-null, so later
     * calls return at once. The column info and the four values handed to the new ProxyState all
     * come from the context that BaseRealm.D returns. That context must already be filled, as
     * newProxyInstance and copyOrUpdate fill it before creating a proxy.
     */
    @Override
    public void Y5() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        columnInfo = (SearchHistoryColumnInfo) context.c();
        this.proxyState = new ProxyState<DiscussNote>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns the keyword column of the backing row. Like every accessor here, it first calls h()
     * on the result of the proxy state's f().
     */
    @Override
    @SuppressWarnings("cast")
    public String readText() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.keywordIndex);
    }

    /**
     * The keyword is the primary key, so this setter never writes it. When proxyState.i() is true
     * the call does nothing; otherwise it throws a RealmException.
     */
    @Override
    @SuppressWarnings("cast")
    public void storeText(String value) {
        if (proxyState.i()) {
            // Primary Key

        } else {
            proxyState.f().h();
            throw new RealmException("Primary key field 'keyword' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the row's q() check on the date column is true; otherwise returns the Date
     * that n0() gives for that column.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$date() {
        proxyState.f().h();
        if (proxyState.g().q(columnInfo.dateIndex)) {
            return null;
        }
        return proxyState.g().n0(columnInfo.dateIndex);
    }

    /**
     * Both branches handle null and non-null separately. When i() is true, the write goes through
     * the row's table (Q for null, L for a value) at the index H0() gives, and it is skipped
     * entirely when d() is false. When i() is false, the row is written directly (B for null, W
     * for a value).
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$date(java.util.Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.dateIndex, row.H0(), true);
            } else {
                row.j().L(columnInfo.dateIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.dateIndex);
            } else {
                proxyState.g().W(columnInfo.dateIndex, value);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    public static SearchHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SearchHistoryColumnInfo(schemaInfo);
    }

    /**
     * Fills the shared object context with the realm, the row and this class's column info before
     * the proxy is constructed, and calls a() afterwards. Y5 reads its state from that same
     * context, so the filling must come first.
     */
    @SuppressWarnings("cast")
    public static SearchHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(DiscussNote.class), false, Collections.<String>emptyList());
        SearchHistoryRealmProxy obj = new SearchHistoryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * An unfrozen proxy whose realm differs from the target in c throws IllegalArgumentException,
     * and a proxy already in a realm with the same path is returned unchanged. Next, a cached
     * result wins. With update true, the keyword is looked up, and a row found is wrapped in a new
     * proxy and passed to update; a missing row (index -1) or update false goes to copy. Example:
     * update true with keyword "pump" absent sets canUpdate to false, and copy inserts a new row.
     */
    public static DiscussNote copyOrUpdate(Realm realm, SearchHistoryColumnInfo columnInfo, DiscussNote object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealm = (RealmObjectProxy) object;
            if (cachedRealm.l3().f() != null) {
                final BaseRealm otherRealm = cachedRealm.l3().f();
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DiscussNote) cachedRealmObject;
        }

        DiscussNote realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(DiscussNote.class);
            long pkColumnIndex = columnInfo.keywordIndex;
            String value = object.readText();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new SearchHistoryRealmProxy();
                    // The proxy is cached before update runs, so later references to the same
                    // source object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Loads both fields of the unmanaged object into an OsObjectBuilder for the DiscussNote table,
     * wraps the Row from builder.o() in a proxy and caches it against the source. A source already
     * in the cache returns its earlier proxy and adds no second row.
     */
    public static DiscussNote copy(Realm realm, SearchHistoryColumnInfo columnInfo, DiscussNote newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DiscussNote) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(DiscussNote.class), flags);

        builder.n(columnInfo.keywordIndex, newObject.readText());
        builder.c(columnInfo.dateIndex, newObject.realmGet$date());

        // create the underlying Realm object.
        SearchHistoryRealmProxy realmObject = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObject);

        return realmObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SearchHistory", false, 2, 0);
        builder.c("", "keyword", RealmFieldType.STRING, true, false, false);
        builder.c("", "date", RealmFieldType.DATE, false, false, false);

        return builder.d();
    }

    /**
     * With update true, a row matching the JSON keyword (a JSON null keyword is looked up as null)
     * is wrapped in a proxy. Otherwise p0 is called with the keyword, and JSON with no keyword key
     * throws IllegalArgumentException. The date is handled afterwards: if absent it is left alone,
     * a JSON null clears it, a string goes through DateConverter.parse, and anything else is read
     * with getLong as milliseconds since the epoch, so 1500 becomes new Date(1500).
     */
    public static DiscussNote createOrUpdateFromJson(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        SearchHistoryRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(DiscussNote.class);
            long pkColumnIndex = ((SearchHistoryColumnInfo) realm.v().i(DiscussNote.class)).keywordIndex;
            long rowIndex;
            if (json.isNull("keyword")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("keyword"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(DiscussNote.class), false, Collections.<String> emptyList());
                    obj = new SearchHistoryRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("keyword")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'keyword'.");
            }
            if (json.isNull("keyword")) {
                obj = (SearchHistoryRealmProxy) realm.p0(DiscussNote.class, null, true, excludeFields);
            } else {
                obj = (SearchHistoryRealmProxy) realm.p0(DiscussNote.class, json.getString("keyword"), true, excludeFields);
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.realmSet$date(DateConverter.parse((String) timestamp));
                } else {
                    obj.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        return obj;
    }

    /**
     * Writes one object straight to the native table and returns its row index. A proxy already in
     * a realm with the same path just returns its current row index. Otherwise the keyword is
     * searched: no match creates a row with that key, while an existing match is passed to
     * Table.T. The date is written only when non-null, so the date column of a new row is left
     * untouched when the object has no date.
     */
    public static long insert(Realm realm, DiscussNote object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(DiscussNote.class);
        long tableNativePtr = table.getNativePtr();
        SearchHistoryColumnInfo columnInfo = (SearchHistoryColumnInfo) realm.v().i(DiscussNote.class);
        long pkColumnIndex = columnInfo.keywordIndex;
        String primaryKeyValue = object.readText();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each object but fetches the table, the pointer and
     * the column info once. Objects already in the cache are skipped, so a source repeated in the
     * iterator is written once. A managed object of this realm only has its existing row index
     * recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(DiscussNote.class);
        long tableNativePtr = table.getNativePtr();
        SearchHistoryColumnInfo columnInfo = (SearchHistoryColumnInfo) realm.v().i(DiscussNote.class);
        long pkColumnIndex = columnInfo.keywordIndex;
        DiscussNote object = null;
        while (objects.hasNext()) {
            object = (DiscussNote) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.readText();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
            }
        }
    }

    /**
     * Unlike insert, a row that already has this keyword is reused without Table.T, and the date
     * is always written. Example: the row for "pump" holds a date and the incoming object's date
     * is null, so nativeSetNull clears the stored date instead of keeping it.
     */
    public static long insertOrUpdate(Realm realm, DiscussNote object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(DiscussNote.class);
        long tableNativePtr = table.getNativePtr();
        SearchHistoryColumnInfo columnInfo = (SearchHistoryColumnInfo) realm.v().i(DiscussNote.class);
        long pkColumnIndex = columnInfo.keywordIndex;
        String primaryKeyValue = object.readText();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate rules to each object. It skips objects already cached and only
     * records the row index for managed objects of this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(DiscussNote.class);
        long tableNativePtr = table.getNativePtr();
        SearchHistoryColumnInfo columnInfo = (SearchHistoryColumnInfo) realm.v().i(DiscussNote.class);
        long pkColumnIndex = columnInfo.keywordIndex;
        DiscussNote object = null;
        while (objects.hasNext()) {
            object = (DiscussNote) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.readText();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DiscussNote with the keyword and date. It returns null for a null object
     * or when currentDepth exceeds maxDepth, such as 2 against 1. The cache keeps the shallowest
     * depth at which each object was copied: a copy first made at depth 2 and met again at depth 1
     * is refilled and gets minDepth 1, while a later meeting at depth 2 or deeper returns the
     * cached copy unchanged.
     */
    public static DiscussNote createDetachedCopy(DiscussNote realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DiscussNote unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DiscussNote();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DiscussNote) cachedObject.object;
            }
            unmanagedObject = (DiscussNote) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy)realmObject).l3().f();
        unmanagedObject.storeText(realmObject.readText());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        return unmanagedObject;
    }

    /**
     * Loads the keyword and date of newObject into an OsObjectBuilder for the DiscussNote table
     * and calls p() on it. It then returns the existing proxy realmObject, not a new one.
     */
    static DiscussNote update(Realm realm, SearchHistoryColumnInfo columnInfo, DiscussNote realmObject, DiscussNote newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(DiscussNote.class), flags);

        builder.n(columnInfo.keywordIndex, newObject.readText());
        builder.c(columnInfo.dateIndex, newObject.realmGet$date());
        builder.p();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it uses a fixed layout such as
     * SearchHistory = proxy[{keyword:pump},{date:null}], writing "null" for a missing value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SearchHistory = proxy[");
        stringBuilder.append("{keyword:");
        stringBuilder.append(readText() != null ? readText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state, which the static helpers use to reach an object's BaseRealm and row
     * index.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row index in the 17/31 scheme, counting a
     * null path or name as 0. The long index folds into an int by XOR of its halves, so row index
     * 5 adds 5. Proxies that are equal share path, table and index, so they hash alike.
     */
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

    /**
     * Equal only for the same class with a matching realm path, y() result, version ID read
     * through x, table name and row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchHistoryRealmProxy aSearchHistory = (SearchHistoryRealmProxy)o;

        BaseRealm otherRealm = aSearchHistory.proxyState.f();
        BaseRealm currentRealm = proxyState.f();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.y() != otherRealm.y()) return false;
        if (!currentRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aSearchHistory.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aSearchHistory.proxyState.g().H0()) return false;

        return true;
    }
}
