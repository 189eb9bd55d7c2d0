// Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: collects field values, then creates a new
// row (or overwrites the row with the same primary key) in the in-memory Table.
package io.realm.internal.objectstore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new HashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    private void put(long col, Object value) { values.put(col, value); }

    static long keyOf(RealmModel model) {
        return ((RealmObjectProxy) model).l3().g().H0();
    }

    public void addString(long col, String value) { put(col, value); }
    public void addInteger(long col, Number value) { put(col, value == null ? null : value.longValue()); }
    public void addBoolean(long col, Boolean value) { put(col, value); }
    public void addDouble(long col, Number value) { put(col, value == null ? null : value.doubleValue()); }
    public void addFloat(long col, Number value) { put(col, value == null ? null : value.floatValue()); }
    public void addDate(long col, Date value) { put(col, value == null ? null : new Date(value.getTime())); }
    public void addNull(long col) { put(col, null); }
    public void addObject(long col, RealmModel value) { put(col, value == null ? null : keyOf(value)); }

    public <T extends RealmModel> void addObjectList(long col, RealmList<T> list) {
        List<Object> keys = new ArrayList<>();
        if (list != null) for (T item : list) keys.add(keyOf(item));
        put(col, keys);
    }

    private long write(long key) {
        for (Map.Entry<Long, Object> e : values.entrySet()) table.set(e.getKey(), key, e.getValue());
        return key;
    }

    public Row createNewObject() {
        long pkCol = table.getSchemaInfo().primaryKeyIndex();
        long key = pkCol >= 0 ? OsObject.createRowWithPrimaryKey(table, pkCol, values.get(pkCol)) : OsObject.createRow(table);
        return table.getUncheckedRow(write(key));
    }

    public void updateExistingTopLevelObject() {
        long pkCol = table.getSchemaInfo().primaryKeyIndex();
        long key = table.findFirst(pkCol, values.get(pkCol));
        if (key == Table.NO_MATCH) throw new IllegalStateException("No object with this primary key in " + table.getName());
        write(key);
    }

    public void updateExistingObject() { updateExistingTopLevelObject(); }
    public void update() { updateExistingTopLevelObject(); }

    public void n(long col, String value) { addString(col, value); }
    public void h(long col, Number value) { addInteger(col, value); }
    public void g(long col, Number value) { addInteger(col, value); }
    public void a(long col, Boolean value) { addBoolean(col, value); }
    public void e(long col, Number value) { addDouble(col, value); }
    public void i(long col, Number value) { addInteger(col, value); }
    public void c(long col, Date value) { addDate(col, value); }
    public void f(long col, Number value) { addFloat(col, value); }
    public void k(long col) { addNull(col); }
    public void l(long col, RealmModel value) { addObject(col, value); }
    public <T extends RealmModel> void m(long col, RealmList<T> list) { addObjectList(col, list); }
    public Row o() { return createNewObject(); }
    public void p() { updateExistingTopLevelObject(); }
}
