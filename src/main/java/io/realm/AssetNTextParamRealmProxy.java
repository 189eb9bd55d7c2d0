package io.realm;

import id.mit.ineom.m.android.db.AssetNTextParam;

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
 * Proxy of AssetNTextParam, whose generated proxy is not in the first commit (DynamicProps' proxy DynamicPropsRealmProxy calls it under
 * this name): the accessors read and write the row by field name, and copy, insert, detach and JSON import are served
 * generically by the mediator over the "AssetNTextParam" schema below.
 */
public class AssetNTextParamRealmProxy extends AssetNTextParam
    implements RealmObjectProxy, id_mit_ineom_m_android_db_AssetNTextParamRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(2);
        }
    }

    private ProxyState<AssetNTextParam> proxyState;

    AssetNTextParamRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<AssetNTextParam>(this);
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
    public int realmGet$minLength() {
        return ((Number) proxyState.get("minLength")).intValue();
    }

    @Override
    public void realmSet$minLength(int value) {
        proxyState.set("minLength", value);
    }

    @Override
    public int realmGet$maxLength() {
        return ((Number) proxyState.get("maxLength")).intValue();
    }

    @Override
    public void realmSet$maxLength(int value) {
        proxyState.set("maxLength", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "AssetNTextParam", false, 2, 0)
                .addPersistedProperty("", "minLength", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "maxLength", RealmFieldType.INTEGER, false, false, true)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static AssetNTextParam copyOrUpdate(Realm realm, a_2 columnInfo, AssetNTextParam object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, AssetNTextParam.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, AssetNTextParam object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, AssetNTextParam object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static AssetNTextParam createDetachedCopy(AssetNTextParam realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static AssetNTextParam createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, AssetNTextParam.class, json, update);
    }
}
