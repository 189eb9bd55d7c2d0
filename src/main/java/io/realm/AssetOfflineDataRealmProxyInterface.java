package io.realm;

import id.mit.ineom.m.android.db.AddAssetConfig;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.m.android.model.Company;

/** Accessors of the AssetOfflineData fields, as Realm's annotation processor generates them for the model. */
public interface AssetOfflineDataRealmProxyInterface {
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    boolean realmGet$useHierarchyStructure();
    void realmSet$useHierarchyStructure(boolean value);
    String realmGet$jsonCheckin();
    void realmSet$jsonCheckin(String value);
    AddAssetConfig realmGet$addAssetConfig();
    void realmSet$addAssetConfig(AddAssetConfig value);
    RealmList<Company> realmGet$companyList();
    void realmSet$companyList(RealmList<Company> value);
    RealmList<TicketGlobalProperties> realmGet$remoteTicketGlobalProperties();
    void realmSet$remoteTicketGlobalProperties(RealmList<TicketGlobalProperties> value);
    RealmList<TicketGlobalProperties> realmGet$savedTicketGlobalProperties();
    void realmSet$savedTicketGlobalProperties(RealmList<TicketGlobalProperties> value);
    RealmList<Asset> realmGet$assetList();
    void realmSet$assetList(RealmList<Asset> value);
    RealmList<DralaRioGroup> realmGet$dralaRioGroups();
    void realmSet$dralaRioGroups(RealmList<DralaRioGroup> value);
    RealmList<AssetActivityType> realmGet$assetActivityType();
    void realmSet$assetActivityType(RealmList<AssetActivityType> value);
}
