package io.realm;

import id.mit.ineom.m.android.db.DralaRioGroup;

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
 * Proxy of DralaRioGroup, whose generated proxy is not in the first commit (Asset's proxy AssetRealmProxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "DralaRioGroup" schema below.
 */
public class DralaRioGroupRealmProxy extends DralaRioGroup
    implements RealmObjectProxy, DralaRioGroupRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<DralaRioGroup> proxyState;

    DralaRioGroupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<DralaRioGroup>(this);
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
    public String realmGet$groupId() {
        return (String) proxyState.get("groupId");
    }

    @Override
    public void realmSet$groupId(String value) {
        proxyState.set("groupId", value);
    }

    @Override
    public String realmGet$groupCode() {
        return (String) proxyState.get("groupCode");
    }

    @Override
    public void realmSet$groupCode(String value) {
        proxyState.set("groupCode", value);
    }

    @Override
    public String realmGet$groupName() {
        return (String) proxyState.get("groupName");
    }

    @Override
    public void realmSet$groupName(String value) {
        proxyState.set("groupName", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "DralaRioGroup", false, 3, 0)
                .addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "groupCode", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "groupName", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static DralaRioGroup copyOrUpdate(Realm realm, a_2 columnInfo, DralaRioGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, DralaRioGroup.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, DralaRioGroup object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, DralaRioGroup object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static DralaRioGroup createDetachedCopy(DralaRioGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static DralaRioGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, DralaRioGroup.class, json, update);
    }
}
