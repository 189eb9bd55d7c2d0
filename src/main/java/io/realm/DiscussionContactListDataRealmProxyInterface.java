package io.realm;

/**
 * Accessor pairs for six fields; userId and currentStatusCode are primitive int, so they can never
 * be null.
 */
public interface DiscussionContactListDataRealmProxyInterface {
    public String realmGet$defaultColor();
    public void realmSet$defaultColor(String defaultColor);
    public String realmGet$userCompany();
    public void realmSet$userCompany(String userCompany);
    public String realmGet$fullName();
    public void realmSet$fullName(String fullName);
    public String realmGet$userName();
    public void realmSet$userName(String userName);
    public int realmGet$userId();
    public void realmSet$userId(int userId);
    public int realmGet$currentStatusCode();
    public void realmSet$currentStatusCode(int currentStatusCode);
}
