package io.realm;

import app.form4.FormConfig;
import id.mit.ineom.m.android.form.db.FormField;

/** Accessors of the Form fields that its proxy overrides. */
public interface app_form4_FormRealmProxyInterface {
    int realmGet$formId();
    void realmSet$formId(int value);
    String realmGet$formName();
    void realmSet$formName(String value);
    String realmGet$formCode();
    void realmSet$formCode(String value);
    int j0();
    void R2(int value);
    int H3();
    void K4(int value);
    String H0();
    void J4(String value);
    String P4();
    void u0(String value);
    RealmList<FormField> realmGet$formFields();
    void realmSet$formFields(RealmList<FormField> value);
    RealmList<FormConfig> realmGet$formConfigs();
    void realmSet$formConfigs(RealmList<FormConfig> value);
}
