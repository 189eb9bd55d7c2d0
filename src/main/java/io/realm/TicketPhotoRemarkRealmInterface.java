package io.realm;

import id.mit.ineom.m.android.db.DynamicProps;

/** Accessors of the TicketPhotoRemark fields, as Realm's annotation processor generates them for the model. */
public interface TicketPhotoRemarkRealmInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$note();
    void realmSet$note(String note);
    RealmList<DynamicProps> realmGet$props();
    void realmSet$props(RealmList<DynamicProps> props);
}
