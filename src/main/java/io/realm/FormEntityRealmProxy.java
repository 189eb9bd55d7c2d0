package io.realm;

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

import app.db.FormEntity;

/**
 * Realm proxy for {@link FormEntity}, backed by the "FormDetailData" table.
 */
public class FormEntityRealmProxy extends FormEntity implements RealmObjectProxy, FormEntityRealmProxyInterface {
    /**
     * Built once when the class loads. c8 returns this same instance on every call, so all callers
     * share one schema description.
     */
    private static final OsObjectSchemaInfo B = a8();

    /**
     * State of the managed object behind this proxy.
     */
    private ProxyState<FormEntity> A;

    /**
     * Column keys of the "FormDetailData" table.
     */
    private a_2 z;

    FormEntityRealmProxy() { A.p(); }

    /**
     * Copies an unmanaged FormEntity's five fields into a new row and returns the managed proxy.
     * The cache maps each source to its copy, so a source met twice in one copy operation yields a
     * single row.
     */
    public static FormEntity W7(Realm realm, a_2 formEntityColumnInfo, FormEntity formEntity, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(formEntity);
        if (realmObjectProxy != null) {
            return (FormEntity) realmObjectProxy;
        }

        Table table = realm.R0(FormEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Keys come from a_2: e is formId, f ticketId, g tag, h otherData (read through u1) and i
        // timestamp.
        builder.h(formEntityColumnInfo.e, formEntity.realmGet$formId());
        builder.h(formEntityColumnInfo.f, formEntity.realmGet$ticketId());
        builder.n(formEntityColumnInfo.g, formEntity.realmGet$tag());
        builder.n(formEntityColumnInfo.h, formEntity.realmGet$otherData());
        builder.i(formEntityColumnInfo.i, formEntity.realmGet$timestamp());

        // Create the managed object and cache it
        FormEntityRealmProxy realmObject = h8(realm, builder.o());
        // The entry is added once the row exists, so a later lookup of the same source returns
        // this proxy.
        cache.put(formEntity, realmObject);

        return realmObject;
    }

    /**
     * Returns object unchanged when it is a live, unfrozen managed object of a Realm at the same
     * path. Otherwise it is copied through W7. A frozen object skips these checks and is copied
     * unless already cached.
     */
    public static FormEntity X7(Realm realm, a_2 columnInfo, FormEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                BaseRealm otherRealm = proxy.l3().f();
                // Instances whose c differs are rejected before paths are compared, so the same
                // file opened through another instance still throws.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // A source already copied earlier in this operation gets its earlier copy back rather than
        // a second row.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (FormEntity) realmObjectProxy;
        }

        return W7(realm, columnInfo, object, update, cache, flags);
    }

    public static FormEntityRealmProxy.a_2 Y7(OsSchemaInfo schemaInfo) {
        return new FormEntityRealmProxy.a_2(schemaInfo);
    }

