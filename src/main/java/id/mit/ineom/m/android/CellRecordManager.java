/*
 * Stores telephony CellInfo readings as RealmPelvaRa log entries grouped under RealmCellRecord
 * objects in Realm, and reports records to a CellRecordCallbacks. At construction it asks the
 * fused location provider for the last known location. Once that location arrives,
 * getCurrentAddress uses Geocoder to turn it into a text address, and each newly built record gets
 * that address. A new record id starts from the current record count and falls back to the lowest
 * unused id counted up from 0. Some write methods get their own Realm from Realm.L0() and close it
 * in finally, while the others work on the Realm from realmHelper.
 */
package id.mit.ineom.m.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.telephony.CellInfo;
import android.util.Log;

import androidx.core.content.ContextCompat;

import id.mit.ineom.m.android.db.RealmPelvaRa;
import id.mit.ineom.m.android.db.RealmCellPropertiesManager;
import id.mit.ineom.m.android.db.RealmCellRecord;
import id.mit.ineom.m.android.db.helper.RealmHelper;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import app.callbacks3.CellRecordCallbacks;

import com.google.android.gms.tasks.OnSuccessListener;

public class CellRecordManager {

    /**
     * Supplies the Realm for the methods that do not get their own instance; none of those methods
     * close it.
     */
    RealmHelper realmHelper;
    String tag = "RecordManager";
    /**
     * Receives onCellRecordSelected from deleteRecordById, addNewRecord and finalizeRecordById,
     * and onCellRecordsLoaded from syncPendingRecords. Only addNewRecord checks it for null.
     */
    CellRecordCallbacks callback;
    Context context;

    private final FusedLocationProviderClient locationProvider;
    /**
     * Stays null until the success listener set up in requestLocation receives a non-null
     * location.
     */
    Location lastLocation;

    public CellRecordManager(Context context, CellRecordCallbacks callback) {
        this.context = context;
        this.callback = callback;
        this.realmHelper = new RealmHelper(context);
        this.locationProvider = LocationServices.getFusedLocationProviderClient(this.context);
        // The location comes back asynchronously, so records built right after construction can
        // have a null address.
        requestLocation();
    }

    /**
     * Gives createRecordWithName the record set it scans for id clashes.
     */
    private RealmResults<RealmCellRecord> queryRecordsByOldestDate() {
        Realm realm = realmHelper.getRealm();
        RealmResults<RealmCellRecord> realmResults = realm.h1(RealmCellRecord.class)
                .g0("oldestLogDate", Sort.DESCENDING)
                .B();
        return (realmResults == null && realmResults.isEmpty()) ? null : realmResults;
    }

    /**
     * Scans every record and returns true at the first one whose id equals id. An empty set gives
     * false.
     */
    private boolean containsRecordId(int id, RealmResults<RealmCellRecord> allRecords) {

        for (RealmCellRecord record : allRecords) {
            Log.d(tag, "ID check| input: " + id + " |record id: " + record.getRecordID());
            if (record.getRecordID() == id) return true;
        }

        return false;
    }

    /**
     * Tries the ids 0 to size-1 in order and returns the first one that no record holds, or -1 if
     * all are taken. For ids {0,1,3}, the size is 3, 0 and 1 are taken, so it returns 2. For
     * {0,1,2} it returns -1. Each try is a full scan, so the cost grows with the square of the
     * size.
     */
    private int findEmptyRecordId(RealmResults<RealmCellRecord> mapResults) {
        Log.d(tag, "find empty| size: " + mapResults.size());
        for (int i = 0; i < mapResults.size(); i++) {
            Log.d(tag, "find empty| i: " + i);
            if (!containsRecordId(i, mapResults)) return i;
        }

        Log.d(tag, "find none");
        return -1;
    }

