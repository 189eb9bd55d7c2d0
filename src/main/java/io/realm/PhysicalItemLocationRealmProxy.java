package io.realm;

import id.mit.ineom.m.android.db.PhysicalItemLocation;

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

public class PhysicalItemLocationRealmProxy extends PhysicalItemLocation implements RealmObjectProxy, PhysicalItemLocationRealmProxyInterface {

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<PhysicalItemLocation>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<PhysicalItemLocation> proxyState;

    /**
     * Column indexes of PhysicalItemLocation, resolved by column name from the schema at runtime.
     * A new field needs an entry in the constructor and in copy, and the count passed to super
     * must match.
     */
    static final class a_2 extends ColumnInfo {
        long surveyIdIndex;
        long nameIndex;
        long shortNameIndex;
        long idIndex;
        long labelIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PhysicalItemLocation");
            this.surveyIdIndex = addColumnDetails("surveyId", "surveyId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.shortNameIndex = addColumnDetails("shortName", "shortName", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.labelIndex = addColumnDetails("label", "label", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.surveyIdIndex = src.surveyIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.shortNameIndex = src.shortNameIndex;
            dst.idIndex = src.idIndex;
            dst.labelIndex = src.labelIndex;
        }
    }

    PhysicalItemLocationRealmProxy() {
        // proxyState is only assigned in realm$injectObjectContext, so that method must have run
        // before this body. Otherwise p() throws NullPointerException.
        proxyState.p();
    }

    /**
     * Column names and types here must match a_2 and the accessors. surveyId is the only integer
     * column, and the other four are strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PhysicalItemLocation", false, 5, 0);
        builder.c("", "surveyId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "shortName", RealmFieldType.STRING, false, false, false);
        builder.c("", "id", RealmFieldType.STRING, false, false, false);
        builder.c("", "label", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * A key that is missing leaves that field untouched. An explicit JSON null clears a string
     * field but throws for surveyId. A surveyId that is not a number makes getInt throw
     * JSONException.
     */
    public static PhysicalItemLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        PhysicalItemLocation obj = realm.t0(PhysicalItemLocation.class, true, excludeFields);

