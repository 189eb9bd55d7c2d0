/*
 * Holds one notification record that does three jobs at once: Gson fills it from JSON through the
 * @SerializedName keys, Realm stores it as a RealmObject, and Android passes it between components
 * as a Parcelable. Every public getter and setter, except those for the icon and the selection
 * flag, goes through a realmGet$/realmSet$ pair rather than the field. A Realm proxy subclass that
 * overrides those pairs can therefore serve values from its database row, while a plain instance
 * just uses its own fields. writeToParcel and the Parcel constructor walk the same fixed sequence
 * of values, and that shared order is the parcel's only schema. NotificationDataListFields spells
 * the same Java field names as string constants.
 */
package id.mit.ineom.m.android.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.NotificationDataListRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Because it extends RealmObject, Realm needs the public no-argument constructor below. The
 * realmGet$/realmSet$ pairs at the bottom come from NotificationDataListRealmProxyInterface and
 * are the only code that reads or writes the stored fields.
 */
public class NotificationDataList extends RealmObject implements Parcelable, NotificationDataListRealmProxyInterface {

    /**
     * Android finds this public static CREATOR when it rebuilds the object from a Parcel.
     * createFromParcel only delegates to the Parcel constructor, so any change to the parcelled
     * values must be made there and in writeToParcel together.
     */
    public static final Parcelable.Creator<NotificationDataList> CREATOR = new Parcelable.Creator<NotificationDataList>() {
        @Override
        public NotificationDataList createFromParcel(Parcel source) {
            return new NotificationDataList(source);
        }

        @Override
        public NotificationDataList[] newArray(int size) {
            // Returns a new array of the given size whose slots are all null.
            return new NotificationDataList[size];
        }
    };
    @SerializedName("notification_id")
    int notificationId;
    @SerializedName("notification_title")
    private String title;

    private String notificationActivityId;

    @SerializedName("notification_content")
    private String message;

    @SerializedName("notification_shortcontent")
    private String shortContent;

    /**
     * Category and group each arrive as a name and a code under separate JSON keys, and they are
     * kept as four independent strings.
     */
    @SerializedName("notificationcategory_name")
    private String notificationCategory;

    @SerializedName("notificationcategory_code")
    private String notificationCategoryCode;

    @SerializedName("notificationgroup_name")
    private String notificationGroup;

    @SerializedName("notificationgroup_code")
    private String notificationGroupCode;

    /**
     * Filled from the JSON key application_name. Getters, setters and NotificationDataListFields
     * all use the Java name notificationCreator instead.
     */
    @SerializedName("application_name")
    private String notificationCreator;

    @SerializedName("notification_priority")
    private int priority;

    private String notificationAssignee;

    private boolean isHaveProperties;

    private String notificationProperties;

    private String attachment;

    @SerializedName("notification_action_type")
    private int actionType;

    /**
     * Reached through getType/setType. It is not written to the parcel, so it resets to 0 on an
     * unparcelled copy.
     */
    private int notificationType;

    private int state;

    private boolean isNotificationRead;

    @SerializedName("notification_key")
    private String notificationKey;

    private String notificationTags;

    private String notificationColor;

    /**
     * iconUrl is a stored and parcelled string, while notificationIcon below is separate. Nothing
     * in this class derives either one from the other.
     */
    @SerializedName("notificationcategory_iconurl")
    private String iconUrl;

    @SerializedName("notification_imageurl")
    private String imageUrl;

    /**
     * date, startDate and endDate are not written by writeToParcel, so all three come back null
     * after unparcelling.
     */
    private Date date;

    private Date startDate;

    private Date endDate;

    /**
     * Kept as the raw JSON string rather than a boolean, and stored and parcelled as a string. It
     * is independent of the isDismissed flag below.
     */
    @SerializedName("notification_dismissable")
    private String isDismissible;

    private boolean isDismissed;

    public String getNotificationActivityId() {
        return realmGet$notificationActivityId();
    }

    public String getIsDismissible() {
        return realmGet$isDismissible();
    }

    public void setIsDismissible(String isDismissible) {
        realmSet$isDismissible(isDismissible);
    }

    @SerializedName("notificationpriority_code")
    private String priorityCode;

    /**
     * The user and role values come from the notification_access_user and notification_access_role
     * keys and are held as plain strings, with no parsing.
     */
    @SerializedName("notification_access_user")
    private String userId;

    @SerializedName("notification_access_role")
    private String roleId;

    private boolean isLoad;

    private int total;

    /**
     * notificationIcon and isSelected have no realmGet$/realmSet$ pair, so their accessors always
     * touch the field directly. Only isSelected is parcelled. The icon comes back null after
     * unparcelling. The icon is no JSON field: transient keeps Gson from reading into Drawable's
     * internals (which the JVM's module rules refuse).
     */
    private transient Drawable notificationIcon;

