/*
 * Wraps one int as a Realm object. getVal and setVal route through realmGet$val and realmSet$val,
 * which a managed Realm proxy overrides to reach the stored value.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.ValueRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmInteger extends RealmObject implements ValueRealmProxyInterface {
  private int val;

  public RealmInteger() {
    // a managed proxy binds its Realm context before any field is touched
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public int getVal() {
    return realmGet$val();
  }

  public void setVal(int val) {
    realmSet$val(val);
  }

  /**
   * Binds the proxy context first, then stores val through the setter.
   */
  public RealmInteger(int val) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$val(val);
  }

  @Override
  public int realmGet$val() {
    return val;
  }

  @Override
  public void realmSet$val(int val) {
    this.val = val;
  }
}
