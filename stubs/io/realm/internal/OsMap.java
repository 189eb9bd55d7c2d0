// Stand-in for Realm's io.realm.internal.OsMap: the dictionary held in one column of a row. No member of it is
// called here; a Row hands it out for its column.
package io.realm.internal;

public class OsMap {
    private final Row row;
    private final long col;

    public OsMap(Row row, long col) {
        this.row = row;
        this.col = col;
    }
}
