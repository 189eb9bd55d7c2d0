/*
 * Stores one named configuration entry for a form as a Realm object; Form looks entries up by
 * configName and reads configValue. The setters write through accessor methods that set the
 * private fields.
 */
package app.form4;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.FormConfigRealmProxyInterface;

public class FormConfig extends RealmObject implements FormConfigRealmProxyInterface {
  private String configId;
  /**
   * Matched against the name passed to Form's lookup, such as "FORM_VERSION".
   */
  private String configName;
  private String configLabel;
  private String configValue;

  public FormConfig() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getConfigValue() {
    return realmGet$configValue();
  }

  public void setConfigValue(String configValue) {
    realmSet$configValue(configValue);
  }

  public void setConfigId(String configId) {
    realmSet$configId(configId);
  }

  public void setConfigName(String configName) {
    realmSet$configName(configName);
  }

  public void setConfigLabel(String configLabel) {
    O3(configLabel);
  }

  @Override
  public String realmGet$configId() {
    return configId;
  }

  @Override
  public void realmSet$configId(String value) {
    this.configId = value;
  }

  @Override
  public String realmGet$configName() {
    return configName;
  }

  @Override
  public void realmSet$configName(String name) {
    this.configName = name;
  }

  /**
   * p7 and O3 are the getter and setter for configLabel; setConfigLabel goes through O3, and p7 is
   * the label's only reader.
   */
  public String p7() {
    return configLabel;
  }

  public void O3(String label) {
    this.configLabel = label;
  }

  @Override
  public String realmGet$configValue() {
    return configValue;
  }

  @Override
  public void realmSet$configValue(String value) {
    this.configValue = value;
  }
}
