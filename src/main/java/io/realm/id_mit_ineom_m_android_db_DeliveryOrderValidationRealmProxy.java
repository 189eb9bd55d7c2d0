package io.realm;

import id.mit.ineom.m.android.db.DeliveryOrderValidation;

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
 * Proxy of DeliveryOrderValidation (a delivery order's sender validations), whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "DeliveryOrderValidation" schema below (the columns SchemaMigration gives it).
 */
public class id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxy extends DeliveryOrderValidation implements RealmObjectProxy {

    static final class id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxyColumnInfo extends ColumnInfo {
        id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
        }
    }

    private ProxyState<DeliveryOrderValidation> proxyState;

    id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<DeliveryOrderValidation>(this);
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
    public String realmGet$sender() {
        return (String) proxyState.get("sender");
    }

    @Override
    public void realmSet$sender(String value) {
        proxyState.set("sender", value);
    }

    @Override
    public String realmGet$substituteSender() {
        return (String) proxyState.get("substituteSender");
    }

    @Override
    public void realmSet$substituteSender(String value) {
        proxyState.set("substituteSender", value);
    }

    @Override
    public String realmGet$substituteSenderLetterPhotoPath() {
        return (String) proxyState.get("substituteSenderLetterPhotoPath");
    }

    @Override
    public void realmSet$substituteSenderLetterPhotoPath(String value) {
        proxyState.set("substituteSenderLetterPhotoPath", value);
    }

    @Override
    public String realmGet$senderIdCardPhotoPath() {
        return (String) proxyState.get("senderIdCardPhotoPath");
    }

    @Override
    public void realmSet$senderIdCardPhotoPath(String value) {
        proxyState.set("senderIdCardPhotoPath", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "DeliveryOrderValidation", false, 5, 0)
                .addPersistedProperty("", "id", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "sender", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "substituteSender", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "substituteSenderLetterPhotoPath", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "senderIdCardPhotoPath", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxyColumnInfo(schemaInfo);
    }

    public static DeliveryOrderValidation copyOrUpdate(Realm realm, id_mit_ineom_m_android_db_DeliveryOrderValidationRealmProxyColumnInfo columnInfo, DeliveryOrderValidation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, DeliveryOrderValidation.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, DeliveryOrderValidation object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, DeliveryOrderValidation object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static DeliveryOrderValidation createDetachedCopy(DeliveryOrderValidation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static DeliveryOrderValidation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, DeliveryOrderValidation.class, json, update);
    }
}
