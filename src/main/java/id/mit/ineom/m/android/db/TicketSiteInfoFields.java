/*
 * Holds the ticketId, siteTypeId and btsTypeId field names as strings for Realm queries.
 */
package id.mit.ineom.m.android.db;

public final class TicketSiteInfoFields {
    public static final String TICKET_ID = "ticketId";
    public static final String SITE_TYPE_ID = "siteTypeId";
    public static final String BTS_TYPE_ID = "btsTypeId";
}
