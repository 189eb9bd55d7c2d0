/*
 * String constants equal to DiscussionChatData's Java field names, so code can refer to a field by
 * name without repeating literals.
 */
package id.mit.ineom.m.android.model;

public final class DiscussionChatDataFields {
    public static final String MESSAGE_ID = "messageId";
    public static final String USER_SENDER_ID = "userSenderId";
    public static final String MILLIS_DATE = "millisDate";
    public static final String MESSAGE_SEND_DATE = "messageSendDate";
    public static final String MESSAGE = "message";
    public static final String TYPE = "type";
    public static final String REACTION = "reaction";
}
