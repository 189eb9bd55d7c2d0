package io.realm;

import id.mit.ineom.m.android.db.MaintenanceConfig;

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
 * Proxy of MaintenanceConfig, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "MaintenanceConfig" schema below (the fields the model reads through its realm accessors).
 */
public class MaintenanceConfigRealmProxy extends MaintenanceConfig implements RealmObjectProxy {

    static final class MaintenanceConfigRealmProxyColumnInfo extends ColumnInfo {
        MaintenanceConfigRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<MaintenanceConfig> proxyState;

    MaintenanceConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<MaintenanceConfig>(this);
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
    public int realmGet$ticketId() {
        return ((Number) proxyState.get("ticketId")).intValue();
    }

    @Override
    public void realmSet$ticketId(int value) {
        proxyState.set("ticketId", value);
    }

    @Override
    public String realmGet$configKey() {
        return (String) proxyState.get("configKey");
    }

    @Override
    public void realmSet$configKey(String value) {
        proxyState.set("configKey", value);
    }

    @Override
    public String realmGet$configValue() {
        return (String) proxyState.get("configValue");
    }

    @Override
    public void realmSet$configValue(String value) {
        proxyState.set("configValue", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "MaintenanceConfig", false, 3, 0)
                .addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "configKey", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "configValue", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static MaintenanceConfigRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MaintenanceConfigRealmProxyColumnInfo(schemaInfo);
    }

    public static MaintenanceConfig copyOrUpdate(Realm realm, MaintenanceConfigRealmProxyColumnInfo columnInfo, MaintenanceConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, MaintenanceConfig.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, MaintenanceConfig object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, MaintenanceConfig object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static MaintenanceConfig createDetachedCopy(MaintenanceConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static MaintenanceConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, MaintenanceConfig.class, json, update);
    }
}
