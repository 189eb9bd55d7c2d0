package io.realm;

import id.mit.ineom.m.android.db.Banner;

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
 * Proxy of Banner, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "Banner" schema below (the fields the model reads through its realm accessors).
 */
public class BannerRealmProxy extends Banner implements RealmObjectProxy {

    static final class BannerRealmProxyColumnInfo extends ColumnInfo {
        BannerRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
        }
    }

    private ProxyState<Banner> proxyState;

    BannerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<Banner>(this);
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
    public String realmGet$broadcastText() {
        return (String) proxyState.get("broadcastText");
    }

    @Override
    public void realmSet$broadcastText(String value) {
        proxyState.set("broadcastText", value);
    }

    @Override
    public String realmGet$clusterInfo() {
        return (String) proxyState.get("clusterInfo");
    }

    @Override
    public void realmSet$clusterInfo(String value) {
        proxyState.set("clusterInfo", value);
    }

    @Override
    public int realmGet$completeTicket() {
        return ((Number) proxyState.get("completeTicket")).intValue();
    }

    @Override
    public void realmSet$completeTicket(int value) {
        proxyState.set("completeTicket", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.FaneliaFlipper> realmGet$flipperItem() {
        return (RealmList<id.mit.ineom.m.android.db.FaneliaFlipper>) proxyState.get("flipperItem");
    }

    @Override
    public void realmSet$flipperItem(RealmList<id.mit.ineom.m.android.db.FaneliaFlipper> value) {
        proxyState.set("flipperItem", value);
    }

    @Override
    public int realmGet$incompleteTicket() {
        return ((Number) proxyState.get("incompleteTicket")).intValue();
    }

    @Override
    public void realmSet$incompleteTicket(int value) {
        proxyState.set("incompleteTicket", value);
    }

    @Override
    public String realmGet$periodTime() {
        return (String) proxyState.get("periodTime");
    }

    @Override
    public void realmSet$periodTime(String value) {
        proxyState.set("periodTime", value);
    }

    @Override
    public int realmGet$totalTicket() {
        return ((Number) proxyState.get("totalTicket")).intValue();
    }

    @Override
    public void realmSet$totalTicket(int value) {
        proxyState.set("totalTicket", value);
    }

    @Override
    public int realmGet$roleId() {
        return ((Number) proxyState.get("roleId")).intValue();
    }

    @Override
    public void realmSet$roleId(int value) {
        proxyState.set("roleId", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "Banner", false, 8, 0)
                .addPersistedProperty("", "broadcastText", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "clusterInfo", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "completeTicket", RealmFieldType.INTEGER, false, false, true)
                .addPersistedLinkProperty("", "flipperItem", RealmFieldType.LIST, "FaneliaFlipper")
                .addPersistedProperty("", "incompleteTicket", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "periodTime", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "totalTicket", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "roleId", RealmFieldType.INTEGER, false, false, true)
                .build();
    }

    public static BannerRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BannerRealmProxyColumnInfo(schemaInfo);
    }

    public static Banner copyOrUpdate(Realm realm, BannerRealmProxyColumnInfo columnInfo, Banner object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, Banner.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, Banner object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Banner object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static Banner createDetachedCopy(Banner realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static Banner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, Banner.class, json, update);
    }
}
