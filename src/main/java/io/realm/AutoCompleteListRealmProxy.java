/*
 * Maps the AutoCompleteList model onto a database table of three string columns: formId, fieldName
 * and content. Each instance holds a column-index table and a ProxyState; Y5 fills both from the
 * context object that newProxyInstance loads with the realm, row and column info just before it
 * calls the constructor. Getters and setters then read and write the bound row through the stored
 * column indices. The static helpers move data in from outside: they copy plain objects into a
 * realm, build objects from JSON, write rows directly for bulk inserts, and produce unmanaged
 * detached copies for use outside the realm.
 */
package io.realm;

import id.mit.ineom.m.android.db.AutoCompleteList;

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
 * Every realmGet$/realmSet$ accessor goes to the bound row rather than to fields inherited from
 * AutoCompleteList. So a proxy must be bound by Y5 before its first accessor call.
 */
public class AutoCompleteListRealmProxy extends AutoCompleteList
    implements RealmObjectProxy, AutoCompleteListRealmProxyInterface {

    /**
     * Holds the table's column indices, read once from the schema. They are kept in long fields,
     * so no per-call name lookup is needed.
     */
    static final class AutoCompleteListColumnInfo extends ColumnInfo {
        long formIdIndex;
        long fieldNameIndex;
        long contentIndex;

        /**
         * super(3) sizes the base for exactly the three columns registered below. Each index is
         * looked up in the "AutoCompleteList" entry of the given schema, so that entry must be
         * present.
         */
        AutoCompleteListColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AutoCompleteList");
            this.formIdIndex = this.b("formId", "formId", objectSchemaInfo);
            this.fieldNameIndex = this.b("fieldName", "fieldName", objectSchemaInfo);
            this.contentIndex = this.b("content", "content", objectSchemaInfo);
        }

        /**
         * Copies all three indices from src to dst. Both arguments must really be
         * AutoCompleteListColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final AutoCompleteListColumnInfo srcInfo = (AutoCompleteListColumnInfo) src;
            final AutoCompleteListColumnInfo dstInfo = (AutoCompleteListColumnInfo) dst;
            dstInfo.formIdIndex = srcInfo.formIdIndex;
            dstInfo.fieldNameIndex = srcInfo.fieldNameIndex;
            dstInfo.contentIndex = srcInfo.contentIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until Y5 runs. Every getter, setter, l3, equals and hashCode depends
     * on them.
     */
    private AutoCompleteListColumnInfo columnInfo;
    private ProxyState<AutoCompleteList> proxyState;

    @SuppressWarnings("unused")
    AutoCompleteListRealmProxy() {
        this.proxyState.p();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void Y5() {
        // The early return makes Y5 idempotent: once a ProxyState exists, later calls keep the
        // first binding and do not rebind to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        // The column info in the context is cast to this class's own type, so the context must
        // have been loaded with AutoCompleteList's column info, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (AutoCompleteListColumnInfo) context.c();
        this.proxyState = new ProxyState<AutoCompleteList>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formId() {
        // The realm check runs before the row is read. The read value is cast to String because
        // the column is declared STRING in the schema below.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.formIdIndex);
    }

    @Override
    public void realmSet$formId(String value) {
        // Two write paths exist. When the first proxyState check holds, the value is written
        // through the row's table at this row's key with a trailing true argument, and nothing is
        // written if the second check fails. Otherwise the realm check runs and the value is set
        // directly on the row. In both paths null takes a separate call (Q or B) from a non-null
        // string (R or e).
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.formIdIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.formIdIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.formIdIndex);
            return;
        }
        proxyState.g().e(columnInfo.formIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldName() {
        // Same read pattern as realmGet$formId, against the fieldName column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.fieldNameIndex);
    }

    @Override
    public void realmSet$fieldName(String value) {
        // Same two-path write as realmSet$formId, aimed at the fieldName column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.fieldNameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.fieldNameIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.fieldNameIndex);
            return;
        }
        proxyState.g().e(columnInfo.fieldNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$content() {
        // Same read pattern as realmGet$formId, against the content column.
        proxyState.f().h();
        return (java.lang.String) proxyState.g().B0(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$content(String value) {
        // Same two-path write as realmSet$formId, aimed at the content column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.contentIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.contentIndex, row.H0(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.contentIndex);
            return;
        }
        proxyState.g().e(columnInfo.contentIndex, value);
    }

    /**
     * Exposes the ProxyState to the static helpers, which use it to reach this object's realm (f)
     * and row (g).
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Declares the class name and the three STRING columns. The count 3 passed to the builder
     * matches the three c calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AutoCompleteList", false, 3, 0);
        builder.c("", "formId", RealmFieldType.STRING, false, false, false);
        builder.c("", "fieldName", RealmFieldType.STRING, false, false, false);
        builder.c("", "content", RealmFieldType.STRING, false, false, false);
        
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh column-index table from the given schema. Nothing is cached here.
     */
    public static AutoCompleteListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AutoCompleteListColumnInfo(schemaInfo);
    }

    /**
     * The update flag is not read. Fields follow JSON keys: an absent key leaves the field as
     * realm.t0 returned it, an explicit null sets null, and any other value is read with
     * getString. For example, {"formId":"f1","content":null} sets formId to "f1" and content to
     * null and leaves fieldName untouched. A value of the wrong type makes getString throw
     * JSONException.
     */
    public static AutoCompleteList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final AutoCompleteList obj = realm.t0(AutoCompleteList.class, true, Collections.emptyList());
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                obj.realmSet$formId(null);
            } else {
                obj.realmSet$formId(json.getString("formId"));
            }
        }
        if (json.has("fieldName")) {
            if (json.isNull("fieldName")) {
                obj.realmSet$fieldName(null);
            } else {
                obj.realmSet$fieldName(json.getString("fieldName"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.realmSet$content(null);
            } else {
                obj.realmSet$content(json.getString("content"));
            }
        }
        return obj;
    }

    /**
     * Turns a plain object into a new row. Results are memoized in cache, so the same source
     * object reached twice in one copy run maps to one managed object.
     */
    public static AutoCompleteList copy(Realm realm, AutoCompleteListColumnInfo columnInfo,
                                        AutoCompleteList newObject, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache,
                                        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AutoCompleteList) cachedRealmObject;
        }

        // All three values are staged in the builder and the row is created in one step by
        // builder.o(). The result is wrapped by newProxyInstance and stored in the cache before it
        // is returned.
        Table table = realm.R0(AutoCompleteList.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.formIdIndex, newObject.realmGet$formId());
        builder.n(columnInfo.fieldNameIndex, newObject.realmGet$fieldName());
        builder.n(columnInfo.contentIndex, newObject.realmGet$content());

        AutoCompleteListRealmProxy realmObject = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Only non-frozen proxies go through the realm checks. Frozen objects and plain objects fall
     * through to the cache lookup or to copy.
     */
    public static AutoCompleteList copyOrUpdate(Realm realm, AutoCompleteListColumnInfo columnInfo,
                                                AutoCompleteList object, boolean update,
                                                Map<RealmModel, RealmObjectProxy> cache,
                                                Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null) {
                // A proxy whose realm's c field differs from this realm's is rejected with
                // IllegalArgumentException before any data is read.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned as is. No copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A cache hit returns the object already produced in this run. Otherwise copy creates a
        // new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null ? (AutoCompleteList) cachedRealmObject :
            copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged AutoCompleteList holding the same three strings. realmObject must be a
     * RealmObjectProxy, because of the cast when its realm is fetched.
     */
    public static AutoCompleteList createDetachedCopy(AutoCompleteList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limit: with maxDepth 0, a call at currentDepth 0 proceeds and one at currentDepth
        // 1 returns null. A null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AutoCompleteList unmanagedObject;
        // On first sight the copy is cached at the current depth, before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new AutoCompleteList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached again at the same or a deeper depth is returned unchanged. If
            // it was cached at depth 2 and is now reached at depth 1, its recorded depth drops to
            // 1 and its fields are filled again.
            if (currentDepth >= cachedObject.a) {
                return (AutoCompleteList) cachedObject.b;
            }
            unmanagedObject = (AutoCompleteList) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$fieldName(realmObject.realmGet$fieldName());
        unmanagedObject.realmSet$content(realmObject.realmGet$content());

        return unmanagedObject;
    }

    /**
     * The context is loaded with the realm, the row and this class's column info before the
     * constructor runs, so Y5 can read them back. The a() call on the context follows once
     * construction ends.
     */
    static AutoCompleteListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(AutoCompleteList.class), false, Collections.emptyList());
        AutoCompleteListRealmProxy object = new AutoCompleteListRealmProxy();
        objectContext.a();
        return object;
    }

    /**
     * Writes one object straight to the table, with no proxy created. A non-frozen object already
     * managed at the same realm path is not written again; its existing row key is returned.
     */
    public static long insert(Realm realm, AutoCompleteList object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm baseRealm = ((RealmObjectProxy) object).l3().f();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).l3().g().H0();
            }
        }
        Table table = realm.R0(AutoCompleteList.class);
        long tableNativePtr = table.getNativePtr();
        AutoCompleteListColumnInfo columnInfo = (AutoCompleteListColumnInfo) realm.v().i(AutoCompleteList.class);
        // The new row key goes into the cache before the fields are written. Callers can use that
        // map to find the row each source object went to.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, Long.valueOf(rowIndex));
        final String realmGet$formId = object.realmGet$formId();
        // Null strings are skipped, so those columns keep whatever value the freshly created row
        // starts with.
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        }
        final String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        }
        final String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.R0(AutoCompleteList.class);
        long tableNativePtr = table.getNativePtr();
        AutoCompleteListColumnInfo columnInfo = (AutoCompleteListColumnInfo) realm.v().i(AutoCompleteList.class);
        AutoCompleteList object = null;
        while (objects.hasNext()) {
            object = (AutoCompleteList) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator produces
            // only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm baseRealm = ((RealmObjectProxy) object).l3().f();
                    // Same-realm managed objects are recorded under their existing row key and get
                    // no new row. The single-object insert returns that key but does not record it
                    // in the cache.
                    if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(((RealmObjectProxy) object).l3().g().H0()));
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, Long.valueOf(rowIndex));
                final String realmGet$formId = object.realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
                }
                final String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                }
                final String realmGet$content = object.realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                }
            }
        }
    }

    /**
     * Unlike insert, every column is written, nulls included. It still always creates a new row;
     * there is no search for an existing one.
     */
    public static long insertOrUpdate(Realm realm, AutoCompleteList object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm baseRealm = ((RealmObjectProxy) object).l3().f();
            if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).l3().g().H0();
            }
        }
        Table table = realm.R0(AutoCompleteList.class);
        long tableNativePtr = table.getNativePtr();
        AutoCompleteListColumnInfo columnInfo = (AutoCompleteListColumnInfo) realm.v().i(AutoCompleteList.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        final String realmGet$formId = object.realmGet$formId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        } else {
            // A null field is written out as an explicit null instead of being skipped as in
            // insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.formIdIndex, rowIndex, false);
        }
        final String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
        }
        final String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It keeps the cache-based duplicate skip and the same-realm
     * shortcut from the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.R0(AutoCompleteList.class);
        long tableNativePtr = table.getNativePtr();
        AutoCompleteListColumnInfo columnInfo = (AutoCompleteListColumnInfo) realm.v().i(AutoCompleteList.class);
        AutoCompleteList object = null;
        while (objects.hasNext()) {
            object = (AutoCompleteList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm baseRealm = ((RealmObjectProxy) object).l3().f();
                    if (baseRealm != null && baseRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(((RealmObjectProxy) object).l3().g().H0()));
                        continue;
                    }
                }
                // Same write as the single insertOrUpdate: a new row, a cache entry, and then
                // every column written, with nulls explicit.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                final String realmGet$formId = object.realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formIdIndex, rowIndex, false);
                }
                final String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
                }
                final String realmGet$content = object.realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * An invalid object yields "Invalid object" and its columns are not read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With formId "a", fieldName null and content "c", the result is AutoCompleteList =
        // proxy[{formId:a},{fieldName:null},{content:c}]. Each non-null getter is called twice.
        StringBuilder stringBuilder = new StringBuilder("AutoCompleteList = proxy[");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldName:");
        stringBuilder.append(realmGet$fieldName() != null ? realmGet$fieldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is by location, not by content. Two proxies are equal only when they share the
     * realm path, the y() result, the version ID of x, the table name and the row key. Two rows
     * with identical strings are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AutoCompleteListRealmProxy aAutoCompleteList = (AutoCompleteListRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aAutoCompleteList.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as equal. A null path against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aAutoCompleteList.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row keys are compared last, after the realm and table have matched.
        return proxyState.g().H0() == aAutoCompleteList.proxyState.g().H0();
    }

    /**
     * Mixes the realm path, table name and row key with the usual 17/31 scheme. Proxies that are
     * equal share all three, so they also share a hash code.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().getPath();
        String realmName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR-ing its high and low halves. A key of 5
        // contributes 5, and a key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
