package io.realm;

/** Accessors of the WorkingPermitTicket fields that its proxy WorkingPermitTicketRealmProxy overrides. */
public interface WorkingPermitTicketRealmProxyInterface {
    int realmGet$workingPermitId();
    void realmSet$workingPermitId(int value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    String realmGet$workingPermitStatusCode();
    void realmSet$workingPermitStatusCode(String value);
    String realmGet$workingPermitDetail();
    void realmSet$workingPermitDetail(String value);
    long realmGet$lastUpdate();
    void realmSet$lastUpdate(long value);
    boolean realmGet$uploadSchedjuled();
    void realmSet$uploadSchedjuled(boolean value);
}
