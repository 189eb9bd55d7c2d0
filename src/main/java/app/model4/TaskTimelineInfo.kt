/*
 * Carries the created, number, type and user values of a task timeline entry, each an optional
 * string mapped from JSON by Gson, and moves them between Android components as a Parcelable.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskTimelineInfo(
    @SerializedName("ticket_created")
    val created : String? = null,

    @SerializedName("ticket_number")
    val ticketNumber : String? = null,

    @SerializedName("ticket_type")
    val type : String? = null,

    @SerializedName("ticket_user")
    val user : String? = null,
) : Parcelable {
    override fun toString(): String {
        return "TaskTimelineGeneralInfo(created=$created, ticketNumber=$ticketNumber, type=$type, user=$user)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * All four fields go through writeString, which accepts null, so createFromParcel reads four
     * strings back in the same order. Reordering either side swaps the fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(created)
        dest.writeString(ticketNumber)
        dest.writeString(type)
        dest.writeString(user)
    }

    class TaskTimelineInfoCreator : Parcelable.Creator<TaskTimelineInfo> {
        /**
         * Named arguments are evaluated in the order they are written here, so this order, not the
         * parameter order, decides which string goes into which field.
         */
        override fun createFromParcel(parcel: Parcel) : TaskTimelineInfo {
            return TaskTimelineInfo(
                created = parcel.readString(),
                ticketNumber = parcel.readString(),
                type = parcel.readString(),
                user = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TaskTimelineInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<TaskTimelineInfo> = TaskTimelineInfoCreator()
    }
}
