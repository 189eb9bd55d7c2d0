package io.realm;

import id.mit.ineom.m.android.db.TicketDetail;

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
 * Proxy of TicketDetail, whose generated proxy is not in the first commit (TicketOfflineData's proxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "TicketDetail" schema below.
 */
public class TicketDetailRealmProxy extends TicketDetail
    implements RealmObjectProxy, id_mit_ineom_m_android_db_TicketDetailRealmProxyInterface {

    static final class TicketDetailColumnInfo extends ColumnInfo {
        TicketDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<TicketDetail> proxyState;

    TicketDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<TicketDetail>(this);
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
    public String realmGet$title() {
        return (String) proxyState.get("title");
    }

    @Override
    public void realmSet$title(String value) {
        proxyState.set("title", value);
    }

    @Override
    public String realmGet$content() {
        return (String) proxyState.get("content");
    }

    @Override
    public void realmSet$content(String value) {
        proxyState.set("content", value);
    }

    @Override
    public int realmGet$ticketId() {
        return ((Number) proxyState.get("ticketId")).intValue();
    }

    @Override
    public void realmSet$ticketId(int value) {
        proxyState.set("ticketId", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "TicketDetail", false, 3, 0)
                .addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true)
                .build();
    }

    public static TicketDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketDetailColumnInfo(schemaInfo);
    }

    public static TicketDetail copyOrUpdate(Realm realm, TicketDetailColumnInfo columnInfo, TicketDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, TicketDetail.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, TicketDetail object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, TicketDetail object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static TicketDetail createDetachedCopy(TicketDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static TicketDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, TicketDetail.class, json, update);
    }
}
