/*
 * Holds a ticket priority as a code and name pair, parcelled as two strings and rebuilt by
 * PriorityCreator reading them in the same order.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

/**
 * Kelas untuk informasi Prioritas Ticket
 */
data class Priority(
        val code: String,
        val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Priority> = PriorityCreator()
    }
}

class PriorityCreator: Parcelable.Creator<Priority> {

    override fun newArray(size: Int): Array<Priority?> = arrayOfNulls(size)

    /**
     * The first string read is the code and the second the name.
     */
    override fun createFromParcel(parcel: Parcel): Priority = Priority(
            parcel.readString(),
            parcel.readString())
}
