/*
 * Carries the details of a Nossa ticket across a Parcel. writeToParcel writes the fields in
 * declaration order, putting a 0/1 presence flag before the nullable Int and the Location, and
 * TicketCreator reads them back in exactly that sequence, so any change to one side must be made
 * on the other too.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

/**
 *  Data tiket Nossa
 **/
data class Nossa(
        val number: String,
        val ticketStatus: String,
        val complaint: String? = null,
        val mobile: String? = null,
        val email: String? = null,
        val totalSite: Int? = null,
        val detailSite: String? = null,
        val location: Location? = null,
        val user: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(ticketStatus)
        dest.writeString(complaint)
        dest.writeString(mobile)
        dest.writeString(email)
        // A nullable Int cannot be written directly, so a 0 flag stands for null and a 1 flag is
        // followed by the value; for example totalSite 3 writes 1 then 3.
        if (null == totalSite) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalSite)
        }
        dest.writeString(detailSite)
        // Location uses the same flag scheme. Its fields are nested inline, so Location.CREATOR
        // must read exactly what its writeToParcel writes.
        if (null == location) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        dest.writeString(user)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Nossa> = TicketCreator()
    }
}

class TicketCreator: Parcelable.Creator<Nossa> {

    override fun newArray(size: Int): Array<Nossa?> = arrayOfNulls(size)

    /**
     * Each flag is read before its value; a flag of 0 yields null and no value is read for that
     * field.
     */
    override fun createFromParcel(parcel: Parcel): Nossa = Nossa(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readString())
}
