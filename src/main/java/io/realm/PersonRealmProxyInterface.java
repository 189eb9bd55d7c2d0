/*
 * Declares get and set accessors for two string properties, a person identifier and a phone
 * number.
 */
package io.realm;

public interface PersonRealmProxyInterface {
  public String realmGet$personId();
  public void realmSet$personId(String value);
  public String realmGet$phone();
  public void realmSet$phone(String value);
}
