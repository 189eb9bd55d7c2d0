/*
 * Holds the ticket total read from the JSON key "totalTicket" as ticketCount, and carries it
 * across Android Parcels as a single int.
 */
package id.mit.cts.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCountPage(
        @Json(name = "totalTicket")val ticketCount: Int
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only value written; createFromParcel reads it back with readInt, so both
        // sides must stay a single int.
        dest.writeInt(this.ticketCount)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketCountPage> = object : Parcelable.Creator<TicketCountPage> {
            override fun createFromParcel(parcel: Parcel): TicketCountPage {
                return TicketCountPage(
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TicketCountPage?> {
                return size.let {
                    arrayOfNulls(
                        it
                    )
                }
            }

        }
    }
}
