package io.realm;

import id.mit.ineom.m.android.db.ChatAdmin;
import id.mit.ineom.m.android.db.ChatMember;

/**
 * Accessors for a model with a byte type, a string id, timestamps stored as long, and RealmList
 * fields of ChatAdmin and ChatMember.
 */
public interface ChatRealmProxyInterface {
    byte realmGet$type();
    void realmSet$type(byte type);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$icon();
    void realmSet$icon(String icon);
    String realmGet$creator();
    void realmSet$creator(String creator);
    long realmGet$created();
    void realmSet$created(long created);
    long realmGet$lastUpdate();
    void realmSet$lastUpdate(long lastUpdate);
    RealmList<ChatAdmin> realmGet$admins();
    void realmSet$admins(RealmList<ChatAdmin> admins);
    RealmList<ChatMember> realmGet$members();
    void realmSet$members(RealmList<ChatMember> members);
}
