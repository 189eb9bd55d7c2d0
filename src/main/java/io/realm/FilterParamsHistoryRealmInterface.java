package io.realm;

/** Accessors of the DataSourceFields fields that its proxy FilterParamsHistoryRealmProxy overrides. */
public interface FilterParamsHistoryRealmInterface {

}
