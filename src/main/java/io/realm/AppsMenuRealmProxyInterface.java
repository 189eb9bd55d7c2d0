package io.realm;

/** Accessors of the ApplicationMenu fields that its proxy AppsMenuRealmProxy overrides. */
public interface AppsMenuRealmProxyInterface {
    String getMenuKey();
    void setMenuKey(String value);
    String getMenuCode();
    void setMenuCode(String value);
    String getMenuName();
    void setMenuName(String value);
    String getMenuParam();
    void setMenuParam(String value);
}
