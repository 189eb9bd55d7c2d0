/*
 * Declares accessors for a stored record with two int fields, a string tag and a RealmList of
 * Asset links, plus plain getters and setters for a description and a name.
 */
package io.realm;

import id.mit.ineom.m.android.db.Asset;

public interface FormRealmProxyInterface {
  public int realmGet$formId();
  public void realmSet$formId(int value);
  public int realmGet$ticketId();
  public void realmSet$ticketId(int value);
  public String realmGet$tag();
  public void realmSet$tag(String value);
  public RealmList<Asset> realmGet$assetList();
  public void realmSet$assetList(RealmList<Asset> value);

  public void setDescription(String description);
  public String getDescription();
  public String getName();
  public void setName(String name);
}
