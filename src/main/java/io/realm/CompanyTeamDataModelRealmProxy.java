package io.realm;

import id.mit.ineom.m.android.model.CompanyTeamDataModel;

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
 * Managed proxy for CompanyTeamDataModel. Field reads and writes go through the bound row rather
 * than Java fields, and memberName is the only persisted field.
 */
public class CompanyTeamDataModelRealmProxy extends CompanyTeamDataModel
    implements RealmObjectProxy, CompanyTeamDataModelRealmProxyInterface {

  /**
   * Holds the column keys for the CompanyTeamDataModel table. Its capacity is 1 because memberName
   * is the only column.
   */
  static final class a_2 extends ColumnInfo {
    long e;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CompanyTeamDataModel");
      // e is the key of the memberName column, looked up by name in the given schema.
      this.e = addColumnDetails("memberName", "memberName", objectSchemaInfo);
    }

    /**
     * Copies only e. Both arguments must be a_2, or the casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      a_2 src = (a_2) rawSrc;
      a_2 dst = (a_2) rawDst;
      dst.e = src.e;
    }
  }

  /**
   * Built once at class load and shared by every a8 call.
   */
  private static final OsObjectSchemaInfo v = Y7();

  private a_2 b;
  private ProxyState<CompanyTeamDataModel> c;

  CompanyTeamDataModelRealmProxy() {
    c.setConstructionFinished();
  }

  /**
   * Runs at most once, because a non-null c means the proxy is already bound. Realm, row, column
   * keys and flags come from the thread's current object context, so this only binds correctly
   * while f8 has that context set.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.b = (a_2) context.getColumnInfo();
    this.c = new ProxyState<CompanyTeamDataModel>(this);
    c.setRealm$realm(context.getRealm());
    c.setRow$realm(context.getRow());
    c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    c.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$memberName() {
    c.getRealm$realm().checkIfValid();
    return (java.lang.String) c.getRow$realm().getString(b.e);
  }

  public void realmSet$memberName(String value) {
    // During construction a write is dropped unless default values are accepted. An accepted write
    // passes true as the default flag and skips the validity check.
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        row.getTable().setNull(b.e, row.getObjectKey(), true);
      } else {
        row.getTable().setString(b.e, row.getObjectKey(), value, true);
      }
      return;
    }

    // Outside construction the realm must still be valid before the row is touched.
    c.getRealm$realm().checkIfValid();

    if (value == null) {
      c.getRow$realm().setNull(b.e);
    } else {
      c.getRow$realm().setString(b.e, value);
    }
  }

  private static OsObjectSchemaInfo Y7() {
    // The counts 1 and 0 mean one persisted property and no computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CompanyTeamDataModel", false, 1, 0);
    // Stored as a nullable string that is neither primary key, indexed nor required.
    builder.addPersistedProperty("", "memberName", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo a8() {
    return v;
  }

  public static a_2 W7(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static CompanyTeamDataModel Z7(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The row is created first and then filled. A missing key leaves memberName untouched, while
    // an explicit JSON null stores null.
    CompanyTeamDataModel obj = realm.createObjectInternal(CompanyTeamDataModel.class, true, Collections.<String> emptyList());
    if (json.has("memberName")) {
      if (json.isNull("memberName")) {
        obj.realmSet$memberName(null);
      } else {
        obj.realmSet$memberName(json.getString("memberName"));
      }
    }
    return obj;
  }

  public static CompanyTeamDataModel V7(Realm realm, a_2 columnInfo, CompanyTeamDataModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live object already managed by a realm on the same path is returned as it is. A live
    // object from another thread's realm is rejected. Frozen objects always go on to be copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cache maps each source object to its copy, so an object met twice yields one copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CompanyTeamDataModel) cachedRealmObject;
    } else {
      return U7(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Builds a new managed row from newObject's values. The copy is cached before returning, so
   * later lookups of the same source reuse it.
   */
  public static CompanyTeamDataModel U7(Realm realm, a_2 columnInfo, CompanyTeamDataModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CompanyTeamDataModel) cachedRealmObject;
    }
    Table table = realm.getTable(CompanyTeamDataModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.e, newObject.realmGet$memberName());
    CompanyTeamDataModelRealmProxy managedCopy = f8(realm, builder.createNewObject());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Inserts without building a proxy and returns the row key. A live object of this realm just
   * returns its existing key. A null memberName is never written, so the column keeps its default.
   */
  public static long b8(Realm realm, CompanyTeamDataModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(CompanyTeamDataModel.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(CompanyTeamDataModel.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$memberName = object.realmGet$memberName();
    if (realmGet$memberName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$memberName, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of b8. Objects already in the cache are skipped, and live objects of this realm only
   * get their existing key recorded.
   */
  public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CompanyTeamDataModel.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(CompanyTeamDataModel.class);
    CompanyTeamDataModel object = null;
    while (objects.hasNext()) {
      object = (CompanyTeamDataModel) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$memberName = object.realmGet$memberName();
      if (realmGet$memberName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$memberName, false);
      }
    }
  }

  /**
   * Same as b8, except a null memberName is written as an explicit null.
   */
  public static long d8(Realm realm, CompanyTeamDataModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(CompanyTeamDataModel.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(CompanyTeamDataModel.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$memberName = object.realmGet$memberName();
    if (realmGet$memberName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$memberName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of d8, with the same skip rules as c8.
   */
  public static void e8(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CompanyTeamDataModel.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(CompanyTeamDataModel.class);
    CompanyTeamDataModel object = null;
    while (objects.hasNext()) {
      object = (CompanyTeamDataModel) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$memberName = object.realmGet$memberName();
      if (realmGet$memberName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$memberName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
      }
    }
  }

  /**
   * Returns a detached copy, or null past maxDepth or for null input. The cache is keyed by the
   * managed object and keeps the shallowest depth seen. Example: an object met at depth 2 and then
   * at depth 1 has the same copy refilled, and minDepth becomes 1. Met again at depth 3, that copy
   * is returned unchanged.
   */
  public static CompanyTeamDataModel X7(CompanyTeamDataModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CompanyTeamDataModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CompanyTeamDataModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (CompanyTeamDataModel)cachedObject.object;
      }
      unmanagedObject = (CompanyTeamDataModel)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$memberName(realmObject.realmGet$memberName());
    return unmanagedObject;
  }

  // Creates a proxy bound to the given row using the thread's object context.
  static CompanyTeamDataModelRealmProxy f8(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The context must be set before construction so the new proxy binds to this row. Clearing it
    // right after stops a later construction from picking it up.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CompanyTeamDataModel.class), false, Collections.<String>emptyList());
    CompanyTeamDataModelRealmProxy obj = new CompanyTeamDataModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object is described without reading its row, since that read would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CompanyTeamDataModel = proxy[");
    stringBuilder.append("{memberName:");
    stringBuilder.append(realmGet$memberName() != null ? realmGet$memberName() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return c;
  }

  @Override
  public int hashCode() {
    // Combines realm path, table name and row key, all of which equals also compares. The 64-bit
    // key is folded into an int by xoring its two halves.
    String realmName = c.getRealm$realm().getPath();
    String tableName = c.getRow$realm().getTable().getName();
    long rowIndex = c.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only if realm path, realm version, shared-realm version id, table name and row key all
   * match. Field contents are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CompanyTeamDataModelRealmProxy aCompanyTeamDataModel = (CompanyTeamDataModelRealmProxy)o;

    BaseRealm realm = c.getRealm$realm();
    BaseRealm otherRealm = aCompanyTeamDataModel.c.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.getVersion() != otherRealm.getVersion()) {
      return false;
    }
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }
    String tableName = c.getRow$realm().getTable().getName();
    String otherTableName = aCompanyTeamDataModel.c.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.getRow$realm().getObjectKey() != aCompanyTeamDataModel.c.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
