/*
 * Maps the PersonRole model onto a Realm table with two nullable string columns, personId and
 * role. A managed instance is a proxy whose getters and setters read and write one bound row
 * through ProxyState, using column keys held in PersonRoleColumnInfo. The proxy takes its realm,
 * row, column info and flags from a thread-local object context, which newInstance fills just
 * before construction and clears right after; the constructor dereferences proxyState, so
 * realm$injectObjectContext must already have set it. Static helpers build rows from JSON, from
 * unmanaged or foreign objects (copy, insert, insertOrUpdate and their list forms) and turn a
 * managed object back into a detached PersonRole, each passing a cache map so that one source
 * object maps to one row or copy.
 */
package io.realm;

import id.mit.ineom.m.android.db.PersonRole;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonRoleRealmProxy extends PersonRole
        implements RealmObjectProxy, PersonRoleRealmProxyInterface {

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo,
     * describing the table as this class expects to find it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys resolved against the open schema; copied from the object context during
     * injection and read by every accessor.
     */
    private PersonRoleColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method treats null as "not yet
     * injected".
     */
    private ProxyState<PersonRole> proxyState;

    /**
     * Until this call, setters take their isUnderConstruction branch instead of the normal write
     * path.
     */
    PersonRoleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first realm and row rather than
        // picking up whatever the context holds now.
        if (proxyState != null) {
            return;
        }
        // The context is thread-local and newInstance sets it immediately before constructing, so
        // these values belong to this object alone.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PersonRoleColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned while the object is still being built reach the row;
        // newInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$personId() {
        // Guards the read against a realm that can no longer be used before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null, since the column is declared nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(String value) {
        // While under construction the write goes straight to the table with the default flag set
        // and without the validity check.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newInstance sets it, assignments made during
            // construction are dropped so they cannot overwrite data the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value rather than an ordinary
                // edit.
                row.getTable().setNull(columnInfo.personIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.personIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the realm is checked, then null is written as a null cell and
        // anything else as a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.personIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.personIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$role() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roleIndex);
    }

    @Override
    public void realmSet$role(String value) {
        // Same construction-time and normal paths as realmSet$personId, applied to the role
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.roleIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roleIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for two persisted properties and no computed ones, matching the two
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PersonRole", false, 2, 0);
        // The three false flags leave the column without a primary key, unindexed and not
        // required, so null is allowed.
        builder.addPersistedProperty("", "personId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "role", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys for the schema of one open realm; called per schema, not cached
     * here.
     */
    public static PersonRoleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PersonRoleColumnInfo(schemaInfo);
    }

    /**
     * Holds one column key per persisted field, looked up by name in the live PersonRole schema.
     */
    static final class PersonRoleColumnInfo extends ColumnInfo {
        long personIdIndex;
        long roleIndex;

        PersonRoleColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 is the number of columns the base class should expect, one per
            // addColumnDetails call.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PersonRole");
            this.personIdIndex = addColumnDetails("personId", "personId", objectSchemaInfo);
            this.roleIndex = addColumnDetails("role", "role", objectSchemaInfo);
        }

        /**
         * Copies every key field from src to dst; a new persisted field needs its own line here or
         * refreshed column info will keep a stale key.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final PersonRoleColumnInfo srcInfo = (PersonRoleColumnInfo) src;
            final PersonRoleColumnInfo dstInfo = (PersonRoleColumnInfo) dst;
            dstInfo.personIdIndex = srcInfo.personIdIndex;
            dstInfo.roleIndex = srcInfo.roleIndex;
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal only when they share realm file path, frozen state, realm version,
        // table name and object key, so the same row seen through a live and a frozen realm
        // compares unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonRoleRealmProxy aPersonRole = (PersonRoleRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aPersonRole.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two snapshots of the same file at different versions are treated as different objects
        // even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPersonRole.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPersonRole.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Uses path, table name and object key only; equal proxies share all three, so they hash
     * alike. The key is folded as key ^ (key >>> 32): key 5 gives 5, key 2^32 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Avoids calling the getters, which would throw on a deleted object or closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For personId "p1" and role null the result is "PersonRole =
        // proxy[{personId:p1},{role:null}]".
        StringBuilder stringBuilder = new StringBuilder("PersonRole = proxy[");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId() != null ? realmGet$personId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Always creates a new object; a key missing from the JSON leaves that column untouched, while
     * an explicit JSON null writes null.
     */
    public static PersonRole createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final java.util.List<String> excludeFields = Collections.emptyList();
        PersonRole obj = realm.createObjectInternal(PersonRole.class, true, excludeFields);

        // has() and isNull() are checked separately so that an absent key and a present null are
        // handled differently.
        if (json.has("personId")) {
            if (json.isNull("personId")) {
                ((PersonRoleRealmProxyInterface) obj).realmSet$personId(null);
            } else {
                ((PersonRoleRealmProxyInterface) obj).realmSet$personId((String) json.getString("personId"));
            }
        }
        if (json.has("role")) {
            if (json.isNull("role")) {
                ((PersonRoleRealmProxyInterface) obj).realmSet$role(null);
            } else {
                ((PersonRoleRealmProxyInterface) obj).realmSet$role((String) json.getString("role"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PersonRole copyOrUpdate(Realm realm, PersonRoleColumnInfo columnInfo, PersonRole object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy goes through the realm checks; frozen and unmanaged objects fall through to
        // the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = proxyState.getRealm$realm();
                // Thread check comes before the path check, so an object from another thread
                // throws even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Already managed by this realm's file, so the object is returned as is and no row
                // is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds source objects already copied during this operation, so one source seen
        // twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PersonRole) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads both fields through the interface getters, which works for managed and unmanaged
     * sources alike, and creates the row in a single builder call.
     */
    public static PersonRole copy(Realm realm, PersonRoleColumnInfo columnInfo, PersonRole newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonRole) cachedRealmObject;
        }

        Table table = realm.getTable(PersonRole.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.personIdIndex, ((PersonRoleRealmProxyInterface) newObject).realmGet$personId());
        // The column keys come from the columnInfo argument, so it must belong to this realm's
        // schema.
        builder.addString(columnInfo.roleIndex, ((PersonRoleRealmProxyInterface) newObject).realmGet$role());

        // Create the underlying object and cache it
        PersonRoleRealmProxy realmObject = newInstance(realm, builder.createNewObject());
        // Recorded after creation so later references to the same source reuse this proxy instead
        // of creating another row.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Fills the thread-local context so construction-time injection binds the new proxy to row;
     * acceptDefaultValue is false so construction-time assignments cannot overwrite the row's
     * values.
     */
    static PersonRoleRealmProxy newInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(PersonRole.class), false, Collections.<String>emptyList());
        PersonRoleRealmProxy obj = new PersonRoleRealmProxy();
        // Cleared straight after construction so the next proxy built on this thread is not given
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object key of the row that represents object: the existing key for a live proxy
     * of this realm's file, otherwise a newly created row.
     */
    public static long insert(Realm realm, PersonRole object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PersonRole.class);
        long tableNativePtr = table.getNativePtr();
        PersonRoleColumnInfo columnInfo = (PersonRoleColumnInfo) realm.getSchema().getColumnInfo(PersonRole.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$personId = ((PersonRoleRealmProxyInterface) object).realmGet$personId();
        // A null field is skipped rather than written, so the new row keeps the column's default.
        if (realmGet$personId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personIdIndex, rowIndex, realmGet$personId, false);
        }
        String realmGet$role = ((PersonRoleRealmProxyInterface) object).realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object logic as insert, with the table and column info looked up once for the whole
     * iterator.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PersonRole.class);
        long tableNativePtr = table.getNativePtr();
        PersonRoleColumnInfo columnInfo = (PersonRoleColumnInfo) realm.getSchema().getColumnInfo(PersonRole.class);
        PersonRole object = null;
        while (objects.hasNext()) {
            object = (PersonRole) objects.next();
            // Objects already in the cache are skipped, so a source repeated in the iterator
            // yields one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of this realm's file is not copied; its existing key is
                        // cached and the loop moves on.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every object that reaches here gets a brand new row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$personId = ((PersonRoleRealmProxyInterface) object).realmGet$personId();
                if (realmGet$personId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personIdIndex, rowIndex, realmGet$personId, false);
                }
                String realmGet$role = ((PersonRoleRealmProxyInterface) object).realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                }
            }
        }
    }

    /**
     * Differs from insert in writing null fields explicitly; since the schema has no primary key,
     * each object that is not a live proxy of this file still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, PersonRole object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PersonRole.class);
        long tableNativePtr = table.getNativePtr();
        PersonRoleColumnInfo columnInfo = (PersonRoleColumnInfo) realm.getSchema().getColumnInfo(PersonRole.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$personId = ((PersonRoleRealmProxyInterface) object).realmGet$personId();
        if (realmGet$personId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.personIdIndex, rowIndex, realmGet$personId, false);
        } else {
            // Writes an explicit null instead of skipping, so the cell is set even when the value
            // is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.personIdIndex, rowIndex, false);
        }
        String realmGet$role = ((PersonRoleRealmProxyInterface) object).realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate: skips cached objects, caches same-file proxies with their
     * existing key, and writes null fields explicitly.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PersonRole.class);
        long tableNativePtr = table.getNativePtr();
        PersonRoleColumnInfo columnInfo = (PersonRoleColumnInfo) realm.getSchema().getColumnInfo(PersonRole.class);
        PersonRole object = null;
        while (objects.hasNext()) {
            object = (PersonRole) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // A new row per uncached object, as in insertOrUpdate.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$personId = ((PersonRoleRealmProxyInterface) object).realmGet$personId();
                if (realmGet$personId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.personIdIndex, rowIndex, realmGet$personId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.personIdIndex, rowIndex, false);
                }
                String realmGet$role = ((PersonRoleRealmProxyInterface) object).realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input: with maxDepth 0, depth 0 copies and depth 1
     * returns null. The cache keeps the shallowest depth each object was seen at.
     */
    public static PersonRole createDetachedCopy(PersonRole realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PersonRole unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PersonRole();
            // Cached before the fields are filled, so any later lookup of the same source during
            // this copy returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so the earlier copy is reused: first
                // seen at depth 1, met again at depth 3, returned unchanged.
                return (PersonRole) cachedObject.object;
            } else {
                // Seen before only at a greater depth, so the same instance is refilled and
                // minDepth lowered: first at 2, now at 1, minDepth becomes 1.
                unmanagedObject = (PersonRole) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        PersonRoleRealmProxyInterface unmanagedCopy = (PersonRoleRealmProxyInterface) unmanagedObject;
        // Reads go through the proxy getters, so the source realm must still be usable during the
        // copy.
        PersonRoleRealmProxyInterface realmSource = (PersonRoleRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of personId
        unmanagedCopy.realmSet$personId(realmSource.realmGet$personId());
        // Deep copy of role
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());
        // Both string fields are copied by value; there are no links to follow, so currentDepth is
        // not passed any deeper.
        return unmanagedObject;
    }

}
