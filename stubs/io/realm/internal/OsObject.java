// Stand-in for Realm's io.realm.internal.OsObject: creates rows in an in-memory Table.
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        return table.createRow(null);
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object primaryKeyValue) {
        return table.createRow(primaryKeyValue);
    }
}
