/*
 * Forwards record commands to a CellRecordManager when variant is 0 and relays that manager's
 * callbacks to the CellRecordListCallbacks listener. The hub passes itself to the manager as its
 * CellRecordCallbacks. Loaded record sets come back through onCellRecordsLoaded and single records
 * through onCellRecordSelected, which becomes onCellRecordUpdated on the listener. For any other
 * variant no manager method is called, and addRecordWithName and getRecordName return -1 and an
 * empty string.
 */
package id.mit.ineom.m.android;

import android.content.Context;
import android.location.Location;
import android.telephony.CellInfo;
import android.util.Log;

import id.mit.ineom.m.android.db.RealmCellRecord;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import app.callbacks3.CellRecordCallbacks;
import app.callbacks3.CellRecordListCallbacks;

/**
 * Routes record operations to the storage of the selected variant; only variant 0 (Realm) is handled
 */
public class CellHub implements CellRecordCallbacks {

    String tag = "Hub Action";

    CellRecordListCallbacks hubListener;
    CellRecordManager recordManager;
    Context context;
    int variant = 0;

    public CellHub(Context context, int variant, CellRecordListCallbacks callback2) {

        this.context = context;
        // The manager reports record events back to this hub. Its constructor also starts a
        // location request, and a record created before that location arrives gets a null address.
        recordManager = new CellRecordManager(context, this);
        this.hubListener = callback2;
        this.variant = variant;

        Log.d(tag, "Created Hub for variant: " + variant);
    }


    @Override
    public void onCellRecordsLoaded(RealmResults<RealmCellRecord> allRecords) {

        // The listener gets a plain ArrayList holding the same RealmCellRecord objects as the
        // results, not copies of them.
        ArrayList<RealmCellRecord> cellRecords = new ArrayList<>();
        cellRecords.addAll(allRecords);
        hubListener.onCellRecordsChanged(cellRecords);
        Log.d(tag, "logrecord Callback has: " + allRecords.size());
    }

    @Override
    public void onCellRecordSelected(RealmCellRecord record) {

        hubListener.onCellRecordUpdated(record);
    }

    public void addCellInfos(int id, List<CellInfo> cells, Location location) {

        if (variant == 0) {

            try {
                // Any exception from the manager is logged here and not rethrown, so the caller
                // cannot tell that the cells were not stored.
                recordManager.addCellInfos(id, cells, location, context);
            } catch (Exception e) {

                Log.d(tag, "addCellInfosToRecord_Error: " + e);
            }
        }
    }

    public void addNewRecord() {

        if (variant == 0)
            recordManager.addNewRecord();
    }

    public int addRecordWithName(String newActionName) {

        if (variant == 0) {
            RealmCellRecord newRecord = recordManager.createRecordWithName(newActionName);

            // createRecordWithName appends the chosen id to the name, and this line sets the name
            // back to the bare text before saving. For example, "Walk" with id 3 is created as
            // "Walk3" and saved as "Walk".
            newRecord.setRecordName(newActionName);

            recordManager.saveRecord(newRecord);
            return newRecord.getRecordID();
        } else {

            Log.d(tag, "addRecordWithName: " + newActionName);
        }
        return -1;
    }

    public void deleteRecord(int action) {

        Log.d(tag, "deleteRecord: " + action);
        if (variant == 0)
            recordManager.deleteRecord(action);
    }

    public void finalizeRecord(int action) {

        // finalizeRecordById passes the finalized record to onCellRecordSelected, so the listener
        // receives it as onCellRecordUpdated.
        if (variant == 0)
            recordManager.finalizeRecordById(action);
        Log.d(tag, "finalize: " + action);
    }

    public String getRecordName(int action) {

        if (variant == 0)
            return recordManager.getRecordName2(action);
        return "";
    }

    /**
     * Reads the record with this id and reports it like a selected record, so the listener shows
     * it (the record list puts a new one on top).
     */
    public void loadRecord(int id) {

        if (variant == 0) {
            RealmCellRecord record = recordManager.getRecord(id);
            if (record != null)
                onCellRecordSelected(record);
        }
    }

    public void removeRecord(int action) {

        if (variant == 0)
            recordManager.removeRecordById(action);
    }

    public void readRecords() {

        Log.d(tag, "readRecord: ");
        if (variant == 0) {

            //scan from realm
            recordManager.syncPendingRecords();
        }
    }

    public void renameRecord(int action, String name) {

        if (variant == 0) {

            recordManager.renameRecord(action, name);
            // The record is read back after the rename, so the object sent to the listener carries
            // the new name.
            hubListener.onCellRecordUpdated(recordManager.getRecord(action));
        }
        Log.d(tag, "UpdateRecordNameByID: " + action);
    }
}
