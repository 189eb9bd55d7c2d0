package io.realm;

import id.mit.ineom.m.android.db.PhotoModel;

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
 * Proxy of PhotoModel, whose generated proxy is not in the first commit: the accessors read and write the row by field
 * name, and copy, insert, detach and JSON import are served generically by the mediator over the "PhotoModel" schema
 * below.
 */
public class PhotoModelRealmProxy extends PhotoModel implements RealmObjectProxy {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(10);
        }
    }

    private ProxyState<PhotoModel> proxyState;

    PhotoModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<PhotoModel>(this);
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
    public String realmGet$serverId() {
        return (String) proxyState.get("serverId");
    }

    @Override
    public void realmSet$serverId(String value) {
        proxyState.set("serverId", value);
    }

    @Override
    public String realmGet$remotePath() {
        return (String) proxyState.get("remotePath");
    }

    @Override
    public void realmSet$remotePath(String value) {
        proxyState.set("remotePath", value);
    }

    @Override
    public String realmGet$localPath() {
        return (String) proxyState.get("localPath");
    }

    @Override
    public void realmSet$localPath(String value) {
        proxyState.set("localPath", value);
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
    public String realmGet$note() {
        return (String) proxyState.get("note");
    }

    @Override
    public void realmSet$note(String value) {
        proxyState.set("note", value);
    }

    @Override
    public boolean realmGet$isSynced() {
        return (Boolean) proxyState.get("isSynced");
    }

    @Override
    public void realmSet$isSynced(boolean value) {
        proxyState.set("isSynced", value);
    }

    @Override
    public boolean realmGet$isEdited() {
        return (Boolean) proxyState.get("isEdited");
    }

    @Override
    public void realmSet$isEdited(boolean value) {
        proxyState.set("isEdited", value);
    }

    @Override
    public boolean realmGet$isDeleted() {
        return (Boolean) proxyState.get("isDeleted");
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        proxyState.set("isDeleted", value);
    }

    @Override
    public boolean realmGet$isRequired() {
        return (Boolean) proxyState.get("isRequired");
    }

    @Override
    public void realmSet$isRequired(boolean value) {
        proxyState.set("isRequired", value);
    }

    @Override
    public String realmGet$localId() {
        return (String) proxyState.get("localId");
    }

    @Override
    public void realmSet$localId(String value) {
        proxyState.set("localId", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "PhotoModel", false, 10, 0)
                .addPersistedProperty("", "serverId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "remotePath", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "localPath", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "note", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "isSynced", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "isEdited", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "isDeleted", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "isRequired", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "localId", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static PhotoModel copyOrUpdate(Realm realm, a_2 columnInfo, PhotoModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, PhotoModel.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, PhotoModel object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, PhotoModel object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static PhotoModel createDetachedCopy(PhotoModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static PhotoModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, PhotoModel.class, json, update);
    }
}
