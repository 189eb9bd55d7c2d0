package app.model4;


import io.realm.DiscussionPropertiesRealmProxyInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.User;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * Discussion header with creator and member lists, stored in Realm and passed as a Parcelable.
 */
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
    @SerializedName("discuss_creator") private User $creator;
    @SerializedName("discuss_members") private RealmList<User> $members;
    @SerializedName("discuss_id") private int $discussId;
    @SerializedName("discuss_imageurl") private String imageUrl;

    private String $title;
    private RealmList<User> $otherMembers;
    /**
     * Cleared in both constructors and never parceled; only storeExtras sets it.
     */
    private RealmResults<Discussion> $extras;

    public Discussion2() {
        storeExtras(null);
    }

    /**
     * Rebuilds a discussion from a parcel. otherMembers always starts empty here, and extras stays
     * null.
     */
    protected Discussion2(Parcel in) {
        storeExtras(null);
        $title = in.readString();
        $discussId = in.readInt();
        $creator = in.readParcelable(User.class.getClassLoader());
        imageUrl = in.readString();
        $members = new RealmList<User>();
        $otherMembers = new RealmList<User>();
        // Members are loaded into the fresh list created above, so after unmarshalling the list is
        // never null.
        in.readList($members, User.class.getClassLoader());
    }

    public User getCreator() {
        return $creator;
    }

    public RealmList<User> getMembers() {
        return $members;
    }

    public RealmList<User> getOtherMembers() {
        return $otherMembers;
    }

    public void setOtherMembers(RealmList<User> otherMembers) {
        this.$otherMembers = otherMembers;
    }

    public void setTitle(String title) {
        this.$title = title;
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
        dest.writeString($title);
        dest.writeInt($discussId);
        dest.writeParcelable($creator, flags);
        dest.writeString(imageUrl);
        dest.writeTypedList($members);
        dest.writeTypedList($otherMembers);
    }
}
