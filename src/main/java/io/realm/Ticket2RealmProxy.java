package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.form4.Form;
import app.form4.Ticket2;

import org.json.JSONException;
import org.json.JSONObject;

public class Ticket2RealmProxy extends Ticket2 implements RealmObjectProxy, Ticket2RealmProxyInterface {

    /**
     * Holds the column key of each FormCreated property, as found in the live schema.
     */
    static final class FormCreatedColumnInfo extends ColumnInfo {
        long formNumberIndex;
        long selectedFilterGroupIndex;
        long createdAtIndex;
        long updatedAtIndex;
        long creatorUserIdIndex;
        long creatorRoleIdIndex;
        long isSingleInstanceIndex;
        long formIndex;
        long ticketIdIndex;

        FormCreatedColumnInfo(OsSchemaInfo schemaInfo) {
            // The size of 9 must match the number of columns added below and the 9 properties in
            // the expected schema.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormCreated");
            this.formNumberIndex = this.addColumnDetails("formNumber", "formNumber", objectSchemaInfo);
            this.selectedFilterGroupIndex = this.addColumnDetails("selectedFilterGroup", "selectedFilterGroup", objectSchemaInfo);
            this.createdAtIndex = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtIndex = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.creatorUserIdIndex = this.addColumnDetails("creatorUserId", "creatorUserId", objectSchemaInfo);
            this.creatorRoleIdIndex = this.addColumnDetails("creatorRoleId", "creatorRoleId", objectSchemaInfo);
            this.isSingleInstanceIndex = this.addColumnDetails("isSingleInstance", "isSingleInstance", objectSchemaInfo);
            this.formIndex = this.addColumnDetails("form", "form", objectSchemaInfo);
            this.ticketIdIndex = this.addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
        }

