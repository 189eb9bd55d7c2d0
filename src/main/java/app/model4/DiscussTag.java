/*
 * Holds one tag record, with its id, name, group, version, color, creator, times and users, as a
 * Realm object that Gson fills from discussdatatag_* keys and that Android can pass as a
 * Parcelable. Public getters and setters forward to read/store accessors that each touch one
 * field, but getLastUpdate and the parcel code read lastUpdate through realmGet$lastUpdate. The
 * parcel constructor and writeToParcel must keep the same order of twelve values. The user list
 * and the created Date are not in the parcel, so a rebuilt tag has both null.
 */
package app.model4;


import io.realm.TicketDetail2;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.User;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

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

    /**
     * tagId and tagName use the same JSON keys as the tag fields in DiscussData: discussdatatag_id
     * and discussdatatag_name.
     */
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
     * createTime and lastUpdate are boxed Long, so either may be null, and any code that unboxes
     * them must check for null first.
     */
    @SerializedName("discussdatatag_createtime")
    private Long createTime;
    @SerializedName("discussdatatag_lastupdate")
    private Long lastUpdate;
    /**
     * created has no JSON key; it is set through storeCreated and read through realmGet$created,
     * and it is not parcelled.
     */
    private Date created;
    /**
     * active has no JSON key. isActive reads the field directly, while setActive goes through
     * storeActive.
     */
    private boolean active;
    @SerializedName("discussdatatag_users")
    private RealmList<User> users;
    @SerializedName("discussdatatag_color")
    private String color;
    /**
     * selected is changed only by setSelected and by the parcel constructor, and it is the last
     * byte in the parcel.
     */
    private boolean selected;

    /**
     * Leaves every field at its Java default of 0, false or null.
     */
    public DiscussTag() {
    }

    /**
     * Each read must line up with the write at the same position in writeToParcel. For example,
     * the ints tagId and discussId sit on either side of the tagName string, so swapping two reads
     * of different types misreads every later value.
     */
    protected DiscussTag(Parcel in) {
        storeTagId(in.readInt());
        storeTagName(in.readString());
        storeDiscussId(in.readInt());
        storeGroup(in.readString());
        storeVersionNumber(in.readInt());
        storeVersionCode(in.readString());
        // color is read before userCreator because writeToParcel writes them in that order, which
        // differs from the order the fields are declared.
        storeColor(in.readString());
        storeUserCreator(in.readInt());
        // readValue keeps a null value, so after a parcel round trip these fields are null
        // whenever they were null before.
        storeCreateTime((Long) in.readValue(Long.class.getClassLoader()));
        storeLastUpdate((Long) in.readValue(Long.class.getClassLoader()));
        // active and selected come back as one byte each, and any non-zero byte reads as true.
        storeActive(in.readByte() != 0);
        selected = in.readByte() != 0;
    }

    public int getId() {
        return readTagId();
    }

    public void setId(int tagId) {
        storeTagId(tagId);
    }

    public int getUserCreator() {
        return readUserCreator();
    }

    public void setUserCreator(int userCreator) {
        storeUserCreator(userCreator);
    }

    public String getGroup() {
        return readGroup();
    }

    public void setGroup(String group) {
        storeGroup(group);
    }

    public int getVersionNumber() {
        return readVersionNumber();
    }

    public void setVersionNumber(int versionNumber) {
        storeVersionNumber(versionNumber);
    }

    public void setVersionCode(String versionCode) {
        storeVersionCode(versionCode);
    }

    public String getTagName() {
        return readTagName();
    }

    public void setTagName(String tagName) {
        storeTagName(tagName);
    }

    public void setColor(String color) {
        storeColor(color);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        storeActive(active);
    }

    public void setCreateTime(Long createTime) {
        storeCreateTime(createTime);
    }

    /**
     * Reads lastUpdate through realmGet$lastUpdate, the only accessor in this class with a
     * realmGet$ name.
     */
    public Long getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(Long lastUpdate) {
        storeLastUpdate(lastUpdate);
    }

    public RealmList<User> getUsers() {
        return readUsers();
    }

    public void setUsers(RealmList<User> users) {
        storeUsers(users);
    }

    public void setDiscussId(int discussId) {
        storeDiscussId(discussId);
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns 0 because the parcel holds no values that need special handling, such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(readTagId());
        dest.writeString(readTagName());
        dest.writeInt(readDiscussId());
        dest.writeString(readGroup());
        dest.writeInt(readVersionNumber());
        dest.writeString(readVersionCode());
        dest.writeString(readColor());
        dest.writeInt(readUserCreator());
        // writeValue writes a type tag before the value, so these two slots pair with readValue on
        // the read side, never with readLong.
        dest.writeValue(readCreateTime());
        dest.writeValue(realmGet$lastUpdate());
        // isActive reads the field directly, so this byte is 1 exactly when active is true.
        dest.writeByte((byte) (isActive() ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Each read/store pair below reads or writes one field with no checks.
     */
    @Override
    public int readTagId() {
        return tagId;
    }

    @Override
    public void storeTagId(int value) {
        this.tagId = value;
    }

    @Override
    public String readTagName() {
        return tagName;
    }

    @Override
    public void storeTagName(String value) {
        this.tagName = value;
    }

    @Override
    public RealmList<User> readUsers() {
        return users;
    }

    @Override
    public void storeUsers(RealmList<User> value) {
        this.users = value;
    }

    @Override
    public Date realmGet$created() {
        return created;
    }

    @Override
    public void storeCreated(Date value) {
        this.created = value;
    }

    @Override
    public int readDiscussId() {
        return discussId;
    }

    @Override
    public void storeDiscussId(int value) {
        this.discussId = value;
    }

    @Override
    public String readGroup() {
        return group;
    }

    @Override
    public void storeGroup(String value) {
        this.group = value;
    }

    @Override
    public int readVersionNumber() {
        return versionNumber;
    }

    @Override
    public void storeVersionNumber(int value) {
        this.versionNumber = value;
    }

    @Override
    public String readVersionCode() {
        return versionCode;
    }

    @Override
    public void storeVersionCode(String value) {
        this.versionCode = value;
    }

    @Override
    public String readColor() {
        return color;
    }

    @Override
    public void storeColor(String value) {
        this.color = value;
    }

    @Override
    public int readUserCreator() {
        return userCreator;
    }

    @Override
    public void storeUserCreator(int value) {
        this.userCreator = value;
    }

    @Override
    public Long readCreateTime() {
        return createTime;
    }

    @Override
    public void storeCreateTime(Long value) {
        this.createTime = value;
    }

    @Override
    public Long realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public void storeLastUpdate(Long value) {
        this.lastUpdate = value;
    }

    @Override
    public void storeActive(boolean value) {
        this.active = value;
    }
}
