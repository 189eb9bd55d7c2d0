package io.realm;

/**
 * Accessors for a form field model. int and boolean members are primitives and never null; the
 * String members can be.
 */
public interface id_mit_ineom_m_android_db_MaintenanceFormValueRealmProxyInterface {
    int realmGet$collectionId();

    void realmSet$collectionId(int collectionId);

    String realmGet$fieldId();

    void realmSet$fieldId(String fieldId);

    String realmGet$fieldName();

    void realmSet$fieldName(String fieldName);

    String realmGet$fieldParent();

    void realmSet$fieldParent(String fieldParent);

    String realmGet$fieldType();

    void realmSet$fieldType(String fieldType);

    String realmGet$fieldUI();

    void realmSet$fieldUI(String fieldUI);

    String realmGet$formGroup();

    void realmSet$formGroup(String formGroup);

    int realmGet$formId();

    void realmSet$formId(int formId);

    String realmGet$formOrder();

    void realmSet$formOrder(String formOrder);


    boolean realmGet$isCollaboration();

    void realmSet$isCollaboration(boolean isCollaboration);

    boolean realmGet$isVisible();

    void realmSet$isVisible(boolean isVisible);

    boolean realmGet$isRequired();

    void realmSet$isRequired(boolean isRequired);

    boolean realmGet$isFromServer();

    void realmSet$isFromServer(boolean isFromServer);

    String realmGet$value();

    void realmSet$value(String value);

    boolean realmGet$isSynchronized();

    void realmSet$isSynchronized(boolean isSynchronized);

    /**
     * realmGet$hashCode is separate from Object.hashCode(). Its prefix keeps the names apart, and
     * it returns a String.
     */
    String realmGet$hashCode();

    void realmSet$hashCode(String hashResult);

    int realmGet$ticketId();

    void realmSet$ticketId(int ticketId);

    int realmGet$maintenanceformId();

    void realmSet$maintenanceformId(int maintenanceformId);

    String realmGet$alternativeValue();

    void realmSet$alternativeValue(String alternativeValue);


    String realmGet$physicalGroup();

    void realmSet$physicalGroup(String physicalGroup);
}
