package io.realm;

import id.mit.ineom.m.android.model.CompanyTeamDataModel;

/** Accessors of the AttendeesCollectionDataModel fields, as Realm's annotation processor generates them for the model. */
public interface AttendeesCollectionDataModelRealmProxyInterface {
    String realmGet$companyName();
    void realmSet$companyName(String value);
    String realmGet$companyId();
    void realmSet$companyId(String value);
    String realmGet$companyPic();
    void realmSet$companyPic(String value);
    RealmList<CompanyTeamDataModel> realmGet$teamList();
    void realmSet$teamList(RealmList<CompanyTeamDataModel> value);
}
