package io.realm;

/** Accessors of the AssetConfigPhoto fields that its proxy AssetConfigPhotoRealmProxy overrides. */
public interface AssetConfigPhotoRealmProxyInterface {
    Integer realmGet$physicalId();
    void realmSet$physicalId(Integer value);
    String realmGet$photoName();
    void realmSet$photoName(String value);
    String realmGet$photoServerPath();
    void realmSet$photoServerPath(String value);
    String realmGet$photoLabel();
    void realmSet$photoLabel(String value);
    String realmGet$photoData();
    void realmSet$photoData(String value);
    String realmGet$photoNote();
    void realmSet$photoNote(String value);
    Boolean realmGet$isMandatory();
    void realmSet$isMandatory(Boolean value);
    Boolean realmGet$isChangeableLabel();
    void realmSet$isChangeableLabel(Boolean value);
}