        if (json.has("surveyId")) {
            // surveyId is an int in the model and cannot hold null.
            if (json.isNull("surveyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'surveyId' to null.");
            } else {
                obj.realmSet$surveyId((int) json.getInt("surveyId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("shortName")) {
            if (json.isNull("shortName")) {
                obj.realmSet$shortName(null);
            } else {
                obj.realmSet$shortName((String) json.getString("shortName"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                obj.realmSet$label(null);
            } else {
                obj.realmSet$label((String) json.getString("label"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PhysicalItemLocation createDetachedCopy(PhysicalItemLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth limit, for example maxDepth 1: currentDepth 0 and 1 produce copies, and
        // currentDepth 2 returns null. A null realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PhysicalItemLocation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PhysicalItemLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PhysicalItemLocation) cachedObject.b;
            } else {
                unmanagedObject = (PhysicalItemLocation) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // realmObject must be a RealmObjectProxy; this cast throws ClassCastException for a plain
        // PhysicalItemLocation.
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGetProxyState().f();
        Realm realm = (Realm) baseRealm;
        unmanagedObject.realmSet$surveyId(realmObject.realmGet$surveyId());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$shortName(realmObject.realmGet$shortName());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$label(realmObject.realmGet$label());

        return unmanagedObject;
    }

    static PhysicalItemLocationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        // Order matters. realm$injectObjectContext reads its values from this thread's context, so
        // g(...) has to fill it before the proxy is constructed, and a() runs only after.
        context.g(realm, row, realm.v().i(PhysicalItemLocation.class), false, Collections.<String> emptyList());
        PhysicalItemLocationRealmProxy obj = new PhysicalItemLocationRealmProxy();
        context.a();
        return obj;
    }

    public static PhysicalItemLocation copyOrUpdate(Realm realm, a_2 columnInfo, PhysicalItemLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied. An object from another Realm
        // instance with a different c is rejected, and one from the same file is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGetProxyState().f() != null) {
                BaseRealm otherRealm = objectProxy.realmGetProxyState().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // If the same input was already copied during this call chain, the earlier copy is reused
        // rather than written again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PhysicalItemLocation) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static PhysicalItemLocation copy(Realm realm, a_2 columnInfo, PhysicalItemLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy is public and can be reached without
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PhysicalItemLocation) cachedRealmObject;
        }

        Table table = realm.R0(PhysicalItemLocation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.surveyIdIndex, newObject.realmGet$surveyId());
        builder.n(columnInfo.nameIndex, newObject.realmGet$name());
        builder.n(columnInfo.shortNameIndex, newObject.realmGet$shortName());
        builder.n(columnInfo.idIndex, newObject.realmGet$id());
        builder.n(columnInfo.labelIndex, newObject.realmGet$label());

        // The cache entry is added only after the row exists, so a failure in the builder leaves
        // the cache unchanged.
        PhysicalItemLocationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, PhysicalItemLocation object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a Realm with this path is not duplicated. The
        // value from its own row is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGetProxyState().f() != null
                && ((RealmObjectProxy) object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
            // Same shortcut as in insert: an object already managed in this file is not written
            // again.
            return ((RealmObjectProxy) object).realmGetProxyState().g().H0();
        }
        Table table = realm.R0(PhysicalItemLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(PhysicalItemLocation.class);
        long objKey = OsObject.createRow(table);
        // The cache is filled before the fields are written, so the same object met again in this
        // batch maps to this row.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.surveyIdIndex, objKey, object.realmGet$surveyId(), false);
        String realmGet$name = object.realmGet$name();
        // Null strings are skipped rather than written, so a fresh row keeps whatever the column
        // holds after creation.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        String realmGet$shortName = object.realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
        }
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, objKey, realmGet$label, false);
        }
        return objKey;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(PhysicalItemLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(PhysicalItemLocation.class);
        PhysicalItemLocation object = null;
        while (objects.hasNext()) {
            object = (PhysicalItemLocation) objects.next();
            // The cache is shared across the whole batch. An object seen earlier, or repeated in
            // the iterator, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGetProxyState().f() != null
                    && ((RealmObjectProxy) object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGetProxyState().g().H0());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.surveyIdIndex, objKey, object.realmGet$surveyId(), false);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            }
            String realmGet$shortName = object.realmGet$shortName();
            if (realmGet$shortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
            }
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
            }
            String realmGet$label = object.realmGet$label();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, objKey, realmGet$label, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, PhysicalItemLocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGetProxyState().f() != null
                && ((RealmObjectProxy) object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGetProxyState().g().H0();
        }
        Table table = realm.R0(PhysicalItemLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(PhysicalItemLocation.class);
        // No existing row is looked up. Every object that reaches this point gets a new row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.surveyIdIndex, objKey, object.realmGet$surveyId(), false);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            // Unlike insert, nulls are written explicitly here, so a null field always ends up
            // null in the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String realmGet$shortName = object.realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, objKey, false);
        }
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        String realmGet$label = object.realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, objKey, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(PhysicalItemLocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(PhysicalItemLocation.class);
        PhysicalItemLocation object = null;
        while (objects.hasNext()) {
            object = (PhysicalItemLocation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGetProxyState().f() != null
                    && ((RealmObjectProxy) object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGetProxyState().g().H0());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.surveyIdIndex, objKey, object.realmGet$surveyId(), false);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }
            String realmGet$shortName = object.realmGet$shortName();
            if (realmGet$shortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, objKey, false);
            }
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
            }
            String realmGet$label = object.realmGet$label();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, objKey, realmGet$label, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, objKey, false);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGetProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same path, table name and row key that equals compares. Objects that are
        // equal therefore hash alike.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an unmanaged PhysicalItemLocation never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        PhysicalItemLocationRealmProxy aPhysicalItemLocation = (PhysicalItemLocationRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aPhysicalItemLocation.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The same row seen through Realms that differ in y() or in version counts as unequal.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().j().u();
        String otherTableName = aPhysicalItemLocation.proxyState.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.g().H0() != aPhysicalItemLocation.proxyState.g().H0()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An invalid object's row cannot be read, so only a fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PhysicalItemLocation = proxy[");
        stringBuilder.append("{surveyId:");
        stringBuilder.append(realmGet$surveyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortName:");
        stringBuilder.append(realmGet$shortName() != null ? realmGet$shortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String realmGet$id() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // In the i() branch the value is written through the table by row key. The null and
        // non-null cases need separate calls, and d() being false makes the write a no-op.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.idIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.idIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        // A null value clears the column; any other value replaces it.
        if (value == null) {
            proxyState.g().B(columnInfo.idIndex);
            return;
        }
        proxyState.g().e(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$label() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.labelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.labelIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.labelIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.labelIndex);
            return;
        }
        proxyState.g().e(columnInfo.labelIndex, value);
    }

    @Override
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
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.nameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.nameIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.nameIndex);
            return;
        }
        proxyState.g().e(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$shortName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.shortNameIndex);
    }

    @Override
    public void realmSet$shortName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.j().Q(columnInfo.shortNameIndex, row.H0(), true);
                return;
            }
            row.j().R(columnInfo.shortNameIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().B(columnInfo.shortNameIndex);
            return;
        }
        proxyState.g().e(columnInfo.shortNameIndex, value);
    }

    @Override
    public int realmGet$surveyId() {
        proxyState.f().h();
        // Narrows the stored long to int. Values this class writes always come from an int, so
        // they read back unchanged.
        return (int) proxyState.g().l0(columnInfo.surveyIdIndex);
    }

    @Override
    public void realmSet$surveyId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // surveyId is a primitive int, so unlike the string setters there is no null path.
            row.j().P(columnInfo.surveyIdIndex, row.H0(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().p(columnInfo.surveyIdIndex, value);
    }
}
