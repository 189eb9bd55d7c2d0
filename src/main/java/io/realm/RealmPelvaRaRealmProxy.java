package io.realm;

import id.mit.ineom.m.android.db.RealmPelvaRa;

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
 * Proxy of RealmPelvaRa (the cell logs of a RealmCellRecord), whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "RealmPelvaRa" schema below (the columns SchemaMigration gives it).
 */
public class RealmPelvaRaRealmProxy extends RealmPelvaRa implements RealmObjectProxy {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(17);
        }
    }

    private ProxyState<RealmPelvaRa> proxyState;

    RealmPelvaRaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<RealmPelvaRa>(this);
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
    public int realmGet$logID() {
        return ((Number) proxyState.get("logID")).intValue();
    }

    @Override
    public void realmSet$logID(int value) {
        proxyState.set("logID", value);
    }

    @Override
    public java.util.Date realmGet$date() {
        return (java.util.Date) proxyState.get("date");
    }

    @Override
    public void realmSet$date(java.util.Date value) {
        proxyState.set("date", value);
    }

    @Override
    public String realmGet$mnc() {
        return (String) proxyState.get("mnc");
    }

    @Override
    public void realmSet$mnc(String value) {
        proxyState.set("mnc", value);
    }

    @Override
    public String realmGet$mcc() {
        return (String) proxyState.get("mcc");
    }

    @Override
    public void realmSet$mcc(String value) {
        proxyState.set("mcc", value);
    }

    @Override
    public String realmGet$mNetworkOperator() {
        return (String) proxyState.get("mNetworkOperator");
    }

    @Override
    public void realmSet$mNetworkOperator(String value) {
        proxyState.set("mNetworkOperator", value);
    }

    @Override
    public String realmGet$cid() {
        return (String) proxyState.get("cid");
    }

    @Override
    public void realmSet$cid(String value) {
        proxyState.set("cid", value);
    }

    @Override
    public String realmGet$lac() {
        return (String) proxyState.get("lac");
    }

    @Override
    public void realmSet$lac(String value) {
        proxyState.set("lac", value);
    }

    @Override
    public String realmGet$psc() {
        return (String) proxyState.get("psc");
    }

    @Override
    public void realmSet$psc(String value) {
        proxyState.set("psc", value);
    }

    @Override
    public String realmGet$radioFcn() {
        return (String) proxyState.get("radioFcn");
    }

    @Override
    public void realmSet$radioFcn(String value) {
        proxyState.set("radioFcn", value);
    }

    @Override
    public String realmGet$timingAdvance() {
        return (String) proxyState.get("timingAdvance");
    }

    @Override
    public void realmSet$timingAdvance(String value) {
        proxyState.set("timingAdvance", value);
    }

    @Override
    public String realmGet$ber() {
        return (String) proxyState.get("ber");
    }

    @Override
    public void realmSet$ber(String value) {
        proxyState.set("ber", value);
    }

    @Override
    public String realmGet$type() {
        return (String) proxyState.get("type");
    }

    @Override
    public void realmSet$type(String value) {
        proxyState.set("type", value);
    }

    @Override
    public int realmGet$served() {
        return ((Number) proxyState.get("served")).intValue();
    }

    @Override
    public void realmSet$served(int value) {
        proxyState.set("served", value);
    }

    @Override
    public String realmGet$rsrp() {
        return (String) proxyState.get("rsrp");
    }

    @Override
    public void realmSet$rsrp(String value) {
        proxyState.set("rsrp", value);
    }

    @Override
    public String realmGet$rsrq() {
        return (String) proxyState.get("rsrq");
    }

    @Override
    public void realmSet$rsrq(String value) {
        proxyState.set("rsrq", value);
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
    public double realmGet$latitude() {
        return ((Number) proxyState.get("latitude")).doubleValue();
    }

    @Override
    public void realmSet$latitude(double value) {
        proxyState.set("latitude", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "RealmPelvaRa", false, 17, 0)
                .addPersistedProperty("", "logID", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "date", RealmFieldType.DATE, false, false, false)
                .addPersistedProperty("", "mnc", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "mcc", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "mNetworkOperator", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "cid", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "lac", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "psc", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "radioFcn", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "timingAdvance", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "ber", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "served", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "rsrp", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "rsrq", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "longitude", RealmFieldType.DOUBLE, false, false, true)
                .addPersistedProperty("", "latitude", RealmFieldType.DOUBLE, false, false, true)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static RealmPelvaRa copyOrUpdate(Realm realm, a_2 columnInfo, RealmPelvaRa object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, RealmPelvaRa.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, RealmPelvaRa object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, RealmPelvaRa object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static RealmPelvaRa createDetachedCopy(RealmPelvaRa realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static RealmPelvaRa createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, RealmPelvaRa.class, json, update);
    }
}
