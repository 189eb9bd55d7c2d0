package io.realm;

import id.mit.ineom.m.android.model.User;

/** Accessors of the Discussion2 fields that its proxy DiscussionPropertiesRealmProxy overrides. */
public interface DiscussionPropertiesRealmProxyInterface {
    String getUsername();
    void setUsername(String value);
    int getUserType();
    void setUserType(int value);
    User getManager();
    void setManager(User value);
    RealmList<User> getSubordinates();
    void setSubordinates(RealmList<User> value);
    RealmList<User> getTeam();
    void setTeam(RealmList<User> value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
}
