package io.realm;

/**
 * Accessors for id and the four int bounds. Primitive ints here cannot hold null.
 */
public interface DataParamRealmProxyInterface {
    public String realmGet$id();
    public int realmGet$maxLength();
    public int realmGet$maxValue();
    public int realmGet$minLength();
    public int realmGet$minValue();
    public void realmSet$id(String value);
    public void realmSet$maxLength(int value);
    public void realmSet$maxValue(int value);
    public void realmSet$minLength(int value);
    public void realmSet$minValue(int value);
}
