/*
 * Backs managed ToggleSetting objects with rows in the ToggleSetting table. The object schema is
 * named ViewTargetHistory, with a nullable string primary key targetView and a required boolean
 * isFirstOpen. Static helpers copy unmanaged objects in (copyOrUpdate, insertNew, update), build
 * objects from JSON, bulk-write rows through native table calls and make detached copies. Each
 * instance reads and writes its row through proxyState and columnInfo. Each constructor call in
 * this file is preceded by staging the realm, row and column info in the thread's
 * BaseRealm.objectContext, which realm$injectObjectContext copies into the proxy.
 */
package io.realm;

import app.model4.ToggleSetting;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

@SuppressWarnings("all")
public class ViewTargetHistoryRealmProxy extends ToggleSetting
    implements RealmObjectProxy, ViewTargetHistoryAccessor {

    /**
     * Holds the column keys for the two stored properties, looked up by property name in the
     * object schema info.
     */
    static final class ViewTargetHistoryColumnInfo extends ColumnInfo {
        long targetViewIndex;
        long isFirstOpenIndex;

        ViewTargetHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for the two columns registered below; keep it in step if a property is
            // added.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ViewTargetHistory");
            this.targetViewIndex = this.addColumnDetails("targetView", "targetView", objectSchemaInfo);
            this.isFirstOpenIndex = this.addColumnDetails("isFirstOpen", "isFirstOpen", objectSchemaInfo);
        }

        /**
         * Transfers both keys from another instance. Both arguments must be
         * ViewTargetHistoryColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ViewTargetHistoryColumnInfo src1 =
                (ViewTargetHistoryColumnInfo) src;
            final ViewTargetHistoryColumnInfo dst1 =
                (ViewTargetHistoryColumnInfo) dst;
            dst1.targetViewIndex = src1.targetViewIndex;
            dst1.isFirstOpenIndex = src1.isFirstOpenIndex;
        }
    }

    /**
     * Built once when the class loads, then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Assigned from the staged context in realm$injectObjectContext. Every accessor reads its
     * column keys from here.
     */
    private ViewTargetHistoryColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row, the construction state, the default-value setting
     * and the excluded fields. It stays null until injection runs.
     */
    private ProxyState<ToggleSetting> proxyState;

    /**
     * proxyState must already be non-null here. Marking construction finished makes setTargetView
     * reject changes and makes setFirstOpen write directly to the row.
     */
    ViewTargetHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row from an unmanaged object's two field values and returns a proxy over it.
     * The source-to-proxy pair is recorded in cache so each source object maps to one managed
     * copy.
     */
    public static ToggleSetting insertNew(Realm realm, ViewTargetHistoryColumnInfo columnInfo,
                                                  ToggleSetting object,
                                                  boolean update,
                                                  Map<RealmModel,RealmObjectProxy> cache,
                                                  Set<ImportFlag> flags) {
        // An object already copied in this operation gets back its earlier proxy, which also stops
        // repeated references from making duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ToggleSetting) cachedRealmObject;
        }

        Table table = realm.getTable(ToggleSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.targetViewIndex, object.getTargetView());
        builder.addBoolean(columnInfo.isFirstOpenIndex, object.isFirstOpen());

        // createNewObject inserts the row, and newProxyInstance wraps it using this realm's column
        // info.
        ViewTargetHistoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(object, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns a managed ToggleSetting for object. In order, that is the object itself if it is a
     * live proxy in this realm's file, a cached copy, the existing row updated from object when
     * update is set and the key matches, or else a newly inserted row.
     */
    public static ToggleSetting copyOrUpdate(Realm realm, ViewTargetHistoryColumnInfo columnInfo, ToggleSetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are copied as if unmanaged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy whose realm runs on another thread is rejected before anything is read
            // from it.
            if ((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same file, so the object is already managed here and needs
            // no copy.
            if ((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ToggleSetting) cachedRealmObject;
        }

        ToggleSetting realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ToggleSetting.class);
            // Looks up by primary key. For example, targetView "home" finds the row keyed "home",
            // and a null targetView finds the first row whose key is null.
            long pkColumnIndex = columnInfo.targetViewIndex;
            String value = object.getTargetView();
            long rowIndex;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // With no matching row, the call falls through to insertNew even though update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must be staged before the constructor runs, and finally clears
                    // it so an exception does not leave stale state on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ViewTargetHistoryRealmProxy();
                    // Cached before update runs, so later references to the same source object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : insertNew(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Resolves the column keys against the schema info passed in.
     */
    public static ViewTargetHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ViewTargetHistoryColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged copy, returning null beyond maxDepth. The cache maps each managed object
     * to its copy and to the shallowest depth at which it was copied.
     */
    public static ToggleSetting createDetachedCopy(ToggleSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ToggleSetting unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ToggleSetting();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy if it was already made at this depth or shallower
            if (currentDepth >= cachedObject.minDepth) {
                return (ToggleSetting) cachedObject.object;
            }
            // Seen before, but only deeper: the same unmanaged instance is refilled and minDepth
            // lowered. For example, an object first copied at depth 3 and then reached at depth 1
            // ends with minDepth 1.
            unmanagedObject = (ToggleSetting) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Both fields are scalars, so the copy never recurses.
        unmanagedObject.setTargetView(realmObject.getTargetView());
        unmanagedObject.setFirstOpen(realmObject.isFirstOpen());

        return unmanagedObject;
    }

    /**
     * Describes the schema this proxy expects: targetView as a nullable string primary key and
     * isFirstOpen as a required boolean, with the builder sized for these two properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ViewTargetHistory", false, 2, 0);
        builder.addPersistedProperty("", "targetView", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "isFirstOpen", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     *
     * Create a managed object using the json data and values from @param json.
     * Apply the following rules to copy values from the json object to the realm object:
     *
     * 1. json key matches a property in the Realm.
     * 2. If {@code update} is set and a row with the same primary key exists, that row is used.
     * 3. If the key is not primary key, input value will be copied.
     *
     * @throws JSONException if a value has the wrong type
     */
    public static ToggleSetting createOrUpdateUsingJsonObject(Realm realm,
                                                                      JSONObject json,
                                                                      boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ToggleSetting obj = null;
        if (update) {
            Table table = realm.getTable(ToggleSetting.class);
            final ViewTargetHistoryColumnInfo columnInfo = (ViewTargetHistoryColumnInfo) realm.getSchema().getColumnInfo(ToggleSetting.class);
            long pkColumnIndex = columnInfo.targetViewIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. So with update set, JSON lacking
            // targetView searches for the row whose key is null.
            if (json.isNull("targetView")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("targetView"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ToggleSetting.class), false, Collections.<String>emptyList());
                    obj = new ViewTargetHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // No row was reused, so a new row is created with the JSON key. That key must be present,
        // though it may be null.
        if (obj == null) {
            if (json.has("targetView")) {
                if (json.isNull("targetView")) {
                    obj = (ViewTargetHistoryRealmProxy) realm.createObjectInternal(ToggleSetting.class, null, true, excludeFields);
                } else {
                    obj = (ViewTargetHistoryRealmProxy) realm.createObjectInternal(ToggleSetting.class, json.getString("targetView"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'targetView'.");
            }
        }

        // A missing isFirstOpen keeps the value the row already had. An explicit null is rejected
        // because the column is required.
        if (json.has("isFirstOpen")) {
            if (json.isNull("isFirstOpen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFirstOpen' to null.");
            } else {
                obj.setFirstOpen((boolean) json.getBoolean("isFirstOpen"));
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * key. A live proxy already in this realm's file just returns its existing key.
     */
    public static long insert(Realm realm, ToggleSetting object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ToggleSetting.class);
        long tableNativePtr = table.getNativePtr();
        ViewTargetHistoryColumnInfo columnInfo = (ViewTargetHistoryColumnInfo) realm.getSchema().getColumnInfo(ToggleSetting.class);
        long pkColumnIndex = columnInfo.targetViewIndex;
        String primaryKeyValue = object.getTargetView();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new key gets a new row. An existing key throws a duplicate primary key error instead
        // of overwriting.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
        }
        // Records the row key before the boolean is written, so the cache already holds the key by
        // the time that write happens.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirstOpenIndex, rowIndex, object.isFirstOpen(), false);
        return rowIndex;
    }

    /**
     * Runs insert's per-object steps over an iterator, looking up the table and column info once.
     * Objects already in cache are skipped, so one object listed twice is written once.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ToggleSetting.class);
        long tableNativePtr = table.getNativePtr();
        ViewTargetHistoryColumnInfo columnInfo = (ViewTargetHistoryColumnInfo) realm.getSchema().getColumnInfo(ToggleSetting.class);
        long pkColumnIndex = columnInfo.targetViewIndex;
        ToggleSetting object = null;
        while (objects.hasNext()) {
            object = (ToggleSetting) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object in this file is only recorded, not written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.getTargetView();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirstOpenIndex, rowIndex, object.isFirstOpen(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and its isFirstOpen
     * overwritten rather than throwing.
     */
    public static long insertOrUpdate(Realm realm, ToggleSetting object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ToggleSetting.class);
        long tableNativePtr = table.getNativePtr();
        ViewTargetHistoryColumnInfo columnInfo = (ViewTargetHistoryColumnInfo) realm.getSchema().getColumnInfo(ToggleSetting.class);
        long pkColumnIndex = columnInfo.targetViewIndex;
        String primaryKeyValue = object.getTargetView();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // For example, if key "home" already sits at row 7, rowIndex stays 7 and only the boolean
        // is rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirstOpenIndex, rowIndex, object.isFirstOpen(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-file shortcut as insertAll.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ToggleSetting.class);
        long tableNativePtr = table.getNativePtr();
        ViewTargetHistoryColumnInfo columnInfo = (ViewTargetHistoryColumnInfo) realm.getSchema().getColumnInfo(ToggleSetting.class);
        long pkColumnIndex = columnInfo.targetViewIndex;
        ToggleSetting object = null;
        while (objects.hasNext()) {
            object = (ToggleSetting) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.getTargetView();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFirstOpenIndex, rowIndex, object.isFirstOpen(), false);
            }
        }
    }

    /**
     * Wraps an existing row by staging the realm, row and this realm's column info in the thread's
     * object context, which the constructor picks up.
     */
    static ViewTargetHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ToggleSetting.class), false, Collections.<String> emptyList());
        ViewTargetHistoryRealmProxy obj = new ViewTargetHistoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Rewrites both columns from newObject's values through an OsObjectBuilder and returns
     * realmObject, the proxy copyOrUpdate already built over the matching row.
     */
    static ToggleSetting update(Realm realm, ViewTargetHistoryColumnInfo columnInfo, ToggleSetting realmObject, ToggleSetting newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ToggleSetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.targetViewIndex, newObject.getTargetView());
        builder.addBoolean(columnInfo.isFirstOpenIndex, newObject.isFirstOpen());
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * During construction this does nothing, because the key was fixed when the row was created.
     * Afterwards it checks the realm and then always throws RealmException.
     */
    @Override
    @SuppressWarnings("cast")
    public void setTargetView(String value) {
        if (!proxyState.isUnderConstruction()) {
            // Primary key may only be set while the object is being constructed
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'targetView' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the boolean straight from the row on every call, after checkIfValid has checked the
     * realm's state.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isFirstOpen() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFirstOpenIndex);
    }

    /**
     * Copies the thread's staged context into this proxy. The null check means only the first call
     * has any effect, so later calls cannot rebind the row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ViewTargetHistoryColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<ToggleSetting>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getTargetView() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetViewIndex);
    }

    /**
     * While under construction, the value is written only if the context accepts default values.
     * Otherwise the realm is checked and the value is written through the row.
     */
    @Override
    @SuppressWarnings("cast")
    public void setFirstOpen(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isFirstOpenIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFirstOpenIndex, (boolean) value);
        }
    }

    /**
     * Two proxies are equal only if they match in realm path, frozen state, shared-realm version,
     * table name and object key. Field values are never compared, so two rows holding the same
     * data are not equal.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ViewTargetHistoryRealmProxy aViewTargetHistory = (ViewTargetHistoryRealmProxy)o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aViewTargetHistory.proxyState.getRealm$realm();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same object seen at different versions, such as a frozen snapshot and a later live
        // realm, is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aViewTargetHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aViewTargetHistory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key using the 17/31 scheme. Frozen state and version
     * are left out, which still gives equal objects equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its halves. For example, key 0x100000002
        // becomes 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * The static helpers read this state to test realm membership and fetch the row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * An invalid proxy returns "Invalid object" without touching its row. Otherwise it prints both
     * fields, for example ViewTargetHistory = proxy[{targetView:home},{isFirstOpen:true}], with
     * "null" for a null key.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ViewTargetHistory = proxy[");
        stringBuilder.append("{targetView:");
        stringBuilder.append(getTargetView() != null ? getTargetView() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFirstOpen:");
        stringBuilder.append(isFirstOpen());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
