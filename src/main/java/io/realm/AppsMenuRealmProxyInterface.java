package io.realm;

/**
 * Accessors of ApplicationMenu (key, code, name, param), under the minified names the model overrides; its proxy
 * AppsMenuRealmProxy implements them.
 */
public interface AppsMenuRealmProxyInterface {
    String w6();
    void k4(String value);
    String l6();
    void E7(String value);
    String L4();
    void s5(String value);
    String x7();
    void L3(String value);
}
