package io.realm;

import app.form4.FormConfig;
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

public class FormConfigRealmProxy extends FormConfig
    implements RealmObjectProxy, FormConfigRealmProxyInterface {

    /**
     * Column indices for the three FormConfig fields, resolved by name from the schema. A new
     * field needs a field here, an addColumnDetails call and a line in c, which copies every index
     * from src to dst.
     */
    static final class a_2 extends ColumnInfo {
        long configIdIndex;
        long configNameIndex;
        long configValueIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // 3 is the number of columns added below; keep the two equal.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FormConfig");
            this.configIdIndex = addColumnDetails("configId", "configId", objectSchemaInfo);
            this.configNameIndex = addColumnDetails("configName", "configName", objectSchemaInfo);
            this.configValueIndex = addColumnDetails("configValue", "configValue", objectSchemaInfo);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst){
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.configIdIndex = src.configIdIndex;
            dst.configNameIndex = src.configNameIndex;
            dst.configValueIndex = src.configValueIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<FormConfig> proxyState;

    FormConfigRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        // Repeated calls keep the first state. columnInfo must be set here before any getter or
        // setter runs, since they all index with it.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<FormConfig>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    @Override
    public String realmGet$configId() {
        // Every read calls proxyState.f().h() before touching the row; keep that order in new
        // getters.
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.configIdIndex);
    }

    @Override
    public void realmSet$configId(String value) {
        // This is the primary key and it shouldn't be changed after initial set.
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'configId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$configName() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.configNameIndex);
    }

    @Override
    public void realmSet$configName(String value) {
        // When proxyState.i() is true, the write goes through the row's table by row index, and
        // only if proxyState.d() is also true. The other branch runs the proxyState.f().h() check
        // first and then writes through the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                // Do nothing.
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.j().Q(columnInfo.configNameIndex, row.H0(), true);
                } else {
                    row.j().R(columnInfo.configNameIndex, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.configNameIndex);
            } else {
                proxyState.g().e(columnInfo.configNameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$configValue() {
        proxyState.f().h();
        return proxyState.g().B0(columnInfo.configValueIndex);
    }

    @Override
    public void realmSet$configValue(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                // Do nothing.
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.j().Q(columnInfo.configValueIndex, row.H0(), true);
                } else {
                    row.j().R(columnInfo.configValueIndex, row.H0(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().B(columnInfo.configValueIndex);
            } else {
                proxyState.g().e(columnInfo.configValueIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count 3 must match the builder.c calls below. Names must match the a_2
        // lookups and the JSON keys.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FormConfig", false, 3, 0);
        // configId is the only property with this first flag set to true; it is the key that every
        // lookup in this class searches on.
        builder.c("", "configId", RealmFieldType.STRING, true, false, false);
        builder.c("", "configName", RealmFieldType.STRING, false, false, false);
        builder.c("", "configValue", RealmFieldType.STRING, false, false, false);

        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static FormConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so p0 is given no fields to leave out.
        final List<String> excludeFields = Collections.emptyList();
        FormConfig obj = null;
        if (update) {
            Table table = realm.R0(FormConfig.class);
            a_2 columnInfo = (a_2) realm.v().i(FormConfig.class);
            long pkColumnIndex = columnInfo.configIdIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is missing. So with update set and no
            // configId, an existing row whose key is null is reused, and the missing-key check
            // below never runs.
            if (json.isNull("configId")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("configId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // g(...) is paired with a() in a finally block, so a() still runs if the
                // constructor throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(FormConfig.class), false, Collections.<String> emptyList());
                    obj = new FormConfigRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached only when no row was reused. A new object needs the configId key present,
            // though its value may be an explicit JSON null.
            if (!json.has("configId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'configId'.");
            }
            if (json.isNull("configId")) {
                obj = (FormConfigRealmProxy) realm.p0(FormConfig.class, null, true, excludeFields);
            } else {
                obj = (FormConfigRealmProxy) realm.p0(FormConfig.class, json.getString("configId"), true, excludeFields);
            }
        }

        // A missing key leaves the field unchanged; only an explicit JSON null clears it.
        if (json.has("configName")) {
            if (json.isNull("configName")) {
                ((FormConfigRealmProxyInterface) obj).realmSet$configName(null);
            } else {
                ((FormConfigRealmProxyInterface) obj).realmSet$configName((String) json.getString("configName"));
            }
        }
        if (json.has("configValue")) {
            if (json.isNull("configValue")) {
                ((FormConfigRealmProxyInterface) obj).realmSet$configValue(null);
            } else {
                ((FormConfigRealmProxyInterface) obj).realmSet$configValue((String) json.getString("configValue"));
            }
        }
        return obj;
    }

    public static FormConfig copyOrUpdate(Realm realm, a_2 columnInfo, FormConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null) {
                // Checked before the path test, so an object whose realm has a different c is
                // rejected even when the paths match.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object already in this Realm comes back unchanged; nothing is copied
                // or updated.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // Within one call, each source object maps to a single result; later references get the
        // first result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormConfig) cachedRealmObject;
        }

        FormConfig realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(FormConfig.class);
            long pkColumnIndex = columnInfo.configIdIndex;
            String primaryKeyValue = object.realmGet$configId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, primaryKeyValue);
            }
            // No row has this key, so fall back to copy, which creates a row even though update
            // was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new FormConfigRealmProxy();
                    // Cached straight away, so later lookups of the same source in this call get
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * The cache is checked first, so a source already copied in this call is not inserted twice.
     */
    public static FormConfig copy(Realm realm, a_2 columnInfo, FormConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormConfig) cachedRealmObject;
        }

        Table table = realm.R0(FormConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All three fields go into the builder before the row is created by o().
        builder.n(columnInfo.configIdIndex, ((FormConfigRealmProxyInterface) newObject).realmGet$configId());
        builder.n(columnInfo.configNameIndex, ((FormConfigRealmProxyInterface) newObject).realmGet$configName());
        builder.n(columnInfo.configValueIndex, ((FormConfigRealmProxyInterface) newObject).realmGet$configValue());

        // Create the underlying object and cache it before setting any object values so that the object can be referred to in case of circular references.
        FormConfigRealmProxy proxy = newProxyInstance(realm, builder.o());
        cache.put(newObject, proxy);

        return proxy;
    }

    public static long insert(Realm realm, FormConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath()
                .equals(realm.getPath())) {
                    return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormConfig.class);
        long pkColumnIndex = columnInfo.configIdIndex;
        long rowIndex;
        String primaryKeyValue = ((FormConfigRealmProxyInterface) object).realmGet$configId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, so a row is created with it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A found row is used as is by insertOrUpdate; here a found row also leads to Table.T
            // with the key before the fields are written.
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$configName = ((FormConfigRealmProxyInterface) object).realmGet$configName();
        // Null values are skipped here, so a found row keeps its stored value for that field;
        // insertOrUpdate writes null instead.
        if (realmGet$configName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configNameIndex, rowIndex, realmGet$configName, false);
        }
        String realmGet$configValue = ((FormConfigRealmProxyInterface) object).realmGet$configValue();
        if (realmGet$configValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configValueIndex, rowIndex, realmGet$configValue, false);
        }
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are fetched once for the whole list.
        Table table = realm.R0(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormConfig.class);
        long pkColumnIndex = columnInfo.configIdIndex;
        while (objects.hasNext()) {
            FormConfig object = (FormConfig) objects.next();
            // Objects already in the cache, including repeats earlier in this iterator, are
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath()
                        .equals(realm.getPath())) {
                            cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex;
                String primaryKeyValue = ((FormConfigRealmProxyInterface) object).realmGet$configId();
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
                String realmGet$configName = ((FormConfigRealmProxyInterface) object).realmGet$configName();
                if (realmGet$configName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configNameIndex, rowIndex, realmGet$configName, false);
                }
                String realmGet$configValue = ((FormConfigRealmProxyInterface) object).realmGet$configValue();
                if (realmGet$configValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configValueIndex, rowIndex, realmGet$configValue, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, FormConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath()
                .equals(realm.getPath())) {
                    return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormConfig.class);
        long pkColumnIndex = columnInfo.configIdIndex;
        long rowIndex;
        String primaryKeyValue = ((FormConfigRealmProxyInterface) object).realmGet$configId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$configName = ((FormConfigRealmProxyInterface) object).realmGet$configName();
        // Null is written explicitly, so a field that is null on the source is null in the stored
        // row too.
        if (realmGet$configName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configNameIndex, rowIndex, realmGet$configName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.configNameIndex, rowIndex, false);
        }
        String realmGet$configValue = ((FormConfigRealmProxyInterface) object).realmGet$configValue();
        if (realmGet$configValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.configValueIndex, rowIndex, realmGet$configValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.configValueIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(FormConfig.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(FormConfig.class);
        long pkColumnIndex = columnInfo.configIdIndex;
        while (objects.hasNext()) {
            FormConfig object = (FormConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath()
                        .equals(realm.getPath())) {
                            cache.put(object, objectProxy.l3().g().H0());
                        continue;
                    }
                }
                long rowIndex;
                String primaryKeyValue = ((FormConfigRealmProxyInterface) object).realmGet$configId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$configName = ((FormConfigRealmProxyInterface) object).realmGet$configName();
                if (realmGet$configName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configNameIndex, rowIndex, realmGet$configName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.configNameIndex, rowIndex, false);
                }
                String realmGet$configValue = ((FormConfigRealmProxyInterface) object).realmGet$configValue();
                if (realmGet$configValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.configValueIndex, rowIndex, realmGet$configValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.configValueIndex, rowIndex, false);
                }
            }
        }
    }

    public static FormConfig createDetachedCopy(FormConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0 the top object at depth 0 is copied, and anything reached at depth 1
        // becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FormConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cached copy is returned when it was made at this depth or a shallower one. If
            // the object is now reached higher up, the same copy is refilled and its depth
            // lowered. For example, first seen at depth 2 and now at depth 1: it is recopied and
            // stored with depth 1.
            if (currentDepth >= cachedObject.a) {
                return (FormConfig) cachedObject.b;
            } else {
                unmanagedObject = (FormConfig) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        FormConfigRealmProxyInterface unmanagedCopy = (FormConfigRealmProxyInterface) unmanagedObject;
        FormConfigRealmProxyInterface realmSource = (FormConfigRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        // Deep copy of configId
        unmanagedCopy.realmSet$configId(realmSource.realmGet$configId());

        // Deep copy of configName
        unmanagedCopy.realmSet$configName(realmSource.realmGet$configName());

        // Deep copy of configValue
        unmanagedCopy.realmSet$configValue(realmSource.realmGet$configValue());

        return unmanagedObject;
    }

    /**
     * The context must be set by g(...) before the constructor runs and reset by a() after.
     */
    static FormConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(FormConfig.class), false, Collections.<String> emptyList());
        FormConfigRealmProxy proxy = new FormConfigRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes all three fields of newObject over the existing row through the builder. Returns the
     * proxy it was given, not a new one.
     */
    static FormConfig update(Realm realm, a_2 columnInfo, FormConfig realmObject, FormConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        FormConfigRealmProxyInterface realmObjectSource = (FormConfigRealmProxyInterface) newObject;
        Table table = realm.R0(FormConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.n(columnInfo.configIdIndex, realmObjectSource.realmGet$configId());
        builder.n(columnInfo.configNameIndex, realmObjectSource.realmGet$configName());
        builder.n(columnInfo.configValueIndex, realmObjectSource.realmGet$configValue());
        builder.p();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so the getters below never run on an invalid object. Output looks like
        // FormConfig = proxy[{configId:a},{configName:null},{configValue:b}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormConfig = proxy[");
        stringBuilder.append("{configId:");
        stringBuilder.append(realmGet$configId() != null ? realmGet$configId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configName:");
        stringBuilder.append(realmGet$configName() != null ? realmGet$configName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configValue:");
        stringBuilder.append(realmGet$configValue() != null ? realmGet$configValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().j().u();
        long rowIndex = proxyState.g().H0();

        // Mixes path, table name and row index with 17 and 31. The long index is folded into an
        // int by XOR with its upper half: 5 gives 5, and 0x100000002 gives 2 ^ 1 = 3.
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

        FormConfigRealmProxy aFormConfig = (FormConfigRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aFormConfig.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Besides path, table name and row index, realm.y() and the version IDs must match, so the
        // same row read at two versions is not equal. hashCode uses only fields that equals also
        // compares, so equal objects hash alike.
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;
        String tableName1 = proxyState.g().j().u();
        String tableName2 = aFormConfig.proxyState.g().j().u();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.g().H0() != aFormConfig.proxyState.g().H0()) return false;

        return true;
    }

}
