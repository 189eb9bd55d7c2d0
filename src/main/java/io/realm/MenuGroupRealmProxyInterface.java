package io.realm;

import java.util.Date;

import app.model4.Application2;

/** Accessors of MenuGroup, which Realm's transformer adds to the model under these names. */
public interface MenuGroupRealmProxyInterface {
    String A2();
    void B6(String value);
    int L();
    RealmList<Application2> R7();
    int e3();
    void k(int value);
    void m0(String value);
    void o4(RealmList<Application2> value);
    String q6();
    Date realmGet$date();
    void realmSet$date(Date value);
    void z3(int value);
}
