/*
 * Holds a message id, its User and a long timestamp as a Realm object that can also cross Android
 * component boundaries as a Parcelable. Both value-setting constructors route through
 * realmSet$messageId, realmSet$participant and realmSet$receivedTime. The parcel carries the three
 * values as a string, a nested Parcelable and a long, in that order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import id.mit.ineom.m.android.model.User;

import io.realm.RealmObject;
import io.realm.Message2RealmProxyInterface;

public class Message2 extends RealmObject implements Parcelable, Message2RealmProxyInterface {
    
    private String messageId;
    private User user;
    private long timestamp;

    /** RealmObject */

    public Message2() {  
    }

    /**
     * Sets id, user and timestamp in the same order the parcel uses. Nothing is validated, so null
     * id or user are stored as given.
     */
    public Message2(String id, User user, long timestamp) {
        realmSet$messageId(id);
        realmSet$participant(user);
        realmSet$receivedTime(timestamp);
    }

    /** Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the string, the User and the long in exactly the order writeToParcel wrote them.
     */
    protected Message2(Parcel in) {

        String id = in.readString();
        realmSet$messageId(id);

        // readParcelable needs a ClassLoader that can load User, so User's own loader is passed. A
        // null written by writeParcelable comes back as null.
        User u = in.readParcelable(User.class.getClassLoader());
        realmSet$participant(u);

        realmSet$receivedTime(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$messageId());
        // Writes the nested User with the same flags, so it follows the same parcel rules as this
        // object.
        dest.writeParcelable(realmGet$participant(), flags);
        dest.writeLong(realmGet$receivedTime());
    }

    public static final Parcelable.Creator<Message2> CREATOR = new Parcelable.Creator<Message2>() {
        @Override
        public Message2 createFromParcel(Parcel in) {
            return new Message2(in);
        }

        @Override
        public Message2[] newArray(int size) {
            return new Message2[size];
        }
    };

    /** Getter&Setter */

    public User getUser() {
        return realmGet$participant();
    }

    /**
     * Returns the raw long stored by realmSet$receivedTime, unchanged.
     */
    public long getTimestamp() {
        return realmGet$receivedTime();
    }

    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public void realmSet$messageId(String id) {
        this.messageId = id;
    }

    @Override
    public User realmGet$participant() {
        return user;
    }

    @Override
    public void realmSet$participant(User u) {
        this.user = u;
    }

    @Override
    public long realmGet$receivedTime() {
        return this.timestamp;
    }

    @Override
    public void realmSet$receivedTime(long time) {
        this.timestamp = time;
    }
}
