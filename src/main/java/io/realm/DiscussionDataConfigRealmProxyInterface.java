package io.realm;

import id.mit.ineom.m.android.db.RealmString;

/** Accessors of the MeasureRecord fields that its proxy DiscussionDataConfigRealmProxy overrides. */
public interface DiscussionDataConfigRealmProxyInterface {
    Integer realmGet$id();
    void realmSet$id(Integer value);
    String realmGet$type();
    void realmSet$type(String value);
    Boolean realmGet$required();
    void realmSet$required(Boolean value);
    Integer realmGet$maxLength();
    void realmSet$maxLength(Integer value);
    Integer realmGet$minLength();
    void realmSet$minLength(Integer value);
    String realmGet$label();
    void realmSet$label(String value);
    Integer realmGet$defaultValue();
    void realmSet$defaultValue(Integer value);
    String realmGet$unit();
    void realmSet$unit(String value);
    RealmList<RealmString> realmGet$options();
    void realmSet$options(RealmList<RealmString> value);
}
