/*
 * Holds a ticket urgency code and name as private properties and parcels them as two strings in
 * that order.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

/**
 * Kelas untuk jenis informasi tiket kritis
 */
data class TicketUrgency(
        private val code: String,
        private val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketUrgency> = TicketUrgencyCreator()
    }
}

class TicketUrgencyCreator: Parcelable.Creator<TicketUrgency> {

    override fun newArray(size: Int): Array<TicketUrgency?> = arrayOfNulls(size)

    /**
     * Each !! throws if the parcel holds a null string, so a null code or name fails here and not
     * later.
     */
    override fun createFromParcel(parcel: Parcel): TicketUrgency = TicketUrgency(
            parcel.readString()!!,
            parcel.readString()!!)
}
