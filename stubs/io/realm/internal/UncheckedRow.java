// Stand-in for Realm's io.realm.internal.UncheckedRow: a Row over one object of an in-memory Table.
package io.realm.internal;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

import io.realm.RealmFieldType;
import io.realm.internal.core.NativeRealmAny;

public class UncheckedRow implements Row {
    private final Table table;
    private final long key;

    public UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    private Object value(long col) { return table.get(col, key); }

    @Override public Table j() { return table; }
    @Override public long H0() { return key; }
    @Override public boolean G() { return table.isValid(key); }
    /** The in-memory store has every row's data at hand. */
    @Override public boolean r() { return true; }

    @Override public String[] getColumnNames() {
        OsObjectSchemaInfo schema = table.getSchemaInfo();
        String[] names = new String[schema.size()];
        for (int i = 0; i < names.length; i++) names[i] = schema.property(i).name;
        return names;
    }

    @Override public long v0(String columnName) { return table.getColumnKey(columnName); }
    @Override public RealmFieldType E0(long col) { return table.getColumnType(col); }
    @Override public Row G0(OsSharedRealm realm) { return realm.getTable(table.getName()).getUncheckedRow(key); }

    @Override public boolean q(long col) { return value(col) == null; }
    @Override public String B0(long col) { return (String) value(col); }
    @Override public long l0(long col) { Object v = value(col); return v == null ? 0 : ((Number) v).longValue(); }
    @Override public boolean j0(long col) { return Boolean.TRUE.equals(value(col)); }
    @Override public double F(long col) { Object v = value(col); return v == null ? 0 : ((Number) v).doubleValue(); }
    @Override public float T(long col) { Object v = value(col); return v == null ? 0 : ((Number) v).floatValue(); }
    @Override public Date n0(long col) { Date d = (Date) value(col); return d == null ? null : new Date(d.getTime()); }
    @Override public byte[] C(long col) { byte[] b = (byte[]) value(col); return b == null ? null : b.clone(); }
    @Override public Decimal128 Z(long col) { return (Decimal128) value(col); }
    @Override public ObjectId i0(long col) { return (ObjectId) value(col); }
    @Override public UUID l(long col) { return (UUID) value(col); }
    @Override public NativeRealmAny y(long col) { NativeRealmAny v = (NativeRealmAny) value(col); return v == null ? new NativeRealmAny() : v; }
    @Override public boolean y0(long col) { return value(col) == null; }
    @Override public long M(long col) { Object v = value(col); return v == null ? Table.NO_MATCH : (Long) v; }
    @Override public OsList m0(long col) { return new OsList(this, col); }
    @Override public OsList U(long col, RealmFieldType valueType) { return new OsList(this, col); }
    @Override public OsMap w0(long col) { return new OsMap(this, col); }
    @Override public OsMap D0(long col, RealmFieldType valueType) { return new OsMap(this, col); }
    @Override public OsSet f0(long col) { return new OsSet(this, col); }
    @Override public OsSet x(long col, RealmFieldType valueType) { return new OsSet(this, col); }

    @Override public void B(long col) { table.setNull(col, key, false); }
    @Override public void e(long col, String value) { table.setString(col, key, value, false); }
    @Override public void p(long col, long value) { table.setLong(col, key, value, false); }
    @Override public void d0(long col, boolean value) { table.setBoolean(col, key, value, false); }
    @Override public void F0(long col, double value) { table.setDouble(col, key, value, false); }
    @Override public void f(long col, float value) { table.setFloat(col, key, value, false); }
    @Override public void W(long col, Date value) { table.setDate(col, key, value, false); }
    @Override public void Y(long col, byte[] value) { table.set(col, key, value == null ? null : value.clone()); }
    @Override public void p0(long col, Decimal128 value) { table.set(col, key, value); }
    @Override public void w(long col, ObjectId value) { table.set(col, key, value); }
    @Override public void I(long col, UUID value) { table.set(col, key, value); }
    @Override public void o0(long col, long nativeRealmAnyPtr) { table.set(col, key, NativeRealmAny.of(nativeRealmAnyPtr)); }
    @Override public void m(long col, long target) { table.setLink(col, key, target, false); }
    @Override public void t0(long col) { table.setNull(col, key, false); }

    @Override public void z0() {
        if (!G()) throw new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }
}
