package io.realm;

/** Accessors of the MaintenanceForm fields that its proxy MaintenanceFormRealmProxy overrides. */
public interface MaintenanceFormRealmProxyInterface {
    String realmGet$code();
    void realmSet$code(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$lastUpdate();
    void realmSet$lastUpdate(String value);
    String realmGet$siteCode();
    void realmSet$siteCode(String value);
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$ticketNumber();
    void realmSet$ticketNumber(String value);
    String realmGet$companyName();
    void realmSet$companyName(String value);
    boolean realmGet$isSynchronized();
    void realmSet$isSynchronized(boolean value);
    String realmGet$formGroups();
    void realmSet$formGroups(String value);
}
