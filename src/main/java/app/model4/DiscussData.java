/*
 * Holds one discussion entry as a Realm object that Gson fills from JSON keys and that Android can
 * pass between components as a Parcelable. Many public getters and setters forward to
 * realmGet$/realmSet$ accessors, and those accessors often have names that differ from the field
 * they hold; for example, realmSet$secretKey stores $subject. The parcel constructor and
 * writeToParcel must read and write the same values in the same order. Fields outside that
 * sequence come back at their Java defaults: the event type code, the Date, the hidden flag, sort
 * order, selection, duration and body.
 */
package app.model4;


import io.realm.DiscussDataRealmProxyInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.User;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Date;

public class DiscussData extends RealmObject implements Parcelable, DiscussDataRealmProxyInterface {
    /**
     * Gson maps each annotated field to the JSON key in its annotation. The field name after the $
     * does not always match the accessor that reads it, so trace a value through its
     * realmGet$/realmSet$ pair rather than by field name.
     */
    @SerializedName("discuss_data_id") private String $dataId;
    @SerializedName("discuss_id") private int $discussId;
    @SerializedName("user_id") private String userId;
    @SerializedName("user_name") private String fullName;
    @SerializedName("discuss_data_time") private long $dataTime;
    @SerializedName("discuss_data_value") private String $dataValue;
    @SerializedName("discuss_data_filename") private String $attachmentName;
    @SerializedName("discuss_data_displayedvalue") private String $displayedValue;
    @SerializedName("discuss_data_status") private String $dataStatus;
    @SerializedName("discuss_data_file") private String filePath;
    @SerializedName("discuss_data_encryptiontype") private String $encryptionType;
    @SerializedName("discuss_data_key") private String $dataKey;
    @SerializedName("target_public_key") private String $targetPublicKey;
    /**
     * $tagId is read through c() rather than a realmGet$ method, and both getTagId and
     * writeToParcel go through c().
     */
    @SerializedName("discussdatatag_id") private int $tagId;
    @SerializedName("discussdatatag_name") private String $tagName;
    @SerializedName("user_username") private String userName;
    @SerializedName("discussdatatype_code") private String $dataTypeCode;
    @SerializedName("discusseventtype_code") private String $eventTypeCode;
    /**
     * The fields from here on carry no JSON key, yet several hold parcelled values behind
     * differently named accessors: $subject behind the secretKey pair, $note behind the
     * fileAttachment pair and $content behind the discussionContentUri pair.
     */
    private String $subject;
    private Date $time;
    private String $content, $note;
    private String $thumbnail;
    /**
     * Unlike the other fields, $localFileName has package access. getFileName and setFileName use
     * it directly, and it is parcelled right after the thumbnail.
     */
    String $localFileName;
    private boolean $hidden;
    private int $sortOrder;
    private boolean $sent;
    /**
     * $selected, $hidden, $sortOrder and $duration are changed only through their plain setters
     * and are not parcelled, so a copy rebuilt from a parcel starts with false or 0 in each.
     */
    private boolean $selected;
    private long $duration;
    /**
     * The getItems/getExtraItems pair reaches $items and $extraItems through the readList and
     * deliveredList accessors.
     */
    private RealmList<Message2> $items;
    private RealmList<Message2> $extraItems;
    private boolean $read, isDeleted;

    /**
     * Lets Android rebuild instances from a parcel; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<DiscussData> CREATOR = new Creator<DiscussData>() {
        @Override
        public DiscussData createFromParcel(Parcel in) {
            return new DiscussData(in);
        }

        @Override
        public DiscussData[] newArray(int size) {
            return new DiscussData[size];
        }
    };

    /**
     * Both constructors set $members to null through setMembers before anything else runs.
     */
    private User $user;
    private RealmResults<Discussion> $members;
    /**
     * $body lives only in memory; nothing in the parcel code reads or writes it.
     */
    private String $body;
    /**
     * $flagged is the value behind isFlagged and behind the parcel's isEncrypted byte, both
     * reached through realmGet$isEncrypted.
     */
    private boolean $flagged;

