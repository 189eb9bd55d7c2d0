/*
 * Carries a required id plus an optional name, racking, funcloc and catalog group. writeToParcel
 * and the Parcel constructor share one fixed field order, with the catalog group nested inline
 * behind a presence flag.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

data class Ne(
    val id: String,
    val name: String?,
    val racking: String?,
    val funcloc: String?,
    val catalogGroup: NeCatalogGroup?
) : Parcelable {

    /**
     * The group is read from the current parcel position only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NeCatalogGroup.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(racking)
        parcel.writeString(funcloc)
        // The flag lets the reader tell whether a nested group follows; a null group writes just
        // the 0.
        parcel.writeInt(if (catalogGroup == null) 0 else 1)
        catalogGroup?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Ne> {
        override fun createFromParcel(parcel: Parcel) = Ne(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Ne>(size)
    }
}
