package io.realm;

import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.model.Role;
import id.mit.ineom.m.android.model.SecurityKey;

/** Accessors of the User fields, as Realm's annotation processor generates them for the model. */
public interface id_mit_ineom_m_android_model_UserRealmProxyInterface {
    int realmGet$id();
    String realmGet$userName();
    String realmGet$fullName();
    String realmGet$alias();
    RealmList<RealmString> realmGet$fcmKeys();
    RealmList<SecurityKey> realmGet$savedSecurityKey();
    Role realmGet$activeRole();
    void realmSet$id(int value);
    void realmSet$userName(String value);
    void realmSet$fullName(String value);
    void realmSet$alias(String value);
    void realmSet$fcmKeys(RealmList<RealmString> value);
    void realmSet$savedSecurityKey(RealmList<SecurityKey> value);
    void realmSet$activeRole(Role value);
}
