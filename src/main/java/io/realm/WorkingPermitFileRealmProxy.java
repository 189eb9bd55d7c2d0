/*
 * Maps WorkingPermitFile objects onto rows of a Realm table with eleven columns: one int, two
 * doubles, six strings, one long and one boolean. Each proxy instance reads and writes its own row
 * through column keys held in WorkingPermitFileColumnInfo. It receives the realm, row and column
 * info through the thread-local BaseRealm.objectContext, which newProxyInstance fills just before
 * construction and clears right after. Static helpers move data in the other direction: copy and
 * copyOrUpdate build a new managed row from any instance, and the insert family writes rows
 * directly through native table calls. createOrUpdateUsingJsonObject fills a new row from JSON,
 * and createDetachedCopy produces a plain unmanaged object. The identity caches passed to the
 * copy, list-insert and detach helpers let an object met twice reuse the row or copy made the
 * first time.
 */
package io.realm;

import id.mit.ineom.m.android.db.WorkingPermitFile;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
 * Extends the model so a managed object can be used wherever a WorkingPermitFile is expected,
 * while its realmGet$/realmSet$ accessors read and write the table row instead of Java fields.
 */
public class WorkingPermitFileRealmProxy extends WorkingPermitFile
    implements RealmObjectProxy, WorkingPermitFileRealmInterface {

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo; it
     * lists the eleven persisted properties with their types and flags.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, taken from the context in realm$injectObjectContext; every
     * getter and setter indexes the row with them, so it must be set before any accessor runs.
     */
    private WorkingPermitFileColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and that method uses null as its run-once marker.
     */
    private ProxyState<WorkingPermitFile> proxyState;

    /**
     * Package-private, so instances come from newProxyInstance. proxyState has to be non-null by
     * this line, which means realm$injectObjectContext must already have run against a filled
     * objectContext. Marking construction finished switches every setter from the default-value
     * path to the normal write path.
     */
    WorkingPermitFileRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection one-shot: a second call keeps the existing row binding instead of
        // rebinding to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The values come from a thread-local context, so the caller must set it on the same
        // thread before the proxy is built and read it before it is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WorkingPermitFileColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WorkingPermitFile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and exclude list only matter while isUnderConstruction is true;
        // newProxyInstance passes false and an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$workingPermitId() {
        // Each getter checks the realm first, so reading a managed object from a closed realm or
        // another thread throws instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.workingPermitIdIndex);
    }

    /**
     * Uses one of two paths. During construction, the write goes through the table flagged as a
     * default value, or is dropped when defaults are refused. After construction, it is an
     * ordinary row write preceded by a realm check.
     */
    public void realmSet$workingPermitId(int value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, assignments made before setConstructionFinished leave the
            // existing row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks the stored value as a default. The int widens to long
            // losslessly.
            row.getTable().setLong(columnInfo.workingPermitIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // No narrowing on the way in; every int fits the 64-bit column.
            proxyState.getRow$realm().setLong(columnInfo.workingPermitIdIndex, value);
        }
    }

    public String realmGet$workscope() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workscopeIndex);
    }

    /**
     * Same two-path shape as the int setter, with an extra null branch because this string column
     * is nullable.
     */
    public void realmSet$workscope(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null argument becomes a real null in the column via setNull, not an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.workscopeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.workscopeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.workscopeIndex);
                // The early return keeps the null case from falling through to setString.
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.workscopeIndex, value);
        }
    }

    public double realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latitudeIndex);
    }

    /**
     * Writes the double unchanged on both paths; NaN and infinities are passed through as given.
     */
    public void realmSet$latitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Default-flagged write used only while the object is still being built.
            row.getTable().setDouble(columnInfo.latitudeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.latitudeIndex, value);
        }
    }

    public double realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.longitudeIndex);
    }

    /**
     * Mirror of the latitude setter for its own column; the two coordinates are stored
     * independently, with no check that they form a pair.
     */
    public void realmSet$longitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.longitudeIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.longitudeIndex, value);
        }
    }

    public String realmGet$statusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusCodeIndex);
    }

    /**
     * Stores the status as free text, null included, with no check against any set of codes.
     */
    public void realmSet$statusCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null handling during construction mirrors the after-construction branch below.
            if (value == null) {
                row.getTable().setNull(columnInfo.statusCodeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusCodeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.statusCodeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.statusCodeIndex, value);
        }
    }

    public String realmGet$siteOperator() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.siteOperatorIndex);
    }

    /**
     * Same nullable-string pattern as workscope; only the column key differs.
     */
    public void realmSet$siteOperator(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.siteOperatorIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.siteOperatorIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.siteOperatorIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.siteOperatorIndex, value);
        }
    }

    public String realmGet$filePath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filePathIndex);
    }

    /**
     * The path is stored as given. Nothing here checks that the string names an existing file.
     */
    public void realmSet$filePath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filePathIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.filePathIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.filePathIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.filePathIndex, value);
        }
    }

    public String realmGet$fileType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileTypeIndex);
    }

    /**
     * Nullable string written unchanged, with no check against any list of types.
     */
    public void realmSet$fileType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileTypeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fileTypeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fileTypeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fileTypeIndex, value);
        }
    }

    /**
     * Stored and returned as a full 64-bit long, unlike workingPermitId, so no narrowing applies.
     */
    public long realmGet$timeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeStampIndex);
    }

    /**
     * Accepts any long, including zero or negative values; nothing here checks the range.
     */
    public void realmSet$timeStamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeStampIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timeStampIndex, value);
        }
    }

    /**
     * Non-nullable column, so the getter always yields true or false.
     */
    public boolean realmGet$isUploaded() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isUploadedIndex);
    }

    /**
     * Boolean counterpart of the numeric setters: default-flagged while under construction, a
     * plain row write afterwards.
     */
    public void realmSet$isUploaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUploadedIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isUploadedIndex, value);
        }
    }

    public String realmGet$executorName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.executorNameIndex);
    }

    /**
     * Last of the six nullable strings; the null branch clears the column rather than storing
     * text.
     */
    public void realmSet$executorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.executorNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.executorNameIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.executorNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.executorNameIndex, value);
        }
    }

    /**
     * Property order and flags must agree with WorkingPermitFileColumnInfo and the accessors. The
     * last boolean is true for the five numeric and boolean properties, which the JSON import
     * refuses to set to null, and false for the six strings, which accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 11 matches the number of addPersistedProperty calls below and the super(11) in the
        // column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WorkingPermitFile", false, 11, 0);
        // workingPermitId is the one property with its fifth argument true; the insert helpers use
        // its column key as pkColumnIndex.
        builder.addPersistedProperty("", "workingPermitId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "workscope", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "statusCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "siteOperator", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "filePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timeStamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isUploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "executorName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema passed in, so the keys match the file actually
     * opened.
     */
    public static WorkingPermitFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkingPermitFileColumnInfo(schemaInfo);
    }

    /**
     * Caches one column key per property. The fields are package-visible so the proxy and the
     * static helpers can read them without accessors.
     */
    static final class WorkingPermitFileColumnInfo extends ColumnInfo {
        long workingPermitIdIndex;
        long workscopeIndex;
        long latitudeIndex;
        long longitudeIndex;
        long statusCodeIndex;
        long siteOperatorIndex;
        long filePathIndex;
        long fileTypeIndex;
        long timeStampIndex;
        long isUploadedIndex;
        long executorNameIndex;

        WorkingPermitFileColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves eleven slots, one per addColumnDetails call below.
            super(11);
            // Looks up the table by its public name; each addColumnDetails call returns the key
            // this schema uses for that property.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorkingPermitFile");
            this.workingPermitIdIndex = addColumnDetails("workingPermitId", "workingPermitId", objectSchemaInfo);
            this.workscopeIndex = addColumnDetails("workscope", "workscope", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.statusCodeIndex = addColumnDetails("statusCode", "statusCode", objectSchemaInfo);
            this.siteOperatorIndex = addColumnDetails("siteOperator", "siteOperator", objectSchemaInfo);
            this.filePathIndex = addColumnDetails("filePath", "filePath", objectSchemaInfo);
            this.fileTypeIndex = addColumnDetails("fileType", "fileType", objectSchemaInfo);
            this.timeStampIndex = addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
            this.isUploadedIndex = addColumnDetails("isUploaded", "isUploaded", objectSchemaInfo);
            this.executorNameIndex = addColumnDetails("executorName", "executorName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WorkingPermitFileColumnInfo src = (WorkingPermitFileColumnInfo) rawSrc;
            final WorkingPermitFileColumnInfo dst = (WorkingPermitFileColumnInfo) rawDst;
            dst.workingPermitIdIndex = src.workingPermitIdIndex;
            dst.workscopeIndex = src.workscopeIndex;
            dst.latitudeIndex = src.latitudeIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.statusCodeIndex = src.statusCodeIndex;
            dst.siteOperatorIndex = src.siteOperatorIndex;
            dst.filePathIndex = src.filePathIndex;
            dst.fileTypeIndex = src.fileTypeIndex;
            dst.timeStampIndex = src.timeStampIndex;
            dst.isUploadedIndex = src.isUploadedIndex;
            dst.executorNameIndex = src.executorNameIndex;
        }
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An object that is no longer valid prints as Invalid object instead of reading columns
        // that could throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like WorkingPermitFile = proxy[{workingPermitId:7},{workscope:null},...],
        // with entries separated by commas and no comma before the closing bracket.
        StringBuilder stringBuilder = new StringBuilder("WorkingPermitFile = proxy[");
        stringBuilder.append("{workingPermitId:");
        stringBuilder.append(realmGet$workingPermitId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workscope:");
        // Calls the getter twice for a non-null string, and each call repeats the realm check;
        // null prints as the word null.
        stringBuilder.append(realmGet$workscope() != null ? realmGet$workscope() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        // Doubles go through StringBuilder's own formatting, so 1.0 prints as 1.0.
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusCode:");
        stringBuilder.append(realmGet$statusCode() != null ? realmGet$statusCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteOperator:");
        stringBuilder.append(realmGet$siteOperator() != null ? realmGet$siteOperator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filePath:");
        stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType() != null ? realmGet$fileType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStamp:");
        stringBuilder.append(realmGet$timeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUploaded:");
        stringBuilder.append(realmGet$isUploaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{executorName:");
        stringBuilder.append(realmGet$executorName() != null ? realmGet$executorName() : "null");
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
        // The hash uses only the realm path, table name and object key, so two proxy instances for
        // the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; null names add zero.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves: key 5 gives 5, and key 4294967298
        // (high half 1, low half 2) gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkingPermitFileRealmProxy aWorkingPermitFile = (WorkingPermitFileRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aWorkingPermitFile.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions differ even for the same row. hashCode ignores
        // version, so equal objects still share a hash.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWorkingPermitFile.proxyState.getRow$realm().getTable().getName();
        // Null table names are treated as equal only to each other.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != aWorkingPermitFile.proxyState.getRow$realm()
            .getObjectKey()) return false;

        return true;
    }

    /**
     * Creates a new managed row first, then copies across only the keys present in json, so absent
     * keys leave the new row as created. For the five non-string properties, a JSON null throws
     * IllegalArgumentException; the string properties accept null.
     */
    public static WorkingPermitFile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields;
        // An empty exclude list means no field is left out when the object is created.
        excludeFields = Collections.emptyList();
        // The object is managed from here on, so every setter below writes straight to its row.
        WorkingPermitFile obj = realm.createObjectInternal(WorkingPermitFile.class, true, excludeFields);

        // Fields are applied in schema order. An exception partway through leaves the earlier
        // fields already written to this object.
        if (json.has("workingPermitId")) {
            if (json.isNull("workingPermitId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workingPermitId' to null.");
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$workingPermitId((int) json.getInt("workingPermitId"));
            }
        }
        // Null or absent are both acceptable for a string property: null clears the column,
        // absence skips it.
        if (json.has("workscope")) {
            if (json.isNull("workscope")) {
                ((WorkingPermitFileRealmInterface) obj).realmSet$workscope(null);
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$workscope((String) json.getString("workscope"));
            }
        }
        // A value that is neither a number nor numeric text makes getDouble throw JSONException.
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        // getString returns text; non-string JSON values are turned into their string form.
        if (json.has("statusCode")) {
            if (json.isNull("statusCode")) {
                ((WorkingPermitFileRealmInterface) obj).realmSet$statusCode(null);
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$statusCode((String) json.getString("statusCode"));
            }
        }
        if (json.has("siteOperator")) {
            if (json.isNull("siteOperator")) {
                ((WorkingPermitFileRealmInterface) obj).realmSet$siteOperator(null);
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$siteOperator((String) json.getString("siteOperator"));
            }
        }
        if (json.has("filePath")) {
            if (json.isNull("filePath")) {
                ((WorkingPermitFileRealmInterface) obj).realmSet$filePath(null);
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$filePath((String) json.getString("filePath"));
            }
        }
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                ((WorkingPermitFileRealmInterface) obj).realmSet$fileType(null);
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$fileType((String) json.getString("fileType"));
            }
        }
        // getLong keeps the full 64-bit timestamp, unlike the int narrowing used for
        // workingPermitId.
        if (json.has("timeStamp")) {
            if (json.isNull("timeStamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeStamp' to null.");
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$timeStamp((long) json.getLong("timeStamp"));
            }
        }
        // A value that is not a boolean, or the text true or false, makes getBoolean throw
        // JSONException.
        if (json.has("isUploaded")) {
            if (json.isNull("isUploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$isUploaded((boolean) json.getBoolean("isUploaded"));
            }
        }
        if (json.has("executorName")) {
            if (json.isNull("executorName")) {
                ((WorkingPermitFileRealmInterface) obj).realmSet$executorName(null);
            } else {
                ((WorkingPermitFileRealmInterface) obj).realmSet$executorName((String) json.getString("executorName"));
            }
        }
        // Returns the managed object with every field that json supplied already written.
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live managed object of a realm with the same path.
     * Otherwise it returns the cached copy or makes a new one with copy. Frozen objects skip the
     * first test, so they are never returned as they are.
     */
    public static WorkingPermitFile copyOrUpdate(Realm realm, WorkingPermitFileColumnInfo columnInfo, WorkingPermitFile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from another thread cannot be read here, so the call fails before
                // any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already stored in this realm; a different path
                // falls through to copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds copies made earlier in the same operation, so an object reached twice
        // maps to a single new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkingPermitFile) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads every property through the interface, so the source may be unmanaged or managed
     * elsewhere. It gathers all eleven values before creating the row in one step.
     */
    public static WorkingPermitFile copy(Realm realm, WorkingPermitFileColumnInfo columnInfo, WorkingPermitFile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkingPermitFile) cachedRealmObject;
        }

        Table table = realm.getTable(WorkingPermitFile.class);
        // The import flags are passed straight to the builder, which applies them when the row is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.workingPermitIdIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$workingPermitId());
        // Null strings are passed to the builder unchanged.
        builder.addString(columnInfo.workscopeIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$workscope());
        builder.addDouble(columnInfo.latitudeIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$latitude());
        builder.addDouble(columnInfo.longitudeIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$longitude());
        builder.addString(columnInfo.statusCodeIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$statusCode());
        builder.addString(columnInfo.siteOperatorIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$siteOperator());
        builder.addString(columnInfo.filePathIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$filePath());
        builder.addString(columnInfo.fileTypeIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$fileType());
        builder.addInteger(columnInfo.timeStampIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$timeStamp());
        builder.addBoolean(columnInfo.isUploadedIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$isUploaded());
        builder.addString(columnInfo.executorNameIndex, ((WorkingPermitFileRealmInterface) newObject).realmGet$executorName());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy bound to this realm.
        WorkingPermitFileRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later references in the same call return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes through native table calls without building proxies and returns the object key. A
     * live object already in a realm with this path just returns its existing key, with nothing
     * written. Null strings are skipped, leaving that column as the fresh row holds it.
     */
    public static long insert(Realm realm, WorkingPermitFile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Compares paths only; a frozen object never reaches this test and always gets a new
            // row.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WorkingPermitFile.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitFileColumnInfo columnInfo = (WorkingPermitFileColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitFile.class);
        // pkColumnIndex is simply the workingPermitId column key under another name.
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        // Creates an empty row first; each property is then written by its own native call.
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any field is written.
        cache.put(object, rowIndex);
        // The last argument false marks this as an ordinary write, not a default.
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$workingPermitId(), false);
        String realmGet$workscope = ((WorkingPermitFileRealmInterface) object).realmGet$workscope();
        // Skipping null leaves whatever a new row holds in that string column.
        if (realmGet$workscope != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workscopeIndex, rowIndex, realmGet$workscope, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$longitude(), false);
        String realmGet$statusCode = ((WorkingPermitFileRealmInterface) object).realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
        }
        String realmGet$siteOperator = ((WorkingPermitFileRealmInterface) object).realmGet$siteOperator();
        if (realmGet$siteOperator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteOperatorIndex, rowIndex, realmGet$siteOperator, false);
        }
        String realmGet$filePath = ((WorkingPermitFileRealmInterface) object).realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        }
        String realmGet$fileType = ((WorkingPermitFileRealmInterface) object).realmGet$fileType();
        if (realmGet$fileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$timeStamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$isUploaded(), false);
        String realmGet$executorName = ((WorkingPermitFileRealmInterface) object).realmGet$executorName();
        if (realmGet$executorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.executorNameIndex, rowIndex, realmGet$executorName, false);
        }
        // The returned key is the one just created, also stored in the cache.
        return rowIndex;
    }

    /**
     * Performs the same writes as insert for each object, fetching the table, native pointer and
     * column info once outside the loop. Objects already in the cache are skipped, so a duplicate
     * in the iterator yields one row. An empty iterator writes nothing.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkingPermitFile.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitFileColumnInfo columnInfo = (WorkingPermitFileColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitFile.class);
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        WorkingPermitFile object = null;
        while (objects.hasNext()) {
            object = (WorkingPermitFile) objects.next();
            // Skipping cached objects also stops an object inserted earlier in the same operation
            // from being inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm only has its existing key recorded; no
                        // new row is made.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each remaining object gets a fresh row, cached before its fields are written, as
                // in insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$workingPermitId(), false);
                String realmGet$workscope = ((WorkingPermitFileRealmInterface) object).realmGet$workscope();
                if (realmGet$workscope != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workscopeIndex, rowIndex, realmGet$workscope, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$latitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$longitude(), false);
                String realmGet$statusCode = ((WorkingPermitFileRealmInterface) object).realmGet$statusCode();
                if (realmGet$statusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
                }
                String realmGet$siteOperator = ((WorkingPermitFileRealmInterface) object).realmGet$siteOperator();
                if (realmGet$siteOperator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.siteOperatorIndex, rowIndex, realmGet$siteOperator, false);
                }
                String realmGet$filePath = ((WorkingPermitFileRealmInterface) object).realmGet$filePath();
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
                }
                String realmGet$fileType = ((WorkingPermitFileRealmInterface) object).realmGet$fileType();
                if (realmGet$fileType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$timeStamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$isUploaded(), false);
                String realmGet$executorName = ((WorkingPermitFileRealmInterface) object).realmGet$executorName();
                if (realmGet$executorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.executorNameIndex, rowIndex, realmGet$executorName, false);
                }
            }
        }
    }

    /**
     * Matches insert except that a null string is written as an explicit null through
     * nativeSetNull instead of being skipped. It still starts from OsObject.createRow, so each
     * call adds a new row.
     */
    public static long insertOrUpdate(Realm realm, WorkingPermitFile object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Same early return as insert: a live object of this realm yields its key with no
            // writes.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WorkingPermitFile.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitFileColumnInfo columnInfo = (WorkingPermitFileColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitFile.class);
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        // The row is created and cached before the fields are written, in the same order as
        // insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$workingPermitId(), false);
        String realmGet$workscope = ((WorkingPermitFileRealmInterface) object).realmGet$workscope();
        if (realmGet$workscope != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workscopeIndex, rowIndex, realmGet$workscope, false);
        } else {
            // Writing null explicitly sets the column even when the row would otherwise hold
            // something else.
            Table.nativeSetNull(tableNativePtr, columnInfo.workscopeIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$longitude(), false);
        String realmGet$statusCode = ((WorkingPermitFileRealmInterface) object).realmGet$statusCode();
        if (realmGet$statusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, false);
        }
        String realmGet$siteOperator = ((WorkingPermitFileRealmInterface) object).realmGet$siteOperator();
        if (realmGet$siteOperator != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteOperatorIndex, rowIndex, realmGet$siteOperator, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.siteOperatorIndex, rowIndex, false);
        }
        String realmGet$filePath = ((WorkingPermitFileRealmInterface) object).realmGet$filePath();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
        }
        String realmGet$fileType = ((WorkingPermitFileRealmInterface) object).realmGet$fileType();
        if (realmGet$fileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$timeStamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$isUploaded(), false);
        String realmGet$executorName = ((WorkingPermitFileRealmInterface) object).realmGet$executorName();
        if (realmGet$executorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.executorNameIndex, rowIndex, realmGet$executorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.executorNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate: it uses insertList's cache-based skipping together with
     * insertOrUpdate's explicit nulls.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkingPermitFile.class);
        long tableNativePtr = table.getNativePtr();
        WorkingPermitFileColumnInfo columnInfo = (WorkingPermitFileColumnInfo) realm.getSchema().getColumnInfo(WorkingPermitFile.class);
        long pkColumnIndex = columnInfo.workingPermitIdIndex;
        WorkingPermitFile object = null;
        while (objects.hasNext()) {
            object = (WorkingPermitFile) objects.next();
            // An object seen earlier in the same operation keeps its first row and is not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm only records its current key.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // A new row per remaining object, with null strings cleared explicitly below.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$workingPermitId(), false);
                String realmGet$workscope = ((WorkingPermitFileRealmInterface) object).realmGet$workscope();
                if (realmGet$workscope != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.workscopeIndex, rowIndex, realmGet$workscope, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workscopeIndex, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$latitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$longitude(), false);
                String realmGet$statusCode = ((WorkingPermitFileRealmInterface) object).realmGet$statusCode();
                if (realmGet$statusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, realmGet$statusCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusCodeIndex, rowIndex, false);
                }
                String realmGet$siteOperator = ((WorkingPermitFileRealmInterface) object).realmGet$siteOperator();
                if (realmGet$siteOperator != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.siteOperatorIndex, rowIndex, realmGet$siteOperator, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.siteOperatorIndex, rowIndex, false);
                }
                String realmGet$filePath = ((WorkingPermitFileRealmInterface) object).realmGet$filePath();
                if (realmGet$filePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
                }
                String realmGet$fileType = ((WorkingPermitFileRealmInterface) object).realmGet$fileType();
                if (realmGet$fileType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeStampIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$timeStamp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((WorkingPermitFileRealmInterface) object).realmGet$isUploaded(), false);
                String realmGet$executorName = ((WorkingPermitFileRealmInterface) object).realmGet$executorName();
                if (realmGet$executorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.executorNameIndex, rowIndex, realmGet$executorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.executorNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * The only path in this class that constructs a proxy; it binds the new instance to the given
     * realm and existing row.
     */
    static WorkingPermitFileRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up its realm, row and column info from the thread-local context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values, so setter calls during construction cannot overwrite the
        // existing row; the exclude list is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(WorkingPermitFile.class), false, Collections.<String>emptyList());
        WorkingPermitFileRealmProxy obj = new WorkingPermitFileRealmProxy();
        // Cleared straight after construction so a later proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a plain WorkingPermitFile holding the same values, or null for a null input or once
     * currentDepth exceeds maxDepth. With maxDepth 1, calls at depth 0 and 1 copy, and a call at
     * depth 2 returns null.
     */
    public static WorkingPermitFile createDetachedCopy(WorkingPermitFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkingPermitFile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WorkingPermitFile();
            // Cached before the fields are filled, so a cycle back to this object returns the same
            // copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy first made at depth 1 is returned as is when met again at depth 1 or 3.
                return (WorkingPermitFile) cachedObject.object;
            } else {
                // Met at a shallower depth than before, for example 1 after 2, so the same copy is
                // refilled and its recorded minDepth lowered.
                unmanagedObject = (WorkingPermitFile) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        WorkingPermitFileRealmInterface unmanagedCopy = (WorkingPermitFileRealmInterface) unmanagedObject;
        WorkingPermitFileRealmInterface realmSource = (WorkingPermitFileRealmInterface) realmObject;
        // Copies each of the eleven properties from the managed row into the plain object through
        // the interface accessors.
        unmanagedCopy.realmSet$workingPermitId(realmSource.realmGet$workingPermitId());
        unmanagedCopy.realmSet$workscope(realmSource.realmGet$workscope());
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedCopy.realmSet$statusCode(realmSource.realmGet$statusCode());
        unmanagedCopy.realmSet$siteOperator(realmSource.realmGet$siteOperator());
        unmanagedCopy.realmSet$filePath(realmSource.realmGet$filePath());
        unmanagedCopy.realmSet$fileType(realmSource.realmGet$fileType());
        unmanagedCopy.realmSet$timeStamp(realmSource.realmGet$timeStamp());
        unmanagedCopy.realmSet$isUploaded(realmSource.realmGet$isUploaded());
        unmanagedCopy.realmSet$executorName(realmSource.realmGet$executorName());

        // The returned object is independent of the row, so later changes to either are not
        // reflected in the other.
        return unmanagedObject;
    }

}