    private boolean isSelected;

    public String getNotificationTags() {
        return realmGet$notificationTags();
    }

    public void setNotificationTags(String notificationTags) {
        realmSet$notificationTags(notificationTags);
    }

    public String getNotificationColor() {
        return realmGet$notificationColor();
    }

    public void setNotificationColor(String notificationColor) {
        realmSet$notificationColor(notificationColor);
    }

    public boolean isLoad() {
        return realmGet$isLoad();
    }

    public void setLoad(boolean load) {
        realmSet$isLoad(load);
    }

    public int getTotal() {
        return realmGet$total();
    }

    public void setTotal(int total) {
        realmSet$total(total);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getRoleId() {
        return realmGet$roleId();
    }

    public void setRoleId(String roleId) {
        realmSet$roleId(roleId);
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    /**
     * On a plain instance this returns the Date object held in the field itself. Mutating the
     * returned Date therefore changes this record.
     */
    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getShortContent() {
        return realmGet$shortContent();
    }

    public void setShortContent(String shortContent) {
        realmSet$shortContent(shortContent);
    }

    public void setNotificationActivityId(String notificationActivityId) {
        realmSet$notificationActivityId(notificationActivityId);
    }

    public String getNotificationCategory() {
        return realmGet$notificationCategory();
    }

    public void setNotificationCategory(String notificationCategory) {
        realmSet$notificationCategory(notificationCategory);
    }

    public String getNotificationCategoryCode() {
        return realmGet$notificationCategoryCode();
    }

    public void setNotificationCategoryCode(String notificationCategoryCode) {
        realmSet$notificationCategoryCode(notificationCategoryCode);
    }

    public String getNotificationGroup() {
        return realmGet$notificationGroup();
    }

    public void setNotificationGroup(String notificationGroup) {
        realmSet$notificationGroup(notificationGroup);
    }

    public String getNotificationGroupCode() {
        return realmGet$notificationGroupCode();
    }

    public void setNotificationGroupCode(String notificationGroupCode) {
        realmSet$notificationGroupCode(notificationGroupCode);
    }

    public String getNotificationCreator() {
        return realmGet$notificationCreator();
    }

    public void setNotificationCreator(String notificationCreator) {
        realmSet$notificationCreator(notificationCreator);
    }

    public int getPriority() {
        return realmGet$priority();
    }

    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    public String getNotificationAssignee() {
        return realmGet$notificationAssignee();
    }

    public void setNotificationAssignee(String notificationAssignee) {
        realmSet$notificationAssignee(notificationAssignee);
    }

    public boolean isHaveProperties() {
        return realmGet$isHaveProperties();
    }

    /**
     * Sets only the flag. It is not tied to whether notificationProperties actually holds
     * anything.
     */
    public void setHaveProperties(boolean haveProperties) {
        realmSet$isHaveProperties(haveProperties);
    }

    public String getNotificationProperties() {
        return realmGet$notificationProperties();
    }

    public void setNotificationProperties(String notificationProperties) {
        realmSet$notificationProperties(notificationProperties);
    }

    public String getAttachment() {
        return realmGet$attachment();
    }

    public void setAttachment(String attachment) {
        realmSet$attachment(attachment);
    }

    public int getActionType() {
        return realmGet$actionType();
    }

    public void setActionType(int actionType) {
        realmSet$actionType(actionType);
    }

    /**
     * Alias of getActionType. Both getters and both setters use the single actionType field, so a
     * write through either setter is seen by both getters.
     */
    public int getNotificationActionType() {
        return realmGet$actionType();
    }

    public void setNotificationActionType(int actionType) {
        realmSet$actionType(actionType);
    }

    public boolean isNotificationRead() {
        return realmGet$isNotificationRead();
    }

    /**
     * On a plain, unmanaged instance the change stays in this object's memory. Realm sees it only
     * once the object is written to a Realm.
     */
    public void setNotificationRead(boolean notificationRead) {
        realmSet$isNotificationRead(notificationRead);
    }

    /**
     * Reads notificationType; the class has no getNotificationType.
     */
    public int getType() {
        return realmGet$notificationType();
    }

    public void setType(int type) {
        realmSet$notificationType(type);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    public boolean isDismissed() {
        return realmGet$isDismissed();
    }

    public void setDismissed(boolean dismissed) {
        realmSet$isDismissed(dismissed);
    }

    public String getNotificationKey() {
        return realmGet$notificationKey();
    }

    public void setNotificationKey(String notificationKey) {
        realmSet$notificationKey(notificationKey);
    }

    public String getPriorityCode() {
        return realmGet$priorityCode();
    }

    public void setPriorityCode(String priorityCode) {
        realmSet$priorityCode(priorityCode);
    }

    public Drawable getNotificationIcon() {
        return notificationIcon;
    }

    public void setNotificationIcon(Drawable notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getNotificationId() {
        return realmGet$notificationId();
    }

    public void setNotificationId(int notificationId) {
        realmSet$notificationId(notificationId);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 30 values in a fixed order, and the Parcel constructor reads them back one for one. A
     * Parcel keeps no names or types, so adding, dropping or moving a line here without the
     * matching change there shifts every later read onto the wrong field. notificationActivityId,
     * notificationType and the three dates are not written, and flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(realmGet$isNotificationRead() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$isDismissed() ? (byte) 1 : (byte) 0);
        dest.writeInt(realmGet$notificationId());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$message());
        dest.writeString(realmGet$shortContent());
        dest.writeString(realmGet$notificationCategory());
        dest.writeString(realmGet$notificationCategoryCode());
        dest.writeString(realmGet$notificationGroup());
        dest.writeString(realmGet$notificationGroupCode());
        dest.writeString(realmGet$notificationCreator());
        dest.writeInt(realmGet$priority());
        dest.writeString(realmGet$notificationAssignee());
        dest.writeByte(realmGet$isHaveProperties() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$notificationProperties());
        dest.writeString(realmGet$attachment());
        dest.writeInt(realmGet$actionType());
        dest.writeInt(realmGet$state());
        dest.writeString(realmGet$notificationKey());
        dest.writeString(realmGet$iconUrl());
        dest.writeString(realmGet$imageUrl());
        // isDismissible is written as a string to match its field type. This is unlike
        // isDismissed, which goes out as a byte second in the sequence.
        dest.writeString(realmGet$isDismissible());
        dest.writeString(realmGet$priorityCode());
        dest.writeString(realmGet$userId());
        dest.writeString(realmGet$roleId());
        dest.writeByte(realmGet$isLoad() ? (byte) 1 : (byte) 0);
        dest.writeInt(realmGet$total());
        dest.writeString(realmGet$notificationTags());
        dest.writeString(realmGet$notificationColor());
        // isSelected is taken straight from the field because it has no realmGet$ pair. It is
        // written last, so the constructor must read it last.
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Used whenever an instance is made without a Parcel, including by Realm. When the instance is
     * a Realm proxy, its realm$injectObjectContext runs before any accessor is used. For a plain
     * instance the instanceof test is false and the constructor does nothing.
     */
    public NotificationDataList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading in exactly the order
     * the values were written. It assigns through realmSet$ rather than the fields, so a proxy
     * instance would take each value through its own setter. Values absent from the parcel keep
     * Java defaults: null for notificationActivityId and the dates, and 0 for notificationType.
     */
    protected NotificationDataList(Parcel in) {
        // Same proxy check as the no-argument constructor, and it must run before the first
        // realmSet$ call below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Two bytes and then an int, matching the first three writes: isNotificationRead,
        // isDismissed, notificationId.
        this.realmSet$isNotificationRead(in.readByte() != 0);
        this.realmSet$isDismissed(in.readByte() != 0);
        this.realmSet$notificationId(in.readInt());
        this.realmSet$title(in.readString());
        this.realmSet$message(in.readString());
        this.realmSet$shortContent(in.readString());
        this.realmSet$notificationCategory(in.readString());
        this.realmSet$notificationCategoryCode(in.readString());
        this.realmSet$notificationGroup(in.readString());
        this.realmSet$notificationGroupCode(in.readString());
        this.realmSet$notificationCreator(in.readString());
        this.realmSet$priority(in.readInt());
        this.realmSet$notificationAssignee(in.readString());
        this.realmSet$isHaveProperties(in.readByte() != 0);
        this.realmSet$notificationProperties(in.readString());
        this.realmSet$attachment(in.readString());
        this.realmSet$actionType(in.readInt());
        this.realmSet$state(in.readInt());
        this.realmSet$notificationKey(in.readString());
        this.realmSet$iconUrl(in.readString());
        this.realmSet$imageUrl(in.readString());
        this.realmSet$isDismissible(in.readString());
        this.realmSet$priorityCode(in.readString());
        this.realmSet$userId(in.readString());
        this.realmSet$roleId(in.readString());
        this.realmSet$isLoad(in.readByte() != 0);
        this.realmSet$total(in.readInt());
        this.realmSet$notificationTags(in.readString());
        this.realmSet$notificationColor(in.readString());
        // Assigned to the field directly, mirroring writeToParcel, which also reads isSelected
        // from the field.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Each realmGet$/realmSet$ pair from here down returns or assigns its field as is on a plain
     * instance. They do no checks, so null strings and dates pass straight through.
     */
    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$notificationActivityId() {
        return notificationActivityId;
    }

    @Override
    public void realmSet$notificationActivityId(String notificationActivityId) {
        this.notificationActivityId = notificationActivityId;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public String realmGet$shortContent() {
        return shortContent;
    }

    @Override
    public void realmSet$shortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    @Override
    public String realmGet$notificationCategory() {
        return notificationCategory;
    }

    @Override
    public void realmSet$notificationCategory(String notificationCategory) {
        this.notificationCategory = notificationCategory;
    }

    @Override
    public String realmGet$notificationCategoryCode() {
        return notificationCategoryCode;
    }

    @Override
    public void realmSet$notificationCategoryCode(String notificationCategoryCode) {
        this.notificationCategoryCode = notificationCategoryCode;
    }

    @Override
    public String realmGet$notificationGroup() {
        return notificationGroup;
    }

    @Override
    public void realmSet$notificationGroup(String notificationGroup) {
        this.notificationGroup = notificationGroup;
    }

    @Override
    public String realmGet$notificationGroupCode() {
        return notificationGroupCode;
    }

    @Override
    public void realmSet$notificationGroupCode(String notificationGroupCode) {
        this.notificationGroupCode = notificationGroupCode;
    }

    @Override
    public String realmGet$notificationCreator() {
        return notificationCreator;
    }

    @Override
    public void realmSet$notificationCreator(String notificationCreator) {
        this.notificationCreator = notificationCreator;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public String realmGet$notificationAssignee() {
        return notificationAssignee;
    }

    @Override
    public void realmSet$notificationAssignee(String notificationAssignee) {
        this.notificationAssignee = notificationAssignee;
    }

    @Override
    public boolean realmGet$isHaveProperties() {
        return isHaveProperties;
    }

    @Override
    public void realmSet$isHaveProperties(boolean isHaveProperties) {
        this.isHaveProperties = isHaveProperties;
    }

    @Override
    public String realmGet$notificationProperties() {
        return notificationProperties;
    }

    @Override
    public void realmSet$notificationProperties(String notificationProperties) {
        this.notificationProperties = notificationProperties;
    }

    @Override
    public String realmGet$attachment() {
        return attachment;
    }

    @Override
    public void realmSet$attachment(String attachment) {
        this.attachment = attachment;
    }

    @Override
    public int realmGet$actionType() {
        return actionType;
    }

    @Override
    public void realmSet$actionType(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public int realmGet$notificationType() {
        return notificationType;
    }

    @Override
    public void realmSet$notificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public boolean realmGet$isNotificationRead() {
        return isNotificationRead;
    }

    @Override
    public void realmSet$isNotificationRead(boolean isNotificationRead) {
        this.isNotificationRead = isNotificationRead;
    }

    @Override
    public String realmGet$notificationKey() {
        return notificationKey;
    }

    @Override
    public void realmSet$notificationKey(String notificationKey) {
        this.notificationKey = notificationKey;
    }

    @Override
    public String realmGet$notificationTags() {
        return notificationTags;
    }

    @Override
    public void realmSet$notificationTags(String notificationTags) {
        this.notificationTags = notificationTags;
    }

    @Override
    public String realmGet$notificationColor() {
        return notificationColor;
    }

    @Override
    public void realmSet$notificationColor(String notificationColor) {
        this.notificationColor = notificationColor;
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
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the stored string unchanged; nothing here converts it to a boolean, so callers
     * compare its text.
     */
    @Override
    public String realmGet$isDismissible() {
        return isDismissible;
    }

    @Override
    public void realmSet$isDismissible(String isDismissible) {
        this.isDismissible = isDismissible;
    }

    @Override
    public boolean realmGet$isDismissed() {
        return isDismissed;
    }

    @Override
    public void realmSet$isDismissed(boolean isDismissed) {
        this.isDismissed = isDismissed;
    }

    @Override
    public String realmGet$priorityCode() {
        return priorityCode;
    }

    @Override
    public void realmSet$priorityCode(String priorityCode) {
        this.priorityCode = priorityCode;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$roleId() {
        return roleId;
    }

    @Override
    public void realmSet$roleId(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public boolean realmGet$isLoad() {
        return isLoad;
    }

    @Override
    public void realmSet$isLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    /**
     * Plain int with no range check; it is 0 until set.
     */
    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }

    @Override
    public int realmGet$notificationId() {
        return notificationId;
    }

    @Override
    public void realmSet$notificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
