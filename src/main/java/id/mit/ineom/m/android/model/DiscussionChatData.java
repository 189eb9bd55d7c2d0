package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A Realm-stored chat message that Gson also maps. millisDate and reaction have no SerializedName,
 * so Gson uses those field names as the JSON keys. Renaming a field means updating
 * DiscussionChatDataFields too.
 */
public class DiscussionChatData extends RealmObject {
    @SerializedName("message_id")
    private int messageId;
    @SerializedName("message_sender_userid")
    private String userSenderId;
    private long millisDate;
    @SerializedName("message_date_send")
    private String messageSendDate;
    @SerializedName("message")
    private String message;
    @SerializedName("message_type")
    private int type;
    private String reaction;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public DiscussionChatData() {
    }

    public String getMessage() {
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMessageSendDate() {
        return messageSendDate;
    }

    public long getMillisDate() {
        return millisDate;
    }

    public String getReaction() {
        return reaction;
    }

    public int getType() {
        return type;
    }

    public String getUserSenderId() {
        return userSenderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageSendDate(String messageSendDate) {
        this.messageSendDate = messageSendDate;
    }

    public void setMillisDate(long millisDate) {
        this.millisDate = millisDate;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserSenderId(String userSenderId) {
        this.userSenderId = userSenderId;
    }

    /**
     * This leaves messageId at 0 and reaction at null.
     */
    public DiscussionChatData(String userSenderId, long millisDate, String messageSendDate, String message, int type) {
        this.userSenderId = userSenderId;
        this.millisDate = millisDate;
        this.messageSendDate = messageSendDate;
        this.message = message;
        this.type = type;
    }
}
