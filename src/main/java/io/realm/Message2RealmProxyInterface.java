package io.realm;

import id.mit.ineom.m.android.model.User;

/** Accessors of Message2 that its proxy MessageInfoRealmProxy overrides. */
public interface Message2RealmProxyInterface {
    public String realmGet$messageId();
    public void realmSet$messageId(String messageId);
    public User realmGet$participant();
    public void realmSet$participant(User participant);
    public long realmGet$receivedTime();
    public void realmSet$receivedTime(long receivedTime);
}
