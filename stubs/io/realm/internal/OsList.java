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
}
