/*
 * Declares Realm accessor pairs for a ticket record: an int id and location service status, String
 * number, type, subtype and session, a Date, and latitude and longitude.
 */
package io.realm;

import java.util.Date;

public interface TicketRealmInterface {

    public int realmGet$ticketId();
    public void realmSet$ticketId(int value);

    public String realmGet$ticketNumber();
    public void realmSet$ticketNumber(String value);

    public String realmGet$ticketType();
    public void realmSet$ticketType(String value);

    public String realmGet$ticketSubType();
    public void realmSet$ticketSubType(String value);

    public int realmGet$locationServiceStatus();
    public void realmSet$locationServiceStatus(int value);

    /**
     * Latitude and longitude use boxed Double, so unlike the int fields they can hold null.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);

    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);

    public Date realmGet$date();
    public void realmSet$date(Date value);

    public String realmGet$session();
    public void realmSet$session(String value);
}
