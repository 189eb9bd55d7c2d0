/*
 * Maps Camera360 objects onto rows of a Realm table with nine columns: the string id as primary
 * key, five nullable strings, one int stored as a long, and two booleans. A proxy instance takes
 * its Realm, row and column keys from the thread's BaseRealm.objectContext when it is built, so
 * the paths here that create one (newInstance, copyOrUpdate, createOrUpdateUsingJsonObject) set
 * that context first and clear it after. The realmGet$/realmSet$ accessors then read and write
 * that row directly, checking the Realm before each access. The static methods move data the other
 * way: insert and insertOrUpdate write plain objects straight to native columns, copy, update and
 * copyOrUpdate go through OsObjectBuilder, createOrUpdateUsingJsonObject fills a row from JSON,
 * and createDetachedCopy builds a plain Camera360 from a managed one.
 */
package io.realm;

import id.mit.ineom.m.android.db.Camera360;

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
 * Managed view of one Camera360 row; createOrUpdateUsingJsonObject reaches the setters through the
 * CameraRealmInterface cast, and the static helpers reach proxyState through RealmObjectProxy.
 */
public class Camera360RealmProxy extends Camera360
        implements RealmObjectProxy, CameraRealmInterface {

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields held
     * in the thread-local object context, so the context must be set before construction. The
     * early return keeps the first binding if this runs again on the same instance.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's column info was built for Camera360; each caller here
        // passes Camera360's column info or the columnInfo argument.
        this.columnInfo = (Camera360ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Camera360>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the table shape: nine persisted properties, the same count passed to the builder
     * and to Camera360ColumnInfo's super call.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Camera360", false, 9, 0);
        final RealmFieldType stringRealmType = RealmFieldType.STRING;

        // The fourth argument is true only for id, making it the primary key; that is why
        // realmSet$id refuses changes outside construction and why every write path looks rows up
        // by id.
        builder.addPersistedProperty("", "id", stringRealmType, true, false, false);
        builder.addPersistedProperty("", "name", stringRealmType, false, false, false);
        // The last argument is true for apiType, isPaired and isSetDefault, marking them required;
        // createOrUpdateUsingJsonObject matches this by throwing when JSON gives null for any of
        // the three.
        builder.addPersistedProperty("", "apiType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "broadcastName", stringRealmType, false, false, false);
        builder.addPersistedProperty("", "bleMacAddress", stringRealmType, false, false, false);
        builder.addPersistedProperty("", "apSSID", stringRealmType, false, false, false);
        builder.addPersistedProperty("", "apPassword", stringRealmType, false, false, false);
        builder.addPersistedProperty("", "isPaired", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isSetDefault", RealmFieldType.BOOLEAN, false, false, true);

        return builder.build();
    }

    /**
     * Column keys for each field, taken from the context in realm$injectObjectContext; every
     * accessor indexes the row through these.
     */
    private Camera360ColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy reads and writes; null until realm$injectObjectContext
     * sets it.
     */
    private ProxyState<Camera360> proxyState;

    /**
     * proxyState must already be set when this body runs, which is why each creator here fills the
     * object context before calling new; after setConstructionFinished the setters write through
     * to the row instead of taking the construction branch.
     */
    Camera360RealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The id is not written here: the creation paths put it in when the row is made
     * (createRowWithPrimaryKey, the builder's addString, or createObjectInternal's key argument),
     * so during construction the call is ignored.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        // Validating first means a closed or wrong-thread Realm reports that problem rather than
        // the primary-key error below; either way this setter never succeeds outside construction.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$id() {
        // Each getter checks the Realm before reading, so reading a proxy after its Realm is
        // closed fails instead of touching a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Two modes: while under construction writes go through the table with the default flag,
     * afterwards through the row; null becomes an explicit setNull because the column is nullable.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context did not allow default values, construction-time writes are dropped
            // and the row keeps what the creation path stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write on the row's object key,
                // unlike the plain row setters used once construction is finished.
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the Realm is validated first, then the value or null is written
        // through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * apiType is a Java int stored in a long column; no null branch exists since the column is
     * required.
     */
    @Override
    public void realmSet$apiType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            // The int widens to long without change, e.g. -3 is stored as -3.
            row.getTable().setLong(columnInfo.apiTypeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.apiTypeIndex, value);
    }

    @Override
    public int realmGet$apiType() {
        proxyState.getRealm$realm().checkIfValid();
        // The read narrows the stored long back to int; a value outside the int range would wrap,
        // e.g. 4294967297 reads back as 1, but values written through realmSet$apiType always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.apiTypeIndex);
    }

    /**
     * Same pattern as realmSet$name, applied to the broadcastName column.
     */
    @Override
    public void realmSet$broadcastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.broadcastNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.broadcastNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.broadcastNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.broadcastNameIndex, value);
        }
    }

    @Override
    public String realmGet$broadcastName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.broadcastNameIndex);
    }

    /**
     * Same pattern as realmSet$name, applied to the bleMacAddress column.
     */
    @Override
    public void realmSet$bleMacAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bleMacAddressIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bleMacAddressIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bleMacAddressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bleMacAddressIndex, value);
        }
    }

    @Override
    public String realmGet$bleMacAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bleMacAddressIndex);
    }

    /**
     * Same pattern as realmSet$name, applied to the apSSID column.
     */
    @Override
    public void realmSet$apSSID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.apSSIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.apSSIDIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.apSSIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.apSSIDIndex, value);
        }
    }

    @Override
    public String realmGet$apSSID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.apSSIDIndex);
    }

    /**
     * Same pattern as realmSet$name, applied to the apPassword column.
     */
    @Override
    public void realmSet$apPassword(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.apPasswordIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.apPasswordIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.apPasswordIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.apPasswordIndex, value);
        }
    }

    @Override
    public String realmGet$apPassword() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.apPasswordIndex);
    }

    /**
     * Boolean column is required, so both construction and normal writes pass the primitive
     * directly with no null case.
     */
    @Override
    public void realmSet$isPaired(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPairedIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPairedIndex, value);
    }

    @Override
    public boolean realmGet$isPaired() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isPairedIndex);
    }

    /**
     * Same construction and normal-write split as realmSet$isPaired, for isSetDefault.
     */
    @Override
    public void realmSet$isSetDefault(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSetDefaultIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSetDefaultIndex, value);
    }

    @Override
    public boolean realmGet$isSetDefault() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSetDefaultIndex);
    }

    /**
     * Exposes the binding so the static helpers can test whether an object already belongs to a
     * given Realm and read its object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same Realm file at the
     * same version and frozen state; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain Camera360 never equals a proxy, even with identical
        // fields.
        if (o == null || getClass() != o.getClass()) return false;
        Camera360RealmProxy aCamera360 = (Camera360RealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCamera360.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as a match, one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are unequal, as are two proxies whose Realms
        // sit at different version IDs.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        // The results of u() on both rows' tables are compared null-safely, the same way as the
        // paths.
        String tableName = proxyState.getRow$realm().getTable().u();
        String otherTableName = aCamera360.proxyState.getRow$realm().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the object keys of the two rows must be identical.
        if (proxyState.getRow$realm().getObjectKey() != aCamera360.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines only path, the table's u() result and object key, a subset of what equals checks,
     * so equal proxies always hash alike; the frozen state and version are left out.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().u();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Worked example with both strings null and key 5: 17 becomes 527, then 16337, then
        // 31*16337+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; key 4294967297 gives 4294967297 ^
        // 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys for Camera360 from the given schema; this is where each field's index
     * in Camera360ColumnInfo comes from.
     */
    public static Camera360ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Camera360ColumnInfo(schemaInfo);
    }

    /**
     * Writes one object as a new row and returns its object key, putting object to key into cache.
     * An object already managed by this same Realm and not frozen is not copied; its existing key
     * is returned and cache is left as is.
     */
    public static long insert(Realm realm, Camera360 object, Map<RealmModel, Long> cache) {
        // Frozen objects and objects from a Realm with another path fall through and are written
        // as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Camera360.class);
        long tableNativePtr = table.getNativePtr();
        Camera360ColumnInfo columnInfo = (Camera360ColumnInfo) realm.getSchema().getColumnInfo(Camera360.class);
        long objKey;
        String realmGet$id = object.realmGet$id();
        // A null id is a legal primary key here, so the lookup searches for the row whose id is
        // null rather than skipping the search.
        if (realmGet$id == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, realmGet$id);
        }
        // -1 from the lookup means no row has this id, so a fresh row is created with the id set
        // at creation.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, realmGet$id);
        } else {
            // A match means the id is taken; insert throws here rather than overwriting, which is
            // the difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(realmGet$id);
        }
        // The key is recorded before the field writes, so it is present in cache even if a later
        // write fails.
        cache.put(object, objKey);
        String realmGet$name = object.realmGet$name();
        // Null strings are skipped because the row was just created; insertOrUpdate cannot skip
        // them since it may be reusing a row with old values.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        // The primitive columns are written unconditionally; the false argument marks these as
        // ordinary, non-default writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.apiTypeIndex, objKey, object.realmGet$apiType(), false);
        String realmGet$broadcastName = object.realmGet$broadcastName();
        if (realmGet$broadcastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.broadcastNameIndex, objKey, realmGet$broadcastName, false);
        }
        String realmGet$bleMacAddress = object.realmGet$bleMacAddress();
        if (realmGet$bleMacAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bleMacAddressIndex, objKey, realmGet$bleMacAddress, false);
        }
        String realmGet$apSSID = object.realmGet$apSSID();
        if (realmGet$apSSID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apSSIDIndex, objKey, realmGet$apSSID, false);
        }
        String realmGet$apPassword = object.realmGet$apPassword();
        if (realmGet$apPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apPasswordIndex, objKey, realmGet$apPassword, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPairedIndex, objKey, object.realmGet$isPaired(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSetDefaultIndex, objKey, object.realmGet$isSetDefault(), false);
        return objKey;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once and reused
     * for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Camera360.class);
        long tableNativePtr = table.getNativePtr();
        Camera360ColumnInfo columnInfo = (Camera360ColumnInfo) realm.getSchema().getColumnInfo(Camera360.class);
        while (objects.hasNext()){
            Camera360 object = (Camera360) objects.next();
            // An object already in cache was written earlier, possibly earlier in this same
            // iteration, so repeating it in the iterator inserts it only once.
            if(cache.containsKey(object)){
                continue;
            }
            // Objects already managed by this Realm are not rewritten; only their existing key is
            // recorded in cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey;
            String realmGet$id = object.realmGet$id();
            if (realmGet$id == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, realmGet$id);
            }
            if (objKey == -1) {
                objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, realmGet$id);
            } else {
                // Any id that already exists in the table, including one added by an earlier
                // element of this loop, throws and stops the batch part way.
                Table.throwDuplicatePrimaryKeyException(realmGet$id);
            }
            cache.put(object, objKey);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.apiTypeIndex, objKey, object.realmGet$apiType(), false);
            String realmGet$broadcastName = object.realmGet$broadcastName();
            if (realmGet$broadcastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.broadcastNameIndex, objKey, realmGet$broadcastName, false);
            }
            String realmGet$bleMacAddress = object.realmGet$bleMacAddress();
            if (realmGet$bleMacAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bleMacAddressIndex, objKey, realmGet$bleMacAddress, false);
            }
            String realmGet$apSSID = object.realmGet$apSSID();
            if (realmGet$apSSID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apSSIDIndex, objKey, realmGet$apSSID, false);
            }
            String realmGet$apPassword = object.realmGet$apPassword();
            if (realmGet$apPassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apPasswordIndex, objKey, realmGet$apPassword, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPairedIndex, objKey, object.realmGet$isPaired(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSetDefaultIndex, objKey, object.realmGet$isSetDefault(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column overwritten
     * instead of throwing.
     */
    public static long insertOrUpdate(Realm realm, Camera360 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Camera360.class);
        long tableNativePtr = table.getNativePtr();
        Camera360ColumnInfo columnInfo = (Camera360ColumnInfo) realm.getSchema().getColumnInfo(Camera360.class);
        long objKey;
        String realmGet$id = object.realmGet$id();
        if (realmGet$id == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, realmGet$id);
        }
        // Only a missing id creates a row; a found row keeps its key and primary key, and the
        // writes below replace its other columns.
        if (objKey == -1) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, realmGet$id);
        }
        cache.put(object, objKey);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.apiTypeIndex, objKey, object.realmGet$apiType(), false);
        String realmGet$broadcastName = object.realmGet$broadcastName();
        if (realmGet$broadcastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.broadcastNameIndex, objKey, realmGet$broadcastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.broadcastNameIndex, objKey, false);
        }
        String realmGet$bleMacAddress = object.realmGet$bleMacAddress();
        if (realmGet$bleMacAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bleMacAddressIndex, objKey, realmGet$bleMacAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bleMacAddressIndex, objKey, false);
        }
        String realmGet$apSSID = object.realmGet$apSSID();
        if (realmGet$apSSID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apSSIDIndex, objKey, realmGet$apSSID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apSSIDIndex, objKey, false);
        }
        String realmGet$apPassword = object.realmGet$apPassword();
        if (realmGet$apPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apPasswordIndex, objKey, realmGet$apPassword, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apPasswordIndex, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPairedIndex, objKey, object.realmGet$isPaired(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSetDefaultIndex, objKey, object.realmGet$isSetDefault(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skip as the batch insert: cached objects
     * are ignored and managed ones only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Camera360.class);
        long tableNativePtr = table.getNativePtr();
        Camera360ColumnInfo columnInfo = (Camera360ColumnInfo) realm.getSchema().getColumnInfo(Camera360.class);
        while (objects.hasNext()){
            Camera360 object = (Camera360) objects.next();
            if(cache.containsKey(object)){
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey;
            String realmGet$id = object.realmGet$id();
            if (realmGet$id == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo.idIndex, realmGet$id);
            }
            // If two elements share an id, the second finds the row the first created and
            // overwrites its columns, so the last one in iteration order wins.
            if (objKey == -1) {
                objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, realmGet$id);
            }
            cache.put(object, objKey);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.apiTypeIndex, objKey, object.realmGet$apiType(), false);
            String realmGet$broadcastName = object.realmGet$broadcastName();
            if (realmGet$broadcastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.broadcastNameIndex, objKey, realmGet$broadcastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.broadcastNameIndex, objKey, false);
            }
            String realmGet$bleMacAddress = object.realmGet$bleMacAddress();
            if (realmGet$bleMacAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bleMacAddressIndex, objKey, realmGet$bleMacAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bleMacAddressIndex, objKey, false);
            }
            String realmGet$apSSID = object.realmGet$apSSID();
            if (realmGet$apSSID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apSSIDIndex, objKey, realmGet$apSSID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.apSSIDIndex, objKey, false);
            }
            String realmGet$apPassword = object.realmGet$apPassword();
            if (realmGet$apPassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apPasswordIndex, objKey, realmGet$apPassword, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.apPasswordIndex, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPairedIndex, objKey, object.realmGet$isPaired(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSetDefaultIndex, objKey, object.realmGet$isSetDefault(), false);
        }
    }

    /**
     * Builds a plain Camera360 holding the managed object's values; returns null when realmObject
     * is null or currentDepth exceeds maxDepth, e.g. with maxDepth 0 a call at depth 1 yields
     * null.
     */
    public static Camera360 createDetachedCopy(Camera360 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to its plain copy and the smallest depth at which it was
        // filled, so an object reached twice shares one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Camera360 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Camera360();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a deeper level: the existing copy is returned
            // unchanged. Example: first filled at depth 3, a later visit at depth 4 returns it as
            // is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Camera360) cachedObject.object;
            }
            unmanagedObject = (Camera360) cachedObject.object;
            // Reached at a shallower level than before (say depth 1 after depth 3): the same copy
            // is refilled below and its minDepth lowered to 1, so later visits at depth 2 or more
            // return it directly.
            cachedObject.minDepth = currentDepth;
        }
        Realm baseRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Every field is copied through the managed getters, so realmObject's Realm must still be
        // valid here.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$apiType(realmObject.realmGet$apiType());
        unmanagedObject.realmSet$broadcastName(realmObject.realmGet$broadcastName());
        unmanagedObject.realmSet$bleMacAddress(realmObject.realmGet$bleMacAddress());
        unmanagedObject.realmSet$apSSID(realmObject.realmGet$apSSID());
        unmanagedObject.realmSet$apPassword(realmObject.realmGet$apPassword());
        unmanagedObject.realmSet$isPaired(realmObject.realmGet$isPaired());
        unmanagedObject.realmSet$isSetDefault(realmObject.realmGet$isSetDefault());

        return unmanagedObject;
    }

    /**
     * Fills a Camera360 row from JSON. With update true an existing row with the JSON id is
     * reused; otherwise a new object is created, which needs an "id" key. Afterwards only the keys
     * present in the JSON are written, so absent keys leave the row's current values.
     */
    public static Camera360 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        Camera360 obj = null;
        if (update) {
            Table table = realm.getTable(Camera360.class);
            Camera360ColumnInfo columnInfo = (Camera360ColumnInfo) realm.getSchema().getColumnInfo(Camera360.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex;
            // org.json's isNull is also true when "id" is absent, so with update true and no "id"
            // key this searches for the row whose id is null and updates it if one exists.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A found row is wrapped in a proxy via the object context; the finally block clears
            // the context even if construction throws.
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Camera360.class), false, Collections.emptyList());
                    obj = new io.realm.Camera360RealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false or no row matched; then the JSON must carry "id",
        // and a JSON null gives an object with a null primary key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.Camera360RealmProxy) realm.createObjectInternal(Camera360.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.Camera360RealmProxy) realm.createObjectInternal(Camera360.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Reached only when no row was reused and the "id" key is absent entirely.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // All writes below go through the proxy's setters, so they land in the row directly; id is
        // not set again since the object already has it.
        final io.realm.CameraRealmInterface objProxy = (io.realm.CameraRealmInterface) obj;
        // Nullable string fields accept JSON null as a stored null; the same shape repeats for
        // broadcastName, bleMacAddress, apSSID and apPassword.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("apiType")) {
            // Required fields reject JSON null with IllegalArgumentException; fields set before
            // this point stay written in the row.
            if (json.isNull("apiType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'apiType' to null.");
            } else {
                objProxy.realmSet$apiType(json.getInt("apiType"));
            }
        }
        if (json.has("broadcastName")) {
            if (json.isNull("broadcastName")) {
                objProxy.realmSet$broadcastName(null);
            } else {
                objProxy.realmSet$broadcastName(json.getString("broadcastName"));
            }
        }
        if (json.has("bleMacAddress")) {
            if (json.isNull("bleMacAddress")) {
                objProxy.realmSet$bleMacAddress(null);
            } else {
                objProxy.realmSet$bleMacAddress(json.getString("bleMacAddress"));
            }
        }
        if (json.has("apSSID")) {
            if (json.isNull("apSSID")) {
                objProxy.realmSet$apSSID(null);
            } else {
                objProxy.realmSet$apSSID(json.getString("apSSID"));
            }
        }
        if (json.has("apPassword")) {
            if (json.isNull("apPassword")) {
                objProxy.realmSet$apPassword(null);
            } else {
                objProxy.realmSet$apPassword(json.getString("apPassword"));
            }
        }
        if (json.has("isPaired")) {
            if (json.isNull("isPaired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPaired' to null.");
            } else {
                objProxy.realmSet$isPaired(json.getBoolean("isPaired"));
            }
        }
        if (json.has("isSetDefault")) {
            if (json.isNull("isSetDefault")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSetDefault' to null.");
            } else {
                objProxy.realmSet$isSetDefault(json.getBoolean("isSetDefault"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed Camera360 for object in this Realm: the object itself if it already
     * belongs here, a cached result, an existing row updated in place when update is true and the
     * id is found, or a new copy.
     */
    public static Camera360 copyOrUpdate(Realm realm, Camera360ColumnInfo columnInfo, Camera360 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so a frozen object is always copied or used to update,
        // never returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object tied to a Realm on another thread is rejected outright, before
                // any path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object is already in this Realm and is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache holds results from earlier in the same operation, so an object met twice maps to
        // one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Camera360) cachedRealmObject;
        }

        Camera360 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Camera360.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row with this id: canUpdate drops to false and the code falls through to copy, so
            // update true still creates missing rows.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                // The proxy for the existing row goes into cache before update runs; the finally
                // clears the object context even if construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.Camera360RealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row from object; copy creates a new row. The original update
        // flag is still passed to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all nine values of newObject and returns its managed proxy, or the
     * cached proxy if newObject was already copied in this operation.
     */
    public static Camera360 copy(Realm realm, Camera360ColumnInfo columnInfo, Camera360 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Camera360) cachedRealmObject;
        }
        Table table = realm.getTable(Camera360.class);
        // flags go to the builder, which applies them when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // id is added along with the other fields, so the primary key is set at creation.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addInteger(columnInfo.apiTypeIndex, newObject.realmGet$apiType());
        builder.addString(columnInfo.broadcastNameIndex, newObject.realmGet$broadcastName());
        builder.addString(columnInfo.bleMacAddressIndex, newObject.realmGet$bleMacAddress());
        builder.addString(columnInfo.apSSIDIndex, newObject.realmGet$apSSID());
        builder.addString(columnInfo.apPasswordIndex, newObject.realmGet$apPassword());
        builder.addBoolean(columnInfo.isPairedIndex, newObject.realmGet$isPaired());
        builder.addBoolean(columnInfo.isSetDefaultIndex, newObject.realmGet$isSetDefault());

        // createNewObject writes the collected values into a new row, and newInstance wraps that
        // row; the new proxy is cached under newObject so repeat references reuse it.
        io.realm.Camera360RealmProxy realmObjectCopy = newInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Sets the thread's object context to this Realm, row and Camera360's column info, constructs
     * the proxy that reads it, then clears the context so a later construction does not pick up
     * this row.
     */
    static Camera360RealmProxy newInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Camera360.class), false, Collections.emptyList());
        Camera360RealmProxy obj = new Camera360RealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject and returns
     * realmObject; newObject's id equals the row's id because copyOrUpdate found the row by that
     * id.
     */
    static Camera360 update(Realm realm, Camera360ColumnInfo columnInfo, Camera360 realmObject, Camera360 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Camera360.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // id is written with the same value the row already holds, so the primary key does not
        // change.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addInteger(columnInfo.apiTypeIndex, newObject.realmGet$apiType());
        builder.addString(columnInfo.broadcastNameIndex, newObject.realmGet$broadcastName());
        builder.addString(columnInfo.bleMacAddressIndex, newObject.realmGet$bleMacAddress());
        builder.addString(columnInfo.apSSIDIndex, newObject.realmGet$apSSID());
        builder.addString(columnInfo.apPasswordIndex, newObject.realmGet$apPassword());
        builder.addBoolean(columnInfo.isPairedIndex, newObject.realmGet$isPaired());
        builder.addBoolean(columnInfo.isSetDefaultIndex, newObject.realmGet$isSetDefault());

        // Applies the collected values to the existing row matched by the builder instead of
        // creating a new one.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Renders every field in column order, e.g. a valid row with id "a", all other strings null,
     * apiType 0 and both flags false gives Camera360 =
     * proxy[{id:a},{name:null},{apiType:0},...,{isSetDefault:false}].
     */
    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, is reported as the fixed text
        // instead of reading columns that cannot be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Camera360 = proxy[");
        stringBuilder.append("{id:");
        // Each string getter may run twice here, once for the null test and once for the value,
        // with a Realm check on each call.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiType:");
        stringBuilder.append(realmGet$apiType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{broadcastName:");
        stringBuilder.append(realmGet$broadcastName() != null ? realmGet$broadcastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bleMacAddress:");
        stringBuilder.append(realmGet$bleMacAddress() != null ? realmGet$bleMacAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apSSID:");
        stringBuilder.append(realmGet$apSSID() != null ? realmGet$apSSID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apPassword:");
        stringBuilder.append(realmGet$apPassword() != null ? realmGet$apPassword() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaired:");
        stringBuilder.append(realmGet$isPaired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSetDefault:");
        stringBuilder.append(realmGet$isSetDefault());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column key of each of the nine fields for one schema, read by every accessor and
     * static helper through the index fields.
     */
    static final class Camera360ColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long apiTypeIndex;
        long broadcastNameIndex;
        long bleMacAddressIndex;
        long apSSIDIndex;
        long apPasswordIndex;
        long isPairedIndex;
        long isSetDefaultIndex;

        /**
         * Looks up the "Camera360" object schema and records each field's column key; the public
         * and internal names passed are identical for every field.
         */
        Camera360ColumnInfo(OsSchemaInfo schemaInfo) {
            // Nine matches the number of fields registered below and the property count in
            // createExpectedObjectSchemaInfo.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Camera360");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.apiTypeIndex = addColumnDetails("apiType", "apiType", objectSchemaInfo);
            this.broadcastNameIndex = addColumnDetails("broadcastName", "broadcastName", objectSchemaInfo);
            this.bleMacAddressIndex = addColumnDetails("bleMacAddress", "bleMacAddress", objectSchemaInfo);
            this.apSSIDIndex = addColumnDetails("apSSID", "apSSID", objectSchemaInfo);
            this.apPasswordIndex = addColumnDetails("apPassword", "apPassword", objectSchemaInfo);
            this.isPairedIndex = addColumnDetails("isPaired", "isPaired", objectSchemaInfo);
            this.isSetDefaultIndex = addColumnDetails("isSetDefault", "isSetDefault", objectSchemaInfo);
        }

        /**
         * Copies all nine column keys from src into dst; both arguments must be
         * Camera360ColumnInfo or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final Camera360ColumnInfo src1 = (Camera360ColumnInfo) src;
            final Camera360ColumnInfo dst1 = (Camera360ColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.apiTypeIndex = src1.apiTypeIndex;
            dst1.broadcastNameIndex = src1.broadcastNameIndex;
            dst1.bleMacAddressIndex = src1.bleMacAddressIndex;
            dst1.apSSIDIndex = src1.apSSIDIndex;
            dst1.apPasswordIndex = src1.apPasswordIndex;
            dst1.isPairedIndex = src1.isPairedIndex;
            dst1.isSetDefaultIndex = src1.isSetDefaultIndex;
        }
    }
}
