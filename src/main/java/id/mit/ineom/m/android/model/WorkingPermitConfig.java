/*
 * Holds working permit settings that Gson reads from upper-case keys such as
 * WORKINGPERMIT_REQUIRED. Several settings arrive as int flags and are exposed as booleans that
 * are true only when the value is exactly 1. Date limits come as a field name string plus a long
 * range for both the minimum and the maximum, alongside a source and a date format string.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

public class WorkingPermitConfig {
    /**
     * Gson sets this int from the JSON number. The flag getters compare with 1, so 0, 2, or a
     * missing key that leaves the field at 0 all read as false.
     */
    @SerializedName("WORKINGPERMIT_NEED_CHECKIN_PHOTO")
    private int needCheckInPhoto;

    @SerializedName("WORKINGPERMIT_NEED_CHECKOUT_PHOTO")
    private int needCheckOutPhoto;

    @SerializedName("WORKINGPERMIT_MAXIMUM_DATEFIELD")
    private String maxDateField;

    /**
     * Stored as a long; if the key is missing, the value stays 0.
     */
    @SerializedName("WORKINGPERMIT_MAXIMUM_DATERANGE")
    private long maxDateRange;

    @SerializedName("WORKINGPERMIT_MINIMUM_DATEFIELD")
    private String minDateField;

    @SerializedName("WORKINGPERMIT_MINIMUM_DATERANGE")
    private long minDateRange;

    @SerializedName("WORKINGPERMIT_REQUIRED")
    private int required;

    @SerializedName("WORKINGPERMIT_SOURCE")
    private String source;

    @SerializedName("WORKINGPERMIT_RESTRICTED_DATERANGE")
    private int restrictedDateRange;

    @SerializedName("WORKINGPERMIT_DATEFORMAT")
    private String dateFormat;

    public String getDateFormat() {
        return dateFormat;
    }

    public String getMaxDateField() {
        return maxDateField;
    }

    public long getMaxDateRange() {
        return maxDateRange;
    }

    public String getMinDateField() {
        return minDateField;
    }

    public long getMinDateRange() {
        return minDateRange;
    }

    public String getSource() {
        return source;
    }

    /**
     * For example, a restrictedDateRange of 1 gives true, while 0 or 2 gives false.
     */
    public boolean isDateRangeRestricted() {
        return this.restrictedDateRange == 1;
    }

    public boolean isNeedCheckInPhoto() {
        return this.needCheckInPhoto == 1;
    }

    public boolean isNeedCheckOutPhoto() {
        return this.needCheckOutPhoto == 1;
    }

    public boolean isRequired() {
        return this.required == 1;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Stores the boolean in the int form, 1 for true and 0 for false, so isNeedCheckInPhoto
     * returns what was set.
     */
    public void setNeedCheckInPhoto(boolean needCheckInPhoto) {
        this.needCheckInPhoto = needCheckInPhoto ? 1 : 0;
    }

    /**
     * Uses the same 1 or 0 encoding, so isNeedCheckOutPhoto returns what was set.
     */
    public void setNeedCheckOutPhoto(boolean needCheckOutPhoto) {
        this.needCheckOutPhoto = needCheckOutPhoto ? 1 : 0;
    }

}
