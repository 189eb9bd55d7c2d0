package io.realm;

import id.mit.ineom.m.android.model.AttendeesCollectionDataModel;
import id.mit.ineom.m.android.model.CompanyTeamDataModel;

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
 * Proxy of AttendeesCollectionDataModel, whose generated proxy is not in the first commit (E_MoMGeneralInfoDataModel's proxy calls it under this name): the accessors
 * read and write the row by field name, and copy, insert, detach and JSON import are served generically by the
 * mediator over the "AttendeesCollectionDataModel" schema below.
 */
public class AttendeesCollectionDataModelRealmProxy extends AttendeesCollectionDataModel
    implements RealmObjectProxy, AttendeesCollectionDataModelRealmProxyInterface {

    static final class AttendeesCollectionDataModelColumnInfo extends ColumnInfo {
        AttendeesCollectionDataModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
        }
    }

    private ProxyState<AttendeesCollectionDataModel> proxyState;

    AttendeesCollectionDataModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<AttendeesCollectionDataModel>(this);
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
    public String realmGet$companyName() {
        return (String) proxyState.get("companyName");
    }

    @Override
    public void realmSet$companyName(String value) {
        proxyState.set("companyName", value);
    }

    @Override
    public String realmGet$companyId() {
        return (String) proxyState.get("companyId");
    }

    @Override
    public void realmSet$companyId(String value) {
        proxyState.set("companyId", value);
    }

    @Override
    public String realmGet$companyPic() {
        return (String) proxyState.get("companyPic");
    }

    @Override
    public void realmSet$companyPic(String value) {
        proxyState.set("companyPic", value);
    }

    @Override
    public RealmList<CompanyTeamDataModel> realmGet$teamList() {
        @SuppressWarnings("unchecked")
        RealmList<CompanyTeamDataModel> list = (RealmList<CompanyTeamDataModel>) proxyState.get("teamList");
        return list;
    }

    @Override
    public void realmSet$teamList(RealmList<CompanyTeamDataModel> value) {
        proxyState.set("teamList", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "AttendeesCollectionDataModel", false, 4, 0)
                .addPersistedProperty("", "companyName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "companyId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "companyPic", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "teamList", RealmFieldType.LIST, "CompanyTeamDataModel")
                .build();
    }

    public static AttendeesCollectionDataModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AttendeesCollectionDataModelColumnInfo(schemaInfo);
    }

    public static AttendeesCollectionDataModel copyOrUpdate(Realm realm, AttendeesCollectionDataModelColumnInfo columnInfo, AttendeesCollectionDataModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, AttendeesCollectionDataModel.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, AttendeesCollectionDataModel object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, AttendeesCollectionDataModel object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static AttendeesCollectionDataModel createDetachedCopy(AttendeesCollectionDataModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static AttendeesCollectionDataModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, AttendeesCollectionDataModel.class, json, update);
    }
}
