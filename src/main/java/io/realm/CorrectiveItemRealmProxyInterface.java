package io.realm;

/**
 * The four boolean flags and three int fields are primitives and never null; every String field
 * may be null.
 */
public interface CorrectiveItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);
    public String realmGet$userId();
    public void realmSet$userId(String userId);
    public int realmGet$ticketId();
    public void realmSet$ticketId(int ticketId);
    public String realmGet$formId();
    public void realmSet$formId(String formId);
    /**
     * The is prefix belongs to the field name, so the accessor is realmGet$isUploaded, not
     * realmGet$uploaded.
     */
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean isUploaded);
    public int realmGet$roleId();
    public void realmSet$roleId(int roleId);
    public String realmGet$ticketNumber();
    public void realmSet$ticketNumber(String ticketNumber);
    public boolean realmGet$isClosed();
    public void realmSet$isClosed(boolean isClosed);
    public String realmGet$issueCategory();
    public void realmSet$issueCategory(String issueCategory);
    public String realmGet$issueTitle();
    public void realmSet$issueTitle(String issueTitle);
    public boolean realmGet$isCorrectiveFinding();
    public void realmSet$isCorrectiveFinding(boolean isCorrectiveFinding);
    public boolean realmGet$isCorrectiveVarcost();
    public void realmSet$isCorrectiveVarcost(boolean isCorrectiveVarcost);
}
