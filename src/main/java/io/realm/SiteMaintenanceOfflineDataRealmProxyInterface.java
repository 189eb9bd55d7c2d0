package io.realm;

/** Accessors of the SiteMaintenanceOfflineData fields that its proxy SiteMaintenanceOfflineDataRealmProxy overrides. */
public interface SiteMaintenanceOfflineDataRealmProxyInterface {
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    String realmGet$jsonCheckin();
    void realmSet$jsonCheckin(String value);
    String realmGet$jsonForm();
    void realmSet$jsonForm(String value);
}
