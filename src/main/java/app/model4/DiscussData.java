package app.model4;


import io.realm.qa_2;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.User;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Date;

/**
 * Discussion entry stored in Realm, parsed from JSON through the SerializedName keys, and passed
 * between components as a Parcelable.
 */
public class DiscussData extends RealmObject implements Parcelable, qa_2 {
    @SerializedName("discuss_data_id") private String $dataId;
    @SerializedName("discuss_id") private int $discussId;
    @SerializedName("user_id") private String userId;
    /**
     * The JSON key "user_name" fills fullName, while userName below comes from "user_username".
     * Keep the two apart when mapping or displaying.
     */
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
    @SerializedName("discussdatatag_id") private int $tagId;
    @SerializedName("discussdatatag_name") private String $tagName;
    @SerializedName("user_username") private String userName;
    @SerializedName("discussdatatype_code") private String $dataTypeCode;
    @SerializedName("discusseventtype_code") private String $eventTypeCode;
    /**
     * Fields from here on have no SerializedName, so Gson matches them by the field name as
     * written, dollar sign included.
     */
    private String $subject;
    private Date $time;
    private String $content, $note;
    private String $thumbnail;
    String $localFileName;
    private boolean $hidden;
    private int $sortOrder;
    private boolean $sent;
    private boolean $selected;
    private long $duration;
    /**
     * Neither list is rebuilt from a parcel; the Parcel constructor gives both a fresh empty list.
     */
    private RealmList<Message2> $items;
    private RealmList<Message2> $extraItems;
    private boolean $read, isDeleted;

    /**
     * Parcelable entry point; unmarshalling goes through the protected Parcel constructor.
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

    private User $user;
    /**
     * Cleared in both constructors and never parceled, so it only holds what a caller passes to
     * setMembers.
     */
    private RealmResults<Discussion> $members;
    private String $body;
    private boolean $flagged;

    /**
     * Members start unset; callers attach query results later with setMembers.
     */
    public DiscussData() {
        setMembers(null);
    }

    /**
     * Rebuilds an entry from a parcel. Fields not read here, such as hidden, sortOrder, selected,
     * duration, body and eventTypeCode, keep their defaults of false, 0 or null.
     */
    protected DiscussData(Parcel in) {
        setMembers(null);
        $dataId = in.readString();
        $discussId = in.readInt();
        // The User class loader is passed so the nested Parcelable class can be found while
        // unmarshalling.
        $user = in.readParcelable(User.class.getClassLoader());
        $dataTime = in.readLong();
        $dataTypeCode = in.readString();
        $dataValue = in.readString();
        $attachmentName = in.readString();
        $displayedValue = in.readString();
        $dataStatus = in.readString();
        $encryptionType = in.readString();
        $subject = in.readString();
        $targetPublicKey = in.readString();
        $flagged = in.readByte() != 0;
        $dataKey = in.readString();
        // item lists are not restored from the parcel; they start empty
        $items = new RealmList<Message2>();
        $extraItems = new RealmList<Message2>();
        $note = in.readString();
        userName = in.readString();
        fullName = in.readString();
        userId = in.readString();
        // Booleans travel as a single byte, and any non-zero value reads as true.
        $read = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        $sent = in.readByte() != 0;
        $tagId = in.readInt();
        $tagName = in.readString();
        $thumbnail = in.readString();
        $localFileName = in.readString();
        $content = in.readString();
        filePath = in.readString();
    }

