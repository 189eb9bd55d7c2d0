/*
 * Links a ticket to a child ticket id with an optional relation type. It passes through a Parcel
 * as two ints followed by a nullable string.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

data class TicketReference(
    val id: Int,
    val childTicketId: Int,
    val relationType: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * The write order here must mirror the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(childTicketId)
        parcel.writeString(relationType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketReference> {
        override fun createFromParcel(parcel: Parcel): TicketReference = TicketReference(parcel)
        override fun newArray(size: Int): Array<TicketReference?> = arrayOfNulls(size)
    }
}
