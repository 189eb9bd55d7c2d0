/*
 * Wraps an Ne with a numeric id and an optional SiteOperator2, and exposes them as an Item. It
 * parcels as the id, then the nested Ne written inline, then a flag-guarded operator.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable

data class NeCatalog(
    val id: Int,
    val ne: Ne,
    val siteOperator: SiteOperator2?
) : Item, Parcelable {

    /**
     * The Int id is returned as text, so 42 gives "42".
     */
    override val itemId: String
        get() = id.toString()

    /**
     * itemCode and itemName both return ne.id, so an Ne with id "X1" yields "X1" for each.
     */
    override val itemCode: String
        get() = ne.id

    override val itemName: String
        get() = ne.id

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Ne.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SiteOperator2.CREATOR.createFromParcel(parcel)
    )

    /**
     * Must mirror the constructor: id, Ne, flag, then the operator only when it is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        ne.writeToParcel(parcel, flags)
        parcel.writeInt(if (siteOperator == null) 0 else 1)
        siteOperator?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NeCatalog> {
        override fun createFromParcel(parcel: Parcel) = NeCatalog(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NeCatalog>(size)
    }
}
