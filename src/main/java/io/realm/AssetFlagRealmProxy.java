package io.realm;

import id.mit.ineom.m.android.db.AssetFlag;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

public class AssetFlagRealmProxy extends AssetFlag
    implements RealmObjectProxy, AssetFlagRealmProxyInterface {

  /**
   * Holds the column keys of the three AssetFlag columns looked up by name in the schema.
   */
  static final class a_2 extends ColumnInfo {
    long idIndex;
    long codeIndex;
    long nameIndex;

    a_2(OsSchemaInfo schemaInfo) {
      // The 3 must stay equal to the number of addColumnDetails calls below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetFlag");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 src_ = (a_2) src;
      final a_2 dst_ = (a_2) dst;
      dst_.idIndex = src_.idIndex;
      dst_.codeIndex = src_.codeIndex;
      dst_.nameIndex = src_.nameIndex;
    }
  }

  private a_2 columnInfo;
  private ProxyState<AssetFlag> proxyState;

  AssetFlagRealmProxy() {
    proxyState.p();
  }

  @Override
  public void Y5() {
    // A second call keeps the first state, so the column info and row taken from the context are
    // fixed on the first call.
    if (proxyState != null) return;

    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    columnInfo = (a_2) context.c();
    proxyState = new ProxyState<AssetFlag>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public ProxyState<?> l3() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("unused")
  public int realmGet$id() {
    proxyState.f().h();
    // The row holds a long and the cast keeps only the low 32 bits, so a stored 4294967297 reads
    // back as 1.
    return (int) proxyState.g().l0(columnInfo.idIndex);
  }

  @Override
  @SuppressWarnings("unused")
  public void realmSet$id(int value) {
    // When i() is true but d() is false, the write is dropped without an exception.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.j().P(columnInfo.idIndex, row.H0(), (long) value, true);
    } else {
      proxyState.f().h();
      proxyState.g().p((long) columnInfo.idIndex, value);
    }
  }

  @Override
  @SuppressWarnings("unused")
  public String realmGet$code() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.codeIndex);
  }

  @Override
  @SuppressWarnings("unused")
  public void realmSet$code(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();

      // Null goes through Q and non-null through R, so null never reaches R.
      if (value == null) {
        row.j().Q(columnInfo.codeIndex, row.H0(), true);
      } else {
        row.j().R(columnInfo.codeIndex, row.H0(), value, true);
      }
    } else {
      proxyState.f().h();
      // Null clears the column through B, and e is never passed null.
      if (value == null) {
        proxyState.g().B((long) columnInfo.codeIndex);
      } else {
        proxyState.g().e((long) columnInfo.codeIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("unused")
  public String realmGet$name() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.nameIndex);
  }

  @Override
  @SuppressWarnings("unused")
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
        proxyState.g().B((long) columnInfo.nameIndex);
      } else {
        proxyState.g().e((long) columnInfo.nameIndex, value);
      }
    }
  }

  @SuppressWarnings("all")
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The count 3 must match the three builder.c calls below and super(3) in a_2.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetFlag", false, 3, 0);
    // Only id is built with the last flag true, and createOrUpdateUsingJsonObject rejects null
    // only for id.
    builder.c("", "id", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "code", RealmFieldType.STRING, false, false, false);
    builder.c("", "name", RealmFieldType.STRING, false, false, false);

    return builder.d();
  }

  /**
   * This field is set while the class initialises, so getExpectedObjectSchemaInfo always returns
   * the same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static AssetFlag createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.emptyList();
    AssetFlag obj = realm.t0(AssetFlag.class, true, excludeFields);

    if (json.has("id")) {
      // An explicit null for id throws IllegalArgumentException, while a missing key leaves id
      // unchanged.
      if (json.isNull("id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      } else {
        obj.realmSet$id((int) json.getInt("id"));
      }
    }
    // For code and name, a JSON null stores null and a missing key leaves the field unchanged.
    if (json.has("code")) {
      if (json.isNull("code")) {
        obj.realmSet$code(null);
      } else {
        obj.realmSet$code((String) json.getString("code"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name((String) json.getString("name"));
      }
    }
    return obj;
  }

  public static AssetFlag copyOrUpdate(Realm realm, a_2 columnInfo, AssetFlag object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy otherProxy = (RealmObjectProxy) object;
      if (otherProxy.l3().f() != null) {
        final BaseRealm otherRealm = otherProxy.l3().f();
        // Objects whose realms differ in field c are rejected. A frozen object skips this whole
        // block and is always copied.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path is returned as it is, with no
        // copy.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // A cache hit returns the copy already made in this pass, so one source object maps to one new
    // row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetFlag) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static AssetFlag copy(Realm realm, a_2 columnInfo, AssetFlag newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AssetFlag) cachedRealmObject;
    } else {
      final Table table = realm.R0(AssetFlag.class);
      final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.h(columnInfo.idIndex, newObject.realmGet$id());
      builder.n(columnInfo.codeIndex, newObject.realmGet$code());
      builder.n(columnInfo.nameIndex, newObject.realmGet$name());
      AssetFlagRealmProxy realmObjectCopy = newInstance(realm, builder.o());
      // Caching after the build means later references to newObject reuse this row instead of
      // adding another.
      cache.put(newObject, (RealmObjectProxy) realmObjectCopy);
      return realmObjectCopy;
    }
  }

  // Creates a proxy bound to the given row, using the thread's object context.
  static AssetFlagRealmProxy newInstance(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // The context is filled before the constructor runs and a() is called only after it, so the
    // new proxy is built while the context holds this row and column info.
    objectContext.g(otherRealm, row, otherRealm.v().i(AssetFlag.class), false, Collections.emptyList());
    AssetFlagRealmProxy proxyObject = new AssetFlagRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  public static long insert(Realm realm, AssetFlag object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmProxy = (RealmObjectProxy) object;
      if (realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
        // A managed object with the same path is not written again; its existing row key is
        // returned.
        return realmProxy.l3().g().H0();
      }
    }
    final Table table = realm.R0(AssetFlag.class);
    final long tableNativePtr = table.getNativePtr();
    final a_2 columnInfo = (a_2) realm.v().i(AssetFlag.class);
    long rowIndex = OsObject.createRow(table);
    // The row key is cached before the fields are written, so the object maps to this row even if
    // a later write throws.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
    final String realmGet$code = object.realmGet$code();
    // A null string is skipped, which leaves the column at its default, while insertOrUpdate
    // writes an explicit null.
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
    }
    final String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    return rowIndex;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    final Table table = realm.R0(AssetFlag.class);
    final long tableNativePtr = table.getNativePtr();
    final a_2 columnInfo = (a_2) realm.v().i(AssetFlag.class);
    AssetFlag object = null;
    while (objects.hasNext()) {
      object = (AssetFlag) objects.next();
      // Objects already in the cache are skipped, so repeats in the iterator add no rows. Any
      // element that is not an AssetFlag fails the cast above.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          final RealmObjectProxy realmProxy = (RealmObjectProxy) object;
          if (realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
            // Already-managed objects are recorded under their own row key and left unchanged.
            cache.put(object, realmProxy.l3().g().H0());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        final String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        final String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
      }
    }
  }

  public static long insertOrUpdate(Realm realm, AssetFlag object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy realmProxy = (RealmObjectProxy) object;
      if (realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
        return realmProxy.l3().g().H0();
      }
    }
    final Table table = realm.R0(AssetFlag.class);
    final long tableNativePtr = table.getNativePtr();
    final a_2 columnInfo = (a_2) realm.v().i(AssetFlag.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
    final String realmGet$code = object.realmGet$code();
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
    } else {
      // Null is written explicitly here, unlike insert, so the column ends up null rather than
      // left unchanged.
      Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
    }
    final String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    final Table table = realm.R0(AssetFlag.class);
    final long tableNativePtr = table.getNativePtr();
    final a_2 columnInfo = (a_2) realm.v().i(AssetFlag.class);
    AssetFlag object = null;
    while (objects.hasNext()) {
      object = (AssetFlag) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          final RealmObjectProxy realmProxy = (RealmObjectProxy) object;
          if (realmProxy.l3().f() != null && realmProxy.l3().f().getPath().equals(realm.getPath())) {
            cache.put(object, realmProxy.l3().g().H0());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.realmGet$id(), false);
        final String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        final String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
      }
    }
  }

  public static AssetFlag createDetachedCopy(AssetFlag realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past maxDepth, or for null input, no copy is made.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    AssetFlag unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AssetFlag();
      cache.put(realmObject, new CacheData<>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (AssetFlag) cachedObject.b;
      } else {
        unmanagedObject = (AssetFlag) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // realmObject must be a RealmObjectProxy, or this cast throws ClassCastException.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$code(realmObject.realmGet$code());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid proxy prints this text and reads no fields. A valid one prints like AssetFlag =
    // proxy[{id:5},{code:A1},{name:null}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AssetFlag = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{code:");
    stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  @SuppressWarnings({"UnnecessaryParentheses", "IllegalIdentifier"})
  public int hashCode() {
    // The hash uses path, table name and row key only, never field values, so every proxy of one
    // row hashes alike.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().j().u();
    long rowIndex = proxyState.g().H0();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into an int; 0x100000001 gives 1 ^ 1 in the low word, so it hashes
    // as 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof means only AssetFlagRealmProxy proxies can be equal.
    if (o == null || getClass() != o.getClass()) return false;

    AssetFlagRealmProxy aAssetFlag = (AssetFlagRealmProxy)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aAssetFlag.proxyState.f();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
    // Equality also needs matching y() and matching getVersionID on each realm's x, so proxies of
    // one row taken at different versions are not equal. The hash leaves these out, so equal
    // objects still hash alike.
    if (realm.y() != otherRealm.y()) return false;
    if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

    String tableName = proxyState.g().j().u();
    String otherTableName = aAssetFlag.proxyState.g().j().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().H0() != aAssetFlag.proxyState.g().H0()) return false;

    return true;
  }
}
