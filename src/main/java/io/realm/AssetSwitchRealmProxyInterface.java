/*
 * Declares the get and set accessor pairs for two long identifiers and one string property of a
 * stored object.
 */
package io.realm;

public interface AssetSwitchRealmProxyInterface {
  public long realmGet$assetId1();
  public void realmSet$assetId1(long value);
  public long realmGet$assetId2();
  public void realmSet$assetId2(long value);
  public String realmGet$switchedProp();
  public void realmSet$switchedProp(String value);
}
