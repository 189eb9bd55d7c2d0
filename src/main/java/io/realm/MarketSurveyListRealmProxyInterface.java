package io.realm;

import java.util.Date;

/** Accessors of the MarketSurveyList fields that its proxy MarketSurveyListRealmProxy overrides. */
public interface MarketSurveyListRealmProxyInterface {
    String realmGet$formId();
    void realmSet$formId(String value);
    String realmGet$userId();
    void realmSet$userId(String value);
    int realmGet$userRoleId();
    void realmSet$userRoleId(int value);
    String realmGet$formTicketId();
    void realmSet$formTicketId(String value);
    Date realmGet$formCreatedDate();
    void realmSet$formCreatedDate(Date value);
    boolean realmGet$isUploaded();
    void realmSet$isUploaded(boolean value);
    boolean realmGet$isComplete();
    void realmSet$isComplete(boolean value);
}
