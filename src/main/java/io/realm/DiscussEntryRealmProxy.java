package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model4.DiscussEntry;
import util.DateConverter;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for DiscussEntry objects, stored in the "RecentApps" table. Field reads and writes go to
 * the underlying row rather than to DiscussEntry's own fields.
 */
public class DiscussEntryRealmProxy extends DiscussEntry
    implements RealmObjectProxy, DiscussEntryRealmProxyInterface {

  /**
   * Column keys for the RecentApps table: e is "id" and f is "date". super(2) sizes this for those
   * two columns.
   */
  static final class a_2 extends ColumnInfo {
    long e;
    long f;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RecentApps");
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("date", "date", objectSchemaInfo);
    }

    /**
     * Copies every column key from src to dst. A column added to this class must also be copied
     * here, or dst keeps a stale key.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 src_ = (a_2) src;
      final a_2 dst_ = (a_2) dst;
      dst_.e = src_.e;
      dst_.f = src_.f;
    }
  }

  /**
   * Built once per class load. The same schema instance is returned by every a8() call.
   */
  private static final OsObjectSchemaInfo x = Y7();

  private a_2 v;
  private ProxyState<DiscussEntry> w;

  DiscussEntryRealmProxy() {
    w.p();
  }

  /**
   * Runs once. The early return keeps a later call from replacing state already bound. It reads
   * the context filled by objectContext.g(...), so it has to run before objectContext.a() clears
   * it (see f8).
   */
  @Override
  public void Y5() {
    if (w != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    this.v = (a_2) context.c();
    this.w = new ProxyState<DiscussEntry>(this);
    w.r(context.e());
    w.s(context.f());
    w.o(context.b());
    w.q(context.d());
  }

  @Override
  public int realmGet$id() {
    w.f().h();
    return (int) w.g().l0(v.e);
  }

  @Override
  public void realmSet$id(int value) {
    // While w.i() holds, any id write is ignored, including a real value and not only the default.
    if (w.i()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Outside that case, changing the primary key is always rejected, even when the value is
    // unchanged.
    w.f().h();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public java.util.Date realmGet$date() {
    w.f().h();
    // A null date is stored as a null cell, so this getter can return null.
    if (w.g().q(v.f)) {
      return null;
    }
    return w.g().n0(v.f);
  }

  @Override
  public void realmSet$date(java.util.Date value) {
    // When w.i() holds, the write goes through the table by row index. If w.d() is false, the
    // value is dropped silently.
    if (w.i()) {
      if (!w.d()) {
        return;
      }
      final Row row = w.g();
      if (value == null) {
        row.j().Q(v.f, row.H0(), true);
      } else {
        row.j().L(v.f, row.H0(), value, true);
      }
      return;
    }
    w.f().h();
    // Null clears the cell instead of storing a Date, so the getter then returns null.
    if (value == null) {
      w.g().B(v.f);
      return;
    }
    w.g().W(v.f, value);
  }

  /**
   * Schema for "RecentApps" with 2 persisted and 0 computed properties. id carries the primary-key
   * role; date is optional.
   */
  private static OsObjectSchemaInfo Y7() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RecentApps", false, 2, 0);
    builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.c("", "date", RealmFieldType.DATE, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo a8() {
    return x;
  }

  public static a_2 W7(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Builds or updates an object from JSON. With update, an existing row whose id matches the JSON
   * is reused.
   */
  public static DiscussEntry Z7(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.emptyList();
    DiscussEntryRealmProxy obj = null;
    if (update) {
      Table table = realm.R0(DiscussEntry.class);
      long pkColumnIndex = ((a_2) realm.v().i(DiscussEntry.class)).e;
      long rowIndex = -1L;
      // A missing or null "id" leaves rowIndex at -1, so a new object is created below.
      if (!json.isNull("id")) {
        rowIndex = table.h(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        try {
          objectContext.g(realm, table.x(rowIndex), realm.v().i(DiscussEntry.class), false, Collections.<String>emptyList());
          obj = new DiscussEntryRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // With update and no "id" key, the lookup is skipped and this still throws.
      if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      // A JSON null id is passed to the primary key as null, not as 0.
      if (json.isNull("id")) {
        obj = (DiscussEntryRealmProxy) realm.p0(DiscussEntry.class, null, true, excludeFields);
      } else {
        obj = (DiscussEntryRealmProxy) realm.p0(DiscussEntry.class, json.getInt("id"), true, excludeFields);
      }
    }
    if (json.has("date")) {
      if (json.isNull("date")) {
        obj.realmSet$date(null);
      } else {
        Object timestamp = json.get("date");
        // A string is parsed by DateConverter. Any other value is read as epoch milliseconds; for
        // example, 0 becomes 1970-01-01T00:00:00Z.
        if (timestamp instanceof String) {
          obj.realmSet$date(DateConverter.parse((String) timestamp));
        } else {
          obj.realmSet$date(new Date(json.getLong("date")));
        }
      }
    }
    return obj;
  }

  /**
   * Creates a new managed copy of an unmanaged object. If the cache already holds this source
   * object, that copy is returned, so an object reached twice in one graph is copied once.
   */
  public static DiscussEntry U7(Realm realm,
      a_2 columnInfo, DiscussEntry newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (DiscussEntry) realmObject;
    }
    DiscussEntry realmSource = newObject;
    Table table = realm.R0(DiscussEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.h(columnInfo.e, realmSource.realmGet$id());
    builder.c(columnInfo.f, realmSource.realmGet$date());

    // Create the underlying object and cache it
    DiscussEntryRealmProxy realmObjectCopy = f8(realm, builder.o());

    // Cached only after creation, so later lookups map to the managed copy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Entry point for copyToRealm and copyToRealmOrUpdate. A live proxy already in this Realm file
   * is returned unchanged.
   */
  public static DiscussEntry V7(Realm realm,
      a_2 columnInfo, DiscussEntry newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
      if (proxy.l3().f() != null) {
        final BaseRealm otherRealm = proxy.l3().f();
        // A live proxy from a Realm on another thread cannot be read here.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return newObject;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DiscussEntry) cachedRealmObject;
    }

    DiscussEntry realmObject = null;
    boolean canUpdate = update;
    // With update and a matching id, the existing row is wrapped and overwritten by g8. With no
    // match, U7 creates a new row.
    if (canUpdate) {
      DiscussEntry realmSource = newObject;
      Table table = realm.R0(DiscussEntry.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = table.h(pkColumnIndex, realmSource.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new DiscussEntryRealmProxy();
          // Cached before g8 runs, so a reference back to this source resolves to the same proxy.
          cache.put(newObject, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? g8(realm, columnInfo, realmObject, newObject, cache, flags) : U7(realm, columnInfo, newObject, update, cache, flags);
  }

  /**
   * Insert without returning a proxy. A live proxy already in this Realm only reports its row
   * index; nothing is written.
   */
  public static long b8(Realm realm, DiscussEntry object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(DiscussEntry.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DiscussEntry.class);
    long pkColumnIndex = columnInfo.e;
    Integer primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    // The row is created only when no row with this id exists. Otherwise the existing row is
    // reused.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    } else {
      Table.T(primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Date date = object.realmGet$date();
    // A null date leaves the stored date as it is. Unlike d8, it is not written as null.
    if (date != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, date.getTime(), false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of b8. Objects already in the cache are skipped, so a repeated object is written
   * once.
   */
  public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(DiscussEntry.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DiscussEntry.class);
    long pkColumnIndex = columnInfo.e;
    while (objects.hasNext()) {
      DiscussEntry object = (DiscussEntry) objects.next();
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
      Integer primaryKeyValue = object.realmGet$id();
      long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      } else {
        Table.T(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Date date = object.realmGet$date();
      if (date != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, date.getTime(), false);
      }
    }
  }

  /**
   * Insert-or-update form of b8. Same row lookup, but every column is written.
   */
  public static long d8(Realm realm, DiscussEntry object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(DiscussEntry.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DiscussEntry.class);
    long pkColumnIndex = columnInfo.e;
    object.realmGet$id();
    long foundIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    long rowIndex = foundIndex == -1L
        ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id())) : foundIndex;
    cache.put(object, rowIndex);
    Date date = object.realmGet$date();
    if (date != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, date.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of d8 with the same cache skip as c8.
   */
  public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(DiscussEntry.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DiscussEntry.class);
    long pkColumnIndex = columnInfo.e;
    while (objects.hasNext()) {
      DiscussEntry object = (DiscussEntry) objects.next();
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
      object.realmGet$id();
      long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      }
      cache.put(object, rowIndex);
      Date date = object.realmGet$date();
      if (date != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.f, rowIndex, date.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
    }
  }

  /**
   * Makes an unmanaged copy of a managed object. Past maxDepth, or for a null object, it returns
   * null.
   */
  public static DiscussEntry X7(DiscussEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DiscussEntry unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DiscussEntry();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (DiscussEntry) cachedObject.b;
      }
      unmanagedObject = (DiscussEntry) cachedObject.b;
      // The object was met at a shallower depth than when cached. The depth is recorded and the
      // copy is refreshed from that depth.
      cachedObject.a = currentDepth;
    }
    DiscussEntry unmanagedCopy = unmanagedObject;
    DiscussEntry realmSource = (DiscussEntry) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

    // Deep copy of id
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());

    // Deep copy of date
    unmanagedCopy.realmSet$date(realmSource.realmGet$date());

    return unmanagedObject;
  }

  /**
   * Wraps an existing row in a new proxy. g(...) fills the context that Y5 reads, and a() clears
   * it after construction.
   */
  static DiscussEntryRealmProxy f8(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(realm, row, realm.v().i(DiscussEntry.class), false, Collections.<String>emptyList());
    DiscussEntryRealmProxy obj = new DiscussEntryRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Overwrites every column of the existing row with values from newObject. The returned proxy is
   * the one wrapping that row.
   */
  static DiscussEntry g8(Realm realm,
      a_2 columnInfo, DiscussEntry realmObject,
      DiscussEntry newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    DiscussEntry realmSource = newObject;
    Table table = realm.R0(DiscussEntry.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.h(columnInfo.e, realmSource.realmGet$id());
    builder.c(columnInfo.f, realmSource.realmGet$date());

    builder.p();
    return realmObject;
  }

  @Override
  public ProxyState<?> l3() {
    return w;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("RecentApps = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Based on Realm path, table name and row index, which matches equals except for the version
   * check. For example, rowIndex 5 folds to 5, and 1L<<32 folds to 1.
   */
  @Override
  public int hashCode() {
    String realmName = w.f().getPath();
    String tableName = w.g().j().u();
    long rowIndex = w.g().H0();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR of its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only for the same file path, the same y() value, the same version ID, table name and row
   * index.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DiscussEntryRealmProxy aRecentApps = (DiscussEntryRealmProxy)o;

    BaseRealm realm = w.f();
    BaseRealm otherRealm = aRecentApps.w.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.y() != otherRealm.y()) return false;
    if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
      return false;
    }

    String tableName = w.g().j().u();
    String otherTableName = aRecentApps.w.g().j().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (w.g().H0() != aRecentApps.w.g().H0()) return false;

    return true;
  }
}
