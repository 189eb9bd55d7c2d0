package io.realm;

import id.mit.ineom.m.android.model.SecurityKey;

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
 * Proxy of SecurityKey, whose generated proxy is not in the first commit (User's proxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "SecurityKey" schema below.
 */
public class SecurityKeyRealmProxy extends SecurityKey
    implements RealmObjectProxy, SecurityKeyRealmProxyInterface {

    static final class SecurityKeyColumnInfo extends ColumnInfo {
        SecurityKeyColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
        }
    }

    private ProxyState<SecurityKey> proxyState;

    SecurityKeyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<SecurityKey>(this);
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
    public String realmGet$deviceId() {
        return (String) proxyState.get("deviceId");
    }

    @Override
    public void realmSet$deviceId(String value) {
        proxyState.set("deviceId", value);
    }

    @Override
    public String realmGet$fcmKeys() {
        return (String) proxyState.get("fcmKeys");
    }

    @Override
    public void realmSet$fcmKeys(String value) {
        proxyState.set("fcmKeys", value);
    }

    @Override
    public String realmGet$publicKey() {
        return (String) proxyState.get("publicKey");
    }

    @Override
    public void realmSet$publicKey(String value) {
        proxyState.set("publicKey", value);
    }

    @Override
    public int realmGet$securityKeyId() {
        return ((Number) proxyState.get("securityKeyId")).intValue();
    }

    @Override
    public void realmSet$securityKeyId(int value) {
        proxyState.set("securityKeyId", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "SecurityKey", false, 4, 0)
                .addPersistedProperty("", "deviceId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "fcmKeys", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "publicKey", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "securityKeyId", RealmFieldType.INTEGER, false, false, true)
                .build();
    }

    public static SecurityKeyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SecurityKeyColumnInfo(schemaInfo);
    }

    public static SecurityKey copyOrUpdate(Realm realm, SecurityKeyColumnInfo columnInfo, SecurityKey object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, SecurityKey.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, SecurityKey object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, SecurityKey object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static SecurityKey createDetachedCopy(SecurityKey realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static SecurityKey createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, SecurityKey.class, json, update);
    }
}
