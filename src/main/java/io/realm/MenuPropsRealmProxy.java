package io.realm;

import app.model4.KeyValuePair;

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
 * Proxy of KeyValuePair (the "MenuProps" table, an app package's bundle), which AppsPackageRealmProxy calls under
 * this name and the first commit does not hold: the accessors read and write the row by field name, and copy,
 * insert, detach and JSON import are served generically by the mediator.
 */
public class MenuPropsRealmProxy extends KeyValuePair implements RealmObjectProxy, KeyValuePairRealmProxyInterface {

    static final class KeyValuePairColumnInfo extends ColumnInfo {
        KeyValuePairColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
        }
    }

    private ProxyState<KeyValuePair> proxyState;

    MenuPropsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<KeyValuePair>(this);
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
    public String realmGet$key() {
        return (String) proxyState.get("key");
    }

    @Override
    public void realmSet$key(String value) {
        proxyState.set("key", value);
    }

    @Override
    public String realmGet$value() {
        return (String) proxyState.get("value");
    }

    @Override
    public void realmSet$value(String value) {
        proxyState.set("value", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "MenuProps", false, 2, 0)
                .addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static KeyValuePairColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KeyValuePairColumnInfo(schemaInfo);
    }

    public static KeyValuePair copyOrUpdate(Realm realm, KeyValuePairColumnInfo columnInfo, KeyValuePair object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, KeyValuePair.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, KeyValuePair object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, KeyValuePair object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static KeyValuePair createDetachedCopy(KeyValuePair realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static KeyValuePair createOrUpdateFromJson(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, KeyValuePair.class, json, update);
    }
}
