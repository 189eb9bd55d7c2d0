/*
 * Singleton ticket type with code EMT that writes one placeholder int to a parcel; its creator
 * reads that int back and returns the shared object.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import id.mit.cts.data.TicketTypeContext

object EmtType: TicketTypeContext {

    override val code: String
        get() = "EMT"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField val CREATOR: Parcelable.Creator<EmtType> = EmtTypeCreator()
}

class EmtTypeCreator: Parcelable.Creator<EmtType> {

    override fun newArray(size: Int): Array<EmtType?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): EmtType {
        // The value is discarded, but reading it keeps later reads from the same parcel in step.
        parcel.readInt()
        return EmtType
    }
}
