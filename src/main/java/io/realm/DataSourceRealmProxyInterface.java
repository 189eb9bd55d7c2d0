package io.realm;

/** Accessors of DataSource, which Realm's transformer adds to the model under these names. */
public interface DataSourceRealmProxyInterface {
    int realmGet$dataSourceId();
    void realmSet$dataSourceId(int value);
    boolean realmGet$asDefault();
    void realmSet$asDefault(boolean value);
}
