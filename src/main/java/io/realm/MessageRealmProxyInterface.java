package io.realm;

/** Accessors of the Message fields, as Realm's annotation processor generates them for the model. */
public interface MessageRealmProxyInterface {
    String realmGet$chatId();
    String realmGet$id();
    String realmGet$parentId();
    long realmGet$readTime();
    String realmGet$sender();
    long realmGet$time();
    byte realmGet$type();
    void realmSet$chatId(String chatId);
    void realmSet$id(String id);
    void realmSet$parentId(String parentId);
    void realmSet$readTime(long readTime);
    void realmSet$sender(String sender);
    void realmSet$time(long time);
    void realmSet$type(byte type);
}
