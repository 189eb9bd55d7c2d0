/*
 * Bundles an optional RelatedSiteModel, an action string and an extras Bundle into a hand-written
 * Parcelable. writeToParcel writes a presence flag (1 or 0), then the model when present, then the
 * action and the extras. TicketCreator reads these fields back in that same order, so the two
 * methods must change together.
 */
package app.technicalsupport

import kotlinx.parcelize.parcelableCreator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import id.mit.ineom.m.android.model.RelatedSiteModel

data class ActionTechnicalSupportTicket(
    var data: RelatedSiteModel? = null,
    var action: String? = null,
    var extras: Bundle? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The read side uses the parcelize creator for RelatedSiteModel, so this write must
            // produce the layout that creator reads.
            data?.writeToParcel(parcel, flags)
        }
        parcel.writeString(action)
        parcel.writeBundle(extras)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionTechnicalSupportTicket> = TicketCreator()
    }

    class TicketCreator : Parcelable.Creator<ActionTechnicalSupportTicket> {
        override fun createFromParcel(parcel: Parcel): ActionTechnicalSupportTicket {
            return ActionTechnicalSupportTicket(
                if (parcel.readInt()==0) null else parcelableCreator<RelatedSiteModel>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readBundle(ActionTechnicalSupportTicket::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ActionTechnicalSupportTicket?> {
            return arrayOfNulls(size)
        }
    }
}
