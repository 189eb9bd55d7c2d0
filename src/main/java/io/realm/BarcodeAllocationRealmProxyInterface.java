package io.realm;

/** Accessors of the BarcodeAllocation fields that its proxy BarcodeAllocationRealmProxy overrides. */
public interface BarcodeAllocationRealmProxyInterface {
    String realmGet$number();
    void realmSet$number(String value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    int realmGet$category1Id();
    void realmSet$category1Id(int value);
    int realmGet$userId();
    void realmSet$userId(int value);
    String realmGet$physicalItemId();
    void realmSet$physicalItemId(String value);
    long realmGet$requestDate();
    void realmSet$requestDate(long value);
    long realmGet$returnDate();
    void realmSet$returnDate(long value);
    long realmGet$expiredDate();
    void realmSet$expiredDate(long value);
    long realmGet$usedDate();
    void realmSet$usedDate(long value);
    boolean realmGet$used();
    void realmSet$used(boolean value);
    boolean realmGet$active();
    void realmSet$active(boolean value);
}
