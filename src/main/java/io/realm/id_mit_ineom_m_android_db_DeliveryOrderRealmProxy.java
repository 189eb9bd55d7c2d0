package io.realm;

import id.mit.ineom.m.android.db.DeliveryOrder;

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
 * Proxy of DeliveryOrder, whose generated proxy is not in the first commit: the accessors read and write the row by field name, and copy, insert, detach and JSON import are served generically by the mediator over the "DeliveryOrder" schema below (the fields the model reads through its realm accessors).
 */
public class id_mit_ineom_m_android_db_DeliveryOrderRealmProxy extends DeliveryOrder implements RealmObjectProxy {

    static final class id_mit_ineom_m_android_db_DeliveryOrderRealmProxyColumnInfo extends ColumnInfo {
        id_mit_ineom_m_android_db_DeliveryOrderRealmProxyColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
        }
    }

    private ProxyState<DeliveryOrder> proxyState;

    id_mit_ineom_m_android_db_DeliveryOrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<DeliveryOrder>(this);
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
    public String realmGet$DONumber() {
        return (String) proxyState.get("DONumber");
    }

    @Override
    public void realmSet$DONumber(String value) {
        proxyState.set("DONumber", value);
    }

    @Override
    public String realmGet$deliveryVendor() {
        return (String) proxyState.get("deliveryVendor");
    }

    @Override
    public void realmSet$deliveryVendor(String value) {
        proxyState.set("deliveryVendor", value);
    }

    @Override
    public String realmGet$deliveryNote() {
        return (String) proxyState.get("deliveryNote");
    }

    @Override
    public void realmSet$deliveryNote(String value) {
        proxyState.set("deliveryNote", value);
    }

    @Override
    public java.util.Date realmGet$arrivalDate() {
        return (java.util.Date) proxyState.get("arrivalDate");
    }

    @Override
    public void realmSet$arrivalDate(java.util.Date value) {
        proxyState.set("arrivalDate", value);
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
    public String realmGet$note() {
        return (String) proxyState.get("note");
    }

    @Override
    public void realmSet$note(String value) {
        proxyState.set("note", value);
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
    public boolean realmGet$isVerified() {
        return (Boolean) proxyState.get("isVerified");
    }

    @Override
    public void realmSet$isVerified(boolean value) {
        proxyState.set("isVerified", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.Goods> realmGet$goods() {
        return (RealmList<id.mit.ineom.m.android.db.Goods>) proxyState.get("goods");
    }

    @Override
    public void realmSet$goods(RealmList<id.mit.ineom.m.android.db.Goods> value) {
        proxyState.set("goods", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.PhotoModel> realmGet$additionalPhotoList() {
        return (RealmList<id.mit.ineom.m.android.db.PhotoModel>) proxyState.get("additionalPhotoList");
    }

    @Override
    public void realmSet$additionalPhotoList(RealmList<id.mit.ineom.m.android.db.PhotoModel> value) {
        proxyState.set("additionalPhotoList", value);
    }

    @Override
    public String realmGet$scanPhoto() {
        return (String) proxyState.get("scanPhoto");
    }

    @Override
    public void realmSet$scanPhoto(String value) {
        proxyState.set("scanPhoto", value);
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
    public String realmGet$recipient() {
        return (String) proxyState.get("recipient");
    }

    @Override
    public void realmSet$recipient(String value) {
        proxyState.set("recipient", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<id.mit.ineom.m.android.db.DeliveryOrderValidation> realmGet$senderValidations() {
        return (RealmList<id.mit.ineom.m.android.db.DeliveryOrderValidation>) proxyState.get("senderValidations");
    }

    @Override
    public void realmSet$senderValidations(RealmList<id.mit.ineom.m.android.db.DeliveryOrderValidation> value) {
        proxyState.set("senderValidations", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "DeliveryOrder", false, 15, 0)
                .addPersistedProperty("", "id", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "DONumber", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "deliveryVendor", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "deliveryNote", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "arrivalDate", RealmFieldType.DATE, false, false, false)
                .addPersistedProperty("", "date", RealmFieldType.DATE, false, false, false)
                .addPersistedProperty("", "note", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "ticketNumber", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "isVerified", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedLinkProperty("", "goods", RealmFieldType.LIST, "Goods")
                .addPersistedLinkProperty("", "additionalPhotoList", RealmFieldType.LIST, "PhotoModel")
                .addPersistedProperty("", "scanPhoto", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "sender", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "recipient", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "senderValidations", RealmFieldType.LIST, "DeliveryOrderValidation")
                .build();
    }

    public static id_mit_ineom_m_android_db_DeliveryOrderRealmProxyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new id_mit_ineom_m_android_db_DeliveryOrderRealmProxyColumnInfo(schemaInfo);
    }

    public static DeliveryOrder copyOrUpdate(Realm realm, id_mit_ineom_m_android_db_DeliveryOrderRealmProxyColumnInfo columnInfo, DeliveryOrder object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, DeliveryOrder.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, DeliveryOrder object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, DeliveryOrder object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static DeliveryOrder createDetachedCopy(DeliveryOrder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static DeliveryOrder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, DeliveryOrder.class, json, update);
    }
}
