package io.realm;

import id.mit.ineom.m.android.model.User;
import java.util.Date;

/** Accessors of the DiscussTag fields that its proxy DiscussionTagRealmProxy overrides. */
public interface TicketDetail2 {
    int readTagId();
    void storeTagId(int value);
    String readTagName();
    void storeTagName(String value);
    RealmList<User> readUsers();
    void storeUsers(RealmList<User> value);
    Date realmGet$created();
    void storeCreated(Date value);
    int readDiscussId();
    void storeDiscussId(int value);
    String readGroup();
    void storeGroup(String value);
    int readVersionNumber();
    void storeVersionNumber(int value);
    String readVersionCode();
    void storeVersionCode(String value);
    String readColor();
    void storeColor(String value);
    int readUserCreator();
    void storeUserCreator(int value);
    Long readCreateTime();
    void storeCreateTime(Long value);
    Long realmGet$lastUpdate();
    void storeLastUpdate(Long value);
    boolean isActive();
    void storeActive(boolean value);
}
