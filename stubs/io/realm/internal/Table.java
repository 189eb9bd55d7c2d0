// Stand-in for Realm's io.realm.internal.Table (the native table): an in-memory table of rows keyed by object key,
// with the members the generated proxies call, under the names they call.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

public class Table {
    public static final long NO_MATCH = -1;
    private static final Map<Long, Table> BY_PTR = new HashMap<>();
    private static long nextPtr = 1;

    final OsSharedRealm sharedRealm;
    String name;
    final OsObjectSchemaInfo schema;
    final java.util.Set<String> indexed = new java.util.HashSet<>();
    final long ptr;
    LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    long nextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.schema = schema.copy();
        this.name = getTableNameForClass(schema.getClassName());
        synchronized (BY_PTR) {
            ptr = nextPtr++;
            BY_PTR.put(ptr, this);
        }
    }

    static Table of(long ptr) {
        synchronized (BY_PTR) {
            return BY_PTR.get(ptr);
        }
    }

    public static String getTableNameForClass(String className) {
        return "class_" + className;
    }

    public String getName() { return name; }
    public String u() { return getName(); }
    public String getClassName() { return schema.getClassName(); }
    public OsObjectSchemaInfo getSchemaInfo() { return schema; }
    public long getNativePtr() { return ptr; }
    public long size() { return rows.size(); }
    public List<Long> keys() { return new ArrayList<>(rows.keySet()); }

    public long getColumnKey(String columnName) {
        return schema.indexOf(columnName);
    }

    public RealmFieldType getColumnType(long col) { return schema.property(col).type; }

    public Table getLinkTarget(long col) {
        return sharedRealm.getTable(getTableNameForClass(schema.property(col).linkedClassName));
    }

    Object[] values(long key) {
        Object[] v = rows.get(key);
        if (v == null) throw new IllegalStateException("Object is no longer valid: " + name + "[" + key + "]");
        return v;
    }

    public boolean isValid(long key) { return rows.containsKey(key); }

    public Object get(long col, long key) { return values(key)[(int) col]; }

    public void set(long col, long key, Object value) {
        sharedRealm.checkInTransaction();
        values(key)[(int) col] = value;
    }

    @SuppressWarnings("unchecked")
    public List<Object> list(long col, long key) {
        Object[] v = values(key);
        if (v[(int) col] == null) v[(int) col] = new ArrayList<>();
        return (List<Object>) v[(int) col];
    }

    long createRow(Object primaryKey) {
        sharedRealm.checkInTransaction();
        long pkCol = schema.primaryKeyIndex();
        if (pkCol >= 0 && findFirst(pkCol, primaryKey) != NO_MATCH) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey + " .");
        }
        long key = nextKey++;
        Object[] v = new Object[schema.size()];
        for (int i = 0; i < v.length; i++) v[i] = defaultValue(schema.property(i));
        if (pkCol >= 0) v[(int) pkCol] = normalize(primaryKey);
        rows.put(key, v);
        return key;
    }

    /** The value a new row, or a new non-nullable column, starts with. */
    static Object defaultValue(OsObjectSchemaInfo.Prop p) {
        if (!p.required) return null;
        switch (p.type) {
            case INTEGER: return 0L;
            case BOOLEAN: return false;
            case DOUBLE: return 0d;
            case FLOAT: return 0f;
            case STRING: return "";
            default: return null;
        }
    }

    // Schema changes of a migration (DynamicRealm): the rows are reshaped with the columns.

    public void addColumn(OsObjectSchemaInfo.Prop p) {
        if (schema.has(p.name)) throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + p.name);
        schema.props.add(p);
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            Object[] v = java.util.Arrays.copyOf(e.getValue(), schema.size());
            v[v.length - 1] = defaultValue(p);
            e.setValue(v);
        }
    }

    public void removeColumn(String columnName) {
        int col = (int) getColumnKey(columnName);
        schema.props.remove(col);
        indexed.remove(columnName);
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            List<Object> v = new ArrayList<>(java.util.Arrays.asList(e.getValue()));
            v.remove(col);
            e.setValue(v.toArray());
        }
    }

    /** Replaces a column's definition (name, primary key, nullability), keeping its values. */
    public void changeColumn(String columnName, OsObjectSchemaInfo.Prop p) {
        int col = (int) getColumnKey(columnName);
        if (!columnName.equals(p.name) && schema.has(p.name)) throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + p.name);
        schema.props.set(col, p);
        if (indexed.remove(columnName)) indexed.add(p.name);
        if (p.required) for (Object[] v : rows.values()) if (v[col] == null) v[col] = defaultValue(p);
    }

    public boolean hasSearchIndex(String columnName) { getColumnKey(columnName); return indexed.contains(columnName); }
    public void addSearchIndex(String columnName) { getColumnKey(columnName); indexed.add(columnName); }
    public void removeSearchIndex(String columnName) { indexed.remove(columnName); }

    /** Removes the row and every link and list entry that points at it. */
    public void moveLastOver(long key) {
        sharedRealm.checkInTransaction();
        rows.remove(key);
        for (Table t : sharedRealm.tables()) {
            for (int c = 0; c < t.schema.size(); c++) {
                OsObjectSchemaInfo.Prop p = t.schema.property(c);
                if (p.linkedClassName == null || !getClassName().equals(p.linkedClassName)) continue;
                for (Object[] v : t.rows.values()) {
                    if (p.type == RealmFieldType.OBJECT && Long.valueOf(key).equals(v[c])) v[c] = null;
                    else if (p.type == RealmFieldType.LIST && v[c] != null) ((List<?>) v[c]).removeIf(o -> o.equals(key));
                }
            }
        }
    }

    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        return value;
    }

    public long findFirst(long col, Object value) {
        Object v = normalize(value);
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            Object o = e.getValue()[(int) col];
            if (v == null ? o == null : v.equals(o)) return e.getKey();
        }
        return NO_MATCH;
    }

    public long findFirstNull(long col) { return findFirst(col, null); }
    public long findFirstLong(long col, long value) { return findFirst(col, value); }
    public long findFirstString(long col, String value) { return findFirst(col, value); }
    public long i(long col) { return findFirstNull(col); }
    public long j(long col, String value) { return findFirstString(col, value); }
    public long h(long col, long value) { return findFirstLong(col, value); }

    public Row getUncheckedRow(long key) { return new UncheckedRow(this, key); }
    public Row x(long key) { return getUncheckedRow(key); }

    public void setNull(long col, long key, boolean isDefault) { set(col, key, null); }
    public void setString(long col, long key, String value, boolean isDefault) { set(col, key, value); }
    public void setLong(long col, long key, long value, boolean isDefault) { set(col, key, value); }
    public void setBoolean(long col, long key, boolean value, boolean isDefault) { set(col, key, value); }
    public void setDouble(long col, long key, double value, boolean isDefault) { set(col, key, value); }
    public void setFloat(long col, long key, float value, boolean isDefault) { set(col, key, value); }
    public void setDate(long col, long key, Date value, boolean isDefault) { set(col, key, value == null ? null : new Date(value.getTime())); }
    public void setLink(long col, long key, long target, boolean isDefault) { set(col, key, target); }
    public void Q(long col, long key, boolean isDefault) { setNull(col, key, isDefault); }
    public void R(long col, long key, String value, boolean isDefault) { setString(col, key, value, isDefault); }
    public void P(long col, long key, long value, boolean isDefault) { setLong(col, key, value, isDefault); }
    public void K(long col, long key, boolean value, boolean isDefault) { setBoolean(col, key, value, isDefault); }
    public void M(long col, long key, double value, boolean isDefault) { setDouble(col, key, value, isDefault); }
    public void L(long col, long key, Date value, boolean isDefault) { setDate(col, key, value, isDefault); }
    public void O(long col, long key, long target, boolean isDefault) { setLink(col, key, target, isDefault); }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public static void T(Object value) { throwDuplicatePrimaryKeyException(value); }

    public static long nativeFindFirstNull(long ptr, long col) { return of(ptr).findFirstNull(col); }
    public static long nativeFindFirstString(long ptr, long col, String value) { return of(ptr).findFirstString(col, value); }
    public static long nativeFindFirstInt(long ptr, long col, long value) { return of(ptr).findFirstLong(col, value); }
    public static void nativeSetNull(long ptr, long col, long key, boolean isDefault) { of(ptr).setNull(col, key, isDefault); }
    public static void nativeSetString(long ptr, long col, long key, String value, boolean isDefault) { of(ptr).setString(col, key, value, isDefault); }
    public static void nativeSetLong(long ptr, long col, long key, long value, boolean isDefault) { of(ptr).setLong(col, key, value, isDefault); }
    public static void nativeSetBoolean(long ptr, long col, long key, boolean value, boolean isDefault) { of(ptr).setBoolean(col, key, value, isDefault); }
    public static void nativeSetDouble(long ptr, long col, long key, double value, boolean isDefault) { of(ptr).setDouble(col, key, value, isDefault); }
    public static void nativeSetFloat(long ptr, long col, long key, float value, boolean isDefault) { of(ptr).setFloat(col, key, value, isDefault); }
    public static void nativeSetTimestamp(long ptr, long col, long key, long millis, boolean isDefault) { of(ptr).set(col, key, new Date(millis)); }
    public static void nativeSetLink(long ptr, long col, long key, long target, boolean isDefault) { of(ptr).setLink(col, key, target, isDefault); }
    public static void nativeNullifyLink(long ptr, long col, long key) { of(ptr).setNull(col, key, false); }
}
