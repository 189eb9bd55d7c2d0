/*
 * Declares Realm accessor pairs for a form field definition: its index, key, label, type and
 * default value, three boolean switches (required, visible, read-only), a logic script string and
 * a RealmList of CommonValue options.
 */
package io.realm;

import id.mit.ineom.m.android.db.CommonValue;

public interface FieldDefinitionRealmInterface {

    public int realmGet$index();
    public void realmSet$index(int value);

    public String realmGet$key();
    public void realmSet$key(String value);

    public String realmGet$label();
    public void realmSet$label(String value);

    public String realmGet$type();
    public void realmSet$type(String value);

    public String realmGet$defaultValue();
    public void realmSet$defaultValue(String value);

    public boolean realmGet$isRequired();
    public void realmSet$isRequired(boolean value);

    public boolean realmGet$isVisible();
    public void realmSet$isVisible(boolean value);

    public boolean realmGet$isReadOnly();
    public void realmSet$isReadOnly(boolean value);

    public String realmGet$logicScript();
    public void realmSet$logicScript(String value);

    /**
     * Options are CommonValue objects in a RealmList, which these accessors read and replace as a
     * whole.
     */
    public RealmList<CommonValue> realmGet$options();
    public void realmSet$options(RealmList<CommonValue> value);

}
