package io.realm;

/** Accessors of the FormField fields that its proxy overrides. */
public interface FormFieldRealmProxyInterface {
    String realmGet$config();
    String realmGet$defaultValue();
    boolean realmGet$editable();
    String realmGet$field();
    String realmGet$formGroup();
    int realmGet$formId();
    String realmGet$formOrder();
    String realmGet$guide();
    String realmGet$id();
    boolean realmGet$isSynchronized();
    String realmGet$label();
    String realmGet$note();
    String realmGet$options();
    int realmGet$order();
    String realmGet$parent();
    String realmGet$physicalGroup();
    int realmGet$required();
    String realmGet$type();
    String realmGet$uiType();
    String realmGet$unit();
    String realmGet$validation();
    String realmGet$value();
    void realmSet$config(String config);
    void realmSet$defaultValue(String defaultValue);
    void realmSet$editable(boolean editable);
    void realmSet$field(String field);
    void realmSet$formGroup(String formGroup);
    void realmSet$formId(int formId);
    void realmSet$formOrder(String formOrder);
    void realmSet$guide(String guide);
    void realmSet$id(String id);
    void realmSet$isSynchronized(boolean isSynchronized);
    void realmSet$label(String label);
    void realmSet$note(String note);
    void realmSet$options(String options);
    void realmSet$order(int order);
    void realmSet$parent(String parent);
    void realmSet$physicalGroup(String physicalGroup);
    void realmSet$required(int required);
    void realmSet$type(String type);
    void realmSet$uiType(String uiType);
    void realmSet$unit(String unit);
    void realmSet$validation(String validation);
    void realmSet$value(String value);
}
