// Stand-in for Realm's io.realm.internal.ColumnInfo: column indexes of one model class, looked up by field name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> columns = new HashMap<>();
    private OsObjectSchemaInfo schema;

    protected ColumnInfo(int columnCount) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        schema = objectSchemaInfo;
        long index = objectSchemaInfo.indexOf(internalName);
        columns.put(javaName, index);
        return index;
    }

    protected final long b(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, internalName, objectSchemaInfo);
    }

    /** A backlink (objects of another class linking here) is computed, not stored: no column. */
    protected final void addBacklink(OsSchemaInfo schemaInfo, String javaName, String sourceClassName, String sourceFieldName) {
        schemaInfo.getObjectSchemaInfo(sourceClassName).indexOf(sourceFieldName);
    }

    protected final void a(OsSchemaInfo schemaInfo, String javaName, String sourceClassName, String sourceFieldName) {
        addBacklink(schemaInfo, javaName, sourceClassName, sourceFieldName);
    }

    /** Column index of a field by its Java name, or -1. */
    public long getColumnKey(String javaName) {
        Long index = columns.get(javaName);
        return index == null ? -1 : index;
    }

    public OsObjectSchemaInfo getSchema() { return schema; }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
    }

    protected void c(ColumnInfo src, ColumnInfo dst) {
    }

    protected void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
    }
}
