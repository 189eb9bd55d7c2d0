package io.realm;

import id.mit.ineom.m.android.db.WorkInfoStatus;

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
 * Proxy of WorkInfoStatus, whose generated proxy is not in the first commit (WorkInfo's proxy WorkInfoRealmProxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "WorkInfoStatus" schema below.
 */
public class WorkInfoStatusRealmProxy extends WorkInfoStatus
    implements RealmObjectProxy, WorkInfoStatusRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<WorkInfoStatus> proxyState;

    WorkInfoStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<WorkInfoStatus>(this);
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
    public String realmGet$code() {
        return (String) proxyState.get("code");
    }

    @Override
    public void realmSet$code(String value) {
        proxyState.set("code", value);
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
    public String realmGet$name() {
        return (String) proxyState.get("name");
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.set("name", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "WorkInfoStatus", false, 3, 0)
                .addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static WorkInfoStatus copyOrUpdate(Realm realm, a_2 columnInfo, WorkInfoStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, WorkInfoStatus.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, WorkInfoStatus object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, WorkInfoStatus object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static WorkInfoStatus createDetachedCopy(WorkInfoStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static WorkInfoStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, WorkInfoStatus.class, json, update);
    }
}
