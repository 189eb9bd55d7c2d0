package io.realm;

import id.mit.ineom.m.android.db.AssetPosition;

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
 * Proxy of AssetPosition, whose generated proxy is not in the first commit: the accessors read and write the row by field
 * name, and copy, insert, detach and JSON import are served generically by the mediator over the "AssetPosition" schema
 * below.
 */
public class AssetPositionRealmProxy extends AssetPosition implements RealmObjectProxy {

    static final class AssetPositionColumnInfo extends ColumnInfo {
        AssetPositionColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
        }
    }

    private ProxyState<AssetPosition> proxyState;

    AssetPositionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<AssetPosition>(this);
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
    public int realmGet$id() {
        return ((Number) proxyState.get("id")).intValue();
    }

    @Override
    public void realmSet$id(int value) {
        proxyState.set("id", value);
    }

    @Override
    public String realmGet$codes() {
        return (String) proxyState.get("codes");
    }

    @Override
    public void realmSet$codes(String value) {
        proxyState.set("codes", value);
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
    public boolean realmGet$showProperties() {
        return (Boolean) proxyState.get("showProperties");
    }

    @Override
    public void realmSet$showProperties(boolean value) {
        proxyState.set("showProperties", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "AssetPosition", false, 4, 0)
                .addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "codes", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "showProperties", RealmFieldType.BOOLEAN, false, false, true)
                .build();
    }

    public static AssetPositionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetPositionColumnInfo(schemaInfo);
    }

    public static AssetPosition copyOrUpdate(Realm realm, AssetPositionColumnInfo columnInfo, AssetPosition object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, AssetPosition.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, AssetPosition object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, AssetPosition object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static AssetPosition createDetachedCopy(AssetPosition realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static AssetPosition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, AssetPosition.class, json, update);
    }
}