    /**
     * No file descriptors are flattened into the parcel, so no content flags are reported.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Flattens the entry. Read, deleted and sent are written as the bytes 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString($dataId);
        dest.writeInt($discussId);
        dest.writeParcelable($user, flags);
        dest.writeLong($dataTime);
        dest.writeString($dataTypeCode);
        dest.writeString($dataValue);
        dest.writeString($displayedValue);
        dest.writeString($dataStatus);
        dest.writeString($note);
        dest.writeString($subject);
        dest.writeString($targetPublicKey);
        dest.writeString(userName);
        dest.writeString($attachmentName);
        dest.writeString($dataKey);
        dest.writeString($thumbnail);
        dest.writeString($localFileName);
        dest.writeString(fullName);
        dest.writeString($encryptionType);
        dest.writeString(userId);
        dest.writeInt($flagged ? 1 : 0);
        // writeTypedList writes a null marker for a null list, so unset lists do not throw here.
        dest.writeTypedList($items);
        dest.writeTypedList($extraItems);
        dest.writeByte((byte) ($read ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) ($sent ? 1 : 0));
        dest.writeInt($tagId);
        dest.writeString($tagName);
        dest.writeString($content);
        dest.writeString(filePath);
    }

    public boolean isHidden() {
        return $hidden;
    }

    public void setHidden(boolean hidden) {
        $hidden = hidden;
    }

    /**
     * Returns the local file name, not the attachment name received from the server.
     */
    public String getFileName() {
        return $localFileName;
    }

    public void setFileName(String fileName) {
        this.$localFileName = fileName;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getFullName() {
        return fullName;
    }
    public void setFullName(String nama) {
        fullName = nama;
    }
    /**
     * This class has no setter for the file path, displayed value or target public key; they are
     * filled only from JSON or a parcel.
     */
    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return $selected;
    }

    public void setSelected(boolean selected) {
        $selected = selected;
    }

    public String getDataId() {
        return $dataId;
    }
    public void setDataId(String dataId) {
        $dataId = dataId;
    }

    public int getDiscussId() {
        return $discussId;
    }

    public void setDiscussId(int discussId) {
        $discussId = discussId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser(User user) {
        $user = user;
    }

    public long getDataTime() {
        return $dataTime;
    }

    public void setDataTime(long dataTime) {
        $dataTime = dataTime;
    }

    public String getDataTypeCode() {
        return $dataTypeCode;
    }

    public void setDataTypeCode(String dataTypeCode) {
        $dataTypeCode = dataTypeCode;
    }

    public String getEventTypeCode() {
        return $eventTypeCode;
    }

    public void setEventTypeCode(String eventTypeCode) {
        $eventTypeCode = eventTypeCode;
    }

    public String getAttachmentName() {
        return $attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        $attachmentName = attachmentName;
    }

    public String getBody() {
        return $body;
    }

    public void setBody(String body) {
        $body = body;
    }

    public String getDataValue() {
        return $dataValue;
    }

    public void setDataValue(String dataValue) {
        $dataValue = dataValue;
    }

    public String getDataKey() {
        return $dataKey;
    }

    public void setDataKey(String dataKey) {
        $dataKey = dataKey;
    }

    public String getDisplayedValue() {
        return $displayedValue;
    }

    public String getDataStatus() {
        return $dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        $dataStatus = dataStatus;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setRead(boolean read) {
        $read = read;
    }

    public String getEncryptionType() {
        return $encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        $encryptionType = encryptionType;
    }

    public String getSubject() {
        return $subject;
    }

    public void setSubject(String subject) {
        $subject = subject;
    }

    public String getTargetPublicKey() {
        return $targetPublicKey;
    }

    public boolean isFlagged() {
        return $flagged;
    }

    public void setFlagged(boolean flagged) {
        $flagged = flagged;
    }

    public RealmList<Message2> getItems() {
        return $items;
    }

    public void setItems(RealmList<Message2> items) {
        $items = items;
    }

    public RealmList<Message2> getExtraItems() {
        return $extraItems;
    }

    public void setExtraItems(RealmList<Message2> extraItems) {
        $extraItems = extraItems;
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

    public void setSent(boolean sent) {
        this.$sent = sent;
    }

    public int getTagId() {
        return $tagId;
    }

    public void setTagId(int tagId) {
        $tagId = tagId;
    }

    public String getTagName() {
        return $tagName;
    }

    public void setTagName(String tagName) {
        $tagName = tagName;
    }

    public String getContent() {
        return $content;
    }

    public void setContent(String content) {
        $content = content;
    }

    /**
     * Accepts null, which both constructors pass to clear the results.
     */
    public void setMembers(RealmResults<Discussion> members) {
        this.$members = members;
    }

    public int getSortOrder() {
        return $sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.$sortOrder = sortOrder;
    }
}
