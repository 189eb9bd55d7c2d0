package io.realm;

/** Accessors of the SiteMaintenanceAlarm fields that its proxy SiteMaintenanceAlarmRealmProxy overrides. */
public interface SiteMaintenanceAlarmRealmProxyInterface {
    int realmGet$alarmId();
    void realmSet$alarmId(int value);
    int realmGet$ticketId();
    void realmSet$ticketId(int value);
    String realmGet$siteCode();
    void realmSet$siteCode(String value);
    String realmGet$siteName();
    void realmSet$siteName(String value);
    long realmGet$startTime();
    void realmSet$startTime(long value);
    long realmGet$targetTime();
    void realmSet$targetTime(long value);
    long realmGet$interval();
    void realmSet$interval(long value);
    long realmGet$duration();
    void realmSet$duration(long value);
    int realmGet$alertType();
    void realmSet$alertType(int value);
    byte realmGet$status();
    void realmSet$status(byte value);
    Integer realmGet$notificationId();
    void realmSet$notificationId(Integer value);
    String realmGet$action();
    void realmSet$action(String value);
}
