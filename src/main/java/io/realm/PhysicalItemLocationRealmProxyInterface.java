package io.realm;

/**
 * Here id is a String, unlike the int ids in DeliveryOrderValidationRealmProxyInterface and SiteRealmProxyInterface.
 */
public interface PhysicalItemLocationRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$label();
    void realmSet$label(String label);
    String realmGet$shortName();
    void realmSet$shortName(String shortName);
    int realmGet$surveyId();
    void realmSet$surveyId(int surveyId);
}
