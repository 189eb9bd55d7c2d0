package io.realm;

import id.mit.ineom.m.android.model.User;

import java.util.Date;

import app.model4.Message2;

/**
 * Accessor contract in which userId is a String, unlike the int userId of DiscussionContactListDataRealmProxyInterface, so values cannot
 * move between the two without conversion. isDeleted is a primitive boolean and is never null.
 * Only userId, fullName, userName, filePath and isDeleted keep the realmGet$ and realmSet$ naming.
 */
public interface DiscussDataRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String userId);
    public String realmGet$fullName();
    public void realmSet$fullName(String fullName);
    public void realmSet$userName(String userName);
    public String realmGet$userName();

    public void realmSet$filePath(String filePath);
    public String realmGet$filePath();

    public void realmSet$isDeleted(boolean isDeleted);
    public boolean realmGet$isDeleted();

    public void realmSet$messageKey(String value);

    public void realmSet$discussionContentEpochTime(long value);

    public void realmSet$secretKey(String value);

    public void realmSet$readList(RealmList<Message2> items);

    public String realmGet$encryptionType();

    public void realmSet$tagId(int value);

    public void realmSet$selfPublicKey(String value);

    public void realmSet$isRead(boolean value);

    public void realmSet$discussionContentUri(String value);

    public void realmSet$deliveredList(RealmList<Message2> items);

    public void realmSet$discussionContentTime(Date date);

    public void realmSet$discussionContentDisplayedMessage(String value);

    public String realmGet$discussionContentFileName();

    public void realmSet$encryptionType(String value);

    public String realmGet$fileAttachment();

    public void realmSet$discussionContentType(String value);

    public long realmGet$discussionContentEpochTime();

    public String realmGet$discussionContentMessage();

    public void realmSet$fileAttachment(String value);

    public Date realmGet$discussionContentTime();

    public void realmSet$discussionContentStatus(String value);

    public String realmGet$secretKey();

    public int realmGet$discussionId();

    public String realmGet$discussionContentStatus();

    public int c();

    public String realmGet$discussionContentId();

    public void realmSet$discussionId(int value);

    public void realmSet$discussionContentEventType(String value);

    public void realmSet$discussionContentId(String value);

    public String realmGet$tagName();

    public RealmList<Message2> realmGet$deliveredList();

    public boolean realmGet$isEncrypted();

    public RealmList<Message2> realmGet$readList();

    public void realmSet$tagName(String value);

    public User realmGet$discussionContentUserData();

    public void realmSet$isEncrypted(boolean value);

    public String realmGet$discussionContentDisplayedMessage();

    public void realmSet$discussionContentMessage(String value);

    public boolean realmGet$isRead();

    public String realmGet$messageKey();

    public String realmGet$selfPublicKey();

    public void realmSet$discussionContentUserData(User user);

    public void realmSet$discussionContentFileName(String value);

    public String realmGet$discussionContentUri();

    public String realmGet$discussionContentEventType();

    public String realmGet$discussionContentType();
}
