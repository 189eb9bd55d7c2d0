/*
 * Accessor contract for a transfer record between two sites, each given by name and id, with an
 * item count, source and destination descriptions and a status string.
 */
package io.realm;

public interface TransferRealmInterface {
    String realmGet$siteSource();
    void realmSet$siteSource(String value);
    String realmGet$siteSourceId();
    void realmSet$siteSourceId(String value);
    String realmGet$siteDestination();
    void realmSet$siteDestination(String value);
    String realmGet$siteDestinationId();
    void realmSet$siteDestinationId(String value);
    int realmGet$itemAmount();
    void realmSet$itemAmount(int value);
    String realmGet$sourceDescription();
    void realmSet$sourceDescription(String value);
    String realmGet$destinationDescription();
    void realmSet$destinationDescription(String value);
    String realmGet$status();
    void realmSet$status(String value);
}
