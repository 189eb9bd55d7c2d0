package io.realm;

import id.mit.ineom.m.android.db.MaintenanceBeforeAfter;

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
 * Managed proxy for MaintenanceBeforeAfter. Each accessor reads or writes the row behind
 * proxyState, using the column keys held in columnInfo.
 */
public class MaintenanceBeforeAfterRealmProxy extends MaintenanceBeforeAfter
    implements RealmObjectProxy, MaintenanceBeforeAfterRealmProxyInterface {

  /**
   * The schema is built once when the class loads and shared by every proxy. a8 returns this same
   * instance.
   */
  private static final OsObjectSchemaInfo schemaInfo = Y7();

  private a_2 columnInfo;
  private ProxyState<MaintenanceBeforeAfter> proxyState;

  MaintenanceBeforeAfterRealmProxy() {
    proxyState.p();
  }

  /**
   * Takes its column info and state from the per-thread context at BaseRealm.D, so it must run
   * while that context holds this object's values. It returns early once proxyState is set, so a
   * second call never replaces existing state.
   */
  @Override
  public void Y5() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    columnInfo = (a_2) context.c();
    proxyState = new ProxyState<MaintenanceBeforeAfter>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$ticketId() {
    proxyState.f().h();
    return (int) proxyState.g().l0(columnInfo.e);
  }

  @Override
  public void realmSet$ticketId(int value) {
    // On this path the write goes through the row's table by row key and skips the h() call. When
    // d() is false the value is dropped without an error.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.j().P(columnInfo.e, row.H0(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().p(columnInfo.e, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$filePath() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.f);
  }

  @Override
  public void realmSet$filePath(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      // Null is accepted here because the schema marks filePath, fileName and pictureType as not
      // required.
      if (value == null) {
        row.j().Q(columnInfo.f, row.H0(), true);
      } else {
        row.j().R(columnInfo.f, row.H0(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().B(columnInfo.f);
      return;
    }
    proxyState.g().e(columnInfo.f, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$fileName() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.g);
  }

  @Override
  public void realmSet$fileName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.j().Q(columnInfo.g, row.H0(), true);
      } else {
        row.j().R(columnInfo.g, row.H0(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().B(columnInfo.g);
      return;
    }
    proxyState.g().e(columnInfo.g, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$pictureType() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.h);
  }

  @Override
  public void realmSet$pictureType(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.j().Q(columnInfo.h, row.H0(), true);
      } else {
        row.j().R(columnInfo.h, row.H0(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().B(columnInfo.h);
      return;
    }
    proxyState.g().e(columnInfo.h, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isSynchronized() {
    proxyState.f().h();
    return (boolean) proxyState.g().j0(columnInfo.i);
  }

  @Override
  public void realmSet$isSynchronized(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.j().K(columnInfo.i, row.H0(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().d0(columnInfo.i, value);
  }

  /**
   * Property order and count must agree with the five addColumnDetails calls in a_2. The 5 passed
   * to the builder is that count.
   */
  private static OsObjectSchemaInfo Y7() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MaintenanceBeforeAfter", false, 5, 0);
    // ticketId and isSynchronized carry the flag that the string fields lack, and they are the
    // only fields Z7 refuses null for.
    builder.c("", "ticketId", RealmFieldType.INTEGER, false, true, true);
    builder.c("", "filePath", RealmFieldType.STRING, false, false, false);
    builder.c("", "fileName", RealmFieldType.STRING, false, false, false);
    builder.c("", "pictureType", RealmFieldType.STRING, false, false, false);
    builder.c("", "isSynchronized", RealmFieldType.BOOLEAN, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo a8() {
    return schemaInfo;
  }

  public static a_2 W7(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Only keys present in the JSON are applied, and absent keys leave the new object's values
   * untouched. An explicit null for ticketId or isSynchronized throws IllegalArgumentException,
   * while null for a string field stores null.
   */
  public static MaintenanceBeforeAfter Z7(Realm realm, JSONObject json, boolean update) throws JSONException {
    MaintenanceBeforeAfter obj = realm.t0(MaintenanceBeforeAfter.class, true, Collections.emptyList());
    if (json.has("ticketId")) {
      if (json.isNull("ticketId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'ticketId' to null.");
      } else {
        obj.realmSet$ticketId((int) json.getInt("ticketId"));
      }
    }
    if (json.has("filePath")) {
      if (json.isNull("filePath")) {
        obj.realmSet$filePath(null);
      } else {
        obj.realmSet$filePath((String) json.getString("filePath"));
      }
    }
    if (json.has("fileName")) {
      if (json.isNull("fileName")) {
        obj.realmSet$fileName(null);
      } else {
        obj.realmSet$fileName((String) json.getString("fileName"));
      }
    }
    if (json.has("pictureType")) {
      if (json.isNull("pictureType")) {
        obj.realmSet$pictureType(null);
      } else {
        obj.realmSet$pictureType((String) json.getString("pictureType"));
      }
    }
    if (json.has("isSynchronized")) {
      if (json.isNull("isSynchronized")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isSynchronized' to null.");
      } else {
        obj.realmSet$isSynchronized((boolean) json.getBoolean("isSynchronized"));
      }
    }
    return obj;
  }

  /**
   * Fills the thread context before construction and calls a() after it, so anything reading the
   * context must do so between those two calls.
   */
  static MaintenanceBeforeAfterRealmProxy f8(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(realm, row, realm.v().i(MaintenanceBeforeAfter.class), false, Collections.emptyList());
    MaintenanceBeforeAfterRealmProxy obj = new MaintenanceBeforeAfterRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Copies into this realm unless the object is already managed by it. Frozen objects skip the
   * thread and path checks and always go to the copy path.
   */
  public static MaintenanceBeforeAfter V7(Realm realm, a_2 columnInfo, MaintenanceBeforeAfter object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (!RealmObject.isFrozen(object) && proxy.l3().f() != null) {
        final BaseRealm otherRealm = proxy.l3().f();
        // A live object from another thread's realm is rejected rather than copied.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in this realm, so it is returned as is,
        // with no copy.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // Returning the cached copy keeps an object that is reached more than once from being inserted
    // twice.
    RealmObjectProxy cachedRealmObject =  cache.get(object);
    if (cachedRealmObject != null) {
      return (MaintenanceBeforeAfter) cachedRealmObject;
    } else {
      return U7(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * All five fields are read from the source and written in one builder. The row is created only
   * at o().
   */
  public static MaintenanceBeforeAfter U7(Realm realm, a_2 columnInfo, MaintenanceBeforeAfter newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject =  cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MaintenanceBeforeAfter) cachedRealmObject;
    } else {
      OsObjectBuilder builder = new OsObjectBuilder(realm.R0(MaintenanceBeforeAfter.class), flags);
      builder.h(columnInfo.e, newObject.realmGet$ticketId());
      builder.n(columnInfo.f, newObject.realmGet$filePath());
      builder.n(columnInfo.g, newObject.realmGet$fileName());
      builder.n(columnInfo.h, newObject.realmGet$pictureType());
      builder.a(columnInfo.i, newObject.realmGet$isSynchronized());

      Row row = builder.o();
      MaintenanceBeforeAfterRealmProxy realmObjectCopy = f8(realm, row);
      // Caching under the source object means later references to it resolve to this same copy.
      cache.put(newObject, realmObjectCopy);
      return realmObjectCopy;
    }
  }

  /**
   * Inserts one object and returns its row key. An object already managed by this realm's path
   * returns its existing key and creates no row.
   */
  public static long b8(Realm realm, MaintenanceBeforeAfter object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).l3().g().H0();
    }
    Table table = realm.R0(MaintenanceBeforeAfter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(MaintenanceBeforeAfter.class);
    long rowIndex = OsObject.createRow(table);
    // The key is cached before the fields are written, so the cache maps the object to its row
    // even while its fields are still being written.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
    String realmGet$filePath = object.realmGet$filePath();
    // A null string is skipped, not written, and the column keeps whatever createRow gave it. d8
    // writes null explicitly instead.
    if (realmGet$filePath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$filePath, false);
    }
    String realmGet$fileName = object.realmGet$fileName();
    if (realmGet$fileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
    }
    String realmGet$pictureType = object.realmGet$pictureType();
    if (realmGet$pictureType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$pictureType, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isSynchronized(), false);
    return rowIndex;
  }

  /**
   * Batch form of b8. Objects already in the cache are skipped, so a duplicate in the iterator
   * yields one row.
   */
  public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(MaintenanceBeforeAfter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(MaintenanceBeforeAfter.class);
    MaintenanceBeforeAfter object = null;
    while (objects.hasNext()) {
      object = (MaintenanceBeforeAfter) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      // Objects already managed by this realm have their existing key recorded and get no new row.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
      String realmGet$filePath = object.realmGet$filePath();
      if (realmGet$filePath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$filePath, false);
      }
      String realmGet$fileName = object.realmGet$fileName();
      if (realmGet$fileName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
      }
      String realmGet$pictureType = object.realmGet$pictureType();
      if (realmGet$pictureType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$pictureType, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isSynchronized(), false);
    }
  }

  /**
   * Same as b8, except null strings are written as null rather than skipped.
   */
  public static long d8(Realm realm, MaintenanceBeforeAfter object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).l3().g().H0();
    }
    Table table = realm.R0(MaintenanceBeforeAfter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(MaintenanceBeforeAfter.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
    String realmGet$filePath = object.realmGet$filePath();
    if (realmGet$filePath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$filePath, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmGet$fileName = object.realmGet$fileName();
    if (realmGet$fileName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGet$pictureType = object.realmGet$pictureType();
    if (realmGet$pictureType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$pictureType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isSynchronized(), false);
    return rowIndex;
  }

  /**
   * Batch form of d8, with the same skip rules as c8.
   */
  public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(MaintenanceBeforeAfter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(MaintenanceBeforeAfter.class);
    MaintenanceBeforeAfter object = null;
    while (objects.hasNext()) {
      object = (MaintenanceBeforeAfter) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$ticketId(), false);
      String realmGet$filePath = object.realmGet$filePath();
      if (realmGet$filePath != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$filePath, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
      String realmGet$fileName = object.realmGet$fileName();
      if (realmGet$fileName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }
      String realmGet$pictureType = object.realmGet$pictureType();
      if (realmGet$pictureType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$pictureType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$isSynchronized(), false);
    }
  }

  /**
   * Makes an unmanaged copy, returning null once currentDepth exceeds maxDepth. For example, with
   * maxDepth 2, an object at depth 3 yields null.
   */
  public static MaintenanceBeforeAfter X7(MaintenanceBeforeAfter realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MaintenanceBeforeAfter unmanagedObject;
    // The entry records the depth at which the object was first seen.
    if (cachedObject == null) {
      unmanagedObject = new MaintenanceBeforeAfter();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (MaintenanceBeforeAfter) cachedObject.object;
      }
      // If an object was first copied at depth 3 and is now reached at depth 1, the same instance
      // is refilled and minDepth becomes 1.
      unmanagedObject = (MaintenanceBeforeAfter) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
    unmanagedObject.realmSet$ticketId(realmObject.realmGet$ticketId());
    unmanagedObject.realmSet$filePath(realmObject.realmGet$filePath());
    unmanagedObject.realmSet$fileName(realmObject.realmGet$fileName());
    unmanagedObject.realmSet$pictureType(realmObject.realmGet$pictureType());
    unmanagedObject.realmSet$isSynchronized(realmObject.realmGet$isSynchronized());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Checked first, because every getter below reads the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MaintenanceBeforeAfter = proxy[");
    stringBuilder.append("{ticketId:");
    stringBuilder.append(realmGet$ticketId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{filePath:");
    stringBuilder.append(realmGet$filePath() != null ? realmGet$filePath() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fileName:");
    stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pictureType:");
    stringBuilder.append(realmGet$pictureType() != null ? realmGet$pictureType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isSynchronized:");
    stringBuilder.append(realmGet$isSynchronized());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> l3() {
    return proxyState;
  }

  /**
   * Combines realm path, table name and row key. Version is left out, so proxies that equals
   * rejects only for their version still share a hash, which keeps equal objects with equal
   * hashes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().j().u();
    long rowIndex = proxyState.g().H0();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int. For rowIndex 2^32 + 5 this gives (2^32 + 5) ^ 1 = 2^32 +
    // 4, which casts to 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only for the same class, realm path, y() result, version ID, table name and row key.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    MaintenanceBeforeAfterRealmProxy aMaintenanceBeforeAfter = (MaintenanceBeforeAfterRealmProxy)o;

    String path = proxyState.f().getPath();
    String otherPath = aMaintenanceBeforeAfter.proxyState.f().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    if (proxyState.f().y() != aMaintenanceBeforeAfter.proxyState.f().y()) return false;
    // Two proxies for the same row at different versions are not equal.
    if (!proxyState.f().x.getVersionID().equals(aMaintenanceBeforeAfter.proxyState.f().x.getVersionID())) return false;

    String tableName = proxyState.g().j().u();
    String otherTableName = aMaintenanceBeforeAfter.proxyState.g().j().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().H0() != aMaintenanceBeforeAfter.proxyState.g().H0()) return false;

    return true;
  }

  /**
   * Holds the column key of each of the five fields, in the schema's order: e ticketId, f
   * filePath, g fileName, h pictureType, i isSynchronized.
   */
  static final class a_2 extends ColumnInfo {

    long e;
    long f;
    long g;
    long h;
    long i;

    a_2(OsSchemaInfo schemaInfo) {
      // 5 is the number of columns registered below and must change with them.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MaintenanceBeforeAfter");
      this.e = addColumnDetails("ticketId", "ticketId", objectSchemaInfo);
      this.f = addColumnDetails("filePath", "filePath", objectSchemaInfo);
      this.g = addColumnDetails("fileName", "fileName", objectSchemaInfo);
      this.h = addColumnDetails("pictureType", "pictureType", objectSchemaInfo);
      this.i = addColumnDetails("isSynchronized", "isSynchronized", objectSchemaInfo);
    }

    /**
     * Copies every column key. A field added to this class needs a line here as well as in the
     * constructor.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 src1 = (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.e = src1.e;
      dst1.f = src1.f;
      dst1.g = src1.g;
      dst1.h = src1.h;
      dst1.i = src1.i;
    }
  }
}
