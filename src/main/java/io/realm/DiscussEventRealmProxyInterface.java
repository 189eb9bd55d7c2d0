package io.realm;

import java.util.Date;

/** Accessors of the DiscussEvent fields that its proxy DiscussEventRealmProxy overrides. */
public interface DiscussEventRealmProxyInterface {
    Date realmGet$date();
    int realmGet$id();
    void realmSet$date(Date value);
    void realmSet$id(int value);
}
