/*
 * Holds a warehouse upload ticket's id and number, read from JSON and written to a parcel as the
 * id, then the number.
 */
package app.workorder.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarehouseDocumentUploadTicketData(
    @SerializedName("ticket_id") val ticketId: Int,
    @SerializedName("ticket_number") val ticketNumber: String
) :
    Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, and the !! makes a null ticket number
     * throw rather than yield null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ticketId)
        dest.writeString(ticketNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarehouseDocumentUploadTicketData> {
        override fun createFromParcel(parcel: Parcel): WarehouseDocumentUploadTicketData =
            WarehouseDocumentUploadTicketData(parcel)

        override fun newArray(size: Int): Array<WarehouseDocumentUploadTicketData?> =
            arrayOfNulls(size)
    }
}
