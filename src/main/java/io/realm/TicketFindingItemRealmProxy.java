package io.realm;

import id.mit.ineom.m.android.db.TicketFindingItem;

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
 * Proxy of TicketFindingItem, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "TicketFindingItem" schema below (the fields the model reads through its realm accessors).
 */
public class TicketFindingItemRealmProxy extends TicketFindingItem implements RealmObjectProxy {

    static final class TicketFindingItemRealmProxyColumnInfo extends ColumnInfo {
        TicketFindingItemRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
        }
    }

    private ProxyState<TicketFindingItem> proxyState;

    TicketFindingItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<TicketFindingItem>(this);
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
    public String realmGet$category() {
        return (String) proxyState.get("category");
    }

    @Override
    public void realmSet$category(String value) {
        proxyState.set("category", value);
    }

    @Override
    public String realmGet$categoryId() {
        return (String) proxyState.get("categoryId");
    }

    @Override
    public void realmSet$categoryId(String value) {
        proxyState.set("categoryId", value);
    }

    @Override
    public String realmGet$descriptionFinding() {
        return (String) proxyState.get("descriptionFinding");
    }

    @Override
    public void realmSet$descriptionFinding(String value) {
        proxyState.set("descriptionFinding", value);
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
    public String realmGet$imageFinding() {
        return (String) proxyState.get("imageFinding");
    }

    @Override
    public void realmSet$imageFinding(String value) {
        proxyState.set("imageFinding", value);
    }

    @Override
    public boolean realmGet$isUploaded() {
        return (Boolean) proxyState.get("isUploaded");
    }

    @Override
    public void realmSet$isUploaded(boolean value) {
        proxyState.set("isUploaded", value);
    }

    @Override
    public String realmGet$taskTicketId() {
        return (String) proxyState.get("taskTicketId");
    }

    @Override
    public void realmSet$taskTicketId(String value) {
        proxyState.set("taskTicketId", value);
    }

    @Override
    public Long realmGet$timeFinding() {
        return proxyState.get("timeFinding") == null ? null : ((Number) proxyState.get("timeFinding")).longValue();
    }

    @Override
    public void realmSet$timeFinding(Long value) {
        proxyState.set("timeFinding", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "TicketFindingItem", false, 8, 0)
                .addPersistedProperty("", "category", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "categoryId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "descriptionFinding", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "id", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "imageFinding", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "isUploaded", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "taskTicketId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "timeFinding", RealmFieldType.INTEGER, false, false, false)
                .build();
    }

    public static TicketFindingItemRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketFindingItemRealmProxyColumnInfo(schemaInfo);
    }

    public static TicketFindingItem copyOrUpdate(Realm realm, TicketFindingItemRealmProxyColumnInfo columnInfo, TicketFindingItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, TicketFindingItem.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, TicketFindingItem object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, TicketFindingItem object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static TicketFindingItem createDetachedCopy(TicketFindingItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static TicketFindingItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, TicketFindingItem.class, json, update);
    }
}
