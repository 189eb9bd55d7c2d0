/*
 * Maps PhysicalGroup onto a table with an integer primary key "id" and two nullable string
 * columns, "code" and "name". Column keys are resolved once per schema into
 * PhysicalGroupColumnInfo. Each managed proxy reads and writes its row through those keys after Y5
 * binds it to the per-thread object context. The static helpers copy objects into the Realm
 * (reusing the row with the same id where allowed), write rows directly through native table
 * calls, build detached copies and fill objects from JSON. Any code that constructs a proxy must
 * first fill BaseRealm.D's context with g(...) and then call a() on it.
 */
package io.realm;

import id.mit.ineom.m.android.db.PhysicalGroup;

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

/** Realm proxy for {@link PhysicalGroup} that reads and writes its fields through the backing table row. **/
public class PhysicalGroupRealmProxy extends PhysicalGroup
    implements RealmObjectProxy, PhysicalGroupRealmProxyInterface {

  /**
   * Holds the column keys of the three fields, looked up by name in the "PhysicalGroup" object
   * schema; the count passed to super(3) matches the three addColumnDetails calls.
   */
  static final class PhysicalGroupColumnInfo extends ColumnInfo {
    long idIndex;
    long codeIndex;
    long nameIndex;

    PhysicalGroupColumnInfo(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PhysicalGroup");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
    }

    /**
     * Copies every key from another instance of this class. Both arguments are cast, so any other
     * ColumnInfo subtype throws ClassCastException. A new field needs a line here as well as in
     * the constructor.
     */
    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final PhysicalGroupColumnInfo srcInfo = (PhysicalGroupColumnInfo) src;
      final PhysicalGroupColumnInfo dstInfo = (PhysicalGroupColumnInfo) dst;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.codeIndex = srcInfo.codeIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both this field and proxyState stay null until Y5 runs, and every accessor dereferences them,
   * so an accessor called before Y5 fails with NullPointerException.
   */
  private PhysicalGroupColumnInfo columnInfo;
  private ProxyState<PhysicalGroup> proxyState;

  PhysicalGroupRealmProxy() {
    proxyState.p();
  }

  /**
   * Returns early once proxyState exists, so a second call leaves the first binding in place. All
   * state comes from the thread's RealmObjectContext, so the result is only right while a caller
   * has filled that context, as newProxyFromRow, copyOrUpdate and createOrUpdateUsingJsonObject
   * do.
   */
  @Override
  public void Y5() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    columnInfo = (PhysicalGroupColumnInfo) context.c();

    proxyState = new ProxyState<PhysicalGroup>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * The static helpers below use this accessor to compare the owning realm's path and to read the
   * row key through H0().
   */
  @Override
  public ProxyState<?> l3() {
    return proxyState;
  }

  @Override
  public int realmGet$id() {
    proxyState.f().h();
    // The column value comes back as a long and is narrowed to int with a cast.
    return (int) proxyState.g().l0(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(int value) {
    if (proxyState.i()) {
      // The primary key is only set while the object is being constructed.
      return;
    }
    // The exception is thrown for any value, even the current id, so a stored key can't be
    // rewritten through this setter; copy and update set id through OsObjectBuilder instead.
    proxyState.f().h();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$code() {
    proxyState.f().h();
    return proxyState.g().B0(columnInfo.codeIndex);
  }

  @Override
  public void realmSet$code(String value) {
    // The setter has two paths, chosen by proxyState.i(). On the first path nothing is written
    // unless proxyState.d() is true, and the write goes through the row's table using the row key.
    // Null is stored as a database null, not an empty string, which the STRING column allows
    // because its schema entry has all flags false.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.j().Q(columnInfo.codeIndex, row.H0(), true);
      } else {
        row.j().R(columnInfo.codeIndex, row.H0(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().B(columnInfo.codeIndex);
      } else {
        proxyState.g().e(columnInfo.codeIndex, value);
      }
    }
  }

  @Override
  public String realmGet$name() {
    proxyState.f().h();
    return proxyState.g().B0(columnInfo.nameIndex);
  }

  /**
   * Mirrors realmSet$code with nameIndex in place of codeIndex; a change to one setter should be
   * made to both.
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.j().Q(columnInfo.nameIndex, row.H0(), true);
      } else {
        row.j().R(columnInfo.nameIndex, row.H0(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().B(columnInfo.nameIndex);
      } else {
        proxyState.g().e(columnInfo.nameIndex, value);
      }
    }
  }

  /**
   * The property names must match the names PhysicalGroupColumnInfo looks up. id is the only
   * INTEGER entry and the only one with its first and third flags set, while code and name are
   * STRING with all flags false.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PhysicalGroup", false, 3, 0);
    builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.c("", "code", RealmFieldType.STRING, false, false, false);
    builder.c("", "name", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static PhysicalGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PhysicalGroupColumnInfo(schemaInfo);
  }

  /**
   * Fills the thread context with the realm, the row and this class's column info, then constructs
   * the proxy, then calls a(). The context has to be filled before the proxy's Y5 runs, because Y5
   * takes its column info and proxy state from it.
   */
  static PhysicalGroupRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(realm, row, realm.v().i(PhysicalGroup.class), false, Collections.<String> emptyList());
    PhysicalGroupRealmProxy obj = new PhysicalGroupRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Checks run in order: a non-frozen managed object whose realm has a different c value is
   * rejected, and one already stored under the same path is returned unchanged. After that a
   * cached result is reused. Otherwise an update looks up the row by id. For example, with update
   * true and id 7: if row 7 exists, its proxy is cached and overwritten by update; if table.h
   * returns -1, canUpdate drops to false and copy creates a new row.
   */
  public static PhysicalGroup copyOrUpdate(Realm realm, PhysicalGroupColumnInfo columnInfo, PhysicalGroup object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)
        && (((RealmObjectProxy) object).l3().f() != null)
        && (((RealmObjectProxy) object).l3().f().c != realm.c)) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy
        && !RealmObject.isFrozen(object)
        && (((RealmObjectProxy) object).l3().f() != null)
        && (((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath()))) {
      return object;
    }

    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PhysicalGroup) cachedRealmObject;
    } else {
      PhysicalGroup realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.R0(PhysicalGroup.class);
        long pkColumnKey = columnInfo.idIndex;
        long colKey = table.h(pkColumnKey, ((PhysicalGroupRealmProxyInterface) object).realmGet$id());
        if (colKey == -1L) {
          canUpdate = false;
        } else {
          try {
            // The context is filled only for the length of the proxy construction, and the finally
            // block runs a() even if construction throws.
            objectContext.g(realm, table.x(colKey), columnInfo, false, Collections.<String> emptyList());
            realmObject = new PhysicalGroupRealmProxy();
            // Caching before update means a later copyOrUpdate of the same source object in this
            // pass returns this proxy straight away.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.a();
          }
        }
      }

      return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * All three fields go into one OsObjectBuilder, and o() yields the new row, which
   * newProxyFromRow wraps. The result is cached under the source object so that a repeated copy in
   * the same pass reuses it.
   */
  public static PhysicalGroup copy(Realm realm, PhysicalGroupColumnInfo columnInfo, PhysicalGroup newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PhysicalGroup) cachedRealmObject;
    }

    Table table = realm.R0(PhysicalGroup.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.h(columnInfo.idIndex, ((PhysicalGroupRealmProxyInterface) newObject).realmGet$id());

    builder.n(columnInfo.codeIndex, ((PhysicalGroupRealmProxyInterface) newObject).realmGet$code());

    builder.n(columnInfo.nameIndex, ((PhysicalGroupRealmProxyInterface) newObject).realmGet$name());

    PhysicalGroupRealmProxy realmObject = newProxyFromRow(realm, builder.o());
    cache.put(newObject, realmObject);

    return realmObject;
  }

  /**
   * Depth rules: currentDepth 1 with maxDepth 0 gives null. An object first cached at depth 2 and
   * met again at depth 3 is returned as it is. If it is met again at depth 1, the same unmanaged
   * instance is filled again and its minDepth is lowered to 1.
   */
  public static PhysicalGroup createDetachedCopy(PhysicalGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    PhysicalGroup unmanagedObject;
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      unmanagedObject = new PhysicalGroup();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (PhysicalGroup)cachedObject.object;
      }
      unmanagedObject = (PhysicalGroup)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // The cast through RealmObjectProxy means realmObject must be a managed proxy; passing an
    // unmanaged PhysicalGroup throws ClassCastException here.
    Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).l3().f();
    final PhysicalGroupRealmProxyInterface unmanagedCopy = (PhysicalGroupRealmProxyInterface) unmanagedObject;
    final PhysicalGroupRealmProxyInterface realmSource1 = (PhysicalGroupRealmProxyInterface) realmObject;
    // Fields are copied one by one into the plain PhysicalGroup, so the copy keeps no link to the
    // row.
    unmanagedCopy.realmSet$id(realmSource1.realmGet$id());
    unmanagedCopy.realmSet$code(realmSource1.realmGet$code());
    unmanagedCopy.realmSet$name(realmSource1.realmGet$name());

    return unmanagedObject;
  }

  /**
   * Every field is written, including the unchanged id and any null strings, before p() is called.
   * The returned object is the proxy passed in, which already points at the row being written.
   */
  static PhysicalGroup update(Realm realm, PhysicalGroupColumnInfo columnInfo, PhysicalGroup realmObject, PhysicalGroup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.R0(PhysicalGroup.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.h(columnInfo.idIndex, ((PhysicalGroupRealmProxyInterface) newObject).realmGet$id());
    builder.n(columnInfo.codeIndex, ((PhysicalGroupRealmProxyInterface) newObject).realmGet$code());
    builder.n(columnInfo.nameIndex, ((PhysicalGroupRealmProxyInterface) newObject).realmGet$name());
    builder.p();
    return realmObject;
  }

  /**
   * A managed object from a realm at the same path gives back its existing row key, and nothing is
   * written. Otherwise the id is looked up: if it is missing, a row is created with that key; if
   * it is found, Table.T is called with the key.
   */
  public static long insert(Realm realm, PhysicalGroup object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).l3().f() != null
        && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).l3().g().H0();
    }
    Table table = realm.R0(PhysicalGroup.class);
    long tableNativePtr = table.getNativePtr();
    PhysicalGroupColumnInfo columnInfo = (PhysicalGroupColumnInfo) realm.v().i(PhysicalGroup.class);
    long pkColumnKey = columnInfo.idIndex;
    Integer primaryKeyValue = object.realmGet$id();
    long rowKey = -1L;
    if (primaryKeyValue != null) {
      rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    }
    if (rowKey == -1L) {
      rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
    } else {
        Table.T(primaryKeyValue);
    }
    // The cache maps each source object to its row key, so callers can find the row written for an
    // object.
    cache.put(object, rowKey);
    // Null strings are skipped rather than written, unlike insertOrUpdate, which writes nulls
    // explicitly.
    String realmGet$code = object.realmGet$code();
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowKey, realmGet$code, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowKey, realmGet$name, false);
    }
    return rowKey;
  }

  /**
   * Objects already present in the cache are skipped, so an object repeated in the iterator is
   * handled only once. Managed objects from the same path add their existing key to the cache
   * without any write.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(PhysicalGroup.class);
    long tableNativePtr = table.getNativePtr();
    PhysicalGroupColumnInfo columnInfo = (PhysicalGroupColumnInfo) realm.v().i(PhysicalGroup.class);
    long pkColumnKey = columnInfo.idIndex;
    PhysicalGroup object = null;
    while (objects.hasNext()) {
      object = (PhysicalGroup) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).l3().f() != null
            && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
          continue;
        }
        Integer primaryKeyValue = ((PhysicalGroupRealmProxyInterface) object).realmGet$id();
        long rowKey = -1L;
        if (primaryKeyValue != null) {
          rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((PhysicalGroupRealmProxyInterface) object).realmGet$id());
        }
        if (rowKey == -1L) {
          rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((PhysicalGroupRealmProxyInterface) object).realmGet$id());
        } else {
            Table.T(primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$code = ((PhysicalGroupRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowKey, realmGet$code, false);
        }
        String realmGet$name = ((PhysicalGroupRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowKey, realmGet$name, false);
        }
      }
    }
  }

  /**
   * Unlike insert, this has no branch for an id that already exists: the matching row is reused
   * and overwritten.
   */
  public static long insertOrUpdate(Realm realm, PhysicalGroup object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).l3().f() != null
        && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).l3().g().H0();
    }
    Table table = realm.R0(PhysicalGroup.class);
    long tableNativePtr = table.getNativePtr();
    PhysicalGroupColumnInfo columnInfo = (PhysicalGroupColumnInfo) realm.v().i(PhysicalGroup.class);
    long pkColumnKey = columnInfo.idIndex;
    long rowKey = -1L;
    Integer primaryKeyValue = ((PhysicalGroupRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((PhysicalGroupRealmProxyInterface) object).realmGet$id());
    }
    if (rowKey == -1L) {
      rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((PhysicalGroupRealmProxyInterface) object).realmGet$id());
    }
    cache.put(object, rowKey);
    String realmGet$code = ((PhysicalGroupRealmProxyInterface) object).realmGet$code();
    if (realmGet$code != null) {
      // The explicit null write clears a value left by an earlier insert into the same row.
      Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowKey, realmGet$code, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowKey, false);
    }
    String realmGet$name = ((PhysicalGroupRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowKey, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowKey, false);
    }
    return rowKey;
  }

  /**
   * Applies the insertOrUpdate rules to each object not yet in the cache, resolving the table and
   * column info once for the whole iterator.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(PhysicalGroup.class);
    long tableNativePtr = table.getNativePtr();
    PhysicalGroupColumnInfo columnInfo = (PhysicalGroupColumnInfo) realm.v().i(PhysicalGroup.class);
    long pkColumnKey = columnInfo.idIndex;
    PhysicalGroup object = null;
    while (objects.hasNext()) {
      object = (PhysicalGroup) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).l3().f() != null
            && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
          continue;
        }
        long rowKey = -1L;
        Integer primaryKeyValue = ((PhysicalGroupRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
          rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((PhysicalGroupRealmProxyInterface) object).realmGet$id());
        }
        if (rowKey == -1L) {
          rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((PhysicalGroupRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowKey);
        String realmGet$code = ((PhysicalGroupRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowKey, realmGet$code, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowKey, false);
        }
        String realmGet$name = ((PhysicalGroupRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowKey, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowKey, false);
        }
      }
    }
  }

  /**
   * With update true and a non-null "id", the existing row is looked up and wrapped in a proxy.
   * Otherwise "id" must be present, or IllegalArgumentException is thrown even in update mode. A
   * JSON null id is passed to p0 as null.
   */
  public static PhysicalGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    PhysicalGroup realmObject = null;
    if (update) {
      Table table = realm.R0(PhysicalGroup.class);
      PhysicalGroupColumnInfo columnInfo = (PhysicalGroupColumnInfo) realm.v().i(PhysicalGroup.class);
      long pkColumnKey = columnInfo.idIndex;
      long rowKey = -1L;
      if (!json.isNull("id")) {
        // The lookup reads the id with getLong, while creation below reads it with getInt.
        rowKey = table.h(pkColumnKey, json.getLong("id"));
      }
      if (rowKey != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        try {
          objectContext.g(realm, table.x(rowKey), realm.v().i(PhysicalGroup.class), false, Collections.<String> emptyList());
          realmObject = new PhysicalGroupRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (realmObject == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          realmObject = (PhysicalGroupRealmProxy) realm.p0(PhysicalGroup.class, null, true, excludeFields);
        } else {
          realmObject = (PhysicalGroupRealmProxy) realm.p0(PhysicalGroup.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }

    final PhysicalGroupRealmProxyInterface objProxy = (PhysicalGroupRealmProxyInterface) realmObject;
    // Missing keys leave the field untouched, and an explicit JSON null clears it. For example,
    // {"id":5,"name":null} with row 5 present and update true keeps code and sets name to null.
    if (json.has("code")) {
      if (json.isNull("code")) {
        objProxy.realmSet$code(null);
      } else {
        objProxy.realmSet$code((String) json.getString("code"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    return realmObject;
  }
}
