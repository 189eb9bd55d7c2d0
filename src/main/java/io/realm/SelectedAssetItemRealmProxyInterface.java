package io.realm;

/**
 * All three fields are Strings and may read back as null.
 */
public interface SelectedAssetItemRealmProxyInterface {
    public String realmGet$barcodeNumber();
    public void realmSet$barcodeNumber(String barcodeNumber);
    public String realmGet$partName();
    public void realmSet$partName(String partName);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String serialNumber);
}
