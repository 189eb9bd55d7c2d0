package io.realm;

import id.mit.ineom.m.android.model.User;

/**
 * Only messageId keeps the realmGet$ naming; its setter is c2.
 */
public interface Message2RealmProxyInterface {
    public String realmGet$messageId();
    public void c2(String messageId);
    public User s3();
    public void G3(User participant);
    public long C3();
    public void A0(long receivedTime);
}
