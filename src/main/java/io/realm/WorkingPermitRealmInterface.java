/*
 * Accessor contract for a working permit record: its int id and ticket id, status code and detail
 * text, an upload-scheduled flag and a long last-update value.
 */
package io.realm;

public interface WorkingPermitRealmInterface {
    int realmGet$workingPermitId();
    void realmSet$workingPermitId(int value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    String realmGet$workingPermitStatusCode();
    void realmSet$workingPermitStatusCode(String value);
    String realmGet$workingPermitDetail();
    void realmSet$workingPermitDetail(String value);
    boolean realmGet$uploadSchedjuled();
    void realmSet$uploadSchedjuled(boolean value);
    long realmGet$lastUpdate();
    void realmSet$lastUpdate(long value);
}
