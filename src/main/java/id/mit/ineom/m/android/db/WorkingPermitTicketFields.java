/*
 * Realm query field names for WorkingPermitTicket. Each constant equals the Java field name it
 * refers to, including the uploadSchedjuled spelling.
 */
package id.mit.ineom.m.android.db;

public final class WorkingPermitTicketFields {
    public static final String LAST_UPDATE = "lastUpdate";
    public static final String TICKET_ID = "ticketId";
    public static final String UPLOAD_SCHEDJULED = "uploadSchedjuled";
    public static final String WORKING_PERMIT_DETAIL = "workingPermitDetail";
    public static final String WORKING_PERMIT_ID = "workingPermitId";
    public static final String WORKING_PERMIT_STATUS_CODE = "workingPermitStatusCode";
}
