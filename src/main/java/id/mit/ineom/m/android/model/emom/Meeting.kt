/*
 * Carries a meeting's id, title, date, location and attendee list between Android components as a
 * Parcel. writeToParcel writes four strings and then the attendees behind a presence flag.
 * Creator.createFromParcel reads them back in exactly that order, so reordering either side
 * misaligns the rest.
 */
package id.mit.ineom.m.android.model.emom

import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.model.User

data class Meeting(
    val id: String? = null,

    val title: String? = null,

    val date: String? = null,

    val location: String? = null,

    val attendees: ArrayList<User>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            writeString(date)
            writeString(location)
            // An empty list writes 1 then 0 and is read back as an empty list rather than null. A
            // null list writes only 0.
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

    class Creator : Parcelable.Creator<Meeting> {
        /**
         * Covers the cast of the filled list to ArrayList<User>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Meeting {
            return Meeting(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val length = parcel.readInt()
                    val list = ArrayList<User?>(length)
                    repeat(length) {
                        // Each entry is resolved with Meeting's class loader. The list is
                        // pre-sized to the count read just before.
                        list.add(parcel.readParcelable(Meeting::class.java.classLoader))
                    }
                    list as ArrayList<User>
                }
            )
        }

        override fun newArray(size: Int): Array<Meeting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meeting> = Creator()
    }
}
