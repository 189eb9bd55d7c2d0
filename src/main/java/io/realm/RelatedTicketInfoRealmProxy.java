package io.realm;

import id.mit.ineom.m.android.model.RelatedTicket;
import id.mit.ineom.m.android.model.RelatedTicketInfo;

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
 * Proxy for RelatedTicketInfo rows. parentTicketId is the primary key column. Every row lookup
 * below searches that column, and its setter refuses to change a stored value.
 */
public class RelatedTicketInfoRealmProxy extends RelatedTicketInfo
        implements RealmObjectProxy, RelatedTicketInfoRealmProxyInterface {

    /**
     * Holds the column indices of the three RelatedTicketInfo fields, looked up by name. The names
     * must match those given in createExpectedObjectSchemaInfo.
     */
    static final class a_2 extends ColumnInfo {
        long parentTicketIdIndex;
        long hasRelatedTicketIndex;
        long relatedTicketListIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 3 matches the number of columns looked up below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RelatedTicketInfo");
            this.parentTicketIdIndex = this.b("parentTicketId", "parentTicketId", objectSchemaInfo);
            this.hasRelatedTicketIndex = this.b("hasRelatedTicket", "hasRelatedTicket", objectSchemaInfo);
            this.relatedTicketListIndex = this.b("relatedTicketList", "relatedTicketList", objectSchemaInfo);
        }

        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.relatedTicketListIndex = srcInfo.relatedTicketListIndex;
            dstInfo.parentTicketIdIndex = srcInfo.parentTicketIdIndex;
            dstInfo.hasRelatedTicketIndex = srcInfo.hasRelatedTicketIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<RelatedTicketInfo> proxyState;
    private RealmList<RelatedTicket> relatedTicketList;

    /**
     * proxyState is assigned only in Y5, so Y5 must already have run on this instance, or this
     * line throws NullPointerException.
     */
    RelatedTicketInfoRealmProxy() {
        proxyState.p();
    }

    @Override
    public void Y5() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<RelatedTicketInfo>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasRelatedTicket() {
        proxyState.f().h();
        return (boolean) proxyState.g().j0(columnInfo.hasRelatedTicketIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$parentTicketId() {
        proxyState.f().h();
        return (int) proxyState.g().l0(columnInfo.parentTicketIdIndex);
    }

    @Override
    public RealmList<RelatedTicket> realmGet$relatedTicketList() {
        proxyState.f().h();
        if (relatedTicketList != null) {
            return relatedTicketList;
        } else {
            OsList osList = proxyState.g().m0(columnInfo.relatedTicketListIndex);
            relatedTicketList = new RealmList<RelatedTicket>(RelatedTicket.class, osList, proxyState.f());
            return relatedTicketList;
        }
    }

    @Override
    public void realmSet$hasRelatedTicket(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                Row row = proxyState.g();
                row.j().K(columnInfo.hasRelatedTicketIndex, row.H0(), value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().d0(columnInfo.hasRelatedTicketIndex, (boolean) value);
        }
    }

    @Override
    public void realmSet$parentTicketId(int value) {
        if (proxyState.i()) {
            return;
        } else {
            proxyState.f().h();
            throw new RealmException("Primary key field 'parentTicketId' cannot be changed after object was created.");

        }
    }

    @Override
    public void realmSet$relatedTicketList(@SuppressWarnings("rawtypes") RealmList value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("relatedTicketList")) {
                return;
            }
            if (value != null && !value.F1()) {
                Realm proxiedRealm = (Realm) proxyState.f();
                RealmList<RelatedTicket> original = value;
                value = new RealmList<>();
                for (RelatedTicket item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(proxiedRealm.W(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList links = proxyState.g().m0(columnInfo.relatedTicketListIndex);
        // Example: 3 stored links and 3 new items overwrite slots 0 to 2. 3 stored links and 2 new
        // items clear the list, then append 2.
        if (value != null && value.size() == links.d0()) {
            // For lists of equal lengths we're able to just update the list in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RelatedTicket linkedObject = (RelatedTicket) value.get(i);
                proxyState.c(linkedObject);
                links.a0(i, ((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        } else {
            // Otherwise we first clear out the existing list and add the new objects at the end.
            links.N();
            // The return comes after N(), so a null value leaves the list empty rather than
            // unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RelatedTicket linkedObject = (RelatedTicket) value.get(i);
                proxyState.c(linkedObject);
                links.l(((RealmObjectProxy) linkedObject).l3().g().H0());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo osObjectSchemaInfo;
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "",
                "RelatedTicketInfo",
                false,
                3,
                0);

        builder.c("", "parentTicketId",
                RealmFieldType.INTEGER,
                true, false,  true);
        builder.c("", "hasRelatedTicket",
                RealmFieldType.BOOLEAN,
                false, false,  true);
        builder.b("", "relatedTicketList",
                RealmFieldType.LIST,
                "RelatedTicket");

        osObjectSchemaInfo = builder.d();
        return osObjectSchemaInfo;

    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds an unmanaged copy, following list links down to maxDepth. It returns null past
     * maxDepth or for a null input. The cache keeps one copy per source object, so shared or
     * cyclic links all point to one copy.
     */
    public static RelatedTicketInfo createDetachedCopy(RelatedTicketInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RelatedTicketInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (RelatedTicketInfo) cachedObject.b;
            } else {
                // Example with maxDepth 2: an object first met at depth 2 was copied with a null
                // list. When it is met again at depth 1, the same instance is refilled below, so
                // its list now reaches depth 2. Every earlier reference sees the fuller copy.
                unmanagedObject = (RelatedTicketInfo) cachedObject.b;
                // Reset the cached information about depth
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new RelatedTicketInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).l3().f();

        // Deep copy of parentTicketId
        unmanagedObject.realmSet$parentTicketId(realmObject.realmGet$parentTicketId());

        // Deep copy of hasRelatedTicket
        unmanagedObject.realmSet$hasRelatedTicket(realmObject.realmGet$hasRelatedTicket());

        // Deep copy of relatedTicketList
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedObject.realmSet$relatedTicketList(null);
        } else {
            RealmList<RelatedTicket> managedrelatedTicketList = realmObject.realmGet$relatedTicketList();
            RealmList<RelatedTicket> unmanagedrelatedTicketList = new RealmList<RelatedTicket>();
            // The list is attached before it is filled. Items are added to this same instance
            // afterwards.
            unmanagedObject.realmSet$relatedTicketList(unmanagedrelatedTicketList);
            int nextDepth = currentDepth + 1;
            int size = managedrelatedTicketList.size();
            for (int i = 0; i < size; i++) {
                RelatedTicket item = RelatedTicketRealmProxy.X7(managedrelatedTicketList.get(i), nextDepth, maxDepth, cache);
                unmanagedrelatedTicketList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Writes newObject's values over the row bound to realmObject and returns realmObject. A null
     * list is written as an empty list, so it clears the stored links. Items not yet in cache go
     * through RelatedTicketRealmProxy.copyOrUpdate with update always true, whatever the caller passed.
     */
    static RelatedTicketInfo updateExisting(Realm realm, a_2 columnInfo, RelatedTicketInfo realmObject, RelatedTicketInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.R0(RelatedTicketInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.h(columnInfo.parentTicketIdIndex, newObject.realmGet$parentTicketId());
        builder.a(columnInfo.hasRelatedTicketIndex, newObject.realmGet$hasRelatedTicket());

        RealmList<RelatedTicket> relatedTicketListList = newObject.realmGet$relatedTicketList();
        if (relatedTicketListList != null) {
            RealmList<RelatedTicket> relatedTicketListManagedCopy = new RealmList<RelatedTicket>();
            for (int i = 0; i < relatedTicketListList.size(); i++) {
                RelatedTicket relatedTicketListItem = relatedTicketListList.get(i);
                RelatedTicket cache_relatedTicketList =  (RelatedTicket) cache.get(relatedTicketListItem);
                if (cache_relatedTicketList != null) {
                    relatedTicketListManagedCopy.add(cache_relatedTicketList);
                } else {
                    RelatedTicketRealmProxy.a_2 relatedTicketInfo = (RelatedTicketRealmProxy.a_2) realm.v().i(RelatedTicket.class);
                    RelatedTicket realm_relatedTicketList = RelatedTicketRealmProxy.V7(realm, relatedTicketInfo, relatedTicketListItem, true, cache, flags);

                    relatedTicketListManagedCopy.add(realm_relatedTicketList);
                }
            }
            builder.m(columnInfo.relatedTicketListIndex, relatedTicketListManagedCopy);
        } else {
            builder.m(columnInfo.relatedTicketListIndex, new RealmList<RelatedTicket>());
        }

        builder.p();

        return realmObject;
    }

    /**
     * A non-frozen proxy whose realm has this realm's path is returned unchanged. One whose realm
     * has a different c is rejected. With update set and a row found under the same
     * parentTicketId, that row is updated; otherwise copy creates a new row.
     */
    public static RelatedTicketInfo copyOrUpdate(Realm realm, a_2 columnInfo, RelatedTicketInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = objectProxy.l3();
            if (proxyState.f() != null) {
                BaseRealm otherRealm = proxyState.f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        // The cache check stops an object reached twice through list links from being copied
        // twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RelatedTicketInfo) cachedRealmObject;
        }

        RelatedTicketInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(RelatedTicketInfo.class);
            long pkColumnIndex = columnInfo.parentTicketIdIndex;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$parentTicketId());
            // -1 is treated as no matching row, so copy creates one instead.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RelatedTicketInfoRealmProxy();
                    // Cached before updateExisting runs, so links back to this object resolve to
                    // the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Reset in finally, so the thread-local context is cleared even when
                    // construction throws.
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? updateExisting(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. The update flag is not used for this row, only passed on
     * to nested copyOrUpdate calls.
     */
    public static RelatedTicketInfo copy(Realm realm, a_2 columnInfo, RelatedTicketInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RelatedTicketInfo) cachedRealmObject;
        }

        Table table = realm.R0(RelatedTicketInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.h(columnInfo.parentTicketIdIndex, newObject.realmGet$parentTicketId());
        builder.a(columnInfo.hasRelatedTicketIndex, newObject.realmGet$hasRelatedTicket());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.o();
        RelatedTicketInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RelatedTicket> relatedTicketListList = newObject.realmGet$relatedTicketList();
        if (relatedTicketListList != null) {
            RealmList<RelatedTicket> relatedTicketListManagedCopy = realmObjectCopy.realmGet$relatedTicketList();
            // Cleared before filling, so the new row's list holds exactly the source items in
            // source order.
            relatedTicketListManagedCopy.clear();
            for (int i = 0; i < relatedTicketListList.size(); i++) {
                RelatedTicket relatedTicketListItem = relatedTicketListList.get(i);
                RelatedTicket cacherelatedTicketList = (RelatedTicket) cache.get(relatedTicketListItem);
                if (cacherelatedTicketList != null) {
                    relatedTicketListManagedCopy.add(cacherelatedTicketList);
                } else {
                    RelatedTicketRealmProxy.a_2 relatedTicketInfo = (RelatedTicketRealmProxy.a_2) realm.v().i(RelatedTicket.class);
                    RelatedTicket realm_relatedTicketList = RelatedTicketRealmProxy.V7(realm, relatedTicketInfo, relatedTicketListList.get(i), update, cache, flags);
                    relatedTicketListManagedCopy.add(realm_relatedTicketList);
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the row index. If a row with this key exists, Table.T is called with the key. When
     * it returns, the flag is overwritten and list items are only appended to the row's list,
     * never cleared first.
     */
    public static long insert(Realm realm, RelatedTicketInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(RelatedTicketInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicketInfo.class);
        long pkColumnIndex = columnInfo.parentTicketIdIndex;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$parentTicketId());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$parentTicketId());
        } else {
            Table.T(object.realmGet$parentTicketId());
        }
        // Recorded before list items are inserted, so an item that links back to this object finds
        // its row in cache.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRelatedTicketIndex, rowIndex, object.realmGet$hasRelatedTicket(), false);

        RealmList<RelatedTicket> relatedTicketListList = object.realmGet$relatedTicketList();
        if (relatedTicketListList != null) {
            OsList relatedTicketListOsList = new OsList(table.x(rowIndex), columnInfo.relatedTicketListIndex);
            for (RelatedTicket relatedTicketListItem : relatedTicketListList) {
                Long cacherelatedTicketList = cache.get(relatedTicketListItem);
                if (cacherelatedTicketList == null) {
                    cacherelatedTicketList = RelatedTicketRealmProxy.b8(realm, relatedTicketListItem, cache);
                }
                relatedTicketListOsList.l(cacherelatedTicketList);
            }
        }

        return rowIndex;
    }

    /**
     * Objects already in cache are skipped, so an object repeated in the iterator is written only
     * once. Proxies of this realm are recorded with their own row index and not written.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(RelatedTicketInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicketInfo.class);
        long pkColumnIndex = columnInfo.parentTicketIdIndex;
        RelatedTicketInfo object = null;
        while (objects.hasNext()) {
            object = (RelatedTicketInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$parentTicketId());
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$parentTicketId());
            } else {
                Table.T(object.realmGet$parentTicketId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRelatedTicketIndex, rowIndex, object.realmGet$hasRelatedTicket(), false);

            RealmList<RelatedTicket> relatedTicketListList = object.realmGet$relatedTicketList();
            if (relatedTicketListList != null) {
                OsList relatedTicketListOsList = new OsList(table.x(rowIndex), columnInfo.relatedTicketListIndex);
                for (RelatedTicket relatedTicketListItem : relatedTicketListList) {
                    Long cacherelatedTicketList = cache.get(relatedTicketListItem);
                    if (cacherelatedTicketList == null) {
                        cacherelatedTicketList = RelatedTicketRealmProxy.b8(realm, relatedTicketListItem, cache);
                    }
                    relatedTicketListOsList.l(cacherelatedTicketList);
                }
            }

        }
    }

    /**
     * Reuses the row found under parentTicketId or creates one, then overwrites the flag and
     * replaces the list. Items are replaced in place when the sizes match; otherwise the list is
     * cleared and refilled. A null list leaves the stored list empty.
     */
    public static long insertOrUpdate(Realm realm, RelatedTicketInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                return objectProxy.l3().g().H0();
            }
        }
        Table table = realm.R0(RelatedTicketInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicketInfo.class);
        long pkColumnIndex = columnInfo.parentTicketIdIndex;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$parentTicketId());
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$parentTicketId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRelatedTicketIndex, rowIndex, object.realmGet$hasRelatedTicket(), false);

        OsList relatedTicketListOsList = new OsList(table.x(rowIndex), columnInfo.relatedTicketListIndex);
        RealmList<RelatedTicket> relatedTicketListList = object.realmGet$relatedTicketList();
        if (relatedTicketListList != null && relatedTicketListList.size() == relatedTicketListOsList.d0()) {
            int objectsCount = relatedTicketListList.size();
            for (int i = 0; i < objectsCount; i++) {
                RelatedTicket relatedTicketListItem = relatedTicketListList.get(i);
                Long cacherelatedTicketList = cache.get(relatedTicketListItem);
                if (cacherelatedTicketList == null) {
                    cacherelatedTicketList = RelatedTicketRealmProxy.d8(realm, relatedTicketListItem, cache);
                }
                relatedTicketListOsList.a0(i, cacherelatedTicketList);
            }
        } else {
            relatedTicketListOsList.N();
            if (relatedTicketListList != null) {
                for (RelatedTicket relatedTicketListItem : relatedTicketListList) {
                    Long cacherelatedTicketList = cache.get(relatedTicketListItem);
                    if (cacherelatedTicketList == null) {
                        cacherelatedTicketList = RelatedTicketRealmProxy.d8(realm, relatedTicketListItem, cache);
                    }
                    relatedTicketListOsList.l(cacherelatedTicketList);
                }
            }
        }

        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.R0(RelatedTicketInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.v().i(RelatedTicketInfo.class);
        long pkColumnIndex = columnInfo.parentTicketIdIndex;
        RelatedTicketInfo object = null;
        while (objects.hasNext()) {
            object = (RelatedTicketInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.l3().f() != null && objectProxy.l3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.l3().g().H0());
                    continue;
                }
            }
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$parentTicketId());
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$parentTicketId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRelatedTicketIndex, rowIndex, object.realmGet$hasRelatedTicket(), false);

            OsList relatedTicketListOsList = new OsList(table.x(rowIndex), columnInfo.relatedTicketListIndex);
            RealmList<RelatedTicket> relatedTicketListList = object.realmGet$relatedTicketList();
            if (relatedTicketListList != null && relatedTicketListList.size() == relatedTicketListOsList.d0()) {
                int objectsCount = relatedTicketListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    RelatedTicket relatedTicketListItem = relatedTicketListList.get(i);
                    Long cacherelatedTicketList = cache.get(relatedTicketListItem);
                    if (cacherelatedTicketList == null) {
                        cacherelatedTicketList = RelatedTicketRealmProxy.d8(realm, relatedTicketListItem, cache);
                    }
                    relatedTicketListOsList.a0(i, cacherelatedTicketList);
                }
            } else {
                relatedTicketListOsList.N();
                if (relatedTicketListList != null) {
                    for (RelatedTicket relatedTicketListItem : relatedTicketListList) {
                        Long cacherelatedTicketList = cache.get(relatedTicketListItem);
                        if (cacherelatedTicketList == null) {
                            cacherelatedTicketList = RelatedTicketRealmProxy.d8(realm, relatedTicketListItem, cache);
                        }
                        relatedTicketListOsList.l(cacherelatedTicketList);
                    }
                }
            }

        }
    }

    /**
     * The context is filled before construction and reset after it, so Y5 in the new proxy reads
     * the values set for this row.
     */
    static RelatedTicketInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
        objectContext.g(realm, row, realm.v().i(RelatedTicketInfo.class), false, Collections.<String> emptyList());
        RelatedTicketInfoRealmProxy proxy = new RelatedTicketInfoRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * A JSON object without parentTicketId always throws. org.json's isNull is also true for a
     * missing key, so no row is found and the creation branch rejects it. An absent
     * hasRelatedTicket keeps the current value, while an explicit null throws.
     */
    public static RelatedTicketInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        RelatedTicketInfo obj = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.R0(RelatedTicketInfo.class);
            long pkColumnIndex = ((a_2) realm.v().i(RelatedTicketInfo.class)).parentTicketIdIndex;
            long rowIndex = -1L;
            if (!json.isNull("parentTicketId")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("parentTicketId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.D.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.v().i(RelatedTicketInfo.class), false, Collections.<String> emptyList());
                    obj = new RelatedTicketInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("relatedTicketList")) {
                // When the JSON carries relatedTicketList, that name goes to p0 in excludeFields.
                // The list contents are set further down.
                excludeFields.add("relatedTicketList");
            }
            if (json.has("parentTicketId")) {
                if (json.isNull("parentTicketId")) {
                    obj = (RelatedTicketInfoRealmProxy) realm.p0(RelatedTicketInfo.class, null, true, excludeFields);
                } else {
                    obj = (RelatedTicketInfoRealmProxy) realm.p0(RelatedTicketInfo.class, json.getInt("parentTicketId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'parentTicketId'.");
            }
        }

        if (json.has("hasRelatedTicket")) {
            if (json.isNull("hasRelatedTicket")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasRelatedTicket' to null.");
            } else {
                obj.realmSet$hasRelatedTicket((boolean) json.getBoolean("hasRelatedTicket"));
            }
        }
        if (json.has("relatedTicketList")) {
            if (json.isNull("relatedTicketList")) {
                // A null goes through the setter, which empties the stored list.
                obj.realmSet$relatedTicketList(null);
            } else {
                // Cleared first, so the JSON array replaces the list instead of extending it. Each
                // element is created or updated with the same update flag.
                obj.realmGet$relatedTicketList().clear();
                JSONArray array = json.getJSONArray("relatedTicketList");
                for (int i = 0; i < array.length(); i++) {
                    RelatedTicket item = RelatedTicketRealmProxy.Z7(realm, array.getJSONObject(i), update);
                    obj.realmGet$relatedTicketList().add(item);
                }
            }
        }
        return obj;
    }

    @Override
    public ProxyState<?> l3() {
        return proxyState;
    }

    /**
     * The getClass() check means a proxy never equals an unmanaged RelatedTicketInfo. Two proxies
     * are equal only when path, y(), version ID, table name and row index all match.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RelatedTicketInfoRealmProxy aRelatedTicketInfo = (RelatedTicketInfoRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aRelatedTicketInfo.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.y() != otherRealm.y()) return false;
        if (!realm.x.getVersionID().equals(otherRealm.x.getVersionID())) return false;

        String tableName = proxyState.g().j().u();
        String otherTableName = aRelatedTicketInfo.proxyState.g().j().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().H0() != aRelatedTicketInfo.proxyState.g().H0()) return false;

        return true;
    }

    /**
     * Uses path, table name and row index, a subset of what equals compares, so equal proxies hash
     * alike. The long row index is folded by XOR of its two halves: 5 gives 5, and 4294967296 (1
     * << 32) gives 1.
     */
    @Override public int hashCode() {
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
        // Checked first, so an invalid object prints fixed text and never reaches the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RelatedTicketInfo = proxy[");
        stringBuilder.append("{parentTicketId:");
        stringBuilder.append(realmGet$parentTicketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasRelatedTicket:");
        stringBuilder.append(realmGet$hasRelatedTicket());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedTicketList:");
        // Only the size is printed, for example RealmList<RelatedTicket>[3]. The items are not
        // expanded.
        stringBuilder.append("RealmList<RelatedTicket>[").append(realmGet$relatedTicketList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
