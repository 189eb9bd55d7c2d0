/*
 * Singleton ticket type with code CMT that parcels only a placeholder int, so unparceling returns
 * this same object rather than a new one.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import id.mit.cts.data.TicketTypeContext

object CmtType: TicketTypeContext {

    override val code: String
        get() = "CMT"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField val CREATOR: Parcelable.Creator<CmtType> = CmtTypeCreator()
}

class CmtTypeCreator: Parcelable.Creator<CmtType> {

    override fun newArray(size: Int): Array<CmtType?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): CmtType {
        // Consumes the int written by writeToParcel so the parcel position stays aligned for
        // whatever follows.
        parcel.readInt()
        return CmtType
    }
}
