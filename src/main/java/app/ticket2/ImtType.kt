/*
 * Singleton ticket type with code IMT that writes a single placeholder int when parcelled, and
 * whose creator hands back the one existing instance.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import id.mit.cts.data.TicketTypeContext

object ImtType: TicketTypeContext {

    override val code: String
        get() = "IMT"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField val CREATOR: Parcelable.Creator<ImtType> = ImtTypeCreator()
}

class ImtTypeCreator: Parcelable.Creator<ImtType> {

    override fun newArray(size: Int): Array<ImtType?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): ImtType {
        // Reading the int matters only for parcel position, since the result is always the
        // singleton.
        parcel.readInt()
        return ImtType
    }
}
