/*
 * Query field names for all seven Message fields. Renaming a field in Message without updating its
 * string here leaves queries naming a field that no longer exists.
 */
package id.mit.ineom.m.android.db;

public final class MessageFields {

    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String SENDER = "sender";
    public static final String TIME = "time";

    public static final String CHAT_ID = "chatId";
    public static final String PARENT_ID = "parentId";
    public static final String READ_TIME = "readTime";

}
