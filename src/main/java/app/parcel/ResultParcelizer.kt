/*
 * Writes a nullable LocalDateTime (aliased h_2) into a Parcel as a presence int followed by six
 * ints, and reads it back in the same order.
 */
package app.parcel

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.datetime.LocalDateTime as h_2

internal object ResultParcelizer : Parceler<h_2?> {
    override fun create(parcel: Parcel): h_2? = if (parcel.readInt() == 0) null else read(parcel)

    /**
     * Reads only the six fields, so the presence int must already have been consumed, as create
     * does.
     */
    fun read(parcel: Parcel): h_2 {
        return h_2(
            parcel.readInt(),parcel.readInt(),
            parcel.readInt(),parcel.readInt(),
            parcel.readInt(),parcel.readInt()
        )
    }
    override fun h_2?.write(parcel: Parcel, flags: Int) {
        // A leading int marks whether a value follows; a null receiver writes only that marker.
        if (this == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(year)
        parcel.writeInt(monthNumber)
        parcel.writeInt(dayOfMonth)
        parcel.writeInt(hour)
        parcel.writeInt(minute)
        parcel.writeInt(second)
    }
}
