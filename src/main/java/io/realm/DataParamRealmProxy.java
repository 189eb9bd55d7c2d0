package io.realm;

import id.mit.ineom.m.android.db.DataParam;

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

/**
 * Realm proxy for DataParam, bound to one row. Instances are only built after the thread's
 * RealmObjectContext has been filled through g(...), because Y5 reads the column info and the rest
 * of its state from that context.
 */
public class DataParamRealmProxy extends DataParam
    implements RealmObjectProxy, DataParamRealmProxyInterface {

  /**
   * Built once when the class loads, so every caller of g() gets this same instance.
   */
  private static final OsObjectSchemaInfo v = e();

  private a_2 b;
  private ProxyState<DataParam> c;

  DataParamRealmProxy() {
    c.p();
  }

  @Override
  public void Y5() {
    // A second call returns here and keeps the first state instead of reading whatever the context
    // holds at that point.
    if (this.c != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    this.b = (a_2) context.c();
    this.c = new ProxyState<DataParam>(this);
    c.r(context.e());
    c.s(context.f());
    c.o(context.b());
    c.q(context.d());
  }

  @Override
  public String realmGet$id() {
    c.f().h();
    return (java.lang.String) c.g().B0(b.e);
  }

  @Override
  public void realmSet$id(String value) {
    // This setter never writes the column. With c.i() true the value is dropped, otherwise it
    // always throws. The key is only set when the row is created by p0, the builders or
    // createRowWithPrimaryKey.
    if (!c.i()) {
      // The primary key can only be set while the object is under construction.
      c.f().h();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public int realmGet$minValue() {
    c.f().h();
    // The column is read as a long and the cast keeps only the low 32 bits, so a stored 4294967297
    // reads back as 1. The other int getters narrow the same way.
    return (int) c.g().l0(b.f);
  }

  @Override
  public void realmSet$minValue(int value) {
    if (c.i()) {
      // When c.d() is false the new value is dropped without error. The other int setters follow
      // the same rule.
      if(!c.d()) return;
      Row row = c.g();
      row.j().P(b.f, row.H0(), value, true);
    } else {
      c.f().h();
      // The int widens to long without loss, so any int, e.g. -5, reads back unchanged.
      c.g().p(b.f,  (long) value);
    }
  }

  @Override
  public int realmGet$maxValue() {
    c.f().h();
    return (int) c.g().l0(b.g);
  }

  @Override
  public void realmSet$maxValue(int value) {
    if (c.i()) {
      if(!c.d()) return;
      Row row = c.g();
      row.j().P(b.g, row.H0(), value, true);
    } else {
      c.f().h();
      c.g().p(b.g,  (long) value);
    }
  }

  @Override
  public int realmGet$maxLength() {
    c.f().h();
    return (int) c.g().l0(b.h);
  }

  @Override
  public void realmSet$maxLength(int value) {
    if (c.i()) {
      if(!c.d()) return;
      Row row = c.g();
      row.j().P(b.h, row.H0(), value, true);
    } else {
      c.f().h();
      c.g().p(b.h,  (long) value);
    }
  }

  @Override
  public int realmGet$minLength() {
    c.f().h();
    return (int) c.g().l0(b.i);
  }

  @Override
  public void realmSet$minLength(int value) {
    if (c.i()) {
      if(!c.d()) return;
      Row row = c.g();
      row.j().P(b.i, row.H0(), value, true);
    } else {
      c.f().h();
      c.g().p(b.i,  (long) value);
    }
  }

  private static OsObjectSchemaInfo e() {
    // The 5 matches the five c(...) calls below and super(5) in a_2. Adding a field means changing
    // all three together.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DataParam", false, 5, 0);
    // id is the primary key and may be null, since the lookups search for a null key. The four int
    // columns are non-nullable, which matches the null checks in f.
    builder.c("", "id", RealmFieldType.STRING, true, false, false);
    builder.c("", "minValue", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "maxValue", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "maxLength", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "minLength", RealmFieldType.INTEGER, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo g() {
    return v;
  }

  public static a_2 c(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Creates a row from JSON, or with update true reuses the row with the same id. Keys missing
   * from the JSON leave that field as it is. An explicit null on an int throws after the row
   * already exists, leaving any earlier fields written.
   */
  public static DataParam f(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    DataParam obj = null;
    if (update) {
      Table table = realm.R0(DataParam.class);
      final a_2 columnInfo = (a_2) realm.v().i(DataParam.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex;
      // org.json's isNull is also true when "id" is absent, so with update true a JSON object
      // without id searches for the row whose key is null.
      if (json.isNull("id")) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, json.getString("id"));
      }
      // -1 means no row matched, and the code falls through to creating one.
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The context is filled only around the constructor, and a() in finally runs even if
        // construction throws.
        try {
          objectContext.g(realm, table.x(rowIndex), realm.v().i(DataParam.class), false, Collections.<String> emptyList());
          obj = new DataParamRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (DataParamRealmProxy) realm.p0(DataParam.class, null, true, excludeFields);
        } else {
          obj = (DataParamRealmProxy) realm.p0(DataParam.class, json.getString("id"), true, excludeFields);
        }
      } else {
        // Only reached when no existing row was used. An explicit null id is accepted and creates
        // a row with a null key.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    if (json.has("minValue")) {
      if (json.isNull("minValue")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'minValue' to null.");
      } else {
        obj.realmSet$minValue((int) json.getInt("minValue"));
      }
    }
    if (json.has("maxValue")) {
      if (json.isNull("maxValue")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
      } else {
        obj.realmSet$maxValue((int) json.getInt("maxValue"));
      }
    }
    if (json.has("maxLength")) {
      if (json.isNull("maxLength")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'maxLength' to null.");
      } else {
        obj.realmSet$maxLength((int) json.getInt("maxLength"));
      }
    }
    if (json.has("minLength")) {
      if (json.isNull("minLength")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'minLength' to null.");
      } else {
        obj.realmSet$minLength((int) json.getInt("minLength"));
      }
    }
    return obj;
  }

  /**
   * Copies an object into realm. With update true, an existing row with the same id is rewritten
   * by o; otherwise a() creates a new row.
   */
  public static DataParam b(Realm realm, a_2 columnInfo, DataParam object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.l3().f() != null) {
        BaseRealm realm$otherRealm = proxy.l3().f();
        // A live proxy whose realm's c differs from this realm's c is refused. One from the same
        // path is returned as is, with no copy and no field writes.
        if (realm$otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (realm$otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    // The cache ensures each source object is copied once per call, and a repeat gets the first
    // result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DataParam) cachedRealmObject;
    }

    DataParam realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.R0(DataParam.class);
      long pkColumnIndex = columnInfo.e;
      String value = object.realmGet$id();
      long rowIndex;
      if (value == null) {
        rowIndex = table.i(pkColumnIndex);
      } else {
        rowIndex = table.j(pkColumnIndex, value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new DataParamRealmProxy();
          // Cached before o writes the fields, so meeting the same source object again maps to
          // this row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : a(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * All five values, id included, go into one builder before o() creates the row.
   */
  public static DataParam a(Realm realm, a_2 columnInfo, DataParam newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DataParam) cachedRealmObject;
    }

    Table table = realm.R0(DataParam.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.n(columnInfo.e, newObject.realmGet$id());
    builder.h(columnInfo.f, newObject.realmGet$minValue());
    builder.h(columnInfo.g, newObject.realmGet$maxValue());
    builder.h(columnInfo.h, newObject.realmGet$maxLength());
    builder.h(columnInfo.i, newObject.realmGet$minLength());

    DataParamRealmProxy managedCopy = n(realm, builder.o());
    cache.put(newObject, managedCopy);

    return managedCopy;
  }

  /**
   * Wraps an existing row in a new proxy by filling the thread's object context around the
   * constructor.
   */
  static DataParamRealmProxy n(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(realm, row, realm.v().i(DataParam.class), false, Collections.<String>emptyList());
    DataParamRealmProxy obj = new DataParamRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Writes object and returns its row index. A proxy already managed under this realm's path
   * returns its own index and nothing is written. When a row with the same id exists,
   * Table.T(value) is called before the ints are written.
   */
  public static long h(Realm realm, DataParam object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).l3().f() != null
        && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).l3().g().H0();
    }
    Table table = realm.R0(DataParam.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DataParam.class);
    long pkColumnIndex = columnInfo.e;
    String value = object.realmGet$id();
    long rowIndex;
    if (value == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
    }
    if (rowIndex == -1L) {
      // No row has this id, null included, so one is created with the key already set.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
    } else {
      Table.T(value);
    }
    cache.put(object, rowIndex);
    // Each int is widened to long, and all four columns are always written.
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$minValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$maxLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$minLength(), false);
    return rowIndex;
  }

  /**
   * Batch form of h. Objects already in cache are skipped, so a source object that appears twice
   * is written once.
   */
  public static void i(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(DataParam.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DataParam.class);
    long pkColumnIndex = columnInfo.e;
    DataParam object = null;
    while (objects.hasNext()) {
      object = (DataParam) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).l3().f() != null
            && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
          continue;
        }
        String value = object.realmGet$id();
        long rowIndex;
        if (value == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
          Table.T(value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$maxLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$minLength(), false);
      }
    }
  }

  /**
   * Same as h, except that an existing row with the same id is reused and its four int columns are
   * overwritten.
   */
  public static long k(Realm realm, DataParam object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).l3().f() != null
        && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).l3().g().H0();
    }
    Table table = realm.R0(DataParam.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DataParam.class);
    long pkColumnIndex = columnInfo.e;
    String value = object.realmGet$id();
    long rowIndex;
    if (value == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$minValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxValue(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$maxLength(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$minLength(), false);
    return rowIndex;
  }

  /**
   * Batch form of k. Objects already in cache are skipped. Two distinct objects that share an id
   * write to the same row, and the later object's ints are the ones that remain.
   */
  public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(DataParam.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(DataParam.class);
    long pkColumnIndex = columnInfo.e;
    DataParam object = null;
    while (objects.hasNext()) {
      object = (DataParam) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).l3().f() != null
            && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
          continue;
        }
        String value = object.realmGet$id();
        long rowIndex;
        if (value == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$maxLength(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$minLength(), false);
      }
    }
  }

  public static DataParam d(DataParam realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null for a null object or when currentDepth exceeds maxDepth. With maxDepth 0, only
    // the top object at depth 0 is copied.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DataParam unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DataParam();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (DataParam) cachedObject.b;
      } else {
        unmanagedObject = (DataParam) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$minValue(realmObject.realmGet$minValue());
    unmanagedObject.realmSet$maxValue(realmObject.realmGet$maxValue());
    unmanagedObject.realmSet$maxLength(realmObject.realmGet$maxLength());
    unmanagedObject.realmSet$minLength(realmObject.realmGet$minLength());

    return unmanagedObject;
  }

  /**
   * Rewrites every column of the existing row, id included, even values that have not changed. It
   * then returns the proxy already bound to that row.
   */
  static DataParam o(Realm realm, a_2 columnInfo, DataParam realmObject, DataParam newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.R0(DataParam.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.n(columnInfo.e, newObject.realmGet$id());
    builder.h(columnInfo.f, newObject.realmGet$minValue());
    builder.h(columnInfo.g, newObject.realmGet$maxValue());
    builder.h(columnInfo.h, newObject.realmGet$maxLength());
    builder.h(columnInfo.i, newObject.realmGet$minLength());

    builder.p();
    return realmObject;
  }

  @Override
  public String toString() {
    // Checked first so that no getter runs on an invalid object. A valid object prints e.g.
    // DataParam = proxy[{id:a1},{minValue:0},{maxValue:10},{maxLength:8},{minLength:2}], and a
    // null id prints as null.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DataParam = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{minValue:");
    stringBuilder.append(realmGet$minValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{maxValue:");
    stringBuilder.append(realmGet$maxValue());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{maxLength:");
    stringBuilder.append(realmGet$maxLength());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{minLength:");
    stringBuilder.append(realmGet$minLength());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> l3() {
    return c;
  }

  @Override
  public int hashCode() {
    // The hash uses realm path, table name and row index. It leaves out the version that equals
    // also checks, so equal objects still get equal hashes.
    String realmName = c.f().getPath();
    String tableName = c.g().j().u();
    long rowIndex = c.g().H0();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int. Index 5 adds 5, and index 4294967296 (1 << 32) adds 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DataParamRealmProxy aDataParam = (DataParamRealmProxy)o;

    BaseRealm otherRealm = aDataParam.c.f();
    BaseRealm thisRealm = c.f();
    String otherRealmPath = otherRealm.getPath();
    String realmPath = thisRealm.getPath();
    if (otherRealmPath != null ? !otherRealmPath.equals(realmPath) : realmPath != null) return false;
    // y() and the version ID must also match, so two proxies for the same row read at different
    // versions are unequal.
    if (otherRealm.y() != thisRealm.y()) return false;
    if (!otherRealm.x.getVersionID().equals(thisRealm.x.getVersionID())) return false;

    String otherTableName = aDataParam.c.g().j().u();
    String tableName = c.g().j().u();
    if (otherTableName != null ? !otherTableName.equals(tableName) : tableName != null) return false;

    if (aDataParam.c.g().H0() != c.g().H0()) return false;

    return true;
  }

  /**
   * Column keys for the five DataParam fields, looked up by name in the schema's DataParam entry.
   */
  static final class a_2 extends ColumnInfo {
    long e;
    long f;
    long g;
    long h;
    long i;

    a_2(OsSchemaInfo schemaInfo) {
      // 5 is the number of fields read below and must stay in step with the builder in e().
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DataParam");
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("minValue", "minValue", objectSchemaInfo);
      this.g = b("maxValue", "maxValue", objectSchemaInfo);
      this.h = b("maxLength", "maxLength", objectSchemaInfo);
      this.i = b("minLength", "minLength", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
    }
  }

}
