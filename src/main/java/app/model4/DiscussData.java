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

/**
 * Discussion entry stored in Realm, parsed from JSON through the SerializedName keys, and passed
 * between components as a Parcelable.
 */
public class DiscussData extends RealmObject implements Parcelable, DiscussDataRealmProxyInterface {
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
        f4(in.readString());
        d(in.readInt());
        // The User class loader is passed so the nested Parcelable class can be found while
        // unmarshalling.
        t2(in.readParcelable(User.class.getClassLoader()));
        D2(in.readLong());
        O5(in.readString());
        p1(in.readString());
        u2(in.readString());
        M4(in.readString());
        X6(in.readString());
        O(in.readString());
        E4(in.readString());
        I0(in.readString());
        m4(in.readByte() != 0);
        C2(in.readString());
        // item lists are not restored from the parcel; they start empty
        F1(new RealmList<Message2>());
        J5(new RealmList<Message2>());
        W3(in.readString());
        realmSet$userName(in.readString());
        realmSet$fullName(in.readString());
        realmSet$userId(in.readString());
        // Booleans travel as a single byte, and any non-zero value reads as true.
        J(in.readByte() != 0);
        realmSet$isDeleted(in.readByte() != 0);
        $sent = in.readByte() != 0;
        H(in.readInt());
        i(in.readString());
        $thumbnail = in.readString();
        $localFileName = in.readString();
        J2(in.readString());
        realmSet$filePath(in.readString());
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
        dest.writeString(c1());
        dest.writeInt(b());
        dest.writeParcelable(k5(), flags);
        dest.writeLong(S6());
        dest.writeString(y5());
        dest.writeString(U6());
        dest.writeString(N3());
        dest.writeString(n0());
        dest.writeString(b4());
        dest.writeString(G());
        dest.writeString(Z2());
        dest.writeString(s7());
        dest.writeByte((byte) (h2() ? 1 : 0));
        dest.writeString(r6());
        dest.writeString(O0());
        dest.writeString(realmGet$userName());
        dest.writeString(realmGet$fullName());
        dest.writeString(realmGet$userId());
        dest.writeByte((byte) (r() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isDeleted() ? 1 : 0));
        dest.writeByte((byte) ($sent ? 1 : 0));
        dest.writeInt(c());
        dest.writeString(h());
        dest.writeString($thumbnail);
        dest.writeString($localFileName);
        dest.writeString(u6());
        dest.writeString(realmGet$filePath());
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
     * This class has no setter for the file path, displayed value or target public key; they are
     * filled only from JSON or a parcel.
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

    public String getDataId() {
        return c1();
    }
    public void setDataId(String dataId) {
        f4(dataId);
    }

    public int getDiscussId() {
        return b();
    }

