package io.realm;

/** Accessors of the AssetEntity fields that its proxy CyreTorRealmProxy overrides. */
public interface CyreTorRealmProxyInterface {
    int realmGet$assetId();
    void realmSet$assetId(int value);
    String realmGet$partId();
    void realmSet$partId(String value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    int realmGet$formId();
    void realmSet$formId(int value);
    String realmGet$physicalGroupId();
    void realmSet$physicalGroupId(String value);
    int realmGet$order();
    void realmSet$order(int value);
    String realmGet$tag();
    void realmSet$tag(String value);
    String getLabel();
    void setLabel(String value);
    String getDescription();
    void setDescription(String value);
    String getLocation();
    void setLocation(String value);
    boolean isActive();
    void setActive(boolean value);
}
