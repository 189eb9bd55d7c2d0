package io.realm;

/**
 * Holds one configKey/configValue pair tied to a primitive int ticketId.
 */
public interface MaintenanceConfigRealmProxyInterface {
    public int realmGet$ticketId();
    public void realmSet$ticketId(int ticketId);
    public String realmGet$configKey();
    public void realmSet$configKey(String configKey);
    public String realmGet$configValue();
    public void realmSet$configValue(String configValue);
}
