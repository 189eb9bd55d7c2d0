package io.realm;

import id.mit.ineom.m.android.db.TicketGlobalProperties;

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
 * Proxy of TicketGlobalProperties (an offline asset ticket's global properties), whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "TicketGlobalProperties" schema below (the columns of its accessor interface TicketGlobalPropertiesRealmProxyInterface).
 */
public class TicketGlobalPropertiesRealmProxy extends TicketGlobalProperties implements RealmObjectProxy {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(10);
        }
    }

    private ProxyState<TicketGlobalProperties> proxyState;

    TicketGlobalPropertiesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<TicketGlobalProperties>(this);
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
    public String realmGet$id() {
        return (String) proxyState.get("id");
    }

    @Override
    public void realmSet$id(String value) {
        proxyState.set("id", value);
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
    public String realmGet$name() {
        return (String) proxyState.get("name");
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.set("name", value);
    }

    @Override
    public String realmGet$fieldName() {
        return (String) proxyState.get("fieldName");
    }

    @Override
    public void realmSet$fieldName(String value) {
        proxyState.set("fieldName", value);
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
    public String realmGet$value() {
        return (String) proxyState.get("value");
    }

    @Override
    public void realmSet$value(String value) {
        proxyState.set("value", value);
    }

    @Override
    public String realmGet$unit() {
        return (String) proxyState.get("unit");
    }

    @Override
    public void realmSet$unit(String value) {
        proxyState.set("unit", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.RealmString> realmGet$options() {
        return (RealmList<id.mit.ineom.m.android.db.RealmString>) proxyState.get("options");
    }

    @Override
    public void realmSet$options(RealmList<id.mit.ineom.m.android.db.RealmString> value) {
        proxyState.set("options", value);
    }

    @Override
    public String realmGet$evaluatorScript() {
        return (String) proxyState.get("evaluatorScript");
    }

    @Override
    public void realmSet$evaluatorScript(String value) {
        proxyState.set("evaluatorScript", value);
    }

    @Override
    public id.mit.ineom.m.android.db.DataParam realmGet$dataParam() {
        return (id.mit.ineom.m.android.db.DataParam) proxyState.get("dataParam");
    }

    @Override
    public void realmSet$dataParam(id.mit.ineom.m.android.db.DataParam value) {
        proxyState.set("dataParam", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "TicketGlobalProperties", false, 10, 0)
                .addPersistedProperty("", "id", RealmFieldType.STRING, true, true, false)
                .addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "fieldName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "unit", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "options", RealmFieldType.LIST, "RealmString")
                .addPersistedProperty("", "evaluatorScript", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "dataParam", RealmFieldType.OBJECT, "DataParam")
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static TicketGlobalProperties copyOrUpdate(Realm realm, a_2 columnInfo, TicketGlobalProperties object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, TicketGlobalProperties.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, TicketGlobalProperties object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, TicketGlobalProperties object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static TicketGlobalProperties createDetachedCopy(TicketGlobalProperties realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static TicketGlobalProperties createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, TicketGlobalProperties.class, json, update);
    }
}
