/*
 * Declares get and set accessors for a stored record with a string id and name, a double occupancy
 * and an int storage identifier.
 */
package io.realm;

public interface StorageRealmProxyInterface {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$name();
  public void realmSet$name(String value);
  public double realmGet$occupancy();
  public void realmSet$occupancy(double value);
  public int realmGet$storageId();
  public void realmSet$storageId(int value);
}
