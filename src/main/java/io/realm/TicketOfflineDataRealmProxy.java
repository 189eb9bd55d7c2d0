/*
 * Backs a TicketOfflineData with one row of the Realm table of that name: every getter and setter
 * reads or writes a column of the row held in proxyState, using column keys resolved once into
 * TicketOfflineDataColumnInfo. Static helpers move data between unmanaged objects, JSON and the
 * database. copyOrUpdate chooses between copy, which builds a new row, and update, which
 * overwrites the row found by the ticketId primary key; insert and insertOrUpdate write straight
 * to the native table and return object keys; createDetachedCopy builds unmanaged objects from
 * managed ones. Each helper threads one cache keyed by source object, so an object reached twice
 * maps to one row or one copy. WorkInfo and TicketDetail list items are delegated to their own
 * proxy classes, and a proxy must be constructed while BaseRealm.objectContext holds its realm,
 * row and column info.
 */
package io.realm;

import id.mit.ineom.m.android.db.TicketDetail;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.WorkInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DateConverter;

/**
 * Managed proxy for {@link TicketOfflineData} that reads and writes its fields through a Realm row.
 */
public class TicketOfflineDataRealmProxy extends TicketOfflineData
    implements RealmObjectProxy, TicketOfflineDataRealmProxyInterface {

    /**
     * Holds the column key of every persisted field of the TicketOfflineData table. The keys are
     * resolved from the live schema when this object is built, so the accessors never look a
     * column up by name and stay valid for as long as the schema does.
     */
    static final class TicketOfflineDataColumnInfo extends ColumnInfo {
        /**
         * Each of these fields holds a column key rather than a field position; the same key is
         * handed to Row, Table, OsList and OsObjectBuilder calls for that field throughout the
         * proxy.
         */
        long ticketIdIndex;
        long ticketTypeIndex;
        long jsonTicketIndex;
        long lastCGIIndex;
        long lastRssiIndex;
        long roleIdIndex;
        long statusIndex;
        long lastUpdateIndex;
        long initialUpdateIndex;
        long siteTypeIndex;
        long isExistOnServerIndex;
        long isCollaborationIndex;
        long restrictCheckInDistanceIndex;
        long restrictCheckOutDistanceIndex;
        long configPrintBarcodeIndex;
        long ticketValidUntilIndex;
        long workInfoIndex;
        long ticketDetailsIndex;

        /**
         * Looks up the TicketOfflineData schema and records one key per field. The 18 passed to
         * super matches the 18 addColumnDetails calls below and the 18 properties in
         * createExpectedObjectSchemaInfo, so a new field has to be added in all three places and
         * in copy.
         */
        TicketOfflineDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TicketOfflineData");
            this.ticketIdIndex = this.addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.ticketTypeIndex = this.addColumnDetails("ticketType", "ticketType", objectSchemaInfo);
            this.jsonTicketIndex = this.addColumnDetails("jsonTicket", "jsonTicket", objectSchemaInfo);
            this.lastCGIIndex = this.addColumnDetails("lastCGI", "lastCGI", objectSchemaInfo);
            this.lastRssiIndex = this.addColumnDetails("lastRssi", "lastRssi", objectSchemaInfo);
            this.roleIdIndex = this.addColumnDetails("roleId", "roleId", objectSchemaInfo);
            this.statusIndex = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.lastUpdateIndex = this.addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
            this.initialUpdateIndex = this.addColumnDetails("initialUpdate", "initialUpdate", objectSchemaInfo);
            this.siteTypeIndex = this.addColumnDetails("siteType", "siteType", objectSchemaInfo);
            this.isExistOnServerIndex = this.addColumnDetails("isExistOnServer", "isExistOnServer", objectSchemaInfo);
            this.isCollaborationIndex = this.addColumnDetails("isCollaboration", "isCollaboration", objectSchemaInfo);
            this.restrictCheckInDistanceIndex = this.addColumnDetails("restrictCheckInDistance", "restrictCheckInDistance", objectSchemaInfo);
            this.restrictCheckOutDistanceIndex = this.addColumnDetails("restrictCheckOutDistance", "restrictCheckOutDistance", objectSchemaInfo);
            this.configPrintBarcodeIndex = this.addColumnDetails("configPrintBarcode", "configPrintBarcode", objectSchemaInfo);
            this.ticketValidUntilIndex = this.addColumnDetails("ticketValidUntil", "ticketValidUntil", objectSchemaInfo);
            this.workInfoIndex = this.addColumnDetails("workInfo", "workInfo", objectSchemaInfo);
            this.ticketDetailsIndex = this.addColumnDetails("ticketDetails", "ticketDetails", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts require TicketOfflineDataColumnInfo; any other ColumnInfo subtype makes
            // this fail with ClassCastException before a key is copied.
            final TicketOfflineDataColumnInfo srcInfo = (TicketOfflineDataColumnInfo) src;
            final TicketOfflineDataColumnInfo dstInfo = (TicketOfflineDataColumnInfo) dst;
            // Every key is copied one by one, so a field missing from this list would keep its
            // stale key in dst while the rest are refreshed.
            dstInfo.ticketIdIndex = srcInfo.ticketIdIndex;
            dstInfo.ticketTypeIndex = srcInfo.ticketTypeIndex;
            dstInfo.jsonTicketIndex = srcInfo.jsonTicketIndex;
            dstInfo.lastCGIIndex = srcInfo.lastCGIIndex;
            dstInfo.lastRssiIndex = srcInfo.lastRssiIndex;
            dstInfo.roleIdIndex = srcInfo.roleIdIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.lastUpdateIndex = srcInfo.lastUpdateIndex;
            dstInfo.initialUpdateIndex = srcInfo.initialUpdateIndex;
            dstInfo.siteTypeIndex = srcInfo.siteTypeIndex;
            dstInfo.isExistOnServerIndex = srcInfo.isExistOnServerIndex;
            dstInfo.isCollaborationIndex = srcInfo.isCollaborationIndex;
            dstInfo.restrictCheckInDistanceIndex = srcInfo.restrictCheckInDistanceIndex;
            dstInfo.restrictCheckOutDistanceIndex = srcInfo.restrictCheckOutDistanceIndex;
            dstInfo.configPrintBarcodeIndex = srcInfo.configPrintBarcodeIndex;
            dstInfo.ticketValidUntilIndex = srcInfo.ticketValidUntilIndex;
            dstInfo.workInfoIndex = srcInfo.workInfoIndex;
            dstInfo.ticketDetailsIndex = srcInfo.ticketDetailsIndex;
        }
    }

    /**
     * Built once when the class is loaded and returned unchanged by getExpectedObjectSchemaInfo,
     * so every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to, taken from the object context in
     * realm$injectObjectContext.
     */
    private TicketOfflineDataColumnInfo columnInfo;
    /**
     * Realm, row, construction state, default-value acceptance and excluded fields for this
     * object; every accessor reads from it.
     */
    private ProxyState<TicketOfflineData> proxyState;
    /**
     * Lazily created wrapper over the workInfo link list of the row; once set, realmGet$workInfo
     * returns this same instance on every later call.
     */
    private RealmList<WorkInfo> workInfoList;
    /**
     * Lazily created wrapper over the ticketDetails link list of the row, cached the same way as
     * workInfoList.
     */
    private RealmList<TicketDetail> ticketDetailsList;

    TicketOfflineDataRealmProxy() {
        // proxyState must already be set from BaseRealm.objectContext by the time this runs, which
        // is why callers fill that context just before construction. Marking construction finished
        // switches every setter to its managed branch and makes realmSet$ticketId throw from then
        // on.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a second call cannot rebind the proxy to another row or to
        // another realm.
        if (this.proxyState != null) {
            return;
        }
        // The caller fills this context just before constructing the proxy, as newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject do; its realm, row, column info,
        // default-value flag and excluded fields are copied into this proxy here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TicketOfflineDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TicketOfflineData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        // Checks that the realm is still usable before touching the row. The column is stored as a
        // long and narrowed to int; values written through the int setters in this class fit, so
        // nothing is lost on the way back.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(int value) {
        // While the object is under construction this is a no-op, because the key was already
        // supplied when the row was created, through createObjectInternal or the builder in copy.
        // Once construction is finished any call throws, even one passing the current value.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'ticketId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$ticketType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketTypeIndex);
    }

    @Override
    public void realmSet$ticketType(String value) {
        // Setters have two phases. Under construction a write goes through the table by object
        // key, and is dropped entirely when the context does not accept default values, as
        // newProxyInstance sets up. Once built, a write goes through the row after a validity
        // check. Null clears the column, which the schema allows for String fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken from proxyState rather than from a parameter, because during
            // construction the proxy has no other handle on its own record.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ticketTypeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ticketTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ticketTypeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$jsonTicket() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.jsonTicketIndex);
    }

    @Override
    public void realmSet$jsonTicket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // jsonTicket follows the same two phases as ticketType: ignored during construction
            // unless defaults are accepted, null clears the optional string column, any other
            // value replaces it.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonTicketIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.jsonTicketIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.jsonTicketIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.jsonTicketIndex, value);
            }
        }
    }

    @Override
    public String realmGet$lastCGI() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastCGIIndex);
    }

    @Override
    public void realmSet$lastCGI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // lastCGI uses the same construction-time path by object key; once built, a null value
            // clears the column and any other string replaces it.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastCGIIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastCGIIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastCGIIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastCGIIndex, value);
            }
        }
    }

    @Override
    public String realmGet$lastRssi() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastRssiIndex);
    }

    @Override
    public void realmSet$lastRssi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // lastRssi is kept as an optional string, so null is accepted here and later read back
            // as null by the getter.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastRssiIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastRssiIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastRssiIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastRssiIndex, value);
            }
        }
    }

    @Override
    public int realmGet$roleId() {
        proxyState.getRealm$realm().checkIfValid();
        // roleId is a required integer column, so the getter never sees null and simply narrows
        // the stored long to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.roleIdIndex);
    }

    @Override
    public void realmSet$roleId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int is widened to long for storage; roleId is a required column, so this setter
            // has no null branch, unlike the string setters.
            row.getTable().setLong(columnInfo.roleIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.roleIdIndex, (long) value);
        }
    }

    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // status is written exactly like roleId, widened from int to the stored long in both
            // phases.
            row.getTable().setLong(columnInfo.statusIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // lastUpdate is stored and returned as a full long, so unlike the int fields there is no
        // narrowing and any long value comes back unchanged.
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastUpdateIndex);
    }

    @Override
    public void realmSet$lastUpdate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The long goes straight to the table during construction and straight to the row
            // afterwards, with no conversion in either phase.
            row.getTable().setLong(columnInfo.lastUpdateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.lastUpdateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$initialUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.initialUpdateIndex);
    }

    @Override
    public void realmSet$initialUpdate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // initialUpdate uses the same long storage as lastUpdate, with a validity check only
            // in the managed phase.
            row.getTable().setLong(columnInfo.initialUpdateIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.initialUpdateIndex, value);
        }
    }

    @Override
    public String realmGet$siteType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.siteTypeIndex);
    }

    @Override
    public void realmSet$siteType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // siteType is an optional string: null is stored as null and read back as null by
            // realmGet$siteType.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.siteTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.siteTypeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.siteTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.siteTypeIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$isExistOnServer() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean columns are required, so the getter returns the stored value directly with no
        // null check.
        return proxyState.getRow$realm().getBoolean(columnInfo.isExistOnServerIndex);
    }

    @Override
    public void realmSet$isExistOnServer(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Booleans are written through the table during construction and through the row
            // afterwards; there is no null case to handle.
            row.getTable().setBoolean(columnInfo.isExistOnServerIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isExistOnServerIndex, value);
        }
    }

    @Override
    public boolean realmGet$isCollaboration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isCollaborationIndex);
    }

    @Override
    public void realmSet$isCollaboration(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // isCollaboration follows the same two-phase boolean write as isExistOnServer.
            row.getTable().setBoolean(columnInfo.isCollaborationIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isCollaborationIndex, value);
        }
    }

    @Override
    public boolean realmGet$restrictCheckInDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.restrictCheckInDistanceIndex);
    }

    @Override
    public void realmSet$restrictCheckInDistance(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // restrictCheckInDistance is stored as a required boolean, written in the same two
            // phases as the other flags.
            row.getTable().setBoolean(columnInfo.restrictCheckInDistanceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.restrictCheckInDistanceIndex, value);
        }
    }

    @Override
    public boolean realmGet$restrictCheckOutDistance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.restrictCheckOutDistanceIndex);
    }

    @Override
    public void realmSet$restrictCheckOutDistance(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // restrictCheckOutDistance mirrors the check-in flag exactly, so both are always
            // written by the same rules.
            row.getTable().setBoolean(columnInfo.restrictCheckOutDistanceIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.restrictCheckOutDistanceIndex, value);
        }
    }

    @Override
    public boolean realmGet$configPrintBarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.configPrintBarcodeIndex);
    }

    @Override
    public void realmSet$configPrintBarcode(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // configPrintBarcode is the last boolean column and uses the same two-phase write as
            // the other flags.
            row.getTable().setBoolean(columnInfo.configPrintBarcodeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.configPrintBarcodeIndex, value);
        }
    }

    @Override
    public Date realmGet$ticketValidUntil() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is optional, so it is tested for null first; a null cell returns null instead
        // of being read as a date.
        if (proxyState.getRow$realm().isNull(columnInfo.ticketValidUntilIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.ticketValidUntilIndex);
    }

    @Override
    public void realmSet$ticketValidUntil(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null Date clears the column; any other value is stored as a timestamp in either
            // phase.
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketValidUntilIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.ticketValidUntilIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ticketValidUntilIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.ticketValidUntilIndex, value);
            }
        }
    }

    @Override
    public RealmList<WorkInfo> realmGet$workInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (workInfoList != null) {
            return workInfoList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.workInfoIndex);
            workInfoList = new RealmList<WorkInfo>(WorkInfo.class, osList, proxyState.getRealm$realm());
            return workInfoList;
        }
    }

    @Override
    public void realmSet$workInfo(RealmList<WorkInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are left alone during construction;
            // createOrUpdateUsingJsonObject excludes lists present in its JSON so it can fill them
            // itself once the object is built.
            if (proxyState.getExcludeFields$realm().contains("workInfo")) {
                return;
            }
            // An unmanaged list is rebuilt with managed items: null entries and items already
            // managed are kept as they are, and the others are copied into this realm with
            // copyToRealm, because the link list stores row keys of this realm only.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<WorkInfo> original = value;
                value = new RealmList<WorkInfo>();
                for (WorkInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end here, so a managed object and one under construction rewrite the row's
        // link list by the same rules.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.workInfoIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: a stored list of 3 links and a value of 3 items overwrites slots 0 to 2 in
        // place; a value of 2 or 4 items empties the list and appends each item in order; null
        // leaves the list empty.
        if (value != null && objects == osList.size()) {
            // Same length: overwrite the entries in place
            int length = value.size();
            for (int i = 0; i < length; i++) {
                WorkInfo linkedObject = value.get(i);
                // Each item must be a valid object of this realm; the key of its row is what the
                // link list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Reached when the sizes differ or value is null; the list is emptied first so the appends
        // below produce exactly the items of value.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int size = value.size();
        for (int i = 0; i < size; i++) {
            WorkInfo linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public RealmList<TicketDetail> realmGet$ticketDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ticketDetailsList != null) {
            return ticketDetailsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ticketDetailsIndex);
            ticketDetailsList = new RealmList<TicketDetail>(TicketDetail.class, osList, proxyState.getRealm$realm());
            return ticketDetailsList;
        }
    }

    @Override
    public void realmSet$ticketDetails(RealmList<TicketDetail> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The ticketDetails column is skipped during construction when excluded, for the same
            // reason as workInfo in realmSet$workInfo.
            if (proxyState.getExcludeFields$realm().contains("ticketDetails")) {
                return;
            }
            // Unmanaged items are copied into this realm one by one, while nulls and managed items
            // pass through unchanged, producing a list of rows this realm can link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<TicketDetail> original = value;
                value = new RealmList<TicketDetail>();
                for (TicketDetail item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ticketDetailsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Equal lengths overwrite slot by slot with setRow; otherwise the list is cleared and
        // refilled, so the stored order always matches value.
        if (value != null && objects == osList.size()) {
            // Same length: overwrite the entries in place
            int length = value.size();
            for (int i = 0; i < length; i++) {
                TicketDetail linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // A null value ends with an empty ticketDetails list rather than an unchanged one.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int size = value.size();
        for (int i = 0; i < size; i++) {
            TicketDetail linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table layout this proxy expects: 18 persisted properties and no computed
        // ones, matching the column count given to TicketOfflineDataColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TicketOfflineData", false, 18, 0);
        // ticketId is the only column flagged as primary key. Integer and boolean columns are
        // flagged required and String and Date columns are not, which is why the JSON import
        // throws on null only for the required ones.
        builder.addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "ticketType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "jsonTicket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastCGI", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastRssi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "roleId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "lastUpdate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "initialUpdate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "siteType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isExistOnServer", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCollaboration", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "restrictCheckInDistance", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "restrictCheckOutDistance", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "configPrintBarcode", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ticketValidUntil", RealmFieldType.DATE, false, false, false);
        // The two list properties link to the WorkInfo and TicketDetail tables; they hold row keys
        // of those tables, not embedded copies.
        builder.addPersistedLinkProperty("", "workInfo", RealmFieldType.LIST, "WorkInfo");
        builder.addPersistedLinkProperty("", "ticketDetails", RealmFieldType.LIST, "TicketDetail");
        return builder.build();
    }

    /**
     * Returns the single description built at class load; no new builder is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Creates column info bound to the given schema; the constructor throws if the schema lacks
     * the TicketOfflineData table or one of its columns.
     */
    public static TicketOfflineDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketOfflineDataColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers and other proxies reach this object's realm and row through the
        // RealmObjectProxy interface.
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another TicketOfflineDataRealmProxy can be equal; comparing getClass also keeps
        // unmanaged TicketOfflineData objects unequal to any proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TicketOfflineDataRealmProxy aTicketOfflineData = (TicketOfflineDataRealmProxy) o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aTicketOfflineData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The realm path is compared first, allowing null on both sides; proxies from realms
        // stored at different paths are never equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are unequal, and so are two proxies of the
        // same row read at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTicketOfflineData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row keys must match; together with path, version and table name this
        // identifies one stored record.
        if (proxyState.getRow$realm().getObjectKey() != aTicketOfflineData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses path, table name and row key but neither version nor frozen state, so any two
        // proxies that equals accepts hash alike, since equals checks all of these and more.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key to 32 bits: key 5 contributes 5, while key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Returns the fixed text for an object that is no longer valid, such as a deleted object
        // or one whose realm was closed, instead of letting the getters below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketOfflineData = proxy[");
        stringBuilder.append("{ticketId:");
        // Each field is written as {name:value} separated by commas; null strings and dates print
        // as null.
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketType:");
        stringBuilder.append(realmGet$ticketType() != null ? realmGet$ticketType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonTicket:");
        stringBuilder.append(realmGet$jsonTicket() != null ? realmGet$jsonTicket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCGI:");
        stringBuilder.append(realmGet$lastCGI() != null ? realmGet$lastCGI() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastRssi:");
        stringBuilder.append(realmGet$lastRssi() != null ? realmGet$lastRssi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleId:");
        stringBuilder.append(realmGet$roleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initialUpdate:");
        stringBuilder.append(realmGet$initialUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteType:");
        stringBuilder.append(realmGet$siteType() != null ? realmGet$siteType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExistOnServer:");
        stringBuilder.append(realmGet$isExistOnServer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCollaboration:");
        stringBuilder.append(realmGet$isCollaboration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictCheckInDistance:");
        stringBuilder.append(realmGet$restrictCheckInDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictCheckOutDistance:");
        stringBuilder.append(realmGet$restrictCheckOutDistance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configPrintBarcode:");
        stringBuilder.append(realmGet$configPrintBarcode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketValidUntil:");
        stringBuilder.append(realmGet$ticketValidUntil() != null ? realmGet$ticketValidUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workInfo:");
        // Lists are summarised by size only, e.g. a proxy with three WorkInfo links prints
        // RealmList<WorkInfo>[3], so printing never walks linked objects.
        stringBuilder.append("RealmList<WorkInfo>[").append(realmGet$workInfo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketDetails:");
        stringBuilder.append("RealmList<TicketDetail>[").append(realmGet$ticketDetails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Builds or updates a managed TicketOfflineData from a JSON object. With update set, an
     * existing row with the same ticketId is reused; otherwise a row is created with the key from
     * the JSON. Scalar keys present in the JSON are then written, absent ones are left alone, and
     * list arrays replace the stored lists, each element handed to the child proxy's own JSON
     * import with the same update flag.
     */
    @SuppressWarnings("cast")
    public static TicketOfflineData createOrUpdateUsingJsonObject(Realm realm, JSONObject
            json, boolean update) throws JSONException {
        // Sized for the two list fields that may be excluded from construction below.
        final List<String> excludeFields = new ArrayList<String>(2);
        TicketOfflineDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TicketOfflineData.class);
            TicketOfflineDataColumnInfo columnInfo = (TicketOfflineDataColumnInfo) realm.getSchema().getColumnInfo(TicketOfflineData.class);
            // -1 stands for no match; a ticketId that is absent or JSON null skips the lookup,
            // because org.json's isNull is true in both cases, and so leaves objKey at -1.
            long objKey = -1;
            if (!json.isNull("ticketId")) {
                objKey = table.findFirstLong(columnInfo.ticketIdIndex, json.getLong("ticketId"));
            }
            if (objKey != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is wrapped with default values turned off and no excluded
                    // fields; clearing in finally keeps the context from carrying over into the
                    // next proxy built from it.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(TicketOfflineData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TicketOfflineDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row had the JSON key.
        if (obj == null) {
            // Lists present in the JSON are excluded from construction, so the constructor leaves
            // them untouched and the list blocks at the end fill them.
            if (json.has("workInfo")) {
                excludeFields.add("workInfo");
            }
            if (json.has("ticketDetails")) {
                excludeFields.add("ticketDetails");
            }
            // A present but null ticketId is passed on as a null key, while an absent one is
            // rejected, so each created object gets a key given explicitly in the JSON.
            if (json.has("ticketId")) {
                if (json.isNull("ticketId")) {
                    obj = (io.realm.TicketOfflineDataRealmProxy) realm.createObjectInternal(TicketOfflineData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.TicketOfflineDataRealmProxy) realm.createObjectInternal(TicketOfflineData.class, json.getInt("ticketId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketId'.");
            }
        }
        // The object is fully constructed at this point, so each setter below takes its managed
        // branch and writes straight to the row; keys absent from the JSON keep the column's
        // current value.
        final TicketOfflineDataRealmProxyInterface objProxy = obj;
        if (json.has("ticketType")) {
            if (json.isNull("ticketType")) {
                objProxy.realmSet$ticketType(null);
            } else {
                objProxy.realmSet$ticketType((String) json.getString("ticketType"));
            }
        }
        if (json.has("jsonTicket")) {
            if (json.isNull("jsonTicket")) {
                objProxy.realmSet$jsonTicket(null);
            } else {
                objProxy.realmSet$jsonTicket((String) json.getString("jsonTicket"));
            }
        }
        if (json.has("lastCGI")) {
            if (json.isNull("lastCGI")) {
                objProxy.realmSet$lastCGI(null);
            } else {
                objProxy.realmSet$lastCGI((String) json.getString("lastCGI"));
            }
        }
        if (json.has("lastRssi")) {
            if (json.isNull("lastRssi")) {
                objProxy.realmSet$lastRssi(null);
            } else {
                objProxy.realmSet$lastRssi((String) json.getString("lastRssi"));
            }
        }
        if (json.has("roleId")) {
            if (json.isNull("roleId")) {
                // Required columns reject JSON null with IllegalArgumentException; fields handled
                // earlier in this method may already be written when it throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'roleId' to null.");
            } else {
                // getInt converts the JSON value as org.json does; a value it cannot read as an
                // int raises JSONException.
                objProxy.realmSet$roleId((int) json.getInt("roleId"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
            } else {
                // lastUpdate is read with getLong, so values outside int range are kept whole.
                objProxy.realmSet$lastUpdate((long) json.getLong("lastUpdate"));
            }
        }
        if (json.has("initialUpdate")) {
            if (json.isNull("initialUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'initialUpdate' to null.");
            } else {
                objProxy.realmSet$initialUpdate((long) json.getLong("initialUpdate"));
            }
        }
        if (json.has("siteType")) {
            if (json.isNull("siteType")) {
                objProxy.realmSet$siteType(null);
            } else {
                objProxy.realmSet$siteType((String) json.getString("siteType"));
            }
        }
        if (json.has("isExistOnServer")) {
            if (json.isNull("isExistOnServer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isExistOnServer' to null.");
            } else {
                // Boolean columns also reject null; getBoolean accepts what org.json reads as a
                // boolean and throws JSONException otherwise.
                objProxy.realmSet$isExistOnServer((boolean) json.getBoolean("isExistOnServer"));
            }
        }
        if (json.has("isCollaboration")) {
            if (json.isNull("isCollaboration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCollaboration' to null.");
            } else {
                objProxy.realmSet$isCollaboration((boolean) json.getBoolean("isCollaboration"));
            }
        }
        if (json.has("restrictCheckInDistance")) {
            if (json.isNull("restrictCheckInDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'restrictCheckInDistance' to null.");
            } else {
                objProxy.realmSet$restrictCheckInDistance((boolean) json.getBoolean("restrictCheckInDistance"));
            }
        }
        if (json.has("restrictCheckOutDistance")) {
            if (json.isNull("restrictCheckOutDistance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'restrictCheckOutDistance' to null.");
            } else {
                objProxy.realmSet$restrictCheckOutDistance((boolean) json.getBoolean("restrictCheckOutDistance"));
            }
        }
        if (json.has("configPrintBarcode")) {
            if (json.isNull("configPrintBarcode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'configPrintBarcode' to null.");
            } else {
                objProxy.realmSet$configPrintBarcode((boolean) json.getBoolean("configPrintBarcode"));
            }
        }
        if (json.has("ticketValidUntil")) {
            if (json.isNull("ticketValidUntil")) {
                objProxy.realmSet$ticketValidUntil(null);
            } else {
                // A string is parsed with DateConverter.parseDate; any other value is read as a
                // long count of milliseconds and passed to new Date.
                Object timestamp = json.get("ticketValidUntil");
                if (timestamp instanceof String) {
                    objProxy.realmSet$ticketValidUntil(DateConverter.parseDate((String) timestamp));
                } else {
                    objProxy.realmSet$ticketValidUntil(new Date(json.getLong("ticketValidUntil")));
                }
            }
        }
        if (json.has("workInfo")) {
            if (json.isNull("workInfo")) {
                objProxy.realmSet$workInfo(null);
            } else {
                // An array replaces the list: it is cleared, then each element is created or
                // updated by WorkInfoRealmProxy with the same update flag and appended in array
                // order. JSON null empties the list through the setter instead.
                objProxy.realmGet$workInfo().clear();
                JSONArray array = json.getJSONArray("workInfo");
                for (int i = 0; i < array.length(); i++) {
                    WorkInfo item = WorkInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                            array.getJSONObject(i), update);
                    objProxy.realmGet$workInfo().add(item);
                }
            }
        }
        if (json.has("ticketDetails")) {
            if (json.isNull("ticketDetails")) {
                objProxy.realmSet$ticketDetails(null);
            } else {
                // ticketDetails is rebuilt the same way, with each element created or updated by
                // TicketDetailRealmProxy and appended in order.
                objProxy.realmGet$ticketDetails().clear();
                JSONArray array = json.getJSONArray("ticketDetails");
                for (int i = 0; i < array.length(); i++) {
                    TicketDetail item = TicketDetailRealmProxy.createOrUpdateUsingJsonObject(realm,
                            array.getJSONObject(i), update);
                    objProxy.realmGet$ticketDetails().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Returns a managed object for object: itself if already managed here, a cached result if seen
     * earlier in this operation, the existing row overwritten by update when update is set and the
     * key is found, or else a new row from copy.
     */
    public static TicketOfflineData copyOrUpdate(Realm realm,
            TicketOfflineDataColumnInfo columnInfo, TicketOfflineData object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object already in a realm at this path is returned as is, and one from a
        // realm of another thread is rejected. Frozen objects and objects from other paths go on
        // to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // shared or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketOfflineData) cachedRealmObject;
        }

        TicketOfflineData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TicketOfflineData.class);
            // Looks up the existing row by ticketId; -1 means none, which turns the call into a
            // plain copy.
            long objKey = table.findFirstLong(columnInfo.ticketIdIndex, object.realmGet$ticketId());
            if (objKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped and cached before update runs, so a reference
                    // back to this object met while updating its lists resolves to that same row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.TicketOfflineDataRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the caller's update flag, so the children it reaches are themselves
        // copied or updated by key.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TicketOfflineData copy(Realm realm, TicketOfflineDataColumnInfo columnInfo,
            TicketOfflineData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already handled in this operation returns its earlier result, which avoids a
        // second row with the same primary key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketOfflineData) cachedRealmObject;
        }

        TicketOfflineData realmObjectSource = newObject;

        Table table = realm.getTable(TicketOfflineData.class);
        // The builder gathers every scalar column, including ticketId, and createNewObject writes
        // them into a new row in one step, so the primary key is set together with the other
        // fields.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.ticketIdIndex, realmObjectSource.realmGet$ticketId());
        builder.addString(columnInfo.ticketTypeIndex, realmObjectSource.realmGet$ticketType());
        builder.addString(columnInfo.jsonTicketIndex, realmObjectSource.realmGet$jsonTicket());
        builder.addString(columnInfo.lastCGIIndex, realmObjectSource.realmGet$lastCGI());
        builder.addString(columnInfo.lastRssiIndex, realmObjectSource.realmGet$lastRssi());
        builder.addInteger(columnInfo.roleIdIndex, realmObjectSource.realmGet$roleId());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.lastUpdateIndex, realmObjectSource.realmGet$lastUpdate());
        builder.addInteger(columnInfo.initialUpdateIndex, realmObjectSource.realmGet$initialUpdate());
        builder.addString(columnInfo.siteTypeIndex, realmObjectSource.realmGet$siteType());
        builder.addBoolean(columnInfo.isExistOnServerIndex, realmObjectSource.realmGet$isExistOnServer());
        builder.addBoolean(columnInfo.isCollaborationIndex, realmObjectSource.realmGet$isCollaboration());
        builder.addBoolean(columnInfo.restrictCheckInDistanceIndex, realmObjectSource.realmGet$restrictCheckInDistance());
        builder.addBoolean(columnInfo.restrictCheckOutDistanceIndex, realmObjectSource.realmGet$restrictCheckOutDistance());
        builder.addBoolean(columnInfo.configPrintBarcodeIndex, realmObjectSource.realmGet$configPrintBarcode());
        builder.addDate(columnInfo.ticketValidUntilIndex, realmObjectSource.realmGet$ticketValidUntil());

        // The new row is wrapped and cached before the lists are copied, so a child that links
        // back to newObject receives this copy rather than starting a second one.
        TicketOfflineDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        RealmList<WorkInfo> workInfoList = realmObjectSource.realmGet$workInfo();
        if (workInfoList != null) {
            RealmList<WorkInfo> workInfoRealmList = realmObjectCopy.realmGet$workInfo();
            // The fresh row's list is cleared before filling, so the result holds exactly the
            // source items in source order.
            workInfoRealmList.clear();
            for (int i = 0; i < workInfoList.size(); i++) {
                WorkInfo workInfoItem = workInfoList.get(i);
                WorkInfo cachecWorkInfo = (WorkInfo) cache.get(workInfoItem);
                if (cachecWorkInfo != null) {
                    workInfoRealmList.add(cachecWorkInfo);
                } else {
                    // Items not yet in the cache are copied or updated through
                    // WorkInfoRealmProxy.copyOrUpdate with the same update flag, cache and import
                    // flags.
                    workInfoRealmList.add(WorkInfoRealmProxy.copyOrUpdate(realm, (WorkInfoRealmProxy.a_2) realm.getSchema().getColumnInfo(WorkInfo.class), workInfoItem, update, cache, flags));
                }
            }
        }

        RealmList<TicketDetail> ticketDetailsList = realmObjectSource.realmGet$ticketDetails();
        if (ticketDetailsList != null) {
            RealmList<TicketDetail> ticketDetailsRealmList = realmObjectCopy.realmGet$ticketDetails();
            ticketDetailsRealmList.clear();
            for (int i = 0; i < ticketDetailsList.size(); i++) {
                TicketDetail ticketDetailsItem = ticketDetailsList.get(i);
                TicketDetail cachecTicketDetails = (TicketDetail) cache.get(ticketDetailsItem);
                if (cachecTicketDetails != null) {
                    ticketDetailsRealmList.add(cachecTicketDetails);
                } else {
                    // ticketDetails items follow the same rule: cached result first, otherwise
                    // TicketDetailRealmProxy.copyOrUpdate.
                    ticketDetailsRealmList.add(TicketDetailRealmProxy.copyOrUpdate(realm, (TicketDetailRealmProxy.TicketDetailColumnInfo) realm.getSchema().getColumnInfo(TicketDetail.class), ticketDetailsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table through native calls without creating a proxy, returning
     * the new row's key. A managed object already in a realm at this path is not written again;
     * its key is returned instead.
     */
    public static long insert(Realm realm, TicketOfflineData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TicketOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfflineDataColumnInfo columnInfo = (TicketOfflineDataColumnInfo) realm.getSchema().getColumnInfo(TicketOfflineData.class);
        long pkColumnKey = columnInfo.ticketIdIndex;
        Integer primaryKeyValue = object.realmGet$ticketId();
        // -1 means no row has this ticketId, so a row is created with that key; a match throws
        // through throwDuplicatePrimaryKeyException, so insert never overwrites an existing row.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$ticketId());
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$ticketId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are written, so a child that refers back to this
        // object reuses the key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$ticketType = object.realmGet$ticketType();
        // Null strings are skipped rather than written, since the row was created just above and
        // has no earlier value to clear.
        if (realmGet$ticketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeIndex, objKey, realmGet$ticketType, false);
        }
        String realmGet$jsonTicket = object.realmGet$jsonTicket();
        if (realmGet$jsonTicket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketIndex, objKey, realmGet$jsonTicket, false);
        }
        String realmGet$lastCGI = object.realmGet$lastCGI();
        if (realmGet$lastCGI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCGIIndex, objKey, realmGet$lastCGI, false);
        }
        String realmGet$lastRssi = object.realmGet$lastRssi();
        if (realmGet$lastRssi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastRssiIndex, objKey, realmGet$lastRssi, false);
        }
        // Required integer and boolean columns are always written, with no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, objKey, object.realmGet$roleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, objKey, object.realmGet$lastUpdate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initialUpdateIndex, objKey, object.realmGet$initialUpdate(), false);
        String realmGet$siteType = object.realmGet$siteType();
        if (realmGet$siteType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteTypeIndex, objKey, realmGet$siteType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistOnServerIndex, objKey, object.realmGet$isExistOnServer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, objKey, object.realmGet$isCollaboration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckInDistanceIndex, objKey, object.realmGet$restrictCheckInDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckOutDistanceIndex, objKey, object.realmGet$restrictCheckOutDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.configPrintBarcodeIndex, objKey, object.realmGet$configPrintBarcode(), false);
        Date realmGet$ticketValidUntil = object.realmGet$ticketValidUntil();
        if (realmGet$ticketValidUntil != null) {
            // The date is stored as its getTime() milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ticketValidUntilIndex, objKey, realmGet$ticketValidUntil.getTime(), false);
        }

        RealmList<WorkInfo> workInfoList = object.realmGet$workInfo();
        if (workInfoList != null) {
            // Appends each child's row key to the new row's list; children missing from the cache
            // are first inserted through WorkInfoRealmProxy.insert, which adds them to the same
            // cache.
            OsList workInfoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.workInfoIndex);
            for (WorkInfo workInfoListItem : workInfoList) {
                Long cacheItemIndexworkInfo = cache.get(workInfoListItem);
                if (cacheItemIndexworkInfo == null) {
                    cacheItemIndexworkInfo = WorkInfoRealmProxy.insert(realm, workInfoListItem, cache);
                }
                workInfoOsList.addRow(cacheItemIndexworkInfo);
            }
        }

        RealmList<TicketDetail> ticketDetailsList = object.realmGet$ticketDetails();
        if (ticketDetailsList != null) {
            // ticketDetails is filled the same way, with missing children inserted through
            // TicketDetailRealmProxy.insert before their keys are appended.
            OsList ticketDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.ticketDetailsIndex);
            for (TicketDetail ticketDetailsListItem : ticketDetailsList) {
                Long cacheItemIndexticketDetails = cache.get(ticketDetailsListItem);
                if (cacheItemIndexticketDetails == null) {
                    cacheItemIndexticketDetails = TicketDetailRealmProxy.insert(realm, ticketDetailsListItem, cache);
                }
                ticketDetailsOsList.addRow(cacheItemIndexticketDetails);
            }
        }
        return objKey;
    }

    /**
     * Runs the single-object insert logic for each element, looking up the table, pointer and
     * column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TicketOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfflineDataColumnInfo columnInfo = (TicketOfflineDataColumnInfo) realm.getSchema().getColumnInfo(TicketOfflineData.class);
        long pkColumnKey = columnInfo.ticketIdIndex;
        TicketOfflineData object = null;
        while (objects.hasNext()) {
            object = (TicketOfflineData) objects.next();
            // Objects already in the cache, including ones written earlier in this batch as
            // someone's child, are skipped so none is inserted twice.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this realm only record their existing key and are not
                // rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Integer primaryKeyValue = object.realmGet$ticketId();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$ticketId());
            if (objKey == -1) {
                // As in the single insert, a new ticketId creates a row and a repeated one throws,
                // which can leave earlier elements of the batch already written.
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$ticketId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$ticketType = object.realmGet$ticketType();
            if (realmGet$ticketType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeIndex, objKey, realmGet$ticketType, false);
            }
            String realmGet$jsonTicket = object.realmGet$jsonTicket();
            if (realmGet$jsonTicket != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketIndex, objKey, realmGet$jsonTicket, false);
            }
            String realmGet$lastCGI = object.realmGet$lastCGI();
            if (realmGet$lastCGI != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCGIIndex, objKey, realmGet$lastCGI, false);
            }
            String realmGet$lastRssi = object.realmGet$lastRssi();
            if (realmGet$lastRssi != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastRssiIndex, objKey, realmGet$lastRssi, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, objKey, object.realmGet$roleId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, objKey, object.realmGet$lastUpdate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.initialUpdateIndex, objKey, object.realmGet$initialUpdate(), false);
            String realmGet$siteType = object.realmGet$siteType();
            if (realmGet$siteType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteTypeIndex, objKey, realmGet$siteType, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistOnServerIndex, objKey, object.realmGet$isExistOnServer(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, objKey, object.realmGet$isCollaboration(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckInDistanceIndex, objKey, object.realmGet$restrictCheckInDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckOutDistanceIndex, objKey, object.realmGet$restrictCheckOutDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.configPrintBarcodeIndex, objKey, object.realmGet$configPrintBarcode(), false);
            Date realmGet$ticketValidUntil = object.realmGet$ticketValidUntil();
            if (realmGet$ticketValidUntil != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ticketValidUntilIndex, objKey, realmGet$ticketValidUntil.getTime(), false);
            }

            RealmList<WorkInfo> workInfoList = object.realmGet$workInfo();
            if (workInfoList != null) {
                // List handling is identical to the single insert: each child key comes from the
                // cache or from inserting the child, then is appended.
                OsList workInfoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.workInfoIndex);
                for (WorkInfo workInfoListItem : workInfoList) {
                    Long cacheItemIndexworkInfo = cache.get(workInfoListItem);
                    if (cacheItemIndexworkInfo == null) {
                        cacheItemIndexworkInfo = WorkInfoRealmProxy.insert(realm, workInfoListItem, cache);
                    }
                    workInfoOsList.addRow(cacheItemIndexworkInfo);
                }
            }

            RealmList<TicketDetail> ticketDetailsList = object.realmGet$ticketDetails();
            if (ticketDetailsList != null) {
                OsList ticketDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.ticketDetailsIndex);
                for (TicketDetail ticketDetailsListItem : ticketDetailsList) {
                    Long cacheItemIndexticketDetails = cache.get(ticketDetailsListItem);
                    if (cacheItemIndexticketDetails == null) {
                        cacheItemIndexticketDetails = TicketDetailRealmProxy.insert(realm, ticketDetailsListItem, cache);
                    }
                    ticketDetailsOsList.addRow(cacheItemIndexticketDetails);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same ticketId is reused and overwritten instead of raising a
     * duplicate-key error, and null strings and dates are written as null so older values in a
     * reused row are cleared.
     */
    public static long insertOrUpdate(Realm realm, TicketOfflineData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TicketOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfflineDataColumnInfo columnInfo = (TicketOfflineDataColumnInfo) realm.getSchema().getColumnInfo(TicketOfflineData.class);
        long pkColumnKey = columnInfo.ticketIdIndex;
        object.realmGet$ticketId();
        // -1 means no row has this key, so one is created; otherwise objKey already points at the
        // row to overwrite.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$ticketId());
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$ticketId());
        }
        cache.put(object, objKey);
        String realmGet$ticketType = object.realmGet$ticketType();
        if (realmGet$ticketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeIndex, objKey, realmGet$ticketType, false);
        } else {
            // Needed because the row may already exist: skipping the null would leave the old
            // string in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketTypeIndex, objKey, false);
        }
        String realmGet$jsonTicket = object.realmGet$jsonTicket();
        if (realmGet$jsonTicket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketIndex, objKey, realmGet$jsonTicket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonTicketIndex, objKey, false);
        }
        String realmGet$lastCGI = object.realmGet$lastCGI();
        if (realmGet$lastCGI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastCGIIndex, objKey, realmGet$lastCGI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastCGIIndex, objKey, false);
        }
        String realmGet$lastRssi = object.realmGet$lastRssi();
        if (realmGet$lastRssi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastRssiIndex, objKey, realmGet$lastRssi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastRssiIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, objKey, object.realmGet$roleId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, objKey, object.realmGet$lastUpdate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initialUpdateIndex, objKey, object.realmGet$initialUpdate(), false);
        String realmGet$siteType = object.realmGet$siteType();
        if (realmGet$siteType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteTypeIndex, objKey, realmGet$siteType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteTypeIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistOnServerIndex, objKey, object.realmGet$isExistOnServer(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, objKey, object.realmGet$isCollaboration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckInDistanceIndex, objKey, object.realmGet$restrictCheckInDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckOutDistanceIndex, objKey, object.realmGet$restrictCheckOutDistance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.configPrintBarcodeIndex, objKey, object.realmGet$configPrintBarcode(), false);
        Date realmGet$ticketValidUntil = object.realmGet$ticketValidUntil();
        if (realmGet$ticketValidUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ticketValidUntilIndex, objKey, realmGet$ticketValidUntil.getTime(), false);
        } else {
            // A null date clears any stored timestamp in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketValidUntilIndex, objKey, false);
        }

        // The list is wrapped directly over the row; its current size decides whether to overwrite
        // in place or rebuild.
        OsList workInfoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.workInfoIndex);
        RealmList<WorkInfo> workInfoList = object.realmGet$workInfo();
        // Example: a stored list of 2 links and a source list of 2 items rewrites both slots with
        // setRow; a source of 3 items, or a null list, clears the stored list, and then only the
        // non-null source is appended.
        if (workInfoList != null && workInfoList.size() == workInfoOsList.size()) {
            int objects = workInfoList.size();
            for (int i = 0; i < objects; i++) {
                WorkInfo workInfoItem = workInfoList.get(i);
                Long cacheItemIndexworkInfo = cache.get(workInfoItem);
                if (cacheItemIndexworkInfo == null) {
                    // Children are written with insertOrUpdate too, so a child whose key already
                    // exists is overwritten rather than rejected.
                    cacheItemIndexworkInfo = WorkInfoRealmProxy.insertOrUpdate(realm, workInfoItem, cache);
                }
                workInfoOsList.setRow(i, cacheItemIndexworkInfo);
            }
        } else {
            workInfoOsList.removeAll();
            if (workInfoList != null) {
                for (WorkInfo workInfoItem : workInfoList) {
                    Long cacheItemIndexworkInfo = cache.get(workInfoItem);
                    if (cacheItemIndexworkInfo == null) {
                        cacheItemIndexworkInfo = WorkInfoRealmProxy.insertOrUpdate(realm, workInfoItem, cache);
                    }
                    workInfoOsList.addRow(cacheItemIndexworkInfo);
                }
            }
        }

        OsList ticketDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.ticketDetailsIndex);
        RealmList<TicketDetail> ticketDetailsList = object.realmGet$ticketDetails();
        // ticketDetails uses the same same-size overwrite or clear-and-append rule as workInfo.
        if (ticketDetailsList != null && ticketDetailsList.size() == ticketDetailsOsList.size()) {
            int objects = ticketDetailsList.size();
            for (int i = 0; i < objects; i++) {
                TicketDetail ticketDetailsItem = ticketDetailsList.get(i);
                Long cacheItemIndexticketDetails = cache.get(ticketDetailsItem);
                if (cacheItemIndexticketDetails == null) {
                    cacheItemIndexticketDetails = TicketDetailRealmProxy.insertOrUpdate(realm, ticketDetailsItem, cache);
                }
                ticketDetailsOsList.setRow(i, cacheItemIndexticketDetails);
            }
        } else {
            ticketDetailsOsList.removeAll();
            if (ticketDetailsList != null) {
                for (TicketDetail ticketDetailsItem : ticketDetailsList) {
                    Long cacheItemIndexticketDetails = cache.get(ticketDetailsItem);
                    if (cacheItemIndexticketDetails == null) {
                        cacheItemIndexticketDetails = TicketDetailRealmProxy.insertOrUpdate(realm, ticketDetailsItem, cache);
                    }
                    ticketDetailsOsList.addRow(cacheItemIndexticketDetails);
                }
            }
        }
        return objKey;
    }

    /**
     * Runs insertOrUpdate for each element with table, pointer and column info looked up once;
     * elements already in the cache are skipped and managed objects of this realm only record
     * their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TicketOfflineData.class);
        long tableNativePtr = table.getNativePtr();
        TicketOfflineDataColumnInfo columnInfo = (TicketOfflineDataColumnInfo) realm.getSchema().getColumnInfo(TicketOfflineData.class);
        long pkColumnKey = columnInfo.ticketIdIndex;
        TicketOfflineData object = null;
        while (objects.hasNext()) {
            object = (TicketOfflineData) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            object.realmGet$ticketId();
            // Finds the row with this ticketId or creates one, so a batch holding two objects with
            // the same key leaves the later object's values in that row.
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$ticketId());
            if (objKey == -1) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$ticketId());
            }
            cache.put(object, objKey);
            String realmGet$ticketType = object.realmGet$ticketType();
            if (realmGet$ticketType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticketTypeIndex, objKey, realmGet$ticketType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketTypeIndex, objKey, false);
            }
            String realmGet$jsonTicket = object.realmGet$jsonTicket();
            if (realmGet$jsonTicket != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonTicketIndex, objKey, realmGet$jsonTicket, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonTicketIndex, objKey, false);
            }
            String realmGet$lastCGI = object.realmGet$lastCGI();
            if (realmGet$lastCGI != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastCGIIndex, objKey, realmGet$lastCGI, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastCGIIndex, objKey, false);
            }
            String realmGet$lastRssi = object.realmGet$lastRssi();
            if (realmGet$lastRssi != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastRssiIndex, objKey, realmGet$lastRssi, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastRssiIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, objKey, object.realmGet$roleId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, objKey, object.realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, objKey, object.realmGet$lastUpdate(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.initialUpdateIndex, objKey, object.realmGet$initialUpdate(), false);
            String realmGet$siteType = object.realmGet$siteType();
            if (realmGet$siteType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.siteTypeIndex, objKey, realmGet$siteType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.siteTypeIndex, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isExistOnServerIndex, objKey, object.realmGet$isExistOnServer(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollaborationIndex, objKey, object.realmGet$isCollaboration(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckInDistanceIndex, objKey, object.realmGet$restrictCheckInDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.restrictCheckOutDistanceIndex, objKey, object.realmGet$restrictCheckOutDistance(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.configPrintBarcodeIndex, objKey, object.realmGet$configPrintBarcode(), false);
            Date realmGet$ticketValidUntil = object.realmGet$ticketValidUntil();
            if (realmGet$ticketValidUntil != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ticketValidUntilIndex, objKey, realmGet$ticketValidUntil.getTime(), false);
            } else {
                // Null strings and dates are written as null in the batch too, matching the
                // single-object insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketValidUntilIndex, objKey, false);
            }

            OsList workInfoOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.workInfoIndex);
            RealmList<WorkInfo> workInfoList = object.realmGet$workInfo();
            // Same rule as the single-object version: equal sizes overwrite slot by slot, anything
            // else clears the list and appends the non-null source.
            if (workInfoList != null && workInfoList.size() == workInfoOsList.size()) {
                int objectsSize = workInfoList.size();
                for (int i = 0; i < objectsSize; i++) {
                    WorkInfo workInfoItem = workInfoList.get(i);
                    Long cacheItemIndexworkInfo = cache.get(workInfoItem);
                    if (cacheItemIndexworkInfo == null) {
                        cacheItemIndexworkInfo = WorkInfoRealmProxy.insertOrUpdate(realm, workInfoItem, cache);
                    }
                    workInfoOsList.setRow(i, cacheItemIndexworkInfo);
                }
            } else {
                workInfoOsList.removeAll();
                if (workInfoList != null) {
                    for (WorkInfo workInfoItem : workInfoList) {
                        Long cacheItemIndexworkInfo = cache.get(workInfoItem);
                        if (cacheItemIndexworkInfo == null) {
                            cacheItemIndexworkInfo = WorkInfoRealmProxy.insertOrUpdate(realm, workInfoItem, cache);
                        }
                        workInfoOsList.addRow(cacheItemIndexworkInfo);
                    }
                }
            }

            OsList ticketDetailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.ticketDetailsIndex);
            RealmList<TicketDetail> ticketDetailsList = object.realmGet$ticketDetails();
            if (ticketDetailsList != null && ticketDetailsList.size() == ticketDetailsOsList.size()) {
                int objectsSize = ticketDetailsList.size();
                for (int i = 0; i < objectsSize; i++) {
                    TicketDetail ticketDetailsItem = ticketDetailsList.get(i);
                    Long cacheItemIndexticketDetails = cache.get(ticketDetailsItem);
                    if (cacheItemIndexticketDetails == null) {
                        cacheItemIndexticketDetails = TicketDetailRealmProxy.insertOrUpdate(realm, ticketDetailsItem, cache);
                    }
                    ticketDetailsOsList.setRow(i, cacheItemIndexticketDetails);
                }
            } else {
                ticketDetailsOsList.removeAll();
                if (ticketDetailsList != null) {
                    for (TicketDetail ticketDetailsItem : ticketDetailsList) {
                        Long cacheItemIndexticketDetails = cache.get(ticketDetailsItem);
                        if (cacheItemIndexticketDetails == null) {
                            cacheItemIndexticketDetails = TicketDetailRealmProxy.insertOrUpdate(realm, ticketDetailsItem, cache);
                        }
                        ticketDetailsOsList.addRow(cacheItemIndexticketDetails);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links, with depth 0
     * for the object passed in. Example with maxDepth 1: the root at depth 0 gets its lists filled
     * with copies made at depth 1, and those copies, being at maxDepth, get null lists. A depth
     * above maxDepth or a null object returns null.
     */
    public static TicketOfflineData createDetachedCopy(TicketOfflineData realmObject, int
            currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TicketOfflineData unmanagedObject;
        // The cache records the shallowest depth at which each object was copied; the first visit
        // creates the copy and records the current depth.
        if (cachedObject == null) {
            unmanagedObject = new TicketOfflineData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TicketOfflineData) cachedObject.object;
            } else {
                unmanagedObject = (TicketOfflineData) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        TicketOfflineData realmObjectSource = realmObject;
        TicketOfflineData unmanagedCopy = unmanagedObject;

        // Scalars are copied one by one; on an unmanaged object these setters just store the
        // values.
        unmanagedCopy.realmSet$ticketId(realmObjectSource.realmGet$ticketId());
        unmanagedCopy.realmSet$ticketType(realmObjectSource.realmGet$ticketType());
        unmanagedCopy.realmSet$jsonTicket(realmObjectSource.realmGet$jsonTicket());
        unmanagedCopy.realmSet$lastCGI(realmObjectSource.realmGet$lastCGI());
        unmanagedCopy.realmSet$lastRssi(realmObjectSource.realmGet$lastRssi());
        unmanagedCopy.realmSet$roleId(realmObjectSource.realmGet$roleId());
        unmanagedCopy.realmSet$status(realmObjectSource.realmGet$status());
        unmanagedCopy.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
        unmanagedCopy.realmSet$initialUpdate(realmObjectSource.realmGet$initialUpdate());
        unmanagedCopy.realmSet$siteType(realmObjectSource.realmGet$siteType());
        unmanagedCopy.realmSet$isExistOnServer(realmObjectSource.realmGet$isExistOnServer());
        unmanagedCopy.realmSet$isCollaboration(realmObjectSource.realmGet$isCollaboration());
        unmanagedCopy.realmSet$restrictCheckInDistance(realmObjectSource.realmGet$restrictCheckInDistance());
        unmanagedCopy.realmSet$restrictCheckOutDistance(realmObjectSource.realmGet$restrictCheckOutDistance());
        unmanagedCopy.realmSet$configPrintBarcode(realmObjectSource.realmGet$configPrintBarcode());
        unmanagedCopy.realmSet$ticketValidUntil(realmObjectSource.realmGet$ticketValidUntil());

        // Deep copy of workInfo
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$workInfo(null);
        } else {
            RealmList<WorkInfo> managedworkInfoList = realmObjectSource.realmGet$workInfo();
            RealmList<WorkInfo> unmanagedworkInfoList = new RealmList<WorkInfo>();
            // The empty list is attached before it is filled, and each item is copied at the next
            // depth through WorkInfoRealmProxy.createDetachedCopy using the shared cache.
            unmanagedCopy.realmSet$workInfo(unmanagedworkInfoList);
            int nextDepth = currentDepth + 1;
            int size = managedworkInfoList.size();
            for (int i = 0; i < size; i++) {
                WorkInfo item = WorkInfoRealmProxy.createDetachedCopy(managedworkInfoList.get(i), nextDepth, maxDepth, cache);
                unmanagedworkInfoList.add(item);
            }
        }

        // Deep copy of ticketDetails
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$ticketDetails(null);
        } else {
            RealmList<TicketDetail> managedticketDetailsList = realmObjectSource.realmGet$ticketDetails();
            RealmList<TicketDetail> unmanagedticketDetailsList = new RealmList<TicketDetail>();
            unmanagedCopy.realmSet$ticketDetails(unmanagedticketDetailsList);
            int nextDepth = currentDepth + 1;
            int size = managedticketDetailsList.size();
            for (int i = 0; i < size; i++) {
                TicketDetail item = TicketDetailRealmProxy.createDetachedCopy(managedticketDetailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedticketDetailsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Wraps an existing row of otherRealm in a new proxy by filling the object context,
     * constructing, then clearing the context so it does not apply to the next proxy built.
     */
    static TicketOfflineDataRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(TicketOfflineData.class), false, Collections.<String>emptyList());
        TicketOfflineDataRealmProxy obj = new TicketOfflineDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, including the
     * two lists, and returns realmObject. Null source lists are written as empty lists, clearing
     * the stored links; list items come from the cache or are copied or updated by key through the
     * child proxies with update forced on.
     */
    static TicketOfflineData update(Realm realm, TicketOfflineDataColumnInfo columnInfo,
            TicketOfflineData realmObject, TicketOfflineData newObject, Map<RealmModel,
                    RealmObjectProxy> cache, Set<ImportFlag> flags) {
        TicketOfflineData realmObjectSource = newObject;
        io.realm.internal.Table table = realm.getTable(TicketOfflineData.class);
        // All columns, including both lists, are gathered in the builder and applied at once by
        // updateExistingTopLevelObject, which targets the row with the matching ticketId.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.ticketIdIndex, realmObjectSource.realmGet$ticketId());
        builder.addString(columnInfo.ticketTypeIndex, realmObjectSource.realmGet$ticketType());
        builder.addString(columnInfo.jsonTicketIndex, realmObjectSource.realmGet$jsonTicket());
        builder.addString(columnInfo.lastCGIIndex, realmObjectSource.realmGet$lastCGI());
        builder.addString(columnInfo.lastRssiIndex, realmObjectSource.realmGet$lastRssi());
        builder.addInteger(columnInfo.roleIdIndex, realmObjectSource.realmGet$roleId());
        builder.addInteger(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.lastUpdateIndex, realmObjectSource.realmGet$lastUpdate());
        builder.addInteger(columnInfo.initialUpdateIndex, realmObjectSource.realmGet$initialUpdate());
        builder.addString(columnInfo.siteTypeIndex, realmObjectSource.realmGet$siteType());
        builder.addBoolean(columnInfo.isExistOnServerIndex, realmObjectSource.realmGet$isExistOnServer());
        builder.addBoolean(columnInfo.isCollaborationIndex, realmObjectSource.realmGet$isCollaboration());
        builder.addBoolean(columnInfo.restrictCheckInDistanceIndex, realmObjectSource.realmGet$restrictCheckInDistance());
        builder.addBoolean(columnInfo.restrictCheckOutDistanceIndex, realmObjectSource.realmGet$restrictCheckOutDistance());
        builder.addBoolean(columnInfo.configPrintBarcodeIndex, realmObjectSource.realmGet$configPrintBarcode());
        builder.addDate(columnInfo.ticketValidUntilIndex, realmObjectSource.realmGet$ticketValidUntil());


        RealmList<WorkInfo> workInfoList = realmObjectSource.realmGet$workInfo();
        if (workInfoList != null) {
            // A new RealmList collects managed items; it is handed to the builder rather than
            // written to the row directly.
            RealmList<WorkInfo> workInfoManagedList = new RealmList<WorkInfo>();
            for (int i = 0; i < workInfoList.size(); i++) {
                WorkInfo workInfoItem = workInfoList.get(i);
                WorkInfo cachecWorkInfo = (WorkInfo) cache.get(workInfoItem);
                if (cachecWorkInfo != null) {
                    workInfoManagedList.add(cachecWorkInfo);
                } else {
                    // update is passed as true here, so a child whose key already exists is
                    // updated rather than copied again.
                    workInfoManagedList.add(WorkInfoRealmProxy.copyOrUpdate(realm, (WorkInfoRealmProxy.a_2) realm.getSchema().getColumnInfo(WorkInfo.class), workInfoItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.workInfoIndex, workInfoManagedList);
        } else {
            // A null source list still writes an empty list, so the row's links are cleared rather
            // than kept.
            builder.addObjectList(columnInfo.workInfoIndex, new RealmList<WorkInfo>());
        }


        RealmList<TicketDetail> ticketDetailsList = realmObjectSource.realmGet$ticketDetails();
        if (ticketDetailsList != null) {
            RealmList<TicketDetail> ticketDetailsManagedList = new RealmList<TicketDetail>();
            for (int i = 0; i < ticketDetailsList.size(); i++) {
                TicketDetail ticketDetailsItem = ticketDetailsList.get(i);
                TicketDetail cachecTicketDetails = (TicketDetail) cache.get(ticketDetailsItem);
                if (cachecTicketDetails != null) {
                    ticketDetailsManagedList.add(cachecTicketDetails);
                } else {
                    // ticketDetails children are resolved the same way, through the cache or
                    // TicketDetailRealmProxy.copyOrUpdate with update on.
                    ticketDetailsManagedList.add(TicketDetailRealmProxy.copyOrUpdate(realm, (TicketDetailRealmProxy.TicketDetailColumnInfo) realm.getSchema().getColumnInfo(TicketDetail.class), ticketDetailsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ticketDetailsIndex, ticketDetailsManagedList);
        } else {
            builder.addObjectList(columnInfo.ticketDetailsIndex, new RealmList<TicketDetail>());
        }

        // Applies the gathered values to the existing row; realmObject already wraps that row, so
        // it reflects the new values without being rebuilt.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }
}
