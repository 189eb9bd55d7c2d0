package io.realm;

import id.mit.ineom.m.android.form.db.FormField;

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
 * Proxy of FormField, which the Form proxy FormRealmProxy links through its formFields list and whose generated proxy is not in
 * the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are
 * served generically by the mediator over the "FormField" schema below (the columns SchemaMigration creates).
 */
public class FormFieldRealmProxy extends FormField implements RealmObjectProxy {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(22);
        }
    }

    private ProxyState<FormField> proxyState;

    FormFieldRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<FormField>(this);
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
    public String realmGet$field() {
        return (String) proxyState.get("field");
    }

    @Override
    public void realmSet$field(String value) {
        proxyState.set("field", value);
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
    public String realmGet$uiType() {
        return (String) proxyState.get("uiType");
    }

    @Override
    public void realmSet$uiType(String value) {
        proxyState.set("uiType", value);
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
    public String realmGet$unit() {
        return (String) proxyState.get("unit");
    }

    @Override
    public void realmSet$unit(String value) {
        proxyState.set("unit", value);
    }

    @Override
    public String realmGet$guide() {
        return (String) proxyState.get("guide");
    }

    @Override
    public void realmSet$guide(String value) {
        proxyState.set("guide", value);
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
    public String realmGet$options() {
        return (String) proxyState.get("options");
    }

    @Override
    public void realmSet$options(String value) {
        proxyState.set("options", value);
    }

    @Override
    public String realmGet$parent() {
        return (String) proxyState.get("parent");
    }

    @Override
    public void realmSet$parent(String value) {
        proxyState.set("parent", value);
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
    public int realmGet$required() {
        return ((Number) proxyState.get("required")).intValue();
    }

    @Override
    public void realmSet$required(int value) {
        proxyState.set("required", value);
    }

    @Override
    public String realmGet$validation() {
        return (String) proxyState.get("validation");
    }

    @Override
    public void realmSet$validation(String value) {
        proxyState.set("validation", value);
    }

    @Override
    public int realmGet$order() {
        return ((Number) proxyState.get("order")).intValue();
    }

    @Override
    public void realmSet$order(int value) {
        proxyState.set("order", value);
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
    public String realmGet$defaultValue() {
        return (String) proxyState.get("defaultValue");
    }

    @Override
    public void realmSet$defaultValue(String value) {
        proxyState.set("defaultValue", value);
    }

    @Override
    public boolean realmGet$editable() {
        return (Boolean) proxyState.get("editable");
    }

    @Override
    public void realmSet$editable(boolean value) {
        proxyState.set("editable", value);
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return (Boolean) proxyState.get("isSynchronized");
    }

    @Override
    public void realmSet$isSynchronized(boolean value) {
        proxyState.set("isSynchronized", value);
    }

    @Override
    public String realmGet$formOrder() {
        return (String) proxyState.get("formOrder");
    }

    @Override
    public void realmSet$formOrder(String value) {
        proxyState.set("formOrder", value);
    }

    @Override
    public String realmGet$formGroup() {
        return (String) proxyState.get("formGroup");
    }

    @Override
    public void realmSet$formGroup(String value) {
        proxyState.set("formGroup", value);
    }

    @Override
    public String realmGet$physicalGroup() {
        return (String) proxyState.get("physicalGroup");
    }

    @Override
    public void realmSet$physicalGroup(String value) {
        proxyState.set("physicalGroup", value);
    }

    @Override
    public String realmGet$config() {
        return (String) proxyState.get("config");
    }

    @Override
    public void realmSet$config(String value) {
        proxyState.set("config", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "FormField", false, 22, 0)
                .addPersistedProperty("", "id", RealmFieldType.STRING, true, true, false)
                .addPersistedProperty("", "field", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "uiType", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "unit", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "guide", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "note", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "options", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "parent", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "required", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "validation", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "formId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "defaultValue", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "editable", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "isSynchronized", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "formOrder", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "formGroup", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "physicalGroup", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "config", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static FormField copyOrUpdate(Realm realm, a_2 columnInfo, FormField object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, FormField.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, FormField object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, FormField object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static FormField createDetachedCopy(FormField realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static FormField createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, FormField.class, json, update);
    }
}
