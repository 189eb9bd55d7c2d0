package app.model4;


import io.realm.TicketDetail2;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.User;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Tag attached to discussion entries, mapped from the discussdatatag JSON keys, stored in Realm
 * and passed as a Parcelable.
 */
public class DiscussTag extends RealmObject implements Parcelable, TicketDetail2 {

    public static final Creator<DiscussTag> CREATOR = new Creator<DiscussTag>() {
        @Override
        public DiscussTag createFromParcel(Parcel in) {
            return new DiscussTag(in);
        }

        @Override
        public DiscussTag[] newArray(int size) {
            return new DiscussTag[size];
        }
    };

    @SerializedName("discussdatatag_id")
    private int tagId;
    @SerializedName("discussdatatag_name")
    private String tagName;
    @SerializedName("discuss_id")
    private int discussId;
    @SerializedName("discussdatatag_group")
    private String group;
    @SerializedName("discussdatatag_versionnumber")
    private int versionNumber;
    @SerializedName("discussdatatag_versioncode")
    private String versionCode;
    @SerializedName("discussdatatag_usercreator")
    private int userCreator;
    /**
     * Boxed, so a key missing from the JSON leaves the field null rather than 0.
     */
    @SerializedName("discussdatatag_createtime")
    private Long createTime;
    @SerializedName("discussdatatag_lastupdate")
    private Long lastUpdate;
    /**
     * Neither created nor users is parceled, so both are null on a tag rebuilt from a parcel.
     */
    private Date created;
    private boolean active;
    @SerializedName("discussdatatag_users")
    private RealmList<User> users;
    @SerializedName("discussdatatag_color")
    private String color;
    private boolean selected;

    public DiscussTag() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Change both methods
     * together, or every later field shifts.
     */
    protected DiscussTag(Parcel in) {
        tagId = in.readInt();
        tagName = in.readString();
        discussId = in.readInt();
        group = in.readString();
        versionNumber = in.readInt();
        versionCode = in.readString();
        color = in.readString();
        userCreator = in.readInt();
        // readLong always yields a value, so after a parcel round trip these fields are never
        // null.
        createTime = in.readLong();
        lastUpdate = in.readLong();
        active = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    /**
     * getId and setId work on the tag id from "discussdatatag_id".
     */
    public int getId() {
        return tagId;
    }

    public void setId(int tagId) {
        this.tagId = tagId;
    }

    public int getUserCreator() {
        return userCreator;
    }

    public void setUserCreator(int userCreator) {
        this.userCreator = userCreator;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public RealmList<User> getUsers() {
        return users;
    }

    public void setUsers(RealmList<User> users) {
        this.users = users;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagId);
        dest.writeString(tagName);
        dest.writeInt(discussId);
        dest.writeString(group);
        dest.writeInt(versionNumber);
        dest.writeString(versionCode);
        dest.writeString(color);
        dest.writeInt(userCreator);
        dest.writeLong(createTime);
        dest.writeLong(lastUpdate);
        // Booleans go as single bytes, 1 or 0, matching the non-zero checks on read.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
