package io.realm;

/**
 * The two time values are long and the version is an int; none of the four can be null.
 */
public interface UpdateRealmProxyInterface {
    long realmGet$lastSkipTime();

    void realmSet$lastSkipTime(long lastSkipTime);

    long realmGet$lastCheckDate();

    void realmSet$lastCheckDate(long lastCheckDate);

    int realmGet$lastAvailableVersion();

    void realmSet$lastAvailableVersion(int lastAvailableVersion);

    boolean realmGet$isMandatory();

    void realmSet$isMandatory(boolean isMandatory);
}
