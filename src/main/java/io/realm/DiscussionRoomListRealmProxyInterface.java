package io.realm;

import id.mit.ineom.m.android.model.DiscussionChatData;

import java.util.Date;

/**
 * Accessors for userId, roomId, a RealmList of DiscussionChatData, and a Date for lastMessageTime.
 */
public interface DiscussionRoomListRealmProxyInterface {
    String realmGet$userId();
    void realmSet$userId(String userId);
    String realmGet$roomId();
    void realmSet$roomId(String roomId);
    RealmList<DiscussionChatData> realmGet$chatList();
    void realmSet$chatList(RealmList<DiscussionChatData> chatList);
    Date realmGet$lastMessageTime();
    void realmSet$lastMessageTime(Date time);
}
