/*
 * Represents one row of a message list. The group id, sender id and sender name are bound by Gson
 * to snake_case JSON keys through @SerializedName. The last message text, last received time and
 * read flag carry no annotation, so Gson matches them by field name unless it is set up otherwise.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MessageListData {
    @SerializedName("message_group_id")
    String messageGroupId;
    /**
     * Because this is an int, a response without this key leaves it at 0, not null.
     */
    @SerializedName("message_sender_user_id")
    int messageSenderUserId;
    @SerializedName("message_sender_full_name")
    String messageSenderFullName;
    private String lastMessageShown;
    private Date lastReceivedMessage;
    private boolean isMessageRead;

    /**
     * Gson can build instances through this empty constructor, so any key absent from the JSON
     * leaves its field at the Java default: null, 0 or false.
     */
    public MessageListData(){

    }

    public String getLastMessageShown() {
        return lastMessageShown;
    }

    public Date getLastReceivedMessage() {
        return lastReceivedMessage;
    }

    public String getMessageGroupId() {
        return messageGroupId;
    }

    public String getMessageSenderFullName() {
        return messageSenderFullName;
    }

    public int getMessageSenderUserId() {
        return messageSenderUserId;
    }

    public boolean isMessageRead() {
        return isMessageRead;
    }

    public void setLastMessageShown(String lastMessageShown) {
        this.lastMessageShown = lastMessageShown;
    }

    public void setLastReceivedMessage(Date lastReceivedMessage) {
        this.lastReceivedMessage = lastReceivedMessage;
    }

    public void setMessageGroupId(String messageGroupId) {
        this.messageGroupId = messageGroupId;
    }

    /**
     * The setter is named setMessageRead while the field is isMessageRead, so code that looks up
     * setters from field names will not find this one.
     */
    public void setMessageRead(boolean messageRead) {
        isMessageRead = messageRead;
    }

    public void setMessageSenderFullName(String messageSenderFullName) {
        this.messageSenderFullName = messageSenderFullName;
    }

    public void setMessageSenderUserId(int messageSenderUserId) {
        this.messageSenderUserId = messageSenderUserId;
    }

    /**
     * The last message text is not a parameter here. It stays null until setLastMessageShown is
     * called.
     */
    public MessageListData(String messageGroupId, int messageSenderUserId, String messageSenderFullName, Date lastReceivedMessage, boolean isMessageRead) {
        this.messageGroupId = messageGroupId;
        this.messageSenderUserId = messageSenderUserId;
        this.messageSenderFullName = messageSenderFullName;
        this.lastReceivedMessage = lastReceivedMessage;
        this.isMessageRead = isMessageRead;
    }


}
