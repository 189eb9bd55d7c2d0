package io.realm;

/** Accessors of the MaintenanceOverview fields that its proxy MaintenanceOverviewRealmProxy overrides. */
public interface MaintenanceOverviewRealmProxyInterface {
    String realmGet$barcodeNumber();
    int realmGet$filled();
    String realmGet$formCode();
    int realmGet$formId();
    String realmGet$formLabel();
    String realmGet$formName();
    int realmGet$hashId();
    int realmGet$id();
    boolean realmGet$isCollaboration();
    boolean realmGet$isCompleted();
    int realmGet$maintenanceformId();
    String realmGet$selectedFormGroup();
    String realmGet$siteCode();
    String realmGet$siteName();
    int realmGet$ticketId();
    int realmGet$total();
    void realmSet$barcodeNumber(String value);
    void realmSet$filled(int value);
    void realmSet$formCode(String value);
    void realmSet$formId(int value);
    void realmSet$formLabel(String value);
    void realmSet$formName(String value);
    void realmSet$hashId(int value);
    void realmSet$id(int value);
    void realmSet$isCollaboration(boolean value);
    void realmSet$isCompleted(boolean value);
    void realmSet$maintenanceformId(int value);
    void realmSet$selectedFormGroup(String value);
    void realmSet$siteCode(String value);
    void realmSet$siteName(String value);
    void realmSet$ticketId(int value);
    void realmSet$total(int value);
}
