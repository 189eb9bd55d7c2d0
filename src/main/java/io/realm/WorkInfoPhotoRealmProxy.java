package io.realm;

import id.mit.ineom.m.android.db.WorkInfoPhoto;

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
 * Proxy of WorkInfoPhoto, whose generated proxy is not in the first commit (WorkInfo's proxy WorkInfoRealmProxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "WorkInfoPhoto" schema below.
 */
public class WorkInfoPhotoRealmProxy extends WorkInfoPhoto
    implements RealmObjectProxy, WorkInfoPhotoRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(2);
        }
    }

    private ProxyState<WorkInfoPhoto> proxyState;

    WorkInfoPhotoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<WorkInfoPhoto>(this);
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
    public String realmGet$label() {
        return (String) proxyState.get("label");
    }

    @Override
    public void realmSet$label(String value) {
        proxyState.set("label", value);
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
        return new OsObjectSchemaInfo.Builder("", "WorkInfoPhoto", false, 2, 0)
                .addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static WorkInfoPhoto copyOrUpdate(Realm realm, a_2 columnInfo, WorkInfoPhoto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, WorkInfoPhoto.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, WorkInfoPhoto object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, WorkInfoPhoto object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static WorkInfoPhoto createDetachedCopy(WorkInfoPhoto realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static WorkInfoPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, WorkInfoPhoto.class, json, update);
    }
}
