/*
 * Stores, removes, counts and numbers RealmPelvaRa records in the local Realm database. Writes are
 * passed as Realm.Transaction objects whose execute bodies work on the Realm handed to them. Reads
 * use the Realm from RealmHelper's getRealm(), except addCellInfo, which gets its own instance
 * from Realm.L0() and closes it. RealmPelvaRa's constructors call findEmptyLogID to number a new
 * record, and it treats a record whose served is -1 as one whose logID may be reused.
 */
package id.mit.ineom.m.android.db;

import android.content.Context;
import android.util.Log;

import id.mit.ineom.m.android.db.helper.RealmHelper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import app.callbacks3.EmptyMarkerCallback;

/**
 * Reads and changes the stored RealmPelvaRa records.
 */
public class RealmCellPropertiesManager {
    EmptyMarkerCallback cellLoggingCallback;

    Context mContext;
    /**
     * Built once in the constructor from the context; every method except addCellInfo goes through
     * its getRealm().
     */
    RealmHelper mRealm ;


    /**
     * The callback is only stored here, and the context is used only to build the RealmHelper.
     */
    public RealmCellPropertiesManager( Context context, EmptyMarkerCallback cellLoggingCallback) {
        mContext = context;
        this.cellLoggingCallback = cellLoggingCallback;
        mRealm = new RealmHelper(mContext);
    }



    // add cell
    public void addCellInfo(final RealmPelvaRa mRealmPelvaRa) {
        // Starts as null so the finally block closes only an instance that L0() actually returned;
        // if L0() throws, nothing is closed.
        Realm realm = null;
        try {
            realm = Realm.L0();
            realm.v0(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    try {
                        // A RealmPrimaryKeyConstraintException is caught and dropped, so adding a
                        // record whose logID is already stored returns normally and no error
                        // reaches the caller.
                        bgRealm.W(mRealmPelvaRa);
                    }catch (RealmPrimaryKeyConstraintException ex){
                        // a log with this ID is already stored
                    }
                }
            });
        } finally {
            // Runs even when the transaction throws, so the instance opened above is always
            // released.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Removes every stored RealmPelvaRa.
     */
    public void deleteAll() {
        mRealm.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmPelvaRa> deletedFlawelessLogs = realm.h1(RealmPelvaRa.class).B();
                // When the results are null, the null check skips both e() and the log line.
                if (deletedFlawelessLogs != null ) {
                    deletedFlawelessLogs.e();
                    Log.d("Realm_db", "Deleted: " + deletedFlawelessLogs);
                }
            }
        });
    }

    // delete log
    public void deleteLog(final int logId) {
        mRealm.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The result is keyed on LOG_ID and logId, and only a non-null result is removed
                // with deleteFromRealm, so an unknown logId does nothing and logs nothing.
                final RealmPelvaRa deletedFlawelessLog = realm.h1(RealmPelvaRa.class)
                        .w(RealmPelvaRaFields.LOG_ID, logId).D();
                if (deletedFlawelessLog != null ) {
                    deletedFlawelessLog.deleteFromRealm();
                    Log.d("Realm_db", "Deleted: " + deletedFlawelessLog);
                }
            }
        });
    }

    // find cell
    public void getLogByID(final int logId) {
        mRealm.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmPelvaRa realmPelvaRa1 = realm.h1(RealmPelvaRa.class).w(RealmPelvaRaFields.LOG_ID,logId).D();
                if (realmPelvaRa1 != null) {
                    // the result is not passed to the logging callback, so this always fails
                    throw new NullPointerException();
                }
            }
        });
    }

    /**
     * Returns 0 when no records are stored. Otherwise, when R() is true for a LOG_ID equal to the
     * record count, it reuses the logID of the record found with SERVED -1, and falls back to the
     * largest logID plus one. When R() is false it returns the largest logID plus one. Example:
     * stored IDs 0, 1 and 4 give a count of 3, and if the check for LOG_ID 3 is false the result
     * is 4+1=5.
     */
    public int findEmptyLogID() {
        RealmResults<RealmPelvaRa> allLogs = mRealm.getRealm().h1(RealmPelvaRa.class).
                B();

        Number maxLogID = mRealm.getRealm().h1(RealmPelvaRa.class).Y(RealmPelvaRaFields.LOG_ID);
        Log.d("PelvaRa","find empty| size: "+allLogs.size());
        if (allLogs.size()!= 0){
            int emptyLogID;
            if(mRealm.getRealm().h1(RealmPelvaRa.class).w(RealmPelvaRaFields.LOG_ID,allLogs.size()).R()){
                final RealmPelvaRa lastLog = mRealm.getRealm().h1(RealmPelvaRa.class).
                        w(RealmPelvaRaFields.SERVED, -1).
                  D();
                if(lastLog != null ){
                    emptyLogID = lastLog.getLogID();
                    return emptyLogID;
                }else{
                    emptyLogID = maxLogID.intValue()+1;
                }
            }else{
                emptyLogID = maxLogID.intValue()+1;
                return emptyLogID;
            }
            // Only reached on the fallback path, so the value here is always the largest logID
            // plus one.
            return emptyLogID;
        }else{
            return 0;
        }
    }

    /**
     * Same branches as findEmptyLogID(), but it builds on the record count instead of the largest
     * logID and adds offset. Example with 5 records and offset 2: the false branch gives 5+2=7,
     * and the true branch with no SERVED -1 record gives 5+1+2=8. A SERVED -1 record with logID 3
     * is deleted and 3 is returned without the offset.
     */
    public int findEmptyLogID(int offset) {
        RealmResults<RealmPelvaRa> allLogs = mRealm.getRealm().h1(RealmPelvaRa.class).
                B();

        Log.d("PelvaRa","find empty| size: "+allLogs.size());
        if (allLogs.size()!= 0){
            int emptyLogID;
            if(mRealm.getRealm().h1(RealmPelvaRa.class).w(RealmPelvaRaFields.LOG_ID,allLogs.size()).R()){
                final RealmPelvaRa lastLog = mRealm.getRealm().h1(RealmPelvaRa.class).
                        w(RealmPelvaRaFields.SERVED, -1).
                        D();
                if(lastLog != null ){
                    emptyLogID = lastLog.getLogID();
                    // The reused record is removed in its own transaction on the helper's Realm
                    // before its ID is returned, so the caller can then store a new record under
                    // that ID.
                    mRealm.getRealm().v0(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            lastLog.deleteFromRealm();
                        }
                    });
                    return emptyLogID;
                }
                if(lastLog != null ){
                    emptyLogID = lastLog.getLogID();
                    return emptyLogID;
                }else{
                    emptyLogID = allLogs.size()+1;
                }
            }else{
                emptyLogID = allLogs.size();
                return emptyLogID+offset;
            }
            return emptyLogID+offset;
        }else{
            return 0;
        }
    }

    // read stored cells
    public void readCellInfo() {
        mRealm.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmPelvaRa> realmCellLogs = realm.h1(RealmPelvaRa.class).B();
                if (realmCellLogs != null || !realmCellLogs.isEmpty()) {
                    // the result is not passed to the logging callback, so this always fails
                    throw new NullPointerException();
                }
            }
        });

    }

    /**
     * Returns the number of stored records, or 0 when the results are null.
     */
    public int getRealmSize(){
        RealmResults<RealmPelvaRa> allLogs = mRealm.getRealm().h1(RealmPelvaRa.class).
                B();
        if(allLogs==null){
            return 0;
        }
        return allLogs.size();
    }
}
