/*
 * Callback receiving a changed list of cell records or one updated record.
 */
package app.callbacks3;

import id.mit.ineom.m.android.db.RealmCellRecord;

import java.util.ArrayList;

public interface CellRecordListCallbacks {
    void onCellRecordsChanged(ArrayList<RealmCellRecord> items);

    void onCellRecordUpdated(RealmCellRecord newItem);
}
