/*
 * Persists AssetNSelectionParam in a Realm as a proxy whose only column, "list", links to
 * RealmString rows. Getter and setter go through a native OsList for that column. Static helpers
 * move whole objects in and out of a Realm: copyOrUpdate and copy make managed copies,
 * createDetachedCopy builds unmanaged copies, createOrUpdateFromJson imports JSON, and the insert
 * and insertOrUpdate methods write rows straight to the table. Each of these helpers threads an
 * identity cache through every nested call, so one source object becomes one target and object
 * cycles end. A proxy must be set up by Y5 from a prepared RealmObjectContext before its accessors
 * are used.
 */
package io.realm;

import id.mit.ineom.m.android.db.AssetNSelectionParam;
import id.mit.ineom.m.android.db.RealmString;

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

public class AssetNSelectionParamRealmProxy extends AssetNSelectionParam
    implements RealmObjectProxy, AssetNSelectionParamRealmProxyInterface {

    /**
     * Holds the column key of the single persisted field; despite its name, valueIndex holds the
     * key of the "list" column.
     */
    static final class AssetNSelectionParamColumnInfo extends ColumnInfo {
        long valueIndex;

        /**
         * The 1 passed to the super constructor matches the one column this class tracks. The key
         * is read from the "AssetNSelectionParam" entry of the given schema.
         */
        AssetNSelectionParamColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AssetNSelectionParam");
            this.valueIndex = b("list", "list", objectSchemaInfo);
        }

        /**
         * Copies the column key between two infos of this type; either cast throws
         * ClassCastException if given another ColumnInfo subclass.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final AssetNSelectionParamColumnInfo osSrc = (AssetNSelectionParamColumnInfo) src;
            final AssetNSelectionParamColumnInfo osDst = (AssetNSelectionParamColumnInfo) dst;
            osDst.valueIndex = osSrc.valueIndex;
        }
    }

    /**
     * Taken from the object context in Y5, so it stays null until that call.
     */
    private AssetNSelectionParamColumnInfo columnInfo;
    /**
     * Stays null until Y5 runs; the null check in Y5 relies on this to make any later call a
     * no-op.
     */
    private ProxyState<AssetNSelectionParam> proxyState;
    /**
     * Built on the first read of the list and handed back unchanged on every later read.
     */
    private RealmList<RealmString> list;

    AssetNSelectionParamRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds this proxy to the column info and settings stored in the current RealmObjectContext,
     * creating proxyState from them. Only the first call does any work, so re-running it cannot
     * rebind an existing proxy to another row.
     */
    @Override
    public void Y5() {
        if (proxyState != null) {
            return;
        }
        // The context must already have been filled for this class, as newProxyInstance does, or
        // the cast and values read here will not match this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (AssetNSelectionParamColumnInfo) context.c();
        this.proxyState = new ProxyState<AssetNSelectionParam>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every call after the first returns the same RealmList object, which wraps the native list of
     * this row; writes through it therefore reach the stored list directly.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$list() {
        proxyState.f().h();
        // use the cached value if available
        if (list != null) {
            return list;
        }
        OsList osList = proxyState.g().m0(columnInfo.valueIndex);
        list = new RealmList<RealmString>(RealmString.class, osList, proxyState.f());
        return list;
    }

    @Override
    public void realmSet$list(@SuppressWarnings("rawtypes") RealmList value) {
        // In this first branch, the write is dropped when either check on proxyState rejects it,
        // including when "list" is among the names from proxyState.e(). Otherwise, if realm.W must
        // handle the items, a new list is built: null and managed items are kept as they are, and
        // every other item is replaced by the result of realm.W.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("list")) {
                return;
            }
            if (value != null && !value.F1()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((RealmString) realm.W(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().m0(columnInfo.valueIndex);
        // Example: setting 3 items over a stored list of 3 gives three positional sets with no
        // clear; setting 2 over 3 clears, then appends 2. A null value takes the else branch,
        // leaving the list empty.
        if (value != null && value.size() == osList.d0()) {
            // Lists of equal length are overwritten in place instead of being cleared first.
            int objects = value.size();
            int i = 0;
            for (; i < objects; i++) {
                // Each item must be a RealmObjectProxy; the later cast throws ClassCastException
                // for any other object.
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.c(linkedObject);
                osList.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            osList.N();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    RealmModel linkedObject = (RealmModel) value.get(i);
                    proxyState.c(linkedObject);
                    osList.l(((RealmObjectProxy) linkedObject).l3().g().H0());
                }
            }
        }
    }

    /**
     * Returns null until Y5 has run on this instance.
     */
    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * Builds an unmanaged copy of a managed object and its list, nested up to maxDepth levels. It
     * returns null for a null object or when currentDepth is above maxDepth. The cache maps each
     * managed object to its copy and the depth at which that copy was made, so an object shared by
     * several lists is copied once.
     */
    public static AssetNSelectionParam createDetachedCopy(AssetNSelectionParam realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        AssetNSelectionParam unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new AssetNSelectionParam();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AssetNSelectionParam) cachedObject.b;
            }
            unmanagedObject = (AssetNSelectionParam) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();
        // Deep copy of list
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$list(null);
        } else {
            RealmList<RealmString> managedlistList = realmObject.realmGet$list();
            RealmList<RealmString> unmanagedlistList = new RealmList<RealmString>();
            unmanagedObject.realmSet$list(unmanagedlistList);
            // Every item is copied one level deeper through the same cache, so an item that
            // appears twice links to a single unmanaged copy.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = managedlistList.get(i);
                RealmString cacheitemobject = RealmStringProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedlistList.add(cacheitemobject);
            }
        }

        return unmanagedObject;
    }

    /**
     * Shows only the list size; with two items the result is "AssetNSelectionParam =
     * proxy[{list:RealmList<RealmString>[2]}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetNSelectionParam = proxy[");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<RealmString>[");
        stringBuilder.append(realmGet$list().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the class "AssetNSelectionParam" with one property, "list", of type LIST whose
     * elements are "RealmString" objects.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssetNSelectionParam", false, 1, 0);
        builder.b("", "list", RealmFieldType.LIST, "RealmString");
        return builder.d();
    }

    public static AssetNSelectionParamColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetNSelectionParamColumnInfo(schemaInfo);
    }

    /**
     * When the JSON has "list", that name goes into excludeFields for realm.t0, and the JSON value
     * then sets the field. A JSON null gives a null list. An array clears the list and appends one
     * RealmString per element, so {"list":[{},{}]} ends with two items. A missing key leaves the
     * new object's list untouched. getJSONObject throws JSONException for an element that is not
     * an object.
     */
    public static AssetNSelectionParam createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("list")) {
            excludeFields.add("list");
        }
        AssetNSelectionParam obj = realm.t0(AssetNSelectionParam.class, true, excludeFields);
        if (json.has("list")) {
            if (json.isNull("list")) {
                obj.realmSet$list(null);
            } else {
                obj.realmGet$list().clear();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$list().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Wraps an existing row in a new proxy; copy calls this after creating the row. The context
     * must be filled before the constructor runs, and released with a() once it is done.
     */
    static AssetNSelectionParamRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // The new instance picks up the context in its constructor; it is cleared afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(otherRealm, row, otherRealm.v().i(AssetNSelectionParam.class), false, Collections.<String> emptyList());
        AssetNSelectionParamRealmProxy obj = new AssetNSelectionParamRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * A non-frozen proxy already stored in a Realm at the same path is returned unchanged. One
     * whose Realm has a different c value causes IllegalArgumentException, the case the message
     * describes. Anything else, including a proxy from a Realm at another path, is served from the
     * cache or else copied.
     */
    public static AssetNSelectionParam copyOrUpdate(Realm realm, AssetNSelectionParamColumnInfo columnInfo, AssetNSelectionParam object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.l3().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.l3().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetNSelectionParam) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Registering managedCopy in the cache before the list is copied lets a list item that leads
     * back to newObject resolve to managedCopy and stop recursing.
     */
    public static AssetNSelectionParam copy(Realm realm, AssetNSelectionParamColumnInfo columnInfo, AssetNSelectionParam newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetNSelectionParam) cachedRealmObject;
        }

        Table table = realm.R0(AssetNSelectionParam.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        AssetNSelectionParamRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmString> listList = newObject.realmGet$list();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and then filled in order: items already in the cache are reused, and the rest go through
        // RealmStringProxy.copyOrUpdate with the RealmString column info.
        if (listList != null) {
            RealmList<RealmString> managedlistList = managedCopy.realmGet$list();
            managedlistList.clear();
            for (int i = 0; i < listList.size(); i++) {
                RealmString listItem = listList.get(i);
                RealmString cacheitem = (RealmString) cache.get(listItem);
                if (cacheitem != null) {
                    managedlistList.add(cacheitem);
                } else {
                    managedlistList.add(RealmStringProxy.copyOrUpdate(realm, (RealmStringProxy.RealmStringColumnInfo) realm.v().i(RealmString.class), listItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Writes one object as a new row and returns its key. An object already managed by a Realm at
     * this path is not written again; its existing key is returned. The cache is filled before the
     * list is written, and each item is looked up first, so one RealmString instance listed twice
     * is inserted once and linked twice. A null list leaves the new row's list as created.
     */
    public static long insert(Realm realm, AssetNSelectionParam object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetNSelectionParam.class);
        table.getNativePtr();
        AssetNSelectionParamColumnInfo columnInfo = (AssetNSelectionParamColumnInfo) realm.v().i(AssetNSelectionParam.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        RealmList<RealmString> listList = object.realmGet$list();
        if (listList != null) {
            OsList listOsList = new OsList(table.x(rowIndex), columnInfo.valueIndex);
            for (RealmString listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = RealmStringProxy.insert(realm, listItem, cache);
                }
                listOsList.l(cacheItemIndexlist);
            }
        }

        return rowIndex;
    }

    /**
     * The table and column info are fetched once for the whole batch. Objects already in the cache
     * are skipped, so an object repeated in the iterator yields a single row. Managed objects from
     * a Realm at the same path record their existing key and get no new row. Each element must be
     * an AssetNSelectionParam, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetNSelectionParam.class);
        table.getNativePtr();
        AssetNSelectionParamColumnInfo columnInfo = (AssetNSelectionParamColumnInfo) realm.v().i(AssetNSelectionParam.class);
        AssetNSelectionParam object = null;
        while (objects.hasNext()) {
            object = (AssetNSelectionParam) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                RealmList<RealmString> listList = object.realmGet$list();
                if (listList != null) {
                    OsList listOsList = new OsList(table.x(rowIndex), columnInfo.valueIndex);
                    for (RealmString listItem : listList) {
                        Long cacheItemIndexlist = cache.get(listItem);
                        if (cacheItemIndexlist == null) {
                            cacheItemIndexlist = RealmStringProxy.insert(realm, listItem, cache);
                        }
                        listOsList.l(cacheItemIndexlist);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but list items go through RealmStringProxy.insertOrUpdate, and the list is
     * written on every call. A new row is created for any object not already managed by a Realm at
     * this path; nothing here searches for an existing row to update.
     */
    public static long insertOrUpdate(Realm realm, AssetNSelectionParam object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).l3().g().H0();
        }
        Table table = realm.R0(AssetNSelectionParam.class);
        table.getNativePtr();
        AssetNSelectionParamColumnInfo columnInfo = (AssetNSelectionParamColumnInfo) realm.v().i(AssetNSelectionParam.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        OsList listOsList = new OsList(table.x(rowIndex), columnInfo.valueIndex);
        RealmList<RealmString> listList = object.realmGet$list();
        // If the sizes match, each position is overwritten in place; otherwise listOsList.N() is
        // called and the items are appended. A null source list takes the else branch, so no items
        // are appended.
        if (listList != null && listList.size() == listOsList.d0()) {
            // Lists of equal length are overwritten in place instead of being cleared first.
            int objects = listList.size();
            for (int i = 0; i < objects; i++) {
                RealmString listItem = listList.get(i);
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = RealmStringProxy.insertOrUpdate(realm, listItem, cache);
                }
                listOsList.a0(i, cacheItemIndexlist);
            }
        } else {
            listOsList.N();
            if (listList != null) {
                for (RealmString listItem : listList) {
                    Long cacheItemIndexlist = cache.get(listItem);
                    if (cacheItemIndexlist == null) {
                        cacheItemIndexlist = RealmStringProxy.insertOrUpdate(realm, listItem, cache);
                    }
                    listOsList.l(cacheItemIndexlist);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: same cache rules as the batch insert, same list handling as
     * the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(AssetNSelectionParam.class);
        table.getNativePtr();
        AssetNSelectionParamColumnInfo columnInfo = (AssetNSelectionParamColumnInfo) realm.v().i(AssetNSelectionParam.class);
        AssetNSelectionParam object = null;
        while (objects.hasNext()) {
            object = (AssetNSelectionParam) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).l3().f() != null && ((RealmObjectProxy) object).l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).l3().g().H0());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                // The OsList is made even when the source list is null, because the else branch
                // still calls N() on it.
                OsList listOsList = new OsList(table.x(rowIndex), columnInfo.valueIndex);
                RealmList<RealmString> listList = object.realmGet$list();
                if (listList != null && listList.size() == listOsList.d0()) {
                    // Lists of equal length are overwritten in place instead of being cleared first.
                    int objectCount = listList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString listItem = listList.get(i);
                        Long cacheItemIndexlist = cache.get(listItem);
                        if (cacheItemIndexlist == null) {
                            cacheItemIndexlist = RealmStringProxy.insertOrUpdate(realm, listItem, cache);
                        }
                        listOsList.a0(i, cacheItemIndexlist);
                    }
                } else {
                    listOsList.N();
                    if (listList != null) {
                        for (RealmString listItem : listList) {
                            Long cacheItemIndexlist = cache.get(listItem);
                            if (cacheItemIndexlist == null) {
                                cacheItemIndexlist = RealmStringProxy.insertOrUpdate(realm, listItem, cache);
                            }
                            listOsList.l(cacheItemIndexlist);
                        }
                    }
                }
            }
        }
    }

}
