package io.realm;

/**
 * Accessors for the id, time, type, key, title, content, read and timezone fields. time is a
 * primitive long, and the parameter name of its setter is millis.
 */
public interface id_mit_ineom_m_android_db_NotificationRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int id);
    long realmGet$time();
    void realmSet$time(long millis);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$title();
    void realmSet$title(String key);
    String realmGet$content();
    void realmSet$content(String key);
    boolean realmGet$read();
    void realmSet$read(boolean read);
    String realmGet$timezone();
    void realmSet$timezone(String tz);
}
