/*
 * Carries an identifier with an optional code and catalog group through Parcels, writing and
 * reading the three strings in one fixed order.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

data class NeId(
    val neId: String,
    val neIdCode: String?,
    val neCatalogGroup: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NeId> {
        override fun createFromParcel(parcel: Parcel): NeId = NeId(parcel)
        override fun newArray(size: Int): Array<NeId?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this(
        neId = parcel.readString()!!,
        neIdCode = parcel.readString(),
        neCatalogGroup = parcel.readString(),
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(neId)
        dest.writeString(neIdCode)
        dest.writeString(neCatalogGroup)
    }
}
