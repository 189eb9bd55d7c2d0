/*
 * Stores one discussion thread as a Realm object that Gson fills from discuss_-prefixed JSON keys
 * and that Android can send as a Parcel, together with its owner and its list of DiscussData
 * messages. Public getters and setters mostly go through realmGet$ and realmSet$ accessors, so a
 * Realm proxy subclass overriding them supplies its values; selected is the exception and is read
 * and written on the field itself. The Parcel constructor must consume values in the same order
 * writeToParcel produced them, and accessDate and publishDate are not in that sequence, so they
 * come back null after a round trip.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.DiscussionRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Discussion extends RealmObject implements Parcelable, DiscussionRealmInterface {

    /**
     * Public static CREATOR that Android uses to rebuild a Discussion; createFromParcel delegates
     * to the protected constructor and newArray supplies typed arrays.
     */
    public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
        @Override
        public Discussion createFromParcel(Parcel in) {
            return new Discussion(in);
        }

        @Override
        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };

    @SerializedName("discuss_id")
    private int id;

    @SerializedName("discuss_title")
    private String title;

    @SerializedName("discuss_subtitle")
    private String subtitle;

    @SerializedName("discuss_description")
    private String description;

    @SerializedName("discuss_iconurl")
    private String iconUrl;

    @SerializedName("discuss_status")
    private String status;

    /**
     * created and lastTime are kept as long numbers straight from JSON, with no conversion to Date
     * here.
     */
    @SerializedName("discuss_created")
    private long created;

    @SerializedName("discuss_lasttime")
    private long lastTime;

    /**
     * Written with writeParcelable, so Discussion2 must implement Parcelable; it is read back with
     * that class's loader and has no JSON key annotation.
     */
    private Discussion2 owner;

    @SerializedName("discuss_message_count")
    private int messageCount;

    private String summary;

    private boolean read;

    private boolean pinned;

    private boolean archived;

    private boolean isDeleted;

    /**
     * Has no realmGet$ or realmSet$ pair in this class, so isSelected and setSelected touch the
     * field directly, yet it still travels through the Parcel.
     */
    private boolean selected;

    private RealmList<DiscussData> messages;

    /**
     * accessDate and publishDate are reachable only through their realmGet$ and realmSet$
     * accessors and are never written to a Parcel.
     */
    private Date accessDate;

    @SerializedName("discuss_profilepicture")
    private String profilePicture;

    private boolean flagged;

    private Date publishDate;

    /**
     * Reads values in exactly the order writeToParcel wrote them, since a Parcel carries no field
     * names; inserting or moving a field on one side without the other shifts every later read.
     */
    protected Discussion(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$title(in.readString());
        realmSet$subtitle(in.readString());
        realmSet$description(in.readString());
        realmSet$iconUrl(in.readString());
        realmSet$status(in.readString());
        realmSet$created(in.readLong());
        realmSet$lastTime(in.readLong());
        // readParcelable needs the class loader of Discussion2 to find that class's CREATOR; it
        // returns null when null was written.
        realmSet$owner(in.readParcelable(Discussion2.class.getClassLoader()));
        realmSet$messageCount(in.readInt());
        realmSet$summary(in.readString());
        realmSet$read(in.readByte() != 0);
        realmSet$pinned(in.readByte() != 0);
        realmSet$archived(in.readByte() != 0);
        // Assigned directly because selected has no realmSet$ accessor; it sits between archived
        // and isDeleted in both the read and the write order.
        selected = in.readByte() != 0;
        realmSet$isDeleted(in.readByte() != 0);
        // readList appends into an existing list, so a fresh empty RealmList must be set first;
        // reading into a null list would throw as soon as an element arrives.
        realmSet$messages(new RealmList<>());
        // Elements are restored with DiscussData's class loader, in the order writeList emitted
        // them.
        in.readList(realmGet$messages(), DiscussData.class.getClassLoader());
        realmSet$profilePicture(in.readString());
        realmSet$flagged(in.readByte() != 0);
    }

    public Discussion() {
        // Realm proxies attach their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isPinned() {
        return realmGet$pinned();
    }

    public void setPinned(boolean pinned) {
        realmSet$pinned(pinned);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDeleted(boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    public boolean isArchived() {
        return realmGet$archived();
    }

    public void setArchived(boolean archived) {
        realmSet$archived(archived);
    }

    public boolean isFlagged() {
        return realmGet$flagged();
    }

    public void setFlagged(boolean flagged) {
        realmSet$flagged(flagged);
    }

    public boolean isRead() {
        return realmGet$read();
    }

    public void setRead(boolean read) {
        realmSet$read(read);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getProfilePicture() {
        return realmGet$profilePicture();
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public void setMessages(RealmList<DiscussData> messages) {
        realmSet$messages(messages);
    }

    public Discussion2 getOwner() {
        return realmGet$owner();
    }

    public void setOwner(Discussion2 owner) {
        realmSet$owner(owner);
    }

    public long getCreated() {
        return realmGet$created();
    }

    public void setCreated(long created) {
        realmSet$created(created);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public int getId() {
        return realmGet$id();
    }

    public long getLastTime() {
        return realmGet$lastTime();
    }

    public void setLastTime(long lastTime) {
        realmSet$lastTime(lastTime);
    }

    /**
     * Accessors below read and write the plain fields; they are the layer the public methods call,
     * and a proxy subclass may replace them.
     */
    @Override
    public Date realmGet$accessDate() {
        return accessDate;
    }

    @Override
    public void realmSet$accessDate(Date accessDate) {
        this.accessDate = accessDate;
    }

    @Override
    public boolean realmGet$archived() {
        return archived;
    }

    @Override
    public void realmSet$archived(boolean archived) {
        this.archived = archived;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public boolean realmGet$flagged() {
        return flagged;
    }

    @Override
    public void realmSet$flagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public long realmGet$lastTime() {
        return lastTime;
    }

    @Override
    public void realmSet$lastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public RealmList<DiscussData> realmGet$messages() {
        return messages;
    }

    @Override
    public void realmSet$messages(RealmList<DiscussData> messages) {
        this.messages = messages;
    }

    @Override
    public int realmGet$messageCount() {
        return messageCount;
    }

    @Override
    public void realmSet$messageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    @Override
    public Discussion2 realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$owner(Discussion2 owner) {
        this.owner = owner;
    }

    @Override
    public String realmGet$profilePicture() {
        return profilePicture;
    }

    @Override
    public void realmSet$profilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    @Override
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public void realmSet$read(boolean read) {
        this.read = read;
    }

    @Override
    public boolean realmGet$pinned() {
        return pinned;
    }

    @Override
    public void realmSet$pinned(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public Date realmGet$publishDate() {
        return publishDate;
    }

    @Override
    public void realmSet$publishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, five strings, two longs, owner, message count, summary, five flag bytes, the
     * message list, the picture string and the flagged byte, matching the constructor's read
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$subtitle());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$iconUrl());
        dest.writeString(realmGet$status());
        dest.writeLong(realmGet$created());
        dest.writeLong(realmGet$lastTime());
        // writeParcelable records the owner's class and then passes flags on to the owner's own
        // writeToParcel.
        dest.writeParcelable(realmGet$owner(), flags);
        dest.writeInt(realmGet$messageCount());
        dest.writeString(realmGet$summary());
        // Each boolean becomes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (realmGet$read() ? 1 : 0));
        dest.writeByte((byte) (realmGet$pinned() ? 1 : 0));
        dest.writeByte((byte) (realmGet$archived() ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (realmGet$isDeleted() ? 1 : 0));
        // writeList records the element count and then each element through Parcel's generic value
        // writer, so every DiscussData must be a type that writer accepts, such as a Parcelable.
        dest.writeList(realmGet$messages());
        dest.writeString(realmGet$profilePicture());
        dest.writeByte((byte) (realmGet$flagged() ? 1 : 0));
    }
}
