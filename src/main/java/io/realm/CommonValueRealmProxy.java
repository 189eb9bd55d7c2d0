package io.realm;

import id.mit.ineom.m.android.db.CommonValue;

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

public class CommonValueRealmProxy extends CommonValue
    implements RealmObjectProxy, CommonValueRealmProxyInterface {

  /**
   * Built once when the class loads and declares exactly the string columns "key" and "value"; a_2
   * looks up the same names.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a_2 columnInfo;
  private ProxyState<CommonValue> proxyState;

  @SuppressWarnings("all")
  CommonValueRealmProxy() {
    proxyState.p();
  }

  @SuppressWarnings("cast")
  public static CommonValue copyOrUpdate(Realm realm, a_2 columnInfo,
      CommonValue object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this check and always go on to the cache lookup and a copy.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null) {
        final BaseRealm otherRealm = proxy.l3().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Already managed by this Realm
        if (otherRealm.getPath().equals(realm.getPath())) {
          // The same path means the object is returned unchanged and no row is created.
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // The cache maps each source object to its copy, so an object reached twice during one copy
    // produces a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CommonValue) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static CommonValue copy(Realm realm, a_2 columnInfo,
      CommonValue newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CommonValue) cachedRealmObject;
    }

    Table table = realm.R0(CommonValue.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.n(columnInfo.keyIndex, newObject.realmGet$key());
    builder.n(columnInfo.valueIndex, newObject.realmGet$value());

    // Create the underlying object and cache it
    CommonValueRealmProxy realmObjectCopy = newProxyInstance(realm, builder.o());
    // Caching the copy here makes later lookups of the same source object return this proxy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static CommonValue createDetachedCopy(CommonValue realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null when the object is null or currentDepth is past maxDepth; with maxDepth 0, only
    // a call at depth 0 makes a copy.
    if (currentDepth <= maxDepth && realmObject != null) {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      CommonValue unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new CommonValue();
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        // Reuse the cached copy unless it was made at a greater depth
        if (currentDepth >= cachedObject.a) {
          return (CommonValue) cachedObject.b;
        }
        // A copy first made at a greater depth is reused, its recorded depth is lowered to the
        // current one, and its fields are written again below.
        unmanagedObject = (CommonValue) cachedObject.b;
        cachedObject.a = currentDepth;
      }
      Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
      unmanagedObject.realmSet$key(realmObject.realmGet$key());
      unmanagedObject.realmSet$value(realmObject.realmGet$value());
      return unmanagedObject;
    }
    return null;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CommonValue", false, 2, 0);
    builder.c("", "key", RealmFieldType.STRING, false, false, false);
    builder.c("", "value", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static CommonValue createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    CommonValue obj = realm.t0(CommonValue.class, true, excludeFields);
    // A missing "key" leaves the field untouched, while an explicit JSON null stores null.
    if (json.has("key")) {
      if (json.isNull("key")) {
        obj.realmSet$key(null);
      } else {
        obj.realmSet$key((String) json.getString("key"));
      }
    }
    if (json.has("value")) {
      if (json.isNull("value")) {
        obj.realmSet$value(null);
      } else {
        obj.realmSet$value((String) json.getString("value"));
      }
    }
    return obj;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static long insert(Realm realm, CommonValue object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(CommonValue.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(CommonValue.class);
    long objKey = OsObject.createRow(table);
    // The object is cached as soon as its row exists, and insertAll skips objects already in the
    // cache.
    cache.put(object, objKey);
    String keyValue = object.realmGet$key();
    // A null field is not written, so the new row keeps that column's default.
    if (keyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, keyValue, false);
    }
    String valueValue = object.realmGet$value();
    if (valueValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, objKey, valueValue, false);
    }
    return objKey;
  }

  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.R0(CommonValue.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(CommonValue.class);
    while (objects.hasNext()) {
      CommonValue object = (CommonValue) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator
      // is inserted only once.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
          // The existing row key is recorded, so later repeats of this object are skipped too.
          cache.put(object, proxy.l3().g().H0());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      String keyValue = object.realmGet$key();
      if (keyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, keyValue, false);
      }
      String valueValue = object.realmGet$value();
      if (valueValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, objKey, valueValue, false);
      }
    }
  }

  public static long insertOrUpdate(Realm realm, CommonValue object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(CommonValue.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(CommonValue.class);
    // A new row is created for every object not already managed by this Realm.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String keyValue = object.realmGet$key();
    // Unlike insert, a null field is written explicitly as null.
    if (keyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, keyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, objKey, false);
    }
    String valueValue = object.realmGet$value();
    if (valueValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, objKey, valueValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, objKey, false);
    }
    return objKey;
  }

  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.R0(CommonValue.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(CommonValue.class);
    while (objects.hasNext()) {
      CommonValue object = (CommonValue) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.l3().g().H0());
          continue;
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      String keyValue = object.realmGet$key();
      if (keyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, keyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, objKey, false);
      }
      String valueValue = object.realmGet$value();
      if (valueValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, objKey, valueValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, objKey, false);
      }
    }
  }

  /**
   * Y5 takes the realm, row, column info and other proxy state from this thread's object context,
   * so the context must be filled before the proxy is constructed.
   */
  static CommonValueRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(realm, row, realm.v().i(CommonValue.class), false, Collections.<String> emptyList());
    CommonValueRealmProxy obj = new CommonValueRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Returns the {@link ProxyState} of this proxy instance.
   *
   * @return the {@link ProxyState}.
   */
  @Override
  public ProxyState<?> l3() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public void Y5() {
    // A second call returns early and keeps the existing state instead of rebuilding it from the
    // context.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    this.columnInfo = (a_2) context.c();

    this.proxyState = new ProxyState<CommonValue>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$key() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.keyIndex);
  }

  @Override
  public void realmSet$key(String value) {
    if (proxyState.i()) {
      // In this branch, a false proxyState.d() drops the write without an error.
      if (!proxyState.d()) {
        return;
      } else {
        Row row = proxyState.g();
        if (value == null) {
          row.j().Q(columnInfo.keyIndex, row.H0(), true);
        } else {
          row.j().R(columnInfo.keyIndex, row.H0(), value, true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().B(columnInfo.keyIndex);
      } else {
        proxyState.g().e(columnInfo.keyIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$value() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.valueIndex);
  }

  @Override
  public void realmSet$value(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      } else {
        Row row = proxyState.g();
        if (value == null) {
          row.j().Q(columnInfo.valueIndex, row.H0(), true);
        } else {
          row.j().R(columnInfo.valueIndex, row.H0(), value, true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().B(columnInfo.valueIndex);
      } else {
        proxyState.g().e(columnInfo.valueIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object prints a placeholder and never reads its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CommonValue = proxy[");
    stringBuilder.append("{key:");
    // A null field prints as the text "null".
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().j().u();
    long rowIndex = proxyState.g().H0();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row key is folded to 32 bits by XOR of its two halves; for example, key
    // 0x100000001 gives 0x100000000, which the int cast turns into 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CommonValueRealmProxy aCommonValue = (CommonValueRealmProxy)o;

    // Two proxies are equal only when their realms share the path, the y() result and the version
    // ID, and the rows share the table name and the row key, so the same row read at two versions
    // compares unequal.
    BaseRealm otherRealm = aCommonValue.proxyState.f();
    BaseRealm thisRealm = proxyState.f();
    String path1 = thisRealm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (thisRealm.y() != otherRealm.y()) return false;
    if (!thisRealm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

    String tableName1 = proxyState.g().j().u();
    String tableName2 = aCommonValue.proxyState.g().j().u();
    if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

    if (proxyState.g().H0() != aCommonValue.proxyState.g().H0()) return false;

    return true;
  }

  /**
   * Holds the column keys for "key" and "value", found by name in the "CommonValue" schema.
   */
  static final class a_2 extends ColumnInfo {
    long keyIndex;

    long valueIndex;

    a_2(OsSchemaInfo schemaInfo) {
      // The 2 matches the two columns looked up below.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CommonValue");
      this.keyIndex = b("key", "key", objectSchemaInfo);
      this.valueIndex = b("value", "value", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 src1 = (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.keyIndex = src1.keyIndex;
      dst1.valueIndex = src1.valueIndex;
    }
  }
}