    public void setDiscussId(int discussId) {
        d(discussId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setUser(User user) {
        t2(user);
    }

    public long getDataTime() {
        return S6();
    }

    public void setDataTime(long dataTime) {
        D2(dataTime);
    }

    public String getDataTypeCode() {
        return y5();
    }

    public void setDataTypeCode(String dataTypeCode) {
        O5(dataTypeCode);
    }

    public String getEventTypeCode() {
        return v0();
    }

    public void setEventTypeCode(String eventTypeCode) {
        e6(eventTypeCode);
    }

    public String getAttachmentName() {
        return N3();
    }

    public void setAttachmentName(String attachmentName) {
        u2(attachmentName);
    }

    public String getBody() {
        return $body;
    }

    public void setBody(String body) {
        $body = body;
    }

    public String getDataValue() {
        return U6();
    }

    public void setDataValue(String dataValue) {
        p1(dataValue);
    }

    public String getDataKey() {
        return r6();
    }

    public void setDataKey(String dataKey) {
        C2(dataKey);
    }

    public String getDisplayedValue() {
        return n0();
    }

    public void setDisplayedValue(String displayedValue) {
        M4(displayedValue);
    }

    public String getDataStatus() {
        return b4();
    }

    public void setDataStatus(String dataStatus) {
        X6(dataStatus);
    }

    public void setDeleted(boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public void setRead(boolean read) {
        J(read);
    }

    public String getEncryptionType() {
        return G();
    }

    public void setEncryptionType(String encryptionType) {
        O(encryptionType);
    }

    public String getSubject() {
        return Z2();
    }

    public void setSubject(String subject) {
        E4(subject);
    }

    public String getTargetPublicKey() {
        return s7();
    }

    public boolean isFlagged() {
        return h2();
    }

    public void setFlagged(boolean flagged) {
        m4(flagged);
    }

    public RealmList<Message2> getItems() {
        return h4();
    }

    public void setItems(RealmList<Message2> items) {
        F1(items);
    }

    public RealmList<Message2> getExtraItems() {
        return h0();
    }

    public void setExtraItems(RealmList<Message2> extraItems) {
        J5(extraItems);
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
        return c();
    }

    public void setTagId(int tagId) {
        H(tagId);
    }

    public String getTagName() {
        return h();
    }

    public void setTagName(String tagName) {
        i(tagName);
    }

    public String getContent() {
        return u6();
    }

    public void setContent(String content) {
        J2(content);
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
    public String c1() {
        return $dataId;
    }

    @Override
    public void f4(String value) {
        this.$dataId = value;
    }

    @Override
    public String r6() {
        return $dataKey;
    }

    @Override
    public void C2(String value) {
        this.$dataKey = value;
    }

    @Override
    public int b() {
        return $discussId;
    }

    @Override
    public void d(int value) {
        this.$discussId = value;
    }

    @Override
    public User k5() {
        return $user;
    }

    @Override
    public void t2(User value) {
        this.$user = value;
    }

    @Override
    public long S6() {
        return $dataTime;
    }

    @Override
    public void D2(long value) {
        this.$dataTime = value;
    }

    @Override
    public Date X1() {
        return $time;
    }

    @Override
    public void M2(Date value) {
        this.$time = value;
    }

    @Override
    public String y5() {
        return $dataTypeCode;
    }

    @Override
    public void O5(String value) {
        this.$dataTypeCode = value;
    }

    @Override
    public String v0() {
        return $eventTypeCode;
    }

    @Override
    public void e6(String value) {
        this.$eventTypeCode = value;
    }

    @Override
    public String U6() {
        return $dataValue;
    }

    @Override
    public void p1(String value) {
        this.$dataValue = value;
    }

    @Override
    public String n0() {
        return $displayedValue;
    }

    @Override
    public void M4(String value) {
        this.$displayedValue = value;
    }

    @Override
    public int c() {
        return $tagId;
    }

    @Override
    public void H(int value) {
        this.$tagId = value;
    }

    @Override
    public String h() {
        return $tagName;
    }

    @Override
    public void i(String value) {
        this.$tagName = value;
    }

    @Override
    public RealmList<Message2> h4() {
        return $items;
    }

    @Override
    public void F1(RealmList<Message2> value) {
        this.$items = value;
    }

    @Override
    public RealmList<Message2> h0() {
        return $extraItems;
    }

    @Override
    public void J5(RealmList<Message2> value) {
        this.$extraItems = value;
    }

    @Override
    public String b4() {
        return $dataStatus;
    }

    @Override
    public void X6(String value) {
        this.$dataStatus = value;
    }

    @Override
    public String O0() {
        return $note;
    }

    @Override
    public void W3(String value) {
        this.$note = value;
    }

    @Override
    public boolean r() {
        return $read;
    }

    @Override
    public void J(boolean value) {
        this.$read = value;
    }

    @Override
    public String Z2() {
        return $subject;
    }

    @Override
    public void E4(String value) {
        this.$subject = value;
    }

    @Override
    public String s7() {
        return $targetPublicKey;
    }

    @Override
    public void I0(String value) {
        this.$targetPublicKey = value;
    }

    @Override
    public boolean h2() {
        return $flagged;
    }

    @Override
    public void m4(boolean value) {
        this.$flagged = value;
    }

    @Override
    public String u6() {
        return $content;
    }

    @Override
    public void J2(String value) {
        this.$content = value;
    }

    @Override
    public String G() {
        return $encryptionType;
    }

    @Override
    public void O(String value) {
        this.$encryptionType = value;
    }

    @Override
    public String N3() {
        return $attachmentName;
    }

    @Override
    public void u2(String value) {
        this.$attachmentName = value;
    }
}
