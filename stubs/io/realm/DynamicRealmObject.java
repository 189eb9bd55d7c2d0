// Stand-in for Realm's io.realm.DynamicRealmObject: an object of the store read and written by field name,
// as a migration sees it.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

public class DynamicRealmObject extends RealmObject implements RealmObjectProxy {
    private final ProxyState<DynamicRealmObject> proxyState = new ProxyState<>(this);

    DynamicRealmObject(BaseRealm realm, Row row) {
        proxyState.setRealm(realm);
        proxyState.setRow(row);
        proxyState.setConstructionFinished();
    }

    @Override public void Y5() { }
    @Override public ProxyState<?> l3() { return proxyState; }

    private Row row() { return proxyState.getRow(); }
    private long col(String field) { return row().getTable().getColumnKey(field); }

    public String getType() { return row().getTable().getClassName(); }
    public boolean isNull(String field) { return row().isNull(col(field)); }
    public String getString(String field) { return row().getString(col(field)); }
    public int getInt(String field) { return (int) row().getLong(col(field)); }
    public long getLong(String field) { return row().getLong(col(field)); }
    public boolean getBoolean(String field) { return row().getBoolean(col(field)); }
    public double getDouble(String field) { return row().getDouble(col(field)); }
    public java.util.Date getDate(String field) { return row().getDate(col(field)); }

    public DynamicRealmObject getObject(String field) {
        long col = col(field);
        if (row().isNullLink(col)) return null;
        Table target = row().getTable().getLinkTarget(col);
        return new DynamicRealmObject(proxyState.getRealm(), target.getUncheckedRow(row().getLink(col)));
    }

    public RealmList<DynamicRealmObject> getList(String field) {
        return new RealmList<>(DynamicRealmObject.class, row().getModelList(col(field)), proxyState.getRealm());
    }

    /** Sets a field from a value of its kind (numbers are stored as the column's type). */
    public void set(String field, Object value) {
        long col = col(field);
        if (value instanceof DynamicRealmObject) { setObject(field, (DynamicRealmObject) value); return; }
        if (value instanceof Number) {
            switch (row().getTable().getColumnType(col)) {
                case INTEGER: value = ((Number) value).longValue(); break;
                case DOUBLE: value = ((Number) value).doubleValue(); break;
                case FLOAT: value = ((Number) value).floatValue(); break;
                default: break;
            }
        }
        row().getTable().set(col, row().getObjectKey(), value);
    }

    public void setString(String field, String value) { row().getTable().set(col(field), row().getObjectKey(), value); }
    public void setInt(String field, int value) { row().setLong(col(field), value); }
    public void setLong(String field, long value) { row().setLong(col(field), value); }
    public void setBoolean(String field, boolean value) { row().setBoolean(col(field), value); }
    public void setNull(String field) { row().setNull(col(field)); }

    public void setObject(String field, DynamicRealmObject value) {
        if (value == null) row().nullifyLink(col(field));
        else row().setLink(col(field), value.row().getObjectKey());
    }

    public void setList(String field, RealmList<DynamicRealmObject> list) {
        OsList target = row().getModelList(col(field));
        java.util.List<Long> keys = new java.util.ArrayList<>();
        for (DynamicRealmObject o : new java.util.ArrayList<>(list)) keys.add(o.row().getObjectKey());
        target.removeAll();
        for (long key : keys) target.addRow(key);
    }
}
