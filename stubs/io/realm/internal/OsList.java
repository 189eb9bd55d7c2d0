// Stand-in for Realm's io.realm.internal.OsList: the list of linked object keys held in one list column of a row.
package io.realm.internal;

import java.util.List;

public class OsList {
    private final Row row;
    private final long col;

    public OsList(Row row, long col) {
        this.row = row;
        this.col = col;
    }

    List<Object> keys() { return row.getTable().list(col, row.getObjectKey()); }
    public Table getTargetTable() { return row.getTable().getLinkTarget(col); }
    public boolean isValid() { return row.isValid(); }

    public long size() { return keys().size(); }
    public long getUncheckedRowKey(long index) { return (Long) keys().get((int) index); }
    public Object getValue(long index) { return keys().get((int) index); }
    public void addRow(long key) { row.getTable().sharedRealm.checkInTransaction(); keys().add(key); }
    public void insertRow(long index, long key) { row.getTable().sharedRealm.checkInTransaction(); keys().add((int) index, key); }
    public void setRow(long index, long key) { row.getTable().sharedRealm.checkInTransaction(); keys().set((int) index, key); }
    public void remove(long index) { row.getTable().sharedRealm.checkInTransaction(); keys().remove((int) index); }
    public void removeAll() { row.getTable().sharedRealm.checkInTransaction(); keys().clear(); }

    public long d0() { return size(); }
    public void l(long key) { addRow(key); }
    public void a0(long index, long key) { setRow(index, key); }
    public void N() { removeAll(); }

    // Lists of values (not links): each element is the value itself.

    private void add(Object value) { row.getTable().sharedRealm.checkInTransaction(); keys().add(value); }
    private void insert(long index, Object value) { row.getTable().sharedRealm.checkInTransaction(); keys().add((int) index, value); }
    private void set(long index, Object value) { row.getTable().sharedRealm.checkInTransaction(); keys().set((int) index, value); }

    public void addString(String value) { add(value); }
    public void insertString(long index, String value) { insert(index, value); }
    public void setString(long index, String value) { set(index, value); }
    public void a(byte[] value) { add(value); }
    public void y(long index, byte[] value) { insert(index, value); }
    public void Q(long index, byte[] value) { set(index, value); }
    public void b(Boolean value) { add(value); }
    public void z(long index, Boolean value) { insert(index, value); }
    public void R(long index, Boolean value) { set(index, value); }
    public void e(double value) { add(value); }
    public void C(long index, double value) { insert(index, value); }
    public void U(long index, double value) { set(index, value); }
    public void j(org.bson.types.ObjectId value) { add(value); }
    public void G(long index, org.bson.types.ObjectId value) { insert(index, value); }
    public void Y(long index, org.bson.types.ObjectId value) { set(index, value); }
    public Object x(long index) { return getValue(index); }
    /** RealmAny values, given by the pointer of their NativeRealmAny. */
    public void k(long nativeRealmAnyPtr) { add(io.realm.internal.core.NativeRealmAny.of(nativeRealmAnyPtr)); }
    public void H(long index, long nativeRealmAnyPtr) { insert(index, io.realm.internal.core.NativeRealmAny.of(nativeRealmAnyPtr)); }
    public void Z(long index, long nativeRealmAnyPtr) { set(index, io.realm.internal.core.NativeRealmAny.of(nativeRealmAnyPtr)); }
}
