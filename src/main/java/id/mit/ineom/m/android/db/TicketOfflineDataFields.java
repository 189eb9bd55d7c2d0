/*
 * Holds TicketOfflineData's Realm field names as constants for queries and sorts. Each must equal
 * its Java field name, including the is-prefixed IS_COLLABORATION and IS_EXIST_ON_SERVER, so
 * renaming a field means changing the matching constant.
 */
package id.mit.ineom.m.android.db;

public final class TicketOfflineDataFields {
    public static final String TICKET_ID = "ticketId";
    public static final String TICKET_TYPE = "ticketType";
    public static final String JSON_TICKET = "jsonTicket";
    public static final String RESTRICT_CHECK_IN_DISTANCE = "restrictCheckInDistance";
    public static final String RESTRICT_CHECK_OUT_DISTANCE= "restrictCheckOutDistance";
    public static final String CONFIG_PRINT_BARCODE= "configPrintBarcode";
    public static final String ROLE_ID= "roleId";
    public static final String STATUS = "status";
    public static final String TICKET_VALID_UNTIL = "ticketValidUntil";
    public static final String IS_COLLABORATION = "isCollaboration";
    public static final String IS_EXIST_ON_SERVER = "isExistOnServer";
    public static final String SITE_TYPE = "siteType";
    public static final String LAST_UPDATE = "lastUpdate";
    public static final String LAST_RSSI = "lastRssi";
    public static final String LAST_CGI = "lastCGI";
    public static final String INITIAL_UPDATE = "initialUpdate";

    /**
     * Dotted paths query fields of the TicketDetail objects in ticketDetails; for example,
     * TICKET_DETAILS.TITLE matches the title key the adapter factory writes, and $ names the list
     * itself.
     */
    public static final class TICKET_DETAILS {
        public static final String $ = "ticketDetails";
        public static final String TICKET_ID = "ticketDetails.ticketId";
        public static final String TITLE = "ticketDetails.title";
        public static final String CONTENT = "ticketDetails.content";
    }

    /**
     * Paths into the WorkInfo entries of workInfo; $ is the list field.
     */
    public static final class WORK_INFO {
        public static final String $ = "workInfo";
        public static final String DATE = "workInfo.date";
        public static final String NOTE = "workInfo.note";
        public static final String STATUS = "workInfo.status";
        public static final String PHOTOS = "workInfo.photos";
    }
}
