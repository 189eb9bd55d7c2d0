/*
 * Stores one check-in record as a Realm object: site type, ticket id and number, session,
 * sub-type, GPS latitude and longitude with a status code, and a long timestamp. The public
 * getters and setters never touch the fields directly. Each one forwards to a realmGet$ or
 * realmSet$ accessor, so a Realm-generated proxy subclass can override those accessors to read and
 * write the stored row, while a plain instance uses its own fields. The string constants give
 * field names for queries by name.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.TicketLocationRealmProxyInterface;

public class CheckinHistory extends RealmObject implements TicketLocationRealmProxyInterface
{
    /**
     * Each constant's value equals a declared field name, and TIME maps to timeStamp, so renaming
     * a field means updating these strings or queries by name will no longer match.
     */
    public static final String SITE_TYPE = "siteType";
    public static final String TIME = "timeStamp";
    public static final String TICKET_ID = "ticketId";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String GPS_STATUS = "gpsStatus";

    private String siteType;
    private String ticketId;
    private String ticketNumber;
    private String session;
    private double latitude;
    private double longitude;
    private int gpsStatus;
    private String ticketSubType;
    private long timeStamp;

    /**
     * Only a proxy instance created by Realm takes this branch and gets its object context
     * injected; new CheckinHistory() skips it and stays unmanaged.
     */
    public CheckinHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$gpsStatus rather than the field lets a managed proxy return the
     * stored value instead of this object's own field.
     */
    public int getGpsStatus() {
        return realmGet$gpsStatus();
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public String getSession() {
        return realmGet$session();
    }

    public String getSiteType() {
        return realmGet$siteType();
    }

    public String getTicketId() {
        return realmGet$ticketId();
    }

    public String getTicketNumber() {
        return realmGet$ticketNumber();
    }

    public String getTicketSubType() {
        return realmGet$ticketSubType();
    }

    public long getTimeStamp() {
        return realmGet$timeStamp();
    }

    /**
     * Setters forward to realmSet$ for the same reason; on a managed proxy Realm accepts the write
     * only inside a write transaction.
     */
    public void setGpsStatus(int gpsStatus) {
        realmSet$gpsStatus(gpsStatus);
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public void setSession(String session) {
        realmSet$session(session);
    }

    public void setSiteType(String siteType) {
        realmSet$siteType(siteType);
    }

    public void setTicketId(String ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setTicketNumber(String ticketNumber) {
        realmSet$ticketNumber(ticketNumber);
    }

    public void setTicketSubType(String ticketSubType) {
        realmSet$ticketSubType(ticketSubType);
    }

    public void setTimeStamp(long timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    /**
     * Plain field accessors used when the object is unmanaged; a proxy subclass overrides them.
     */
    @Override
    public int realmGet$gpsStatus() {
        return gpsStatus;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$session() {
        return session;
    }

    @Override
    public String realmGet$siteType() {
        return siteType;
    }

    @Override
    public String realmGet$ticketId() {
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
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    /**
     * Stores the value as given, with no range check on GPS status or coordinates.
     */
    @Override
    public void realmSet$gpsStatus(int value) {
        this.gpsStatus = value;
    }

    @Override
    public void realmSet$latitude(double value) {
        this.latitude = value;
    }

    @Override
    public void realmSet$longitude(double value) {
        this.longitude = value;
    }

    @Override
    public void realmSet$session(String value) {
        this.session = value;
    }

    @Override
    public void realmSet$siteType(String value) {
        this.siteType = value;
    }

    @Override
    public void realmSet$ticketId(String value) {
        this.ticketId = value;
    }

    @Override
    public void realmSet$ticketNumber(String value) {
        this.ticketNumber = value;
    }

    @Override
    public void realmSet$ticketSubType(String value) {
        this.ticketSubType = value;
    }

    @Override
    public void realmSet$timeStamp(long value) {
        this.timeStamp = value;
    }
}
