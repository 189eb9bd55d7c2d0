package io.realm;

/**
 * Apart from o and s, each realmGet$/realmSet$ pair names one field. realmGet$hashCode returns a
 * String and is separate from Object.hashCode().
 */
public interface FieldRecordRealmProxyInterface {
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

    boolean realmGet$isCollaboration();

    void realmSet$isCollaboration(boolean isCollaboration);

    boolean realmGet$isSynchronized();

    void realmSet$isSynchronized(boolean isSynchronized);

    String realmGet$value();

    void realmSet$value(String value);

    String realmGet$hashCode();

    void realmSet$hashCode(String hashResult);

    /**
     * o and s do not follow the realmGet$/realmSet$ naming of the other members.
     */
    void o(String storedValue);

    String s();
}
