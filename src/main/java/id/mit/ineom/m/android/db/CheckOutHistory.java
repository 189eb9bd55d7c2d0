/*
 * Records one check-out as a Realm object: a session string, a Date, the ticket's id, number, type
 * and subtype, an optional latitude and longitude, and an int location-service status. Public
 * accessors forward to realmGet$/realmSet$ so a Realm-generated proxy can read and write the
 * database row. On an unmanaged instance, made with new, they use the fields directly.
 * CheckOutHistoryFields names these fields for queries.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.TicketRealmInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CheckOutHistory extends RealmObject implements TicketRealmInterface {

    private String session;
    /**
     * date is a reference and may be null until it is set.
     */
    private Date date;
    private int ticketId;
    private String ticketNumber;
    private String ticketType;
    private String ticketSubType;
    /**
     * Latitude and longitude are boxed Double, so they can be null when no position was recorded;
     * unboxing a null one into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * locationServiceStatus is not interpreted in this class and starts at 0.
     */
    private int locationServiceStatus;

    public CheckOutHistory() {
        // Only the Realm proxy subclass takes this branch, which attaches it to its Realm context;
        // new CheckOutHistory() stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getDate() {
        return realmGet$date();
    }

    /**
     * This returns the boxed value unchanged, null included, so callers must check it before doing
     * arithmetic.
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    /**
     * Getters delegate to realmGet$ so that, on a managed proxy, the stored row is read instead of
     * the fields.
     */
    public int getLocationServiceStatus() {
        return realmGet$locationServiceStatus();
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public String getSession() {
        return realmGet$session();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public String getTicketNumber() {
        return realmGet$ticketNumber();
    }

    public String getTicketSubType() {
        return realmGet$ticketSubType();
    }

    public String getTicketType() {
        return realmGet$ticketType();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLocationServiceStatus(int locationServiceStatus) {
        realmSet$locationServiceStatus(locationServiceStatus);
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public void setSession(String session) {
        realmSet$session(session);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setTicketNumber(String ticketNumber) {
        realmSet$ticketNumber(ticketNumber);
    }

    public void setTicketSubType(String ticketSubType) {
        realmSet$ticketSubType(ticketSubType);
    }

    public void setTicketType(String ticketType) {
        realmSet$ticketType(ticketType);
    }

    /**
     * These are plain field reads on this base class and are overridden by the proxy for managed
     * objects.
     */
    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public int realmGet$locationServiceStatus() {
        return locationServiceStatus;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$session() {
        return session;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public String realmGet$ticketNumber() {
        return ticketNumber;
    }

    @Override
    public String realmGet$ticketSubType() {
        return ticketSubType;
    }

    @Override
    public String realmGet$ticketType() {
        return ticketType;
    }

    /**
     * On a managed proxy these setters write to the row and must run inside a Realm write
     * transaction.
     */
    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$locationServiceStatus(int locationServiceStatus) {
        this.locationServiceStatus = locationServiceStatus;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$session(String session) {
        this.session = session;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$ticketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public void realmSet$ticketSubType(String ticketSubType) {
        this.ticketSubType = ticketSubType;
    }

    @Override
    public void realmSet$ticketType(String ticketType) {
        this.ticketType = ticketType;
    }
}
