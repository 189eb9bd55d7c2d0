package io.realm;

import id.mit.ineom.m.android.db.EATPStatus;

/** Accessors of the EATPCategory fields, as Realm's annotation processor generates them for the model. */
public interface EATPCategoryRealmProxyInterface {
    String realmGet$code();
    RealmList<EATPStatus> realmGet$filteredStatus();
    int realmGet$id();
    String realmGet$name();
    void realmSet$code(String code);
    void realmSet$filteredStatus(RealmList<EATPStatus> filteredStatus);
    void realmSet$id(int id);
    void realmSet$name(String name);
}
