/*
 * Singleton ticket type with code SMT; its parcel form is a single placeholder int, which the
 * creator reads and ignores before returning the shared instance.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import id.mit.cts.data.TicketTypeContext

object SmtType: TicketTypeContext {

    override val code: String
        get() = "SMT"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField val CREATOR: Parcelable.Creator<SmtType> = SmtTypeCreator()
}

class SmtTypeCreator: Parcelable.Creator<SmtType> {

    override fun newArray(size: Int): Array<SmtType?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): SmtType {
        // The int is read only to advance the parcel past what writeToParcel wrote.
        parcel.readInt()
        return SmtType
    }
}