    /**
     * Builds an unmanaged copy detached from the Realm. Returns null for a null source or once
     * currentDepth exceeds maxDepth. With maxDepth 0, only the root at depth 0 is copied.
     */
    public static FormEntity Z7(FormEntity realmSource, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmSource == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmSource);
        final FormEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormEntity();
            cache.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Met again at the same or a deeper level, so the earlier copy is at least as
                // complete and is returned as it is.
                return (FormEntity) cachedObject.b;
            } else {
                // A copy first met at depth 3 and now met at depth 1 is refilled and recorded at
                // depth 1.
                unmanagedObject = (FormEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        Realm objContext = (Realm) ((RealmObjectProxy) realmSource).l3().f();
        unmanagedObject.realmSet$formId(realmSource.realmGet$formId());
        unmanagedObject.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedObject.realmSet$tag(realmSource.realmGet$tag());
        unmanagedObject.realmSet$otherData(realmSource.realmGet$otherData());
        unmanagedObject.realmSet$timestamp(realmSource.realmGet$timestamp());
        return unmanagedObject;
    }

    /**
     * Property names and their order must match the keys looked up in a_2 and the names read in
     * b8. Only the INTEGER columns pass true as the last flag, matching b8: formId, ticketId and
     * timestamp reject JSON null, while tag and otherData accept it.
     */
    private static OsObjectSchemaInfo a8() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FormDetailData", false, 5, 0);
        builder.c("", "formId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "tag", RealmFieldType.STRING, false, false, false);
        builder.c("", "otherData", RealmFieldType.STRING, false, false, false);
        builder.c("", "timestamp", RealmFieldType.INTEGER, false, false, true);

        return builder.d();
    }

    /**
     * Creates a new object in realm, then sets only the keys present in json. Absent keys keep the
     * object's initial values. JSON null on formId, ticketId or timestamp throws
     * IllegalArgumentException. A value org.json cannot read as a number throws JSONException.
     */
    public static FormEntity b8(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        FormEntity obj = realm.t0(FormEntity.class, true, excludeFields);
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formId' to null.");
            }
            // A JSON number is narrowed to int, so 7.9 becomes 7.
            obj.realmSet$formId((int) json.getInt("formId"));
        }
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            }
            obj.realmSet$ticketId((int) json.getInt("ticketId"));
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                obj.realmSet$tag((String) json.getString("tag"));
            }
        }
        if (json.has("otherData")) {
            if (json.isNull("otherData")) {
                obj.realmSet$otherData(null);
            } else {
                obj.realmSet$otherData((String) json.getString("otherData"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            obj.realmSet$timestamp((long) json.getLong("timestamp"));
        }
        return obj;
    }

    public static OsObjectSchemaInfo c8() {
        return B;
    }

    /**
     * Inserts one object without building a proxy and returns its row key. A live managed object
     * of a Realm at the same path is not copied; its existing row key is returned instead. A null
     * tag or otherData leaves that column untouched on the new row.
     */
    public static long d8(Realm realm, FormEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(FormEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, (long) object.realmGet$formId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$ticketId(), false);
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
        }
        String otherData = object.realmGet$otherData();
        if (otherData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, otherData, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of d8. Objects already in cache are skipped, so duplicates in the iterator
     * produce one row. Same-path managed objects are recorded with their existing row key.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(FormEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormEntity.class);
        FormEntity object = null;
        while (objects.hasNext()) {
            object = (FormEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, (long) object.realmGet$formId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$ticketId(), false);
            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
            }
            String otherData = object.realmGet$otherData();
            if (otherData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, otherData, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$timestamp(), false);
        }
    }

    /**
     * Same as d8, except that a null tag or otherData is written as an explicit null rather than
     * left untouched.
     */
    public static long f8(Realm realm, FormEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.R0(FormEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, (long) object.realmGet$formId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$ticketId(), false);
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String otherData = object.realmGet$otherData();
        if (otherData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, otherData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$timestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of f8, with the same duplicate skipping and same-path handling as e8.
     */
    public static void g8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(FormEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormEntity.class);
        FormEntity object = null;
        while (objects.hasNext()) {
            object = (FormEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, (long) object.realmGet$formId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long) object.realmGet$ticketId(), false);
            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String otherData = object.realmGet$otherData();
            if (otherData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, otherData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$timestamp(), false);
        }
    }

    /**
     * Y5 takes z and A's settings from this thread-local context, so g(...) runs before the proxy
     * is created.
     */
    static FormEntityRealmProxy h8(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(FormEntity.class), false, Collections.<String>emptyList());
        FormEntityRealmProxy obj = new FormEntityRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Setter for otherData, column h; u1 is the matching getter. When A.i() holds, the value is
     * dropped unless A.d() also holds.
     */
    @Override
    public void realmSet$otherData(String otherData) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            io.realm.internal.Row row = A.g();
            if (otherData == null) {
                row.j().Q(z.h, row.H0(), true);
            } else {
                row.j().R(z.h, row.H0(), otherData, true);
            }
        } else {
            A.f().h();
            if (otherData == null) {
                A.g().B(z.h);
            } else {
                A.g().e(z.h, otherData);
            }
        }
    }

    /**
     * Only the first call does any work; once A is set, later calls return at once and keep the
     * first context's values.
     */
    @Override
    public void Y5() {
        if (A != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        z = (a_2) objectContext.c();
        A = new ProxyState<FormEntity>(this);
        A.r(objectContext.e());
        A.s(objectContext.f());
        A.o(objectContext.b());
        A.q(objectContext.d());
    }

    /**
     * Proxies are equal only if both are FormEntityRealmProxy with the same Realm path, equal y(), the same
     * version, the same table name and the same row key. An unmanaged FormEntity never equals a
     * proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FormEntityRealmProxy aFormEntity = (FormEntityRealmProxy) o;

        BaseRealm realm = A.f();
        BaseRealm otherRealm = aFormEntity.A.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) {
            return false;
        }
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = A.g().j().u();
        String otherTableName = aFormEntity.A.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (A.g().H0() != aFormEntity.A.g().H0()) return false;

        return true;
    }

    /**
     * Hashes path, table name and row key, all of which equals also compares, so equal proxies
     * hash alike. The long key is folded by XOR of its halves: key 5 gives 5, and key 2^32 + 5
     * gives 4.
     */
    @Override
    public int hashCode() {
        String path = A.f().getPath();
        String tableName = A.g().j().u();
        long rowIndex = A.g().H0();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> l3() {
        return A;
    }

    @Override
    public int realmGet$formId() {
        A.f().h();
        // The column holds a long; the int cast keeps only the low 32 bits.
        return (int) A.g().l0(z.e);
    }

    @Override
    public String realmGet$tag() {
        A.f().h();
        return A.g().B0(z.g);
    }

    @Override
    public int realmGet$ticketId() {
        A.f().h();
        return (int) A.g().l0(z.f);
    }

    @Override
    public long realmGet$timestamp() {
        A.f().h();
        return A.g().l0(z.i);
    }

    @Override
    public void realmSet$formId(int value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            io.realm.internal.Row row = A.g();
            row.j().P(z.e, row.H0(), value, true);
        } else {
            A.f().h();
            A.g().p(z.e, value);
        }
    }

    @Override
    public void realmSet$tag(String tag) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            io.realm.internal.Row row = A.g();
            if (tag == null) {
                row.j().Q(z.g, row.H0(), true);
            } else {
                row.j().R(z.g, row.H0(), tag, true);
            }
        } else {
            A.f().h();
            if (tag == null) {
                A.g().B(z.g);
            } else {
                A.g().e(z.g, tag);
            }
        }
    }

    @Override
    public void realmSet$ticketId(int value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            io.realm.internal.Row row = A.g();
            row.j().P(z.f, row.H0(), value, true);
        } else {
            A.f().h();
            A.g().p(z.f, value);
        }
    }

    @Override
    public void realmSet$timestamp(long value) {
        if (A.i()) {
            if (!A.d()) {
                return;
            }
            io.realm.internal.Row row = A.g();
            row.j().P(z.i, row.H0(), value, true);
        } else {
            A.f().h();
            A.g().p(z.i, value);
        }
    }

    /**
     * Validity is checked first because every getter below reads the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormDetailData = proxy[");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherData:");
        stringBuilder.append(realmGet$otherData() != null ? realmGet$otherData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String realmGet$otherData() {
        A.f().h();
        return A.g().B0(z.h);
    }

    /**
     * Column keys for FormDetailData, each looked up by property name: e formId, f ticketId, g
     * tag, h otherData, i timestamp. Adding a field needs a property in a8, a key here, a line in
     * c and a matching count passed to super.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;

        a_2(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FormDetailData");
            this.e = b("formId", "formId", objectSchemaInfo);
            this.f = b("ticketId", "ticketId", objectSchemaInfo);
            this.g = b("tag", "tag", objectSchemaInfo);
            this.h = b("otherData", "otherData", objectSchemaInfo);
            this.i = b("timestamp", "timestamp", objectSchemaInfo);
        }

        /**
         * Copies all five keys from src to dst; any key not listed here would keep dst's old
         * value.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
        }
    }
}
