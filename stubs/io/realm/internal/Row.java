// Stand-in for Realm's io.realm.internal.Row / UncheckedRow: one object of an in-memory Table, read and written
// by column index, with the members the generated proxies call, under the names they call.
package io.realm.internal;

import java.util.Date;

public class Row {
    private final Table table;
    private final long key;

    public Row(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    public Table getTable() { return table; }
    public long getObjectKey() { return key; }
    public long getIndex() { return key; }
    public boolean isValid() { return table.isValid(key); }

    public boolean isNull(long col) { return table.get(col, key) == null; }
    public String getString(long col) { return (String) table.get(col, key); }
    public long getLong(long col) { Object v = table.get(col, key); return v == null ? 0 : ((Number) v).longValue(); }
    public boolean getBoolean(long col) { return Boolean.TRUE.equals(table.get(col, key)); }
    public double getDouble(long col) { Object v = table.get(col, key); return v == null ? 0 : ((Number) v).doubleValue(); }
    public float getFloat(long col) { Object v = table.get(col, key); return v == null ? 0 : ((Number) v).floatValue(); }
    public Date getDate(long col) { Date d = (Date) table.get(col, key); return d == null ? null : new Date(d.getTime()); }
    public boolean isNullLink(long col) { return table.get(col, key) == null; }
    public long getLink(long col) { Object v = table.get(col, key); return v == null ? Table.NO_MATCH : (Long) v; }
    public OsList getModelList(long col) { return new OsList(this, col); }

    public void setNull(long col) { table.setNull(col, key, false); }
    public void setString(long col, String value) { table.setString(col, key, value, false); }
    public void setLong(long col, long value) { table.setLong(col, key, value, false); }
    public void setBoolean(long col, boolean value) { table.setBoolean(col, key, value, false); }
    public void setDouble(long col, double value) { table.setDouble(col, key, value, false); }
    public void setFloat(long col, float value) { table.setFloat(col, key, value, false); }
    public void setDate(long col, Date value) { table.setDate(col, key, value, false); }
    public void setLink(long col, long target) { table.setLink(col, key, target, false); }
    public void nullifyLink(long col) { table.setNull(col, key, false); }

    public void checkIfAttached() {
        if (!isValid()) throw new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    public void z0() { checkIfAttached(); }
    public Table j() { return getTable(); }
    public long H0() { return getObjectKey(); }
    public boolean q(long col) { return isNull(col); }
    public String B0(long col) { return getString(col); }
    public long l0(long col) { return getLong(col); }
    public boolean j0(long col) { return getBoolean(col); }
    public double F(long col) { return getDouble(col); }
    public Date n0(long col) { return getDate(col); }
    public boolean y0(long col) { return isNullLink(col); }
    public long M(long col) { return getLink(col); }
    public OsList m0(long col) { return getModelList(col); }
    public void B(long col) { setNull(col); }
    public void e(long col, String value) { setString(col, value); }
    public void p(long col, long value) { setLong(col, value); }
    public void d0(long col, boolean value) { setBoolean(col, value); }
    public void F0(long col, double value) { setDouble(col, value); }
    public void W(long col, Date value) { setDate(col, value); }
    public void m(long col, long target) { setLink(col, target); }
    public void t0(long col) { nullifyLink(col); }
}
