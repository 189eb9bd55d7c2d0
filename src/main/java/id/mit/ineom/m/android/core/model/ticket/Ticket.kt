/*
 * A Parcelable snapshot of a ticket, built directly or from id.mit.ineom.m.android.model.Ticket
 * through the secondary constructor. The parcel order is id, number, type, subtype, site,
 * globalVar, then an int marker with properties only when it is 1. createFromParcel reads in that
 * same order, so the two methods must change together.
 */
package id.mit.ineom.m.android.core.model.ticket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ticket.Site2
import ticket.TicketProperties

@Keep
data class Ticket(
    val id: Int,
    val number: String,
    val type: String,
    val subtype: TicketSubtype,
    val site: Site2,
    val globalVar: String? = null,
    val properties: TicketProperties? = null
): Parcelable {
    /**
     * Arguments map by position, so globalProperties lands in globalVar, the site gets an empty
     * third value, and properties keeps its null default.
     */
    constructor(ticket: id.mit.ineom.m.android.model.Ticket): this(
        ticket.idAsInt, ticket.number,
        ticket.type,
        TicketSubtype.of(ticket.subType, ticket.subTypeName),
        Site2(ticket.siteId, ticket.siteOperator, ""), ticket.globalProperties
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(number)
        parcel.writeString(type)
        parcel.writeParcelable(subtype, flags)
        // Site2 is written inline rather than with writeParcelable, so the reader must call
        // Site2.CREATOR directly at this exact position.
        site.writeToParcel(parcel, flags)
        parcel.writeString(globalVar)
        // A 0 or 1 marker tells the reader whether TicketProperties data follows.
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            properties.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            // Kotlin evaluates arguments left to right, so each read happens in the same order the
            // fields were written.
            return Ticket(parcel.let {
                parcel.readInt()
            }, parcel.let {
                parcel.readString()!!
            }, parcel.let {
                parcel.readString()!!
            }, parcel.let {
                // The class loader lets readParcelable resolve TicketSubtype; the !! rejects a
                // null subtype.
                parcel.readParcelable<TicketSubtype>(Ticket::class.java.classLoader)
            }!!, Site2.CREATOR.createFromParcel(parcel), parcel.readString(),  if (parcel.readInt() == 0) null else TicketProperties.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }
}
