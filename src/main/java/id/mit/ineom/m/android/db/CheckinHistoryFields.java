/*
 * Names each of the nine CheckinHistory fields as a string constant for Realm queries by field
 * name, so every value must match its field exactly.
 */
package id.mit.ineom.m.android.db;

public final class CheckinHistoryFields {

    public static final String SESSION = "session";
    public static final String SITE_TYPE = "siteType";
    public static final String TICKET_ID = "ticketId";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String TICKET_SUB_TYPE = "ticketSubType";
    public static final String TIME_STAMP = "timeStamp";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String GPS_STATUS = "gpsStatus";
}
