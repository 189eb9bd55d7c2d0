// Stand-in for Realm's io.realm.internal.OsSet: the set held in one column of a row. No member of it is
// called here; a Row hands it out for its column.
package io.realm.internal;

public class OsSet {
    private final Row row;
    private final long col;

    public OsSet(Row row, long col) {
        this.row = row;
        this.col = col;
    }
}
