/*
 * Query names for ChatMember's two fields.
 */
package id.mit.ineom.m.android.db;

public final class ChatMemberFields
{
	public static final String CHAT_ID = "chatId";
	public static final String PERSON_ID = "personId";
}
