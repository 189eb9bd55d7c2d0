package io.realm;

import id.mit.ineom.m.android.db.MarketSurveyData;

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

@SuppressWarnings("all")
public class MarketSurveyDataRealmProxy extends MarketSurveyData
        implements RealmObjectProxy, MarketSurveyDataRealmProxyInterface {

    /**
     * Built once when the class loads; a8 always returns this same instance.
     */
    private static final OsObjectSchemaInfo v = Y7();

    private a_2 b;
    private ProxyState<MarketSurveyData> c;

    /**
     * Holds column keys looked up by name in the "MarketSurveyData" schema. super(7) matches the
     * seven columns. A new persisted field needs a key here, a line in copy and a property in Y7.
     */
    static final class a_2 extends ColumnInfo {
        // Column keys of fieldId, formId, fieldType, fieldName, fieldIndex, fieldValue and fieldLastEdit.
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;

        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MarketSurveyData");
            this.e = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.f = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.g = addColumnDetails("fieldType", "fieldType", objectSchemaInfo);
            this.h = addColumnDetails("fieldName", "fieldName", objectSchemaInfo);
            this.i = addColumnDetails("fieldIndex", "fieldIndex", objectSchemaInfo);
            this.j = addColumnDetails("fieldValue", "fieldValue", objectSchemaInfo);
            this.k = addColumnDetails("fieldLastEdit", "fieldLastEdit", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
        }
    }

    /**
     * c has no initializer, so by the time this body runs it must already hold the ProxyState
     * built in Y5 from BaseRealm.D, or c.p() throws NullPointerException. Every caller shown sets
     * the object context right before new MarketSurveyDataRealmProxy() and calls a() on it afterwards.
     */
    MarketSurveyDataRealmProxy() {
        c.p();
    }

    @Override
    public void Y5() {
        // Returning when c is already set stops a second call from replacing the state and column
        // info with whatever the shared context holds at that moment.
        if (this.c != null) {
            return;
        }
        // b and c come only from what was set on BaseRealm.D just before construction. Every
        // getter and setter dereferences both, so they fail if this has not run.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<MarketSurveyData>(this);
        c.setRealm$realm(context.e());
        c.setRow$realm(context.f());
        c.setAcceptDefaultValue$realm(context.b());
        c.setExcludeFields$realm(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldId() {
        c.f().h();
        return (java.lang.String) c.g().getString(b.e);
    }

    @Override
    public void realmSet$fieldId(String value) {
        if (!c.i()) {
            // The primary key can only be set while the proxy is being created.
            c.f().h();
            throw new RealmException("Primary key field 'fieldId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formId() {
        c.f().h();
        return (java.lang.String) c.g().getString(b.f);
    }

    @Override
    public void realmSet$formId(String value) {
        // In the c.i() branch nothing is written when c.d() is false, and the value is dropped
        // without an error. Otherwise the write goes through the row's table, with row.H0() as the
        // row key. The other setters follow the same pattern.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            // formId is nullable in Y7, so null is stored with setNull rather than rejected.
            if (value == null) {
                row.j().setNull(b.f, row.H0(), true);
                return;
            }
            row.j().setString(b.f, row.H0(), value, true);
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().setNull(b.f);
            return;
        }
        c.g().setString(b.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldType() {
        c.f().h();
        return (java.lang.String) c.g().getString(b.g);
    }

    @Override
    public void realmSet$fieldType(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().setNull(b.g, row.H0(), true);
                return;
            }
            row.j().setString(b.g, row.H0(), value, true);
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().setNull(b.g);
            return;
        }
        c.g().setString(b.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldName() {
        c.f().h();
        return (java.lang.String) c.g().getString(b.h);
    }

    @Override
    public void realmSet$fieldName(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().setNull(b.h, row.H0(), true);
                return;
            }
            row.j().setString(b.h, row.H0(), value, true);
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().setNull(b.h);
            return;
        }
        c.g().setString(b.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$fieldIndex() {
        c.f().h();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits, so a stored
        // 2147483648 reads back as -2147483648.
        return (int) c.g().getLong(b.i);
    }

    @Override
    public void realmSet$fieldIndex(int value) {
        // fieldIndex is required in Y7, so there is no null branch. The int widens to the stored
        // 64-bit value.
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().setLong(b.i, row.H0(), value, true);
            return;
        }
        c.f().h();
        c.g().setLong(b.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldValue() {
        c.f().h();
        return (java.lang.String) c.g().getString(b.j);
    }

    @Override
    public void realmSet$fieldValue(String value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            if (value == null) {
                row.j().setNull(b.j, row.H0(), true);
                return;
            }
            row.j().setString(b.j, row.H0(), value, true);
            return;
        }
        c.f().h();
        if (value == null) {
            c.g().setNull(b.j);
            return;
        }
        c.g().setString(b.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$fieldLastEdit() {
        c.f().h();
        return (long) c.g().getLong(b.k);
    }

    @Override
    public void realmSet$fieldLastEdit(long value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            final Row row = c.g();
            row.j().setLong(b.k, row.H0(), value, true);
            return;
        }
        c.f().h();
        c.g().setLong(b.k, value);
    }

    private static OsObjectSchemaInfo Y7() {
        // The 7 is the number of persisted properties added below. It must stay in step with
        // super(7) and the keys in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MarketSurveyData", false, 7, 0);
        // Flags: primary key, indexed, required.
        builder.addPersistedProperty("", "fieldId", RealmFieldType.STRING, true, false, false);
        // fieldId above is not marked required, so a null primary key is allowed. Every lookup
        // branches to findFirstNull for it.
        builder.addPersistedProperty("", "formId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fieldType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fieldName", RealmFieldType.STRING, false, false, false);
        // fieldIndex and fieldLastEdit are the only required columns. That is why Z7 rejects null
        // for them and the insert paths write them unconditionally.
        builder.addPersistedProperty("", "fieldIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fieldValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fieldLastEdit", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return v;
    }

    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds or updates an object from JSON. With update, a row whose fieldId matches is reused;
     * otherwise a new object is created and "fieldId" must be present. Keys absent from the JSON
     * leave the field as it is. fieldId never goes through realmSet$fieldId, which throws outside
     * c.i(); it is passed to createObjectInternal instead.
     */
    @SuppressWarnings("cast")
    public static MarketSurveyData Z7(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        MarketSurveyDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MarketSurveyData.class);
            long pkColumnIndex = ((a_2) realm.v().getColumnInfo(MarketSurveyData.class)).e;
            long rowIndex;
            // org.json's isNull is also true for a missing key. So an update without "fieldId"
            // looks for the row whose key is null, and if none exists the check below throws.
            if (json.isNull("fieldId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("fieldId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // a() runs in finally, so it also runs when the constructor throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.v().getColumnInfo(MarketSurveyData.class), false, Collections.<String> emptyList());
                    obj = new MarketSurveyDataRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("fieldId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fieldId'.");
            }
            if (json.isNull("fieldId")) {
                obj = (MarketSurveyDataRealmProxy) realm.createObjectInternal(MarketSurveyData.class, null, true, excludeFields);
            } else {
                obj = (MarketSurveyDataRealmProxy) realm.createObjectInternal(MarketSurveyData.class, json.getString("fieldId"), true, excludeFields);
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                obj.realmSet$formId(null);
            } else {
                obj.realmSet$formId((String) json.getString("formId"));
            }
        }
        if (json.has("fieldType")) {
            if (json.isNull("fieldType")) {
                obj.realmSet$fieldType(null);
            } else {
                obj.realmSet$fieldType((String) json.getString("fieldType"));
            }
        }
        if (json.has("fieldName")) {
            if (json.isNull("fieldName")) {
                obj.realmSet$fieldName(null);
            } else {
                obj.realmSet$fieldName((String) json.getString("fieldName"));
            }
        }
        // fieldIndex and fieldLastEdit are required columns, so a JSON null for them raises
        // IllegalArgumentException instead of being stored.
        if (json.has("fieldIndex")) {
            if (json.isNull("fieldIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldIndex' to null.");
            } else {
                obj.realmSet$fieldIndex((int) json.getInt("fieldIndex"));
            }
        }
        if (json.has("fieldValue")) {
            if (json.isNull("fieldValue")) {
                obj.realmSet$fieldValue(null);
            } else {
                obj.realmSet$fieldValue((String) json.getString("fieldValue"));
            }
        }
        if (json.has("fieldLastEdit")) {
            if (json.isNull("fieldLastEdit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldLastEdit' to null.");
            } else {
                obj.realmSet$fieldLastEdit((long) json.getLong("fieldLastEdit"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed MarketSurveyData for object. An unfrozen proxy whose realm has the same
     * path is returned as is. Frozen proxies skip these checks and are copied. cache maps each
     * source object to its copy, so one source yields one copy.
     */
    public static MarketSurveyData V7(Realm realm, a_2 columnInfo, MarketSurveyData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null) {
                final BaseRealm otherRealm = proxy.l3().f();
                // The realms are first compared by their c fields, and a mismatch is refused. Only
                // then does an equal path mean the object needs no copy.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarketSurveyData) cachedRealmObject;
        }

        MarketSurveyData realmObject = null;
        boolean canUpdate = update;
        // With update, a row holding the same fieldId, or a null key when fieldId is null, is
        // reused. Its proxy is cached before g8 writes all columns. With no matching row, U7
        // inserts a new one.
        if (canUpdate) {
            Table table = realm.getTable(MarketSurveyData.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$fieldId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new MarketSurveyDataRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? g8(realm, columnInfo, realmObject, object, cache, flags) : U7(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all seven column values of newObject, the primary key included. The
     * result is cached after creation, keyed by the source object.
     */
    public static MarketSurveyData U7(Realm realm, a_2 columnInfo, MarketSurveyData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MarketSurveyData) cachedRealmObject;
        }

        Table table = realm.getTable(MarketSurveyData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, newObject.realmGet$fieldId());
        builder.addString(columnInfo.f, newObject.realmGet$formId());
        builder.addString(columnInfo.g, newObject.realmGet$fieldType());
        builder.addString(columnInfo.h, newObject.realmGet$fieldName());
        builder.addInteger(columnInfo.i, newObject.realmGet$fieldIndex());
        builder.addString(columnInfo.j, newObject.realmGet$fieldValue());
        builder.addInteger(columnInfo.k, newObject.realmGet$fieldLastEdit());

        MarketSurveyDataRealmProxy realmObject = f8(realm, builder.o());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Inserts object without creating a proxy and returns its row key. An unfrozen proxy already
     * in a realm with this path is not written again; only its row key is returned. An existing
     * row with the same fieldId raises the duplicate-key exception, so this path only inserts.
     */
    public static long b8(Realm realm, MarketSurveyData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.getTable(MarketSurveyData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().getColumnInfo(MarketSurveyData.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$fieldId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$formId = object.realmGet$formId();
        // A null string is skipped because the row was just created. d8 writes explicit nulls
        // instead, since it may be reusing a row.
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$formId, false);
        }
        String realmGet$fieldType = object.realmGet$fieldType();
        if (realmGet$fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fieldType, false);
        }
        String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$fieldName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$fieldIndex(), false);
        String realmGet$fieldValue = object.realmGet$fieldValue();
        if (realmGet$fieldValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$fieldValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fieldLastEdit(), false);
        return rowIndex;
    }

    /**
     * Batch form of b8. Objects already in cache are skipped, so an object repeated in the
     * iterator is written once. A duplicate primary key throws partway through, after earlier
     * objects in the loop have been written.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MarketSurveyData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().getColumnInfo(MarketSurveyData.class);
        long pkColumnIndex = columnInfo.e;
        MarketSurveyData object = null;
        while (objects.hasNext()) {
            object = (MarketSurveyData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$fieldId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$formId = object.realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$formId, false);
                }
                String realmGet$fieldType = object.realmGet$fieldType();
                if (realmGet$fieldType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fieldType, false);
                }
                String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$fieldName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$fieldIndex(), false);
                String realmGet$fieldValue = object.realmGet$fieldValue();
                if (realmGet$fieldValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$fieldValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fieldLastEdit(), false);
            }
        }
    }

    /**
     * Like b8, but a row with the same fieldId is reused instead of rejected. Every column is
     * written, so strings that are null on object overwrite the stored values with null.
     */
    public static long d8(Realm realm, MarketSurveyData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                return proxy.l3().g().H0();
            }
        }
        Table table = realm.getTable(MarketSurveyData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().getColumnInfo(MarketSurveyData.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$fieldId();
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
        String realmGet$formId = object.realmGet$formId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$formId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$fieldType = object.realmGet$fieldType();
        if (realmGet$fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fieldType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$fieldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$fieldIndex(), false);
        String realmGet$fieldValue = object.realmGet$fieldValue();
        if (realmGet$fieldValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$fieldValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fieldLastEdit(), false);
        return rowIndex;
    }

    /**
     * Batch form of d8. Objects already in cache are skipped, and same-path proxies are only
     * recorded.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MarketSurveyData.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().getColumnInfo(MarketSurveyData.class);
        long pkColumnIndex = columnInfo.e;
        MarketSurveyData object = null;
        while (objects.hasNext()) {
            object = (MarketSurveyData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.l3().g().H0());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$fieldId();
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
                String realmGet$formId = object.realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$formId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$fieldType = object.realmGet$fieldType();
                if (realmGet$fieldType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fieldType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$fieldName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$fieldIndex(), false);
                String realmGet$fieldValue = object.realmGet$fieldValue();
                if (realmGet$fieldValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$fieldValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$fieldLastEdit(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy. It returns null for a null input, or when currentDepth exceeds
     * maxDepth, for example depth 2 with maxDepth 1. cache holds one copy per managed object,
     * together with the depth it was made at.
     */
    public static MarketSurveyData X7(MarketSurveyData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MarketSurveyData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MarketSurveyData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            // The cache entry holds the depth (a) and the copy (b).
            if (currentDepth >= cachedObject.a) {
                return (MarketSurveyData) cachedObject.b;
            }
            // For example, cached at depth 3 and now reached at 1: the same instance is kept, its
            // depth becomes 1, and its fields are copied again below.
            unmanagedObject = (MarketSurveyData) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        unmanagedObject.realmSet$fieldId(realmObject.realmGet$fieldId());
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$fieldType(realmObject.realmGet$fieldType());
        unmanagedObject.realmSet$fieldName(realmObject.realmGet$fieldName());
        unmanagedObject.realmSet$fieldIndex(realmObject.realmGet$fieldIndex());
        unmanagedObject.realmSet$fieldValue(realmObject.realmGet$fieldValue());
        unmanagedObject.realmSet$fieldLastEdit(realmObject.realmGet$fieldLastEdit());

        return unmanagedObject;
    }

    static MarketSurveyDataRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.set(realm, row, realm.v().getColumnInfo(MarketSurveyData.class), false, Collections.<String> emptyList());
        MarketSurveyDataRealmProxy proxy = new MarketSurveyDataRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Writes all seven columns of newObject onto the existing row, fieldId included with the key
     * that found it. Returns the proxy passed in, not a new one.
     */
    static MarketSurveyData g8(Realm realm, a_2 columnInfo, MarketSurveyData realmObject, MarketSurveyData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(MarketSurveyData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, newObject.realmGet$fieldId());
        builder.addString(columnInfo.f, newObject.realmGet$formId());
        builder.addString(columnInfo.g, newObject.realmGet$fieldType());
        builder.addString(columnInfo.h, newObject.realmGet$fieldName());
        builder.addInteger(columnInfo.i, newObject.realmGet$fieldIndex());
        builder.addString(columnInfo.j, newObject.realmGet$fieldValue());
        builder.addInteger(columnInfo.k, newObject.realmGet$fieldLastEdit());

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
        StringBuilder stringBuilder = new StringBuilder("MarketSurveyData = proxy[");
        stringBuilder.append("{fieldId:");
        stringBuilder.append(realmGet$fieldId() != null ? realmGet$fieldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldType:");
        stringBuilder.append(realmGet$fieldType() != null ? realmGet$fieldType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldName:");
        stringBuilder.append(realmGet$fieldName() != null ? realmGet$fieldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldIndex:");
        stringBuilder.append(realmGet$fieldIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldValue:");
        stringBuilder.append(realmGet$fieldValue() != null ? realmGet$fieldValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldLastEdit:");
        stringBuilder.append(realmGet$fieldLastEdit());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    /**
     * Built only from realm path, table name and row key. The hash therefore stays the same when
     * field values change, and matches for two proxies of one row. The row key is folded to 32
     * bits: 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for the same class, realm path, y() result, version ID of x, table and row key.
     * Field values are not compared, and proxies of one row at different versions are not equal.
     * hashCode leaves the version out, so equal proxies still share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarketSurveyDataRealmProxy aMarketSurveyData = (MarketSurveyDataRealmProxy)o;

        BaseRealm otherRealm = aMarketSurveyData.c.f();
        BaseRealm thisRealm = c.f();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.y() != otherRealm.y())
            return false;
        if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
            return false;
        }

        String tableName = c.g().j().u();
        String otherTableName = aMarketSurveyData.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.g().H0() != aMarketSurveyData.c.g().H0()) return false;

        return true;
    }

}
