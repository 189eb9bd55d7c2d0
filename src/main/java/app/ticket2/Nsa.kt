/*
 * Describes an Nsa by id, code and name and parcels it as one int followed by two strings, which
 * NetworkServiceAreaCreator reads back in that order.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

/**
 * Class untuk informasi Nsa
 **/
data class Nsa(
        val id: Int,
        val code: String,
        val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Nsa> = NetworkServiceAreaCreator()
    }
}

class NetworkServiceAreaCreator: Parcelable.Creator<Nsa> {

    override fun newArray(size: Int): Array<Nsa?> = arrayOfNulls(size)

    /**
     * Reads must follow the write order of writeToParcel exactly, or every later field shifts.
     */
    override fun createFromParcel(parcel: Parcel): Nsa = Nsa(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString())
}
