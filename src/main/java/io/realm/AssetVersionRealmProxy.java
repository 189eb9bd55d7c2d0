package io.realm;

import id.mit.ineom.m.android.db.AssetVersion;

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
 * Proxy for AssetVersion that keeps its three fields (assetId, timestampInMillis, tag) in a table
 * row. Column keys come from a_2 in b and per-object state from c.
 */
public class AssetVersionRealmProxy extends AssetVersion
    implements RealmObjectProxy, AssetVersionRealmProxyInterface {

  private static final OsObjectSchemaInfo v = e();

  private a_2 b;
  private ProxyState<AssetVersion> c;

  AssetVersionRealmProxy() {
    c.p();
  }

  public static AssetVersion a(Realm realm, a_2 columnInfo, AssetVersion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetVersion) cachedRealmObject;
    }

    Table table = realm.R0(AssetVersion.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.i(columnInfo.e, object.realmGet$assetId());
    builder.i(columnInfo.f, object.realmGet$timestampInMillis());
    builder.n(columnInfo.g, object.realmGet$tag());

    // The source object is mapped to its copy only after the copy exists. A second call with the
    // same source then returns that copy instead of building another.
    AssetVersionRealmProxy unmanagedCopy = n(realm, builder.o());

    cache.put(object, unmanagedCopy);

    return unmanagedCopy;
  }

  /**
   * An unfrozen proxy whose realm has the same path is returned as is, with no copy. One whose
   * realm's c differs from this realm's c is rejected before any cache lookup.
   */
  public static AssetVersion b(Realm realm, a_2 columnInfo, AssetVersion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
      if (otherRealm != null) {
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }

    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    return cachedRealmObject != null
        ? (AssetVersion) cachedRealmObject
        : a(realm, columnInfo, object, update, cache, flags);
  }

  public static a_2 c(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Depth rule: anything past maxDepth becomes null. A cached copy is reused as is when it was
   * reached at the same or a smaller depth. When it is now reached shallower, its depth is lowered
   * and its fields are copied again. Example: first seen at depth 3, later at depth 1, so the
   * entry becomes depth 1 and is refilled.
   */
  public static AssetVersion d(AssetVersion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AssetVersion unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AssetVersion();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (AssetVersion) cachedObject.b;
      } else {
        unmanagedObject = (AssetVersion) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // realmObject must be a RealmObjectProxy here, or the cast throws after the cache entry was
    // already added.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
    unmanagedObject.realmSet$assetId(realmObject.realmGet$assetId());
    unmanagedObject.realmSet$timestampInMillis(realmObject.realmGet$timestampInMillis());
    unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
    return unmanagedObject;
  }

  private static OsObjectSchemaInfo e() {
    // The count 3 is kept equal to the number of c(...) calls below and to super(3) in a_2.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetVersion", false, 3, 0);
    builder.c("", "assetId", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "timestampInMillis", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "tag", RealmFieldType.STRING, false, false, false);

    return builder.d();
  }

  /**
   * Keys missing from the JSON leave the new object's values untouched. An explicit null is
   * refused for the two long fields but clears tag.
   */
  public static AssetVersion f(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.emptyList();
    AssetVersion obj = realm.t0(AssetVersion.class, true, excludeFields);

    if (json.has("assetId")) {
      if (json.isNull("assetId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'assetId' to null.");
      } else {
        obj.realmSet$assetId((long) json.getLong("assetId"));
      }
    }
    if (json.has("timestampInMillis")) {
      if (json.isNull("timestampInMillis")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timestampInMillis' to null.");
      } else {
        obj.realmSet$timestampInMillis((long) json.getLong("timestampInMillis"));
      }
    }
    if (json.has("tag")) {
      if (json.isNull("tag")) {
        obj.realmSet$tag(null);
      } else {
        obj.realmSet$tag((String) json.getString("tag"));
      }
    }
    return obj;
  }

  public static OsObjectSchemaInfo g() {
    return v;
  }

  /**
   * Always adds a new row unless the object is an unfrozen proxy of a realm with the same path. In
   * that case its existing row index is returned and nothing is written.
   */
  public static long h(Realm realm, AssetVersion object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(AssetVersion.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetVersion.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$assetId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$timestampInMillis(), false);
    // A null tag is not written at all, so the new row keeps the column's initial value. k writes
    // null explicitly instead.
    String realmGet$tag = object.realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
    }
    return rowIndex;
  }

  /**
   * An object already in the cache is skipped, so repeats in the iterator yield one row. Every
   * object handled is added to the cache, either with its existing or its new row index.
   */
  public static void i(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.R0(AssetVersion.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetVersion.class);
    AssetVersion object = null;
    while (objects.hasNext()) {
      object = (AssetVersion) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.l3().g().H0());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$assetId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$timestampInMillis(), false);
      String realmGet$tag = object.realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
      }
    }
  }

  /**
   * Same as h, except that a null tag is written as null rather than skipped.
   */
  public static long k(Realm realm, AssetVersion object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(AssetVersion.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetVersion.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$assetId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$timestampInMillis(), false);
    String realmGet$tag = object.realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    return rowIndex;
  }

  public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.R0(AssetVersion.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetVersion.class);
    AssetVersion object = null;
    while (objects.hasNext()) {
      object = (AssetVersion) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.l3().g().H0());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$assetId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$timestampInMillis(), false);
      String realmGet$tag = object.realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$tag, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }
    }
  }

  /**
   * The per-thread context is filled before the proxy is constructed and a() is called only after
   * construction. Y5 reads its fields from that context.
   */
  static AssetVersionRealmProxy n(BaseRealm baseRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(baseRealm, row, baseRealm.v().i(AssetVersion.class), false, Collections.<String>emptyList());
    AssetVersionRealmProxy obj = new AssetVersionRealmProxy();
    objectContext.a();
    return obj;
  }

  @Override
  public void Y5() {
    // Repeat calls keep the first state, because c is set only once.
    if (this.c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    this.b = (a_2) objectContext.c();
    this.c = new ProxyState<AssetVersion>(this);
    c.r(objectContext.e());
    c.s(objectContext.f());
    c.o(objectContext.b());
    c.q(objectContext.d());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AssetVersionRealmProxy aAssetVersion = (AssetVersionRealmProxy)o;

    final BaseRealm realm = c.f();
    final BaseRealm otherRealm = aAssetVersion.c.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.y() != otherRealm.y()) return false;
    if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

    String tableName = c.g().j().u();
    String otherTableName = aAssetVersion.c.g().j().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.g().H0() != aAssetVersion.c.g().H0()) return false;

    return true;
  }

  /**
   * Uses a subset of the fields equals compares, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = c.f().getPath();
    String tableName = c.g().j().u();
    long rowIndex = c.g().H0();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high half of the row index into the low half. Example: 0x1_0000_0005 gives 5 ^ 1 =
    // 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public ProxyState<?> l3() {
    return c;
  }

  @Override
  public long realmGet$assetId() {
    c.f().h();
    return (long) c.g().l0(b.e);
  }

  @Override
  public String realmGet$tag() {
    c.f().h();
    return (java.lang.String) c.g().B0(b.g);
  }

  @Override
  public long realmGet$timestampInMillis() {
    c.f().h();
    return (long) c.g().l0(b.f);
  }

  @Override
  public void realmSet$assetId(long value) {
    // When c.i() holds, the write goes through the table by row index and is silently dropped
    // unless c.d() also holds.
    if (c.i()) {
      if (!c.d()) {
        return;
      }
      Row row = c.g();
      row.j().P(b.e, row.H0(), value, true);
    } else {
      c.f().h();
      c.g().p(b.e, value);
    }
  }

  @Override
  public void realmSet$tag(String value) {
    if (c.i()) {
      if (!c.d()) {
        return;
      }
      Row row = c.g();
      if (value == null) {
        row.j().Q(b.g, row.H0(), true);
      } else {
        row.j().R(b.g, row.H0(), value, true);
      }
    } else {
      c.f().h();
      if (value == null) {
        c.g().B(b.g);
        return;
      }
      c.g().e(b.g, value);
    }
  }

  @Override
  public void realmSet$timestampInMillis(long value) {
    if (c.i()) {
      if (!c.d()) {
        return;
      }
      Row row = c.g();
      row.j().P(b.f, row.H0(), value, true);
    } else {
      c.f().h();
      c.g().p(b.f, value);
    }
  }

  @Override
  public String toString() {
    // An invalid object is never read. A placeholder is returned instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AssetVersion = proxy[");
    stringBuilder.append("{assetId:");
    stringBuilder.append(realmGet$assetId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestampInMillis:");
    stringBuilder.append(realmGet$timestampInMillis());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tag:");
    stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  // Column keys of the AssetVersion table: e = assetId, f = timestampInMillis, g = tag.
  static final class a_2 extends ColumnInfo {
    long e;
    long f;
    long g;

    a_2(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetVersion");
      this.e = b("assetId", "assetId", objectSchemaInfo);
      this.f = b("timestampInMillis", "timestampInMillis", objectSchemaInfo);
      this.g = b("tag", "tag", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 src1 =
      (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.e = src1.e;
      dst1.f = src1.f;
      dst1.g = src1.g;
    }
  }
}
