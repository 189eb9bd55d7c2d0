/*
 * Represents a ticket offered for selection, which Moshi reads from JSON and Android passes
 * between components as a Parcelable. As an Item it uses the numeric id as the item id and the
 * ticket number as both code and name. The parcel layout is id, number, created date as a
 * Serializable, subtype code and status code, and the creator reads them back in that order.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import app.ticket2.Item

@JsonClass(generateAdapter = true)
data class TicketSelection(@Json(name = "ticketId") val id: Int,
                           @Json(name = "ticketNumber") val number: String,
                           @Json(name = "ticketCreated") val createdDate: Date,
                           @Json(name = "subtypeCode") val subtypeCode: String,
                           @Json(name = "ticketstatusCode") val statusCode: String) : Item {

    /**
     * Item ids are strings, so the int id is converted on each access.
     */
    override val itemId: String get() = id.toString()

    override val itemCode: String get() = number

    override val itemName: String get() = number

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(number)
        // Date is written through Java serialization and must be cast back to Date on read.
        dest.writeSerializable(createdDate)
        dest.writeString(subtypeCode)
        dest.writeString(statusCode)
    }

    class TicketSelectionCreator : Parcelable.Creator<TicketSelection> {
        override fun createFromParcel(parcel: Parcel): TicketSelection {
            // Reads are positional, so this argument order must stay in step with writeToParcel.
            return TicketSelection(parcel.readInt(), parcel.readString(), parcel.readSerializable() as Date, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TicketSelection?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSelection> = TicketSelectionCreator()
    }

}
