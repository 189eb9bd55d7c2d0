/*
 * Mixes Realm-style accessors for imageUrl with plain getters and setters for username, user type,
 * a single manager link and two RealmList<User> collections, team and subordinates.
 */
package io.realm;

import id.mit.ineom.m.android.model.User;

public interface UserRealmProxyInterface {
  public void realmSet$imageUrl(String value);
  public String realmGet$imageUrl();

  void setUsername(String username);
  void setTeam(RealmList<User> team);
  void setSubordinates(RealmList<User> subordinates);
  String getUsername();
  RealmList<User> getTeam();
  RealmList<User> getSubordinates();
  User getManager();
  int getUserType();
  void setUserType(int userType);
  void setManager(User manager);

}
