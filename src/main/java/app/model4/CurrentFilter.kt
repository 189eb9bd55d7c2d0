/*
 * Carries one filter choice through a Parcel, writing the five fields in declaration order and
 * reading them back in that same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class CurrentFilter(
    val filterName: String,
    val filterValue: String = "",
    val filterTotal: Int = 0,
    val filterType: String = "",
    var isSelected: Boolean = false
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        parcel.writeString(filterValue)
        parcel.writeInt(filterTotal)
        parcel.writeString(filterType)
        // The boolean travels as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentFilter> {
        override fun createFromParcel(parcel: Parcel): CurrentFilter {
            // writeToParcel writes the three strings from non-null fields, so the !! reads hold
            // for parcels it produced.
            return CurrentFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CurrentFilter?> {
            return arrayOfNulls(size)
        }
    }
}
