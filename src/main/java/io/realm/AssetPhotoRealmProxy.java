package io.realm;

import id.mit.ineom.m.android.db.AssetPhoto;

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

public class AssetPhotoRealmProxy extends AssetPhoto
    implements RealmObjectProxy, AssetPhotoRealmProxyInterface {

  /**
   * Holds the column index of each AssetPhoto field. The six names and the 6 passed to super must
   * match the properties declared in createExpectedObjectSchemaInfo.
   */
  static final class a_2 extends ColumnInfo {
    long farIndex;
    long nearIndex;
    long activityNearIndex;
    long activityFarIndex;
    long existingFarIndex;
    long existingNearIndex;

    a_2(OsSchemaInfo schemaInfo) {
      super(6);
      // The class name must match the one used at 224, or the lookups below cannot find these
      // columns.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetPhoto");
      this.farIndex = this.b("far", "far", objectSchemaInfo);
      this.nearIndex = this.b("near", "near", objectSchemaInfo);
      this.activityNearIndex = this.b("activityNear", "activityNear", objectSchemaInfo);
      this.activityFarIndex = this.b("activityFar", "activityFar", objectSchemaInfo);
      this.existingFarIndex = this.b("existingFar", "existingFar", objectSchemaInfo);
      this.existingNearIndex = this.b("existingNear", "existingNear", objectSchemaInfo);
    }

    @Override
    protected final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 src1 = (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.farIndex = src1.farIndex;
      dst1.nearIndex = src1.nearIndex;
      dst1.activityNearIndex = src1.activityNearIndex;
      dst1.activityFarIndex = src1.activityFarIndex;
      dst1.existingFarIndex = src1.existingFarIndex;
      dst1.existingNearIndex = src1.existingNearIndex;
    }
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private a_2 columnInfo;
  private ProxyState<AssetPhoto> proxyState;

  @SuppressWarnings("unused")
  AssetPhotoRealmProxy() {
    this.proxyState.p();
  }
  @Override
  public void Y5() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<AssetPhoto>(this);
    this.proxyState.r(context.e());
    this.proxyState.s(context.f());
    this.proxyState.o(context.b());
    this.proxyState.q(context.d());
  }

  public static AssetPhoto copy(Realm realm, a_2 columnInfo, AssetPhoto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The cache lookup comes first, so a source instance reached twice in one copy maps to a
    // single managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AssetPhoto) cachedRealmObject;
    }

    Table table = realm.R0(AssetPhoto.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.n(columnInfo.farIndex, object.realmGet$far());
    builder.n(columnInfo.nearIndex, object.realmGet$near());
    builder.n(columnInfo.activityNearIndex, object.realmGet$activityNear());
    builder.n(columnInfo.activityFarIndex, object.realmGet$activityFar());
    builder.n(columnInfo.existingFarIndex, object.realmGet$existingFar());
    builder.n(columnInfo.existingNearIndex, object.realmGet$existingNear());

    // Create the underlying object and cache it
    AssetPhotoRealmProxy realmObject = newProxyInstance(realm, builder.o());
    // The cache entry is added as soon as the row exists, so later references to the same source
    // in this pass reuse it.
    cache.put(object, realmObject);

    return realmObject;
  }

  /**
   * A live proxy from a realm with a different c is rejected, and the message reports it as
   * another thread's object. A live proxy from a realm with the same path comes back unchanged
   * with no copy. Frozen objects skip both checks and are always copied.
   */
  public static AssetPhoto copyOrUpdate(Realm realm, a_2 columnInfo, AssetPhoto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;

      if (proxy.l3().f() != null) {
        BaseRealm otherRealm = proxy.l3().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }

        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    RealmObjectProxy realmObject = cache.get(object);
    if (realmObject != null) {
      return (AssetPhoto) realmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Returns null once the depth limit is passed, so with maxDepth 0 the top object is copied at
   * depth 0 and anything asked for at depth 1 comes back null. realmObject must be a
   * RealmObjectProxy, or the cast below throws.
   */
  public static AssetPhoto createDetachedCopy(AssetPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AssetPhoto unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AssetPhoto();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (AssetPhoto) cachedObject.b;
      } else {
        unmanagedObject = (AssetPhoto) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
    unmanagedObject.realmSet$far(realmObject.realmGet$far());
    unmanagedObject.realmSet$near(realmObject.realmGet$near());
    unmanagedObject.realmSet$activityNear(realmObject.realmGet$activityNear());
    unmanagedObject.realmSet$activityFar(realmObject.realmGet$activityFar());
    unmanagedObject.realmSet$existingFar(realmObject.realmGet$existingFar());
    unmanagedObject.realmSet$existingNear(realmObject.realmGet$existingNear());
    return unmanagedObject;
  }

  /**
   * The context is given the realm, the row and the AssetPhoto column info before the constructor
   * runs and is handed a() after it. Y5 reads those values back, so this order must stay, and the
   * cast to a_2 in Y5 relies on the column info passed here.
   */
  static AssetPhotoRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
    objectContext.g(otherRealm, row, otherRealm.v().i(AssetPhoto.class), false, Collections.emptyList());
    AssetPhotoRealmProxy obj = new AssetPhotoRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * A key missing from the JSON leaves the field as created. An explicit JSON null sets it to
   * null. Any other value is stored through getString.
   */
  public static AssetPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.emptyList();
    AssetPhoto obj = realm.t0(AssetPhoto.class, true, excludeFields);
    if (json.has("far")) {
      if (json.isNull("far")) {
        obj.realmSet$far(null);
      } else {
        obj.realmSet$far(((String) json.getString("far")));
      }
    }
    if (json.has("near")) {
      if (json.isNull("near")) {
        obj.realmSet$near(null);
      } else {
        obj.realmSet$near(((String) json.getString("near")));
      }
    }
    if (json.has("activityNear")) {
      if (json.isNull("activityNear")) {
        obj.realmSet$activityNear(null);
      } else {
        obj.realmSet$activityNear(((String) json.getString("activityNear")));
      }
    }
    if (json.has("activityFar")) {
      if (json.isNull("activityFar")) {
        obj.realmSet$activityFar(null);
      } else {
        obj.realmSet$activityFar(((String) json.getString("activityFar")));
      }
    }
    if (json.has("existingFar")) {
      if (json.isNull("existingFar")) {
        obj.realmSet$existingFar(null);
      } else {
        obj.realmSet$existingFar(((String) json.getString("existingFar")));
      }
    }
    if (json.has("existingNear")) {
      if (json.isNull("existingNear")) {
        obj.realmSet$existingNear(null);
      } else {
        obj.realmSet$existingNear(((String) json.getString("existingNear")));
      }
    }
    return obj;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 6 must equal the number of c calls below. All six properties are strings and use the
    // same flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetPhoto", false, 6, 0);
    builder.c("", "far", RealmFieldType.STRING, false, false, false);
    builder.c("", "near", RealmFieldType.STRING, false, false, false);
    builder.c("", "activityNear", RealmFieldType.STRING, false, false, false);
    builder.c("", "activityFar", RealmFieldType.STRING, false, false, false);
    builder.c("", "existingFar", RealmFieldType.STRING, false, false, false);
    builder.c("", "existingNear", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  /**
   * A live proxy already stored under this realm's path returns its existing row key and adds no
   * row. Anything else, including frozen objects, gets a new row.
   */
  public static long insert(Realm realm, AssetPhoto object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(AssetPhoto.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetPhoto.class);
    long rowIndex = OsObject.createRow(table);
    // The cache entry is written before the fields, so the row key is known for this object even
    // while its values are still being set.
    cache.put(object, rowIndex);
    String realmGet$far = object.realmGet$far();
    // Null fields are skipped, so a new row keeps its column default there. insertOrUpdate writes
    // the null explicitly instead.
    if (realmGet$far != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.farIndex, rowIndex, realmGet$far, false);
    }
    String realmGet$near = object.realmGet$near();
    if (realmGet$near != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nearIndex, rowIndex, realmGet$near, false);
    }
    String realmGet$activityNear = object.realmGet$activityNear();
    if (realmGet$activityNear != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activityNearIndex, rowIndex, realmGet$activityNear, false);
    }
    String realmGet$activityFar = object.realmGet$activityFar();
    if (realmGet$activityFar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activityFarIndex, rowIndex, realmGet$activityFar, false);
    }
    String realmGet$existingFar = object.realmGet$existingFar();
    if (realmGet$existingFar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.existingFarIndex, rowIndex, realmGet$existingFar, false);
    }
    String realmGet$existingNear = object.realmGet$existingNear();
    if (realmGet$existingNear != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.existingNearIndex, rowIndex, realmGet$existingNear, false);
    }
    return rowIndex;
  }

  /**
   * The table, native pointer and column info are fetched once for the whole batch. Every element
   * must be an AssetPhoto, or the cast inside the loop throws.
   */
  public static void insertIterable(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(AssetPhoto.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetPhoto.class);
    AssetPhoto object = null;
    while (objects.hasNext()) {
      object = (AssetPhoto) objects.next();
      // Objects already in the cache are skipped, so an instance listed twice in the iterator
      // produces one row, not two.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.l3().g().H0());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$far = object.realmGet$far();
      if (realmGet$far != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.farIndex, rowIndex, realmGet$far, false);
      }
      String realmGet$near = object.realmGet$near();
      if (realmGet$near != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nearIndex, rowIndex, realmGet$near, false);
      }
      String realmGet$activityNear = object.realmGet$activityNear();
      if (realmGet$activityNear != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.activityNearIndex, rowIndex, realmGet$activityNear, false);
      }
      String realmGet$activityFar = object.realmGet$activityFar();
      if (realmGet$activityFar != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.activityFarIndex, rowIndex, realmGet$activityFar, false);
      }
      String realmGet$existingFar = object.realmGet$existingFar();
      if (realmGet$existingFar != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.existingFarIndex, rowIndex, realmGet$existingFar, false);
      }
      String realmGet$existingNear = object.realmGet$existingNear();
      if (realmGet$existingNear != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.existingNearIndex, rowIndex, realmGet$existingNear, false);
      }
    }
  }

  /**
   * This class has no primary key, so any object not already stored under this realm's path always
   * gets a new row and no existing row is updated. The difference from insert is that null fields
   * are written explicitly.
   */
  public static long insertOrUpdate(Realm realm, AssetPhoto object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
        return proxy.l3().g().H0();
      }
    }
    Table table = realm.R0(AssetPhoto.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetPhoto.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$far = object.realmGet$far();
    if (realmGet$far != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.farIndex, rowIndex, realmGet$far, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.farIndex, rowIndex, false);
    }
    String realmGet$near = object.realmGet$near();
    if (realmGet$near != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nearIndex, rowIndex, realmGet$near, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nearIndex, rowIndex, false);
    }
    String realmGet$activityNear = object.realmGet$activityNear();
    if (realmGet$activityNear != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activityNearIndex, rowIndex, realmGet$activityNear, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activityNearIndex, rowIndex, false);
    }
    String realmGet$activityFar = object.realmGet$activityFar();
    if (realmGet$activityFar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activityFarIndex, rowIndex, realmGet$activityFar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activityFarIndex, rowIndex, false);
    }
    String realmGet$existingFar = object.realmGet$existingFar();
    if (realmGet$existingFar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.existingFarIndex, rowIndex, realmGet$existingFar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.existingFarIndex, rowIndex, false);
    }
    String realmGet$existingNear = object.realmGet$existingNear();
    if (realmGet$existingNear != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.existingNearIndex, rowIndex, realmGet$existingNear, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.existingNearIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Same skipping rules as insertIterable, with nulls written explicitly as in insertOrUpdate.
   */
  public static void insertOrUpdateIterable(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.R0(AssetPhoto.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.v().i(AssetPhoto.class);
    AssetPhoto object = null;
    while (objects.hasNext()) {
      object = (AssetPhoto) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.l3().f() != null && proxy.l3().f().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.l3().g().H0());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$far = object.realmGet$far();
      if (realmGet$far != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.farIndex, rowIndex, realmGet$far, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.farIndex, rowIndex, false);
      }
      String realmGet$near = object.realmGet$near();
      if (realmGet$near != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nearIndex, rowIndex, realmGet$near, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nearIndex, rowIndex, false);
      }
      String realmGet$activityNear = object.realmGet$activityNear();
      if (realmGet$activityNear != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.activityNearIndex, rowIndex, realmGet$activityNear, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.activityNearIndex, rowIndex, false);
      }
      String realmGet$activityFar = object.realmGet$activityFar();
      if (realmGet$activityFar != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.activityFarIndex, rowIndex, realmGet$activityFar, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.activityFarIndex, rowIndex, false);
      }
      String realmGet$existingFar = object.realmGet$existingFar();
      if (realmGet$existingFar != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.existingFarIndex, rowIndex, realmGet$existingFar, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.existingFarIndex, rowIndex, false);
      }
      String realmGet$existingNear = object.realmGet$existingNear();
      if (realmGet$existingNear != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.existingNearIndex, rowIndex, realmGet$existingNear, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.existingNearIndex, rowIndex, false);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$far() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.farIndex);
  }

  @SuppressWarnings("cast")
  public String realmGet$near() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.nearIndex);
  }

  @SuppressWarnings("cast")
  public String realmGet$activityNear() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.activityNearIndex);
  }

  @SuppressWarnings("cast")
  public String realmGet$activityFar() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.activityFarIndex);
  }

  @SuppressWarnings("cast")
  public String realmGet$existingFar() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.existingFarIndex);
  }

  @SuppressWarnings("cast")
  public String realmGet$existingNear() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().B0(columnInfo.existingNearIndex);
  }

  public void realmSet$far(String value) {
    // In the first branch, a false d() turns the set into a silent no-op. In both branches null
    // takes a separate path from a real value. The other five setters follow the same pattern.
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      Row objRow = this.proxyState.g();
      if (value == null) {
        objRow.j().Q(columnInfo.farIndex, objRow.H0(), true);
        return;
      }
      objRow.j().R(columnInfo.farIndex, objRow.H0(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().B(columnInfo.farIndex);
      } else {
        this.proxyState.g().e(columnInfo.farIndex, value);
      }
    }
  }

  public void realmSet$near(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      Row objRow = this.proxyState.g();
      if (value == null) {
        objRow.j().Q(columnInfo.nearIndex, objRow.H0(), true);
        return;
      }
      objRow.j().R(columnInfo.nearIndex, objRow.H0(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().B(columnInfo.nearIndex);
      } else {
        this.proxyState.g().e(columnInfo.nearIndex, value);
      }
    }
  }

  public void realmSet$activityNear(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      Row objRow = this.proxyState.g();
      if (value == null) {
        objRow.j().Q(columnInfo.activityNearIndex, objRow.H0(), true);
        return;
      }
      objRow.j().R(columnInfo.activityNearIndex, objRow.H0(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().B(columnInfo.activityNearIndex);
      } else {
        this.proxyState.g().e(columnInfo.activityNearIndex, value);
      }
    }
  }

  public void realmSet$activityFar(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      Row objRow = this.proxyState.g();
      if (value == null) {
        objRow.j().Q(columnInfo.activityFarIndex, objRow.H0(), true);
        return;
      }
      objRow.j().R(columnInfo.activityFarIndex, objRow.H0(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().B(columnInfo.activityFarIndex);
      } else {
        this.proxyState.g().e(columnInfo.activityFarIndex, value);
      }
    }
  }

  public void realmSet$existingFar(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      Row objRow = this.proxyState.g();
      if (value == null) {
        objRow.j().Q(columnInfo.existingFarIndex, objRow.H0(), true);
        return;
      }
      objRow.j().R(columnInfo.existingFarIndex, objRow.H0(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().B(columnInfo.existingFarIndex);
      } else {
        this.proxyState.g().e(columnInfo.existingFarIndex, value);
      }
    }
  }

  public void realmSet$existingNear(String value) {
    if (this.proxyState.i()) {
      if (!this.proxyState.d()) {
        return;
      }
      Row objRow = this.proxyState.g();
      if (value == null) {
        objRow.j().Q(columnInfo.existingNearIndex, objRow.H0(), true);
        return;
      }
      objRow.j().R(columnInfo.existingNearIndex, objRow.H0(), value, true);
    } else {
      proxyState.f().h();
      if (value == null) {
        this.proxyState.g().B(columnInfo.existingNearIndex);
      } else {
        this.proxyState.g().e(columnInfo.existingNearIndex, value);
      }
    }
  }

  @Override
  public ProxyState<?> l3() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AssetPhotoRealmProxy object = (AssetPhotoRealmProxy)o;
    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = object.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.y() != otherRealm.y()) return false;
    if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

    String tableName = proxyState.g().j().u();
    String otherTableName = object.proxyState.g().j().u();

    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
    if (proxyState.g().H0() != object.proxyState.g().H0()) return false;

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
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // An invalid object returns early, before any getter reads the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AssetPhoto = proxy[");
    stringBuilder.append("{far:");
    // A null field prints as the text null, which cannot be told apart from a stored string
    // "null". The result looks like AssetPhoto = proxy[{far:null},{near:...},...].
    stringBuilder.append(realmGet$far() != null ? realmGet$far() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{near:");
    stringBuilder.append(realmGet$near() != null ? realmGet$near() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activityNear:");
    stringBuilder.append(realmGet$activityNear() != null ? realmGet$activityNear() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activityFar:");
    stringBuilder.append(realmGet$activityFar() != null ? realmGet$activityFar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{existingFar:");
    stringBuilder.append(realmGet$existingFar() != null ? realmGet$existingFar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{existingNear:");
    stringBuilder.append(realmGet$existingNear() != null ? realmGet$existingNear() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
