/*
 * Holds one chat message: its text, its sender, two forms of sender picture, its time, type and
 * status, and the id of the chat it belongs to. All fields are set through setters after the
 * no-argument construction and stored unchecked.
 */
package id.mit.ineom.m.android.model;

import vellario.ui.EmptyHolder;

public class MessageData {

    private String message;

    private String sender;

    /**
     * The sender picture is kept twice, as an int here and as a String below, and the two fields
     * are independent: setting one leaves the other unchanged.
     */
    private int senderPict;

    private String senderPict2;

    //time of the message
    private long messageTime;

    //type off message
    private String messageType;

    //status of message
    private int messageStatus;

    /**
     * Links the message to its chat by id and is stored as given, with no check.
     */
    private String chatId;

    private EmptyHolder holder;

    public EmptyHolder getHolder() {
        return null;
    }

    public void setHolder(EmptyHolder holder) {

    }

    public String getMessage() {
        return message;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSender() {
        return sender;
    }

    public int getSenderPict() {
        return senderPict;
    }

    public String getSenderPict2(){
        return senderPict2;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    /**
     * The time is a raw long, and this class fixes no unit or epoch for it.
     */
    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderPict(int senderPict) {
        this.senderPict = senderPict;
    }

    public void setSenderPict2(String senderPict2){
        this.senderPict2 = senderPict2;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
