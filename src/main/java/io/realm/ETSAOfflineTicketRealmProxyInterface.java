package io.realm;

/** Accessors of the ETSAOfflineTicket fields that its proxy ETSAOfflineTicketRealmProxy overrides. */
public interface ETSAOfflineTicketRealmProxyInterface {
    String realmGet$ticketNumber();
    void realmSet$ticketNumber(String value);
    String realmGet$siteId();
    void realmSet$siteId(String value);
    String realmGet$neId();
    void realmSet$neId(String value);
    String realmGet$requestor();
    void realmSet$requestor(String value);
    String realmGet$requestTime();
    void realmSet$requestTime(String value);
    String realmGet$ticketRole();
    void realmSet$ticketRole(String value);
    String realmGet$requestTypeName();
    void realmSet$requestTypeName(String value);
    String realmGet$requestTypeCode();
    void realmSet$requestTypeCode(String value);
    String realmGet$requestTypeGroup();
    void realmSet$requestTypeGroup(String value);
    Boolean realmGet$isTakenOver();
    void realmSet$isTakenOver(Boolean value);
    Boolean realmGet$isFollowed();
    void realmSet$isFollowed(Boolean value);
    String realmGet$statusName();
    void realmSet$statusName(String value);
    String realmGet$statusCode();
    void realmSet$statusCode(String value);
    String realmGet$workingPermitId();
    void realmSet$workingPermitId(String value);
    Boolean realmGet$needWorkingPermit();
    void realmSet$needWorkingPermit(Boolean value);
    Integer realmGet$ticketId();
    void realmSet$ticketId(Integer value);
}
