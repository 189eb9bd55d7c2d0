package io.realm;

import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetOwnershipSelection;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for AssetOwnershipSelection, with an integer primary key physicalGroupId and a list of
 * AssetOwnership links. The list wrapper is cached in v after the first read.
 */
public class AssetOwnershipSelectionRealmProxy extends AssetOwnershipSelection
    implements AssetOwnershipSelectionRealmProxyInterface, RealmObjectProxy {

    // Column keys of the "physicalGroupId" (e) and "list" (f) columns
    static final class a_2 extends ColumnInfo {
        long e;
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // Two columns are registered, matching the two properties declared in Y7.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetOwnershipSelection");
            this.e = b("physicalGroupId", "physicalGroupId", objectSchemaInfo);
            this.f = b("list", "list", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2 instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    /**
     * Built once, when the class is loaded.
     */
    private static final OsObjectSchemaInfo w = Y7();

    private a_2 b;
    private ProxyState<AssetOwnershipSelection> c;
    private RealmList<AssetOwnership> v;

    AssetOwnershipSelectionRealmProxy() {
        c.p();
    }

    /**
     * Fills the proxy state from the thread-local context, which must be set by objectContext.g
     * before construction. Later calls return early and keep the first state.
     */
    @Override
    public void Y5() {
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<AssetOwnershipSelection>(this);
        c.r(context.e());
        c.s(context.f());
        c.o(context.b());
        c.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$physicalGroupId() {
        c.f().h();
        // The column value is narrowed to int, so anything outside the int range would wrap.
        return (int) c.g().l0(b.e);
    }

    @Override
    public void realmSet$physicalGroupId(int value) {
        // Outside the c.i() case every call throws, even when the value is unchanged.
        if (c.i()) {
            // Primary Key
            return;
        }
        c.f().h();
        throw new RealmException("Primary key field 'physicalGroupId' cannot be changed after object was created.");
    }

    @Override
    public RealmList<AssetOwnership> realmGet$list() {
        c.f().h();
        // use the cached value if available
        if (v != null) {
            return v;
        } else {
            OsList osList = c.g().m0(b.f);
            v = new RealmList<AssetOwnership>(AssetOwnership.class, osList, c.f());
            return v;
        }
    }

    @Override
    public void realmSet$list(RealmList<AssetOwnership> value) {
        // Only in the c.i() case: the write is skipped when c.d() is false or "list" is in c.e().
        // Unmanaged items are copied in with realm.X. Null and managed items are kept as they are.
        // They go into a new RealmList, so the caller's list is not altered.
        if (c.i()) {
            if (!c.d() || c.e().contains("list")) {
                return;
            }
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) c.f();
                final RealmList<AssetOwnership> original = value;
                value = new RealmList<AssetOwnership>();
                for (AssetOwnership item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.X(item));
                    }
                }
            }
        }

        c.f().h();
        OsList osList = c.g().m0(b.f);
        // Equal sizes overwrite the links by index. Any other size clears the list and appends.
        // For example, three items onto three links gives three overwrites, while three items onto
        // two links gives a clear and three appends. A null value just clears the list.
        if (value != null && value.size() == osList.d0()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetOwnership linkedObject = value.get(i);
                c.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            osList.N();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetOwnership linkedObject = value.get(i);
                c.c(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo Y7() {
        // The 2 matches the two properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetOwnershipSelection", false, 2, 0);
        builder.c("", "physicalGroupId", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "list", RealmFieldType.LIST, "AssetOwnership");
        return builder.d();
    }

    public static OsObjectSchemaInfo a8() {
        return w;
    }

    public static a_2 W7(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds or updates an object from JSON. The key field must be present, or
     * IllegalArgumentException is thrown. An explicit JSON null key is passed on as null. "list"
     * is excluded at creation when present because it is filled after the object exists.
     */
    @SuppressWarnings("cast")
    public static AssetOwnershipSelection Z7(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        AssetOwnershipSelectionRealmProxy obj = null;
        if (update) {
            Table table = realm.R0(AssetOwnershipSelection.class);
            long pkColumnIndex = ((a_2) realm.v().i(AssetOwnershipSelection.class)).e;
            long rowIndex = -1L;
            // A null or missing key leaves rowIndex at -1, so the object is created instead of
            // looked up.
            if (!json.isNull("physicalGroupId")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("physicalGroupId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(AssetOwnershipSelection.class), false, Collections.<String> emptyList());
                    obj = new AssetOwnershipSelectionRealmProxy();
                } finally {
                    // The thread-local context is cleared even if construction throws, so it
                    // cannot leak into the next proxy built on this thread.
                    objectContext.a();
                }
            }
        }

        if (obj == null) {
            if (json.has("list")) {
                excludeFields.add("list");
            }
            if (json.has("physicalGroupId")) {
                if (json.isNull("physicalGroupId")) {
                    obj = (AssetOwnershipSelectionRealmProxy) realm.p0(AssetOwnershipSelection.class, null, true, excludeFields);
                } else {
                    obj = (AssetOwnershipSelectionRealmProxy) realm.p0(AssetOwnershipSelection.class, json.getInt("physicalGroupId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'physicalGroupId'.");
            }
        }

        // A JSON null clears the links. An array replaces them: the list is cleared first, then
        // each item is built by AssetOwnershipRealmProxy.f with the same update flag.
        if (json.has("list")) {
            if (json.isNull("list")) {
                obj.realmSet$list(null);
            } else {
                obj.realmGet$list().clear();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    AssetOwnership item = AssetOwnershipRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$list().add(item);
                }
            }
        }
        return obj;
    }

    public static AssetOwnershipSelection V7(Realm realm, a_2 columnInfo, AssetOwnershipSelection object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Copies an object into this realm, or updates the existing one. A managed, non-frozen
        // object from another realm instance is rejected when field c differs. When only the path
        // matches, it is returned unchanged. The cache check keeps one copy per source object in
        // cyclic graphs. With update set and a row found by physicalGroupId, g8 overwrites that
        // row; otherwise U7 creates a new one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).l3().f();
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache is checked only after the same-realm early return, so managed objects are
        // never cached here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetOwnershipSelection) cachedRealmObject;
        }

        AssetOwnershipSelectionRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(AssetOwnershipSelection.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$physicalGroupId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new AssetOwnershipSelectionRealmProxy();
                    // The copy is cached before g8 walks the list, so a list item that points back
                    // to this object resolves to this copy instead of recursing.
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? g8(realm, columnInfo, realmObjectCopy, object, cache, flags)
            : U7(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the key alone, then fills the list. Items already in the cache are
     * reused; the rest are copied through AssetOwnershipRealmProxy.b with the same update flag.
     */
    public static AssetOwnershipSelection U7(Realm realm, a_2 columnInfo, AssetOwnershipSelection newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetOwnershipSelection) cachedRealmObject;
        }
        Table table = realm.R0(AssetOwnershipSelection.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.e, newObject.realmGet$physicalGroupId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        AssetOwnershipSelectionRealmProxy proxy = f8(realm, row);
        cache.put(newObject, proxy);

        RealmList<AssetOwnership> listList = newObject.realmGet$list();
        if (listList != null) {
            RealmList<AssetOwnership> listRealmList = proxy.realmGet$list();
            // Existing links are dropped before the source items are appended.
            listRealmList.clear();
            for (int i = 0; i < listList.size(); i++) {
                AssetOwnership listItem = listList.get(i);
                AssetOwnership cacheitem = (AssetOwnership) cache.get(listItem);
                if (cacheitem != null) {
                    listRealmList.add(cacheitem);
                } else {
                    listRealmList.add(AssetOwnershipRealmProxy.copyOrUpdate(realm, (AssetOwnershipRealmProxy.a_2) realm.v().i(AssetOwnership.class), listItem, update, cache, flags));
                }
            }
        }

        return proxy;
    }

    /**
     * Inserts one object and returns its row key. A live managed object from this same realm path
     * is not written; its own row key is returned. List links are only appended here, while d8
     * overwrites or clears them first.
     */
    public static long b8(Realm realm, AssetOwnershipSelection object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(AssetOwnershipSelection.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOwnershipSelection.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$physicalGroupId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$physicalGroupId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$physicalGroupId());
        } else {
            Table.T(primaryKeyValue);
        }
        // The row is cached before the list items are written, so an item that links back to this
        // object finds its row key instead of inserting it again.
        cache.put(object, rowIndex);

        RealmList<AssetOwnership> listList = object.realmGet$list();
        if (listList != null) {
            OsList listOsList = new OsList(table.x(rowIndex), columnInfo.f);
            for (AssetOwnership listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = AssetOwnershipRealmProxy.insert(realm, listItem, cache);
                }
                listOsList.l(cacheItemIndexlist);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of b8. Objects already in the cache are skipped, and same-realm managed objects
     * are only recorded with their own row key.
     */
    public static void c8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(AssetOwnershipSelection.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOwnershipSelection.class);
        long pkColumnIndex = columnInfo.e;
        AssetOwnershipSelection object = null;
        while (objects.hasNext()) {
            object = (AssetOwnershipSelection) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
                    continue;
                }
                Integer primaryKeyValue = object.realmGet$physicalGroupId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$physicalGroupId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$physicalGroupId());
                } else {
                    Table.T(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<AssetOwnership> listList = object.realmGet$list();
                if (listList != null) {
                    OsList listOsList = new OsList(table.x(rowIndex), columnInfo.f);
                    for (AssetOwnership listItem : listList) {
                        Long cacheItemIndexlist = cache.get(listItem);
                        if (cacheItemIndexlist == null) {
                            cacheItemIndexlist = AssetOwnershipRealmProxy.insert(realm, listItem, cache);
                        }
                        listOsList.l(cacheItemIndexlist);
                    }
                }

            }
        }
    }

    /**
     * Inserts or updates one object. The existing links are overwritten by index when sizes match.
     * Otherwise they are cleared and appended, and a null source list leaves the row with no
     * links.
     */
    public static long d8(Realm realm, AssetOwnershipSelection object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).l3().g().H0();
        }
        Table table = realm.R0(AssetOwnershipSelection.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOwnershipSelection.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$physicalGroupId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$physicalGroupId());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$physicalGroupId());
        }
        cache.put(object, rowIndex);

        OsList listOsList = new OsList(table.x(rowIndex), columnInfo.f);
        RealmList<AssetOwnership> listList = object.realmGet$list();
        if (listList != null && listList.size() == listOsList.d0()) {
            int objects = listList.size();
            for (int i = 0; i < objects; i++) {
                AssetOwnership listItem = listList.get(i);
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = AssetOwnershipRealmProxy.insertOrUpdate(realm, listItem, cache);
                }
                listOsList.a0(i, cacheItemIndexlist);
            }
        } else {
            listOsList.N();
            if (listList != null) {
                for (AssetOwnership listItem : listList) {
                    Long cacheItemIndexlist = cache.get(listItem);
                    if (cacheItemIndexlist == null) {
                        cacheItemIndexlist = AssetOwnershipRealmProxy.insertOrUpdate(realm, listItem, cache);
                    }
                    listOsList.l(cacheItemIndexlist);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of d8, with the same skip rules as c8.
     */
    public static void e8(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.R0(AssetOwnershipSelection.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(AssetOwnershipSelection.class);
        long pkColumnIndex = columnInfo.e;
        AssetOwnershipSelection object = null;
        while (objects.hasNext()) {
            object = (AssetOwnershipSelection) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).l3().f() != null && ((RealmObjectProxy)object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).l3().g().H0());
                    continue;
                }
                Integer primaryKeyValue = object.realmGet$physicalGroupId();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$physicalGroupId());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$physicalGroupId());
                }
                cache.put(object, rowIndex);

                OsList listOsList = new OsList(table.x(rowIndex), columnInfo.f);
                RealmList<AssetOwnership> listList = object.realmGet$list();
                if (listList != null && listList.size() == listOsList.d0()) {
                    int objectsSize = listList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        AssetOwnership listItem = listList.get(i);
                        Long cacheItemIndexlist = cache.get(listItem);
                        if (cacheItemIndexlist == null) {
                            cacheItemIndexlist = AssetOwnershipRealmProxy.insertOrUpdate(realm, listItem, cache);
                        }
                        listOsList.a0(i, cacheItemIndexlist);
                    }
                } else {
                    listOsList.N();
                    if (listList != null) {
                        for (AssetOwnership listItem : listList) {
                            Long cacheItemIndexlist = cache.get(listItem);
                            if (cacheItemIndexlist == null) {
                                cacheItemIndexlist = AssetOwnershipRealmProxy.insertOrUpdate(realm, listItem, cache);
                            }
                            listOsList.l(cacheItemIndexlist);
                        }
                    }
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy down to maxDepth. It returns null past that depth or for null input.
     * An object already copied at the same or a shallower depth is reused. One first met deeper is
     * refilled at this shallower depth so more levels get copied.
     */
    public static AssetOwnershipSelection X7(AssetOwnershipSelection realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetOwnershipSelection unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetOwnershipSelection();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AssetOwnershipSelection)cachedObject.object;
            }
            unmanagedObject = (AssetOwnershipSelection) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AssetOwnershipSelection unmanagedCopy = unmanagedObject;
        AssetOwnershipSelection realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).l3().f();

        // Deep copy of physicalGroupId
        unmanagedCopy.realmSet$physicalGroupId(realmSource.realmGet$physicalGroupId());

        // Deep copy of list
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$list(null);
        } else {
            RealmList<AssetOwnership> managedlistList = realmSource.realmGet$list();
            RealmList<AssetOwnership> unmanagedlistList = new RealmList<AssetOwnership>();
            unmanagedCopy.realmSet$list(unmanagedlistList);
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                AssetOwnership item = AssetOwnershipRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }

        return unmanagedObject;
    }

    static AssetOwnershipSelectionRealmProxy f8(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The context has to be set before the constructor, because Y5 reads it. It is cleared
        // afterwards.
        objectContext.g(realm, row, realm.v().i(AssetOwnershipSelection.class), false, Collections.<String> emptyList());
        AssetOwnershipSelectionRealmProxy obj = new AssetOwnershipSelectionRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites an existing row with the key and list of newObject, then returns the proxy of
     * that row. A null source list writes an empty list. List items are always copied with update
     * set to true.
     */
    static AssetOwnershipSelection g8(Realm realm, a_2 columnInfo, AssetOwnershipSelection realmObject, AssetOwnershipSelection newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(AssetOwnershipSelection.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.h(columnInfo.e, newObject.realmGet$physicalGroupId());

        RealmList<AssetOwnership> listList = newObject.realmGet$list();
        if (listList != null) {
            RealmList<AssetOwnership> listManagedCopy = new RealmList<AssetOwnership>();
            for (int i = 0; i < listList.size(); i++) {
                AssetOwnership listItem = listList.get(i);
                AssetOwnership cacheitem = (AssetOwnership) cache.get(listItem);
                if (cacheitem != null) {
                    listManagedCopy.add(cacheitem);
                } else {
                    listManagedCopy.add(AssetOwnershipRealmProxy.copyOrUpdate(realm, (AssetOwnershipRealmProxy.a_2) realm.v().i(AssetOwnership.class), listItem, true, cache, flags));
                }
            }
            builder.m(columnInfo.f, listManagedCopy);
        } else {
            builder.m(columnInfo.f, new RealmList<AssetOwnership>());
        }

        // Applies the builder's values to the existing row that has this key.
        builder.p();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is described without reading any column. The list is shown only by its
        // size.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetOwnershipSelection = proxy[");
        stringBuilder.append("{physicalGroupId:");
        stringBuilder.append(realmGet$physicalGroupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<AssetOwnership>[").append(realmGet$list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> l3() {
        return c;
    }

    /**
     * Two proxies are equal only when they share realm path, y(), version, table name and row key.
     * The same row seen at two versions is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetOwnershipSelectionRealmProxy aAssetOwnershipSelection = (AssetOwnershipSelectionRealmProxy)o;

        BaseRealm otherRealm = aAssetOwnershipSelection.c.f();
        BaseRealm realm = c.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = c.g().j().u();
        String otherTableName = aAssetOwnershipSelection.c.g().j().u();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (c.g().H0() != aAssetOwnershipSelection.c.g().H0()) return false;

        return true;
    }

    /**
     * Uses the path, table name and row key, all of which equal objects share. The key folds its
     * high 32 bits into the low ones, so a key of 5 adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = c.f().getPath();
        String tableName = c.g().j().u();
        long rowIndex = c.g().H0();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
