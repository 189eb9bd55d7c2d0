package io.realm;

/** Accessors of the MarketSurveyData fields that its proxy MarketSurveyDataRealmProxy overrides. */
public interface MarketSurveyDataRealmProxyInterface {
    String realmGet$fieldId();
    void realmSet$fieldId(String value);
    String realmGet$formId();
    void realmSet$formId(String value);
    String realmGet$fieldType();
    void realmSet$fieldType(String value);
    String realmGet$fieldName();
    void realmSet$fieldName(String value);
    int realmGet$fieldIndex();
    void realmSet$fieldIndex(int value);
    String realmGet$fieldValue();
    void realmSet$fieldValue(String value);
    long realmGet$fieldLastEdit();
    void realmSet$fieldLastEdit(long value);
}
