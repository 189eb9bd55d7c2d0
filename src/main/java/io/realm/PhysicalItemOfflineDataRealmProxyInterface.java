package io.realm;

import id.mit.ineom.m.android.db.AssetOwnershipSelection;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.model.Company;

/** Accessors of the PhysicalItemOfflineData fields, as Realm's annotation processor generates them for the model. */
public interface PhysicalItemOfflineDataRealmProxyInterface {
    String realmGet$ticketId();
    void realmSet$ticketId(String value);
    String realmGet$jsonSiteLocation();
    void realmSet$jsonSiteLocation(String value);
    String realmGet$jsonBtsType();
    void realmSet$jsonBtsType(String value);
    int realmGet$siteLocation();
    void realmSet$siteLocation(int value);
    int realmGet$btsType();
    void realmSet$btsType(int value);
    String realmGet$jsonCheckin();
    void realmSet$jsonCheckin(String value);
    String realmGet$jsonAsset();
    void realmSet$jsonAsset(String value);
    String realmGet$jsonFindingCategory();
    void realmSet$jsonFindingCategory(String value);
    String realmGet$jsonTicketPhotoCategory();
    void realmSet$jsonTicketPhotoCategory(String value);
    RealmList<Company> realmGet$companyList();
    void realmSet$companyList(RealmList<Company> value);
    RealmList<AssetPosition> realmGet$assetPositionList();
    void realmSet$assetPositionList(RealmList<AssetPosition> value);
    RealmList<AssetOwnershipSelection> realmGet$assetOwnershipSelections();
    void realmSet$assetOwnershipSelections(RealmList<AssetOwnershipSelection> value);
    boolean realmGet$completed();
    void realmSet$completed(boolean value);
}