        /**
         * Every index has to be copied here. A column that is added but missing here would keep
         * its old index in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            FormCreatedColumnInfo srcInfo = (FormCreatedColumnInfo)src;
            FormCreatedColumnInfo dstInfo = (FormCreatedColumnInfo)dst;
            dstInfo.formNumberIndex = srcInfo.formNumberIndex;
            dstInfo.selectedFilterGroupIndex = srcInfo.selectedFilterGroupIndex;
            dstInfo.createdAtIndex = srcInfo.createdAtIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.creatorUserIdIndex = srcInfo.creatorUserIdIndex;
            dstInfo.creatorRoleIdIndex = srcInfo.creatorRoleIdIndex;
            dstInfo.isSingleInstanceIndex = srcInfo.isSingleInstanceIndex;
            dstInfo.formIndex = srcInfo.formIndex;
            dstInfo.ticketIdIndex = srcInfo.ticketIdIndex;
        }
    }

    private static final OsObjectSchemaInfo SCHEMA_INFO = Ticket2RealmProxy.createExpectedObjectSchemaInfo();

    private FormCreatedColumnInfo columnInfo;

    private ProxyState<Ticket2> proxyState;

    /**
     * Construction ends here. Until then the setters are in construction mode.
     */
    Ticket2RealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Called once per proxy. It reads the thread-local context that the caller fills right before
     * it constructs a proxy. The early return keeps a second call from replacing the state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FormCreatedColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public String realmGet$formNumber() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.formNumberIndex);
    }

    @Override
    public void realmSet$formNumber(String value) {
        // While under construction the call is ignored, since the key was fixed when the row was
        // created. Afterwards any change is refused.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'formNumber' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$selectedFilterGroup() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.selectedFilterGroupIndex);
    }

    @Override
    public void realmSet$selectedFilterGroup(String value) {
        // While under construction, setters are only applied when default values are accepted.
        // This keeps field initialisers from overwriting a row that already exists.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.selectedFilterGroupIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.selectedFilterGroupIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.selectedFilterGroupIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.selectedFilterGroupIndex, value);
    }

    @Override
    public long realmGet$createdAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.createdAtIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.createdAtIndex, value);
    }

    @Override
    public long realmGet$updatedAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.updatedAtIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.updatedAtIndex, value);
    }

    @Override
    public String realmGet$creatorUserId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.creatorUserIdIndex);
    }

    @Override
    public void realmSet$creatorUserId(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.creatorUserIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.creatorUserIdIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.creatorUserIdIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.creatorUserIdIndex, value);
    }

    @Override
    public int realmGet$creatorRoleId() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The stored value is 64-bit but the field is int, and the cast keeps only the low 32
        // bits. A stored 4294967297 would read as 1.
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.creatorRoleIdIndex);
    }

    @Override
    public void realmSet$creatorRoleId(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.creatorRoleIdIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.creatorRoleIdIndex, value);
    }

    @Override
    public boolean realmGet$isSingleInstance() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isSingleInstanceIndex);
    }

    @Override
    public void realmSet$isSingleInstance(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isSingleInstanceIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.isSingleInstanceIndex, value);
    }

    @Override
    public Form realmGet$form() {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null and not as an invalid object.
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.formIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(Form.class, this.proxyState.getRow$realm().getLink(this.columnInfo.formIndex), false, Collections.emptyList());
    }

    @Override
    public void realmSet$form(Form value) {
        // The cast assumes this proxy belongs to a Realm instance and not to any other BaseRealm
        // kind.
        Realm realm = (Realm)this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when form is excluded, which the JSON path does so that
            // it can set the link itself.
            if (this.proxyState.getExcludeFields$realm().contains("form")) {
                return;
            }
            // An unmanaged object has to be stored first so it can be linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.X(value);
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(this.columnInfo.formIndex);
                return;
            }
            // The target must be a valid managed object before its key is stored as the link.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(this.columnInfo.formIndex, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.formIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        // Only the object key is stored, so later changes to the Form are seen through the link.
        this.proxyState.getRow$realm().setLink(this.columnInfo.formIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public int realmGet$ticketId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.ticketIdIndex);
    }

    @Override
    public void realmSet$ticketId(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.ticketIdIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.ticketIdIndex, value);
    }

    /**
     * Builds the schema this class expects. The names must match those looked up in
     * FormCreatedColumnInfo, and the count of 9 must match the properties added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FormCreated", false, 9, 0);
        // formNumber is the primary key and may be null. The integer and boolean columns are
        // required, so they can never hold null.
        builder.addPersistedProperty("", "formNumber", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "selectedFilterGroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "creatorUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "creatorRoleId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isSingleInstance", RealmFieldType.BOOLEAN, false, false, true);
        // The form link may be null, and it points to the Form class.
        builder.addPersistedLinkProperty("", "form", RealmFieldType.OBJECT, "Form");
        builder.addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static FormCreatedColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormCreatedColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * With update set, an existing row with the same formNumber is reused. Otherwise a new row is
     * created. Fields that are missing from the JSON keep their current or default value.
     */
    public static Ticket2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        List<String> excludeFields = new ArrayList<String>(1);
        Ticket2RealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Ticket2.class);
            long pkColumnKey = ((FormCreatedColumnInfo)realm.getSchema().getColumnInfo(Ticket2.class)).formNumberIndex;
            long rowKey;
            // org.json's isNull is also true for an absent key, so in update mode a missing
            // formNumber looks up the row whose key is null.
            if (json.isNull("formNumber")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                String value = json.getString("formNumber");
                rowKey = table.findFirstString(pkColumnKey, value);
            }
            if (rowKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy for an existing row is built with default values turned off, so
                    // constructor defaults cannot overwrite stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(Ticket2.class), false, Collections.emptyList());
                    obj = new Ticket2RealmProxy();
                }
                finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON supplies form, that field is left out of default handling during
            // creation, because it is set from the JSON below.
            if (json.has("form")) {
                excludeFields.add("form");
            }
            // A missing key can only reach this point when a new row would be created, since a new
            // row needs its primary key up front.
            if (!json.has("formNumber")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'formNumber'.");
            }
            // An explicit JSON null creates the row with a null primary key.
            obj = json.isNull("formNumber") ? (Ticket2RealmProxy)realm.createObjectInternal(Ticket2.class, null, true, excludeFields) : (Ticket2RealmProxy)realm.createObjectInternal(Ticket2.class, json.getString("formNumber"), true, excludeFields);
        }
        if (json.has("selectedFilterGroup")) {
            if (json.isNull("selectedFilterGroup")) {
                obj.realmSet$selectedFilterGroup(null);
            } else {
                obj.realmSet$selectedFilterGroup(json.getString("selectedFilterGroup"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                // An explicit null for a required field is rejected, but an absent key leaves the
                // field as it is.
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            obj.realmSet$createdAt(json.getLong("createdAt"));
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            obj.realmSet$updatedAt(json.getLong("updatedAt"));
        }
        if (json.has("creatorUserId")) {
            if (json.isNull("creatorUserId")) {
                obj.realmSet$creatorUserId(null);
            } else {
                obj.realmSet$creatorUserId(json.getString("creatorUserId"));
            }
        }
        if (json.has("creatorRoleId")) {
            if (json.isNull("creatorRoleId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creatorRoleId' to null.");
            }
            obj.realmSet$creatorRoleId(json.getInt("creatorRoleId"));
        }
        if (json.has("isSingleInstance")) {
            if (json.isNull("isSingleInstance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSingleInstance' to null.");
            }
            obj.realmSet$isSingleInstance(json.getBoolean("isSingleInstance"));
        }
        if (json.has("form")) {
            if (json.isNull("form")) {
                obj.realmSet$form(null);
            } else {
                // The nested object follows the same update flag as this one.
                obj.realmSet$form(FormRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("form"), update));
            }
        }
        if (json.has("ticketId")) {
            if (json.isNull("ticketId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
            }
            obj.realmSet$ticketId(json.getInt("ticketId"));
        }
        return obj;
    }

    /**
     * Returns the argument itself when it is already managed by a live Realm with the same path. A
     * frozen proxy is never returned like this; it is copied as if unmanaged.
     */
    public static Ticket2 copyOrUpdate(Realm realm, FormCreatedColumnInfo columnInfo, Ticket2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A live object from a Realm on another thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results. It keeps one source object that
        // is reached twice in a graph from being copied twice.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (Ticket2)realmObject;
        }
        Ticket2RealmProxy target = null;
        boolean canUpdate = update;
        // Updating is only possible when a row with the same primary key exists.
        if (canUpdate) {
            Table table = realm.getTable(Ticket2.class);
            long pkColumnKey = columnInfo.formNumberIndex;
            String value = object.realmGet$formNumber();
            long rowIndex = value == null ? table.findFirstNull(pkColumnKey) : table.findFirstString(pkColumnKey, value);
            if (rowIndex != -1L) {
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    target = new Ticket2RealmProxy();
                    // The proxy goes into the cache before update() runs, so a link cycle that
                    // leads back to this object resolves to this row.
                    cache.put(object, target);
                }
                finally {
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }
        // When no row with the key exists, copy() still gets the caller's update flag, so linked
        // Form objects are themselves copied or updated as asked.
        return canUpdate ? Ticket2RealmProxy.update(realm, columnInfo, target, object, cache, flags) : Ticket2RealmProxy.copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Ticket2 copy(Realm realm, FormCreatedColumnInfo columnInfo, Ticket2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ticket2)cachedRealmObject;
        }
        Table table = realm.getTable(Ticket2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.formNumberIndex, object.realmGet$formNumber());
        builder.addString(columnInfo.selectedFilterGroupIndex, object.realmGet$selectedFilterGroup());
        builder.addInteger(columnInfo.createdAtIndex, object.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, object.realmGet$updatedAt());
        builder.addString(columnInfo.creatorUserIdIndex, object.realmGet$creatorUserId());
        builder.addInteger(columnInfo.creatorRoleIdIndex, object.realmGet$creatorRoleId());
        builder.addBoolean(columnInfo.isSingleInstanceIndex, object.realmGet$isSingleInstance());
        builder.addInteger(columnInfo.ticketIdIndex, object.realmGet$ticketId());
        // Every column but the link is written in one builder call, and the primary key is among
        // them.
        Ticket2RealmProxy realmObjectCopy = Ticket2RealmProxy.newProxyInstance(realm, builder.createNewObject());
        // Caching before the link is followed lets a cycle back to this object find the new copy
        // rather than make a second row.
        cache.put(object, realmObjectCopy);
        // The link is set only after the row exists and is cached. It goes through the setter,
        // which by now is past construction and writes straight to the row.
        Form formObj = object.realmGet$form();
        if (formObj == null) {
            realmObjectCopy.realmSet$form(null);
        } else {
            Form cachedFormObj = (Form)cache.get(formObj);
            if (cachedFormObj != null) {
                realmObjectCopy.realmSet$form(cachedFormObj);
            } else {
                FormRealmProxy.a_2 formColumnInfo = (FormRealmProxy.a_2)realm.getSchema().getColumnInfo(Form.class);
                realmObjectCopy.realmSet$form(FormRealmProxy.copyOrUpdate(realm, formColumnInfo, formObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes rows straight through native calls and creates no proxies. Objects already in the
     * cache, or already managed by a Realm with this path, are skipped; managed ones only record
     * their key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Ticket2.class);
        long tableNativePtr = table.getNativePtr();
        FormCreatedColumnInfo columnInfo = (FormCreatedColumnInfo)realm.getSchema().getColumnInfo(Ticket2.class);
        long pkColumnKey = columnInfo.formNumberIndex;
        while (objects.hasNext()) {
            Ticket2 object = (Ticket2)objects.next();
            if (cache.containsKey(object)) continue;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$formNumber();
            long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            // Plain insert never reuses a row. A key that already exists is handed to the
            // duplicate-key path, unlike insertOrUpdate.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The row key is cached before the link is followed, so a Form that links back here
            // gets this key and not a new row.
            cache.put(object, rowIndex);
            String selectedFilterGroup = object.realmGet$selectedFilterGroup();
            // A new row already holds the column default, so null strings and a null link are
            // simply not written here. insertOrUpdate has to write them because its row may
            // already hold old values.
            if (selectedFilterGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectedFilterGroupIndex, rowIndex, selectedFilterGroup, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, object.realmGet$createdAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.realmGet$updatedAt(), false);
            String creatorUserId = object.realmGet$creatorUserId();
            if (creatorUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorUserIdIndex, rowIndex, creatorUserId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.creatorRoleIdIndex, rowIndex, object.realmGet$creatorRoleId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSingleInstanceIndex, rowIndex, object.realmGet$isSingleInstance(), false);
            Form formObj = object.realmGet$form();
            if (formObj != null) {
                Long cacheFormObj = cache.get(formObj);
                // A Form that was already inserted in this batch is linked by its cached key and
                // not inserted a second time.
                long l = cacheFormObj != null ? (long)cacheFormObj : FormRealmProxy.insert(realm, formObj, cache);
                Table.nativeSetLink(tableNativePtr, columnInfo.formIndex, rowIndex, l, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        }
    }

    /**
     * Inserts a single object and returns its row key. An object already managed by a Realm with
     * this path returns its current key and writes nothing.
     */
    public static long insert(Realm realm, Ticket2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Ticket2.class);
        long tableNativePtr = table.getNativePtr();
        FormCreatedColumnInfo columnInfo = (FormCreatedColumnInfo)realm.getSchema().getColumnInfo(Ticket2.class);
        long pkColumnKey = columnInfo.formNumberIndex;
        String primaryKeyValue = object.realmGet$formNumber();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String selectedFilterGroup = object.realmGet$selectedFilterGroup();
        if (selectedFilterGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedFilterGroupIndex, rowIndex, selectedFilterGroup, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, object.realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.realmGet$updatedAt(), false);
        String creatorUserId = object.realmGet$creatorUserId();
        if (creatorUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorUserIdIndex, rowIndex, creatorUserId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.creatorRoleIdIndex, rowIndex, object.realmGet$creatorRoleId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSingleInstanceIndex, rowIndex, object.realmGet$isSingleInstance(), false);
        Form formObj = object.realmGet$form();
        if (formObj != null) {
            Long cacheFormObj = cache.get(formObj);
            long l = cacheFormObj != null ? (long)cacheFormObj : FormRealmProxy.insert(realm, formObj, cache);
            Table.nativeSetLink(tableNativePtr, columnInfo.formIndex, rowIndex, l, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        return rowIndex;
    }

    /**
     * Same as insert, but an existing row with the same primary key is reused and every column is
     * overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Ticket2.class);
        long tableNativePtr = table.getNativePtr();
        FormCreatedColumnInfo columnInfo = (FormCreatedColumnInfo)realm.getSchema().getColumnInfo(Ticket2.class);
        long pkColumnKey = columnInfo.formNumberIndex;
        while (objects.hasNext()) {
            Ticket2 object = (Ticket2)objects.next();
            if (cache.containsKey(object)) continue;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$formNumber();
            long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String selectedFilterGroup = object.realmGet$selectedFilterGroup();
            if (selectedFilterGroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.selectedFilterGroupIndex, rowIndex, selectedFilterGroup, false);
            } else {
                // The row may be an existing one, so null must be written explicitly, or the old
                // value would stay.
                Table.nativeSetNull(tableNativePtr, columnInfo.selectedFilterGroupIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, object.realmGet$createdAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.realmGet$updatedAt(), false);
            String creatorUserId = object.realmGet$creatorUserId();
            if (creatorUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creatorUserIdIndex, rowIndex, creatorUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creatorUserIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.creatorRoleIdIndex, rowIndex, object.realmGet$creatorRoleId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSingleInstanceIndex, rowIndex, object.realmGet$isSingleInstance(), false);
            Form formObj = object.realmGet$form();
            if (formObj != null) {
                Long cacheFormObj = cache.get(formObj);
                long l = cacheFormObj != null ? (long)cacheFormObj : FormRealmProxy.insertOrUpdate(realm, formObj, cache);
                Table.nativeSetLink(tableNativePtr, columnInfo.formIndex, rowIndex, l, false);
            } else {
                // The old link is cleared explicitly for the same reason.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.formIndex, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        }
    }

    /**
     * Single-object form of insertOrUpdate; returns the key of the created or reused row.
     */
    public static long insertOrUpdate(Realm realm, Ticket2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Ticket2.class);
        long tableNativePtr = table.getNativePtr();
        FormCreatedColumnInfo columnInfo = (FormCreatedColumnInfo)realm.getSchema().getColumnInfo(Ticket2.class);
        long pkColumnKey = columnInfo.formNumberIndex;
        String primaryKeyValue = object.realmGet$formNumber();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String selectedFilterGroup = object.realmGet$selectedFilterGroup();
        if (selectedFilterGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selectedFilterGroupIndex, rowIndex, selectedFilterGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selectedFilterGroupIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, rowIndex, object.realmGet$createdAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.realmGet$updatedAt(), false);
        String creatorUserId = object.realmGet$creatorUserId();
        if (creatorUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorUserIdIndex, rowIndex, creatorUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorUserIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.creatorRoleIdIndex, rowIndex, object.realmGet$creatorRoleId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSingleInstanceIndex, rowIndex, object.realmGet$isSingleInstance(), false);
        Form formObj = object.realmGet$form();
        if (formObj != null) {
            Long cacheFormObj = cache.get(formObj);
            long l = cacheFormObj != null ? (long)cacheFormObj : FormRealmProxy.insertOrUpdate(realm, formObj, cache);
            Table.nativeSetLink(tableNativePtr, columnInfo.formIndex, rowIndex, l, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.formIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ticketIdIndex, rowIndex, object.realmGet$ticketId(), false);
        return rowIndex;
    }

    /**
     * A detached copy is filled to at most maxDepth link hops. The cache remembers the shallowest
     * depth at which each source object was seen, so that shared or cyclic links yield one copy
     * per object and not endless recursion.
     */
    public static Ticket2 createDetachedCopy(Ticket2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Ticket2 unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new Ticket2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (Ticket2)cachedObject.object;
        } else {
            unmanagedObject = (Ticket2)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$formNumber(realmObject.realmGet$formNumber());
        unmanagedObject.realmSet$selectedFilterGroup(realmObject.realmGet$selectedFilterGroup());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$creatorUserId(realmObject.realmGet$creatorUserId());
        unmanagedObject.realmSet$creatorRoleId(realmObject.realmGet$creatorRoleId());
        unmanagedObject.realmSet$isSingleInstance(realmObject.realmGet$isSingleInstance());
        unmanagedObject.realmSet$form(FormRealmProxy.createDetachedCopy(realmObject.realmGet$form(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
        return unmanagedObject;
    }

    /**
     * The context must be set before the proxy is built, because the constructor picks it up
     * through realm$injectObjectContext.
     */
    static Ticket2RealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(Ticket2.class), false, Collections.emptyList());
        Ticket2RealmProxy obj = new Ticket2RealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Every field of newObject overwrites the existing row, including null strings and a null
     * link. Nothing is merged. The linked Form is always copied with update set to true.
     */
    static Ticket2 update(Realm realm, FormCreatedColumnInfo columnInfo, Ticket2 realmObject, Ticket2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Ticket2.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.formNumberIndex, newObject.realmGet$formNumber());
        builder.addString(columnInfo.selectedFilterGroupIndex, newObject.realmGet$selectedFilterGroup());
        builder.addInteger(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.addInteger(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
        builder.addString(columnInfo.creatorUserIdIndex, newObject.realmGet$creatorUserId());
        builder.addInteger(columnInfo.creatorRoleIdIndex, newObject.realmGet$creatorRoleId());
        builder.addBoolean(columnInfo.isSingleInstanceIndex, newObject.realmGet$isSingleInstance());
        Form formObj = newObject.realmGet$form();
        if (formObj == null) {
            builder.addNull(columnInfo.formIndex);
        } else {
            Form cachedFormObj = (Form)cache.get(formObj);
            if (cachedFormObj != null) {
                builder.addObject(columnInfo.formIndex, cachedFormObj);
            } else {
                FormRealmProxy.a_2 formColumnInfo = (FormRealmProxy.a_2)realm.getSchema().getColumnInfo(Form.class);
                builder.addObject(columnInfo.formIndex, FormRealmProxy.copyOrUpdate(realm, formColumnInfo, formObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.ticketIdIndex, newObject.realmGet$ticketId());
        // Only this call writes the collected values into the row. The proxy passed in is returned
        // and keeps pointing at the same row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        Ticket2RealmProxy aFormCreated = (Ticket2RealmProxy)o;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aFormCreated.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects are equal only when they share a file, frozen state, version, table and object
        // key. A frozen and a live proxy of the same row are therefore not equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Two frozen snapshots of one row taken at different versions are treated as different
        // objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormCreated.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == aFormCreated.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // This folds the 64-bit object key into 32 bits so that the high half still affects the
        // hash. For key 4294967298 (2^32 + 2), 4294967298 ^ 1 = 4294967299, which casts to 3.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public String toString() {
        // A deleted or closed object is not read, since its getters would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Ticket2 = proxy[");
        stringBuilder.append("{formNumber:");
        stringBuilder.append(this.realmGet$formNumber() != null ? this.realmGet$formNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedFilterGroup:");
        stringBuilder.append(this.realmGet$selectedFilterGroup() != null ? this.realmGet$selectedFilterGroup() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(this.realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(this.realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorUserId:");
        stringBuilder.append(this.realmGet$creatorUserId() != null ? this.realmGet$creatorUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorRoleId:");
        stringBuilder.append(this.realmGet$creatorRoleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSingleInstance:");
        stringBuilder.append(this.realmGet$isSingleInstance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{form:");
        // Only the link's presence is printed. This avoids printing the whole linked object and
        // any cycle that leads back here.
        stringBuilder.append(this.realmGet$form() != null ? "Form" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketId:");
        stringBuilder.append(this.realmGet$ticketId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
