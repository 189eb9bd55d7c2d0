/*
 * Declares the get and set accessor pair for a single int property named val.
 */
package io.realm;

public interface ValueRealmProxyInterface {
  public int realmGet$val();
  public void realmSet$val(int value);
}
