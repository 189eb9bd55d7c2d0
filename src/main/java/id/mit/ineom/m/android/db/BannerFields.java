/*
 * Holds string names of stored fields for use in queries, with a nested class whose constants are
 * dotted paths into a linked flipperItem object.
 */
package id.mit.ineom.m.android.db;

public final class BannerFields
{
	public static final String ROLE_ID = "roleId";
	public static final String PERIOD_TIME = "periodTime";
	public static final String BROADCAST_TEXT = "broadcastText";
	public static final String CLUSTER_INFO = "clusterInfo";
	public static final String TOTAL_TICKET = "totalTicket";
	public static final String COMPLETE_TICKET = "completeTicket";
	public static final String INCOMPLETE_TICKET = "incompleteTicket";

	/**
	 * Each constant is built from $, so ID becomes "flipperItem.id"; changing $ renames every path
	 * in this class at once.
	 */
	public static final class FLIPPER_ITEM {
		public static final String $ = "flipperItem";
		public static final String ID = $ + ".id";
		public static final String CONTENT_TEXT = $ + ".contentText";
		public static final String TITLE = $ + ".title";
	}
}
