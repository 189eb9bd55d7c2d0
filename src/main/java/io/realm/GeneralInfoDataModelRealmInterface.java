package io.realm;

import id.mit.ineom.m.android.model.AttendeesCollectionDataModel;

/** Accessors of the E_MoMGeneralInfoDataModel fields, as Realm's annotation processor generates them for the model. */
public interface GeneralInfoDataModelRealmInterface {
    String realmGet$idGeneralInfo();
    void realmSet$idGeneralInfo(String value);
    String realmGet$discussionTopic();
    void realmSet$discussionTopic(String value);
    String realmGet$discussionLocation();
    void realmSet$discussionLocation(String value);
    String realmGet$discussionDateTime();
    void realmSet$discussionDateTime(String value);
    RealmList<AttendeesCollectionDataModel> realmGet$attendeesCollection();
    void realmSet$attendeesCollection(RealmList<AttendeesCollectionDataModel> value);
}
