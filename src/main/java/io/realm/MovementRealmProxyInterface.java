package io.realm;

/** Accessors of the Movement fields that its proxy MovementRealmProxy overrides. */
public interface MovementRealmProxyInterface {
    String realmGet$siteSourceId();
    void realmSet$siteSourceId(String value);
    String realmGet$siteSource();
    void realmSet$siteSource(String value);
    String realmGet$sourceDescription();
    void realmSet$sourceDescription(String value);
    String realmGet$siteDestinationId();
    void realmSet$siteDestinationId(String value);
    String realmGet$siteDestination();
    void realmSet$siteDestination(String value);
    String realmGet$destinationDescription();
    void realmSet$destinationDescription(String value);
    String realmGet$status();
    void realmSet$status(String value);
    int realmGet$itemAmount();
    void realmSet$itemAmount(int value);
}
