/*
 * Pairs optional summary information with an optional list of timeline entries. It is parcelable
 * so it can be passed between Android components. Each part is preceded by a 0 or 1 presence flag.
 * The creator consumes these flags in the same order the writer emits them.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskTimeline(
    @SerializedName("general_info")
    val generalInfo: TaskTimelineInfo? = null,
    @SerializedName("data")
    val timelineData: ArrayList<TaskTimelineData>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskTimeline> = TaskTimelineCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The summary is written inline right after its flag, with no size, because it is a single
        // object. The list after it writes its flag, then its size, then each entry.
        if (generalInfo == null) writeInt(0)
        else {
            writeInt(1)
            generalInfo.writeToParcel(dest, flags)
        }
        if (timelineData == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(timelineData.size)
            timelineData.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class TaskTimelineCreator : Parcelable.Creator<TaskTimeline> {
        override fun createFromParcel(parcel: Parcel): TaskTimeline = parcel.run {
            // A 0 flag means null, and nothing else is read for the summary.
            val generalInfo = if (readInt() == 0) null
            else TaskTimelineInfo.CREATOR.createFromParcel(parcel)
            val timelineData = if (readInt() != 0) {
                val count = readInt()
                ArrayList<TaskTimelineData>(count).apply {
                    repeat(count) { add(TaskTimelineData.CREATOR.createFromParcel(parcel)) }
                }
            } else null
            TaskTimeline(
                generalInfo = generalInfo,
                timelineData = timelineData,
            )
        }

        override fun newArray(size: Int): Array<TaskTimeline?> = arrayOfNulls(size)

    }
}
