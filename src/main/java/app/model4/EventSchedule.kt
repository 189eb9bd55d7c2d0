/*
 * Describes one app's event: an id, a name, start and end kept as strings, and a list of
 * ScheduleData, read from JSON under the app_ prefixed names and sent between Android components
 * as a Parcelable. All fields are nullable with null defaults. Nullable values are parceled with a
 * leading 0/1 flag, so the Parcel constructor must consume values in exactly the order
 * writeToParcel produced them.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EventSchedule(
    @field:SerializedName("app_id") val appId: Int? = null,
    @field:SerializedName("app_name") val appName: String? = null,
    @field:SerializedName("app_eventstart") val eventStart: String? = null,
    @field:SerializedName("app_eventend") val eventEnd: String? = null,
    @field:SerializedName("app_schedule") val schedule: ArrayList<ScheduleData>? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventSchedule) return false
        if (appId != other.appId) return false
        if (appName != other.appName) return false
        if (eventStart != other.eventStart) return false
        if (eventEnd != other.eventEnd) return false
        if (schedule != other.schedule) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = appId?.hashCode() ?: 0
        hashCode = 31 * hashCode + (appName?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (eventStart?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (eventEnd?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (schedule?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return "EventSchedule(appId=$appId, appName=$appName, eventStart=$eventStart, eventEnd=$eventEnd, schedule=$schedule)"
    }

    /**
     * Reads a presence flag, then the id only if the flag is nonzero; left-to-right argument
     * evaluation keeps this in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else
            arrayListOf<ScheduleData>().apply {
                repeat(parcel.readInt()) {
                    add(ScheduleData.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An Int cannot be written as null, so appId goes as a flag plus a value: 7 writes 1 then
        // 7, while null writes 0 alone.
        if (appId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(appId)
        }
        parcel.writeString(appName)
        parcel.writeString(eventStart)
        parcel.writeString(eventEnd)
        // Same scheme for the list: null writes 0, three entries write 1, 3 and then each entry
        // through its own writeToParcel, which ScheduleData.CREATOR must read back in step.
        if (schedule == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(schedule.size)
            schedule.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventSchedule> {
        override fun createFromParcel(parcel: Parcel): EventSchedule {
            return EventSchedule(parcel)
        }

        override fun newArray(size: Int): Array<EventSchedule?> {
            return arrayOfNulls(size)
        }
    }

}
