/*
 * Binds the WorkingPermitTicket model to a Realm table: the proxy subclass sends each getter and
 * setter to a native row, and static helpers build the expected schema, resolve column keys and
 * move objects into and out of the database. A proxy is only usable after a thread-local object
 * context has been filled with realm, row and column info, because realm$injectObjectContext
 * copies that context into proxyState and columnInfo before the constructor marks construction
 * finished. workingPermitId is the primary key: copyOrUpdate, both insert paths, both
 * insertOrUpdate paths and the JSON path locate rows by it, and its setter refuses changes once
 * construction is over. While an object is under construction, setters write only when the context
 * allows default values.
 */
package io.realm;

import id.mit.ineom.m.android.db.WorkingPermitTicket;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one WorkingPermitTicket row. Every getter first calls checkIfValid on the owning
 * realm and then reads the bound row through a column key from columnInfo, so values always come
 * from the database row at the moment of the call.
 */
public class WorkingPermitTicketRealmProxy extends WorkingPermitTicket
    implements RealmObjectProxy, WorkingPermitTicketRealmProxyInterface {

    /**
     * Holds the native column key of each of the six persisted properties, resolved by name from
     * the live schema, so that accessors and the static helpers address columns by key rather than
     * by name on every access.
     */
    static final class WorkingPermitTicketColumnInfo extends ColumnInfo {
        long workingPermitIdIndex;
        long ticketIdIndex;
        long workingPermitStatusCodeIndex;
        long workingPermitDetailIndex;
        long lastUpdateIndex;
        long uploadSchedjuledIndex;

        WorkingPermitTicketColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below; a new property needs
            // a new index field, a call here, a line in copy and a matching change in
            // createExpectedObjectSchemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorkingPermitTicket");
            // Both name arguments are identical for every property in this class, so each Java
            // field name and its stored column name are the same.
            this.workingPermitIdIndex = addColumnDetails("workingPermitId", "workingPermitId", objectSchemaInfo);
            this.ticketIdIndex = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.workingPermitStatusCodeIndex = addColumnDetails("workingPermitStatusCode", "workingPermitStatusCode", objectSchemaInfo);
            this.workingPermitDetailIndex = addColumnDetails("workingPermitDetail", "workingPermitDetail", objectSchemaInfo);
            this.lastUpdateIndex = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
            this.uploadSchedjuledIndex = addColumnDetails("uploadSchedjuled", "uploadSchedjuled", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WorkingPermitTicketColumnInfo src = (WorkingPermitTicketColumnInfo) rawSrc;
            final WorkingPermitTicketColumnInfo dst = (WorkingPermitTicketColumnInfo) rawDst;
            dst.workingPermitIdIndex = src.workingPermitIdIndex;
            dst.ticketIdIndex = src.ticketIdIndex;
            dst.workingPermitStatusCodeIndex = src.workingPermitStatusCodeIndex;
            dst.workingPermitDetailIndex = src.workingPermitDetailIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
            dst.uploadSchedjuledIndex = src.uploadSchedjuledIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo; it describes the schema this proxy expects, not the schema read
     * from a file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy that was not created under a filled object context fails with
     * NullPointerException on first use.
     */
    private WorkingPermitTicketColumnInfo columnInfo;
    private ProxyState<WorkingPermitTicket> proxyState;

    /**
     * Expects proxyState to be set already by realm$injectObjectContext from the thread's object
     * context; each construction site in this file fills that context before calling new. Marking
     * construction finished switches the setters from the default-value branch to the normal write
     * branch.
     */
    WorkingPermitTicketRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once: a later call keeps the original realm and
        // row instead of picking up whatever the thread's context holds at that time.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and must already hold the realm, row, column info,
        // default-value flag and excluded fields for this object; callers set it just before
        // construction and clear it just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WorkingPermitTicketColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WorkingPermitTicket>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$workingPermitId() {
        // checkIfValid guards against using the proxy after its realm is closed or from another
        // thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits; for example a
        // stored 4294967297 (2^32 + 1) reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.workingPermitIdIndex);
    }

    @Override
    public void realmSet$workingPermitId(int value) {
        // During construction the call does nothing and the value is ignored, because the key is
        // supplied when the row is created; afterwards it always throws RealmException, and the
        // validity check runs first so a closed realm reports that problem instead.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'workingPermitId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ticketId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(int value) {
        // Under construction the value is written only when the context accepted default values;
        // otherwise the call returns silently and the row keeps what it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The final true marks the written value as a default rather than an explicit change,
            // and the write goes through the table with the row's object key.
            proxyState.getRow$realm().getTable().setLong(columnInfo.ticketIdIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            // After construction, each write is preceded by a validity check and goes directly to
            // the bound row.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ticketIdIndex, value);
        }
    }

    @Override
    public String realmGet$workingPermitStatusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workingPermitStatusCodeIndex);
    }

    @Override
    public void realmSet$workingPermitStatusCode(String value) {
        // workingPermitStatusCode is an optional column, so null is stored as a null cell through
        // setNull in both the construction and normal branches, and only non-null values go
        // through setString.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.workingPermitStatusCodeIndex, proxyState.getRow$realm().getObjectKey(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.workingPermitStatusCodeIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.workingPermitStatusCodeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.workingPermitStatusCodeIndex, value);
        }
    }

    @Override
    public String realmGet$workingPermitDetail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workingPermitDetailIndex);
    }

    @Override
    public void realmSet$workingPermitDetail(String value) {
        // Follows the same construction and null rules as realmSet$workingPermitStatusCode,
        // applied to the workingPermitDetail column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                proxyState.getRow$realm().getTable().setNull(columnInfo.workingPermitDetailIndex, proxyState.getRow$realm().getObjectKey(), true);
                return;
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.workingPermitDetailIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.workingPermitDetailIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.workingPermitDetailIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastUpdateIndex);
    }

    @Override
    public void realmSet$lastUpdate(long value) {
        // Same pattern as realmSet$ticketId; lastUpdate is a required integer column, so the
        // primitive long parameter can never carry a null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setLong(columnInfo.lastUpdateIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.lastUpdateIndex, value);
        }
    }

    @Override
    public boolean realmGet$uploadSchedjuled() {
        proxyState.getRealm$realm().checkIfValid();
        // uploadSchedjuled is stored as a required boolean column, so the row never holds null for
        // it.
        return proxyState.getRow$realm().getBoolean(columnInfo.uploadSchedjuledIndex);
    }

    @Override
    public void realmSet$uploadSchedjuled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.uploadSchedjuledIndex, proxyState.getRow$realm().getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.uploadSchedjuledIndex, value);
        }
    }

    // Property flags are: primary key, indexed, required.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 is the number of persisted properties added below and the 0 is the number of
        // computed properties; both counts must stay in step with the addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WorkingPermitTicket", false, 6, 0);
        // Only workingPermitId is the primary key, no property is indexed, and the two string
        // properties are the only optional ones; that split is why only those two setters accept
        // null and why the JSON path rejects null for every other field.
        builder.addPersistedProperty("", "workingPermitId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "workingPermitStatusCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "workingPermitDetail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lastUpdate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "uploadSchedjuled", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Resolves the column keys against a live schema, which must contain a class named
     * WorkingPermitTicket for the lookups in the constructor to succeed.
     */
    public static WorkingPermitTicketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkingPermitTicketColumnInfo(schemaInfo);
    }

    /**
     * Produces a managed object from JSON: with update true it first tries to reuse the row whose
     * workingPermitId matches, and otherwise creates a new object keyed by the JSON value, then
     * applies each other field whose key is present. For example, with {"workingPermitId": 7,
     * "ticketId": 3} and an existing row 7, only ticketId becomes 3 and the remaining columns keep
     * their stored values; without row 7 a new row is created first.
     */
    @SuppressWarnings("cast")
    public static WorkingPermitTicket
    createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        WorkingPermitTicketRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(WorkingPermitTicket.class);
            long pkColumnIndex = ((WorkingPermitTicketColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitTicket.class)).workingPermitIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so either
            // case skips the lookup and falls through to creation, where a missing key then
            // throws.
            if (!json.isNull("workingPermitId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("workingPermitId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only around the constructor and cleared in finally, so
                    // a failure while constructing does not leave this row in the thread's context
                    // for the next object built on the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WorkingPermitTicket.class), false, Collections.<String> emptyList());
                    obj = new WorkingPermitTicketRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A present but null key passes a null primary key to createObjectInternal, while an
            // absent key throws IllegalArgumentException before anything is created.
            if (json.has("workingPermitId")) {
                if (json.isNull("workingPermitId")) {
                    obj = (WorkingPermitTicketRealmProxy) realm.createObjectInternal(WorkingPermitTicket.class, null, true, excludeFields);
                } else {
                    obj = (WorkingPermitTicketRealmProxy) realm.createObjectInternal(WorkingPermitTicket.class, json.getInt("workingPermitId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'workingPermitId'.");
            }
        }
        // Required fields reject an explicit JSON null with IllegalArgumentException, while keys
        // that are absent leave the column untouched; an exception here comes after the object was
        // already created or located.
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                obj.realmSet$ticketId((int) json.getInt("ticketId"));
            }
        }
        if (json.has("workingPermitStatusCode")) {
            if (json.isNull("workingPermitStatusCode")) {
                // An explicit JSON null clears this optional column, unlike the required fields
                // above and below.
                obj.realmSet$workingPermitStatusCode(null);
            } else {
                obj.realmSet$workingPermitStatusCode((String) json.getString("workingPermitStatusCode"));
            }
        }
        if (json.has("workingPermitDetail")) {
            if (json.isNull("workingPermitDetail")) {
                obj.realmSet$workingPermitDetail(null);
            } else {
                obj.realmSet$workingPermitDetail((String) json.getString("workingPermitDetail"));
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdate' to null.");
            } else {
                obj.realmSet$lastUpdate((long) json.getLong("lastUpdate"));
            }
        }
        if (json.has("uploadSchedjuled")) {
            if (json.isNull("uploadSchedjuled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploadSchedjuled' to null.");
            } else {
                obj.realmSet$uploadSchedjuled((boolean) json.getBoolean("uploadSchedjuled"));
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Wraps an already existing native row in a proxy by filling the thread's context,
     * constructing, and clearing it. The default-value flag is false, so setters invoked during
     * construction write nothing into the row.
     */
    static WorkingPermitTicketRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WorkingPermitTicket.class), false, Collections.<String> emptyList());
        WorkingPermitTicketRealmProxy obj = new WorkingPermitTicketRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static WorkingPermitTicket copyOrUpdate(Realm realm, WorkingPermitTicketColumnInfo columnInfo, WorkingPermitTicket object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks, so even a frozen object of this same realm is treated
        // like an unmanaged one and goes through the copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread is
                // rejected even when it belongs to the same realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // A live proxy of a realm with the same path is already stored there, so it is
                    // returned as is and nothing is written.
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the input object for the whole import, so an object seen twice
        // maps to the single managed object produced the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkingPermitTicket) cachedRealmObject;
        }

        WorkingPermitTicketRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(WorkingPermitTicket.class);
            // With update requested, the row is located by primary key; for example an object with
            // workingPermitId 5 and an existing row 5 leads to updateExistingCopy, while no row 5
            // leads to copy and a new row.
            long rowIndex = table.findFirstLong(columnInfo.workingPermitIdIndex, object.realmGet$workingPermitId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new WorkingPermitTicketRealmProxy();
                    // The wrapped row is recorded in the cache before its columns are overwritten,
                    // so later references to the same input object during this import reuse it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // canUpdate is true only when update was requested and a row with the same key was found;
        // realmObject is non-null exactly in that case.
        return canUpdate
                ? updateExistingCopy(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding all six values in one builder call and returns a proxy bound to
     * it, unless this input object was already copied during the current import.
     */
    public static WorkingPermitTicket copy(Realm realm, WorkingPermitTicketColumnInfo columnInfo, WorkingPermitTicket newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkingPermitTicket) cachedRealmObject;
        }

        Table table = realm.getTable(WorkingPermitTicket.class);
        // The import flags are passed through to the builder, which applies them when the row is
        // written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.workingPermitIdIndex, newObject.realmGet$workingPermitId());
        builder.addInteger(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        builder.addString(columnInfo.workingPermitStatusCodeIndex, newObject.realmGet$workingPermitStatusCode());
        builder.addString(columnInfo.workingPermitDetailIndex, newObject.realmGet$workingPermitDetail());
        builder.addInteger(columnInfo.lastUpdateIndex, newObject.realmGet$lastUpdate());
        builder.addBoolean(columnInfo.uploadSchedjuledIndex, newObject.realmGet$uploadSchedjuled());

        // The new proxy is cached under the input object so repeated references during the same
        // import resolve to this one row.
        WorkingPermitTicketRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    // Writes the object straight into the table; an existing primary key is an error.
    public static long insert(Realm realm, WorkingPermitTicket object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in a realm with the same path is not written again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WorkingPermitTicket.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitTicketColumnInfo columnInfo = (WorkingPermitTicketColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitTicket.class);
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        // The boxed value is only used to report a duplicate key.
        Integer primaryKeyValue = object.realmGet$workingPermitId();
        // A missing key creates a new row carrying that key; a found key ends in
        // throwDuplicatePrimaryKeyException, so the column writes below only ever run on a freshly
        // created row.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$workingPermitId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$workingPermitId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the row key here lets callers that share this cache skip the same object
        // later.
        cache.put(object, rowIndex);
        // The false flag marks each value as an explicit write rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        String realmGet$workingPermitStatusCode = object.realmGet$workingPermitStatusCode();
        // A null string is skipped, leaving the new row's column at its initial value; nothing
        // older can be there because the row was just created.
        if (realmGet$workingPermitStatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingPermitStatusCodeIndex, rowIndex, realmGet$workingPermitStatusCode, false);
        }
        String realmGet$workingPermitDetail = object.realmGet$workingPermitDetail();
        if (realmGet$workingPermitDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingPermitDetailIndex, rowIndex, realmGet$workingPermitDetail, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, object.realmGet$lastUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadSchedjuledIndex, rowIndex, object.realmGet$uploadSchedjuled(), false);
        return rowIndex;
    }

    /**
     * Bulk variant of insert that resolves table, native pointer and column info once. Objects
     * already in the cache are skipped, so an iterator [a, b, a] with ids 1 and 2 writes two rows
     * and ignores the repeat, but two distinct objects that both have id 1 make the second one
     * throw the duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WorkingPermitTicket.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitTicketColumnInfo columnInfo = (WorkingPermitTicketColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitTicket.class);
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        while (objects.hasNext()) {
            WorkingPermitTicket object = (WorkingPermitTicket) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Live proxies of this realm are only recorded under their existing object key and
                // are not rewritten.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$workingPermitId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$workingPermitId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$workingPermitId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
            String realmGet$workingPermitStatusCode = object.realmGet$workingPermitStatusCode();
            if (realmGet$workingPermitStatusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingPermitStatusCodeIndex, rowIndex, realmGet$workingPermitStatusCode, false);
            }
            String realmGet$workingPermitDetail = object.realmGet$workingPermitDetail();
            if (realmGet$workingPermitDetail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingPermitDetailIndex, rowIndex, realmGet$workingPermitDetail, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, object.realmGet$lastUpdate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadSchedjuledIndex, rowIndex, object.realmGet$uploadSchedjuled(), false);
        }
    }

    // Like insert, but reuses the row of an existing primary key and clears null strings.
    public static long insertOrUpdate(Realm realm, WorkingPermitTicket object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in a realm with the same path is returned by its object key
        // without any write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WorkingPermitTicket.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitTicketColumnInfo columnInfo = (WorkingPermitTicketColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitTicket.class);
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        object.realmGet$workingPermitId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$workingPermitId());
        // A missing key creates a new row; a found key reuses that row, and every column below is
        // then overwritten with the object's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$workingPermitId()));
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        String realmGet$workingPermitStatusCode = object.realmGet$workingPermitStatusCode();
        if (realmGet$workingPermitStatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingPermitStatusCodeIndex, rowIndex, realmGet$workingPermitStatusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingPermitStatusCodeIndex, rowIndex, false);
        }
        String realmGet$workingPermitDetail = object.realmGet$workingPermitDetail();
        if (realmGet$workingPermitDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workingPermitDetailIndex, rowIndex, realmGet$workingPermitDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workingPermitDetailIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, object.realmGet$lastUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadSchedjuledIndex, rowIndex, object.realmGet$uploadSchedjuled(), false);
        return rowIndex;
    }

    /**
     * Bulk variant of insertOrUpdate with the same cache and live-proxy skipping as bulk insert.
     * Two distinct objects that share a key write into the same row, so the one later in the
     * iterator decides the final values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(WorkingPermitTicket.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitTicketColumnInfo columnInfo = (WorkingPermitTicketColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitTicket.class);
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        while (objects.hasNext()) {
            WorkingPermitTicket object = (WorkingPermitTicket) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            object.realmGet$workingPermitId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$workingPermitId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$workingPermitId());
            }
            // The row key is cached before the columns are written, so a repeat of this object
            // later in the iterator is skipped.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
            String realmGet$workingPermitStatusCode = object.realmGet$workingPermitStatusCode();
            if (realmGet$workingPermitStatusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingPermitStatusCodeIndex, rowIndex, realmGet$workingPermitStatusCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workingPermitStatusCodeIndex, rowIndex, false);
            }
            String realmGet$workingPermitDetail = object.realmGet$workingPermitDetail();
            if (realmGet$workingPermitDetail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workingPermitDetailIndex, rowIndex, realmGet$workingPermitDetail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workingPermitDetailIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, object.realmGet$lastUpdate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.uploadSchedjuledIndex, rowIndex, object.realmGet$uploadSchedjuled(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, tracked in a cache that records the shallowest
     * depth at which each source was copied. Null input or a depth beyond maxDepth yields null.
     */
    public static WorkingPermitTicket createDetachedCopy(WorkingPermitTicket realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {

        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkingPermitTicket unmanagedObject;
        if (cachedObject == null) {
            // The new model instance is later cast to WorkingPermitTicketRealmProxyInterface, so
            // the model class has to implement that interface for the field copies below to work.
            unmanagedObject = new WorkingPermitTicket();
            // Cache the new unmanaged object at the current depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a source first copied at depth 3 and met again at depth 1 is copied again
            // into the same unmanaged instance with minDepth lowered to 1; met once more at depth
            // 2, the cached instance is returned unchanged since 2 >= 1.
            if (currentDepth >= cachedObject.minDepth) {
                // Cached copy was made at the same or a lower depth; reuse it.
                return (WorkingPermitTicket) cachedObject.object;
            }
            unmanagedObject = (WorkingPermitTicket) cachedObject.object;
            // Lowering minDepth keeps later visits at deeper levels from copying this object yet
            // again.
            cachedObject.minDepth = currentDepth;
        }
        WorkingPermitTicketRealmProxyInterface unmanagedCopy = (WorkingPermitTicketRealmProxyInterface) unmanagedObject;
        WorkingPermitTicketRealmProxyInterface realmSource = (WorkingPermitTicketRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of workingPermitId
        unmanagedCopy.realmSet$workingPermitId(realmSource.realmGet$workingPermitId());

        // Deep copy of ticketId
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());

        // Deep copy of workingPermitStatusCode
        unmanagedCopy.realmSet$workingPermitStatusCode(realmSource.realmGet$workingPermitStatusCode());

        // Deep copy of workingPermitDetail
        unmanagedCopy.realmSet$workingPermitDetail(realmSource.realmGet$workingPermitDetail());

        // Deep copy of lastUpdate
        unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());

        // Deep copy of uploadSchedjuled
        unmanagedCopy.realmSet$uploadSchedjuled(realmSource.realmGet$uploadSchedjuled());

        return unmanagedObject;
    }

    /**
     * Overwrites the row already bound to realmObject with every column value from newObject
     * through one builder call, and returns realmObject, which then reads the new values; the
     * primary key is among the values written.
     */
    static WorkingPermitTicket updateExistingCopy(Realm realm, WorkingPermitTicketColumnInfo columnInfo, WorkingPermitTicket realmObject, WorkingPermitTicket newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        WorkingPermitTicketRealmProxyInterface realmObjectSource = (WorkingPermitTicketRealmProxyInterface) newObject;
        Table table = realm.getTable(WorkingPermitTicket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addInteger(columnInfo.workingPermitIdIndex, realmObjectSource.realmGet$workingPermitId());
        // All six columns are set, so values absent from newObject are not preserved; an unset
        // string on newObject clears the stored one.
        builder.addInteger(columnInfo.ticketIdIndex, realmObjectSource.realmGet$ticketId());
        builder.addString(columnInfo.workingPermitStatusCodeIndex, realmObjectSource.realmGet$workingPermitStatusCode());
        builder.addString(columnInfo.workingPermitDetailIndex, realmObjectSource.realmGet$workingPermitDetail());
        builder.addInteger(columnInfo.lastUpdateIndex, realmObjectSource.realmGet$lastUpdate());
        builder.addBoolean(columnInfo.uploadSchedjuledIndex, realmObjectSource.realmGet$uploadSchedjuled());

        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed realm produces the fixed text "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: WorkingPermitTicket =
        // proxy[{workingPermitId:7},{ticketId:3},{workingPermitStatusCode:null},{workingPermitDetail:null},{lastUpdate:0},{uploadSchedjuled:false}].
        StringBuilder stringBuilder = new StringBuilder("WorkingPermitTicket = proxy[");
        stringBuilder.append("{workingPermitId:");
        stringBuilder.append(realmGet$workingPermitId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workingPermitStatusCode:");
        // Null strings are shown as the text null so that every field always appears in the
        // output.
        stringBuilder.append(realmGet$workingPermitStatusCode() != null ? realmGet$workingPermitStatusCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workingPermitDetail:");
        stringBuilder.append(realmGet$workingPermitDetail() != null ? realmGet$workingPermitDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadSchedjuled:");
        stringBuilder.append(realmGet$uploadSchedjuled());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses no validity check and only identity data (realm path, table name, object key), so
        // it does not read any column value.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The 17 and 31 constants combine the three parts in order; the key's high and low 32 bits
        // are XORed, so key 5 contributes 5 and proxies of one row in one realm file always hash
        // alike, consistent with equals.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they share class, realm path, frozen state, realm
        // version, table name and object key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkingPermitTicketRealmProxy aWorkingPermitTicket = (WorkingPermitTicketRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aWorkingPermitTicket.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A live proxy and a frozen proxy of the same row compare unequal because their frozen
        // flags differ.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different realm versions also compare unequal, even when
        // their column values match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aWorkingPermitTicket.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aWorkingPermitTicket.proxyState.getRow$realm().getObjectKey() ) return false;
        return true;
    }
}
