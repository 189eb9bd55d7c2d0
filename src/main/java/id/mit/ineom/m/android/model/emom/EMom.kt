/*
 * Holds a meeting-minutes summary read from JSON keys such as create_date and total_task, and
 * passes it between Android components as a Parcel. writeToParcel and Creator.createFromParcel
 * must handle fields in the same order: four strings, then progress, totalTask and attendees, each
 * behind a presence flag. Changing one side without the other shifts every later read.
 */
package id.mit.ineom.m.android.model.emom

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.model.User

data class EMom(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("create_date")
    val date: String? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("creator")
    val creator: String? = null,

    @SerializedName("progress")
    val progress: Int? = null,

    @SerializedName("total_task")
    val totalTask: Int? = null,

    @SerializedName("attendees")
    val attendees: ArrayList<User>? = null
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(date)
            writeString(location)
            writeString(creator)
            // A progress of 40 is written as 1 then 40, while null writes only 0, so the reader
            // knows to skip the value.
            progress.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            totalTask.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // Two attendees produce 1, then 2, then two User entries, each written through
            // writeParcelable.
            attendees.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { attendee ->
                        writeParcelable(attendee, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EMom> {
        /**
         * Covers the final cast of the filled list to ArrayList<User>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): EMom {
            // For each flagged field the flag is read first, and only a non-zero flag makes the
            // next int the value. Kotlin evaluates arguments left to right, which keeps reads in
            // write order.
            return EMom(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val length = parcel.readInt()
                    val list = ArrayList<User?>(length)
                    repeat(length) {
                        // EMom's class loader is passed so each User entry's creator can be found.
                        list.add(parcel.readParcelable(EMom::class.java.classLoader))
                    }
                    list as ArrayList<User>
                }
            )
        }

        override fun newArray(size: Int): Array<EMom?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EMom> = Creator()
    }
}
