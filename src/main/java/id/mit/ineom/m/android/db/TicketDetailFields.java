/*
 * Field-name strings for TicketDetail's three fields, for use in Realm queries.
 */
package id.mit.ineom.m.android.db;

public final class TicketDetailFields {
	public static final String CONTENT 		= "content";
	public static final String TICKET_ID 	= "ticketId";
	public static final String TITLE 		= "title";
}
