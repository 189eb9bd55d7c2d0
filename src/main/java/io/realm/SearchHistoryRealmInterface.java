package io.realm;

import java.util.Date;

/** Accessors of the DiscussNote fields that its proxy SearchHistoryRealmProxy overrides. */
public interface SearchHistoryRealmInterface {
    String readText();
    void storeText(String value);
    java.util.Date realmGet$date();
    void realmSet$date(java.util.Date value);
}
