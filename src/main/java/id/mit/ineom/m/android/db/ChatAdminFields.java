/*
 * Query names for ChatAdmin's two fields.
 */
package id.mit.ineom.m.android.db;

public final class ChatAdminFields
{
	public static final String CHAT_ID = "chatId";
	public static final String PERSON_ID = "personId";
}
