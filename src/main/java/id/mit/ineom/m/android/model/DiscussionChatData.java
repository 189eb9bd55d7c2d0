/*
 * Chat message stored as a Realm object and read from JSON through Gson's SerializedName keys.
 * Each public getter and setter passes through a matching realmGet$ or realmSet$ accessor rather
 * than touching the field. Because those accessors are public and not final, a RealmObjectProxy
 * subclass can override them to work on stored data. Fields without SerializedName keep their Java
 * names in JSON.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DiscussionChatData extends RealmObject {
    /**
     * Gson reads message_id into this field. The five-argument constructor does not set it, so it
     * stays 0 there.
     */
    @SerializedName("message_id")
    private int messageId;
    @SerializedName("message_sender_userid")
    private String userSenderId;
    /**
     * millisDate has no SerializedName, so Gson matches it by the field name itself.
     */
    private long millisDate;
    @SerializedName("message_date_send")
    private String messageSendDate;
    @SerializedName("message")
    private String message;
    @SerializedName("message_type")
    private int type;
    /**
     * Never set by the constructors, so it stays null until setReaction is called.
     */
    private String reaction;

    /**
     * Only runs the context injection when the instance is a RealmObjectProxy subclass. For a
     * plain new object the check fails and nothing else happens.
     */
    public DiscussionChatData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$message, so a proxy's override is used instead of the plain field.
     */
    public String getMessage() {
        return realmGet$message();
    }

    public int getMessageId() {
        return realmGet$messageId();
    }

    public String getMessageSendDate() {
        return realmGet$messageSendDate();
    }

    public long getMillisDate() {
        return realmGet$millisDate();
    }

    public String getReaction() {
        return realmGet$reaction();
    }

    public int getType() {
        return realmGet$type();
    }

    public String getUserSenderId() {
        return realmGet$userSenderId();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public void setMessageId(int messageId) {
        realmSet$messageId(messageId);
    }

    public void setMessageSendDate(String messageSendDate) {
        realmSet$messageSendDate(messageSendDate);
    }

    public void setMillisDate(long millisDate) {
        realmSet$millisDate(millisDate);
    }

    public void setReaction(String reaction) {
        realmSet$reaction(reaction);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setUserSenderId(String userSenderId) {
        realmSet$userSenderId(userSenderId);
    }

    /**
     * Sets five fields through the realmSet$ accessors. messageId keeps 0 and reaction keeps null.
     */
    public DiscussionChatData(String userSenderId, long millisDate, String messageSendDate, String message, int type) {
        realmSet$userSenderId(userSenderId);
        realmSet$millisDate(millisDate);
        realmSet$messageSendDate(messageSendDate);
        realmSet$message(message);
        realmSet$type(type);
    }

    /**
     * Each realmGet$/realmSet$ pair reads or writes the backing field directly. These are the
     * methods a proxy subclass can replace.
     */
    public int realmGet$messageId() {
        return messageId;
    }

    public void realmSet$messageId(int value) {
        this.messageId = value;
    }

    public String realmGet$userSenderId() {
        return userSenderId;
    }

    public void realmSet$userSenderId(String value) {
        this.userSenderId = value;
    }

    public long realmGet$millisDate() {
        return millisDate;
    }

    public void realmSet$millisDate(long value) {
        this.millisDate = value;
    }

    public String realmGet$reaction() {
        return reaction;
    }

    public void realmSet$reaction(String value) {
        this.reaction = value;
    }

    public String realmGet$messageSendDate() {
        return messageSendDate;
    }

    public void realmSet$messageSendDate(String value) {
        this.messageSendDate = value;
    }

    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int value) {
        this.type = value;
    }

    public String realmGet$message() {
        return message;
    }

    public void realmSet$message(String value) {
        this.message = value;
    }
}
