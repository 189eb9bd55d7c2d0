/*
 * Maps the CorrectiveItem model onto a Realm table. Each instance of this class stands for one
 * stored row, and its getters and setters read and write that row's twelve columns through the
 * column keys held in CorrectiveItemColumnInfo. The static members move data between forms:
 * createOrUpdateUsingJsonObject fills a managed object from JSON, copyOrUpdate, copy and update
 * turn a plain object into a managed one, and insert, insertOrUpdate and their bulk forms write
 * rows through native table calls without building proxies. createDetachedCopy goes the other way
 * and makes a plain copy of a managed object. Every new proxy takes its realm, row and column info
 * from the thread-local BaseRealm.objectContext, so a factory must fill that context just before
 * construction and clear it afterwards. The integer id is the primary key: it can be written only
 * while the object is under construction, and any later write throws.
 */
package io.realm;

import id.mit.ineom.m.android.db.CorrectiveItem;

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
 * Subclasses the model so that any code holding a CorrectiveItem can be handed one of these. Every
 * realmGet$ and realmSet$ override goes to the row referenced by proxyState rather than to state
 * held in the Java object, so a change made elsewhere to the same row is visible on the next read.
 */
public class CorrectiveItemProxy extends id.mit.ineom.m.android.db.CorrectiveItem
    implements RealmObjectProxy, CorrectiveItemProxyInterface {

    /**
     * Caches one column key per persisted property. The keys are looked up by name once per
     * schema, so the accessors can address a column by a long instead of searching by string on
     * every call.
     */
    static final class CorrectiveItemColumnInfo extends ColumnInfo {
        /**
         * Each Index field is the column key for the property of the same name. It is only
         * meaningful against the schema it was read from.
         */
        long idIndex;
        long roleIdIndex;
        long formIdIndex;
        long userIdIndex;
        long ticketIdIndex;
        long ticketNumberIndex;
        long issueCategoryIndex;
        long issueTitleIndex;
        long isClosedIndex;
        long isCorrectiveFindingIndex;
        long isCorrectiveVarcostIndex;
        long isUploadedIndex;

        CorrectiveItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the twelve columns registered below; the count and the addColumnDetails
            // calls should stay in step when a property is added or removed.
            super(12);
            // The class name and the property names used below must match those declared in
            // createExpectedObjectSchemaInfo, since the lookup is by name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CorrectiveItem");
            // The Java field name and the stored column name are identical for every property
            // here. addColumnDetails returns the key that the accessors later pass to the row.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.roleIdIndex = addColumnDetails("roleId", "roleId", objectSchemaInfo);
            this.formIdIndex = addColumnDetails("formId", "formId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.ticketIdIndex = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
            this.ticketNumberIndex = addColumnDetails("ticketNumber", "ticketNumber", objectSchemaInfo);
            this.issueCategoryIndex = addColumnDetails("issueCategory", "issueCategory", objectSchemaInfo);
            this.issueTitleIndex = addColumnDetails("issueTitle", "issueTitle", objectSchemaInfo);
            this.isClosedIndex = addColumnDetails("isClosed", "isClosed", objectSchemaInfo);
            this.isCorrectiveFindingIndex = addColumnDetails("isCorrectiveFinding", "isCorrectiveFinding", objectSchemaInfo);
            this.isCorrectiveVarcostIndex = addColumnDetails("isCorrectiveVarcost", "isCorrectiveVarcost", objectSchemaInfo);
            this.isUploadedIndex = addColumnDetails("isUploaded", "isUploaded", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CorrectiveItemColumnInfo src = (CorrectiveItemColumnInfo) rawSrc;
            final CorrectiveItemColumnInfo dst = (CorrectiveItemColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.roleIdIndex = src.roleIdIndex;
            dst.formIdIndex = src.formIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.ticketIdIndex = src.ticketIdIndex;
            dst.ticketNumberIndex = src.ticketNumberIndex;
            dst.issueCategoryIndex = src.issueCategoryIndex;
            dst.issueTitleIndex = src.issueTitleIndex;
            dst.isClosedIndex = src.isClosedIndex;
            dst.isCorrectiveFindingIndex = src.isCorrectiveFindingIndex;
            dst.isCorrectiveVarcostIndex = src.isCorrectiveVarcostIndex;
            dst.isUploadedIndex = src.isUploadedIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread's object context. All accessors and
     * factories read column keys from here, so it must be set before any accessor runs.
     */
    private CorrectiveItemColumnInfo columnInfo;
    /**
     * Holds the owning realm, the bound row and the construction flags. Accessors dereference it
     * without a null check, so it has to be injected before the first accessor call.
     */
    private ProxyState<id.mit.ineom.m.android.db.CorrectiveItem> proxyState;

    /**
     * Package-private so that only the factories below create proxies. Each of them fills the
     * thread's object context before calling this constructor.
     */
    CorrectiveItemProxy() {
        // proxyState must already have been built by realm$injectObjectContext when this body
        // runs. Marking construction finished turns setters from the construction path, which
        // writes defaults or nothing, into real row writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads what a factory such as createProxyForRow stored on this thread immediately before
        // construction. Whatever that factory put in is copied below unchanged.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CorrectiveItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<id.mit.ineom.m.android.db.CorrectiveItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write to the row.
        // When it is false, those setters return without touching stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Fields listed here are ones the factory asked to leave out; the list comes straight from
        // the context.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits. For example, a stored
        // 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // Outside construction the validity check runs first, so a closed realm reports that
        // problem rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$roleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roleIdIndex);
    }

    @Override
    public void realmSet$roleId(int value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, writes made while the object is being built are
            // dropped, so they cannot overwrite values already stored in a row that is being
            // bound.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table rather than the row. The trailing true marks the value as a
            // default.
            row.getTable().setLong(columnInfo.roleIdIndex, row.getObjectKey(), value, true);
        } else {
            // Ordinary writes go through the row. Realm accepts them only inside a write
            // transaction on the owning realm.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.roleIdIndex, value);
        }
    }

    @Override
    public String realmGet$formId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formIdIndex);
    }

    @Override
    public void realmSet$formId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction a null value clears the column through the table, marked as a
            // default just as in the non-null branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.formIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.formIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the same null test picks setNull or setString on the row.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.formIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.formIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
            }
        }
    }

    @Override
    public int realmGet$ticketId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ticketIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ticketIdIndex, value);
        }
    }

    @Override
    public String realmGet$ticketNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketNumberIndex);
    }

    @Override
    public void realmSet$ticketNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketNumberIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ticketNumberIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ticketNumberIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ticketNumberIndex, value);
            }
        }
    }

    @Override
    public String realmGet$issueCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.issueCategoryIndex);
    }

    @Override
    public void realmSet$issueCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.issueCategoryIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.issueCategoryIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.issueCategoryIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.issueCategoryIndex, value);
            }
        }
    }

    @Override
    public String realmGet$issueTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.issueTitleIndex);
    }

    @Override
    public void realmSet$issueTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.issueTitleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.issueTitleIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.issueTitleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.issueTitleIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$isClosed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isClosedIndex);
    }

    @Override
    public void realmSet$isClosed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isClosedIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isClosedIndex, value);
        }
    }

    @Override
    public boolean realmGet$isCorrectiveFinding() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCorrectiveFindingIndex);
    }

    @Override
    public void realmSet$isCorrectiveFinding(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCorrectiveFindingIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isCorrectiveFindingIndex, value);
        }
    }

    @Override
    public boolean realmGet$isCorrectiveVarcost() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCorrectiveVarcostIndex);
    }

    @Override
    public void realmSet$isCorrectiveVarcost(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCorrectiveVarcostIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isCorrectiveVarcostIndex, value);
        }
    }

    @Override
    public boolean realmGet$isUploaded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUploadedIndex);
    }

    @Override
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

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 and 0 are sized for the twelve persisted properties declared below and no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CorrectiveItem", false, 12, 0);
        // arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Integer and boolean properties are declared required, which matches the null rejection
        // in createOrUpdateUsingJsonObject and the absence of null branches in their setters.
        builder.addPersistedProperty("", "roleId", RealmFieldType.INTEGER, false, false, true);
        // String properties are declared not required, so they may hold null. That is why their
        // setters, the JSON import and insertOrUpdate all pass null through.
        builder.addPersistedProperty("", "formId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ticketNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "issueCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "issueTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isClosed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCorrectiveFinding", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isCorrectiveVarcost", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isUploaded", RealmFieldType.BOOLEAN, false, false, true);
        // The result is compared against the stored table's schema, so a property added to the
        // model also has to be declared here.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built when the class loaded.
        return expectedObjectSchemaInfo;
    }

    public static CorrectiveItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Reads column keys from the supplied schema; the result is what realm$injectObjectContext
        // later receives through the object context.
        return new CorrectiveItemColumnInfo(schemaInfo);
    }

    /**
     * Builds or refreshes a managed object from JSON. When update is true and a row with the JSON
     * id exists, that row is bound; otherwise a new row is created with the id. Only keys present
     * in the JSON are written. For example, {"id":5,"isClosed":true} with update true and row 5
     * present changes only isClosed, and leaves roleId and the rest as they were.
     */
    public static id.mit.ineom.m.android.db.CorrectiveItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always empty here, so object creation below excludes no fields.
        final List<String> excludeFields = Collections.<String> emptyList();
        id.mit.ineom.m.android.db.CorrectiveItem obj = null;
        if (update) {
            Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
            CorrectiveItemColumnInfo columnInfo = (CorrectiveItemColumnInfo) realm.getSchema().getColumnInfo(id.mit.ineom.m.android.db.CorrectiveItem.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so a missing or null id skips the
            // lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                // getLong throws JSONException if the id is not numeric, before any row is
                // touched.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with acceptDefaultValue false, so construction cannot
                    // overwrite stored values. The finally block clears the context even if
                    // construction throws, so the next proxy made on this thread does not inherit
                    // this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(id.mit.ineom.m.android.db.CorrectiveItem.class), false, Collections.<String> emptyList());
                    obj = new io.realm.CorrectiveItemProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no stored row matched the id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed as a null primary-key value; whether that is
                    // allowed is decided by createObjectInternal.
                    obj = (io.realm.CorrectiveItemProxy) realm.createObjectInternal(id.mit.ineom.m.android.db.CorrectiveItem.class, null, true, excludeFields);
                } else {
                    // Creates a new row keyed by the id, with defaults accepted during
                    // construction and no excluded fields.
                    obj = (io.realm.CorrectiveItemProxy) realm.createObjectInternal(id.mit.ineom.m.android.db.CorrectiveItem.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // An id key is required even in update mode, because without it there is neither a
                // row to find nor a key to create one with.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Absent keys are skipped entirely; an explicit null for a required integer is rejected
        // rather than stored as 0.
        if (json.has("roleId")) {
            if (json.isNull("roleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roleId' to null.");
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$roleId((int) json.getInt("roleId"));
            }
        }
        // A null formId is stored as null, since string columns are nullable.
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                ((CorrectiveItemProxyInterface) obj).realmSet$formId(null);
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$formId((String) json.getString("formId"));
            }
        }
        // A null userId is stored as null.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((CorrectiveItemProxyInterface) obj).realmSet$userId(null);
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        // An explicit null for the required ticketId is rejected; a missing key leaves the column
        // as it was.
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$ticketId((int) json.getInt("ticketId"));
            }
        }
        // A null ticketNumber is stored as null.
        if (json.has("ticketNumber")) {
            if (json.isNull("ticketNumber")) {
                ((CorrectiveItemProxyInterface) obj).realmSet$ticketNumber(null);
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$ticketNumber((String) json.getString("ticketNumber"));
            }
        }
        // A null issueCategory is stored as null.
        if (json.has("issueCategory")) {
            if (json.isNull("issueCategory")) {
                ((CorrectiveItemProxyInterface) obj).realmSet$issueCategory(null);
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$issueCategory((String) json.getString("issueCategory"));
            }
        }
        // A null issueTitle is stored as null.
        if (json.has("issueTitle")) {
            if (json.isNull("issueTitle")) {
                ((CorrectiveItemProxyInterface) obj).realmSet$issueTitle(null);
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$issueTitle((String) json.getString("issueTitle"));
            }
        }
        // Booleans must be JSON booleans: getBoolean accepts true, false or their string forms and
        // throws JSONException otherwise.
        if (json.has("isClosed")) {
            if (json.isNull("isClosed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isClosed' to null.");
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$isClosed((boolean) json.getBoolean("isClosed"));
            }
        }
        // An explicit null for the required isCorrectiveFinding is rejected.
        if (json.has("isCorrectiveFinding")) {
            if (json.isNull("isCorrectiveFinding")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCorrectiveFinding' to null.");
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$isCorrectiveFinding((boolean) json.getBoolean("isCorrectiveFinding"));
            }
        }
        // An explicit null for the required isCorrectiveVarcost is rejected.
        if (json.has("isCorrectiveVarcost")) {
            if (json.isNull("isCorrectiveVarcost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCorrectiveVarcost' to null.");
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$isCorrectiveVarcost((boolean) json.getBoolean("isCorrectiveVarcost"));
            }
        }
        // An explicit null for the required isUploaded is rejected.
        if (json.has("isUploaded")) {
            if (json.isNull("isUploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
            } else {
                ((CorrectiveItemProxyInterface) obj).realmSet$isUploaded((boolean) json.getBoolean("isUploaded"));
            }
        }
        // Always a managed proxy: either bound to the existing row or created above.
        return obj;
    }

    /**
     * Turns an object into one managed by this realm. An object already live in this realm is
     * returned as is. With update true and a matching stored id, the stored row is overwritten;
     * otherwise a new row is made by copy. The cache maps source objects to their managed results
     * for the whole operation, so the same source is handled only once.
     */
    public static id.mit.ineom.m.android.db.CorrectiveItem copyOrUpdate(Realm realm, CorrectiveItemColumnInfo columnInfo, id.mit.ineom.m.android.db.CorrectiveItem object, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones, since a frozen
        // object cannot be returned as a live object of this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm open on another thread is refused outright rather
                // than being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already managed here, so no copy
                // is needed. A different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already converted during this operation returns the same managed instance
        // instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (id.mit.ineom.m.android.db.CorrectiveItem) cachedRealmObject;
        }

        id.mit.ineom.m.android.db.CorrectiveItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the source's id among stored rows. For example, id 7 with a row keyed 7
            // present leads to update; with no such row, canUpdate drops to false.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the found row with defaults refused, and the finally block clears the
                    // thread context whatever happens.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.CorrectiveItemProxy();
                    // Cached before update runs, so a repeat of the same source during this
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrites every column of the found row with the source's values.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Inserts a new row with the source's values. The update flag is passed along
            // unchanged.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new managed row from newObject's values, unless the cache already holds a managed
     * result for it.
     */
    public static id.mit.ineom.m.android.db.CorrectiveItem copy(Realm realm, CorrectiveItemColumnInfo columnInfo, id.mit.ineom.m.android.db.CorrectiveItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (id.mit.ineom.m.android.db.CorrectiveItem) cachedRealmObject;
        }

        Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
        // The builder collects all column values and then creates the row in one step, applying
        // the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are read through the interface getters, so newObject may be a plain model object
        // or a proxy of another realm.
        builder.addInteger(columnInfo.idIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.roleIdIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$roleId());
        builder.addString(columnInfo.formIdIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$formId());
        builder.addString(columnInfo.userIdIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$userId());
        builder.addInteger(columnInfo.ticketIdIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$ticketId());
        builder.addString(columnInfo.ticketNumberIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$ticketNumber());
        builder.addString(columnInfo.issueCategoryIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$issueCategory());
        builder.addString(columnInfo.issueTitleIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$issueTitle());
        builder.addBoolean(columnInfo.isClosedIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$isClosed());
        builder.addBoolean(columnInfo.isCorrectiveFindingIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$isCorrectiveFinding());
        builder.addBoolean(columnInfo.isCorrectiveVarcostIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$isCorrectiveVarcost());
        builder.addBoolean(columnInfo.isUploadedIndex, ((CorrectiveItemProxyInterface) newObject).realmGet$isUploaded());

        // createNewObject inserts the row and returns it; createProxyForRow wraps it in a bound
        // proxy.
        io.realm.CorrectiveItemProxy managedCopy = createProxyForRow(realm, builder.createNewObject());
        // Recorded so later references to the same source within this operation reuse this copy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object as a new row and returns its row key, without building a proxy. An
     * existing stored id is treated as an error rather than overwritten. The cache maps each
     * written object to its row key.
     */
    public static long insert(Realm realm, id.mit.ineom.m.android.db.CorrectiveItem object, Map<RealmModel,Long> cache) {
        // An object already live in this realm is not written again; its existing row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
        // The native table pointer lets the writes below go straight to the table, bypassing proxy
        // objects.
        long tableNativePtr = table.getNativePtr();
        CorrectiveItemColumnInfo columnInfo = (CorrectiveItemColumnInfo) realm.getSchema().getColumnInfo(id.mit.ineom.m.android.db.CorrectiveItem.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Boxed so that it can be handed to the duplicate-key exception below.
        Integer primaryKeyValue = ((CorrectiveItemProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
            // No row has this id yet, so a row is created keyed by it and the remaining columns
            // are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
        } else {
            // The id is already stored, so the stored row is not overwritten; this call reports
            // the duplicate key instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the columns are written, so callers can map this object to
        // its row.
        cache.put(object, rowIndex);
        // The trailing false marks each native write as an ordinary value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$roleId(), false);
        String realmGet$formId = ((CorrectiveItemProxyInterface) object).realmGet$formId();
        // A null string is skipped, which leaves the column as the freshly created row holds it.
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        }
        String realmGet$userId = ((CorrectiveItemProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$ticketId(), false);
        String realmGet$ticketNumber = ((CorrectiveItemProxyInterface) object).realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
        }
        String realmGet$issueCategory = ((CorrectiveItemProxyInterface) object).realmGet$issueCategory();
        if (realmGet$issueCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueCategoryIndex, rowIndex, realmGet$issueCategory, false);
        }
        String realmGet$issueTitle = ((CorrectiveItemProxyInterface) object).realmGet$issueTitle();
        if (realmGet$issueTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueTitleIndex, rowIndex, realmGet$issueTitle, false);
        }
        // Boolean and integer columns are written without a null check, because primitives cannot
        // be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isClosed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveFindingIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveFinding(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveVarcostIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveVarcost(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isUploaded(), false);
        // Returns the key of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table and column info are fetched once for all objects. Objects
     * already in the cache, including repeats of the same instance, are skipped. Two different
     * objects with the same id make the second one hit the duplicate-key path.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
        long tableNativePtr = table.getNativePtr();
        CorrectiveItemColumnInfo columnInfo = (CorrectiveItemColumnInfo) realm.getSchema().getColumnInfo(id.mit.ineom.m.android.db.CorrectiveItem.class);
        long pkColumnIndex = columnInfo.idIndex;
        id.mit.ineom.m.android.db.CorrectiveItem object = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.CorrectiveItem) objects.next();
            // Skipping cached objects means an instance that appears twice in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // An object already live in this realm has its row key recorded and is not
                    // written again.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Boxed so that it can be passed to the duplicate-key exception below.
                Integer primaryKeyValue = ((CorrectiveItemProxyInterface) object).realmGet$id();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
                } else {
                    // Reports an id that is already stored, including one written earlier in this
                    // same loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the columns are written, which also marks this object as done
                // for the rest of the iteration.
                cache.put(object, rowIndex);
                // The column writes below mirror insert: nulls are skipped and primitives are
                // always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$roleId(), false);
                String realmGet$formId = ((CorrectiveItemProxyInterface) object).realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
                }
                String realmGet$userId = ((CorrectiveItemProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$ticketId(), false);
                String realmGet$ticketNumber = ((CorrectiveItemProxyInterface) object).realmGet$ticketNumber();
                if (realmGet$ticketNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
                }
                String realmGet$issueCategory = ((CorrectiveItemProxyInterface) object).realmGet$issueCategory();
                if (realmGet$issueCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issueCategoryIndex, rowIndex, realmGet$issueCategory, false);
                }
                String realmGet$issueTitle = ((CorrectiveItemProxyInterface) object).realmGet$issueTitle();
                if (realmGet$issueTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issueTitleIndex, rowIndex, realmGet$issueTitle, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isClosed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveFindingIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveFinding(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveVarcostIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveVarcost(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isUploaded(), false);
            }
        }
    }

    /**
     * Like insert, but a row whose id is already stored is reused and overwritten instead of
     * rejected. All columns are written, so the stored row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, id.mit.ineom.m.android.db.CorrectiveItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already live in this realm is left as is, and its row key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
        long tableNativePtr = table.getNativePtr();
        CorrectiveItemColumnInfo columnInfo = (CorrectiveItemColumnInfo) realm.getSchema().getColumnInfo(id.mit.ineom.m.android.db.CorrectiveItem.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
        // A new row is created only when no stored row has this id; otherwise the found row is
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
        }
        // Records the row key for this object before the columns are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$roleId(), false);
        String realmGet$formId = ((CorrectiveItemProxyInterface) object).realmGet$formId();
        if (realmGet$formId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
        } else {
            // Unlike insert, a null string is written as null so it clears any value left by the
            // previous contents of a reused row. For example, a stored formId "A" becomes null
            // when the object's formId is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.formIdIndex, rowIndex, false);
        }
        String realmGet$userId = ((CorrectiveItemProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$ticketId(), false);
        String realmGet$ticketNumber = ((CorrectiveItemProxyInterface) object).realmGet$ticketNumber();
        if (realmGet$ticketNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, false);
        }
        String realmGet$issueCategory = ((CorrectiveItemProxyInterface) object).realmGet$issueCategory();
        if (realmGet$issueCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueCategoryIndex, rowIndex, realmGet$issueCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueCategoryIndex, rowIndex, false);
        }
        String realmGet$issueTitle = ((CorrectiveItemProxyInterface) object).realmGet$issueTitle();
        if (realmGet$issueTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.issueTitleIndex, rowIndex, realmGet$issueTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.issueTitleIndex, rowIndex, false);
        }
        // The four booleans are written unconditionally, replacing whatever the row held.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isClosed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveFindingIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveFinding(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveVarcostIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveVarcost(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isUploaded(), false);
        // The key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Objects already in the cache are skipped, and live objects of
     * this realm only have their keys recorded. Each remaining object creates or overwrites the
     * row with its id, so with two objects sharing an id, the later one's values are what remain
     * stored.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
        long tableNativePtr = table.getNativePtr();
        CorrectiveItemColumnInfo columnInfo = (CorrectiveItemColumnInfo) realm.getSchema().getColumnInfo(id.mit.ineom.m.android.db.CorrectiveItem.class);
        long pkColumnIndex = columnInfo.idIndex;
        id.mit.ineom.m.android.db.CorrectiveItem object = null;
        while (objects.hasNext()) {
            object = (id.mit.ineom.m.android.db.CorrectiveItem) objects.next();
            // An instance already handled in this call, or earlier with the same cache, is not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // An object already live in this realm has its row key recorded and is not
                    // written again.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Looks up the object's id; a match means its row is overwritten instead of a new
                // one being made.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CorrectiveItemProxyInterface) object).realmGet$id());
                }
                // Records the row key for this object before its columns are written.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.roleIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$roleId(), false);
                String realmGet$formId = ((CorrectiveItemProxyInterface) object).realmGet$formId();
                if (realmGet$formId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formIdIndex, rowIndex, realmGet$formId, false);
                } else {
                    // As in insertOrUpdate, null strings clear the column rather than leaving an
                    // old value.
                    Table.nativeSetNull(tableNativePtr, columnInfo.formIdIndex, rowIndex, false);
                }
                String realmGet$userId = ((CorrectiveItemProxyInterface) object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$ticketId(), false);
                String realmGet$ticketNumber = ((CorrectiveItemProxyInterface) object).realmGet$ticketNumber();
                if (realmGet$ticketNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, realmGet$ticketNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketNumberIndex, rowIndex, false);
                }
                String realmGet$issueCategory = ((CorrectiveItemProxyInterface) object).realmGet$issueCategory();
                if (realmGet$issueCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issueCategoryIndex, rowIndex, realmGet$issueCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.issueCategoryIndex, rowIndex, false);
                }
                String realmGet$issueTitle = ((CorrectiveItemProxyInterface) object).realmGet$issueTitle();
                if (realmGet$issueTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.issueTitleIndex, rowIndex, realmGet$issueTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.issueTitleIndex, rowIndex, false);
                }
                // Booleans are always overwritten with the object's values.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClosedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isClosed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveFindingIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveFinding(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCorrectiveVarcostIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isCorrectiveVarcost(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedIndex, rowIndex, ((CorrectiveItemProxyInterface) object).realmGet$isUploaded(), false);
            }
        }
    }

    /**
     * Produces a plain CorrectiveItem holding the managed object's current values, so it can be
     * used after the realm closes. Depth limits apply across a graph of copies, and the cache
     * keeps one plain object per managed source.
     */
    public static id.mit.ineom.m.android.db.CorrectiveItem createDetachedCopy(id.mit.ineom.m.android.db.CorrectiveItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. For example, maxDepth 0
        // with currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        id.mit.ineom.m.android.db.CorrectiveItem unmanagedObject;
        // First time this source is seen: a new plain object is made and cached with the depth it
        // was reached at.
        if (cachedObject == null) {
            unmanagedObject = new id.mit.ineom.m.android.db.CorrectiveItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at the same or a shallower depth, so the earlier copy is complete
                // enough and is returned unchanged.
                return (id.mit.ineom.m.android.db.CorrectiveItem) cachedObject.object;
            } else {
                // Previously reached only at a greater depth, so the same plain object is refilled
                // and its depth is lowered to the current one.
                unmanagedObject = (id.mit.ineom.m.android.db.CorrectiveItem) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        CorrectiveItemProxyInterface unmanagedCopy = (CorrectiveItemProxyInterface) unmanagedObject;
        CorrectiveItemProxyInterface realmSource = (CorrectiveItemProxyInterface) realmObject;
        // The target is a plain model object, so these setters are the model class's own and not
        // the row-bound ones above.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$roleId(realmSource.realmGet$roleId());
        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$ticketId(realmSource.realmGet$ticketId());
        unmanagedCopy.realmSet$ticketNumber(realmSource.realmGet$ticketNumber());
        unmanagedCopy.realmSet$issueCategory(realmSource.realmGet$issueCategory());
        unmanagedCopy.realmSet$issueTitle(realmSource.realmGet$issueTitle());
        unmanagedCopy.realmSet$isClosed(realmSource.realmGet$isClosed());
        unmanagedCopy.realmSet$isCorrectiveFinding(realmSource.realmGet$isCorrectiveFinding());
        unmanagedCopy.realmSet$isCorrectiveVarcost(realmSource.realmGet$isCorrectiveVarcost());
        unmanagedCopy.realmSet$isUploaded(realmSource.realmGet$isUploaded());

        // Returns the same instance that the cache now holds for this source.
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a proxy. The context is filled with defaults refused, so the
     * constructor cannot change stored values. It is cleared right after construction, so the next
     * proxy made on this thread does not pick up this row.
     */
    static io.realm.CorrectiveItemProxy createProxyForRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(id.mit.ineom.m.android.db.CorrectiveItem.class), false, Collections.<String> emptyList());
        io.realm.CorrectiveItemProxy obj = new io.realm.CorrectiveItemProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the stored row with every value from newObject and returns the already-bound
     * proxy realmObject. copyOrUpdate calls this only after finding a row with the same id.
     */
    static id.mit.ineom.m.android.db.CorrectiveItem update(Realm realm, CorrectiveItemColumnInfo columnInfo, id.mit.ineom.m.android.db.CorrectiveItem realmObject, id.mit.ineom.m.android.db.CorrectiveItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CorrectiveItemProxyInterface realmObjectSource = (CorrectiveItemProxyInterface) newObject;
        Table table = realm.getTable(id.mit.ineom.m.android.db.CorrectiveItem.class);
        // The builder collects the values and writes them in one step, applying the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$id());
        builder.addInteger(columnInfo.roleIdIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$roleId());
        builder.addString(columnInfo.formIdIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$formId());
        builder.addString(columnInfo.userIdIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$userId());
        builder.addInteger(columnInfo.ticketIdIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$ticketId());
        builder.addString(columnInfo.ticketNumberIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$ticketNumber());
        builder.addString(columnInfo.issueCategoryIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$issueCategory());
        builder.addString(columnInfo.issueTitleIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$issueTitle());
        builder.addBoolean(columnInfo.isClosedIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$isClosed());
        builder.addBoolean(columnInfo.isCorrectiveFindingIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$isCorrectiveFinding());
        builder.addBoolean(columnInfo.isCorrectiveVarcostIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$isCorrectiveVarcost());
        builder.addBoolean(columnInfo.isUploadedIndex, ((CorrectiveItemProxyInterface) realmObjectSource).realmGet$isUploaded());

        // Writes the collected values to the stored row whose primary key matches the id added
        // above.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound by copyOrUpdate, which now reads the updated values.
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed realm gives a fixed string instead of reading the row,
        // which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CorrectiveItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleId:");
        stringBuilder.append(realmGet$roleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketNumber:");
        stringBuilder.append(realmGet$ticketNumber() != null ? realmGet$ticketNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueCategory:");
        stringBuilder.append(realmGet$issueCategory() != null ? realmGet$issueCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issueTitle:");
        stringBuilder.append(realmGet$issueTitle() != null ? realmGet$issueTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isClosed:");
        stringBuilder.append(realmGet$isClosed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCorrectiveFinding:");
        stringBuilder.append(realmGet$isCorrectiveFinding());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCorrectiveVarcost:");
        stringBuilder.append(realmGet$isCorrectiveVarcost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUploaded:");
        stringBuilder.append(realmGet$isUploaded());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 1 contributes 1, and key 4294967296 also
        // contributes 1, because the high and low halves are XORed before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain CorrectiveItem is never equal to a proxy, even when
        // it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.CorrectiveItemProxy aCorrectiveItem = (io.realm.CorrectiveItemProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCorrectiveItem.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Different realm files mean different rows even if the keys happen to match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // A frozen snapshot and a live object of the same row are kept distinct.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        // Proxies from different versions of the same realm are not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        Table table = proxyState.getRow$realm().getTable();
        String tableName = table.getName();
        String otherTableName = aCorrectiveItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within the same file, table and version, the row key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aCorrectiveItem.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
