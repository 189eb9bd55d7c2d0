/*
 * Singleton ticket type with code PMT that parcels as one placeholder int, so each unparceled
 * value is the same object as the original.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import id.mit.cts.data.TicketTypeContext

object PmtType: TicketTypeContext {

    override val code: String
        get() = "PMT"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField val CREATOR: Parcelable.Creator<PmtType> = PmtTypeCreator()
}

class PmtTypeCreator: Parcelable.Creator<PmtType> {

    override fun newArray(size: Int): Array<PmtType?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): PmtType {
        // Skips past the placeholder int so the next reader of this parcel starts at the right
        // offset.
        parcel.readInt()
        return PmtType
    }
}
