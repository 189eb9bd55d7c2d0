/*
 * Holds one discussion's creator, members, other members, id, title and image URL as a Realm
 * object that Gson partly fills from discuss_* keys and that Android can pass as a Parcelable. Its
 * methods reach the fields through DiscussionPropertiesRealmProxyInterface accessors whose names
 * differ from the fields: the username pair holds the title, userType the discussion id, manager
 * the creator, subordinates the members and team the other members. The parcel constructor and
 * writeToParcel move six values in one fixed order: title, id, creator, image URL, members and
 * other members.
 */
package app.model4;


import io.realm.DiscussionPropertiesRealmProxyInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.User;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class Discussion2 extends RealmObject implements Parcelable, DiscussionPropertiesRealmProxyInterface {

    public static final Creator<Discussion2> CREATOR = new Creator<Discussion2>() {
        @Override
        public Discussion2 createFromParcel(Parcel in) {
            return new Discussion2(in);
        }

        @Override
        public Discussion2[] newArray(int size) {
            return new Discussion2[size];
        }
    };
    /**
     * Gson fills the creator, members, id and image URL from JSON; the title, otherMembers and
     * extras have no key.
     */
    @SerializedName("discuss_creator") private User $creator;
    @SerializedName("discuss_members") private RealmList<User> $members;
    @SerializedName("discuss_id") private int $discussId;
    @SerializedName("discuss_imageurl") private String imageUrl;

    private String $title;
    private RealmList<User> $otherMembers;
    /**
     * $extras is set only through storeExtras, which both constructors call with null.
     */
    private RealmResults<Discussion> $extras;

    public Discussion2() {
        storeExtras(null);
    }

    /**
     * Rebuilds a discussion from a parcel. otherMembers is read back as written, and extras stays
     * null.
     */
    protected Discussion2(Parcel in) {
        storeExtras(null);
        setUsername(in.readString());
        setUserType(in.readInt());
        setManager(in.readParcelable(User.class.getClassLoader()));
        realmSet$imageUrl(in.readString());
        // Both lists are created before the reads because readTypedList fills the list it is
        // given. Members are read first and other members second, matching the order of the
        // writeTypedList calls.
        setSubordinates(new RealmList<User>());
        setTeam(new RealmList<User>());
        in.readTypedList(getSubordinates(), User.CREATOR);
        in.readTypedList(getTeam(), User.CREATOR);
    }

    /**
     * getCreator and getMembers reach their fields through getManager and getSubordinates.
     */
    public User getCreator() {
        return getManager();
    }

    public RealmList<User> getMembers() {
        return getSubordinates();
    }

    public RealmList<User> getOtherMembers() {
        return getTeam();
    }

    public void setOtherMembers(RealmList<User> otherMembers) {
        setTeam(otherMembers);
    }

    public void setTitle(String title) {
        setUsername(title);
    }

    public void storeExtras(RealmResults<Discussion> extras) {
        this.$extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUsername());
        dest.writeInt(getUserType());
        dest.writeParcelable(getManager(), flags);
        dest.writeString(realmGet$imageUrl());
        // writeTypedList writes a count and then each User through User's own writeToParcel, which
        // User.CREATOR reads back in the parcel constructor.
        dest.writeTypedList(getSubordinates());
        dest.writeTypedList(getTeam());
    }

    @Override
    public String getUsername() {
        return $title;
    }

    @Override
    public void setUsername(String value) {
        this.$title = value;
    }

    /**
     * getUserType returns $discussId, the discuss_id value; in the same way, setTitle and
     * getUsername both work on $title.
     */
    @Override
    public int getUserType() {
        return $discussId;
    }

    @Override
    public void setUserType(int value) {
        this.$discussId = value;
    }

    @Override
    public User getManager() {
        return $creator;
    }

    @Override
    public void setManager(User value) {
        this.$creator = value;
    }

    @Override
    public RealmList<User> getSubordinates() {
        return $members;
    }

    @Override
    public void setSubordinates(RealmList<User> value) {
        this.$members = value;
    }

    @Override
    public RealmList<User> getTeam() {
        return $otherMembers;
    }

    @Override
    public void setTeam(RealmList<User> value) {
        this.$otherMembers = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        this.imageUrl = value;
    }
}
