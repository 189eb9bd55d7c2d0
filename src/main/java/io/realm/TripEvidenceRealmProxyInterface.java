package io.realm;

/** Accessors of the TripEvidence fields that its proxy TripEvidenceRealmProxy overrides. */
public interface TripEvidenceRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    String realmGet$action();
    void realmSet$action(String value);
    String realmGet$evidencePath();
    void realmSet$evidencePath(String value);
    long realmGet$timestamp();
    void realmSet$timestamp(long value);
    boolean realmGet$isSynced();
    void realmSet$isSynced(boolean value);
}
