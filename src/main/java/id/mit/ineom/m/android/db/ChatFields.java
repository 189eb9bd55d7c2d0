/*
 * Field names for querying Chat, including dotted paths through its members and admins lists.
 */
package id.mit.ineom.m.android.db;

public final class ChatFields
{
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String CREATOR = "creator";
	public static final String ICON = "icon";

	public static final String LAST_UPDATE = "lastUpdate";
	public static final String CREATED = "created";

	/**
	 * Paths such as "members.chatId" reach into each linked ChatMember; ADMINS does the same for
	 * ChatAdmin.
	 */
	public static final class MEMBERS {
		public static final String $ = "members";

		public static final String CHAT_ID = $ + ".chatId";
		public static final String PERSON_ID = $ + ".personId";
	}

	public static final class ADMINS {
		public static final String $ = "admins";

		public static final String CHAT_ID = $ + ".chatId";
		public static final String PERSON_ID = $ + ".personId";
	}
}
