package io.realm;

import app.model4.SelectOption;

/** Accessors of the SelectField fields that its proxy SelectFieldRealmProxy overrides. */
public interface SelectFieldRealmProxyInterface {
    int realmGet$filterId();
    void realmSet$filterId(int value);
    String realmGet$datasourceIdFilterId();
    void realmSet$datasourceIdFilterId(String value);
    RealmList<SelectOption> realmGet$filterValues();
    void realmSet$filterValues(RealmList<SelectOption> value);
}
