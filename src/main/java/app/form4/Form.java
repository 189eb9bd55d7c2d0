/*
 * Describes a form definition stored with Realm, made of scalar properties, a list of field
 * definitions and a list of name/value configuration entries. Version, structure version and
 * confirm-before-submit are not columns; findConfigValue looks them up by name in the
 * configuration list. Most properties go through accessor methods that read or write the private
 * fields, but workscope, filter group, max instance, site area and the update flag are read and
 * written on the fields directly. The confirmed flag is marked @Ignore, so Realm keeps no column
 * for it.
 */
package app.form4;

import id.mit.ineom.m.android.form.db.FormField;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.Ignore;
import io.realm.app_form4_FormRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class Form extends RealmObject implements app_form4_FormRealmProxyInterface {
  private int formId;
  private String formCode;
  private String formName;
  private int formType;
  private int formOrder;
  private String formNote;
  private String formLabel;
  private RealmList<FormField> fields;
  private RealmList<FormConfig> configs;
  private String formWorkscope;
  private String formFilterGroup;
  private int formMaxInstance;
  private int formSiteArea;
  private boolean updateRequired;

  /**
   * Per-instance state only: it starts false on each new object and is never part of the stored
   * record.
   */
  @Ignore
  private boolean confirmed = false;

  public Form() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * j0 and R2 are this class's accessor pair for formType; likewise H3/K4 serve formOrder, H0/J4
   * serve formNote and P4/u0 serve formLabel.
   */
  public int getFormType() {
    return j0();
  }
  /**
   * Same list as getFormFields; both return the fields field.
   */
  public RealmList<FormField> getFields() {
    return realmGet$formFields();
  }

  public String getFormNote() {
    return H0();
  }

  public String getFormCode() {
    return realmGet$formCode();
  }

  public String getFormName() {
    return realmGet$formName();
  }

  /**
   * Returns null when no config list is set and also when the query finds no entry, so callers
   * cannot tell those two cases apart; otherwise it returns that entry's configValue.
   */
  private String findConfigValue(String configName) {
    if (realmGet$formConfigs() == null) {
      return null;
    }

    RealmQuery<FormConfig> query = realmGet$formConfigs().where();
    // The string "configName" must match the FormConfig field name for the query to find any
    // entry.
    FormConfig result = query.y("configName", configName).D();

    return result != null ? result.getConfigValue() : null;
  }

  public String getFormVersion() {
    return findConfigValue("FORM_VERSION");
  }

  public int getFormId() {
    return realmGet$formId();
  }

  /**
   * True only when the value is exactly "1": a missing entry, a null value, "true" or " 1" all
   * give false, and Objects.equals keeps the null case from throwing.
   */
  public boolean isConfirmBeforeSubmit() {
    return Objects.equals(findConfigValue("FORM_CONFIRM_BEFORE_SUBMIT"), "1");
  }

  public String getFormLabel() {
    return P4();
  }

  public void setFormId(int formId) {
    realmSet$formId(formId);
  }

  /**
   * Same as setFormConfigs; it replaces the whole list reference instead of adding to it.
   */
  public void setConfigs(RealmList<FormConfig> configs) {
    realmSet$formConfigs(configs);
  }

  public boolean isConfirmed() {
    return confirmed;
  }

  public void setConfirmed(boolean confirmed) {
    this.confirmed = confirmed;
  }

  public String getStructureVersion() {
    return findConfigValue("FORM_STRUCTURE_VERSION");
  }

  public void setFormNote(String formNote) {
    J4(formNote);
  }

  public void setFields(RealmList<FormField> fields) {
    realmSet$formFields(fields);
  }

  public void setFormLabel(String formLabel) {
    u0(formLabel);
  }

  public void setFormName(String formName) {
    realmSet$formName(formName);
  }

  public void setFormType(int formType) {
    R2(formType);
  }

  public void setFormOrder(int formOrder) {
    K4(formOrder);
  }

  public void setFormCode(String formCode) {
    realmSet$formCode(formCode);
  }

  public int getFormOrder() {
    return H3();
  }

  /**
   * Unlike the properties above, this reads the private field with no accessor method in between.
   */
  public String getFormWorkscope() {
    return formWorkscope;
  }

  public void setFormWorkscope(String formWorkscope) {
    this.formWorkscope = formWorkscope;
  }

  public String getFormFilterGroup() {
    return formFilterGroup;
  }

  public void setFormFilterGroup(String formFilterGroup) {
    this.formFilterGroup = formFilterGroup;
  }

  /**
   * Alias for the filter group, so setFormGroups("A") makes getFormFilterGroup() return "A".
   */
  public String getFormGroups() {
    return getFormFilterGroup();
  }

  public void setFormGroups(String formGroups) {
    setFormFilterGroup(formGroups);
  }

  public int getFormMaxInstance() {
    return formMaxInstance;
  }

  public void setFormMaxInstance(int formMaxInstance) {
    this.formMaxInstance = formMaxInstance;
  }

  public int getFormSiteArea() {
    return formSiteArea;
  }

  public void setFormSiteArea(int formSiteArea) {
    this.formSiteArea = formSiteArea;
  }

  public RealmList<FormConfig> getFormConfigs() {
    return realmGet$formConfigs();
  }

  public void setFormConfigs(RealmList<FormConfig> formConfigs) {
    realmSet$formConfigs(formConfigs);
  }

  public RealmList<FormField> getFormFields() {
    return realmGet$formFields();
  }

  public void setFormFields(RealmList<FormField> formFields) {
    realmSet$formFields(formFields);
  }

  public boolean isUpdateRequired() {
    return updateRequired;
  }

  public void setUpdateRequired(boolean updateRequired) {
    this.updateRequired = updateRequired;
  }

  @Override
  public int realmGet$formId() {
    return formId;
  }

  @Override
  public void realmSet$formId(int value) {
    this.formId = value;
  }

  @Override
  public String realmGet$formName() {
    return formName;
  }

  @Override
  public void realmSet$formName(String value) {
    this.formName = value;
  }

  @Override
  public String realmGet$formCode() {
    return formCode;
  }

  @Override
  public void realmSet$formCode(String value) {
    this.formCode = value;
  }

  @Override
  public int j0() {
    return formType;
  }

  @Override
  public void R2(int value) {
    this.formType = value;
  }

  @Override
  public int H3() {
    return formOrder;
  }

  @Override
  public void K4(int value) {
    this.formOrder = value;
  }

  @Override
  public String H0() {
    return formNote;
  }

  @Override
  public void J4(String value) {
    this.formNote = value;
  }

  @Override
  public String P4() {
    return formLabel;
  }

  @Override
  public void u0(String value) {
    this.formLabel = value;
  }

  @Override
  public RealmList<FormField> realmGet$formFields() {
    return fields;
  }

  @Override
  public void realmSet$formFields(RealmList<FormField> value) {
    this.fields = value;
  }

  @Override
  public RealmList<FormConfig> realmGet$formConfigs() {
    return configs;
  }

  @Override
  public void realmSet$formConfigs(RealmList<FormConfig> value) {
    this.configs = value;
  }
}
