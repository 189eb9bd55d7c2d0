/*
 * Lists CheckOutHistory's field names as strings for Realm queries; each value must equal a field
 * name there, for example TICKET_SUB_TYPE is "ticketSubType".
 */
package id.mit.ineom.m.android.db;

public final class CheckOutHistoryFields
{
	public static final String SESSION = "session";
	public static final String DATE = "date";
	public static final String TICKET_ID = "ticketId";
	public static final String TICKET_NUMBER = "ticketNumber";
	public static final String TICKET_TYPE = "ticketType";
	public static final String TICKET_SUB_TYPE = "ticketSubType";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String LOCATION_SERVICE_STATUS = "locationServiceStatus";
}
