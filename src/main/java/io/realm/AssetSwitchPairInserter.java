/*
 * Maps AssetSwitchPair model objects onto rows of a Realm table with two integer columns and one
 * nullable string column. The nested column-info class resolves the column keys from the schema,
 * and each proxy instance reads and writes its own row through ProxyState using those keys. Static
 * helpers copy unmanaged objects into a Realm (copyOrUpdate falls through to copy, which builds
 * the row with OsObjectBuilder), make unmanaged detached copies, fill a new object from JSON, and
 * bulk-insert rows through native table setters, keeping a cache keyed by source object. Proxies
 * are built through newProxyInstance, which fills the thread-local object context that
 * realm$injectObjectContext reads.
 */
package io.realm;

import id.mit.ineom.m.android.db.AssetSwitchPair;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for AssetSwitchPair: every getter and setter goes to the underlying row rather
 * than to fields inherited from the model class.
 */
@SuppressWarnings("all")
public class AssetSwitchPairInserter extends AssetSwitchPair
    implements RealmObjectProxy, AssetSwitchRealmProxyInterface {

  /**
   * Holds the column keys of the three persisted fields, each looked up by name in the
   * "AssetSwitchPair" object schema.
   */
  static final class AssetSwitchPairColumnInfo extends ColumnInfo {
    long assetId1Index;
    long assetId2Index;
    long switchedPropIndex;

    AssetSwitchPairColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 3 matches the three addColumnDetails calls below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetSwitchPair");
      this.assetId1Index = this.addColumnDetails("assetId1", "assetId1", objectSchemaInfo);
      this.assetId2Index = this.addColumnDetails("assetId2", "assetId2", objectSchemaInfo);
      this.switchedPropIndex = this.addColumnDetails("switchedProp", "switchedProp", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final AssetSwitchPairColumnInfo src2 = (AssetSwitchPairColumnInfo)src;
      final AssetSwitchPairColumnInfo dst2 = (AssetSwitchPairColumnInfo)dst;
      dst2.assetId1Index = src2.assetId1Index;
      dst2.assetId2Index = src2.assetId2Index;
      dst2.switchedPropIndex = src2.switchedPropIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs, and every accessor below
   * dereferences them.
   */
  private AssetSwitchPairColumnInfo columnInfo;
  private ProxyState<AssetSwitchPair> proxyState;

  /**
   * The body assumes realm$injectObjectContext has already set proxyState from the context
   * prepared by newProxyInstance; without it this line throws NullPointerException.
   */
  AssetSwitchPairInserter() {
    this.proxyState.setConstructionFinished();
  }

  public static AssetSwitchPair copy(Realm realm,
      AssetSwitchPairColumnInfo columnInfo,
      AssetSwitchPair object,
      boolean updatePolicy,
      Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // The cache makes an object reached more than once in one copy pass map to a single managed
    // copy instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetSwitchPair) cachedRealmObject;
    }

    Table table = realm.getTable(AssetSwitchPair.class);
    // The builder gathers all three values so the row is created with them in one step; for
    // assetId1 5, assetId2 7 and a null switchedProp the new row holds 5, 7 and null.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.assetId1Index, object.realmGet$assetId1());
    builder.addInteger(columnInfo.assetId2Index, object.realmGet$assetId2());
    builder.addString(columnInfo.switchedPropIndex, object.realmGet$switchedProp());

    AssetSwitchPairInserter realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Registered only after the row exists, so later references to the same source object return
    // this proxy.
    cache.put(object, realmObjectCopy);
    return realmObjectCopy;
  }

  public static AssetSwitchPair copyOrUpdate(Realm realm,
      AssetSwitchPairColumnInfo columnInfo,
      AssetSwitchPair object,
      boolean updatePolicy,
      Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A live managed object from a Realm at the same path is returned as is; frozen objects,
    // unmanaged objects and objects from another path are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // An object owned by a Realm on another thread is rejected before any path comparison.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetSwitchPair) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, updatePolicy, cache, flags);
  }

  public static AssetSwitchPair createDetachedCopy(AssetSwitchPair realmObject,
      int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Objects deeper than maxDepth become null; with maxDepth 2, a call at depth 3 returns null
    // while depth 2 still copies.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AssetSwitchPair unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AssetSwitchPair();
      // The cache entry records the depth it was first reached at, which drives the refill rule in
      // the else branch.
      cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
    } else {
      // Return the cached copy, or refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (AssetSwitchPair)cachedObject.object;
      }
      unmanagedObject = (AssetSwitchPair)cachedObject.object;
      // Lowering minDepth lets a later visit at a depth between the old and new value return this
      // copy without refilling it; for example, a copy first made at depth 2 and reached again at
      // depth 1 is refilled and its minDepth becomes 1.
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$assetId1(realmObject.realmGet$assetId1());
    unmanagedObject.realmSet$assetId2(realmObject.realmGet$assetId2());
    unmanagedObject.realmSet$switchedProp(realmObject.realmGet$switchedProp());
    return unmanagedObject;
  }

  public static AssetSwitchPairColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AssetSwitchPairColumnInfo(schemaInfo);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares three persisted properties and no computed ones, matching the three columns the
    // column info looks up.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetSwitchPair", false, 3, 0);

    // The final flag is true for both integer columns and false for switchedProp, which is the one
    // column the setters and the JSON reader allow to be null.
    builder.addPersistedProperty("", "assetId1", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "assetId2", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "switchedProp", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static AssetSwitchPair createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The object is created before any key is read, so keys missing from the JSON leave that field
    // at its default.
    AssetSwitchPair obj = realm.createObjectInternal(AssetSwitchPair.class, true, Collections.<String>emptyList());
    if (json.has("assetId1")) {
      // An explicit JSON null for an integer field throws, while a present non-numeric value makes
      // getLong throw JSONException.
      if (json.isNull("assetId1")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'assetId1' to null.");
      } else {
        obj.realmSet$assetId1((long) json.getLong("assetId1"));
      }
    }
    if (json.has("assetId2")) {
      if (json.isNull("assetId2")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'assetId2' to null.");
      } else {
        obj.realmSet$assetId2((long) json.getLong("assetId2"));
      }
    }
    if (json.has("switchedProp")) {
      // For switchedProp a JSON null is stored as null; {"assetId1":3,"switchedProp":null} gives
      // assetId1 3, assetId2 untouched and switchedProp null.
      if (json.isNull("switchedProp")) {
        obj.realmSet$switchedProp(null);
      } else {
        obj.realmSet$switchedProp((String) json.getString("switchedProp"));
      }
    }
    return obj;
  }

  public static long insert(Realm realm, AssetSwitchPair object,
      Map<RealmModel,Long> cache) {
    // A live proxy already in this Realm's file is not inserted again; its existing object key is
    // returned instead.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AssetSwitchPair.class);
    long tableNativePtr = table.getNativePtr();
    AssetSwitchPairColumnInfo columnInfo = (AssetSwitchPairColumnInfo) realm.getSchema().getColumnInfo(AssetSwitchPair.class);
    long rowIndex = OsObject.createRow(table);
    // The source object is mapped to its new row key before the values are written, so callers can
    // resolve it from the cache.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.assetId1Index, rowIndex, object.realmGet$assetId1(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.assetId2Index, rowIndex, object.realmGet$assetId2(), false);
    String realmGet$switchedProp = object.realmGet$switchedProp();
    // A null switchedProp writes nothing, so the new row keeps the column's initial value.
    if (realmGet$switchedProp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.switchedPropIndex, rowIndex, realmGet$switchedProp, false);
    }
    return rowIndex;
  }

  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    // Table, pointer and column info are looked up once and reused for every element of the
    // iterator.
    Table table = realm.getTable(AssetSwitchPair.class);
    long tableNativePtr = table.getNativePtr();
    AssetSwitchPairColumnInfo columnInfo = (AssetSwitchPairColumnInfo) realm.getSchema().getColumnInfo(AssetSwitchPair.class);
    AssetSwitchPair object = null;
    while (objects.hasNext()) {
      // Every element must be an AssetSwitchPair; any other model type throws ClassCastException
      // here.
      object = (AssetSwitchPair) objects.next();
      // Objects already in the cache, including repeats in the same iterator, are skipped so each
      // gets one row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy)object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A proxy already in this Realm is recorded with its existing key instead of getting a
          // new row.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.assetId1Index, rowIndex, object.realmGet$assetId1(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.assetId2Index, rowIndex, object.realmGet$assetId2(), false);
      String realmGet$switchedProp = object.realmGet$switchedProp();
      if (realmGet$switchedProp != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.switchedPropIndex, rowIndex, realmGet$switchedProp, false);
      }
    }
  }

  public static long insertOrUpdate(Realm realm, AssetSwitchPair object,
      Map<RealmModel,Long> cache) {
    // Same steps as insert except that a null switchedProp is written as an explicit null.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AssetSwitchPair.class);
    long tableNativePtr = table.getNativePtr();
    AssetSwitchPairColumnInfo columnInfo = (AssetSwitchPairColumnInfo) realm.getSchema().getColumnInfo(AssetSwitchPair.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.assetId1Index, rowIndex, object.realmGet$assetId1(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.assetId2Index, rowIndex, object.realmGet$assetId2(), false);
    String realmGet$switchedProp = object.realmGet$switchedProp();
    if (realmGet$switchedProp != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.switchedPropIndex, rowIndex, realmGet$switchedProp, false);
    } else {
      // Unlike insert, the null is written explicitly rather than leaving the column untouched.
      Table.nativeSetNull(tableNativePtr, columnInfo.switchedPropIndex, rowIndex, false);
    }
    return rowIndex;
  }

  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(AssetSwitchPair.class);
    long tableNativePtr = table.getNativePtr();
    AssetSwitchPairColumnInfo columnInfo = (AssetSwitchPairColumnInfo) realm.getSchema().getColumnInfo(AssetSwitchPair.class);
    AssetSwitchPair object = null;
    while (objects.hasNext()) {
      object = (AssetSwitchPair) objects.next();
      // Repeated objects are skipped, so each distinct source object is written once per call.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy)object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.assetId1Index, rowIndex, object.realmGet$assetId1(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.assetId2Index, rowIndex, object.realmGet$assetId2(), false);
      String realmGet$switchedProp = object.realmGet$switchedProp();
      if (realmGet$switchedProp != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.switchedPropIndex, rowIndex, realmGet$switchedProp, false);
      } else {
        // A null switchedProp is stored as an explicit null, as in insertOrUpdate.
        Table.nativeSetNull(tableNativePtr, columnInfo.switchedPropIndex, rowIndex, false);
      }
    }
  }

  static AssetSwitchPairInserter newProxyInstance(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The context is set just before construction so realm$injectObjectContext can read the Realm,
    // row and column info; default values are not accepted for proxies made here.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AssetSwitchPair.class), false, Collections.<String> emptyList());
    AssetSwitchPairInserter obj = new AssetSwitchPairInserter();
    // Clearing right after construction keeps this context from being picked up by a later object
    // built on the same thread.
    objectContext.clear();
    return obj;
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once proxyState is set, so repeated calls keep the first Realm and row.
    if (this.proxyState != null) {
      return;
    }

    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    this.columnInfo = (AssetSwitchPairColumnInfo)objectContext.getColumnInfo();
    this.proxyState = new ProxyState<AssetSwitchPair>(this);
    this.proxyState.setRealm$realm(objectContext.getRealm());
    this.proxyState.setRow$realm(objectContext.getRow());
    this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of this exact proxy class can be equal.
    if (o == null || getClass() != o.getClass()) return false;

    AssetSwitchPairInserter thisObj = (AssetSwitchPairInserter) o;

    BaseRealm otherRealm = thisObj.proxyState.getRealm$realm();
    BaseRealm thisRealm = this.proxyState.getRealm$realm();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    // Paths are compared null-safely: two null paths count as equal, one null and one non-null do
    // not.
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

    boolean otherRealmFrozen = otherRealm.isFrozen();
    boolean thisRealmFrozen = thisRealm.isFrozen();
    // A frozen and a live view of the same row are not equal.
    if (thisRealmFrozen != otherRealmFrozen) return false;

    // Both Realms must also be at the same version for the objects to be equal.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String table1 = this.proxyState.getRow$realm().getTable().getName();
    String table2 = thisObj.proxyState.getRow$realm().getTable().getName();
    if (table1 != null ? !table1.equals(table2) : table2 != null) return false;

    // With Realm path, frozen state, version and table name matching, the object key alone
    // decides.
    if (this.proxyState.getRow$realm().getObjectKey() != thisObj.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines path, table name and object key, the same values equals compares, so equal proxies
    // get equal hashes.
    String realmName = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long rowIndex = this.proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by xoring its high and low halves; key 5 gives 5 ^ 0 = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return this.proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$assetId1() {
    // The owning Realm is validated before every read, so a proxy whose Realm can no longer be
    // used throws instead of returning a value.
    this.proxyState.getRealm$realm().checkIfValid();
    return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.assetId1Index);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$assetId2() {
    this.proxyState.getRealm$realm().checkIfValid();
    return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.assetId2Index);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$switchedProp() {
    this.proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.switchedPropIndex);
  }

  @Override
  public void realmSet$assetId1(long value) {
    // After construction the value goes straight to the row; during construction it is written
    // through the table only when default values are accepted, and otherwise dropped.
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setLong(this.columnInfo.assetId1Index, value);
    } else if (this.proxyState.getAcceptDefaultValue$realm()) {
      Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.assetId1Index, row.getObjectKey(), value, true);
    }
  }

  @Override
  public void realmSet$assetId2(long value) {
    // Same two paths as the assetId1 setter, applied to the assetId2 column.
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm$realm().checkIfValid();
      this.proxyState.getRow$realm().setLong(this.columnInfo.assetId2Index, value);
    } else if (this.proxyState.getAcceptDefaultValue$realm()) {
      Row row = this.proxyState.getRow$realm();
      row.getTable().setLong(this.columnInfo.assetId2Index, row.getObjectKey(), value, true);
    }
  }

  @Override
  public void realmSet$switchedProp(java.lang.String value) {
    if (!this.proxyState.isUnderConstruction()) {
      this.proxyState.getRealm$realm().checkIfValid();
      // Null maps to setNull, because a null cannot be passed as a string value.
      if (value == null) {
        this.proxyState.getRow$realm().setNull(this.columnInfo.switchedPropIndex);
      } else {
        this.proxyState.getRow$realm().setString(this.columnInfo.switchedPropIndex, value);
      }
    } else if (this.proxyState.getAcceptDefaultValue$realm()) {
      Row row = this.proxyState.getRow$realm();
      // During construction null is handled the same way, through the table's setNull for this
      // row.
      if (value == null) {
        row.getTable().setNull(this.columnInfo.switchedPropIndex, row.getObjectKey(), true);
      } else {
        row.getTable().setString(this.columnInfo.switchedPropIndex, row.getObjectKey(), value, true);
      }
    }
  }

  @Override
  public String toString() {
    // A deleted object or closed Realm yields the fixed text "Invalid object" instead of reading
    // columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as AssetSwitchPair =
    // proxy[{assetId1:5},{assetId2:7},{switchedProp:null}].
    StringBuilder stringBuilder = new StringBuilder("AssetSwitchPair = proxy[");
    stringBuilder.append("{assetId1:");
    stringBuilder.append(realmGet$assetId1());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{assetId2:");
    stringBuilder.append(realmGet$assetId2());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{switchedProp:");
    // A null switchedProp is printed as the word null.
    stringBuilder.append(realmGet$switchedProp() != null ? realmGet$switchedProp() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

}
