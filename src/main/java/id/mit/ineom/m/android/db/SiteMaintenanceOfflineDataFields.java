/*
 * Lists the persisted field names of SiteMaintenanceOfflineData for use in queries.
 */
package id.mit.ineom.m.android.db;

public final class SiteMaintenanceOfflineDataFields {
	public static final String JSON_CHECKIN = "jsonCheckin";
	public static final String JSON_FORM = "jsonForm";
	public static final String TICKET_ID = "ticketId";
}
