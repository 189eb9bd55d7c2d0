/*
 * Callback receiving a Realm query's cell records and a single selected record.
 */
package app.callbacks3;

import id.mit.ineom.m.android.db.RealmCellRecord;

public interface CellRecordCallbacks {
    void onCellRecordsLoaded(io.realm.RealmResults<RealmCellRecord> results);

    void onCellRecordSelected(RealmCellRecord item);
}
