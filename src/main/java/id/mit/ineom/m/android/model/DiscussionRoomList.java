/*
 * Realm record of one discussion room: a room id, a user id, its chat messages as a RealmList, and
 * the time of the last message. Constructors and public accessors route through
 * realmGet$/realmSet$, so a managed proxy reads and writes the database while an unmanaged
 * instance uses the fields.
 */
package id.mit.ineom.m.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.DiscussionRoomListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class DiscussionRoomList extends RealmObject implements DiscussionRoomListRealmProxyInterface {
    private String roomId;
    private String userId;
    /**
     * Holds DiscussionChatData entries. This is whatever list the caller passed, and it is null
     * when the object is built with the no-argument constructor and no setter runs.
     */
    private RealmList<DiscussionChatData> chatList;

    /**
     * Neither constructor sets this field, so it stays null until setLastMessageTime is called.
     */
    private Date lastMessageTime;

    public DiscussionRoomList() {
        // Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context first, then writes each value through realmSet$ so that a managed
     * instance stores it in Realm.
     */
    public DiscussionRoomList(String roomId, String userId, RealmList<DiscussionChatData> chatList) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$roomId(roomId);
        realmSet$userId(userId);
        realmSet$chatList(chatList);
    }

    public RealmList<DiscussionChatData> getChatList() {
        return realmGet$chatList();
    }

    public String getRoomId() {
        return realmGet$roomId();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public Date getLastMessageTime() {
        return realmGet$lastMessageTime();
    }

    public void setChatList(RealmList<DiscussionChatData> chatList) {
        realmSet$chatList(chatList);
    }

    public void setRoomId(String roomId) {
        realmSet$roomId(roomId);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setLastMessageTime(Date lastMessageTime) {
        realmSet$lastMessageTime(lastMessageTime);
    }

    @Override
    public RealmList<DiscussionChatData> realmGet$chatList() {
        return chatList;
    }

    @Override
    public Date realmGet$lastMessageTime() {
        return lastMessageTime;
    }

    @Override
    public String realmGet$roomId() {
        return roomId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$chatList(RealmList<DiscussionChatData> chatList) {
        this.chatList = chatList;
    }

    @Override
    public void realmSet$lastMessageTime(Date lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    @Override
    public void realmSet$roomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
