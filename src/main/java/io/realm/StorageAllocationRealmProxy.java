package io.realm;

import id.mit.ineom.m.android.db.Goods;
import id.mit.ineom.m.android.db.GoodsStorage;
import id.mit.ineom.m.android.db.StorageAllocation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for StorageAllocation whose field accessors read and write the underlying Row through the
 * ProxyState in c instead of Java fields.
 */
@SuppressWarnings("all")
public class StorageAllocationRealmProxy extends StorageAllocation
    implements RealmObjectProxy, StorageAllocationRealmProxyInterface {

    /**
     * Column keys for the four stored fields of "StorageAllocation"; super(4) must match that
     * count and the schema built in e().
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StorageAllocation");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("condition", "condition", objectSchemaInfo);
            this.g = b("quantity", "quantity", objectSchemaInfo);
            this.h = b("goodsStorageList", "goodsStorageList", objectSchemaInfo);

            // "goods" is not stored in this table; it is registered as the inverse of
            // Goods.storageAllocations and read through realmGet$goods().
            a(schemaInfo, "goods", "Goods", "storageAllocations");
        }

        /**
         * Both arguments must be a_2 instances or the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    /**
     * Built once when the class loads; g() hands out this same instance every time.
     */
    private static final OsObjectSchemaInfo x = e();
    private a_2 b;
    private ProxyState<StorageAllocation> c;
    private RealmList<GoodsStorage> v;
    private RealmResults<Goods> w;

    StorageAllocationRealmProxy() {
        this.c.p();
    }

    /**
     * Returns early once c is set, so a second call keeps the first context. Otherwise b and c are
     * filled from the current value of BaseRealm.D.
     */
    @Override
    public void Y5() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        b = (a_2) context.c();
        c = new ProxyState<StorageAllocation>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        c.f().h();
        return (java.lang.String) c.g().B0(b.e);
    }

    /**
     * When c.i() holds the value is ignored; otherwise this always throws, because id is the
     * primary key and cannot change after creation.
     */
    @Override
    public void realmSet$id(String value) {
        if (c.i()) {
            // Primary Key
            return;
        }
        c.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$condition() {
        c.f().h();
        return (int) c.g().l0(b.f);
    }

    /**
     * When c.i() holds, the value is written through the table at this row's key, and only if
     * c.d() is true; otherwise nothing is written.
     */
    @Override
    public void realmSet$condition(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.f, row.H0(), value, true);
            return;
        }
        c.f().h();
        c.g().p(b.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$quantity() {
        c.f().h();
        return (int) c.g().l0(b.g);
    }

    @Override
    public void realmSet$quantity(int value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            Row row = c.g();
            row.j().P(b.g, row.H0(), value, true);
            return;
        }
        c.f().h();
        c.g().p(b.g, value);
    }

    /**
     * The RealmList is created once and stored in v, so every later call returns the same
     * instance.
     */
    @Override
    public RealmList<GoodsStorage> realmGet$goodsStorageList() {
        c.f().h();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            OsList osList = c.g().m0(b.h);
            v = new RealmList<GoodsStorage>(GoodsStorage.class, osList, c.f());
            return v;
        }
    }

    /**
     * When c.i() holds, nothing is written if c.d() is false or if c.e() names this field.
     */
    @Override
    public void realmSet$goodsStorageList(RealmList<GoodsStorage> value) {
        if (c.i()) {
            if (!c.d()) {
                return;
            }
            if (c.e().contains("goodsStorageList")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.F1()) {
                // The cast requires c.f() to be a Realm. Null items and managed items are kept as
                // they are; only unmanaged items are copied in through realm.X.
                Realm realm = (Realm) c.f();
                RealmList<GoodsStorage> original = value;
                value = new RealmList<GoodsStorage>();
                for (GoodsStorage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList osList = c.g().m0(b.h);
        // A null value takes the else branch, which leaves the stored list empty.
        if (value != null && value.size() == osList.d0()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                GoodsStorage linkedObject = (GoodsStorage) value.get(i);
                // Each item must be a RealmObjectProxy, or the cast on the next line throws
                // ClassCastException.
                c.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            osList.N();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    GoodsStorage linkedObject = (GoodsStorage) value.get(i);
                    c.c(linkedObject);
                    osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
                }
            }
        }
    }

    /**
     * The backlink results are built on the first call and cached in w; later calls only repeat
     * the two checks before returning them.
     */
    @Override
    public RealmResults<Goods> realmGet$goods() {
        final BaseRealm realm = c.f();
        realm.h();
        c.g().z0();
        if (w == null) {
            w = RealmResults.E(realm, c.g(),
                    Goods.class, "storageAllocations");
        }
        return w;
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    /**
     * Two proxies are equal only when the realm path, realm y(), version id, table name and row
     * key all match. Comparing the version id keeps proxies from different versions apart.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StorageAllocationRealmProxy aStorageAllocation = (StorageAllocationRealmProxy)o;

        BaseRealm realm = c.f();
        BaseRealm otherRealm = aStorageAllocation.c.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = c.g().j().u();
        String otherTableName = aStorageAllocation.c.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.g().H0() != aStorageAllocation.c.g().H0()) return false;

        return true;
    }

    /**
     * Uses only the path, table name and row key, all of which equals() also compares, so equal
     * proxies hash alike. For example, path and table hashes of 0 with row key 5 give 31 * (31 *
     * 17) + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR-ing its high and low halves; for a key of 5
        // the result is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first because the getters below touch the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StorageAllocation = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition:");
        stringBuilder.append(realmGet$condition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsStorageList:");
        // Only the list size is printed, e.g. "RealmList<GoodsStorage>[3]", so linked objects are
        // never expanded.
        stringBuilder.append("RealmList<GoodsStorage>[").append(realmGet$goodsStorageList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    private static OsObjectSchemaInfo e() {
        // Declares 4 stored properties and 1 computed one, matching super(4) in a_2 and the
        // backlink added in its constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StorageAllocation", false, 4, 1);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "condition", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "quantity", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "goodsStorageList", RealmFieldType.LIST, "GoodsStorage");

        builder.a("goods", "Goods", "storageAllocations");

        return builder.d();
    }

    public static OsObjectSchemaInfo g() {
        return x;
    }

    public static a_2 c(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates a StorageAllocation from JSON. With update set, an existing row whose id
     * equals json "id" is reused; a null "id" matches the first row with a null id.
     */
    @SuppressWarnings("cast")
    public static StorageAllocation f(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        StorageAllocationRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(StorageAllocation.class);
            long pkColumnIndex = ((a_2) realm.v().i(StorageAllocation.class)).e;
            long rowIndex;
            if (json.isNull("id")) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                // objectContext.a() runs in finally, so the context is cleared even if wrapping
                // the row throws.
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(StorageAllocation.class), false, Collections.<String> emptyList());
                    obj = new StorageAllocationRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // goodsStorageList is left out when the object is created because it is filled from
            // the JSON further down.
            if (json.has("goodsStorageList")) {
                excludeFields.add("goodsStorageList");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (StorageAllocationRealmProxy) realm.p0(StorageAllocation.class, null, true, excludeFields);
                } else {
                    obj = (StorageAllocationRealmProxy) realm.p0(StorageAllocation.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A new object cannot be created without its primary key, so a JSON object with no
                // "id" key is rejected. A present but null "id" is passed on as null.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Keys that are absent leave the current value; a present null is rejected because
        // condition and quantity are non-nullable ints.
        if (json.has("condition")) {
            if (json.isNull("condition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'condition' to null.");
            } else {
                obj.realmSet$condition((int) json.getInt("condition"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quantity' to null.");
            } else {
                obj.realmSet$quantity((int) json.getInt("quantity"));
            }
        }
        if (json.has("goodsStorageList")) {
            if (json.isNull("goodsStorageList")) {
                obj.realmSet$goodsStorageList(null);
            } else {
                // An existing list is cleared first, so the JSON array replaces it rather than
                // adding to it. Each element goes through GoodsStorageRealmProxy.f with the same update flag.
                obj.realmGet$goodsStorageList().clear();
                JSONArray array = json.getJSONArray("goodsStorageList");
                for (int i = 0; i < array.length(); i++) {
                    GoodsStorage item = GoodsStorageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$goodsStorageList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Copies or updates a StorageAllocation into realm. A non-frozen proxy already in a realm with
     * the same path is returned unchanged. A proxy whose realm has a different c is rejected, as
     * the message says for instances from other threads.
     */
    public static StorageAllocation b(Realm realm, a_2 columnInfo, StorageAllocation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).l3().f();
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache maps source objects to their managed copies, so an object reached more than
        // once is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StorageAllocation) cachedRealmObject;
        }

        StorageAllocation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(StorageAllocation.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, value);
            }
            // With update set but no row holding this id, the object is created instead; a() still
            // receives update, so nested items can still update their own rows.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new StorageAllocationRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : a(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new managed row from newObject. The result from the cache is returned if newObject
     * was already copied in this operation.
     */
    public static StorageAllocation a(Realm realm, a_2 columnInfo, StorageAllocation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StorageAllocation) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(StorageAllocation.class), flags);
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.h(columnInfo.f, newObject.realmGet$condition());
        builder.h(columnInfo.g, newObject.realmGet$quantity());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        StorageAllocationRealmProxy realmObjectCopy = n(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<GoodsStorage> goodsStorageListList = newObject.realmGet$goodsStorageList();
        if (goodsStorageListList != null) {
            RealmList<GoodsStorage> goodsStorageListManagedCopy = realmObjectCopy.realmGet$goodsStorageList();
            goodsStorageListManagedCopy.clear();
            for (int i = 0; i < goodsStorageListList.size(); i++) {
                GoodsStorage goodsStorageListItem = goodsStorageListList.get(i);
                // List items reuse an existing copy from the cache; otherwise they are copied
                // through GoodsStorageRealmProxy.b with the same update flag.
                GoodsStorage cachegoodsStorageList = (GoodsStorage) cache.get(goodsStorageListItem);
                if (cachegoodsStorageList != null) {
                    goodsStorageListManagedCopy.add(cachegoodsStorageList);
                } else {
                    goodsStorageListManagedCopy.add(GoodsStorageRealmProxy.copyOrUpdate(realm, (GoodsStorageRealmProxy.v4_2ColumnInfo) realm.v().i(GoodsStorage.class), goodsStorageListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row key. A non-frozen proxy from a realm with the same
     * path returns its own row key and nothing is written.
     */
    public static long h(Realm realm, StorageAllocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.l3().f() != null && proxyObject.l3().f().getPath().equals(realm.getPath())) {
                return proxyObject.l3().g().H0();
            }
        }
        Table table = realm.R0(StorageAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(StorageAllocation.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Table.T is called when a row with this id already exists. k and l skip this call and
            // overwrite the existing row instead.
            Table.T(primaryKeyValue);
        }
        // The row key is cached before the list is written, so an item that links back to this
        // object resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$condition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$quantity(), false);

        RealmList<GoodsStorage> goodsStorageListList = object.realmGet$goodsStorageList();
        // Items are appended without clearing the list first; items not yet cached are inserted
        // through GoodsStorageRealmProxy.h.
        if (goodsStorageListList != null) {
            OsList goodsStorageListOsList = new OsList(table.x(rowIndex), columnInfo.h);
            for (GoodsStorage goodsStorageListItem : goodsStorageListList) {
                Long cacheItemIndexgoodsStorageList = cache.get(goodsStorageListItem);
                if (cacheItemIndexgoodsStorageList == null) {
                    cacheItemIndexgoodsStorageList = GoodsStorageRealmProxy.insert(realm, goodsStorageListItem, cache);
                }
                goodsStorageListOsList.l(cacheItemIndexgoodsStorageList);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of h. Objects already present in cache are skipped, so each object is written at
     * most once per cache.
     */
    public static void i(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(StorageAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(StorageAllocation.class);
        long pkColumnIndex = columnInfo.e;
        StorageAllocation object = null;
        while (objects.hasNext()) {
            object = (StorageAllocation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxyObject = (RealmObjectProxy) object;
                if (proxyObject.l3().f() != null && proxyObject.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyObject.l3().g().H0());
                    continue;
                }
            }
            long rowIndex;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.T(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$condition(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$quantity(), false);


            RealmList<GoodsStorage> goodsStorageListList = object.realmGet$goodsStorageList();
            if (goodsStorageListList != null) {
                OsList goodsStorageListOsList = new OsList(table.x(rowIndex), columnInfo.h);
                for (GoodsStorage goodsStorageListItem : goodsStorageListList) {
                    Long cacheItemIndexgoodsStorageList = cache.get(goodsStorageListItem);
                    if (cacheItemIndexgoodsStorageList == null) {
                        cacheItemIndexgoodsStorageList = GoodsStorageRealmProxy.insert(realm, goodsStorageListItem, cache);
                    }
                    goodsStorageListOsList.l(cacheItemIndexgoodsStorageList);
                }
            }

        }
    }

    /**
     * Inserts or updates one object and returns its row key. An existing row with the same id has
     * its fields overwritten.
     */
    public static long k(Realm realm, StorageAllocation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.l3().f() != null && proxyObject.l3().f().getPath().equals(realm.getPath())) {
                return proxyObject.l3().g().H0();
            }
        }
        Table table = realm.R0(StorageAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(StorageAllocation.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$condition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$quantity(), false);

        OsList goodsStorageListOsList = new OsList(table.x(rowIndex), columnInfo.h);
        RealmList<GoodsStorage> goodsStorageListList = object.realmGet$goodsStorageList();
        // A null list takes the else branch and leaves the stored list empty. Items not yet cached
        // go through GoodsStorageRealmProxy.k, so they are inserted or updated too.
        if (goodsStorageListList != null && goodsStorageListList.size() == goodsStorageListOsList.d0()) {
            // For lists of equal size, we only need to update the existing Realm objects with
            // their potentially new values.
            int objects = goodsStorageListList.size();
            for (int i = 0; i < objects; i++) {
                GoodsStorage goodsStorageListItem = goodsStorageListList.get(i);
                Long cacheItemIndexgoodsStorageList = cache.get(goodsStorageListItem);
                if (cacheItemIndexgoodsStorageList == null) {
                    cacheItemIndexgoodsStorageList = GoodsStorageRealmProxy.insertOrUpdate(realm, goodsStorageListItem, cache);
                }
                goodsStorageListOsList.a0(i, cacheItemIndexgoodsStorageList);
            }
        } else {
            // Otherwise we need to clear out what exists and rebuild all relationships.
            goodsStorageListOsList.N();
            if (goodsStorageListList != null) {
                for (GoodsStorage goodsStorageListItem : goodsStorageListList) {
                    Long cacheItemIndexgoodsStorageList = cache.get(goodsStorageListItem);
                    if (cacheItemIndexgoodsStorageList == null) {
                        cacheItemIndexgoodsStorageList = GoodsStorageRealmProxy.insertOrUpdate(realm, goodsStorageListItem, cache);
                    }
                    goodsStorageListOsList.l(cacheItemIndexgoodsStorageList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of k with the same skip rules as i.
     */
    public static void l(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(StorageAllocation.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(StorageAllocation.class);
        long pkColumnIndex = columnInfo.e;
        StorageAllocation object = null;
        while (objects.hasNext()) {
            object = (StorageAllocation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxyObject = (RealmObjectProxy) object;
                if (proxyObject.l3().f() != null && proxyObject.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxyObject.l3().g().H0());
                    continue;
                }
            }
            long rowIndex;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$condition(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$quantity(), false);

            OsList goodsStorageListOsList = new OsList(table.x(rowIndex), columnInfo.h);
            RealmList<GoodsStorage> goodsStorageListList = object.realmGet$goodsStorageList();
            if (goodsStorageListList != null && goodsStorageListList.size() == goodsStorageListOsList.d0()) {
                // For lists of equal size, we only need to update the existing Realm objects with
                // their potentially new values.
                int size = goodsStorageListList.size();
                for (int i = 0; i < size; i++) {
                    GoodsStorage goodsStorageListItem = goodsStorageListList.get(i);
                    Long cacheItemIndexgoodsStorageList = cache.get(goodsStorageListItem);
                    if (cacheItemIndexgoodsStorageList == null) {
                        cacheItemIndexgoodsStorageList = GoodsStorageRealmProxy.insertOrUpdate(realm, goodsStorageListItem, cache);
                    }
                    goodsStorageListOsList.a0(i, cacheItemIndexgoodsStorageList);
                }
            } else {
                // Otherwise we need to clear out what exists and rebuild all relationships.
                goodsStorageListOsList.N();
                if (goodsStorageListList != null) {
                    for (GoodsStorage goodsStorageListItem : goodsStorageListList) {
                        Long cacheItemIndexgoodsStorageList = cache.get(goodsStorageListItem);
                        if (cacheItemIndexgoodsStorageList == null) {
                            cacheItemIndexgoodsStorageList = GoodsStorageRealmProxy.insertOrUpdate(realm, goodsStorageListItem, cache);
                        }
                        goodsStorageListOsList.l(cacheItemIndexgoodsStorageList);
                    }
                }
            }

        }
    }

    /**
     * Makes an unmanaged copy down to maxDepth and returns null once currentDepth passes maxDepth
     * or the object is null. The cache maps each managed object to its copy and the depth at which
     * that copy was filled.
     */
    public static StorageAllocation d(StorageAllocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        StorageAllocation unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new StorageAllocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (StorageAllocation) cachedObject.b;
            }
            unmanagedObject = (StorageAllocation) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        StorageAllocation unmanagedCopy = unmanagedObject;
        StorageAllocation realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$condition(realmSource.realmGet$condition());
        unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());

        // Deep copy of goodsStorageList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$goodsStorageList(null);
        } else {
            RealmList<GoodsStorage> managedgoodsStorageListList = realmSource.realmGet$goodsStorageList();
            RealmList<GoodsStorage> unmanagedgoodsStorageListList = new RealmList<GoodsStorage>();
            // The list is attached before it is filled, so the copy already holds it while the
            // items are copied.
            unmanagedCopy.realmSet$goodsStorageList(unmanagedgoodsStorageListList);
            int nextDepth = currentDepth + 1;
            int size = managedgoodsStorageListList.size();
            for (int i = 0; i < size; i++) {
                GoodsStorage item = GoodsStorageRealmProxy.createDetachedCopy(managedgoodsStorageListList.get(i), nextDepth, maxDepth, cache);
                unmanagedgoodsStorageListList.add(item);
            }
        }

        return unmanagedObject;
    }

    // Wraps the given row in a new proxy instance.
    static StorageAllocationRealmProxy n(BaseRealm realm, Row row) {
        // The context is filled before the constructor runs and cleared right after, so only this
        // construction sees this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(StorageAllocation.class), false, Collections.<String> emptyList());
        StorageAllocationRealmProxy obj = new StorageAllocationRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Writes every field of newObject onto the existing row through one builder and returns the
     * proxy passed in as realmObject.
     */
    static StorageAllocation o(Realm realm, a_2 columnInfo, StorageAllocation realmObject, StorageAllocation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.R0(StorageAllocation.class), flags);
        builder.n(columnInfo.e, newObject.realmGet$id());
        builder.h(columnInfo.f, newObject.realmGet$condition());
        builder.h(columnInfo.g, newObject.realmGet$quantity());

        RealmList<GoodsStorage> goodsStorageListList = newObject.realmGet$goodsStorageList();
        if (goodsStorageListList != null) {
            RealmList<GoodsStorage> goodsStorageListManagedCopy = new RealmList<GoodsStorage>();
            for (int i = 0; i < goodsStorageListList.size(); i++) {
                GoodsStorage goodsStorageListItem = goodsStorageListList.get(i);
                GoodsStorage cachegoodsStorageList = (GoodsStorage) cache.get(goodsStorageListItem);
                if (cachegoodsStorageList != null) {
                    goodsStorageListManagedCopy.add(cachegoodsStorageList);
                } else {
                    // Uncached items are copied with update forced to true, so GoodsStorage rows
                    // that already exist are updated rather than created again.
                    goodsStorageListManagedCopy.add(GoodsStorageRealmProxy.copyOrUpdate(realm, (GoodsStorageRealmProxy.v4_2ColumnInfo) realm.v().i(GoodsStorage.class), goodsStorageListItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.h, goodsStorageListManagedCopy);
        } else {
            // A null source list is written as an empty list, so an update with a null list
            // removes all existing links.
            builder.m(columnInfo.h, new RealmList<GoodsStorage>());
        }

        builder.p();
        return realmObject;
    }
}
