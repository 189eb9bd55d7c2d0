package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A label printer and its password, as get_printer_password.json lists them (BasePrinterActivity
 * stores one per entry).
 */
public class Printer extends RealmObject {
  private String name;
  private String password;

  public Printer() {
    // a managed proxy binds its Realm context before any field is touched
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public void setPassword(String password) {
    realmSet$password(password);
  }

  public String realmGet$name() {
    return name;
  }

  public void realmSet$name(String name) {
    this.name = name;
  }

  public String realmGet$password() {
    return password;
  }

  public void realmSet$password(String password) {
    this.password = password;
  }
}
