package io.realm;

import id.mit.ineom.m.android.db.GoodsStorage;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of GoodsStorage, which StorageAllocation's proxy StorageAllocationRealmProxy links through goodsStorageList and whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "GoodsStorage" schema below (the columns SchemaMigration gives it).
 */
public class GoodsStorageRealmProxy extends GoodsStorage implements RealmObjectProxy {

    static final class v4_2ColumnInfo extends ColumnInfo {
        v4_2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
        }
    }

    private ProxyState<GoodsStorage> proxyState;

    GoodsStorageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<GoodsStorage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$id() {
        return (String) proxyState.get("id");
    }

    @Override
    public void realmSet$id(String value) {
        proxyState.set("id", value);
    }

    @Override
    public int realmGet$storageId() {
        return ((Number) proxyState.get("storageId")).intValue();
    }

    @Override
    public void realmSet$storageId(int value) {
        proxyState.set("storageId", value);
    }

    @Override
    public String realmGet$name() {
        return (String) proxyState.get("name");
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.set("name", value);
    }

    @Override
    public double realmGet$occupancy() {
        return ((Number) proxyState.get("occupancy")).doubleValue();
    }

    @Override
    public void realmSet$occupancy(double value) {
        proxyState.set("occupancy", value);
    }

    /** The allocations whose goodsStorageList holds this storage (a backlink, computed on each call). */
    @Override
    public RealmResults<id.mit.ineom.m.android.db.StorageAllocation> realmGet$storageAllocations() {
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().checkIfAttached();
        return RealmResults.createBacklinkResults(proxyState.getRealm(), proxyState.getRow(), id.mit.ineom.m.android.db.StorageAllocation.class, "goodsStorageList");
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "GoodsStorage", false, 4, 1)
                .addPersistedProperty("", "id", RealmFieldType.STRING, true, true, false)
                .addPersistedProperty("", "storageId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "occupancy", RealmFieldType.DOUBLE, false, false, true)
                .addComputedLinkProperty("storageAllocations", "StorageAllocation", "goodsStorageList")
                .build();
    }

    public static v4_2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new v4_2ColumnInfo(schemaInfo);
    }

    public static GoodsStorage copyOrUpdate(Realm realm, v4_2ColumnInfo columnInfo, GoodsStorage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, GoodsStorage.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, GoodsStorage object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, GoodsStorage object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static GoodsStorage createDetachedCopy(GoodsStorage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static GoodsStorage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, GoodsStorage.class, json, update);
    }
}
