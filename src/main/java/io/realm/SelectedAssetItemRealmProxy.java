package io.realm;

import id.mit.ineom.m.android.db.SelectedAssetItem;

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
 * Proxy of SelectedAssetItem, whose generated proxy is not in the first commit (RelatedTicket's proxy RelatedTicketRealmProxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "SelectedAssetItem" schema below.
 */
public class SelectedAssetItemRealmProxy extends SelectedAssetItem
    implements RealmObjectProxy, SelectedAssetItemRealmProxyInterface {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
        }
    }

    private ProxyState<SelectedAssetItem> proxyState;

    SelectedAssetItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<SelectedAssetItem>(this);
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
    public String realmGet$barcodeNumber() {
        return (String) proxyState.get("barcodeNumber");
    }

    @Override
    public void realmSet$barcodeNumber(String value) {
        proxyState.set("barcodeNumber", value);
    }

    @Override
    public String realmGet$partName() {
        return (String) proxyState.get("partName");
    }

    @Override
    public void realmSet$partName(String value) {
        proxyState.set("partName", value);
    }

    @Override
    public String realmGet$serialNumber() {
        return (String) proxyState.get("serialNumber");
    }

    @Override
    public void realmSet$serialNumber(String value) {
        proxyState.set("serialNumber", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "SelectedAssetItem", false, 3, 0)
                .addPersistedProperty("", "barcodeNumber", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "serialNumber", RealmFieldType.STRING, false, false, false)
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static SelectedAssetItem copyOrUpdate(Realm realm, a_2 columnInfo, SelectedAssetItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, SelectedAssetItem.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, SelectedAssetItem object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, SelectedAssetItem object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static SelectedAssetItem createDetachedCopy(SelectedAssetItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static SelectedAssetItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, SelectedAssetItem.class, json, update);
    }
}
