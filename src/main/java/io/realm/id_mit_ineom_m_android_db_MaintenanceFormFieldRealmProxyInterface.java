package io.realm;

/**
 * Accessor contract for this model. Each realmGet$ has a realmSet$ of the same type.
 */
public interface id_mit_ineom_m_android_db_MaintenanceFormFieldRealmProxyInterface {
    public String realmGet$config();
    public String realmGet$defaultValue();
    public boolean realmGet$deletable();
    public boolean realmGet$editable();
    public String realmGet$evaluator();
    public String realmGet$evaluatorCode();
    public String realmGet$field();
    public String realmGet$formGroup();
    public String realmGet$formOrder();
    public String realmGet$guide();
    public String realmGet$id();
    /**
     * deletable, editable, isSynchronized and visible are primitive boolean, so they are never
     * null.
     */
    public boolean realmGet$isSynchronized();
    public String realmGet$label();
    /**
     * maintenanceformId, order, required and ticketId are primitive int, so they cannot be null.
     */
    public int realmGet$maintenanceformId();
    public String realmGet$note();
    public String realmGet$options();
    public int realmGet$order();
    public String realmGet$parent();
    public String realmGet$physicalGroup();
    public int realmGet$required();
    public int realmGet$ticketId();
    public String realmGet$type();
    public String realmGet$uiType();
    public String realmGet$uiTypeKey();
    public String realmGet$uiTypeParams();
    public String realmGet$unit();
    public String realmGet$validation();
    public String realmGet$value();
    public boolean realmGet$visible();
    public void realmSet$config(String value);
    public void realmSet$defaultValue(String value);
    public void realmSet$deletable(boolean value);
    public void realmSet$editable(boolean value);
    public void realmSet$evaluator(String value);
    public void realmSet$evaluatorCode(String value);
    public void realmSet$field(String value);
    public void realmSet$formGroup(String value);
    public void realmSet$formOrder(String value);
    public void realmSet$guide(String value);
    public void realmSet$id(String value);
    public void realmSet$isSynchronized(boolean value);
    public void realmSet$label(String value);
    public void realmSet$maintenanceformId(int value);
    public void realmSet$note(String value);
    public void realmSet$options(String value);
    public void realmSet$order(int value);
    public void realmSet$parent(String value);
    public void realmSet$physicalGroup(String value);
    public void realmSet$required(int value);
    public void realmSet$ticketId(int value);
    public void realmSet$type(String value);
    public void realmSet$uiType(String value);
    public void realmSet$uiTypeKey(String value);
    public void realmSet$uiTypeParams(String value);
    public void realmSet$unit(String value);
    public void realmSet$validation(String value);
    public void realmSet$value(String value);
    public void realmSet$visible(boolean value);
}
