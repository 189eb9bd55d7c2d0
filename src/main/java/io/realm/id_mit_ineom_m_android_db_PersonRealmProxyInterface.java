package io.realm;

import id.mit.ineom.m.android.db.PersonPhone;
import id.mit.ineom.m.android.db.PersonRole;

/** Accessors of the Person fields, as Realm's annotation processor generates them for the model. */
public interface id_mit_ineom_m_android_db_PersonRealmProxyInterface {
    String realmGet$email();
    String realmGet$id();
    String realmGet$name();
    RealmList<PersonPhone> realmGet$phones();
    String realmGet$photo();
    RealmList<PersonRole> realmGet$roles();
    void realmSet$email(String email);
    void realmSet$id(String id);
    void realmSet$name(String name);
    void realmSet$phones(RealmList<PersonPhone> phones);
    void realmSet$photo(String photo);
    void realmSet$roles(RealmList<PersonRole> roles);
}
