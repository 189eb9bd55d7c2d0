package io.realm;

import app.model4.SelectField;

/** Accessors of the DataSourceFields fields that its proxy FilterParamsHistoryRealmProxy overrides. */
public interface FilterParamsHistoryRealmInterface {
    int realmGet$dataSourceId();
    void realmSet$dataSourceId(int value);
    RealmList<SelectField> Z4();
    void o0(RealmList<SelectField> value);
}