    private void deleteRecordById(int recordId, Realm realm) {

        RealmCellRecord recordToDelete = realm.h1(RealmCellRecord.class)
                .w("id", recordId).D();

        if (recordToDelete != null) {
            // The record is reported before deleteFromRealm, because a Realm object cannot be read
            // once it is deleted. Unlike deleteRecord, this leaves the record's log entries in
            // place.
            callback.onCellRecordSelected(recordToDelete);
            recordToDelete.deleteFromRealm();
        }
    }

    public int countRecords() {

        RealmResults<RealmCellRecord> recordResults =
                realmHelper.getRealm()
                        .h1(RealmCellRecord.class)
                        .B();

        // A null result counts as zero records.
        return recordResults == null ? 0 : recordResults.size();
    }

    public void renameRecord(final int recordId, final String name) {

        realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmCellRecord editRecord = realm.h1(RealmCellRecord.class)
                        .w("id", recordId).D();

                // When no record has the id, the name is left as it is and nothing is reported.
                if (editRecord != null) {

                    editRecord.setRecordName(name);
                }
            }
        });
    }

    public void addCellInfos(final int recordId, final List<CellInfo> cells, final Location location, final Context context) {

        Realm realm = null;
        try {

            realm = Realm.L0();
            realm.v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Both catches sit inside the transaction body, so no exception leaves execute
                    // and the caller sees no failure.
                    try {

                        RealmCellRecord targetRecord = realm.h1(RealmCellRecord.class)
                                .w("id", recordId).D();

                        List<RealmPelvaRa> cellLogs = new ArrayList<>();
                        for (CellInfo cell : cells) {
                            CellInfoFormatter formatter = new CellInfoFormatter(cell);

                            //skip cells whose cid2 is "0" while pci2 is missing or "0"
                            if ("0".equals(formatter.getCid2()) && (!"0".equals(formatter.getCid2()) || formatter.getPci2() == null || "0".equals(formatter.getPci2()))) {
                                continue;
                            }

                            // The CellInfo registered flag separates the serving cell, stored with
                            // 1, from neighbouring cells, stored with 2. These are the same
                            // "served" values that getServedLogs and getSentLogs pass.
                            if (cell.isRegistered()) {

                                // An entry that fails to attach is logged and skipped, and the
                                // loop goes on with the next cell.
                                RealmPelvaRa serving = new RealmPelvaRa(cell, location, context, 1);
                                try {
                                    targetRecord.addLogData(serving);
                                } catch (Exception e) {

                                    Log.d(tag, "Error adding log: " + e);
                                }

                            } else {

                                RealmPelvaRa neighbor = new RealmPelvaRa(cell, location, context, 2);
                                try {
                                    targetRecord.addLogData(neighbor);
                                } catch (Exception e) {

                                    Log.d(tag, "Error adding log: " + e);
                                }
                            }
                        }

                        realm.W(targetRecord);

                        Log.d(tag, "Added Log, Now Size: " + targetRecord.getLogData().size());
                    } catch (RealmPrimaryKeyConstraintException exception) {

                        Log.d(tag, "Added Failed to add log");
                    } catch (Exception e) {

                        Log.d(tag, "Error: " + e);
                    }
                }
            });
        } finally {
            // The Realm obtained here is closed in every case, including when the transaction call
            // throws.
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void addLogsToRecord(final Context context, final int recordId, final List<RealmPelvaRa> logs) {

        Realm realm = null;

        try {

            realm = Realm.L0();
            realm.v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    try {

                        RealmCellRecord targetRecord = realm.h1(RealmCellRecord.class).w("id", recordId).D();

                        for (RealmPelvaRa log : logs) {

                            // Each log gets an id from a new RealmCellPropertiesManager just
                            // before it is stored and attached, one log at a time.
                            log.setLogID(new RealmCellPropertiesManager(context, null).findEmptyLogID());
                            realm.a1(log);
                            targetRecord.addLogData(log);
                        }

                        realm.a1(targetRecord);

                        Log.d(tag, "Added Log, Now Size: " + targetRecord.getLogData().size());
                    } catch (RealmPrimaryKeyConstraintException exception) {

                        Log.d(tag, "Added Failed to add log");
                    } catch (Exception e) {

                        Log.d(tag, "Error: " + e);
                    }
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void addNewRecord() {

        Realm realm = null;
        try {

            realm = Realm.L0();

            realm.v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    try {

                        RealmResults<RealmCellRecord> allRecords = realm.h1(RealmCellRecord.class).B();

                        RealmCellRecord record = createRecord(allRecords);
                        realm.W(record);

                        // If a RealmPrimaryKeyConstraintException arises before this point, the
                        // empty catch below skips the callback and logs nothing.
                        CellRecordCallbacks currentCallback = callback;
                        if (currentCallback != null) {

                            currentCallback.onCellRecordSelected(record);
                        }

                        Log.d(tag, "Added Record: " + allRecords.size());
                    } catch (RealmPrimaryKeyConstraintException exception) {
                    }
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void saveRecord(final RealmCellRecord cellRecord) {

        Log.d("Realm_db", "Adding: " + cellRecord.getRecordName());
        Log.d("Realm_db", "Adding: " + cellRecord.getRecordID());

        Realm realm = null;
        try {

            realm = Realm.L0();

            realm.v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    Log.d("Realm_db", "Adding: " + cellRecord.getRecordName());
                    Log.d("Realm_db", "Adding: " + cellRecord.getRecordID());

                    try {

                        RealmCellRecord result = realm.h1(RealmCellRecord.class).w("id", cellRecord.getRecordID()).D();

                        Log.d("Realm_db", "result adding: " + result);
                        // Chooses realm.X when a record with the same id is already stored and
                        // realm.W when none is.
                        if (result != null){

                            realm.X(cellRecord);
                        } else {

                            realm.W(cellRecord);
                        }
                        Log.d(tag, "Added: " + cellRecord.getRecordName());
                    } catch (RealmPrimaryKeyConstraintException exception) {
                        Log.d(tag, "Fail to add| Error: " + exception);
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void insertRecord(final RealmCellRecord cellRecord) {
        Realm realm = null;
        try {

            realm = Realm.L0();

            realm.v0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    try {
                        // Unlike saveRecord, this does no existence check first; a primary-key
                        // clash is only logged.
                        realm.W(cellRecord);
                        Log.d(tag, "Added Record: ");
                    } catch (RealmPrimaryKeyConstraintException exception) {

                        Log.d(tag, "Added Record Failed: " + exception);
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Called from inside deleteRecord's transaction body. Each log is marked with signForDeletion
     * and passed to W on realmHelper's Realm.
     */
    public void deleteLogs(RealmList<RealmPelvaRa> logs) {

        for (RealmPelvaRa log : logs) {

            log.signForDeletion();
            realmHelper.getRealm().W(log);
        }
    }

    public void deleteRecord(final int recordId) {

        realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmCellRecord recordToDelete = realm.h1(RealmCellRecord.class)
                        .w("id", recordId).D();

                if (recordToDelete != null) {

                    RealmList<RealmPelvaRa> logsToDelete = recordToDelete.getLogData();
                    // The logs are handled before deleteFromRealm, because the record's log list
                    // cannot be read after the record is deleted.
                    deleteLogs(logsToDelete);

                    recordToDelete.deleteFromRealm();
                }
            }
        });
    }

    public void finalizeRecordById(final int recordId) {

        realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmCellRecord editRecord = realm.h1(RealmCellRecord.class)
                        .w("id", recordId).D();

                if (editRecord != null) {
                    editRecord.finalizeRecord();
                    // The callback gets the same object that finalizeRecord just changed.
                    callback.onCellRecordSelected(editRecord);
                }
            }
        });
    }

    /**
     * Probes each i from 0 to size-1 with the "id" query chain and returns the first i that yields
     * null. Otherwise it returns the size. For ids {0,2,3} it returns 1, and for {0,1,2} it
     * returns 3, so unlike findEmptyRecordId it never gives -1.
     */
    public int nextFreeRecordId() {

        RealmResults<RealmCellRecord> mapResults = realmHelper.getRealm().h1(RealmCellRecord.class).B();

        Log.d("CellRecord", "find empty| size: " + mapResults.size());

        for (int i = 0; i < mapResults.size(); i++) {
            RealmCellRecord recordToCheck = realmHelper.getRealm()
                    .h1(RealmCellRecord.class)
                    .w("id", i)
                    .D();

            Log.d("CellRecord", "find empty| i: " + i);
            if (recordToCheck == null) return i;
        }

        Log.d("CellRecord", "find none");
        return mapResults.size();
    }

    public RealmCellRecord createRecord(RealmResults<RealmCellRecord> allRecords) {

        // A null set is treated as zero records, so the first record gets id 0.
        int recordId = allRecords != null ? allRecords.size() : 0;

        if (containsRecordId(recordId, allRecords)) {

            int freeId = findEmptyRecordId(allRecords);
            // For ids {0,2}, the count 2 is taken, and findEmptyRecordId finds 1 free, so the new
            // record gets id 1.
            recordId = freeId != -1 ? freeId : recordId;
            Log.d(tag, "add_data| newlog id: " + freeId);
        }

        RealmList<RealmPelvaRa> newLogs = new RealmList<>();

        Date currentDate = Calendar.getInstance().getTime();
        String address = getCurrentAddress();

        // The name suffix is a two-digit year, month and day, then hour, minute and second, joined
        // by underscores with a double underscore between the date and the time.
        DateFormat dateFormat = new SimpleDateFormat("yy_MM_dd__HH_mm_ss");
        String formattedDate = dateFormat.format(currentDate);

        RealmCellRecord newRecord =
                new RealmCellRecord(recordId,
                        context.getString(StringResourceIds.record_default_name) + formattedDate,
                        newLogs, currentDate, 0, address);
        Log.d(tag, "add_data| size: " + recordId);

        return newRecord;
    }

    public RealmCellRecord createRecordWithName(String name) {

        int recordId = countRecords();
        RealmResults<RealmCellRecord> allRecords = queryRecordsByOldestDate();

        // For ids {0,1,3} the count 3 is taken and the scan finds 2, so "Route" becomes "Route2".
        // The scan set comes from queryRecordsByOldestDate, not from countRecords.
        if (containsRecordId(recordId, allRecords)) {

            int freeId = findEmptyRecordId(allRecords);
            //if can't find any free id, use +1 from first query
            recordId = freeId != -1 ? freeId : recordId + 1;
            Log.d(tag, "add_data| newlog id: " + freeId);
        }

        RealmList<RealmPelvaRa> newLogs = new RealmList<>();

        Date currentDate = Calendar.getInstance().getTime();
        String address = getCurrentAddress();

        RealmCellRecord newRecord =
                new RealmCellRecord(recordId,
                        name + recordId,
                        newLogs, currentDate, 0, address);
        Log.d(tag, "add_data| size: " + recordId);

        return newRecord;
    }

    public Location getRecordLocation(int id) {

        RealmResults<RealmPelvaRa> logs =
                realmHelper.getRealm()
                        .h1(RealmCellRecord.class)
                        .w("id", id)
                        .D().getLogData()
                        .P().w("served", 2)
                        .B();
        // The provider name is empty. Longitude and latitude are the Realm averages of those
        // fields over the logs from the chain with "served" 2, the same chain getSentLogs uses.
        Location primaryLocation = new Location("");
        primaryLocation.setLongitude(logs.average("longitude"));
        primaryLocation.setLatitude(logs.average("latitude"));

        return primaryLocation;
    }

    void requestLocation() {

        // Without fine or coarse location permission no request is made, and lastLocation stays
        // null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            locationProvider.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // The fused provider's last location can be null when none is known,
                            // and in that case the old value is kept.
                            if (location != null) {

                                lastLocation = location;
                                Log.d(tag, "Get Location: " + lastLocation.getLatitude() + ", " + lastLocation.getLongitude());
                            }
                        }
                    });
        }
    }

    public ArrayList<RealmPelvaRa> getServedLogs(int recordId) {

        //for realm object
        RealmResults<RealmPelvaRa> servedLogs = realmHelper.getRealm().h1(RealmCellRecord.class)
                .w("id", recordId).D()
                .getLogData().P().w("served", 1).B();

        //for vanilla java object
        ArrayList<RealmPelvaRa> returned = new ArrayList<>();
        // The ArrayList holds the same Realm objects, but its own size does not follow later
        // changes to the stored logs.
        returned.addAll(servedLogs);

        return returned;
    }

    /**
     * Same copy as getServedLogs, but for the entries stored with "served" 2, the neighbouring
     * cells.
     */
    public ArrayList<RealmPelvaRa> getSentLogs(int recordId) {

        RealmResults<RealmPelvaRa> sentLogs = realmHelper.getRealm().h1(RealmCellRecord.class)
                .w("id", recordId).D()
                .getLogData().P().w("served", 2).B();

        ArrayList<RealmPelvaRa> returned = new ArrayList<>();
        returned.addAll(sentLogs);

        return returned;
    }

    public String getRecordName2(int recordId) {

        RealmCellRecord realmRecord = realmHelper.getRealm().h1(RealmCellRecord.class).w("id", recordId).D();
        return realmRecord.getRecordName();
    }

    public void removeRecordById(final int recordId) {

        realmHelper.getRealm().v0(realm -> deleteRecordById(recordId, realm));
    }

    public RealmCellRecord getRecord(int recordId) {
        return realmHelper.getRealm().h1(RealmCellRecord.class).w("id", recordId).D();
    }

    public String getRecordNameOrDefault(int recordId) {

        RealmCellRecord recordToCheck = realmHelper.getRealm().h1(RealmCellRecord.class).w("id", recordId).D();
        // Falls back to "Record" when the lookup finds no record with the id.
        return recordToCheck != null ? recordToCheck.getRecordName() : "Record";
    }

    /***
     * Finds log data count inside a record with given id
     */
    public int getLogCount(int recordId) {

        // Stays 0 when no record has the id or when the lookup throws; the exception is logged.
        int count = 0;

        try {

            RealmCellRecord record = realmHelper.getRealm().h1(RealmCellRecord.class).w("id", recordId).D();
            count = record != null ? record.getLogData().size() : 0;
        } catch (Exception e) {

            Log.d(tag, "Error finding log data Size: " + e);
        }

        return count;
    }

    String getCurrentAddress() {

        String currentAdress = null;
        // Returns null before a location is known, when Geocoder finds no match, or when it throws
        // IOException.
        if (lastLocation == null) {
            return currentAdress;
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    1);
            if (addresses == null || addresses.isEmpty()) {
                return currentAdress;
            }
            // Only the first match is used, since at most one is requested. A part that Geocoder
            // leaves unset appears as the text null, because Java string concatenation renders
            // null that way.
            currentAdress = addresses.get(0).getThoroughfare() + ", "
                    + addresses.get(0).getLocality() + ", "
                    + addresses.get(0).getSubAdminArea();
            Log.d(tag, "Address: " + currentAdress);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return currentAdress;
    }

    public void syncPendingRecords() {

        Realm realm = realmHelper.getRealm();

        realm.v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmResults<RealmCellRecord> pendingSync = realm.h1(RealmCellRecord.class)
                        .w("remoteState", 0)
                        .e0().w("remoteState", 2)
                        .g0("oldestLogDate", Sort.DESCENDING)
                        .B();

                // The callback is reached only for a non-empty result, and it is called from
                // inside the transaction body.
                if (pendingSync != null && !pendingSync.isEmpty()) {

                    callback.onCellRecordsLoaded(pendingSync);
                }
            }
        });
    }
}
