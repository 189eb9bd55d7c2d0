/*
 * Describes one numeric asset property: its index and key, display label, current value as text,
 * unit, two scripts, allowed range and filter length. Scripts reach it through script(), and it
 * moves through Parcels field by field.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

data class NumberAssetProperties(
    override val index: Int,

    override val key: Int,

    override val label: String,

    override val value: String?,

    override val unit: String?,

    val script1: String?,

    val script2: String?,

    val minValue: Int,

    val maxValue: Int,

    val maxFilterLength: Int
) : AssetProperty {
    /**
     * Only script1 is returned here; script2 is reachable only as a property.
     */
    override fun script() = script1

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(key)
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(unit)
        dest.writeString(script1)
        dest.writeString(script2)
        dest.writeInt(minValue)
        dest.writeInt(maxValue)
        dest.writeInt(maxFilterLength)
    }

    companion object CREATOR : Parcelable.Creator<NumberAssetProperties> {
        override fun createFromParcel(parcel: Parcel): NumberAssetProperties = NumberAssetProperties(parcel)
        override fun newArray(size: Int): Array<NumberAssetProperties?> = arrayOfNulls(size)
    }

    /**
     * This must mirror writeToParcel exactly: five header fields, then the two scripts, then the
     * three ints. Reading out of order would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        index = parcel.readInt(),
        key = parcel.readInt(),
        label = parcel.readString()!!,
        value = parcel.readString(),
        unit = parcel.readString(),
        script1 = parcel.readString(),
        script2 = parcel.readString(),
        minValue = parcel.readInt(),
        maxValue = parcel.readInt(),
        maxFilterLength = parcel.readInt(),
    )
}
