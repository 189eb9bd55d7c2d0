package io.realm;

/** Accessors of the MaintenanceBeforeAfter fields that its proxy MaintenanceBeforeAfterRealmProxy overrides. */
public interface MaintenanceBeforeAfterRealmProxyInterface {
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    String realmGet$filePath();
    void realmSet$filePath(String value);
    String realmGet$fileName();
    void realmSet$fileName(String value);
    String realmGet$pictureType();
    void realmSet$pictureType(String value);
    boolean realmGet$isSynchronized();
    void realmSet$isSynchronized(boolean value);
}
