package io.realm;

import app.model4.DiscussData;
import app.model4.Discussion2;
import java.util.Date;

/** Accessors of the Discussion fields that its proxy DiscussionRealmProxy overrides. */
public interface DiscussionRealmInterface {
    int realmGet$id();
    void realmSet$id(int discussionId);
    String realmGet$title();
    void realmSet$title(String discussionTitle);
    String realmGet$subtitle();
    void realmSet$subtitle(String discussionSubtitle);
    String realmGet$description();
    void realmSet$description(String discussionDescription);
    String realmGet$iconUrl();
    void realmSet$iconUrl(String discussionIconUrl);
    String realmGet$status();
    void realmSet$status(String discussionStatus);
    long realmGet$created();
    void realmSet$created(long discussEpochCreatedTime);
    Date realmGet$accessDate();
    void realmSet$accessDate(Date discussDateTimeCreated);
    long realmGet$lastTime();
    void realmSet$lastTime(long discussEpochLastUpdatedTime);
    Date realmGet$publishDate();
    void realmSet$publishDate(Date discussLastUpdatedTime);
    Discussion2 realmGet$owner();
    void realmSet$owner(Discussion2 discussionDetail);
    int realmGet$messageCount();
    void realmSet$messageCount(int discussionMessageCount);
    String realmGet$summary();
    void realmSet$summary(String discussionTag);
    RealmList<DiscussData> realmGet$messages();
    void realmSet$messages(RealmList<DiscussData> discussionList);
    boolean realmGet$read();
    void realmSet$read(boolean isRead);
    boolean realmGet$isDeleted();
    void realmSet$isDeleted(boolean isDeleted);
    boolean realmGet$pinned();
    void realmSet$pinned(boolean muteNotification);
    boolean realmGet$archived();
    void realmSet$archived(boolean isFirsCreate);
    String realmGet$profilePicture();
    void realmSet$profilePicture(String discussionImagePath);
    boolean realmGet$flagged();
    void realmSet$flagged(boolean isNeedFetchImage);
}
