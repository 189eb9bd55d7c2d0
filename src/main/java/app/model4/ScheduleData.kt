/*
 * Carries one user schedule with its clock-in position, time and clocked-in state, filled from
 * JSON by Gson and passed between Android components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them: one int, seven strings, then the flagged
 * Boolean.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleData(

    @SerializedName("siteareauserschedule_id")
    var scheduleId: Int,

    @SerializedName("siteareauserschedule_name")
    var name: String?,

    @SerializedName("siteareauserschedule_schedulestart")
    var startTime: String?,

    @SerializedName("siteareauserschedule_scheduleend")
    var endTime: String?,

    @SerializedName("siteareauserschedule_poi")
    var poi: String?,

    @SerializedName("siteareauserschedule_clockins_clockinlat")
    var clockInLat: String?,

    @SerializedName("siteareauserschedule_clockins_clockinlong")
    var clockInLong: String?,

    @SerializedName("siteareauserschedule_clockins_clockintime")
    var clockInTime: String?,

    @SerializedName("siteareauserschedule_clockedin")
    var isClockedIn: Boolean?

):Parcelable {
    /**
     * scheduleId is non-null, so it is read as a bare int with no presence flag, unlike
     * isClockedIn at the end.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scheduleId)
        parcel.writeString(name)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(poi)
        parcel.writeString(clockInLat)
        parcel.writeString(clockInLong)
        parcel.writeString(clockInTime)
        // Copying the mutable property to a local lets it be smart-cast to Boolean after the null
        // check.
        val clockedIn = isClockedIn
        // Encodes three states as null to 0, false to 1, 0 and true to 1, 1; the constructor turns
        // the second int back into a Boolean with != 0.
        if (clockedIn == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (clockedIn) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for the Android framework to find it when rebuilding
     * ScheduleData from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleData> {
        override fun createFromParcel(parcel: Parcel): ScheduleData {
            return ScheduleData(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleData?> {
            return arrayOfNulls(size)
        }
    }
}
