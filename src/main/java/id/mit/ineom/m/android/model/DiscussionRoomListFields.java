/*
 * Field-name constants for querying DiscussionRoomList. The nested CHAT_LIST class names the list
 * itself as $ and gives dotted paths into each DiscussionChatData it contains.
 */
package id.mit.ineom.m.android.model;

public final class DiscussionRoomListFields {
    public static final String ROOM_ID = "roomId";
    public static final String USER_ID = "userId";
    public static final String LAST_MESSAGE_TIME = "lastMessageTime";

    /**
     * Each path is chatList followed by a message field, for example chatList.messageId. This lets
     * a query filter rooms by values in their chat messages.
     */
    public static final class CHAT_LIST {
        public static final String $ = "chatList";
        public static final String REACTION = "chatList.reaction";
        public static final String MESSAGE = "chatList.message";
        public static final String MESSAGE_SEND_DATE = "chatList.messageSendDate";
        public static final String TYPE = "chatList.type";
        public static final String USER_SENDER_ID = "chatList.userSenderId";
        public static final String MILLIS_DATE = "chatList.millisDate";
        public static final String MESSAGE_ID = "chatList.messageId";
    }
}
