package io.realm;

import java.util.Date;

/**
 * Implemented by DiscussEntryRealmProxy. There, date may be null, and id cannot change once the object is created.
 */
public interface DiscussEntryRealmProxyInterface {
    Date realmGet$date();
    void realmSet$date(Date date);
    int realmGet$id();
    void realmSet$id(int id);
}
