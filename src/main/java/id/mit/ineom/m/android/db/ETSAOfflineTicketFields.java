/*
 * String constants spelling the sixteen ETSAOfflineTicket field names as they appear in Java, one
 * constant per field.
 */
package id.mit.ineom.m.android.db;

/**
 * Values follow the Java names, not the JSON keys: SITE_ID is "siteId" and NE_ID is "neId", while
 * the JSON carries these as siteoperatorCode and siteoperatorName.
 */
public final class ETSAOfflineTicketFields {
    public static final String TICKET_ID = "ticketId";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String SITE_ID = "siteId";
    public static final String NE_ID = "neId";
    public static final String REQUESTOR = "requestor";
    public static final String TICKET_ROLE = "ticketRole";

    public static final String REQUEST_TIME = "requestTime";
    public static final String REQUEST_TYPE_CODE = "requestTypeCode";
    public static final String REQUEST_TYPE_NAME = "requestTypeName";
    public static final String REQUEST_TYPE_GROUP = "requestTypeGroup";
    public static final String IS_TAKEN_OVER = "isTakenOver";
    public static final String IS_FOLLOWED = "isFollowed";

    public static final String STATUS_CODE = "statusCode";
    public static final String STATUS_NAME = "statusName";

    public static final String WORKING_PERMIT_ID = "workingPermitId";
    public static final String NEED_WORKING_PERMIT = "needWorkingPermit";
}
