/*
 * Maps RMTicketFormData objects onto rows of a Realm table whose string primary key is fieldId.
 * Each proxy reads and writes its row through ProxyState, using column keys held in the nested
 * RMTicketFormDataColumnInfo, and checks the owning Realm before each access. Static helpers turn
 * JSON or plain objects into rows, either through OsObjectBuilder or by writing columns directly
 * with native table calls, and turn managed objects back into detached ones. A proxy is created
 * only after the thread-local BaseRealm.objectContext has been filled with a realm, row and column
 * info, and the creating helpers clear that context once the constructor returns.
 */
package io.realm;

import id.mit.ineom.m.android.db.RMTicketFormData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class RMTicketFormDataRealmProxy extends RMTicketFormData
    implements RealmObjectProxy, RMTicketFormDataRealmProxyInterface {

    /**
     * Holds one column key for each of the eleven persisted properties. The keys are resolved by
     * name from the live "RMTicketFormData" schema, not taken from fixed positions, and every
     * getter, setter and static helper addresses its column through them.
     */
    static final class RMTicketFormDataColumnInfo extends ColumnInfo {
        /**
         * Each long is a column key filled once by the constructor below. A new model property
         * needs a field here, an addColumnDetails call, a line in copy and an entry in
         * createExpectedObjectSchemaInfo.
         */
        long fieldIdIndex;
        long formIdIndex;
        long fieldTypeIndex;
        long fieldNameIndex;
        long fieldLabelIndex;
        long fieldIndexIndex;
        long fieldValueIndex;
        long fieldLastEditIndex;
        long fieldDescriptionIndex;
        long fieldParentIndex;
        long isMandatoryIndex;

        RMTicketFormDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 11 matches the eleven addColumnDetails calls that follow and the
            // eleven properties declared in createExpectedObjectSchemaInfo.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RMTicketFormData");
            // Both name arguments are equal for every column here: the first is the Java field
            // name and the second the name looked up in the object schema.
            this.fieldIdIndex = addColumnDetails("fieldId", "fieldId", objectSchemaInfo);
            this.formIdIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.fieldTypeIndex = addColumnDetails("fieldType", "fieldType", objectSchemaInfo);
            this.fieldNameIndex = addColumnDetails("fieldName", "fieldName", objectSchemaInfo);
            this.fieldLabelIndex = addColumnDetails("fieldLabel", "fieldLabel", objectSchemaInfo);
            this.fieldIndexIndex = addColumnDetails("fieldIndex", "fieldIndex", objectSchemaInfo);
            this.fieldValueIndex = addColumnDetails("fieldValue", "fieldValue", objectSchemaInfo);
            this.fieldLastEditIndex = addColumnDetails("fieldLastEdit", "fieldLastEdit", objectSchemaInfo);
            this.fieldDescriptionIndex = addColumnDetails("fieldDescription", "fieldDescription", objectSchemaInfo);
            this.fieldParentIndex = addColumnDetails("fieldParent", "fieldParent", objectSchemaInfo);
            this.isMandatoryIndex = addColumnDetails("isMandatory", "isMandatory", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src, so an existing info object can take
         * over new keys in place. A key left out of this list would keep its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RMTicketFormDataColumnInfo src = (RMTicketFormDataColumnInfo) rawSrc;
            final RMTicketFormDataColumnInfo dst = (RMTicketFormDataColumnInfo) rawDst;
            dst.fieldIdIndex = src.fieldIdIndex;
            dst.formIdIndex = src.formIdIndex;
            dst.fieldTypeIndex = src.fieldTypeIndex;
            dst.fieldNameIndex = src.fieldNameIndex;
            dst.fieldLabelIndex = src.fieldLabelIndex;
            dst.fieldIndexIndex = src.fieldIndexIndex;
            dst.fieldValueIndex = src.fieldValueIndex;
            dst.fieldLastEditIndex = src.fieldLastEditIndex;
            dst.fieldDescriptionIndex = src.fieldDescriptionIndex;
            dst.fieldParentIndex = src.fieldParentIndex;
            dst.isMandatoryIndex = src.isMandatoryIndex;
        }
    }

    /**
     * Built once when the class is initialised, then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until injectObjectContext runs, and every accessor dereferences them,
     * so a proxy is usable only after that call.
     */
    private RMTicketFormDataColumnInfo columnInfo;
    private ProxyState<RMTicketFormData> proxyState;

    /**
     * proxyState is assigned only in injectObjectContext, so that method must already have run
     * against a filled context before this body. Marking construction finished switches the
     * setters from default-value handling to normal row writes.
     */
    RMTicketFormDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when state already exists, so a second call cannot rebind the proxy to
     * another row. Otherwise it copies the realm, row, default-value flag and excluded fields out
     * of the thread-local context, which newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject fill just before they call the constructor.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RMTicketFormDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RMTicketFormData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows this shape: check the owning Realm, then read the column at its key
     * from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldId() {
        // The Realm check runs before the row is touched, so a read through an unusable Realm
        // stops here and the row is never read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldIdIndex);
    }

    /**
     * The primary key can only be given when the row is created, through createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey. While the proxy is under construction, any value
     * is dropped without error. Afterwards, every call ends in a RealmException, even one that
     * passes the current value.
     */
    @Override
    public void realmSet$fieldId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so on an unusable Realm its error is raised instead of
        // the RealmException.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'fieldId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formIdIndex);
    }

    @Override
    public void realmSet$formId(String value) {
        // During construction the value counts as a field default. It is written only when the
        // context allowed default values, and it goes through the table using the row's object key
        // and a final true flag, not through the row. The proxies that this file builds for found
        // rows are given a context with that flag false, so construction never overwrites their
        // stored values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The formId column is nullable, so null is stored as a real null and is not rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.formIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.formIdIndex, row.getObjectKey(), value, true);
            return;
        }
        // After construction each write checks the Realm and then goes straight to the row; null
        // again becomes a column null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.formIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldTypeIndex);
    }

    @Override
    public void realmSet$fieldType(String value) {
        // Uses the same construction and null handling as realmSet$formId, for the fieldType
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldNameIndex);
    }

    @Override
    public void realmSet$fieldName(String value) {
        // Same pattern as the other nullable string setters, for fieldName.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldLabelIndex);
    }

    @Override
    public void realmSet$fieldLabel(String value) {
        // Same pattern as the other nullable string setters, for fieldLabel.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldLabelIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldLabelIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldLabelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldLabelIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$fieldIndex() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits. That loses nothing for
        // values written through realmSet$fieldIndex, since they start as an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.fieldIndexIndex);
    }

    @Override
    public void realmSet$fieldIndex(int value) {
        // fieldIndex is a required integer column, so unlike the string setters there is no null
        // branch; the int is widened to long when it is stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fieldIndexIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fieldIndexIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldValueIndex);
    }

    @Override
    public void realmSet$fieldValue(String value) {
        // Same pattern as the other nullable string setters, for fieldValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldValueIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldValueIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldValueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$fieldLastEdit() {
        proxyState.getRealm$realm().checkIfValid();
        // fieldLastEdit is read as the full long with no narrowing, unlike fieldIndex.
        return (long) proxyState.getRow$realm().getLong(columnInfo.fieldLastEditIndex);
    }

    @Override
    public void realmSet$fieldLastEdit(long value) {
        // Same construction handling as realmSet$fieldIndex, for the required long column
        // fieldLastEdit.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fieldLastEditIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fieldLastEditIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldDescriptionIndex);
    }

    @Override
    public void realmSet$fieldDescription(String value) {
        // Same pattern as the other nullable string setters, for fieldDescription.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldDescriptionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldDescriptionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fieldParent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fieldParentIndex);
    }

    @Override
    public void realmSet$fieldParent(String value) {
        // Same pattern as the other nullable string setters, for fieldParent.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fieldParentIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fieldParentIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fieldParentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fieldParentIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMandatory() {
        proxyState.getRealm$realm().checkIfValid();
        // isMandatory is a required boolean column, read without any null handling.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMandatoryIndex);
    }

    @Override
    public void realmSet$isMandatory(boolean value) {
        // Required boolean column: there is no null branch, and the same default-value rule
        // applies during construction as in the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMandatoryIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMandatoryIndex, value);
    }

    /**
     * Declares the schema this class expects for "RMTicketFormData", with room for eleven
     * persisted properties. The names below must match those used by the column info, and their
     * required and nullable flags must match the null handling in the setters and the JSON import.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RMTicketFormData", false, 11, 0);
        // fieldId is the primary key and is nullable, which is why the lookups elsewhere call
        // findFirstNull when the key value is null.
        builder.addPersistedProperty("", "fieldId", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // formId is the only column with a search index; the other non-key columns are plain.
        builder.addPersistedProperty("", "formId", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "fieldType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "fieldName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "fieldLabel", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Only fieldIndex, fieldLastEdit and isMandatory are required, which matches the setters
        // and the JSON import never storing null for them. Every string column may hold null.
        builder.addPersistedProperty("", "fieldIndex", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "fieldValue", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "fieldLastEdit", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "fieldDescription", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "fieldParent", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "isMandatory", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema on each call; nothing is kept here between
     * calls.
     */
    public static RMTicketFormDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RMTicketFormDataColumnInfo(schemaInfo);
    }

    /**
     * Imports one JSON object as a row. With update set, it first looks for a row whose fieldId
     * matches and wraps it in a proxy. Otherwise, or when no row matches, it creates a row with
     * that key. Each property present in the JSON is then written through the proxy setters, and
     * absent properties keep their current values. Example: {"fieldId":"a","formId":null} with
     * update and an existing row "a" changes only formId, to null.
     */
    public static RMTicketFormData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        RMTicketFormDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RMTicketFormData.class);
            RMTicketFormDataColumnInfo columnInfo = (RMTicketFormDataColumnInfo) realm.getSchema().getColumnInfo(RMTicketFormData.class);
            long pkColumnIndex = columnInfo.fieldIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. With no
            // fieldId in the JSON, this therefore searches for the row with a null key, and the
            // missing key is rejected further down only if no such row exists.
            if (json.isNull("fieldId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("fieldId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context gets this row with default values refused, so the new proxy
                    // binds to the found row and its construction leaves stored values alone. The
                    // finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RMTicketFormData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RMTicketFormDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs the key to be present. An explicit JSON null creates the row with a
            // null primary key, while a missing key throws.
            if (json.has("fieldId")) {
                if (json.isNull("fieldId")) {
                    obj = (io.realm.RMTicketFormDataRealmProxy) realm.createObjectInternal(RMTicketFormData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RMTicketFormDataRealmProxy) realm.createObjectInternal(RMTicketFormData.class, json.getString("fieldId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'fieldId'.");
            }
        }
        // Every property follows one rule: a missing key leaves the column unchanged, and a JSON
        // null stores null in a string column but throws for a required column.
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                obj.realmSet$formId(null);
            } else {
                obj.realmSet$formId((String) json.getString("formId"));
            }
        }
        if (json.has("fieldType")) {
            if (json.isNull("fieldType")) {
                obj.realmSet$fieldType(null);
            } else {
                obj.realmSet$fieldType((String) json.getString("fieldType"));
            }
        }
        if (json.has("fieldName")) {
            if (json.isNull("fieldName")) {
                obj.realmSet$fieldName(null);
            } else {
                obj.realmSet$fieldName((String) json.getString("fieldName"));
            }
        }
        if (json.has("fieldLabel")) {
            if (json.isNull("fieldLabel")) {
                obj.realmSet$fieldLabel(null);
            } else {
                obj.realmSet$fieldLabel((String) json.getString("fieldLabel"));
            }
        }
        // fieldIndex cannot hold null, so a JSON null is rejected with IllegalArgumentException
        // and nothing is stored for it.
        if (json.has("fieldIndex")) {
            if (json.isNull("fieldIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldIndex' to null.");
            } else {
                obj.realmSet$fieldIndex((int) json.getInt("fieldIndex"));
            }
        }
        if (json.has("fieldValue")) {
            if (json.isNull("fieldValue")) {
                obj.realmSet$fieldValue(null);
            } else {
                obj.realmSet$fieldValue((String) json.getString("fieldValue"));
            }
        }
        // Same rule as fieldIndex, for the required long fieldLastEdit; getLong supplies the full
        // 64-bit value.
        if (json.has("fieldLastEdit")) {
            if (json.isNull("fieldLastEdit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldLastEdit' to null.");
            } else {
                obj.realmSet$fieldLastEdit((long) json.getLong("fieldLastEdit"));
            }
        }
        if (json.has("fieldDescription")) {
            if (json.isNull("fieldDescription")) {
                obj.realmSet$fieldDescription(null);
            } else {
                obj.realmSet$fieldDescription((String) json.getString("fieldDescription"));
            }
        }
        if (json.has("fieldParent")) {
            if (json.isNull("fieldParent")) {
                obj.realmSet$fieldParent(null);
            } else {
                obj.realmSet$fieldParent((String) json.getString("fieldParent"));
            }
        }
        // Same rule, for the required boolean isMandatory.
        if (json.has("isMandatory")) {
            if (json.isNull("isMandatory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMandatory' to null.");
            } else {
                obj.realmSet$isMandatory((boolean) json.getBoolean("isMandatory"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live managed object from this thread and the
     * same Realm file is returned unchanged, and one from another thread throws. Everything else
     * is copied, including frozen objects and objects from another file. With update set, a row
     * with the same fieldId is looked up; if one is found it is overwritten through update,
     * otherwise copy inserts a new row.
     */
    public static RMTicketFormData copyOrUpdate(Realm realm, RMTicketFormDataColumnInfo columnInfo, RMTicketFormData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object of the same file that
                // belongs to another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already made for it in this call
        // chain, so a source met twice yields a single managed object.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RMTicketFormData) cachedRealmObject;
        }
        io.realm.RMTicketFormDataRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(RMTicketFormData.class);
            long pkColumnIndex = columnInfo.fieldIdIndex;
            String value = object.realmGet$fieldId();
            long rowIndex = Table.NO_MATCH;
            // A null key is matched against the row that holds a null key, since fieldId is
            // nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.RMTicketFormDataRealmProxy();
                    // The proxy is cached before update runs, so a later lookup of the same source
                    // gets this proxy and no second copy is made.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the update path is abandoned and copy creates the row;
                // copy is also passed false.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from every property of newObject, primary key included, using one
     * OsObjectBuilder, and returns a proxy for that row. A source already in the cache returns its
     * earlier result at once.
     */
    public static RMTicketFormData copy(Realm realm, RMTicketFormDataColumnInfo columnInfo, RMTicketFormData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RMTicketFormData) cachedRealmObject;
        }

        Table table = realm.getTable(RMTicketFormData.class);
        // Values are collected first and createNewObject creates the row in one step, so the
        // primary key and all other columns are set together.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.fieldIdIndex, newObject.realmGet$fieldId());
        builder.addString(columnInfo.formIdIndex, newObject.realmGet$formId());
        builder.addString(columnInfo.fieldTypeIndex, newObject.realmGet$fieldType());
        builder.addString(columnInfo.fieldNameIndex, newObject.realmGet$fieldName());
        builder.addString(columnInfo.fieldLabelIndex, newObject.realmGet$fieldLabel());
        builder.addInteger(columnInfo.fieldIndexIndex, newObject.realmGet$fieldIndex());
        builder.addString(columnInfo.fieldValueIndex, newObject.realmGet$fieldValue());
        builder.addInteger(columnInfo.fieldLastEditIndex, newObject.realmGet$fieldLastEdit());
        builder.addString(columnInfo.fieldDescriptionIndex, newObject.realmGet$fieldDescription());
        builder.addString(columnInfo.fieldParentIndex, newObject.realmGet$fieldParent());
        builder.addBoolean(columnInfo.isMandatoryIndex, newObject.realmGet$isMandatory());

        RMTicketFormDataRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so later references to the same source reuse this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    // Wraps an existing row in a new proxy bound to the given realm.
    static RMTicketFormDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The order set, construct, clear is what lets injectObjectContext bind the new proxy to
        // this row and column info. Default values are refused, so the row's stored values stay as
        // they are.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RMTicketFormData.class), false, Collections.<String>emptyList());
        RMTicketFormDataRealmProxy obj = new RMTicketFormDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes one object straight into the table without creating a proxy and returns the key of
     * its row. A live managed object already in this Realm file just yields its existing key.
     * Otherwise the key is looked up: no match creates the row, and a match goes to
     * throwDuplicatePrimaryKeyException, so this path never writes over an existing row. String
     * columns are written only when non-null, while the required columns are always written.
     */
    public static long insert(Realm realm, RMTicketFormData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects and objects from another Realm file skip this shortcut and are
            // written as new rows.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RMTicketFormData.class);
        // The native pointer is read once and reused for every lookup and write on this table.
        long tableNativePtr = table.getNativePtr();
        RMTicketFormDataColumnInfo columnInfo = (RMTicketFormDataColumnInfo) realm.getSchema().getColumnInfo(RMTicketFormData.class);
        long pkColumnIndex = columnInfo.fieldIdIndex;
        String primaryKeyValue = object.realmGet$fieldId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A key that is already present is handed to throwDuplicatePrimaryKeyException and no
            // row is created for it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row key for this source object, which the bulk insert uses to skip
        // the same source if it appears again.
        cache.put(object, rowIndex);
        String realmGet$formId = object.realmGet$formId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        }
        String realmGet$fieldType = object.realmGet$fieldType();
        if (realmGet$fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
        }
        String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        }
        String realmGet$fieldLabel = object.realmGet$fieldLabel();
        if (realmGet$fieldLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldLabelIndex, rowIndex, realmGet$fieldLabel, false);
        }
        // Required columns have no null case, so they are written for every object.
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldIndexIndex, rowIndex, object.realmGet$fieldIndex(), false);
        String realmGet$fieldValue = object.realmGet$fieldValue();
        if (realmGet$fieldValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, realmGet$fieldValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldLastEditIndex, rowIndex, object.realmGet$fieldLastEdit(), false);
        String realmGet$fieldDescription = object.realmGet$fieldDescription();
        if (realmGet$fieldDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldDescriptionIndex, rowIndex, realmGet$fieldDescription, false);
        }
        String realmGet$fieldParent = object.realmGet$fieldParent();
        if (realmGet$fieldParent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, object.realmGet$isMandatory(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert, which fetches the table, native pointer and column info once for the
     * whole iterator. Objects already in the cache are skipped, so a source repeated in the
     * iterator is written once. Managed objects of this Realm file are only recorded with their
     * existing key. Each remaining object is looked up by fieldId and, as in the single insert, a
     * key already in the table goes to throwDuplicatePrimaryKeyException and is not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RMTicketFormData.class);
        long tableNativePtr = table.getNativePtr();
        RMTicketFormDataColumnInfo columnInfo = (RMTicketFormDataColumnInfo) realm.getSchema().getColumnInfo(RMTicketFormData.class);
        long pkColumnIndex = columnInfo.fieldIdIndex;
        RMTicketFormData object = null;
        while (objects.hasNext()) {
            // Each element is cast to RMTicketFormData, so the iterator must yield only this model
            // type.
            object = (RMTicketFormData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$fieldId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$formId = object.realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
                }
                String realmGet$fieldType = object.realmGet$fieldType();
                if (realmGet$fieldType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
                }
                String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                }
                String realmGet$fieldLabel = object.realmGet$fieldLabel();
                if (realmGet$fieldLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldLabelIndex, rowIndex, realmGet$fieldLabel, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fieldIndexIndex, rowIndex, object.realmGet$fieldIndex(), false);
                String realmGet$fieldValue = object.realmGet$fieldValue();
                if (realmGet$fieldValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, realmGet$fieldValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fieldLastEditIndex, rowIndex, object.realmGet$fieldLastEdit(), false);
                String realmGet$fieldDescription = object.realmGet$fieldDescription();
                if (realmGet$fieldDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldDescriptionIndex, rowIndex, realmGet$fieldDescription, false);
                }
                String realmGet$fieldParent = object.realmGet$fieldParent();
                if (realmGet$fieldParent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, object.realmGet$isMandatory(), false);
            }
        }
    }

    /**
     * Same shape as insert, but a found key reuses that row instead of failing, and every column
     * is written, with a null string becoming a column null. Example: a stored row "a" with
     * fieldName "x" and an object with fieldId "a" and fieldName null leaves the row with
     * fieldName null, where insert would have refused the key.
     */
    public static long insertOrUpdate(Realm realm, RMTicketFormData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RMTicketFormData.class);
        long tableNativePtr = table.getNativePtr();
        RMTicketFormDataColumnInfo columnInfo = (RMTicketFormDataColumnInfo) realm.getSchema().getColumnInfo(RMTicketFormData.class);
        long pkColumnIndex = columnInfo.fieldIdIndex;
        String primaryKeyValue = object.realmGet$fieldId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the column writes, as in insert.
        cache.put(object, rowIndex);
        String realmGet$formId = object.realmGet$formId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        } else {
            // Writing null explicitly is what clears an old value on a reused row; skipping this
            // step would leave the previous string in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.formIdIndex, rowIndex, false);
        }
        String realmGet$fieldType = object.realmGet$fieldType();
        if (realmGet$fieldType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, false);
        }
        String realmGet$fieldName = object.realmGet$fieldName();
        if (realmGet$fieldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
        }
        String realmGet$fieldLabel = object.realmGet$fieldLabel();
        if (realmGet$fieldLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldLabelIndex, rowIndex, realmGet$fieldLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldLabelIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldIndexIndex, rowIndex, object.realmGet$fieldIndex(), false);
        String realmGet$fieldValue = object.realmGet$fieldValue();
        if (realmGet$fieldValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, realmGet$fieldValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fieldLastEditIndex, rowIndex, object.realmGet$fieldLastEdit(), false);
        String realmGet$fieldDescription = object.realmGet$fieldDescription();
        if (realmGet$fieldDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldDescriptionIndex, rowIndex, realmGet$fieldDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldDescriptionIndex, rowIndex, false);
        }
        String realmGet$fieldParent = object.realmGet$fieldParent();
        if (realmGet$fieldParent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, object.realmGet$isMandatory(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares one table lookup across the iterator, skips sources
     * already in the cache and records managed objects of this file with their current key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RMTicketFormData.class);
        long tableNativePtr = table.getNativePtr();
        RMTicketFormDataColumnInfo columnInfo = (RMTicketFormDataColumnInfo) realm.getSchema().getColumnInfo(RMTicketFormData.class);
        long pkColumnIndex = columnInfo.fieldIdIndex;
        RMTicketFormData object = null;
        while (objects.hasNext()) {
            object = (RMTicketFormData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$fieldId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; a key that is already present reuses that row,
                // which is then overwritten column by column below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$formId = object.realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formIdIndex, rowIndex, false);
                }
                String realmGet$fieldType = object.realmGet$fieldType();
                if (realmGet$fieldType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, realmGet$fieldType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldTypeIndex, rowIndex, false);
                }
                String realmGet$fieldName = object.realmGet$fieldName();
                if (realmGet$fieldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, realmGet$fieldName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldNameIndex, rowIndex, false);
                }
                String realmGet$fieldLabel = object.realmGet$fieldLabel();
                if (realmGet$fieldLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldLabelIndex, rowIndex, realmGet$fieldLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldLabelIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fieldIndexIndex, rowIndex, object.realmGet$fieldIndex(), false);
                String realmGet$fieldValue = object.realmGet$fieldValue();
                if (realmGet$fieldValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, realmGet$fieldValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldValueIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fieldLastEditIndex, rowIndex, object.realmGet$fieldLastEdit(), false);
                String realmGet$fieldDescription = object.realmGet$fieldDescription();
                if (realmGet$fieldDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldDescriptionIndex, rowIndex, realmGet$fieldDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldDescriptionIndex, rowIndex, false);
                }
                String realmGet$fieldParent = object.realmGet$fieldParent();
                if (realmGet$fieldParent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, realmGet$fieldParent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fieldParentIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMandatoryIndex, rowIndex, object.realmGet$isMandatory(), false);
            }
        }
    }

    /**
     * Builds an unmanaged RMTicketFormData that holds the current values of a managed one, and
     * returns null for a null input or once currentDepth exceeds maxDepth. The cache keeps one
     * detached object per source together with the smallest depth at which it was reached.
     * Example: a source first reached at depth 2 and then at depth 1 is filled twice and ends with
     * minDepth 1, and a later visit at depth 3 returns it untouched.
     */
    public static RMTicketFormData createDetachedCopy(RMTicketFormData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RMTicketFormData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RMTicketFormData();
            // The new copy is cached before its fields are filled, with currentDepth as its first
            // minimum depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RMTicketFormData)cachedObject.object;
            }
            unmanagedObject = (RMTicketFormData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every property is copied, primary key included, through the plain object's setters. No
        // property here links to another object, so depth only decides whether this one object is
        // copied.
        unmanagedObject.realmSet$fieldId(realmObject.realmGet$fieldId());
        unmanagedObject.realmSet$formId(realmObject.realmGet$formId());
        unmanagedObject.realmSet$fieldType(realmObject.realmGet$fieldType());
        unmanagedObject.realmSet$fieldName(realmObject.realmGet$fieldName());
        unmanagedObject.realmSet$fieldLabel(realmObject.realmGet$fieldLabel());
        unmanagedObject.realmSet$fieldIndex(realmObject.realmGet$fieldIndex());
        unmanagedObject.realmSet$fieldValue(realmObject.realmGet$fieldValue());
        unmanagedObject.realmSet$fieldLastEdit(realmObject.realmGet$fieldLastEdit());
        unmanagedObject.realmSet$fieldDescription(realmObject.realmGet$fieldDescription());
        unmanagedObject.realmSet$fieldParent(realmObject.realmGet$fieldParent());
        unmanagedObject.realmSet$isMandatory(realmObject.realmGet$isMandatory());

        return unmanagedObject;
    }

    /**
     * Overwrites the row of an already found object with every property of newObject and returns
     * realmObject, the proxy for that row, not newObject. The primary key is added as well; it is
     * the value copyOrUpdate used to find the row. The flags given to copyOrUpdate reach the
     * builder here.
     */
    static RMTicketFormData update(Realm realm, RMTicketFormDataColumnInfo columnInfo, RMTicketFormData realmObject, RMTicketFormData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(RMTicketFormData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.fieldIdIndex, newObject.realmGet$fieldId());
        builder.addString(columnInfo.formIdIndex, newObject.realmGet$formId());
        builder.addString(columnInfo.fieldTypeIndex, newObject.realmGet$fieldType());
        builder.addString(columnInfo.fieldNameIndex, newObject.realmGet$fieldName());
        builder.addString(columnInfo.fieldLabelIndex, newObject.realmGet$fieldLabel());
        builder.addInteger(columnInfo.fieldIndexIndex, newObject.realmGet$fieldIndex());
        builder.addString(columnInfo.fieldValueIndex, newObject.realmGet$fieldValue());
        builder.addInteger(columnInfo.fieldLastEditIndex, newObject.realmGet$fieldLastEdit());
        builder.addString(columnInfo.fieldDescriptionIndex, newObject.realmGet$fieldDescription());
        builder.addString(columnInfo.fieldParentIndex, newObject.realmGet$fieldParent());
        builder.addBoolean(columnInfo.isMandatoryIndex, newObject.realmGet$isMandatory());
        // Applies the collected values to the existing object that matches the primary key, and
        // creates no row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints every column in declaration order, or a fixed text when the object is not valid.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When the object is not valid, a fixed text is returned and no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like RMTicketFormData = proxy[{fieldId:a},{formId:null},...]. A null string
        // prints as the word null, and the required columns print their values.
        StringBuilder stringBuilder = new StringBuilder("RMTicketFormData = proxy[");
        stringBuilder.append("{fieldId:");
        // Each string getter is called twice, once for the null test and once for the value, and
        // each call runs its own Realm check.
        stringBuilder.append(realmGet$fieldId() != null ? realmGet$fieldId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldType:");
        stringBuilder.append(realmGet$fieldType() != null ? realmGet$fieldType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldName:");
        stringBuilder.append(realmGet$fieldName() != null ? realmGet$fieldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldLabel:");
        stringBuilder.append(realmGet$fieldLabel() != null ? realmGet$fieldLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldIndex:");
        stringBuilder.append(realmGet$fieldIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldValue:");
        stringBuilder.append(realmGet$fieldValue() != null ? realmGet$fieldValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldLastEdit:");
        stringBuilder.append(realmGet$fieldLastEdit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldDescription:");
        stringBuilder.append(realmGet$fieldDescription() != null ? realmGet$fieldDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldParent:");
        stringBuilder.append(realmGet$fieldParent() != null ? realmGet$fieldParent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMandatory:");
        stringBuilder.append(realmGet$isMandatory());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by injectObjectContext, which is null before that call. The static
     * helpers read the realm and row from it to recognise objects already stored in a Realm file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm file path, table name and object key. These are the same identity
        // parts that equals compares, so equal proxies give equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before adding each part; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its high and low halves: key 5 gives 5, and
        // key 0x100000002 gives 2 xor 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have exactly this class and share Realm path, frozen state,
     * Realm version, table name and object key. The same row read through a frozen Realm and a
     * live Realm, or through Realms at different versions, therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Comparing getClass excludes plain unmanaged RMTicketFormData objects and any subclass,
        // even when they hold the same values.
        if (getClass() != o.getClass())
            return false;

        RMTicketFormDataRealmProxy aRMTicketFormData = (RMTicketFormDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRMTicketFormData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared through the shared Realm, so proxies that reached the same row at
        // different transaction versions differ.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRMTicketFormData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; two proxies with the same path, version and table still
        // differ when they point at different rows.
        if (proxyState.getRow$realm().getObjectKey() != aRMTicketFormData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
