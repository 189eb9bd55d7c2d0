package io.realm;

import id.mit.ineom.m.android.db.RealmString;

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
 * Proxy of RealmString, whose generated proxy is not in the first commit (the linking proxies call it under this
 * name): the accessor reads and writes the row by field name, and copy, insert, detach and JSON import are served
 * generically by the mediator over the "RealmString" schema below.
 */
public class RealmStringProxy extends RealmString
    implements RealmObjectProxy, id_mit_ineom_m_android_db_RealmStringRealmProxyInterface {

    static final class RealmStringColumnInfo extends ColumnInfo {
        RealmStringColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
        }
    }

    private ProxyState<RealmString> proxyState;

    RealmStringProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<RealmString>(this);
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
    public String realmGet$value() {
        return (String) proxyState.get("value");
    }

    @Override
    public void realmSet$value(String value) {
        proxyState.set("value", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "RealmString", false, 1, 0)
                .addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static RealmStringColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmStringColumnInfo(schemaInfo);
    }

    public static RealmString copyOrUpdate(Realm realm, RealmStringColumnInfo columnInfo, RealmString object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, RealmString.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static RealmString createDetachedCopy(RealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static RealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, RealmString.class, json, update);
    }
}
