/*
 * Holds TicketPhoto field names as strings for building Realm queries. The nested REMARK paths,
 * such as "remark.code", reach into the linked TicketPhotoRemark.
 */
package id.mit.ineom.m.android.db;

public final class TicketPhotoFields {
	public static final String ID = "id";
	public static final String TICKET_ID = "ticketId";
	public static final String DATE = "date";
	public static final String IS_UPLOADED = "isUploaded";
	public static final String PATH = "path";
	public static final String DESCRIPTION = "description";
	
	public static final class REMARK {
		/**
		 * Prefix for the linked remark; each path below is this name, a dot and a
		 * TicketPhotoRemark field name.
		 */
		public static final String $ = "remark";
		public static final String CODE = $ + ".code";
		public static final String ID = $ + ".id";
		public static final String NAME = $ + ".name";
		public static final String NOTE = $ + ".note";
		public static final String PROPS = $ + ".props";
	}
}
