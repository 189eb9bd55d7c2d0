package io.realm;

import id.mit.ineom.m.android.model.DiscussionContactListData;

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
 * Proxy of DiscussionContactListData, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "DiscussionContactListData" schema below (the fields the model reads through its realm accessors).
 */
public class DiscussionContactListDataRealmProxy extends DiscussionContactListData implements RealmObjectProxy {

    static final class DiscussionContactListDataRealmProxyColumnInfo extends ColumnInfo {
        DiscussionContactListDataRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
        }
    }

    private ProxyState<DiscussionContactListData> proxyState;

    DiscussionContactListDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<DiscussionContactListData>(this);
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
    public int realmGet$currentStatusCode() {
        return ((Number) proxyState.get("currentStatusCode")).intValue();
    }

    @Override
    public void realmSet$currentStatusCode(int value) {
        proxyState.set("currentStatusCode", value);
    }

    @Override
    public String realmGet$defaultColor() {
        return (String) proxyState.get("defaultColor");
    }

    @Override
    public void realmSet$defaultColor(String value) {
        proxyState.set("defaultColor", value);
    }

    @Override
    public String realmGet$fullName() {
        return (String) proxyState.get("fullName");
    }

    @Override
    public void realmSet$fullName(String value) {
        proxyState.set("fullName", value);
    }

    @Override
    public String realmGet$userCompany() {
        return (String) proxyState.get("userCompany");
    }

    @Override
    public void realmSet$userCompany(String value) {
        proxyState.set("userCompany", value);
    }

    @Override
    public int realmGet$userId() {
        return ((Number) proxyState.get("userId")).intValue();
    }

    @Override
    public void realmSet$userId(int value) {
        proxyState.set("userId", value);
    }

    @Override
    public String realmGet$userName() {
        return (String) proxyState.get("userName");
    }

    @Override
    public void realmSet$userName(String value) {
        proxyState.set("userName", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "DiscussionContactListData", false, 6, 0)
                .addPersistedProperty("", "currentStatusCode", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "defaultColor", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "fullName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "userCompany", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "userId", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static DiscussionContactListDataRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiscussionContactListDataRealmProxyColumnInfo(schemaInfo);
    }

    public static DiscussionContactListData copyOrUpdate(Realm realm, DiscussionContactListDataRealmProxyColumnInfo columnInfo, DiscussionContactListData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, DiscussionContactListData.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, DiscussionContactListData object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, DiscussionContactListData object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static DiscussionContactListData createDetachedCopy(DiscussionContactListData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static DiscussionContactListData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, DiscussionContactListData.class, json, update);
    }
}
