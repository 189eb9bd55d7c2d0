package io.realm;

import id.mit.ineom.m.android.db.CheckinHistory;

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
 * Proxy of CheckinHistory, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "CheckinHistory" schema below (the fields the model reads through its realm accessors).
 */
public class CheckinHistoryRealmProxy extends CheckinHistory implements RealmObjectProxy {

    static final class CheckinHistoryRealmProxyColumnInfo extends ColumnInfo {
        CheckinHistoryRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
        }
    }

    private ProxyState<CheckinHistory> proxyState;

    CheckinHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<CheckinHistory>(this);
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
    public int realmGet$gpsStatus() {
        return ((Number) proxyState.get("gpsStatus")).intValue();
    }

    @Override
    public void realmSet$gpsStatus(int value) {
        proxyState.set("gpsStatus", value);
    }

    @Override
    public double realmGet$latitude() {
        return ((Number) proxyState.get("latitude")).doubleValue();
    }

    @Override
    public void realmSet$latitude(double value) {
        proxyState.set("latitude", value);
    }

    @Override
    public double realmGet$longitude() {
        return ((Number) proxyState.get("longitude")).doubleValue();
    }

    @Override
    public void realmSet$longitude(double value) {
        proxyState.set("longitude", value);
    }

    @Override
    public String realmGet$session() {
        return (String) proxyState.get("session");
    }

    @Override
    public void realmSet$session(String value) {
        proxyState.set("session", value);
    }

    @Override
    public String realmGet$siteType() {
        return (String) proxyState.get("siteType");
    }

    @Override
    public void realmSet$siteType(String value) {
        proxyState.set("siteType", value);
    }

    @Override
    public String realmGet$ticketId() {
        return (String) proxyState.get("ticketId");
    }

    @Override
    public void realmSet$ticketId(String value) {
        proxyState.set("ticketId", value);
    }

    @Override
    public String realmGet$ticketNumber() {
        return (String) proxyState.get("ticketNumber");
    }

    @Override
    public void realmSet$ticketNumber(String value) {
        proxyState.set("ticketNumber", value);
    }

    @Override
    public String realmGet$ticketSubType() {
        return (String) proxyState.get("ticketSubType");
    }

    @Override
    public void realmSet$ticketSubType(String value) {
        proxyState.set("ticketSubType", value);
    }

    @Override
    public long realmGet$timeStamp() {
        return ((Number) proxyState.get("timeStamp")).longValue();
    }

    @Override
    public void realmSet$timeStamp(long value) {
        proxyState.set("timeStamp", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "CheckinHistory", false, 9, 0)
                .addPersistedProperty("", "gpsStatus", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "latitude", RealmFieldType.DOUBLE, false, false, true)
                .addPersistedProperty("", "longitude", RealmFieldType.DOUBLE, false, false, true)
                .addPersistedProperty("", "session", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "siteType", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "ticketId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "ticketNumber", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "ticketSubType", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "timeStamp", RealmFieldType.INTEGER, false, false, true)
                .build();
    }

    public static CheckinHistoryRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CheckinHistoryRealmProxyColumnInfo(schemaInfo);
    }

    public static CheckinHistory copyOrUpdate(Realm realm, CheckinHistoryRealmProxyColumnInfo columnInfo, CheckinHistory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, CheckinHistory.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, CheckinHistory object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, CheckinHistory object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static CheckinHistory createDetachedCopy(CheckinHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static CheckinHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, CheckinHistory.class, json, update);
    }
}
