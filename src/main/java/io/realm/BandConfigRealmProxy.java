package io.realm;

import id.mit.ineom.m.android.db.BandConfig;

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
 * Proxy of BandConfig, whose generated proxy is not in the first commit: the accessors read and write the row by field
 * name, and copy, insert, detach and JSON import are served generically by the mediator over the "BandConfig" schema
 * below.
 */
public class BandConfigRealmProxy extends BandConfig implements RealmObjectProxy {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<BandConfig> proxyState;

    BandConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<BandConfig>(this);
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
    public String realmGet$rat() {
        return (String) proxyState.get("rat");
    }

    @Override
    public void realmSet$rat(String value) {
        proxyState.set("rat", value);
    }

    @Override
    public String realmGet$system() {
        return (String) proxyState.get("system");
    }

    @Override
    public void realmSet$system(String value) {
        proxyState.set("system", value);
    }

    @Override
    public String realmGet$label() {
        return (String) proxyState.get("label");
    }

    @Override
    public void realmSet$label(String value) {
        proxyState.set("label", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "BandConfig", false, 3, 0)
                .addPersistedProperty("", "rat", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "system", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static BandConfig copyOrUpdate(Realm realm, a_2 columnInfo, BandConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, BandConfig.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, BandConfig object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, BandConfig object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static BandConfig createDetachedCopy(BandConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static BandConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, BandConfig.class, json, update);
    }
}
