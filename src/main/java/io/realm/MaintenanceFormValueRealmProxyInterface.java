package io.realm;

/** Accessors of the MaintenanceFormValue fields that its proxy MaintenanceFormValueRealmProxy overrides. */
public interface MaintenanceFormValueRealmProxyInterface {
    int realmGet$collectionId();
    void realmSet$collectionId(int value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    int realmGet$maintenanceformId();
    void realmSet$maintenanceformId(int value);
    int realmGet$formId();
    void realmSet$formId(int value);
    String realmGet$fieldId();
    void realmSet$fieldId(String value);
    String realmGet$fieldName();
    void realmSet$fieldName(String value);
    String realmGet$fieldType();
    void realmSet$fieldType(String value);
    String realmGet$fieldUI();
    void realmSet$fieldUI(String value);
    String realmGet$fieldParent();
    void realmSet$fieldParent(String value);
    String realmGet$value();
    void realmSet$value(String value);
    String realmGet$hashCode();
    void realmSet$hashCode(String value);
    String realmGet$formGroup();
    void realmSet$formGroup(String value);
    String realmGet$formOrder();
    void realmSet$formOrder(String value);
    String realmGet$physicalGroup();
    void realmSet$physicalGroup(String value);
    boolean realmGet$isSynchronized();
    void realmSet$isSynchronized(boolean value);
    boolean realmGet$isCollaboration();
    void realmSet$isCollaboration(boolean value);
    boolean realmGet$isVisible();
    void realmSet$isVisible(boolean value);
    boolean realmGet$isRequired();
    void realmSet$isRequired(boolean value);
    String realmGet$alternativeValue();
    void realmSet$alternativeValue(String value);
    boolean realmGet$isFromServer();
    void realmSet$isFromServer(boolean value);
}
