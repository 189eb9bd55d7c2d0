package io.realm;

/** Accessors of the FieldRecord fields that its proxy FormValueProxy overrides. */
public interface FormFieldValueInterface {
    void setStoredValue(String storedValue);
    int realmGet$collectionId();
    int realmGet$formId();
    String realmGet$fieldId();
    String realmGet$fieldName();
    String realmGet$fieldType();
    String realmGet$fieldUI();
    String realmGet$fieldParent();
    String realmGet$value();
    String realmGet$hashCode();
    String realmGet$formGroup();
    boolean realmGet$isSynchronized();
    boolean realmGet$isCollaboration();
    void realmSet$collectionId(int value);
    void realmSet$formId(int value);
    void realmSet$fieldId(String value);
    void realmSet$fieldName(String value);
    void realmSet$fieldType(String value);
    void realmSet$fieldUI(String value);
    void realmSet$fieldParent(String value);
    void realmSet$value(String value);
    void realmSet$hashCode(String value);
    void realmSet$formGroup(String value);
    void realmSet$isSynchronized(boolean value);
    void realmSet$isCollaboration(boolean value);
    String getStoredValue();
}
