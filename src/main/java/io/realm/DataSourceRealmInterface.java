/*
 * Pairs a data source id accessor with plain isEnabled/setEnabled flag methods.
 */
package io.realm;

public interface DataSourceRealmInterface {
    int realmGet$dataSourceId();

    boolean isEnabled();

    void realmSet$dataSourceId(int i);

    void setEnabled(boolean z);
}
