/*
 * Declares get and set accessors for a stored location record. It holds identifier and number
 * strings, double longitude and latitude, a session string, a long timestamp, an int GPS status,
 * and sub-type and site-type strings.
 */
package io.realm;

public interface TicketLocationRealmProxyInterface {
  public String realmGet$ticketId();
  public void realmSet$ticketId(String value);
  /**
   * Coordinates are plain doubles, and nothing in this interface limits their range.
   */
  public double realmGet$longitude();
  public void realmSet$longitude(double value);
  public double realmGet$latitude();
  public void realmSet$latitude(double value);
  public String realmGet$ticketNumber();
  public void realmSet$ticketNumber(String value);
  public String realmGet$session();
  public void realmSet$session(String value);
  public long realmGet$timeStamp();
  public void realmSet$timeStamp(long value);
  public int realmGet$gpsStatus();
  public void realmSet$gpsStatus(int value);
  public String realmGet$ticketSubType();
  public void realmSet$ticketSubType(String value);
  public String realmGet$siteType();
  public void realmSet$siteType(String value);
}
