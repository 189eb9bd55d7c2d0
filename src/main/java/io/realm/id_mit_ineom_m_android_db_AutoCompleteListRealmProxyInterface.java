package io.realm;

/**
 * Accessors for content, fieldName and formId, each getter paired with a setter.
 */
public interface id_mit_ineom_m_android_db_AutoCompleteListRealmProxyInterface {
    public String realmGet$content();
    public String realmGet$fieldName();
    public String realmGet$formId();
    public void realmSet$content(String value);
    public void realmSet$fieldName(String value);
    public void realmSet$formId(String value);
}
