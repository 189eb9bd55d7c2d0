/*
 * Carries one pending ticket record. Gson fills its ten nullable strings from the snake_case JSON
 * keys in the annotations and leaves absent keys null. The Parcelable members write the same
 * fields to a Parcel and rebuild them from it in one fixed order, so the record can pass between
 * Android components.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PendingTicketModel(

    @field:SerializedName("ticket_number")
    val ticketNumber: String? = null,

    @field:SerializedName("ticket_refnumber")
    val ticketRefNumber: String? = null,

    @field:SerializedName("siteoperator_code")
    val siteOperatorCode: String? = null,

    @field:SerializedName("ticketsubtype_name")
    val ticketSubTypeName: String? = null,

    @field:SerializedName("ticketstatus_name")
    val ticketStatusName: String? = null,

    @field:SerializedName("ticket_created")
    val ticketCreated: String? = null,

    @field:SerializedName("part_name")
    val partName: String? = null,

    @field:SerializedName("siteoperatorassetsurvey_barcodenumber")
    val barcodeNumber: String? = null,

    @field:SerializedName("siteoperatorassetsurvey_sn")
    val sn: String? = null,

    @field:SerializedName("role_name")
    val roleName: String? = null

) : Parcelable {

    /**
     * Reads the ten strings by position, in exactly the order writeToParcel writes them; swapping
     * two lines on either side would silently swap field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A null field is written as a null string, and readString returns null for it on the other
     * side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(ticketNumber)
            writeString(ticketRefNumber)
            writeString(siteOperatorCode)
            writeString(ticketSubTypeName)
            writeString(ticketStatusName)
            writeString(ticketCreated)
            writeString(partName)
            writeString(barcodeNumber)
            writeString(sn)
            writeString(roleName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<PendingTicketModel> {
        override fun createFromParcel(parcel: Parcel): PendingTicketModel {
            return PendingTicketModel(parcel)
        }

        override fun newArray(size: Int): Array<PendingTicketModel?> {
            return arrayOfNulls(size)
        }
    }
}
