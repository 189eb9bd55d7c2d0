package io.realm;

import app.model4.SelectOption;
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
 * Realm proxy for SelectOption, stored in the table "FilterParamValues". Each getter and setter
 * works on the backing row, not on the fields inherited from SelectOption.
 */
public class SelectOptionRealmProxy extends SelectOption
    implements RealmObjectProxy, SelectOptionRealmProxyInterface {

  /**
   * Column keys for the "FilterParamValues" table, looked up by name from the live schema. The
   * name must match the one in createExpectedObjectSchemaInfo.
   */
  static final class a_2 extends ColumnInfo {
    long valueIndex;
    long labelIndex;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FilterParamValues");
      this.valueIndex = this.b("value", "value", objectSchemaInfo);
      this.labelIndex = this.b("label", "label", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.valueIndex = srcInfo.valueIndex;
      dstInfo.labelIndex = srcInfo.labelIndex;
    }
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a_2 columnInfo;
  private ProxyState<SelectOption> proxyState;

  SelectOptionRealmProxy() {
    proxyState.p();
  }

  @Override
  public void Y5() {
    // Returns early if state already exists, so repeated calls keep the first context.
    if (this.proxyState != null) {
      return;
    }
    // Reads the thread-local context that f8 fills just before constructing the proxy. Outside
    // that window the context holds no row for this object.
    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<SelectOption>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @SuppressWarnings("cast")
  public String realmGet$label() {
    this.proxyState.f().h();
    return (java.lang.String) this.proxyState.g().B0(columnInfo.labelIndex);
  }

  public void realmSet$label(String value) {
    // When i() holds, the write goes straight to the table by the row's key. It is dropped
    // entirely when d() is false.
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      final Row row = this.proxyState.g();
      if (value == null) {
        row.j().Q(columnInfo.labelIndex, row.H0(), true);
      } else {
        row.j().R(columnInfo.labelIndex, row.H0(), value, true);
      }
      return;
    }

    this.proxyState.f().h();
    // Null is written as an explicit null cell rather than skipped, so a null setter clears any
    // earlier value.
    if (value == null) {
      this.proxyState.g().B(columnInfo.labelIndex);
      return;
    }
    this.proxyState.g().e(columnInfo.labelIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$value() {
    this.proxyState.f().h();
    return (java.lang.String) this.proxyState.g().B0(columnInfo.valueIndex);
  }

  public void realmSet$value(String value) {
    // Same two paths as realmSet$label: a direct table write keyed by H0() while i() holds, else a
    // row write.
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      final Row row = this.proxyState.g();
      if (value == null) {
        row.j().Q(columnInfo.valueIndex, row.H0(), true);
      } else {
        row.j().R(columnInfo.valueIndex, row.H0(), value, true);
      }
      return;
    }

    this.proxyState.f().h();
    if (value == null) {
      this.proxyState.g().B(columnInfo.valueIndex);
      return;
    }
    this.proxyState.g().e(columnInfo.valueIndex, value);
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Returns the literal "Invalid object" rather than reading columns of a row that is no longer
    // valid.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example: value "a" and label null give FilterParamValues = proxy[{value:a},{label:null}].
    StringBuilder stringBuilder = new StringBuilder("FilterParamValues = proxy[");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label:");
    stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> l3() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass() test means a plain SelectOption never equals a proxy, even with the same
    // field values.
    if (o == null || getClass() != o.getClass()) return false;

    SelectOptionRealmProxy aFilterParamValues = (SelectOptionRealmProxy)o;

    BaseRealm realm = this.proxyState.f();
    BaseRealm otherRealm = aFilterParamValues.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Two proxies on the same file and row are still unequal if their realms differ in y() or in
    // version.
    if (realm.y() != otherRealm.y()) {
      return false;
    }
    if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().j().u();
    String otherTableName = aFilterParamValues.proxyState.g().j().u();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Identity is the row key within the table, not the field contents. Two rows holding identical
    // strings are unequal.
    if (proxyState.g().H0() != aFilterParamValues.proxyState.g().H0()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().j().u();
    long rowIndex = proxyState.g().H0();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits into the low ones. Example: row key 2^32+1 gives (2^32+1) ^ 1 = 2^32,
    // which casts to int 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  public static SelectOption U7(Realm realm, a_2 columnInfo, SelectOption newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The cache is keyed by the source object, so an object reached twice in one copy maps to a
    // single new row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SelectOption) cachedRealmObject;
    }
    Table table = realm.R0(SelectOption.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.n(columnInfo.valueIndex, newObject.realmGet$value());
    builder.n(columnInfo.labelIndex, newObject.realmGet$label());
    // The row is written in one step from the builder, then wrapped in a new proxy.
    SelectOptionRealmProxy managedCopy = f8(realm, builder.o());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  public static SelectOption V7(Realm realm, a_2 columnInfo, SelectOption object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).l3().f();
      // Throws IllegalArgumentException when the source realm's c differs from this realm's.
      if (otherRealm.c != realm.c) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // An object already managed by a realm at this path is returned as is, with no copy. Frozen
      // objects always take the copy path.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SelectOption) cachedRealmObject;
    }
    return U7(realm, columnInfo, object, update, cache, flags);
  }

  public static long b8(Realm realm, SelectOption object, Map<RealmModel, Long> cache) {
    // An object already managed at this path is not re-inserted; its existing row key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).l3().g().H0();
    }
    Table table = realm.R0(SelectOption.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(SelectOption.class);
    long rowIndex = OsObject.createRow(table);
    // The cache entry is made before any field is written.
    cache.put(object, rowIndex);
    String realmGet$value = object.realmGet$value();
    // Null fields are skipped, leaving the new row's default in place; d8 writes the null instead.
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    }
    String realmGet$label = object.realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
    }
    return rowIndex;
  }

  public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(SelectOption.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(SelectOption.class);
    while (objects.hasNext()) {
      SelectOption object = (SelectOption) objects.next();
      // Objects already in the cache are skipped, so a repeated object in the iterator yields one
      // row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$value = object.realmGet$value();
      if (realmGet$value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
      }
      String realmGet$label = object.realmGet$label();
      if (realmGet$label != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
      }
    }
  }

  public static long d8(Realm realm, SelectOption object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).l3().g().H0();
    }
    Table table = realm.R0(SelectOption.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(SelectOption.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$value = object.realmGet$value();
    if (realmGet$value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
    } else {
      // Unlike b8, a null field is written as an explicit null cell.
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
    }
    String realmGet$label = object.realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
    }
    return rowIndex;
  }

  public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(SelectOption.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(SelectOption.class);
    while (objects.hasNext()) {
      SelectOption object = (SelectOption) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$value = object.realmGet$value();
      if (realmGet$value != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
      }
      String realmGet$label = object.realmGet$label();
      if (realmGet$label != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
      }
    }
  }

  public static SelectOption X7(SelectOption realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null once depth exceeds maxDepth, and for a null input.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    SelectOption unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new SelectOption();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy already made at the same or a shallower depth is reused as is. A deeper earlier
      // copy is refilled and its depth lowered to currentDepth.
      if (currentDepth >= cachedObject.a) {
        return (SelectOption)cachedObject.b;
      }
      unmanagedObject = (SelectOption) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    final Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
    unmanagedObject.realmSet$value(realmObject.realmGet$value());
    unmanagedObject.realmSet$label(realmObject.realmGet$label());
    return unmanagedObject;
  }

  @SuppressWarnings("cast")
  public static a_2 W7(OsSchemaInfo osSchemaInfo) {
    return new a_2(osSchemaInfo);
  }

  @SuppressWarnings("cast")
  static SelectOptionRealmProxy f8(BaseRealm realm, Row row) {
    // The proxy constructor reads its state from the thread-local object context.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(realm, row, realm.v().i(SelectOption.class), false, Collections.<String> emptyList());
    // The constructor and any context injection must run between g() and a(); a() then clears the
    // thread-local so no other proxy picks it up.
    SelectOptionRealmProxy obj = new SelectOptionRealmProxy();
    objectContext.a();
    return obj;
  }

  public static OsObjectSchemaInfo a8() {
    // Built once when the class loads; every call returns the same instance.
    return expectedObjectSchemaInfo;
  }

  public static SelectOption Z7(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final SelectOption obj = realm.t0(SelectOption.class, true, Collections.<String>emptyList());
    // A missing key leaves the field untouched, while an explicit JSON null sets it to null.
    if (json.has("value")) {
      if (json.isNull("value")) {
        obj.realmSet$value(null);
      } else {
        obj.realmSet$value((String) json.getString("value"));
      }
    }
    if (json.has("label")) {
      if (json.isNull("label")) {
        obj.realmSet$label(null);
      } else {
        obj.realmSet$label((String) json.getString("label"));
      }
    }
    return obj;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 2 here and the super(2) in a_2 both match the two string columns added below.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FilterParamValues", false, 2, 0);
    builder.c("", "value", RealmFieldType.STRING, false, false, false);
    builder.c("", "label", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }
}
