package io.realm;

import java.util.Date;

import app.model4.Application2;

/** Accessors of MenuGroup, which Realm's transformer adds to the model under these names. */
public interface MenuGroupRealmProxyInterface {
    String realmGet$menuType();
    void realmSet$label(String value);
    int realmGet$menuGroupId();
    RealmList<Application2> realmGet$menuItems();
    int realmGet$orientation();
    void realmSet$menuGroupId(int value);
    void realmSet$menuType(String value);
    void realmSet$menuItems(RealmList<Application2> value);
    String realmGet$label();
    Date realmGet$date();
    void realmSet$date(Date value);
    void realmSet$orientation(int value);
}
