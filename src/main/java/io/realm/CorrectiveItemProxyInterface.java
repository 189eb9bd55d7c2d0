package io.realm;

/** Accessors of the CorrectiveItem fields that its proxy CorrectiveItemProxy overrides. */
public interface CorrectiveItemProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$roleId();
    void realmSet$roleId(int value);
    String realmGet$formId();
    void realmSet$formId(String value);
    String realmGet$userId();
    void realmSet$userId(String value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    String realmGet$ticketNumber();
    void realmSet$ticketNumber(String value);
    String realmGet$issueCategory();
    void realmSet$issueCategory(String value);
    String realmGet$issueTitle();
    void realmSet$issueTitle(String value);
    boolean realmGet$isClosed();
    void realmSet$isClosed(boolean value);
    boolean realmGet$isCorrectiveFinding();
    void realmSet$isCorrectiveFinding(boolean value);
    boolean realmGet$isCorrectiveVarcost();
    void realmSet$isCorrectiveVarcost(boolean value);
    boolean realmGet$isUploaded();
    void realmSet$isUploaded(boolean value);
}
