package io.realm;

import app.model4.SelectOption;

/** Accessors of the SelectField fields that its proxy SelectFieldRealmProxy overrides. */
public interface SelectFieldRealmProxyInterface {
    int f1();
    void n6(int value);
    String i1();
    void U0(String value);
    RealmList<SelectOption> b1();
    void D6(RealmList<SelectOption> value);
}
