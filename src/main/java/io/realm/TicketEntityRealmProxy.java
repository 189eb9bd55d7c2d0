package io.realm;

import app.db.TicketEntity;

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
 * Proxy of TicketEntity (the asset list of a ticket form), whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "TicketEntity" schema below.
 */
public class TicketEntityRealmProxy extends TicketEntity implements RealmObjectProxy {

    static final class TicketEntityRealmProxyColumnInfo extends ColumnInfo {
        TicketEntityRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
        }
    }

    private ProxyState<TicketEntity> proxyState;

    TicketEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<TicketEntity>(this);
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
    public int realmGet$ticketId() {
        return ((Number) proxyState.get("ticketId")).intValue();
    }

    @Override
    public void realmSet$ticketId(int value) {
        proxyState.set("ticketId", value);
    }

    @Override
    public int realmGet$formId() {
        return ((Number) proxyState.get("formId")).intValue();
    }

    @Override
    public void realmSet$formId(int value) {
        proxyState.set("formId", value);
    }

    @Override
    public String realmGet$siteId1() {
        return (String) proxyState.get("siteId1");
    }

    @Override
    public void realmSet$siteId1(String value) {
        proxyState.set("siteId1", value);
    }

    @Override
    public String realmGet$siteId2() {
        return (String) proxyState.get("siteId2");
    }

    @Override
    public void realmSet$siteId2(String value) {
        proxyState.set("siteId2", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.Asset> realmGet$assetList() {
        return (RealmList<id.mit.ineom.m.android.db.Asset>) proxyState.get("assetList");
    }

    @Override
    public void realmSet$assetList(RealmList<id.mit.ineom.m.android.db.Asset> value) {
        proxyState.set("assetList", value);
    }

    @Override
    public String realmGet$tag() {
        return (String) proxyState.get("tag");
    }

    @Override
    public void realmSet$tag(String value) {
        proxyState.set("tag", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "TicketEntity", false, 6, 0)
                .addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "formId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "siteId1", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "siteId2", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "assetList", RealmFieldType.LIST, "Asset")
                .addPersistedProperty("", "tag", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static TicketEntityRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketEntityRealmProxyColumnInfo(schemaInfo);
    }

    public static TicketEntity copyOrUpdate(Realm realm, TicketEntityRealmProxyColumnInfo columnInfo, TicketEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, TicketEntity.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, TicketEntity object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, TicketEntity object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static TicketEntity createDetachedCopy(TicketEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static TicketEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, TicketEntity.class, json, update);
    }
}
