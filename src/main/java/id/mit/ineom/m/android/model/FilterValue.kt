/*
 * Holds one selectable filter option and packs it into a Parcel, with CREATOR reading fields in
 * the order writeToParcel writes them.
 */
package id.mit.ineom.m.android.model

import android.os.Parcel
import android.os.Parcelable

data class FilterValue(
        var id: Int?,
        var code: String?,
        var value: String = "-",
        var isSelected: Boolean = false
) : android.os.Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag (1) precedes the id; a missing id is written as a single 0
        id?.apply {  dest.writeInt(1) }; dest.writeInt(id ?: 0)
        dest.writeString(code)
        dest.writeString(value)
        dest.writeInt(if(isSelected) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<FilterValue> {

        override fun createFromParcel(parcel: Parcel): FilterValue {
            return FilterValue(
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }

}
