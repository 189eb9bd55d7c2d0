package io.realm;

/** Accessors of the RMTicketFormData fields that its proxy RMTicketFormDataRealmProxy overrides. */
public interface RMTicketFormDataRealmProxyInterface {
    void injectObjectContext();
    String realmGet$fieldId();
    void realmSet$fieldId(String value);
    String realmGet$formId();
    void realmSet$formId(String value);
    String realmGet$fieldType();
    void realmSet$fieldType(String value);
    String realmGet$fieldName();
    void realmSet$fieldName(String value);
    String realmGet$fieldLabel();
    void realmSet$fieldLabel(String value);
    int realmGet$fieldIndex();
    void realmSet$fieldIndex(int value);
    String realmGet$fieldValue();
    void realmSet$fieldValue(String value);
    long realmGet$fieldLastEdit();
    void realmSet$fieldLastEdit(long value);
    String realmGet$fieldDescription();
    void realmSet$fieldDescription(String value);
    String realmGet$fieldParent();
    void realmSet$fieldParent(String value);
    boolean realmGet$isMandatory();
    void realmSet$isMandatory(boolean value);
}
