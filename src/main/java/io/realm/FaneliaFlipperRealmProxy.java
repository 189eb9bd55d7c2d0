package io.realm;

import id.mit.ineom.m.android.db.FaneliaFlipper;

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
 * Proxy of FaneliaFlipper (a Banner's flipper items), whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "FaneliaFlipper" schema below (image is @Ignore).
 */
public class FaneliaFlipperRealmProxy extends FaneliaFlipper implements RealmObjectProxy {

    static final class FaneliaFlipperRealmProxyColumnInfo extends ColumnInfo {
        FaneliaFlipperRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<FaneliaFlipper> proxyState;

    FaneliaFlipperRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<FaneliaFlipper>(this);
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
    public String realmGet$title() {
        return (String) proxyState.get("title");
    }

    @Override
    public void realmSet$title(String value) {
        proxyState.set("title", value);
    }

    @Override
    public String realmGet$contentText() {
        return (String) proxyState.get("contentText");
    }

    @Override
    public void realmSet$contentText(String value) {
        proxyState.set("contentText", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "FaneliaFlipper", false, 3, 0)
                .addPersistedProperty("", "id", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "contentText", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static FaneliaFlipperRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FaneliaFlipperRealmProxyColumnInfo(schemaInfo);
    }

    public static FaneliaFlipper copyOrUpdate(Realm realm, FaneliaFlipperRealmProxyColumnInfo columnInfo, FaneliaFlipper object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, FaneliaFlipper.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, FaneliaFlipper object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, FaneliaFlipper object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static FaneliaFlipper createDetachedCopy(FaneliaFlipper realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static FaneliaFlipper createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, FaneliaFlipper.class, json, update);
    }
}