    /**
     * Apart from nulling members, every field keeps its Java default of 0, false or null.
     */
    public DiscussData() {
        setMembers(null);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Moving, adding or dropping one
     * read without the matching write shifts every later value into the wrong field, or the wrong
     * type.
     */
    protected DiscussData(Parcel in) {
        setMembers(null);
        realmSet$discussionContentId(in.readString());
        realmSet$discussionId(in.readInt());
        // Reads the User with User's own class loader to match writeParcelable; a null written
        // there reads back as null.
        realmSet$discussionContentUserData(in.readParcelable(User.class.getClassLoader()));
        realmSet$discussionContentEpochTime(in.readLong());
        realmSet$discussionContentType(in.readString());
        realmSet$discussionContentMessage(in.readString());
        realmSet$discussionContentFileName(in.readString());
        realmSet$discussionContentDisplayedMessage(in.readString());
        realmSet$discussionContentStatus(in.readString());
        realmSet$encryptionType(in.readString());
        realmSet$secretKey(in.readString());
        realmSet$selfPublicKey(in.readString());
        // Booleans travel as one byte each: true is written as 1, and any non-zero byte reads back
        // as true.
        realmSet$isEncrypted(in.readByte() != 0);
        realmSet$messageKey(in.readString());
        // item lists are not restored from the parcel; they start empty
        realmSet$readList(new RealmList<Message2>());
        realmSet$deliveredList(new RealmList<Message2>());
        // Reading resumes here with the string written right after the message key, because the
        // two lists take no slot in the parcel.
        realmSet$fileAttachment(in.readString());
        realmSet$userName(in.readString());
        realmSet$fullName(in.readString());
        realmSet$userId(in.readString());
        realmSet$isRead(in.readByte() != 0);
        realmSet$isDeleted(in.readByte() != 0);
        // $sent, $thumbnail and $localFileName are assigned directly rather than through an
        // accessor, so they sit outside the proxy interface.
        $sent = in.readByte() != 0;
        realmSet$tagId(in.readInt());
        realmSet$tagName(in.readString());
        $thumbnail = in.readString();
        $localFileName = in.readString();
        realmSet$discussionContentUri(in.readString());
        realmSet$filePath(in.readString());
    }

    /**
     * Returns 0 because the parcel holds no values that need special handling, such as file
     * descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$discussionContentId());
        dest.writeInt(realmGet$discussionId());
        dest.writeParcelable(realmGet$discussionContentUserData(), flags);
        dest.writeLong(realmGet$discussionContentEpochTime());
        dest.writeString(realmGet$discussionContentType());
        dest.writeString(realmGet$discussionContentMessage());
        dest.writeString(realmGet$discussionContentFileName());
        dest.writeString(realmGet$discussionContentDisplayedMessage());
        dest.writeString(realmGet$discussionContentStatus());
        dest.writeString(realmGet$encryptionType());
        dest.writeString(realmGet$secretKey());
        dest.writeString(realmGet$selfPublicKey());
        // isEncrypted reads the $flagged field, so after setFlagged(true) this slot holds 1, and
        // the rebuilt copy's isFlagged returns true.
        dest.writeByte((byte) (realmGet$isEncrypted() ? 1 : 0));
        dest.writeString(realmGet$messageKey());
        dest.writeString(realmGet$fileAttachment());
        dest.writeString(realmGet$userName());
        dest.writeString(realmGet$fullName());
        dest.writeString(realmGet$userId());
        dest.writeByte((byte) (realmGet$isRead() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isDeleted() ? 1 : 0));
        dest.writeByte((byte) ($sent ? 1 : 0));
        // c() returns $tagId, so the tag id goes out as an int that the constructor passes back to
        // realmSet$tagId.
        dest.writeInt(c());
        dest.writeString(realmGet$tagName());
        dest.writeString($thumbnail);
        dest.writeString($localFileName);
        dest.writeString(realmGet$discussionContentUri());
        dest.writeString(realmGet$filePath());
    }

    public boolean isHidden() {
        return $hidden;
    }

    public void setHidden(boolean hidden) {
        $hidden = hidden;
    }

    /**
     * Returns the local file name held in $localFileName, which is separate from the attachment
     * name filled from discuss_data_filename and returned by getAttachmentName.
     */
    public String getFileName() {
        return $localFileName;
    }

    public void setFileName(String fileName) {
        this.$localFileName = fileName;
    }

    public String getUserName() {
        return realmGet$userName();
    }
    public void setUserName(String userName) {
        realmSet$userName(userName);
    }
    public String getFullName() {
        return realmGet$fullName();
    }
    public void setFullName(String nama) {
        realmSet$fullName(nama);
    }
    /**
     * Returns the value Gson fills from discuss_data_file; it is parcelled as the last string.
     */
    public String getFilePath() {
        return realmGet$filePath();
    }

    public boolean isSelected() {
        return $selected;
    }

    public void setSelected(boolean selected) {
        $selected = selected;
    }

    /**
     * The id from discuss_data_id is stored in $dataId through the discussionContentId accessors
     * and is the first value in the parcel.
     */
    public String getDataId() {
        return realmGet$discussionContentId();
    }
    public void setDataId(String dataId) {
        realmSet$discussionContentId(dataId);
    }

    public int getDiscussId() {
        return realmGet$discussionId();
    }

    public void setDiscussId(int discussId) {
        realmSet$discussionId(discussId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * Stores the User in $user, which is the object writeToParcel passes to writeParcelable.
     */
    public void setUser(User user) {
        realmSet$discussionContentUserData(user);
    }

    /**
     * Returns the long from discuss_data_time. The Date in $time is a separate value, read and
     * written only through the discussionContentTime accessors.
     */
    public long getDataTime() {
        return realmGet$discussionContentEpochTime();
    }

    public void setDataTime(long dataTime) {
        realmSet$discussionContentEpochTime(dataTime);
    }

    public String getDataTypeCode() {
        return realmGet$discussionContentType();
    }

    public void setDataTypeCode(String dataTypeCode) {
        realmSet$discussionContentType(dataTypeCode);
    }

    /**
     * The event type code from discusseventtype_code is held in $eventTypeCode and is not
     * parcelled.
     */
    public String getEventTypeCode() {
        return realmGet$discussionContentEventType();
    }

    public void setEventTypeCode(String eventTypeCode) {
        realmSet$discussionContentEventType(eventTypeCode);
    }

    public String getAttachmentName() {
        return realmGet$discussionContentFileName();
    }

    public void setAttachmentName(String attachmentName) {
        realmSet$discussionContentFileName(attachmentName);
    }

    public String getBody() {
        return $body;
    }

    public void setBody(String body) {
        $body = body;
    }

    public String getDataValue() {
        return realmGet$discussionContentMessage();
    }

    public void setDataValue(String dataValue) {
        realmSet$discussionContentMessage(dataValue);
    }

    /**
     * The data key is held in $dataKey through the messageKey accessors and is parcelled right
     * after the encryption flag byte.
     */
    public String getDataKey() {
        return realmGet$messageKey();
    }

    public void setDataKey(String dataKey) {
        realmSet$messageKey(dataKey);
    }

    public String getDisplayedValue() {
        return realmGet$discussionContentDisplayedMessage();
    }

    public void setDisplayedValue(String displayedValue) {
        realmSet$discussionContentDisplayedMessage(displayedValue);
    }

    public String getDataStatus() {
        return realmGet$discussionContentStatus();
    }

    public void setDataStatus(String dataStatus) {
        realmSet$discussionContentStatus(dataStatus);
    }

    public void setDeleted(boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    /**
     * The read and deleted flags are parcelled as two separate bytes after the user id: read
     * first, then deleted.
     */
    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public String getEncryptionType() {
        return realmGet$encryptionType();
    }

    public void setEncryptionType(String encryptionType) {
        realmSet$encryptionType(encryptionType);
    }

    /**
     * The subject is stored in $subject through the secretKey accessors, so setSubject and
     * realmSet$secretKey change the same value.
     */
    public String getSubject() {
        return realmGet$secretKey();
    }

    public void setSubject(String subject) {
        realmSet$secretKey(subject);
    }

    /**
     * Returns $targetPublicKey, filled from target_public_key, through the selfPublicKey accessor.
     */
    public String getTargetPublicKey() {
        return realmGet$selfPublicKey();
    }

    /**
     * isFlagged and setFlagged use the isEncrypted accessors, which hold $flagged.
     */
    public boolean isFlagged() {
        return realmGet$isEncrypted();
    }

    public void setFlagged(boolean flagged) {
        realmSet$isEncrypted(flagged);
    }

    public RealmList<Message2> getItems() {
        return realmGet$readList();
    }

    public void setItems(RealmList<Message2> items) {
        realmSet$readList(items);
    }

    public RealmList<Message2> getExtraItems() {
        return realmGet$deliveredList();
    }

    public void setExtraItems(RealmList<Message2> extraItems) {
        realmSet$deliveredList(extraItems);
    }

    public long getDuration() {
        return $duration;
    }
    public void setDuration(long duration) {
        $duration = duration;
    }

    public String getThumbnail() {
        return $thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.$thumbnail = thumbnail;
    }

    public boolean isSent() {
        return $sent;
    }

    /**
     * $sent has no JSON key but is still parcelled, right after the deleted byte.
     */
    public void setSent(boolean sent) {
        this.$sent = sent;
    }

    /**
     * Goes through c(), which returns $tagId.
     */
    public int getTagId() {
        return c();
    }

    public void setTagId(int tagId) {
        realmSet$tagId(tagId);
    }

    public String getTagName() {
        return realmGet$tagName();
    }

    public void setTagName(String tagName) {
        realmSet$tagName(tagName);
    }

    /**
     * The content lives in $content through the discussionContentUri accessors and is parcelled
     * just before the file path.
     */
    public String getContent() {
        return realmGet$discussionContentUri();
    }

    public void setContent(String content) {
        realmSet$discussionContentUri(content);
    }

    public void setMembers(RealmResults<Discussion> members) {
        this.$members = members;
    }

    public int getSortOrder() {
        return $sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.$sortOrder = sortOrder;
    }

    /**
     * Each realmGet$/realmSet$ pair below reads or writes one backing field with no checks. The
     * rest of the class calls the pair's name, not the field's name.
     */
    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public void realmSet$fullName(String value) {
        this.fullName = value;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String value) {
        this.userName = value;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        this.isDeleted = value;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public void realmSet$filePath(String value) {
        this.filePath = value;
    }

    @Override
    public String realmGet$discussionContentId() {
        return $dataId;
    }

    @Override
    public void realmSet$discussionContentId(String value) {
        this.$dataId = value;
    }

    @Override
    public String realmGet$messageKey() {
        return $dataKey;
    }

    @Override
    public void realmSet$messageKey(String value) {
        this.$dataKey = value;
    }

    @Override
    public int realmGet$discussionId() {
        return $discussId;
    }

    @Override
    public void realmSet$discussionId(int value) {
        this.$discussId = value;
    }

    @Override
    public User realmGet$discussionContentUserData() {
        return $user;
    }

    @Override
    public void realmSet$discussionContentUserData(User value) {
        this.$user = value;
    }

    @Override
    public long realmGet$discussionContentEpochTime() {
        return $dataTime;
    }

    @Override
    public void realmSet$discussionContentEpochTime(long value) {
        this.$dataTime = value;
    }

    @Override
    public Date realmGet$discussionContentTime() {
        return $time;
    }

    @Override
    public void realmSet$discussionContentTime(Date value) {
        this.$time = value;
    }

    @Override
    public String realmGet$discussionContentType() {
        return $dataTypeCode;
    }

    @Override
    public void realmSet$discussionContentType(String value) {
        this.$dataTypeCode = value;
    }

    @Override
    public String realmGet$discussionContentEventType() {
        return $eventTypeCode;
    }

    @Override
    public void realmSet$discussionContentEventType(String value) {
        this.$eventTypeCode = value;
    }

    @Override
    public String realmGet$discussionContentMessage() {
        return $dataValue;
    }

    @Override
    public void realmSet$discussionContentMessage(String value) {
        this.$dataValue = value;
    }

    @Override
    public String realmGet$discussionContentDisplayedMessage() {
        return $displayedValue;
    }

    @Override
    public void realmSet$discussionContentDisplayedMessage(String value) {
        this.$displayedValue = value;
    }

    /**
     * c() is the getter half of the tagId pair, matching realmSet$tagId below.
     */
    @Override
    public int c() {
        return $tagId;
    }

    @Override
    public void realmSet$tagId(int value) {
        this.$tagId = value;
    }

    @Override
    public String realmGet$tagName() {
        return $tagName;
    }

    @Override
    public void realmSet$tagName(String value) {
        this.$tagName = value;
    }

    @Override
    public RealmList<Message2> realmGet$readList() {
        return $items;
    }

    @Override
    public void realmSet$readList(RealmList<Message2> value) {
        this.$items = value;
    }

    @Override
    public RealmList<Message2> realmGet$deliveredList() {
        return $extraItems;
    }

    @Override
    public void realmSet$deliveredList(RealmList<Message2> value) {
        this.$extraItems = value;
    }

    @Override
    public String realmGet$discussionContentStatus() {
        return $dataStatus;
    }

    @Override
    public void realmSet$discussionContentStatus(String value) {
        this.$dataStatus = value;
    }

    /**
     * The fileAttachment pair keeps its value in $note.
     */
    @Override
    public String realmGet$fileAttachment() {
        return $note;
    }

    @Override
    public void realmSet$fileAttachment(String value) {
        this.$note = value;
    }

    @Override
    public boolean realmGet$isRead() {
        return $read;
    }

    @Override
    public void realmSet$isRead(boolean value) {
        this.$read = value;
    }

    @Override
    public String realmGet$secretKey() {
        return $subject;
    }

    @Override
    public void realmSet$secretKey(String value) {
        this.$subject = value;
    }

    @Override
    public String realmGet$selfPublicKey() {
        return $targetPublicKey;
    }

    @Override
    public void realmSet$selfPublicKey(String value) {
        this.$targetPublicKey = value;
    }

    @Override
    public boolean realmGet$isEncrypted() {
        return $flagged;
    }

    @Override
    public void realmSet$isEncrypted(boolean value) {
        this.$flagged = value;
    }

    @Override
    public String realmGet$discussionContentUri() {
        return $content;
    }

    @Override
    public void realmSet$discussionContentUri(String value) {
        this.$content = value;
    }

    @Override
    public String realmGet$encryptionType() {
        return $encryptionType;
    }

    @Override
    public void realmSet$encryptionType(String value) {
        this.$encryptionType = value;
    }

    @Override
    public String realmGet$discussionContentFileName() {
        return $attachmentName;
    }

    @Override
    public void realmSet$discussionContentFileName(String value) {
        this.$attachmentName = value;
    }
}
