/*
 * Holds one dispatch option, such as a subtype with its code, id, label, name and ticket type, as
 * a Parcelable. The option's five values travel through a Parcel in a fixed order that both writer
 * and reader share.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcel
import android.os.Parcelable

data class DispatchOptionModel (
    val subTypeCode : String,
    val subtypeId : Int,
    val subtypeLabel : String,
    val subtypeName : String,
    val ticketTypeId : String
) : Parcelable {
    /**
     * The read side in createFromParcel depends on this exact sequence of four strings and one
     * int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTypeCode)
        dest.writeInt(subtypeId)
        dest.writeString(subtypeLabel)
        dest.writeString(subtypeName)
        dest.writeString(ticketTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DispatchOptionModel> {
        override fun createFromParcel(parcel: Parcel): DispatchOptionModel {
            // Every string is asserted non-null with !!, so a null string in the parcel throws
            // here.
            return DispatchOptionModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DispatchOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
