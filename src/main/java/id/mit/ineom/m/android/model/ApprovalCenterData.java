/*
 * Models one approval item: an int key, display strings, a due time, permission and
 * note-requirement flags, a selection flag, and JSON attachment and extra-info values. Identity
 * rests on key alone, and natural ordering rests on dueTime alone. ItemsComparator gives a second
 * ordering by the time string, in reverse. Instances cross Android component boundaries as
 * Parcelables: writeToParcel and the Parcel constructor share one fixed field order, and CREATOR
 * rebuilds objects through that constructor.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalCenterData implements Comparable, Parcelable {
    public static final String EXTRA_APPROVAL_CENTER_DATA = "extra_approval_center_data";
    /**
     * Sole input to equals and hashCode, so two items with the same key count as equal whatever
     * their other fields hold.
     */
    private int key;
    private String title;
    private String subtitle;
    private String description;
    private String note;
    private String type;
    private String subtype;
    private String siteType;
    /**
     * Compared as plain text by ItemsComparator, so it must be non-null for any item sorted that
     * way, or the comparison throws a NullPointerException.
     */
    private String time;
    /**
     * Sort key for compareTo; no other method in this class reads it.
     */
    private long dueTime;
    private int maintenanceKey;
    /**
     * May be null until set; writeToParcel substitutes an empty array so the parcel always carries
     * JSON text.
     */
    private JSONArray attachment;
    private boolean approvable;
    private boolean reviewable;
    private boolean reassignable;
    private JSONObject additionalInfo;
    private boolean selected;
    private boolean needAssessment;
    private boolean needRemark;
    private boolean approveNoteRequired;
    private boolean rejectNoteRequired;

    public ApprovalCenterData() {
    }

    /**
     * Orders ascending by dueTime through Long.compare, which avoids the overflow that subtracting
     * two longs could cause. For due times 100 and 250 it returns a negative number, so the item
     * due at 100 sorts first. Any argument that is not an ApprovalCenterData compares as 0.
     * Ordering uses only dueTime while equality uses only key, so two items can compare as 0
     * without being equal.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof ApprovalCenterData) {
            return Long.compare(getDueTime(), ((ApprovalCenterData) o).getDueTime());
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ApprovalCenterData))
            return false;

        ApprovalCenterData that = (ApprovalCenterData) o;

        return key == that.key;
    }

    public JSONObject getAdditionalInfo() {
        return additionalInfo;
    }

    public JSONArray getAttachment() {
        return attachment;
    }

    public String getDescription() {
        return description;
    }

    public long getDueTime() {
        return dueTime;
    }

    public int getKey() {
        return key;
    }

    public int getMaintenanceKey() {
        return maintenanceKey;
    }

    public String getNote() {
        return note;
    }

    public String getSiteType() {
        return siteType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Hashes only key, matching equals, so equal items land in the same bucket in hash-based sets
     * and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    public boolean isApprovable() {
        return approvable;
    }

    public boolean isApproveNoteRequired() {
        return approveNoteRequired;
    }

    public boolean isNeedAssessment() {
        return needAssessment;
    }

    public boolean isNeedRemark() {
        return needRemark;
    }

    public boolean isReassignable() {
        return reassignable;
    }

    public boolean isRejectNoteRequired() {
        return rejectNoteRequired;
    }

    public boolean isReviewable() {
        return reviewable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAdditionalInfo(JSONObject additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setApprovable(boolean approvable) {
        this.approvable = approvable;
    }

    public void setApproveNoteRequired(boolean approveNoteRequired) {
        this.approveNoteRequired = approveNoteRequired;
    }

    public void setAttachment(JSONArray attachment) {
        this.attachment = attachment;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setMaintenanceKey(int maintenanceKey) {
        this.maintenanceKey = maintenanceKey;
    }

    public void setNeedAssessment(boolean needAssessment) {
        this.needAssessment = needAssessment;
    }

    public void setNeedRemark(boolean needRemark) {
        this.needRemark = needRemark;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReassignable(boolean reassignable) {
        this.reassignable = reassignable;
    }

    public void setRejectNoteRequired(boolean rejectNoteRequired) {
        this.rejectNoteRequired = rejectNoteRequired;
    }

    public void setReviewable(boolean reviewable) {
        this.reviewable = reviewable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a write here without the same change there shifts every later read.
     * Booleans go out as one byte each, 1 for true and 0 for false.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        dest.writeString(this.note);
        dest.writeString(this.type);
        dest.writeString(this.subtype);
        dest.writeString(this.siteType);
        dest.writeString(this.time);
        dest.writeLong(this.dueTime);
        dest.writeByte(this.approvable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reviewable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reassignable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maintenanceKey);
        dest.writeByte(this.needAssessment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needRemark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.approveNoteRequired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.rejectNoteRequired ? (byte) 1 : (byte) 0);
        // Null JSON values are written as "[]" and "{}" text, so a reader always finds a string to
        // parse.
        dest.writeString((attachment != null ? attachment : new JSONArray()).toString());
        dest.writeString((additionalInfo != null ? additionalInfo : new JSONObject()).toString());
    }

    /**
     * Mirrors writeToParcel step by step; any nonzero byte reads back as true.
     */
    protected ApprovalCenterData(Parcel in) {
        this.key = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        this.note = in.readString();
        this.type = in.readString();
        this.subtype = in.readString();
        this.siteType = in.readString();
        this.time = in.readString();
        this.dueTime = in.readLong();
        this.approvable = in.readByte() != 0;
        this.reviewable = in.readByte() != 0;
        this.reassignable = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.maintenanceKey = in.readInt();
        this.needAssessment = in.readByte() != 0;
        this.needRemark = in.readByte() != 0;
        this.approveNoteRequired = in.readByte() != 0;
        this.rejectNoteRequired = in.readByte() != 0;
        // A string that fails to parse is printed and leaves attachment null; a null string yields
        // an empty array.
        try {
            String attachmentString = in.readString();
            if (attachmentString != null)
                this.attachment = new JSONArray(attachmentString);
            else this.attachment = new JSONArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Handles additionalInfo the same way: a parse failure leaves it null, and a null string
        // gives an empty object.
        try {
            String additionalInfoString = in.readString();
            if (additionalInfoString != null)
                this.additionalInfo = new JSONObject(additionalInfoString);
            else this.additionalInfo = new JSONObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by Parcel and Bundle readers, and by ApprovalCenterTabData's list read, to rebuild
     * instances through the protected Parcel constructor.
     */
    public static final Creator<ApprovalCenterData> CREATOR = new Creator<ApprovalCenterData>() {
        @Override
        public ApprovalCenterData createFromParcel(Parcel source) {
            return new ApprovalCenterData(source);
        }

        @Override
        public ApprovalCenterData[] newArray(int size) {
            return new ApprovalCenterData[size];
        }
    };

    /**
     * Sorts by the time string in reverse lexical order, so with times "10:05" and "09:30" the
     * "10:05" item comes first. The order follows characters, not values, so "9:30" would rank
     * above "10:05". Only fixed-width text sorts chronologically here.
     */
    public static class ItemsComparator implements Comparator<ApprovalCenterData> {
        @Override
        public int compare(ApprovalCenterData item1, ApprovalCenterData item2) {
            return item2.getTime().compareTo(item1.getTime());
        }
    }
}
