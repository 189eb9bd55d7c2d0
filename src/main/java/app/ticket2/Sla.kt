/*
 * Carries one SLA measurement (status text, timestamp, elapsed and maximum durations) and moves it
 * through an Android Parcel. writeToParcel and SlaCreator must handle the same fields in the same
 * order: status, time, then each nullable Long as an int presence flag followed by the value only
 * when the flag is 1.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Sla(
    val status:String? = null,
    val time: Date? = null,
    val duration: Long?,
    val maxDuration: Long?
): Parcelable {
    class SlaCreator : Parcelable.Creator<Sla> {
        override fun createFromParcel(p: Parcel) = Sla(
            status = p.readString(),
            time = p.readSerializable() as Date?,
            duration = if (p.readInt() == 0) null else p.readLong(),
            maxDuration = if (p.readInt() == 0) null else p.readLong()
        )
        override fun newArray(size: Int): Array<Sla?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags:Int) {
        dest.writeString(status)
        dest.writeSerializable(time)

        // A 0 flag with no long lets the reader restore null; for example, a duration of 300
        // writes 1 then 300.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }

        if (maxDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maxDuration)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sla> = SlaCreator()
    }
}
