package io.realm;

import id.mit.ineom.m.android.db.FormInitialValue;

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
 * Proxy of FormInitialValue (a form's initial value for a ticket), whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "FormInitialValue" schema below.
 */
public class FormInitialValueRealmProxy extends FormInitialValue implements RealmObjectProxy {

    static final class FormInitialValueRealmProxyColumnInfo extends ColumnInfo {
        FormInitialValueRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<FormInitialValue> proxyState;

    FormInitialValueRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<FormInitialValue>(this);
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
    public String realmGet$value() {
        return (String) proxyState.get("value");
    }

    @Override
    public void realmSet$value(String value) {
        proxyState.set("value", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "FormInitialValue", false, 3, 0)
                .addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "formId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static FormInitialValueRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormInitialValueRealmProxyColumnInfo(schemaInfo);
    }

    public static FormInitialValue copyOrUpdate(Realm realm, FormInitialValueRealmProxyColumnInfo columnInfo, FormInitialValue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, FormInitialValue.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, FormInitialValue object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, FormInitialValue object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static FormInitialValue createDetachedCopy(FormInitialValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static FormInitialValue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, FormInitialValue.class, json, update);
    }
}
