package io.realm;

/**
 * Accessor contract for this model, with each getter paired with a setter of the same type.
 */
public interface id_mit_ineom_m_android_db_SiteMaintenanceAlarmRealmProxyInterface {
    public String realmGet$action();
    public int realmGet$alarmId();
    public int realmGet$alertType();
    public long realmGet$duration();
    public long realmGet$interval();
    /**
     * notificationId is the only boxed numeric field, so it alone can be null.
     */
    public Integer realmGet$notificationId();
    public String realmGet$siteCode();
    public String realmGet$siteName();
    public long realmGet$startTime();
    /**
     * status is a byte, so it holds -128 to 127.
     */
    public byte realmGet$status();
    public long realmGet$targetTime();
    public int realmGet$ticketId();
    public void realmSet$action(String value);
    public void realmSet$alarmId(int value);
    public void realmSet$alertType(int value);
    public void realmSet$duration(long value);
    public void realmSet$interval(long value);
    public void realmSet$notificationId(Integer value);
    public void realmSet$siteCode(String value);
    public void realmSet$siteName(String value);
    public void realmSet$startTime(long value);
    public void realmSet$status(byte value);
    public void realmSet$targetTime(long value);
    public void realmSet$ticketId(int value);
}
