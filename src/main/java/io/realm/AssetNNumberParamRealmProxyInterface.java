package io.realm;

/**
 * Accessors for the int fields maxValue, minValue and maxFilterLength.
 */
public interface AssetNNumberParamRealmProxyInterface {

    public int realmGet$maxValue();

    public void realmSet$maxValue(int value);

    public int realmGet$minValue();

    public void realmSet$minValue(int value);

    public int realmGet$maxFilterLength();

    public void realmSet$maxFilterLength(int value);
}
